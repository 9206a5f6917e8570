/*
 * Binds each ranking entry to an item_classement row showing a rank label, pseudo, points, level
 * and photo. The list is kept by reference, not copied, so changes its owner makes to that list
 * appear once notifyDataSetChanged is called. Rows are recycled, which is why binding resets the
 * photo when an entry has none.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class frag_classement_recycl_adapter extends RecyclerView.Adapter<frag_classement_recycl_adapter.MyViewHolder>{

    private List<Userlist> userlists;
    Context mContext;

    /**
     * The list is stored as given; getItemCount and binding always read the caller's current
     * contents.
     */
    public frag_classement_recycl_adapter(Context mContext, List<Userlist> userlists) {
        this.mContext = mContext;
        this.userlists = userlists;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_classement,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        String photo,pseudo,inc1_user;
        int point, niveau;


        // The rank shown is the entry's own inc1_user value, not position + 1, so display order
        // and rank text can differ.
        inc1_user=userlists.get(position).getInc1_user();

        photo=userlists.get(position).getPhoto();
        pseudo=userlists.get(position).getPseudo();

        point=userlists.get(position).getPoint();

        niveau=userlists.get(position).getNiveau();


        // Appending "" keeps the ints from being read as string resource ids, and shows a null
        // pseudo as the text "null".
        holder.liste_pseudo_classe.setText(pseudo+"");
        holder.rang_liste_classe.setText(inc1_user+"");
        holder.liste_points_classe.setText(point+"");
        holder.liste_niveau_classe.setText(niveau+"");


        // "vide" means no photo, so the layout's placeholder is put back, as the row may be reused.
        if (!photo.equals("vide")) {
            Picasso.get().load(photo).into(holder.liste_photo_classe);
        } else {
            Picasso.get().cancelRequest(holder.liste_photo_classe);
            holder.liste_photo_classe.setImageResource(R.drawable.ic_check_icon_init);
        }

    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size, so it changes whenever the owner adds to that
        // list.
        return userlists.size();
    }

    /**
     * Looks up the row's views once per inflated row, so onBindViewHolder only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        Button btn_fic;

        TextView rang_liste_classe;

        CircleImageView liste_photo_classe;
        TextView liste_pseudo_classe;
        TextView liste_points_classe;
        TextView liste_niveau_classe;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            liste_photo_classe= itemView.findViewById(R.id.liste_photo_classe);
            rang_liste_classe=itemView.findViewById(R.id.rang_liste_classe);
            liste_pseudo_classe=itemView.findViewById(R.id.liste_pseudo_classe);
            liste_points_classe=itemView.findViewById(R.id.liste_points_classe);

            liste_niveau_classe=itemView.findViewById(R.id.liste_niveau_classe);
        }
    }


    private void Appel(String contact){

        if (!contact.equals("vide")) {
            Uri uri;
            Intent lanceAppel;
            String indicatif = "+225";
            String numero = contact;
            uri = Uri.parse("tel:" + indicatif + numero);
            lanceAppel = new Intent(Intent.ACTION_DIAL, uri);
            mContext.startActivity(lanceAppel);
        } else {
            Toast.makeText(mContext,"Aucun contact",Toast.LENGTH_LONG).show();
        }

    }


}
