/*
 * Lists the stored quiz categories in a vertical RecyclerView and seeds the category table with
 * five sample rows when it is empty. onCreate opens the helper, counts the rows, then gives the
 * adapter cursors from the same select-all query.
 */
package ci.zkjbcorporation.quizsgfp;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Listquiz extends AppCompatActivity {

    private Bdcategorie  bdcategorie ;
    private RecyclerView recy_registre;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listquiz);
        bdcategorie=new Bdcategorie(Listquiz.this);

        recy_registre=findViewById(R.id.recy_registre);

        // These five rows are inserted only while the table is empty, so recreation after
        // rotation or a later visit adds none.
        Cursor categories = bdcategorie.bDcategorie();
        if (categories.getCount() == 0) {
            // Arguments fill columns in order, so "XXXX0" goes into titre_categorie, "Categorie 1"
            // into auteur_categorie and "NOVA" into rating_categorie.
            bdcategorie.Sauvegarde_categorie("XXXX0","Categorie 1","NOVA","4","20","45","100");
            bdcategorie.Sauvegarde_categorie("XXXX1","Categorie 2","NOVA","4","20","45","100");
            bdcategorie.Sauvegarde_categorie("XXXX2","Categorie 3","NOVA","4","20","45","100");
            bdcategorie.Sauvegarde_categorie("XXXX3","Categorie 4","NOVA","4","20","45","100");
            bdcategorie.Sauvegarde_categorie("XXXX4","Categorie 5","NOVA","4","20","45","100");
        }
        categories.close();


        // This cursor is queried after seeding, so the five new rows are already in it.
        Register_recycl_adapter register_recycl_adapter=new Register_recycl_adapter(Listquiz.this,bdcategorie.bDcategorie());
        recy_registre.setLayoutManager(new LinearLayoutManager(this));
        recy_registre.setAdapter(register_recycl_adapter);
        register_recycl_adapter.swapCursor(bdcategorie.bDcategorie());


    }
}
