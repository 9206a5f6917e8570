package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_quiz_categorie extends SQLiteOpenHelper
{

    /**
     * Raising this makes onUpgrade drop the table, losing every stored category.
     */
    private static int DATABASE_VERSION=1;
    private static String DATABASE_NAME="Bd_quiz_categorie.db";
    private static final String TABLE_NAME="categorie";
    private static final String COL_1="ID";
    private static final String COL_2="description_categorie";
    private static final String COL_3="id_categorie";
    private static final String COL_4="inc1_categorie";
    private static final String COL_5="inc2_categorie";
    private static final String COL_6="inc3_categorie";
    private static final String COL_7="inc4_categorie";
    private static final String COL_8="inc5_categorie";
    private static final String COL_9="logo_categorie";
    private static final String COL_10="points_categorie";
    private static final String COL_11="temps_categorie";
    private static final String COL_12="titre_categorie";

    public Bd_quiz_categorie(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        // Every column except ID is VARCHAR, so numbers such as points_categorie are stored and
        // compared as text.
        sqLiteDatabase.execSQL(" CREATE TABLE "+TABLE_NAME+" ( ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                        COL_2 + " VARCHAR" + "," +
                        COL_3 + " VARCHAR" + " ," +
                        COL_4 + " VARCHAR" + " ," +
                        COL_5 + " VARCHAR" + " ," +
                        COL_6 + " VARCHAR" + "," +
                        COL_7 + " VARCHAR" + " ," +
                        COL_8 + " VARCHAR" + " ," +
                        COL_9 + " VARCHAR" + " ," +
                        COL_10 + " VARCHAR" + "," +
                        COL_11 + " VARCHAR" + " ," +
                        COL_12 + " VARCHAR" + ")"
                );
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
    {
        // On upgrade the table is rebuilt empty.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Adds one row from the eleven values without consulting existe, so the same id_categorie can
     * be stored twice. In that case IDx returns the later row's ID.
     */
    public void Sauvegarde_categorie(String description_categorie,
                                      String id_categorie,
                                      String inc1_categorie,
                                      String inc2_categorie,
                                      String inc3_categorie,
                                      String inc4_categorie,
                                      String inc5_categorie,
                                      String logo_categorie,
                                      String points_categorie,
                                      String temps_categorie,
                                      String titre_categorie
                                      ){


        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();

        contentValues.put(COL_2,description_categorie);
        contentValues.put(COL_3,id_categorie);
        contentValues.put(COL_4,inc1_categorie);
        contentValues.put(COL_5,inc2_categorie);
        contentValues.put(COL_6,inc3_categorie);
        contentValues.put(COL_7,inc4_categorie);
        contentValues.put(COL_8,inc5_categorie);
        contentValues.put(COL_9,logo_categorie);
        contentValues.put(COL_10,points_categorie);
        contentValues.put(COL_11,temps_categorie);
        contentValues.put(COL_12,titre_categorie);

        db.insert(TABLE_NAME,null, contentValues);

    }
    /**
     * Overwrites every column except id_categorie on the row whose local ID equals id, the value
     * IDx returns. id_categorie keeps its stored value, and an unknown id updates nothing.
     */
    public void miseajour_categorie(String description_categorie,
                                      int id,
                                      String inc1_categorie,
                                      String inc2_categorie,
                                      String inc3_categorie,
                                      String inc4_categorie,
                                      String inc5_categorie,
                                      String logo_categorie,
                                      String points_categorie,
                                      String temps_categorie,
                                      String titre_categorie
                                   ){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_2,description_categorie);
        contentValues.put(COL_4,inc1_categorie);
        contentValues.put(COL_5,inc2_categorie);
        contentValues.put(COL_6,inc3_categorie);
        contentValues.put(COL_7,inc4_categorie);
        contentValues.put(COL_8,inc5_categorie);
        contentValues.put(COL_9,logo_categorie);
        contentValues.put(COL_10,points_categorie);
        contentValues.put(COL_11,temps_categorie);
        contentValues.put(COL_12,titre_categorie);
        db.update(TABLE_NAME,contentValues,COL_1 + " = "+ id,null);
    }

    /**
     * Returns true when at least one row carries this id_categorie; the value is bound as a query
     * argument rather than written into the SQL.
     */
    public boolean existe(String id_categorie){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_3+" = ? ";
        Cursor c1 =db.rawQuery(requet , new String[]{String.valueOf(id_categorie)});

        int taille = c1.getCount();
        c1.close();

        if(taille == 0){
            return false;

        }else {
            return true;
        }
    }

    /**
     * Walks every row with this id_categorie and returns the ID of the last one as a string, read
     * by column name, or "" when none match.
     */
    public String IDx(String id_categorie){

        SQLiteDatabase db=this.getReadableDatabase();
        String id="";
        String requet = "select * from "+TABLE_NAME+" where "+COL_3+" = ? ";
        Cursor c1 =db.rawQuery(requet , new String[]{String.valueOf(id_categorie)});

        c1.moveToFirst();
        while (!c1.isAfterLast()) {

            id = c1.getString(c1.getColumnIndex(COL_1));
            c1.moveToNext();
        }
        c1.close();
        return id;

    }
    /**
     * Returns an open cursor over the categories with this title, sorted by id_categorie. Because
     * that column holds text, the order is by characters, so "10" sorts before "9".
     */
    public Cursor categories_par_titre(String titre_categorie){

        SQLiteDatabase db=this.getReadableDatabase();

        String requet = "select * from "+TABLE_NAME+" where "+COL_12+" = ? order by id_categorie";
        Cursor c1 =db.rawQuery(requet , new String[]{String.valueOf(titre_categorie)});


        return c1;
    }
    /**
     * Returns an open cursor over all categories in no specified order; the caller must close it.
     */
    public Cursor bDcategorie(){

        SQLiteDatabase db=this.getReadableDatabase();
        Cursor res=db.rawQuery("select * from "+TABLE_NAME,null);
        return res;
    }

}
