/*
 * Pushes the local player's profile from the "application" preferences to that player's node at
 * quizsgfp/menu/users/<identifiant_user>. onPreExecute loads the values, and doInBackground waits
 * up to 100 ms before calling envois_serveur. The pseudo is always written. The point is written
 * only when the stored flag verif_point_user is 1, and the level only when it is above 1. The
 * caller supplies the database and the reference that the paths start from.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Asyntask_envois_serveur extends AsyncTask<Void, Void, Void> {

    Context mContext;

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    FirebaseDatabase database;
    DatabaseReference RootRef;

    String identifiant_user="";
    String photo_user="";
    String pseudo_user="";
    String contact_user="";

    int point_user = 0;
    int niveau_user = 0;
    int rang_user = 0;
    int total_niveau_user = 45;

    /**
     * xRef must point at the database root, because every write path starts at the "quizsgfp"
     * node.
     */
    public Asyntask_envois_serveur(Context context,FirebaseDatabase xdatabase,DatabaseReference xRef) {
        mContext = context;
        database = xdatabase;
        RootRef = xRef;
    }

    @Override
    protected void onPreExecute() {
        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        identifiant_user = sharedPref.getString("identifiant_user", "");
        photo_user = sharedPref.getString("photo_user", "vide");
        pseudo_user = sharedPref.getString("pseudo_user", "Quiz SGFP");
        contact_user = sharedPref.getString("contact_user", "0");
        // Missing values default to 0 points and level 1.
        point_user = sharedPref.getInt("point_user", 0);
        niveau_user = sharedPref.getInt("niveau_user", 1);
        rang_user = sharedPref.getInt("rang_user", 0);
    }

    @Override
    protected Void doInBackground(Void... voids) {

        synchronized (this) {
            try {
                wait(100);

                envois_serveur();


                // Call onProgressUpdate():
                publishProgress();


            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }


        return null;
    }


    public void envois_serveur() {

        // The flag is read at send time rather than in onPreExecute, so its latest stored value
        // decides whether points are sent.
        int verif_point_user = sharedPref.getInt("verif_point_user", 0);

        if (verif_point_user == 1) {
            // Numbers are sent as strings, so 250 points are stored as "250", which is the text
            // form the ranking tasks parse back with parseInt.
            RootRef.child("quizsgfp").child("menu").
                    child("users").child("" + identifiant_user).child("point").setValue("" + point_user);
        }

        RootRef.child("quizsgfp").child("menu").
                child("users").child(""+identifiant_user).child("pseudo").setValue(""+pseudo_user);

        // The default level 1 is never pushed, so the server's niveau is only written once the
        // player has passed level 1.
        if (niveau_user > 1) {
            RootRef.child("quizsgfp").child("menu").
                    child("users").child("" + identifiant_user).child("niveau").setValue("" + niveau_user);
        }

    }

    @Override
    protected void onPostExecute(Void v) {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }


}
