/*
 * Holds 38 values: a reference, per-slot values for three slots (_r1, _r2, _r3), and two parallel
 * per-side groups prefixed m_ and l_. The constructor fills every field in one call, and plain
 * getters and setters then read or change them one at a time. Nothing is computed or checked here.
 * Totals, victoire and fin values are stored as given and are not derived from the per-slot
 * points, so callers that change a score must keep related fields in step themselves.
 */
package ci.zkjbcorporation.quizsgfp;

public class uncontreun_list {

    /**
     * The String fields are reference, the three categorie slots, and each side's photo, pseudo
     * and id; every field from niveau_r1 on is an int.
     */
    String reference;
    String categorie_r1;
    String categorie_r2;
    String categorie_r3;

    String m_photo;
    String m_pseudo;
    String m_id;

    String l_photo;
    String l_pseudo;
    String l_id;

    /**
     * The niveau slots have no side prefix; points and times below are kept separately for m_ and
     * l_.
     */
    int niveau_r1;
    int niveau_r2;
    int niveau_r3;

    /**
     * tour_r1 to tour_r3 carry no m_ prefix but parallel the l_tour_r1 to l_tour_r3 fields
     * declared after l_fin.
     */
    int tour_r1;
    int tour_r2;
    int tour_r3;

    int m_point_r1;
    int m_point_r2;
    int m_point_r3;

    /**
     * Stored as plain ints; no unit is fixed or converted in this class.
     */
    int m_temps_mi_r1;
    int m_temps_mi_r2;
    int m_temps_mi_r3;

    /**
     * Independent of the slot points: m_point_r1 to r3 of 10, 20 and 30 make this 60 only if the
     * caller stores 60.
     */
    int m_point_total;
    int m_victoire;
    int m_fin;

    /**
     * Mirrors the m_ point and time fields for the l_ side; neither side's values constrain the
     * other.
     */
    int l_point_r1;
    int l_point_r2;
    int l_point_r3;

    int l_temps_mi_r1;
    int l_temps_mi_r2;
    int l_temps_mi_r3;

    /**
     * Like m_point_total, this is never recomputed from l_point_r1 to r3.
     */
    int l_point_total;
    int l_victoire;
    int l_fin;

    /**
     * These come after l_fin in both declaration and constructor order, apart from the other l_
     * groups.
     */
    int l_tour_r1;
    int l_tour_r2;
    int l_tour_r3;


    /**
     * Last field and last constructor argument.
     */
    int init;

    /**
     * The 28 int parameters share one type, as do the 10 String ones, so swapping two arguments
     * compiles and silently stores values in the wrong fields. The order must match the
     * declaration exactly, with m_fin after m_victoire and the l_tour values just before init.
     */
    public uncontreun_list(String reference, String categorie_r1, String categorie_r2, String categorie_r3, String m_photo, String m_pseudo, String m_id, String l_photo, String l_pseudo, String l_id, int niveau_r1, int niveau_r2, int niveau_r3, int tour_r1, int tour_r2, int tour_r3, int m_point_r1, int m_point_r2, int m_point_r3, int m_temps_mi_r1, int m_temps_mi_r2, int m_temps_mi_r3, int m_point_total, int m_victoire, int m_fin, int l_point_r1, int l_point_r2, int l_point_r3, int l_temps_mi_r1, int l_temps_mi_r2, int l_temps_mi_r3, int l_point_total, int l_victoire, int l_fin, int l_tour_r1, int l_tour_r2, int l_tour_r3, int init) {
        this.reference = reference;
        this.categorie_r1 = categorie_r1;
        this.categorie_r2 = categorie_r2;
        this.categorie_r3 = categorie_r3;

        this.m_photo = m_photo;
        this.m_pseudo = m_pseudo;
        this.m_id = m_id;

        this.l_photo = l_photo;
        this.l_pseudo = l_pseudo;
        this.l_id = l_id;

        this.niveau_r1 = niveau_r1;
        this.niveau_r2 = niveau_r2;
        this.niveau_r3 = niveau_r3;

        this.tour_r1 = tour_r1;
        this.tour_r2 = tour_r2;
        this.tour_r3 = tour_r3;

        this.m_point_r1 = m_point_r1;
        this.m_point_r2 = m_point_r2;
        this.m_point_r3 = m_point_r3;

        this.m_temps_mi_r1 = m_temps_mi_r1;
        this.m_temps_mi_r2 = m_temps_mi_r2;
        this.m_temps_mi_r3 = m_temps_mi_r3;

        this.m_point_total = m_point_total;
        this.m_victoire = m_victoire;
        this.m_fin = m_fin;

        this.l_point_r1 = l_point_r1;
        this.l_point_r2 = l_point_r2;
        this.l_point_r3 = l_point_r3;

        this.l_temps_mi_r1 = l_temps_mi_r1;
        this.l_temps_mi_r2 = l_temps_mi_r2;
        this.l_temps_mi_r3 = l_temps_mi_r3;

        this.l_point_total = l_point_total;
        this.l_victoire = l_victoire;
        this.l_fin = l_fin;

        this.l_tour_r1 = l_tour_r1;
        this.l_tour_r2 = l_tour_r2;
        this.l_tour_r3 = l_tour_r3;

        this.init = init;
    }

    /**
     * Accessors neither validate nor convert. A setter overwrites only its own field and never
     * adjusts totals or the other side.
     */
    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCategorie_r1() {
        return categorie_r1;
    }

    public void setCategorie_r1(String categorie_r1) {
        this.categorie_r1 = categorie_r1;
    }

    public String getCategorie_r2() {
        return categorie_r2;
    }

    public void setCategorie_r2(String categorie_r2) {
        this.categorie_r2 = categorie_r2;
    }

    public String getCategorie_r3() {
        return categorie_r3;
    }

    public void setCategorie_r3(String categorie_r3) {
        this.categorie_r3 = categorie_r3;
    }

    public String getM_photo() {
        return m_photo;
    }

    public void setM_photo(String m_photo) {
        this.m_photo = m_photo;
    }

    public String getM_pseudo() {
        return m_pseudo;
    }

    public void setM_pseudo(String m_pseudo) {
        this.m_pseudo = m_pseudo;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getL_photo() {
        return l_photo;
    }

    public void setL_photo(String l_photo) {
        this.l_photo = l_photo;
    }

    public String getL_pseudo() {
        return l_pseudo;
    }

    public void setL_pseudo(String l_pseudo) {
        this.l_pseudo = l_pseudo;
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }

    /**
     * Slot getters are independent: reading niveau_r2 says nothing about tour_r2 or either side's
     * points.
     */
    public int getNiveau_r1() {
        return niveau_r1;
    }

    public void setNiveau_r1(int niveau_r1) {
        this.niveau_r1 = niveau_r1;
    }

    public int getNiveau_r2() {
        return niveau_r2;
    }

    public void setNiveau_r2(int niveau_r2) {
        this.niveau_r2 = niveau_r2;
    }

    public int getNiveau_r3() {
        return niveau_r3;
    }

    public void setNiveau_r3(int niveau_r3) {
        this.niveau_r3 = niveau_r3;
    }

    public int getTour_r1() {
        return tour_r1;
    }

    public void setTour_r1(int tour_r1) {
        this.tour_r1 = tour_r1;
    }

    public int getTour_r2() {
        return tour_r2;
    }

    public void setTour_r2(int tour_r2) {
        this.tour_r2 = tour_r2;
    }

    public int getTour_r3() {
        return tour_r3;
    }

    public void setTour_r3(int tour_r3) {
        this.tour_r3 = tour_r3;
    }

    public int getM_point_r1() {
        return m_point_r1;
    }

    public void setM_point_r1(int m_point_r1) {
        this.m_point_r1 = m_point_r1;
    }

    public int getM_point_r2() {
        return m_point_r2;
    }

    public void setM_point_r2(int m_point_r2) {
        this.m_point_r2 = m_point_r2;
    }

    public int getM_point_r3() {
        return m_point_r3;
    }

    public void setM_point_r3(int m_point_r3) {
        this.m_point_r3 = m_point_r3;
    }

    public int getM_temps_mi_r1() {
        return m_temps_mi_r1;
    }

    public void setM_temps_mi_r1(int m_temps_mi_r1) {
        this.m_temps_mi_r1 = m_temps_mi_r1;
    }

    public int getM_temps_mi_r2() {
        return m_temps_mi_r2;
    }

    public void setM_temps_mi_r2(int m_temps_mi_r2) {
        this.m_temps_mi_r2 = m_temps_mi_r2;
    }

    public int getM_temps_mi_r3() {
        return m_temps_mi_r3;
    }

    public void setM_temps_mi_r3(int m_temps_mi_r3) {
        this.m_temps_mi_r3 = m_temps_mi_r3;
    }

    /**
     * Returns the stored total, not a sum of the slot points.
     */
    public int getM_point_total() {
        return m_point_total;
    }

    public void setM_point_total(int m_point_total) {
        this.m_point_total = m_point_total;
    }

    public int getM_victoire() {
        return m_victoire;
    }

    public void setM_victoire(int m_victoire) {
        this.m_victoire = m_victoire;
    }

    /**
     * The l_ getters read only l_ fields; no value is shared with the matching m_ field.
     */
    public int getL_point_r1() {
        return l_point_r1;
    }

    public void setL_point_r1(int l_point_r1) {
        this.l_point_r1 = l_point_r1;
    }

    public int getL_point_r2() {
        return l_point_r2;
    }

    public void setL_point_r2(int l_point_r2) {
        this.l_point_r2 = l_point_r2;
    }

    public int getL_point_r3() {
        return l_point_r3;
    }

    public void setL_point_r3(int l_point_r3) {
        this.l_point_r3 = l_point_r3;
    }

    public int getL_temps_mi_r1() {
        return l_temps_mi_r1;
    }

    public void setL_temps_mi_r1(int l_temps_mi_r1) {
        this.l_temps_mi_r1 = l_temps_mi_r1;
    }

    public int getL_temps_mi_r2() {
        return l_temps_mi_r2;
    }

    public void setL_temps_mi_r2(int l_temps_mi_r2) {
        this.l_temps_mi_r2 = l_temps_mi_r2;
    }

    public int getL_temps_mi_r3() {
        return l_temps_mi_r3;
    }

    public void setL_temps_mi_r3(int l_temps_mi_r3) {
        this.l_temps_mi_r3 = l_temps_mi_r3;
    }

    public int getL_point_total() {
        return l_point_total;
    }

    public void setL_point_total(int l_point_total) {
        this.l_point_total = l_point_total;
    }

    public int getL_victoire() {
        return l_victoire;
    }

    public void setL_victoire(int l_victoire) {
        this.l_victoire = l_victoire;
    }

    /**
     * m_fin and l_fin are separate ints; setting one leaves the other unchanged.
     */
    public int getM_fin() {
        return m_fin;
    }

    public void setM_fin(int m_fin) {
        this.m_fin = m_fin;
    }

    public int getL_fin() {
        return l_fin;
    }

    public void setL_fin(int l_fin) {
        this.l_fin = l_fin;
    }

    /**
     * These read the l_tour fields, which are separate from the unprefixed tour_r fields.
     */
    public int getL_tour_r1() {
        return l_tour_r1;
    }

    public void setL_tour_r1(int l_tour_r1) {
        this.l_tour_r1 = l_tour_r1;
    }

    public int getL_tour_r2() {
        return l_tour_r2;
    }

    public void setL_tour_r2(int l_tour_r2) {
        this.l_tour_r2 = l_tour_r2;
    }

    public int getL_tour_r3() {
        return l_tour_r3;
    }

    public void setL_tour_r3(int l_tour_r3) {
        this.l_tour_r3 = l_tour_r3;
    }

    /**
     * Returns whatever the constructor or setInit last stored; no other field depends on it.
     */
    public int getInit() {
        return init;
    }

    public void setInit(int init) {
        this.init = init;
    }
}
