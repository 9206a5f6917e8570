/*
 * Mirrors ten course-content nodes of a Firebase Realtime Database,
 * quizsgfp/menu/cours_contenu/cours_contenu_0001 to cours_contenu_0010, into the app's
 * "application" SharedPreferences as Gson JSON. onPreExecute opens the database, the preferences
 * and one shared editor. doInBackground then registers one value listener per node and returns at
 * once. Each time a node delivers a non-empty snapshot, its listener reads every child through
 * lire_texte and lire_entier, keeps the first valid entry per code_cours, and saves the list under
 * the matching cours_contenu_000N_shared key. Nothing here removes the listeners, so later
 * database changes keep rewriting the saved JSON after the task is over.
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

/**
 * The three Void type arguments mean the task takes no input, reports no progress and yields no
 * result. Its real output is the change to SharedPreferences, which comes later through the
 * Firebase callbacks rather than before doInBackground returns. Code that reads the
 * cours_contenu_000N_shared keys right after the task ends may still see values from an earlier
 * run, or nothing on a first run.
 */
public class Asyntask_contenu_cours extends AsyncTask<Void, Void, Void> {
    /**
     * Set in onPreExecute. Every appel_ method dereferences it, so those methods need the task to
     * have been executed first.
     */
    FirebaseDatabase database;
    Context mContext ;
    /**
     * Users under quizsgfp/menu/users, sorted by their point child. It is built in onPreExecute,
     * and no listener is attached to it in this class.
     */
    Query query;
    /**
     * The private "application" preferences file that receives the ten JSON strings.
     */
    SharedPreferences sharedPref;
    /**
     * Each appel_ method in turn reassigns myRef, so after doInBackground it points at
     * cours_contenu_0010. The listeners never read this field again. RootRef is the database root,
     * taken in onPreExecute.
     */
    DatabaseReference myRef, RootRef;
    private List<Monang> monangs = new ArrayList<>();
    private List<Monang> monangsx = new ArrayList<>();
    private List<Monang> monangz = new ArrayList<>();
    private List<Monang> monangList = new ArrayList<>();
    /**
     * One editor, made in onPreExecute and reused by all ten save methods. Each save calls put and
     * then apply on it. Firebase delivers callbacks on the main thread, so these pairs run one
     * after another.
     */
    SharedPreferences.Editor editor;
    /**
     * Empty until onPreExecute reads the identifiant_user preference, and "" when that key was
     * never saved.
     */
    String identifiant_user="";
    /**
     * Lists 1 to 10 belong to the listeners for nodes cours_contenu_0001 to cours_contenu_0010, in
     * that order. Each list is cleared and refilled only by its own listener on a non-empty
     * update, then saved whole. It therefore holds the filtered entries of that node's last
     * non-empty snapshot. Example: list 10 pairs with node 0010 and key cours_contenu_0010_shared.
     */
    private List<cours_contenu_list> cours_contenu_lists1 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists2 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists3 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists4 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists5 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists6 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists7 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists8 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists9 = new ArrayList<>();
    private List<cours_contenu_list> cours_contenu_lists10 = new ArrayList<>();

    /**
     * Only stores the context. Firebase, the preferences and the editor are opened in
     * onPreExecute, so calling an appel_ method on a task that was never executed dereferences a
     * null database.
     */
    public Asyntask_contenu_cours( Context mContext) {
        this.mContext = mContext;
    }
    /**
     * AsyncTask runs this on the UI thread before doInBackground starts. Everything the background
     * step and the callbacks use is therefore ready first.
     */
    @Override
    protected void onPreExecute(){
        // getInstance returns the app's default database instance, so database and RootRef below
        // come from the same one.
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();
        // Builds a query on users ordered by each user's point child. Building a query fetches
        // nothing until a listener is added to it.
        query = database.getReference("quizsgfp").child("menu").child("users").orderByChild("point");
        // MODE_PRIVATE limits the file to this app. The same file name must be used wherever the
        // saved course lists are read back.
        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        // Created once here rather than in each save. All ten save methods rely on it being
        // non-null.
        editor = sharedPref.edit();
        identifiant_user= sharedPref.getString("identifiant_user","");

    }

    /**
     * Runs on a worker thread but does not wait. addValueEventListener only registers the listener
     * and returns, so this method ends almost at once and the data arrives afterwards in the
     * callbacks.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // The lock on the task covers only the ten registrations. The callbacks run later on the
        // main thread, outside it.
        synchronized (this) {
            // Listeners are registered in order 0001 to 0010. Each node's first callback fires
            // when its data is ready, so the ten saves can land in any order.
            appel_cours_contenu_0001_shared();
            appel_cours_contenu_0002_shared();
            appel_cours_contenu_0003_shared();
            appel_cours_contenu_0004_shared();
            appel_cours_contenu_0005_shared();
            appel_cours_contenu_0006_shared();
            appel_cours_contenu_0007_shared();
            appel_cours_contenu_0008_shared();
            appel_cours_contenu_0009_shared();
            appel_cours_contenu_0010_shared();
        }
        // A Void result. The task ends with nothing to hand on while the listeners keep working.
        return null;
    }

    /**
     * Binds node cours_contenu_0001 to list 1 and key cours_contenu_0001_shared. On each update a
     * child is kept only if lire_entier gives a non-zero valide and its code_cours was not kept
     * earlier in the same snapshot. Example: children A (code X, valide 0), B (code X, valide 1)
     * and C (code X, valide 2) give only B. A is rejected before X is recorded, and C is a
     * duplicate.
     */
    public void appel_cours_contenu_0001_shared(){
        // Local to this call but captured by the listener, so it lives as long as the listener
        // does. It is emptied at the start of every update, so duplicates are checked only within
        // one snapshot.
        final List<String> identifs = new ArrayList<>();
        // Points the shared myRef field at node 0001. The listener attached on the next line does
        // not depend on the field afterwards.
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0001");
        // A value listener fires once with the node's current data and again on each change
        // anywhere below it. Nothing in this class removes it, so saves continue after the task
        // has finished.
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing or childless node skips the whole pass, so list 1 and the saved JSON
                // keep their previous value. A node whose children all fail the filter behaves
                // differently: it saves "[]".
                if(snapshot.getChildrenCount()!=0){
                    // Starts the duplicate check afresh for this snapshot.
                    if(identifs !=null){ identifs.clear(); }
                    // Clearing first stops a second delivery from appending its entries after the
                    // first one's, which would list every course twice.
                    cours_contenu_lists1.clear();
                    // Children come in the snapshot's order. That order decides which duplicate of
                    // a code_cours is kept: the first valid one met.
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        // A key missing from a child reads as the empty marker "vide", or as 0 for
                        // a number, so the child still loads.
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        // Numeric fields go through lire_entier. A whole number stored as 12
                        // arrives as a Long, prints "12" and reads 12; a text "12" too. A decimal
                        // such as 12.5 reads as its whole part, 12, and a value outside the int
                        // range, such as 3000000000, as the nearest int.
                        int valide= lire_entier(snapshot1,"valide");
                        // The key strings, including the spelling cont_cours_chapitire, must match
                        // the database exactly. A key that does not match reads as 0 or "vide" and
                        // raises no error.
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        // The stored image text is passed through unchanged. This class neither
                        // loads nor checks it.
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        // Intro text of any length goes into the JSON as one string.
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        // The paragraph layout is fixed at exactly five groups. Each group has a
                        // cont_ number, a titre_, a contenu and an image. A group a course does not
                        // use may be left out: it reads as cont_ 0 with "vide" texts.
                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        // Paragraph titles follow the same missing-key rule as every text field,
                        // so a course using three groups saves groups 4 and 5 with "vide" texts
                        // and count 0.
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        // A missing code_cours reads as "vide". All children lacking it therefore
                        // share one code, and only the first valid one among them is kept.
                        if(!identifs.contains(code_cours)){
                            // Any non-zero valide passes, negatives included. A stored 0.9
                            // truncates to 0 and is dropped. A text "1" reads as 1 and is kept.
                            if(valide!=0){
                                // cours_contenu_list takes these 26 values by position: code,
                                // valide, chapter count, title, image, intro, then four per
                                // paragraph group in the order count, title, content, image.
                                // Swapping two String arguments still compiles but stores texts in
                                // the wrong fields.
                                cours_contenu_lists1.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                // The code is recorded only after the add, so a rejected entry
                                // never blocks a later valid one with the same code.
                                identifs.add(code_cours);}
                        }
                    }
                    // Saves the whole list once per update, after the loop. If every child failed
                    // the filter, the list is empty and Gson writes "[]", replacing the previous
                    // JSON.
                    sauve_cours_contenu_0001_shared(cours_contenu_lists1);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                // Only a short toast follows. The error argument is not used, and list 1 and its
                // saved JSON stay as they were.
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Same reading, filtering and saving as appel_cours_contenu_0001_shared, bound to node
     * cours_contenu_0002, list 2 and key cours_contenu_0002_shared. Each appel_ method creates its
     * own identifs list, so the same code_cours can appear in two different nodes' saved lists.
     */
    public void appel_cours_contenu_0002_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0002");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Deleting the whole node delivers an empty snapshot. This check turns it into no
                // save, leaving the last list 2 JSON in place.
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    // Cleared only once the snapshot is known to have children. An empty update
                    // therefore leaves the in-memory list 2 as it was, matching the saved JSON.
                    cours_contenu_lists2.clear();
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        // Example: children keyed k1 and k2, both with code_cours C12 and valide
                        // 1, give one entry. It is k1's if the snapshot lists k1 first.
                        if(!identifs.contains(code_cours)){
                            if(valide!=0){
                                cours_contenu_lists2.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // Writes key cours_contenu_0002_shared. That key string must match whatever
                    // reads the list back.
                    sauve_cours_contenu_0002_shared(cours_contenu_lists2);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                // Same toast as the other nodes. The message does not say which of the ten nodes
                // failed.
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Handles node cours_contenu_0003, list 3 and key cours_contenu_0003_shared with the same
     * steps as the first method. The ten methods differ only in node name, list field and save
     * call, so a change to the field layout must be made in all ten.
     */
    public void appel_cours_contenu_0003_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0003");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    cours_contenu_lists3.clear();
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        // A valide stored as text that is not a number, such as "yes", cannot be
                        // parsed. lire_entier throws NumberFormatException out of onDataChange,
                        // the loop stops, and nothing is saved for that update.
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        // A number stored in a text key comes out as its printed form. For
                        // example, 7 in titre_cours_chapitire arrives as the string "7".
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        if(!identifs.contains(code_cours)){
                            if(valide!=0){
                                cours_contenu_lists3.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // The list saved here is the same field object that the next update of node
                    // 0003 clears. The JSON string written before that clear is unaffected.
                    sauve_cours_contenu_0003_shared(cours_contenu_lists3);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Node cours_contenu_0004, list 4 and key cours_contenu_0004_shared. A second instance of this
     * task attaches its own ten listeners next to those of earlier instances, and all of them
     * write the same keys.
     */
    public void appel_cours_contenu_0004_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0004");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    // Reset before the loop, so an entry removed from node 0004 in the database
                    // also disappears from list 4 and from the saved JSON on the next update.
                    cours_contenu_lists4.clear();
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        if(!identifs.contains(code_cours)){
                            // An entry whose valide is later changed to 0 in the database is
                            // dropped on the next delivery, because the list is rebuilt from the
                            // snapshot each time.
                            if(valide!=0){
                                cours_contenu_lists4.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // The list is passed in, but the save method reads it only through Gson. The
                    // key it writes is fixed inside sauve_cours_contenu_0004_shared.
                    sauve_cours_contenu_0004_shared(cours_contenu_lists4);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Node cours_contenu_0005, list 5 and key cours_contenu_0005_shared, with the same filter as
     * the first method.
     */
    public void appel_cours_contenu_0005_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0005");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    cours_contenu_lists5.clear();
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        // A valide stored as the boolean true reads through toString as "true".
                        // parseDouble cannot read that, so it throws, as with any non-numeric
                        // text.
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        if(!identifs.contains(code_cours)){
                            if(valide!=0){
                                cours_contenu_lists5.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // Runs on the main thread. apply updates the in-memory preferences at once and
                    // writes the file in the background.
                    sauve_cours_contenu_0005_shared(cours_contenu_lists5);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                // No retry is made here, and list 5 is not touched.
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();


            }
        });

    }
    /**
     * Node cours_contenu_0006, list 6 and key cours_contenu_0006_shared. Otherwise it works as the
     * first method.
     */
    public void appel_cours_contenu_0006_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0006");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    cours_contenu_lists6.clear();
                    // Each child of the node is one course entry. A child that is a plain value
                    // rather than an object has no sub-keys, so every field reads as "vide" or 0,
                    // and valide 0 drops it.
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        if(!identifs.contains(code_cours)){
                            if(valide!=0){
                                cours_contenu_lists6.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // Six updates in a row on node 0006 give six saves. Each replaces the last, so
                    // only the newest filtered list remains under the key.
                    sauve_cours_contenu_0006_shared(cours_contenu_lists6);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Node cours_contenu_0007, list 7 and key cours_contenu_0007_shared, registered seventh by
     * doInBackground.
     */
    public void appel_cours_contenu_0007_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0007");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    cours_contenu_lists7.clear();
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        // The cast truncates toward zero, so a stored -2.7 in
                        // cont_cours_paragraphe1 reads as -2, not -3.
                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        if(!identifs.contains(code_cours)){
                            if(valide!=0){
                                cours_contenu_lists7.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // Keeps list 7 in step with the node: the JSON always comes from the list just
                    // rebuilt above.
                    sauve_cours_contenu_0007_shared(cours_contenu_lists7);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Node cours_contenu_0008, list 8 and key cours_contenu_0008_shared, handled like the first
     * method.
     */
    public void appel_cours_contenu_0008_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0008");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    cours_contenu_lists8.clear();
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        // Paragraph content is passed as one string. A map stored under this key
                        // arrives in its toString form, such as {a=1}.
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        if(!identifs.contains(code_cours)){
                            if(valide!=0){
                                cours_contenu_lists8.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // A node holding only entries with valide 0 saves an empty array here, not
                    // nothing.
                    sauve_cours_contenu_0008_shared(cours_contenu_lists8);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Node cours_contenu_0009, list 9 and key cours_contenu_0009_shared.
     */
    public void appel_cours_contenu_0009_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0009");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    cours_contenu_lists9.clear();
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        if(!identifs.contains(code_cours)){
                            if(valide!=0){
                                // Fields of an accepted child are copied as read, with no trimming
                                // or length checks.
                                cours_contenu_lists9.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // Saved under cours_contenu_0009_shared, independent of the other nine keys.
                    sauve_cours_contenu_0009_shared(cours_contenu_lists9);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Node cours_contenu_0010, list 10 and key cours_contenu_0010_shared. It is registered last,
     * so myRef is left pointing here.
     */
    public void appel_cours_contenu_0010_shared(){
        final List<String> identifs = new ArrayList<>();
        myRef = database.getReference("quizsgfp").child("menu").child("cours_contenu").child("cours_contenu_0010");
        myRef.addValueEventListener(new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.getChildrenCount()!=0){
                    if(identifs !=null){ identifs.clear(); }
                    cours_contenu_lists10.clear();
                    for(DataSnapshot snapshot1: snapshot.getChildren()){
                        String code_cours=lire_texte(snapshot1,"code_cours");
                        int valide= lire_entier(snapshot1,"valide");
                        int cont_cours_chapitire= lire_entier(snapshot1,"cont_cours_chapitire");
                        String titre_cours_chapitire=lire_texte(snapshot1,"titre_cours_chapitire");
                        String image1_cours_chapitre=lire_texte(snapshot1,"image1_cours_chapitre");
                        String intro_cours_chapitre=lire_texte(snapshot1,"intro_cours_chapitre");

                        int cont_cours_paragraphe1= lire_entier(snapshot1,"cont_cours_paragraphe1");
                        String titre_cours_paragraphe1=lire_texte(snapshot1,"titre_cours_paragraphe1");
                        String cours_paragraphe1_contenu=lire_texte(snapshot1,"cours_paragraphe1_contenu");
                        String cours_paragraphe1_image=lire_texte(snapshot1,"cours_paragraphe1_image");

                        int cont_cours_paragraphe2= lire_entier(snapshot1,"cont_cours_paragraphe2");
                        String titre_cours_paragraphe2=lire_texte(snapshot1,"titre_cours_paragraphe2");
                        String cours_paragraphe2_contenu=lire_texte(snapshot1,"cours_paragraphe2_contenu");
                        String cours_paragraphe2_image=lire_texte(snapshot1,"cours_paragraphe2_image");
                        int cont_cours_paragraphe3= lire_entier(snapshot1,"cont_cours_paragraphe3");
                        String titre_cours_paragraphe3=lire_texte(snapshot1,"titre_cours_paragraphe3");
                        String cours_paragraphe3_contenu=lire_texte(snapshot1,"cours_paragraphe3_contenu");
                        String cours_paragraphe3_image=lire_texte(snapshot1,"cours_paragraphe3_image");
                        int cont_cours_paragraphe4= lire_entier(snapshot1,"cont_cours_paragraphe4");
                        String titre_cours_paragraphe4=lire_texte(snapshot1,"titre_cours_paragraphe4");
                        String cours_paragraphe4_contenu=lire_texte(snapshot1,"cours_paragraphe4_contenu");
                        String cours_paragraphe4_image=lire_texte(snapshot1,"cours_paragraphe4_image");
                        int cont_cours_paragraphe5= lire_entier(snapshot1,"cont_cours_paragraphe5");
                        String titre_cours_paragraphe5=lire_texte(snapshot1,"titre_cours_paragraphe5");
                        String cours_paragraphe5_contenu=lire_texte(snapshot1,"cours_paragraphe5_contenu");
                        String cours_paragraphe5_image=lire_texte(snapshot1,"cours_paragraphe5_image");

                        if(!identifs.contains(code_cours)){
                            if(valide!=0){
                                cours_contenu_lists10.add(new cours_contenu_list(code_cours, valide, cont_cours_chapitire,
                                        titre_cours_chapitire, image1_cours_chapitre, intro_cours_chapitre,
                                        cont_cours_paragraphe1, titre_cours_paragraphe1, cours_paragraphe1_contenu,cours_paragraphe1_image,
                                        cont_cours_paragraphe2, titre_cours_paragraphe2, cours_paragraphe2_contenu,cours_paragraphe2_image,
                                        cont_cours_paragraphe3, titre_cours_paragraphe3, cours_paragraphe3_contenu,cours_paragraphe3_image,
                                        cont_cours_paragraphe4, titre_cours_paragraphe4, cours_paragraphe4_contenu,cours_paragraphe4_image,
                                        cont_cours_paragraphe5, titre_cours_paragraphe5, cours_paragraphe5_contenu,cours_paragraphe5_image));
                                identifs.add(code_cours);}
                        }
                    }
                    // The final key of the ten, cours_contenu_0010_shared. Its digits match the
                    // node name, unlike the list field, which is numbered 10.
                    sauve_cours_contenu_0010_shared(cours_contenu_lists10);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                // After this toast, list 10 and its saved JSON keep their last values.
                Toast.makeText(mContext, "Erreur signalée", Toast.LENGTH_SHORT).show();


            }
        });

    }

    /**
     * Gson turns the list into a JSON array of objects built from cours_contenu_list's fields.
     * apply stores the string under cours_contenu_0001_shared, in memory at once and on disk
     * later, replacing any earlier value.
     */
    private void sauve_cours_contenu_0001_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0001_shared",json);
        editor.apply();
    }
    /**
     * Same as the first save method, for key cours_contenu_0002_shared. A new Gson is built on
     * each call.
     */
    private void sauve_cours_contenu_0002_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0002_shared",json);
        editor.apply();
    }
    /**
     * Writes list 3's JSON under cours_contenu_0003_shared. An empty list gives "[]".
     */
    private void sauve_cours_contenu_0003_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0003_shared",json);
        editor.apply();
    }
    /**
     * Key cours_contenu_0004_shared. The whole value is overwritten, never merged with the old
     * list.
     */
    private void sauve_cours_contenu_0004_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0004_shared",json);
        editor.apply();
    }
    /**
     * Key cours_contenu_0005_shared, written through the shared editor from onPreExecute.
     */
    private void sauve_cours_contenu_0005_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0005_shared",json);
        editor.apply();
    }
    /**
     * Key cours_contenu_0006_shared. Only this one key is put before apply.
     */
    private void sauve_cours_contenu_0006_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0006_shared",json);
        editor.apply();
    }
    /**
     * Key cours_contenu_0007_shared, with the same Gson conversion as the other nine.
     */
    private void sauve_cours_contenu_0007_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0007_shared",json);
        editor.apply();
    }
    /**
     * Key cours_contenu_0008_shared. The string holds every accepted entry of the node's latest
     * snapshot.
     */
    private void sauve_cours_contenu_0008_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0008_shared",json);
        editor.apply();
    }
    /**
     * Key cours_contenu_0009_shared.
     */
    private void sauve_cours_contenu_0009_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0009_shared",json);
        editor.apply();
    }
    /**
     * Key cours_contenu_0010_shared, the last of the ten save methods.
     */
    private void sauve_cours_contenu_0010_shared(List<cours_contenu_list> cours_contenu_lists){
        Gson gson = new Gson();
        String json = gson.toJson(cours_contenu_lists);
        editor.putString("cours_contenu_0010_shared",json);
        editor.apply();
    }

    /** The child's text, or the empty marker "vide" when the key is missing. */
    private static String lire_texte(DataSnapshot snapshot, String cle){
        // getValue returns a String, Long, Double, Boolean, Map or List. It returns null when the
        // key is absent or holds null.
        Object valeur = snapshot.child(cle).getValue();
        // toString turns a Long 12 into "12" and a Boolean into "true". Once read, a stored text
        // "vide" cannot be told apart from a missing key.
        return valeur != null ? valeur.toString() : "vide";
    }

    /** The child's number, a decimal cut to its whole part, or 0 when the key is missing. */
    private static int lire_entier(DataSnapshot snapshot, String cle){
        // The value is printed and parsed again, so a Long, a Double and numeric text all take the
        // same path.
        Object valeur = snapshot.child(cle).getValue();
        // Text that is not a number, such as "abc", makes parseDouble throw NumberFormatException.
        // " 5 " parses to 5 because parseDouble trims whitespace, and the text "NaN" casts to 0.
        return valeur != null ? (int) Double.parseDouble(valeur.toString()) : 0;
    }


}
