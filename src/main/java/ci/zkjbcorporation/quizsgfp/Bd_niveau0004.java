/*
 * Keeps quiz levels and the player's progress on each level in one SQLite table of fifteen
 * columns, opened through SQLiteOpenHelper, which creates the table on first use and recreates it
 * empty when the version changes. Sauvegarde_niveau0000 inserts a level row with every player
 * counter set to "0". Single-column update methods then change one column of the row chosen by ID,
 * and matching getters read it back by raw cursor index. Several setters write the same column,
 * and many method names differ from the column they touch, so each pair must be traced by column
 * to see which values overlap. Getters that move to the first row without a check need the ID to
 * exist.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One helper owns one database file holding the single table below, and every method opens the
 * database through the helper rather than keeping its own handle.
 */
public class Bd_niveau0004 extends SQLiteOpenHelper{

    /**
     * Changing DATABASE_VERSION makes the platform call onUpgrade on devices that already have the
     * file, which deletes every stored row.
     */
    private static String DATABASE_NAME="Bd_niveau0004.db" ;
    private static int DATABASE_VERSION = 1;
    /**
     * Because every reader uses "select *", COL_n comes back at cursor index n-1 in the order of
     * the CREATE statement. For example, COL_8 user_total_point is read with getString(7);
     * reordering the columns would shift every getter.
     */
    private static final String TABLE_NAME="quiz_niveau0004";
    private static final String COL_1="ID";
    private static final String COL_2="niveau";
    private static final String COL_3="niveau_temps" ;
    private static final String COL_4="niveau_point" ;
    private static final String COL_5="niveau_categorie" ;
    private static final String COL_6="niveau_nombre_quiz" ;
    private static final String COL_7="user_moyenne" ;
    private static final String COL_8="user_total_point";
    private static final String COL_9="user_nombre_victoire" ;
    private static final String COL_10="user_nombre_echec" ;
    private static final String COL_11="user_valide_niveau" ;
    private static final String COL_12="user_inc1_niveau" ;
    private static final String COL_13="user_inc2_niveau" ;
    private static final String COL_14="user_inc3_niveau" ;
    private static final String COL_15="user_inc4_niveau" ;

    public Bd_niveau0004(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // VARCHAR gives text affinity, INTEGER gives integer affinity and DOUBLE gives real
        // affinity. The strings such as "0" put by the setters are therefore stored as numbers in
        // the numeric columns, but stay text in niveau, niveau_temps, user_inc3_niveau and
        // user_inc4_niveau.
        db.execSQL(" CREATE TABLE "+ TABLE_NAME
                +" ( ID INTEGER PRIMARY KEY AUTOINCREMENT,niveau VARCHAR,niveau_temps VARCHAR ,niveau_point INTEGER ,niveau_categorie INTEGER ,niveau_nombre_quiz INTEGER ," +
                "user_moyenne DOUBLE ," +
                "user_total_point INTEGER," +
                "user_nombre_victoire INTEGER ," +
                "user_nombre_echec INTEGER ," +
                "user_valide_niveau INTEGER ," +
                "user_inc1_niveau INTEGER," +
                "user_inc2_niveau INTEGER ," +
                "user_inc3_niveau VARCHAR ," +
                "user_inc4_niveau VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // No rows are carried over. The table is dropped and onCreate rebuilds it empty, so all
        // levels must be inserted again afterwards.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(sqLiteDatabase);
    }


    /**
     * Adds user_total_point over every row, not just one level. For example, rows holding 10, 0
     * and 25 return 35.
     */
    public int user_total_point_cate0000(){
        SQLiteDatabase db=this.getReadableDatabase();

        Cursor c = db.rawQuery("select SUM(user_total_point) from "+TABLE_NAME, null);
        c.moveToFirst();

        // On an empty table SUM gives NULL, which getInt reads as 0.
        int user_total_point =c.getInt(0);
        c.close();
        return user_total_point;
    }

    /**
     * Writes COL_8, the same column that miseajour_total_point_niveau writes and that
     * user_total_point reads at index 7.
     */
    public void miseajour_user_total_point(int ID ,String user_total_point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(COL_8, user_total_point);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public int user_total_point(int ID){
        SQLiteDatabase db=this.getReadableDatabase();
        // The quoted ID is compared against an INTEGER-affinity column, so SQLite converts '5' to
        // 5 and matches the integer key.
        Cursor c = db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        // The row must exist. On an empty cursor getString throws, and parseInt also throws if the
        // stored value is null or not numeric.
        c.moveToFirst();

        int total_point =Integer.parseInt(c.getString(7));
        c.close();
        return total_point;
    }

    public int user_total_niveau_actif(){
        SQLiteDatabase db=this.getReadableDatabase();
        int count = 0;

        // Counts rows whose user_valide_niveau equals 1. The quoted '1' matches stored integers by
        // the same affinity rule. This column is written both by miseajour_niveau_active and by
        // miseajour_nombre_echec.
        Cursor c = db.rawQuery("select * from "+TABLE_NAME+" where "+COL_11+" = '1' ", null);
        count = c.getCount();

        c.close();
        return count;
    }

    public void miseajour_niveau_active(int ID ,String user_valide_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(COL_11, user_valide_niveau);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_user_nombre_victoire(int ID ,String niveau_victoire){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // COL_9 is also written by miseajour_temps_niveau. user_nombre_victoire and temps_niveau
        // both read it at index 8.
        contentValues.put(COL_9, niveau_victoire);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public int user_nombre_victoire(int ID){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor c = db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        c.moveToFirst();

        // Index 8 is user_nombre_victoire. A missing ID throws here rather than returning 0.
        int nombre_victoire =Integer.parseInt(c.getString(8));
        c.close();
        return nombre_victoire;
    }

    public void miseajour_user_nombre_echec(int ID ,String user_nombre_echec){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // COL_10 is shared with miseajour_point_niveau, and both user_nombre_echec and
        // point_niveau read it at index 9.
        contentValues.put(COL_10, user_nombre_echec);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public int user_nombre_echec(int ID){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor c = db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        c.moveToFirst();

        int nombre_echec =Integer.parseInt(c.getString(9));
        c.close();
        return nombre_echec;
    }

    /**
     * Inserts a new row every time, with no check for an existing level of the same name, so
     * callers use existe first to avoid duplicates. The ID comes from AUTOINCREMENT, and all nine
     * player columns start at "0".
     */
    public void Sauvegarde_niveau0000(String niveau,String niveau_temps,String niveau_point,String niveau_categorie,String niveau_nombre_quiz){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(COL_2, niveau);
        contentValues.put(COL_3, niveau_temps);
        contentValues.put(COL_4, niveau_point);
        contentValues.put(COL_5, niveau_categorie);
        contentValues.put(COL_6, niveau_nombre_quiz);
        contentValues.put(COL_7, "0");
        contentValues.put(COL_8, "0");
        contentValues.put(COL_9, "0");
        contentValues.put(COL_10, "0");
        contentValues.put(COL_11, "0");
        contentValues.put(COL_12, "0");
        contentValues.put(COL_13, "0");
        contentValues.put(COL_14, "0");
        contentValues.put(COL_15, "0");
        db.insert(TABLE_NAME, null, contentValues);
    }

    /**
     * Changes only the five level-definition columns of the row, leaving the player counters as
     * they were.
     */
    public void miseajour_niveau0000(int ID, String niveau,String niveau_temps,String niveau_point,String niveau_categorie,String niveau_nombre_quiz){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(COL_2, niveau);
        contentValues.put(COL_3, niveau_temps);
        contentValues.put(COL_4, niveau_point);
        contentValues.put(COL_5, niveau_categorie);
        contentValues.put(COL_6, niveau_nombre_quiz);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }
    public boolean existe(String niveau) {
        SQLiteDatabase db=this.getReadableDatabase();
        boolean exists = false;

        // The level name is passed as a bound argument. A null name becomes the text "null"
        // through String.valueOf and matches no real level.
        Cursor c=db.rawQuery("select * from "+TABLE_NAME+" where niveau = ? ", new String[]{String.valueOf(niveau)});
        exists = (c.getCount() != 0);
        c.close();

        return exists;
    }

    /**
     * Returns true as soon as the table holds at least one row, whatever its content.
     */
    public boolean existe_niveau() {
        String existe="select * from "+TABLE_NAME;
        SQLiteDatabase db=this.getReadableDatabase();
        boolean exists = false;
        Cursor c=db.rawQuery(existe, null);
        int count = c.getCount();
        c.close();
        if (count>0) exists=true;
        else exists=false;
        return exists;
    }

    /**
     * Walks all rows with the given niveau and keeps the ID of the last one in cursor order. With
     * no match it returns "1"; for example, IDx("7") on a table without level "7" gives "1".
     */
    public String IDx( String key) {
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where niveau = ? ", new String[]{String.valueOf(key)});
        String result = "1";
        if (cursor.moveToFirst()) {
            while(!cursor.isAfterLast()) {
                result=cursor.getString(0);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Stores the text in user_inc4_niveau (COL_15), a VARCHAR column, so the value keeps its text
     * form. user_lien reads it back at index 14.
     */
    public void miseajour_user_lien(int ID,String user_lien) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(COL_15, user_lien);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public String user_lien(int ID){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor c = db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        c.moveToFirst();

        // Returns the raw text, or null if the column was never set. Rows created by
        // Sauvegarde_niveau0000 hold "0" here.
        String lien =c.getString(14);
        c.close();
        return lien;
    }

    public void miseajour_nombre_jeu(int ID ,String niveau_nombre_jeu){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Writes niveau_point (COL_4), which is also set on insert and by miseajour_niveau0000.
        // nombre_jeu reads it at index 3.
        contentValues.put(COL_4, niveau_nombre_jeu);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_nombre_point_cumule(int ID ,String niveau_nombre_point_cumule){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Writes niveau_categorie (COL_5). The same column is read by nombre_point_cumule at index
        // 4 and kept as text by niveau_list_data.
        contentValues.put(COL_5, niveau_nombre_point_cumule);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_parcours_sans_faute(int ID ,String niveau_parcours_sans_faute){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Writes niveau_nombre_quiz (COL_6), which parcours_sans_faute reads at index 5.
        contentValues.put(COL_6, niveau_parcours_sans_faute);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_moyenne_cumule(int ID ,String niveau_moyenne_cumule){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Writes user_moyenne (COL_7), a real column. A value such as "12.5" is stored as 12.5,
        // and moyenne_cumule returns it as text.
        contentValues.put(COL_7, niveau_moyenne_cumule);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_total_point_niveau(int ID ,String niveau_total_point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(COL_8, niveau_total_point);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_temps_niveau(int ID ,String temps_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(COL_9, temps_niveau);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_point_niveau(int ID ,String point_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put(COL_10, point_niveau);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_nombre_echec(int ID ,String nombre_echec){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Writes user_valide_niveau (COL_11), the column counted by user_total_niveau_actif.
        // Storing "1" here therefore adds the row to that count.
        contentValues.put(COL_11, nombre_echec);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_nombre_victoire(int ID ,String nombre_victoire){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Writes user_inc1_niveau (COL_12), which nombre_victoire reads at index 11.
        contentValues.put(COL_12, nombre_victoire);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    public void miseajour_valide_niveau(int ID ,String user_inc2_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        // Writes user_inc2_niveau (COL_13), which valide_niveau reads at index 12.
        contentValues.put(COL_13, user_inc2_niveau);

        db.update(TABLE_NAME, contentValues, "ID = "+ID, null);
    }

    /**
     * If no row has the ID, the cursor is empty and already after its last position, so the loop
     * never runs and "" is returned. The getters below work the same way.
     */
    public String nombre_jeu(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(3);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public String nombre_point_cumule(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(4);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public String parcours_sans_faute(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(5);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public String moyenne_cumule(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(6);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public String temps_niveau(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(8);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public String point_niveau(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(9);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public String nombre_echec(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(10);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public String nombre_victoire(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(11);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public String valide_niveau(int ID ){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where ID = '"+ID+"' ", null);
        cursor.moveToFirst();
        String result = "";
        while(!cursor.isAfterLast()) {
            result=cursor.getString(12);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Returns an open cursor over every row, so the caller owns it and must close it.
     */
    public Cursor  appel_niveau(){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor c=db.rawQuery("select * from "+TABLE_NAME, null);

        return c;
    }

    /**
     * Builds one niveau_list per row in cursor order. An empty table gives an empty list.
     */
    public List<niveau_list> niveau_list_data(){
        List<niveau_list> niveaulist = new ArrayList<niveau_list>() ;


        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from "+TABLE_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do{
                int ID = Integer.parseInt(cursor.getString(0));
                // niveau and niveau_temps are text columns, so parseInt throws
                // NumberFormatException if either holds a non-numeric value.
                int niveau = Integer.parseInt(cursor.getString(1));
                int niveau_temps = Integer.parseInt(cursor.getString(2));
                int niveau_point = Integer.parseInt(cursor.getString(3));
                // niveau_categorie is kept as text. The other columns are parsed to numbers and
                // throw if a stored value is not numeric, except the link column user_inc4_niveau:
                // getInt reads a text link as 0.
                String niveau_categorie = cursor.getString(4);
                int niveau_nombre_quiz = Integer.parseInt(cursor.getString(5));
                // Real values come back from getString as text like "0.0", which parseDouble
                // accepts.
                double user_moyenne = Double.parseDouble(cursor.getString(6));
                int user_total_point = Integer.parseInt(cursor.getString(7));
                int user_nombre_victoire = Integer.parseInt(cursor.getString(8));
                int user_nombre_echec = Integer.parseInt(cursor.getString(9));
                int user_valide_niveau = Integer.parseInt(cursor.getString(10));
                int user_inc1_niveau = Integer.parseInt(cursor.getString(11));
                int user_inc2_niveau = Integer.parseInt(cursor.getString(12));
                int user_inc3_niveau = Integer.parseInt(cursor.getString(13));
                int user_inc4_niveau = cursor.getInt(14);


                niveaulist.add(new niveau_list(ID,niveau ,niveau_temps ,niveau_point ,niveau_categorie ,niveau_nombre_quiz ,
                        user_moyenne,user_total_point,user_nombre_victoire,user_nombre_echec ,user_valide_niveau ,user_inc1_niveau ,user_inc2_niveau,
                        user_inc3_niveau ,user_inc4_niveau));

            }while (cursor.moveToNext());
        }
        cursor.close();
        return niveaulist;
    }

    /**
     * Removes every row but keeps the table. AUTOINCREMENT keeps its counter, so rows inserted
     * afterwards get IDs above the old ones rather than starting at 1, and IDx's default "1" may
     * then match no row.
     */
    public  void Supprimquiz(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_NAME);
    }

    public Cursor bDuser_rang() {
        SQLiteDatabase db = this.getReadableDatabase();
        // In SQLite, "LIMIT 3, 11" means skip 3 rows and return at most 11. With 20 rows, it
        // returns the 4th through 14th rows sorted by user_valide_niveau descending; the order
        // among equal values is not fixed. The caller must close the returned cursor.
        String selectQuery = "select * from "+TABLE_NAME+" order by "+COL_11+" DESC LIMIT 3, 11";
        Cursor cursor = db.rawQuery(selectQuery, null);

        return cursor;
    }
}
