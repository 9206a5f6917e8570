/*
 * Shows a list of course and exercise entries cached as JSON under "cours_exercice_shared" in the
 * "application" preferences. onCreateView decodes that cache with Gson and hands it, together with
 * the host activity, to cours_exercice_recycl_adapter in a vertical list. Nothing in the fragment
 * fetches this list from Firebase or reloads it once the view exists. onResume calls
 * mon_classement on the host, which must therefore be a Principale.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class frag_cours_exercice extends Fragment {

    View v;

    TextView text_presentation;

     private RecyclerView cours_exercice_recy_registre;
     /**
      * Replaced in onCreateView by the decoded cache, so the adapter holds that decoded list
      * rather than this initial one.
      */
     private List<cours_exercice_list> coursExerciceLists = new ArrayList<>();
     cours_exercice_recycl_adapter coursExerciceRecyclAdapter;

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    //DATABASE
    FirebaseDatabase database;
    DatabaseReference RootRef;
    DatabaseReference myRef, myRef_v;





    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v= inflater.inflate(R.layout.frag_cours_exercice,container,false);

        database = FirebaseDatabase.getInstance();
        RootRef= FirebaseDatabase.getInstance().getReference();

        // Same preferences file the ranking fragment reads its caches from.
        sharedPref = getContext().getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        cours_exercice_recy_registre=v.findViewById(R.id.cours_exercice_recy_registre);
        text_presentation=v.findViewById(R.id.text_presentation) ;


        cours_exercice_recy_registre.setHasFixedSize(true);
        coursExerciceLists.clear();

        // A missing cache key gives an empty list and so an empty screen, not an error.
        coursExerciceLists = Call_cours_exercice_shared();
        // The adapter receives both the Context and the Activity.
        coursExerciceRecyclAdapter =new cours_exercice_recycl_adapter (getContext(),getActivity(), coursExerciceLists);
        cours_exercice_recy_registre.setLayoutManager(new LinearLayoutManager(getContext()));
        cours_exercice_recy_registre.setAdapter(coursExerciceRecyclAdapter);
        cours_exercice_recy_registre.setHasFixedSize(true);



        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Gson needs the TypeToken to rebuild a typed ArrayList of cours_exercice_list from the JSON
     * array.
     */
    private List<cours_exercice_list> Call_cours_exercice_shared(){
        List<cours_exercice_list> yourList = new ArrayList<>();

        Gson gson = new Gson();
        String json = sharedPref.getString("cours_exercice_shared", null);
        Type type = new TypeToken<ArrayList<cours_exercice_list>>(){}.getType();
        if (json != null) {
            yourList = gson.fromJson(json, type);
        }

        return yourList;
    }


    private boolean internetx() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
    }


    private void Acceder_quiz(){

        Intent menu_intent;
        menu_intent=new Intent(getContext(), MainActivity.class);
        startActivity(menu_intent);
    }


    /**
     * Casting getActivity() to Principale throws ClassCastException under any other host activity.
     */
    public void onResume() {
        super.onResume();


        Mise_a_jour_classement();
        ((Principale)getActivity()).mon_classement();
        users_uncontreun();


    }


    public void Mise_a_jour_classement(){

    }


    public void users_uncontreun(){

    }



}
