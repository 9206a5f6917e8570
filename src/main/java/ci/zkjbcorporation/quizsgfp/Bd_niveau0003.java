/*
 * Keeps one row per quiz level in a local SQLite table, holding the level's settings (niveau,
 * time, points, category, quiz count) and the player's progress counters, and offers small read
 * and write calls keyed by the row ID. Sauvegarde_niveau0000 adds a row with every progress column
 * set to "0". The miseajour_ methods then change one column at a time, and each reader picks its
 * column by cursor position, so a method's column is set by its COL_ constant or index, not by its
 * name. niveau_list_data turns every row into niveau_list objects, while appel_niveau and
 * bDuser_rang return open cursors.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_niveau0003 extends SQLiteOpenHelper {


            private static String DATABASE_NAME = "Bd_niveau0003.db";
    /**
     * The helper compares this version with the one stored in the file; raising it for an existing
     * file makes it call onUpgrade, which wipes the table.
     */
    private static int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "quiz_niveau0003";
    /**
     * COL_1 to COL_15 are listed in table order, so COL_n sits at cursor index n-1 in a select *;
     * every getString(n) and getInt(n) reader below depends on that order.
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
     * Nothing is opened here: the file is created and onCreate runs on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public Bd_niveau0003(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // VARCHAR gives TEXT affinity, INTEGER gives INTEGER affinity and DOUBLE gives REAL
        // affinity. The string values the methods write therefore stay text in niveau,
        // niveau_temps, user_inc3_niveau and user_inc4_niveau, but are stored as numbers in the
        // other columns when they look numeric. Reordering these columns shifts every index used
        // by the readers.
        db.execSQL(" CREATE TABLE " + TABLE_NAME + " ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +COL_2+" VARCHAR,"
                +COL_3+" VARCHAR ,"
                +COL_4+" INTEGER ,"

                +COL_5+" INTEGER ,"
                +COL_6+" INTEGER ,"
                +COL_7+" DOUBLE ,"


                +COL_8+" INTEGER,"
                +COL_9+" INTEGER ,"
                +COL_10+" INTEGER ,"

                +COL_11+" INTEGER ,"
                +COL_12+" INTEGER,"
                +COL_13+" INTEGER ,"
                +COL_14+" VARCHAR ,"

                +COL_15+" VARCHAR)");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table with all level and progress data, then recreates it empty; nothing is
        // carried across versions.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }





    /**
     * On an empty table SUM yields NULL, which getInt reads as 0.
     * The column's INTEGER affinity stores the "0" strings written on insert as integers, so the
     * sum is an integer.
     */
    public int user_total_point_cate0000(){


        SQLiteDatabase db = this.getReadableDatabase();


        Cursor res = db.rawQuery("select "+"SUM("+COL_8+")"+" from "+TABLE_NAME, null);
        // An aggregate without GROUP BY returns exactly one row, so moveToFirst lands on a row
        // even when the table is empty.
        res.moveToFirst();
        int total_point = res.getInt(0);

        res.close();
        return  total_point;



    }
    /**
     * Writes user_total_point, the same column miseajour_total_point_niveau writes. An ID with no
     * row updates nothing and raises no error.
     */
    public void miseajour_user_total_point(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_8, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    /**
     * The row must exist: with no match moveToFirst fails and getString(7) throws, and a NULL or
     * non-numeric value makes parseInt throw.
     */
    public int user_total_point(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        // The quoted ID still matches, because SQLite converts the text '5' to the integer 5 when
        // comparing it with the INTEGER PRIMARY KEY column.
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);


        res.moveToFirst();
        String total_point = res.getString(7);


        res.close();
        return  Integer.parseInt(total_point);



    }


    /**
     * Counts rows whose user_valide_niveau is 1. The quoted '1' is converted to an integer against
     * the column's INTEGER affinity, so a "1" written by miseajour_niveau_active or
     * miseajour_nombre_echec is counted.
     */
    public int user_total_niveau_actif(){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where user_valide_niveau = '1' ", null);


        int count = res.getCount();
        res.close();

        return  count;



    }

    /**
     * Writes user_valide_niveau, the same column miseajour_nombre_echec writes; this value drives
     * user_total_niveau_actif and the sort order of bDuser_rang.
     */
    public void miseajour_niveau_active(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_11, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }


    /**
     * Writes user_nombre_victoire, the same column miseajour_temps_niveau writes and both
     * user_nombre_victoire and temps_niveau read.
     */
    public void miseajour_user_nombre_victoire(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_9, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    /**
     * Same contract as user_total_point, on index 8: the row must exist and the value must parse,
     * otherwise it throws.
     */
    public int user_nombre_victoire(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
       res.moveToFirst();
        String nombre_victoire = res.getString(8);
        res.close();
        return  Integer.parseInt(nombre_victoire);



    }


    /**
     * Writes user_nombre_echec, also written by miseajour_point_niveau and read by
     * user_nombre_echec and point_niveau.
     */
    public void miseajour_user_nombre_echec(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_10, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    /**
     * Reads index 9; throws on a missing row or a non-numeric value.
     */
    public int user_nombre_echec(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        res.moveToFirst();
        String nombre_echec = res.getString(9);
        res.close();
        return  Integer.parseInt(nombre_echec);



    }




    /**
     * Every column gets a value, so the parseInt readers find "0" rather than NULL. The new ID
     * comes from AUTOINCREMENT and is not returned; IDx looks it up by niveau.
     */
    public void Sauvegarde_niveau0000(String niveau,
                                       String niveau_temps,
                                       String niveau_point,
                                       String niveau_categorie,
                                       String niveau_nombre_quiz

    ) {
        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();


        values.put(COL_2, niveau);
        values.put(COL_3, niveau_temps);
        values.put(COL_4, niveau_point);
        values.put(COL_5, niveau_categorie);
        values.put(COL_6, niveau_nombre_quiz);
        // user_moyenne has REAL affinity, so "0" is stored as 0.0 and read back as the text "0.0".
        values.put(COL_7, "0");
        values.put(COL_8, "0");
        values.put(COL_9, "0");
        values.put(COL_10, "0");
        values.put(COL_11, "0");
        values.put(COL_12, "0");
        values.put(COL_13, "0");
        values.put(COL_14, "0");
        values.put(COL_15, "0");



        db.insert(TABLE_NAME, null, values);


    }












    /**
     * Rewrites only the five level settings and leaves the progress columns unchanged, so a level
     * can be redefined without resetting its counters.
     */
    public void miseajour_niveau0000(int ID,
                               String niveau,
                               String niveau_temps,
                               String niveau_point,
                               String niveau_categorie,
                               String niveau_nombre_quiz
                               ) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_2, niveau);
        values.put(COL_3, niveau_temps);
        values.put(COL_4, niveau_point);
        values.put(COL_5, niveau_categorie);
        values.put(COL_6, niveau_nombre_quiz);



        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }




    /**
     * niveau is pasted into the SQL unquoted, so it must be a numeric literal. A non-numeric value is
     * read as a column name and the query fails. A number is compared to the VARCHAR niveau column
     * as text.
     */
    public boolean existe(String niveau) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where niveau = " + niveau + " ", null);
        long count = res.getCount();
        res.close();

        if (count != 0) {
            return true;
        } else {
            return false;
        }


    }


    /**
     * True when the table holds at least one row, whatever that row contains.
     */
    public boolean existe_niveau() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);
        long count = res.getCount();
        res.close();

        if (count > 0) {
            return true;
        } else {
            return false;
        }


    }




    // Returns the ID of the last row with this level name, "1" if none
    public String IDx(String niveau){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where niveau = ? ", new String[]{String.valueOf(niveau)});
        String resultat = "1";

        // Walks every match and keeps the last ID seen. With no match the result stays "1", which
        // equals the first ID AUTOINCREMENT gives out, so only existe tells whether the level is
        // present.
        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                resultat = res.getString(0);

                res.moveToNext();


            }
        }
        res.close();
        return resultat;
    }







    /**
     * Writes user_inc4_niveau, a VARCHAR column, so any text is kept as given; user_lien reads it
     * back.
     */
    public void miseajour_user_lien(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_15, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    public String user_lien(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);




        res.moveToFirst();
        // Index 14 is user_inc4_niveau. The row must exist or getString throws; a NULL cell comes
        // back as null.
        String lien = res.getString(14);

        res.close();

        return  lien;



    }



    /**
     * Writes niveau_point, the column nombre_jeu reads at index 3. It overwrites the value set by
     * Sauvegarde_niveau0000 or miseajour_niveau0000.
     */
    public void miseajour_nombre_jeu(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_4, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    /**
     * Writes niveau_categorie, read back by nombre_point_cumule at index 4.
     */
    public void miseajour_nombre_point_cumule(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_5, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    /**
     * Writes niveau_nombre_quiz, read back by parcours_sans_faute at index 5.
     */
    public void miseajour_parcours_sans_faute(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_6, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    /**
     * Writes user_moyenne; a numeric string is stored as REAL, and moyenne_cumule returns it as
     * decimal text.
     */
    public void miseajour_moyenne_cumule(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_7, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    /**
     * Writes user_total_point, the column summed by user_total_point_cate0000.
     */
    public void miseajour_total_point_niveau(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_8, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }


    /**
     * Writes user_nombre_victoire, the column temps_niveau reads at index 8.
     */
    public void miseajour_temps_niveau(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_9, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }
    /**
     * Writes user_nombre_echec, the column point_niveau reads at index 9.
     */
    public void miseajour_point_niveau(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_10, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }

    /**
     * Writes user_valide_niveau, so a "1" here counts in user_total_niveau_actif and moves the row
     * up in bDuser_rang.
     */
    public void miseajour_nombre_echec(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_11, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }
    /**
     * Writes user_inc1_niveau, read back by nombre_victoire at index 11.
     */
    public void miseajour_nombre_victoire(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_12, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }


    /**
     * Writes user_inc2_niveau, read back by valide_niveau at index 12.
     */
    public void miseajour_valide_niveau(int ID, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COL_13, valeur);

        db.update(TABLE_NAME, values, COL_1 + " = "+ID , null);
    }







    /**
     * These string readers return "" when no row has the ID, where user_total_point would throw.
     * ID is unique, so the loop body runs at most once; a NULL cell returns null.
     */
    public String nombre_jeu(int ID ){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        String resultat="";

        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                // Index 3 is niveau_point.
                resultat = res.getString(3);


                res.moveToNext();


            }

        }

        res.close();
        return  resultat;



    }

    public String nombre_point_cumule(int ID){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        String resultat = "";

        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                // Index 4 is niveau_categorie.
                resultat = res.getString(4);


                res.moveToNext();


            }

        }

        res.close();
        return  resultat;


    }


    public String parcours_sans_faute(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        String resultat="";

        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                // Index 5 is niveau_nombre_quiz.
                resultat = res.getString(5);


                res.moveToNext();


            }

        }

        res.close();
        return  resultat;



    }
    public String moyenne_cumule(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        String resultat="";

        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                // Index 6 is user_moyenne; the text has a decimal part, such as "0.0".
                resultat = res.getString(6);


                res.moveToNext();


            }

        }
        res.close();
        return  resultat;


    }

    public String temps_niveau(int ID){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        String resultat="";

        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                // Index 8 is user_nombre_victoire, the same value user_nombre_victoire parses.
                resultat = res.getString(8);


                res.moveToNext();


            }

        }

        res.close();
        return  resultat;


    }

    public String point_niveau(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        String resultat="";

        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                // Index 9 is user_nombre_echec.
                resultat = res.getString(9);


                res.moveToNext();


            }

        }

        res.close();
        return  resultat;



    }
    public String nombre_echec(int ID){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        String resultat="";

        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                // Index 10 is user_valide_niveau.
                resultat = res.getString(10);


                res.moveToNext();


            }

        }

        res.close();
        return  resultat;



    }
    public String nombre_victoire(int ID){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
        String resultat="";

        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {

                // Index 11 is user_inc1_niveau.
                resultat = res.getString(11);


                res.moveToNext();


            }

        }
        res.close();
        return  resultat;


    }
        public String valide_niveau(int ID){
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where ID = '" + ID + "' ", null);
            String resultat="";

            if (res.moveToFirst()) {
                while (!res.isAfterLast()) {

                    // Index 12 is user_inc2_niveau.
                    resultat = res.getString(12);


                    res.moveToNext();


                }

            }

        res.close();
            return  resultat;



    }






    /**
     * Returns the cursor open and placed before the first row; the caller must move it and close
     * it.
     */
    public Cursor appel_niveau() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);

        return res;
    }





    /**
     * Every column except niveau_categorie and user_inc4_niveau goes through Integer.parseInt or
     * Double.parseDouble here, including the VARCHAR columns niveau, niveau_temps and
     * user_inc3_niveau. A null or non-numeric value in any of them throws and the whole list fails
     * to load. user_inc4_niveau holds the link saved through miseajour_user_lien and is read with
     * getInt, which gives 0 for text.
     */
    public java.util.List<niveau_list> niveau_list_data() {
        List<niveau_list> data = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);
        if (res.moveToFirst()) {
            do {


                // getString on an INTEGER cell gives its decimal text, so parseInt reads it back.
                // Non-numeric text kept in an INTEGER column stays text and throws here.
                int ID = Integer.parseInt(res.getString(0));
                int niveau = Integer.parseInt( res.getString(1));
                int niveau_temps = Integer.parseInt(res.getString(2));
                int niveau_point = Integer.parseInt(res.getString(3));

                // Kept as a string, so a non-numeric category does not stop the load.
                String niveau_categorie =  res.getString(4);
                int niveau_nombre_quiz = Integer.parseInt(res.getString(5));
                // Parsed as a double because REAL affinity returns text such as "0.0", which
                // parseInt would reject.
                double  user_moyenne = Double.parseDouble(res.getString(6));





                int user_total_point = Integer.parseInt(res.getString(7));
                int user_nombre_victoire = Integer.parseInt(res.getString(8));
                int user_nombre_echec = Integer.parseInt(res.getString(9));
                int user_valide_niveau = Integer.parseInt(res.getString(10));



                int user_inc1_niveau =  Integer.parseInt(res.getString(11));
                int user_inc2_niveau = Integer.parseInt(res.getString(12));
                int user_inc3_niveau = Integer.parseInt(res.getString(13));
                int user_inc4_niveau = res.getInt(14);




                data.add(new niveau_list(
                        ID,
                        niveau,
                        niveau_temps,
                        niveau_point,

                        niveau_categorie,
                        niveau_nombre_quiz,
                        user_moyenne,


                        user_total_point,
                        user_nombre_victoire,
                        user_nombre_echec,
                        user_valide_niveau,

                        user_inc1_niveau,
                        user_inc2_niveau,
                        user_inc3_niveau,
                        user_inc4_niveau
                ));





            } while (res.moveToNext());




        }
        res.close();

        return data;
    }



    /**
     * Deletes every row but keeps the table. AUTOINCREMENT records the highest ID used, so rows
     * inserted afterwards keep counting from there instead of restarting at 1.
     */
    public void Supprimquiz() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("delete from "+ TABLE_NAME);
    }
    public Cursor bDuser_rang() {
        SQLiteDatabase db = this.getReadableDatabase();
        // LIMIT 3, 11 skips 3 rows and returns up to 11: with 20 rows sorted by user_valide_niveau
        // descending, rows 4 to 14 come back, and with 3 rows or fewer the cursor is empty. Tied
        // rows have no set order. The caller must close the returned cursor.
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " order by user_valide_niveau DESC LIMIT 3, 11", null);

        return res;
    }


}
