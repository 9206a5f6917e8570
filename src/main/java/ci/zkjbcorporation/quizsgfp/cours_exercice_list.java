/*
 * Holds the data for one course-exercise entry: an id, a title, an image string and a price stored
 * as text, plus four int values. It has no logic of its own; the constructor fills the fields, and
 * each getter returns its field while each setter overwrites it.
 */
package ci.zkjbcorporation.quizsgfp;

/**
 * The fields are package-private, so code in this package can read or change them directly without
 * going through the accessors.
 */
public class cours_exercice_list {

    String  id_cours_exercice;
    String  titre_cours_exercice;
    String  image_cours_exercice;
    String prix_cours_exercice;
    int appreciation_cours_exercice;
    int premium_cours_exercice;
    int nombre_cours_exercice;
    int valide;

    /**
     * Arguments are positional and four of them are adjacent ints, so swapping appreciation,
     * premium, nombre or valide still compiles and silently stores the values in the wrong fields.
     */
    public cours_exercice_list(String id_cours_exercice, String titre_cours_exercice
            , String image_cours_exercice, String prix_cours_exercice
            , int appreciation_cours_exercice, int premium_cours_exercice, int nombre_cours_exercice
            , int valide) {
        this.id_cours_exercice = id_cours_exercice;
        this.titre_cours_exercice = titre_cours_exercice;
        this.image_cours_exercice = image_cours_exercice;
        this.prix_cours_exercice = prix_cours_exercice;
        this.appreciation_cours_exercice = appreciation_cours_exercice;
        this.premium_cours_exercice = premium_cours_exercice;
        this.nombre_cours_exercice = nombre_cours_exercice;
        this.valide = valide;
    }

    public String getId_cours_exercice() {
        return id_cours_exercice;
    }

    /**
     * Setters store whatever they are given, with no null check or range check on any value.
     */
    public void setId_cours_exercice(String id_cours_exercice) {
        this.id_cours_exercice = id_cours_exercice;
    }

    public String getTitre_cours_exercice() {
        return titre_cours_exercice;
    }

    public void setTitre_cours_exercice(String titre_cours_exercice) {
        this.titre_cours_exercice = titre_cours_exercice;
    }

    public String getImage_cours_exercice() {
        return image_cours_exercice;
    }

    public void setImage_cours_exercice(String image_cours_exercice) {
        this.image_cours_exercice = image_cours_exercice;
    }

    public String getPrix_cours_exercice() {
        return prix_cours_exercice;
    }

    public void setPrix_cours_exercice(String prix_cours_exercice) {
        this.prix_cours_exercice = prix_cours_exercice;
    }

    public int getAppreciation_cours_exercice() {
        return appreciation_cours_exercice;
    }

    public void setAppreciation_cours_exercice(int appreciation_cours_exercice) {
        this.appreciation_cours_exercice = appreciation_cours_exercice;
    }

    public int getPremium_cours_exercice() {
        return premium_cours_exercice;
    }

    public void setPremium_cours_exercice(int premium_cours_exercice) {
        this.premium_cours_exercice = premium_cours_exercice;
    }

    public int getNombre_cours_exercice() {
        return nombre_cours_exercice;
    }

    public void setNombre_cours_exercice(int nombre_cours_exercice) {
        this.nombre_cours_exercice = nombre_cours_exercice;
    }

    public int getValide() {
        return valide;
    }

    /**
     * Any int is accepted; nothing here limits valide to particular values.
     */
    public void setValide(int valide) {
        this.valide = valide;
    }
}
