/*
 * Holds fifteen String values, set together through the constructor and then read or replaced one
 * at a time through plain getters and setters. Fields fall into three groups by prefix: niv, user_
 * and user_inc. Nothing is parsed, checked or derived, so values that look numeric stay text for
 * callers to convert, and null is stored as given.
 */
package ci.zkjbcorporation.quizsgfp;

public class shared_niveau_list {

    /**
     * Fields are package-private, so classes in this package can read or write them directly,
     * bypassing the accessors.
     */
    String idx;
    String nivx;
    String niv_tpsx;
    String niv_ptx;
    String niv_catex;
    String niv_nbre_quiz;

    /**
     * Nothing here keeps this user_ group consistent with the niv group above.
     */
    String user_moyx;
    String user_tot_ptx;
    String user_nbre_vicx;
    String user_nbre_echecx;
    String user_v_nivx;

    /**
     * The four user_inc fields differ only by number; which value lands where depends solely on
     * argument order.
     */
    String user_inc1x;
    String user_inc2x;
    String user_inc3x;
    String user_inc4x;

    /**
     * Every parameter is a String, so two swapped arguments still compile and silently land in the
     * wrong fields. Arguments must follow the declared order, with niv_nbre_quiz sixth and
     * user_inc4x last.
     */
    public shared_niveau_list(String idx, String nivx, String niv_tpsx, String niv_ptx, String niv_catex, String niv_nbre_quiz, String user_moyx, String user_tot_ptx, String user_nbre_vicx, String user_nbre_echecx, String user_v_nivx, String user_inc1x, String user_inc2x, String user_inc3x, String user_inc4x) {
        this.idx = idx;
        this.nivx = nivx;
        this.niv_tpsx = niv_tpsx;
        this.niv_ptx = niv_ptx;
        this.niv_catex = niv_catex;
        this.niv_nbre_quiz = niv_nbre_quiz;

        this.user_moyx = user_moyx;
        this.user_tot_ptx = user_tot_ptx;
        this.user_nbre_vicx = user_nbre_vicx;
        this.user_nbre_echecx = user_nbre_echecx;
        this.user_v_nivx = user_v_nivx;

        this.user_inc1x = user_inc1x;
        this.user_inc2x = user_inc2x;
        this.user_inc3x = user_inc3x;
        this.user_inc4x = user_inc4x;
    }

    /**
     * Accessors store and return the reference unchanged, with no trimming, conversion or null
     * check.
     */
    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getNivx() {
        return nivx;
    }

    public void setNivx(String nivx) {
        this.nivx = nivx;
    }

    public String getNiv_tpsx() {
        return niv_tpsx;
    }

    public void setNiv_tpsx(String niv_tpsx) {
        this.niv_tpsx = niv_tpsx;
    }

    public String getNiv_ptx() {
        return niv_ptx;
    }

    public void setNiv_ptx(String niv_ptx) {
        this.niv_ptx = niv_ptx;
    }

    public String getNiv_catex() {
        return niv_catex;
    }

    public void setNiv_catex(String niv_catex) {
        this.niv_catex = niv_catex;
    }

    public String getNiv_nbre_quiz() {
        return niv_nbre_quiz;
    }

    public void setNiv_nbre_quiz(String niv_nbre_quiz) {
        this.niv_nbre_quiz = niv_nbre_quiz;
    }

    public String getUser_moyx() {
        return user_moyx;
    }

    /**
     * Each setter changes only its own field. For example, raising user_tot_ptx leaves user_moyx
     * as it was.
     */
    public void setUser_moyx(String user_moyx) {
        this.user_moyx = user_moyx;
    }

    public String getUser_tot_ptx() {
        return user_tot_ptx;
    }

    public void setUser_tot_ptx(String user_tot_ptx) {
        this.user_tot_ptx = user_tot_ptx;
    }

    public String getUser_nbre_vicx() {
        return user_nbre_vicx;
    }

    public void setUser_nbre_vicx(String user_nbre_vicx) {
        this.user_nbre_vicx = user_nbre_vicx;
    }

    public String getUser_nbre_echecx() {
        return user_nbre_echecx;
    }

    public void setUser_nbre_echecx(String user_nbre_echecx) {
        this.user_nbre_echecx = user_nbre_echecx;
    }

    public String getUser_v_nivx() {
        return user_v_nivx;
    }

    public void setUser_v_nivx(String user_v_nivx) {
        this.user_v_nivx = user_v_nivx;
    }

    public String getUser_inc1x() {
        return user_inc1x;
    }

    public void setUser_inc1x(String user_inc1x) {
        this.user_inc1x = user_inc1x;
    }

    public String getUser_inc2x() {
        return user_inc2x;
    }

    public void setUser_inc2x(String user_inc2x) {
        this.user_inc2x = user_inc2x;
    }

    public String getUser_inc3x() {
        return user_inc3x;
    }

    public void setUser_inc3x(String user_inc3x) {
        this.user_inc3x = user_inc3x;
    }

    public String getUser_inc4x() {
        return user_inc4x;
    }

    /**
     * Like the other setters, this one accepts null and any text.
     */
    public void setUser_inc4x(String user_inc4x) {
        this.user_inc4x = user_inc4x;
    }
}
