/*
 * Holds one category's multiple-choice questions in a single SQLite table inside a separate
 * database file and serves them by level. Callers insert with Sauvegarde_qcm_categorie_0006, find
 * a stored question by id_quiz through existe and IDx, then rewrite it by row ID with
 * miseajour_qcm_categorie_0006. questionnaire builds a Questions_quiz_qcm for each row of a
 * requested level, and bd_niveau_total reports how many distinct levels exist. Values other than
 * ID go in as text, and the answer index, validity flag and level are converted back to integers
 * when read.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_quiz_qcm_categorie_0006 extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0006x.db";
    /**
     * A higher number makes the helper run onUpgrade on the next open, dropping the table and
     * every question in it.
     */
    private static int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "quiz_qcm_categorie_0006";

    /**
     * The declared order sets the cursor indexes read in questionnaire and IDx: ID 0, auteur_quiz
     * 1, through niveau at 12.
     */
    private static final String COL_1 = "ID";
    private static final String COL_2 = "auteur_quiz";
    private static final String COL_3 = "id_categorie";
    private static final String COL_4 = "id_quiz";
    private static final String COL_5 = "point_quiz";
    private static final String COL_6 = "question";
    private static final String COL_7 = "reponse1";
    private static final String COL_8 = "reponse2";
    private static final String COL_9 = "reponse3";
    private static final String COL_10 = "reponse4";
    private static final String COL_11 = "reponsex";
    private static final String COL_12 = "valide";
    private static final String COL_13 = "niveau";

    public Bd_quiz_qcm_categorie_0006(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Called only when the helper opens a database file that is not there yet; apart from ID
        // all columns are VARCHAR, so numeric fields are kept and compared as text.
        sqLiteDatabase.execSQL(" CREATE TABLE " + TABLE_NAME + " ( " + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT," + COL_2 + " VARCHAR," + COL_3
                + " VARCHAR" + " ," + COL_4 + " VARCHAR" + " ," + COL_5 + " VARCHAR" + " ," + COL_6 + " VARCHAR" +
                "," + COL_7 + " VARCHAR" + " ," + COL_8 + " VARCHAR" + " ," + COL_9 + " VARCHAR" + " ," + COL_10 +
                " VARCHAR" + "," + COL_11 + " VARCHAR" + " ," + COL_12 + " VARCHAR" + " ," + COL_13 + " VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Stored rows are discarded and the table is recreated empty, not migrated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * The four answer texts are stored as reponse1 to reponse4 in that order.
     */
    public void Sauvegarde_qcm_categorie_0006(String auteur_quiz,String id_categorie,String id_quiz,
                                               String point_quiz, String question, String reponse1, String reponse2,
                                               String reponse3, String reponse4,String reponseX,String valide,String quiz_niv){
        SQLiteDatabase sq = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_2,auteur_quiz);
        cv.put(COL_3,id_categorie);
        cv.put(COL_4,id_quiz);
        cv.put(COL_5,point_quiz);
        cv.put(COL_6,question);
        cv.put(COL_7,reponse1);
        cv.put(COL_8,reponse2);
        cv.put(COL_9,reponse3);
        cv.put(COL_10,reponse4);
        cv.put(COL_11,reponseX);
        cv.put(COL_12,valide);
        cv.put(COL_13,quiz_niv);
        // id_quiz is not unique, so repeating a call with the same id_quiz adds a second row;
        // existe can be consulted beforehand.
        sq.insert(TABLE_NAME,null,cv);
    }
    public void miseajour_qcm_categorie_0006(String auteur_quiz,int id,String id_quiz,
                                             String point_quiz, String question, String reponse1, String reponse2,
                                             String reponse3, String reponse4,String reponseX,String valide,String quiz_niv){
        SQLiteDatabase sq = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COL_2,auteur_quiz);
        cv.put(COL_4,id_quiz);
        cv.put(COL_5,point_quiz);
        cv.put(COL_6,question);
        cv.put(COL_7,reponse1);
        cv.put(COL_8,reponse2);
        cv.put(COL_9,reponse3);
        cv.put(COL_10,reponse4);
        cv.put(COL_11,reponseX);
        cv.put(COL_12,valide);
        cv.put(COL_13,quiz_niv);

        // The category column is absent from the values and stays as inserted; an id matching no
        // row leaves the table unchanged without error.
        sq.update(TABLE_NAME,cv,COL_1+" = "+id,null);
    }

    public boolean existe(String id_quiz){

        SQLiteDatabase sq = this.getReadableDatabase();
        String sql="select * from quiz_qcm_categorie_0006 where id_quiz = ? ";
        // A String argument picks String.valueOf(Object), so a null id_quiz is searched as the
        // literal text "null".
        Cursor cursor = sq.rawQuery(sql,new String[]{String.valueOf(id_quiz)});
        // One or more matching rows give true, zero gives false.
        int x = cursor.getCount();
        cursor.close();
        if ( x==0){
            return false;
        }
        else{
            return true;
        }
    }
    public void Supprimquiz(){
        SQLiteDatabase sq = this.getWritableDatabase();
        // Clears all rows but keeps the table, and AUTOINCREMENT does not reset, so new rows get
        // IDs above the old ones.
        sq.execSQL("delete from quiz_qcm_categorie_0006");
    }

    /**
     * Gives the ID of the last matching row as text, or "" when id_quiz is not found.
     */
    public String IDx(String id_quiz){
        SQLiteDatabase sq = this.getReadableDatabase();
        String sql="select * from quiz_qcm_categorie_0006 where id_quiz = ? ";
        Cursor cursor = sq.rawQuery(sql,new String[]{String.valueOf(id_quiz)});
        String id="";

        if (cursor.moveToFirst()){
            // Every match replaces id, so matches returned as 2 then 7 give "7"; when nothing
            // matches the loop does not run and "" remains.
            while (cursor.isAfterLast()==false){
                id=cursor.getString(0);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return id;
    }

    public List<Questions_quiz_qcm> questionnaire(int quiz_niv){

        List<Questions_quiz_qcm> objetquiz = new ArrayList<Questions_quiz_qcm>();
        SQLiteDatabase sq = this.getReadableDatabase();
        // The level is quoted and compared as text with niveau: 2 finds rows storing "2" but not
        // "02".
        String sql="select * from quiz_qcm_categorie_0006 where niveau = '"+quiz_niv+"' ";
        Cursor cursor = sq.rawQuery(sql,null);
        Questions_quiz_qcm questions = null;
        if (cursor.moveToFirst()){

            do{
                String auteur_texte=cursor.getString(1);
                String id_categorie=cursor.getString(2);
                String id_quiz=cursor.getString(3);
                String point=cursor.getString(4);
                String question=cursor.getString(5);
                String reponse1=cursor.getString(6);
                String reponse2=cursor.getString(7);
                String reponse3=cursor.getString(8);
                String reponse4=cursor.getString(9);
                // A null, empty or non-numeric value in any of these three columns makes parseInt
                // throw NumberFormatException and aborts the read.
                int reponsex = Integer.parseInt(cursor.getString(10));
                int valide = Integer.parseInt(cursor.getString(11));
                int niveau = Integer.parseInt(cursor.getString(12));

                questions = new Questions_quiz_qcm(auteur_texte,id_categorie,id_quiz,point,question,reponse1,reponse2,
                        reponse3,reponse4,reponsex,valide,niveau);
                objetquiz.add(questions);
            }while (cursor.moveToNext());

        }
        cursor.close();

        return objetquiz;
    }

    public int bd_niveau_total(){

        SQLiteDatabase sq = this.getReadableDatabase();
        // One result row is returned per distinct niveau, so stored levels "1", "2", "2" and "3"
        // give 3; null levels together add one more group.
        String sql="select * from quiz_qcm_categorie_0006 GROUP BY niveau";

        return sq.rawQuery(sql,null).getCount();
    }


}
