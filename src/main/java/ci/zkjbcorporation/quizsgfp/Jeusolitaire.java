package ci.zkjbcorporation.quizsgfp;

import android.app.Activity;
import android.os.Bundle;

public class Jeusolitaire extends Activity {
    private GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jeusolitaire);

        // The cast requires the gameview id in activity_jeusolitaire to be a GameView.
        gameView = (GameView) findViewById(R.id.gameview);
    }
}
