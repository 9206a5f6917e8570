/*
 * Records level and score progress for a second category, kept in a separate SQLite file so that
 * its row 1 is independent of the one in Bd_quiz_qcm_categorie_0000_niv. Sauvegarde_niveau_0001
 * inserts rows, and inc1 and inc2 start at "0". Updates target a row by ID. The level, point and
 * premium getters all read only row 1. Before anything is inserted they return "", or 0 for
 * premium. existe reports whether a niveau_stat value is still unused.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_quiz_qcm_categorie_0001_niv extends SQLiteOpenHelper {


    /**
     * Sent to SQLiteOpenHelper; a higher value triggers onUpgrade, which wipes this table.
     */
    private static int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0001_niv.db";
    private static final String TABLE_NAME = "quiz_qcm_categorie_0001_niv";



    private static final String COL_1 ="ID";
    private static final String COL_2 ="id_categorie";
    private static final String COL_3 ="identifiant_user";
    private static final String COL_4 ="niveau_stat";
    private static final String COL_5 ="niveau_courant";
    private static final String COL_6 ="point_stat";
    private static final String COL_7 ="point_courant";
    /**
     * inc1 holds integer text read by premium and written by miseajour_premium.
     */
    private static final String COL_8 ="inc1";
    private static final String COL_9 ="inc2";





    public Bd_quiz_qcm_categorie_0001_niv(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All data columns are VARCHAR, so numeric progress travels as strings in both directions.
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT," +
                ""+COL_2+" VARCHAR,"+COL_3+" VARCHAR ," +
                ""+COL_4+" VARCHAR," +
                ""+COL_5+" VARCHAR," +
                ""+COL_6+" VARCHAR," +
                ""+COL_7+" VARCHAR," +
                ""+COL_8+" VARCHAR," +
                ""+COL_9+" VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Deletes every stored progress row before onCreate recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }



    /**
     * Inserts without checking for an existing row. On a fresh table the first row receives ID 1,
     * the only row the getters look at.
     */
    public void Sauvegarde_niveau_0001(String id_categorie,String identifiant_user,
                                        String niveau_stat,String niveau_courant,
                                        String point_stat,String point_courant ) {
        SQLiteDatabase data = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_2,id_categorie);
        cv.put(COL_3,identifiant_user);
        cv.put(COL_4,niveau_stat);
        cv.put(COL_5,niveau_courant);
        cv.put(COL_6,point_stat);
        cv.put(COL_7,point_courant);
        cv.put(COL_8,"0");
        cv.put(COL_9,"0");




        data.insert(TABLE_NAME, null, cv);
    }





    /**
     * Updates the row whose ID is id and leaves id_categorie, inc1 and inc2 unchanged. If no row
     * has that ID, nothing is written.
     */
    public void miseajour_niveau_0001(int id,String identifiant_user, String niveau_stat,String niveau_courant,
                                      String point_stat,String point_courant) {
        SQLiteDatabase data = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_3,identifiant_user);
        cv.put(COL_4,niveau_stat);
        cv.put(COL_5,niveau_courant);
        cv.put(COL_6,point_stat);
        cv.put(COL_7,point_courant);


        data.update(TABLE_NAME, cv, "ID = "+id, null);
    }

    // true when no row has this niveau_stat yet
    public boolean existe(String niveau_stat) {
        // Bound argument, compared as text, so "2" and "02" are different levels.
        SQLiteDatabase data = this.getReadableDatabase();
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_4+" = ? ", new String[]{String.valueOf(niveau_stat)});
        int z = cursor.getCount();
        cursor.close();
        if(z == 0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Like the other single-column setters, this changes one column of one row chosen by ID.
     */
    public void miseajour_niveau_courant(int id, String niveau_courant) {
        SQLiteDatabase data = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_5,niveau_courant);



        data.update(TABLE_NAME, cv, "ID = "+id, null);
    }

    public void miseajour_niveau_stat(int id, String niveau_stat) {
        SQLiteDatabase data = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_4,niveau_stat);



        data.update(TABLE_NAME, cv, "ID = "+id, null);
    }

    public void miseajour_point_courant(int id, String point_courant) {
        SQLiteDatabase data = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_7,point_courant);



        data.update(TABLE_NAME, cv, "ID = "+id, null);
    }

    public void miseajour_point_stat(int id, String point_stat) {
        SQLiteDatabase data = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_6,point_stat);



        data.update(TABLE_NAME, cv, "ID = "+id, null);
    }








    /**
     * Gives niveau_courant (index 4) of row 1. The primary key allows at most one match. An empty
     * result leaves isAfterLast true, so "" comes back.
     */
    public String niveau_courant(){

        String niveau_courant = "";
        SQLiteDatabase data = this.getReadableDatabase();
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '1' ", null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

            niveau_courant = cursor.getString(4);



            cursor.moveToNext();
        }
        cursor.close();
        return niveau_courant;
    }

    public String niveau_stat(){

        String niveau_stat = "";
        SQLiteDatabase data = this.getReadableDatabase();
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '1' ", null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

            // Index 3 is niveau_stat.
            niveau_stat = cursor.getString(3);



            cursor.moveToNext();
        }
        cursor.close();
        return niveau_stat;
    }

    public String point_courant(){

        String point_courant = "";
        SQLiteDatabase data = this.getReadableDatabase();
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '1' ", null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

            // Index 6 is point_courant; point_stat reads index 5.
            point_courant = cursor.getString(6);



            cursor.moveToNext();
        }
        cursor.close();
        return point_courant;
    }

    public String point_stat(){

        String point_stat = "";
        SQLiteDatabase data = this.getReadableDatabase();
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '1' ", null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

            point_stat = cursor.getString(5);



            cursor.moveToNext();
        }
        cursor.close();
        return point_stat;
    }











    /**
     * Parses inc1 of row 1 into an int, defaulting to 0 when the row is absent. Non-integer text
     * there makes parseInt throw NumberFormatException.
     */
    public int premium() {

        String x = "0";
        SQLiteDatabase data = this.getReadableDatabase();
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_1+" = '1' ", null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            x=  cursor.getString(7);

            cursor.moveToNext();
        }
        cursor.close();
        return Integer.parseInt(x);
    }


    /**
     * Sets inc1 of one row; store integer text so that premium can parse it.
     */
    public void miseajour_premium(int id, String inc1) {
        SQLiteDatabase data = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_8,inc1);

        data.update(TABLE_NAME, cv, "ID = "+id, null);
    }



}
