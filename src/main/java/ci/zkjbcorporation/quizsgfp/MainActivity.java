/*
 * Runs a timed ten-question multiple-choice quiz on one screen and hands the results to the
 * Resultat screen. onCreate builds the question list in code, starts one countdown for the whole
 * quiz and shows the first question. Each option row grades only the first tap on a question and
 * reveals the correct answer, and the next button stores the choice and advances. The listeners
 * share state through fields: position_quizs indexes the list, selection_option holds the tapped
 * option (0 means none) and click_option locks grading after the first tap. finQuiz ends the quiz,
 * either after the last question or when time runs out, and saves the counters before opening
 * Resultat.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {
    /**
     * Plays the click, hit and over sounds used by the next button and by vraiOption and
     * fauxOption; created in onCreate with this activity.
     */
    sonorisation sono;


    //la question
    private final List<QuestionsList> questionsListLists = new ArrayList<>();

    //position du quiz actuel
    private int position_quizs = 0;

    //choix de l'option de reponse par l'utilisateur
    private int selection_option = 0;

    /**
     * Bound in onCreate to the layout's views; numero_question receives the 1-based number from
     * selectionQuiz and tv_minuteur the remaining time from the countdown.
     */
    TextView numero_question, affiche_question, reponse1, reponse2, reponse3, reponse4, tv_minuteur, total_question;
    ImageView reponse1_icon, reponse2_icon, reponse3_icon, reponse4_icon;

    /**
     * Rows, icons and option numbers are paired by position: row n, reponsen_icon and option
     * number n refer to the same answer, which is how the listeners and selecteVraiOption turn
     * getReponsex() into views.
     */
    RelativeLayout option1layout, option2layout, option3layout, option4layout;
    AppCompatButton btn_suivant_quiz;

    // time dans le quiz
    private CountDownTimer countdowntime;

    //selectionne une option et vailide le choix
    //vrai et faux
    private int click_option = 0;
    //reponse vraie de l'utilisateur. le score
    private int reponse_correcte = 0;
    //reponse fau;sse de l'utilisateur. le score
    private int reponse_incorrecte = 0;
    /**
     * Incremented together with reponse_correcte in vraiOption, so on this screen both hold the
     * same count; finQuiz saves them under separate keys.
     */
    private int score_cumulle = 0;
    //nombre total de question
    private int total_quiz = 0;

    /**
     * Both point at the private "application" preference file; the editor created in onCreate is
     * reused by finQuiz to store the results.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    /**
     * Last remaining time shown by the countdown in hh:mm:ss form; finQuiz saves it, so if the
     * quiz ends before any tick the saved time is this initial value.
     */
    String time_quizx="00:00:00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below only find views once this layout is set, so this must come
        // first.
        setContentView(R.layout.activity_main);
        sono = new sonorisation(this);

        sharedPref = getSharedPreferences("application", Context.MODE_PRIVATE);
          editor = sharedPref.edit();

        //pour déclarer les objets
        numero_question = findViewById(R.id.numero_question);
        total_question = findViewById(R.id.total_question);
        tv_minuteur = findViewById(R.id.minuteur);

        affiche_question = findViewById(R.id.affiche_question);
        reponse1 = findViewById(R.id.reponse1);
        reponse2 = findViewById(R.id.reponse2);
        reponse3 = findViewById(R.id.reponse3);
        reponse4 = findViewById(R.id.reponse4);

        reponse1_icon = findViewById(R.id.reponse1_icon);
        reponse2_icon = findViewById(R.id.reponse2_icon);
        reponse3_icon = findViewById(R.id.reponse3_icon);
        reponse4_icon = findViewById(R.id.reponse4_icon);

        option1layout = findViewById(R.id.option1layout);
        option2layout = findViewById(R.id.option2layout);
        option3layout = findViewById(R.id.option3layout);
        option4layout = findViewById(R.id.option4layout);

        btn_suivant_quiz = findViewById(R.id.suivant_quiz);

        //recuperer les questions du QuestionsList

        QuestionsList monlistquestions = new QuestionsList("Le portugais est l’une des langues ayant emprunté le plus de mots .....", "au français","à l'arabe", "à l'espagnol", "à l'anglais", 1);
        // Each entry gives the question, four answers and the correct option number from 1 to 4;
        // here 1 marks the first answer as correct.
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 2", "reponse 1 Q2", "reponse 2 Q2", "reponse 3 Q2", "reponse 4 Q2", 2);
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 3", "reponse 1 Q1", "reponse 2 Q1", "reponse 3 Q1", "reponse 4 Q3", 3);
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 4", "reponse 1 Q1", "reponse 2 Q1", "reponse 3 Q1", "reponse 4 Q4", 4);
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 5", "reponse 1 Q5", "reponse 2 Q5", "reponse 3 Q5", "reponse 4 Q5", 1);
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 6", "reponse 1 Q6", "reponse 2 Q6", "reponse 3 Q6", "reponse 4 Q6", 2);
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 7", "reponse 1 Q7", "reponse 2 Q7", "reponse 3 Q7", "reponse 4 Q7", 3);
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 8", "reponse 1 Q8", "reponse 2 Q8", "reponse 3 Q8", "reponse 4 Q8", 4);
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 9", "reponse 1 Q9", "reponse 2 Q9", "reponse 3 Q9", "reponse 4 Q9", 1);
        questionsListLists.add(monlistquestions);

        monlistquestions = new QuestionsList("Question 10", "reponse 1 Q10", "reponse 2 Q10", "reponse 3 Q10", "reponse 4 Q10", 2);
        questionsListLists.add(monlistquestions);

        // Taken after all entries are added, so it is 10 and is saved as the total by finQuiz.
        total_quiz = questionsListLists.size();

        // The 8 seconds cover the whole quiz, not each question: this one timer is started once
        // and nothing restarts it between questions, so when it runs out onFinish ends the quiz on
        // whatever question is showing.
        qzMinuteur(8);
        // Shows index 0; the listeners below read position_quizs, so it must stay equal to the
        // index of the displayed question.
        selectionQuiz(position_quizs);

        option1layout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                // Option numbers 1 to 4 use the same encoding as getReponsex(), so the equality
                // test below decides right or wrong.
                selection_option =1;
               // Order matters: choixOption marks the tap as a choice, selecteVraiOption then
               // marks the correct row, and vraiOption or fauxOption repaint the tapped row and
               // count it; all but selecteVraiOption act only while click_option is 0.
               choixOption(option1layout,reponse1_icon);
               questionsListLists.get(position_quizs).getReponse1();
               int reponsex = questionsListLists.get(position_quizs).getReponsex();
               selecteVraiOption(reponsex);
               if (selection_option == reponsex){
                   vraiOption(option1layout,reponse1_icon);

               }else{
                   fauxOption(option1layout,reponse1_icon);
               }
              // Locks grading for this question: later taps still change selection_option and mark
              // the correct row, but choixOption, vraiOption and fauxOption do nothing, so the
              // counters reflect only the first tap while the next button stores the latest
              // selection.
              click_option=1;
           }
        });

        option2layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Same steps as the first row, with option number 2.
               selection_option =2;
                choixOption(option2layout,reponse2_icon);
                questionsListLists.get(position_quizs).getReponse2();
                int reponsex = questionsListLists.get(position_quizs).getReponsex();
                selecteVraiOption(reponsex);
                if (selection_option == reponsex){
                    vraiOption(option2layout,reponse2_icon);

                }else{
                    fauxOption(option2layout,reponse2_icon);
                }
                click_option=1;

            }
        });

        option3layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the first row, with option number 3.
                selection_option =3;
                choixOption(option3layout,reponse3_icon);
                questionsListLists.get(position_quizs).getReponse3();
                int reponsex = questionsListLists.get(position_quizs).getReponsex();
                selecteVraiOption(reponsex);
                if (selection_option == reponsex){
                    vraiOption(option3layout,reponse3_icon);

                }else{
                    fauxOption(option3layout,reponse3_icon);
                }
                click_option=1;

            }
        });

        option4layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the first row, with option number 4.
                selection_option =4;
                choixOption(option4layout,reponse4_icon);
                questionsListLists.get(position_quizs).getReponse4();
                int reponsex = questionsListLists.get(position_quizs).getReponsex();
                selecteVraiOption(reponsex);
                if (selection_option == reponsex){
                    vraiOption(option4layout,reponse4_icon);

                }else{
                    fauxOption(option4layout,reponse4_icon);
                }
                click_option=1;
            }
        });

        btn_suivant_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selection_option stays 0 until an option row is tapped, so the user cannot
                // advance without answering; the timer can still end the quiz meanwhile.
                if (selection_option !=0){
                    sono.playClickSound();
                    // Stores the choice in the question itself, so Resultat receives it along with
                    // the list.
                    questionsListLists.get(position_quizs).setReponseselecte(selection_option);
                    //incrementer position
                    position_quizs++;
                    // Cleared so the next question needs its own tap; click_option is also reset
                    // below, unlocking grading.
                    selection_option =0;
                    // With 10 questions, answering index 9 makes position_quizs 10, which fails
                    // this test and ends the quiz instead of calling get(10).
                    if (position_quizs<questionsListLists.size()){
                        //selectionner le quiz
                        click_option=0;
                        selectionQuiz(position_quizs);
                    }else{
                        // fin des quiz
                        finQuiz();
                    }
                }else{
                    Toast.makeText(MainActivity.this, "Choisissez une reponse !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //validationréponse
    public void Validationq() {
        // Performs the same steps as the next button's listener: records the choice, advances,
        // then shows the next question or ends the quiz.
        if (selection_option != 0) {
            sono.playClickSound();
            questionsListLists.get(position_quizs).setReponseselecte(selection_option);
            //incrementer position
            position_quizs++;
            selection_option = 0;
            if (position_quizs < questionsListLists.size()) {
                //selectionner le quiz
                click_option = 0;
                selectionQuiz(position_quizs);
            } else {
                // fin des quiz
                finQuiz();

            }
        } else {
            Toast.makeText(MainActivity.this, "Choisissez une reponse !!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns all four rows and icons to the neutral look; selectionQuiz calls it for each new
     * question and choixOption before marking a tap, so only one row carries the choice style.
     */
    public void initialiseQuiz(){

      option1layout.setBackgroundResource(R.drawable.rounder_back_white);
      option2layout.setBackgroundResource(R.drawable.rounder_back_white);
      option3layout.setBackgroundResource(R.drawable.rounder_back_white);
      option4layout.setBackgroundResource(R.drawable.rounder_back_white);

      reponse1_icon.setBackgroundResource(R.drawable.rounder_back_white);
      reponse2_icon.setBackgroundResource(R.drawable.rounder_back_white);
      reponse3_icon.setBackgroundResource(R.drawable.rounder_back_white);
      reponse4_icon.setBackgroundResource(R.drawable.rounder_back_white);

      reponse1_icon.setImageResource(R.drawable.ic_check_icon_init);
      reponse2_icon.setImageResource(R.drawable.ic_check_icon_init);
      reponse3_icon.setImageResource(R.drawable.ic_check_icon_init);
      reponse4_icon.setImageResource(R.drawable.ic_check_icon_init);

  }

    void saveLastButtonPressed(int position_quizs){

        // Uses the same "application" file as the fields, under the key LAST_BUTTON; apply queues
        // the write without blocking.
        SharedPreferences sharedPref = getSharedPreferences("application", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("LAST_BUTTON", position_quizs);
        editor.apply();

    }

    int readLastButtonPressed(){

        SharedPreferences sharedPref = getSharedPreferences("application", Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved under LAST_BUTTON.
        return sharedPref.getInt("LAST_BUTTON", 0);
    }

    public void finQuiz(){
        // le minuteur ne doit pas relancer la fin du quiz
        if (countdowntime != null) {
            countdowntime.cancel();
        }
        // Results go to the "application" preferences under the *_shared keys; each apply queues
        // the edits made so far, and the following puts continue on the same editor.
        editor.putInt("reponse_correcte_shared",reponse_correcte);
        editor.apply();
        editor.putInt("reponse_incorrecte_shared",reponse_incorrecte);
        editor.apply();
        editor.putInt("score_cumulle_shared",score_cumulle);
        editor.apply();
        editor.putInt("total_quiz_shared",total_quiz);
        editor.apply();
        editor.putString("time_quiz_shared",time_quizx);
        editor.apply();

        Intent intent = new Intent(MainActivity.this, Resultat.class);
        Bundle bundle = new Bundle();
        // The cast holds because the list is an ArrayList, which implements Serializable; it
        // carries each question's stored choice under the key "question".
        bundle.putSerializable("question", (Serializable) questionsListLists);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closing this screen means returning from Resultat does not show the finished quiz again.
        finish();
    }
    //selectionner le quiz
    public void selectionQuiz(int positioncourant){
        // positioncourant must be a valid index, since each get below would throw otherwise;
        // resetting first clears the marks left by the previous question, and the label is
        // 1-based, so index 0 shows Question 1.
        initialiseQuiz();

        affiche_question.setText(questionsListLists.get(positioncourant).getQuestion());
        reponse1.setText(questionsListLists.get(positioncourant).getReponse1());
        reponse2.setText(questionsListLists.get(positioncourant).getReponse2());
        reponse3.setText(questionsListLists.get(positioncourant).getReponse3());
        reponse4.setText(questionsListLists.get(positioncourant).getReponse4());

        //numero du quiz
        numero_question.setText("Question "+(positioncourant+1));
    }

    //selectionne l'option de réponse
    public void choixOption(RelativeLayout optionChoisi, ImageView option_icon){
        // Only the first tap on a question is shown as a plain choice; once click_option is 1 the
        // graded marks stay as they are.
        if (click_option==0){
            initialiseQuiz();
            optionChoisi.setBackgroundResource(R.drawable.rounder_back_choix);
             option_icon.setImageResource(R.drawable.ic_check_icon_choix);
        }

    }
    //option vraie
    public void vraiOption(RelativeLayout optionVrai, ImageView option_icon){
        if (click_option==0){
            // Reached with click_option 0 only on the first tap of a question, which adds one to
            // both reponse_correcte and score_cumulle.
            sono.playHitSound();

            reponse_correcte++;
            score_cumulle++;

            optionVrai.setBackgroundResource(R.drawable.rounder_back_vrai);
            option_icon.setImageResource(R.drawable.ic_check_icon_vrai);
            option_icon.setBackgroundResource(R.drawable.rounder_back_vrai);
        }

    }

    //option faux
    public void fauxOption(RelativeLayout optionFaux, ImageView option_icon){
        if (click_option==0){

            // Counts a wrong first tap; score_cumulle is left unchanged.
            sono.playOverSound();
            reponse_incorrecte++;

            optionFaux.setBackgroundResource(R.drawable.rounder_back_faux);
            option_icon.setImageResource(R.drawable.ic_check_icon_fauxx);
            option_icon.setBackgroundResource(R.drawable.rounder_back_faux);

        }
    }

    ///selecte la vraie reponse
    public void selecteVraiOption(int selection_vrai_option){
    // Marks the row whose number matches the correct answer whatever the user tapped, so a wrong
    // tap shows both the wrong mark and the correct one; a value outside 1 to 4 marks nothing.
    if (selection_vrai_option==1){
        option1layout.setBackgroundResource(R.drawable.rounder_back_vrai);
        reponse1_icon.setImageResource(R.drawable.ic_check_icon_vrai);
        reponse1_icon.setBackgroundResource(R.drawable.rounder_back_vrai);
    }
        if (selection_vrai_option==2){
            option2layout.setBackgroundResource(R.drawable.rounder_back_vrai);
            reponse2_icon.setImageResource(R.drawable.ic_check_icon_vrai);
            reponse2_icon.setBackgroundResource(R.drawable.rounder_back_vrai);
        }
        if (selection_vrai_option==3){
            option3layout.setBackgroundResource(R.drawable.rounder_back_vrai);
            reponse3_icon.setImageResource(R.drawable.ic_check_icon_vrai);
            reponse3_icon.setBackgroundResource(R.drawable.rounder_back_vrai);
        }
        if (selection_vrai_option==4){
            option4layout.setBackgroundResource(R.drawable.rounder_back_vrai);
            reponse4_icon.setImageResource(R.drawable.ic_check_icon_vrai);
            reponse4_icon.setBackgroundResource(R.drawable.rounder_back_vrai);
        }
}

    // Minuteur on the top
    public void qzMinuteur(int time_quiz){
        //initialiser compteur time
        //time_quiz en secondes, tic chaque seconde
        countdowntime = new CountDownTimer(time_quiz*1000,1000) {
            @Override
            public void onTick(long millis) {

                // The remaining milliseconds are split by subtracting whole hours and minutes:
                // 3725000 ms gives hours 1, m 62 becoming 2, s 3725 becoming 5, so 01:02:05; with
                // the 8-second quiz only the seconds change, as in 00:00:07.
                long hours = TimeUnit.MILLISECONDS.toHours(millis);
                long m = TimeUnit.MILLISECONDS.toMinutes(millis);
                long s = TimeUnit.MILLISECONDS.toSeconds(millis);
                String hourMinuteSecond = String.format(Locale.getDefault(),
                        "%02d:%02d:%02d",
                        hours,
                        m-TimeUnit.HOURS.toMinutes(hours),
                        s-TimeUnit.MINUTES.toSeconds(m));
                tv_minuteur.setText(hourMinuteSecond);
                // Kept so finQuiz saves the last shown value as the quiz time.
                time_quizx = hourMinuteSecond;
            }

            @Override
            public void onFinish() {
                // Ending on time takes the same finQuiz path, so questions not yet answered never
                // get setReponseselecte called and the counters include only the taps made.
                finQuiz();

            }
        }.start();
    }

    /**
     * Leaving the quiz, or the system destroying it, cancels the timer, so it cannot save scores
     * or open the result screen afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdowntime != null) {
            countdowntime.cancel();
        }
    }

}
