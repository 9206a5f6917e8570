/*
 * Shows a finished quiz's results and records its outcome. onCreate reads the answer counts and
 * score saved in the "application" preferences, the level parameters from string intent extras,
 * and the per-question list passed as a serializable extra for the recycler. It then fills the
 * score views and picks colours and a message from the percentage. Leaving by the replay button or
 * by back runs calcul_point and then Calcul_niveau. These add the score to the user's points in
 * preferences (for cate0001, also to the level total). They also move the victory count and unlock
 * the next level in Bd_niveau0000 or Bd_niveau0001, depending on the active category. A score
 * above 9 counts as a win in Calcul_niveau and affiche_btn_rejouer.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Qcm_quiz_resultat extends AppCompatActivity {

    TextView  score_resultat, total_score_resultat, reponse_correcte, reponse_incorrecte, temps_restant,niveau_qcm_quiz_resultat,message_qcm_quiz_resultat, text_progession_circle_qcm_quiz_resultat;
    AppCompatButton resultat_qcm_quiz_quitter,resultat_qcm_quiz_rejouer;
    ScrollView cont_qcm_quiz_resultat;
    ProgressBar progession_circle_qcm_quiz_resultat;
    /**
     * Counters of the last quiz, read from preferences in onCreate. score_cumullep drives the win
     * test (above 9) and is the amount calcul_point adds to the user's points.
     */
    SharedPreferences sharedPref;int reponse_correctep=0, reponse_incorrectep=0, score_cumullep=0, total_quizp=0;
    SharedPreferences.Editor editor;String time_quiz_shared="00:00:00";
    private List<Questions_quiz_qcm> resultat_lists = new ArrayList<>();
    RecyclerView resultat_registre;

    /**
     * Defaults only. onCreate replaces id_niveau, niveau, niveau_temps, niveau_point and
     * niveau_nombre_quiz from intent extras and niveau_categorie from preferences.
     * pourcentage_score is set by affiche_pourcentage.
     */
    int id_niveau = 1, niveau = 1,niveau_temps=60,niveau_point=10;String niveau_categorie="cate0000";int niveau_nombre_quiz=0,pourcentage_score=0,total_niveau_user=45;
    sonorisation sono;
    Bd_niveau0000 bd_niveau0000;Bd_niveau0001 bd_niveau0001;
    /**
     * Copy of the user profile loaded by initialisation_valeur. point_user is the running total
     * that calcul_point adds to and persists.
     */
    String identifiant_user="",photo_user="",pseudo_user="",contact_user="";int point_user=0,niveau_user=0,rang_user=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcm_quiz_resultat);
        getWindow().setStatusBarColor(ContextCompat.getColor(Qcm_quiz_resultat.this, R.color.colorItem6Startt));
        // One editor is reused by maj_point_user and ajouter_point_total_cumule. Every key read or
        // written here lives in the private "application" preferences file.
        editor = (sharedPref = getSharedPreferences(
                "application", Context.MODE_PRIVATE)).edit();
        reponse_correctep=sharedPref.getInt("reponse_correcte_shared",0);
        reponse_incorrectep=sharedPref.getInt("reponse_incorrecte_shared",0);
        score_cumullep=sharedPref.getInt("score_cumulle_shared",0);
        total_quizp=sharedPref.getInt("total_quiz_shared",0);
        time_quiz_shared=sharedPref.getString("time_quiz_shared","");
        // Runs before the extras are read, so point_user and the other user fields are ready for
        // calcul_point. onResume loads them again.
        initialisation_valeur();
        // Unchecked cast: the extra must be a serialized List of Questions_quiz_qcm. It feeds only
        // the results recycler.
        resultat_lists= (List<Questions_quiz_qcm>) getIntent().getSerializableExtra("resultat_lists");

        // Each level parameter arrives as a decimal string, the same way Rejouer sends them with
        // ""+value. A missing or non-numeric extra makes parseInt throw NumberFormatException.
        id_niveau= Integer.parseInt( getIntent().getStringExtra("id_niveau"));
        niveau= Integer.parseInt( getIntent().getStringExtra("niveau"));
        niveau_temps= Integer.parseInt( getIntent().getStringExtra("niveau_temps"));
        niveau_point= Integer.parseInt( getIntent().getStringExtra("niveau_point"));
        niveau_categorie= getIntent().getStringExtra("niveau_categorie");
        niveau_nombre_quiz= Integer.parseInt( getIntent().getStringExtra("niveau_nombre_quiz"));
        sono=new sonorisation(Qcm_quiz_resultat.this);
        // The stored active category replaces the niveau_categorie extra read above. The
        // preference therefore decides which level table Calcul_niveau, calcul_point and
        // affiche_btn_rejouer use, and what Rejouer passes on.
        niveau_categorie =sharedPref.getString("categorie_active","cate0000");
        bd_niveau0000 = new Bd_niveau0000(this);
        bd_niveau0001 = new Bd_niveau0001(this);

        text_progession_circle_qcm_quiz_resultat=findViewById(R.id.text_progession_circle_qcm_quiz_resultat);

        progession_circle_qcm_quiz_resultat=findViewById(R.id.progession_circle_qcm_quiz_resultat);

        resultat_registre= findViewById(R.id.resultat_registre);
        score_resultat=findViewById(R.id.score_resultat_quiz);
        total_score_resultat=findViewById(R.id.total_score_resultat);
        reponse_correcte=findViewById(R.id.reponse_correcte);
        reponse_incorrecte=findViewById(R.id.reponse_incorrecte);

        resultat_qcm_quiz_rejouer=findViewById(R.id.resultat_qcm_quiz_rejouer);

        cont_qcm_quiz_resultat=findViewById(R.id.cont_qcm_quiz_resultat);

        niveau_qcm_quiz_resultat=findViewById(R.id.niveau_qcm_quiz_resultat);
        message_qcm_quiz_resultat=findViewById(R.id.message_qcm_quiz_resultat);
        // Shows the total points over total_quizp from preferences, with the correct and incorrect
        // counts beside them.
        score_resultat.setText(""+score_cumullep);total_score_resultat.setText("/"+total_quizp);reponse_correcte.setText(""+reponse_correctep);reponse_incorrecte.setText(""+reponse_incorrectep);

        // Shows the level the quiz was played at. niveau only changes later, in Calcul_niveau,
        // when the user leaves.
        affiche_niveau();
        // The label follows the same win and next-level test as Calcul_niveau, so the button text
        // announces what Rejouer will do.
        affiche_btn_rejouer();
        resultat_qcm_quiz_rejouer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rejouer();

            }
        });
        // Sets pourcentage_score; the colour and message choice below depend on it, so this call has
        // to come first.
        affiche_pourcentage();
        // Fifty percent or more gets the success colours and a message. The default message stays
        // for every value not caught by the exact checks below: 15 of niveau_point 20 gives 75,
        // which matches none, so it keeps "vraiment un Dur".
        if (pourcentage_score>49){
            getWindow().setStatusBarColor(ContextCompat.getColor(Qcm_quiz_resultat.this, R.color.uncunquiz_sec));
            cont_qcm_quiz_resultat.setBackgroundColor(getResources().getColor(R.color.uncunquiz_sec));
            resultat_qcm_quiz_rejouer.setTextColor(getResources().getColor(R.color.uncunquiz_sec));
            message_qcm_quiz_resultat.setText("Félicitation !!! Vous êtes vraiment un Dur !");
            if(pourcentage_score ==50){
                message_qcm_quiz_resultat.setText("Félicitation !!! Vous êtes moyen.");
            }
            if(pourcentage_score ==60){
                message_qcm_quiz_resultat.setText("Félicitation !!! Vous êtes un peu un dur !");
            }
            if(pourcentage_score ==70){
                message_qcm_quiz_resultat.setText("Félicitation !!! Vous n'êtes pas loin !");
            }
            if(pourcentage_score ==80){
                message_qcm_quiz_resultat.setText("Félicitation !!! Vous êtes presqu'un dur !");
            }
            if(pourcentage_score ==90){
                message_qcm_quiz_resultat.setText("Félicitation !!! Vous êtes un dur !");
            }

        }
        else {
            // Below 50 the container background keeps its layout colour. The message changes only
            // under 20; from 20 to 49 the layout's own text stays.
            getWindow().setStatusBarColor(ContextCompat.getColor(Qcm_quiz_resultat.this, R.color.colorItem6Startt));
            resultat_qcm_quiz_rejouer.setTextColor(getResources().getColor(R.color.colorItem6Startt));
            if(pourcentage_score <20){
                message_qcm_quiz_resultat.setText("Désolez !!! Vous n'êtes vraiment un dur !");
            }
        }

        // The adapter shows each question from resultat_lists in a vertical list.
        resultat_recycl_adapter regAdapter = new resultat_recycl_adapter(Qcm_quiz_resultat.this,resultat_lists);
        resultat_registre.setLayoutManager(new LinearLayoutManager( this));
        resultat_registre.setAdapter(regAdapter);


    }

    public void initialisation_valeur(){
        niveau_categorie =sharedPref.getString("categorie_active","cate0000");
        identifiant_user=sharedPref.getString("identifiant_user","");
        photo_user=sharedPref.getString("photo_user","vide");
        pseudo_user=sharedPref.getString("pseudo_user","Quiz SGFP");
        contact_user=sharedPref.getString("contact_user","0");

        point_user=sharedPref.getInt("point_user",0);
        niveau_user=sharedPref.getInt("niveau_user",1);
        rang_user=sharedPref.getInt("rang_user",0);

    }

    /**
     * Integer percentage of niveau_point. Score 7 with niveau_point 10 gives 700/10 = 70, so the
     * circle shows "70%". niveau_point must not be 0, or the division throws ArithmeticException.
     * A score above niveau_point yields more than 100.
     */
    private void affiche_pourcentage(){
        int pourcentage=(score_cumullep*100)/niveau_point;
        text_progession_circle_qcm_quiz_resultat.setText(pourcentage+"%");
        progession_circle_qcm_quiz_resultat.setProgress(pourcentage);
        pourcentage_score= pourcentage;
    }

    /**
     * Records the result before building the intent, because Calcul_niveau may raise niveau and
     * the new Qcm_quiz must start at that level. finish removes the results screen from the back
     * stack.
     */
    private void Rejouer() {

        calcul_point();Calcul_niveau();
        Intent intent = new Intent(Qcm_quiz_resultat.this, Qcm_quiz.class);

        Bundle bundle = new Bundle();

        // Every extra is sent as a string, matching the parseInt reads in onCreate.
        intent.putExtra("id_niveau",""+id_niveau);
        intent.putExtra("niveau",""+niveau);
        intent.putExtra("niveau_temps",""+niveau_temps);
        intent.putExtra("niveau_point",""+niveau_point);
        intent.putExtra("niveau_categorie",""+niveau_categorie);
        intent.putExtra("niveau_nombre_quiz",""+niveau_nombre_quiz);
        intent.putExtras(bundle);
        startActivity(intent);finish();

    }

    /**
     * On a win (score above 9), adds one victory to the current level's row. It then unlocks the
     * next level when the table has at least niveau+1 rows; the > and == branches are exclusive.
     * With 5 rows: niveau 4 gives suivant 5, the count equals 5, level 5 is activated and niveau
     * becomes 5; at niveau 5, suivant is 6 and nothing changes. On a loss, one victory is removed.
     * Any other category changes nothing.
     */
    private void Calcul_niveau(){

        if (score_cumullep>9){
            if(niveau_categorie.equals("cate0000")){
                // IDx maps a level number to its row index, returned as a string that must be
                // numeric for parseInt.
                int index_niveau=Integer.parseInt(bd_niveau0000.IDx(""+niveau));
                int user_nombre_victoire= bd_niveau0000.user_nombre_victoire(index_niveau);
                user_nombre_victoire=user_nombre_victoire+1;
                bd_niveau0000.miseajour_user_nombre_victoire(index_niveau, String.valueOf(user_nombre_victoire));
                // The cursor is needed only for its row count and is closed right away.
                Cursor niveaux= bd_niveau0000.appel_niveau();
                int nombre_niveaux= niveaux.getCount();
                niveaux.close();
                int suivant=niveau+1;
                if (nombre_niveaux>suivant){
                    int index= Integer.parseInt(bd_niveau0000.IDx(""+suivant));
                    bd_niveau0000.miseajour_niveau_active(index, String.valueOf(1));
                    niveau=niveau+1;
                }
                if (nombre_niveaux==suivant){
                    int index= Integer.parseInt(bd_niveau0000.IDx(""+suivant));
                    bd_niveau0000.miseajour_niveau_active(index, String.valueOf(1));
                    niveau=niveau+1;
                }
            }
            if(niveau_categorie.equals("cate0001")){
                int index_niveau=Integer.parseInt(bd_niveau0001.IDx(""+niveau));
                int user_nombre_victoire= bd_niveau0001.user_nombre_victoire(index_niveau);
                user_nombre_victoire=user_nombre_victoire+1;
                bd_niveau0001.miseajour_user_nombre_victoire(index_niveau, String.valueOf(user_nombre_victoire));
                Cursor niveaux= bd_niveau0001.appel_niveau();
                int nombre_niveaux= niveaux.getCount();
                niveaux.close();
                int suivant=niveau+1;
                if (nombre_niveaux>suivant){
                    int index= Integer.parseInt(bd_niveau0001.IDx(""+suivant));
                    bd_niveau0001.miseajour_niveau_active(index, String.valueOf(1));
                    niveau=niveau+1;
                }
                if (nombre_niveaux==suivant){
                    int index= Integer.parseInt(bd_niveau0001.IDx(""+suivant));
                    bd_niveau0001.miseajour_niveau_active(index, String.valueOf(1));
                    niveau=niveau+1;
                }
            }
        }else{
            if(niveau_categorie.equals("cate0000")){
                int index_niveau=Integer.parseInt(bd_niveau0000.IDx(""+niveau));
                int user_nombre_victoire= bd_niveau0000.user_nombre_victoire(index_niveau);
                // Floors the count at zero, so repeated losses cannot make it negative.
                if(user_nombre_victoire>0) {
                    user_nombre_victoire = user_nombre_victoire - 1;
                }
                bd_niveau0000.miseajour_user_nombre_victoire(index_niveau, String.valueOf(user_nombre_victoire));
            }
            if(niveau_categorie.equals("cate0001")){
                int index_niveau=Integer.parseInt(bd_niveau0001.IDx(""+niveau));
                int user_nombre_victoire= bd_niveau0001.user_nombre_victoire(index_niveau);
                if(user_nombre_victoire>0) {
                    user_nombre_victoire = user_nombre_victoire - 1;
                }
                bd_niveau0001.miseajour_user_nombre_victoire(index_niveau, String.valueOf(user_nombre_victoire));
            }
        }

    }

    /**
     * Back also stores points and level progress, so leaving this way counts like replaying.
     * super.onBackPressed already finishes the activity, and the calls after it still run.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        calcul_point();Calcul_niveau();
        finish();
    }

    /**
     * Adds score_cumullep to the in-memory point_user with += and persists the result: 120 plus 8
     * stores 128. Because the field itself grows, a second call without a reload would add the
     * score again; initialisation_valeur resets it from preferences. For cate0001, the level total
     * in Bd_niveau0001, keyed by id_niveau, also grows by the score.
     */
    public void calcul_point(){

        if(niveau_categorie.equals("cate0000")){
            int nouveau_point_user= (point_user+=score_cumullep);
            maj_point_user(nouveau_point_user);

        }
        if(niveau_categorie.equals("cate0001")){
            int user_total_point= bd_niveau0001.user_total_point(id_niveau);
            int nouveau_total_point=user_total_point+score_cumullep;
            bd_niveau0001.miseajour_user_total_point(id_niveau, String.valueOf(nouveau_total_point));
            int nouveau_point_user= (point_user+=score_cumullep);
            maj_point_user(nouveau_point_user);
        }
    }

    /**
     * A total of 0 is not written, leaving the stored value as it was. apply updates the in-memory
     * preferences at once and writes to disk in the background, so the next screen already reads
     * the new value.
     */
    public void maj_point_user(int point_user){
        if(point_user!=0){
            editor.putInt("point_user",point_user);
            editor.apply();
        }

    }

    public void affiche_niveau(){

        niveau_qcm_quiz_resultat.setText("NIVEAU "+niveau);

    }

    /**
     * Uses the same test as Calcul_niveau, before niveau changes. A win with at least niveau+1
     * levels shows NIVEAU SUIVANT, a win with fewer levels shows REJOUER LE QUIZ, and a loss shows
     * RECOMMENCER. A win in any other category keeps the layout's label.
     */
    public void affiche_btn_rejouer(){
        if (score_cumullep>9){
            if(niveau_categorie.equals("cate0000")) {
                Cursor niveaux= bd_niveau0000.appel_niveau();
                int nombre_niveaux= niveaux.getCount();
                niveaux.close();
                if (nombre_niveaux>(niveau+1)){resultat_qcm_quiz_rejouer.setText("NIVEAU SUIVANT");}
                else{
                    if (nombre_niveaux==(niveau+1)){resultat_qcm_quiz_rejouer.setText("NIVEAU SUIVANT");}
                else{resultat_qcm_quiz_rejouer.setText("REJOUER LE QUIZ");}

                }

            }
            if(niveau_categorie.equals("cate0001")) {
                Cursor niveaux= bd_niveau0001.appel_niveau();
                int nombre_niveaux= niveaux.getCount();
                niveaux.close();
                if (nombre_niveaux>(niveau+1)){resultat_qcm_quiz_rejouer.setText("NIVEAU SUIVANT");}
                else{
                    if (nombre_niveaux==(niveau+1)){resultat_qcm_quiz_rejouer.setText("NIVEAU SUIVANT");}
                    else{resultat_qcm_quiz_rejouer.setText("REJOUER LE QUIZ");}
                }
            }
        }else{
            resultat_qcm_quiz_rejouer.setText("RECOMMENCER");
        }

    }

    /**
     * Writes only while the stored total is 0. With stored 0 and point 30 it stores 30; later
     * calls leave it at 30.
     */
    public void ajouter_point_total_cumule(int point){
        int point_total_cumule=sharedPref.getInt("point_total_cumule",0);
        if(point_total_cumule==0){
            editor.putInt("point_total_cumule",point_total_cumule+point);
            editor.apply();
        }

    }

    /**
     * Reloads the user fields whenever the screen returns to the foreground, which also resets
     * point_user to the stored total.
     */
    @Override
    protected void onResume(){
        super.onResume();
        initialisation_valeur();
    }
}
