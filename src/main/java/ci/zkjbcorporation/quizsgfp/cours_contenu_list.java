/*
 * Mutable record for one course chapter. It holds a code, an int valide, the chapter's own int,
 * title, image and intro, then five paragraph groups that each repeat the same int, title, content
 * and image set. The constructor fills every field at once, and each field has a plain getter and
 * setter with no validation, so null strings and any int are stored as given. The fields are
 * package-private, so code in this package can also read or change them directly without the
 * accessors.
 */
package ci.zkjbcorporation.quizsgfp;

public class cours_contenu_list {
    /**
     * Every text and image value is kept as a String, and nothing in this class loads or checks an
     * image.
     */
    String code_cours,titre_cours_chapitire,image1_cours_chapitre,intro_cours_chapitre;
    String titre_cours_paragraphe1,cours_paragraphe1_contenu,cours_paragraphe1_image;
    String titre_cours_paragraphe2,cours_paragraphe2_contenu,cours_paragraphe2_image;
    String titre_cours_paragraphe3,cours_paragraphe3_contenu,cours_paragraphe3_image;
    String titre_cours_paragraphe4,cours_paragraphe4_contenu,cours_paragraphe4_image;
    String titre_cours_paragraphe5,cours_paragraphe5_contenu,cours_paragraphe5_image;

    /**
     * Each cont_ int belongs to the text fields with the same chapter or paragraph number, as the
     * constructor order shows.
     */
    int valide,cont_cours_chapitire,cont_cours_paragraphe1,cont_cours_paragraphe2,cont_cours_paragraphe3,cont_cours_paragraphe4,cont_cours_paragraphe5;

    /**
     * Takes twenty-six positional parameters: code, valide, the chapter group (int, title, image,
     * intro), then five paragraph groups each ordered int, title, content, image. Many
     * neighbouring parameters share the String type, so a swapped argument still compiles and
     * lands in the wrong field.
     */
    public cours_contenu_list(String code_cours, int valide, int cont_cours_chapitire, String titre_cours_chapitire, String image1_cours_chapitre, String intro_cours_chapitre, int cont_cours_paragraphe1, String titre_cours_paragraphe1, String cours_paragraphe1_contenu, String cours_paragraphe1_image, int cont_cours_paragraphe2, String titre_cours_paragraphe2, String cours_paragraphe2_contenu, String cours_paragraphe2_image, int cont_cours_paragraphe3, String titre_cours_paragraphe3, String cours_paragraphe3_contenu, String cours_paragraphe3_image, int cont_cours_paragraphe4, String titre_cours_paragraphe4, String cours_paragraphe4_contenu, String cours_paragraphe4_image, int cont_cours_paragraphe5, String titre_cours_paragraphe5, String cours_paragraphe5_contenu, String cours_paragraphe5_image) {
        this.code_cours = code_cours;
        this.valide = valide;
        this.cont_cours_chapitire = cont_cours_chapitire;
        this.titre_cours_chapitire = titre_cours_chapitire;
        this.image1_cours_chapitre = image1_cours_chapitre;
        this.intro_cours_chapitre = intro_cours_chapitre;
        this.cont_cours_paragraphe1 = cont_cours_paragraphe1;
        this.titre_cours_paragraphe1 = titre_cours_paragraphe1;
        this.cours_paragraphe1_contenu = cours_paragraphe1_contenu;
        this.cours_paragraphe1_image = cours_paragraphe1_image;
        this.cont_cours_paragraphe2 = cont_cours_paragraphe2;
        this.titre_cours_paragraphe2 = titre_cours_paragraphe2;
        this.cours_paragraphe2_contenu = cours_paragraphe2_contenu;
        this.cours_paragraphe2_image = cours_paragraphe2_image;
        this.cont_cours_paragraphe3 = cont_cours_paragraphe3;
        this.titre_cours_paragraphe3 = titre_cours_paragraphe3;
        this.cours_paragraphe3_contenu = cours_paragraphe3_contenu;
        this.cours_paragraphe3_image = cours_paragraphe3_image;
        this.cont_cours_paragraphe4 = cont_cours_paragraphe4;
        this.titre_cours_paragraphe4 = titre_cours_paragraphe4;
        this.cours_paragraphe4_contenu = cours_paragraphe4_contenu;
        this.cours_paragraphe4_image = cours_paragraphe4_image;
        this.cont_cours_paragraphe5 = cont_cours_paragraphe5;
        this.titre_cours_paragraphe5 = titre_cours_paragraphe5;
        this.cours_paragraphe5_contenu = cours_paragraphe5_contenu;
        this.cours_paragraphe5_image = cours_paragraphe5_image;
    }

    public String getCode_cours() {
        return code_cours;
    }

    /**
     * Changes only this object's field, and nothing is saved elsewhere by this call.
     */
    public void setCode_cours(String code_cours) {
        this.code_cours = code_cours;
    }

    public int getValide() {
        return valide;
    }

    /**
     * Any int is accepted, because the class puts no range on valide.
     */
    public void setValide(int valide) {
        this.valide = valide;
    }

    public int getCont_cours_chapitire() {
        return cont_cours_chapitire;
    }

    /**
     * Chapter-level counterpart of the cont_cours_paragrapheN values.
     */
    public void setCont_cours_chapitire(int cont_cours_chapitire) {
        this.cont_cours_chapitire = cont_cours_chapitire;
    }

    public String getTitre_cours_chapitire() {
        return titre_cours_chapitire;
    }

    public void setTitre_cours_chapitire(String titre_cours_chapitire) {
        this.titre_cours_chapitire = titre_cours_chapitire;
    }

    public String getImage1_cours_chapitre() {
        return image1_cours_chapitre;
    }

    /**
     * Stores the text exactly as given, so an empty or null value is kept rather than replaced by
     * a default.
     */
    public void setImage1_cours_chapitre(String image1_cours_chapitre) {
        this.image1_cours_chapitre = image1_cours_chapitre;
    }

    public String getIntro_cours_chapitre() {
        return intro_cours_chapitre;
    }

    public void setIntro_cours_chapitre(String intro_cours_chapitre) {
        this.intro_cours_chapitre = intro_cours_chapitre;
    }

    /**
     * The accessors for paragraph 1 begin here. Paragraphs 2 to 5 repeat the same int, title,
     * content and image order, so any change to one group's shape must be mirrored in the other
     * four and in the constructor.
     */
    public int getCont_cours_paragraphe1() {
        return cont_cours_paragraphe1;
    }

    public void setCont_cours_paragraphe1(int cont_cours_paragraphe1) {
        this.cont_cours_paragraphe1 = cont_cours_paragraphe1;
    }

    public String getTitre_cours_paragraphe1() {
        return titre_cours_paragraphe1;
    }

    public void setTitre_cours_paragraphe1(String titre_cours_paragraphe1) {
        this.titre_cours_paragraphe1 = titre_cours_paragraphe1;
    }

    public String getCours_paragraphe1_contenu() {
        return cours_paragraphe1_contenu;
    }

    public void setCours_paragraphe1_contenu(String cours_paragraphe1_contenu) {
        this.cours_paragraphe1_contenu = cours_paragraphe1_contenu;
    }

    public String getCours_paragraphe1_image() {
        return cours_paragraphe1_image;
    }

    public void setCours_paragraphe1_image(String cours_paragraphe1_image) {
        this.cours_paragraphe1_image = cours_paragraphe1_image;
    }

    /**
     * The second group is independent of the first, and setting a value in one group never touches
     * another.
     */
    public int getCont_cours_paragraphe2() {
        return cont_cours_paragraphe2;
    }

    public void setCont_cours_paragraphe2(int cont_cours_paragraphe2) {
        this.cont_cours_paragraphe2 = cont_cours_paragraphe2;
    }

    public String getTitre_cours_paragraphe2() {
        return titre_cours_paragraphe2;
    }

    public void setTitre_cours_paragraphe2(String titre_cours_paragraphe2) {
        this.titre_cours_paragraphe2 = titre_cours_paragraphe2;
    }

    public String getCours_paragraphe2_contenu() {
        return cours_paragraphe2_contenu;
    }

    public void setCours_paragraphe2_contenu(String cours_paragraphe2_contenu) {
        this.cours_paragraphe2_contenu = cours_paragraphe2_contenu;
    }

    public String getCours_paragraphe2_image() {
        return cours_paragraphe2_image;
    }

    public void setCours_paragraphe2_image(String cours_paragraphe2_image) {
        this.cours_paragraphe2_image = cours_paragraphe2_image;
    }

    /**
     * Like every getter here, this returns the stored reference itself, so it always reflects the
     * latest setter call or direct field write.
     */
    public int getCont_cours_paragraphe3() {
        return cont_cours_paragraphe3;
    }

    public void setCont_cours_paragraphe3(int cont_cours_paragraphe3) {
        this.cont_cours_paragraphe3 = cont_cours_paragraphe3;
    }

    public String getTitre_cours_paragraphe3() {
        return titre_cours_paragraphe3;
    }

    public void setTitre_cours_paragraphe3(String titre_cours_paragraphe3) {
        this.titre_cours_paragraphe3 = titre_cours_paragraphe3;
    }

    public String getCours_paragraphe3_contenu() {
        return cours_paragraphe3_contenu;
    }

    public void setCours_paragraphe3_contenu(String cours_paragraphe3_contenu) {
        this.cours_paragraphe3_contenu = cours_paragraphe3_contenu;
    }

    public String getCours_paragraphe3_image() {
        return cours_paragraphe3_image;
    }

    public void setCours_paragraphe3_image(String cours_paragraphe3_image) {
        this.cours_paragraphe3_image = cours_paragraphe3_image;
    }

    /**
     * In the fourth group, as in all the others, a setter or direct field access is the only way
     * to change a value after construction.
     */
    public int getCont_cours_paragraphe4() {
        return cont_cours_paragraphe4;
    }

    public void setCont_cours_paragraphe4(int cont_cours_paragraphe4) {
        this.cont_cours_paragraphe4 = cont_cours_paragraphe4;
    }

    public String getTitre_cours_paragraphe4() {
        return titre_cours_paragraphe4;
    }

    public void setTitre_cours_paragraphe4(String titre_cours_paragraphe4) {
        this.titre_cours_paragraphe4 = titre_cours_paragraphe4;
    }

    public String getCours_paragraphe4_contenu() {
        return cours_paragraphe4_contenu;
    }

    public void setCours_paragraphe4_contenu(String cours_paragraphe4_contenu) {
        this.cours_paragraphe4_contenu = cours_paragraphe4_contenu;
    }

    public String getCours_paragraphe4_image() {
        return cours_paragraphe4_image;
    }

    public void setCours_paragraphe4_image(String cours_paragraphe4_image) {
        this.cours_paragraphe4_image = cours_paragraphe4_image;
    }

    /**
     * Paragraph 5 is the last group the class can hold, so an extra paragraph needs new fields,
     * constructor parameters and accessors.
     */
    public int getCont_cours_paragraphe5() {
        return cont_cours_paragraphe5;
    }

    public void setCont_cours_paragraphe5(int cont_cours_paragraphe5) {
        this.cont_cours_paragraphe5 = cont_cours_paragraphe5;
    }

    public String getTitre_cours_paragraphe5() {
        return titre_cours_paragraphe5;
    }

    public void setTitre_cours_paragraphe5(String titre_cours_paragraphe5) {
        this.titre_cours_paragraphe5 = titre_cours_paragraphe5;
    }

    public String getCours_paragraphe5_contenu() {
        return cours_paragraphe5_contenu;
    }

    public void setCours_paragraphe5_contenu(String cours_paragraphe5_contenu) {
        this.cours_paragraphe5_contenu = cours_paragraphe5_contenu;
    }

    public String getCours_paragraphe5_image() {
        return cours_paragraphe5_image;
    }

    /**
     * Like every setter in this class, this returns void, so calls cannot be chained.
     */
    public void setCours_paragraphe5_image(String cours_paragraphe5_image) {
        this.cours_paragraphe5_image = cours_paragraphe5_image;
    }
}
