/*
 * Binds a list of Questions_quiz_qcm items to result rows inflated from item_resultat. Each row
 * shows the question, the one answer picked by reponsex, and an icon whose background and image
 * depend on valide. RecyclerView calls onCreateViewHolder to inflate a row and cache its views,
 * then onBindViewHolder to fill them from the entry at that position; getItemCount bounds those
 * positions.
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

public class resultat_recycl_adapter extends RecyclerView.Adapter<resultat_recycl_adapter.MyViewHolder>{

    private Dialog dialog;

    private List<Questions_quiz_qcm> resultat_lists;
    private Cursor mCursor=null;
    Context mContext;
    Bd_quiz_user bd_quiz_user;

    /**
     * The caller's list is stored by reference and indexed directly by position, so it must not be
     * null.
     */
    public resultat_recycl_adapter(Context mContext, List<Questions_quiz_qcm> resultat_lists) {
        this.mContext = mContext;
        this.resultat_lists = resultat_lists;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bd_quiz_user=new Bd_quiz_user (mContext);
        // attachToRoot is false so RecyclerView itself adds the row, while parent still supplies
        // the layout parameters.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_resultat, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String question = resultat_lists.get(position).getQuestion();
        String reponse1 = resultat_lists.get(position).getReponse1();
        String reponse2 = resultat_lists.get(position).getReponse2();
        String reponse3 = resultat_lists.get(position).getReponse3();
        String reponse4 = resultat_lists.get(position).getReponse4();
        int reponsex = resultat_lists.get(position).getReponsex();
        int valide = resultat_lists.get(position).getValide();



        // Keeps only the answer numbered reponsex and carries it down to reponse4. For reponsex =
        // 3, reponse1 and reponse2 become "", reponse3 keeps its text and reponse4 copies it; any
        // value outside 1 to 4 leaves reponse4 empty.
        if(reponsex!=1){ reponse1 = ""; }
        if(reponsex!=2){reponse2 =reponse1 ;}
        if(reponsex!=3){reponse3 = reponse2; }
        if(reponsex!=4){reponse4 = reponse3;}

        // Only 2 and 3 get their own drawables; every other value falls to the last pair. Each
        // branch sets both views because recycled holders keep an earlier row's images.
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

        // Concatenating with "" shows a null value as the text "null" rather than throwing.
        holder.question_resutat.setText(""+question);
        holder.reponse_resutat.setText(""+reponse4);





    }


    /**
     * Views are looked up once per holder. Each id must exist in item_resultat, or findViewById
     * returns null and binding throws.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView reponse_resutat,question_resutat;
        CircleImageView  icon_resultat;
        RelativeLayout cont_icon_resultat;

        public MyViewHolder(View itemView) {
            super(itemView);
            reponse_resutat = itemView.findViewById(R.id.reponse_resutat);
            question_resutat = itemView.findViewById(R.id.question_resutat);
            icon_resultat = itemView.findViewById(R.id.icon_resultat);
            cont_icon_resultat = itemView.findViewById(R.id.cont_icon_resultat);

        }
    }

    @Override
    public int getItemCount() {
        return resultat_lists.size();
    }
}
