/*
 * Keeps quiz categories in a local SQLite table through Android's SQLiteOpenHelper. The helper
 * creates the categorie table the first time the database is opened, and drops and rebuilds it
 * when the version changes. Callers add rows one at a time with Sauvegarde_categorie and read them
 * all back through a cursor from bDcategorie.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bdcategorie   extends SQLiteOpenHelper {
    private static String DATABASE_NAME = "Bdcategorie.db";
    /**
     * Raising this value makes the helper run onUpgrade on existing installs, which throws away
     * every stored category.
     */
    private static int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "categorie";
    private static final String COL_1 = "ID";
    private static final String COL_2 = "titre_categorie";
    private static final String COL_3 = "auteur_categorie";
    private static final String COL_4 = "rating_categorie";
    private static final String COL_5 = "total_categorie";
    private static final String COL_6 = "nombre_categorie";
    private static final String COL_7 = "temps_categorie";
    private static final String COL_8 = "longueur_categorie";



    public Bdcategorie( Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every data column is VARCHAR, so numbers such as "20" or "45" are stored and read back
        // as text. ID is filled in by SQLite and never passed by Sauvegarde_categorie.
        db.execSQL(" CREATE TABLE categorie (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "titre_categorie VARCHAR," +
                "auteur_categorie VARCHAR ," +
                "rating_categorie VARCHAR ," +
                "total_categorie VARCHAR ," +
                "nombre_categorie VARCHAR," +
                "temps_categorie VARCHAR ," +
                "longueur_categorie VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows are not carried over: the table comes back empty, so a caller that seeds only an
        // empty table, as Listquiz does, will seed it again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Each argument fills the column at the same position, from titre_categorie through
     * longueur_categorie.
     */
    public void  Sauvegarde_categorie(String titre_categorie, String auteur_categorie, String rating_categorie,String total_categorie, String nombre_categorie ,String temps_categorie,String longueur_categorie){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2,titre_categorie);
        contentValues.put(COL_3,auteur_categorie);
        contentValues.put(COL_4,rating_categorie);
        contentValues.put(COL_5,total_categorie);
        contentValues.put(COL_6,nombre_categorie);
        contentValues.put(COL_7,temps_categorie);
        contentValues.put(COL_8,longueur_categorie);

        db.insert(TABLE_NAME,null ,contentValues);

    }

    public Cursor bDcategorie(){
        SQLiteDatabase db = this.getReadableDatabase();
        // The returned cursor is still open and lists columns in table order, starting with ID;
        // the caller owns it and must close it.
        Cursor res = db.rawQuery("select * from "+TABLE_NAME,null);

        return res;
    }
}
