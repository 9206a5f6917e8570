/*
 * A startup screen that fills a progress bar over 25 seconds and then opens Principale, while it
 * pulls data from the Firebase Realtime Database into local storage. In onCreate it starts several
 * value listeners on nodes under quizsgfp/menu: two level lists, two question categories, two
 * premium instruction blocks, the current user's premium flags, the premium user list and two
 * level tables. Each listener writes what it reads into one shared SharedPreferences editor, as
 * Gson JSON or as plain values, or into the Bd_niveau0000 and Bd_niveau0001 stores. One
 * synchronous step also uploads the locally stored profile once. Listener callbacks arrive after
 * onCreate returns and in no fixed order, so they must not depend on each other.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Splash activity; the timer started in onCreate is the only path to the main screen, and every
 * Firebase listener registered here keeps firing until the process ends, not just once.
 */
public class Demarrage extends AppCompatActivity {
    ProgressBar bar_progession_dem;
    TextView affiche_progress;
    /**
     * Kept in a field so onDestroy can cancel the 25-second wait that would otherwise launch
     * Principale.
     */
    private CountDownTimer countdowntime;
    FirebaseDatabase database;

    /**
     * One editor is shared by every listener and save method; each write is followed by apply(),
     * which commits asynchronously, so writes from different callbacks pile up in the same
     * preferences file.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPref;

    /**
     * Read once in onCreate from preferences; it selects the user node in shared_premium and
     * mise_a_jour_user_complete and is excluded from the premium user list.
     */
    String identifiant_user = "";

    int nombre_mise_t = 16;

    /**
     * Rebuilt from scratch on each appel_all_users_un callback and then serialised under
     * user_shared_lists1.
     */
    private List<user_shared_list> user_shared_lists = new ArrayList<>();

    DatabaseReference myRef, RootRef;

    /**
     * Level lists for the two categories, cleared and refilled on each change of their Firebase
     * node before being saved as JSON.
     */
    private List<shared_niveau_list> sharedNiveauLists0 = new ArrayList<>();
    private List<shared_niveau_list> sharedNiveauLists1 = new ArrayList<>();

    /**
     * Valid questions for categories cate0000 and cate0001, rebuilt on each snapshot and stored as
     * JSON in preferences.
     */
    private List<Questions_quiz_qcm>questions_quiz_qcms0 =new ArrayList<>();
    private List<Questions_quiz_qcm>questions_quiz_qcms1 =new ArrayList<>();


    /**
     * Local level stores, created in onCreate with this activity as context and filled by the
     * mise_a_jour_niv_cate methods.
     */
    Bd_niveau0000 bd_niveau0000;
    Bd_niveau0001 bd_niveau0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demarrage);

        // setStatusBarColor exists only from API 21, hence the version guard; the bar starts white
        // here and the timer below switches it after 2 seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.blanc));
        }


        // A 2-second timer whose ticks do nothing; only onFinish matters, where it swaps the
        // status bar to the secondary colour.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.setStatusBarColor(ContextCompat.getColor(Demarrage.this,R.color.secondary));
                }
            }
        }.start();

        // Both references must exist before any loader below runs: database for getReference
        // paths, RootRef for the users node.
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();
        bd_niveau0000 = new Bd_niveau0000(this);
        bd_niveau0001 = new Bd_niveau0001(this);



        bar_progession_dem = findViewById(R.id.bar_progession_dem);
        affiche_progress = findViewById(R.id.affiche_progress);

        // Private preferences file named "application"; every key read or written in this activity
        // lives there.
        sharedPref = getSharedPreferences("application", MODE_PRIVATE);
        editor = sharedPref.edit();

        // An empty default is kept if no id was stored, so the user-node paths then use an empty
        // child name.
        identifiant_user = sharedPref.getString("identifiant_user", "");


        // The wait starts before the loaders so the progress bar moves even if no network answer
        // ever arrives; the navigation does not wait for any loader to finish.
        temps_attente(25);

        // Only registers listeners; the calls return at once and their callbacks run later on the
        // main thread. mise_a_jour_user_complete is the one step that reads preferences now,
        // before any of this launch's callbacks have written.
        shared_groupe_whatsapp_0000();
        shared_groupe_whatsapp_0001();
        shared_niveau_cate0000();
        shared_niveau_cate0001();
        appel_quiz_categorie_0000();
        appel_quiz_categorie_0001();
        appel_all_users_un();
        mise_a_jour_user_complete();
        shared_premium();
        mise_a_jour_niv_cate0000();
        mise_a_jour_niv_cate0001();

    }

    /**
     * Copies the level list of category 0000 into preferences as JSON; does nothing at all if
     * internetx reports no connected mobile or Wi-Fi network.
     */
    public void shared_niveau_cate0000() {
        if(internetx()) {
            List<String> identif = new ArrayList<>();
            myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm_niveau").child("shared_niveau_cate0000");
            // A persistent listener: every later change to the node runs onDataChange again and
            // overwrites the stored JSON with the new full list.
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    long nbre = snapshot.getChildrenCount();
                    if (nbre != 0) {
                        // Both the id list and the output list are reset per snapshot, so a
                        // callback never appends to the previous one's results. Every child read
                        // below must be present: a missing one makes getValue() return null and
                        // toString() throw.
                        if (identif != null)identif.clear();
                        sharedNiveauLists0.clear();

                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String idx, nivx, niv_tpsx, niv_ptx, niv_catex, niv_nbre_quiz, user_moyx, user_tot_ptx, user_nbre_vicx, user_nbre_echecx, user_v_nivx;
                            String user_inc1x, user_inc2x, user_inc3x, user_inc4x;

                            idx = snapshot1.child("idx").getValue().toString();
                            nivx = snapshot1.child("nivx").getValue().toString();
                            niv_tpsx = snapshot1.child("niv_tpsx").getValue().toString();
                            niv_ptx = snapshot1.child("niv_ptx").getValue().toString();

                            niv_catex = snapshot1.child("niv_catex").getValue().toString();
                            niv_nbre_quiz = snapshot1.child("niv_nbre_quiz").getValue().toString();
                            user_moyx = snapshot1.child("user_moyx").getValue().toString();
                            user_tot_ptx = snapshot1.child("user_tot_ptx").getValue().toString();

                            user_nbre_vicx = snapshot1.child("user_nbre_vicx").getValue().toString();
                            user_nbre_echecx = snapshot1.child("user_nbre_echecx").getValue().toString();
                            user_v_nivx = snapshot1.child("user_v_nivx").getValue().toString();
                            user_inc1x = snapshot1.child("user_inc1x").getValue().toString();

                            user_inc2x = snapshot1.child("user_inc2x").getValue().toString();
                            user_inc3x = snapshot1.child("user_inc3x").getValue().toString();
                            user_inc4x = snapshot1.child("user_inc4x").getValue().toString();
                            // Only the first child carrying a given idx is kept; for example
                            // children with idx 5, 7, 5 give two entries, 5 and 7, in snapshot
                            // order.
                            if (!identif.contains(idx)) {
                                sharedNiveauLists0.add(new shared_niveau_list(idx, nivx, niv_tpsx, niv_ptx, niv_catex, niv_nbre_quiz,
                                        user_moyx, user_tot_ptx, user_nbre_vicx, user_nbre_echecx, user_v_nivx, user_inc1x,
                                        user_inc2x, user_inc3x, user_inc4x));
                                identif.add(idx);
                            }
                        }
                        // Saved only when the node has children; an empty or absent node leaves
                        // the previously stored JSON in place.
                        sauve_shared_niveau_cate0000(sharedNiveauLists0);
                    }
                    // Set whether or not data was found, so the label shows the name of whichever
                    // loader answered last.
                    affiche_progress.setText("NIVEAU 1");
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Same flow as shared_niveau_cate0000 for category 0001, writing into sharedNiveauLists1 and
     * the shared_niveau_cate0001_lists key.
     */
    public void shared_niveau_cate0001() {
        if(internetx()) {
            List<String> identif = new ArrayList<>();
            myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm_niveau").child("shared_niveau_cate0001");
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    long nbre = snapshot.getChildrenCount();
                    if (nbre != 0) {
                        if (identif != null)identif.clear();
                        sharedNiveauLists1.clear();

                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String idx, nivx, niv_tpsx, niv_ptx, niv_catex, niv_nbre_quiz, user_moyx, user_tot_ptx, user_nbre_vicx, user_nbre_echecx, user_v_nivx;
                            String user_inc1x, user_inc2x, user_inc3x, user_inc4x;

                            idx = snapshot1.child("idx").getValue().toString();
                            nivx = snapshot1.child("nivx").getValue().toString();
                            niv_tpsx = snapshot1.child("niv_tpsx").getValue().toString();
                            niv_ptx = snapshot1.child("niv_ptx").getValue().toString();

                            niv_catex = snapshot1.child("niv_catex").getValue().toString();
                            niv_nbre_quiz = snapshot1.child("niv_nbre_quiz").getValue().toString();
                            user_moyx = snapshot1.child("user_moyx").getValue().toString();
                            user_tot_ptx = snapshot1.child("user_tot_ptx").getValue().toString();

                            user_nbre_vicx = snapshot1.child("user_nbre_vicx").getValue().toString();
                            user_nbre_echecx = snapshot1.child("user_nbre_echecx").getValue().toString();
                            user_v_nivx = snapshot1.child("user_v_nivx").getValue().toString();
                            user_inc1x = snapshot1.child("user_inc1x").getValue().toString();

                            user_inc2x = snapshot1.child("user_inc2x").getValue().toString();
                            user_inc3x = snapshot1.child("user_inc3x").getValue().toString();
                            user_inc4x = snapshot1.child("user_inc4x").getValue().toString();
                            if (!identif.contains(idx)) {
                                sharedNiveauLists1.add(new shared_niveau_list(idx, nivx, niv_tpsx, niv_ptx, niv_catex, niv_nbre_quiz,
                                        user_moyx, user_tot_ptx, user_nbre_vicx, user_nbre_echecx, user_v_nivx, user_inc1x,
                                        user_inc2x, user_inc3x, user_inc4x));
                                identif.add(idx);
                            }
                        }
                        // As for category 0000, an empty node leaves the stored list unchanged.
                        sauve_shared_niveau_cate0001(sharedNiveauLists1);
                    }

                    affiche_progress.setText("NIVEAU 2");
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Serialises the whole list with Gson and replaces the stored string; readers must use the
     * same key and element type to restore it.
     */
    private void sauve_shared_niveau_cate0000(List<shared_niveau_list> sharedNiveauListList) {
        Gson gson = new Gson();
        String json = gson.toJson(sharedNiveauListList);
        editor.putString("shared_niveau_cate0000_lists", json);
        editor.apply();
    }

    private void sauve_shared_niveau_cate0001(List<shared_niveau_list> sharedNiveauListList) {
        Gson gson = new Gson();
        String json = gson.toJson(sharedNiveauListList);
        editor.putString("shared_niveau_cate0001_lists", json);
        editor.apply();
    }

    /**
     * Loads the questions of category cate0000; unlike the level loaders it registers its listener
     * without checking internetx first.
     */
    public void appel_quiz_categorie_0000() {
        List<String>identif=new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0000");
        // Refires on each change, rebuilding questions_quiz_qcms0 from the full snapshot every
        // time.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                long nbre = snapshot.getChildrenCount();
                if (nbre != 0) {
                    if (identif!=null)identif.clear();
                    questions_quiz_qcms0.clear();

                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        String auteur_quiz, id_categorie, id_quiz, point_quiz, question;
                        String reponse1, reponse2, reponse3, reponse4;
                        int reponsex, valide, xniveau;

                        auteur_quiz = snapshot1.child("auteur_quiz").getValue().toString();
                        id_categorie = snapshot1.child("id_categorie").getValue().toString();
                        id_quiz = snapshot1.child("id_quiz").getValue().toString();
                        point_quiz = snapshot1.child("point_quiz").getValue().toString();

                        question = snapshot1.child("question").getValue().toString();
                        reponse1 = snapshot1.child("reponse1").getValue().toString();
                        reponse2 = snapshot1.child("reponse2").getValue().toString();
                        reponse3 = snapshot1.child("reponse3").getValue().toString();

                        reponse4 = snapshot1.child("reponse4").getValue().toString();
                        // reponsex, valide and xniveau are parsed as ints, so a non-numeric value
                        // throws NumberFormatException and stops the callback.
                        reponsex = Integer.parseInt(snapshot1.child("reponsex").getValue().toString());
                        valide = Integer.parseInt(snapshot1.child("valide").getValue().toString());
                        xniveau = Integer.parseInt(snapshot1.child("xniveau").getValue().toString());

                        // Dedup applies only to valid questions: an invalid entry never enters
                        // identif, so for id 9 first with valide 0 and then with valide 1, the
                        // second copy is kept.
                        if (!identif.contains(id_quiz)) {
                            if(valide != 0) {
                                questions_quiz_qcms0.add(new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question,
                                        reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau));
                                identif.add(id_quiz);
                            }
                        }
                    }

                    // Skipped when the category node is empty, so the last saved question list
                    // survives.
                    sauve_quiz_categorie_0000_shared(questions_quiz_qcms0);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirror of appel_quiz_categorie_0000 for cate0001, saving to quiz_categorie_0001_shared.
     */
    public void appel_quiz_categorie_0001() {
        List<String>identif=new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0001");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                long nbre = snapshot.getChildrenCount();
                if (nbre != 0) {
                    if (identif!=null)identif.clear();
                    questions_quiz_qcms1.clear();

                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        String auteur_quiz, id_categorie, id_quiz, point_quiz, question;
                        String reponse1, reponse2, reponse3, reponse4;
                        int reponsex, valide, xniveau;

                        auteur_quiz = snapshot1.child("auteur_quiz").getValue().toString();
                        id_categorie = snapshot1.child("id_categorie").getValue().toString();
                        id_quiz = snapshot1.child("id_quiz").getValue().toString();
                        point_quiz = snapshot1.child("point_quiz").getValue().toString();

                        question = snapshot1.child("question").getValue().toString();
                        reponse1 = snapshot1.child("reponse1").getValue().toString();
                        reponse2 = snapshot1.child("reponse2").getValue().toString();
                        reponse3 = snapshot1.child("reponse3").getValue().toString();

                        reponse4 = snapshot1.child("reponse4").getValue().toString();
                        reponsex = Integer.parseInt(snapshot1.child("reponsex").getValue().toString());
                        valide = Integer.parseInt(snapshot1.child("valide").getValue().toString());
                        xniveau = Integer.parseInt(snapshot1.child("xniveau").getValue().toString());

                        if (!identif.contains(id_quiz)) {
                            if (valide != 0) {
                                questions_quiz_qcms1.add(new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question,
                                        reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau));
                                identif.add(id_quiz);
                            }
                        }
                    }
                    sauve_quiz_categorie_0001_shared(questions_quiz_qcms1);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each category keeps its own preference key, so saving one category never touches the other.
     */
    private void sauve_quiz_categorie_0000_shared(List<Questions_quiz_qcm> questions_quiz_qcmList) {
        Gson gson = new Gson();
        String json = gson.toJson(questions_quiz_qcmList);
        editor.putString("quiz_categorie_0000_shared", json);
        editor.apply();
    }

    private void sauve_quiz_categorie_0001_shared(List<Questions_quiz_qcm> questions_quiz_qcmList) {
        Gson gson = new Gson();
        String json = gson.toJson(questions_quiz_qcmList);
        editor.putString("quiz_categorie_0001_shared", json);
        editor.apply();
    }

    /**
     * Stores the premium flag for category 0000 as an int; mise_a_jour_user_complete later reads
     * it back with a default of 0.
     */
    public void shared_premium_0000(int sharedPremium) {
        editor.putInt("shared_premium_0000", sharedPremium);
        editor.apply();
    }

    public void shared_premium_0001(int sharedPremium) {
        editor.putInt("shared_premium_0001", sharedPremium);
        editor.apply();
    }

    /**
     * Reads the current user's node and copies zpremium_0000 and zpremium_0001 into preferences as
     * ints; the listener stays active, so a server-side change updates them while the app runs.
     */
    public void shared_premium() {
        RootRef.child("quizsgfp").child("menu").child("users").child(""+ identifiant_user ).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each flag is written only when present, so a missing child keeps the older
                // stored value. The value must be numeric text, such as "1", for parseInt.
                if (snapshot.child("zpremium_0000").exists()) {
                    String chiffre = snapshot.child("zpremium_0000").getValue().toString();
                    Demarrage.this.shared_premium_0000(Integer.parseInt(chiffre));
                }

                if (snapshot.child("zpremium_0001").exists()) {
                    String chiffre = snapshot.child("zpremium_0001").getValue().toString();
                    Demarrage.this.shared_premium_0001(Integer.parseInt(chiffre));
                }

                // Runs even when neither flag exists, marking that this listener has answered.
                affiche_progress.setText("PREMIUM");

            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches the title, description and WhatsApp text of the premium block for category 0000 under
     * keys ending in _0000.
     */
    public void shared_groupe_whatsapp_0000() {
        myRef = database.getReference("quizsgfp").child("menu").child("instructions").child("zpremium_0000");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // All three children are needed once the node exists; one missing child makes
                // toString() throw on null and none of the three is saved.
                if(snapshot.exists()) {
                    String titre_premium, description_premium, whatsapp_premium;
                    titre_premium = snapshot.child("titre_premium").getValue().toString();
                    description_premium = snapshot.child("description_premium").getValue().toString();
                    whatsapp_premium = snapshot.child("whatsapp_premium").getValue().toString();

                    editor.putString("titre_premium_0000", titre_premium);
                    editor.apply();
                    editor.putString("description_premium_0000", description_premium);
                    editor.apply();
                    editor.putString("whatsapp_premium_0000", whatsapp_premium);
                    editor.apply();
                }
                affiche_progress.setText("INSTRUCTIONS 1");
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same as shared_groupe_whatsapp_0000 for the zpremium_0001 block, with keys ending in _0001.
     */
    public void shared_groupe_whatsapp_0001() {
        myRef = database.getReference("quizsgfp").child("menu").child("instructions").child("zpremium_0001");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.exists()) {
                    String titre_premium, description_premium, whatsapp_premium;
                    titre_premium = snapshot.child("titre_premium").getValue().toString();
                    description_premium = snapshot.child("description_premium").getValue().toString();
                    whatsapp_premium = snapshot.child("whatsapp_premium").getValue().toString();

                    editor.putString("titre_premium_0001", titre_premium);
                    editor.apply();
                    editor.putString("description_premium_0001", description_premium);
                    editor.apply();
                    editor.putString("whatsapp_premium_0001", whatsapp_premium);
                    editor.apply();
                }
                affiche_progress.setText("INSTRUCTIONS 2");
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns elapsed seconds into a percentage of 25 using integer maths: 10 s gives 10*100/25 =
     * 40, and 25 s gives 100.
     */
    private void determine_niveau(long secondes) {
        int facteur = (int) secondes;
        // Multiplying before dividing keeps precision; 3*100/25 gives 12, whereas 3/25*100 would
        // give 0.
        int progres = facteur*100/25;
        bar_progession_dem.setProgress(progres);
    }

    /**
     * Counts down for the given number of seconds, updating the bar each second and opening the
     * main screen at the end.
     */
    public void temps_attente(int secondes) {
        // The duration follows the parameter, but the elapsed-seconds formula and determine_niveau
        // both assume 25 s, which is the value onCreate passes.
        countdowntime = new CountDownTimer(secondes*1000,1000) {
            public void onTick(long millisUntilFinished) {
                long heure= TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                // seconds elapsed out of the 25-second wait
                long seconde = 25L-TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // With 15000 ms left, toSeconds gives 15, so the elapsed time is 25 - 15 = 10 and
                // the bar shows 40.
                determine_niveau(seconde);
            }
            // Navigation depends only on time, never on whether the Firebase loads have arrived.
            public void onFinish() {
                acceder_principale();
            }
        }.start();
    }

    /**
     * Opens Principale and closes this screen so Back does not return to it.
     */
    public void acceder_principale() {
        Intent intent = new Intent(this, Principale.class);
        startActivity(intent);
        // finish() leads to onDestroy, which cancels the timer that has already finished.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Left before the wait ends (back): the hub must not open on its own afterwards.
        countdowntime.cancel();
        super.onDestroy();
    }

    /**
     * Builds the list of other users whose zpremium_0000 equals the string "1" and saves it as
     * JSON under user_shared_lists1.
     */
    public void appel_all_users_un() {
        List<String> identif =new ArrayList<>();
        // The match is on the string "1", which is the form mise_a_jour_user_complete uploads via
        // String.valueOf; a numeric 1 stored on the server would not match.
        database.getReference("quizsgfp").child("menu").child("users").orderByChild("zpremium_0000").equalTo(String.valueOf(1)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                long nbre = snapshot.getChildrenCount();
                if (nbre != 0) {
                    if (identif != null) {
                        identif.clear();
                    }
                    user_shared_lists.clear();

                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        String identifiant_user, photo_user, pseudo_user ;

                        identifiant_user = snapshot1.child("identifiant").getValue().toString();
                        photo_user = snapshot1.child("photo").getValue().toString();
                        pseudo_user = snapshot1.child("pseudo").getValue().toString();

                        // The local identifiant_user shadows the field, which is why the current
                        // user's id is reached through Demarrage.this.
                        if (!identif.contains(identifiant_user)) {
                            // Skips profiles that still carry the defaults written by
                            // mise_a_jour_user_complete ("vide" photo, "Quiz SGFP" pseudo) and any
                            // id containing the current user's id; each kept id is added once.
                            if (!photo_user.contains("vide") && !pseudo_user.contains("Quiz SGFP") && !identifiant_user.contains(Demarrage.this.identifiant_user)) {
                                user_shared_lists.add(new user_shared_list(identifiant_user, photo_user, pseudo_user));
                                identif.add(identifiant_user);
                            }
                        }
                    }
                    // Only runs when the query returns at least one user; otherwise the previous
                    // list stays stored.
                    sauve_user_shared(user_shared_lists);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The key ends in 1 and must match the key that readers of this list use.
     */
    private void sauve_user_shared(List<user_shared_list> userSharedListList) {
        Gson gson = new Gson();
        String json = gson.toJson(userSharedListList);
        editor.putString("user_shared_lists1", json);
        editor.apply();
    }

    /**
     * True when the mobile or the Wi-Fi network reports CONNECTED; it checks only those two types.
     */
    private boolean internetx() {
        ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo gives null for a network type the device lacks (no mobile radio on a
        // Wi-Fi-only tablet); that type then counts as not connected.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Uploads the locally stored profile to the user's node once; after a successful write the
     * flag envois_infos_sserveurz stops any further uploads.
     */
    public void mise_a_jour_user_complete() {
        String acces = sharedPref.getString("acces","0");
        String identifiant_user = this.identifiant_user;

        // Defaults such as "vide", level 1, point 0 and the "Quiz SGFP" pseudo are sent when
        // nothing was stored; appel_all_users_un filters on the same defaults.
        String inc1_user = sharedPref.getString("inc1_user", "vide");
        String inc2_user = sharedPref.getString("inc2_user", "vide");
        String inc3_user = sharedPref.getString("inc3_user", "vide");
        String inc4_user = sharedPref.getString("inc4_user", "vide");
        String inc5_user = sharedPref.getString("inc5_user", "vide");
        String niveau = String.valueOf(sharedPref.getInt("niveau_user",1));
        String photo = sharedPref.getString("photo_user", "vide");
        String  point = String.valueOf(sharedPref.getInt("point_user",0));
        if (point.equals("")) point = "0";
        String pseudo = sharedPref.getString("pseudo_user", "Quiz SGFP");

        // Read now, before shared_premium's listener answers, so these are the flags saved during
        // earlier runs.
        String shared_premium_0000 = String.valueOf(sharedPref.getInt("shared_premium_0000",0));
        String shared_premium_0001 = String.valueOf(sharedPref.getInt("shared_premium_0001",0));

        String contact_user = sharedPref.getString("contact_user", "0");

        // All values go up as strings, including numeric ones such as niveau and point.
        HashMap<String, Object> map=new HashMap<>();
        map.put("acces", acces);
        map.put("identifiant", identifiant_user);

        map.put("inc1_user", inc1_user);
        map.put("inc2_user", inc2_user);
        map.put("inc3_user", inc3_user);
        map.put("inc4_user", inc4_user);
        map.put("inc5_user", inc5_user);
        map.put("niveau", niveau);

        map.put("photo", photo);
        map.put("point", point);
        map.put("contact_user", contact_user);
        map.put("pseudo",pseudo);

        map.put("zpremium_0000",shared_premium_0000);
        map.put("zpremium_0001",shared_premium_0001);



        // The flag is set only in the success branch below, so a failed or interrupted write is
        // retried on the next launch.
        if(sharedPref.getInt("envois_infos_sserveurz",0) == 0) {
            RootRef.child("quizsgfp").child("menu").child("users").child(""+ identifiant_user ).updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                    // updateChildren merges these keys into the node and leaves any other children
                    // of the user unchanged.
                    if(task.isSuccessful()) {
                        editor.putInt("envois_infos_sserveurz", 1);
                        editor.apply();
                    }
                }
            });
        }
    }



    /**
     * Upserts every level of node cate90000 into bd_niveau0000, keyed by aniveau_quiz; runs only
     * when internetx is true.
     */
    public void mise_a_jour_niv_cate0000() {
        if(internetx()) {
            myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm_niveau").child("cate90000");
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    long nbre = snapshot.getChildrenCount();
                    if (nbre != 0) {

                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String aniveau_quiz, btemps_total, cpoint_total;
                            String ecategorie_quiz, dnombre_quiz;

                            aniveau_quiz = snapshot1.child("aniveau_quiz").getValue().toString();
                            btemps_total = snapshot1.child("btemps_total").getValue().toString();
                            cpoint_total = snapshot1.child("cpoint_total").getValue().toString();

                            ecategorie_quiz = snapshot1.child("ecategorie_quiz").getValue().toString();
                            dnombre_quiz = snapshot1.child("dnombre_quiz").getValue().toString();

                            // id stays 0 unless an existing row is found, in which case IDx gives
                            // its id as text, which must parse as an int.
                            int id = 0;
                            // An existing level is updated in place and a new one is inserted, so
                            // repeated snapshots do not create duplicate levels.
                            if (bd_niveau0000.existe(aniveau_quiz)) {
                                String id_ = bd_niveau0000.IDx(aniveau_quiz);
                                id = Integer.parseInt(id_);
                                bd_niveau0000.miseajour_niveau0000(id, aniveau_quiz, btemps_total, cpoint_total, ecategorie_quiz, dnombre_quiz);
                                // In both branches the level "1" gets miseajour_niveau_active(1,
                                // "1"), so it is reapplied on every refresh.
                                if(aniveau_quiz.equals("1"))bd_niveau0000.miseajour_niveau_active(1,"1");
                            } else {
                                bd_niveau0000.Sauvegarde_niveau0000(aniveau_quiz, btemps_total, cpoint_total, ecategorie_quiz, dnombre_quiz);
                                if(aniveau_quiz.equals("1"))bd_niveau0000.miseajour_niveau_active(1,"1");
                            }
                        }
                    }
                    // Both level updaters set this same label, so it does not show which category
                    // answered.
                    affiche_progress.setText("Mise à jour Niveau 1...");
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Same upsert as mise_a_jour_niv_cate0000, reading node cate90001 into bd_niveau0001 through
     * the same-named methods.
     */
    public void mise_a_jour_niv_cate0001() {
        if(internetx()) {
            myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm_niveau").child("cate90001");
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    long nbre = snapshot.getChildrenCount();
                    if (nbre != 0) {

                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String aniveau_quiz, btemps_total, cpoint_total;
                            String ecategorie_quiz, dnombre_quiz;

                            aniveau_quiz = snapshot1.child("aniveau_quiz").getValue().toString();
                            btemps_total = snapshot1.child("btemps_total").getValue().toString();
                            cpoint_total = snapshot1.child("cpoint_total").getValue().toString();

                            ecategorie_quiz = snapshot1.child("ecategorie_quiz").getValue().toString();
                            dnombre_quiz = snapshot1.child("dnombre_quiz").getValue().toString();

                            int id = 0;
                            if (bd_niveau0001.existe(aniveau_quiz)) {
                                String id_ = bd_niveau0001.IDx(aniveau_quiz);
                                id = Integer.parseInt(id_);
                                bd_niveau0001.miseajour_niveau0000(id, aniveau_quiz, btemps_total, cpoint_total, ecategorie_quiz, dnombre_quiz);
                                if(aniveau_quiz.equals("1"))bd_niveau0001.miseajour_niveau_active(1,"1");
                            } else {
                                bd_niveau0001.Sauvegarde_niveau0000(aniveau_quiz, btemps_total, cpoint_total, ecategorie_quiz, dnombre_quiz);
                                if(aniveau_quiz.equals("1"))bd_niveau0001.miseajour_niveau_active(1,"1");
                            }
                        }
                    }
                    affiche_progress.setText("Mise à jour Niveau 1...");
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
