/*
 * Publishes a live leaderboard of premium users as JSON in the "application" preferences. After a
 * pause of up to 100 ms, users_classement registers a Firebase listener on users whose
 * zpremium_0000 equals "1" and then returns. On each data change, the listener builds a Userlist
 * for every user and sorts the list with Userlist.anombrepoint. It then saves positions 1–3 under
 * "sauve_classement3_shared" and the remaining positions under "sauve_classementx_shared". The
 * static requete_ecoute/ecoute pair is shared by all instances, so each run replaces the listener
 * of the previous one, and readers of those preferences see the list from the latest change.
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
import java.util.Collections;
import java.util.List;

public class Asyntask_classement_x extends AsyncTask<Void, Void, Void> {


    /**
     * userlists3 holds the podium (ranks 1–3), userlistsx holds rank 4 and below, and userlists
     * holds every user before the split. All three are cleared on each change so that a shorter
     * ranking leaves no stale entries.
     */
    private List<Userlist> userlists3 = new ArrayList<>();
    private List<Userlist> userlistsx = new ArrayList<>();
    private List<Userlist> userlists = new ArrayList<>();

    Context mContext;

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    FirebaseDatabase database;
    DatabaseReference RootRef;
    DatabaseReference myRef;
    Query query;

    String identifiant_user = "";
    // The listener of the latest run and its query: a run replaces the one before it.
    private static Query requete_ecoute;
    private static ValueEventListener ecoute;


    public Asyntask_classement_x(Context context) {
        mContext = context;
    }


    @Override
    protected void onPreExecute() {
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();
        // Builds a points-ordered query; the ranking listener below builds its own
        // premium-filtered query from database.
        query = database.getReference("quizsgfp").child("menu").child("users").orderByChild("point");

        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        identifiant_user = sharedPref.getString("identifiant_user", "");


    }

    @Override
    protected Void doInBackground(Void... voids) {

        synchronized (this) {
            try {
                // wait() needs this object's monitor, hence synchronized; it pauses up to 100 ms.
                // Registering the listener, in place of the previous run's, then returns at once.
                wait(100);

                users_classement();


                // Call onProgressUpdate():
                publishProgress();


            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        return null;
    }


    /**
     * Uses database and editor, which onPreExecute assigns, so this method must only run after
     * onPreExecute.
     */
    public void users_classement() {

        // One listener keeps both rankings live: the previous run's is removed first.
        if (ecoute != null) requete_ecoute.removeEventListener(ecoute);
        requete_ecoute = database.getReference("quizsgfp").child("menu").child("users").
                orderByChild("zpremium_0000").equalTo("1");
        ecoute = requete_ecoute.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // An empty result leaves both saved JSON lists as they were.
                if (snapshot.getChildrenCount() != 0) {

                    userlists3.clear();
                    userlists.clear();
                    userlistsx.clear();

                    for (DataSnapshot annoceSnapshot : snapshot.getChildren()) {

                        // Every child read here must exist in each user node; a missing one yields
                        // a null value, and toString() then throws.
                        String got_acces = annoceSnapshot.child("acces").getValue().toString();
                        String got_identifiant = annoceSnapshot.child("identifiant").getValue().toString();
                        String got_inc2_user = annoceSnapshot.child("inc2_user").getValue().toString();
                        String got_inc3_user = annoceSnapshot.child("inc3_user").getValue().toString();
                        String got_inc4_user = annoceSnapshot.child("inc4_user").getValue().toString();
                        String got_inc5_user = annoceSnapshot.child("inc5_user").getValue().toString();
                        String got_niveau = annoceSnapshot.child("niveau").getValue().toString();
                        String got_photo = annoceSnapshot.child("photo").getValue().toString();
                        String got_point = annoceSnapshot.child("point").getValue().toString();
                        String got_pseudo = annoceSnapshot.child("pseudo").getValue().toString();
                        // Every entry starts with rank "1" as a placeholder; the real rank is
                        // written when the list is copied after sorting.
                        String got_rang = String.valueOf(1);

                        // Empty strings default to niveau 1 and point 0 so that parseInt accepts
                        // them. Other non-numeric text still throws.
                        if (got_niveau.equals("")) {
                            got_niveau = "1";
                        }

                        if (got_point.equals("")) {
                            got_point = "0";
                        }

                        int niveau = Integer.parseInt(got_niveau);
                        int point = Integer.parseInt(got_point);

                        userlists.add(new Userlist(1, got_identifiant, got_rang, got_inc2_user, got_inc3_user, got_inc4_user, got_inc5_user,
                                niveau, got_photo, point, got_pseudo));

                    }


                    // Ranks follow the order set by the Userlist.anombrepoint comparator.
                    Collections.sort(userlists, Userlist.anombrepoint);

                    // the first three go to the podium list, the rest to the other list
                    int rang = 1;
                    // Each sorted user is copied with its position as the rank string. For
                    // example, with five users, positions 1, 2 and 3 go to userlists3 as "1", "2"
                    // and "3", and positions 4 and 5 go to userlistsx as "4" and "5".
                    for (Userlist userlist : userlists) {

                        userlist.getAcces();
                        String got_identifiant = userlist.getIdentifiant();
                        String got_inc2_user = userlist.getInc2_user();
                        String got_inc3_user = userlist.getInc3_user();
                        String got_inc4_user = userlist.getInc4_user();
                        String got_inc5_user = userlist.getInc5_user();
                        int got_niveau = userlist.getNiveau();
                        String got_photo = userlist.getPhoto();
                        int got_point = userlist.getPoint();
                        String got_pseudo = userlist.getPseudo();
                        String got_rang = String.valueOf(rang);


                        if (rang == 1) {

                            userlists3.add(new Userlist(1, got_identifiant, got_rang,
                                    got_inc2_user, got_inc3_user, got_inc4_user, got_inc5_user,
                                    got_niveau, got_photo, got_point, got_pseudo));
                        } else if (rang == 2) {

                            userlists3.add(new Userlist(1, got_identifiant, got_rang,
                                    got_inc2_user, got_inc3_user, got_inc4_user, got_inc5_user,
                                    got_niveau, got_photo, got_point, got_pseudo));
                        } else if (rang == 3) {

                            userlists3.add(new Userlist(1, got_identifiant, got_rang,
                                    got_inc2_user, got_inc3_user, got_inc4_user, got_inc5_user,
                                    got_niveau, got_photo, got_point, got_pseudo));
                        } else if (rang > 3) {

                            userlistsx.add(new Userlist(1, got_identifiant, got_rang,
                                    got_inc2_user, got_inc3_user, got_inc4_user, got_inc5_user,
                                    got_niveau, got_photo, got_point, got_pseudo));

                        }


                        rang++;
                    }


                    // Both lists are written on every change, even when empty. With only two
                    // users, the podium list has two entries and the other list is saved as "[]".
                    sauve_classement_shared3(userlists3);
                    sauve_classement_sharedx(userlistsx);

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //Save the ranking beyond the top three
    private void sauve_classement_sharedx(List<Userlist> liste) {
        // Gson serializes each Userlist's fields into a JSON array string, and apply() stores it
        // in the background.
        Gson gson = new Gson();
        String yourjson = gson.toJson(liste);
        editor.putString("sauve_classementx_shared", yourjson);
        editor.apply();

    }

    //Save the top three of the ranking
    private void sauve_classement_shared3(List<Userlist> liste) {
        Gson gson = new Gson();
        String yourjson = gson.toJson(liste);
        editor.putString("sauve_classement3_shared", yourjson);
        editor.apply();

    }


}
