/*
 * Shows one stored course as a scrolling list and reads it aloud, entry by entry, in French
 * through a bottom sheet player. onCreate reads the selected course id from the "application"
 * preferences, list_cours turns that id into one of ten JSON-backed content lists, and
 * list_ecouteurs flattens each content item into six reading entries in ecouteur_lists.
 * position_lecture indexes those entries and is shared by the previous, next and play/pause
 * buttons, the speech listener and a one-hour CountDownTimer that advances the reading whenever
 * the speech engine falls idle. The timer reference also works as a flag: onPause cancels the
 * timer but keeps the reference, and onResume restarts speech and a new timer only when it is
 * still set.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Cours extends AppCompatActivity {


    /**
     * Opened on the "application" preference file in onCreate; the course fields and every content
     * list below are read from it.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    /**
     * One element per stored content item of the chosen course; list_cours replaces this reference
     * with the deserialised list, and the adapter receives whichever reference the field holds
     * when the adapter is built.
     */
    private List<cours_contenu_list> cours_contenu_lists = new ArrayList<>();
    /**
     * Flat reading queue built by list_ecouteurs: six entries per content item, so item i owns
     * indices 6*i to 6*i+5, with its introduction first.
     */
    private List<Ecouteur_list> ecouteur_lists = new ArrayList<>();


    cours_contenu_recycl_adapter cours_contenu_recycl_adapter;

    Toolbar toolbar_cours;
    ImageView image_cours_affiche,cours_previous,cours_play_pause,cours_next,cours_option;
    RecyclerView recy_cours;
    TextView cours_contenu,cours_titre;
    Bd_quiz_user bd_quiz_user;


    String id_cours_exercice_shared,titre_cours_exercice_shared,image_cours_exercice_shared,prix_cours_exercice_shared;
    int appreciation_cours_exercice_shared,premium_cours_exercice_shared,nombre_cours_exercice_shared;

    /**
     * Controls the player sheet, which is hidden when the screen opens and expanded from the
     * toolbar's listen item.
     */
    private BottomSheetBehavior mBottomSheetBehavior7;

    TextView titre_cours_chapitire_sheet7,titre_cours_paragraphe1_sheet7,cours_paragraphe1_contenu_sheet7;


    TextToSpeech textToSpeech;
    /**
     * Index into ecouteur_lists of the entry shown in the sheet and spoken next; the three
     * buttons, the speech listener and the timer all move it.
     */
    int position_lecture = 0;
    /**
     * Set to ecouteur_lists.size() once the queue is built, so the last valid index is
     * total_lecture - 1; it is 0 until then.
     */
    int total_lecture = 0;

    /**
     * Non-null means a reading is in progress, including one suspended by onPause; the play/pause
     * stop branch, the timer's end branches and onFinish clear it.
     */
    private CountDownTimer countdowntime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cours);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.whatsapp_bar));
            changeStatusBarContrastStyle(getWindow(),true);
        }
        sharedPref = getSharedPreferences("application",MODE_PRIVATE);
        editor = sharedPref.edit();

        // Must run before the toolbar title and list_cours, because both read the fields it fills.
        initialisation_donnees();


        image_cours_affiche= findViewById(R.id.image_cours_affiche);
        recy_cours = findViewById(R.id.recy_cours);


         toolbar_cours = findViewById(R.id.toolbar_cours);
         setSupportActionBar(toolbar_cours);
        // A course with no stored title comes through as the default "vide", and that text is
        // shown as the title.
        getSupportActionBar().setTitle(titre_cours_exercice_shared+"");
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // "vide" is the stored marker for no image, so the header keeps its layout default instead
        // of loading anything.
        if (!image_cours_exercice_shared.equals("vide")){

            Picasso.get().load(image_cours_exercice_shared).into(image_cours_affiche);
        }


        mBottomSheetBehavior7 = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_7));

        titre_cours_chapitire_sheet7=findViewById(R.id.titre_cours_chapitire_sheet7);
        titre_cours_paragraphe1_sheet7=findViewById(R.id.titre_cours_paragraphe1_sheet7);
        cours_paragraphe1_contenu_sheet7=findViewById(R.id.cours_paragraphe1_contenu_sheet7);

        cours_previous=findViewById(R.id.cours_previous);
        cours_play_pause=findViewById(R.id.cours_play_pause);
        cours_next=findViewById(R.id.cours_next);

        // Stays hidden until the user opens it from the menu; the playback controls live inside
        // it.
        mBottomSheetBehavior7.setState(BottomSheetBehavior.STATE_HIDDEN);



        // The engine starts asynchronously, so the language and the progress listener are set only
        // once onInit reports SUCCESS; on any other result neither is set.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if(i == TextToSpeech.SUCCESS){
                    textToSpeech.setLanguage(Locale.FRANCE);

                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String s) {



                        }

                        @Override
                        public void onDone(String s) {

                            // Advances after each finished utterance. At the end it stops and
                            // shows the play icon but does not clamp, so position_lecture stays at
                            // total_lecture. Otherwise it only updates the sheet, because
                            // jouer_position does not speak. Example with 12 entries: finishing
                            // index 11 sets 12, which equals total_lecture.
                            position_lecture++;
                            if (position_lecture > total_lecture  ){
                                textToSpeech.stop();
                                cours_play_pause.setImageDrawable(getDrawable(R.drawable.ic_play_a));
                            }else if (position_lecture == total_lecture  ){

                                textToSpeech.stop();

                                cours_play_pause.setImageDrawable(getDrawable(R.drawable.ic_play_a));
                            }else {

                                jouer_position(position_lecture);

                            }






                        }

                        @Override
                        public void onError(String s) {

                        }
                    });

                }

            }
        });


        // Order matters here. list_ecouteurs reads the list loaded by list_cours, and list_cours
        // relies on the course id already set by initialisation_donnees.
        list_cours();

        list_ecouteurs();

        // Shows entry 0 in the sheet without speaking it. ecouteur_lists must hold at least one
        // entry at this point, because jouer_position does no bounds check.
        jouer_position(position_lecture);

        // Assigned only after the queue is built, because the Next handler and the timer compare
        // against it. With two content items the queue has 12 entries, total_lecture is 12, and
        // the last index is 11.
        total_lecture=ecouteur_lists.size();

        cours_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               int taille = ecouteur_lists.size();

                // Stops at the first entry rather than wrapping. This only changes what the sheet
                // shows; speech already running is not interrupted.
                position_lecture--;
                if (position_lecture < 0  ){
                    position_lecture=0;

                }

                jouer_position(position_lecture);



            }
        });

        cours_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button toggles on the engine's live state rather than on a stored flag.
                if (textToSpeech.isSpeaking()){

                    textToSpeech.stop();
                    countdowntime.cancel();
                    // Clearing the field is what keeps onResume from restarting a reading that the
                    // user paused.
                    countdowntime = null;
                    cours_play_pause.setImageDrawable(getDrawable(R.drawable.ic_play_a));

                }else {

                    // Speaks the current entry, replacing anything queued, and then starts a
                    // one-hour timer (3600 s) that chains the following entries.
                    jouer_ecouteur(position_lecture);
                    cours_play_pause.setImageDrawable(getDrawable(R.drawable.ic_pause_z));
                    qzMinuteur(60*60);



                }




            }
        });

        cours_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Past the last index, the position is pinned to total_lecture - 1. With
                // total_lecture 12, pressing Next at index 11 gives 12, which equals
                // total_lecture, so it is set back to 11. This branch only changes the display;
                // nothing is spoken.
                position_lecture++;
                if (position_lecture > total_lecture  ){
                    position_lecture=total_lecture-1;

                    jouer_position(position_lecture);

                }else if (position_lecture == total_lecture  ){

                    position_lecture=total_lecture-1;
                    jouer_position(position_lecture);

                }else {

                    jouer_position(position_lecture);

                }














            }
        });


        // Built after list_cours has replaced cours_contenu_lists, so it receives the loaded list
        // and not the initial empty one.
        cours_contenu_recycl_adapter = new cours_contenu_recycl_adapter(getApplicationContext(),getParent(),cours_contenu_lists);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recy_cours.setLayoutManager(manager);
        recy_cours.setAdapter(cours_contenu_recycl_adapter);
        recy_cours.setHasFixedSize(true);


    }



    // minuteur qui enchaîne la lecture des paragraphes tant que la voix est libre
    public void qzMinuteur(int duration) {

        // A timer still running from an earlier play would advance the reading as well.
        if (countdowntime != null) {
            countdowntime.cancel();
        }
        // duration is in seconds and is multiplied in int arithmetic, so values above 2,147,483
        // seconds overflow. 3600 gives 3,600,000 ms, with one tick per second.
        countdowntime = new CountDownTimer(duration * 1000, 1000) {

            public void onTick(long millisUntilFinished) {


                long hrs = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long secs = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                // Only an idle engine advances the position, so a tick never cuts a paragraph
                // short. The next entry starts within about one tick of the previous one
                // finishing. The first tick comes at once, before the engine has begun the entry
                // just chosen, so it is skipped.
                if (!textToSpeech.isSpeaking() && millisUntilFinished < duration * 1000L - 500) {

                    position_lecture++;
                    // Past the end, the index is pinned to the last entry, total_lecture - 1,
                    // which is shown; the reading is over, so the timer stops.
                    if (position_lecture > total_lecture  ){
                        position_lecture=total_lecture-1;
                        jouer_positionx(position_lecture);
                        cancel();
                        // Cleared so that onResume does not restart a reading that has already
                        // finished.
                        countdowntime = null;
                        cours_play_pause.setImageDrawable(getDrawable(R.drawable.ic_play_a));

                    }else if (position_lecture == total_lecture  ){

                        position_lecture=total_lecture-1;
                        jouer_positionx(position_lecture);
                        cancel();
                        countdowntime = null;
                        cours_play_pause.setImageDrawable(getDrawable(R.drawable.ic_play_a));


                    }else {

                        // jouer_positionx leaves the pause icon in place, and jouer_ecouteur then
                        // speaks the new entry with QUEUE_FLUSH.
                        jouer_positionx(position_lecture);
                        jouer_ecouteur(position_lecture);
                    }

                }

            }
            public void onFinish() {

                // When the hour runs out, the field is cleared so that a later onResume does not
                // start another hour of reading.
                countdowntime = null;

            }
        }.start();
    }


    /**
     * Always appends six entries per item, in the order introduction, then paragraphs 1 to 5, each
     * tagged with the item index i. Entries whose content is "vide" are still added, with empty
     * text, so the reading also steps through blank entries. It appends without clearing, so one
     * call per load.
     */
    private void list_ecouteurs()
    {

        int dimm_list = cours_contenu_lists.size();
        // Both titles carry across items. An item whose chapter title is "vide" inherits the last
        // real one. An entry without its own paragraph title inherits the previous entry's
        // paragraph title, which may come from the previous item.
        String nouveau_titre_cours_chapitire ="",titre_paragraphe_courant="";

        for (int i = 0; i < dimm_list; i++) {



            // Each of the twelve string fields of every item must be non-null, because .equals is
            // called on each of them.
            String titre_cours_chapitire = cours_contenu_lists.get(i).titre_cours_chapitire;
            String intro_cours_chapitre = cours_contenu_lists.get(i).intro_cours_chapitre;

            String titre_cours_paragraphe1 = cours_contenu_lists.get(i).titre_cours_paragraphe1;
            String cours_paragraphe1_contenu = cours_contenu_lists.get(i).cours_paragraphe1_contenu;

            String titre_cours_paragraphe2 = cours_contenu_lists.get(i).titre_cours_paragraphe2;
            String cours_paragraphe2_contenu = cours_contenu_lists.get(i).cours_paragraphe2_contenu;

            String titre_cours_paragraphe3 = cours_contenu_lists.get(i).titre_cours_paragraphe3;
            String cours_paragraphe3_contenu = cours_contenu_lists.get(i).cours_paragraphe3_contenu;

            String titre_cours_paragraphe4 = cours_contenu_lists.get(i).titre_cours_paragraphe4;
            String cours_paragraphe4_contenu = cours_contenu_lists.get(i).cours_paragraphe4_contenu;

            String titre_cours_paragraphe5 = cours_contenu_lists.get(i).titre_cours_paragraphe5;
            String cours_paragraphe5_contenu = cours_contenu_lists.get(i).cours_paragraphe5_contenu;


            // Example: item 0 has chapter "A", an intro, paragraph 1 titled "P1" and paragraph 2
            // titled "vide"; its first three entries are (A, Introduction), (A, P1) and (A, P1).
            // If item 1 has chapter "vide" and no intro, its intro entry shows A with item 0's
            // last paragraph title.
            if (!titre_cours_chapitire.equals("vide")){
                nouveau_titre_cours_chapitire=titre_cours_chapitire;
            }
            // The "Introduction" title is set only when the item has intro text; otherwise the
            // previous paragraph title carries into this entry.
            if (!intro_cours_chapitre.equals("vide")){
                titre_paragraphe_courant="Introduction";
            }


            //introduction

            if (nouveau_titre_cours_chapitire.equals("vide")){

                nouveau_titre_cours_chapitire="";

            }

            if (titre_paragraphe_courant.equals("vide")){

                titre_paragraphe_courant="";

            }


            // The "vide" marker becomes an empty string, so the sheet shows blank text rather than
            // the marker.
            if (intro_cours_chapitre.equals("vide")){

                intro_cours_chapitre="";

            }


            // Item i's introduction lands at index 6*i in ecouteur_lists.
            Ecouteur_list ecouteur_list_intro_paragraphe = new Ecouteur_list(nouveau_titre_cours_chapitire,titre_paragraphe_courant,intro_cours_chapitre,i);
            ecouteur_lists.add(ecouteur_list_intro_paragraphe);

            //paragarphe1


            if (!titre_cours_chapitire.equals("vide")){
                nouveau_titre_cours_chapitire=titre_cours_chapitire;
            }

            // A paragraph without its own title keeps the current one, so untitled paragraphs 2 to
            // 5 are shown under paragraph 1's title.
            if (titre_cours_paragraphe1.equals("vide")){
                titre_paragraphe_courant=titre_paragraphe_courant;
            }else {
                titre_paragraphe_courant=titre_cours_paragraphe1;
            }


            if (nouveau_titre_cours_chapitire.equals("vide")){

                nouveau_titre_cours_chapitire="";

            }


            if (titre_paragraphe_courant.equals("vide")){

                titre_paragraphe_courant="";

            }


            if (cours_paragraphe1_contenu.equals("vide")){

                cours_paragraphe1_contenu="";

            }


            Ecouteur_list ecouteur_list_paragraphe1 = new Ecouteur_list(nouveau_titre_cours_chapitire,titre_paragraphe_courant,cours_paragraphe1_contenu,i);
            ecouteur_lists.add(ecouteur_list_paragraphe1);


            //paragarphe2

            if (!titre_cours_chapitire.equals("vide")){
                nouveau_titre_cours_chapitire=titre_cours_chapitire;
            }

            if (titre_cours_paragraphe2.equals("vide")){
                titre_paragraphe_courant=titre_paragraphe_courant;
            }else {
                titre_paragraphe_courant=titre_cours_paragraphe2;
            }


            if (nouveau_titre_cours_chapitire.equals("vide")){

                nouveau_titre_cours_chapitire="";

            }


            if (titre_paragraphe_courant.equals("vide")){

                titre_paragraphe_courant="";

            }


            if (cours_paragraphe2_contenu.equals("vide")){

                cours_paragraphe2_contenu="";

            }

            Ecouteur_list ecouteur_list_paragraphe2 = new Ecouteur_list(nouveau_titre_cours_chapitire,titre_paragraphe_courant,cours_paragraphe2_contenu,i);
            ecouteur_lists.add(ecouteur_list_paragraphe2);



            //paragarphe3
            if (!titre_cours_chapitire.equals("vide")){
                nouveau_titre_cours_chapitire=titre_cours_chapitire;
            }

            if (titre_cours_paragraphe3.equals("vide")){
                titre_paragraphe_courant=titre_paragraphe_courant;
            }else {
                titre_paragraphe_courant=titre_cours_paragraphe3;
            }


            if (nouveau_titre_cours_chapitire.equals("vide")){

                nouveau_titre_cours_chapitire="";

            }


            if (titre_paragraphe_courant.equals("vide")){

                titre_paragraphe_courant="";

            }


            if (cours_paragraphe3_contenu.equals("vide")){

                cours_paragraphe3_contenu="";

            }

            Ecouteur_list ecouteur_list_paragraphe3 = new Ecouteur_list(nouveau_titre_cours_chapitire,titre_paragraphe_courant,cours_paragraphe3_contenu,i);
            ecouteur_lists.add(ecouteur_list_paragraphe3);


            //paragarphe4

            if (!titre_cours_chapitire.equals("vide")){
                nouveau_titre_cours_chapitire=titre_cours_chapitire;
            }

            if (titre_cours_paragraphe4.equals("vide")){
                titre_paragraphe_courant=titre_paragraphe_courant;
            }else {
                titre_paragraphe_courant=titre_cours_paragraphe4;
            }


            if (nouveau_titre_cours_chapitire.equals("vide")){

                nouveau_titre_cours_chapitire="";

            }


            if (titre_paragraphe_courant.equals("vide")){

                titre_paragraphe_courant="";

            }


            if (cours_paragraphe4_contenu.equals("vide")){

                cours_paragraphe4_contenu="";

            }

            Ecouteur_list ecouteur_list_paragraphe4 = new Ecouteur_list(nouveau_titre_cours_chapitire,titre_paragraphe_courant,cours_paragraphe4_contenu,i);
            ecouteur_lists.add(ecouteur_list_paragraphe4);


            //paragarphe5


            if (!titre_cours_chapitire.equals("vide")){
                nouveau_titre_cours_chapitire=titre_cours_chapitire;
            }

            if (titre_cours_paragraphe5.equals("vide")){
                titre_paragraphe_courant=titre_paragraphe_courant;
            }else {
                titre_paragraphe_courant=titre_cours_paragraphe5;
            }


            if (nouveau_titre_cours_chapitire.equals("vide")){

                nouveau_titre_cours_chapitire="";

            }


            if (titre_paragraphe_courant.equals("vide")){

                titre_paragraphe_courant="";

            }


            if (cours_paragraphe5_contenu.equals("vide")){

                cours_paragraphe5_contenu="";

            }

            Ecouteur_list ecouteur_list_paragraphe5 = new Ecouteur_list(nouveau_titre_cours_chapitire,titre_paragraphe_courant,cours_paragraphe5_contenu,i);
            ecouteur_lists.add(ecouteur_list_paragraphe5);




        }



    }


        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_cours, menu);

            // Blanks the title of whichever item comes first in menu_cours.
            MenuItem appreciation_item = menu.getItem(0);
            appreciation_item.setTitle("");

            return super.onCreateOptionsMenu(menu);
        }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the listen item is handled here; every selection is then passed on to the
        // superclass.
        if (item.getItemId()==R.id.ecouteur_cours){
            Bottom_sheet_7_expand();
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows and speaks one entry. QUEUE_FLUSH drops anything still being spoken, so each call
     * restarts speech on the new entry.
     */
    public void jouer_ecouteur(int position_ecouteur){

        // An index of total_lecture or more is ignored, so nothing is shown or spoken. Such an
        // index can arise because the speech listener leaves position_lecture at total_lecture.
        if (ecouteur_lists.size() > position_ecouteur){

            String titre_chapitre = ecouteur_lists.get(position_ecouteur).titre_chapitre;
            String titre_paragraphe = ecouteur_lists.get(position_ecouteur).titre_paragraphe;
            String contenu_paragraphe = ecouteur_lists.get(position_ecouteur).contenu_paragraphe;
            int pos_paragraphe = ecouteur_lists.get(position_ecouteur).pos_paragraphe;

            titre_cours_chapitire_sheet7.setText(titre_chapitre+"");
            titre_cours_paragraphe1_sheet7.setText(titre_paragraphe+"");
            cours_paragraphe1_contenu_sheet7.setText(contenu_paragraphe+"");





            textToSpeech.speak(contenu_paragraphe, TextToSpeech.QUEUE_FLUSH, null);

        }
    }



    /**
     * Shows the entry without speaking it and sets the icon from the engine's current state.
     * Unlike jouer_ecouteur it has no bounds check, so callers clamp first. The parameter shadows
     * the field of the same name, so assigning it here would not move the reading.
     */
    public void jouer_position(int position_lecture){


        String titre_chapitre = ecouteur_lists.get(position_lecture).titre_chapitre;
        String titre_paragraphe = ecouteur_lists.get(position_lecture).titre_paragraphe;
        String contenu_paragraphe = ecouteur_lists.get(position_lecture).contenu_paragraphe;
        int pos_paragraphe = ecouteur_lists.get(position_lecture).pos_paragraphe;

        titre_cours_chapitire_sheet7.setText(titre_chapitre+"");
        titre_cours_paragraphe1_sheet7.setText(titre_paragraphe+"");
        cours_paragraphe1_contenu_sheet7.setText(contenu_paragraphe+"");

        // After a skip while speech is running this shows the pause icon; when the engine is idle
        // it shows play.
        if (textToSpeech.isSpeaking()) {
            cours_play_pause.setImageDrawable(getDrawable(R.drawable.ic_pause_z));
        } else {
            cours_play_pause.setImageDrawable(getDrawable(R.drawable.ic_play_a));
        }



    }

    /**
     * Same display update as jouer_position but without touching the icon. The timer uses this
     * one, so the icon stays as the play/pause click left it.
     */
    public void jouer_positionx(int position_lecture){


        String titre_chapitre = ecouteur_lists.get(position_lecture).titre_chapitre;
        String titre_paragraphe = ecouteur_lists.get(position_lecture).titre_paragraphe;
        String contenu_paragraphe = ecouteur_lists.get(position_lecture).contenu_paragraphe;
        int pos_paragraphe = ecouteur_lists.get(position_lecture).pos_paragraphe;

        titre_cours_chapitire_sheet7.setText(titre_chapitre+"");
        titre_cours_paragraphe1_sheet7.setText(titre_paragraphe+"");
        cours_paragraphe1_contenu_sheet7.setText(contenu_paragraphe+"");

    }









    /**
     * Reads the JSON list stored under this loader's own key. An absent key yields a new empty
     * list. Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here. The
     * nine loaders below differ only in the key they read.
     */
    private List<cours_contenu_list> Call_cours_contenu_0001_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0001_shared", null);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // cours_contenu_list objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {
        }.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }


    private List<cours_contenu_list> Call_cours_contenu_0002_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0002_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {}.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }

    private List<cours_contenu_list> Call_cours_contenu_0003_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0003_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {}.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }

    private List<cours_contenu_list> Call_cours_contenu_0004_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0004_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {}.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }

    private List<cours_contenu_list> Call_cours_contenu_0005_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0005_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {}.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }

    private List<cours_contenu_list> Call_cours_contenu_0006_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0006_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {}.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }

    private List<cours_contenu_list> Call_cours_contenu_0007_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0007_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {}.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }

    private List<cours_contenu_list> Call_cours_contenu_0008_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0008_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {
        }.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }

    private List<cours_contenu_list> Call_cours_contenu_0009_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0009_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {
        }.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }


    /**
     * The last of the ten loaders; list_cours reaches it only for the id cours_contenu_9010.
     */
    private List<cours_contenu_list> Call_cours_contenu_0010_shared() {
        List<cours_contenu_list> listsmodels = new ArrayList<>();
        Gson gson = new Gson();
        String serializedObject = sharedPref.getString("cours_contenu_0010_shared", null);
        Type type = new TypeToken<ArrayList<cours_contenu_list>>() {
        }.getType();
        if (serializedObject != null) {
            listsmodels = gson.fromJson(serializedObject, type);
        }
        return listsmodels;
    }


    /**
     * Caches the selected course's fields from preferences. The id defaults to cours_contenu_9001,
     * so with nothing stored the first course loads; the strings default to "vide" and the ints to
     * 0.
     */
    public void initialisation_donnees(){

        id_cours_exercice_shared = sharedPref.getString("id_cours_exercice","cours_contenu_9001");
        titre_cours_exercice_shared = sharedPref.getString("titre_cours_exercice","vide");
        image_cours_exercice_shared = sharedPref.getString("image_cours_exercice","vide");
        prix_cours_exercice_shared = sharedPref.getString("prix_cours_exercice","vide");

        appreciation_cours_exercice_shared = sharedPref.getInt("appreciation_cours_exercice",0);
        premium_cours_exercice_shared = sharedPref.getInt("premium_cours_exercice",0);
        nombre_cours_exercice_shared = sharedPref.getInt("nombre_cours_exercice",0);



    }



    /**
     * Maps the ids cours_contenu_9001 to 9010 onto loaders 0001 to 0010. The checks are separate
     * ifs, but the ids are distinct, so at most one matches. Any other id leaves the initial empty
     * list, and ecouteur_lists then stays empty as well.
     */
    public  void list_cours(){

        if (id_cours_exercice_shared.equals("cours_contenu_9001")){

            cours_contenu_lists = Call_cours_contenu_0001_shared();

        }
        if (id_cours_exercice_shared.equals("cours_contenu_9002")){

            cours_contenu_lists = Call_cours_contenu_0002_shared();

        }

        if (id_cours_exercice_shared.equals("cours_contenu_9003")){

            cours_contenu_lists = Call_cours_contenu_0003_shared();

        }

        if (id_cours_exercice_shared.equals("cours_contenu_9004")){

            cours_contenu_lists = Call_cours_contenu_0004_shared();

        }

        if (id_cours_exercice_shared.equals("cours_contenu_9005")){

            cours_contenu_lists = Call_cours_contenu_0005_shared();

        }

        if (id_cours_exercice_shared.equals("cours_contenu_9006")){

            cours_contenu_lists = Call_cours_contenu_0006_shared();

        }

        if (id_cours_exercice_shared.equals("cours_contenu_9007")){

            cours_contenu_lists = Call_cours_contenu_0007_shared();

        }

        if (id_cours_exercice_shared.equals("cours_contenu_9008")){

            cours_contenu_lists = Call_cours_contenu_0008_shared();

        }
        if (id_cours_exercice_shared.equals("cours_contenu_9009")){

            cours_contenu_lists = Call_cours_contenu_0009_shared();
        }
        if (id_cours_exercice_shared.equals("cours_contenu_9010")){

            cours_contenu_lists = Call_cours_contenu_0010_shared();
        }


    }






    //lancer ouverture sheet 7

    public void Bottom_sheet_7_expand() {

        // Changes only the sheet's state; playback is not touched.
        mBottomSheetBehavior7.setState(BottomSheetBehavior.STATE_EXPANDED);

    }






    // texte clair ou sombre dans la barre de statut

    public static void changeStatusBarContrastStyle(Window window, Boolean lightStatusbar) {
        View decorView = window.getDecorView();
        // Passing true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives light status bar icons
        // over a dark bar; false sets the flag for dark icons. onCreate passes true.
        if (lightStatusbar) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }




    @Override
    public void onBackPressed()
    {

        // The engine is stopped and shut down only while it is speaking.
        if (textToSpeech.isSpeaking()) {  // arrete la voix
            textToSpeech.stop();
            // Don't forget to shutdown!
            textToSpeech.shutdown();
        }

        // The timer is cancelled so that no tick touches the views after the activity finishes.
        if (countdowntime != null) {
            countdowntime.cancel();

        }

        // finish() runs first, and then super.onBackPressed() performs the default back handling.
        Cours.this.finish();
        super.onBackPressed();
    }


    @Override
    protected void onPause() {

        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        // Its ticks would start the speech again behind another app; onResume starts it again.
        if (countdowntime != null) {
            // The field keeps its reference, so onResume can tell that a reading was under way.
            countdowntime.cancel();
        }

        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A reading under way when the screen was left goes on from the entry it stopped in.
        if (countdowntime != null) {
            // A fresh full hour starts; the time left on the cancelled timer is not carried over.
            // On first launch the field is still null, so nothing plays.
            jouer_ecouteur(position_lecture);
            qzMinuteur(60*60);
        }
    }




}
