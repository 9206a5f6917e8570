/*
 * Stores one level's fifteen string values in the "application" SharedPreferences, each under a
 * key made of a fixed prefix plus the level number. onPreExecute opens the preferences, creates
 * the editor and reads identifiant_user. shared_cate000_niveau_x then writes through that editor,
 * so it depends on onPreExecute having run first. doInBackground does no work and returns null.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class Asyntask_niveau_list_shared extends AsyncTask<Void,Void,Void> {

    Context mContext;
    FirebaseDatabase database;
    DatabaseReference RootRef;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    private List<user_shared_list> user_shared_lists = new ArrayList<>();
    String identifiant_user = "";

    public Asyntask_niveau_list_shared(Context mContext) {
        super();
        this.mContext = mContext;

    }


    @Override
    protected void onPreExecute() {
        // Both references come from the default FirebaseDatabase instance; getReference() with no
        // path points at the database root.
        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();

        // The other tasks in this package use the same preferences name and mode, so keys written
        // here are visible to them.
        sharedPref = mContext.getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        // When identifiant_user has never been stored, the empty default is returned rather than
        // null.
        identifiant_user = sharedPref.getString("identifiant_user","");

    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;

    }

    /**
     * Precondition: editor is created in onPreExecute, so calling this before it leaves editor
     * null and the first putString throws NullPointerException.
     */
    private void shared_cate000_niveau_x(int niveau, String idx,String nivx,String tpsx,String ptx,
                                         String catex,String nbre_quizx,String moyx,String tot_ptx,
                                         String nbre_vicx,String nbre_echecx,String vx,String inc1x,
                                         String inc2x,String inc3x,String inc4x) {
        // Each key is a fixed prefix followed by the level number, so level 3 gives
        // idx_c0000_niv_3 and nivx_c0000_niv_3, and different levels write to different keys.
        String id_idx = "idx_c0000_niv_"+"" + niveau;
        String id_nivx = "nivx_c0000_niv_"+"" + niveau;
        String tpsx0 = "niv_tpsx_c0000_niv_"+"" + niveau;
        String ptx0 = "niv_ptx_c0000_niv_"+"" + niveau;
        String catex0 = "niv_catex_c0000_niv_"+"" + niveau;
        String nbre_quiz0 = "niv_nbre_quiz_c0000_niv_"+"" + niveau;
        String moyx0 = "user_moyx_c0000_niv_"+"" + niveau;
        String tot_ptx0 = "user_tot_ptx_c0000_niv_"+"" + niveau;
        String nbre_vicx0 = "user_nbre_vicx_c0000_niv_"+"" + niveau;
        String nbre_echecx0 = "user_nbre_echecx_c0000_niv_"+"" + niveau;
        String vx0 = "user_v_c0000_niv_"+"" + niveau;
        String inc1x0 = "user_inc1x_c0000_niv_"+"" + niveau;
        String inc2x0 = "user_inc2x_c0000_niv_"+"" + niveau;
        String inc3x0 = "user_inc3x_c0000_niv_"+"" + niveau;
        String inc4x0 = "user_inc4x_c0000_niv_"+"" + niveau;

        // apply() queues an asynchronous disk write, but the in-memory preferences change at once,
        // so a later getString in the same process already sees the new value.
        editor.putString(""+id_idx,idx);
        editor.apply();
        editor.putString(""+id_nivx,nivx);
        editor.apply();
        editor.putString(""+ tpsx0,tpsx);
        editor.apply();
        editor.putString(""+ ptx0,ptx);
        editor.apply();
        editor.putString(""+ catex0,catex);
        editor.apply();
        editor.putString(""+nbre_quiz0 ,nbre_quizx);
        editor.apply();
        editor.putString(""+ moyx0,moyx);
        editor.apply();
        editor.putString(""+ tot_ptx0,tot_ptx);
        editor.apply();
        editor.putString(""+ nbre_vicx0,nbre_vicx);
        editor.apply();
        editor.putString(""+ nbre_echecx0,nbre_echecx);
        editor.apply();
        editor.putString(""+ vx0,vx);
        editor.apply();
        editor.putString(""+ inc1x0,inc1x);
        editor.apply();
        editor.putString(""+ inc2x0,inc2x);
        editor.apply();
        editor.putString(""+ inc3x0,inc3x);
        editor.apply();
        editor.putString(""+ inc4x0,inc4x);
        editor.apply();

    }
}
