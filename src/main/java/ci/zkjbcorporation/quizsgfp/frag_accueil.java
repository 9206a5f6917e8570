/*
 * Home screen of the quiz. It reads the player's identifier, pseudo, photo, points, rank, level
 * and premium flags from the "application" shared preferences and shows them. From here the player
 * can edit the pseudo, change the photo, start a solo or one-against-one game, or open an admin
 * screen. onCreateView binds the views and runs the loaders in a fixed order, onResume reruns
 * them, and server sync and the one-against-one screens are handed to the hosting Principale
 * activity. Profile changes go both to preferences and to the Firebase Realtime Database node
 * quizsgfp/menu/users/<identifier>, and a value listener on that node keeps the shown photo
 * current.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class frag_accueil extends Fragment {
    /**
     * Root view inflated in onCreateView; every findViewById in initialisation_lien goes through
     * it, so it must be set first.
     */
    View v;
    SharedPreferences sharedPref;
    /**
     * Single editor shared by all the preference writers below; each of them calls apply, which
     * saves asynchronously.
     */
    SharedPreferences.Editor editor;
    AppCompatButton jeu_solo,un_contre_un;
    FirebaseDatabase database;
    DatabaseReference RootRef,myRef;
    /**
     * Registration returned by addValueEventListener on myRef, kept so the same listener can be
     * removed before a new one is added and when the view is destroyed.
     */
    ValueEventListener ecoute_photo;
    TextView identifiant_accueil,pseudo_accueil,affiche_niveau,rang_mondial_accueil,nombre_point_accueil,minuteur_accueil;
    ProgressBar bar_progession;
    CircleImageView photo_user_accueil,choise_photo_user_accueil;
    // Requete code
    final int REQUEST_CODE_GALLERY = 9991;
    private final int UPDATE_REQUEST_CODE = 1612;
    ImageView lock_premium;
    /**
     * Premium flags read from preferences: 1 means unlocked, any other value locked;
     * acces_premium_actif holds the flag of the active category.
     */
    int acces_premium_actif =0,acces_premium_0000=0,acces_premium_0001=0;
    Bd_niveau0000 bd_niveau0000;
    Bd_niveau0001 bd_niveau0001;

    private Uri imageUri;
    private String myUri;
    private List<niveau_list> niveau_lists = new ArrayList<>() ;

    /**
     * Active question category, "cate0000" or "cate0001"; it picks both the premium flag and the
     * cached question list used by Acceder_quiz.
     */
    String niveau_categorie="cate0000";

    // initialisation generale
    String identifiant_user="",photo_user="",pseudo_user="",contact_user="";
    /**
     * The 45 given here is replaced in initialisation_valeur, where a missing "niveau_total"
     * preference yields 0, a case determine_niveau guards against.
     */
    int point_user=0,niveau_user=0,rang_user=0,total_niveau_user=45;
    ImageView valide_accueil,ecrire_accueil;
    EditText editer_user_contact;
    private String checker="";

    int niveau_total=1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v= inflater.inflate(R.layout.frag_accueil,container,false);

        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();
        // Les parammetres de la Base de donnees interne
        bd_niveau0000 = new Bd_niveau0000(getContext());
        bd_niveau0001 = new Bd_niveau0001(getContext());

        // Preference partagees
        sharedPref = getContext().getSharedPreferences("application",Context.MODE_PRIVATE);
        editor=sharedPref.edit();

        // Order matters: values come from preferences first, views are bound next, and only then
        // can initialisation_interface, determine_niveau and determine_premium write into those
        // views.
        initialisation_valeur();
        initialisation_lien();
        initialisation_interface();
        determine_niveau();
        determine_premium();
        envois_serveur();
        reception_serveur();
        ((Principale)getActivity()).Uncontre_lists_shared();
        // Recuperer la photo de l utilisateur dans le serveur
        reception_photo();

        lock_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Acceder_admin();


            }
        });
        jeu_solo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Acceder_quiz();
            }
        });
        un_contre_un.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Principale)getActivity()).Uncontreun();

            }
        });
        choise_photo_user_accueil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ouvrir_galerie();

            }
        });

        // Starts in display mode: pseudo text and pencil icon visible, edit field and confirm icon
        // hidden.
        Editer_profile(1);

        ecrire_accueil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switch to edit mode and prefill the field with the pseudo stored in preferences,
                // not with the text currently on screen.
                Editer_profile(0);
                String bpseudo = sharedPref.getString("pseudo_user","Quiz SGFP");
                editer_user_contact.setText(""+bpseudo);
            }
        });
        valide_accueil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to display mode in every case; an empty entry is dropped and nothing is
                // saved.
                Editer_profile(1);
                String valeur = editer_user_contact.getText().toString();
                if (!valeur.equals(""))
                {
                    // The new pseudo goes to the server node, to preferences and to the field,
                    // then the header is redrawn from the field.
                    RootRef.child("quizsgfp").child("menu").child("users").child(""+identifiant_user).child("pseudo").setValue(""+valeur);
                    maj_pseudo_user(valeur);
                    pseudo_user = valeur;
                    initialisation_interface();
                }
            }
        });
        return  v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Binds every view field from v; must run after inflation and before any method that writes
     * into these views.
     */
    public void initialisation_lien(){
        jeu_solo = v.findViewById(R.id.jeu_solo);
        un_contre_un = v.findViewById(R.id.un_contre_un);
        bar_progession = v.findViewById(R.id.bar_progession);


        identifiant_accueil = v.findViewById(R.id.identifiant_accueil);
        pseudo_accueil = v.findViewById(R.id.pseudo_accueil);
        affiche_niveau = v.findViewById(R.id.affiche_niveau);
        rang_mondial_accueil = v.findViewById(R.id.rang_mondial_accueil);
        nombre_point_accueil = v.findViewById(R.id.nombre_point_accueil);
        minuteur_accueil = v.findViewById(R.id.minuteur_accueil);

        photo_user_accueil = v.findViewById(R.id.photo_user_accueil);
        choise_photo_user_accueil = v.findViewById(R.id.choise_photo_user_accueil);

        // premium zone
        lock_premium = v.findViewById(R.id.lock_premium);

        // Zone moidification du profile
        valide_accueil = v.findViewById(R.id.valide_accueil);
        ecrire_accueil = v.findViewById(R.id.ecrire_accueil);
        editer_user_contact = v.findViewById(R.id.editer_user_contact);

    }

    /**
     * Redraws the header from the fields; "vide" is the preference default for a missing photo, so
     * no Picasso load is attempted until a real URL is stored or received.
     */
    public void initialisation_interface(){
        identifiant_accueil.setText("ID: "+identifiant_user);
        if(!photo_user.equals("vide")) Picasso.get().load(photo_user).into(photo_user_accueil);
        pseudo_accueil.setText(""+pseudo_user);
        nombre_point_accueil.setText(""+point_user);
        rang_mondial_accueil.setText(""+rang_user);

    }

    /**
     * Loads the player's values with fallbacks when a key is absent: empty identifier, "vide"
     * photo, "Quiz SGFP" pseudo, "0" contact, level 1, and zero points, rank and total levels.
     */
    public void initialisation_valeur(){
        // récuperons tous les valeurs par defaut des user
        niveau_categorie = sharedPref.getString("categorie_active","cate0000");
        identifiant_user = sharedPref.getString("identifiant_user","");
        photo_user = sharedPref.getString("photo_user","vide");
        pseudo_user = sharedPref.getString("pseudo_user","Quiz SGFP");
        contact_user = sharedPref.getString("contact_user","0");
        point_user = sharedPref.getInt("point_user",0);
        niveau_user = sharedPref.getInt("niveau_user",1);
        rang_user = sharedPref.getInt("rang_user",0);
        total_niveau_user = sharedPref.getInt("niveau_total",0);
    }

    /**
     * Re-reads the category before choosing its flag. Example: with "cate0001" and
     * "shared_premium_0001" set to 1, the timer gets the correct-answer background and the lock
     * shows open. A category other than the two known ones keeps the previous acces_premium_actif.
     */
    private void determine_premium(){
        niveau_categorie = sharedPref.getString("categorie_active","cate0000");

        acces_premium_0000 = sharedPref.getInt("shared_premium_0000",0);
        acces_premium_0001 = sharedPref.getInt("shared_premium_0001",0);

        if (niveau_categorie.equals("cate0000")) acces_premium_actif = acces_premium_0000;
        else if (niveau_categorie.equals("cate0001")) acces_premium_actif = acces_premium_0001;

        if(acces_premium_actif==1)
        {
            minuteur_accueil.setBackgroundResource(R.drawable.bg_reponse_cont_vrai);
            lock_premium.setImageResource(R.drawable.ic_lockopen);

        }
        else
        {
            minuteur_accueil.setBackgroundResource(R.drawable.bg_reponse_cont_faux);
            lock_premium.setImageResource(R.drawable.ic_lockx1);
        }


    }

    /**
     * Empty values are ignored, so a blank pseudo or photo never overwrites the stored one.
     */
    public void maj_pseudo_user(String valeur){
        if(!valeur.equals("")){
            editor.putString("pseudo_user",valeur);
            editor.apply();
        }
    }
    public void maj_photo_user(String valeur){
        if(!valeur.equals("")){
            editor.putString("photo_user",valeur);
            editor.apply();
        }
    }


    /**
     * Switches the profile header between display mode (1) and edit mode (any other value), always
     * showing exactly one of the two pairs of views.
     */
    private void Editer_profile(int valeur){

        if (valeur == 1)
        {
            valide_accueil.setVisibility(View.GONE);
            editer_user_contact.setVisibility(View.GONE);

            pseudo_accueil.setVisibility(View.VISIBLE);
            ecrire_accueil.setVisibility(View.VISIBLE);

        }
        else
        {
            valide_accueil.setVisibility(View.VISIBLE);
            editer_user_contact.setVisibility(View.VISIBLE);

            pseudo_accueil.setVisibility(View.GONE);
            ecrire_accueil.setVisibility(View.GONE);

        }
    }

    /**
     * Opens the Admin activity only when the stored contact equals a fixed marker string;
     * otherwise it only shows a toast with the app name.
     */
    private void Acceder_admin() {


        if (contact_user.equals("@**2248**@")){
            Intent intent = new Intent(getContext(),Admin.class);
            startActivity(intent);


        }
        else
        {
            Toast.makeText(getContext(), "Quiz SGFP", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Refreshes premium state, then counts the cached questions of the active category by parsing
     * their JSON. With no cached questions, or an unknown category, only a waiting toast appears;
     * an unlocked category opens the game sheet, a locked one writes "premium_select" and opens
     * the premium sheet.
     */
    private void Acceder_quiz(){

        determine_premium();
        //On verifie si on a les quiz en local
        int activer_quiz=0;
        if ( niveau_categorie.equals("cate0000") ) activer_quiz = Call_quiz_categorie_0000_shared().size();
        else if (niveau_categorie.equals("cate0001") ) activer_quiz = Call_quiz_categorie_0001_shared().size();

        if(activer_quiz>0)
        {
            if (acces_premium_actif == 1){
                // nous accedons a l interface de jeu directement
                ((Principale)getActivity()).Bottom_sheet_2_expand();
            }
            else // le level est bloqué
            {
                if (niveau_categorie.equals("cate0000")) {editor.putInt("premium_select",0); editor.apply();}
                else if (niveau_categorie.equals("cate0001")) {editor.putInt("premium_select",1); editor.apply();}
                editor.putInt("premium_select",0);
                editor.apply();
                ((Principale)getActivity()).Bottom_sheet_8_expand();
            }
        }
        else {
            Toast.makeText(getContext(), "Quiz en attente de Chargement depuis le serveur...", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Also runs right after onCreateView, so on first display the loaders run twice;
     * reception_photo copes by removing the previous listener. Each return to the foreground
     * rereads preferences so values stored meanwhile are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        initialisation_valeur();
        initialisation_interface();

        determine_niveau();
        determine_premium();
        envois_serveur();
        reception_serveur();
        // Recupérer ma place
        ((Principale)getActivity()).mon_classement();
        // Recuperer la photo de l utilisateur dans le serveur
        reception_photo();
    }

    /**
     * Removes the photo listener so it no longer calls initialisation_interface on views that have
     * been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // la photo n'est plus suivie une fois la vue détruite
        if (ecoute_photo != null) myRef.removeEventListener(ecoute_photo);
    }

    /**
     * Progress in percent with integer division: level 9 of 45 gives 900 / 45 = 20; with a total
     * of 0 the bar shows 0 and the label reads "9/0".
     */
    private void determine_niveau(){

        // pas de division si le nombre total de niveaux n est pas encore connu
        int valeur = total_niveau_user > 0 ? (niveau_user*100) / total_niveau_user : 0;
        bar_progession.setProgress(valeur);
        affiche_niveau.setText(""+niveau_user+"/"+total_niveau_user);
    }


    /**
     * Both server calls are delegated to the Principale activity; this fragment only triggers
     * them.
     */
    public void envois_serveur(){
        ((Principale)getActivity()).Envoi_serveur();

    }
    public void reception_serveur(){
        ((Principale)getActivity()).Reception_serveur();

    }
    /**
     * Listens to the whole user node, not just the photo child, so any change under it triggers
     * onDataChange, but only an existing "photo" child updates photo_user and redraws. The node
     * path is built from identifiant_user at call time.
     */
    public void reception_photo(){
        // un seul écouteur de la photo: celui d'avant est retiré
        if (ecoute_photo != null) myRef.removeEventListener(ecoute_photo);
        myRef = database.getReference("quizsgfp").child("menu").child("users").child(""+identifiant_user);

        ecoute_photo = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String photo="";
                if (snapshot.child("photo").exists()) {
                    photo = snapshot.child("photo").getValue().toString();
                    photo_user = photo;
                    initialisation_interface();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Setters for the premium flags and the contact, written to preferences only; the server copy
     * is sent by Mise_a_jour_user_complete.
     */
    public void shared_premium_0000(int val){
        editor.putInt("shared_premium_0000",val);
        editor.apply();
    }
    public void shared_premium_0001(int val){
        editor.putInt("shared_premium_0001",val);
        editor.apply();
    }
    public void shared_contact_user(String valeur){
        editor.putString("contact_user",valeur);
        editor.apply();
    }

    /**
     * True when either the mobile or the Wi-Fi network reports CONNECTED; a null NetworkInfo for a
     * type counts as not connected.
     */
    private boolean internetx(){
        ConnectivityManager connectivityManager = (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Builds one map from preferences and sends it in a single updateChildren call, which writes
     * only these keys under the user node and leaves its other children unchanged. Integer
     * preferences are sent as strings, e.g. 120 points as "120", and some names change on the way:
     * "niveau_user" becomes "niveau", "shared_premium_0000" becomes "zpremium_0000".
     */
    public void Mise_a_jour_user_complete() {

        // recuperons les donnees partagées.
        String facces = sharedPref.getString("acces","0");
        String fidentifiant = identifiant_user;
        String finc1_user = sharedPref.getString("inc1_user","vide");
        String finc2_user = sharedPref.getString("inc2_user","vide");
        String finc3_user = sharedPref.getString("inc3_user","vide");
        String finc4_user = sharedPref.getString("inc4_user","vide");
        String finc5_user = sharedPref.getString("inc5_user","vide");
        String fniveau = String.valueOf(sharedPref.getInt("niveau_user",1));
        String fphoto = sharedPref.getString("photo_user","vide");
        String fpoint = String.valueOf(sharedPref.getInt("point_user",0));
        if (fpoint.equals("")) fpoint="0";
        String fpseudo = sharedPref.getString("pseudo_user","Quiz SGFP");
        String fcontact = sharedPref.getString("contact_user","0");
        // partie premium
        String fpremium_0000 = String.valueOf(sharedPref.getInt("shared_premium_0000",0));
        String fpremium_0001 = String.valueOf(sharedPref.getInt("shared_premium_0001",0));

        // initialisation des variables
        HashMap<String,Object> hashMap = new HashMap<>();

        hashMap.put("acces",facces);
        hashMap.put("identifiant",fidentifiant);
        hashMap.put("inc1_user",finc1_user);
        hashMap.put("inc2_user",finc2_user);
        hashMap.put("inc3_user",finc3_user);
        hashMap.put("inc4_user",finc4_user);
        hashMap.put("inc5_user",finc5_user);
        hashMap.put("niveau",fniveau);
        hashMap.put("photo",fphoto);
        hashMap.put("point",fpoint);
        hashMap.put("pseudo",fpseudo);
        hashMap.put("contact_user",fcontact);

        // partie premium
        hashMap.put("zpremium_0000",fpremium_0000);
        hashMap.put("zpremium_0001",fpremium_0001);



        RootRef.child("quizsgfp").child("menu").child("users").child(""+identifiant_user).updateChildren(hashMap);
    }

    /*Ouverture galerie */

    private void ouvrir_galerie(){

        // The picker result returns to onActivityResult with REQUEST_CODE_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,REQUEST_CODE_GALLERY);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery branch checks only the request code and that data is present; the picked
        // image is cropped into a new cache file with a random UUID name, at most 400 by 400
        // pixels.
        if (requestCode == REQUEST_CODE_GALLERY && data!=null) {
            imageUri = data.getData();
            String nomimage = new StringBuilder(UUID.randomUUID().toString()).append(".jpg").toString();
            UCrop.of(imageUri,Uri.fromFile(new File(getContext().getCacheDir(),nomimage))).withAspectRatio(0,0).withMaxResultSize(400,400).start(getActivity());
        }
        else if( resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP){
            // A successful crop's output file replaces imageUri and is uploaded at once.
            imageUri = UCrop.getOutput(data);
            Mise_a_jour_img();
        }
        else if (resultCode == UCrop.RESULT_ERROR){
            UCrop.getError(data);
        }
    }

    /*privee demande galerie*/

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The gallery request code doubles as a permission request code: when granted the picker
        // opens directly, and this branch returns without calling super.
        if (requestCode==REQUEST_CODE_GALLERY){
            if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent,REQUEST_CODE_GALLERY);
            } else{
                Toast.makeText(getContext(), "Accès réfusé", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        else if (requestCode==1){
            if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(getContext(), "Permission accordée", Toast.LENGTH_LONG).show();
            }
            else{
                Toast.makeText(getContext(), "Permission refusée", Toast.LENGTH_LONG).show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The storage object is named after the user identifier, so each new photo replaces the
     * previous one at the same path. continueWithTask rethrows an upload failure so the chain
     * fails and the failure toast shows; otherwise it asks for the download URL, which is then
     * shown, written to the user's "photo" child, stored in preferences and redrawn. Writing that
     * child also fires the listener set in reception_photo.
     */
    public void Mise_a_jour_img(){
        String monimage = identifiant_user;

        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(monimage);

        storageReference.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                if(!task.isSuccessful()){
                    throw task.getException();
                }
                return storageReference.getDownloadUrl();
            }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                if(task.isSuccessful())
                {
                    Uri downloadUri = task.getResult();
                    photo_user = downloadUri.toString();
                    Picasso.get().load(photo_user).into(photo_user_accueil);
                    RootRef.child("quizsgfp").child("menu").child("users").child(""+identifiant_user).child("photo").setValue(""+photo_user);
                    maj_photo_user(photo_user);

                    initialisation_interface();

                }
                else
                {
                    Toast.makeText(getContext(),"Echec de la Synchronisation",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Parses the JSON list stored under "quiz_categorie_0000_shared" with Gson; when the key is
     * absent the empty list is returned, so callers read a size of 0.
     */
    private List<Questions_quiz_qcm> Call_quiz_categorie_0000_shared(){
        List<Questions_quiz_qcm> fplace = new ArrayList<>();
        Gson fgson = new Gson();

        String fjson = sharedPref.getString("quiz_categorie_0000_shared",null);

        Type ftype = new TypeToken<ArrayList<Questions_quiz_qcm>>() {}.getType();
        if (fjson!=null)
            fplace = fgson.fromJson(fjson,ftype);

        return fplace;
    }
    /**
     * Same as above for category "cate0001" and its own preference key.
     */
    private List<Questions_quiz_qcm> Call_quiz_categorie_0001_shared(){
        List<Questions_quiz_qcm> fplace = new ArrayList<>();
        Gson fgson = new Gson();

        String fjson = sharedPref.getString("quiz_categorie_0001_shared",null);

        Type ftype = new TypeToken<ArrayList<Questions_quiz_qcm>>() {}.getType();
        if (fjson!=null)
            fplace = fgson.fromJson(fjson,ftype);

        return fplace;
    }


}
