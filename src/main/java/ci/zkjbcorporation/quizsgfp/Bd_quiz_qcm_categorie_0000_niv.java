/*
 * Keeps one category's level and score progress in its own SQLite file, in a single table whose
 * columns other than ID are all text. Sauvegarde_niveau_0000 inserts a row with inc1 and inc2 set
 * to "0". The miseajour_* methods rewrite columns of whichever row has the given ID. Every getter,
 * premium included, reads only the row with ID 1, so a caller must insert before reading; until
 * then the text getters return "" and premium returns 0. existe lets a caller test whether a
 * niveau_stat value is already stored before inserting.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_quiz_qcm_categorie_0000_niv extends SQLiteOpenHelper {


    /**
     * Passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade, which drops and
     * rebuilds the table.
     */
    private static int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0000_niv.db";
    private static final String TABLE_NAME = "quiz_qcm_categorie_0000_niv";



    private static final String COL_1 ="ID";
    private static final String COL_2 ="id_categorie";
    private static final String COL_3 ="identifiant_user";
    private static final String COL_4 ="niveau_stat";
    private static final String COL_5 ="niveau_courant";
    private static final String COL_6 ="point_stat";
    private static final String COL_7 ="point_courant";
    /**
     * inc1 is read back as an int by premium and written by miseajour_premium; inserts start it at
     * "0".
     */
    private static final String COL_8 ="inc1";
    private static final String COL_9 ="inc2";





    public Bd_quiz_qcm_categorie_0000_niv(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except ID is VARCHAR, so levels and points are stored and returned as text
        // and callers convert them.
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
        // Dropping the table discards all saved progress before onCreate rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }



    /**
     * Adds a new row on every call with no duplicate check. On a new table AUTOINCREMENT gives the
     * first insert ID 1, which is the row every getter reads.
     */
    public void Sauvegarde_niveau_0000(String id_categorie,String identifiant_user,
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
     * Rewrites the user column and the four level and point columns of the row whose ID equals id.
     * id_categorie, inc1 and inc2 keep their values, and an id with no row changes nothing.
     */
    public void miseajour_niveau_0000(int id,String identifiant_user, String niveau_stat,String niveau_courant,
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
        // The argument is bound, so the match is textual: "1" matches a stored "1" but not "01".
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
     * Each single-column setter below changes only that column of the row with the given ID.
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
     * Returns niveau_courant (cursor index 4) of row 1. ID is the primary key, so the loop runs at
     * most once. On an empty cursor isAfterLast is already true, so "" is returned.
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

            // Index 6 is point_courant. point_stat below reads index 5.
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
     * Returns inc1 of row 1 as an int, or 0 when that row is absent. The stored text must be an
     * integer string, or parseInt throws NumberFormatException.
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
     * Writes inc1 of the given row; premium can read the value back only if it is integer text.
     */
    public void miseajour_premium(int id, String inc1) {
        SQLiteDatabase data = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_8,inc1);

        data.update(TABLE_NAME, cv, "ID = "+id, null);
    }



}
