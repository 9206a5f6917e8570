/*
 * Value object for one multiple-choice question. It is Serializable so lists of it fit in Intent
 * extras, and Gson writes it using these field names as JSON keys, so renaming a field changes the
 * keys of the JSON already stored in preferences. valide and niveau are the only fields with
 * setters; all the others are fixed at construction.
 */
package ci.zkjbcorporation.quizsgfp;

import java.io.Serializable;

/**
 * One multiple-choice question of a category. Lists of it travel in Intents and, through Gson,
 * in the "application" preferences, so the fields are plain instance fields.
 */
public class Questions_quiz_qcm implements Serializable {

    String auteur_quiz;
    String id_categorie;
    String id_quiz;
    String point_quiz;
    String question;
    String reponse1;
    String reponse2;
    String reponse3;
    String reponse4;
    int reponsex;
    int valide;
    /**
     * Principale.nouvelle_partie groups questions by this value and lets a level into a match only
     * when it has at least 10 questions.
     */
    int niveau;

    public Questions_quiz_qcm(String auteur_quiz, String id_categorie, String id_quiz, String point_quiz
            , String question, String reponse1, String reponse2, String reponse3, String reponse4
            , int reponsex, int valide, int niveau) {
        this.auteur_quiz = auteur_quiz;
        this.id_categorie = id_categorie;
        this.id_quiz = id_quiz;
        this.point_quiz = point_quiz;
        this.question = question;
        this.reponse1 = reponse1;
        this.reponse2 = reponse2;
        this.reponse3 = reponse3;
        this.reponse4 = reponse4;
        this.reponsex = reponsex;
        this.valide = valide;
        this.niveau = niveau;
    }

    public String getAuteur_quiz() {
        return auteur_quiz;
    }

    public String getId_categorie() {
        return id_categorie;
    }

    public String getId_quiz() {
        return id_quiz;
    }

    public String getPoint_quiz() {
        return point_quiz;
    }

    public String getQuestion() {
        return question;
    }

    public String getReponse1() {
        return reponse1;
    }

    public String getReponse2() {
        return reponse2;
    }

    public String getReponse3() {
        return reponse3;
    }

    public String getReponse4() {
        return reponse4;
    }

    public int getReponsex() {
        return reponsex;
    }

    public int getValide() {
        return valide;
    }

    public void setValide(int valide) {
        this.valide = valide;
    }

    public int getNiveau() {
        return niveau;
    }

    public void setNiveau(int niveau) {
        this.niveau = niveau;
    }
}
