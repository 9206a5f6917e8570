/*
 * Binds Questions_quiz_qcm items to rows from item_resultat_ucu. Each row shows the question, the
 * single answer selected by reponsex, an icon chosen by valide, and a time label built from the
 * item's getNiveau value. onCreateViewHolder inflates a row and caches its five views in
 * MyViewHolder. onBindViewHolder fills them from the list entry at the given position, and
 * getItemCount limits positions to the list size.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class resultat_recycl_adapter_ucu extends RecyclerView.Adapter<resultat_recycl_adapter_ucu.MyViewHolder> {

    private Dialog dialog;

    private List<Questions_quiz_qcm> resultat_lists;
    private Cursor mCursor=null;
    Context mContext;
    Bd_quiz_user bd_quiz_user;

    /**
     * The list is kept as passed, not copied, and positions index straight into it; a null list
     * makes getItemCount throw.
     */
    public resultat_recycl_adapter_ucu(Context mContext, List<Questions_quiz_qcm> resultat_lists) {
        this.mContext = mContext;
        this.resultat_lists = resultat_lists;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bd_quiz_user=new Bd_quiz_user (mContext);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_resultat_ucu, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Read from getNiveau and used only for the time label.
        int temps = resultat_lists.get(position).getNiveau();
        String question = resultat_lists.get(position).getQuestion();
        String reponse1 = resultat_lists.get(position).getReponse1();
        String reponse2 = resultat_lists.get(position).getReponse2();
        String reponse3 = resultat_lists.get(position).getReponse3();
        String reponse4 = resultat_lists.get(position).getReponse4();
        int reponsex = resultat_lists.get(position).getReponsex();
        int valide = resultat_lists.get(position).getValide();



        // Each step keeps its own text only when it is the chosen answer, otherwise copies the
        // previous step. For reponsex = 1, reponse1 keeps its text and reponse2 to reponse4 copy
        // it; for 0 or 5 every step ends as "".
        if(reponsex!=1){ reponse1 = ""; }
        if(reponsex!=2){reponse2 =reponse1 ;}
        if(reponsex!=3){reponse3 = reponse2; }
        if(reponsex!=4){reponse4 = reponse3;}

        // Values other than 2 and 3, including 0 and negatives, get the third drawable pair. Both
        // views are set every time so a recycled row never shows a stale icon.
        if(valide==2) {
            holder.cont_icon_resultat.setBackgroundResource(R.drawable.bd_btn_v);
            holder.icon_resultat.setImageResource(R.drawable.ic_check_icon_vrai);
        }
        else if(valide==3){
            holder.cont_icon_resultat.setBackgroundResource(R.drawable.bd_btn_f);
            holder.icon_resultat.setImageResource(R.drawable.ic_check_icon_fauxx);
        }
        else{
            holder.cont_icon_resultat.setBackgroundResource(R.drawable.bd_btn_vn);
            holder.icon_resultat.setImageResource(R.drawable.ic_check_icon_vrain);
        }

        // A null question or answer appears as "null" because of the string concatenation.
        holder.question_resutat.setText(""+question);
        holder.reponse_resutat.setText(""+reponse4);
        // The int becomes decimal text followed by "s", so 12 shows as "12s".
        holder.question_resutat_temps.setText(temps+"s");





    }


    /**
     * All five ids, including question_resutat_temps, must exist in item_resultat_ucu, or the
     * matching field is null and binding throws.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView reponse_resutat,question_resutat,question_resutat_temps;
        CircleImageView  icon_resultat;
        RelativeLayout cont_icon_resultat;

        public MyViewHolder(View itemView) {
            super(itemView);
            reponse_resutat = itemView.findViewById(R.id.reponse_resutat);
            question_resutat = itemView.findViewById(R.id.question_resutat);
            icon_resultat = itemView.findViewById(R.id.icon_resultat);
            cont_icon_resultat = itemView.findViewById(R.id.cont_icon_resultat);
            question_resutat_temps = itemView.findViewById(R.id.question_resutat_temps);

        }
    }

    @Override
    public int getItemCount() {
        return resultat_lists.size();
    }
}
