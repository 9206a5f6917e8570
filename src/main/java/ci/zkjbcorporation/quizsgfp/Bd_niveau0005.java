package ci.zkjbcorporation.quizsgfp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper for the quiz_niveau0005 table. Each row is one level with its settings and the
 * player's counters, and rows are looked up by ID.
 */
public class Bd_niveau0005 extends SQLiteOpenHelper {



    private static String DATABASE_NAME = "Bd_niveau0005.db";

    private static int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "quiz_niveau0005";

    /**
     * These constants follow the column order of the CREATE statement. The readers use select *
     * with fixed getString indexes, so that order must not change.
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

    public Bd_niveau0005(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Index map for select *: 0 ID, 1 niveau, 2 niveau_temps, 3 niveau_point, 4
        // niveau_categorie, 5 niveau_nombre_quiz, 6 user_moyenne, 7 user_total_point, 8
        // user_nombre_victoire, 9 user_nombre_echec, 10 user_valide_niveau, 11 to 14 user_inc1 to
        // user_inc4. INTEGER affinity turns the "0" strings written by this class into integers,
        // and DOUBLE turns them into reals.
        sqLiteDatabase.execSQL(" CREATE TABLE "+ TABLE_NAME +
                " ( ID INTEGER PRIMARY KEY AUTOINCREMENT,niveau VARCHAR,niveau_temps VARCHAR ,niveau_point INTEGER ,niveau_categorie INTEGER ,niveau_nombre_quiz INTEGER ,user_moyenne DOUBLE ,user_total_point INTEGER,user_nombre_victoire INTEGER ,user_nombre_echec INTEGER ,user_valide_niveau INTEGER ,user_inc1_niveau INTEGER,user_inc2_niveau INTEGER ,user_inc3_niveau VARCHAR ,user_inc4_niveau VARCHAR)");

}

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    // Dropping the table loses every level and all player progress. Raising DATABASE_VERSION
    // therefore wipes the stored data.
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    onCreate(sqLiteDatabase);
    }
//_________________________________________fin creation de la table ___________________________________________________


    public int user_total_point_cate0000(){
        // SUM over an empty table yields NULL, which getInt reads as 0.
        Cursor cursor = getReadableDatabase().rawQuery("select SUM("+ COL_8 +") from " + TABLE_NAME ,null);
        cursor.moveToFirst();
        int resultat = cursor.getInt(0);

        cursor.close();
        return resultat;
    }
    //_________________________________________mise a jour du total des points_________________________________________
    public void miseajour_user_total_point(int id, String valeur) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // The stored value is the argument valeur. The column name here is the literal.
        contentValues.put("user_total_point", valeur);
        db.update("quiz_niveau0005", contentValues, "ID = " + id, null);
    }
    //________________________________________selection du total des points ____________________________________________
    public int user_total_point(int id) {

        // A row with this ID must exist. Otherwise moveToFirst fails and getString throws instead
        // of returning a default.
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",null);
        cursor.moveToFirst();
        String resultat = cursor.getString(7);

        cursor.close();
        return Integer.parseInt(resultat);
    }
    //________________________________________selection du nombre de niveau actif_____________________________________
    public int user_total_niveau_actif() {

        // Counts levels whose user_valide_niveau is 1. The text '1' matches because the column has
        // INTEGER affinity. miseajour_niveau_active is the setter for this column.
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where user_valide_niveau = '1' ",null);
        int resultat = cursor.getCount();

        cursor.close();
        return resultat;
    }
//__________________________________mise a jour niveau_active________________________________________________________
public void miseajour_niveau_active(int id, String valeur) {

    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();

    // COL_11 is the field user_valide_niveau, and valeur is the parameter value.
    contentValues.put(COL_11, valeur);
    db.update(TABLE_NAME, contentValues, "ID = " + id, null);
}

    //________________________________mise a jour du nombre de victoire du niveau_____________________________________
    public void miseajour_user_nombre_victoire (int id, String valeur) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_9, valeur);
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }
    //________________________________selection du nombre de victoire du niveau_______________________________________
    public int user_nombre_victoire(int id) {

        // Same precondition as user_total_point: the ID must exist, or getString throws.
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",null);
        cursor.moveToFirst();
        String resultat = cursor.getString(8);

        cursor.close();
        return Integer.parseInt(resultat);
    }
    //_________________________________mise ajour du nombre d'echec du niveau_________________________________________
    public void miseajour_user_nombre_echec (int id, String valeur) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // COL_10 is the field user_nombre_echec, and valeur here is the parameter value.
        contentValues.put(COL_10, valeur);
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }
    //_____________________________________selection du nombre d'echec du niveau______________________________________
    public int user_nombre_echec(int id) {

        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",null);
        cursor.moveToFirst();
        String resultat = cursor.getString(9);

        cursor.close();
        return Integer.parseInt(resultat);
    }


    //                     debut des demarche d'ajout de niveau
//________________________________________ajout pour la categorie0000    BD niveau  _________________________________________________________
    public void Sauvegarde_niveau0000(String niveau, String niveau_temps, String niveau_point,
                                                 String niveau_categorie, String niveau_nombre_quiz ) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2, niveau);
        contentValues.put(COL_3, niveau_temps);
        contentValues.put(COL_4, niveau_point);
        contentValues.put(COL_5, niveau_categorie);
        contentValues.put(COL_6, niveau_nombre_quiz);

        // Every player counter starts at "0". The level is then not counted by
        // user_total_niveau_actif until user_valide_niveau is set to 1, and niveau_list_data can
        // parse these columns.
        contentValues.put(COL_7, "0");
        contentValues.put(COL_8, "0");
        contentValues.put(COL_9, "0");
        contentValues.put(COL_10, "0");
        contentValues.put(COL_11, "0");

        contentValues.put(COL_12, "0");
        contentValues.put(COL_13, "0");
        contentValues.put(COL_14, "0");

        contentValues.put(COL_15, "0");

        // No check is made for an existing niveau. If the same niveau is inserted twice, IDx
        // returns the ID of the last matching row.
        db.insert(TABLE_NAME, null, contentValues);
    }
    //                     Fin ajout pour la categorie0000    BD niveau  __________________________________________

    //                     Modification pour la categorie0000    BD niveau  _____________________________________
    //__________________________________________mise a jour niveau 0000___________________________
    public void miseajour_niveau0000(int id, String niveau, String niveau_temps,
                                                   String niveau_point, String niveau_categorie,
                                                        String niveau_nombre_quiz ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2, niveau);
        contentValues.put(COL_3, niveau_temps);
        contentValues.put(COL_4, niveau_point);
        contentValues.put(COL_5, niveau_categorie);
        contentValues.put(COL_6, niveau_nombre_quiz);

        // Only the level settings are replaced. The player columns keep their values.
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }
    //                     Fin Modification pour la categorie0000    BD niveau  ___________________________


    //                     debut les demarche de selection de niveau

    //__________________________________ verifier si la chaine existe dans la Bd ou non__________________
    public boolean existe(String chaine) {

        SQLiteDatabase db = this.getReadableDatabase();

        // chaine is spliced in unquoted, so it must already be an SQL literal, such as a number or
        // a quoted string. A bare word would be read as a column name.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where niveau = " + chaine + " ",
                null);

        int i = cursor.getCount();
        cursor.close();

        if (i != 0)
            return true;
        else
            return false;
    }

    //__________________________________ verifier si la table contient des niveaux ou non____________________
    public boolean existe_niveau( ) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME,
                null);

        int count = cursor.getCount();
        cursor.close();
        if (count>0)
            return true;
        else
            return false;
    }

    //__________________________________  les demarche de selection de lID_autres niveau___________________
    public String IDx(String niveau) {
        // Returned when no row has this niveau. With several matches, the loop leaves the last
        // row's ID.
        String resultat = "1";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where niveau = ? ",
                new String[]{String.valueOf(niveau)});

        if (cursor .moveToFirst()) {
            while (!cursor.isAfterLast()) {
                resultat = cursor.getString(0);

                cursor.moveToNext();
            }
        }
        cursor.close();
        return resultat;
    }
    //_________________________________ mise ajour pour la categorie0000 d'un lien _ ______________________
    public void miseajour_user_lien(int id, String valeur) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // COL_15 is the field user_inc4_niveau, and valeur is the parameter value. user_lien reads
        // it back from index 14.
        contentValues.put(COL_15, valeur);

        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }
    //_____________________________________selection pour la categorie0000 d'un lien_____________________________
    public String user_lien(int id) {

        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",null);
        cursor.moveToFirst();
        String resultat = cursor.getString(14);

        cursor.close();
        return resultat;
    }
    //_________________________________ mise ajour pour la categorie0000 d'un nombre de jeu _ ______________________
    public void miseajour_nombre_jeu(int id, String valeur) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // COL_4 is the field niveau_point, and valeur is the parameter value. nombre_jeu reads the
        // same column at index 3.
        contentValues.put(COL_4, valeur);

        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }
    //_____________________________________ mise ajour pour la categorie0000 d'un nombre_point_cumule _ ______________________
    public void miseajour_nombre_point_cumule(int id, String valeur) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Writes niveau_categorie, the column nombre_point_cumule reads at index 4.
        contentValues.put(COL_5, valeur);

        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }
    //_____________________________________ mise ajour pour la categorie0000 d'un nombre_parcous_sans_faute _ ______________________
    public void miseajour_parcours_sans_faute(int id, String valeur) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Writes niveau_nombre_quiz, the column parcours_sans_faute reads at index 5.
        contentValues.put(COL_6, valeur);

        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }
    //_________________________________ mise ajour pour la categorie0000 moyenne_point_cumule _ ______________________
    public void miseajour_moyenne_cumule(int id, String valeur) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Writes user_moyenne, the column moyenne_cumule reads at index 6.
        contentValues.put(COL_7, valeur);

        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }

    //________________________________mise a jour pour la categorie0000 total point niveau_____________________
    public void miseajour_total_point_niveau( int id, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_8, valeur);
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }

    //________________________________mise a jour pour la categorie0000 temps niveau_________________________
    public void miseajour_temps_niveau( int id, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Writes user_nombre_victoire, the column temps_niveau reads at index 8.
        contentValues.put(COL_9, valeur);
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }
    //________________________________mise a jour pour la categorie0000 point niveau_________________________
    public void miseajour_point_niveau( int id, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Writes user_nombre_echec, the column point_niveau reads at index 9.
        contentValues.put(COL_10, valeur);
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }

    //________________________________mise a jour pour la categorie0000 nombre echec niveau_________________________
    public void miseajour_nombre_echec( int id, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Writes user_valide_niveau, the column nombre_echec reads at index 10 and
        // user_total_niveau_actif filters on.
        contentValues.put(COL_11, valeur);
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }

    //________________________________mise a jour pour la categorie0000 nombre victoire niveau_________________________
    public void miseajour_nombre_victoire( int id, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Writes user_inc1_niveau, the column nombre_victoire reads at index 11.
        contentValues.put(COL_12, valeur);
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }

    //________________________________mise a jour pour la categorie0000 valide niveau_________________________
    public void miseajour_valide_niveau( int id, String valeur) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Writes user_inc2_niveau, the column valide_niveau reads at index 12.
        contentValues.put(COL_13, valeur);
        db.update(TABLE_NAME, contentValues, "ID = " + id, null);
    }

    //                      selection pour la categorie0000 d'un nombre_de_jeu                     _________________

    public String nombre_jeu(int id) {
        // Stays "" when no row has this ID. On an empty cursor, moveToFirst leaves the position
        // after the last row, so the loop body never runs. The same holds for the readers below.
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 3 is niveau_point, the column miseajour_nombre_jeu writes.
            resultat = cursor.getString(3);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }

    //                      selection pour la categorie0000 d'un nombre_point_cumule               _________________

    public String nombre_point_cumule(int id) {
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 4 is niveau_categorie.
            resultat = cursor.getString(4);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }

    //                      selection pour la categorie0000 d'un nombre_parcous_sans_faute         _________________

    public String parcours_sans_faute(int id) {
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 5 is niveau_nombre_quiz.
            resultat = cursor.getString(5);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }

//                      selection pour la categorie0000 d'un moyenne_point_cumule               _________________

    public String moyenne_cumule(int id) {
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 6 is user_moyenne. Because of REAL affinity, a stored "0" comes back as "0.0".
            resultat = cursor.getString(6);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }

//  _____________________________   selection pour la categorie0000 d'un temps                  _________________

    public String temps_niveau(int id) {
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 8 is user_nombre_victoire.
            resultat = cursor.getString(8);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }

//  ______________________________  selection pour la categorie0000 d'un point                   _________________

    public String point_niveau(int id) {
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 9 is user_nombre_echec.
            resultat = cursor.getString(9);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }
//  _____________________________   selection pour la categorie0000 d'un nombre_echec              _________________

    public String nombre_echec(int id) {
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 10 is user_valide_niveau.
            resultat = cursor.getString(10);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }

    //  _____________________________   selection pour la categorie0000 d'un nombre_victoire              _________________

    public String nombre_victoire(int id) {
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 11 is user_inc1_niveau.
            resultat = cursor.getString(11);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }

    //  _____________________________   selection pour la categorie0000 d'un valide_niveau              _________________

    public String valide_niveau(int id) {
        String resultat = "";
        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " where ID = '" + id + "' ",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 12 is user_inc2_niveau.
            resultat = cursor.getString(12);
            cursor.moveToNext();
        }
        cursor.close();
        return resultat;
    }

    //  _____________________________   selection pour la categorie0000 d'un niveau              _________________

    public Cursor appel_niveau() {

        SQLiteDatabase db = this.getReadableDatabase();
        // The cursor is returned open, and the caller must close it.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
        return cursor;
    }
    //  _____________________________   selection pour la categorie0000 d'un niveau              _________________

    public List<niveau_list> niveau_list_data(){
        List<niveau_list> niveaux_list = new ArrayList<>();
        String selectQuery = "select * from " + TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase ();
        Cursor cursor = db.rawQuery (selectQuery, null);

        if ( cursor.moveToFirst() ){
            do{
        // Every column except index 4 (string), index 6 (double) and the link at index 14 is
        // parsed as int. This includes the VARCHAR columns niveau, niveau_temps and user_inc3. Any
        // NULL or non-numeric text in them throws NumberFormatException, and the whole list is
        // lost. getInt reads a text link in user_inc4 as 0.
        niveaux_list.add(new niveau_list(Integer.parseInt(cursor.getString(0)),Integer.parseInt(
                        cursor.getString(1)),Integer.parseInt(cursor.getString(2))
                ,Integer.parseInt(cursor.getString(3)),cursor.getString(4),Integer.parseInt(cursor.getString(5)),
                Double.parseDouble(cursor.getString(6)),Integer.parseInt(cursor.getString(7)),
                Integer.parseInt(cursor.getString(8)),Integer.parseInt(cursor.getString(9)),
                Integer.parseInt(cursor.getString(10)),Integer.parseInt(cursor.getString(11)),
                Integer.parseInt(cursor.getString(12)),Integer.parseInt(cursor.getString(13)),
                cursor.getInt(14)));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return niveaux_list;
    }


    // suppression de toutes les lignes de la table
    public void Supprimquiz() {
        SQLiteDatabase db = this.getWritableDatabase();
        // AUTOINCREMENT keeps the highest ID used, so rows inserted after this delete continue
        // numbering instead of starting again at 1.
        db.execSQL("delete from "+ TABLE_NAME);
    }
    //  _____________________________   demarche avec condition                                  _________________

    public Cursor bDuser_rang() {
        SQLiteDatabase db = this.getReadableDatabase();
        // In SQLite, LIMIT 3, 11 means offset 3 and count 11. The cursor skips the first three
        // rows of the ordering and holds rows 4 to 14 at most. The caller must close it.
        Cursor cursor =db.rawQuery("select * from " + TABLE_NAME + " order by user_valide_niveau DESC LIMIT 3, 11", null);
        return cursor;
    }

}
