/*
 * Keeps multiple-choice quiz questions in a local SQLite table, one row per question holding
 * auteur_quiz, id_categorie, id_quiz, point_quiz, the question, reponse1 to reponse4, reponsex,
 * valide and niveau, all stored as text. Sauvegarde_qcm_categorie_0002 adds rows,
 * miseajour_qcm_categorie_0002 rewrites the row with a given ID, and Supprimquiz empties the
 * table. existe and IDx look rows up by id_quiz, and IDx yields the row ID that the update method
 * expects. questionnaire builds Questions_quiz_qcm objects for every row of one niveau, and
 * bd_niveau_total counts distinct niveau values.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_quiz_qcm_categorie_0002 extends SQLiteOpenHelper
{
    /**
     * Raising DATABASE_VERSION makes the helper call onUpgrade on an existing file, which drops
     * the table and every stored question before recreating it empty.
     */
    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0002x.db";
    private static int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "quiz_qcm_categorie_0002";
    /**
     * The COL constants fix the column positions 0 to 12 in the CREATE TABLE; questionnaire and
     * IDx read cursor columns by position, so adding or reordering a column shifts those indices.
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

    public Bd_quiz_qcm_categorie_0002(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db)
    {
        // Every data column is VARCHAR, so niveau and the other numeric-looking values are stored
        // and compared as text; only ID is an integer key, assigned by AUTOINCREMENT.
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" VARCHAR,"+COL_3+" VARCHAR ,"+COL_4+" VARCHAR ,"+COL_5+" VARCHAR ,"+COL_6+" VARCHAR,"+COL_7+" VARCHAR ,"+COL_8+" VARCHAR ,"+COL_9+" VARCHAR ,"+COL_10+" VARCHAR,"+COL_11+" VARCHAR ,"+COL_12+" VARCHAR ,"+COL_13+" VARCHAR)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public void Sauvegarde_qcm_categorie_0002(String auteur_quiz1, String id_categorie1, String id_quiz1, String point_quiz1, String question1, String reponse11, String reponse21, String reponse31,String reponse41, String reponsex1,String valide1,String niveau)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        contentValues.put(COL_2, auteur_quiz1);
        contentValues.put(COL_3, id_categorie1);
        contentValues.put(COL_4, id_quiz1);
        contentValues.put(COL_5, point_quiz1);
        contentValues.put(COL_6, question1);
        contentValues.put(COL_7, reponse11);
        contentValues.put(COL_8, reponse21);
        contentValues.put(COL_9, reponse31);
        contentValues.put(COL_10, reponse41);
        contentValues.put(COL_11, reponsex1);
        contentValues.put(COL_12, valide1);
        contentValues.put(COL_13, niveau);

        // SQLite assigns ID here; the new row's ID is not returned, so IDx is the way to find it
        // by id_quiz. Nothing here stops two rows sharing one id_quiz.
        db.insert(TABLE_NAME, null, contentValues); //inserer les valeurs dans le bd
    }

    public void miseajour_qcm_categorie_0002(String auteur_quiz1,int id, String id_quiz1, String point_quiz1, String question1, String reponse11, String reponse21, String reponse31,String reponse41, String reponsex1,String valide1,String niveau)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        // id_categorie is absent from these values, so the row keeps the category it was inserted
        // with.
        contentValues.put(COL_2, auteur_quiz1);
        contentValues.put(COL_4, id_quiz1);
        contentValues.put(COL_5, point_quiz1);
        contentValues.put(COL_6, question1);
        contentValues.put(COL_7, reponse11);
        contentValues.put(COL_8, reponse21);
        contentValues.put(COL_9, reponse31);
        contentValues.put(COL_10, reponse41);
        contentValues.put(COL_11, reponsex1);
        contentValues.put(COL_12, valide1);
        contentValues.put(COL_13, niveau);
        // Only the row whose ID equals id changes. An unknown ID updates nothing and raises no
        // error.
        db.update(TABLE_NAME,contentValues,"ID = "+id, null);
    }

    public boolean existe(String id_quiz)
    {
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        // Returns true when one or more rows carry this id_quiz; a null argument becomes the text
        // "null" through String.valueOf.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where id_quiz = ? ", new String[]{String.valueOf(id_quiz)});//Requette
        int count = cursor.getCount();
        cursor.close();

        if (count == 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    public void Supprimquiz()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting every row does not reset the AUTOINCREMENT counter, so later inserts continue
        // after the highest ID used before.
        db.execSQL("delete from "+ TABLE_NAME);
    }
public String IDx (String id_quiz)
{
    String id = "";
    SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
    Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where id_quiz = ? ", new String[]{String.valueOf(id_quiz)});//Requette
    // When several rows share id_quiz the loop overwrites id on each, leaving the ID of the last
    // row visited; no match leaves the empty string.
    if (cursor.moveToFirst())
    {
        while (!cursor.isAfterLast())
        {
            id = cursor.getString(0);
            cursor.moveToNext();
        }
    }
    cursor.close();

    return id;
}
    public List<Questions_quiz_qcm> questionnaire(int niv)
    {
        List<Questions_quiz_qcm> table = new ArrayList<Questions_quiz_qcm>();
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir la base de donnee en lecture

        // niv is written into a text literal, so niv 3 matches only rows whose niveau is exactly
        // "3"; a stored "03" is left out.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where niveau = '"+niv+"' ", null);
        if (cursor.moveToFirst())
        {
            do
            {
                String  auteur;
                String id_categorie, id_quiz, point_quiz, question ;
                String reponse1, reponse2, reponse3, reponse4 ;
                int reponse_x, valide, niveau;

                auteur = cursor.getString(1);
                id_categorie = cursor.getString(2);
                id_quiz = cursor.getString(3);
                point_quiz = cursor.getString(4);
                question = cursor.getString(5);
                reponse1 = cursor.getString(6);
                reponse2 = cursor.getString(7);
                reponse3 = cursor.getString(8);
                reponse4 = cursor.getString(9);
                // Positions 10 to 12 are reponsex, valide and niveau; a null or non-numeric value
                // there makes Integer.parseInt throw NumberFormatException, which ends the call
                // instead of skipping the row.
                reponse_x = Integer.parseInt(cursor.getString(10));
                valide = Integer.parseInt(cursor.getString(11));
                niveau = Integer.parseInt(cursor.getString(12));

                table.add(new Questions_quiz_qcm(auteur,id_categorie, id_quiz, point_quiz,question,reponse1,reponse2,reponse3,reponse4,reponse_x,valide,niveau));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return table;
    }
    public int bd_niveau_total()
    {
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        // GROUP BY niveau returns one row per distinct niveau, so rows with niveau "1", "1" and
        // "2" give a count of 2.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" GROUP BY niveau", null);//Requette
        return cursor.getCount() ;
    }

    }
