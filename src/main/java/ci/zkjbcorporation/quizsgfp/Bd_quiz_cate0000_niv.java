/*
 * Keeps one SQLite table of per-user level progress, with one row per category and user holding
 * counters, a cumulative average, level totals and a validation flag. The seeding insert creates a
 * row with its counters at "0". After that, each column is changed on its own by an update keyed
 * on the row's ID and read back on its own by a getter keyed on the same ID. The getters read by
 * column position, so they depend on the column order fixed in onCreate. Values are passed in as
 * strings and stored through each column's declared type.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_quiz_cate0000_niv extends SQLiteOpenHelper
{

    /**
     * Android compares this number with the version stored in the database file; raising it makes
     * onUpgrade run, which discards every stored row.
     */
    private static int DATABASE_VERSION=1;
    private static String DATABASE_NAME="Bd_quiz_cate_0000_niv.db";
    private static final String TABLE_NAME="quiz_cate_0000_niv";
    /**
     * COL_1 names the primary key that onCreate writes literally as ID, so the updates and lookups
     * that filter on COL_1 target that key.
     */
    private static final String COL_1="ID";
    private static final String COL_2="id_categorie";
    private static final String COL_3="identifiant_user";
    private static final String COL_4="nombre_jeu";
    private static final String COL_5="nombre_point_cumule";
    private static final String COL_6="parcours_sans_faute";
    private static final String COL_7="moyenne_cumule";
    private static final String COL_8="total_point_niveau";
    private static final String COL_9="temps_niveau";
    private static final String COL_10="point_niveau";
    private static final String COL_11="nombre_echec";
    private static final String COL_12="nombre_victoire";
    private static final String COL_13="valide_niveau";
    private static final String COL_14="inc1_niveau";
    private static final String COL_15="inc2_niveau";

    public Bd_quiz_cate0000_niv(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        // Column positions follow this order, from ID at index 0 to inc2_niveau at 14. The getters
        // below read fixed indices, for example nombre_jeu at 3 and valide_niveau at 12, so
        // inserting or reordering a column here shifts every getter.
        sqLiteDatabase.execSQL(" CREATE TABLE "+TABLE_NAME+" ( ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                        COL_2 + " VARCHAR" + "," +
                        COL_3 + " VARCHAR" + " ," +
                        COL_4 + " INTEGER" + " ," +
                        COL_5 + " INTEGER" + " ," +
                        COL_6 + " INTEGER" + " ," +
                        COL_7 + " DOUBLE" + " ," +
                        COL_8 + " INTEGER" + "," +
                        COL_9 + " INTEGER" + " ," +
                        COL_10 + " INTEGER" + " ," +
                        COL_11 + " INTEGER" + " ," +
                        COL_12 + " INTEGER" + "," +
                        COL_13 + " INTEGER" + " ," +
                        COL_14 + " VARCHAR" + " ," +
                        COL_15 + " VARCHAR" + ")"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
    {
        // Upgrading drops the table and rebuilds an empty one, so progress rows do not survive a
        // version change.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts a fresh progress row for the given category and user, with the counters at "0",
     * total_point_niveau at "10" and temps_niveau at "60". The new ID comes from AUTOINCREMENT and
     * is the key the update and read methods need afterwards. No existing row is looked for, so
     * calling this twice adds two rows.
     */
    public void Sauvegarde_niveau_0000(String id_categorie, String identifiant_user){


        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();

        contentValues.put(COL_2,id_categorie);
        contentValues.put(COL_3,identifiant_user);
        contentValues.put(COL_4,"0");
        contentValues.put(COL_5,"0");
        contentValues.put(COL_6,"0");
        contentValues.put(COL_7,"0");
        contentValues.put(COL_8,"10");
        contentValues.put(COL_9,"60");
        contentValues.put(COL_10,"0");
        contentValues.put(COL_11,"0");
        contentValues.put(COL_12,"0");
        contentValues.put(COL_13,"0");
        contentValues.put(COL_14,"0");
        contentValues.put(COL_15,"0");
        db.insert(TABLE_NAME,null, contentValues);

    }
    /**
     * Returns true when no row has this identifiant_user and false when at least one does, so true
     * means nothing is stored yet for that user. The number is written into the SQL text unquoted
     * and compared against the text column.
     */
    public boolean existe(int identifiant_user){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_3+" = "+identifiant_user+" ";
        Cursor c1 =db.rawQuery(requet , null);

        int taille = c1.getCount();
        c1.close();
        if(taille == 0){
            return true;

        }else {
            return false;
        }
    }
    /**
     * Each miseajour_ method follows this pattern: it writes one column of the row whose ID equals
     * id_repertoire and leaves the other columns untouched. An ID with no row updates nothing. The
     * string is stored through the column's declared type, so "3" in an INTEGER column is kept as
     * the number 3.
     */
    public void miseajour_nombre_jeu(int id_repertoire, String nombre_jeu){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_4, nombre_jeu);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    public void miseajour_nombre_point_cumule(int id_repertoire, String nombre_point_cumule){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_5, nombre_point_cumule);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    public void miseajour_parcours_sans_faute(int id_repertoire, String parcours_sans_faute){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_6, parcours_sans_faute);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    /**
     * moyenne_cumule is declared DOUBLE, so a numeric string such as "12.5" is kept as a real
     * value.
     */
    public void miseajour_moyenne_cumule(int id_repertoire, String moyenne_cumule){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_7, moyenne_cumule);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    public void miseajour_total_point_niveau(int id_repertoire, String total_point_niveau){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_8, total_point_niveau);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    public void miseajour_temps_niveau(int id_repertoire, String temps_niveau){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_9, temps_niveau);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    public void miseajour_point_niveau(int id_repertoire, String point_niveau){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_10, point_niveau);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    public void miseajour_nombre_echec(int id_repertoire, String nombre_echec){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_11, nombre_echec);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    public void miseajour_nombre_victoire(int id_repertoire, String nombre_victoire){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_12, nombre_victoire);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }

    public void miseajour_valide_niveau(int id_repertoire, String valide_niveau){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_13, valide_niveau);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id_repertoire,null);
    }
    /**
     * Each getter follows this pattern: it selects rows by ID, walks the cursor, keeps the value
     * of the last row seen and returns it as a string. Because ID is the primary key, at most one
     * row matches, and an unknown ID never enters the loop and returns "". The ID is quoted in the
     * SQL, but SQLite converts '5' to the number 5 when comparing with the INTEGER key, so the row
     * still matches.
     */
    public String nombre_jeu(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String nombre_jeu = "";
        while (!c1.isAfterLast()) {

            // Index 3 is nombre_jeu, counting ID as 0, id_categorie as 1 and identifiant_user as
            // 2.
            nombre_jeu = c1.getString(3);

            c1.moveToNext();
        }
        c1.close();

        return nombre_jeu;
    }
    public String nombre_point_cumule(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String nombre_point_cumule = "";
        while (!c1.isAfterLast()) {

            nombre_point_cumule = c1.getString(4);

            c1.moveToNext();
        }
        c1.close();

        return nombre_point_cumule;
    }
    public String parcours_sans_faute(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String parcours_sans_faute = "";
        while (!c1.isAfterLast()) {

            parcours_sans_faute = c1.getString(5);

            c1.moveToNext();
        }
        c1.close();

        return parcours_sans_faute;
    }
    /**
     * Reads index 6, the DOUBLE column, as a string, so a stored 12.5 comes back as "12.5".
     */
    public String moyenne_cumule(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String moyenne_cumule = "";
        while (!c1.isAfterLast()) {

            moyenne_cumule = c1.getString(6);

            c1.moveToNext();
        }
        c1.close();

        return moyenne_cumule;
    }
    public String total_point_niveau(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String total_point_niveau = "";
        while (!c1.isAfterLast()) {

            total_point_niveau = c1.getString(7);

            c1.moveToNext();
        }
        c1.close();

        return total_point_niveau;
    }
    public String temps_niveau(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String temps_niveau = "";
        while (!c1.isAfterLast()) {

            temps_niveau = c1.getString(8);

            c1.moveToNext();
        }
        c1.close();

        return temps_niveau;
    }
    public String point_niveau(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String point_niveau = "";
        while (!c1.isAfterLast()) {

            point_niveau = c1.getString(9);

            c1.moveToNext();
        }
        c1.close();

        return point_niveau;
    }
    public String nombre_echec(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String nombre_echec = "";
        while (!c1.isAfterLast()) {

            nombre_echec = c1.getString(10);

            c1.moveToNext();
        }
        c1.close();

        return nombre_echec;
    }
    public String nombre_victoire(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String nombre_victoire = "";
        while (!c1.isAfterLast()) {

            nombre_victoire = c1.getString(11);

            c1.moveToNext();
        }
        c1.close();

        return nombre_victoire;
    }
    /**
     * Index 12 is valide_niveau; the two columns after it, at 13 and 14, are written only by the
     * seeding insert.
     */
    public String valide_niveau(int id_recherche){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_1+" = '"+id_recherche+"' ";
        Cursor c1 =db.rawQuery(requet , null);

        c1.moveToFirst();
        String valide_niveau = "";
        while (!c1.isAfterLast()) {

            valide_niveau = c1.getString(12);

            c1.moveToNext();
        }
        c1.close();

        return valide_niveau;
    }
    /**
     * Returns an open cursor over every row of the table; the caller owns the cursor and must
     * close it.
     */
    public Cursor appel_niveau(){

        SQLiteDatabase db=this.getReadableDatabase();
        Cursor res=db.rawQuery("select * from "+TABLE_NAME,null);
        return res;
    }

    /**
     * Deletes every row but keeps the table, so AUTOINCREMENT continues from the highest ID ever
     * used instead of restarting at 1.
     */
    public void Supprimquiz(){

        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+TABLE_NAME);
    }

}
