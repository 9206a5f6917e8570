/*
 * Keeps a second category's level and point progress as text in its own SQLite file and table.
 * Rows are created by Sauvegarde_niveau_0004 and changed by ID, either through
 * miseajour_niveau_0004 for the user, level and point columns together or through the
 * single-column miseajour_* setters. Every getter reads only the row with ID 1, which a fresh
 * table gives to its first insert. existe reports whether a niveau_stat value is not yet stored.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_quiz_qcm_categorie_0004_niv extends SQLiteOpenHelper {


    /**
     * The file name sets which database file is opened, so this progress is kept apart from the
     * 0003 helper's file.
     */
    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0004_niv.db";
    private static final String TABLE_NAME = "quiz_qcm_categorie_0004_niv";
    /**
     * Increasing this value makes onUpgrade drop and rebuild the table on existing installs,
     * wiping the stored progress.
     */
    private static int DATABASE_VERSION = 1;


    /**
     * These columns, created in this order, sit at positions 0 to 8, the indexes the getters pass
     * to getString.
     */
    private static final String COL_1 = "ID";
    private static final String COL_2 = "id_categorie";
   private static final String COL_3 = "identifiant_user";
    private static final String COL_4 = "niveau_stat";
    private static final String COL_5 = "niveau_courant";
   private static final String COL_6 = "point_stat";
    private static final String COL_7 = "point_courant";
    private static final String COL_8 = "inc1";
    private static final String COL_9 = "inc2";



    public Bd_quiz_qcm_categorie_0004_niv(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each column except ID is VARCHAR, so every level and point value goes in and comes out
        // as a string.
        String query = " CREATE TABLE " + TABLE_NAME + " ( " + COL_1
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + COL_2 + " VARCHAR," + COL_3
                + " VARCHAR "  + "," + COL_4 + " VARCHAR " + "," + COL_5 + " VARCHAR "  + "," + COL_6 + " VARCHAR"
                + "," + COL_7 + " VARCHAR "  + "," + COL_8 + " VARCHAR " + "," + COL_9 + " VARCHAR)";
        db.execSQL(query);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The table must be dropped before onCreate runs, since CREATE TABLE fails if it still
        // exists.
        String query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(query);
        onCreate(db);
    }



//Les methodes Pour la sauvegarde
    public void Sauvegarde_niveau_0004(String id_categorie, String identifiant_user, String niveau_stat, String niveau_courant, String point_stat , String point_courant) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2, id_categorie);
        contentValues.put(COL_3, identifiant_user);
        contentValues.put(COL_4, niveau_stat);
        contentValues.put(COL_5, niveau_courant);
        contentValues.put(COL_6, point_stat);
        contentValues.put(COL_7, point_courant);
        // Seeding inc1 and inc2 with "0" makes premium parse 0 for a new row until
        // miseajour_premium writes something else.
        contentValues.put(COL_8, "0");
        contentValues.put(COL_9, "0");

        // The first insert into a fresh table receives ID 1, the row all getters read; any further
        // inserts get higher IDs and are not read by them.
        sqLiteDatabase.insert(TABLE_NAME, null, contentValues);
    }


//Les methodes Pour la mise a jour
    public void miseajour_niveau_0004(int ID, String identifiant_user, String niveau_stat, String niveau_courant, String point_stat , String point_courant) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // id_categorie, inc1 and inc2 are left out, so the update keeps their current values.
        contentValues.put(COL_3, identifiant_user);
        contentValues.put(COL_4, niveau_stat);
        contentValues.put(COL_5, niveau_courant);
        contentValues.put(COL_6, point_stat);
        contentValues.put(COL_7, point_courant);
        // The ID is appended as a number to the where clause; an ID with no row updates nothing
        // and raises no error.
        sqLiteDatabase.update(TABLE_NAME, contentValues, "ID = " + ID, null);

    }




   // Renvoie vrai si aucun enregistrement n'a ce niveau_stat

    public boolean existe(String niveau_stat) {
    SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        int existence = 0;
        // With one stored row whose niveau_stat is "4", existe("4") gives false and existe("5")
        // gives true.
        Cursor Existe = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + COL_4 + " = ? ", new String[]{String.valueOf(niveau_stat)});
        existence = Existe.getCount();
        Existe.close();

        if (existence == 0) return true;

        return false;
    }

    // mise a jour niveau courant

    public void miseajour_niveau_courant(int ID, String niveau_courant) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Like the other single-column setters, this touches only its column of the row with the
        // given ID.
        contentValues.put(COL_5, niveau_courant);

        sqLiteDatabase.update(TABLE_NAME, contentValues, "ID = " + ID, null);

    }

    // mise a jour niveau stat

    public void miseajour_niveau_stat(int ID, String niveau_stat) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_4, niveau_stat);


        sqLiteDatabase.update(TABLE_NAME, contentValues, "ID = " + ID, null);

    }

    // mise a jour point courant

    public void miseajour_point_courant(int ID, String point_courant) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_7, point_courant);


        sqLiteDatabase.update(TABLE_NAME, contentValues, "ID = " + ID, null);

    }


    // mise a jour point stat

    public void miseajour_point_stat(int ID, String point_stat) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_6, point_stat);

        sqLiteDatabase.update(TABLE_NAME, contentValues, "ID = " + ID, null);

    }

    //Les methodes du globle


    public String niveau_courant() {
        String mot = "";
        SQLiteDatabase db = this.getReadableDatabase();
        // Because ID is the integer primary key, at most one row has ID 1. The loop keeps that
        // row's niveau_courant at index 4. If the table has no such row, isAfterLast is true at
        // once and the method returns "".
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME+  " where "+ COL_1 +" = '1' ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
             mot = cursor.getString(4);
            cursor.moveToNext();
        }
        cursor.close();
        return mot;
    }


    public String niveau_stat() {
        String mot = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME+  " where "+ COL_1 +" = '1' ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 3 holds niveau_stat.
            mot = cursor.getString(3);
            cursor.moveToNext();
        }
        cursor.close();
        return mot;
    }



    public String point_courant() {
        String mot = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME+  " where "+ COL_1 +" = '1' ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 6 holds point_courant; point_stat below uses index 5, and exchanging the two
            // indexes would exchange the values returned.
            mot = cursor.getString(6);
            cursor.moveToNext();
        }
        cursor.close();
        return mot;
    }



    public String point_stat() {
        String mot = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME+  " where "+ COL_1 +" = '1' ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mot = cursor.getString(5);
            cursor.moveToNext();
        }
        cursor.close();
        return mot;
    }




    public int premium() {
        // The "0" default makes parseInt yield 0 when no row has ID 1.
        String mot = "0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME+  " where "+ COL_1 +" = '1' ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 7 holds inc1, the column miseajour_premium writes.
            mot = cursor.getString(7);
            cursor.moveToNext();
        }
        cursor.close();
        // A value in inc1 that is not a whole number, such as "", makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(mot);
    }



    public void miseajour_premium(int ID, String inc1) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Only inc1 changes here, and premium reads it only from the row with ID 1, so updating
        // any other ID has no effect on premium.
        contentValues.put(COL_8, inc1);


        sqLiteDatabase.update(TABLE_NAME, contentValues, "ID = " + ID, null);

    }


}
