/*
 * Stores one category's multiple-choice questions, one row per question, in its own SQLite file
 * with every non-ID column held as text. Sauvegarde_qcm_categorie_0001 appends a question. IDx
 * turns an id_quiz into the row ID that miseajour_qcm_categorie_0001 needs, and existe says
 * whether an id_quiz is present. questionnaire loads every question of one niveau as
 * Questions_quiz_qcm objects, converting reponsex, valide and niveau to int. bd_niveau_total
 * counts distinct niveau values, and Supprimquiz empties the table.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_quiz_qcm_categorie_0001 extends SQLiteOpenHelper {


    private static int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0001x.db";
    private static final String TABLE_NAME = "quiz_qcm_categorie_0001";



    private static final String COL_1 ="ID";
    private static final String COL_2 ="auteur_quiz";
    private static final String COL_3 ="id_categorie";
    private static final String COL_4 ="id_quiz";
    private static final String COL_5 ="point_quiz";
    private static final String COL_6 ="question";
    private static final String COL_7 ="reponse1";
    private static final String COL_8 ="reponse2";
    private static final String COL_9 ="reponse3";
    private static final String COL_10 ="reponse4";
    /**
     * reponsex, valide and niveau are parsed to int by questionnaire, so they must hold integer
     * strings.
     */
    private static final String COL_11 ="reponsex";
    private static final String COL_12 ="valide";
    private static final String COL_13 ="niveau";





    public Bd_quiz_qcm_categorie_0001(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the cursor indexes 0 to 12 that questionnaire reads. Adding or
        // reordering columns means changing those indexes.
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT," +
                ""+COL_2+" VARCHAR,"+COL_3+" VARCHAR ," +
                ""+COL_4+" VARCHAR," +
                ""+COL_5+" VARCHAR," +
                ""+COL_6+" VARCHAR," +
                ""+COL_7+" VARCHAR," +
                ""+COL_8+" VARCHAR," +
                ""+COL_9+" VARCHAR," +
                ""+COL_10+" VARCHAR," +
                ""+COL_11+" VARCHAR," +
                ""+COL_12+" VARCHAR," +
                ""+COL_13+" VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }



    /**
     * Appends with no duplicate check; callers can use existe(id_quiz) first.
     */
    public void Sauvegarde_qcm_categorie_0001(String auteur_quiz,String id_categorie,
                                         String id_quiz,String point_quiz,
                                         String question,String reponse1,
                                         String reponse2,String reponse3,
                                         String reponse4,String reponsex,
                                         String valide,String niveau) {
        SQLiteDatabase data = this.getWritableDatabase();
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
        cv.put(COL_11,reponsex);
        cv.put(COL_12,valide);
        cv.put(COL_13,niveau);

        data.insert(TABLE_NAME, null, cv);
    }





    /**
     * Finds the row by its integer ID (see IDx), not by id_quiz, and rewrites every column except
     * id_categorie.
     */
    public void miseajour_qcm_categorie_0001(String auteur_quiz, int id, String id_quiz,String point_quiz,
                                       String question, String reponse1,String reponse2,String reponse3,
                                       String reponse4, String reponsex,String valide,String niveau) {
        SQLiteDatabase data = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(COL_2,auteur_quiz);

        cv.put(COL_4,id_quiz);
        cv.put(COL_5,point_quiz);
        cv.put(COL_6,question);
        cv.put(COL_7,reponse1);
        cv.put(COL_8,reponse2);
        cv.put(COL_9,reponse3);
        cv.put(COL_10,reponse4);
        cv.put(COL_11,reponsex);
        cv.put(COL_12,valide);
        cv.put(COL_13,niveau);

        data.update(TABLE_NAME, cv, "ID = "+id, null);
    }

    /**
     * True when at least one row has this id_quiz, which is the reverse sense of existe in the
     * _niv helpers.
     */
    public boolean existe(String id_quiz) {
        SQLiteDatabase data = this.getReadableDatabase();
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_4+" = ? ", new String[]{String.valueOf(id_quiz)});
        int z = cursor.getCount();
        cursor.close();
        if(z == 0){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Removes every question but keeps the table. The AUTOINCREMENT counter is not reset, so later
     * inserts get IDs above the deleted ones.
     */
    public void Supprimquiz() {
        SQLiteDatabase data = this.getWritableDatabase();
        data.execSQL("delete from "+ TABLE_NAME);
    }







    /**
     * Returns one Questions_quiz_qcm per row whose niveau matches, or an empty list when none
     * match. A matching row with non-numeric reponsex, valide or niveau throws
     * NumberFormatException.
     */
    public List<Questions_quiz_qcm> questionnaire(int niveaux){

        String auteur_quiz,id_categorie,id_quiz,point_quiz,question,reponse1,reponse2,reponse3,reponse4;
        int reponsex,valide,niveau;
        List<Questions_quiz_qcm> questions_quiz_qcmList = new ArrayList<>() ;
        SQLiteDatabase data = this.getReadableDatabase();
        // niveaux is quoted into the query as text. For example, 2 gives niveau = '2', which
        // matches rows saved as "2" but not "02".
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_13+" = '"+niveaux+"' ", null);

        // moveToFirst returns false when nothing matches, which skips the do-while; otherwise that
        // loop would read a row that does not exist.
        if (cursor.moveToFirst()) {
            do {
                auteur_quiz=cursor.getString(1);
                id_categorie=cursor.getString(2);
                id_quiz=cursor.getString(3);
                point_quiz=cursor.getString(4);
                question=cursor.getString(5);
                reponse1=cursor.getString(6);
                reponse2=cursor.getString(7);
                reponse3=cursor.getString(8);
                reponse4=cursor.getString(9);
                reponsex=Integer.parseInt(cursor.getString(10));
                valide=Integer.parseInt(cursor.getString(11));
                niveau=Integer.parseInt(cursor.getString(12));









                questions_quiz_qcmList.add(new Questions_quiz_qcm(auteur_quiz,id_categorie,id_quiz,point_quiz,question,
                        reponse1,reponse2,reponse3,reponse4,reponsex,valide,niveau));



            } while (cursor.moveToNext());
        }
        cursor.close();



        return questions_quiz_qcmList;
    }

    public int bd_niveau_total() {

        SQLiteDatabase data = this.getReadableDatabase();
        // GROUP BY yields one row per distinct niveau. Rows with niveau "1", "1" and "3" give a
        // count of 2.
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" GROUP BY "+COL_13, null);

        return cursor.getCount();
    }

    /**
     * Returns the ID column (index 0) as text. With several matches the last row read wins, and ""
     * is returned when none match.
     */
    public String IDx(String id_quiz){

        String id = "";
        SQLiteDatabase data = this.getReadableDatabase();
        Cursor cursor =  data.rawQuery("select * from "+TABLE_NAME+" where "+COL_4+" = ? ", new String[]{String.valueOf(id_quiz)});
        if(cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {

                id = cursor.getString(0);



                cursor.moveToNext();
            }

        }
        cursor.close();

        return id;
    }



}
