/*
 * Holds a separate set of multiple-choice quiz questions in its own SQLite file and table, with
 * the same thirteen columns and the same methods as the 0002 question store. Questions are
 * inserted with Sauvegarde_qcm_categorie_0003, rewritten by row ID with
 * miseajour_qcm_categorie_0003 and deleted all at once by Supprimquiz. existe and IDx search by
 * id_quiz, IDx giving the ID the update needs, while questionnaire returns one niveau's rows as
 * Questions_quiz_qcm objects and bd_niveau_total counts distinct niveau values.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_quiz_qcm_categorie_0003 extends SQLiteOpenHelper
{
    /**
     * Its own file name keeps these questions apart from the 0002 store; raising DATABASE_VERSION
     * triggers onUpgrade, which discards all rows.
     */
    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0003x.db";
    private static int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "quiz_qcm_categorie_0003";
    /**
     * Column positions follow this order from 0 (ID) to 12 (niveau), and questionnaire and IDx
     * read fields by that position.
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

    public Bd_quiz_qcm_categorie_0003(Context context) {
        // The file and table are created lazily: onCreate runs on the first getReadableDatabase or
        // getWritableDatabase call against a missing file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" VARCHAR,"+COL_3+" VARCHAR ,"+COL_4+" VARCHAR ,"+COL_5+" VARCHAR ,"+COL_6+" VARCHAR,"+COL_7+" VARCHAR ,"+COL_8+" VARCHAR ,"+COL_9+" VARCHAR ,"+COL_10+" VARCHAR,"+COL_11+" VARCHAR ,"+COL_12+" VARCHAR ,"+COL_13+" VARCHAR)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public void Sauvegarde_qcm_categorie_0003(String auteur_quiz1, String id_categorie1, String id_quiz1, String point_quiz1, String question1, String reponse11, String reponse21, String reponse31,String reponse41, String reponsex1,String valide1,String niveau)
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

        // ID is left to AUTOINCREMENT and is not handed back; a repeated id_quiz simply adds
        // another row.
        db.insert(TABLE_NAME, null, contentValues); //inserer les valeurs dans le bd
    }

    public void miseajour_qcm_categorie_0003(String auteur_quiz1,int id, String id_quiz1, String point_quiz1, String question1, String reponse11, String reponse21, String reponse31,String reponse41, String reponsex1,String valide1,String niveau)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        // id_categorie is not rewritten; all other data columns take the given values.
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
        // The condition matches at most one row because ID is the primary key; an ID with no row
        // changes nothing and raises no error.
        db.update(TABLE_NAME,contentValues,"ID = "+id, null);
    }

    public boolean existe(String id_quiz)
    {
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        // count is the number of rows with this id_quiz, so any positive count gives true.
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
        // sqlite_sequence keeps the highest ID, so rows inserted after this delete do not reuse
        // old IDs.
        db.execSQL("delete from "+ TABLE_NAME);
    }
    public String IDx (String id_quiz)
    {
        String id = "";
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where id_quiz = ? ", new String[]{String.valueOf(id_quiz)});//Requette
        // An empty cursor fails moveToFirst and "" is returned; otherwise every matching row
        // overwrites id, so the last one visited wins.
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

        // The level is compared as text: niv 2 builds the literal '2', which matches a stored "2"
        // but not "2.0".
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
                // reponsex, valide and niveau must hold integer text; one bad row throws
                // NumberFormatException and no list is returned.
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
        // Counting grouped rows gives the number of distinct niveau values, the same figure as
        // COUNT(DISTINCT niveau) when no niveau is null.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" GROUP BY niveau", null);//Requette
        return cursor.getCount() ;
    }

}
