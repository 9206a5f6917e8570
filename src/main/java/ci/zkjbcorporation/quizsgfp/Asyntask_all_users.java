/*
 * Fetches from Firebase the users under quizsgfp/menu/users whose zpremium_0000 equals "1",
 * filters them, and saves the result as JSON in the "application" preferences under
 * "user_shared_lists1". onPreExecute must run first: it sets up the database handle, the
 * preferences editor and the local user's identifiant that the listener relies on. doInBackground
 * only registers a persistent value listener. Each later snapshot rebuilds the list and overwrites
 * the saved JSON.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Asyntask_all_users extends AsyncTask<Void, Void, Void>{
    /**
     * Reused across snapshots: cleared and refilled on each non-empty data change, then handed to
     * sauve_user_shared.
     */
    private List<user_shared_list> user_shared_lists;
    Context mContext;
    FirebaseDatabase database;
    DatabaseReference RootRef;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    /**
     * Read in onPreExecute, empty if nothing was saved; the listener compares each user against it
     * to leave the local user out.
     */
    String identifiant_user = "";

    public Asyntask_all_users(Context context) {
        this.user_shared_lists = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();
        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        identifiant_user = sharedPref.getString("identifiant_user", "");
    }

    @Override
    protected Void doInBackground(Void... voids) {
        synchronized (this) {
            appel_all_users_un();
        }
        return null;
    }

    /**
     * The listener stays registered, so it fires again on every change to matching users, not
     * once.
     */
    public void appel_all_users_un() {
        // Holds identifiants already accepted from the current snapshot so later duplicates are
        // skipped.
        List <String> identif = new ArrayList<>();

        database.getReference("quizsgfp").child("menu").child("users").orderByChild("zpremium_0000").equalTo("1").addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // An empty result returns early without saving, so the previously stored
                        // JSON stays as it was.
                        if (snapshot.getChildrenCount() != 0)
                        {
                            if (identif != null){
                                identif.clear();
                                user_shared_lists.clear();
                            }

                            for (DataSnapshot uniqueKeySnapshot: snapshot.getChildren()) {

                                // Each matching user node must have identifiant, photo and pseudo
                                // children; a missing one gives a null value and toString throws.
                                String identifiant_user = uniqueKeySnapshot.child("identifiant").getValue().toString();
                                String photo = uniqueKeySnapshot.child("photo").getValue().toString();
                                String pseudo = uniqueKeySnapshot.child("pseudo").getValue().toString();

                                // The first entry per identifiant is kept. Substring checks drop
                                // photos containing "vide" and pseudos containing "Quiz SGFP". The app's own
                                // user is left out, as in Demarrage: nobody is his own opponent.
                                if (!identif.contains(identifiant_user) && !photo.contains("vide") && !pseudo.contains("Quiz SGFP")
                                        && !identifiant_user.equals(Asyntask_all_users.this.identifiant_user))
                                {
                                    // For example, two nodes with identifiant "a" keep only the
                                    // first; the second fails the identif check.
                                    user_shared_lists.add(new user_shared_list(identifiant_user, photo, pseudo));
                                    identif.add(identifiant_user);
                                }
                            }
                            // Runs after the loop, so the stored JSON is the whole filtered list,
                            // empty if every user was dropped.
                            sauve_user_shared(user_shared_lists);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Gson turns the list into a JSON array; apply writes the preferences without waiting for the
     * disk.
     */
    private void sauve_user_shared(List<user_shared_list> liste) {
        Gson gson = new Gson();
        String json = gson.toJson(liste);
        editor.putString("user_shared_lists1", json);
        editor.apply();
    }
}
