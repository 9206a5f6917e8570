/*
 * Mirrors the user's server record at quizsgfp/menu/users/<identifiant_user> into the
 * "application" SharedPreferences. onPreExecute loads the editor and cached profile values.
 * doInBackground waits briefly and then attaches a listener to that node. Each time the node
 * changes, the listener copies the two premium flags and contact_user into preferences and passes
 * point to maj_point_user, which writes it only once, guarded by a verif_point_user flag.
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
import com.google.firebase.database.ValueEventListener;

public class Asyntask_reception_serveur extends AsyncTask<Void,Void,Void> {

    Context mContext;
    FirebaseDatabase database;
    DatabaseReference RootRef;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;



    String identifiant_user = "";

    String photo_user = "";
    String pseudo_user = "";
    String contact_user = "";
    int point_user = 0;
    int niveau_user = 0;
    int rang_user = 0;
    int total_niveau_user = 45;



    public Asyntask_reception_serveur(Context mContext, FirebaseDatabase database, DatabaseReference RootRef)   {
        super();
        this.mContext = mContext;
        this.database = database;
        this.RootRef = RootRef;

    }


    @Override
    protected void onPreExecute() {

        // This runs on the UI thread before doInBackground, so identifiant_user is already set
        // when reception_serveur builds its path.
        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        identifiant_user = sharedPref.getString("identifiant_user","");

        // Variables Profil user
        photo_user = sharedPref.getString("photo_user","vide");
        pseudo_user = sharedPref.getString("pseudo_user","Quiz SGFP");
        contact_user = sharedPref.getString("contact_user","0");
        point_user = sharedPref.getInt("point_user",0);
        niveau_user = sharedPref.getInt("niveau_user",1);
        rang_user = sharedPref.getInt("rang_user",0);



    }

    @Override
    protected Void doInBackground(Void... params) {
        // wait must be called while holding this object's monitor, hence the synchronized block.
        // It pauses about 100 ms, and an interrupt skips the listener registration entirely.
        synchronized(this) {
            try {
                wait(100);
                reception_serveur();
                publishProgress();
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        return null;

    }


    public void reception_serveur() {

        // addValueEventListener keeps the listener attached after the first delivery, so
        // onDataChange runs again on every later change to this node, not just once.
        RootRef.child("quizsgfp")
                .child("menu")
                .child("users")
                .child("" + identifiant_user)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {




                        // Each field is copied only if it is present. Because of
                        // getValue().toString() followed by Integer.parseInt, a stored value that
                        // is not a whole number throws NumberFormatException inside the callback.
                        if (dataSnapshot.child("zpremium_0000").exists()) {

                            String zpremium_0000 = dataSnapshot.child("zpremium_0000").getValue().toString();

                            shared_premium_0000(Integer.parseInt(zpremium_0000));
                        }

                        if (dataSnapshot.child("zpremium_0001").exists()) {

                            String zpremium_0001 = dataSnapshot.child("zpremium_0001").getValue().toString();

                            shared_premium_0001(Integer.parseInt(zpremium_0001));
                        }

                        if (dataSnapshot.child("contact_user").exists()) {

                            String contact = dataSnapshot.child("contact_user").getValue().toString();

                            shared_contact_user(contact);
                        }

                        if (dataSnapshot.child("point").exists()) {

                            String points = dataSnapshot.child("point").getValue().toString();

                            maj_point_user(Integer.parseInt(points));
                        }



                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    public void shared_premium_0000(int premium0000){

        editor.putInt("shared_premium_0000",premium0000);
        editor.apply();
    }

    public void shared_premium_0001(int premium0001){

        editor.putInt("shared_premium_0001",premium0001);
        editor.apply();
    }

    public void shared_contact_user(String contact){

        editor.putString("contact_user",contact);
        editor.apply();
    }

    /**
     * Server points are adopted only when the verification flag and the local points are both 0.
     * For example, with local 0, flag 0 and server 120, point_user becomes 120 and the flag
     * becomes 1. A later server value of 150 is then ignored, as is any server value while the
     * local points are already non-zero.
     */
    public void maj_point_user(int point){

        int verif_point = sharedPref.getInt("verif_point_user",0);
        int point_local = sharedPref.getInt("point_user",0);

        if (verif_point == 0 && point_local == 0){

            editor.putInt("point_user",point);
            editor.apply();

            verif_maj_point_user(1);

        }


    }

    public void verif_maj_point_user(int point){

        editor.putInt("verif_point_user",point);
        editor.apply();
    }



}
