/*
 * Fills a RecyclerView of quiz categories from a database cursor and handles a tap on each row's
 * play control. onCreateViewHolder inflates the row layout and also builds the user, sound and
 * per-category helpers kept in fields, which onBindViewHolder then reads, so binding relies on a
 * holder having been created first. Each bind moves the cursor to the row's position, reads the
 * category columns, picks colours and three per-category values by the category id, and fills the
 * texts and image. The play listener opens the quiz screen, shows a waiting message, or expands a
 * bottom sheet on the hosting Principale. The remaining methods dial a number, open a link in one
 * app package, or show help dialogs from the adapter's context.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Reads the cursor it was given in place; swapCursor is the way to replace it, and the adapter
 * then closes the previous one.
 */
public class frag_challenge_recycl_adapter extends RecyclerView.Adapter<frag_challenge_recycl_adapter.MyViewHolder>{
    Context mContext;
    Bd_quiz_user bd_quiz_user;
    private Cursor mCursor;
    sonorisation sono;
    private Dialog dialog;
    Activity activity;
    Bd_quiz_qcm_categorie_0001 bd_quiz_qcm_categorie_0001;
    Bd_quiz_qcm_categorie_0002 bd_quiz_qcm_categorie_0002;
    Bd_quiz_qcm_categorie_0003 bd_quiz_qcm_categorie_0003;
    Bd_quiz_qcm_categorie_0004 bd_quiz_qcm_categorie_0004;
    Bd_quiz_qcm_categorie_0005 bd_quiz_qcm_categorie_0005;
    Bd_quiz_qcm_categorie_0006 bd_quiz_qcm_categorie_0006;

    Bd_quiz_qcm_categorie_0000_niv bd_quiz_qcm_categorie_0000_niv;
    Bd_quiz_qcm_categorie_0001_niv bd_quiz_qcm_categorie_0001_niv;
    Bd_quiz_qcm_categorie_0002_niv bd_quiz_qcm_categorie_0002_niv;
    Bd_quiz_qcm_categorie_0003_niv bd_quiz_qcm_categorie_0003_niv;
    Bd_quiz_qcm_categorie_0004_niv bd_quiz_qcm_categorie_0004_niv;
    Bd_quiz_qcm_categorie_0005_niv bd_quiz_qcm_categorie_0005_niv;
    Bd_quiz_qcm_categorie_0006_niv bd_quiz_qcm_categorie_0006_niv;
    /**
     * premium, niveau_total and point_stat are shared by all rows and overwritten by each bind for
     * that row's category; the starting values only show until a category id first matches.
     */
    int premium = 0;
    int niveau_total = 0;
    String point_stat="0";

    /**
     * activity is cast to Principale when a row that is not premium is tapped, so it must be that
     * activity.
     */
    public frag_challenge_recycl_adapter(Context mContext, Cursor mCursor, Activity activity) {

        this.mContext = mContext;
        this.mCursor = mCursor;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder creation builds a new set of helpers that replaces these fields, and all
        // later binds use the newest set.
        bd_quiz_user = new Bd_quiz_user(mContext);
        sono = new sonorisation(mContext);

        bd_quiz_qcm_categorie_0001 = new Bd_quiz_qcm_categorie_0001(mContext);
        bd_quiz_qcm_categorie_0002 = new Bd_quiz_qcm_categorie_0002(mContext);
        bd_quiz_qcm_categorie_0003 = new Bd_quiz_qcm_categorie_0003(mContext);
        bd_quiz_qcm_categorie_0004 = new Bd_quiz_qcm_categorie_0004(mContext);
        bd_quiz_qcm_categorie_0005 = new Bd_quiz_qcm_categorie_0005(mContext);
        bd_quiz_qcm_categorie_0006 = new Bd_quiz_qcm_categorie_0006(mContext);

        bd_quiz_qcm_categorie_0000_niv  = new Bd_quiz_qcm_categorie_0000_niv(mContext);
        bd_quiz_qcm_categorie_0001_niv = new Bd_quiz_qcm_categorie_0001_niv(mContext);
        bd_quiz_qcm_categorie_0002_niv = new Bd_quiz_qcm_categorie_0002_niv(mContext);
        bd_quiz_qcm_categorie_0003_niv = new Bd_quiz_qcm_categorie_0003_niv(mContext);
        bd_quiz_qcm_categorie_0004_niv = new Bd_quiz_qcm_categorie_0004_niv(mContext);
        bd_quiz_qcm_categorie_0005_niv = new Bd_quiz_qcm_categorie_0005_niv(mContext);
        bd_quiz_qcm_categorie_0006_niv = new Bd_quiz_qcm_categorie_0006_niv(mContext);

        // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
        // params still shape it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_challenge,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Adapter positions map one to one onto cursor rows, matching the count from getItemCount.
        mCursor.moveToPosition(position);
        String acces_user = bd_quiz_user.acces_user();

        // parseInt throws NumberFormatException if the stored access value is not a decimal
        // integer, which stops the bind.
        int id_user = Integer.parseInt(acces_user);

        // Column 0 is skipped and columns 1 to 11 are read by index, so the query behind the
        // cursor must keep this column order.
        String description_categorie =  mCursor.getString(1);
        String id_categorie =  mCursor.getString(2);
        String inc1_categorie =  mCursor.getString(3);
        String inc2_categorie =  mCursor.getString(4);
        String inc3_categorie =  mCursor.getString(5);
        String inc4_categorie =  mCursor.getString(6);
        String inc5_categorie =  mCursor.getString(7);
        String photo_categorie =  mCursor.getString(8);
        String point_categorie =  mCursor.getString(9);
        String temps_categorie =  mCursor.getString(10);
        String titre_categorie =  mCursor.getString(11);


        // Each id from cate0001 to cate0006 has its own block; since the ids differ, at most one
        // matches, setting both backgrounds, the play text colour, and premium, niveau_total and
        // point_stat from that category's two helpers.
        if(id_categorie.equals("cate0001")){
            holder.cont_item_challenge.setBackgroundResource(R.drawable.bd_btn_accueil);
            holder.contt_item_challenge.setBackgroundResource(R.drawable.bd_btn_accueilt);
            holder.text_item_challenge_jouer.setTextColor(mContext.getResources().getColor(R.color.secondary));
            premium = bd_quiz_qcm_categorie_0001_niv.premium();
            niveau_total = bd_quiz_qcm_categorie_0001.bd_niveau_total();
            point_stat = bd_quiz_qcm_categorie_0001_niv.point_stat();
        }
        if(id_categorie.equals("cate0002")){
            holder.cont_item_challenge.setBackgroundResource(R.drawable.bd_btn_violet);
            holder.contt_item_challenge.setBackgroundResource(R.drawable.bd_btn_violett);
            holder.text_item_challenge_jouer.setTextColor(mContext.getResources().getColor(R.color.secondaryv));
            premium = bd_quiz_qcm_categorie_0002_niv.premium();
            niveau_total = bd_quiz_qcm_categorie_0002.bd_niveau_total();
            point_stat = bd_quiz_qcm_categorie_0002_niv.point_stat();
        }
        if(id_categorie.equals("cate0003")){
            holder.cont_item_challenge.setBackgroundResource(R.drawable.bd_btn_uncun);
            holder.contt_item_challenge.setBackgroundResource(R.drawable.bd_btn_uncunt);
            holder.text_item_challenge_jouer.setTextColor(mContext.getResources().getColor(R.color.uncunquiz_sec));
            premium = bd_quiz_qcm_categorie_0003_niv.premium();
            niveau_total = bd_quiz_qcm_categorie_0003.bd_niveau_total();
            point_stat = bd_quiz_qcm_categorie_0003_niv.point_stat();
        }
        if(id_categorie.equals("cate0004")){
            holder.cont_item_challenge.setBackgroundResource(R.drawable.bd_btn_orange);
            holder.contt_item_challenge.setBackgroundResource(R.drawable.bd_btn_oranget);
            holder.text_item_challenge_jouer.setTextColor(mContext.getResources().getColor(R.color.secondaryo));
            premium = bd_quiz_qcm_categorie_0004_niv.premium();
            niveau_total = bd_quiz_qcm_categorie_0004.bd_niveau_total();
            point_stat = bd_quiz_qcm_categorie_0004_niv.point_stat();
        }
        if(id_categorie.equals("cate0005")){
            holder.cont_item_challenge.setBackgroundResource(R.drawable.bd_btn_rose);
            holder.contt_item_challenge.setBackgroundResource(R.drawable.bd_btn_roset);
            holder.text_item_challenge_jouer.setTextColor(mContext.getResources().getColor(R.color.secondaryr));
            premium = bd_quiz_qcm_categorie_0005_niv.premium();
            niveau_total = bd_quiz_qcm_categorie_0005.bd_niveau_total();
            point_stat = bd_quiz_qcm_categorie_0005_niv.point_stat();
        }
        if(id_categorie.equals("cate0006")){
            holder.cont_item_challenge.setBackgroundResource(R.drawable.bd_btn_rouge);
            holder.contt_item_challenge.setBackgroundResource(R.drawable.bd_btn_rouget);
            holder.text_item_challenge_jouer.setTextColor(mContext.getResources().getColor(R.color.secondaryro));
            premium = bd_quiz_qcm_categorie_0006_niv.premium();
            niveau_total = bd_quiz_qcm_categorie_0006.bd_niveau_total();
            point_stat = bd_quiz_qcm_categorie_0006_niv.point_stat();
        }

        // values of this item's category, kept for its click listener
        final int item_premium = premium;
        final int item_niveau_total = niveau_total;

        // Concatenating with "" turns a null column into the text "null" instead of throwing.
        holder.titre_item_challenge.setText(""+titre_categorie);
        holder.description_item_challenge.setText(""+description_categorie);
        // The time label is a fixed text; temps_categorie from the cursor is only passed on to the
        // quiz screen.
        holder.text_item_challenge_temps.setText("00:00:60");
        // Points shown come from the category's stat helper, not from column 9 of the cursor.
        holder.point_item_challenge_temps.setText(""+point_stat);

        // Picasso loads the image asynchronously; a recycled holder gets a fresh request on each
        // bind, so the view ends up showing the new row's photo.
        Picasso.get().load( photo_categorie).into(holder.photo_item_challenge);
        holder.btn_item_challenge_jouer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: item_premium 1 with item_niveau_total 3 opens Qcm_quiz; 1 with 0 shows
                // the waiting toast; any premium other than 1 expands bottom sheet 8 on the host,
                // whatever the total.
                if(item_premium == 1 ){
                    if(item_niveau_total>0){
                        Intent qcm = new Intent(mContext, Qcm_quiz.class);
                        // Extras carry the category id, the column 3 value under the key
                        // nombre_quiz_categorie, and the time column, all as strings.
                        qcm.putExtra("id_categorie",id_categorie);
                        qcm.putExtra("nombre_quiz_categorie",inc1_categorie);
                        qcm.putExtra("temps_categorie",temps_categorie);
                        mContext.startActivity(qcm);
                    }else {

                        Toast.makeText(mContext, "Quiz en attente de Chargement depuis le serveur...", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    ((Principale)activity).Bottom_sheet_8_expand();


                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // After swapCursor(null) there is no cursor, and so no rows.
        return mCursor == null ? 0 : mCursor.getCount();
    }



    /**
     * Closes the current cursor before taking the new one, so callers must stop using the old one;
     * the list is refreshed only for a non-null cursor, while getItemCount reports 0 once the
     * cursor is null.
     */
    public void swapCursor(Cursor newCursor) {
        if (mCursor != null) mCursor.close();
        mCursor = newCursor;
        if (newCursor != null) {
            this.notifyDataSetChanged();
        }
    }


    /**
     * Looks up each row view once when the holder is made, so each bind sets them without
     * searching the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView titre_item_challenge,point_item_challenge_temps,text_item_challenge_temps,description_item_challenge,text_item_challenge_jouer;
        CircleImageView photo_item_challenge;
        Button btn_fic;
        LinearLayout btn_item_challenge_jouer;

        LinearLayout contt_item_challenge;
        LinearLayout cont_item_challenge;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_item_challenge_jouer =itemView.findViewById(R.id.btn_item_challenge_jouer);
            titre_item_challenge =itemView.findViewById(R.id.titre_item_challenge);
            description_item_challenge =itemView.findViewById(R.id.description_item_challenge);
            photo_item_challenge =itemView.findViewById(R.id.photo_item_challenge);
            point_item_challenge_temps =itemView.findViewById(R.id.point_item_challenge_temps);
            text_item_challenge_temps =itemView.findViewById(R.id.text_item_challenge_temps);
            contt_item_challenge =itemView.findViewById(R.id.contt_item_challenge);
            cont_item_challenge =itemView.findViewById(R.id.cont_item_challenge);
            text_item_challenge_jouer =itemView.findViewById(R.id.text_item_challenge_jouer);

        }
    }

    /**
     * The literal "vide" marks an absent number and shows a toast; any other value gets the fixed
     * prefix +225 and opens the dialer with the number filled in, which places no call and so
     * needs no call permission.
     */
    private void Appel(String numero) {


        if (!numero.equals("vide")) {
            String appel = "+225" + numero;
            Uri numt = Uri.parse("tel:" + appel);
            Intent intent = new Intent(Intent.ACTION_DIAL, numt);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "Aucun contact", Toast.LENGTH_LONG).show();
        }

    }

    private void anim_presentation(String message_present) {
        ((Principale)mContext.getApplicationContext()).Uncontreun();

    }
    /**
     * Reads a URL from the parameter store and opens it with a view intent limited to one app
     * package; when no activity in that package can handle it, startActivity throws
     * ActivityNotFoundException, caught here to show the install message, and any other exception
     * in the block shows the same message.
     */
    public void acceder_whatsapp() {


        try {

            Bd_parametre bd_parametre = new Bd_parametre(mContext);

            String url = bd_parametre.quiz_info2();

            Intent i = new Intent(Intent.ACTION_VIEW);
            // Prefixing "" turns a null URL into the string "null" before parsing, so Uri.parse
            // receives text rather than null.
            i.setData(Uri.parse("" + url));
            i.setPackage("com.whatsapp");
            mContext.startActivity(i);


        } catch (Exception e) {
            Toast.makeText(mContext, "Installez Whatsapp", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stores the help dialog in the shared dialog field; its call button passes the developer
     * contact string to Appel, where the value "vide" leads to the no-contact toast.
     */
    private void Dialog_info() {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_aide);
        TextView titre_aid = dialog.findViewById(R.id.ps_titre_aid);
        TextView descrip_aid = dialog.findViewById(R.id.ps_descrip_aid);


        TextView btn_appe_dev = dialog.findViewById(R.id.btn_conecter_ai);


        btn_appe_dev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Appel(mContext.getString(R.string.contact_developpeur));
            }
        });


        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Plays a sound, then shows the developer-contact dialog full screen; sono is set only in
     * onCreateViewHolder, so this must not run before a holder has been created.
     */
    public void Dial_appel_dev() {
        sono.playOverSound();
        dialog = new Dialog(mContext,android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        dialog.setContentView(R.layout.dialog_appel_dev);


        ImageView dialog_close = dialog.findViewById(R.id.dialog_close);

        AppCompatButton fermer_dial = dialog.findViewById(R.id.fermer_dial);
        AppCompatButton appele_dev = dialog.findViewById(R.id.appele_dev);

        // The main button hands over to acceder_whatsapp, which handles a missing target app with
        // a toast.
        appele_dev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                acceder_whatsapp();
            }
        });

        // Both close controls dismiss whatever dialog the shared field holds at click time, which
        // is this one unless another dialog was opened from this adapter in the meantime.
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        fermer_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();


            }
        });

        // The fullscreen window flag hides the status bar on top of the fullscreen no-title theme
        // given to the dialog.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transsok)));
        dialog.show();
    }



}
