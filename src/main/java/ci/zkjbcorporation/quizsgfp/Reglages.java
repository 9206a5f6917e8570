/*
 * Shows the settings layout with its own status bar colour. The back arrow image and the system
 * back button both close the screen through finish.
 */
package ci.zkjbcorporation.quizsgfp;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class Reglages extends AppCompatActivity {

    ImageView retour_reglages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reglages);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.reglages_color));
        }


        retour_reglages=findViewById(R.id.retour_reglages);
        retour_reglages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Quitter();
            }
        });


    }

    public void Quitter(){
        finish();
    }

    /**
     * Calls finish without super.onBackPressed, and the screen closes as it would by default.
     */
    @Override
    public void onBackPressed(){
        finish();
    }

}
