/*
 * Dashboard screen that inflates its layout and makes the cont_idea block open MainActivity when
 * tapped. The dashboard is not finished, so pressing back from MainActivity returns here.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Tableaubord extends AppCompatActivity {
LinearLayout cont_idea;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tableaubord);


        cont_idea = findViewById(R.id.cont_idea);
        cont_idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Tableaubord.this,MainActivity.class));

            }
        });




    }
}
