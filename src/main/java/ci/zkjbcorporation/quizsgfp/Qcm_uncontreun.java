/*
 * Runs one round of a one-versus-one multiple-choice quiz on an Android screen. onCreate reads the
 * round state and both players from the "application" SharedPreferences, loads the stored
 * questions for one level, shuffles them, and shows the first question with an 11-second
 * countdown. A tap locks the options and scores the seconds left on a correct answer, then a
 * 3-second reveal timer moves to the next question. On a timeout, a separate timer pair reveals
 * the right answer and moves on. After ten questions finQuiz saves the round's points and done
 * flag, writes the answer counts and opens Qcm_uncontreun_resultat with the per-question results;
 * pressing Back or stopping the screen saves the same points and flag.
 */
package ci.zkjbcorporation.quizsgfp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * All round state lives in fields shared by the click handlers and the CountDownTimer callbacks.
 * The timers are created on the main thread, so every handler and callback runs on that thread one
 * at a time.
 */
public class Qcm_uncontreun extends AppCompatActivity {
    private static int hitSound_bg;
    private static SoundPool soundPool_bg;

    /**
     * Read from preferences only in mise_a_jour_mi_temps, where it names the match node under each
     * player's id in the Realtime Database.
     */
    String reference ="";
    String categorie_r1 = "";
    String categorie_r2 = "";
    String categorie_r3 = "";

    String m_photo = "";
    String m_pseudo = "";
    String m_id ="";

    String l_photo = "";
    String l_pseudo = "";
    String l_id ="";

    /**
     * Level per round, read with a default of 1; initialisation_base_de_question copies the one
     * for tour_courant into niveau.
     */
    int niveau_r1 = 0;
    int niveau_r2 = 0;
    int niveau_r3 = 0;

    /**
     * Per-round done flags: enregistre_le_tour sets the current round's flag to 1 in preferences
     * when the round ends or the screen is left.
     */
    int tour_r1 = 0;
    int tour_r2 = 0;
    int tour_r3 = 0;

    int m_point_r1 = 0;
    int m_point_r2 = 0;
    int m_point_r3 = 0;

    int m_temps_mi_r1 = 0;
    int m_temps_mi_r2 = 0;
    int m_temps_mi_r3 = 0;

    int m_point_total = 0;
    int m_victoire = 0;
    int m_fin = 0;

    int l_point_r1 = 0;
    int l_point_r2 = 0;
    int l_point_r3 = 0;

    int l_temps_mi_r1 = 0;
    int l_temps_mi_r2 = 0;
    int l_temps_mi_r3 = 0;

    int l_point_total = 0;

    int l_victoire = 0;
    int l_fin = 0;

    int l_tour_r1 = 0;
    int l_tour_r2 = 0;
    int l_tour_r3 = 0;

    int init = 1;
    /**
     * Selects the round (1, 2 or 3) whose category, level and preference keys are used; any other
     * value, including the default 0 read by determine_tour, selects none.
     */
    int tour_courant = 1;

    MediaPlayer player;

    String moi_photo = "";
    String lui_photo = "";

    String moi_pseudo = "";
    String lui_pseudo = "";

    CircleImageView  un_moi_photo_qcm_quiz,un_toi_photo_qcm_quiz;
    TextView un_affiche_moi_pseudo_qcm_quiz,un_affiche_toi_pseudo_qcm_quiz,un_affiche_moi_point_qcm_quiz,un_affiche_toi_point_qcm_quiz,un_affiche_compteur_question_qcm_quiz,un_affiche_minuteur_qcm_quiz,un_affiche_question_qcm_quiz,un_reponse1,un_reponse2,un_reponse3,un_reponse4;
    RelativeLayout un_option1layout,un_option2layout,un_option3layout,un_option4layout;
    FirebaseDatabase database;
    DatabaseReference myRef, myRef_v, RootRef;
    private CountDownTimer countdowntime;
    // The three-second reveal after an answer or a timeout, kept so that leaving can cancel it.
    private CountDownTimer retardtime;
    Random random;

    private FirebaseAuth mAuth;


    /**
     * Index of the shown question in both questions_quiz_qcms and resultat_lists, from 0 to
     * niveau_nombre_quiz - 1.
     */
    private int position_quizs = 0;
    /**
     * Option tapped for the current question (1 to 4), or 0 while none is chosen; Validationq only
     * advances when it is non-zero.
     */
    private int selection_option = 0;
    /**
     * 0 while taps are accepted, 1 from an answer or timeout until the next question is shown.
     */
    private int click_option = 0;
    private int reponse_correcte = 0;
    private int reponse_incorrecte = 0;
    private int score_cumulle = 0;
    private int total_quizq = 0;
    private int score_cumulle_tps = 0;
    /**
     * Working question list; after onCreate it is the same object as questions_quiz_qcms0, so the
     * shuffle affects both.
     */
    private List<Questions_quiz_qcm> questions_quiz_qcms = new ArrayList<>();
    /**
     * One copy per played question, built before play starts and filled with the outcome and the
     * seconds left, then passed to the result screen.
     */
    private List<Questions_quiz_qcm> resultat_lists = new ArrayList<>();
    /**
     * Mirrors the seconds shown by the running countdown and is reset to niveau_temps when a round
     * ends.
     */
    long deminuteur = 0;
    private List<Questions_quiz_qcm> questions_quiz_qcms0 = new ArrayList<>();

    int id_niveau = 1;
    int niveau = 1;
    int niveau_temps = 60;
    int niveau_point = 10;
    String niveau_categorie = "cate0000";

    /**
     * Questions per round; it also sets how many entries initialisation_base_resume copies and the
     * denominator in the counter text.
     */
    int niveau_nombre_quiz = 10;

    int q_temps = 11; //temps de reflexion pour ques

    /**
     * Example: a correct tap while the display shows 7 adds 7 to r_tps_point, so ten fast answers
     * give at most about 100 points.
     */
    int r_temps = 0; //temps restant pour la question en cours
    int r_tps_point = 0; //pour calculer les points en fonction du temps mis
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    sonorisation sono;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcm_uncontreun);
        getWindow().setStatusBarColor(ContextCompat.getColor(Qcm_uncontreun.this, R.color.uncunquiz_sec));

        mAuth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();

        sharedPref = getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        sono = new sonorisation(this);


        // Starting value only; the first tick of the per-question timer overwrites it with the
        // seconds left.
        deminuteur = niveau_temps;

        niveau_categorie = "cate0000";

        // Fallback level, kept when tour_courant matches no round and
        // initialisation_base_de_question changes nothing.
        niveau = 2;

        // Must run before initialisation_base_de_question, which copies categorie_rN and
        // niveau_rN, and determine_tour must set tour_courant first, or the defaults (cate0000,
        // level 2) are used.
        initialisation_donnees();

        determine_tour();


        //affichage------------------------------------------

        un_moi_photo_qcm_quiz = findViewById(R.id.un_moi_photo_qcm_quiz);
        un_toi_photo_qcm_quiz = findViewById(R.id.un_toi_photo_qcm_quiz);

        un_affiche_moi_pseudo_qcm_quiz = findViewById(R.id.un_affiche_moi_pseudo_qcm_quiz);
        un_affiche_toi_pseudo_qcm_quiz = findViewById(R.id.un_affiche_toi_pseudo_qcm_quiz);

        un_affiche_moi_point_qcm_quiz = findViewById(R.id.un_affiche_moi_point_qcm_quiz);
        un_affiche_toi_point_qcm_quiz = findViewById(R.id.un_affiche_toi_point_qcm_quiz);

        un_affiche_compteur_question_qcm_quiz = findViewById(R.id.un_affiche_compteur_question_qcm_quiz);

        un_affiche_minuteur_qcm_quiz = findViewById(R.id.un_affiche_minuteur_qcm_quiz);

        un_affiche_question_qcm_quiz = findViewById(R.id.un_affiche_question_qcm_quiz);

        un_reponse1 = findViewById(R.id.un_reponse1);
        un_reponse2 = findViewById(R.id.un_reponse2);
        un_reponse3 = findViewById(R.id.un_reponse3);
        un_reponse4 = findViewById(R.id.un_reponse4);

        un_option1layout = findViewById(R.id.un_option1layout);
        un_option2layout = findViewById(R.id.un_option2layout);
        un_option3layout = findViewById(R.id.un_option3layout);
        un_option4layout = findViewById(R.id.un_option4layout);

        //--------------------------

        initialisation_base_de_question();

        // Always reads the category 0000 preference key, whatever niveau_categorie holds;
        // niveau_categorie is only passed on to the result screen.
        questions_quiz_qcms0 = Call_quiz_categorie_0000_shared_niv(niveau);
        questions_quiz_qcms = questions_quiz_qcms0;


        // Shuffling in place, so the first ten questions of a level differ from one round to the
        // next.
        Collections.shuffle(questions_quiz_qcms);

        //------------------------
        initialisation_base_resume();

        // The first question's timer is started here because initialiseQuiz restarts the timer
        // only for positions above 0.
        minuteur_uncontreun(q_temps);

        selectionQuiz(0);

        // Starts the looping background track; onStop releases it.
        playson();

        //click---------------------------------------

        un_option1layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during the reveal, after an answer or a timeout, leaves the result entry
                // as recorded; the same check opens all four handlers.
                if (click_option != 0) {
                    return;
                }
                // Stored before scoring so that Validationq, run when the reveal ends, sees a
                // non-zero choice and advances.
                selection_option = 1;

                // Cancelling stops onFinish from also calling passage_force during the reveal;
                // r_temps keeps the value of the last tick.
                if (null != countdowntime) {
                    countdowntime.cancel();


                }

                final int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();
                // The correct option is painted first, so a wrong tap shows the right answer in
                // the success style and the tapped one in the failure style.
                selecteVraiOption(reponsex);

                if (selection_option == reponsex) {
                    // Outcome code 2 marks a correct answer; setNiveau stores the seconds left in
                    // that entry's niveau field for the result screen.
                    resultat_lists.get(position_quizs).setValide(2);
                    resultat_lists.get(position_quizs).setNiveau(r_temps);

                    // Example: tapped at 6 seconds left with 12 points so far gives 18, which
                    // vraiOption then displays.
                    r_tps_point = r_tps_point + r_temps; //ajout des points
                    r_temps = 0;
                    vraiOption(un_option1layout, un_reponse1);
                } else {
                    // Outcome code 3 marks a wrong answer, which earns no points.
                    resultat_lists.get(position_quizs).setValide(3);
                    resultat_lists.get(position_quizs).setNiveau(r_temps);

                    r_tps_point = r_tps_point + 0; //ajout des points
                    r_temps = 0;
                    fauxOption(un_option1layout, un_reponse1);
                }
                // Must stay after vraiOption and fauxOption, which act only while click_option is
                // still 0; setting it first would skip the reveal timer and leave the question
                // stuck with its countdown cancelled.
                click_option = 1;

            }
        });


        // Same steps as option 1, with 2 as the chosen option; options 3 and 4 below differ only
        // in that number and their views.
        un_option2layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click_option != 0) {
                    return;
                }
                selection_option = 2;

                if (null != countdowntime) {
                    countdowntime.cancel();

                }

                final int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();

                selecteVraiOption(reponsex);

                if (selection_option == reponsex) {
                    resultat_lists.get(position_quizs).setValide(2);
                    resultat_lists.get(position_quizs).setNiveau(r_temps);

                    r_tps_point = r_tps_point + r_temps; //ajout des points
                    r_temps = 0;

                    vraiOption(un_option2layout, un_reponse2);
                } else {
                    resultat_lists.get(position_quizs).setValide(3);
                    resultat_lists.get(position_quizs).setNiveau(r_temps);

                    r_tps_point = r_tps_point + 0; //ajout des points
                    r_temps = 0;
                    fauxOption(un_option2layout, un_reponse2);
                }
                click_option = 1;

            }
        });
        un_option3layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click_option != 0) {
                    return;
                }
                selection_option = 3;

                if (null != countdowntime) {
                    countdowntime.cancel();

                }
                final int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();

                selecteVraiOption(reponsex);

                if (selection_option == reponsex) {
                    resultat_lists.get(position_quizs).setValide(2);
                    resultat_lists.get(position_quizs).setNiveau(r_temps);

                    r_tps_point = r_tps_point + r_temps; //ajout des points
                    r_temps = 0;
                    vraiOption(un_option3layout, un_reponse3);
                } else {
                    resultat_lists.get(position_quizs).setValide(3);
                    resultat_lists.get(position_quizs).setNiveau(r_temps);

                    r_tps_point = r_tps_point + 0; //ajout des points
                    r_temps = 0;
                    fauxOption(un_option3layout, un_reponse3);
                }
                click_option = 1;

            }
        });

        un_option4layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click_option != 0) {
                    return;
                }
                selection_option = 4;

                if (null != countdowntime) {
                    countdowntime.cancel();

                }
                final int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();

                selecteVraiOption(reponsex);

                if (selection_option == reponsex) {
                    resultat_lists.get(position_quizs).setValide(2);
                    resultat_lists.get(position_quizs).setNiveau(r_temps);

                    r_tps_point = r_tps_point + r_temps; //ajout des points
                    r_temps = 0;
                    vraiOption(un_option4layout, un_reponse4);
                } else {
                    resultat_lists.get(position_quizs).setValide(3);
                    resultat_lists.get(position_quizs).setNiveau(r_temps);

                    r_tps_point = r_tps_point + 0; //ajout des points
                    r_temps = 0;
                    fauxOption(un_option4layout, un_reponse4);
                }
                click_option = 1;

            }
        });

        // Draws both players' names and photos; onResume calls it again, so on launch it runs
        // twice.
        affiche();

    }

    /**
     * Keeps, in stored order, only the questions whose niveau equals en_niveau; an empty or
     * missing store gives an empty list.
     */
    public List<Questions_quiz_qcm> Call_quiz_categorie_0000_shared_niv(int en_niveau) {

        List<Questions_quiz_qcm> data = new ArrayList<>();
        List<Questions_quiz_qcm> data0 = new ArrayList<>();

        data0 = Call_quiz_categorie_0000_shared();

        for (Questions_quiz_qcm n_quiz_qcm : data0) {
            if (n_quiz_qcm.getNiveau() == en_niveau) {
                data.add(n_quiz_qcm);
            }
        }
        return data;
    }

    /**
     * Deserialises the JSON list stored under the category 0000 key with Gson; if the key is
     * absent, it returns an empty list rather than null.
     */
    private List<Questions_quiz_qcm> Call_quiz_categorie_0000_shared() {

        List<Questions_quiz_qcm> yourList = new ArrayList<Questions_quiz_qcm>();
        Gson gson = new Gson();
        String json = sharedPref.getString("quiz_categorie_0000_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>() {
        }.getType();
        if (json != null) {
            yourList = gson.fromJson(json, type);
        }

        return yourList;
    }

    private List<Questions_quiz_qcm> Call_quiz_categorie_0001_shared() {

        List<Questions_quiz_qcm> yourList = new ArrayList<Questions_quiz_qcm>();
        Gson gson = new Gson();
        String json = sharedPref.getString("quiz_categorie_0001_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>() {
        }.getType();
        if (json != null) {
            yourList = gson.fromJson(json, type);
        }

        return yourList;
    }


    /**
     * Loads both players and the saved per-round state; photos default to "vide", which affiche
     * treats as no photo, and categories and levels default to cate0000 and 1.
     */
    public void initialisation_donnees() {

        moi_photo = sharedPref.getString("photo_user", "vide");
        lui_photo = sharedPref.getString("l_photo", "vide");

        moi_pseudo = sharedPref.getString("pseudo_user", "Quiz SGFP");
        lui_pseudo = sharedPref.getString("l_pseudo", "vide");


        tour_r1 = sharedPref.getInt("tour_r1", 0) ;
        tour_r2 = sharedPref.getInt("tour_r2", 0) ;
        tour_r3 = sharedPref.getInt("tour_r3", 0) ;

        m_point_r1 = sharedPref.getInt("m_point_r1", 0) ;
        m_point_r2 = sharedPref.getInt("m_point_r2", 0) ;
        m_point_r3 = sharedPref.getInt("m_point_r3", 0) ;

        l_point_r1 = sharedPref.getInt("l_point_r1", 0) ;
        l_point_r2 = sharedPref.getInt("l_point_r2", 0) ;
        l_point_r3 = sharedPref.getInt("l_point_r3", 0) ;


        m_temps_mi_r1 = sharedPref.getInt("m_temps_mi_r1", 0) ;
        m_temps_mi_r2 = sharedPref.getInt("m_temps_mi_r2", 0) ;
        m_temps_mi_r3 = sharedPref.getInt("m_temps_mi_r3", 0) ;

        l_temps_mi_r1 = sharedPref.getInt("l_temps_mi_r1", 0) ;
        l_temps_mi_r2 = sharedPref.getInt("l_temps_mi_r2", 0) ;
        l_temps_mi_r3 = sharedPref.getInt("l_temps_mi_r3", 0) ;


        l_tour_r1 = sharedPref.getInt("l_tour_r1", 0) ;
        l_tour_r2 = sharedPref.getInt("l_tour_r2", 0) ;
        l_tour_r3 = sharedPref.getInt("l_tour_r3", 0) ;

        init = sharedPref.getInt("init", 1) ;



        categorie_r1 = sharedPref.getString("categorie_r1", "cate0000");
        categorie_r2 = sharedPref.getString("categorie_r2", "cate0000");
        categorie_r3 = sharedPref.getString("categorie_r3", "cate0000");

        niveau_r1 = sharedPref.getInt("niveau_r1", 1) ;
        niveau_r2 = sharedPref.getInt("niveau_r2", 1) ;
        niveau_r3 = sharedPref.getInt("niveau_r3", 1) ;



    }

    /**
     * Rereads the done flags and reads tour_courant, which defaults to 0 when the key was never
     * written.
     */
    public void determine_tour(){


        tour_r1 = sharedPref.getInt("tour_r1", 0) ;
        tour_r2 = sharedPref.getInt("tour_r2", 0) ;
        tour_r3 = sharedPref.getInt("tour_r3", 0) ;

        tour_courant = sharedPref.getInt("tour_courant",0);


    }

    /**
     * Saves the accumulated r_tps_point as my points for the current round; when tour_courant is
     * not 1 to 3, nothing is written.
     */
    public void enregistre_le_point(){

        if(tour_courant ==1){
            editor.putInt("m_point_r1",r_tps_point);
            editor.apply();
        }else if(tour_courant ==2){
            editor.putInt("m_point_r2",r_tps_point);
            editor.apply();
        }else if(tour_courant ==3){
            editor.putInt("m_point_r3",r_tps_point);
            editor.apply();
        }

    }
    /**
     * Marks the current round as played by writing 1 to its tour flag; like enregistre_le_point,
     * it writes nothing when tour_courant is outside 1 to 3.
     */
    public void enregistre_le_tour(){

        if(tour_courant ==1){
            editor.putInt("tour_r1",1);
            editor.apply();
        }else if(tour_courant ==2){
            editor.putInt("tour_r2",1);
            editor.apply();
        }else if(tour_courant ==3){
            editor.putInt("tour_r3",1);
            editor.apply();
        }

    }

    /**
     * Pushes my time and done flag for the first unplayed round to
     * quizsgfp/menu/uncontreun/<id>/<reference> in Firebase Realtime Database. It writes them
     * under my id and writes the same time as l_temps_mi_rN under the opponent's id; all values
     * are written as strings.
     */
    public void mise_a_jour_mi_temps(){

        reference = sharedPref.getString("reference","");
        l_id= sharedPref.getString("l_id","");

          // Each block reloads its round's flag from preferences, so a flag saved since
          // determine_tour ran (for example tour_r1 = 1 after round 1) lets the next block also
          // run in the same call.
          if(tour_r1==0 && tour_r2==0 && tour_r3 ==0){

              m_temps_mi_r1 = sharedPref.getInt("m_temps_mi_r1", 0) ;
              tour_r1 = sharedPref.getInt("tour_r1", 0) ;
              RootRef.child("quizsgfp").child("menu").child("uncontreun")
                      .child(""+m_id).child(""+reference).child("m_temps_mi_r1").setValue(""+m_temps_mi_r1);
              RootRef.child("quizsgfp").child("menu").child("uncontreun")
                      .child(""+m_id).child(""+reference).child("tour_r1").setValue(""+tour_r1);

              RootRef.child("quizsgfp").child("menu").child("uncontreun")
                      .child(""+l_id).child(""+reference).child("l_temps_mi_r1").setValue(""+m_temps_mi_r1);

          }

        if(tour_r1==1 && tour_r2==0 && tour_r3 ==0) {

            m_temps_mi_r2 = sharedPref.getInt("m_temps_mi_r2", 0) ;
            tour_r2 = sharedPref.getInt("tour_r2", 0) ;
            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+m_id).child(""+reference).child("m_temps_mi_r2").setValue(""+m_temps_mi_r2);
            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+m_id).child(""+reference).child("tour_r2").setValue(""+tour_r2);


            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+l_id).child(""+reference).child("l_temps_mi_r2").setValue(""+m_temps_mi_r2);


        }
        if(tour_r1==1 && tour_r2==1 && tour_r3 ==0) {

            m_temps_mi_r3 = sharedPref.getInt("m_temps_mi_r3", 0) ;
            tour_r3 = sharedPref.getInt("tour_r3", 0) ;
            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+m_id).child(""+reference).child("m_temps_mi_r3").setValue(""+m_temps_mi_r3);
            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+m_id).child(""+reference).child("tour_r3").setValue(""+tour_r3);


            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+l_id).child(""+reference).child("l_temps_mi_r3").setValue(""+m_temps_mi_r3);


        }
        // With all three rounds flagged, round 3 is written again instead of a fourth round.
        if(tour_r1==1 && tour_r2==1 && tour_r3 ==1) {

            m_temps_mi_r3 = sharedPref.getInt("m_temps_mi_r3", 0) ;
            tour_r3 = sharedPref.getInt("tour_r3", 0) ;
            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+m_id).child(""+reference).child("m_temps_mi_r3").setValue(""+m_temps_mi_r3);
            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+m_id).child(""+reference).child("tour_r3").setValue(""+tour_r3);

            RootRef.child("quizsgfp").child("menu").child("uncontreun")
                    .child(""+l_id).child(""+reference).child("l_temps_mi_r3").setValue(""+m_temps_mi_r3);


        }


    }


    /**
     * Creates the player lazily, so after stopson has released it, the next call builds a fresh
     * one; countdowntime is assigned before the first call and never cleared, so on completion the
     * track is released and replayed.
     */
    public void playson()    {
        if (player == null)   {
            player = MediaPlayer.create(this, R.raw.bg3);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    stopson();
                    if(countdowntime != null){
                        playson();
                    }
                }
            });
        }

        player.start();
    }

    public void pauseson()  {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Releasing and nulling the field lets playson rebuild the player; pause alone would keep it.
     */
    public void stopson()  {
        if (player != null)   {
            player.release();
            player = null;
        }
    }



    /**
     * Builds the result entries from the first niveau_nombre_quiz questions, copying their answer
     * key and current valide value and passing 0 as the last argument; the click handlers later
     * overwrite valide and niveau per question.
     */
    public void initialisation_base_resume() {


        Questions_quiz_qcm question = null;


        for (int i = 0; i < niveau_nombre_quiz; i++) {
            question = new Questions_quiz_qcm(questions_quiz_qcms.get(i).getAuteur_quiz(),
                    questions_quiz_qcms.get(i).getId_categorie(),
                    questions_quiz_qcms.get(i).getId_quiz(),
                    questions_quiz_qcms.get(i).getPoint_quiz(),
                    questions_quiz_qcms.get(i).getQuestion(),

                    questions_quiz_qcms.get(i).getReponse1(),
                    questions_quiz_qcms.get(i).getReponse2(),
                    questions_quiz_qcms.get(i).getReponse3(),
                    questions_quiz_qcms.get(i).getReponse4(),

                    questions_quiz_qcms.get(i).getReponsex(),

                    questions_quiz_qcms.get(i).getValide(),
                    0);

            resultat_lists.add(question);


        }

    }

    /**
     * Chooses the category and level of the current round from the values read by
     * initialisation_donnees; with tour_courant 0 the earlier defaults remain.
     */
    public void initialisation_base_de_question(){

        if(tour_courant ==1){

            niveau_categorie = categorie_r1;
            niveau = niveau_r1;

        }else if(tour_courant ==2){

            niveau_categorie = categorie_r2;
            niveau = niveau_r2;
        }else if(tour_courant ==3){

            niveau_categorie = categorie_r3;
            niveau = niveau_r3;
        }


    }

    /**
     * Rereads names and photos from preferences each time, so values changed while the screen was
     * hidden show on resume.
     */
    @SuppressLint("SetTextI18n")
    public void affiche() {

        moi_photo = sharedPref.getString("photo_user", "vide");
        lui_photo = sharedPref.getString("l_photo", "vide");

        moi_pseudo = sharedPref.getString("pseudo_user", "Quiz SGFP");
        lui_pseudo = sharedPref.getString("l_pseudo", "vide");

        //affichage----------------------------------

        un_affiche_moi_pseudo_qcm_quiz.setText(""+moi_pseudo);
        un_affiche_toi_pseudo_qcm_quiz.setText(""+lui_pseudo);

        // "vide" is the missing-photo default, and loading is skipped so the layout's own image
        // stays.
        if(!moi_photo.equals("vide")){
            Picasso.get().load(moi_photo).into(un_moi_photo_qcm_quiz);
        }
        if(!lui_photo.equals("vide")){
            Picasso.get().load(lui_photo).into(un_toi_photo_qcm_quiz);
        }



    }

    /**
     * Runs only while click_option is 0, so each question plays one sound, counts one correct
     * answer and starts one reveal timer.
     */
    public void vraiOption(RelativeLayout blayout, TextView reponse) {

        if(click_option ==0) {
            sono.playHitSound();

            reponse_correcte = reponse_correcte + 1;
            score_cumulle = score_cumulle + 1;

            // Shows r_tps_point, which the click handler has already increased before calling
            // here.
            un_affiche_moi_point_qcm_quiz.setText(""+r_tps_point);

            blayout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            reponse.setTextColor(getResources().getColor(R.color.blanc));

            // After three seconds Validationq moves to the next question or ends the round.
            retardateur(3);

        }

    }

    /**
     * Counts a wrong answer and paints the tapped option; the correct one was already painted by
     * selecteVraiOption.
     */
    public void fauxOption(RelativeLayout blayout, TextView reponse) {
        if(click_option ==0) {
            sono.playOverSound();

            reponse_incorrecte = reponse_incorrecte + 1;
            blayout.setBackgroundResource(R.drawable.bg_reponse_cont_faux);
            reponse.setTextColor(getResources().getColor(R.color.blanc));
            retardateur(3);
        }
    }

    /**
     * Paints the option numbered rep (1 to 4) as correct; any other value paints nothing.
     */
    public void selecteVraiOption(int rep) {

        if (rep == 1) {
            un_option1layout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            un_reponse1.setTextColor(getResources().getColor(R.color.blanc));
        }
        if (rep == 2) {
            un_option2layout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            un_reponse2.setTextColor(getResources().getColor(R.color.blanc));
        }
        if (rep == 3) {
            un_option3layout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            un_reponse3.setTextColor(getResources().getColor(R.color.blanc));
        }
        if (rep == 4) {
            un_option4layout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            un_reponse4.setTextColor(getResources().getColor(R.color.blanc));
        }

    }

    /**
     * Resets all four options to the unanswered style and plays their entry animations, undoing
     * the colours of the previous reveal.
     */
    public void initialiseQuiz() {


        //animation d'entree des options

        un_option1layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_dem));
        un_option2layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_dem2));
        un_option3layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_dem3));
        un_option4layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_dem4));

        un_option1layout.setBackgroundResource(R.drawable.bg_reponse_cont_vide_vrai);
        un_option2layout.setBackgroundResource(R.drawable.bg_reponse_cont_vide_vrai);
        un_option3layout.setBackgroundResource(R.drawable.bg_reponse_cont_vide_vrai);
        un_option4layout.setBackgroundResource(R.drawable.bg_reponse_cont_vide_vrai);

        un_reponse1.setTextColor(getResources().getColor(R.color.uncunquiz_sect));
        un_reponse2.setTextColor(getResources().getColor(R.color.uncunquiz_sect));
        un_reponse3.setTextColor(getResources().getColor(R.color.uncunquiz_sect));
        un_reponse4.setTextColor(getResources().getColor(R.color.uncunquiz_sect));


        // Question 0's timer was already started in onCreate; starting another here would leave
        // two countdowns writing to the same fields.
        if(position_quizs>0){
            minuteur_uncontreun(q_temps);
        }


    }

    /**
     * Counts down seconde seconds and ends the whole quiz on finish, unlike minuteur_uncontreun, which
     * only skips one question.
     */
    public void qzMinuteur(int seconde) {
        countdowntime = new CountDownTimer(1000 * seconde, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                String timeLeft = String.format(
                        Locale.getDefault(),
                        "%02d:%02d:%02d", hours, minutes - TimeUnit.HOURS.toMinutes(hours),
                        seconds - TimeUnit.MINUTES.toSeconds(minutes));

                un_affiche_minuteur_qcm_quiz.setText("" + seconds);
                deminuteur = seconds;

            }

            public void onFinish() {
                finQuiz();
            }

        }.start();
    }

    /**
     * Must be called with click_option already reset to 0 by the caller, or taps on the new
     * question are ignored.
     */
    public void selectionQuiz(int position) {

        initialiseQuiz();

        un_affiche_question_qcm_quiz.setText(questions_quiz_qcms.get(position).getQuestion());

        un_reponse1.setText(questions_quiz_qcms.get(position).getReponse1());
        un_reponse2.setText(questions_quiz_qcms.get(position).getReponse2());
        un_reponse3.setText(questions_quiz_qcms.get(position).getReponse3());
        un_reponse4.setText(questions_quiz_qcms.get(position).getReponse4());

        // Example: position 0 shows "1/10", and the last question shows "10/10".
        un_affiche_compteur_question_qcm_quiz.setText((position + 1) + "/" + niveau_nombre_quiz);
    }

    /**
     * Reveal delay after a tapped answer; it ends in Validationq, which needs selection_option to
     * be set.
     */
    public void retardateur(int seconde) {

        retardtime = new CountDownTimer(1000 * seconde, 1000) {

            public void onTick(long millisUntilFinished) {

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                // Seconds are truncated, so this matches a tick about a second before onFinish,
                // and the exit animations play just before the next question loads.
                if (seconds == 1) {
                    un_option1layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move));
                    un_option2layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2));
                    un_option3layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move3));
                    un_option4layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move4));

                }

            }

            public void onFinish() {

                Validationq();
            }

        }.start();
    }

    /**
     * Advances to the next question, or finishes after the last one; with no option chosen it only
     * shows a toast and stays on the current question.
     */
    public void Validationq() {

        if (selection_option != 0) {

            position_quizs++;
            selection_option = 0;

            if (position_quizs < niveau_nombre_quiz) {
                click_option = 0;
                selectionQuiz(position_quizs);

            } else {

                // The question timer was already cancelled by the tap; this also resets deminuteur
                // to the full round time.
                if (null != countdowntime) {
                    countdowntime.cancel();
                    deminuteur = niveau_temps;
                }

                finQuiz();

            }
        } else {
            Toast.makeText(this, "Choisissez une reponse !!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the round: saves points and the done flag for tour_courant, writes the counts for the
     * result screen, stops the countdown, opens the result screen and closes this one.
     */
    public void finQuiz() {

       enregistre_le_point();
       enregistre_le_tour();

        // apply queues each write asynchronously; the values are in the in-memory preferences at
        // once, so the next screen can read them.
        editor.putInt("reponse_correcte_shared", reponse_correcte);
        editor.apply();

        editor.putInt("reponse_incorrecte_shared", reponse_incorrecte);
        editor.apply();

        editor.putInt("score_cumulle_shared", score_cumulle);
        editor.apply();

        // The total is the configured ten questions, even if a round ended early.
        editor.putInt("total_quiz_shared", niveau_nombre_quiz);
        editor.apply();

        editor.apply();

        if (null != countdowntime) {
            countdowntime.cancel();

        }

        Intent intent = new Intent(this, Qcm_uncontreun_resultat.class);
        Bundle bundle = new Bundle();

        // All levels and counts are passed as strings, so the result screen has to parse them back
        // to numbers.
        intent.putExtra("id_niveau", "" + id_niveau);
        intent.putExtra("niveau", "" + niveau);
        intent.putExtra("niveau_temps", "" + niveau_temps);
        intent.putExtra("niveau_point", "" + niveau_point);

        intent.putExtra("niveau_categorie", "" + niveau_categorie);
        intent.putExtra("niveau_nombre_quiz", "" + niveau_nombre_quiz);

        // The list is an ArrayList, which is Serializable; writing it out also requires
        // Questions_quiz_qcm to be Serializable.
        bundle.putSerializable("resultat_lists", (Serializable) resultat_lists);

        intent.putExtras(bundle);

        startActivity(intent);

        // finish triggers onStop, which saves the same points and flag again with unchanged
        // values.
        finish();

    }


    /**
     * Per-question countdown: each tick shows the truncated seconds left and stores them in
     * r_temps, which a correct tap adds to the score.
     */
    public void minuteur_uncontreun(int seconde ){

        countdowntime = new CountDownTimer( (seconde*1000), 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {


                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                un_affiche_minuteur_qcm_quiz.setText("" + seconds);
                deminuteur = seconds;

                // Example: with 6.4 seconds left, the display and r_temps both read 6.
                r_temps = (int) seconds;

            }

            // A timeout scores nothing and goes to passage_force; its result entry keeps the
            // values copied by initialisation_base_resume.
            public void onFinish() {
                r_temps = 0; //dans ce cas il ne va recevoir aucun point
                passage_force();
            }

        }.start();


    }


    /**
     * Timeout path: shows the right answer, locks taps and after three seconds advances without
     * checking selection_option, which is still 0 here and would make Validationq stop.
     */
    public void passage_force(){

        // click_option is already 0 while the countdown runs; it is then set to 1 so taps during
        // the reveal return early.
        click_option = 0;
        final int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();

        selecteVraiOption(reponsex);
        click_option = 1;

        // Uses the timeout variant of the reveal timer, which ends in validation_uncontreun rather
        // than Validationq.
        retardateur_uncontreun(3);

    }


    /**
     * Same advance-or-finish step as Validationq without the selection check, so a question left
     * unanswered still moves the round on.
     */
    public void validation_uncontreun(){

        position_quizs++;
        selection_option = 0;

        if (position_quizs < niveau_nombre_quiz) {
            click_option = 0;
            selectionQuiz(position_quizs);

        } else {

            // On this path the countdown has already finished; cancelling is harmless, and
            // deminuteur is reset to the full round time.
            if (null != countdowntime) {
                countdowntime.cancel();
                deminuteur = niveau_temps;
            }

            finQuiz();

        }

    }

    /**
     * Same three-second reveal and exit animations as retardateur, ending in validation_uncontreun
     * instead.
     */
    public void retardateur_uncontreun(int seconde) {

        retardtime = new CountDownTimer(1000 * seconde, 1000) {

            public void onTick(long millisUntilFinished) {

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                if (seconds == 1) {
                    un_option1layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move));
                    un_option2layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2));
                    un_option3layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move3));
                    un_option4layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move4));

                }

            }

            public void onFinish() {

                validation_uncontreun();
            }

        }.start();
    }

    /**
     * Records the round before leaving. onStop records it again with the same values. Both timers
     * are cancelled, so neither moves on through the questions nor opens the result screen after
     * leaving.
     */
    @Override
    public void onBackPressed() {

        if (null != countdowntime) {
            countdowntime.cancel();
        }
        if (null != retardtime) {
            retardtime.cancel();
        }
        enregistre_le_point();
        enregistre_le_tour();
        finish();
    }

    /**
     * Redraws names and photos in case they changed while the screen was hidden; the music is not
     * restarted here.
     */
    @Override
    protected void onResume() {

        super.onResume();
        affiche();

    }

    /**
     * Runs whenever the screen is hidden, including after finQuiz or Back, so the current
     * r_tps_point and done flag are saved even for a round left midway; releasing the player stops
     * the background track.
     */
    @Override
    protected void onStop() {
        super.onStop();
        enregistre_le_point();
        enregistre_le_tour();
        stopson();

    }


}
