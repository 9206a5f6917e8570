/*
 * Stores quiz settings in the single table quiz_parametre of its own database file, as five info
 * columns per row. Sauvegarde_parametre inserts a row, and miseajour_parametre or the m_quiz_infoN
 * methods change it by ID. existe and IDx locate a row by its quiz_info1 value. Apart from
 * quiz_info1, the readers always look at the row with ID 1, so that row must have been inserted
 * first; with AUTOINCREMENT, the first row ever inserted into the table gets that ID.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bd_parametre extends SQLiteOpenHelper {

    private static String DATABASE_NAME ="Bd_parametre.db";
    private static int DATABASE_VERSION =1;
    private static final String TABLE_NAME = "quiz_parametre";

    private static final String COL_1 = "ID";
    private static final String COL_2 = "quiz_info1";
    private static final String COL_3 = "quiz_info2";
    private static final String COL_4 = "quiz_info3";
    private static final String COL_5 = "quiz_info4";
    private static final String COL_6 = "quiz_info5";

    public Bd_parametre(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // quiz_info3 and quiz_info4 are INTEGER columns, so a digit string saved there is stored
        // as a number and getString returns its text form, e.g. "5"; any other text is kept as
        // text.
        String CREATE_TABLE=" CREATE TABLE "+ TABLE_NAME + " ( " +
                        COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        COL_2 + " VARCHAR," +
                        COL_3 + " VARCHAR ," +
                        COL_4 + " INTEGER ," +
                        COL_5 + " INTEGER ," +
                        COL_6 + " VARCHAR)";

        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
// Runs only when DATABASE_VERSION is raised, and it drops every saved setting.
db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
onCreate(db);
    }




    /**
     * An ID with no row leaves the table unchanged without error; the same holds for every update
     * in this class.
     */
    public void m_quiz_info1(int ID , String quiz_info1) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_2 , quiz_info1 );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }


    public void m_quiz_info2(int ID , String quiz_info2) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_3 , quiz_info2 );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }


    public void m_quiz_info3(int ID , String quiz_info3) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_4 , quiz_info3 );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }


    public void m_quiz_info4(int ID , String quiz_info4) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_5 , quiz_info4 );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }


    public void m_quiz_info5(int ID , String quiz_info5) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_6 , quiz_info5 );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }


    public String quiz_info1(int ID ) {
        // The quoted ID still matches the INTEGER key through SQLite's numeric affinity. A missing
        // row makes moveToFirst fail and getString throw.
        String sql="select * from " + TABLE_NAME + " where ID = '" + ID + "' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String x = curseur.getString(1);
        curseur.close();

        return x ;
    }


    public String quiz_info2() {
        // Fixed to ID 1: if no row has that ID, including when the table is empty, getString
        // throws. quiz_info3 to quiz_info5 behave the same way.
        String sql="select * from " + TABLE_NAME + " where ID = '1' "  ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String x = curseur.getString(2);
        curseur.close();

        return x ;
    }


    public String quiz_info3() {
        String sql="select * from " + TABLE_NAME + " where ID = '1' "  ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String x = curseur.getString(3);
        curseur.close();

        return x ;
    }


    public String quiz_info4() {
        String sql="select * from " + TABLE_NAME + " where ID = '1' " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String x = curseur.getString(4);
        curseur.close();

        return x ;
    }

    public String quiz_info5() {
        String sql="select * from " + TABLE_NAME + " where ID = '1' "  ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        curseur.moveToFirst();
        String x = curseur.getString(5);
        curseur.close();

        return x ;
    }


    /**
     * Each call adds a row; nothing stops a second row with the same quiz_info1, and existe can
     * detect one beforehand.
     */
    public void Sauvegarde_parametre(String quiz_info1, String quiz_info2, String quiz_info3, String quiz_info4, String quiz_info5) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_2 , quiz_info1 );
        contentValues.put(COL_3 , quiz_info2 );
        contentValues.put(COL_4 , quiz_info3 );
        contentValues.put(COL_5 , quiz_info4 );
        contentValues.put(COL_6 , quiz_info5 );
        db.insert(TABLE_NAME , null , contentValues );
    }


    public void miseajour_parametre(int ID , String quiz_info1, String quiz_info2, String quiz_info3, String quiz_info4, String quiz_info5) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues() ;
        contentValues.put(COL_2 , quiz_info1 );
        contentValues.put(COL_3 , quiz_info2 );
        contentValues.put(COL_4 , quiz_info3 );
        contentValues.put(COL_5 , quiz_info4 );
        contentValues.put(COL_6 , quiz_info5 );
        db.update(TABLE_NAME , contentValues , "ID = "+ID , null );
    }



    /**
     * Matches quiz_info1 through a bound argument; returns true when any row has that value.
     */
    public boolean existe(String codenum) {
        String sql="select * from " + TABLE_NAME + " where quiz_info1 = ? " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,new String[]{codenum});
        int nbr = curseur.getCount();
        curseur.close();

        if (nbr == 0) {
            return false ;
        }

        return true ;
    }


    /**
     * True as soon as the table holds any row.
     */
    public boolean existe_niveau() {
        String sql="select * from " + TABLE_NAME ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,null);
        int nbr = curseur.getCount();
        curseur.close();

        if (nbr > 0)  {
            return true ;
        }else {
            return false ;
        }
    }
    /**
     * Returns, as text, the ID of the last row the cursor yields for that quiz_info1, or "1" when
     * nothing matches, which is the same row the fixed-ID readers use.
     */
    public String IDx(String quiz_info1) {
        String sql="select * from " + TABLE_NAME + " where quiz_info1 = ? " ;
        Cursor curseur = this.getReadableDatabase().rawQuery(sql ,new String[]{String.valueOf(quiz_info1)});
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



}
