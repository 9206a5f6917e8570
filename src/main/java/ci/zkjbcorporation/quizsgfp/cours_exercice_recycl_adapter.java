/*
 * Shows course and exercise items as rows in a RecyclerView and routes a tap either to the course
 * screen or to a purchase sheet in the hosting Principale activity. onCreateViewHolder reloads
 * per-item access flags from the "application" shared preferences each time it builds a holder.
 * onBindViewHolder uses those flags to decide whether each of the first ten rows is unlocked. The
 * click listener then either hands the item's fields to Principale and opens Cours, or saves a
 * "premium_select" index and expands the activity's bottom sheet.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The activity passed in must be a Principale, because the click listener casts it to that type,
 * and a different activity would throw ClassCastException on tap.
 */
public class cours_exercice_recycl_adapter extends RecyclerView.Adapter<cours_exercice_recycl_adapter.MyViewHolder> {

    Context mContext;
    Activity activity;
    /**
     * Row count and row data come straight from this list, so items added or removed later only
     * show after the owner notifies the adapter.
     */
    private List<cours_exercice_list> coursExerciceLists;

    Bd_quiz_user bd_quiz_user;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    /**
     * Each flag mirrors the preference of the same name. A value of 1 unlocks the matching row;
     * the default of 0 leaves it locked.
     */
    int accesss_ec1 = 0;
    int accesss_ec2 = 0;
    int accesss_ec3 = 0;
    int accesss_ec4 = 0;
    int accesss_ec5 = 0;
    int accesss_ec6 = 0;
    int accesss_ec7 = 0;
    int accesss_ec8 = 0;
    int accesss_ec9 = 0;
    int accesss_ec10 = 0;
    int accesss_ec11 = 0;
    int accesss_ec12 = 0;

    public cours_exercice_recycl_adapter(Context mContext, Activity activity, List<cours_exercice_list> coursExerciceLists) {
        this.mContext = mContext;
        this.activity = activity;
        this.coursExerciceLists = coursExerciceLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bd_quiz_user = new Bd_quiz_user(mContext);
        // Preferences are reopened on every holder creation, so the flags refresh only when a new
        // holder is built, not on each bind.
        sharedPref = mContext.getSharedPreferences("application", mContext.MODE_PRIVATE);
        editor = sharedPref.edit();

        accesss_ec1 = sharedPref.getInt("accesss_ec1", 0);
        accesss_ec2 = sharedPref.getInt("accesss_ec2", 0);
        accesss_ec3 = sharedPref.getInt("accesss_ec3", 0);
        accesss_ec4 = sharedPref.getInt("accesss_ec4", 0);
        accesss_ec5 = sharedPref.getInt("accesss_ec5", 0);
        accesss_ec6 = sharedPref.getInt("accesss_ec6", 0);
        accesss_ec7 = sharedPref.getInt("accesss_ec7", 0);
        accesss_ec8 = sharedPref.getInt("accesss_ec8", 0);
        accesss_ec9 = sharedPref.getInt("accesss_ec9", 0);
        accesss_ec10 = sharedPref.getInt("accesss_ec10", 0);

        View view;
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        // attachToRoot is false because RecyclerView attaches the row view itself.
        view = mInflater.inflate(R.layout.item_book, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, final int position) {

        final String id_cours_exercice      =   coursExerciceLists.get(position).id_cours_exercice;
        final String titre_cours_exercice   =   coursExerciceLists.get(position).titre_cours_exercice;
        final String image_cours_exercice   =   coursExerciceLists.get(position).image_cours_exercice;
        final String prix_cours_exercice    =   coursExerciceLists.get(position).prix_cours_exercice;
        final int appreciation_cours_exercice =   coursExerciceLists.get(position).appreciation_cours_exercice;
        int premium_cours_exercice      =   coursExerciceLists.get(position).premium_cours_exercice  ;
        // The purchase index sent to the bottom sheet on a locked tap defaults to 2. For example,
        // position 1 sets it to 3 and position 8 sets it to 10, while rows from position 10 onward
        // keep 2.
        int premiumSelect = 2;

        // The saved access flags override the list's premium value for the first ten items
        if (position == 0) {
            premium_cours_exercice = accesss_ec1;
        } if (position == 1) {
            premium_cours_exercice = accesss_ec2;
            premiumSelect = 3;
        } if (position == 2) {
            premium_cours_exercice = accesss_ec3;
            premiumSelect = 4;
        } if (position == 3) {
            premium_cours_exercice = accesss_ec4;
            premiumSelect = 5;
        } if (position == 4) {
            premium_cours_exercice = accesss_ec5;
            premiumSelect = 6;
        } if (position == 5) {
            premium_cours_exercice = accesss_ec6;
            premiumSelect = 7;
        } if (position == 6) {
            premium_cours_exercice = accesss_ec7;
            premiumSelect = 8;
        } if (position == 7) {
            premium_cours_exercice = accesss_ec8;
            premiumSelect = 9;
        } if (position == 8) {
            premium_cours_exercice = accesss_ec9;
            premiumSelect = 10;
        } if (position == 9) {
            premium_cours_exercice = accesss_ec10;
        }

        final int nombre_cours_exercice =   coursExerciceLists.get(position).nombre_cours_exercice;

        // "vide" marks an item with no image, so loading is skipped and a reused row's image is
        // cleared.
        if (!image_cours_exercice.equals("vide")) { Picasso.get().load(image_cours_exercice).into(holder.item_book_img);}
        else { Picasso.get().cancelRequest(holder.item_book_img); holder.item_book_img.setImageDrawable(null); }

        holder.item_book_title.setText("" + titre_cours_exercice);
        holder.item_book_ratingbar.setRating(appreciation_cours_exercice);
        holder.item_book_pages.setText("PRIX: " + prix_cours_exercice);

        // Only a value of exactly 1 gets the unlocked background. Any other stored value,
        // including 0, is shown as locked.
        if (premium_cours_exercice == 1) { holder.item_book_author.setBackgroundResource(R.drawable.bg_reponse_cont_vrai); }
        else { holder.item_book_author.setBackgroundResource(R.drawable.bg_reponse_cont_faux); }

        // These are effectively final copies so the anonymous listener can capture the values
        // computed for this particular bind.
        final int finalPremium_cours_exercice = premium_cours_exercice;
        final int finalPremiumSelect = premiumSelect;
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's data is passed to Principale before Cours starts, so the new screen
                // can read what this call stores.
                if (finalPremium_cours_exercice == 1) {
                    ((Principale) activity).s_shared_para_cours_exercice(
                            id_cours_exercice, titre_cours_exercice, image_cours_exercice,
                            prix_cours_exercice, appreciation_cours_exercice, finalPremium_cours_exercice,
                            nombre_cours_exercice);

                    Acceder_uncontreun();
                } else {
                    // apply() writes asynchronously, but the in-memory preference value is visible
                    // at once to code that runs next, such as the bottom sheet.
                    editor.putInt("premium_select", finalPremiumSelect);
                    editor.apply();
                    ((Principale) activity).Bottom_sheet_8_expand();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return coursExerciceLists.size();
    }

    /**
     * Looks up the six row views once per holder so that each bind reuses them instead of
     * searching the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView item_book_img;
        TextView item_book_title;
        RatingBar item_book_ratingbar;
        TextView item_book_author;
        ImageView imageView;
        TextView item_book_pages;

        public MyViewHolder(View itemView) {
            super(itemView);

            item_book_img = itemView.findViewById(R.id.item_book_img);
            item_book_title = itemView.findViewById(R.id.item_book_title);
            item_book_ratingbar = itemView.findViewById(R.id.item_book_ratingbar);
            item_book_author = itemView.findViewById(R.id.item_book_author);
            imageView = itemView.findViewById(R.id.imageView);
            item_book_pages = itemView.findViewById(R.id.item_book_pages);
        }
    }

    /**
     * Starts Cours from the adapter's context, which the listener calls only after the item's data
     * has been handed to Principale.
     */
    public void Acceder_uncontreun() {
        Intent intent = new Intent(mContext, Cours.class);
        mContext.startActivity(intent);
    }
}
