/*
 * Keeps quiz levels and the player's results for each level in one SQLite table, quiz_niveau0006,
 * stored in its own database file. Sauvegarde_niveau0000 inserts a level with every result column
 * set to 0. Later calls locate the row by its ID, which IDx can look up from a niveau value. They
 * then update single columns through the miseajour_ methods and read them back through the
 * getters. The getters select the whole row and read a column by position, so their indexes follow
 * the column order in onCreate. Whole-table reads come back as a niveau_list collection, as raw
 * cursors the caller must close, or as a SUM or a count.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_niveau0006 extends SQLiteOpenHelper {

    /**
     * Each helper class uses its own database file; SQLiteOpenHelper creates it on first access
     * and calls onCreate at that point.
     */
    private static String DATABASE_NAME ="Bd_niveau0006.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which here drops the table and all
     * saved progress.
     */
    private static int DATABASE_VERSION =1;
    private static final String TABLE_NAME = "quiz_niveau0006";

    /**
     * COL_n sits at cursor index n-1 in a select *, e.g. COL_8 user_total_point is read with
     * getString(7); the index-based getters below depend on that order.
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

    public Bd_niveau0006(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // VARCHAR gives TEXT affinity, DOUBLE gives REAL and INTEGER gives INTEGER, so a digit
        // string such as "0" put into an INTEGER column is stored as the number 0, while niveau
        // and niveau_temps keep text. AUTOINCREMENT means IDs of deleted rows are never handed out
        // again.
        String CREATE_TABLE=" CREATE TABLE "+ TABLE_NAME + " ( " +
                        COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        COL_2 + " VARCHAR," +
                        COL_3 + " VARCHAR ," +
                        COL_4 + " INTEGER ," +
                        COL_5 + " INTEGER ," +
                        COL_6 + " INTEGER ," +
                        COL_7 + " DOUBLE ," +
                        COL_8 + " INTEGER," +
                        COL_9 + " INTEGER ," +
                        COL_10 + " INTEGER ," +
                        COL_11 + " INTEGER ," +
                        COL_12 + " INTEGER," +
                        COL_13 + " INTEGER ," +
                        COL_14 + " VARCHAR ," +
                        COL_15 + " VARCHAR)";

        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored level and score is lost; onCreate brings the table back empty.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        onCreate(db);
    }

    /**
     * On an empty table, or when every user_total_point is NULL, SUM yields NULL, which getInt
     * reads as 0.
     */
    public int user_total_point_cate0000() {
        String sql="select SUM(" + COL_8 + ") from " + TABLE_NAME ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        int total_point = curseur.getInt(0);
        curseur.close();
        return total_point ;
    }


    /**
     * Writes user_total_point, the same column miseajour_total_point_niveau writes. An ID with no
     * row updates nothing and raises no error; this holds for every miseajour_ method here.
     */
    public void miseajour_user_total_point(int ID , String user_total_point) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_8 , user_total_point );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }


    public int user_total_point(int ID ) {
        // The quoted ID still matches the INTEGER key because SQLite applies the column's numeric
        // affinity to the text literal before comparing.
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        // With no row for the ID, moveToFirst returns false and getString throws; a NULL or
        // non-numeric user_total_point makes parseInt throw NumberFormatException.
        curseur.moveToFirst();
        String total_point = curseur.getString(7);
        curseur.close();
        return Integer.parseInt(total_point) ;
    }


    public int user_total_niveau_actif() {
        // Counts rows whose user_valide_niveau is 1; that column is written by
        // miseajour_niveau_active and also by miseajour_nombre_echec, which targets the same
        // column.
        String sql="select * from " + TABLE_NAME + " where " + COL_11 + " = '1' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        int count = curseur.getCount();
        curseur.close();


        return count ;
    }


    public void miseajour_niveau_active(int ID , String user_valide_niveau) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_11 , user_valide_niveau );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }



    /**
     * Writes user_nombre_victoire, the column miseajour_temps_niveau also writes and that
     * user_nombre_victoire and temps_niveau both read at index 8.
     */
    public void miseajour_user_nombre_victoire(int ID , String user_nombre_victoire) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_9 , user_nombre_victoire );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }


    public int user_nombre_victoire(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        // Same failure cases as user_total_point: a missing row throws on getString, and a NULL
        // value throws in parseInt.
        curseur.moveToFirst();
        String nombre_victoire = curseur.getString(8);
        curseur.close();
        return Integer.parseInt(nombre_victoire) ;
    }





    /**
     * Writes user_nombre_echec, shared with miseajour_point_niveau; user_nombre_echec and
     * point_niveau both read it at index 9.
     */
    public void miseajour_user_nombre_echec(int ID , String user_nombre_echec) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_10 , user_nombre_echec );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }
    public int user_nombre_echec(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre_echec = curseur.getString(9);
        curseur.close();
        return Integer.parseInt(nombre_echec) ;
    }


    //ajout

    public void Sauvegarde_niveau0000(String niveau, String niveau_temps, String niveau_point, String niveau_categorie, String niveau_nombre_quiz) {
        // Inserts a new row on every call with no check on niveau; existe(niveau) tells whether
        // that level is already stored. All nine result columns start at "0", so niveau_list_data
        // can parse them. The level fields must also be numeric strings, except niveau_categorie,
        // for that parse to succeed.
        SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues() ;
            contentValues.put(COL_2 , niveau );
            contentValues.put(COL_3 , niveau_temps );
            contentValues.put(COL_4 , niveau_point );
            contentValues.put(COL_5 , niveau_categorie );
            contentValues.put(COL_6 , niveau_nombre_quiz );
            contentValues.put(COL_7 , "0");
            contentValues.put(COL_8 , "0");
            contentValues.put(COL_9 , "0");
            contentValues.put(COL_10 , "0" );
            contentValues.put(COL_11 , "0");
            contentValues.put(COL_12 , "0");
            contentValues.put(COL_13 , "0");
            contentValues.put(COL_14 , "0" );
            contentValues.put(COL_15 , "0" );
            db.insert(TABLE_NAME , null , contentValues );

    }


    /**
     * Rewrites only the five level fields and leaves the player's results in the row untouched.
     */
    public void miseajour_niveau0000(int ID , String niveau, String niveau_temps, String niveau_point, String niveau_categorie, String niveau_nombre_quiz) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_2 , niveau );
        contentValues.put(COL_3 , niveau_temps );
        contentValues.put(COL_4 , niveau_point );
        contentValues.put(COL_5 , niveau_categorie );
        contentValues.put(COL_6 , niveau_nombre_quiz );

        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }



    /**
     * Uses a bound argument, so the niveau text is matched literally; returns true when at least
     * one row has it.
     */
    public boolean existe(String niveau) {
        String sql="select * from " + TABLE_NAME + " where niveau = ? " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,new String[]{niveau});
        int nbr = curseur.getCount();
        curseur.close();

        if (nbr == 0) {
            return false ;
        }

        return true ;
    }



    /**
     * True once the table holds any row at all.
     */
    public boolean existe_niveau() {
        String sql="select * from " + TABLE_NAME ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        int count = curseur.getCount();
        curseur.close();

        if (count > 0)  {
            return true ;
        }else {
            return false ;
        }
    }


    /**
     * Returns, as text, the ID of the last matching row the cursor yields; with rows 3 and 7 both
     * holding niveau "2", the loop ends on "7". When nothing matches it returns "1", the same
     * result a real row with ID 1 gives.
     */
    public String IDx(String niveau) {
        String sql="select * from " + TABLE_NAME + " where " + COL_2 + " = ? " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,new String[]{String.valueOf(niveau)});
        String identification = "1";

        if (curseur.moveToFirst()) {
            while (curseur.isAfterLast() == false) {
                identification=curseur.getString(0);
                curseur.moveToNext();
            }
        }
        curseur.close();
        return identification ;


    }



    /**
     * Stored in user_inc4_niveau (COL_15). niveau_list_data reads that column with getInt, so a
     * text link there gives 0 in the list.
     */
    public void miseajour_user_lien(int ID , String user_lien) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_15 , user_lien );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }
    /**
     * A missing row makes getString throw; a NULL link comes back as null.
     */
    public String user_lien(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String lien = curseur.getString(14);
        curseur.close();

        return lien ;
    }



    /**
     * Writes niveau_point (COL_4), which nombre_jeu reads back at index 3.
     */
    public void miseajour_nombre_jeu(int ID , String nombre_jeu) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_4 , nombre_jeu );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }




    /**
     * Writes niveau_categorie (COL_5), which nombre_point_cumule reads back at index 4.
     */
    public void miseajour_nombre_point_cumule(int ID , String nombre_point_cumule) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_5 , nombre_point_cumule );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }





    /**
     * Writes niveau_nombre_quiz (COL_6), which parcours_sans_faute reads back at index 5.
     */
    public void miseajour_parcours_sans_faute(int ID , String parcours_sans_faute) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_6 , parcours_sans_faute );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }




    /**
     * Writes user_moyenne (COL_7), which moyenne_cumule reads back at index 6; niveau_list_data
     * parses it with parseDouble, so it must be a decimal string such as "12.5".
     */
    public void miseajour_moyenne_cumule(int ID , String moyenne_cumule) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_7 , moyenne_cumule );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }



    /**
     * Writes user_total_point (COL_8), the column that user_total_point reads and
     * user_total_point_cate0000 sums.
     */
    public void miseajour_total_point_niveau(int ID , String total_point_niveau) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_8 , total_point_niveau );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }






    /**
     * Writes user_nombre_victoire (COL_9), which temps_niveau reads back at index 8.
     */
    public void miseajour_temps_niveau(int ID , String temps_niveau) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_9 , temps_niveau );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }




    /**
     * Writes user_nombre_echec (COL_10), which point_niveau reads back at index 9.
     */
    public void miseajour_point_niveau(int ID , String point_niveau) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_10 , point_niveau );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }





    /**
     * Writes user_valide_niveau (COL_11), which nombre_echec reads back at index 10; a value of 1
     * makes the row count in user_total_niveau_actif.
     */
    public void miseajour_nombre_echec(int ID , String nombre_echec) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_11 , nombre_echec );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }
    /**
     * Writes user_inc1_niveau (COL_12), which nombre_victoire reads back at index 11.
     */
    public void miseajour_nombre_victoire(int ID , String nombre_victoire) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_12 , nombre_victoire );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }





    /**
     * Writes user_inc2_niveau (COL_13), which valide_niveau reads back at index 12.
     */
    public void miseajour_valide_niveau(int ID , String user_inc2_niveau) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_13 , user_inc2_niveau );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }


    /**
     * Unlike user_total_point, a missing ID does not throw here: on an empty cursor moveToFirst
     * fails, isAfterLast is already true, and "" is returned. A NULL column gives null. The other
     * string getters below follow the same pattern.
     */
    public String nombre_jeu(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(3);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }

    public String nombre_point_cumule(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(4);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }



    public String parcours_sans_faute(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(5);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }

    public String moyenne_cumule(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(6);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }





    public String temps_niveau(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(8);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }

    public String point_niveau(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(9);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }


    public String nombre_echec(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(10);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }




    public String nombre_victoire(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(11);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }


    public String valide_niveau(int ID ) {
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String nombre = "";
        while (curseur.isAfterLast() == false) {
            nombre=curseur.getString(12);
            curseur.moveToNext();
        }
        curseur.close();

        return nombre ;
    }


    /**
     * The caller owns the returned cursor and must close it; it holds every row in select * column
     * order.
     */
    public Cursor appel_niveau() {
        String sql="select * from " + TABLE_NAME  ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        return  curseur  ;
    }





    /**
     * Builds one niveau_list per row. Every column except niveau_categorie and the link column
     * user_inc4_niveau goes through parseInt or parseDouble. A NULL or non-numeric value in any of
     * them therefore throws NumberFormatException and no list is returned.
     */
    public List<niveau_list> niveau_list_data() {
        List<niveau_list> niveau_lists = new ArrayList<>();
        String sql="select * from " + TABLE_NAME;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        if (curseur.moveToFirst()) {
            do {

                // ID is read as text and parsed; niveau and niveau_temps have TEXT affinity, so
                // they parse only if they were saved as digit strings such as "3".
                int ID=Integer.parseInt(curseur.getString(0));
                int niveau=Integer.parseInt(curseur.getString(1));
                int niveau_temps=Integer.parseInt(curseur.getString(2));
                int niveau_point=Integer.parseInt(curseur.getString(3));
                String niveau_categorie=curseur.getString(4);
                int niveau_nombre_quiz=Integer.parseInt(curseur.getString(5));
                double user_moyenne=Double.parseDouble(curseur.getString(6));
                int user_total_point=Integer.parseInt(curseur.getString(7));
                int user_nombre_victoire=Integer.parseInt(curseur.getString(8));
                int user_nombre_echec=Integer.parseInt(curseur.getString(9));
                int user_valide_niveau=Integer.parseInt(curseur.getString(10));
                int user_inc1_niveau=Integer.parseInt(curseur.getString(11));
                int user_inc2_niveau=Integer.parseInt(curseur.getString(12));
                int user_inc3_niveau=Integer.parseInt(curseur.getString(13));
                int user_inc4_niveau=curseur.getInt(14);


                // The arguments follow the table's column order, index 0 through 14.
                niveau_list niveau_liste = new niveau_list(ID, niveau, niveau_temps, niveau_point, niveau_categorie,
                        niveau_nombre_quiz, user_moyenne, user_total_point, user_nombre_victoire, user_nombre_echec,
                        user_valide_niveau, user_inc1_niveau, user_inc2_niveau, user_inc3_niveau, user_inc4_niveau);
                niveau_lists.add(niveau_liste);
            } while (curseur.moveToNext());
        }
        curseur.close();
        return niveau_lists;
    }



    /**
     * Empties the table but keeps the database file; because of AUTOINCREMENT, the next inserted
     * level gets an ID above every ID used before, not 1.
     */
    public void Supprimquiz() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql="delete from " + TABLE_NAME;
        db.execSQL(sql);
    }


    public Cursor bDuser_rang() {
        // SQLite reads LIMIT 3, 11 as offset 3 and count 11, so it returns the rows ranked 4th to
        // 14th by user_valide_niveau; rows with equal values have no defined order. The caller
        // must close the cursor.
        String sql="select * from " + TABLE_NAME + " order by " + COL_11 + " DESC LIMIT 3, 11"  ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        return  curseur  ;
    }




}
