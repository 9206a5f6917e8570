/*
 * Holds one quiz level together with one user's results for it, as plain values given to a
 * 15-argument constructor and read back through getters. niveau_recycl_adapter reads the first six
 * level values and user_valide_niveau to draw each row and to build the quiz launch intent. No
 * value is checked, so a null category or any int flag is stored as given.
 */
package ci.zkjbcorporation.quizsgfp;

public class niveau_list {

    int id_niveau; //Identifiants de niveau
    int niveau; //Quels sont les niveaux
    int niveau_temps; //Les temps de réponse pour ce niveau
    int niveau_point; //Nombre de point en cas de succès
    String niveau_categorie; //Categorie du niveau
    int niveau_nombre_quiz; //Nombre de quizs dans le niveau
    double user_moyenne; //Moyenne du niveau
    int user_total_point; //Total des point du user
    int user_nombre_victoire; //Combien de fois il a réussi le niveau
    int user_nombre_echec; //Combien de fois a t-il perdu le niveau
    /**
     * niveau_recycl_adapter treats exactly 1 as validated; any other value, such as 0 or 2, draws
     * the row as locked.
     */
    int user_valide_niveau; //S'il a valider le niveau
    int user_inc1_niveau; //S'il a utilisé l'incrementateur 1
    int user_inc2_niveau; //S'il a utilisé l'incrementateur 2
    int user_inc3_niveau; //S'il a utilisé l'incrementateur 3
    int user_inc4_niveau; //S'il a utilisé l'incrementateur 4

    /**
     * Arguments are positional and most share the int type, so swapping two of them still
     * compiles; callers must keep this order, with level data first (id through quiz count) and
     * user data after (average through the fourth inc flag).
     */
    public niveau_list(int id_niveau, int niveau, int niveau_temps, int niveau_point, String niveau_categorie, int niveau_nombre_quiz, double user_moyenne, int user_total_point, int user_nombre_victoire, int user_nombre_echec, int user_valide_niveau, int user_inc1_niveau, int user_inc2_niveau, int user_inc3_niveau, int user_inc4_niveau) {
        this.id_niveau = id_niveau;
        this.niveau = niveau;
        this.niveau_temps = niveau_temps;
        this.niveau_point = niveau_point;
        this.niveau_categorie = niveau_categorie;
        this.niveau_nombre_quiz = niveau_nombre_quiz;
        this.user_moyenne = user_moyenne;
        this.user_total_point = user_total_point;
        this.user_nombre_victoire = user_nombre_victoire;
        this.user_nombre_echec = user_nombre_echec;
        this.user_valide_niveau = user_valide_niveau;
        this.user_inc1_niveau = user_inc1_niveau;
        this.user_inc2_niveau = user_inc2_niveau;
        this.user_inc3_niveau = user_inc3_niveau;
        this.user_inc4_niveau = user_inc4_niveau;
    }

    /**
     * Read by niveau_recycl_adapter both for the row's first rating-bar value and as the id extra
     * sent to the quiz screen.
     */
    public int getId_niveau() {
        return id_niveau;
    }

    public void setId_niveau(int id_niveau) {
        this.id_niveau = id_niveau;
    }

    /**
     * The adapter shows this number, and a row can be drawn open only when this value is 1.
     */
    public int getNiveau() {
        return niveau;
    }

    public void setNiveau(int niveau) {
        this.niveau = niveau;
    }

    public int getNiveau_temps() {
        return niveau_temps;
    }

    public void setNiveau_temps(int niveau_temps) {
        this.niveau_temps = niveau_temps;
    }

    public int getNiveau_point() {
        return niveau_point;
    }

    public void setNiveau_point(int niveau_point) {
        this.niveau_point = niveau_point;
    }

    /**
     * May return null; the adapter appends it to an empty string, so a null category reaches the
     * intent extra as the text "null".
     */
    public String getNiveau_categorie() {
        return niveau_categorie;
    }

    public void setNiveau_categorie(String niveau_categorie) {
        this.niveau_categorie = niveau_categorie;
    }

    public int getNiveau_nombre_quiz() {
        return niveau_nombre_quiz;
    }

    public void setNiveau_nombre_quiz(int niveau_nombre_quiz) {
        this.niveau_nombre_quiz = niveau_nombre_quiz;
    }

    /**
     * Not read by niveau_recycl_adapter, whose rating bar is set from getId_niveau or reset to 0
     * instead.
     */
    public double getUser_moyenne() {
        return user_moyenne;
    }

    public void setUser_moyenne(double user_moyenne) {
        this.user_moyenne = user_moyenne;
    }

    public int getUser_total_point() {
        return user_total_point;
    }

    public void setUser_total_point(int user_total_point) {
        this.user_total_point = user_total_point;
    }

    public int getUser_nombre_victoire() {
        return user_nombre_victoire;
    }

    public void setUser_nombre_victoire(int user_nombre_victoire) {
        this.user_nombre_victoire = user_nombre_victoire;
    }

    public int getUser_nombre_echec() {
        return user_nombre_echec;
    }

    public void setUser_nombre_echec(int user_nombre_echec) {
        this.user_nombre_echec = user_nombre_echec;
    }

    public int getUser_valide_niveau() {
        return user_valide_niveau;
    }

    /**
     * Setters change only this object; a RecyclerView already showing the list redraws the row
     * only after its adapter is notified.
     */
    public void setUser_valide_niveau(int user_valide_niveau) {
        this.user_valide_niveau = user_valide_niveau;
    }

    public int getUser_inc1_niveau() {
        return user_inc1_niveau;
    }

    public void setUser_inc1_niveau(int user_inc1_niveau) {
        this.user_inc1_niveau = user_inc1_niveau;
    }

    public int getUser_inc2_niveau() {
        return user_inc2_niveau;
    }

    public void setUser_inc2_niveau(int user_inc2_niveau) {
        this.user_inc2_niveau = user_inc2_niveau;
    }

    public int getUser_inc3_niveau() {
        return user_inc3_niveau;
    }

    public void setUser_inc3_niveau(int user_inc3_niveau) {
        this.user_inc3_niveau = user_inc3_niveau;
    }

    public int getUser_inc4_niveau() {
        return user_inc4_niveau;
    }

    public void setUser_inc4_niveau(int user_inc4_niveau) {
        this.user_inc4_niveau = user_inc4_niveau;
    }
}
