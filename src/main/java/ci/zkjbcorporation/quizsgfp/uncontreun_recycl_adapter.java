/*
 * Lists one-against-one quiz matches in a RecyclerView, one row per uncontreun_list entry, with
 * both players' photos and pseudonyms and the round points each player has scored.
 * onCreateViewHolder reads an access flag from the "application" preferences into the field
 * accesss, and every row's button checks that field when it is clicked. A click first needs a
 * connected mobile or Wi-Fi network. If the flag is 1, the match's values go as strings to the
 * hosting Principale activity and Presente_round is started; otherwise Principale's bottom sheet
 * is expanded. The activity given to the constructor must be a Principale, because the click
 * handler casts it.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class uncontreun_recycl_adapter extends RecyclerView.Adapter<uncontreun_recycl_adapter.MyViewHolder> {
    SharedPreferences.Editor editor;
    SharedPreferences sharedPref;
    private Cursor mCursor = null;
    Context mContext;
    int accesssx = 0;
    /**
     * Access flag, 0 by default. The value 1 lets a row's button open the match. Any other value,
     * including the default 0 used when the preference key is absent, expands the bottom sheet
     * instead.
     */
    int accesss = 0;
    Bd_quiz_user bd_quiz_user;
    /**
     * Backing data, read by adapter position on every bind. Its size is the row count, so the list
     * must hold the entry for each position the RecyclerView binds.
     */
    private List<uncontreun_list> uncontreun_lists;
    int accesss1 = 0;
    int accesss2 = 0;
    int accesss3 = 0;
    int accesss4 = 0;
    int accesss5 = 0;
    int accesss6 = 0;
    private Dialog dialog;
    /**
     * Must be a Principale instance, since the click handler casts it to call s_shared_para_un_ca
     * and Bottom_sheet_8_expand.
     */
    Activity activity;

    /**
     * mContext is used for inflation, preferences, colours, the network check, toasts and starting
     * Presente_round.
     */
    public uncontreun_recycl_adapter(Context mContext,Activity activity, List<uncontreun_list> uncontreun_lists) {
        this.mContext = mContext;
        this.activity = activity;
        this.uncontreun_lists = uncontreun_lists;
    }



    /**
     * Each new holder re-reads the flag into the shared field. Click handlers read the field at
     * click time, so every row uses the value from the most recent holder creation. Binding alone
     * never refreshes it.
     */
    @Override
    public uncontreun_recycl_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        bd_quiz_user = new Bd_quiz_user(mContext);
        /*Shared preferences pour stoquer les accessions*/
        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        accesss = sharedPref.getInt("shared_premium_0000", 0);

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_uncontreun, parent, false);


        return new uncontreun_recycl_adapter.MyViewHolder(view);
    }

    /**
     * Every value is copied into a final local so the anonymous click listener below can capture
     * this position's match, even after the holder is rebound to another row.
     */
    @Override
    public void onBindViewHolder(uncontreun_recycl_adapter.MyViewHolder holder, final int position) {

        final String reference = uncontreun_lists.get(position).getReference();
        final String categorie_r1 = uncontreun_lists.get(position).getCategorie_r1();
        final String categorie_r2 = uncontreun_lists.get(position).getCategorie_r2();
        final String categorie_r3 = uncontreun_lists.get(position).getCategorie_r3();


        final String m_photo = uncontreun_lists.get(position).getM_photo();
        final String m_pseudo = uncontreun_lists.get(position).getM_pseudo();
        final String m_id = uncontreun_lists.get(position).getM_id();
        final String l_photo = uncontreun_lists.get(position).getL_photo();
        final String l_pseudo = uncontreun_lists.get(position).getL_pseudo();
        final String l_id = uncontreun_lists.get(position).getL_id();
        final int niveau_r1 = uncontreun_lists.get(position).getNiveau_r1();
        final int niveau_r2 = uncontreun_lists.get(position).getNiveau_r2();
        final int niveau_r3 = uncontreun_lists.get(position).getNiveau_r3();

        final int tour_r1 = uncontreun_lists.get(position).getTour_r1();
        final int tour_r2 = uncontreun_lists.get(position).getTour_r2();
        final int tour_r3 = uncontreun_lists.get(position).getTour_r3();
        final int m_point_r1 = uncontreun_lists.get(position).getM_point_r1();
        final int m_point_r2 = uncontreun_lists.get(position).getM_point_r2();
        final int m_point_r3 = uncontreun_lists.get(position).getM_point_r3();
        final int m_temps_mi_r1 = uncontreun_lists.get(position).getM_temps_mi_r1();
        final int m_temps_mi_r2 = uncontreun_lists.get(position).getM_temps_mi_r2();
        final int m_temps_mi_r3 = uncontreun_lists.get(position).getM_temps_mi_r3();
        final int m_point_total = uncontreun_lists.get(position).getM_point_total();
        final int m_victoire = uncontreun_lists.get(position).getM_victoire();
        final int m_fin = uncontreun_lists.get(position).getM_fin();
        final int l_point_r1 = uncontreun_lists.get(position).getL_point_r1();
        final int l_point_r2 = uncontreun_lists.get(position).getL_point_r2();
        final int l_point_r3 = uncontreun_lists.get(position).getL_point_r3();
        final int l_temps_mi_r1 = uncontreun_lists.get(position).getL_temps_mi_r1();
        final int l_temps_mi_r2 = uncontreun_lists.get(position).getL_temps_mi_r2();
        final int l_temps_mi_r3 = uncontreun_lists.get(position).getL_temps_mi_r3();
        final int l_point_total = uncontreun_lists.get(position).getL_point_total();
        final int l_victoire = uncontreun_lists.get(position).getL_victoire();
        final int l_fin = uncontreun_lists.get(position).getL_fin();
        final int l_tour_r1 = uncontreun_lists.get(position).getL_tour_r1();
        final int l_tour_r2 = uncontreun_lists.get(position).getL_tour_r2();
        final int l_tour_r3 = uncontreun_lists.get(position).getL_tour_r3();

        final int init = uncontreun_lists.get(position).getInit();
        // Displayed totals are summed from the three round points rather than taken from
        // m_point_total. For example, rounds of 3, 0 and 5 show 8.
        final int my_score_total = m_point_r1 + m_point_r2 + m_point_r3;
        final int adversaire_score_total = l_point_r1 + l_point_r2 + l_point_r3;


        // "vide" marks a player without a photo: nothing is loaded for it, and the layout's
        // placeholder is put back, as the row may be reused.
        if (!m_photo.equals("vide")){
            Picasso.get()
                    .load(m_photo )
                    .into(holder.item_uncontreun_maphoto);
        } else {
            Picasso.get().cancelRequest(holder.item_uncontreun_maphoto);
            holder.item_uncontreun_maphoto.setImageResource(R.drawable.ic_check_icon_init);
        }
        if (!l_photo.equals("vide")){
            Picasso.get()
                    .load(l_photo)
                    .into(holder.item_uncontreun_adversairephoto);
        } else {
            Picasso.get().cancelRequest(holder.item_uncontreun_adversairephoto);
            holder.item_uncontreun_adversairephoto.setImageResource(R.drawable.ic_check_icon_init);
        }
        // Appending "" turns a null pseudonym into the text "null" instead of throwing.
        holder.item_uncontreun_monpseudo.setText(m_pseudo + "");
        holder.item_uncontreun_adversairepseudo.setText(l_pseudo + "");

        // Integer totals are converted to text because setText with a bare int would be read as a
        // string resource id.
        holder.monscore.setText(my_score_total + "");
        holder.adversairescore.setText(adversaire_score_total + "");


        // Only when all three tour values equal 1 does the button read VOIR in the secondary
        // colour. A combination such as 1, 1, 0 shows JOUER. Both branches set background, text
        // and colour, so a recycled row never keeps the previous match's look.
        if (tour_r1 == 1 && tour_r2 == 1 && tour_r3 == 1 ){
            holder.jouer_uncontreun.setBackgroundResource(R.drawable.bg_cont_vrai);
            holder.jouer_uncontreun.setText("VOIR");
            holder.jouer_uncontreun.setTextColor(mContext.getResources().getColor(R.color.uncunquiz_sec));
        }else {
            holder.jouer_uncontreun.setBackgroundResource(R.drawable.rounder_back_uns);
            holder.jouer_uncontreun.setText("JOUER");
            holder.jouer_uncontreun.setTextColor(mContext.getResources().getColor(R.color.blanc));
        }


        // The click does the same thing for VOIR and JOUER; the label only changes appearance.
        holder.jouer_uncontreun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The connection check comes before the access check, so without a network only
                // the toast appears, whatever the flag.
                if (internetx()){
                    if (accesss == 1) {

                        /*Transmission des parametres de la partie a l'activite principale*/
                        ((Principale)activity).s_shared_para_un_ca(reference,categorie_r1,categorie_r2,categorie_r3,String.valueOf(niveau_r1),String.valueOf(niveau_r2),String.valueOf(niveau_r3), l_id,l_photo,l_pseudo,String.valueOf(tour_r1),String.valueOf(tour_r2),String.valueOf(tour_r3),String.valueOf(m_point_r1),String.valueOf(m_point_r2),String.valueOf(m_point_r3),String.valueOf(m_temps_mi_r1),String.valueOf(m_temps_mi_r2),String.valueOf(m_temps_mi_r3),String.valueOf(m_point_total),String.valueOf(m_victoire),String.valueOf(m_fin),String.valueOf(l_point_r1),String.valueOf(l_point_r2),String.valueOf(l_point_r3),String.valueOf(l_temps_mi_r1),String.valueOf(l_temps_mi_r2),String.valueOf(l_temps_mi_r3),String.valueOf(l_point_total),String.valueOf(l_victoire),String.valueOf(l_fin),String.valueOf(l_tour_r1),String.valueOf(l_tour_r2),String.valueOf(l_tour_r3),String.valueOf(init));

                        // Runs after the parameters are handed to Principale, so that call has
                        // returned before Presente_round is launched.
                        Acceder_uncontreun();
                    } else {
                        ((Principale)activity).Bottom_sheet_8_expand();
                    }
                }else {
                    // Shown when neither mobile nor Wi-Fi reports a connected state.
                    Toast.makeText(mContext,"Merci d'activer votre Connexion Internet !!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return uncontreun_lists.size();
    }

    /*Ouverture de l'ecran de presentation des rounds*/
    public void Acceder_uncontreun() {
        // The intent carries no extras; Presente_round gets nothing from the row through it.
        Intent intent = new Intent(mContext, Presente_round.class);
        mContext.startActivity(intent);
    }


    /**
     * Looks up each row's views once per holder, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_uncontreun_adversairepseudo;
        TextView item_uncontreun_monpseudo;
        CircleImageView item_uncontreun_maphoto;
        TextView monscore;
        TextView adversairescore;
        CircleImageView item_uncontreun_adversairephoto;
        AppCompatButton jouer_uncontreun;


        public MyViewHolder(View view) {
            super(view);
            item_uncontreun_adversairepseudo = view.findViewById(R.id.item_uncontreun_adversairepseudo);
            item_uncontreun_monpseudo = view.findViewById(R.id.item_uncontreun_monpseudo);
            item_uncontreun_maphoto = view.findViewById(R.id.item_uncontreun_maphoto);
            monscore = view.findViewById(R.id.monscore);
            adversairescore = view.findViewById(R.id.adversairescore);
            item_uncontreun_adversairephoto = view.findViewById(R.id.item_uncontreun_adversairephoto);
            jouer_uncontreun = view.findViewById(R.id.jouer_uncontreun);

        }

    }

    /**
     * Returns true when either the mobile or the Wi-Fi NetworkInfo reports CONNECTED. Other
     * network types are not checked, so they count as offline here.
     */
    private boolean internetx() {
        boolean x;
        ConnectivityManager conMgr = (ConnectivityManager)mContext. getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, as for a transport the device lacks, counts as not connected. For
        // example, Wi-Fi CONNECTED with mobile null gives true.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            x = true;
        } else {
            x = false;
        }
        return x;
    }
}
