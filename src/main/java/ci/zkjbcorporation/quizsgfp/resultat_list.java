/*
 * Holds one answered question for a results list: its position, a repondu int, the question text
 * and the answer text. All four values are set in the constructor and can be changed through
 * setters. No checks are made, so null texts are stored just as they are given.
 */
package ci.zkjbcorporation.quizsgfp;

public class resultat_list {

    private int position;
    private int repondu;
    private String question;
    private String reponse;

    public resultat_list(int position, int repondu, String question, String reponse) {
        this.position = position;
        this.repondu = repondu;
        this.question = question;
        this.reponse = reponse;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRepondu() {
        return repondu;
    }

    public void setRepondu(int repondu) {
        this.repondu = repondu;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getReponse() {
        return reponse;
    }

    public void setReponse(String reponse) {
        this.reponse = reponse;
    }
}
