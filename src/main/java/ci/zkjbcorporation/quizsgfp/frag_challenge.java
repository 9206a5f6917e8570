/*
 * Shows the quiz categories held in local storage as a vertical list, and keeps a per-category
 * premium value in step between local storage and the Firebase Realtime Database. onCreateView
 * inflates the layout, builds the local storage helpers, reads the user identifier and attaches an
 * adapter fed with the category cursor. Each mise_a_jour_premium_000N method listens on the node
 * quizsgfp/menu/users/<identifiant_user>. If the child zpremium_000N exists there, its value is
 * copied into the matching _niv helper. If it does not, the helper's local premium() value is
 * uploaded. These methods use database, RootRef, identifiant_user and the _niv helpers, all of
 * which are set only in onCreateView, so they must run after the view has been created.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment holding the category list and the seven premium sync methods, which share the same
 * Firebase handles and user identifier.
 */
public class frag_challenge extends Fragment {

    /**
     * Root view inflated in onCreateView and returned to the fragment system.
     */
    View v;

    private Bd_quiz_user bd_quiz_user;
    private Bd_quiz_categorie bdcategorie;
    /**
     * Database instance whose getReference builds the listened path in each sync method.
     */
    FirebaseDatabase database;
    /**
     * Root reference through which each sync method writes a missing zpremium_000N child.
     */
    DatabaseReference RootRef;
    /**
     * Helpers with suffixes 0000 to 0006, each paired with the remote key zpremium_ carrying the
     * same suffix.
     */
    Bd_quiz_qcm_categorie_0000_niv bd_quiz_qcm_categorie_0000_niv;
    Bd_quiz_qcm_categorie_0001 bd_quiz_qcm_categorie_0001;
    Bd_quiz_qcm_categorie_0002 bd_quiz_qcm_categorie_0002;
    Bd_quiz_qcm_categorie_0003 bd_quiz_qcm_categorie_0003;
    Bd_quiz_qcm_categorie_0004 bd_quiz_qcm_categorie_0004;
    Bd_quiz_qcm_categorie_0005 bd_quiz_qcm_categorie_0005;
    Bd_quiz_qcm_categorie_0006 bd_quiz_qcm_categorie_0006;

    private List<Questions_quiz_qcm> questions_quiz_qcms1 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms2 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms3 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms4 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms5 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms6 = new ArrayList<>();

    Bd_quiz_qcm_categorie_0001_niv bd_quiz_qcm_categorie_0001_niv;
    Bd_quiz_qcm_categorie_0002_niv bd_quiz_qcm_categorie_0002_niv;
    Bd_quiz_qcm_categorie_0003_niv bd_quiz_qcm_categorie_0003_niv;
    Bd_quiz_qcm_categorie_0004_niv bd_quiz_qcm_categorie_0004_niv;
    Bd_quiz_qcm_categorie_0005_niv bd_quiz_qcm_categorie_0005_niv;
    Bd_quiz_qcm_categorie_0006_niv bd_quiz_qcm_categorie_0006_niv;

    private RecyclerView recy_registre;
    /**
     * Filled in onCreateView from the local user store and used as the user's node name under
     * quizsgfp/menu/users.
     */
    String identifiant_user="";
    /**
     * myRef is reassigned by every sync method, so it only points at the reference from the latest
     * call.
     */
    DatabaseReference myRef, myRef_v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.frag_challenge, view, false);

        recy_registre = v.findViewById(R.id.recy_registre);

        // The category helper supplies the cursor that feeds the list adapter.
        bdcategorie = new Bd_quiz_categorie(getContext());
        bd_quiz_user = new Bd_quiz_user(getContext());

        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();

        bd_quiz_user = new Bd_quiz_user(getContext());
        // Read here so the sync methods, which build their Firebase path from it, have the
        // identifier once the view exists.
        identifiant_user = bd_quiz_user.identifiant_user();

        // Each helper is built with the fragment's context, which is available while onCreateView
        // runs.
        bd_quiz_qcm_categorie_0001 =new Bd_quiz_qcm_categorie_0001(getContext());
        bd_quiz_qcm_categorie_0002 =new Bd_quiz_qcm_categorie_0002(getContext());
        bd_quiz_qcm_categorie_0003 =new Bd_quiz_qcm_categorie_0003(getContext());
        bd_quiz_qcm_categorie_0004 =new Bd_quiz_qcm_categorie_0004(getContext());
        bd_quiz_qcm_categorie_0005 =new Bd_quiz_qcm_categorie_0005(getContext());
        bd_quiz_qcm_categorie_0006 =new Bd_quiz_qcm_categorie_0006(getContext());


        // The _niv helpers receive the remote premium value through miseajour_premium or supply
        // the local one through premium().
        bd_quiz_qcm_categorie_0000_niv=new Bd_quiz_qcm_categorie_0000_niv(getContext());
        bd_quiz_qcm_categorie_0001_niv=new Bd_quiz_qcm_categorie_0001_niv(getContext());
        bd_quiz_qcm_categorie_0002_niv=new Bd_quiz_qcm_categorie_0002_niv(getContext());
        bd_quiz_qcm_categorie_0003_niv=new Bd_quiz_qcm_categorie_0003_niv(getContext());
        bd_quiz_qcm_categorie_0004_niv=new Bd_quiz_qcm_categorie_0004_niv(getContext());
        bd_quiz_qcm_categorie_0005_niv=new Bd_quiz_qcm_categorie_0005_niv(getContext());
        bd_quiz_qcm_categorie_0006_niv=new Bd_quiz_qcm_categorie_0006_niv(getContext());


        // The adapter receives the context, a cursor over the categories and the hosting activity.
        frag_challenge_recycl_adapter frag_challenge_recycl_adapter = new frag_challenge_recycl_adapter(getContext(), bdcategorie.bDcategorie(), getActivity());

        // A LinearLayoutManager lays the rows out in a single vertical column.
        recy_registre.setLayoutManager(new LinearLayoutManager(getContext()));
        recy_registre.setAdapter(frag_challenge_recycl_adapter);

        // Queries the categories again and passes that result to the adapter through swapCursor.
        frag_challenge_recycl_adapter.swapCursor(bdcategorie.bDcategorie());

        return v;
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);

        // Makes the fragment take part in building the host's options menu.
        setHasOptionsMenu(true);

    }

    /**
     * Opens MainActivity as a new screen, using the fragment's context to build the intent.
     */
    private void Acceder_quiz() {

        Intent i = new Intent(getContext(), MainActivity.class);
        startActivity(i);

    }

    @Override
    public void onResume() {
        // Only the default resume behaviour runs here.
        super.onResume();
    }


    // synchro du statut premium : lecture distante si présent, sinon envoi de la valeur locale
    public void mise_a_jour_premium_0000() {
        // Path quizsgfp/menu/users/<identifiant_user>: the listener receives the user's whole
        // node, and the category key is picked out of it.
        myRef = database.getReference("quizsgfp").child("menu").child("users").child("" + identifiant_user);

        // A value listener runs once with the current data and then again on every later change to
        // the node, for as long as it stays attached. If zpremium_0000 is absent and premium()
        // returns 0, the else branch writes "0". That write fires the listener again, and this
        // time the if branch copies "0" back into local storage.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String str_zpremium_0000 = "";


                // verif categ
                if(dataSnapshot.child("zpremium_0000").exists()) {
                    // champ maj
                    str_zpremium_0000 = dataSnapshot.child("zpremium_0000").getValue().toString();
                    // getValue().toString() turns whatever type is stored into text, so a stored
                    // number 1 arrives as "1". The first argument is always 1.
                    bd_quiz_qcm_categorie_0000_niv.miseajour_premium(1,str_zpremium_0000);
                }else {
                    // Used only when the remote child is missing, so the server never overwrites a
                    // value it already has from this branch.
                    int verif_maj= bd_quiz_qcm_categorie_0000_niv.premium();
                    // champ à maj avec la valeur locale
                    RootRef.child("quizsgfp").child("menu").child("users").child(identifiant_user+"").child("zpremium_0000").setValue(""+verif_maj);
                }

            }//fin onDataChange

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Called when the read is refused or fails. A short toast is shown, nothing else
                // is retried, and local storage is left unchanged.
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }







    // synchro du statut premium : lecture distante si présent, sinon envoi de la valeur locale
    public void mise_a_jour_premium_0001() {
        // Same path and flow as the 0000 method, but with key zpremium_0001 and its _niv helper.
        myRef = database.getReference("quizsgfp").child("menu").child("users").child("" + identifiant_user);

        // Listener stays attached after the first callback, so a later change to any child of the
        // user node reruns this check.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String str_zpremium_0001 = "";


                // verif categ
                if(dataSnapshot.child("zpremium_0001").exists()) {
                    // champ maj
                    str_zpremium_0001 = dataSnapshot.child("zpremium_0001").getValue().toString();
                    // Remote value wins: the text from the server is stored locally under the 0001
                    // helper.
                    bd_quiz_qcm_categorie_0001_niv.miseajour_premium(1,str_zpremium_0001);
                }else {
                    // Missing key: the local value is converted to text and uploaded, for example
                    // 1 becomes "1".
                    int verif_maj= bd_quiz_qcm_categorie_0001_niv.premium();
                    // champ à maj avec la valeur locale
                    RootRef.child("quizsgfp").child("menu").child("users").child(identifiant_user+"").child("zpremium_0001").setValue(""+verif_maj);
                }

            }//fin onDataChange

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Read failure only shows a toast.
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }





    // synchro du statut premium : lecture distante si présent, sinon envoi de la valeur locale
    public void mise_a_jour_premium_0002() {
        // Same flow for category 0002, keyed by zpremium_0002.
        myRef = database.getReference("quizsgfp").child("menu").child("users").child("" + identifiant_user);

        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String str_zpremium_0002 = "";


                // verif categ
                if(dataSnapshot.child("zpremium_0002").exists()) {
                    // champ maj
                    str_zpremium_0002 = dataSnapshot.child("zpremium_0002").getValue().toString();
                    // Copies the remote text into the 0002 helper.
                    bd_quiz_qcm_categorie_0002_niv.miseajour_premium(1,str_zpremium_0002);
                }else {
                    // Local fallback uploaded when zpremium_0002 is absent.
                    int verif_maj= bd_quiz_qcm_categorie_0002_niv.premium();
                    // champ à maj avec la valeur locale
                    RootRef.child("quizsgfp").child("menu").child("users").child(identifiant_user+"").child("zpremium_0002").setValue(""+verif_maj);
                }

            }//fin onDataChange

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }






    // synchro du statut premium : lecture distante si présent, sinon envoi de la valeur locale
    public void mise_a_jour_premium_0003() {
        // Same flow for category 0003, keyed by zpremium_0003.
        myRef = database.getReference("quizsgfp").child("menu").child("users").child("" + identifiant_user);

        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String str_zpremium_0003 = "";


                // verif categ
                if(dataSnapshot.child("zpremium_0003").exists()) {
                    // champ maj
                    str_zpremium_0003 = dataSnapshot.child("zpremium_0003").getValue().toString();
                    // The remote value for 0003 replaces the local one.
                    bd_quiz_qcm_categorie_0003_niv.miseajour_premium(1,str_zpremium_0003);
                }else {
                    // Upload path for 0003 when the server has no value yet.
                    int verif_maj= bd_quiz_qcm_categorie_0003_niv.premium();
                    // champ à maj avec la valeur locale
                    RootRef.child("quizsgfp").child("menu").child("users").child(identifiant_user+"").child("zpremium_0003").setValue(""+verif_maj);
                }

            }//fin onDataChange

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }






    // synchro du statut premium : lecture distante si présent, sinon envoi de la valeur locale
    public void mise_a_jour_premium_0004() {
        // Same flow for category 0004, keyed by zpremium_0004.
        myRef = database.getReference("quizsgfp").child("menu").child("users").child("" + identifiant_user);

        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String str_zpremium_0004 = "";


                // verif categ
                if(dataSnapshot.child("zpremium_0004").exists()) {
                    // champ maj
                    str_zpremium_0004 = dataSnapshot.child("zpremium_0004").getValue().toString();
                    // The remote value is stored into the 0004 helper.
                    bd_quiz_qcm_categorie_0004_niv.miseajour_premium(1,str_zpremium_0004);
                }else {
                    // The local 0004 value goes to the server only if the key is missing.
                    int verif_maj= bd_quiz_qcm_categorie_0004_niv.premium();
                    // champ à maj avec la valeur locale
                    RootRef.child("quizsgfp").child("menu").child("users").child(identifiant_user+"").child("zpremium_0004").setValue(""+verif_maj);
                }

            }//fin onDataChange

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }






    // synchro du statut premium : lecture distante si présent, sinon envoi de la valeur locale
    public void mise_a_jour_premium_0005() {
        // Same flow for category 0005, keyed by zpremium_0005.
        myRef = database.getReference("quizsgfp").child("menu").child("users").child("" + identifiant_user);

        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String str_zpremium_0005 = "";


                // verif categ
                if(dataSnapshot.child("zpremium_0005").exists()) {
                    // champ maj
                    str_zpremium_0005 = dataSnapshot.child("zpremium_0005").getValue().toString();
                    // The remote value is written into the 0005 helper.
                    bd_quiz_qcm_categorie_0005_niv.miseajour_premium(1,str_zpremium_0005);
                }else {
                    // The local 0005 value is uploaded when the remote child does not exist.
                    int verif_maj= bd_quiz_qcm_categorie_0005_niv.premium();
                    // champ à maj avec la valeur locale
                    RootRef.child("quizsgfp").child("menu").child("users").child(identifiant_user+"").child("zpremium_0005").setValue(""+verif_maj);
                }

            }//fin onDataChange

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }






    // synchro du statut premium : lecture distante si présent, sinon envoi de la valeur locale
    public void mise_a_jour_premium_0006() {
        // Same flow for category 0006, keyed by zpremium_0006.
        myRef = database.getReference("quizsgfp").child("menu").child("users").child("" + identifiant_user);

        // Each call attaches a new listener on the same user node, independent of any added by
        // earlier calls.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String str_zpremium_0006 = "";


                // verif categ
                if(dataSnapshot.child("zpremium_0006").exists()) {
                    // champ maj
                    str_zpremium_0006 = dataSnapshot.child("zpremium_0006").getValue().toString();
                    // The remote text is stored through the 0006 helper.
                    bd_quiz_qcm_categorie_0006_niv.miseajour_premium(1,str_zpremium_0006);
                }else {
                    // When zpremium_0006 is absent, premium() supplies the value to upload as a
                    // string.
                    int verif_maj= bd_quiz_qcm_categorie_0006_niv.premium();
                    // champ à maj avec la valeur locale
                    RootRef.child("quizsgfp").child("menu").child("users").child(identifiant_user+"").child("zpremium_0006").setValue(""+verif_maj);
                }

            }//fin onDataChange

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failure on this listener also only shows the shared error toast.
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }



}
