/*
 * Keeps multiple-choice questions in an SQLite table, each with four answers, a reponsex value, a
 * valide flag and an integer niveau. Questions are inserted under their id_quiz, found with existe
 * and IDx, and updated by local ID. They are read back by niveau, either as a list of
 * Questions_quiz_qcm objects or as raw cursors. The number of levels is the number of distinct
 * niveau values.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_quiz_qcm_categorie_0000 extends SQLiteOpenHelper
{

    /**
     * Raising this runs onUpgrade, which drops every stored question.
     */
    private static int DATABASE_VERSION=1;
    private static String DATABASE_NAME="Bd_quiz_qcm_categorie_0000x.db";
    private static final String TABLE_NAME="quiz_qcm_categorie_0000";
    private static final String COL_1="ID";
    private static final String COL_2="auteur_quiz";
    private static final String COL_3="id_categorie";
    private static final String COL_4="id_quiz";
    private static final String COL_5="point_quiz";
    private static final String COL_6="question";
    private static final String COL_7="reponse1";
    private static final String COL_8="reponse2";
    private static final String COL_9="reponse3";
    private static final String COL_10="reponse4";
    private static final String COL_11="reponsex";
    private static final String COL_12="valide";
    private static final String COL_13="niveau";

    public Bd_quiz_qcm_categorie_0000(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        // Only niveau is INTEGER. The level queries compare it with a quoted number, which SQLite
        // converts before comparing, so niveau = '2' finds rows stored with 2.
        sqLiteDatabase.execSQL(" CREATE TABLE "+TABLE_NAME+" ( ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                COL_2 + " VARCHAR" + "," +
                COL_3 + " VARCHAR" + " ," +
                COL_4 + " VARCHAR" + " ," +
                COL_5 + " VARCHAR" + " ," +
                COL_6 + " VARCHAR" + "," +
                COL_7 + " VARCHAR" + " ," +
                COL_8 + " VARCHAR" + " ," +
                COL_9 + " VARCHAR" + " ," +
                COL_10 + " VARCHAR" + "," +
                COL_11 + " VARCHAR" + " ," +
                COL_12 + " VARCHAR" + " ," +
                COL_13 + " INTEGER" + ")"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
    {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts one question with no check on whether its id_quiz is already present. niveau arrives
     * as a string, and the INTEGER column stores a numeric string such as "3" as the number 3.
     */
    public void Sauvegarde_qcm_categorie_0000(
            String auteur_quiz,
            String id_categorie,
            String id_quiz,
            String point_quiz,
            String question,
            String reponse1,
            String reponse2,
            String reponse3,
            String reponse4,
            String reponsex,
            String valide,
            String niveau
){


        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();

        contentValues.put(COL_2,auteur_quiz);
        contentValues.put(COL_3,id_categorie);
        contentValues.put(COL_4,id_quiz);
        contentValues.put(COL_5,point_quiz);
        contentValues.put(COL_6,question);
        contentValues.put(COL_7,reponse1);
        contentValues.put(COL_8,reponse2);
        contentValues.put(COL_9,reponse3);
        contentValues.put(COL_10,reponse4);
        contentValues.put(COL_11,reponsex);
        contentValues.put(COL_12,valide);
        contentValues.put(COL_13,niveau);


        db.insert(TABLE_NAME,null, contentValues);

    }
    /**
     * Rewrites every column except id_categorie on the row whose local ID equals id, the value IDx
     * provides for an id_quiz; an unknown id changes nothing.
     */
    public void miseajour_qcm_categorie_0000(
            String auteur_quiz,
            int id,
            String id_quiz,
            String point_quiz,
            String question,
            String reponse1,
            String reponse2,
            String reponse3,
            String reponse4,
            String reponsex,
            String valide,
            String niveau
){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_2,auteur_quiz);

        contentValues.put(COL_4,id_quiz);
        contentValues.put(COL_5,point_quiz);
        contentValues.put(COL_6,question);
        contentValues.put(COL_7,reponse1);
        contentValues.put(COL_8,reponse2);
        contentValues.put(COL_9,reponse3);
        contentValues.put(COL_10,reponse4);
        contentValues.put(COL_11,reponsex);
        contentValues.put(COL_12,valide);
        contentValues.put(COL_13,niveau);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id,null);
    }
    /**
     * Returns true when at least one question has this id_quiz; the value is bound as a query
     * argument.
     */
    public boolean existe(String id_quiz){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_4+" = ? ";
        Cursor c1 =db.rawQuery(requet , new String[]{String.valueOf(id_quiz)});

        int taille = c1.getCount();
        c1.close();
        if(taille == 0){
            return false;

        }else {
            return true;
        }
    }

    /**
     * Removes every question but leaves the table, so later inserts continue numbering from the
     * highest ID used before.
     */
    public void Supprimquiz(){

        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+TABLE_NAME);
    }

    /**
     * Returns column 0, the local ID, of the last row matching id_quiz, or "" when none does.
     */
    public String IDx(String id_quiz){

        SQLiteDatabase db=this.getReadableDatabase();
        String id="";
        String requet = "select * from "+TABLE_NAME+" where "+COL_4+" = ? ";
        Cursor c1 =db.rawQuery(requet , new String[]{String.valueOf(id_quiz)});

        if(c1.moveToFirst())
        {
            while(!c1.isAfterLast())
            {
                id = c1.getString(0);
                c1.moveToNext();
            }
        }
        c1.close();

        return id;
    }

    /**
     * Builds one Questions_quiz_qcm per question at level nombre, reading by position from
     * auteur_quiz at 1 to niveau at 12; a level with no rows yields an empty list.
     */
    public List<Questions_quiz_qcm> questionnaire(int nombre) {
        List<Questions_quiz_qcm> questions_quiz_qcmList = new ArrayList<Questions_quiz_qcm>();
        SQLiteDatabase db = this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_13+" = '"+nombre+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        // looping through all rows and adding to list
        if (c1.moveToFirst()) {
            do {
                String auteur_quiz = c1.getString(1);// :  auteur quiz
                String id_categorie = c1.getString(2);// :  id categorie
                String id_quiz = c1.getString(3);// :  id quiz
                String point_quiz = c1.getString(4);// :  point quiz
                String question = c1.getString(5);// :  question
                String reponse1 = c1.getString(6);// :  reponse1
                String reponse2 = c1.getString(7);// :  reponse2
                String reponse3 = c1.getString(8);// :  reponse3
                String reponse4= c1.getString(9);// :  reponse4
                // reponsex, valide and niveau must hold integer text, because Integer.parseInt
                // throws NumberFormatException on anything else, including a NULL value read back
                // as null.
                int reponsex = Integer.parseInt(c1.getString(10));// :  reponsex
                int valide= Integer.parseInt(c1.getString(11));// :  valide
                int niveau = Integer.parseInt(c1.getString(12));// :  niveau


                questions_quiz_qcmList.add(new Questions_quiz_qcm(auteur_quiz,id_categorie,id_quiz,point_quiz,question,reponse1,reponse2,reponse3,reponse4,reponsex,valide,niveau));
            } while(c1.moveToNext());
        }
        c1.close();

        return questions_quiz_qcmList;
    }

    /**
     * Returns an open cursor over every question at level p; the caller must close it.
     */
    public Cursor bDnombre_q(int p){

        SQLiteDatabase db=this.getReadableDatabase();
        Cursor res=db.rawQuery("select * from "+TABLE_NAME+ " where "+COL_13+" = '"+p+"' ",null);
        return res;
    }
    /**
     * GROUP BY niveau yields one row per distinct level, so rows at levels 1, 1 and 2 give a count
     * of 2; a NULL niveau would form a group of its own.
     */
    public int bd_niveau_total()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " GROUP BY " + COL_13 + "", null);
        return res.getCount();
    }
    /**
     * Returns a cursor with a single niveau column holding each distinct level once; the caller
     * must close it.
     */
    public Cursor bd_niveau_cursor(){

        SQLiteDatabase db=this.getReadableDatabase();
        Cursor c1 =db.rawQuery("select "+COL_13+" from "+TABLE_NAME+" GROUP BY "+COL_13+"" , null);



        return c1;
    }
}
