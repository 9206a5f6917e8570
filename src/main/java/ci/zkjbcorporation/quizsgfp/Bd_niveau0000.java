/*
 * Stores quiz levels and a player's progress on them in one SQLite table, one row per level, which
 * onCreate builds the first time the database is opened. Sauvegarde_niveau0000 inserts a row with
 * the five level fields and every progress field set to "0". The miseajour_ methods then overwrite
 * one column of the row whose ID matches, and paired getters read that column back by its position
 * in a select * result. Values travel as strings, and SQLite column affinity stores numeric text
 * in numeric columns as numbers. Several setter and getter pairs with different names share the
 * same column, so a write through one is visible through the other.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method asks for a database handle through getReadableDatabase or getWritableDatabase, and
 * SQLiteOpenHelper reuses the already open connection, so these repeated calls stay cheap.
 */
public class Bd_niveau0000 extends SQLiteOpenHelper {
    /**
     * File name in the app's databases directory; a different name starts a new, empty database
     * instead of upgrading the old one.
     */
    private static String DATABASE_NAME = "Bd_niveau0000.db";
    /**
     * Raising this value makes onUpgrade run on devices that hold the older file, which drops the
     * table and every stored progress value.
     */
    private static int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "quiz_niveau0000";

    /**
     * No database is opened here; SQLiteOpenHelper opens or creates the file on the first
     * getReadableDatabase or getWritableDatabase call and runs onCreate at that point.
     */
    public Bd_niveau0000(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The getters read by index, so index n in a select * row is COL_(n+1), e.g. getString(7) is
     * COL_8 user_total_point; reordering the CREATE columns shifts every positional read.
     */
    private static final String COL_1 = "ID";
    private static final String COL_2 = "niveau";
    private static final String COL_3 = "niveau_temps";
    private static final String COL_4 = "niveau_point";
    private static final String COL_5 = "niveau_categorie";
    private static final String COL_6 = "niveau_nombre_quiz";
    private static final String COL_7 = "user_moyenne";
    private static final String COL_8 = "user_total_point";
    private static final String COL_9 = "user_nombre_victoire";
    private static final String COL_10 = "user_nombre_echec";
    private static final String COL_11 = "user_valide_niveau";
    private static final String COL_12 = "user_inc1_niveau";
    private static final String COL_13 = "user_inc2_niveau";
    private static final String COL_14 = "user_inc3_niveau";
    private static final String COL_15 = "user_inc4_niveau";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column list repeats literal names instead of the COL_ constants, so a rename must
        // change both. DOUBLE gives real affinity and INTEGER gives integer affinity, so the
        // string "0" is stored as a number there but stays text in niveau, niveau_temps,
        // user_inc3_niveau and user_inc4_niveau.
        db.execSQL(" CREATE TABLE " + TABLE_NAME + " ( " + "ID" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "niveau" + " VARCHAR,"
                + "niveau_temps" + " VARCHAR ,"
                + "niveau_point" + " INTEGER ,"
                + "niveau_categorie" + " INTEGER ,"
                + "niveau_nombre_quiz" + " INTEGER ,"
                + "user_moyenne" + " DOUBLE ,"
                + "user_total_point" + " INTEGER,"
                + "user_nombre_victoire" + " INTEGER ,"
                + "user_nombre_echec" + " INTEGER ,"
                + "user_valide_niveau" + " INTEGER ,"
                + "user_inc1_niveau" + " INTEGER,"
                + "user_inc2_niveau" + " INTEGER ,"
                + "user_inc3_niveau" + " VARCHAR ,"
                + "user_inc4_niveau" + " VARCHAR" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuilds the table empty, so all levels and scores are lost on a version bump and levels
        // must be saved again afterwards.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }


    // Renvoie le total des points de user

    public int user_total_point_cate0000() {
        // SUM over an empty table yields NULL, which getInt reads as 0.
        String sql = "select SUM(user_total_point) from " + TABLE_NAME;
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        // An aggregate query always returns exactly one row, so the cursor needs no emptiness
        // check before reading column 0.
        int points_count = mCursor.getInt(0);
        mCursor.close();
        return points_count;
    }

    // positionne le total des points de user

    public void miseajour_user_total_point(int ID, String user_total_points) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_8, user_total_points);

        // The int ID is concatenated unquoted; if no level has that ID, update changes zero rows
        // and nothing signals it. This is the same column miseajour_total_point_niveau writes.
        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }

    // Renvoie le total des points de user par niveau

    public int user_total_point(int ID) {
        // The quoted '5' still matches the INTEGER primary key because SQLite applies the column's
        // integer affinity to the text operand.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        // If no row has this ID, moveToFirst returns false and getString(7) throws instead of
        // returning a default.
        String points_count = mCursor.getString(7);
        mCursor.close();
        // parseInt throws NumberFormatException when the stored text is not an integer, e.g. if a
        // setter was given "12.5".
        return Integer.parseInt(points_count);
    }

    // Renvoie le total des niveau validé

    public int user_total_niveau_actif() {
        // Counts rows whose user_valide_niveau equals 1; that column is written by both
        // miseajour_niveau_active and miseajour_nombre_echec, and nombre_niveau_val runs the same
        // query.
        String sql = "select * from " + TABLE_NAME + " where " + COL_11 + " = '1' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        int Compt = mCursor.getCount();
        mCursor.close();
        return Compt;
    }

    // positionne le niveau active

    public void miseajour_niveau_active(int ID, String user_valide_niveau) {
        // Passing "1" stores integer 1, which is what user_total_niveau_actif and
        // nombre_niveau_val count; any other value leaves the level uncounted.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_11, user_valide_niveau);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }


    // positionne le statut niveau terminé gagner

    public void miseajour_user_nombre_victoire(int ID, String user_nombre_victoire) {
        // Writes COL_9, the same column miseajour_temps_niveau writes and both
        // user_nombre_victoire and temps_niveau read.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_9, user_nombre_victoire);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }

    // Renvoie le statut niveau terminé gagner

    public int user_nombre_victoire(int ID) {
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        // Index 8 is user_nombre_victoire; a missing ID throws here as in user_total_point, and
        // non-integer text throws on parse.
        String nombre_victoire = mCursor.getString(8);
        mCursor.close();
        return Integer.parseInt(nombre_victoire);
    }


    // positionne le statut niveau terminé perdu

    public void miseajour_user_nombre_echec(int ID, String user_nombre_echec) {
        // Writes COL_10, shared with miseajour_point_niveau; user_nombre_echec and point_niveau
        // read it back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_10, user_nombre_echec);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }

    // Renvoie le statut niveau terminé perdu

    public int user_nombre_echec(int ID) {
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        // Index 9 is user_nombre_echec, with the same throwing behaviour on a missing ID or
        // non-integer text.
        String nombre_echec = mCursor.getString(9);
        mCursor.close();
        return Integer.parseInt(nombre_echec);
    }


    // Pour crée Quiz

    public void Sauvegarde_niveau0000(String niveau, String niveau_temps, String niveau_point,
                                      String niveau_categorie, String niveau_nombre_quiz) {
        // No check for an existing level with the same name is made here; existe can be called
        // first to keep names distinct, since IDx returns only one matching ID.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_2, niveau);
        values.put(COL_3, niveau_temps);
        values.put(COL_4, niveau_point);
        values.put(COL_5, niveau_categorie);
        values.put(COL_6, niveau_nombre_quiz);
        // Progress columns start at "0" rather than null so that the parseInt reads in
        // niveau_list_data and in the int getters succeed on a fresh row.
        values.put(COL_7, "0");
        values.put(COL_8, "0");
        values.put(COL_9, "0");
        values.put(COL_10, "0");
        values.put(COL_11, "0");
        values.put(COL_12, "0");
        values.put(COL_13, "0");
        values.put(COL_14, "0");
        values.put(COL_15, "0");


        // insert returns -1 on failure, and that result is not used here; the new row's ID comes
        // from AUTOINCREMENT and can be looked up by name with IDx.
        db.insert(TABLE_NAME, null, values);

    }

    // pour Modifier Quiz

    public void miseajour_niveau0000(int ID, String niveau, String niveau_temps, String niveau_point,
                                    String niveau_categorie, String niveau_nombre_quiz) {

        // Overwrites only the five level fields, so the progress columns of that row keep their
        // values.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_2, niveau);
        values.put(COL_3, niveau_temps);
        values.put(COL_4, niveau_point);
        values.put(COL_5, niveau_categorie);
        values.put(COL_6, niveau_nombre_quiz);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }


    // verifier si un niveau portant ce nom existe

    public boolean existe(String niveau) {
        // The name is bound as a parameter, so quotes in it need no escaping; the comparison is
        // exact and case-sensitive under SQLite's default BINARY collation.
        String sql = "select * from " + TABLE_NAME + " where niveau = ? ";

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, new String[]{niveau});
        int count = mCursor.getCount();
        mCursor.close();
        if (count == 0)
            return false;
        else
            return true;

    }

    // verifier l'existane de niveau

    public boolean existe_niveau() {
        // Reads every row only to count them; the result is true when the table holds one or more
        // levels.
        String sql = "select * from " + TABLE_NAME ;

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        int count = mCursor.getCount();
        mCursor.close();
        if (count !=0)
            return true;
        else
            return false;

    }



    // Renvoie le ID du niveau existants


    public String IDx(String niveau) {
        String sql = "select * from " + TABLE_NAME + " where niveau = ? ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, new String[]{niveau});
        // If no level has this name, the default "1" is returned, so a missing name cannot be told
        // apart from ID 1.
        String record = "1";
        mCursor.moveToFirst();

        // When names repeat, the loop keeps the ID of the last row the cursor yields, e.g. two
        // rows named "3" with IDs 4 and 9, read in that order, give "9".
        while (!mCursor.isAfterLast()) {
            record = mCursor.getString(0);
            mCursor.moveToNext();
        }
        mCursor.close();
        return record;
    }

    // positionne le lien utilisable

    public void miseajour_user_lien(int ID, String user_lien) {
        // Writes COL_15 user_inc4_niveau; its VARCHAR type keeps the value as text.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_15, user_lien);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }

    // Renvoie le lien utilisable

    public String user_lien(int ID) {
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        // Index 14 is user_inc4_niveau; getString returns null for a null value and throws when no
        // row has this ID.
        String lien = mCursor.getString(14);
        mCursor.close();
        return lien;
    }


    // positionne le nombre de jeu

    public void miseajour_nombre_jeu(int ID, String niveau_point) {
        // Writes COL_4 niveau_point, which nombre_jeu reads back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_4, niveau_point);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }

    // positionne le nombre de point cumulé

    public void miseajour_nombre_point_cumule(int ID, String niveau_categorie) {
        // Writes COL_5 niveau_categorie, which nombre_point_cumule reads back and niveau_list_data
        // keeps as a String.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_5, niveau_categorie);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }

    // positionne le nombre de parcours sans faute

    public void miseajour_parcours_sans_faute(int ID, String niveau_nombre_quiz) {
        // Writes COL_6 niveau_nombre_quiz, which parcours_sans_faute reads back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_6, niveau_nombre_quiz);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }


    // positionne le moyenne cumulé

    public void miseajour_moyenne_cumule(int ID, String user_moyenne) {
        // Writes COL_7 user_moyenne; its real affinity stores "15" as 15.0, so moyenne_cumule
        // returns "15.0".
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_7, user_moyenne);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }


    // positionne le total des points du niveau

    public void miseajour_total_point_niveau(int ID, String user_total_point) {
        // Writes COL_8 like miseajour_user_total_point; user_total_point reads it per level and
        // user_total_point_cate0000 sums it over all levels.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_8, user_total_point);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }


    // positionne le temps

    public void miseajour_temps_niveau(int ID, String user_nombre_victoire) {
        // Writes COL_9 user_nombre_victoire, which both temps_niveau and user_nombre_victoire read
        // back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_9, user_nombre_victoire);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }


    // positionne le point

    public void miseajour_point_niveau(int ID, String user_nombre_echec) {
        // Writes COL_10 user_nombre_echec, which both point_niveau and user_nombre_echec read
        // back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_10, user_nombre_echec);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }

    // positionne le statut niveau terminé perdu

    public void miseajour_nombre_echec(int ID, String user_valide_niveau) {
        // Writes COL_11 user_valide_niveau, the flag counted by user_total_niveau_actif;
        // nombre_echec reads it back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_11, user_valide_niveau);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }

    // positionne le statut niveau terminé gagner

    public void miseajour_nombre_victoire(int ID, String user_inc1_niveau) {
        // Writes COL_12 user_inc1_niveau, which nombre_victoire reads back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_12, user_inc1_niveau);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }


    // positionne le test niveau terminé gagner

    public void miseajour_valide_niveau(int ID, String user_inc2_niveau) {
        // Writes COL_13 user_inc2_niveau, which valide_niveau reads back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_13, user_inc2_niveau);

        db.update(TABLE_NAME, values, COL_1 + " = " + ID, null);
    }


    // Renvoie le nombre de jeu

    public String nombre_jeu(int ID) {
        // Index 3 is niveau_point. Unlike the int getters, this one does not throw on a missing
        // ID: on an empty cursor isAfterLast is true at once, so "" is returned. The loop keeps
        // the last row, and the primary key allows at most one.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String nombre_jeu = "";
        while (!mCursor.isAfterLast()) {
            nombre_jeu = mCursor.getString(3);
            mCursor.moveToNext();
        }
        mCursor.close();

        return nombre_jeu;
    }


    // Renvoie le nombre de point cumulé

    public String nombre_point_cumule(int ID) {
        // Same read pattern, returning "" for a missing ID; index 4 is niveau_categorie.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String point_cumule = "";
        while (!mCursor.isAfterLast()) {
            point_cumule = mCursor.getString(4);
            mCursor.moveToNext();
        }
        mCursor.close();

        return point_cumule;
    }


    // Renvoie le parcours sans faute

    public String parcours_sans_faute(int ID) {
        // Same read pattern; index 5 is niveau_nombre_quiz.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String parcours_sans_faute = "";
        while (!mCursor.isAfterLast()) {
            parcours_sans_faute = mCursor.getString(5);
            mCursor.moveToNext();
        }
        mCursor.close();

        return parcours_sans_faute;
    }


    // Renvoie le moyenne cumulé

    public String moyenne_cumule(int ID) {
        // Same read pattern; index 6 is user_moyenne, which comes back in real form such as "0.0".
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String moyenne_cumule = "";
        while (!mCursor.isAfterLast()) {
            moyenne_cumule = mCursor.getString(6);
            mCursor.moveToNext();
        }
        mCursor.close();

        return moyenne_cumule;
    }


    // Renvoie le temps

    public String temps_niveau(int ID) {
        // Index 8 is user_nombre_victoire, the same value user_nombre_victoire(ID) returns, but
        // here as text and "" when the ID is absent.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String temps_niveau = "";
        while (!mCursor.isAfterLast()) {
            temps_niveau = mCursor.getString(8);
            mCursor.moveToNext();
        }
        mCursor.close();

        return temps_niveau;
    }

    // Renvoie le point

    public String point_niveau(int ID) {
        // Index 9 is user_nombre_echec, the same value user_nombre_echec(ID) parses to int.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String point_niveau = "";
        while (!mCursor.isAfterLast()) {
            point_niveau = mCursor.getString(9);
            mCursor.moveToNext();
        }
        mCursor.close();

        return point_niveau;
    }

    // Renvoie le statut niveau terminé perdu

    public String nombre_echec(int ID) {
        // Index 10 is user_valide_niveau, the flag written by miseajour_nombre_echec and
        // miseajour_niveau_active.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String nombre_echec = "";
        while (!mCursor.isAfterLast()) {
            nombre_echec = mCursor.getString(10);
            mCursor.moveToNext();
        }
        mCursor.close();

        return nombre_echec;
    }

    // Renvoie le statut niveau terminé gagner

    public String nombre_victoire(int ID) {
        // Index 11 is user_inc1_niveau.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String nombre_victoire = "";
        while (!mCursor.isAfterLast()) {
            nombre_victoire = mCursor.getString(11);
            mCursor.moveToNext();
        }
        mCursor.close();

        return nombre_victoire;
    }


    // Renvoie le statut niveau supérieur ou inférieur

    public String valide_niveau(int ID) {
        // Index 12 is user_inc2_niveau.
        String sql = "select * from " + TABLE_NAME + " where " + COL_1 + " = '" + ID + "' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        mCursor.moveToFirst();
        String valide_niveau = "";
        while (!mCursor.isAfterLast()) {
            valide_niveau = mCursor.getString(12);
            mCursor.moveToNext();
        }
        mCursor.close();

        return valide_niveau;
    }


    // Appel sans boucle

    public Cursor appel_niveau() {
        // Returns a cursor over every level, positioned before the first row; the caller must move
        // it and close it.
        String sql = "select * from " + TABLE_NAME;

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);

        return mCursor;
    }

    /**
     * Builds one niveau_list per row in cursor order, passing the fifteen columns in table order;
     * an empty table gives an empty list because moveToFirst returns false.
     */
    public List<niveau_list> niveau_list_data() {
        // Select All Query
        String selectQuery = "select * from " + TABLE_NAME;
        List<niveau_list> niveaux_list = new ArrayList<niveau_list>();

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (mCursor.moveToFirst()) {
            // Every column except niveau_categorie and the link column is parsed as a number, so
            // niveau and niveau_temps must hold integer text. A level named with letters throws
            // NumberFormatException here and the whole list is lost. The link that
            // miseajour_user_lien stores is text: getInt reads it as 0 instead of throwing.
            do {
                int id = Integer.parseInt(mCursor.getString(0));
                int niveau = Integer.parseInt(mCursor.getString(1));
                int niveau_temps = Integer.parseInt(mCursor.getString(2));
                int niveau_point = Integer.parseInt(mCursor.getString(3));
                String niveau_categorie = mCursor.getString(4);
                int niveau_nombre_quiz = Integer.parseInt(mCursor.getString(5));
                double user_moyenne = Double.parseDouble(mCursor.getString(6));
                int user_total_point = Integer.parseInt(mCursor.getString(7));
                int user_nombre_victoire = Integer.parseInt(mCursor.getString(8));
                int user_nombre_echec = Integer.parseInt(mCursor.getString(9));
                int user_valide_niveau = Integer.parseInt(mCursor.getString(10));
                int user_inc1_niveau = Integer.parseInt(mCursor.getString(11));
                int user_inc2_niveau = Integer.parseInt(mCursor.getString(12));
                int user_inc3_niveau = Integer.parseInt(mCursor.getString(13));
                int user_inc4_niveau = mCursor.getInt(14);

                // Adding level to list
                niveaux_list.add(new niveau_list(id, niveau, niveau_temps, niveau_point, niveau_categorie,
                        niveau_nombre_quiz, user_moyenne, user_total_point, user_nombre_victoire,
                        user_nombre_echec, user_valide_niveau, user_inc1_niveau, user_inc2_niveau,
                        user_inc3_niveau, user_inc4_niveau));
            } while (mCursor.moveToNext());
        }
        mCursor.close();


        // return level list
        return niveaux_list;
    }


    // Supprime tous les niveaux

    public void Supprimquiz() {

        // Removes every row but keeps the table; with AUTOINCREMENT, later inserts continue from
        // the highest ID ever used instead of restarting at 1, so IDs kept from before never match
        // the new levels.
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from " + TABLE_NAME;
        db.execSQL(sql);
    }

    // Renvoie le appel_bd limité

    public Cursor bDuser_rang() {
        // Sorting by user_valide_niveau puts levels flagged 1 first, then SQLite's "LIMIT 3, 11"
        // skips 3 rows and returns up to 11, e.g. rows 4 to 14 of a 20-level table. Rows with
        // equal flags have no defined order. The caller owns and must close the cursor.
        String sql = "select * from " + TABLE_NAME + " order by " + COL_11 + " DESC LIMIT 3, 11";

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);

        return mCursor;
    }


    // Renvoie le nombre de lignes ayant un total de points
    public int compteur_totalx() {
        int total = 0;
        // count(column) counts only non-null values. Rows created by Sauvegarde_niveau0000 always
        // hold "0" there, so for them this equals the row count.
        String sql = "select count(" + COL_8 + ")" + " from " + TABLE_NAME;

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        // An aggregate always yields one row, so total becomes the count, which is 0 for an empty
        // table.
        if (mCursor.moveToFirst()) {
            total = mCursor.getInt(0);
        }

        return total;
    }

    // Renvoie le nombre de niveau existant

    public int nombre_niveau() {
        // Counts all levels through getCount on a full select; existe_niveau tests the same figure
        // against zero.
        String sql = "select * from " + TABLE_NAME ;
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);

        return mCursor.getCount();

    }

    // Renvoie le nombre de niveau actif

    public int nombre_niveau_val() {
        // Same filter as user_total_niveau_actif, counting the rows whose user_valide_niveau is 1.
        String sql = "select * from " + TABLE_NAME + " where " + COL_11 + " = '1' ";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor mCursor = mDatabase.rawQuery(sql, null);

        return mCursor.getCount();

    }

}
