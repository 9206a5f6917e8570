/*
 * Shows the logic-game menu layout, and tapping the domino challenge entry asks the host activity
 * to expand one of its bottom sheets. The cast in the click handler requires the host activity to
 * be a Principale.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class frag_jeu_logique extends Fragment {

    View v;
    LinearLayout contt_item_challenge_domino;
    private sonorisation sono;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frag_jeu_logique,container,false);
        contt_item_challenge_domino=v.findViewById(R.id.contt_item_challenge_domino);
        // The whole container is the tap target, not a button inside it.
        contt_item_challenge_domino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Principale)getActivity()).Bottom_sheet_4_expand();
            }
        });
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this fragment as adding items to the host's options menu.
        setHasOptionsMenu(true);
    }

    private void Acceder_quiz(){
        // Opens MainActivity as a new screen on top of the host.
        Intent ic =new Intent(getContext(), MainActivity.class);
        startActivity(ic);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
