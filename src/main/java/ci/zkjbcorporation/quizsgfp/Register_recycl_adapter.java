/*
 * Adapts a category Cursor to a RecyclerView. Each row inflates item_categorie_quiz and shows the
 * row's titre_categorie text. Its button starts Demarrage with that same text as the "code_c"
 * extra.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

public class Register_recycl_adapter extends RecyclerView.Adapter<Register_recycl_adapter.MyViewHolder> {

    Context mContext;
    /**
     * The adapter owns the cursor: swapCursor closes the previous one. With no cursor the list
     * has no rows.
     */
    private Cursor mCursor;private Dialog dialog;

    public static class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView item_book_title;Button btn_fic;

        public MyViewHolder(View view) {
            super(view);

            item_book_title = view.findViewById(R.id.fic_titre);btn_fic = view.findViewById(R.id.btn_fic);
        }
    }


    public Register_recycl_adapter(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_categorie_quiz, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Moves the cursor to this row before reading. The values below come from whichever row it
        // was last moved to.
        mCursor.moveToPosition(position);

        // Both strings come from the titre_categorie column, so code_c carries the category title.
        // getColumnIndex returns -1 when the cursor lacks that column.
        String code_c = mCursor.getString(mCursor.getColumnIndex("titre_categorie"));
        String titre_categorie = mCursor.getString(mCursor.getColumnIndex("titre_categorie"));

        // Columns are read by position, so the cursor must have at least five columns. These two
        // values are not shown.
        String code_categorie = mCursor.getString(3);
        String reponse_qcm_quiz = mCursor.getString(4);


        holder.item_book_title.setText(""+titre_categorie);
        holder.btn_fic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // code_c is captured when the row binds, so a recycled holder sends the title of
                // the row it currently shows.
                Intent intent = new Intent(mContext, Demarrage.class);
                intent.putExtra("code_c",code_c);
                mContext.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    /**
     * notifyDataSetChanged runs only for a non-null cursor, though getItemCount reports 0 after a
     * null swap.
     */
    public void swapCursor(Cursor newCursor) {
        if (mCursor != null) mCursor.close();
        mCursor = newCursor;
        if (newCursor != null) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with +225 put before the number and places no call. "vide"
     * marks a missing contact and shows a toast instead. contact must be non-null for equals.
     */
    private void Appel(String contact) {

        if(!contact.equals("vide")){

            Uri uri = Uri.parse("tel:+225"+contact);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            mContext.startActivity(intent);

        }else
        {
            Toast toast = Toast.makeText(mContext, "Aucun contact", Toast.LENGTH_LONG);
            toast.show();
        }



    }
}
