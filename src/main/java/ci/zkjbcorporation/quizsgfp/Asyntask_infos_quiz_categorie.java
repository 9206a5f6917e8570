/*
 * Copies quiz questions from the Firebase nodes cate0000, cate0001 and cate0002 into local
 * category stores. onPreExecute reads the preferences and creates the store helpers, which must
 * exist before any listener fires. doInBackground attaches one persistent listener per category
 * and returns without waiting for data. Each listener walks every question on every change and
 * keys it by id_quiz: if the question is already stored, its row is updated through the local id
 * returned by IDx; otherwise it is inserted. Questions deleted on the server are never removed
 * locally, and each execution adds one more listener per category, because none is ever removed.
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

import java.util.ArrayList;
import java.util.List;

public class Asyntask_infos_quiz_categorie extends AsyncTask<Void, Void, Void> {

    private Bd_quiz_categorie bd_quiz_categorie;
    private Bd_quiz_qcm_categorie_0000 bd_quiz_qcm_categorie_0000;
    private Bd_quiz_qcm_categorie_0001 bd_quiz_qcm_categorie_0001;
    private Bd_quiz_qcm_categorie_0002 bd_quiz_qcm_categorie_0002;
    private Bd_quiz_qcm_categorie_0003 bd_quiz_qcm_categorie_0003;
    private Bd_quiz_qcm_categorie_0004 bd_quiz_qcm_categorie_0004;
    private Bd_quiz_qcm_categorie_0005 bd_quiz_qcm_categorie_0005;
    private Bd_quiz_qcm_categorie_0006 bd_quiz_qcm_categorie_0006;

    private List<Questions_quiz_qcm> questions_quiz_qcms0 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms1 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms2 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms3 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms4 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms5 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms6 = new ArrayList<>();


    Context mContext;

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    FirebaseDatabase database;
    DatabaseReference RootRef;
    /**
     * Each Infos_quiz_categorie method reassigns this field. The listener stays bound to the
     * reference it was added to, so overwriting the field does not detach anything.
     */
    DatabaseReference myRef;

    String identifiant_user = "";


    public Asyntask_infos_quiz_categorie(Context context) {
        mContext = context;
    }


    @Override
    protected void onPreExecute() {
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();

        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        identifiant_user = sharedPref.getString("identifiant_user", "");

        // The listeners call these helpers from their callbacks, so they must be created here,
        // before doInBackground attaches the listeners.
        bd_quiz_qcm_categorie_0000 = new Bd_quiz_qcm_categorie_0000(mContext);
        bd_quiz_qcm_categorie_0001 = new Bd_quiz_qcm_categorie_0001(mContext);
        bd_quiz_qcm_categorie_0002 = new Bd_quiz_qcm_categorie_0002(mContext);
        bd_quiz_qcm_categorie_0003 = new Bd_quiz_qcm_categorie_0003(mContext);
        bd_quiz_qcm_categorie_0004 = new Bd_quiz_qcm_categorie_0004(mContext);
        bd_quiz_qcm_categorie_0005 = new Bd_quiz_qcm_categorie_0005(mContext);
        bd_quiz_qcm_categorie_0006 = new Bd_quiz_qcm_categorie_0006(mContext);

    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The three calls only register listeners and return, so the block ends almost at once.
        // Each call targets its own node and store, so their order does not change the stored
        // data.
        synchronized (this) {

            //-----------------categorie------------------------------------------------------

            Infos_quiz_categorie_0000();
            Infos_quiz_categorie_0001();
            Infos_quiz_categorie_0002();

        }

        return null;
    }


    //-----------------quiz-categorie-0000------------------------------------------------------
    public void Infos_quiz_categorie_0000() {
        // Each child of this node is one question, carrying the twelve fields read below.
        myRef = database.getReference("quizsgfp").child("menu").
                child("quiz_qcm").child("cate0000");

        // addValueEventListener delivers the current data once and then again after every change.
        // Since it is never removed, every run of this task adds another listener, and each change
        // is handled once per listener attached.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // An empty category does nothing, and the questions already stored stay in place.
                if (snapshot.getChildrenCount() != 0) {


                    for (DataSnapshot questionSnapshot : snapshot.getChildren()) {

                        // All twelve fields must be present. A missing field makes getValue()
                        // return null and toString() throw before the store is touched, which ends
                        // processing of this snapshot.
                        String got_auteur_quiz = questionSnapshot.child("auteur_quiz").getValue().toString();
                        String got_id_categorie = questionSnapshot.child("id_categorie").getValue().toString();
                        String got_id_quiz = questionSnapshot.child("id_quiz").getValue().toString();
                        String got_point_quiz = questionSnapshot.child("point_quiz").getValue().toString();
                        String got_question = questionSnapshot.child("question").getValue().toString();
                        String got_reponse1 = questionSnapshot.child("reponse1").getValue().toString();
                        String got_reponse2 = questionSnapshot.child("reponse2").getValue().toString();
                        String got_reponse3 = questionSnapshot.child("reponse3").getValue().toString();
                        String got_reponse4 = questionSnapshot.child("reponse4").getValue().toString();
                        String got_reponsex = questionSnapshot.child("reponsex").getValue().toString();
                        String got_valide = questionSnapshot.child("valide").getValue().toString();
                        String got_xniveau = questionSnapshot.child("xniveau").getValue().toString();


                        // id_quiz is the key that decides the branch: if a question is already
                        // stored under it, the question is updated; otherwise it is inserted.
                        boolean is_existe = bd_quiz_qcm_categorie_0000.existe(got_id_quiz);

                        if (is_existe) {

                            try {
                                // IDx returns the local row id as text, and parseInt converts it
                                // for the update call. For example, "17" becomes 17.
                                String ID = bd_quiz_qcm_categorie_0000.IDx(got_id_quiz);
                                int NID = Integer.parseInt(ID);

                                // The update takes the local id in the position where the insert
                                // takes id_categorie, so an existing row keeps its stored
                                // category.
                                bd_quiz_qcm_categorie_0000.miseajour_qcm_categorie_0000(got_auteur_quiz, NID, got_id_quiz, got_point_quiz, got_question,
                                        got_reponse1, got_reponse2, got_reponse3, got_reponse4, got_reponsex, got_valide, got_xniveau);

                            } catch (Exception e) {
                                String erreur = e.toString();

                            }

                        } else {

                            // A question with an unseen id_quiz is added together with its
                            // id_categorie.
                            bd_quiz_qcm_categorie_0000.Sauvegarde_qcm_categorie_0000(got_auteur_quiz, got_id_categorie, got_id_quiz, got_point_quiz, got_question,
                                    got_reponse1, got_reponse2, got_reponse3, got_reponse4, got_reponsex, got_valide, got_xniveau);

                        }


                    }


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Called when the read is refused or cancelled; it shows a short notice, and no
                // data is processed.
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });


    }
    //-----------------quiz-categorie-0000------------------------------------------------------


    //-----------------quiz-categorie-0001------------------------------------------------------
    public void Infos_quiz_categorie_0001() {
        // Points at cate0001, the second category, which is mirrored into its own store in the
        // same way as cate0000.
        myRef = database.getReference("quizsgfp").child("menu").
                child("quiz_qcm").child("cate0001");

        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if (snapshot.getChildrenCount() != 0) {


                    for (DataSnapshot questionSnapshot : snapshot.getChildren()) {

                        String got_auteur_quiz = questionSnapshot.child("auteur_quiz").getValue().toString();
                        String got_id_categorie = questionSnapshot.child("id_categorie").getValue().toString();
                        String got_id_quiz = questionSnapshot.child("id_quiz").getValue().toString();
                        String got_point_quiz = questionSnapshot.child("point_quiz").getValue().toString();
                        String got_question = questionSnapshot.child("question").getValue().toString();
                        String got_reponse1 = questionSnapshot.child("reponse1").getValue().toString();
                        String got_reponse2 = questionSnapshot.child("reponse2").getValue().toString();
                        String got_reponse3 = questionSnapshot.child("reponse3").getValue().toString();
                        String got_reponse4 = questionSnapshot.child("reponse4").getValue().toString();
                        String got_reponsex = questionSnapshot.child("reponsex").getValue().toString();
                        String got_valide = questionSnapshot.child("valide").getValue().toString();
                        String got_xniveau = questionSnapshot.child("xniveau").getValue().toString();


                        boolean is_existe = bd_quiz_qcm_categorie_0001.existe(got_id_quiz);

                        // Unlike cate0000, there is no try block here. A failure in IDx, parseInt
                        // or the update leaves onDataChange, so the questions after it in this
                        // snapshot are skipped.
                        if (is_existe) {

                            String ID = bd_quiz_qcm_categorie_0001.IDx(got_id_quiz);
                            int NID = Integer.parseInt(ID);

                            bd_quiz_qcm_categorie_0001.miseajour_qcm_categorie_0001(got_auteur_quiz, NID, got_id_quiz, got_point_quiz, got_question,
                                    got_reponse1, got_reponse2, got_reponse3, got_reponse4, got_reponsex, got_valide, got_xniveau);

                        } else {

                            // A new id_quiz is inserted into the cate0001 store together with its
                            // category id.
                            bd_quiz_qcm_categorie_0001.Sauvegarde_qcm_categorie_0001(got_auteur_quiz, got_id_categorie, got_id_quiz, got_point_quiz, got_question,
                                    got_reponse1, got_reponse2, got_reponse3, got_reponse4, got_reponsex, got_valide, got_xniveau);

                        }


                    }


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });


    }
    //-----------------quiz-categorie-0001------------------------------------------------------


    //-----------------quiz-categorie-0002------------------------------------------------------
    public void Infos_quiz_categorie_0002() {
        // Points at cate0002, which is mirrored into the bd_quiz_qcm_categorie_0002 store.
        myRef = database.getReference("quizsgfp").child("menu").
                child("quiz_qcm").child("cate0002");

        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if (snapshot.getChildrenCount() != 0) {


                    for (DataSnapshot questionSnapshot : snapshot.getChildren()) {

                        String got_auteur_quiz = questionSnapshot.child("auteur_quiz").getValue().toString();
                        String got_id_categorie = questionSnapshot.child("id_categorie").getValue().toString();
                        String got_id_quiz = questionSnapshot.child("id_quiz").getValue().toString();
                        String got_point_quiz = questionSnapshot.child("point_quiz").getValue().toString();
                        String got_question = questionSnapshot.child("question").getValue().toString();
                        String got_reponse1 = questionSnapshot.child("reponse1").getValue().toString();
                        String got_reponse2 = questionSnapshot.child("reponse2").getValue().toString();
                        String got_reponse3 = questionSnapshot.child("reponse3").getValue().toString();
                        String got_reponse4 = questionSnapshot.child("reponse4").getValue().toString();
                        String got_reponsex = questionSnapshot.child("reponsex").getValue().toString();
                        String got_valide = questionSnapshot.child("valide").getValue().toString();
                        String got_xniveau = questionSnapshot.child("xniveau").getValue().toString();


                        boolean is_existe = bd_quiz_qcm_categorie_0002.existe(got_id_quiz);

                        // As with cate0001, a failed lookup, parse or update here is not caught,
                        // and it stops the processing of the remaining questions.
                        if (is_existe) {

                            String ID = bd_quiz_qcm_categorie_0002.IDx(got_id_quiz);
                            int NID = Integer.parseInt(ID);

                            bd_quiz_qcm_categorie_0002.miseajour_qcm_categorie_0002(got_auteur_quiz, NID, got_id_quiz, got_point_quiz, got_question,
                                    got_reponse1, got_reponse2, got_reponse3, got_reponse4, got_reponsex, got_valide, got_xniveau);

                        } else {

                            // A question not yet stored locally is inserted into the cate0002
                            // store.
                            bd_quiz_qcm_categorie_0002.Sauvegarde_qcm_categorie_0002(got_auteur_quiz, got_id_categorie, got_id_quiz, got_point_quiz, got_question,
                                    got_reponse1, got_reponse2, got_reponse3, got_reponse4, got_reponsex, got_valide, got_xniveau);

                        }


                    }


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });


    }
    //-----------------quiz-categorie-0002------------------------------------------------------


}
