/*
 * Inflates the frag_sauve_quiz layout and returns it as this fragment's view. The view fields are
 * declared but not assigned here, so no list, spinner or button in the layout is wired to any
 * code.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class frag_sauve_quiz extends Fragment {

    View v;
    AppCompatButton jeu_solo;
    TextView int_text;
    private sonorisation sono;
    ProgressBar bar_progession;
    private FloatingActionButton ajouter;
    private Spinner edit_classe_filt;
    private Spinner edit_doub_filt;
    private Spinner edit_sexe_filt;
    private RecyclerView recy_registre;

    /**
     * Starts at 0 and is not changed by any method here.
     */
    private int progression_niveau =0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is returned as is, with no views looked up and no listeners attached.
        v = inflater.inflate(R.layout.frag_sauve_quiz,container,false);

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
