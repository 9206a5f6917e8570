/*
 * Holds one question of the demo quiz: the question text, four answer texts, the int reponsex
 * fixed at construction, and the player's choice, which is the only value with a setter.
 */
package ci.zkjbcorporation.quizsgfp;

import java.io.Serializable;

/**
 * One question of MainActivity's demo quiz, with the answer the player selected.
 */
public class QuestionsList implements Serializable {

    String question;
    String reponse1;
    String reponse2;
    String reponse3;
    String reponse4;
    int reponsex;
    /**
     * Stays 0 until setReponseselecte is called; the class has no getter for it.
     */
    int reponseselecte;

    public QuestionsList(String question, String reponse1, String reponse2, String reponse3
            , String reponse4, int reponsex) {
        this.question = question;
        this.reponse1 = reponse1;
        this.reponse2 = reponse2;
        this.reponse3 = reponse3;
        this.reponse4 = reponse4;
        this.reponsex = reponsex;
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

    public void setReponseselecte(int reponseselecte) {
        this.reponseselecte = reponseselecte;
    }
}
