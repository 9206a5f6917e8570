/*
 * Stores per-category level and point progress in one nine-column SQLite table through an
 * SQLiteOpenHelper. Sauvegarde_niveau_0006 adds rows. The miseajour_* methods then change them one
 * column or several at a time, each matching a row by its numeric ID. Every getter reads only the
 * row whose ID is 1 and picks its value by column position, so all readers depend on the column
 * order fixed in onCreate. The inc1 column is set to "0" on insert; premium parses it and
 * miseajour_premium rewrites it.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_quiz_qcm_categorie_0006_niv extends SQLiteOpenHelper {


    private static final String TABLE_NAME = "quiz_qcm_categorie_0006_niv";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "id_categorie";
    private static final String COL_3 = "identifiant_user";
    private static final String COL_4 = "niveau_stat";
    private static final String COL_5 = "niveau_courant";
    private static final String COL_6 = "point_stat";
    private static final String COL_7 = "point_courant";
    private static final String COL_8 = "inc1";
    private static final String COL_9 = "inc2";

    private static String DATABASE_NAME = "Bd_quiz_qcm_categorie_0006_niv.db";
    /**
     * Raising this version makes onUpgrade run, which drops the table together with every saved
     * row.
     */
    private static int DATABASE_VERSION = 1;




    public Bd_quiz_qcm_categorie_0006_niv(Context context)
    {
        super(context, DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // Column positions in select * follow this declaration order: ID 0, id_categorie 1,
        // identifiant_user 2, niveau_stat 3, niveau_courant 4, point_stat 5, point_courant 6, inc1
        // 7, inc2 8. Each getter below reads by these positions, so reordering columns here
        // changes what they return.
        String qry_table_niveau   = " CREATE TABLE " + TABLE_NAME + " ( "
                + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_2 + " VARCHAR,"
                + COL_3 + " VARCHAR ,"
                + COL_4 + " VARCHAR ,"
                + COL_5 + " VARCHAR ,"
                + COL_6 + " VARCHAR,"
                + COL_7 + " VARCHAR ,"
                + COL_8 + " VARCHAR ,"
                + COL_9 + " VARCHAR)";

        db.execSQL(qry_table_niveau);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

        // The table is dropped before being rebuilt, so any version change keeps no data, whatever
        // the old and new version numbers are.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME );
        onCreate(db);
    }

    /**
     * Inserts without checking for an existing row, so repeated calls add rows with fresh IDs.
     * Only the first row ever inserted gets ID 1, the single row the getters read.
     */
    public void Sauvegarde_niveau_0006(String id_categorie,String identifiant_user,String niveau_stat,String niveau_courant,String point_stat,String point_courant)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_2,id_categorie);
        contents.put(COL_3,identifiant_user);
        contents.put(COL_4,niveau_stat);
        contents.put(COL_5,niveau_courant);
        contents.put(COL_6,point_stat);
        contents.put(COL_7,point_courant);
        // inc1 and inc2 start as "0", so premium returns 0 until miseajour_premium writes inc1.
        contents.put(COL_8,"0");
        contents.put(COL_9,"0");

        db.insert(TABLE_NAME,null, contents);

    }

    /**
     * Rewrites identifiant_user, niveau_stat, niveau_courant, point_stat and point_courant of the
     * row with this ID, leaving id_categorie, inc1 and inc2 unchanged. An ID that matches no row
     * changes nothing.
     */
    public void miseajour_niveau_0006(int id ,String identifiant_user,String niveau_stat,String niveau_courant,String point_stat,String point_courant)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_3, identifiant_user);
        contents.put(COL_4, niveau_stat);
        contents.put(COL_5, niveau_courant);
        contents.put(COL_6, point_stat);
        contents.put(COL_7, point_courant);

        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);


    }

    /**
     * Returns true when no row has this niveau_stat and false when at least one does. The value is
     * bound as a query argument rather than joined into the SQL text.
     */
    public boolean existe(String niveau_stat)
    {


        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_4+" = ? ";


        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,new String[]{String.valueOf(niveau_stat)});
        int count = cursor.getCount();
        cursor.close();
        if(count == 0){ return true;}
        return false;
    }

    public void miseajour_niveau_courant(int id,String niveau_courant) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_5, niveau_courant);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    public void miseajour_niveau_stat(int id,String niveau_stat) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_4, niveau_stat);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    public void miseajour_point_courant(int id,String point_courant) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_7, point_courant);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    public void miseajour_point_stat(int id,String point_stat) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_6, point_stat);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    /**
     * Returns niveau_courant (position 4) of the row with ID 1, or an empty string when that row
     * is missing. The loop visits at most one row because ID is the primary key.
     */
    public String niveau_courant()
    { String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(4);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }

    /**
     * Same lookup as niveau_courant, but on position 3, niveau_stat.
     */
    public String niveau_stat()
    { String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(3);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }

    /**
     * Same lookup on position 6, point_courant.
     */
    public String point_courant()
    { String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(6);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }

    /**
     * Same lookup on position 5, point_stat.
     */
    public String point_stat()
    { String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(5);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }
    /**
     * Parses inc1 (position 7) of row 1 as an int. With no such row qte stays "0" and 0 is
     * returned, while a null or non-numeric inc1 makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int premium()
    { String qte="0";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor contact = db.rawQuery(qry_requete,null);
        contact.moveToFirst();
        while (contact.isAfterLast() == false)
        {
            qte = contact.getString(7);
            contact.moveToNext();
        }
        contact.close();

        return  Integer.parseInt(qte) ;
    }

    /**
     * Writes inc1, the value premium reads, for the row with this ID; premium only sees the change
     * when id is 1.
     */
    public void miseajour_premium(int id,String inc1) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_8,inc1);

        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }



}
