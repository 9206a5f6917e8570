/*
 * Holds an identifier with a point count and provides a comparator that ranks such entries by
 * points, highest first.
 */
package ci.zkjbcorporation.quizsgfp;

import java.util.Comparator;

public class Monang {
    //attribues
    private String identifiant;
    private int point;

    // construcyteur
    public Monang(String identifiant, int point) {
        this.identifiant = identifiant;
        this.point = point;
    }
    //getter and setter

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
    //anombrepoint

    /**
     * trie les objets par nombre de points, ordre decroissant.
     */
    public static Comparator<Monang> anombrepoint = new Comparator<Monang>() {
        @Override
        public int compare(Monang ident1, Monang ident2) {
            // Subtracting the first from the second reverses natural order: points 5 and 8 give 8
            // - 5 = 3, positive, so the 8-point entry sorts ahead.
            return ident2.getPoint() - ident1.getPoint(); // ordre decroissant
        }
    };
}
