/*
 * Keeps quiz levels and the player's results for each level in one SQLite table, which onCreate
 * builds and onUpgrade drops and rebuilds empty. Sauvegarde_niveau0000 adds a row with every
 * result column set to "0". After that, each column is changed through a one-column update keyed
 * by ID. Readers fetch rows with select * and read cells by position, so they depend on the column
 * order declared in onCreate. IDx turns a niveau value into the row ID that the update and read
 * methods take, and appel_niveau and bDuser_rang hand open cursors to the caller.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_niveau0002 extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "Bd_niveau0002.db";
    private static int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "quiz_niveau0002";
    /**
     * COL_1 to COL_15 are declared in the same order as cursor indexes 0 to 14 in the positional
     * readers: for example, COL_8 is index 7 in user_total_point and COL_15 is index 14 in
     * user_lien.
     */
    private static final String COL_1 = "ID";
    private static final String COL_2 = "niveau";
    private static final String COL_3 = "niveau_temps";
    private static final String COL_4 = "niveau_point";
    private static final String COL_5 = "niveau_categorie";
    private static final String COL_6 = "niveau_nombre_quiz";
    private static final String COL_7 = "user_moyenne";
    private static final String COL_8 = "user_total_point";
    private static final String COL_9 = "user_nombre_victoire";
    private static final String COL_10 = "user_nombre_echec";
    private static final String COL_11 = "user_valide_niveau";
    private static final String COL_12 = "user_inc1_niveau";
    private static final String COL_13 = "user_inc2_niveau";
    private static final String COL_14 = "user_inc3_niveau";
    private static final String COL_15 = "user_inc4_niveau";


    /**
     * SQLiteOpenHelper only opens the file and runs onCreate on the first getReadableDatabase or
     * getWritableDatabase call, not here.
     */
    public Bd_niveau0002(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Under SQLite type affinity, VARCHAR columns store text, INTEGER columns turn numeric
        // strings such as "0" into integers, and DOUBLE gives user_moyenne REAL affinity.
        // AUTOINCREMENT means IDs are never reused, even after rows are deleted.
        db.execSQL(" CREATE TABLE " + TABLE_NAME + " ( " + COL_1
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_2         + " VARCHAR,"
                +COL_3          + " VARCHAR ,"
                +COL_4          + " INTEGER ,"
                +COL_5          + " INTEGER ,"
                +COL_6          + " INTEGER ,"

                +COL_7          + " DOUBLE ,"
                +COL_8          + " INTEGER,"
                +COL_9          + " INTEGER ,"
                +COL_10         + " INTEGER ,"
                +COL_11         + " INTEGER ,"

                +COL_12         + " INTEGER,"
                +COL_13         + " INTEGER ,"
                +COL_14         + " VARCHAR ,"
                +COL_15         + " VARCHAR"

                + ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change wipes every level and every result, because the table is dropped
        // before onCreate recreates it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        onCreate(db);
    }

    /**
     * Adds up user_total_point over every level row, so it gives one overall score rather than the
     * score of a single level.
     */
    public int user_total_point_cate0000(){

        SQLiteDatabase db = this.getReadableDatabase();
        // On an empty table SUM yields NULL, which getInt reads as 0.
        Cursor c =  db.rawQuery("select SUM("+COL_8+") from "+ TABLE_NAME,null);
        c.moveToFirst();
        int point = c.getInt(0);
        c.close();

        return point;
    }

    /**
     * Writes user_total_point, the same column that miseajour_total_point_niveau writes. If no row
     * has this ID, nothing changes and no error is raised.
     */
    public void miseajour_user_total_point(int ID, String user_total_point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_8,user_total_point);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Reads index 7 (user_total_point). The row must exist: with no match, moveToFirst fails and
     * getString throws, and a null cell makes parseInt throw.
     */
    public int user_total_point(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        // The ID is quoted as text, but INTEGER affinity on the ID column turns '5' into 5 before
        // the comparison, so it still matches row 5.
        Cursor c =  db.rawQuery("select * from "+ TABLE_NAME+" where "+ COL_1+" = '"+ ID+"' ",null);
        c.moveToFirst();
        String total_point = c.getString(7);
        c.close();

        return Integer.parseInt(total_point);
    }
    /**
     * Counts rows whose user_valide_niveau is 1. The literal '1' is compared as a number through
     * column affinity, so a stored "1" string counts too.
     */
    public int user_total_niveau_actif(){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res  = db.rawQuery("select * from "+ TABLE_NAME+" where "+ COL_11+" = '1' ",null);
        int numberOfRows = res.getCount();
        res.close();
        return numberOfRows;

    }

    /**
     * Writes user_valide_niveau, the column counted by user_total_niveau_actif.
     * miseajour_nombre_echec writes the same column.
     */
    public void miseajour_niveau_active(int ID, String user_valide_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_11,user_valide_niveau);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }

    /**
     * Writes user_nombre_victoire (COL_9). miseajour_temps_niveau writes the same column, and both
     * user_nombre_victoire and temps_niveau read it back.
     */
    public void miseajour_user_nombre_victoire(int ID, String user_nombre_victoire){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_9,user_nombre_victoire);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Reads index 8 (COL_9). It needs an existing row and a numeric cell, as user_total_point
     * does.
     */
    public int user_nombre_victoire(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c =  db.rawQuery("select * from "+ TABLE_NAME+" where "+ COL_1+" = '"+ ID+"' ",null);
        c.moveToFirst();
        String nombre_victoire = c.getString(8);
        c.close();

        return Integer.parseInt(nombre_victoire);
    }

    /**
     * Writes user_nombre_echec (COL_10), the same column as miseajour_point_niveau.
     * user_nombre_echec and point_niveau read it back.
     */
    public void miseajour_user_nombre_echec(int ID, String user_nombre_echec){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_10,user_nombre_echec);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Reads index 9 (COL_10). It throws when the ID is missing or the cell is not an integer.
     */
    public int user_nombre_echec(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c =  db.rawQuery("select * from "+ TABLE_NAME+" where "+ COL_1+" = '"+ ID+"' ",null);
        c.moveToFirst();
        String nombre_echec = c.getString(9);
        c.close();

        return Integer.parseInt(nombre_echec);
    }


    /**
     * Sets every result column to "0", so the parsing readers and niveau_list_data can handle a
     * new row before any score is saved. The generated ID is not returned, so callers look it up
     * afterwards with IDx(niveau).
     */
    public void Sauvegarde_niveau0000(String niveau, String niveau_temps, String niveau_point, String niveau_categorie, String niveau_nombre_quiz){


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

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

        db.insert(TABLE_NAME,null, contentValues);

    }
    /**
     * Rewrites only the level definition columns 2 to 6. The player's results in columns 7 to 15
     * stay as they are.
     */
    public void miseajour_niveau0000(int ID, String niveau, String niveau_temps, String niveau_point, String niveau_categorie, String niveau_nombre_quiz){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2,niveau);
        contentValues.put(COL_3,niveau_temps);
        contentValues.put(COL_4,niveau_point);
        contentValues.put(COL_5,niveau_categorie);
        contentValues.put(COL_6,niveau_nombre_quiz);


        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Returns true when at least one row has this niveau. The value is passed as a bound argument,
     * so quotes inside it are not read as SQL.
     */
    public boolean existe(String niveau) {
        SQLiteDatabase db1 = this.getReadableDatabase();

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_2+" = ? ",new String[]{String.valueOf(niveau)});
        int count = c.getCount();
        c.close();
        if(count == 0){
            return false;
        }else {
            return true;
        }

    }
    /**
     * Returns true as soon as the table holds any row, whatever its content.
     */
    public boolean existe_niveau() {
        SQLiteDatabase db1 = this.getReadableDatabase();

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME,null);
        int count = c.getCount();
        c.close();
        if(count > 0){
            return true;
        }else {
            return false;
        }
    }
    /**
     * If several rows share the niveau, the loop keeps overwriting resultat, so the ID of the last
     * row the cursor yields wins. If no row matches, it returns "1", which makes an unknown niveau
     * point at row 1.
     */
    public String IDx(String niveau) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "1";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_2+" = ? ",new String[]{String.valueOf(niveau)});
        if(c.moveToFirst()){
            while (!c.isAfterLast())
            {
                resultat = c.getString(0);

                c.moveToNext();
            }
        }
        c.close();
        return resultat;
    }


    /**
     * Writes user_inc4_niveau (COL_15), the value user_lien reads back at index 14.
     */
    public void miseajour_user_lien(int ID, String user_inc4_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_15,user_inc4_niveau);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Returns the raw text of index 14 with no parsing, so it can be null. The row must exist, or
     * getString throws.
     */
    public String user_lien(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c =  db.rawQuery("select * from "+ TABLE_NAME+" where "+ COL_1+" = '"+ ID+"' ",null);
        c.moveToFirst();
        String lien = c.getString(14);
        c.close();

        return lien;
    }



    /**
     * Despite the method name, this writes niveau_point (COL_4). nombre_jeu reads it back at index
     * 3.
     */
    public void miseajour_nombre_jeu(int ID, String niveau_point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_4,niveau_point);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Writes niveau_categorie (COL_5), which nombre_point_cumule reads at index 4.
     */
    public void miseajour_nombre_point_cumule(int ID, String niveau_categorie){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_5,niveau_categorie);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Writes niveau_nombre_quiz (COL_6), which parcours_sans_faute reads at index 5.
     */
    public void miseajour_parcours_sans_faute(int ID, String niveau_nombre_quiz){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_6,niveau_nombre_quiz);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }

    /**
     * Writes user_moyenne (COL_7). Its REAL affinity stores "12.5" as 12.5, and moyenne_cumule
     * reads it at index 6.
     */
    public void miseajour_moyenne_cumule(int ID, String user_moyenne){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_7,user_moyenne);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Writes user_total_point (COL_8), the column summed by user_total_point_cate0000.
     */
    public void miseajour_total_point_niveau(int ID, String user_total_point){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_8,user_total_point);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }

    /**
     * Writes COL_9, which temps_niveau reads back at index 8.
     */
    public void miseajour_temps_niveau(int ID, String user_nombre_victoire){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_9,user_nombre_victoire);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }

    /**
     * Writes COL_10, which point_niveau reads back at index 9.
     */
    public void miseajour_point_niveau(int ID, String user_nombre_echec){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_10,user_nombre_echec);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Writes user_valide_niveau (COL_11), so it changes the count from user_total_niveau_actif.
     * nombre_echec reads it at index 10.
     */
    public void miseajour_nombre_echec(int ID, String user_valide_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_11,user_valide_niveau);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Writes user_inc1_niveau (COL_12), which nombre_victoire reads at index 11.
     */
    public void miseajour_nombre_victoire(int ID, String user_inc1_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_12,user_inc1_niveau);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }
    /**
     * Writes user_inc2_niveau (COL_13), which valide_niveau reads at index 12.
     */
    public void miseajour_valide_niveau(int ID, String user_inc2_niveau){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_13,user_inc2_niveau);
        db.update(TABLE_NAME, contentValues,COL_1 + " = " +ID,null);

    }

    /**
     * Unlike the parsing readers, this returns "" for an unknown ID. On an empty cursor,
     * moveToFirst leaves it after the last row, so the loop never runs. Since ID is the primary
     * key, the loop runs at most once. Index 3 is niveau_point, and an integer cell comes back as
     * text such as "0".
     */
    public String nombre_jeu(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(3);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * Reads index 4 (niveau_categorie) and returns "" when no row has this ID.
     */
    public String nombre_point_cumule(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(4);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * Reads index 5 (niveau_nombre_quiz) and returns "" when no row has this ID.
     */
    public String parcours_sans_faute(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(5);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * Reads index 6 (user_moyenne). A REAL cell comes back as text, such as "0.0" for a row that
     * was inserted with "0".
     */
    public String moyenne_cumule(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(6);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * Reads index 8 (COL_9), the same cell as user_nombre_victoire, but as text and with "" for a
     * missing row.
     */
    public String temps_niveau(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(8);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * Reads index 9 (COL_10), the same cell as user_nombre_echec, returned as text.
     */
    public String point_niveau(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(9);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * Reads index 10 (user_valide_niveau) and returns "" when no row has this ID.
     */
    public String nombre_echec(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(10);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * Reads index 11 (user_inc1_niveau) and returns "" when no row has this ID.
     */
    public String nombre_victoire(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(11);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * Reads index 12 (user_inc2_niveau) and returns "" when no row has this ID.
     */
    public String valide_niveau(int ID) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        String resultat = "";

        Cursor c = db1.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '"+ID+"' ",null);
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            resultat = c.getString(12);

            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    /**
     * The cursor is returned open, so the caller must close it.
     */
    public Cursor appel_niveau() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("select * from "+TABLE_NAME,null);
        return c;
    }
    /**
     * Makes one niveau_list per row, in the order the cursor yields them, and returns an empty
     * list when the table has no rows.
     */
    public List<niveau_list> niveau_list_data(){

        List<niveau_list> niveaux_list = new ArrayList<niveau_list>();

        // Select  Query
        String selectQuery = "select * from "+TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // Every column except niveau_categorie and the link column user_inc4_niveau is
                // parsed as a number, including the VARCHAR columns niveau, niveau_temps and
                // user_inc3_niveau. A null or non-numeric value in any row throws
                // NumberFormatException and no list is returned. getInt reads a text link as 0.
                int ID = Integer.parseInt(cursor.getString(0));
                int niveau = Integer.parseInt(cursor.getString(1));
                int niveau_temps = Integer.parseInt(cursor.getString(2));
                int niveau_point = Integer.parseInt(cursor.getString(3));
                String niveau_categorie = cursor.getString(4);
                int niveau_nombre_quiz =  Integer.parseInt(cursor.getString(5));

                double user_moyenne =  Double.parseDouble(cursor.getString(6));
                int user_total_point =  Integer.parseInt(cursor.getString(7));
                int user_nombre_victoire =  Integer.parseInt(cursor.getString(8));
                int user_nombre_echec =  Integer.parseInt(cursor.getString(9));
                int user_valide_niveau =  Integer.parseInt(cursor.getString(10));

                int user_inc1_niveau =  Integer.parseInt(cursor.getString(11));
                int user_inc2_niveau =  Integer.parseInt(cursor.getString(12));
                int user_inc3_niveau =  Integer.parseInt(cursor.getString(13));
                int user_inc4_niveau =  cursor.getInt(14);

                niveau_list niveau_liste = new niveau_list(ID, niveau,niveau_temps,niveau_point,niveau_categorie,niveau_nombre_quiz,
                        user_moyenne,user_total_point,user_nombre_victoire,user_nombre_echec,user_valide_niveau,
                        user_inc1_niveau,user_inc2_niveau,user_inc3_niveau,user_inc4_niveau);
                niveaux_list.add(niveau_liste);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return niveaux_list;
    }
    /**
     * Empties the table but keeps it. Because of AUTOINCREMENT, new rows take IDs above the old
     * maximum, so after this, IDx's default "1" may match no row at all.
     */
    public void Supprimquiz(){
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("delete from "+TABLE_NAME);
    }

    public Cursor bDuser_rang(){


        SQLiteDatabase db = this.getReadableDatabase();
        // In SQLite, "LIMIT 3, 11" means offset 3 and count 11. With 20 rows sorted by
        // user_valide_niveau in descending order, it returns the 4th to the 14th, and with three
        // rows or fewer it returns none. The order of tied rows is not fixed, and the caller must
        // close the cursor.
        final String sql = ("select * from " +TABLE_NAME+" order by "+COL_11+ " DESC LIMIT 3, 11");

        Cursor c =  db.rawQuery(sql, null);
        return c;
    }

}
