/*
 * Stores quiz levels in one SQLite table, one row per level, holding the level's settings and the
 * player's progress counters. SQLiteOpenHelper builds the table through onCreate the first time
 * the database is opened, so constructing the helper is the only setup needed.
 * Sauvegarde_niveau0000 inserts a level with every progress column set to "0". The miseajour_*
 * methods then overwrite one column of the row chosen by its ID, and the reader methods fetch that
 * row and pick a column by its position. The positions follow the CREATE TABLE order, so
 * reordering the columns changes what every positional read returns.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Bd_niveau0001 extends SQLiteOpenHelper {
    private static String DATABASE_NAME = "Bd_niveau0001.db";
    private static final String TABLE_NAME = "quiz_niveau0001";

    /**
     * The positional readers use these numbers minus one as cursor indices: COL_1 is index 0 and
     * COL_15 is index 14.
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

    /**
     * Raising this number makes the helper call onUpgrade on devices still holding version 1.
     */
    private static int DATABASE_VERSION =1;

    /**
     * No file is opened here; the database is created or opened on the first getReadableDatabase
     * or getWritableDatabase call.
     */
    public Bd_niveau0001(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The declared types act as SQLite affinities. Numeric text put into an INTEGER or DOUBLE
        // column is stored as a number, while user_inc3_niveau and user_inc4_niveau, declared
        // VARCHAR, keep their values as text. AUTOINCREMENT keeps IDs rising even after rows are
        // deleted.
        db.execSQL(" CREATE TABLE " + TABLE_NAME + " ( "
                + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_2 + " VARCHAR,"
                + COL_3 + " VARCHAR ,"
                + COL_4 + " INTEGER ,"
                + COL_5 + " INTEGER ,"
                + COL_6 + " INTEGER ,"
                + COL_7 + " DOUBLE ,"
                + COL_8 + " INTEGER,"
                + COL_9 + " INTEGER ,"
                + COL_10 + " INTEGER ,"
                + COL_11 + " INTEGER ,"
                + COL_12 + " INTEGER,"
                + COL_13 + " INTEGER ,"
                + COL_14 + " VARCHAR ,"
                + COL_15 + " VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Every row, the player's progress included, is discarded before the table is rebuilt with
        // the current schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public int user_total_point_cate0000(){
        SQLiteDatabase mydb = this.getReadableDatabase();
        // SUM over an empty table yields NULL, which getInt reads as 0.
        Cursor c = mydb.rawQuery("select SUM(user_total_point) from " + TABLE_NAME , null);
        c.moveToFirst();
        int total_point = c.getInt(0);
        c.close();
        return total_point;
    }

    /**
     * valeur is written as given. Numeric text becomes an integer through the INTEGER affinity,
     * while other text stays text and later makes user_total_point throw in parseInt. An ID with
     * no row updates nothing.
     */
    public void miseajour_user_total_point(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_8,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }

    public int user_total_point(int ID){
    SQLiteDatabase mydb = this.getReadableDatabase();
    // The int ID is quoted, but SQLite applies the column's integer affinity to the literal, so
    // '5' still matches ID 5.
    Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
    c.moveToFirst();
    // Index 7 is user_total_point. The row must exist, because on an empty cursor getString
    // throws; a null or non-numeric value makes parseInt throw.
    String total_point = c.getString(7);
    c.close();

    return Integer.parseInt(total_point);
}

    public int user_total_niveau_actif(){
        SQLiteDatabase mydb = this.getReadableDatabase();
        // The text '1' is compared as the integer 1 because of the column affinity. Both
        // miseajour_niveau_active and miseajour_nombre_echec write this column, so either one
        // changes this count.
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where user_valide_niveau = '1' ",null);
        int count = c.getCount();
        c.close();
        return count;
    }
    public void miseajour_niveau_active(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_11,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    public void miseajour_user_nombre_victoire(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_9,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    public int user_nombre_victoire(int ID){
    SQLiteDatabase mydb = this.getReadableDatabase();
    Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
    c.moveToFirst();
    // Index 8 is user_nombre_victoire, which both miseajour_user_nombre_victoire and
    // miseajour_temps_niveau write. The missing-row and parse rules of user_total_point apply here
    // too.
    String nombre_victoire = c.getString(8);
    c.close();
    return Integer.parseInt(nombre_victoire);
}

    public void miseajour_user_nombre_echec(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_10,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    public int user_nombre_echec(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        c.moveToFirst();
        // Index 9 is user_nombre_echec, which miseajour_point_niveau also writes.
        String nombre_echec = c.getString(9);
        c.close();
        return Integer.parseInt(nombre_echec);
    }
    /**
     * All arguments and defaults go in as strings and are converted by column affinity. Calling
     * this twice with the same niveau creates two rows; existe can check for an existing label
     * first.
     */
    public void Sauvegarde_niveau0000(String niveau, String niveau_temps, String niveau_point, String  niveau_categorie, String niveau_nombre_quiz){
        SQLiteDatabase mydb = this.getWritableDatabase();
        ContentValues values= new ContentValues();
        values.put(COL_2,niveau);
        values.put(COL_3,niveau_temps);
        values.put(COL_4,niveau_point);
        values.put(COL_5,niveau_categorie);
        values.put(COL_6,niveau_nombre_quiz);
        values.put(COL_7,"0");
        values.put(COL_8,"0");
        values.put(COL_9,"0");
        values.put(COL_10,"0");
        values.put(COL_11,"0");
        values.put(COL_12,"0");
        values.put(COL_13,"0");
        values.put(COL_14,"0");
        values.put(COL_15,"0");
        mydb.insert(TABLE_NAME,null,values);
    }

    /**
     * Only the five settings columns are rewritten, so the progress counters survive a change to a
     * level's settings.
     */
    public void miseajour_niveau0000(int ID, String niveau, String niveau_temps, String niveau_point, String  niveau_categorie, String niveau_nombre_quiz){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_2,niveau);
        c.put(COL_3,niveau_temps);
        c.put(COL_4,niveau_point);
        c.put(COL_5,niveau_categorie);
        c.put(COL_6,niveau_nombre_quiz);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }

    public boolean existe(String titre){
        // a null level never matches any row
        if(titre == null){
            return false;
        }
        SQLiteDatabase mydb = this.getReadableDatabase();
        // The label is bound as a parameter, so quotes inside it need no escaping.
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where niveau = ?",new String[]{titre});
        int count = c.getCount();
        c.close();
        if(count==0){
            return false;
        }else{
            return true;
        }
    }

    public boolean existe_niveau(){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + "",null);
        int count = c.getCount();
        c.close();
        if(count>0){
            return true;
        }else{
            return false;
        }
    }

    public String IDx(String titre){
        SQLiteDatabase mydb = this.getReadableDatabase();
               // String.valueOf on a null titre yields the text "null", so the query looks for a
               // level with that literal label.
               Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where niveau = ?",new String[]{String.valueOf(titre)});
        // Returned when no row has this label, so a missing level reads as ID "1".
        String resultat="1";
        if(c.moveToFirst()){
        // When several rows share the label, the loop leaves the ID of the last one in cursor
        // order.
        while(!c.isAfterLast()){
            resultat = c.getString(0);
            c.moveToNext();
        }
        }
        c.close();
        return resultat;
    }

    public void miseajour_user_lien(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_15,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }

    public String user_lien(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        c.moveToFirst();
        // Index 14 is user_inc4_niveau, the column miseajour_user_lien writes. Unlike the int
        // readers, this returns the raw value, null included, without parsing, but a missing row
        // still throws.
        String lien = c.getString(14);
        c.close();
        return lien;
    }

    /**
     * From here each setter writes one column, and the reader of the same name below returns it by
     * index: nombre_jeu uses niveau_point, nombre_point_cumule uses niveau_categorie,
     * parcours_sans_faute uses niveau_nombre_quiz, moyenne_cumule uses user_moyenne,
     * total_point_niveau uses user_total_point, temps_niveau uses user_nombre_victoire,
     * point_niveau uses user_nombre_echec, nombre_echec uses user_valide_niveau, nombre_victoire
     * uses user_inc1_niveau and valide_niveau uses user_inc2_niveau.
     */
    public void miseajour_nombre_jeu(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_4,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    public void miseajour_nombre_point_cumule(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_5,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }

    /**
     * Overwrites niveau_nombre_quiz, the same setting that Sauvegarde_niveau0000 and
     * miseajour_niveau0000 write.
     */
    public void miseajour_parcours_sans_faute(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_6,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    public void miseajour_moyenne_cumule(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_7,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    /**
     * Targets the same column as miseajour_user_total_point, so both feed user_total_point and
     * user_total_point_cate0000.
     */
    public void miseajour_total_point_niveau(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_8,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    public void miseajour_temps_niveau(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_9,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }

    public void miseajour_point_niveau(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_10,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }

    /**
     * Writes user_valide_niveau, so storing 1 adds the row to user_total_niveau_actif's count and
     * any other value removes it.
     */
    public void miseajour_nombre_echec(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_11,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    public void miseajour_nombre_victoire(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_12,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }
    public void miseajour_valide_niveau(int ID, String valeur){
        SQLiteDatabase mydba = this.getWritableDatabase();
        ContentValues c= new ContentValues();
        c.put(COL_13,valeur);
        mydba.update(TABLE_NAME,c,"ID = " + ID,null);
    }

    public String nombre_jeu(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        // A missing ID returns this empty string: moveToFirst on an empty cursor leaves it after
        // the last row, so the loop never runs.
        String resultat="";
        c.moveToFirst();
        // The filter is on the primary key, so at most one row is read and the loop keeps its
        // value.
        while(!c.isAfterLast()){
            resultat = c.getString(3);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    public String nombre_point_cumule(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        String resultat="";
        c.moveToFirst();
        while(!c.isAfterLast()){
            resultat = c.getString(4);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    public String parcours_sans_faute(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        String resultat="";
        c.moveToFirst();
        while(!c.isAfterLast()){
            resultat = c.getString(5);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    public String moyenne_cumule(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        String resultat="";
        c.moveToFirst();
        while(!c.isAfterLast()){
            resultat = c.getString(6);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    public String temps_niveau(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        String resultat="";
        c.moveToFirst();
        while(!c.isAfterLast()){
            // Index 8 is user_nombre_victoire, the same value that user_nombre_victoire returns
            // parsed as an int.
            resultat = c.getString(8);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    public String point_niveau(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        String resultat="";
        c.moveToFirst();
        while(!c.isAfterLast()){
            resultat = c.getString(9);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    public String nombre_echec(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        String resultat="";
        c.moveToFirst();
        while(!c.isAfterLast()){
            // Index 10 is user_valide_niveau; the stored integer comes back as its text, so 1 is
            // returned as "1".
            resultat = c.getString(10);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    public String nombre_victoire(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        String resultat="";
        c.moveToFirst();
        while(!c.isAfterLast()){
            resultat = c.getString(11);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }
    public String valide_niveau(int ID){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " where ID = '" + ID+"' ",null);
        String resultat="";
        c.moveToFirst();
        while(!c.isAfterLast()){
            resultat = c.getString(12);
            c.moveToNext();
        }
        c.close();
        return resultat;
    }

    /**
     * The cursor covers every row and is returned open, so the caller must close it.
     */
    public Cursor appel_niveau(){
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + "",null);
        return c;
    }

    /**
     * Every column but niveau_categorie and the link column goes through parseInt or parseDouble.
     * A null or non-numeric value in any row, including the VARCHAR columns niveau and
     * niveau_temps, throws and no list is returned. The link is read with getInt, which gives 0
     * for text.
     */
    public List<niveau_list> niveau_list_data() {
        List<niveau_list> niveaux_list = new ArrayList<>();
        SQLiteDatabase mydb = this.getReadableDatabase();
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + "",null);
        if (c.moveToFirst()) {
            do {
                int id_bd = Integer.parseInt(c.getString(0));
                int niveau = Integer.parseInt(c.getString(1));
                int niveau_temps = Integer.parseInt(c.getString(2));
                int niveau_point = Integer.parseInt(c.getString(3));
                String niveau_categorie =  c.getString(4);
                int niveau_nombre_quiz = Integer.parseInt(c.getString(5));
                // user_moyenne has REAL affinity, so a stored average such as 12.5 parses here,
                // where parseInt would throw.
                double user_moyenne = Double.parseDouble(c.getString(6));
                int user_total_point = Integer.parseInt(c.getString(7));
                int user_nombre_victoire = Integer.parseInt(c.getString(8));
                int user_nombre_echec = Integer.parseInt(c.getString(9));
                int user_valide_niveau = Integer.parseInt(c.getString(10));
                int user_inc1_niveau = Integer.parseInt(c.getString(11));
                int user_inc2_niveau = Integer.parseInt(c.getString(12));
                int user_inc3_niveau = Integer.parseInt(c.getString(13));
                int user_inc4_niveau = c.getInt(14);
                niveaux_list.add(new niveau_list(id_bd, niveau, niveau_temps, niveau_point, niveau_categorie, niveau_nombre_quiz,
                user_moyenne, user_total_point, user_nombre_victoire, user_nombre_echec, user_valide_niveau,
                        user_inc1_niveau, user_inc2_niveau, user_inc3_niveau, user_inc4_niveau));

            } while (c.moveToNext());
        }
        c.close();
        return niveaux_list;
    }

    public void Supprimquiz(){
        SQLiteDatabase mydb = this.getWritableDatabase();
        // The table itself remains. Because of AUTOINCREMENT, rows inserted afterwards get IDs
        // above any used before, so earlier IDs do not come back.
        mydb.execSQL("delete from "+ TABLE_NAME +"");
    }

    public Cursor bDuser_rang(){
        SQLiteDatabase mydb = this.getReadableDatabase();
        // SQLite reads LIMIT 3, 11 as offset 3 and count 11. Rows are sorted by
        // user_valide_niveau, highest first, the first three are skipped, and up to eleven are
        // returned, the 4th to the 14th. Tied rows have no defined order, and the caller must
        // close the cursor.
        Cursor c = mydb.rawQuery("select * from "+ TABLE_NAME + " order by user_valide_niveau DESC LIMIT 3, 11",null);
        return c;
    }
}
