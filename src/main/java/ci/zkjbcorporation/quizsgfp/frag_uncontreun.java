/*
 * Shows the user's one-versus-one challenges and the two buttons that start a new one. User values
 * and a JSON copy of the challenge list are read from the "application" SharedPreferences, after
 * the host Principale is asked to refresh that copy. When a mobile or Wi-Fi network is connected,
 * a listener on quizsgfp/menu/uncontreun/<identifiant_user> toggles the panels and rebuilds the
 * list from the stored copy. When offline, the stored copy is shown directly. Both start buttons
 * check the stored premium flag and open a different host bottom sheet depending on it.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class frag_uncontreun extends Fragment {

    View v;

    //mémoire constante;
    String niveau_categorie ="cate0000",identifiant_user="",photo_user="",pseudo_user="",contact_user="";
    /**
     * accesss mirrors the stored shared_premium_0000 flag, where 1 allows starting a challenge; it
     * is read again on each button tap.
     */
    int accesss =0, point_user=0,niveau_user=0,rang_user=0,total_niveau_user=45;

    //liens d'acces aux boutons
    AppCompatButton un_contre_un_aleatoire, un_contre_un_ami;
    /**
     * These are the footer, the offline notice and the row holding the two start buttons.
     */
    LinearLayout pieds_uncontreun,cont_hors_connection_uncontreun,cont_btn_aleatoire_ami;

    private RecyclerView recy_registre_uncontreun;
    /**
     * A new adapter is built each time the list is refreshed rather than updated in place.
     */
    uncontreun_recycl_adapter recyclAdapter;

    //Affichage des progessions quiz ou de défis enregistrés
    ProgressBar progession_circle_uncontreun;
    private List<Questions_quiz_qcm> resultat_lists=new ArrayList<>();
    /**
     * The local copy of the challenges, replaced wholesale on every read of the stored JSON.
     */
    private List<uncontreun_list> uncontreun_lists=new ArrayList<>();

    FirebaseDatabase database;
    DatabaseReference myRef,myRef_v,RootRef;
    /**
     * The one active listener on myRef, kept so it can be removed before a new one is added and
     * when the view is destroyed.
     */
    ValueEventListener ecoute_parties;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frag_uncontreun,container,false);
        // variables de collections des données et d'appel
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();
        // sharedPref must be assigned before initialisation_valeur and Call_uncontreun_sharedx run
        // below, because both read from it.
        sharedPref=getContext().getSharedPreferences("application",Context.MODE_PRIVATE);
        editor=sharedPref.edit();

        //appel des vues
        recy_registre_uncontreun=v.findViewById(R.id.recy_registre_uncontreun);
        progession_circle_uncontreun=v.findViewById(R.id.progession_circle_uncontreun);
        cont_hors_connection_uncontreun=v.findViewById(R.id.cont_hors_connection_uncontreun);
        pieds_uncontreun=v.findViewById(R.id.pieds_uncontreun);
        cont_btn_aleatoire_ami=v.findViewById(R.id.cont_btn_aleatoire_ami);
        un_contre_un_aleatoire=v.findViewById(R.id.un_contre_un_aleatoire);
        un_contre_un_ami=v.findViewById(R.id.un_contre_un_ami);



        //Execution des actions de base.
        initialisation_valeur();
        ((Principale)getActivity()).Uncontre_lists_shared();
        // The host refreshes the stored list first, so this read picks up its result.
        uncontreun_lists = Call_uncontreun_sharedx();

        // onResume also runs users_uncontreun right after this, so it runs twice on first display;
        // the removal at the start of users_uncontreun leaves a single listener.
        users_uncontreun();
        Mise_a_jour_classement();
        un_contre_un_aleatoire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at tap time, so a premium change made after the view was
                // built is taken into account.
                accesss=sharedPref.getInt("shared_premium_0000",0);

                if(accesss==1){
                    ((Principale)getActivity()).Bottom_sheet_5_expand();
                }else{
                    // Without premium, premium_select is set to 0 before sheet 8 opens; apply()
                    // writes it asynchronously.
                    editor.putInt("premium_select", 0);
                    editor.apply();
                    ((Principale)getActivity()).Bottom_sheet_8_expand();
                }

            }
        });

        un_contre_un_ami.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same premium check as the random-opponent button, leading to sheet 6 instead
                // of sheet 5.
                accesss=sharedPref.getInt("shared_premium_0000",0);

                if(accesss==1){
                    ((Principale)getActivity()).Bottom_sheet_6_expand();
                }else{
                    editor.putInt("premium_select", 0);
                    editor.apply();
                    ((Principale)getActivity()).Bottom_sheet_8_expand();
                }

            }
        });

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    //chargement des valeurs enregistrées de l'utilisateur
    public void initialisation_valeur(){
        // Each read has a fallback for a missing key, for example niveau_user defaults to 1 and
        // pseudo_user to "Quiz SGFP".
        niveau_categorie =sharedPref.getString("categorie_active","cate0000");
        //réccupération des données utilisateurs.
        identifiant_user =sharedPref.getString("identifiant_user","");
        photo_user =sharedPref.getString("photo_user","vide");
        pseudo_user =sharedPref.getString("pseudo_user","Quiz SGFP");
        contact_user =sharedPref.getString("contact_user","0");
        point_user =sharedPref.getInt("point_user",0);
        niveau_user =sharedPref.getInt("niveau_user",1);
        rang_user =sharedPref.getInt("rang_user",0);
        accesss =sharedPref.getInt("shared_premium_0000",0);
    }

    //méthode d'affichage des défis un contre un de l'utilisateur
    public void users_uncontreun(){
        // Every panel is first reset to the offline state, and the branches below then reveal what
        // applies.
        cont_hors_connection_uncontreun.setVisibility(View.VISIBLE);
        recy_registre_uncontreun.setVisibility(View.GONE);
        progession_circle_uncontreun.setVisibility(View.GONE);
        cont_btn_aleatoire_ami.setVisibility(View.GONE);


        // Online here means a connected mobile or Wi-Fi network, which is not the same as reaching
        // Firebase.
        if(internetx()){
            cont_hors_connection_uncontreun.setVisibility(View.GONE);
            progession_circle_uncontreun.setVisibility(View.VISIBLE);
            // Tells the RecyclerView that content changes do not resize it, so it can skip
            // relayout on updates.
            recy_registre_uncontreun.setHasFixedSize(true);
            // un seul écouteur de mes parties: celui d'avant est retiré
            if (ecoute_parties != null) myRef.removeEventListener(ecoute_parties);
            // Each user's challenges sit under their own identifier, taken from preferences in
            // initialisation_valeur.
            myRef = RootRef.child("quizsgfp").child("menu")
                    .child("uncontreun").child(""+identifiant_user);
            // addValueEventListener returns the listener it was given, so keeping it lets the
            // removals in this method and in onDestroyView detach the same object.
            ecoute_parties = myRef.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // Any child under the user's node counts as a challenge to list.
                            if(dataSnapshot.getChildrenCount() != 0){
                                recy_registre_uncontreun.setVisibility(View.VISIBLE);
                                progession_circle_uncontreun.setVisibility(View.GONE);
                                cont_btn_aleatoire_ami.setVisibility(View.VISIBLE);

                                // la liste locale est réécrite par l'écouteur d'Asyntask_uncontreun, qui passe après celui-ci
                                recy_registre_uncontreun.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        uncontreun_lists=Call_uncontreun_sharedx();
                                        recyclAdapter = new uncontreun_recycl_adapter(getContext(),getActivity(),uncontreun_lists);
                                        recy_registre_uncontreun.setLayoutManager(new LinearLayoutManager(getContext()));
                                        recy_registre_uncontreun.setAdapter(recyclAdapter);
                                    }
                                });
                            } else {
                                // With no challenges, the list is hidden but the start buttons are
                                // still shown so the user can begin one.
                                recy_registre_uncontreun.setVisibility(View.GONE);
                                cont_btn_aleatoire_ami.setVisibility(View.VISIBLE);
                                progession_circle_uncontreun.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // On a cancelled read only a notice is shown, and the panels keep
                            // their current state.
                            Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
                        }
                    });

        }else{

            cont_hors_connection_uncontreun.setVisibility(View.VISIBLE);
            recy_registre_uncontreun.setVisibility(View.GONE);
            progession_circle_uncontreun.setVisibility(View.GONE);
            cont_btn_aleatoire_ami.setVisibility(View.GONE);

            // Offline, the list comes only from the stored JSON and may be out of date.
            uncontreun_lists=Call_uncontreun_sharedx();

            // An empty stored list leaves the offline notice showing and the start buttons hidden.
            if(uncontreun_lists.size()>0){
                recy_registre_uncontreun.setVisibility(View.VISIBLE);
                progession_circle_uncontreun.setVisibility(View.GONE);
                cont_btn_aleatoire_ami.setVisibility(View.VISIBLE);
                cont_hors_connection_uncontreun.setVisibility(View.GONE);

                recyclAdapter = new uncontreun_recycl_adapter(getContext(),getActivity(),uncontreun_lists);
                recy_registre_uncontreun.setLayoutManager(new LinearLayoutManager(getContext()));
                recy_registre_uncontreun.setAdapter(recyclAdapter);
            }

        }

    }


    private void Acceder_quiz(){
        Intent ic =new Intent(getContext(), MainActivity.class);
        startActivity(ic);
    }

    public void Mise_a_jour_classement(){


    }


    /**
     * Returns true if either the mobile or the Wi-Fi network is connected; other network types
     * count as offline here.
     */
    private boolean internetx(){

        ConnectivityManager connectivityManager =(ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo returns null for a network type the device lacks, so each check tests for
        // null before reading the state.
        return  (mobile!=null && mobile.getState()== NetworkInfo.State.CONNECTED) ||
                (wifi!=null && wifi.getState()==NetworkInfo.State.CONNECTED);

    }

    /**
     * Repeats the refresh done in onCreateView, so returning to this screen reloads the stored
     * list and reattaches the listener.
     */
    @Override
    public void onResume() {
        super.onResume();

        //charge les expressions depuis shared
        ((Principale)getActivity()).Uncontre_lists_shared();
        //charge la liste locale
        uncontreun_lists = Call_uncontreun_sharedx();
        users_uncontreun();
        Mise_a_jour_classement();
    }

    @Override
    public void onDestroyView() {
        // Detaching here stops callbacks from touching views that no longer exist; myRef is set
        // whenever ecoute_parties is, so it is not null here.
        super.onDestroyView();
        // mes parties ne sont plus suivies une fois la vue détruite
        if (ecoute_parties != null) myRef.removeEventListener(ecoute_parties);
    }

    /**
     * These are assigned in onCreateView and used by every method that reads or writes
     * preferences.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    //lecture de la liste des défis enregistrée dans les preferences de l'application.
    private List<uncontreun_list> Call_uncontreun_sharedx(){

        // This empty list is returned when nothing is stored yet.
        List<uncontreun_list> uncontreun_lists =new ArrayList<>();
        Gson gson =new Gson();

        String json= sharedPref.getString("sauve_uncontreunliste_shared",null);
        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // uncontreun_list objects instead of generic maps.
        Type type = new TypeToken<ArrayList<uncontreun_list>>() {}.getType();
        if(json!=null){
            // Malformed JSON makes Gson throw here rather than return an empty list.
            uncontreun_lists=gson.fromJson(json,type);
            return uncontreun_lists;
        }

        return uncontreun_lists;

    }
}
