/*
 * Shows the result screen of a three-round one-versus-one quiz match. It lists the answered
 * questions passed in the intent, draws a board that marks which round is in play and whose turn
 * it is, and publishes the local player's scores to Firebase Realtime Database. Match state lives
 * in the "application" shared preferences. Each round has a local flag tour_rN and an opponent
 * flag l_tour_rN, set to 1 once that side has played the round. onCreate loads those flags,
 * initialisation_tableau turns them into one board state and stores the round in play, and
 * mise_en_ligne then copies the local values under both players' nodes of the match reference.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method works on package-private fields filled from preferences or intent extras. Nothing
 * here reads from Firebase: the class only writes to it, so the board reflects only what is stored
 * locally on this device.
 */
public class Qcm_uncontreun_resultat extends AppCompatActivity {
    /**
     * Root of the Realtime Database; every write in this class starts here and goes under
     * quizsgfp/menu/uncontreun/<player id>/<match reference>/<key>.
     */
    DatabaseReference RootRef;
    Bd_niveau0000 bd_niveau0000;
    private CountDownTimer countdowntime;
    FirebaseDatabase database;
    private Dialog dialog;
    /**
     * Editor shared by all preference writes in this class. Each write is followed by apply(),
     * which updates the in-memory values at once and saves to disk in the background, so a later
     * getInt in the same process already sees the new value.
     */
    SharedPreferences.Editor editor;
    CircleImageView lui_photo_presente_round;
    /**
     * Opponent turn markers, one per round. In each board state initialisation_tableau shows at
     * most one of the six local and opponent markers, and none once the match is over.
     */
    ImageView lui_pos_round1;
    ImageView lui_pos_round2;
    ImageView lui_pos_round3;
    TextView lui_pseudo_presente_round;
    private FirebaseAuth mAuth;
    CircleImageView moi_photo_presente_round;
    /**
     * Local turn markers, one per round, made visible by initialisation_tableau on the round the
     * local player must play next.
     */
    ImageView moi_pos_round1;
    ImageView moi_pos_round2;
    ImageView moi_pos_round3;
    TextView moi_pseudo_presente_round;
    /**
     * Local score cells per round: "----" for a round not reached yet, "A vous" for the round the
     * local player must play now, otherwise the stored points of that round.
     */
    TextView mon_tour_presente_round1;
    TextView mon_tour_presente_round2;
    TextView mon_tour_presente_round3;
    DatabaseReference myRef;
    DatabaseReference myRef_v;
    TextView numero_presente_round;
    TextView pos_round1;
    TextView pos_round2;
    TextView pos_round3;
    RecyclerView resultat_registre;
    AppCompatButton retour_liste_partie_uncontreun;
    ImageView retour_presente_round;
    SharedPreferences sharedPref;
    sonorisation sono;
    /**
     * Opponent score cells per round: "----" for a round not reached yet, "A " followed by the
     * opponent's nickname when it is the opponent's turn, otherwise the opponent's stored points.
     */
    TextView ton_tour_presente_round1;
    TextView ton_tour_presente_round2;
    TextView ton_tour_presente_round3;
    /**
     * Header values set by initialisation_donnees and shown by affichex. A photo equal to "vide"
     * means no picture, and affichex then skips loading it.
     */
    String moi_photo = "";
    String lui_photo = "";
    String moi_pseudo = "";
    String lui_pseudo = "";
    String reference = "";
    String categorie_r1 = "";
    String categorie_r2 = "";
    String categorie_r3 = "";
    /**
     * The m_ fields hold the local player's data as read by mise_en_ligne for publishing; the l_
     * fields below hold the opponent's values as stored locally.
     */
    String m_photo = "";
    String m_pseudo = "";
    String m_id = "";
    String l_photo = "";
    String l_pseudo = "";
    String l_id = "";
    int niveau_r1 = 0;
    int niveau_r2 = 0;
    int niveau_r3 = 0;
    /**
     * Local round flags: 0 until the local player has played that round, then 1. Several methods
     * reload them from preferences, so a field is only as fresh as the last method that read it.
     */
    int tour_r1 = 0;
    int tour_r2 = 0;
    int tour_r3 = 0;
    /**
     * Local points per round, read from preferences and shown on the board once the round is
     * played.
     */
    int m_point_r1 = 0;
    int m_point_r2 = 0;
    int m_point_r3 = 0;
    int m_temps_mi_r1 = 0;
    int m_temps_mi_r2 = 0;
    int m_temps_mi_r3 = 0;
    int m_point_total = 0;
    int m_victoire = 0;
    int m_fin = 0;
    /**
     * Opponent points per round, shown in the opponent's score cells once the opponent has played
     * the round.
     */
    int l_point_r1 = 0;
    int l_point_r2 = 0;
    int l_point_r3 = 0;
    int l_temps_mi_r1 = 0;
    int l_temps_mi_r2 = 0;
    int l_temps_mi_r3 = 0;
    int l_point_total = 0;
    int l_victoire = 0;
    int l_fin = 0;
    /**
     * Opponent round flags, 1 once the opponent has played that round. With tour_r1 to tour_r3 and
     * init they select the board state in initialisation_tableau.
     */
    int l_tour_r1 = 0;
    int l_tour_r2 = 0;
    int l_tour_r3 = 0;
    /**
     * 1 when the local player plays first in each round, 0 when the opponent does; it is read from
     * preferences in initialisation_donnees.
     */
    int init = 1;
    /**
     * Round number shown in the header. determine_tour loads it from preferences with default 0.
     * maj_tour_courant writes a new value to preferences only, never to this field.
     */
    int tour_courant = 1;
    /**
     * Replaced in onCreate by the list passed in the intent under "resultat_lists", then handed to
     * the RecyclerView adapter.
     */
    private List<Questions_quiz_qcm> resultat_lists = new ArrayList();
    /**
     * The level fields keep these defaults only until onCreate overwrites them from the intent
     * extras.
     */
    int id_niveau = 1;
    int niveau = 1;
    int niveau_temps = 60;
    int niveau_point = 10;
    String niveau_categorie = "cate0000";
    int niveau_nombre_quiz = 0;
    int pour = 0;
    String identifiant_user = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcm_uncontreun_resultat);
        // setStatusBarColor exists only from API 21 (Lollipop), hence the version check. Older
        // devices keep the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.uncunquiz_sec));
        }
        this.mAuth = FirebaseAuth.getInstance();
        this.database = FirebaseDatabase.getInstance();
        this.RootRef = FirebaseDatabase.getInstance().getReference();
        // All match state this screen reads and writes lives in the "application" file.
        this.sharedPref = getSharedPreferences("application", MODE_PRIVATE);
        this.editor = this.sharedPref.edit();
        this.sono = new sonorisation(this);
        // Empty when no user id has been stored yet.
        this.identifiant_user = this.sharedPref.getString("identifiant_user", "");
        // The cast to a raw List is unchecked, so the element type is not verified here. If the
        // extra is absent the field becomes null and is passed to the adapter as it is.
        this.resultat_lists = (List) getIntent().getSerializableExtra("resultat_lists");
        // The numeric level settings arrive as strings. Integer.parseInt throws
        // NumberFormatException when an extra is missing or is not a whole number, so the starting
        // screen must put all five numeric extras.
        this.id_niveau = Integer.parseInt(getIntent().getStringExtra("id_niveau"));
        this.niveau = Integer.parseInt(getIntent().getStringExtra("niveau"));
        this.niveau_temps = Integer.parseInt(getIntent().getStringExtra("niveau_temps"));
        this.niveau_point = Integer.parseInt(getIntent().getStringExtra("niveau_point"));
        this.niveau_categorie = getIntent().getStringExtra("niveau_categorie");
        this.niveau_nombre_quiz = Integer.parseInt(getIntent().getStringExtra("niveau_nombre_quiz"));
        this.sono = new sonorisation(this);
        // Loads the round flags and the stored tour_courant before any view exists. affichex later
        // shows this stored value, because the maj_tour_courant calls in initialisation_tableau
        // leave the field unchanged.
        determine_tour();
        // Views are looked up before any method below sets text, backgrounds or visibility on
        // them. Several layout ids end in "r" while the field names do not.
        this.numero_presente_round = findViewById(R.id.numero_presente_round);
        this.moi_photo_presente_round = findViewById(R.id.moi_photo_presente_roundr);
        this.lui_photo_presente_round = findViewById(R.id.lui_photo_presente_roundr);
        this.moi_pseudo_presente_round = findViewById(R.id.moi_pseudo_presente_roundr);
        this.lui_pseudo_presente_round = findViewById(R.id.lui_pseudo_presente_roundr);
        this.mon_tour_presente_round1 = findViewById(R.id.mon_tour_presente_round1r);
        this.mon_tour_presente_round2 = findViewById(R.id.mon_tour_presente_round2r);
        this.mon_tour_presente_round3 = findViewById(R.id.mon_tour_presente_round3r);
        this.ton_tour_presente_round1 = findViewById(R.id.ton_tour_presente_round1r);
        this.ton_tour_presente_round2 = findViewById(R.id.ton_tour_presente_round2r);
        this.ton_tour_presente_round3 = findViewById(R.id.ton_tour_presente_round3r);
        this.retour_liste_partie_uncontreun = findViewById(R.id.retour_liste_partie_uncontreun);
        this.retour_presente_round = findViewById(R.id.retour_presente_round);
        this.resultat_registre = findViewById(R.id.resultat_registre);
        this.pos_round1 = findViewById(R.id.pos_round1);
        this.pos_round2 = findViewById(R.id.pos_round2);
        this.pos_round3 = findViewById(R.id.pos_round3);
        this.moi_pos_round1 = findViewById(R.id.moi_pos_round1);
        this.moi_pos_round2 = findViewById(R.id.moi_pos_round2);
        this.moi_pos_round3 = findViewById(R.id.moi_pos_round3);
        this.lui_pos_round1 = findViewById(R.id.lui_pos_round1);
        this.lui_pos_round2 = findViewById(R.id.lui_pos_round2);
        this.lui_pos_round3 = findViewById(R.id.lui_pos_round3);
        // The order matters. initialisation_donnees loads the flags and init that
        // initialisation_tableau tests. Both need the views found above, or the setters throw
        // NullPointerException.
        initialisation_donnees();
        initialisation_tableau();
        // affichex uses the names and photos loaded by initialisation_donnees, so it must run
        // after it.
        affichex();
        // mise_en_ligne publishes to Firebase each time this screen is created, so reopening it
        // repeats the same writes with the values stored at that moment.
        mise_en_ligne();
        // The layout manager is set before the adapter. Without a layout manager RecyclerView lays
        // out no items.
        this.resultat_registre.setLayoutManager(new LinearLayoutManager(this));
        this.resultat_registre.setAdapter(new resultat_recycl_adapter_ucu(this, this.resultat_lists));
        // The button and the back image both only close this activity; nothing is saved or
        // published on the way out.
        this.retour_liste_partie_uncontreun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Qcm_uncontreun_resultat.this.finish();
            }
        });
        this.retour_presente_round.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Qcm_uncontreun_resultat.this.finish();
            }
        });
    }

    /**
     * Fills the header with the round number and both nicknames. When a photo value is not "vide",
     * it is loaded asynchronously by Picasso into the round image view.
     */
    public void affichex() {
        // The "" + turns the int into text. setText with a plain int would be taken as a string
        // resource id and fail for a number such as 2.
        this.numero_presente_round.setText("" + this.tour_courant);
        this.moi_pseudo_presente_round.setText("" + this.moi_pseudo);
        this.lui_pseudo_presente_round.setText("" + this.lui_pseudo);
        // equals is called on the stored value, so the field must not be null. The getString
        // default in initialisation_donnees supplies "vide" when the key is absent.
        if (!this.moi_photo.equals("vide")) {
            Picasso.get().load(this.moi_photo).into(this.moi_photo_presente_round);
        }
        if (!this.lui_photo.equals("vide")) {
            Picasso.get().load(this.lui_photo).into(this.lui_photo_presente_round);
        }
    }

    /**
     * Publishes the local player's match state. The same values are written twice: under the local
     * id with m_ keys, and under the opponent id l_id with l_ keys, so each player's node holds
     * both sides. Every value is written as a string. Each setValue is a separate asynchronous
     * write with no completion listener, so another reader can see some keys already updated and
     * others not yet.
     */
    public void mise_en_ligne() {
        // Photo and nickname fall back to "vide" and "Quiz SGFP" when the profile was never
        // stored, and those fallbacks are what gets published.
        this.m_photo = this.sharedPref.getString("photo_user", "vide");
        this.m_pseudo = this.sharedPref.getString("pseudo_user", "Quiz SGFP");
        this.m_id = this.sharedPref.getString("identifiant_user", "");
        this.l_id = this.sharedPref.getString("l_id", "");
        this.reference = this.sharedPref.getString("reference", "");
        // Round flags are reread here, after initialisation_tableau has run, so they carry
        // whatever other screens last stored.
        this.tour_r1 = this.sharedPref.getInt("tour_r1", 0);
        this.tour_r2 = this.sharedPref.getInt("tour_r2", 0);
        this.tour_r3 = this.sharedPref.getInt("tour_r3", 0);
        this.m_point_r1 = this.sharedPref.getInt("m_point_r1", 0);
        this.m_point_r2 = this.sharedPref.getInt("m_point_r2", 0);
        this.m_point_r3 = this.sharedPref.getInt("m_point_r3", 0);
        this.m_temps_mi_r1 = this.sharedPref.getInt("m_temps_mi_r1", 0);
        this.m_temps_mi_r2 = this.sharedPref.getInt("m_temps_mi_r2", 0);
        this.m_temps_mi_r3 = this.sharedPref.getInt("m_temps_mi_r3", 0);
        this.m_point_total = this.sharedPref.getInt("m_point_total", 0);
        this.m_victoire = this.sharedPref.getInt("m_victoire", 0);
        this.m_fin = this.sharedPref.getInt("m_fin", 0);
        // Writes to quizsgfp/menu/uncontreun/<local id>/<reference>/m_photo. For every key, an int
        // such as m_point_r1 = 7 is stored as the string "7", not the number 7, so readers must
        // parse it.
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_photo").setValue("" + this.m_photo);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_pseudo").setValue("" + this.m_pseudo);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("tour_r1").setValue("" + this.tour_r1);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("tour_r2").setValue("" + this.tour_r2);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("tour_r3").setValue("" + this.tour_r3);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_point_r1").setValue("" + this.m_point_r1);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_point_r2").setValue("" + this.m_point_r2);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_point_r3").setValue("" + this.m_point_r3);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_temps_mi_r1").setValue("" + this.m_temps_mi_r1);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_temps_mi_r2").setValue("" + this.m_temps_mi_r2);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_temps_mi_r3").setValue("" + this.m_temps_mi_r3);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_point_total").setValue("" + this.m_point_total);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_victoire").setValue("" + this.m_victoire);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("m_fin").setValue("" + this.m_fin);
        // Same local values under the opponent's node, renamed with the l_ prefix. For example,
        // the local m_point_total of 25 becomes the string "25" at
        // <l_id>/<reference>/l_point_total.
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_photo").setValue("" + this.m_photo);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_pseudo").setValue("" + this.m_pseudo);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_point_r1").setValue("" + this.m_point_r1);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_point_r2").setValue("" + this.m_point_r2);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_point_r3").setValue("" + this.m_point_r3);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_temps_mi_r1").setValue("" + this.m_temps_mi_r1);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_temps_mi_r2").setValue("" + this.m_temps_mi_r2);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_temps_mi_r3").setValue("" + this.m_temps_mi_r3);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_point_total").setValue("" + this.m_point_total);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_victoire").setValue("" + this.m_victoire);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_fin").setValue("" + this.m_fin);
        // The local round flags become the opponent's l_tour_ flags. This is what moves the
        // opponent's board from one state to the next in initialisation_tableau.
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_tour_r1").setValue("" + this.tour_r1);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_tour_r2").setValue("" + this.tour_r2);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.l_id).child("" + this.reference).child("l_tour_r3").setValue("" + this.tour_r3);
    }

    /**
     * Marks the earliest local round not yet played as played, in preferences and in the field,
     * then pushes all three flags to the local node. Example: flags 1,0,0 become 1,1,0, and
     * "1","1","0" are written. With all three already at 1 nothing changes, but the flags are
     * still written again.
     */
    public void mise_a_jour_tour() {
        // Id and reference are reread so the Firebase path matches the match currently stored.
        this.m_id = this.sharedPref.getString("identifiant_user", "");
        this.reference = this.sharedPref.getString("reference", "");
        this.tour_r1 = this.sharedPref.getInt("tour_r1", 0);
        this.tour_r2 = this.sharedPref.getInt("tour_r2", 0);
        this.tour_r3 = this.sharedPref.getInt("tour_r3", 0);
        // The else-if chain sets at most one flag per call, always the lowest one still at 0, so
        // rounds are marked in order.
        if (this.tour_r1 == 0) {
            this.editor.putInt("tour_r1", 1);
            this.editor.apply();
            this.tour_r1 = 1;
        } else if (this.tour_r2 == 0) {
            this.editor.putInt("tour_r2", 1);
            this.editor.apply();
            this.tour_r2 = 1;
        } else if (this.tour_r3 == 0) {
            this.editor.putInt("tour_r3", 1);
            this.editor.apply();
            this.tour_r3 = 1;
        }
        // Only the local node is updated here. The opponent's l_tour_ copy is written by
        // mise_en_ligne.
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("tour_r1").setValue("" + this.tour_r1);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("tour_r2").setValue("" + this.tour_r2);
        this.RootRef.child("quizsgfp").child("menu").child("uncontreun").child("" + this.m_id).child("" + this.reference).child("tour_r3").setValue("" + this.tour_r3);
    }

    /**
     * Loads the three local round flags and the stored round number. A tour_courant default of 0
     * means none was stored, and the header then shows 0.
     */
    public void determine_tour() {
        this.tour_r1 = this.sharedPref.getInt("tour_r1", 0);
        this.tour_r2 = this.sharedPref.getInt("tour_r2", 0);
        this.tour_r3 = this.sharedPref.getInt("tour_r3", 0);
        this.tour_courant = this.sharedPref.getInt("tour_courant", 0);
    }

    /**
     * Stores the round in play for later readers of the "application" preferences. The
     * tour_courant field is not changed, so code in this activity keeps the older value.
     */
    public void maj_tour_courant(int nombre) {
        this.editor.putInt("tour_courant", nombre);
        this.editor.apply();
    }

    /**
     * Loads everything the header and board need. Absent flag and score keys fall back to 0, which
     * the board reads as an unstarted match. Absent opponent name and photo fall back to "vide".
     * init defaults to 1, so without a stored value the local player is taken to open each round.
     */
    public void initialisation_donnees() {
        this.moi_photo = this.sharedPref.getString("photo_user", "vide");
        this.lui_photo = this.sharedPref.getString("l_photo", "vide");
        this.moi_pseudo = this.sharedPref.getString("pseudo_user", "Quiz SGFP");
        this.lui_pseudo = this.sharedPref.getString("l_pseudo", "vide");
        this.tour_r1 = this.sharedPref.getInt("tour_r1", 0);
        this.tour_r2 = this.sharedPref.getInt("tour_r2", 0);
        this.tour_r3 = this.sharedPref.getInt("tour_r3", 0);
        this.m_point_r1 = this.sharedPref.getInt("m_point_r1", 0);
        this.m_point_r2 = this.sharedPref.getInt("m_point_r2", 0);
        this.m_point_r3 = this.sharedPref.getInt("m_point_r3", 0);
        this.l_point_r1 = this.sharedPref.getInt("l_point_r1", 0);
        this.l_point_r2 = this.sharedPref.getInt("l_point_r2", 0);
        this.l_point_r3 = this.sharedPref.getInt("l_point_r3", 0);
        this.m_temps_mi_r1 = this.sharedPref.getInt("m_temps_mi_r1", 0);
        this.m_temps_mi_r2 = this.sharedPref.getInt("m_temps_mi_r2", 0);
        this.m_temps_mi_r3 = this.sharedPref.getInt("m_temps_mi_r3", 0);
        this.l_temps_mi_r1 = this.sharedPref.getInt("l_temps_mi_r1", 0);
        this.l_temps_mi_r2 = this.sharedPref.getInt("l_temps_mi_r2", 0);
        this.l_temps_mi_r3 = this.sharedPref.getInt("l_temps_mi_r3", 0);
        this.l_tour_r1 = this.sharedPref.getInt("l_tour_r1", 0);
        this.l_tour_r2 = this.sharedPref.getInt("l_tour_r2", 0);
        this.l_tour_r3 = this.sharedPref.getInt("l_tour_r3", 0);
        this.init = this.sharedPref.getInt("init", 1);
    }

    /**
     * Marks the round held in the tour_courant field as played by the local player, in preferences
     * only. For example, tour_courant 2 sets tour_r2 to 1. The fields and Firebase stay unchanged
     * until another method rereads them. A tour_courant of 0 or above 3 writes nothing.
     */
    public void enregistre_le_tour() {
        if (this.tour_courant == 1) {
            this.editor.putInt("tour_r1", 1);
            this.editor.apply();
        } else if (this.tour_courant == 2) {
            this.editor.putInt("tour_r2", 1);
            this.editor.apply();
        } else if (this.tour_courant == 3) {
            this.editor.putInt("tour_r3", 1);
            this.editor.apply();
        }
    }

    /**
     * Turns the six round flags and init into one board state. Each state sets which round frame
     * gets cont_round_uncontreun (the others get cont_round_uncontreun_n), which marker is
     * visible, what each score cell shows, and the round number stored through maj_tour_courant.
     * Any combination outside the listed states, or an init other than 0 or 1, matches no branch:
     * the views keep their layout values and no round number is stored.
     */
    public void initialisation_tableau() {
        // init 1: the local player opens every round, so the turns go local, opponent, local,
        // opponent and so on through rounds 1 to 3.
        if (this.init == 1) {
            // Nothing played yet: round 1 is current and it is the local player's turn.
            if (this.tour_r1 == 0 && this.tour_r2 == 0 && this.tour_r3 == 0 && this.l_tour_r1 == 0 && this.l_tour_r2 == 0 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                // INVISIBLE keeps each marker's space, so the row does not shift when the marker
                // moves.
                this.moi_pos_round1.setVisibility(View.VISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                // Only the current local cell says "A vous"; the others show "----" because those
                // rounds have not been reached.
                this.mon_tour_presente_round1.setText("A vous");
                this.mon_tour_presente_round2.setText("----");
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round1.setText("----");
                this.ton_tour_presente_round2.setText("----");
                this.ton_tour_presente_round3.setText("----");
                // Stores 1 as the round in play. The next state stores 1 as well, so this number
                // alone does not tell whose turn it is.
                maj_tour_courant(1);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 0 && this.tour_r3 == 0 && this.l_tour_r1 == 0 && this.l_tour_r2 == 0 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.VISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.ton_tour_presente_round1.setText("A " + this.lui_pseudo);
                this.mon_tour_presente_round2.setText("----");
                this.ton_tour_presente_round2.setText("----");
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round3.setText("----");
                maj_tour_courant(1);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 0 && this.tour_r3 == 0 && this.l_tour_r1 == 1 && this.l_tour_r2 == 0 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.VISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("A vous");
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("----");
                this.ton_tour_presente_round3.setText("----");
                maj_tour_courant(2);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 1 && this.tour_r3 == 0 && this.l_tour_r1 == 1 && this.l_tour_r2 == 0 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.VISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("" + this.m_point_r2);
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("A " + this.lui_pseudo);
                this.ton_tour_presente_round3.setText("----");
                maj_tour_courant(2);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 1 && this.tour_r3 == 0 && this.l_tour_r1 == 1 && this.l_tour_r2 == 1 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.VISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("" + this.m_point_r2);
                this.mon_tour_presente_round3.setText("A vous");
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("" + this.l_point_r2);
                this.ton_tour_presente_round3.setText("----");
                maj_tour_courant(3);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 1 && this.tour_r3 == 1 && this.l_tour_r1 == 1 && this.l_tour_r2 == 1 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.VISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("" + this.m_point_r2);
                this.mon_tour_presente_round3.setText("" + this.m_point_r3);
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("" + this.l_point_r2);
                this.ton_tour_presente_round3.setText("A " + this.lui_pseudo);
                maj_tour_courant(3);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 1 && this.tour_r3 == 1 && this.l_tour_r1 == 1 && this.l_tour_r2 == 1 && this.l_tour_r3 == 1) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("" + this.m_point_r2);
                this.mon_tour_presente_round3.setText("" + this.m_point_r3);
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("" + this.l_point_r2);
                this.ton_tour_presente_round3.setText("" + this.l_point_r3);
                maj_tour_courant(3);
            }
        } else if (this.init == 0) {
            // Nothing played yet: the opponent opens round 1, so no local marker shows and every
            // local cell shows "----".
            if (this.tour_r1 == 0 && this.tour_r2 == 0 && this.tour_r3 == 0 && this.l_tour_r1 == 0 && this.l_tour_r2 == 0 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.VISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("----");
                this.mon_tour_presente_round2.setText("----");
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round1.setText("A " + this.lui_pseudo);
                this.ton_tour_presente_round2.setText("----");
                this.ton_tour_presente_round3.setText("----");
                maj_tour_courant(1);
            } else if (this.tour_r1 == 0 && this.tour_r2 == 0 && this.tour_r3 == 0 && this.l_tour_r1 == 1 && this.l_tour_r2 == 0 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.VISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("A vous");
                this.mon_tour_presente_round2.setText("----");
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("----");
                this.ton_tour_presente_round3.setText("----");
                maj_tour_courant(1);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 0 && this.tour_r3 == 0 && this.l_tour_r1 == 1 && this.l_tour_r2 == 0 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.VISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("----");
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("A " + this.lui_pseudo);
                this.ton_tour_presente_round3.setText("----");
                maj_tour_courant(2);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 0 && this.tour_r3 == 0 && this.l_tour_r1 == 1 && this.l_tour_r2 == 1 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.VISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("A vous");
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("" + this.l_point_r2);
                this.ton_tour_presente_round3.setText("----");
                maj_tour_courant(2);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 1 && this.tour_r3 == 0 && this.l_tour_r1 == 1 && this.l_tour_r2 == 1 && this.l_tour_r3 == 0) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.VISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("" + this.m_point_r2);
                this.mon_tour_presente_round3.setText("----");
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("" + this.l_point_r2);
                this.ton_tour_presente_round3.setText("A " + this.lui_pseudo);
                maj_tour_courant(3);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 1 && this.tour_r3 == 0 && this.l_tour_r1 == 1 && this.l_tour_r2 == 1 && this.l_tour_r3 == 1) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.VISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("" + this.m_point_r2);
                this.mon_tour_presente_round3.setText("A vous");
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("" + this.l_point_r2);
                this.ton_tour_presente_round3.setText("" + this.l_point_r3);
                maj_tour_courant(3);
            } else if (this.tour_r1 == 1 && this.tour_r2 == 1 && this.tour_r3 == 1 && this.l_tour_r1 == 1 && this.l_tour_r2 == 1 && this.l_tour_r3 == 1) {
                this.pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                this.moi_pos_round1.setVisibility(View.INVISIBLE);
                this.moi_pos_round2.setVisibility(View.INVISIBLE);
                this.moi_pos_round3.setVisibility(View.INVISIBLE);
                this.lui_pos_round1.setVisibility(View.INVISIBLE);
                this.lui_pos_round2.setVisibility(View.INVISIBLE);
                this.lui_pos_round3.setVisibility(View.INVISIBLE);
                this.mon_tour_presente_round1.setText("" + this.m_point_r1);
                this.mon_tour_presente_round2.setText("" + this.m_point_r2);
                this.mon_tour_presente_round3.setText("" + this.m_point_r3);
                this.ton_tour_presente_round1.setText("" + this.l_point_r1);
                this.ton_tour_presente_round2.setText("" + this.l_point_r2);
                this.ton_tour_presente_round3.setText("" + this.l_point_r3);
                maj_tour_courant(3);
            }
        }
    }
}
