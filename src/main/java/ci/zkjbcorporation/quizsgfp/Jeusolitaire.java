package ci.zkjbcorporation.quizsgfp;

import android.app.Activity;
import android.os.Bundle;

public class Jeusolitaire extends Activity {
    private GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jeusolitaire);

        // The gameview id in activity_jeusolitaire must be a GameView.
        gameView = findViewById(R.id.gameview);
    }
}
