/*
 * Keeps level and point values in a small SQLite table: identifiant_user, the
 * niveau_stat/niveau_courant and point_stat/point_courant pairs, and inc1 and inc2, which start at
 * "0". Sauvegarde_niveau_0002 inserts a row, the miseajour methods rewrite columns of the row with
 * a given ID, and the niveau_courant, niveau_stat, point_courant, point_stat and premium getters
 * read only the row whose ID is 1. On a fresh table the first insert gets ID 1, so that row is the
 * one the getters return; rows inserted later are never read by them.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_quiz_qcm_categorie_0002_niv extends SQLiteOpenHelper
{
    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0002_niv.db";
    private static int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "quiz_qcm_categorie_0002_niv";
    /**
     * Getters read by position: 3 niveau_stat, 4 niveau_courant, 5 point_stat, 6 point_courant, 7
     * inc1; changing the column order here shifts those indices.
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

    public Bd_quiz_qcm_categorie_0002_niv(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void onCreate(SQLiteDatabase db)
    {
        // Every value column is VARCHAR, so levels and points come back as strings and only
        // premium converts one to int.
        db.execSQL(" CREATE TABLE "+TABLE_NAME+" ( "+COL_1+" INTEGER PRIMARY KEY AUTOINCREMENT,"+COL_2+" VARCHAR,"+COL_3+" VARCHAR ,"+COL_4+" VARCHAR ,"+COL_5+" VARCHAR ,"+COL_6+" VARCHAR,"+COL_7+" VARCHAR ,"+COL_8+" VARCHAR ,"+COL_9+" VARCHAR)");
    }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The drop removes the ID 1 row too; until a new insert, the string getters return "" and
        // premium returns 0.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }
    public void Sauvegarde_niveau_0002(String itemCategorie, String identifiant_user, String niv_stat, String niv_cour, String point_stat, String point_cour)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        contentValues.put(COL_2, itemCategorie);
        contentValues.put(COL_3, identifiant_user);
        contentValues.put(COL_4, niv_stat);
        contentValues.put(COL_5, niv_cour);
        contentValues.put(COL_6, point_stat);
        contentValues.put(COL_7, point_cour);
        // inc1 and inc2 are seeded with "0" so premium parses a number rather than a null column.
        contentValues.put(COL_8, "0");
        contentValues.put(COL_9, "0");

        db.insert(TABLE_NAME, null, contentValues); //inserer les valeurs dans le bd
    }

    /**
     * id_categorie and the inc columns are left as they are. Pass id 1 to change the row the getters read.
     */
    public void miseajour_niveau_0002(int id,String identifiant_user, String niv_stat, String niv_cour, String point_stat, String point_cour)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        contentValues.put(COL_3, identifiant_user);
        contentValues.put(COL_4, niv_stat);
        contentValues.put(COL_5, niv_cour);
        contentValues.put(COL_6, point_stat);
        contentValues.put(COL_7, point_cour);
        // Any column left out of contentValues keeps its value; updating an ID that no row has
        // changes nothing.
        db.update(TABLE_NAME,contentValues,"ID = "+id, null);
    }

    //vrai si aucune ligne n'a cette valeur de niveau_stat
    public boolean existe(String niveau_stat)
    {
        // The lookup is on niveau_stat, not on identifiant_user.
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        // A null niveau_stat becomes the text "null" through String.valueOf; any matching row
        // makes the method return false.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where niveau_stat = ? ", new String[]{String.valueOf(niveau_stat)});//Requette
        int count = cursor.getCount();
        cursor.close();
        if (count == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    /**
     * Like the other single-column updates, this only has an effect on the getters when id is 1.
     */
    public void miseajour_niveau_courant(int id,String nv)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        contentValues.put(COL_5, nv);
        // Sets niveau_courant, the column niveau_courant() reads at position 4.
        db.update(TABLE_NAME,contentValues,"ID = "+id, null);
    }

    public void miseajour_niveau_stat(int id,String nv)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        contentValues.put(COL_4, nv);
        // niveau_stat is also the column existe searches, so this changes which values existe
        // finds.
        db.update(TABLE_NAME,contentValues,"ID = "+id, null);
    }

    public void miseajour_point_courant(int id,String nv)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        contentValues.put(COL_7, nv);
        // Sets point_courant, read back by point_courant() at position 6.
        db.update(TABLE_NAME,contentValues,"ID = "+id, null);
    }

    public void miseajour_point_stat(int id,String nv)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        contentValues.put(COL_6, nv);
        // Sets point_stat, read back by point_stat() at position 5.
        db.update(TABLE_NAME,contentValues,"ID = "+id, null);
    }


    public String niveau_courant()
    {
        String valeurfinal= "";
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        // The text '1' is compared with the integer key and matches the row with ID 1, so the loop
        // below runs at most once.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where ID = '1' ", null);//Requette
        // With no ID 1 row, moveToFirst fails, isAfterLast is true for the empty cursor, the loop
        // is skipped and the initial value is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            valeurfinal = cursor.getString(4);
            cursor.moveToNext();
        }
        cursor.close();
        return valeurfinal;
    }
    public String niveau_stat()
    {
        String valeurfinal= "";
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where ID = '1' ", null);//Requette
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            // Position 3 holds niveau_stat, from the same ID 1 row the other getters read.
            valeurfinal = cursor.getString(3);
            cursor.moveToNext();
        }
        cursor.close();
        return valeurfinal;
    }
    public String point_courant()
    {
        String valeurfinal= "";
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where ID = '1' ", null);//Requette
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            valeurfinal = cursor.getString(6);
            cursor.moveToNext();
        }
        cursor.close();
        return valeurfinal;
    }
    public String point_stat()
    {
        String valeurfinal= "";
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where ID = '1' ", null);//Requette
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            // Position 5 holds point_stat.
            valeurfinal = cursor.getString(5);
            cursor.moveToNext();
        }
        cursor.close();
        return valeurfinal;
    }
    public int premium()
    {
        // The "0" default makes premium return 0 when there is no ID 1 row.
        String valeurfinal= "0";
        SQLiteDatabase db = this.getReadableDatabase(); //Ouvrir bd on lit
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where ID = '1' ", null);//Requette
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            valeurfinal = cursor.getString(7);
            cursor.moveToNext();
        }
        cursor.close();
        // If inc1 holds a null or non-numeric value, parseInt throws NumberFormatException; after
        // Sauvegarde_niveau_0002 it is "0", so 0 is returned until miseajour_premium changes it.
        return Integer.parseInt(valeurfinal);
    }

    public void miseajour_premium(int iddd,String nv)
    {
        SQLiteDatabase db = this.getWritableDatabase();//Ouvrir la bd
        ContentValues contentValues = new ContentValues();//les contenus
        contentValues.put(COL_8, nv);
        // Writes inc1, which premium parses as an int: passing "1" for ID 1 makes premium return
        // 1.
        db.update(TABLE_NAME,contentValues,"ID = "+iddd, null);
    }

}
