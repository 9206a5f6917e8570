/*
 * Shows course items in a RecyclerView, each item holding a chapter block (title, image, intro)
 * and five paragraph blocks (title, text, image) filled from one cours_contenu_list entry.
 * onCreateViewHolder inflates the item_cours layout and sets up the preferences editor.
 * MyViewHolder caches the item's views once, and onBindViewHolder copies the entry's values into
 * them. While binding, images are loaded with Picasso, any field equal to the string "vide" is
 * hidden, and any block whose flag is not 1 is hidden. A click on an item writes its position to
 * the "application" preferences through the editor, which works because RecyclerView only binds,
 * and so only wires clicks on, holders it has already created.
 */
package ci.zkjbcorporation.quizsgfp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The list is stored by reference as given, so later changes to it appear on screen only after the
 * caller notifies the adapter through the usual RecyclerView notify methods.
 */
public class cours_contenu_recycl_adapter extends RecyclerView.Adapter<cours_contenu_recycl_adapter.MyViewHolder> {

    Context mContext;
    Activity activity;
    /**
     * Null until the first onCreateViewHolder call; cours_contenu_pos writes through editor and
     * relies on it having been set there.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    List<cours_contenu_list> cours_contenu_lists;

    Bd_quiz_user bd_quiz_user;
    public cours_contenu_recycl_adapter(Context mContext, Activity activity, List<cours_contenu_list> cours_contenu_lists) {
        this.mContext = mContext;
        this.activity = activity;
        this.cours_contenu_lists = cours_contenu_lists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each holder creation builds a new instance and overwrites this field, so the adapter
        // keeps only the one from the latest creation.
        bd_quiz_user =new Bd_quiz_user(mContext);

        // Every creation reassigns sharedPref and editor, but they always target the same private
        // "application" file, so clicks on any holder write to the same place.
        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        View view;
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are resolved against it.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_cours, parent, false);

        return new MyViewHolder(view);
    }




    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int pos)
    {

        // Every value is read from the entry at pos: the int fields act as show/hide flags for
        // whole blocks, and the string fields hold text or an image address, with "vide" marking
        // an absent value.
        final int cont_cours_chapitire = cours_contenu_lists.get(pos).cont_cours_chapitire;
        final String  titre_cours_chapitire = cours_contenu_lists.get(pos).titre_cours_chapitire;
        final String image1_cours_chapitre  = cours_contenu_lists.get(pos).image1_cours_chapitre;
        final String intro_cours_chapitre  = cours_contenu_lists.get(pos).intro_cours_chapitre;

        final int  cont_cours_paragraphe1 = cours_contenu_lists.get(pos).cont_cours_paragraphe1;
        final String  titre_cours_paragraphe1 = cours_contenu_lists.get(pos).titre_cours_paragraphe1;
        final String cours_paragraphe1_contenu  = cours_contenu_lists.get(pos).cours_paragraphe1_contenu;
        final String cours_paragraphe1_image  = cours_contenu_lists.get(pos).cours_paragraphe1_image;

        final int cont_cours_paragraphe2 = cours_contenu_lists.get(pos).cont_cours_paragraphe2;
        final String  titre_cours_paragraphe2 = cours_contenu_lists.get(pos).titre_cours_paragraphe2;
        final String cours_paragraphe2_contenu  = cours_contenu_lists.get(pos).cours_paragraphe2_contenu;
        final String cours_paragraphe2_image  = cours_contenu_lists.get(pos).cours_paragraphe2_image;

        final int cont_cours_paragraphe3 = cours_contenu_lists.get(pos).cont_cours_paragraphe3;
        final String  titre_cours_paragraphe3 = cours_contenu_lists.get(pos).titre_cours_paragraphe3;
        final String cours_paragraphe3_contenu  = cours_contenu_lists.get(pos).cours_paragraphe3_contenu;
        final String cours_paragraphe3_image  = cours_contenu_lists.get(pos).cours_paragraphe3_image;

        final int cont_cours_paragraphe4 = cours_contenu_lists.get(pos).cont_cours_paragraphe4;
        final String  titre_cours_paragraphe4 = cours_contenu_lists.get(pos).titre_cours_paragraphe4;
        final String cours_paragraphe4_contenu  = cours_contenu_lists.get(pos).cours_paragraphe4_contenu;
        final String cours_paragraphe4_image  = cours_contenu_lists.get(pos).cours_paragraphe4_image;

        final int cont_cours_paragraphe5 = cours_contenu_lists.get(pos).cont_cours_paragraphe5;
        final String  titre_cours_paragraphe5 = cours_contenu_lists.get(pos).titre_cours_paragraphe5;
        final String cours_paragraphe5_contenu  = cours_contenu_lists.get(pos).cours_paragraphe5_contenu;
        final String cours_paragraphe5_image  = cours_contenu_lists.get(pos).cours_paragraphe5_image;


        // The empty-string concatenation turns the value into a String for setText; the text is
        // set even when it is "vide", and the visibility checks below then hide it.
        holder.titre_cours_chapitire.setText(""+ titre_cours_chapitire);
        holder.intro_cours_chapitre.setText(""+ intro_cours_chapitre);
        if(!image1_cours_chapitre.equals("vide")){  Picasso.get().load(image1_cours_chapitre).into(holder.image1_cours_chapitre); }

        holder.titre_cours_paragraphe1.setText(""+ titre_cours_paragraphe1);
        holder.cours_paragraphe1_contenu.setText(""+ cours_paragraphe1_contenu);
        if(!cours_paragraphe1_image.equals("vide")){ Picasso.get().load(cours_paragraphe1_image).into(holder.cours_paragraphe1_image); }

        holder.titre_cours_paragraphe2.setText(""+ titre_cours_paragraphe2);
        holder.cours_paragraphe2_contenu.setText(""+ cours_paragraphe2_contenu);
        if(!cours_paragraphe2_image.equals("vide")){  Picasso.get().load(cours_paragraphe2_image).into(holder.cours_paragraphe2_image); }

        holder.titre_cours_paragraphe3.setText(""+ titre_cours_paragraphe3);
        holder.cours_paragraphe3_contenu.setText(""+ cours_paragraphe3_contenu);
        if(!cours_paragraphe3_image.equals("vide")){  Picasso.get().load(cours_paragraphe3_image).into(holder.cours_paragraphe3_image); }

        holder.titre_cours_paragraphe4.setText(""+ titre_cours_paragraphe4);
        holder.cours_paragraphe4_contenu.setText(""+ cours_paragraphe4_contenu);
        if(!cours_paragraphe4_image.equals("vide")){  Picasso.get().load(cours_paragraphe4_image).into(holder.cours_paragraphe4_image); }

        holder.titre_cours_paragraphe4.setText(""+ titre_cours_paragraphe4);
        holder.cours_paragraphe4_contenu.setText(""+ cours_paragraphe4_contenu);
        if(!cours_paragraphe4_image.equals("vide")){  Picasso.get().load(cours_paragraphe4_image).into(holder.cours_paragraphe4_image); }

        holder.titre_cours_paragraphe5.setText(""+ titre_cours_paragraphe5);
        holder.cours_paragraphe5_contenu.setText(""+ cours_paragraphe5_contenu);
        if(!cours_paragraphe5_image.equals("vide")){  Picasso.get().load(cours_paragraphe5_image).into(holder.cours_paragraphe5_image); }


        /* condition si lee donnes est vide  et si contenu = 1 ou 0    */
             /* si les données sont vide on les  cache */

        if(!titre_cours_chapitire.equals("vide")){ holder.titre_cours_chapitire.setVisibility(View.VISIBLE); }else { holder.titre_cours_chapitire.setVisibility(View.GONE); }
        // Visibility is set on both branches at every bind because holders are recycled; a view
        // hidden for one item would otherwise stay hidden for the next. Example: image1 "vide"
        // gives GONE, any other text gives VISIBLE. Every string field must be non-null, since
        // equals is called on it directly.
        if(!image1_cours_chapitre.equals("vide")){ holder.image1_cours_chapitre.setVisibility(View.VISIBLE); }else { holder.image1_cours_chapitre.setVisibility(View.GONE); }
        if(!intro_cours_chapitre.equals("vide")){  holder.intro_cours_chapitre.setVisibility(View.VISIBLE); }else { holder.intro_cours_chapitre.setVisibility(View.GONE); }

        if(!titre_cours_paragraphe1.equals("vide")){ holder.titre_cours_paragraphe1.setVisibility(View.VISIBLE); }else { holder.titre_cours_paragraphe1.setVisibility(View.GONE); }
        if(!cours_paragraphe1_contenu.equals("vide")){  holder.cours_paragraphe1_contenu.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe1_contenu.setVisibility(View.GONE); }
        if(!cours_paragraphe1_image.equals("vide")){   holder.cours_paragraphe1_image.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe1_image.setVisibility(View.GONE); }

        if(!titre_cours_paragraphe2.equals("vide")){   holder.titre_cours_paragraphe2.setVisibility(View.VISIBLE); }else { holder.titre_cours_paragraphe2.setVisibility(View.GONE); }
        if(!cours_paragraphe2_contenu.equals("vide")){   holder.cours_paragraphe2_contenu.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe2_contenu.setVisibility(View.GONE); }
        if(!cours_paragraphe2_image.equals("vide")){    holder.cours_paragraphe2_image.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe2_image.setVisibility(View.GONE); }

        if(!titre_cours_paragraphe3.equals("vide")){  holder.titre_cours_paragraphe3.setVisibility(View.VISIBLE); }else { holder.titre_cours_paragraphe3.setVisibility(View.GONE); }
        if(!cours_paragraphe3_contenu.equals("vide")){  holder.cours_paragraphe3_contenu.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe3_contenu.setVisibility(View.GONE); }
        if(!cours_paragraphe3_image.equals("vide")){      holder.cours_paragraphe3_image.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe3_image.setVisibility(View.GONE); }

        if(!titre_cours_paragraphe4.equals("vide")){   holder.titre_cours_paragraphe4.setVisibility(View.VISIBLE); }else { holder.titre_cours_paragraphe4.setVisibility(View.GONE); }
        if(!cours_paragraphe4_contenu.equals("vide")){  holder.cours_paragraphe4_contenu.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe4_contenu.setVisibility(View.GONE); }
        if(!cours_paragraphe4_image.equals("vide")){      holder.cours_paragraphe4_image.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe4_image.setVisibility(View.GONE); }

        if(!titre_cours_paragraphe5.equals("vide")){  holder.titre_cours_paragraphe5.setVisibility(View.VISIBLE); }else { holder.titre_cours_paragraphe5.setVisibility(View.GONE);}
        if(!cours_paragraphe5_contenu.equals("vide")){    holder.cours_paragraphe5_contenu.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe5_contenu.setVisibility(View.GONE);}
        if(!cours_paragraphe5_image.equals("vide")){    holder.cours_paragraphe5_image.setVisibility(View.VISIBLE); }else { holder.cours_paragraphe5_image.setVisibility(View.GONE);}

        // A container is shown only when its flag is exactly 1; 0, 2 or -1 all give GONE. Hiding a
        // container hides its title, text and image whatever visibility they were given above.
        if(cont_cours_chapitire == 1){ holder.cont_cours_chapitire.setVisibility(View.VISIBLE); }else {holder.cont_cours_chapitire.setVisibility(View.GONE); }

        if(cont_cours_paragraphe1 == 1){ holder.cont_cours_paragraphe1.setVisibility(View.VISIBLE); }else {holder.cont_cours_paragraphe1.setVisibility(View.GONE); }

        if(cont_cours_paragraphe2 == 1){ holder.cont_cours_paragraphe2.setVisibility(View.VISIBLE); }else {holder.cont_cours_paragraphe2.setVisibility(View.GONE); }

        if(cont_cours_paragraphe3 == 1){ holder.cont_cours_paragraphe3.setVisibility(View.VISIBLE); }else {holder.cont_cours_paragraphe3.setVisibility(View.GONE); }

        if(cont_cours_paragraphe4 == 1){ holder.cont_cours_paragraphe4.setVisibility(View.VISIBLE); }else {holder.cont_cours_paragraphe4.setVisibility(View.GONE); }

        if(cont_cours_paragraphe5 == 1){ holder.cont_cours_paragraphe5.setVisibility(View.VISIBLE); }else {holder.cont_cours_paragraphe5.setVisibility(View.GONE); }


        // Clique sur un élément du cours : mémorise sa position
        holder.cont_principale_item_cours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to cours_contenu_pos, which needs editor to be set; this holds because
                // the holder was created before it was bound.
                cours_contenu_pos(pos); }});


    }

    @Override
    public int getItemCount() {
        // The item count follows the list size directly; with an empty list no rows are created,
        // so onBindViewHolder never runs.
        return cours_contenu_lists.size();
    }




    /**
     * Static, so it keeps no reference to the adapter; the lookups run once per inflated row, so
     * binding only sets values and visibility.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout cont_cours_chapitire  , cont_cours_paragraphe1, cont_cours_paragraphe2,
                cont_cours_paragraphe3, cont_cours_paragraphe4, cont_cours_paragraphe5, cont_principale_item_cours;

        TextView intro_cours_chapitre, titre_cours_chapitire, titre_cours_paragraphe1, titre_cours_paragraphe2
                ,     titre_cours_paragraphe3, titre_cours_paragraphe4, titre_cours_paragraphe5          ;

        TextView  cours_paragraphe1_contenu, cours_paragraphe2_contenu,   cours_paragraphe3_contenu
                , cours_paragraphe4_contenu, cours_paragraphe5_contenu  ;

        ImageView image1_cours_chapitre, cours_paragraphe1_image, cours_paragraphe2_image,
                cours_paragraphe3_image, cours_paragraphe4_image, cours_paragraphe5_image;


        public MyViewHolder(final View view) {
            super(view);

            // Every id looked up here must exist in item_cours; a missing one leaves its field
            // null, and the matching call in onBindViewHolder would then throw.
            cont_principale_item_cours = view.findViewById(R.id.cont_principale_item_cours);
            cont_cours_chapitire = view.findViewById(R.id.cont_cours_chapitire);
            titre_cours_chapitire = view.findViewById(R.id.titre_cours_chapitire);
            image1_cours_chapitre = view.findViewById(R.id.image1_cours_chapitre);
            intro_cours_chapitre = view.findViewById(R.id.intro_cours_chapitre);


            cont_cours_paragraphe1 = view.findViewById(R.id.cont_cours_paragraphe1);
            titre_cours_paragraphe1 = view.findViewById(R.id.titre_cours_paragraphe1);
            cours_paragraphe1_contenu = view.findViewById(R.id.cours_paragraphe1_contenu);
            cours_paragraphe1_image = view.findViewById(R.id.cours_paragraphe1_image);

            cont_cours_paragraphe2 = view.findViewById(R.id.cont_cours_paragraphe2);
            titre_cours_paragraphe2 = view.findViewById(R.id.titre_cours_paragraphe2);
            cours_paragraphe2_contenu = view.findViewById(R.id.cours_paragraphe2_contenu);
            cours_paragraphe2_image = view.findViewById(R.id.cours_paragraphe2_image);

            cont_cours_paragraphe3 = view.findViewById(R.id.cont_cours_paragraphe3);
            titre_cours_paragraphe3 = view.findViewById(R.id.titre_cours_paragraphe3);
            cours_paragraphe3_contenu = view.findViewById(R.id.cours_paragraphe3_contenu);
            cours_paragraphe3_image = view.findViewById(R.id.cours_paragraphe3_image);

            cont_cours_paragraphe4 = view.findViewById(R.id.cont_cours_paragraphe4);
            titre_cours_paragraphe4 = view.findViewById(R.id.titre_cours_paragraphe4);
            cours_paragraphe4_contenu = view.findViewById(R.id.cours_paragraphe4_contenu);
            cours_paragraphe4_image = view.findViewById(R.id.cours_paragraphe4_image);

            cont_cours_paragraphe5 = view.findViewById(R.id.cont_cours_paragraphe5);
            titre_cours_paragraphe5 = view.findViewById(R.id.titre_cours_paragraphe5);
            cours_paragraphe5_contenu = view.findViewById(R.id.cours_paragraphe5_contenu);
            cours_paragraphe5_image = view.findViewById(R.id.cours_paragraphe5_image);


        }

    }




    /**
     * Starts the Cours activity from mContext; no new-task flag is added, so mContext must be an
     * Activity context for startActivity to succeed.
     */
    public void Acceder_cours() {

        Intent intent = new Intent(mContext, Cours.class);
        mContext.startActivity(intent);

    }




    /**
     * apply updates the in-memory preferences at once, so a later getInt on this file returns pos
     * immediately, while the write to disk happens in the background. Example: clicking the third
     * row stores 2.
     */
    public void cours_contenu_pos( int pos){
        editor.putInt("cours_contenu_position",pos);
        editor.apply();
    }







}
