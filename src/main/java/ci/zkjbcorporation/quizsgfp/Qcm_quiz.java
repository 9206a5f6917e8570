/*
 * Runs one timed multiple-choice quiz round. onCreate loads the active category's questions for
 * the requested level from JSON in SharedPreferences, shuffles them, copies the first
 * niveau_nombre_quiz into resultat_lists, starts one countdown for the whole round and shows
 * question 0. A tap on one of the four option layouts pauses that countdown, records right or
 * wrong in resultat_lists, colours the options and starts a three-second reveal. When the reveal
 * ends, Validationq either shows the next question, restarting the countdown from the seconds
 * left, or calls finQuiz. finQuiz, reached that way or when the countdown runs out, stores the
 * tallies and opens Qcm_quiz_resultat.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
 * The click handlers, both CountDownTimers and the lifecycle callbacks all share the fields below,
 * and all of them are set up from onCreate on the main thread.
 */
public class Qcm_quiz extends AppCompatActivity {

    LinearLayout cont_entete_qcm_quiz;

    Random random;

    private final List<QuestionsList> questionsListListsq = new ArrayList<>();

    /**
     * Index of the shown question in both questions_quiz_qcms and resultat_lists; Validationq
     * increments it, and reaching niveau_nombre_quiz ends the round.
     */
    private int position_quizs = 0;

    /**
     * Option 1 to 4 tapped for the current question, or 0 before any tap; Validationq advances
     * only when it is non-zero, then resets it to 0.
     */
    private int selection_option = 0;
    /**
     * Set to 1 once the current question is answered, so the handlers and vraiOption/fauxOption
     * ignore further taps; Validationq sets it back to 0 only when another question follows.
     */
    private int click_option = 0;

    /**
     * Incremented in vraiOption and written to "reponse_correcte_shared" by finQuiz.
     */
    private int reponse_correcte = 0;

    /**
     * Incremented in fauxOption; a question left unanswered when time runs out adds to neither
     * tally.
     */
    private int reponse_incorrecte = 0;
    /**
     * One point per correct answer, shown in affiche_point_qcm_quiz; niveau_point is never added
     * to it.
     */
    private int score_cumulle = 0;
    private int total_quizq = 0;

    /**
     * Last remaining time shown by the countdown as "HH:MM:SS"; finQuiz stores it under
     * "time_quiz_shared", and it stays "00:00:00" if no tick ran.
     */
    String time_quizx = "00:00:00";

    private static SoundPool soundPool_bg;
    private static int hitSound_bg;

    /**
     * Question pool for the round: shuffled in place in onCreate, then indexed by position_quizs
     * for the shown text and the correct option.
     */
    private List<Questions_quiz_qcm> questions_quiz_qcms = new ArrayList<>();
    /**
     * Copies of the first niveau_nombre_quiz pool questions, in the same order; the handlers set
     * valide to 2 for right and 3 for wrong, and the list is handed to the result screen.
     */
    private List<Questions_quiz_qcm> resultat_lists = new ArrayList<>();

    /**
     * Countdown for the whole round; a tap cancels it, and initialiseQuiz starts a fresh one from
     * deminuteur for the next question.
     */
    private CountDownTimer countdowntime;
    // The three-second reveal after an answer, kept so that leaving can cancel it.
    private CountDownTimer retardtime;

    /**
     * Whole seconds left on the round's countdown, updated on each tick; it seeds the timer for
     * every question after the first.
     */
    long deminuteur = 0;

    Bd_quiz_qcm_categorie_0000 bd_quiz_qcm_categorie_0000;
    Bd_quiz_qcm_categorie_0001 bd_quiz_qcm_categorie_0001;
    Bd_quiz_qcm_categorie_0002 bd_quiz_qcm_categorie_0002;
    Bd_quiz_qcm_categorie_0003 bd_quiz_qcm_categorie_0003;
    Bd_quiz_qcm_categorie_0004 bd_quiz_qcm_categorie_0004;
    Bd_quiz_qcm_categorie_0005 bd_quiz_qcm_categorie_0005;
    Bd_quiz_qcm_categorie_0006 bd_quiz_qcm_categorie_0006;

    /**
     * Hold the same list object as questions_quiz_qcms for the category chosen in onCreate; the
     * quiz itself reads only questions_quiz_qcms.
     */
    private List<Questions_quiz_qcm> questions_quiz_qcms0 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms1 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms2 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms3 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms4 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms5 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms6 = new ArrayList<>();

    CircleImageView photo_qcm_quiz;

    TextView affiche_point_qcm_quiz;
    TextView affiche_compteur_question_qcm_quiz;
    TextView affiche_minuteur_qcm_quiz;

    TextView affiche_question_qcm_quiz;
    TextView affiche_pseudo_qcm_quiz;
    TextView affiche_niveau_qcm_quiz;

    TextView reponse1;
    TextView reponse2;
    TextView reponse3;
    TextView reponse4;

    RelativeLayout option1layout;
    RelativeLayout option2layout;
    RelativeLayout option3layout;
    RelativeLayout option4layout;

    /**
     * Level settings arrive as string extras; niveau_categorie and niveau_temps are then replaced
     * by the preferences "categorie_active" and "temps_active".
     */
    int id_niveau = 1;
    int niveau = 1;
    int niveau_temps = 60;
    int niveau_point = 10;
    /**
     * Number of questions in the round. The pool must hold at least this many, because onCreate
     * and selectionQuiz index it up to this count minus one.
     */
    int niveau_nombre_quiz = 0;
    String  niveau_categorie = "cate0000";

    /**
     * Profile values filled by initialisation_valeur; photo_user "vide" means there is no picture
     * to load.
     */
    String identifiant_user = "";
    String photo_user = "";
    String pseudo_user = "";
    String contact_user = "";

    int point_user = 0;
    int niveau_user = 0;
    int rang_user = 0;
    int total_niveau_user = 45;

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    sonorisation sono;

    /**
     * Background music; null until playson creates it, and null again after stopson releases it.
     */
    MediaPlayer player;

    /**
     * Order matters: sharedPref must exist before initialisation_valeur, the views before
     * initialisation_interface, and resultat_lists must be filled and the countdown started before
     * selectionQuiz(0) and playson.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcm_quiz);

        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.uncunquiz_sec));
        sono = new sonorisation(this);
        random = new Random();
        sharedPref = getSharedPreferences("application", MODE_PRIVATE);
        editor = sharedPref.edit();

        initialisation_valeur();

        // Integer.parseInt throws NumberFormatException on a missing or non-numeric extra, so the
        // launching intent must supply all five numeric values.
        id_niveau = Integer.parseInt( getIntent().getStringExtra("id_niveau") );
        niveau = Integer.parseInt( getIntent().getStringExtra("niveau") );
        niveau_temps = Integer.parseInt( getIntent().getStringExtra("niveau_temps") );
        niveau_point = Integer.parseInt( getIntent().getStringExtra("niveau_point") );
        niveau_categorie = getIntent().getStringExtra("niveau_categorie");
        niveau_nombre_quiz = Integer.parseInt(getIntent().getStringExtra("niveau_nombre_quiz"));

        // These preferences override the category and time just read from the intent; Call_couleur
        // and the pool choice below use the preference values.
        niveau_categorie = sharedPref.getString("categorie_active", "cate0000");
        niveau_temps = sharedPref.getInt("temps_active", 60);

        bd_quiz_qcm_categorie_0000 = new Bd_quiz_qcm_categorie_0000(Qcm_quiz.this);
        bd_quiz_qcm_categorie_0001 = new Bd_quiz_qcm_categorie_0001(Qcm_quiz.this);
        bd_quiz_qcm_categorie_0002 = new Bd_quiz_qcm_categorie_0002(Qcm_quiz.this);
        bd_quiz_qcm_categorie_0003 = new Bd_quiz_qcm_categorie_0003(Qcm_quiz.this);
        bd_quiz_qcm_categorie_0004 = new Bd_quiz_qcm_categorie_0004(Qcm_quiz.this);
        bd_quiz_qcm_categorie_0005 = new Bd_quiz_qcm_categorie_0005(Qcm_quiz.this);
        bd_quiz_qcm_categorie_0006 = new Bd_quiz_qcm_categorie_0006(Qcm_quiz.this);

        cont_entete_qcm_quiz = findViewById(R.id.cont_entete_qcm_quiz);
        // Call_couleur reads niveau_categorie, so it must follow the override above and the lookup
        // of the header view.
        Call_couleur();

        // The database list is only a fallback: each matching category below replaces it with that
        // level's questions decoded from SharedPreferences. It is kept only when categorie_active
        // is none of cate0000 to cate0006.
        questions_quiz_qcms = questions_quiz_qcms0 = bd_quiz_qcm_categorie_0000.questionnaire(niveau);
        // qzMinuteur for question 0 receives niveau_temps directly; deminuteur matters only after
        // the first tick.
        deminuteur = niveau_temps;

        if(niveau_categorie.equals("cate0000")){

            questions_quiz_qcms = questions_quiz_qcms0 = Call_quiz_categorie_0000_shared_niv(niveau);
        }

        if(niveau_categorie.equals("cate0001")){

            questions_quiz_qcms = questions_quiz_qcms1 = Call_quiz_categorie_0001_shared_niv(niveau);
        }

        if(niveau_categorie.equals("cate0002")){

            questions_quiz_qcms = questions_quiz_qcms2 = Call_quiz_categorie_0002_shared_niv(niveau);
        }

        if(niveau_categorie.equals("cate0003")){

            questions_quiz_qcms = questions_quiz_qcms3 = Call_quiz_categorie_0003_shared_niv(niveau);
        }

        if(niveau_categorie.equals("cate0004")){
            questions_quiz_qcms = questions_quiz_qcms4 = Call_quiz_categorie_0004_shared_niv(niveau);
        }
        if(niveau_categorie.equals("cate0005")){
            questions_quiz_qcms = questions_quiz_qcms5 = Call_quiz_categorie_0005_shared_niv(niveau);
        }
        if(niveau_categorie.equals("cate0006")){
            questions_quiz_qcms = questions_quiz_qcms6 = Call_quiz_categorie_0006_shared_niv(niveau);
        }

        photo_qcm_quiz = findViewById(R.id.photo_qcm_quiz);
        affiche_point_qcm_quiz = findViewById(R.id.affiche_point_qcm_quiz);

        affiche_compteur_question_qcm_quiz = findViewById(R.id.affiche_compteur_question_qcm_quiz);
        affiche_minuteur_qcm_quiz = findViewById(R.id.affiche_minuteur_qcm_quiz);

        affiche_question_qcm_quiz = findViewById(R.id.affiche_question_qcm_quiz);
        affiche_pseudo_qcm_quiz = findViewById(R.id.affiche_pseudo_qcm_quiz);

        affiche_niveau_qcm_quiz = findViewById(R.id.affiche_niveau_qcm_quiz);

        reponse1 = findViewById(R.id.reponse1);
        reponse2 = findViewById(R.id.reponse2);
        reponse3 = findViewById(R.id.reponse3);
        reponse4 = findViewById(R.id.reponse4);

        option1layout = findViewById(R.id.option1layout);
        option2layout = findViewById(R.id.option2layout);
        option3layout = findViewById(R.id.option3layout);
        option4layout = findViewById(R.id.option4layout);

        initialisation_interface();

        // Shuffling in place randomises both the display order and which questions make up the
        // round, since only the first niveau_nombre_quiz are used.
        Collections.shuffle(questions_quiz_qcms);


        // Each entry is a new object built from the getters, so setValide on resultat_lists leaves
        // the pool unchanged. get(i) throws IndexOutOfBoundsException if the pool is shorter, for
        // example 8 stored questions for a 10-question level.
        for (int i = 0; i < niveau_nombre_quiz; i++) {

            Questions_quiz_qcm questions_quiz_qcmq = new Questions_quiz_qcm(
                    questions_quiz_qcms.get(i).getAuteur_quiz(),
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
                    questions_quiz_qcms.get(i).getNiveau());

            resultat_lists.add(questions_quiz_qcmq);

        }

        // Started before selectionQuiz(0) because initialiseQuiz skips the restart at position 0,
        // so this is the only timer for the first question.
        qzMinuteur(niveau_temps);
        selectionQuiz(0);

        // Called after qzMinuteur, so the player's completion listener finds countdowntime already
        // set and keeps the track looping.
        playson();

        // The four handlers differ only in the option number and views. Cancelling the countdown
        // freezes deminuteur at its last tick for the next question.
        option1layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap during the reveal leaves the answer already recorded; the same check
                // opens all four handlers.
                if (click_option != 0) {
                    return;
                }
                selection_option = 1;
                if (countdowntime != null) {
                    countdowntime.cancel();
                }

                // selecteVraiOption paints the correct option first. On a wrong tap both options
                // stay coloured: with reponsex 3 and a tap on option 1, option 3 turns green,
                // option 1 turns red, and valide becomes 3.
                int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();
                selecteVraiOption(reponsex);
                if (selection_option == reponsex) {
                    resultat_lists.get(position_quizs).setValide(2);
                    vraiOption(option1layout, reponse1);
                } else {
                    resultat_lists.get(position_quizs).setValide(3);
                    fauxOption(option1layout, reponse1);
                }
                // click_option stays 1 until Validationq moves on, so further clicks during the
                // reveal return at the top: no rewrite of valide, no count, no second delay.
                click_option = 1;
            }
        });

        option2layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (click_option != 0) {
                    return;
                }
                selection_option = 2;
                if (countdowntime != null) {
                    countdowntime.cancel();
                }

                int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();
                selecteVraiOption(reponsex);
                if (selection_option == reponsex) {
                    resultat_lists.get(position_quizs).setValide(2);
                    vraiOption(option2layout, reponse2);
                } else {
                    resultat_lists.get(position_quizs).setValide(3);
                    fauxOption(option2layout, reponse2);
                }
                click_option = 1;
            }
        });

        option3layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (click_option != 0) {
                    return;
                }
                selection_option = 3;
                if (countdowntime != null) {
                    countdowntime.cancel();
                }

                int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();
                selecteVraiOption(reponsex);
                if (selection_option == reponsex) {
                    resultat_lists.get(position_quizs).setValide(2);
                    vraiOption(option3layout, reponse3);
                } else {
                    resultat_lists.get(position_quizs).setValide(3);
                    fauxOption(option3layout, reponse3);
                }
                click_option = 1;
            }
        });

        option4layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (click_option != 0) {
                    return;
                }
                selection_option = 4;
                if (countdowntime != null) {
                    countdowntime.cancel();
                }

                int reponsex = questions_quiz_qcms.get(position_quizs).getReponsex();
                selecteVraiOption(reponsex);
                if (selection_option == reponsex) {
                    resultat_lists.get(position_quizs).setValide(2);
                    vraiOption(option4layout, reponse4);
                } else {
                    resultat_lists.get(position_quizs).setValide(3);
                    fauxOption(option4layout, reponse4);
                }
                click_option = 1;
            }
        });
    }

    /**
     * Called before the intent is parsed, so the later preference reads in onCreate still decide
     * the category. Missing keys give the defaults shown, including "vide" for the photo and level
     * 1.
     */
    public void initialisation_valeur() {
        niveau_categorie = sharedPref.getString("categorie_active", "cate0000");
        identifiant_user = sharedPref.getString("identifiant_user", "");
        photo_user = sharedPref.getString("photo_user", "vide");
        pseudo_user = sharedPref.getString("pseudo_user", "Quiz SGFP");
        contact_user = sharedPref.getString("contact_user", "0");

        point_user = sharedPref.getInt("point_user", 0);
        niveau_user = sharedPref.getInt("niveau_user", 1);
        rang_user = sharedPref.getInt("rang_user", 0);
    }

    //INITIALISATION INTERFACE//
    private void initialisation_interface() {

        // "vide" is initialisation_valeur's default; any other value is given to Picasso as the
        // image to load into the round photo.
        if (!photo_user.equals("vide")) {
            Picasso.get().load(photo_user).into(photo_qcm_quiz);
        }
        affiche_pseudo_qcm_quiz.setText("" + pseudo_user);

        affiche_niveau_qcm_quiz.setText("" + niveau);

    }

    /**
     * Each known category sets the status bar and the header to the same colour. An unknown
     * category keeps the status-bar colour set at the start of onCreate and the header's colour
     * from the layout.
     */
    private void Call_couleur() {

        if(niveau_categorie.equals("cate0000")){

            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.uncunquiz_sec));
            cont_entete_qcm_quiz.setBackgroundColor(getResources().getColor(R.color.uncunquiz_sec));

        }

        if(niveau_categorie.equals("cate0001")){

            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.secondary));
            cont_entete_qcm_quiz.setBackgroundColor(getResources().getColor(R.color.secondary));

        }

        if(niveau_categorie.equals("cate0002")){

            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.secondaryr));
            cont_entete_qcm_quiz.setBackgroundColor(getResources().getColor(R.color.secondaryr));

        }

        if(niveau_categorie.equals("cate0003")){

            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.chalquiz_sec));
            cont_entete_qcm_quiz.setBackgroundColor(getResources().getColor(R.color.chalquiz_sec));
        }

        if(niveau_categorie.equals("cate0004")){

            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.secondaryo));
            cont_entete_qcm_quiz.setBackgroundColor(getResources().getColor(R.color.secondaryo));

        }

        if(niveau_categorie.equals("cate0005")){

            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.secondaryv));
            cont_entete_qcm_quiz.setBackgroundColor(getResources().getColor(R.color.secondaryv));

        }

        if(niveau_categorie.equals("cate0006")){

            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.uncunquiz_pri));
            cont_entete_qcm_quiz.setBackgroundColor(getResources().getColor(R.color.uncunquiz_pri));

        }
    }

    /**
     * Decodes the JSON array stored under "quiz_categorie_0000_shared" into question objects with
     * Gson. A missing key yields an empty list, and malformed JSON makes fromJson throw. The six
     * methods below differ only in their key.
     */
    private List<Questions_quiz_qcm> Call_quiz_categorie_0000_shared() {

        List<Questions_quiz_qcm> objectList = new ArrayList<>();
        Gson gson=new Gson();
        String jsonText = sharedPref.getString("quiz_categorie_0000_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>(){}.getType();

        if (jsonText != null){
            objectList = gson.fromJson(jsonText, type);
        }
        return objectList;

    }

    private List<Questions_quiz_qcm> Call_quiz_categorie_0001_shared() {

        List<Questions_quiz_qcm> objectList = new ArrayList<>();
        Gson gson=new Gson();
        // Same decoding as above; only the preference key changes for category 0001.
        String jsonText = sharedPref.getString("quiz_categorie_0001_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>(){}.getType();

        if (jsonText != null){
            objectList = gson.fromJson(jsonText, type);
        }
        return objectList;

    }

    private List<Questions_quiz_qcm> Call_quiz_categorie_0002_shared() {

        List<Questions_quiz_qcm> objectList = new ArrayList<>();
        Gson gson=new Gson();
        String jsonText = sharedPref.getString("quiz_categorie_0002_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>(){}.getType();

        if (jsonText != null){
            objectList = gson.fromJson(jsonText, type);
        }
        return objectList;

    }

    private List<Questions_quiz_qcm> Call_quiz_categorie_0003_shared() {

        List<Questions_quiz_qcm> objectList = new ArrayList<>();
        Gson gson=new Gson();
        String jsonText = sharedPref.getString("quiz_categorie_0003_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>(){}.getType();

        if (jsonText != null){
            objectList = gson.fromJson(jsonText, type);
        }
        return objectList;

    }

    private List<Questions_quiz_qcm> Call_quiz_categorie_0004_shared() {

        List<Questions_quiz_qcm> objectList = new ArrayList<>();
        Gson gson=new Gson();
        String jsonText = sharedPref.getString("quiz_categorie_0004_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>(){}.getType();

        if (jsonText != null){
            objectList = gson.fromJson(jsonText, type);
        }
        return objectList;

    }

    private List<Questions_quiz_qcm> Call_quiz_categorie_0005_shared() {

        List<Questions_quiz_qcm> objectList = new ArrayList<>();
        Gson gson=new Gson();
        String jsonText = sharedPref.getString("quiz_categorie_0005_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>(){}.getType();

        if (jsonText != null){
            objectList = gson.fromJson(jsonText, type);
        }
        return objectList;

    }

    private List<Questions_quiz_qcm> Call_quiz_categorie_0006_shared() {

        List<Questions_quiz_qcm> objectList = new ArrayList<>();
        Gson gson=new Gson();
        String jsonText = sharedPref.getString("quiz_categorie_0006_shared", null);
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>(){}.getType();

        if (jsonText != null){
            objectList = gson.fromJson(jsonText, type);
        }
        return objectList;

    }


    /**
     * Keeps, in stored order, the questions whose getNiveau equals niv; stored levels [1, 2, 1]
     * with niv 1 give the first and third. The result is empty when nothing is stored or nothing
     * matches, and onCreate's copy loop then fails on get(0).
     */
    public List<Questions_quiz_qcm> Call_quiz_categorie_0000_shared_niv(int niv) {

        List<Questions_quiz_qcm> objetreelList = new ArrayList<>();
        List<Questions_quiz_qcm> objetreelListq = new ArrayList<>();

        // The empty list assigned on the line above is replaced here by the decoded one.
        objetreelListq = Call_quiz_categorie_0000_shared();

        for (int i = 0; i < objetreelListq.size(); i++){

            if(objetreelListq.get(i).getNiveau() == niv){

                objetreelList.add(objetreelListq.get(i));

            }

        }

        return objetreelList;
    }

    /**
     * Same level filter as above, applied to the category 0001 list.
     */
    public List<Questions_quiz_qcm> Call_quiz_categorie_0001_shared_niv(int niv) {

        List<Questions_quiz_qcm> objetreelList = new ArrayList<>();
        List<Questions_quiz_qcm> objetreelListq = new ArrayList<>();

        objetreelListq = Call_quiz_categorie_0001_shared();

        for (int i = 0; i < objetreelListq.size(); i++){

            if(objetreelListq.get(i).getNiveau() == niv){

                objetreelList.add(objetreelListq.get(i));

            }

        }

        return objetreelList;
    }

    public List<Questions_quiz_qcm> Call_quiz_categorie_0002_shared_niv(int niv) {

        List<Questions_quiz_qcm> objetreelList = new ArrayList<>();
        List<Questions_quiz_qcm> objetreelListq = new ArrayList<>();

        objetreelListq = Call_quiz_categorie_0002_shared();

        for (int i = 0; i < objetreelListq.size(); i++){

            if(objetreelListq.get(i).getNiveau() == niv){

                objetreelList.add(objetreelListq.get(i));

            }

        }

        return objetreelList;
    }

    public List<Questions_quiz_qcm> Call_quiz_categorie_0003_shared_niv(int niv) {

        List<Questions_quiz_qcm> objetreelList = new ArrayList<>();
        List<Questions_quiz_qcm> objetreelListq = new ArrayList<>();

        objetreelListq = Call_quiz_categorie_0003_shared();

        for (int i = 0; i < objetreelListq.size(); i++){

            if(objetreelListq.get(i).getNiveau() == niv){

                objetreelList.add(objetreelListq.get(i));

            }

        }

        return objetreelList;
    }

    public List<Questions_quiz_qcm> Call_quiz_categorie_0004_shared_niv(int niv) {

        List<Questions_quiz_qcm> objetreelList = new ArrayList<>();
        List<Questions_quiz_qcm> objetreelListq = new ArrayList<>();

        objetreelListq = Call_quiz_categorie_0004_shared();

        for (int i = 0; i < objetreelListq.size(); i++){

            if(objetreelListq.get(i).getNiveau() == niv){

                objetreelList.add(objetreelListq.get(i));

            }

        }

        return objetreelList;
    }

    public List<Questions_quiz_qcm> Call_quiz_categorie_0005_shared_niv(int niv) {

        List<Questions_quiz_qcm> objetreelList = new ArrayList<>();
        List<Questions_quiz_qcm> objetreelListq = new ArrayList<>();

        objetreelListq = Call_quiz_categorie_0005_shared();

        for (int i = 0; i < objetreelListq.size(); i++){

            if(objetreelListq.get(i).getNiveau() == niv){

                objetreelList.add(objetreelListq.get(i));

            }

        }

        return objetreelList;
    }

    public List<Questions_quiz_qcm> Call_quiz_categorie_0006_shared_niv(int niv) {

        List<Questions_quiz_qcm> objetreelList = new ArrayList<>();
        List<Questions_quiz_qcm> objetreelListq = new ArrayList<>();

        objetreelListq = Call_quiz_categorie_0006_shared();

        for (int i = 0; i < objetreelListq.size(); i++){

            if(objetreelListq.get(i).getNiveau() == niv){

                objetreelList.add(objetreelListq.get(i));

            }

        }

        return objetreelList;
    }


    /**
     * Uses the same key and default that onCreate and initialisation_valeur use for the active
     * category.
     */
    public String appel_categorie_active(){
        return sharedPref.getString("categorie_active", "cate0000");
    }

    //GESTION SONORISATION//

    public void playson() {

        // A player is created only when none exists, so the calls from onCreate and onResume reuse
        // it; after onStop releases it, the next call builds a new one.
        if(player == null){

            player = MediaPlayer.create(this, R.raw.bg3);
            // On completion the player is released and rebuilt from the start, so the track
            // repeats. countdowntime is assigned in onCreate before the first playson, and nothing
            // here sets it back to null.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer media) {
                    stopson();
                    if(countdowntime!=null) {
                        playson();
                    }
                }
            });
        }
        player.start();

    }

    public void pauseson() {
        if(player != null) {
            player.pause();
        }
    }

    public void stopson() {
        // Setting the field to null after release lets playson build a fresh player instead of
        // starting a released one.
        if(player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Releasing the music here pairs with onResume, which runs when the screen returns and
     * recreates the player through playson.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopson();
    }

    /**
     * Each value is applied separately. total_quiz_shared is niveau_nombre_quiz even when time ran
     * out before every question was answered. finish() removes the quiz screen, so Back from the
     * results does not return to it.
     */
    public void finQuiz(){

        editor.putInt("reponse_correcte_shared", reponse_correcte );
        editor.apply();

        editor.putInt("reponse_incorrecte_shared", reponse_incorrecte );
        editor.apply();

        editor.putInt("score_cumulle_shared", score_cumulle );
        editor.apply();

        editor.putInt("total_quiz_shared", niveau_nombre_quiz );
        editor.apply();

        editor.putString("time_quiz_shared", time_quizx );
        editor.apply();

        if(countdowntime!=null){

            countdowntime.cancel();
        }

        Intent i = new Intent(Qcm_quiz.this, Qcm_quiz_resultat.class);
        Bundle b1 = new Bundle();
        // Extras are sent as strings to match the Integer.parseInt reads in onCreate;
        // niveau_categorie here is the value from the preferences.
        i.putExtra("id_niveau", "" + id_niveau);
        i.putExtra("niveau", "" + niveau);
        i.putExtra("niveau_temps", "" + niveau_temps);
        i.putExtra("niveau_point", "" + niveau_point);
        i.putExtra("niveau_categorie", "" + niveau_categorie);
        i.putExtra("niveau_nombre_quiz", "" + niveau_nombre_quiz);

        // ArrayList is Serializable; writing the bundle also needs each Questions_quiz_qcm to be
        // serializable. An unanswered question keeps the valide copied from the pool, not 2 or 3.
        b1.putSerializable("resultat_lists", (Serializable)resultat_lists);
        i.putExtras(b1);

        startActivity(i);
        finish();
    }

    /**
     * Reached from the reveal timer's onFinish. With niveau_nombre_quiz 10, answering index 3
     * moves to index 4 and shows it, while answering index 9 raises the position to 10 and ends
     * the round.
     */
    public void Validationq() {

        if (selection_option != 0) {

            position_quizs++;
            selection_option = 0;

            if (position_quizs < niveau_nombre_quiz) {
                // Taps are re-enabled only when another question is shown; at the end they stay
                // blocked until the activity finishes.
                click_option = 0;
                selectionQuiz(position_quizs);

            } else{

                if (countdowntime != null) {
                    countdowntime.cancel();

                    // The timer is cancelled before finQuiz so its own onFinish cannot call
                    // finQuiz a second time.
                    deminuteur = niveau_temps;
                }
                finQuiz();

            }
        } else {

            // Shown when Validationq runs with no option chosen; the position does not change.
            Toast.makeText(this, "Choisissez une reponse !!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three-second pause after an answer. When one second is left, the options play their exit
     * animations, and onFinish advances through Validationq. This timer is kept in retardtime,
     * apart from countdowntime, so onBackPressed cancels both.
     */
    public void retardateur(int seconde) {

        // Counts seconde seconds with a tick about once a second. The exit animations start on any
        // tick whose remaining time rounds down to one whole second, just before onFinish.
        retardtime = new CountDownTimer(seconde * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);

                if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) == 1) {

                    option1layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move));
                    option2layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2));
                    option3layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move3));
                    option4layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move4));

                }
            }

            public void onFinish() {

                // Validationq either resets click_option and shows the next question, or ends the
                // round.
                Validationq();
            }
        }.start();
    }

    /**
     * initialiseQuiz runs first to clear the last question's colours and, after question 0, to
     * restart the countdown. The counter shows a 1-based position: index 0 of 10 shows "1/10".
     */
    public void selectionQuiz(int position){

        initialiseQuiz();

        affiche_question_qcm_quiz.setText(questions_quiz_qcms.get(position).getQuestion());
        reponse1.setText(questions_quiz_qcms.get(position).getReponse1());
        reponse2.setText(questions_quiz_qcms.get(position).getReponse2());
        reponse3.setText(questions_quiz_qcms.get(position).getReponse3());
        reponse4.setText(questions_quiz_qcms.get(position).getReponse4());

        affiche_compteur_question_qcm_quiz.setText((position+1) + "/"+niveau_nombre_quiz);
    }

    /**
     * Starts a new timer and replaces countdowntime without cancelling the previous one, so
     * callers must cancel it first, as the click handlers do.
     */
    public void qzMinuteur(int seconde){

        countdowntime = new CountDownTimer(seconde * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                // Breaks the remaining time into fields: 3725000 ms gives hours 1, minutes 62 − 60
                // = 2 and seconds 3725 − 3720 = 5, which shows "01:02:05"; 42000 ms shows
                // "00:00:42".
                String resultat = String.format(Locale.getDefault(),
                        "%02d:%02d:%02d", hours,
                                minutes - TimeUnit.HOURS.toMinutes(hours),
                                seconds - TimeUnit.MINUTES.toSeconds(minutes));

                affiche_minuteur_qcm_quiz.setText(resultat);
                time_quizx = resultat;

                // The value is rounded down, so 41800 ms left gives 41, and that becomes the next
                // question's starting time.
                deminuteur = seconds;
            }

            public void onFinish() {
               // Running out of time ends the round at whatever question is shown, taking the
               // tallies reached so far.
               finQuiz();
            }
        }.start();
    }

    /**
     * Plays the entry animations and clears the green or red styling from the previous question
     * before the new texts are shown.
     */
    public void initialiseQuiz() {

        option1layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_dem));
        option2layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_dem2));
        option3layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_dem3));
        option4layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_dem4));

        option1layout.setBackgroundResource(R.drawable.bg_reponse_cont_vide_vrai);
        option2layout.setBackgroundResource(R.drawable.bg_reponse_cont_vide_vrai);
        option3layout.setBackgroundResource(R.drawable.bg_reponse_cont_vide_vrai);
        option4layout.setBackgroundResource(R.drawable.bg_reponse_cont_vide_vrai);

        reponse1.setTextColor(getResources().getColor(R.color.uncunquiz_sect));
        reponse2.setTextColor(getResources().getColor(R.color.uncunquiz_sect));
        reponse3.setTextColor(getResources().getColor(R.color.uncunquiz_sect));
        reponse4.setTextColor(getResources().getColor(R.color.uncunquiz_sect));

        // Resume the countdown with the time left from the previous question
        if(position_quizs > 0 ){qzMinuteur((int)deminuteur);}

    }

    /**
     * click_option is still 0 here because the handlers set it to 1 only after this call returns,
     * so each answer is counted once. The three-second reveal then leads to Validationq.
     */
    public void vraiOption(RelativeLayout optionlayout, TextView optionreponse) {

        if(click_option == 0){

            sono.playHitSound();
            reponse_correcte++;
            score_cumulle++;
            affiche_point_qcm_quiz.setText("" + score_cumulle);

            optionlayout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            optionreponse.setTextColor(getResources().getColor(R.color.blanc));
            retardateur(3);
        }
    }

    /**
     * Same flow as vraiOption without changing the score; the correct option has already been
     * painted by selecteVraiOption, so the player sees both colours.
     */
    public void fauxOption(RelativeLayout optionlayout, TextView optionreponse) {

        if(click_option == 0){

        sono.playOverSound();
        reponse_incorrecte++;
        optionlayout.setBackgroundResource(R.drawable.bg_reponse_cont_faux);
        optionreponse.setTextColor(getResources().getColor(R.color.blanc));
        retardateur(3);
        }
    }

    /**
     * position is the correct option's number, 1 to 4; any other value paints nothing. It runs
     * before vraiOption or fauxOption colour the tapped option.
     */
    public void selecteVraiOption(int position) {

        if (position == 1) {
            option1layout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            reponse1.setTextColor(getResources().getColor(R.color.blanc));
        }
        if (position == 2) {
            option2layout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            reponse2.setTextColor(getResources().getColor(R.color.blanc));
        }

        if (position == 3) {
            option3layout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            reponse3.setTextColor(getResources().getColor(R.color.blanc));
        }

        if (position == 4) {
            option4layout.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            reponse4.setTextColor(getResources().getColor(R.color.blanc));
        }
    }

    /**
     * finQuiz is not called on this path, so the stored tallies and time keep their earlier values
     * and no result screen opens.
     */
    @Override
    public void onBackPressed() {
       // Cancelling before finish keeps the quiz timer's onFinish, or the reveal's Validationq,
       // from opening the result screen after leaving. countdowntime is always set in onCreate,
       // so it is non-null here; retardtime only after a first answer.
       countdowntime.cancel();
       if (retardtime != null) {
           retardtime.cancel();
       }
        finish();
    }

    /**
     * On first launch this follows onCreate's playson and starts the same player again; after
     * onStop it builds a new one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        playson();
    }


}
