/*
 * Holds a local copy of multiple-choice quiz questions in its own SQLite file, one row per
 * question, with every field stored as text. Sauvegarde_qcm_categorie_0004 inserts a question.
 * existe and IDx look a question up by id_quiz, so a caller can choose between inserting and
 * updating through miseajour_qcm_categorie_0004 with the ID that IDx returns. questionnaire turns
 * the rows of one level into Questions_quiz_qcm objects and parses the answer, validity and level
 * fields to int. bd_niveau_total counts distinct levels, and Supprimquiz empties the table.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_quiz_qcm_categorie_0004 extends SQLiteOpenHelper {


    /**
     * The file name ends in "x" while the table name does not; only the file name decides which
     * database file on the device is opened.
     */
    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0004x.db";
    private static final String TABLE_NAME = "quiz_qcm_categorie_0004";
    /**
     * Raising this number triggers onUpgrade, which drops the table with every stored question
     * before it recreates the table.
     */
    private static int DATABASE_VERSION = 1;


    /**
     * Columns are created in this order, which gives the positions 0 to 12 that questionnaire
     * reads by index.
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



    public Bd_quiz_qcm_categorie_0004(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All twelve data columns are VARCHAR, so numeric fields such as reponsex, valide and
        // niveau come back as text and have to be parsed.
        String query = " CREATE TABLE " + TABLE_NAME + " ( " + COL_1
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + COL_2 + " VARCHAR," + COL_3
                + " VARCHAR "  + "," + COL_4 + " VARCHAR " + "," + COL_5 + " VARCHAR "  + "," + COL_6 + " VARCHAR"
                + "," + COL_7 + " VARCHAR "    + "," + COL_8 + " VARCHAR " + "," + COL_9 + " VARCHAR " + "," + COL_10 + " VARCHAR" +","+ COL_11 + " VARCHAR " +"," + COL_12 + " VARCHAR " + "," + COL_13 + " VARCHAR)";
        db.execSQL(query);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The drop has to run before onCreate, because CREATE TABLE fails while the table still
        // exists.
        String query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(query);
        onCreate(db);
    }



    //Les methodes Pour la sauvegarde
    public void Sauvegarde_qcm_categorie_0004(String auteur_quiz, String id_categorie, String id_quiz, String point_quiz , String question, String reponse1, String reponse2 , String reponse3, String reponse4 , String reponsex, String valide,String niveau) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2, auteur_quiz);
        contentValues.put(COL_3, id_categorie);
        contentValues.put(COL_4, id_quiz);
        contentValues.put(COL_5, point_quiz);
        contentValues.put(COL_6, question);
        contentValues.put(COL_7, reponse1);
        contentValues.put(COL_8, reponse2);
        contentValues.put(COL_9, reponse3);
        contentValues.put(COL_10, reponse4);
        contentValues.put(COL_11, reponsex);
        contentValues.put(COL_12, valide);
        contentValues.put(COL_13, niveau);

        // Nothing here prevents two rows sharing one id_quiz; both are kept, and IDx then reports
        // only one of them.
        sqLiteDatabase.insert(TABLE_NAME, null, contentValues);
    }


//Les methodes Pour la mise a jour
    public void miseajour_qcm_categorie_0004(String auteur_quiz, int id, String id_quiz, String point_quiz , String question, String reponse1, String reponse2 , String reponse3, String reponse4 , String reponsex, String valide,String niveau) {

        // id picks the row by its ID, while id_quiz is written as a column value.
        // id_categorie is not changed.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2, auteur_quiz);
        contentValues.put(COL_4, id_quiz);
        contentValues.put(COL_5, point_quiz);
        contentValues.put(COL_6, question);
        contentValues.put(COL_7, reponse1);
        contentValues.put(COL_8, reponse2);
        contentValues.put(COL_9, reponse3);
        contentValues.put(COL_10, reponse4);
        contentValues.put(COL_11, reponsex);
        contentValues.put(COL_12, valide);
        contentValues.put(COL_13, niveau);

        // If no row has that ID, zero rows change and no error is raised.
        sqLiteDatabase.update(TABLE_NAME, contentValues, "ID = " + id, null);

    }








 // Verifie que le quiz existe deja

    public boolean existe(String id_quiz) {
    SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        int existence = 0;
        // Unlike existe in the level helpers, this returns true when at least one row has the
        // id_quiz; on an empty table it returns false.
        Cursor Existe = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + COL_4 + " = ? ", new String[]{String.valueOf(id_quiz)});
        existence = Existe.getCount();
        Existe.close();

        if (existence == 0) return false;

        return true;
    }


public void Supprimquiz(){

    SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

    // Every row is removed but the table stays, and AUTOINCREMENT keeps counting, so new rows do
    // not restart at ID 1.
    sqLiteDatabase.execSQL("delete from " + TABLE_NAME );


}

// Renvoie l'ID de l'enregistrement correspondant au quiz

public String IDx(String id_quiz) {
    SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
    String id = "";
    Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + COL_4 + " = ? ", new String[]{String.valueOf(id_quiz)});
     // With no match moveToFirst fails and "" is returned. With several matches the loop leaves id
     // as the ID of the last row the cursor yields.
     if(cursor.moveToFirst()) {
         while (!cursor.isAfterLast()) {
             id = cursor.getString(0);
             cursor.moveToNext();

         }
     }
    cursor.close();
    return id;
}









    public List<Questions_quiz_qcm> questionnaire(int numNiv1) {
        List<Questions_quiz_qcm> quizRecepList = new ArrayList<>();

            SQLiteDatabase db = this.getReadableDatabase();
            // numNiv1 is compared as quoted text against the VARCHAR niveau column, so a level
            // stored as "2" matches 2 but one stored as "02" does not.
            Cursor cursor = db.rawQuery("select * from "+TABLE_NAME +" where "+COL_13 + " = '"+numNiv1+"' ", null);
            if (cursor.moveToFirst()) {
                do {

                    String auteur_quiz = cursor.getString(1);
                    String id_categorie = cursor.getString(2);
                    String id_quiz = cursor.getString(3);
                    String point_quiz = cursor.getString(4);
                    String question = cursor.getString(5);
                    String reponse1 = cursor.getString(6);
                    String reponse2 = cursor.getString(7);
                    String reponse3 = cursor.getString(8);
                    String reponse4 = cursor.getString(9);
                    String reponsex_texte = cursor.getString(10);
                    String valide_texte = cursor.getString(11);
                    String niveau_texte = cursor.getString(12);
                    // parseInt throws NumberFormatException if any of these three fields holds
                    // non-numeric text, which ends the whole call rather than skipping that row.
                    int reponsex = Integer.parseInt(reponsex_texte);
                    int valide = Integer.parseInt(valide_texte);
                    int niveau = Integer.parseInt(niveau_texte);

                    quizRecepList.add(new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question, reponse1, reponse2, reponse3, reponse4, reponsex,valide,niveau));


                } while (cursor.moveToNext());
            }
            cursor.close();
            return quizRecepList;

    }

    public int bd_niveau_total() {


        SQLiteDatabase db = this.getReadableDatabase();
        // GROUP BY niveau yields one row per distinct level value, so rows with levels "1", "1",
        // "2" and "3" count as 3, and rows with a NULL niveau form one more group.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME +" GROUP BY "+COL_13, null);

        return cursor.getCount();

    }


}
