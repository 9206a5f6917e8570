/*
 * Holds one user's record, fixed at construction because only getters are exposed. It also
 * supplies two static comparators that sort users by point count in opposite directions, for use
 * with Collections.sort or List.sort.
 */
package ci.zkjbcorporation.quizsgfp;

import java.util.Comparator;

public class Userlist {

    private int acces;
    private String identifiant, inc1_user, inc2_user, inc3_user,inc4_user, inc5_user;
    private int niveau ;
    private String photo;
    private int point;
    private String pseudo;

    /**
     * The arguments are positional and several Strings sit side by side, so callers must pass them
     * in exactly this order or values land in the wrong fields.
     */
    public Userlist(int acces, String identifiant, String inc1_user, String inc2_user, String inc3_user, String inc4_user, String inc5_user, int niveau,  String photo, int point, String pseudo) {
        this.acces = acces;
        this.identifiant = identifiant;
        this.inc1_user = inc1_user;
        this.inc2_user = inc2_user;
        this.inc3_user = inc3_user;
        this.inc4_user = inc4_user;
        this.inc5_user = inc5_user;
        this.niveau = niveau;

        this.photo = photo;
        this.point = point;
        this.pseudo = pseudo;
    }

    public int getAcces() {
        return acces;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public String getInc1_user() {
        return inc1_user;
    }

    public String getInc2_user() {
        return inc2_user;
    }

    public String getInc3_user() {
        return inc3_user;
    }

    public String getInc4_user() {
        return inc4_user;
    }

    public String getInc5_user() {
        return inc5_user;
    }

    public int getNiveau() {
        return niveau;
    }



    public String getPhoto() {
        return photo;
    }

    public int getPoint() {
        return point;
    }

    public String getPseudo() {
        return pseudo;
    }


    /**
     * Sorts in ascending order of points: users with 30 and 50 points give 30 - 50 = -20, so the
     * 30-point user sorts first.
     */
    public static Comparator<Userlist> dnombrepoint =new Comparator<Userlist>() {
        @Override
        public int compare(Userlist u1, Userlist u2) {
            return (u1.getPoint() - u2.getPoint());

        }
    };

    /**
     * Sorts in descending order of points: the same pair gives 50 - 30 = 20, which puts the
     * 50-point user first.
     */
    public static Comparator<Userlist> anombrepoint =new Comparator<Userlist>() {
        @Override
        public int compare(Userlist u1, Userlist u2) {
            return (u2.getPoint() - u1.getPoint());
        }
    };
}
