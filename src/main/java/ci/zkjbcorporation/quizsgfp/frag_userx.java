/*
 * Shows two live user counts from the Firebase Realtime Database. The first is the number of
 * children under quizsgfp/menu/users. The second is the number of those children whose acces field
 * equals the string "1". onCreateView binds the two TextViews before starting the listeners,
 * because the listeners write into those views. Each listener is kept in a field so that
 * onDestroyView can detach it, which ties the listeners' lifetime to the view's.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class frag_userx extends Fragment {
    TextView pub_logot;
    TextView pub_logot22;
    ProgressDialog progressDialog;
    View v;

    FirebaseDatabase database;
    DatabaseReference RootRef, myRef, myRef_v;
    /**
     * The filtered query built by Appel_infos22; onDestroyView detaches ecoute_infos22 from this
     * query, not from the plain reference.
     */
    Query query;
    /**
     * Handles returned by addValueEventListener, kept so that onDestroyView can pass these same
     * objects to removeEventListener.
     */
    ValueEventListener ecoute_infos, ecoute_infos22;
    sonorisation sono;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frag_userx, container, false);
        sono = new sonorisation(getContext());

        pub_logot = v.findViewById(R.id.pub_logotx);
        pub_logot22 = v.findViewById(R.id.pub_logotx22);

        database = FirebaseDatabase.getInstance();
        RootRef = FirebaseDatabase.getInstance().getReference();

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Connection au Serveur");
            progressDialog.setMessage("Merci de patienter...");
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setProgress(0);
            // Both listeners stay attached until the view is destroyed, so each count redraws
            // whenever the users node changes.
            Appel_infos();
            Appel_infos22();

        return v;
    }

    public void Appel_infos() {

        myRef = database.getReference("quizsgfp").child("menu").child("users");
        ecoute_infos = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // getChildrenCount counts only direct children, so each user entry counts once
                // however many fields it holds; for example, three user keys give 3.
                long number = snapshot.getChildrenCount();

                // A count of 0 leaves the TextView showing its previous value or its layout text,
                // and only a toast appears.
                if (number != 0) {
                    pub_logot.setText(number + "");
                } else {
                    Toast.makeText(getContext(), "Aucune information trouvée", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Appel_infos22() {

        myRef = database.getReference("quizsgfp").child("menu").child("users");
        // equalTo("1") matches only the string "1"; an acces stored as the number 1 does not
        // match, because the database compares values by type.
        query = myRef.orderByChild("acces").equalTo("1");
        ecoute_infos22 = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Counts only the users the query returns; for example, 5 users of which 2 have
                // acces "1" give 2 here, while Appel_infos shows 5.
                long number = snapshot.getChildrenCount();

                if (number != 0) {
                    pub_logot22.setText(number + "");
                } else {
                    Toast.makeText(getContext(), "Aucune information trouvée", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getContext(), "Erreur signalée", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // myRef is the users node that Appel_infos listens to
        myRef.removeEventListener(ecoute_infos);
        // Both removals are needed; a listener left attached would keep firing into views that are
        // no longer displayed.
        query.removeEventListener(ecoute_infos22);
    }
}
