/*
 * Shows a ranking screen with a three-player podium, a scrolling list of ranked players and the
 * current user's own pseudo, points, level and rank. Both ranking lists are Gson-decoded Userlist
 * entries cached as JSON in the "application" preferences. The podium reads
 * "sauve_classement3_shared" and the scrolling list reads "sauve_classementx_shared".
 * users_classement decides which panel shows. Online, it attaches a Firebase listener whose
 * snapshot gates the ranking panel; offline, it shows cached data only when more than 50 entries
 * are cached. onCreateView and onResume each reload the caches and rerun it, and onDestroyView
 * detaches the listener.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class frag_classement extends Fragment {


    /**
     * Root view inflated in onCreateView; every view lookup below goes through it.
     */
    View v;

    /**
     * Panel shown when nothing can be ranked; it is the starting state of users_classement.
     */
    LinearLayout cont_hors_connection;
    NestedScrollView scroll_classement;

    private RecyclerView recy_registre;
    /**
     * Podium source: its first three entries fill first, second and third place.
     */
    private List<Userlist> userlists3=new ArrayList<>();
    /**
     * Full cached ranking; the scrolling list shows a prefix of it.
     */
    private List<Userlist> userlistsx=new ArrayList<>();
    /**
     * Holds a subList view of userlistsx and is the exact list object given to the adapter, so
     * writes through it reach userlistsx.
     */
    private List<Userlist> userlists_affichee=new ArrayList<>();
    /**
     * Only ever set to the same object as userlists3, not a copy.
     */
    private List<Userlist> userlists=new ArrayList<>();
    frag_classement_recycl_adapter recyclAdapter;

    ProgressBar progession_circle_classement;

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    CircleImageView photo_classe_premiere,photo_classe_deuxieme,photo_classe_troisieme,ma_photo_classe;
    TextView pseudo_classe_premiere,pseudo_classe_deuxieme,pseudo_classe_troisieme;
    TextView point_classe_premiere,point_classe_deuxieme,point_classe_troisieme;
    TextView niveau_classe_premiere,niveau_classe_deuxieme,niveau_classe_troisieme;
    TextView nom_rang_classe,mon_pseudo_classe,mes_points_classe,nom_niveau_classe;

    /**
     * Defaults only; initialisation_valeur overwrites the user fields from preferences.
     */
    String niveau_categorie="cate0000",identifiant_user="",photo_user="",pseudo_user="",contact_user="";
    int point_user=0,niveau_user=0,rang_user=0,total_niveau_user=45,count=0;

    //DATABASE
    FirebaseDatabase database;
    /**
     * The query and its listener are kept so a later users_classement or onDestroyView can remove
     * that exact listener.
     */
    DatabaseReference RootRef;
    Query requete_classement;
    ValueEventListener ecoute_classement;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated first because every findViewById below depends on it.
        v= inflater.inflate(R.layout.frag_classement,container,false);


        database = FirebaseDatabase.getInstance();
        RootRef= FirebaseDatabase.getInstance().getReference();

        // The same "application" preferences file that holds the cached ranking JSON read further
        // down.
        sharedPref = getContext().getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        // Reads the user fields before initialisation_interface displays them.
        initialisation_valeur();


        cont_hors_connection=v.findViewById(R.id.cont_hors_connection) ;
        scroll_classement=v.findViewById(R.id.scroll_classement) ;

        progession_circle_classement=v.findViewById(R.id.progession_circle_classement) ;

        recy_registre=v.findViewById(R.id.recy_registre) ;



        pseudo_classe_premiere=v.findViewById(R.id.pseudo_classe_premiere) ;
        pseudo_classe_deuxieme=v.findViewById(R.id.pseudo_classe_deuxieme) ;
        pseudo_classe_troisieme=v.findViewById(R.id.pseudo_classe_troisieme) ;


        photo_classe_premiere=v.findViewById(R.id.photo_classe_premiere) ;
        photo_classe_deuxieme=v.findViewById(R.id.photo_classe_deuxieme) ;
        photo_classe_troisieme=v.findViewById(R.id.photo_classe_troisieme) ;

        ma_photo_classe=v.findViewById(R.id.ma_photo_classe) ;

        point_classe_premiere=v.findViewById(R.id.point_classe_premiere) ;
        point_classe_deuxieme=v.findViewById(R.id.point_classe_deuxieme) ;
        point_classe_troisieme=v.findViewById(R.id.point_classe_troisieme) ;

        niveau_classe_premiere=v.findViewById(R.id.niveau_classe_premiere) ;
        niveau_classe_deuxieme=v.findViewById(R.id.niveau_classe_deuxieme) ;
        niveau_classe_troisieme=v.findViewById(R.id.niveau_classe_troisieme) ;

        nom_rang_classe=v.findViewById(R.id.nom_rang_classe) ;
        mon_pseudo_classe=v.findViewById(R.id.mon_pseudo_classe) ;
        mes_points_classe=v.findViewById(R.id.mes_points_classe) ;

        nom_niveau_classe=v.findViewById(R.id.nom_niveau_classe) ;


        ((Principale)getActivity()).x_classement();
        ((Principale)getActivity()).Uncontre_lists_shared();
        // The host activity must be a Principale, or the two casts above throw ClassCastException;
        // the caches are read only after those calls return.
        userlistsx=Call_classement_sharedx();

        userlists3=Call_classement_shared3();

        // Needs every view above already found, since both branches touch them immediately.
        users_classement();

        // Fills the user's own row from the fields read in initialisation_valeur.
        initialisation_interface();


        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Missing keys give photo "vide" (treated as no photo), level 1, and points and rank 0.
     */
    private void initialisation_valeur(){

        niveau_categorie=sharedPref.getString("categorie_active", "cate0000");

        identifiant_user=sharedPref.getString("identifiant_user", "");
        photo_user=sharedPref.getString("photo_user", "vide");
        pseudo_user=sharedPref.getString("pseudo_user", "Quiz SGFP");
        contact_user=sharedPref.getString("contact_user", "0");

        point_user=sharedPref.getInt("point_user", 0);
        niveau_user=sharedPref.getInt("niveau_user", 1);

        rang_user=sharedPref.getInt("rang_user", 0);

    }

    /**
     * A "vide" photo skips Picasso, leaving whatever image the view already has.
     */
    private void initialisation_interface(){

        if (!photo_user.equals("vide")) {
            Picasso.get().load(photo_user).into(ma_photo_classe);
        }

        // Appending "" turns the ints into text; TextView.setText(int) would treat a bare int as a
        // string resource id.
        mon_pseudo_classe.setText(pseudo_user+"");
        mes_points_classe.setText(point_user+"");
        nom_niveau_classe.setText(niveau_user+"");
        nom_rang_classe.setText(rang_user+"");

    }

    /**
     * Called from both onCreateView and onResume, so it must be safe to rerun; the listener
     * removal below keeps each rerun from stacking listeners.
     */
    public void users_classement(){

        // Starts from the offline state; each branch below only switches on what it can show.
        cont_hors_connection.setVisibility(View.VISIBLE);
        scroll_classement.setVisibility(View.GONE);

        progession_circle_classement.setVisibility(View.GONE);

        // Offline, no query is made and only the cached lists can be displayed.
        if (internetx()){

            cont_hors_connection.setVisibility(View.GONE);
            progession_circle_classement.setVisibility(View.VISIBLE);

            recy_registre.setHasFixedSize(true);

            // The query fetches the 15 highest by "inc5_user", but its snapshot only decides which
            // panel shows. The entries displayed come from the cached lists. The listener fires
            // again on every change until the next call of this method replaces it or the view
            // is destroyed.
            if (ecoute_classement != null) requete_classement.removeEventListener(ecoute_classement);
            requete_classement = database.getReference("quizsgfp").child("menu").child("users").orderByChild("inc5_user").limitToLast(15);
            ecoute_classement = requete_classement.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // An empty snapshot keeps the spinner up and the ranking hidden until a later
                    // change brings children.
                    if (snapshot.getChildrenCount()!=0) {

                        scroll_classement.setVisibility(View.VISIBLE);
                        progession_circle_classement.setVisibility(View.GONE);


                        // Shares the cached podium list; nothing is copied from the snapshot.
                        userlists = userlists3;

                        // The podium needs at least three entries; with 0 to 2, the podium views
                        // keep their previous or layout content.
                        if (userlists.size() > 2) {

                            if (!userlists.get(0).getPhoto().equals("vide")) {
                                Picasso.get().load(userlists.get(0).getPhoto()).into(photo_classe_premiere);
                            }

                            if (!userlists.get(1).getPhoto().equals("vide")) {
                                Picasso.get().load(userlists.get(1).getPhoto()).into(photo_classe_deuxieme);
                            }

                            if (!userlists.get(2).getPhoto().equals("vide")) {
                                Picasso.get().load(userlists.get(2).getPhoto()).into(photo_classe_troisieme);
                            }

                            pseudo_classe_premiere.setText(userlists.get(0).getPseudo()+ "");
                            pseudo_classe_deuxieme.setText(userlists.get(1).getPseudo()+ "");
                            pseudo_classe_troisieme.setText(userlists.get(2).getPseudo()+ "");


                            point_classe_premiere.setText(userlists.get(0).getPoint() + "");
                            point_classe_deuxieme.setText(userlists.get(1).getPoint() + "");
                            point_classe_troisieme.setText(userlists.get(2).getPoint() + "");


                            // The level is shown after a fixed « Niveau » label, unlike the plain
                            // numbers for pseudo and points.
                            niveau_classe_premiere.setText("« Niveau » " + userlists.get(0).getNiveau());
                            niveau_classe_deuxieme.setText("« Niveau » " + userlists.get(1).getNiveau());
                            niveau_classe_troisieme.setText("« Niveau » " + userlists.get(2).getNiveau());

                        }

                    // This is a view onto the first 17 cached entries (or fewer), backed by
                    // userlistsx.
                    userlists_affichee=userlistsx.subList(0, Math.min(17, userlistsx.size()));
                    // Each time the listener fires, a new adapter and layout manager replace the
                    // old ones, so the list restarts from its top.
                    recyclAdapter = new frag_classement_recycl_adapter(getContext(), userlists_affichee);
                    recy_registre.setLayoutManager(new LinearLayoutManager(getContext()));
                    recy_registre.setAdapter(recyclAdapter);

                    } else {
                        progession_circle_classement.setVisibility(View.VISIBLE);
                        scroll_classement.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // Only a toast is shown; the spinner set visible above stays visible.
                    Toast.makeText(getContext(),"Erreur signalée",Toast.LENGTH_SHORT).show();
                }
            });


        } else {

            // Offline, more than 50 cached entries are required. With 40 cached, for example, the
            // offline panel stays visible and neither podium nor list is built.
            if (userlistsx.size()>50){

                scroll_classement.setVisibility(View.VISIBLE);
                progession_circle_classement.setVisibility(View.GONE);
                cont_hors_connection.setVisibility(View.GONE);


                userlists = userlists3;

                if (userlists.size() > 2) {

                    if (!userlists.get(0).getPhoto().equals("vide")) {
                        Picasso.get().load(userlists.get(0).getPhoto()).into(photo_classe_premiere);
                    }

                    if (!userlists.get(1).getPhoto().equals("vide")) {
                        Picasso.get().load(userlists.get(1).getPhoto()).into(photo_classe_deuxieme);
                    }

                    if (!userlists.get(2).getPhoto().equals("vide")) {
                        Picasso.get().load(userlists.get(2).getPhoto()).into(photo_classe_troisieme);
                    }

                    pseudo_classe_premiere.setText(userlists.get(0).getPseudo() + "");
                    pseudo_classe_deuxieme.setText(userlists.get(1).getPseudo() + "");
                    pseudo_classe_troisieme.setText(userlists.get(2).getPseudo() + "");


                    point_classe_premiere.setText(userlists.get(0).getPoint() + "");
                    point_classe_deuxieme.setText(userlists.get(1).getPoint() + "");
                    point_classe_troisieme.setText(userlists.get(2).getPoint() + "");


                    niveau_classe_premiere.setText("« Niveau » " + userlists.get(0).getNiveau());
                    niveau_classe_deuxieme.setText("« Niveau » " + userlists.get(1).getNiveau());
                    niveau_classe_troisieme.setText("« Niveau » " + userlists.get(2).getNiveau());

                }

                // A fixed end of 17 cannot run past the list here, since this branch only runs
                // with at least 51 entries.
                userlists_affichee=userlistsx.subList(0, 17);
                recyclAdapter = new frag_classement_recycl_adapter(getContext(), userlists_affichee);
                recy_registre.setLayoutManager(new LinearLayoutManager(getContext()));
                recy_registre.setAdapter(recyclAdapter);
            }

        }

    }

    private void onScrolledToBottom() {
        int start=10;
        if (start<userlistsx.size()) {
            int end;
            // at most 50 more entries, up to index 60
            if (userlistsx.size() - start >= 50) {
                end = start + 50;
            } else {
                end = userlistsx.size();
            }
            for (int i = start + 0; i < end; i++) {
                userlists_affichee.add(userlistsx.get(i));
            }
            recyclAdapter.notifyDataSetChanged();
        }
    }


    /**
     * An absent key yields an empty list, which keeps the size checks in users_classement working.
     */
    private List<Userlist> Call_classement_sharedx(){
        List<Userlist> yourList = new ArrayList<>();

        Gson gson = new Gson();
        String json = sharedPref.getString("sauve_classementx_shared", null);
        Type type = new TypeToken<ArrayList<Userlist>>(){}.getType();
        if (json != null) {
            yourList = gson.fromJson(json, type);
        }

        return yourList;
    }

    /**
     * Same decoding as Call_classement_sharedx, for the podium cache.
     */
    private List<Userlist> Call_classement_shared3(){
        List<Userlist> yourList = new ArrayList<>();

        Gson gson = new Gson();
        String json = sharedPref.getString("sauve_classement3_shared", null);
        Type type = new TypeToken<ArrayList<Userlist>>(){}.getType();
        if (json != null) {
            yourList = gson.fromJson(json, type);
        }

        return yourList;
    }

    /**
     * True when either the mobile or the Wi-Fi network reports CONNECTED; a null NetworkInfo
     * counts as not connected, and no other network type is checked.
     */
    private boolean internetx() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }


    private void Acceder_quiz(){

        Intent menu_intent;
        menu_intent=new Intent(getContext(), MainActivity.class);
        startActivity(menu_intent);
    }


    /**
     * On first display this runs right after onCreateView, so caches load twice and
     * users_classement's second call removes the listener the first one added.
     */
    public void onResume() {
        super.onResume();

        ((Principale)getActivity()).x_classement();
        ((Principale)getActivity()).Uncontre_lists_shared();
        userlistsx=Call_classement_sharedx();
        userlists3=Call_classement_shared3();
        // The podium is filled here from the fresh cache even when users_classement below then
        // leaves the ranking panel hidden.
        userlists = userlists3;

        if (userlists.size() > 2) {

            if (!userlists.get(0).getPhoto().equals("vide")) {
                Picasso.get().load(userlists.get(0).getPhoto()).into(photo_classe_premiere);
            }

            if (!userlists.get(1).getPhoto().equals("vide")) {
                Picasso.get().load(userlists.get(1).getPhoto()).into(photo_classe_deuxieme);
            }

            if (!userlists.get(2).getPhoto().equals("vide")) {
                Picasso.get().load(userlists.get(2).getPhoto()).into(photo_classe_troisieme);
            }

            pseudo_classe_premiere.setText(userlists.get(0).getPseudo()+ "");
            pseudo_classe_deuxieme.setText(userlists.get(1).getPseudo()+ "");
            pseudo_classe_troisieme.setText(userlists.get(2).getPseudo()+ "");


            point_classe_premiere.setText(userlists.get(0).getPoint() + "");
            point_classe_deuxieme.setText(userlists.get(1).getPoint() + "");
            point_classe_troisieme.setText(userlists.get(2).getPoint() + "");


            niveau_classe_premiere.setText("« Niveau » " + userlists.get(0).getNiveau());
            niveau_classe_deuxieme.setText("« Niveau » " + userlists.get(1).getNiveau());
            niveau_classe_troisieme.setText("« Niveau » " + userlists.get(2).getNiveau());

        }


        ((Principale)getActivity()).mon_classement();
        // Reruns panel selection with the caches just reloaded above.
        users_classement();

        // initialisation_valeur is not called again here, so the user's own row shows values read
        // when the view was created.
        initialisation_interface();
    }

    @Override
    public void onDestroyView() {
        // Without this, the listener could keep firing and writing to views that are no longer
        // shown.
        super.onDestroyView();
        // the ranking's listener ends with the views it fills
        if (ecoute_classement != null) requete_classement.removeEventListener(ecoute_classement);
    }


}
