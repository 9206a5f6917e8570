/*
 * Shows the result of a finished quiz by reading counters from the private "application"
 * SharedPreferences and writing them into the text views of the result layout. All of the work
 * happens in onCreate. The stored values are loaded into the fields first, then the views are
 * looked up, then they are filled, so the reads must come before any setText call that uses them.
 * A key that was never written falls back to 0 for the counts and to an empty string for the time.
 * The quit button and the back key both close the screen with finish().
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.List;

public class Resultat extends AppCompatActivity {

    TextView titre_app,titre_resultat,description_resultat,score_resultat,total_score_resultat,reponse_correcte,reponse_incorrecte,temps_restant;
    ImageView image_trophe_resultat;
    AppCompatButton quittez_le_quizr, recommencez_le_quiz;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    private List<QuestionsList> questionsListLists = new ArrayList<>();
    // stockage local shared
    int reponse_correctep=0;
    int reponse_incorrectep=0;
    int score_cumullep=0;
    int total_quizp=0;
    /**
     * This starting value is only seen before onCreate runs. The preference read replaces it, with
     * "" if the time key is absent, so the time view can come up blank.
     */
    String time_quiz_shared="00:00:00";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultat);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // stockage local shared 
        sharedPref = getSharedPreferences("application", Context.MODE_PRIVATE);

         reponse_correctep =sharedPref.getInt("reponse_correcte_shared",0);

        reponse_incorrectep =sharedPref.getInt("reponse_incorrecte_shared",0);
        score_cumullep=sharedPref.getInt("score_cumulle_shared",0);
        total_quizp=sharedPref.getInt("total_quiz_shared",0);
        time_quiz_shared=sharedPref.getString("time_quiz_shared","");


        titre_app =findViewById(R.id.titre_app);
        titre_resultat=findViewById(R.id.titre_resultat);
        description_resultat=findViewById(R.id.description_resultat);
        score_resultat=findViewById(R.id.score_resultat_quiz);
        total_score_resultat=findViewById(R.id.total_score_resultat);
        reponse_correcte=findViewById(R.id.reponse_correcte);
        reponse_incorrecte=findViewById(R.id.reponse_incorrecte);

        image_trophe_resultat=findViewById(R.id.image_trophe_resultat);
        quittez_le_quizr=findViewById(R.id.quittez_le_quizr);
        recommencez_le_quiz=findViewById(R.id.recommencez_le_quiz);
        temps_restant=findViewById(R.id.temps_restant);


        // charge les données

        score_resultat.setText(""+score_cumullep);
        // The total is printed as "/" plus the number, so beside the score view it reads like 7/10
        // when 7 points out of 10 were stored.
        total_score_resultat.setText("/"+total_quizp);
        reponse_correcte.setText(""+reponse_correctep);
        reponse_incorrecte.setText(""+reponse_incorrectep);
        temps_restant.setText(time_quiz_shared);


        //quittez la page
        quittez_le_quizr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
