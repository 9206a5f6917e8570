/*
 * Looks up an account by the reference typed into the text field, reads the two unlock flags
 * stored at quizsgfp/menu/users/<reference> in Firebase Realtime Database, and shows each one as a
 * lock icon. Tapping either icon writes the opposite value ("0" or "1") to that flag and redraws
 * the icon. The lookup fills the shared fields zpremium0 and zpremium1, and each toggle refuses to
 * run while its flag is still empty. A lookup must therefore succeed before either toggle can do
 * anything. A text link also opens the Jeusolitaire activity.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class frag_deverouille extends Fragment {

    /**
     * Root of the inflated layout; the views below are looked up from it once in onCreateView.
     */
    View v;
    //initialisation du son du click
    sonorisation sono;

    TextView jeusolitaire;
    /**
     * Lock icon for the zpremium_0000 flag; it shows the flag state and toggles it when tapped.
     */
    ImageButton btn_ps_insx;

    TextView af_idx;
    EditText edit_reference;
    Button btn_recher_insx;
    /**
     * Lock icon for the zpremium_0001 flag; it works like btn_ps_insx.
     */
    ImageButton btn_0001_insx;
    /**
     * Panel holding both lock icons; it is visible only after a lookup finds the account.
     */
    LinearLayout cont_classees;
    /**
     * One dialog is shared by the lookup and both toggles, so each of them shows it and then
     * dismisses it.
     */
    ProgressDialog progressDialog;

    //variable de récupération;
    String text_reference="",acces="";

    //status de réccuperation
    String zpremium0="",zpremium1="";


    FirebaseDatabase database;
    DatabaseReference RootRef;
    /**
     * Reassigned on every lookup to point at the account just searched.
     */
    DatabaseReference myRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.frag_deverouille,container,false);
        sono=new sonorisation(getContext());
        //ajout des vues.
        af_idx=v.findViewById(R.id.af_idx);
        btn_ps_insx=v.findViewById(R.id.btn_ps_insx);
        btn_0001_insx=v.findViewById(R.id.btn_0001_insx);
        cont_classees=v.findViewById(R.id.cont_classees);
        edit_reference=v.findViewById(R.id.edit_referencex);
        btn_recher_insx=v.findViewById(R.id.btn_recher_insx);
        jeusolitaire=v.findViewById(R.id.jeusolitaire);

        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();

        // The dialog is built once here and reused, so later show() calls only redisplay it.
        progressDialog=new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Connection au Serveur");
        progressDialog.setMessage("Merci de patienter...");
        // Tapping outside the dialog closes it, so the user can leave the spinner even if a
        // request never answers.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setProgress(0);


        // Hidden until a lookup confirms the account exists.
        cont_classees.setVisibility(View.GONE);

        btn_recher_insx.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                Appel_infos();

            }
        });
        btn_ps_insx.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                Autops();

            }
        });
        btn_0001_insx.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                Auto_zpremium_0001();

            }
        });
        jeusolitaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jeusol();
            }
        });

        return v;
    }

    /**
     * Returns the field's current text, which can be empty but not null.
     */
    private String Tex(EditText edit){
        String x= edit.getText().toString();
        return  x;
    }

    //méthode pour afficher les niveaux de déverrouillage
    public void Affiche_verf(ImageButton btnx,String verf){

        // Only the string "1" shows the open lock; "0", "vide" and any other value, such as "2",
        // all show the closed one.
        if(verf.equals("0")){
            btnx.setImageResource(R.drawable.ic_lockx1);
        }else if(verf.equals("1")){
            btnx.setImageResource(R.drawable.ic_lockopen);
        }else if(verf.equals("vide")){
            btnx.setImageResource(R.drawable.ic_lockx1);
        }else{
            btnx.setImageResource(R.drawable.ic_lockx1);
        }

    }

    public void Initx(){
        // Clearing the flags here makes both toggles refuse to run until a new lookup fills them
        // again.
        text_reference="";acces="";
        zpremium0="";zpremium1="";
    }

    public void Appel_infos(){
        // The panel is hidden first, so it reappears only if this lookup finds the account.
        cont_classees.setVisibility(View.GONE);
        Initx();
        text_reference=Tex(edit_reference);

        // An empty reference is rejected with an inline error and a sound, and no query is sent.
        if(text_reference.equals("")) {
            edit_reference.setError("Champ vide");
            edit_reference.requestFocus();
            sono.playOverSound();
        }else{
            //chargement en cours
            showProgressBar();

            // The typed text is used unchanged as the child key under users.
            myRef = database.getReference("quizsgfp").child("menu").child("users").child(""+text_reference);
            // The listener stays registered after its first call, so a later change to this
            // account, including a toggle from this screen, runs onDataChange again and redraws
            // the icons.
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    if(dataSnapshot.exists()){
                        cont_classees.setVisibility(View.VISIBLE);
                        //récupérations des données au rapport de réference.
                        if(dataSnapshot.child("zpremium_0000").exists()){
                            // The value goes through toString, so a stored number 1 and a stored
                            // string "1" both become "1" for Affiche_verf.
                            zpremium0 =(dataSnapshot.child("zpremium_0000").getValue()).toString();
                            Affiche_verf(btn_ps_insx,zpremium0);
                            hideProgressBar();
                        }
                        if(dataSnapshot.child("zpremium_0001").exists()){
                            zpremium1 =(dataSnapshot.child("zpremium_0001").getValue()).toString();
                            Affiche_verf(btn_0001_insx,zpremium1);
                            hideProgressBar();
                        }


                    }else{
                        // No node exists for this reference, so the panel stays hidden and the
                        // user sees a short notice.
                        hideProgressBar();
                        cont_classees.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "Inexistant", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
                    hideProgressBar();
                }
            });

        }

    }

    //Méthode pour basculer le déverrouillage zpremium_0000 du compte recherché
    private void Autops(){

        // The reference is read again from the field, and the write goes to whatever the field
        // holds at the moment of the tap.
        text_reference=Tex(edit_reference);

        // An empty zpremium0 means either no lookup has been made or the account has no
        // zpremium_0000 child, so there is nothing to toggle.
        if(zpremium0.equals("") || text_reference.equals("")){
            sono.playOverSound();
        }else{

            String xxOn="";

            //calcul de la nouvelle valeur à enregistrer.
            if(zpremium0.equals("vide") || zpremium0.equals("1")){
                // For example, if the flag reads "1" or "vide" this tap writes "0"; if it reads
                // "0" or anything else it writes "1".
                xxOn="0";
            }else{
                xxOn="1";
            }
            showProgressBar();

            // xxOn is assigned more than once, so it is not effectively final and cannot be
            // captured by the callback; this final copy can.
            final String Oh =xxOn;
            RootRef.child("quizsgfp").child("menu").child("users").child(""+text_reference)
                    .child("zpremium_0000")
                    .setValue(xxOn) .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Storing the written value makes the next tap flip it back, for
                            // example "0" then "1" then "0".
                            zpremium0=Oh;
                            Affiche_verf(btn_ps_insx,zpremium0);

                        hideProgressBar();
                        //jouer le son simple
                        sono.playHitSound();
                    }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failed write only closes the dialog, so zpremium0 and the icon
                            // keep their previous state.
                            hideProgressBar();
                        }
                    });

        }
    }

    //Méthode pour basculer le déverrouillage zpremium_0001 du compte recherché
    private void Auto_zpremium_0001(){

        text_reference=Tex(edit_reference);

        // This toggle follows the same rules as Autops, but for the zpremium_0001 flag and its own
        // icon.
        if(zpremium1.equals("") || text_reference.equals("")){
            sono.playOverSound();
        }else{

            String xxOn="";

            //calcul de la nouvelle valeur à enregistrer.
            if(zpremium1.equals("vide") || zpremium1.equals("1")){
                xxOn="0";
            }else{
                xxOn="1";
            }
            showProgressBar();

            final String Oh =xxOn;
            RootRef.child("quizsgfp").child("menu").child("users").child(""+text_reference)
                    .child("zpremium_0001")
                    .setValue(xxOn) .addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // The value just written becomes the current state, so the next tap writes the
                    // opposite.
                    zpremium1=Oh;
                    Affiche_verf(btn_0001_insx,zpremium1);
                    hideProgressBar();
                    //jouer le son simple
                    sono.playHitSound();
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            hideProgressBar();
                        }
                    });

        }
    }

    //chargement des données
    private void hideProgressBar() {
        // Called from each result path of the lookup and of both toggles.
        progressDialog.dismiss();
    }
    private void showProgressBar() {
        progressDialog.show();
    }


    //le jeu solitaire
    private void jeusol(){
        // Starts the Jeusolitaire activity on top of the current one.
        Intent i =new Intent(getContext(),Jeusolitaire.class);
        startActivity(i);
    }

}
