/*
 * Hosts the app's main screen: six tab fragments in a ViewPager, five bottom sheets of which at
 * most one is expanded at a time, and the Firebase and preference work that the fragments call
 * back into. onCreate wires the views, hides every sheet, starts background AsyncTasks and
 * attaches a live listener that mirrors the course list into the "application" preferences.
 * Fragments reach this activity through its public methods, which open a sheet, switch tab, start
 * a task, or write parameters to the preferences for the next screen to read. A one-versus-one
 * match is created by writing two mirrored nodes under quizsgfp/menu/uncontreun, one per player,
 * then refreshing the match list and moving to tab 1.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yalantis.ucrop.UCrop;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The hub: the app's tabs over a ViewPager, the bottom sheets that the tabs open (2 levels,
 * 4 logic game, 5 random opponent, 6 friend by ID, 8 premium) and the server tasks the tabs ask for.
 */
public class Principale extends AppCompatActivity {

    /**
     * editor is shared by every writer in this class, and each batch ends with apply(), so changes
     * are visible to reads at once and reach disk later.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    FirebaseDatabase database;
    DatabaseReference RootRef;
    Bd_niveau0000 bd_niveau0000;

    Toolbar toolbar_principale;
    TabLayout tablayout_principale;
    ViewPager viewpager_principale;
    /**
     * Tab order is the order of the AddFragment calls in onCreate; Uncontreun() depends on index 1
     * being the one-versus-one page.
     */
    private ViewPageAdapter adapter;

    /**
     * ouvrir_feuille handles these as a group, so any new sheet must also go into the array it
     * loops over.
     */
    private BottomSheetBehavior mBottomSheetBehavior2, mBottomSheetBehavior4, mBottomSheetBehavior5,
            mBottomSheetBehavior6, mBottomSheetBehavior8;

    RecyclerView recy_niveau_sheet2;
    TextView titre_premium_sheet8, description_premium_sheet8, identifiant_sheet8;
    EditText identifiant_ami_sheet6;
    AppCompatButton btn_jouer_sheet4, btn_aleatoire_sheet5, btn_ami_sheet6, btn_whatsapp_sheet8;

    /**
     * Reused buffer for the course listener: it is cleared and refilled on each non-empty snapshot
     * before being serialized.
     */
    private List<cours_exercice_list> cours_exercice_lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principale);

        sharedPref = getSharedPreferences("application", MODE_PRIVATE);
        editor = sharedPref.edit();
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();
        bd_niveau0000 = new Bd_niveau0000(this);
        // Needs editor and bd_niveau0000 to be set already, which is why it comes after them.
        niveau_shared();

        toolbar_principale = findViewById(R.id.toolbar_principale);
        tablayout_principale = findViewById(R.id.tablayout_principale);
        viewpager_principale = findViewById(R.id.viewpager_principale);
        setSupportActionBar(toolbar_principale);
        getSupportActionBar().setTitle("QUIZ SGFP");

        adapter = new ViewPageAdapter(getSupportFragmentManager());
        // Positions follow this order: 0 Accueil, 1 Un contre un, 2 Classement, 3 Cours, 4
        // Challenge, 5 Jeu logique.
        adapter.AddFragment(new frag_accueil(), "Accueil");
        adapter.AddFragment(new frag_uncontreun(), "Un contre un");
        adapter.AddFragment(new frag_classement(), "Classement");
        adapter.AddFragment(new frag_cours_exercice(), "Cours");
        adapter.AddFragment(new frag_challenge(), "Challenge");
        adapter.AddFragment(new frag_jeu_logique(), "Jeu logique");
        viewpager_principale.setAdapter(adapter);
        tablayout_principale.setupWithViewPager(viewpager_principale);

        mBottomSheetBehavior2 = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_2));
        mBottomSheetBehavior4 = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_4));
        mBottomSheetBehavior5 = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_5));
        mBottomSheetBehavior6 = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_6));
        mBottomSheetBehavior8 = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_8));
        // Hides all five sheets at start; it must come after all five behaviors are assigned,
        // because the loop calls getState on each one.
        ouvrir_feuille(null);

        recy_niveau_sheet2 = findViewById(R.id.recy_niveau_sheet2);
        btn_jouer_sheet4 = findViewById(R.id.btn_jouer_sheet4);
        btn_aleatoire_sheet5 = findViewById(R.id.btn_aleatoire_sheet5);
        identifiant_ami_sheet6 = findViewById(R.id.identifiant_ami_sheet6);
        btn_ami_sheet6 = findViewById(R.id.btn_ami_sheet6);
        titre_premium_sheet8 = findViewById(R.id.titre_premium_sheet8);
        description_premium_sheet8 = findViewById(R.id.description_premium_sheet8);
        identifiant_sheet8 = findViewById(R.id.identifiant_sheet8);
        btn_whatsapp_sheet8 = findViewById(R.id.btn_whatsapp_sheet8);

        btn_jouer_sheet4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is hidden first so it is already closed when the user comes back from
                // Jeusolitaire.
                mBottomSheetBehavior4.setState(BottomSheetBehavior.STATE_HIDDEN);
                startActivity(new Intent(Principale.this, Jeusolitaire.class));
            }
        });
        btn_aleatoire_sheet5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adversaire_aleatoire();
            }
        });
        btn_ami_sheet6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adversaire_ami();
            }
        });
        btn_whatsapp_sheet8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceder_whatsapp();
            }
        });

        // Les miroirs du serveur que rien d'autre ne lance
        new Asyntask_appel_quiz_categorie(this).execute();
        new Asyntask_contenu_cours(this).execute();
        new Asyntask_all_users(this).execute();
        new Asyntask_infos_quiz_categorie(this).execute();
        // The listener this attaches stays registered for the activity's life and fires again on
        // every change to the course node.
        appel_cours_exercice_shared();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Qcm_quiz_resultat ouvre le niveau suivant: la barre de niveau de l'accueil suit.
        niveau_shared();
    }

    // Une seule feuille ouverte à la fois: ouvre celle-ci et cache les autres
    private boolean ouvrir_feuille(BottomSheetBehavior ouvrir) {
        // The result is true when any sheet other than the target was not hidden before the call;
        // the target's own state is not counted. Passing null hides all five and expands none.
        boolean ouverte = false;
        for (BottomSheetBehavior feuille : new BottomSheetBehavior[]{mBottomSheetBehavior2, mBottomSheetBehavior4,
                mBottomSheetBehavior5, mBottomSheetBehavior6, mBottomSheetBehavior8}) {
            if (feuille == ouvrir) continue;
            ouverte |= feuille.getState() != BottomSheetBehavior.STATE_HIDDEN;
            feuille.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // Example: with sheet 5 expanded, ouvrir_feuille(mBottomSheetBehavior6) hides 5, expands 6
        // and returns true.
        if (ouvrir != null) ouvrir.setState(BottomSheetBehavior.STATE_EXPANDED);
        return ouverte;
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open sheet; the default back handling runs only when no sheet was
        // open.
        if (!ouvrir_feuille(null)) super.onBackPressed();
    }

    // Niveaux ouverts et total des niveaux, lus par l'accueil et envoyés au serveur
    public void niveau_shared() {
        // niveau_user is the number of unlocked levels and niveau_total the number of all levels,
        // both read fresh from bd_niveau0000 on each call, so onResume picks up changes made while
        // the activity was paused.
        editor.putInt("niveau_user", bd_niveau0000.user_total_niveau_actif());
        editor.putInt("niveau_total", bd_niveau0000.nombre_niveau());
        editor.apply();
    }

    public void Uncontre_lists_shared() {
        // Each call starts a new task; nouvelle_partie calls this as well, right after it creates
        // a match.
        new Asyntask_uncontreun(this, database, RootRef).execute();
    }

    public void mon_classement() {
        new Asyntask_classement(this).execute();
    }

    public void x_classement() {
        new Asyntask_classement_x(this).execute();
    }

    public void Envoi_serveur() {
        new Asyntask_envois_serveur(this, database, RootRef).execute();
    }

    public void Reception_serveur() {
        new Asyntask_reception_serveur(this, database, RootRef).execute();
    }

    public void Uncontreun() {
        // Index 1 is the "Un contre un" tab, the second one added in onCreate.
        viewpager_principale.setCurrentItem(1);
    }

    /* Niveaux du jeu solo */
    public void Bottom_sheet_2_expand() {
        // The layout manager and adapter are rebuilt each time the sheet opens, so the list shows
        // what appel_niveau() returns at that moment.
        recy_niveau_sheet2.setLayoutManager(new LinearLayoutManager(this));
        recy_niveau_sheet2.setAdapter(new niveaux_recycl_adapter(this, bd_niveau0000.appel_niveau()));
        ouvrir_feuille(mBottomSheetBehavior2);
    }

    /* Jeu de logique */
    public void Bottom_sheet_4_expand() {
        ouvrir_feuille(mBottomSheetBehavior4);
    }

    /* Un contre un: adversaire au hasard */
    public void Bottom_sheet_5_expand() {
        ouvrir_feuille(mBottomSheetBehavior5);
    }

    /* Un contre un: un ami par son ID */
    public void Bottom_sheet_6_expand() {
        ouvrir_feuille(mBottomSheetBehavior6);
    }

    /* Premium: 0001 quand premium_select vaut 1, 0000 sinon */
    public void Bottom_sheet_8_expand() {
        // Keys carry the suffix 0000 or 0001; the title falls back to "Premium" when nothing is
        // stored for the chosen premium.
        String premium = premium_choisi();
        titre_premium_sheet8.setText(sharedPref.getString("titre_premium_" + premium, "Premium"));
        description_premium_sheet8.setText(sharedPref.getString("description_premium_" + premium, ""));
        identifiant_sheet8.setText("ID: " + sharedPref.getString("identifiant_user", ""));
        ouvrir_feuille(mBottomSheetBehavior8);
    }

    private String premium_choisi() {
        // Example: premium_select 1 gives "0001"; 0, 2 or a missing key gives "0000".
        return sharedPref.getInt("premium_select", 0) == 1 ? "0001" : "0000";
    }

    public void acceder_whatsapp() {
        String premium = premium_choisi();
        // Any exception while building or starting the intent, such as no activity for the package
        // com.whatsapp, ends in the install prompt.
        try {
            String url = sharedPref.getString("whatsapp_premium_" + premium, "");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("" + url));
            // setPackage restricts the intent to com.whatsapp, so the link does not resolve to any
            // other app.
            i.setPackage("com.whatsapp");
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Installez Whatsapp", Toast.LENGTH_SHORT).show();
        }
    }

    /* Paramètres du cours choisi, lus par Cours */
    public void s_shared_para_cours_exercice(String id_cours_exercice, String titre_cours_exercice,
            String image_cours_exercice, String prix_cours_exercice, int appreciation_cours_exercice,
            int premium_cours_exercice, int nombre_cours_exercice) {
        // Overwrites the previously chosen course; the seven values match those read for each
        // course in appel_cours_exercice_shared, without valide.
        editor.putString("id_cours_exercice", id_cours_exercice);
        editor.putString("titre_cours_exercice", titre_cours_exercice);
        editor.putString("image_cours_exercice", image_cours_exercice);
        editor.putString("prix_cours_exercice", prix_cours_exercice);
        editor.putInt("appreciation_cours_exercice", appreciation_cours_exercice);
        editor.putInt("premium_cours_exercice", premium_cours_exercice);
        editor.putInt("nombre_cours_exercice", nombre_cours_exercice);
        editor.apply();
    }

    /* Paramètres de la partie choisie, lus par Presente_round, Qcm_uncontreun et Qcm_uncontreun_resultat */
    public void s_shared_para_un_ca(String reference, String categorie_r1, String categorie_r2, String categorie_r3,
            String niveau_r1, String niveau_r2, String niveau_r3, String l_id, String l_photo, String l_pseudo,
            String tour_r1, String tour_r2, String tour_r3, String m_point_r1, String m_point_r2, String m_point_r3,
            String m_temps_mi_r1, String m_temps_mi_r2, String m_temps_mi_r3, String m_point_total,
            String m_victoire, String m_fin, String l_point_r1, String l_point_r2, String l_point_r3,
            String l_temps_mi_r1, String l_temps_mi_r2, String l_temps_mi_r3, String l_point_total,
            String l_victoire, String l_fin, String l_tour_r1, String l_tour_r2, String l_tour_r3, String init) {
        // The seven identity and text values stay strings; the 28 remaining keys are stored as
        // ints by the loop below.
        editor.putString("reference", reference);
        editor.putString("categorie_r1", categorie_r1);
        editor.putString("categorie_r2", categorie_r2);
        editor.putString("categorie_r3", categorie_r3);
        editor.putString("l_id", l_id);
        editor.putString("l_photo", l_photo);
        editor.putString("l_pseudo", l_pseudo);
        // cles and valeurs are parallel arrays, so index i of one names index i of the other; an
        // insertion must go into both at the same position.
        String[] cles = {"niveau_r1", "niveau_r2", "niveau_r3", "tour_r1", "tour_r2", "tour_r3",
                "m_point_r1", "m_point_r2", "m_point_r3", "m_temps_mi_r1", "m_temps_mi_r2", "m_temps_mi_r3",
                "m_point_total", "m_victoire", "m_fin", "l_point_r1", "l_point_r2", "l_point_r3",
                "l_temps_mi_r1", "l_temps_mi_r2", "l_temps_mi_r3", "l_point_total", "l_victoire", "l_fin",
                "l_tour_r1", "l_tour_r2", "l_tour_r3", "init"};
        String[] valeurs = {niveau_r1, niveau_r2, niveau_r3, tour_r1, tour_r2, tour_r3,
                m_point_r1, m_point_r2, m_point_r3, m_temps_mi_r1, m_temps_mi_r2, m_temps_mi_r3,
                m_point_total, m_victoire, m_fin, l_point_r1, l_point_r2, l_point_r3,
                l_temps_mi_r1, l_temps_mi_r2, l_temps_mi_r3, l_point_total, l_victoire, l_fin,
                l_tour_r1, l_tour_r2, l_tour_r3, init};
        for (int i = 0; i < cles.length; i++) {
            // Each value must be a decimal integer string, such as "0" or "12"; anything else
            // makes parseInt throw NumberFormatException before apply() runs.
            editor.putInt(cles[i], Integer.parseInt(valeurs[i]));
        }
        editor.apply();
    }

    /* Un adversaire premium au hasard parmi user_shared_lists1 */
    private void adversaire_aleatoire() {
        Type type = new TypeToken<ArrayList<user_shared_list>>() {}.getType();
        // A missing key parses from "[]" to an empty list, which the next check turns into a
        // toast.
        List<user_shared_list> users = new Gson().fromJson(sharedPref.getString("user_shared_lists1", "[]"), type);
        if (users.isEmpty()) {
            Toast.makeText(this, "Aucun adversaire disponible", Toast.LENGTH_SHORT).show();
            return;
        }
        // nextInt(size) yields 0 to size-1, for example 0 to 2 for three users, so every stored
        // user can be drawn, the same one again on a repeated tap.
        user_shared_list adversaire = users.get(new Random().nextInt(users.size()));
        nouvelle_partie(adversaire.getIdentifiant(), adversaire.getPhoto(), adversaire.getPseudo());
        mBottomSheetBehavior5.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /* Un ami par l'ID que lui montre l'accueil */
    private void adversaire_ami() {
        // Trimmed so an ID typed with surrounding spaces still matches its key under the users
        // node.
        String id_ami = identifiant_ami_sheet6.getText().toString().trim();
        if (id_ami.equals("")) {
            identifiant_ami_sheet6.setError("Champ vide");
            return;
        }
        // A single read of quizsgfp/menu/users/<ID>. The match is created only if that node
        // exists, with photo "vide" and pseudo "Quiz SGFP" when those children are absent.
        database.getReference("quizsgfp").child("menu").child("users").child(id_ami)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            nouvelle_partie(id_ami, valeur(snapshot, "photo", "vide"), valeur(snapshot, "pseudo", "Quiz SGFP"));
                            mBottomSheetBehavior6.setState(BottomSheetBehavior.STATE_HIDDEN);
                        } else {
                            Toast.makeText(Principale.this, "Inexistant", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Toast.makeText(Principale.this, "Erreur signalée", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private String valeur(DataSnapshot snapshot, String cle, String defaut) {
        // Returns the child's value as text when it is present, otherwise defaut; a present child
        // is converted with toString whatever type it is stored as.
        return snapshot.child(cle).exists() ? snapshot.child(cle).getValue().toString() : defaut;
    }

    /* Crée la partie dans les deux noeuds miroirs: le mien (init 1) et celui de l'adversaire (init 0) */
    private void nouvelle_partie(String l_id, String l_photo, String l_pseudo) {
        Type type = new TypeToken<ArrayList<Questions_quiz_qcm>>() {}.getType();
        // Questions come from quiz_categorie_0000_shared; an absent key behaves as an empty list
        // and leads to the waiting toast below.
        List<Questions_quiz_qcm> questions = new Gson().fromJson(sharedPref.getString("quiz_categorie_0000_shared", "[]"), type);
        // Qcm_uncontreun joue 10 questions du niveau de chaque round: seuls les niveaux qui en ont assez
        HashMap<Integer, Integer> nombres = new HashMap<>();
        // merge counts the questions at each level; for example, levels 1, 1 and 2 give {1=2,
        // 2=1}.
        for (Questions_quiz_qcm question : questions) nombres.merge(question.getNiveau(), 1, Integer::sum);
        List<Integer> niveaux = new ArrayList<>();
        for (Map.Entry<Integer, Integer> niveau : nombres.entrySet()) {
            // Example: level 1 with 12 questions and level 2 with 7 leave only level 1, so all
            // three rounds get "1".
            if (niveau.getValue() >= 10) niveaux.add(niveau.getKey());
        }
        if (niveaux.isEmpty()) {
            Toast.makeText(this, "Quiz en attente de Chargement depuis le serveur...", Toast.LENGTH_SHORT).show();
            return;
        }
        Random random = new Random();
        String[] niveaux_round = new String[3];
        // Draws with replacement, so two or three rounds may share a level.
        for (int i = 0; i < 3; i++) niveaux_round[i] = String.valueOf(niveaux.get(random.nextInt(niveaux.size())));

        String m_id = sharedPref.getString("identifiant_user", "");
        String m_photo = sharedPref.getString("photo_user", "vide");
        String m_pseudo = sharedPref.getString("pseudo_user", "Quiz SGFP");
        // The reference is "ucu" followed by the current time in milliseconds and the player's ID;
        // it names the match node under both players.
        String reference = "ucu" + System.currentTimeMillis() + m_id;

        DatabaseReference uncontreun = RootRef.child("quizsgfp").child("menu").child("uncontreun");
        // The second write uses the same reference with the roles swapped: m_ fields always
        // describe the node's owner and l_ fields the opponent, and init is "1" only in the
        // creator's copy.
        uncontreun.child(m_id).child(reference).updateChildren(noeud_partie(reference, niveaux_round, m_id, m_photo, m_pseudo, l_id, l_photo, l_pseudo, "1"));
        uncontreun.child(l_id).child(reference).updateChildren(noeud_partie(reference, niveaux_round, l_id, l_photo, l_pseudo, m_id, m_photo, m_pseudo, "0"));
        Toast.makeText(this, "Partie créée contre " + l_pseudo, Toast.LENGTH_SHORT).show();
        // Refreshes the list and switches tab as soon as both writes are issued, without waiting
        // for the server to confirm them.
        Uncontre_lists_shared();
        Uncontreun();
    }

    private HashMap<String, Object> noeud_partie(String reference, String[] niveaux_round, String m_id, String m_photo,
            String m_pseudo, String l_id, String l_photo, String l_pseudo, String init) {
        // Every value is stored as a string; the numeric ones are "0" or a level number, the form
        // s_shared_para_un_ca parses with Integer.parseInt.
        HashMap<String, Object> map = new HashMap<>();
        map.put("reference", reference);
        map.put("m_id", m_id);
        map.put("m_photo", m_photo);
        map.put("m_pseudo", m_pseudo);
        map.put("l_id", l_id);
        map.put("l_photo", l_photo);
        map.put("l_pseudo", l_pseudo);
        map.put("init", init);
        // For r = 1 to 3 this writes eight keys per round: categorie_rN fixed to cate0000,
        // niveau_rN from niveaux_round[r-1], and six counters set to "0", such as tour_r2 and
        // l_tour_r2.
        for (int r = 1; r <= 3; r++) {
            map.put("categorie_r" + r, "cate0000");
            map.put("niveau_r" + r, niveaux_round[r - 1]);
            for (String cle : new String[]{"tour_r", "m_point_r", "m_temps_mi_r", "l_point_r", "l_temps_mi_r", "l_tour_r"}) {
                map.put(cle + r, "0");
            }
        }
        // Totals and end flags start at "0" for both sides; with the eight fields above and 24
        // round keys, the map ends with 38 entries.
        for (String cle : new String[]{"m_point_total", "m_victoire", "m_fin", "l_point_total", "l_victoire", "l_fin"}) {
            map.put(cle, "0");
        }
        return map;
    }

    /* Miroir de la liste des cours (quizsgfp/menu/cours_exercice) dans cours_exercice_shared */
    public void appel_cours_exercice_shared() {
        // addValueEventListener keeps the listener attached, so each change on the server rewrites
        // cours_exercice_shared.
        database.getReference("quizsgfp").child("menu").child("cours_exercice").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // An empty node leaves the previously saved list as it is instead of storing an
                // empty one.
                if (snapshot.getChildrenCount() != 0) {
                    cours_exercice_lists.clear();
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        // Every course child needs all eight fields, with the last four as integer
                        // text; if one is absent, getValue() returns null and toString() throws.
                        cours_exercice_lists.add(new cours_exercice_list(
                                snapshot1.child("id_cours_exercice").getValue().toString(),
                                snapshot1.child("titre_cours_exercice").getValue().toString(),
                                snapshot1.child("image_cours_exercice").getValue().toString(),
                                snapshot1.child("prix_cours_exercice").getValue().toString(),
                                Integer.parseInt(snapshot1.child("appreciation_cours_exercice").getValue().toString()),
                                Integer.parseInt(snapshot1.child("premium_cours_exercice").getValue().toString()),
                                Integer.parseInt(snapshot1.child("nombre_cours_exercice").getValue().toString()),
                                Integer.parseInt(snapshot1.child("valide").getValue().toString())));
                    }
                    // The whole list is stored as a single JSON string that replaces the previous
                    // value.
                    editor.putString("cours_exercice_shared", new Gson().toJson(cours_exercice_lists));
                    editor.apply();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* uCrop rend son résultat à l'activité: l'accueil fait l'envoi */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only uCrop's request code is forwarded, and only to the frag_accueil instances the
        // fragment manager holds; other request codes go no further than super.
        if (requestCode == UCrop.REQUEST_CROP) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof frag_accueil) fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
