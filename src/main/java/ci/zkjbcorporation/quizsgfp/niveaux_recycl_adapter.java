/*
 * Feeds a RecyclerView from a database Cursor, one item_niveau row per cursor row.
 * onBindViewHolder moves the cursor to the row and parses its columns. It draws the level open,
 * with a rating and a click that starts Qcm_quiz, only when column 10 parses to 1; every other row
 * is drawn locked with no listener. The adapter owns the cursor: swapCursor closes the old cursor
 * before taking the new one, and getItemCount treats a null cursor as empty. The dialog methods
 * share the dialog field and dial through Appel.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

public class niveaux_recycl_adapter extends RecyclerView.Adapter<niveaux_recycl_adapter.MyViewHolder> {


    Context mContext;
    /**
     * Owned by the adapter once given; swapCursor closes it, so callers must not reuse it after
     * swapping it out.
     */
    private Cursor mCursor;
    private Dialog dialog;

    public niveaux_recycl_adapter(Context mContext, Cursor mCursor) {
        this.mContext = mContext;
        this.mCursor = mCursor;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View layoutAffichage = LayoutInflater.from(mContext).inflate(R.layout.item_niveau, parent, false);
        MyViewHolder viewholder = new MyViewHolder(layoutAffichage);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The cursor has one read position shared by every bind, so it must be moved before each
        // read; positions stay in range because getItemCount takes this same cursor's count.
        mCursor.moveToPosition(position);
        // Columns are read by index: 0 to 5 fill id, level, time, points, category and quiz count,
        // 8 feeds the rating and 10 is the validation flag. A null or non-numeric value in any
        // parsed column throws NumberFormatException.
        final int id_niveau = Integer.parseInt(mCursor.getString(0));
        final int niveau = Integer.parseInt(mCursor.getString(1));
        final int niveau_temps = Integer.parseInt(mCursor.getString(2));
        final int niveau_point = Integer.parseInt(mCursor.getString(3));
        final String niveau_categorie = mCursor.getString(4);
        final int niveau_nombre_quiz = Integer.parseInt(mCursor.getString(5));
        // parseInt rejects decimals, so an average stored as "2.5" throws instead of being
        // rounded.
        final int niveau_moyenne = Integer.parseInt(mCursor.getString(8));

        final int user_valide_niveau = Integer.parseInt(mCursor.getString(10));


        //donnees pr affichage
        holder.affiche_niveau.setText(niveau + "");
        // For example, a row whose column 10 reads "1" is drawn open with column 8 as its stars;
        // "0" or "2" is drawn locked with 0 stars.
        if (user_valide_niveau == 1) {
            holder.cont_niveau_x.setBackgroundResource(R.drawable.bg_niv_cont_vrai);
            holder.lock_niveau.setVisibility(View.GONE);
            holder.affiche_niveau.setVisibility(View.VISIBLE);
            holder.ratingbar_niveau.setRating(niveau_moyenne);

            // The listener is attached only for validated rows; locked rows clear it.
            holder.cont_niveau_x.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceder_quiz(id_niveau, niveau, niveau_temps, niveau_point, niveau_categorie, niveau_nombre_quiz);
                }
            });

        }else{

            holder.cont_niveau_x.setBackgroundResource(R.drawable.bg_niv_cont_faux);
            holder.lock_niveau.setVisibility(View.VISIBLE);
            holder.affiche_niveau.setVisibility(View.GONE);
            holder.ratingbar_niveau.setRating(0f);
            // A reused holder must not open the level it showed before.
            holder.cont_niveau_x.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // After swapCursor(null) there is no cursor, and so no rows.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    private void Appel(String contactAppel) {
        // "vide" means no contact and shows a toast; any other string is placed after +225 in a
        // tel: URI and opened in the dialer without calling.
        if (!contactAppel.equals("vide")) {
            Uri num = Uri.parse("tel:+225" + contactAppel);
            Intent intent = new Intent(Intent.ACTION_DIAL, num);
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
                // Takes the number from the contact_developpeur string resource, so this button
                // shows a toast when that resource is "vide".
                Appel(mContext.getString(R.string.contact_developpeur));
            }
        });

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Both close controls only dismiss. Only appele_dev, bound to R.id.appele_dev, dials.
     */
    public void Dial_appel_dev() {
        // The full-screen, no-title theme and the FLAG_FULLSCREEN flag below make the dialog cover
        // the entire screen.
        dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_appel_dev);

        ImageView dial_close = dialog.findViewById(R.id.dialog_close);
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

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transsok)));
        dialog.show();
    }

    /**
     * Finds the four row views once per inflated layout, so that rebinding during scrolling reuses
     * them.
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
     * Only the six level values are sent, all as strings; FLAG_ACTIVITY_NEW_TASK lets the launch
     * work even when mContext is not an Activity.
     */
    private void acceder_quiz(int id_niveau, int niveau, int niveau_temps, int niveau_point, String niveau_categorie, int niveau_nombre_quiz) {
        Intent intent = new Intent(mContext, Qcm_quiz.class);
        intent.putExtra("id_niveau", id_niveau + "");
        intent.putExtra("niveau", niveau + "");
        intent.putExtra("niveau_temps", niveau_temps + "");
        intent.putExtra("niveau_point", niveau_point + "");
        intent.putExtra("niveau_categorie", niveau_categorie + "");
        intent.putExtra("niveau_nombre_quiz", niveau_nombre_quiz + "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * With a null cursor the old one is still closed, and getItemCount then reports 0 rows.
     */
    public void swapCursor(Cursor newCursor) {
        // Alway close the previous mCursor first
        if (mCursor != null) mCursor.close();
        mCursor = newCursor;
        if (newCursor != null) {
            // Force the RecyclerView to refresh
            this.notifyDataSetChanged();
        }
    }

}
