/*
 * Holds one paragraph entry as a plain mutable record: three strings for the chapter title, the
 * paragraph title and the paragraph text, plus an int position. All four are set by the
 * constructor and changed only through the setters.
 */
package ci.zkjbcorporation.quizsgfp;

public class Ecouteur_list {
    /**
     * These fields have package access, so other classes in this package can read or change them
     * without going through the getters.
     */
    String titre_chapitre;
    String titre_paragraphe;
    String contenu_paragraphe;
    int  pos_paragraphe;

    public Ecouteur_list(String titre_chapitre, String titre_paragraphe, String contenu_paragraphe,int pos_paragraphe) {
        this.titre_chapitre = titre_chapitre;
        this.titre_paragraphe = titre_paragraphe;
        this.contenu_paragraphe = contenu_paragraphe;
        this.pos_paragraphe=pos_paragraphe;
    }

    public String getTitre_chapitre() {
        return titre_chapitre;
    }

    public void setTitre_chapitre(String titre_chapitre) {
        this.titre_chapitre = titre_chapitre;
    }

    public String getTitre_paragraphe() {
        return titre_paragraphe;
    }

    public void setTitre_paragraphe(String titre_paragraphe) {
        this.titre_paragraphe = titre_paragraphe;
    }

    public String getContenu_paragraphe() {
        return contenu_paragraphe;
    }

    public void setContenu_paragraphe(String contenu_paragraphe) {
        this.contenu_paragraphe = contenu_paragraphe;
    }

    public int getPos_paragraphe() {
        return pos_paragraphe;
    }

    public void setPos_paragraphe(int pos_paragraphe) {
        this.pos_paragraphe = pos_paragraphe;
    }
}
