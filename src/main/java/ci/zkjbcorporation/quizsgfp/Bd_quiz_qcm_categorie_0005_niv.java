/*
 * Keeps a user's progress for one category in its own SQLite database: stored and current level,
 * stored and current points, and the inc1 column that premium reads. A row is created with
 * Sauvegarde_niveau_0005, which sets inc1 and inc2 to "0", and is then changed through the
 * miseajour_ methods, each addressed by row ID. The getters niveau_courant, niveau_stat,
 * point_courant, point_stat and premium read only the row whose ID is 1, which in a fresh table is
 * the first row inserted. All values are kept as text; premium alone parses its column to an int.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_quiz_qcm_categorie_0005_niv extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0005_niv.db";
    /**
     * Raising this number triggers onUpgrade on the next open, which wipes the saved progress.
     */
    private static int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "quiz_qcm_categorie_0005_niv";

    /**
     * This column order fixes the cursor indexes the getters use: niveau_stat 3, niveau_courant 4,
     * point_stat 5, point_courant 6, inc1 7.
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


    public Bd_quiz_qcm_categorie_0005_niv(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet; every column but ID is text, so
        // levels and points are stored as strings.
        sqLiteDatabase.execSQL(" CREATE TABLE " + TABLE_NAME + " ( " + COL_1 + " INTEGER PRIMARY KEY " +
                "AUTOINCREMENT," + COL_2 + " VARCHAR," + COL_3 + " VARCHAR" + " ," + COL_4 + " VARCHAR" + " ," + COL_5 + " VARCHAR" + " ," + COL_6 + " VARCHAR" +
                "," + COL_7 + " VARCHAR" + " ," + COL_8 + " VARCHAR" + " ," + COL_9 + " VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Progress rows are dropped and the table is rebuilt empty rather than migrated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public void Sauvegarde_niveau_0005(String id_categorie,String identifiant_user,String niveau_stat,
                                   String niveau_courant,String point_stat,String point_courant){
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_2,id_categorie);
        cv.put(COL_3,identifiant_user);
        cv.put(COL_4,niveau_stat);
        cv.put(COL_5,niveau_courant);
        cv.put(COL_6,point_stat);
        cv.put(COL_7,point_courant);
        // Both extra columns start at "0", so premium finds a parseable value until
        // miseajour_premium writes something else.
        cv.put(COL_8,"0");
        cv.put(COL_9,"0");
        sq.insert(TABLE_NAME,null,cv);
    }

    public void miseajour_niveau_0005(int id, String identifiant_user,String niveau_stat,
                                 String niveau_courant,String point_stat,String point_courant){
        SQLiteDatabase sq = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_3,identifiant_user);
        cv.put(COL_4,niveau_stat);
        cv.put(COL_5,niveau_courant);
        cv.put(COL_6,point_stat);
        cv.put(COL_7,point_courant);
        // id_categorie, inc1 and inc2 are not among the values and keep what is stored; an id with
        // no row changes nothing.
        sq.update(TABLE_NAME,cv,COL_1+" = "+id ,null);
    }

    public boolean existe(String niveau_stat){
        SQLiteDatabase sq = this.getReadableDatabase();
        String sql="select * from quiz_qcm_categorie_0005_niv where niveau_stat = ? ";
        Cursor cursor = sq.rawQuery(sql,new String[]{String.valueOf(niveau_stat)});
        int x = cursor.getCount();
        cursor.close();
        // Returns true when no row holds this niveau_stat and false when at least one does.
        return x == 0;
    }
    /**
     * This and the three setters after it each write one column of the row with this ID and leave
     * the other columns untouched.
     */
    public void miseajour_niveau_courant(int id,String niveau_courant){
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_5,niveau_courant);
        sq.update(TABLE_NAME,cv,COL_1+" = "+id ,null);
    }

    public void miseajour_niveau_stat(int id,String niveau_stat){
        SQLiteDatabase sq = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_4,niveau_stat);
        sq.update(TABLE_NAME,cv,COL_1+" = "+id ,null);
    }

    public void miseajour_point_courant(int id,String point_courant){
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_7,point_courant);
        sq.update(TABLE_NAME,cv,COL_1+" = "+id ,null);
    }
    public void miseajour_point_stat(int id,String point_stat){
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_6,point_stat);
        sq.update(TABLE_NAME,cv,COL_1+" = "+id ,null);
    }

    public String niveau_courant(){

        SQLiteDatabase sq = this.getReadableDatabase();
        // The text '1' still matches the integer key because SQLite applies the column's integer
        // affinity to the literal before comparing.
        String sql="select * from quiz_qcm_categorie_0005_niv where ID = '1' ";
        Cursor cursor = sq.rawQuery(sql,null);
        String x="";
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and "" is returned.
        cursor.moveToFirst();

        while (cursor.isAfterLast()==false){
            // Index 4 is niveau_courant; the loop runs at most once because ID is unique.
            x=cursor.getString(4);
            cursor.moveToNext();
        }
        cursor.close();
        return x;
    }

    public String niveau_stat(){

        SQLiteDatabase sq = this.getReadableDatabase();
        String sql="select * from quiz_qcm_categorie_0005_niv where ID = '1' ";
        Cursor cursor = sq.rawQuery(sql,null);
        String x="";
        cursor.moveToFirst();

        while (cursor.isAfterLast()==false){
            // Index 3 is niveau_stat.
            x=cursor.getString(3);
            cursor.moveToNext();
        }
        cursor.close();
        return x;
    }

    public String point_courant(){

        SQLiteDatabase sq = this.getReadableDatabase();
        String sql="select * from quiz_qcm_categorie_0005_niv where ID = '1' ";
        Cursor cursor = sq.rawQuery(sql,null);
        String x="";
        cursor.moveToFirst();

        while (cursor.isAfterLast()==false){
            // Index 6 is point_courant.
            x=cursor.getString(6);
            cursor.moveToNext();
        }
        cursor.close();
        return x;
    }

    public String point_stat(){

        SQLiteDatabase sq = this.getReadableDatabase();
        String sql="select * from quiz_qcm_categorie_0005_niv where ID = '1' ";
        Cursor cursor = sq.rawQuery(sql,null);
        String x="";
        cursor.moveToFirst();

        while (cursor.isAfterLast()==false){
            // Index 5 is point_stat.
            x=cursor.getString(5);
            cursor.moveToNext();
        }
        cursor.close();
        return x;
    }

    public int premium(){

        SQLiteDatabase sq = this.getReadableDatabase();
        String sql="select * from quiz_qcm_categorie_0005_niv where ID = '1' ";
        Cursor cursor = sq.rawQuery(sql,null);
        // Starting from "0" makes the method return 0 when row 1 does not exist.
        String x="0";
        cursor.moveToFirst();

        while (cursor.isAfterLast()==false){
            x=cursor.getString(7);
            cursor.moveToNext();
        }
        cursor.close();
        // A null or non-numeric inc1 in row 1 makes parseInt throw NumberFormatException.
        return Integer.parseInt(x);
    }
    public void miseajour_premium(int id,String premium){
        SQLiteDatabase sq = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Writes inc1, the column premium parses, so text that is not an integer here makes later
        // premium calls throw.
        cv.put(COL_8,premium);
        sq.update(TABLE_NAME,cv,COL_1+" = "+id ,null);
    }


}
