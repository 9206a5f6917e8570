/*
 * Keeps a JSON copy of the user's entries under quizsgfp/menu/uncontreun/<identifiant_user> in the
 * "application" SharedPreferences. onPreExecute reads identifiant_user, then doInBackground waits
 * about 300 ms and calls users_uncontreun, which swaps the static listener for a new one. On each
 * data change the listener rebuilds uncontreun_lists from the snapshot's children and drops
 * repeated reference values. sauve_uncontreun_shared then writes the list as one Gson JSON array
 * under sauve_uncontreunliste_shared.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Asyntask_uncontreun extends AsyncTask<Void,Void,Void> {

    Context mContext;
    FirebaseDatabase database;
    DatabaseReference RootRef;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    /**
     * Every callback of the listener reuses this list, and it is cleared before each rebuild so
     * the saved JSON holds only the latest snapshot.
     */
    private List<uncontreun_list> uncontreun_lists = new ArrayList<>();

    String identifiant_user = "";

    Query query;

    DatabaseReference myRef;
    // The listener of the latest run and its reference: a run replaces the one before it.
    private static DatabaseReference ref_ecoute;
    private static ValueEventListener ecoute;

    /**
     * RootRef is the base of the listened path and must be non-null before users_uncontreun runs.
     */
    public Asyntask_uncontreun(Context mContext, FirebaseDatabase database, DatabaseReference RootRef)   {
        super();
        this.mContext = mContext;
        this.database = database;
        this.RootRef = RootRef;

    }


    @Override
    protected void onPreExecute() {

        // This runs on the UI thread before doInBackground, so identifiant_user is already loaded
        // when the path is built.
        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        identifiant_user = sharedPref.getString("identifiant_user","");
    }


    @Override
    protected Void doInBackground(Void... params) {
        // wait needs the monitor of this, hence the synchronized block. An interrupt during the
        // 300 ms pause skips users_uncontreun, which leaves the earlier listener in place.
        synchronized(this) {
            try {
                wait(300);
                users_uncontreun();
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        return null;

    }

    public void users_uncontreun() {

        // The listener captures this list, so it lives across all of that listener's callbacks and
        // holds the references seen in the current snapshot.
        List<String> identif = new ArrayList<>();

        // One listener keeps the saved list live: the previous run's is removed first.
        if (ecoute != null) ref_ecoute.removeEventListener(ecoute);
        ref_ecoute = RootRef.child("quizsgfp")
                .child("menu")
                .child("uncontreun")
                .child(""+identifiant_user);
        // addValueEventListener returns the listener it was given, and that stored object is what
        // the next run passes to removeEventListener.
        ecoute = ref_ecoute.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // When the node has no children, an empty list is saved in place of the
                        // previously stored JSON.
                        if (dataSnapshot.getChildrenCount() != 0) {

                            if (identif != null) {
                                // Without this clear, a reference from an earlier snapshot would
                                // stay in identif, and the check below would drop that entry from
                                // every later rebuild.
                                identif.clear();
                            }

                            if (uncontreun_lists != null) {
                                uncontreun_lists.clear();
                            }

                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                                // Every one of these children must exist. A missing one makes
                                // getValue() return null and toString() throw, and a numeric field
                                // that is not an int makes Integer.parseInt throw
                                // NumberFormatException.
                                String reference = snapshot.child("reference").getValue().toString();
                                String categorie_r1 = snapshot.child("categorie_r1").getValue().toString();
                                String categorie_r2 = snapshot.child("categorie_r2").getValue().toString();
                                String categorie_r3 = snapshot.child("categorie_r3").getValue().toString();

                                String m_photo = snapshot.child("m_photo").getValue().toString();
                                String m_pseudo = snapshot.child("m_pseudo").getValue().toString();
                                String m_id = snapshot.child("m_id").getValue().toString();

                                String l_photo = snapshot.child("l_photo").getValue().toString();
                                String l_pseudo = snapshot.child("l_pseudo").getValue().toString();
                                String l_id = snapshot.child("l_id").getValue().toString();

                                int niveau_r1 = Integer.parseInt(snapshot.child("niveau_r1").getValue().toString());
                                int niveau_r2 = Integer.parseInt(snapshot.child("niveau_r2").getValue().toString());
                                int niveau_r3 = Integer.parseInt(snapshot.child("niveau_r3").getValue().toString());

                                int tour_r1 = Integer.parseInt(snapshot.child("tour_r1").getValue().toString());
                                int tour_r2 = Integer.parseInt(snapshot.child("tour_r2").getValue().toString());
                                int tour_r3 = Integer.parseInt(snapshot.child("tour_r3").getValue().toString());

                                int m_point_r1 = Integer.parseInt(snapshot.child("m_point_r1").getValue().toString());
                                int m_point_r2 = Integer.parseInt(snapshot.child("m_point_r2").getValue().toString());
                                int m_point_r3 = Integer.parseInt(snapshot.child("m_point_r3").getValue().toString());

                                int m_temps_mi_r1 = Integer.parseInt(snapshot.child("m_temps_mi_r1").getValue().toString());
                                int m_temps_mi_r2 = Integer.parseInt(snapshot.child("m_temps_mi_r2").getValue().toString());
                                int m_temps_mi_r3 = Integer.parseInt(snapshot.child("m_temps_mi_r3").getValue().toString());
                                int m_point_total = Integer.parseInt(snapshot.child("m_point_total").getValue().toString());
                                int m_victoire = Integer.parseInt(snapshot.child("m_victoire").getValue().toString());
                                int m_fin = Integer.parseInt(snapshot.child("m_fin").getValue().toString());

                                int l_point_r1 = Integer.parseInt(snapshot.child("l_point_r1").getValue().toString());
                                int l_point_r2 = Integer.parseInt(snapshot.child("l_point_r2").getValue().toString());
                                int l_point_r3 = Integer.parseInt(snapshot.child("l_point_r3").getValue().toString());

                                int l_temps_mi_r1 = Integer.parseInt(snapshot.child("l_temps_mi_r1").getValue().toString());
                                int l_temps_mi_r2 = Integer.parseInt(snapshot.child("l_temps_mi_r2").getValue().toString());
                                int l_temps_mi_r3 = Integer.parseInt(snapshot.child("l_temps_mi_r3").getValue().toString());
                                int l_point_total = Integer.parseInt(snapshot.child("l_point_total").getValue().toString());
                                int l_victoire = Integer.parseInt(snapshot.child("l_victoire").getValue().toString());
                                int l_fin = Integer.parseInt(snapshot.child("l_fin").getValue().toString());

                                int l_tour_r1 = Integer.parseInt(snapshot.child("l_tour_r1").getValue().toString());
                                int l_tour_r2 = Integer.parseInt(snapshot.child("l_tour_r2").getValue().toString());
                                int l_tour_r3 = Integer.parseInt(snapshot.child("l_tour_r3").getValue().toString());

                                int init = Integer.parseInt(snapshot.child("init").getValue().toString());


                                // Only the first child with a given reference is kept; for
                                // example, children with references A, B, A give a list of two
                                // entries, A from the first child and B.
                                if (!identif.contains(reference)) {

                                    uncontreun_lists.add(new uncontreun_list(reference,categorie_r1,categorie_r2,categorie_r3,
                                    m_photo,m_pseudo,m_id,l_photo,l_pseudo,l_id,niveau_r1,niveau_r2,niveau_r3,
                                            tour_r1,tour_r2,tour_r3,m_point_r1,m_point_r2,m_point_r3,
                                            m_temps_mi_r1,m_temps_mi_r2,m_temps_mi_r3,m_point_total,
                                            m_victoire, m_fin, l_point_r1,l_point_r2,l_point_r3, l_temps_mi_r1,
                                            l_temps_mi_r2,l_temps_mi_r3,l_point_total,l_victoire,l_fin,l_tour_r1,
                                            l_tour_r2,l_tour_r3,init));
                                    identif.add(reference);

                                }

                            }

                            // The list is saved once per callback, after all children are read, so
                            // a throw part-way through leaves the previously stored JSON
                            // unchanged.
                            sauve_uncontreun_shared(uncontreun_lists);
                        } else {
                            uncontreun_lists.clear();
                            // Gson writes the empty list as [].
                            sauve_uncontreun_shared(uncontreun_lists);
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Firebase delivers this callback on the main thread, where Toast can be
                        // shown.
                        Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Gson turns the whole list into one JSON array string that replaces the previous value under
     * a single key, so readers must parse it back as a list.
     */
    private void sauve_uncontreun_shared(List<uncontreun_list> liste) {
        Gson gson = new Gson();
        String json = gson.toJson(liste);
        editor.putString("sauve_uncontreunliste_shared", json);
        editor.apply();
    }


}
