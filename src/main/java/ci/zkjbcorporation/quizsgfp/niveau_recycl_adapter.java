/*
 * Feeds a RecyclerView with quiz levels from an in-memory list of niveau_list, one item_niveau row
 * per entry. onBindViewHolder reads each row's values and draws it locked or open. Only an open
 * row gets a click listener, which calls acceder_quiz to start Qcm_quiz with the level values as
 * string extras. A row is open only when both its niveau and its user_valide_niveau are 1. The two
 * dialog methods share the dialog field and reach the phone dialer through Appel.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class niveau_recycl_adapter extends RecyclerView.Adapter<niveau_recycl_adapter.MyViewHolder> {


    Context mContext;
    /**
     * Held by reference; getItemCount reads its size on each call, so changes show once the
     * adapter is notified.
     */
    private List<niveau_list> niveau_lists;
    /**
     * Shared by Dialog_info and Dial_appel_dev, and each call replaces it; the dismiss listeners
     * read the field when clicked, so they close the dialog built last.
     */
    private Dialog dialog;

    Bd_quiz_user bd_quiz_user;

    public niveau_recycl_adapter(Context mContext, List<niveau_list> niveau_lists) {
        this.mContext = mContext;
        this.niveau_lists = niveau_lists;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params,
        // while leaving the RecyclerView to add the view itself.
        View layoutAffichage = LayoutInflater.from(mContext).inflate(R.layout.item_niveau, parent, false);
        MyViewHolder viewholder = new MyViewHolder(layoutAffichage);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // position lies in 0..size-1, because RecyclerView binds only up to getItemCount.
        final int id_niveau = niveau_lists.get(position).getId_niveau();
        final int niveau = niveau_lists.get(position).getNiveau();
        final int niveau_temps = niveau_lists.get(position).getNiveau_temps();
        final int niveau_point = niveau_lists.get(position).getNiveau_point();
        final String niveau_categorie = niveau_lists.get(position).getNiveau_categorie();
        final int niveau_nombre_quiz = niveau_lists.get(position).getNiveau_nombre_quiz();
        final int user_valide_niveau = niveau_lists.get(position).getUser_valide_niveau();

        //donnees pr affichage
        holder.affiche_niveau.setText(niveau + "");
        // The bar is first set from id_niveau; the open branch later resets it to 0, so only
        // locked rows keep this value.
        holder.ratingbar_niveau.setRating(id_niveau);
        // A reused holder must not open the level it showed before; only the unlocked row sets one.
        holder.cont_niveau_x.setOnClickListener(null);

        if (niveau != 1) {//Seul le premier niveau peut etre ouvert, les autres restent bloques
            // Every branch sets the background and both visibilities, because a recycled holder
            // still carries the look of the row it showed before.
            holder.cont_niveau_x.setBackgroundResource(R.drawable.bg_niv_cont_faux);
            holder.lock_niveau.setVisibility(View.VISIBLE);
            holder.affiche_niveau.setVisibility(View.GONE);
        } else {
            // For example, niveau 1 with user_valide_niveau 0 is drawn locked just like niveau 2;
            // only niveau 1 with user_valide_niveau 1 is drawn open and clickable.
            if (user_valide_niveau != 1) {
                holder.cont_niveau_x.setBackgroundResource(R.drawable.bg_niv_cont_faux);
                holder.lock_niveau.setVisibility(View.VISIBLE);
                holder.affiche_niveau.setVisibility(View.GONE);
            } else {

                holder.cont_niveau_x.setBackgroundResource(R.drawable.bg_niv_cont_vrai);
                holder.lock_niveau.setVisibility(View.GONE);
                holder.affiche_niveau.setVisibility(View.VISIBLE);
                holder.ratingbar_niveau.setRating(0f);

                holder.cont_niveau_x.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured finals hold this row's values at bind time, so a click
                        // launches the level the row showed when it was bound.
                        acceder_quiz(id_niveau, niveau, niveau_temps, niveau_point, niveau_categorie, niveau_nombre_quiz);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw NullPointerException.
        return niveau_lists.size();
    }

    private void Appel(String contactAppel) {
        // The string "vide" means no contact and shows a toast instead of dialling; a null
        // argument throws at equals.
        if (!contactAppel.equals("vide")) {
            // The given digits follow the +225 prefix in the tel: URI; ACTION_DIAL opens the
            // dialer with the number filled in and does not place the call.
            Uri num = Uri.parse("tel:+225" + contactAppel);
            Intent intent = new Intent(Intent.ACTION_DIAL, num);
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so mContext has to be an Activity here.
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "Aucun contact", Toast.LENGTH_LONG).show();
        }
    }

    private void Dialog_info() {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_aide);

        TextView info_dialog_descrip = dialog.findViewById(R.id.ps_descrip_aid);
        TextView info_dialog_titre = dialog.findViewById(R.id.ps_titre_aid);
        TextView info_dialog_conecter = dialog.findViewById(R.id.btn_conecter_ai);

        info_dialog_conecter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the contact_developpeur string resource, so setting that
                // resource to "vide" makes this button show a toast instead.
                Appel(mContext.getString(R.string.contact_developpeur));
            }
        });

        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void Dial_appel_dev() {
        // The full-screen, no-title theme, together with FLAG_FULLSCREEN below, makes the dialog
        // cover the whole screen, status bar included.
        dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_appel_dev);

        ImageView dial_close = dialog.findViewById(R.id.dialog_close);
        // The variable fermer_dial holds R.id.fermer_dial and only closes the dialog. appele_dev holds
        // R.id.appele_dev and dials.
        AppCompatButton fermer_dial = dialog.findViewById(R.id.fermer_dial);

        AppCompatButton appele_dev = dialog.findViewById(R.id.appele_dev);

        appele_dev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Appel("0100000000");
            }
        });

        dial_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        fermer_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The transsok colour fills the window behind the dialog layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources()
                .getColor(R.color.transsok)));
        dialog.show();
    }

    /**
     * Looks up the four views once per inflated row, so a rebind while scrolling does not search
     * the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout cont_niveau_x;//interface container
        ImageView lock_niveau; //Bloquer ou reconfinement
        TextView affiche_niveau; //Affichage du numero de niveau
        RatingBar ratingbar_niveau; //Rating de la moyenne

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            cont_niveau_x = itemView.findViewById(R.id.cont_niveau_x);
            lock_niveau = itemView.findViewById(R.id.lock_niveau);
            affiche_niveau = itemView.findViewById(R.id.affiche_niveau);
            ratingbar_niveau = itemView.findViewById(R.id.ratingbar_niveau);
        }
    }

    /**
     * Every value is sent as a string, so the receiving screen has to parse the numbers back;
     * alongside the level values, fixed id_categorie, nombre_quiz_categorie and temps_categorie
     * extras are sent.
     */
    private void acceder_quiz(int id_niveau, int niveau, int niveau_temps, int niveau_point, String niveau_categorie, int niveau_nombre_quiz) {

        Intent intent = new Intent(mContext, Qcm_quiz.class);
        intent.putExtra("id_categorie", "cate0000");
        intent.putExtra("nombre_quiz_categorie", "10");
        intent.putExtra("temps_categorie", "60");
        intent.putExtra("niveau_categorie", niveau + "");
        intent.putExtra("id_niveau", id_niveau + "");
        intent.putExtra("niveau", niveau + "");
        intent.putExtra("niveau_temps", niveau_temps + "");
        intent.putExtra("niveau_point", niveau_point + "");
        intent.putExtra("niveau_categorie", niveau_categorie + "");
        intent.putExtra("niveau_nombre_quiz", niveau_nombre_quiz + "");
        // No FLAG_ACTIVITY_NEW_TASK is set, unlike in niveaux_recycl_adapter, so this launch needs
        // an Activity context.
        mContext.startActivity(intent);
    }

}
