/*
 * Loads the quiz questions of seven categories from the Firebase Realtime Database and stores each
 * category as a JSON string in the app's private SharedPreferences file "application".
 * onPreExecute prepares the database handle and the preferences editor, and doInBackground then
 * registers one value listener per node, from quizsgfp/menu/quiz_qcm/cate0000 to cate0006. On
 * every snapshot, each listener rebuilds its own list field from the node's children. It keeps
 * only entries whose valide is non-zero and whose id_quiz has not already been seen in that
 * snapshot, then passes the list to the matching save method. The save methods serialize the list
 * with Gson and write it under quiz_categorie_000N_shared, so those keys hold the latest non-empty
 * snapshot of each category.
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup runs in onPreExecute and listener registration in doInBackground. All later work happens
 * in the Firebase callbacks, which keep firing after doInBackground has returned.
 */
public class Asyntask_appel_quiz_categorie extends AsyncTask<Void, Void, Void> {


    /**
     * There is one list per category: this one for cate0000, through questions_quiz_qcms6 for
     * cate0006. Each list is used by a single listener, which clears and refills it on every
     * non-empty snapshot and then serializes it as a whole.
     */
    private List<Questions_quiz_qcm> questions_quiz_qcms0 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms1 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms2 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms3 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms4 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms5 = new ArrayList<>();
    private List<Questions_quiz_qcm> questions_quiz_qcms6 = new ArrayList<>();


    /**
     * Used to open the preferences in onPreExecute and to show the error toast from each
     * onCancelled.
     */
    Context mContext;
    FirebaseDatabase database;
    /**
     * Each appel method reassigns myRef, so after doInBackground it points at cate0006. The
     * earlier listeners keep working because each stays attached to the reference it was
     * registered on.
     */
    DatabaseReference RootRef , myRef;
    /**
     * Both are set in onPreExecute, and every save method writes through this one editor instance.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    /**
     * Filled in onPreExecute from the key identifiant_user, or with the empty string when that key
     * is absent.
     */
    String identifiant_user="";

    /**
     * Only keeps the context. Nothing touches Firebase or the preferences until execute() triggers
     * onPreExecute.
     */
    public Asyntask_appel_quiz_categorie(Context context){
        mContext = context;
    }

    /**
     * Runs on the calling thread before doInBackground, so database and editor are ready before
     * any listener is registered. Calling an appel method without this step would find database
     * still null.
     */
    @Override
    protected void onPreExecute() {

        // Cette méthode est exécutée avant que la tâche asynchrone ne commence. Vous pouvez l'utiliser pour initialiser toutes les ressources ou autres nécessaires à la tâche asynchrone.
        database = FirebaseDatabase.getInstance();

        // Points at the root of the same default database instance that database refers to.
        RootRef = FirebaseDatabase.getInstance().getReference();

            // MODE_PRIVATE limits the file "application" to this app; the same file receives the
            // saved category JSON.
            sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
            editor = sharedPref.edit();

            identifiant_user =sharedPref.getString("identifiant_user","");

    }


    /**
     * Only registers the seven listeners and returns null at once, without waiting for data. The
     * task can therefore finish before any snapshot arrives, and code that runs after it cannot
     * assume the category keys are written yet.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // Cette méthode exécute la tâche asynchrone. Il prend une variable de type Void comme paramètre.
        synchronized (this) {

            // Chaque appel enregistre un écouteur sur une catégorie de quiz
            appel_quiz_categorie_0000();
            // Each call only attaches a listener and returns, so the seven categories may be
            // delivered and saved in any order.
            appel_quiz_categorie_0001();
            appel_quiz_categorie_0002();
            appel_quiz_categorie_0003();
            appel_quiz_categorie_0004();
            appel_quiz_categorie_0005();
            appel_quiz_categorie_0006();

            return null;
        }
    }



    /**
     * Registers a persistent listener on quizsgfp/menu/quiz_qcm/cate0000. Firebase calls
     * onDataChange with the current contents and again after every change, for as long as the
     * listener stays attached.
     */
    public void appel_quiz_categorie_0000()
    {
        // Holds the ids already seen for this category. Because it is local and captured by the
        // listener, it outlives this call and is shared by all of that listener's snapshots, which
        // is why each snapshot starts by clearing it.
        final List<String> identif = new ArrayList<String>();


        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0000");
        // Firebase delivers these callbacks on the main thread, which is what allows onCancelled
        // to show a Toast.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // An empty or missing node has zero children. In that case nothing is cleared or
                // saved, and the JSON stored from the last non-empty snapshot stays in the
                // preferences.
                if (dataSnapshot.getChildrenCount() != 0) // Si la catégorie contient des questions
                {
                    // Clearing both the seen ids and the list turns each snapshot into a full
                    // rebuild. Without it, entries from the previous snapshot would stay in the
                    // list and their ids would block the updated versions.
                    if(identif != null)
                        identif.clear();
                    questions_quiz_qcms0.clear();

                    // Children arrive in key order, so when an id_quiz repeats, the child with the
                    // lowest key is the one kept.
                    for (DataSnapshot ds : dataSnapshot.getChildren())
                    {
                            Questions_quiz_qcm app;

                            // Every field is read as getValue().toString(), so a number stored in
                            // the database arrives as its text form; for example, a numeric
                            // point_quiz of 5 becomes "5".
                            String auteur_quiz = ds.child("auteur_quiz").getValue().toString();
                            String id_categorie = ds.child("id_categorie").getValue().toString();
                            String id_quiz = ds.child("id_quiz").getValue().toString();
                            String point_quiz = ds.child("point_quiz").getValue().toString();
                            String question = ds.child("question").getValue().toString();
                            String reponse1 = ds.child("reponse1").getValue().toString();
                            String reponse2 = ds.child("reponse2").getValue().toString();
                            String reponse3 = ds.child("reponse3").getValue().toString();
                            String reponse4 = ds.child("reponse4").getValue().toString();
                            // reponsex, valide and xniveau must hold integer text. A value such as
                            // "2.5" makes Integer.parseInt throw NumberFormatException, which ends
                            // this callback before the save step.
                            int reponsex = Integer.parseInt(ds.child("reponsex").getValue().toString());
                            int valide = Integer.parseInt(ds.child("valide").getValue().toString());
                            int xniveau = Integer.parseInt(ds.child("xniveau").getValue().toString());


                                // Si la question n'est pas déjà ajoutée et qu'elle est validée
                                if(!identif.contains(id_quiz) && valide != 0)
                                {
                                    // Worked example: children with id_quiz q1 (valide 1), q2
                                    // (valide 0) and q1 again (valide 1) give a one-element list.
                                    // q2 fails the valide test, and the second q1 is already in
                                    // identif.
                                    app = new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question, reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau);

                                    questions_quiz_qcms0.add(app);

                                    // The id is recorded only after the question is added, so an
                                    // id is in identif exactly when its question is in the list
                                    // for this snapshot.
                                    identif.add(id_quiz);
                                }

                    }


                    // On sauvegarde la liste des questions
                    sauve_quiz_categorie_0000_shared(questions_quiz_qcms0);


                }

            }

            // Reached when the read is refused or fails. Only a short toast is shown, and the
            // stored JSON for this category is left unchanged.
            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Erreur signalée
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Same steps as appel_quiz_categorie_0000, but for node cate0001, the list
     * questions_quiz_qcms1 and sauve_quiz_categorie_0001_shared.
     */
    public void appel_quiz_categorie_0001()
    {
        final List<String> identif = new ArrayList<String>();



        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0001");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getChildrenCount() != 0) // Si la catégorie contient des questions
                {
                    if(identif != null)
                        identif.clear();
                    // Clears only questions_quiz_qcms1. Each listener touches its own list, so a
                    // snapshot of one category never changes another category's saved data.
                    questions_quiz_qcms1.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren())
                    {
                            Questions_quiz_qcm app;

                            String auteur_quiz = ds.child("auteur_quiz").getValue().toString();
                            String id_categorie = ds.child("id_categorie").getValue().toString();
                            String id_quiz = ds.child("id_quiz").getValue().toString();
                            String point_quiz = ds.child("point_quiz").getValue().toString();
                            String question = ds.child("question").getValue().toString();
                            String reponse1 = ds.child("reponse1").getValue().toString();
                            String reponse2 = ds.child("reponse2").getValue().toString();
                            String reponse3 = ds.child("reponse3").getValue().toString();
                            String reponse4 = ds.child("reponse4").getValue().toString();
                            int reponsex = Integer.parseInt(ds.child("reponsex").getValue().toString());
                            int valide = Integer.parseInt(ds.child("valide").getValue().toString());
                            int xniveau = Integer.parseInt(ds.child("xniveau").getValue().toString());


                            // Si la question n'est pas déjà ajoutée et qu'elle est validée
                            if(!identif.contains(id_quiz) && valide != 0)
                            {
                                app = new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question, reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau);

                                questions_quiz_qcms1.add(app);

                                identif.add(id_quiz);
                            }

                    }


                    // On sauvegarde la liste des questions
                    sauve_quiz_categorie_0001_shared(questions_quiz_qcms1);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Erreur signalée
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Same steps as appel_quiz_categorie_0000, but for node cate0002, the list
     * questions_quiz_qcms2 and sauve_quiz_categorie_0002_shared.
     */
    public void appel_quiz_categorie_0002()
    {
        final List<String> identif = new ArrayList<String>();



        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0002");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getChildrenCount() != 0) // Si la catégorie contient des questions
                {
                    if(identif != null)
                        identif.clear();
                    questions_quiz_qcms2.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren())
                    {
                            Questions_quiz_qcm app;

                            String auteur_quiz = ds.child("auteur_quiz").getValue().toString();
                            String id_categorie = ds.child("id_categorie").getValue().toString();
                            String id_quiz = ds.child("id_quiz").getValue().toString();
                            String point_quiz = ds.child("point_quiz").getValue().toString();
                            String question = ds.child("question").getValue().toString();
                            String reponse1 = ds.child("reponse1").getValue().toString();
                            String reponse2 = ds.child("reponse2").getValue().toString();
                            String reponse3 = ds.child("reponse3").getValue().toString();
                            String reponse4 = ds.child("reponse4").getValue().toString();
                            int reponsex = Integer.parseInt(ds.child("reponsex").getValue().toString());
                            int valide = Integer.parseInt(ds.child("valide").getValue().toString());
                            int xniveau = Integer.parseInt(ds.child("xniveau").getValue().toString());


                            // Si la question n'est pas déjà ajoutée et qu'elle est validée
                            if(!identif.contains(id_quiz) && valide != 0)
                            {
                                app = new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question, reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau);

                                questions_quiz_qcms2.add(app);

                                identif.add(id_quiz);
                            }

                    }


                    // On sauvegarde la liste des questions
                    sauve_quiz_categorie_0002_shared(questions_quiz_qcms2);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Erreur signalée
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same steps as appel_quiz_categorie_0000, but for node cate0003, the list
     * questions_quiz_qcms3 and sauve_quiz_categorie_0003_shared.
     */
    public void appel_quiz_categorie_0003()
    {
        final List<String> identif = new ArrayList<String>();


        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0003");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getChildrenCount() != 0) // Si la catégorie contient des questions
                {
                    if(identif != null)
                        identif.clear();
                    questions_quiz_qcms3.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren())
                    {
                            Questions_quiz_qcm app;

                            String auteur_quiz = ds.child("auteur_quiz").getValue().toString();
                            String id_categorie = ds.child("id_categorie").getValue().toString();
                            String id_quiz = ds.child("id_quiz").getValue().toString();
                            String point_quiz = ds.child("point_quiz").getValue().toString();
                            String question = ds.child("question").getValue().toString();
                            String reponse1 = ds.child("reponse1").getValue().toString();
                            String reponse2 = ds.child("reponse2").getValue().toString();
                            String reponse3 = ds.child("reponse3").getValue().toString();
                            String reponse4 = ds.child("reponse4").getValue().toString();
                            int reponsex = Integer.parseInt(ds.child("reponsex").getValue().toString());
                            int valide = Integer.parseInt(ds.child("valide").getValue().toString());
                            int xniveau = Integer.parseInt(ds.child("xniveau").getValue().toString());


                            // Si la question n'est pas déjà ajoutée et qu'elle est validée
                            if(!identif.contains(id_quiz) && valide != 0)
                            {
                                app = new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question, reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau);

                                questions_quiz_qcms3.add(app);

                                identif.add(id_quiz);
                            }

                    }


                    // On sauvegarde la liste des questions
                    sauve_quiz_categorie_0003_shared(questions_quiz_qcms3);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Erreur signalée
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Same steps as appel_quiz_categorie_0000, but for node cate0004, the list
     * questions_quiz_qcms4 and sauve_quiz_categorie_0004_shared.
     */
    public void appel_quiz_categorie_0004()
    {
        final List<String> identif = new ArrayList<String>();


        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0004");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getChildrenCount() != 0) // Si la catégorie contient des questions
                {
                    if(identif != null)
                        identif.clear();
                    questions_quiz_qcms4.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren())
                    {
                            Questions_quiz_qcm app;

                            String auteur_quiz = ds.child("auteur_quiz").getValue().toString();
                            String id_categorie = ds.child("id_categorie").getValue().toString();
                            String id_quiz = ds.child("id_quiz").getValue().toString();
                            String point_quiz = ds.child("point_quiz").getValue().toString();
                            String question = ds.child("question").getValue().toString();
                            String reponse1 = ds.child("reponse1").getValue().toString();
                            String reponse2 = ds.child("reponse2").getValue().toString();
                            String reponse3 = ds.child("reponse3").getValue().toString();
                            String reponse4 = ds.child("reponse4").getValue().toString();
                            int reponsex = Integer.parseInt(ds.child("reponsex").getValue().toString());
                            int valide = Integer.parseInt(ds.child("valide").getValue().toString());
                            int xniveau = Integer.parseInt(ds.child("xniveau").getValue().toString());


                            // Si la question n'est pas déjà ajoutée et qu'elle est validée
                            if(!identif.contains(id_quiz) && valide != 0)
                            {
                                app = new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question, reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau);

                                questions_quiz_qcms4.add(app);

                                identif.add(id_quiz);
                            }

                    }


                    // On sauvegarde la liste des questions
                    sauve_quiz_categorie_0004_shared(questions_quiz_qcms4);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Erreur signalée
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same steps as appel_quiz_categorie_0000, but for node cate0005, the list
     * questions_quiz_qcms5 and sauve_quiz_categorie_0005_shared.
     */
    public void appel_quiz_categorie_0005()
    {
        final List<String> identif = new ArrayList<String>();



        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0005");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getChildrenCount() != 0) // Si la catégorie contient des questions
                {
                    if(identif != null)
                        identif.clear();
                    questions_quiz_qcms5.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren())
                    {
                            Questions_quiz_qcm app;

                            String auteur_quiz = ds.child("auteur_quiz").getValue().toString();
                            String id_categorie = ds.child("id_categorie").getValue().toString();
                            String id_quiz = ds.child("id_quiz").getValue().toString();
                            String point_quiz = ds.child("point_quiz").getValue().toString();
                            String question = ds.child("question").getValue().toString();
                            String reponse1 = ds.child("reponse1").getValue().toString();
                            String reponse2 = ds.child("reponse2").getValue().toString();
                            String reponse3 = ds.child("reponse3").getValue().toString();
                            String reponse4 = ds.child("reponse4").getValue().toString();
                            int reponsex = Integer.parseInt(ds.child("reponsex").getValue().toString());
                            int valide = Integer.parseInt(ds.child("valide").getValue().toString());
                            int xniveau = Integer.parseInt(ds.child("xniveau").getValue().toString());


                            // Si la question n'est pas déjà ajoutée et qu'elle est validée
                            if(!identif.contains(id_quiz) && valide != 0)
                            {
                                app = new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question, reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau);

                                questions_quiz_qcms5.add(app);

                                identif.add(id_quiz);
                            }

                    }


                    // On sauvegarde la liste des questions
                    sauve_quiz_categorie_0005_shared(questions_quiz_qcms5);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Erreur signalée
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Same steps as appel_quiz_categorie_0000, but for node cate0006, the list
     * questions_quiz_qcms6 and sauve_quiz_categorie_0006_shared.
     */
    public void appel_quiz_categorie_0006()
    {
        final List<String> identif = new ArrayList<String>();



        myRef = database.getReference("quizsgfp").child("menu").child("quiz_qcm").child("cate0006");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getChildrenCount() != 0) // Si la catégorie contient des questions
                {
                    if(identif != null)
                        identif.clear();
                    questions_quiz_qcms6.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren())
                    {
                            Questions_quiz_qcm app;

                            String auteur_quiz = ds.child("auteur_quiz").getValue().toString();
                            String id_categorie = ds.child("id_categorie").getValue().toString();
                            String id_quiz = ds.child("id_quiz").getValue().toString();
                            String point_quiz = ds.child("point_quiz").getValue().toString();
                            String question = ds.child("question").getValue().toString();
                            String reponse1 = ds.child("reponse1").getValue().toString();
                            String reponse2 = ds.child("reponse2").getValue().toString();
                            String reponse3 = ds.child("reponse3").getValue().toString();
                            String reponse4 = ds.child("reponse4").getValue().toString();
                            int reponsex = Integer.parseInt(ds.child("reponsex").getValue().toString());
                            int valide = Integer.parseInt(ds.child("valide").getValue().toString());
                            int xniveau = Integer.parseInt(ds.child("xniveau").getValue().toString());


                            // Si la question n'est pas déjà ajoutée et qu'elle est validée
                            if(!identif.contains(id_quiz) && valide != 0)
                            {
                                app = new Questions_quiz_qcm(auteur_quiz, id_categorie, id_quiz, point_quiz, question, reponse1, reponse2, reponse3, reponse4, reponsex, valide, xniveau);

                                questions_quiz_qcms6.add(app);

                                identif.add(id_quiz);
                            }

                    }


                    // On sauvegarde la liste des questions
                    sauve_quiz_categorie_0006_shared(questions_quiz_qcms6);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Erreur signalée
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }



    /** Ici on enregistre dans le smartphone la liste des questions par categorie */
    private void sauve_quiz_categorie_0000_shared(List<Questions_quiz_qcm> questions_quiz_qcmList)
    {
        // Called from the listener with the freshly rebuilt list, so the stored string always
        // reflects one complete snapshot rather than a merge of several.
        Gson gson = new Gson();
        // Gson serializes the whole list, so a list that filtering left empty still overwrites the
        // key with "[]". For example, a category whose questions all have valide 0 is saved as an
        // empty array.
        String jsonquiz = gson.toJson(questions_quiz_qcmList);

        // Keys follow the pattern quiz_categorie_000N_shared, and anything reading category N must
        // use exactly the same string.
        editor.putString("quiz_categorie_0000_shared",jsonquiz);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the main-thread callback does not wait on storage.
        editor.apply();

    }

    /**
     * Same as the 0000 save, but writes the key quiz_categorie_0001_shared.
     */
    private void sauve_quiz_categorie_0001_shared(List<Questions_quiz_qcm> questions_quiz_qcmList)
    {
        Gson gson = new Gson();
        String jsonquiz = gson.toJson(questions_quiz_qcmList);

        editor.putString("quiz_categorie_0001_shared",jsonquiz);
        editor.apply();

    }

    /**
     * Same as the 0000 save, but writes the key quiz_categorie_0002_shared.
     */
    private void sauve_quiz_categorie_0002_shared(List<Questions_quiz_qcm> questions_quiz_qcmList)
    {
        Gson gson = new Gson();
        String jsonquiz = gson.toJson(questions_quiz_qcmList);

        editor.putString("quiz_categorie_0002_shared",jsonquiz);
        editor.apply();

    }

    /**
     * Same as the 0000 save, but writes the key quiz_categorie_0003_shared.
     */
    private void sauve_quiz_categorie_0003_shared(List<Questions_quiz_qcm> questions_quiz_qcmList)
    {
        Gson gson = new Gson();
        String jsonquiz = gson.toJson(questions_quiz_qcmList);

        editor.putString("quiz_categorie_0003_shared",jsonquiz);
        editor.apply();

    }

    /**
     * Same as the 0000 save, but writes the key quiz_categorie_0004_shared.
     */
    private void sauve_quiz_categorie_0004_shared(List<Questions_quiz_qcm> questions_quiz_qcmList)
    {
        Gson gson = new Gson();
        String jsonquiz = gson.toJson(questions_quiz_qcmList);

        editor.putString("quiz_categorie_0004_shared",jsonquiz);
        editor.apply();

    }

    /**
     * Same as the 0000 save, but writes the key quiz_categorie_0005_shared.
     */
    private void sauve_quiz_categorie_0005_shared(List<Questions_quiz_qcm> questions_quiz_qcmList)
    {
        Gson gson = new Gson();
        String jsonquiz = gson.toJson(questions_quiz_qcmList);

        editor.putString("quiz_categorie_0005_shared",jsonquiz);
        editor.apply();

    }

    /**
     * Same as the 0000 save, but writes the key quiz_categorie_0006_shared, the last of the seven
     * category keys.
     */
    private void sauve_quiz_categorie_0006_shared(List<Questions_quiz_qcm> questions_quiz_qcmList)
    {
        Gson gson = new Gson();
        String jsonquiz = gson.toJson(questions_quiz_qcmList);

        editor.putString("quiz_categorie_0006_shared",jsonquiz);
        editor.apply();

    }




}// Fin classe Asyntask_appel_quiz_categorie
