/*
 * Sets up the level-choice screen. It inflates the layout, colours the status bar and finds the
 * recycler. It also opens the local helpers for categories, the user, and each category's question
 * and level tables, plus the Firebase Realtime Database entry points.
 */
package ci.zkjbcorporation.quizsgfp;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class Quiz_choix_nivveau extends AppCompatActivity {
    private RecyclerView recy_registre;
    /**
     * One list per question category 0001 to 0006, matching the six Bd_quiz_qcm_categorie helpers.
     * Each list starts empty.
     */
    private List<Questions_quiz_qcm> questions_quiz_qcms1 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms2 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms3 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms4 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms5 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms6 = new ArrayList<>();
    private Bd_quiz_categorie bdcategorie; private Bd_quiz_user bd_quiz_user;
    String identifiant_user="";DatabaseReference myRef,myRef_v, RootRef;FirebaseDatabase database;
    Bd_quiz_qcm_categorie_0001 bd_quiz_qcm_categorie_0001;Bd_quiz_qcm_categorie_0002 bd_quiz_qcm_categorie_0002;Bd_quiz_qcm_categorie_0003 bd_quiz_qcm_categorie_0003;Bd_quiz_qcm_categorie_0004 bd_quiz_qcm_categorie_0004;Bd_quiz_qcm_categorie_0005 bd_quiz_qcm_categorie_0005;Bd_quiz_qcm_categorie_0006 bd_quiz_qcm_categorie_0006;
    Bd_quiz_qcm_categorie_0000_niv bd_quiz_qcm_categorie_0000_niv;Bd_quiz_qcm_categorie_0001_niv bd_quiz_qcm_categorie_0001_niv;Bd_quiz_qcm_categorie_0002_niv bd_quiz_qcm_categorie_0002_niv;Bd_quiz_qcm_categorie_0003_niv bd_quiz_qcm_categorie_0003_niv;Bd_quiz_qcm_categorie_0004_niv bd_quiz_qcm_categorie_0004_niv;Bd_quiz_qcm_categorie_0005_niv bd_quiz_qcm_categorie_0005_niv;Bd_quiz_qcm_categorie_0006_niv bd_quiz_qcm_categorie_0006_niv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_choix_nivveau);
        // Window.setStatusBarColor exists only from API 21, which the version check guards.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.secondary));
        }

        recy_registre =findViewById(R.id.recy_registre);
        bdcategorie = new Bd_quiz_categorie(this);
        bd_quiz_user = new Bd_quiz_user(this);


        // Both calls go through the default FirebaseDatabase instance. RootRef references the root
        // of its tree.
        database=FirebaseDatabase.getInstance();
        RootRef=FirebaseDatabase.getInstance().getReference();
        bd_quiz_user = new Bd_quiz_user(this);
        // The user id comes from the local user table through Bd_quiz_user, not from shared
        // preferences.
        identifiant_user=bd_quiz_user.identifiant_user();

        bd_quiz_qcm_categorie_0001=new Bd_quiz_qcm_categorie_0001(this);
        bd_quiz_qcm_categorie_0002=new Bd_quiz_qcm_categorie_0002(this);
        bd_quiz_qcm_categorie_0003=new Bd_quiz_qcm_categorie_0003(this);
        bd_quiz_qcm_categorie_0004=new Bd_quiz_qcm_categorie_0004(this);
        bd_quiz_qcm_categorie_0005=new Bd_quiz_qcm_categorie_0005(this);
        bd_quiz_qcm_categorie_0006=new Bd_quiz_qcm_categorie_0006(this);
        // The _niv helpers start at category 0000 while the question helpers start at 0001, giving
        // seven of these against six of those.
        bd_quiz_qcm_categorie_0000_niv=new Bd_quiz_qcm_categorie_0000_niv(this);
        bd_quiz_qcm_categorie_0001_niv=new Bd_quiz_qcm_categorie_0001_niv(this);
        bd_quiz_qcm_categorie_0002_niv=new Bd_quiz_qcm_categorie_0002_niv(this);
        bd_quiz_qcm_categorie_0003_niv=new Bd_quiz_qcm_categorie_0003_niv(this);
        bd_quiz_qcm_categorie_0004_niv=new Bd_quiz_qcm_categorie_0004_niv(this);
        bd_quiz_qcm_categorie_0005_niv=new Bd_quiz_qcm_categorie_0005_niv(this);
        bd_quiz_qcm_categorie_0006_niv=new Bd_quiz_qcm_categorie_0006_niv(this);

    }

}
