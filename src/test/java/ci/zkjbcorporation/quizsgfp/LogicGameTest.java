/*
 * A single Robolectric test goes from the hub's tab 5 to the logic game. The domino card expands
 * bottom sheet 4, and the sheet's play button hides it and queues an intent. Launching that intent
 * gives a Jeusolitaire whose gameview is a GameView.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logic game's card, sheet 4 and Jeusolitaire. */
@RunWith(RobolectricTestRunner.class)
public class LogicGameTest {

    @Test
    public void dominoCardOpensSheetFourThenTheGame() {
        Principale hub = AppHost.startApp();
        ((ViewPager) hub.findViewById(R.id.viewpager_principale)).setCurrentItem(5);
        // The idle lets the pager show tab 5 so that the domino card exists in the hub's layout.
        AppHost.idle(500);

        hub.findViewById(R.id.contt_item_challenge_domino).performClick();
        AppHost.idle(500);
        BottomSheetBehavior<?> sheet4 = BottomSheetBehavior.from(hub.findViewById(R.id.bottom_sheet_4));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet4.getState());

        hub.findViewById(R.id.btn_jouer_sheet4).performClick();
        AppHost.idle(500);
        // One idle after the click is enough for both results: the sheet is hidden and the game's
        // intent is already queued.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet4.getState());
        Activity game = AppHost.launch(AppHost.nextStarted());
        assertTrue(game instanceof Jeusolitaire);
        assertTrue(game.findViewById(R.id.gameview) instanceof GameView);
    }
}
