/*
 * Keeps the current user's rank among premium users up to date. The task pauses for up to 300 ms,
 * then registers a live Firebase listener on users whose zpremium_0000 equals "1" and returns at
 * once. From then on, every data change drops duplicate identifiants, sorts the users with
 * Monang.anombrepoint and stores the user's 1-based position under "rang_user" in the
 * "application" preferences. onPreExecute must run first, because it builds the query and reads
 * identifiant_user. The static listener pair is shared by all instances, so each new run detaches
 * the listener of the run before it.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Asyntask_classement extends AsyncTask<Void, Void, Void> {

    /**
     * Premium users to be ranked, with one entry per identifiant; it is cleared on every data
     * change so that earlier snapshots leave nothing behind.
     */
    private List<Monang> monangs = new ArrayList<>();
    private List<Monang> monangsx = new ArrayList<>();
    private List<Monang> monangz = new ArrayList<>();
    private List<Monang> monangList = new ArrayList<>();

    Context mContext;

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    FirebaseDatabase database;
    DatabaseReference RootRef;
    DatabaseReference myRef;
    Query query;
    /**
     * Filled in onPreExecute from the preferences; it falls back to "" when no identifiant has
     * been saved.
     */
    String identifiant_user = "";
    // The listener of the latest run and its query: a run replaces the one before it.
    private static Query requete_ecoute;
    private static ValueEventListener ecoute;

    public Asyntask_classement(Context context) {
        mContext = context;
    }


    @Override
    protected void onPreExecute() {
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();
        // The filter runs on the server, and equalTo compares against the string "1", so only
        // nodes holding that value are returned.
        query = database.getReference("quizsgfp").child("menu").child("users").
                orderByChild("zpremium_0000").equalTo("1");

        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        identifiant_user = sharedPref.getString("identifiant_user", "");
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // This list is local to one run, but the listener keeps a reference to it, so it lives as
        // long as the listener does. It is emptied at each change and used to skip repeated
        // identifiants.
        List<String> listpremium = new ArrayList<>();

        synchronized (this) {
            try {
                // wait() needs this object's monitor, hence the synchronized block. Since nothing
                // here calls notify, it simply times out after 300 ms.
                wait(300);

                //-----------------classement------------------------------------------------------

                // One listener keeps the rank live: the previous run's is removed first.
                if (ecoute != null) requete_ecoute.removeEventListener(ecoute);
                requete_ecoute = query;
                ecoute = query.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // An empty result keeps the previously saved rank_user untouched.
                        if (snapshot.getChildrenCount() != 0) {

                            monangz.clear();
                            monangList.clear();
                            if (monangs != null) {
                                monangs.clear();
                            }
                            if (listpremium != null) {
                                listpremium.clear();
                            }


                            for (DataSnapshot annoceSnapshot : snapshot.getChildren()) {

                                // A user node without identifiant or point makes getValue() return
                                // null, and toString() then throws, which ends the processing of
                                // this snapshot.
                                String got_identifiant = annoceSnapshot.child("identifiant").getValue().toString();
                                String got_point = annoceSnapshot.child("point").getValue().toString();
                                String got_premium = "0";
                                if (annoceSnapshot.child("zpremium_0000").exists()) {
                                    got_premium = annoceSnapshot.child("zpremium_0000").getValue().toString();
                                }

                                // The point must be an integer string such as "120"; a value like
                                // "" or "12.5" makes parseInt throw.
                                int point = Integer.parseInt(got_point);

                                // The first node seen for an identifiant is kept and later ones
                                // are skipped. Any premium value containing the digit 0 is
                                // rejected, while "1", the value the query filters on, passes.
                                if (!listpremium.contains(got_identifiant)) {
                                    if (!got_premium.contains("0")) {
                                        monangs.add(new Monang(got_identifiant, point));
                                        listpremium.add(got_identifiant);
                                    }

                                }

                            }


                            // The rank is the position in the list as ordered by
                            // Monang.anombrepoint. For example, the third element gets rang 3.
                            Collections.sort(monangs, Monang.anombrepoint);

                            int rang = 1;

                            for (Monang monang : monangs) {

                                // Because identifiants were deduplicated, this matches at most
                                // once. If the user is not in the premium list, rang_user keeps
                                // its older value.
                                if (monang.getIdentifiant().equals("" + identifiant_user)) {
                                    sauve_user_rang(rang);//sauve rang user
                                }

                                rang++;
                            }

                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
                    }
                });


            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        return null;
    }


    /**
     * apply() updates the in-memory preferences immediately and writes them to disk in the
     * background.
     */
    public void sauve_user_rang(int rang) {
        editor.putInt("rang_user", rang);
        editor.apply();
    }


}
