/*
 * Keeps user profiles in a 22-column SQLite table behind an SQLiteOpenHelper. It offers one insert
 * method, whole-row and single-column updates keyed by ID, and getters that return one column as
 * text. The row with ID 1 is treated apart: every text getter except IDx reads only that row,
 * miseajour_user never changes its inc2_user, niveau or point, and supprimer_users deletes every
 * row but it. Getters pick columns by position, so they rely on the order set in onCreate.
 * Rankings sort by the integer point column: userlists_trois_premiere returns the top three as
 * Userlist objects, and bDuser_rang returns a cursor over the next eleven.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_quiz_user extends SQLiteOpenHelper {


    private static final String TABLE_NAME = "quiz_user";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "acces";
    private static final String COL_3 = "identifiant";
    private static final String COL_4 = "inc1_user";
    private static final String COL_5 = "inc2_user";
    private static final String COL_6 = "inc3_user";
    private static final String COL_7 = "inc4_user";
    private static final String COL_8 = "inc5_user";
    private static final String COL_9 = "niveau";
    private static final String COL_10 = "photo";
    private static final String COL_11 = "point";
    private static final String COL_12 = "pseudo";
    private static final String COL_13 = "niveau1";
    private static final String COL_14 = "niveau2";
    private static final String COL_15 = "niveau3";
    private static final String COL_16 = "niveau4";
    private static final String COL_17 = "niveau5";
    private static final String COL_18 = "niveau6";
    private static final String COL_19 = "niveau7";
    private static final String COL_20 = "niveau8";
    private static final String COL_21 = "niveau9";
    private static final String COL_22 = "niveau10";

    private static String DATABASE_NAME = "Bd_quiz_userx.db";
    /**
     * Raising this version runs onUpgrade, which drops the table and every stored user.
     */
    private static int DATABASE_VERSION = 1;



    public Bd_quiz_user(Context context)
    {
        super(context, DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // Column positions in select * follow this order: ID 0, acces 1, identifiant 2, inc1_user
        // to inc5_user 3 to 7, niveau 8, photo 9, point 10, pseudo 11, niveau1 to niveau10 12 to
        // 21. point and niveau9 have INTEGER affinity, so numeric text saved there is stored as an
        // integer, which makes point sort numerically in the ranking queries.
        String qry_table_user   = " CREATE TABLE " + TABLE_NAME + " ( "
                + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_2 + " VARCHAR,"
                + COL_3 + " VARCHAR ,"
                + COL_4 + " VARCHAR ,"
                + COL_5 + " VARCHAR ,"
                + COL_6 + " VARCHAR,"
                + COL_7 + " VARCHAR ,"
                + COL_8 + " VARCHAR ,"
                + COL_9 + " VARCHAR ,"
                + COL_10 + " VARCHAR,"
                + COL_11 + " INTEGER ,"
                + COL_12 + " VARCHAR,"
                + COL_13 + " VARCHAR ,"
                + COL_14 + " VARCHAR ,"
                + COL_15 + " VARCHAR,"
                + COL_16 + " VARCHAR ,"
                + COL_17 + " VARCHAR ,"
                + COL_18 + " VARCHAR ,"
                + COL_19 + " VARCHAR ,"
                + COL_20 + " VARCHAR,"
                + COL_21 + " INTEGER ,"
                + COL_22 + " VARCHAR)";

        db.execSQL(qry_table_user);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

        // An upgrade leaves an empty table; no user row is carried across.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME );
        onCreate(db);
    }

    /**
     * Adds a row without checking whether its identifiant is already stored, so duplicates are
     * possible; existe reports whether one is. The first row ever inserted gets ID 1, the row the
     * text getters read.
     */
    public void Sauvegarde_user(String acces,String identifiant,String inc1_user,String inc2_user,String inc3_user,String inc4_user,String inc5_user,String niveau,String photo,String point ,String pseudo)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_2,acces);
        contents.put(COL_3,identifiant);
        contents.put(COL_4,inc1_user);
        contents.put(COL_5,inc2_user);
        contents.put(COL_6,inc3_user);
        contents.put(COL_7,inc4_user);
        contents.put(COL_8,inc5_user);
        contents.put(COL_9,niveau);
        contents.put(COL_10,photo);
        // point arrives as text; the column's INTEGER affinity turns numeric text such as "120"
        // into the integer 120.
        contents.put(COL_11,point);
        contents.put(COL_12,pseudo);

        // All ten niveauN columns start at "1". In this class only niveau1 to niveau6 have getters
        // and setters.
        contents.put(COL_13,"1");
        contents.put(COL_14,"1");
        contents.put(COL_15,"1");
        contents.put(COL_16,"1");
        contents.put(COL_17,"1");
        contents.put(COL_18,"1");
        contents.put(COL_19,"1");
        contents.put(COL_20,"1");
        contents.put(COL_21,"1");
        contents.put(COL_22,"1");


        db.insert(TABLE_NAME,null, contents);
    }

    /**
     * Rewrites profile fields of the row with this ID. identifiant, inc1_user and the niveauN
     * columns are never touched here, so they keep their inserted or separately set values.
     */
    public void miseajour_user(String acces,int id, String inc1_user, String inc2_user, String inc3_user, String inc4_user, String inc5_user, String niveau, String photo, String point, String pseudo )
    {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_2,acces);
        contents.put(COL_6,inc3_user);
        contents.put(COL_7,inc4_user);
        contents.put(COL_8,inc5_user);
        contents.put(COL_10,photo);

        // For id 1 only acces, inc3_user, inc4_user, inc5_user, photo and pseudo change, so that
        // row keeps its stored inc2_user, niveau and point. For id 5 those three are overwritten
        // too, nine columns in all.
        if(id != 1 )
        {
            contents.put(COL_5,inc2_user);
            contents.put(COL_9,niveau);
            contents.put(COL_11,point);
        }

        contents.put(COL_12,pseudo);



        // id is an int, so joining it into the WHERE clause yields a plain number such as ID = 5.
        // An ID that matches no row updates nothing.
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);


    }
    /**
     * Sets point alone; unlike miseajour_user, this also changes it for row 1.
     */
    public void miseajour_user_point(int id,String point) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_11, point);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }
    /**
     * Sets niveau alone, including for row 1, which miseajour_user skips.
     */
    public void miseajour_user_niveau(int id,String niveau) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_9, niveau);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    /**
     * The only method here that changes identifiant after insert; existe and IDx look rows up by
     * this value.
     */
    public void miseajour_user_identifiant(int id,String identifiant) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_3, identifiant);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    public void miseajour_user_photo(int id,String photo) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_10, photo);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    public void miseajour_user_pseudo(int id,String pseudo) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_12, pseudo);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }
    /**
     * Writes inc2_user (position 4), the column contact_user and inc2_user() read back. It works
     * for row 1 too, unlike miseajour_user.
     */
    public void miseajour_user_contact(int id,String inc2_user) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_5, inc2_user);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    /**
     * Writes inc1_user (position 3), which both rang_user and inc1_user() return.
     */
    public void miseajour_user_rang(int id,String inc1_user) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_4, inc1_user);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    /**
     * Returns true when at least one row has this identifiant, false otherwise.
     */
    public boolean existe(String identifiant)
    {


        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_3+" = ? ";


        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,new String[]{String.valueOf(identifiant)});
        if(cursor.getCount() == 0){ return false;}
        return true;
    }

    /**
     * Returns true when the table holds no rows at all, the reverse of existe_niveau, which
     * returns true when it holds at least one.
     */
    public boolean existe_user()
    {


        String qry_requete   = "select * from "+ TABLE_NAME;


        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        if(cursor.getCount() == 0){ return true;}
        return false;
    }

    /**
     * Returns, as text, the ID of a row with this identifiant, or an empty string when none
     * matches. If several rows share it, the one the cursor visits last wins, and without ORDER BY
     * that order is not fixed.
     */
    public String IDx(String identifiant)
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_3+" = ? ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,new String[]{String.valueOf(identifiant)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }

    /**
     * The text getters from here on share one pattern: query the row with ID 1, copy one column by
     * position, and return "" when that row is missing. This one takes position 2, identifiant.
     */
    public String identifiant_user()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(2);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }


    public String pseudo_user()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(11); // COL_12
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }


    /**
     * point is stored as an integer, and getString returns its decimal text, so 120 comes back as
     * "120".
     */
    public String point_user()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(10);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }
    /**
     * Reads niveau at position 8.
     */
    public String niveau_user()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(8);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }

    /**
     * Reads niveau1 at position 12. niveau_user2 to niveau_user6 follow at positions 13 to 17,
     * each paired with a setter for the matching niveauN column.
     */
    public String niveau_user1()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(12);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }
    public void miseajour_user_niveau1(int id,String niveau1) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_13, niveau1);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }


    public String niveau_user2()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(13);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }
    public void miseajour_user_niveau2(int id,String niveau2) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_14, niveau2);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }
    public String niveau_user3()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(14);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }

    public void miseajour_user_niveau3(int id,String niveau3) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_15, niveau3);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    public String niveau_user4()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(15);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }
    public void miseajour_user_niveau4(int id,String niveau4) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_16, niveau4);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    public String niveau_user5()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(16);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }
    public void miseajour_user_niveau5(int id,String niveau5) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_17, niveau5);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }

    public String niveau_user6()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(17);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }
    public void miseajour_user_niveau6(int id,String niveau6) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contents = new ContentValues();
        contents.put(COL_18, niveau6);
        db.update(TABLE_NAME, contents, COL_1+" = "+id, null);

    }


    /**
     * Reads photo at position 9.
     */
    public String photo_user()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(9);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }
    /**
     * Reads acces at position 1.
     */
    public String acces_user()
    {  String qte="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor contact = db.rawQuery(qry_requete,null);
        contact.moveToFirst();
        while (contact.isAfterLast() == false)
        {
            qte = contact.getString(1);
            contact.moveToNext();
        }
        contact.close();

        return  qte ;
    }
    /**
     * Reads the same column as inc2_user() (position 4), the one miseajour_user_contact writes.
     */
    public String contact_user()
    {  String valeur="";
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
     * Reads inc1_user at position 3, the same value rang_user returns.
     */
    public String inc1_user()
    {  String valeur="";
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
    public String inc2_user()
    {  String valeur="";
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
     * inc3_user, inc4_user and inc5_user read positions 5, 6 and 7 in turn.
     */
    public String inc3_user()
    {  String valeur="";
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
    public String inc4_user()
    {  String valeur="";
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
    public String inc5_user()
    {  String valeur="";
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_1+" = '1' ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false)
        {
            valeur = cursor.getString(7);
            cursor.moveToNext();
        }
        cursor.close();

        return  valeur ;
    }



    /**
     * Returns inc1_user (position 3), the value miseajour_user_rang stores; it makes the same read
     * as inc1_user().
     */
    public String rang_user()
    {  String valeur="";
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
     * The returned cursor stays open and the caller must close it. It holds the rows whose pseudo
     * equals pseudo, sorted by identifiant.
     */
    public Cursor users_par_pseudo(String pseudo)
    {

        // identifiant is a VARCHAR column, so the sort is textual: "10" comes before "9".
        String qry_requete   = "select * from "+ TABLE_NAME+" where "+COL_12+" = ? order by "+COL_3;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,new String[]{String.valueOf(pseudo)});
        return cursor;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor bDuser_rang()
    {

        // In SQLite, LIMIT 3, 11 means skip 3 rows and return up to 11. With 20 users this yields
        // ranks 4 to 14 by points, right after the three that userlists_trois_premiere returns.
        // Rows with equal points have no fixed order, so a tie at that boundary can land in either
        // query.
        String qry_requete   = "select * from "+ TABLE_NAME+" order by "+COL_11+" DESC LIMIT 3, 11";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        return cursor;
    }
    /**
     * Builds Userlist objects for the three rows with the highest point, best first; an empty
     * table gives an empty list.
     */
    public List<Userlist> userlists_trois_premiere() {

        List<Userlist> listecontacts = new ArrayList<Userlist>();


        String qry_requete   = "select * from "+ TABLE_NAME+" order by "+COL_11+" DESC LIMIT 3";
        SQLiteDatabase bd = getReadableDatabase();
        Cursor cursor = bd.rawQuery(qry_requete,null);

        //Boucler au travers de la table
        if(cursor.moveToFirst())
        {
            do {
                // The reads start at position 1: acces is what gets parsed into the first int
                // argument, positions 2 to 7 fill the next six arguments in order, and niveau,
                // photo, point and pseudo come from positions 8 to 11. The ID at position 0 and
                // the niveauN columns are not read.
                String ID = cursor.getString(1);
                String acces = cursor.getString(2);
                String identifiant = cursor.getString(3);
                String inc1_user = cursor.getString(4);
                String inc2_user = cursor.getString(5);
                String inc3_user = cursor.getString(6);
                String inc4_user = cursor.getString(7);
                String niveau = cursor.getString(8);
                String photo = cursor.getString(9);
                String point = cursor.getString(10);
                String pseudo = cursor.getString(11);

                // Integer.parseInt needs acces, niveau and point to hold integer text; a null or
                // non-numeric value throws NumberFormatException and no list is returned.
                int id = Integer.parseInt(ID);
                int niveau1 = Integer.parseInt(niveau);
                int point1 = Integer.parseInt(point);



                Userlist maintenancelist = new Userlist(id ,acces,identifiant,inc1_user,inc2_user,inc3_user,inc4_user,niveau1,photo,point1,pseudo);
                listecontacts.add(maintenancelist);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return listecontacts;
    }


    /**
     * Deletes every row except the one with ID 1, issuing one DELETE per row the select finds. On
     * an empty table, or one holding only row 1, no DELETE runs.
     */
    public void supprimer_users()
    {


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME+" where ID != 1", null);

        if (cursor.moveToFirst()) {
            do {
                // column 0 holds the primary key of the row
                db.execSQL("delete from "+ TABLE_NAME + " where "+ COL_1 + " = " + cursor.getString(0));

            } while (cursor.moveToNext());
        }
    }

/**
 * Counts every row, row 1 included; right after supprimer_users the count is at most 1.
 */
public int nombre_users()
{
    String qry_requete   = "select * from "+ TABLE_NAME;
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery(qry_requete,null);

    return cursor.getCount();
}

    /**
     * Returns true when the table has at least one row, the opposite answer to existe_user.
     */
    public boolean existe_niveau()
    {

        boolean etat ;
        String qry_requete   = "select * from "+ TABLE_NAME;


        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(qry_requete,null);
        if(cursor.getCount() > 0) etat = true;else etat = false;
        return etat;
    }


}
