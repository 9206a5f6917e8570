package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The surface of Jeusolitaire's logic game. No rules of the game exist in the code and nothing calls
 * a member of it, so it is a plain view that shows the layout's background.
 */
public class GameView extends View {

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
