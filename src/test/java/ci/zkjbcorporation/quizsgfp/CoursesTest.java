package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

/** Job 8: the courses tab, its lock, and Cours reading a course aloud. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE);
    }

    /** The open button of the first course on the hub's 4th tab. */
    private static View firstCourse(Principale hub) {
        ((ViewPager) hub.findViewById(R.id.viewpager_principale)).setCurrentItem(3);
        AppHost.idle(500);
        RecyclerView list = hub.findViewById(R.id.cours_exercice_recy_registre);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Culture générale : premiers repères", ((TextView) item.findViewById(R.id.item_book_title)).getText().toString());
        return item.findViewById(R.id.imageView);
    }

    @Test
    public void openCourseShowsItsChaptersAndReadsThemAloud() throws Exception {
        Principale hub = AppHost.startApp();
        prefs().edit().putInt("accesss_ec1", 1).apply(); // only test code unlocks a course
        AppHost.waitFor(() -> prefs().contains("cours_contenu_0001_shared")); // Asyntask_contenu_cours mirrors the content
        firstCourse(hub).performClick();
        assertEquals("cours_contenu_9001", prefs().getString("id_cours_exercice", ""));
        Activity cours = AppHost.launch(AppHost.nextStarted());
        AppHost.idle(500);
        List<String> texts = AppHost.visibleTexts(cours);
        assertTrue(texts.toString(), texts.contains("Chapitre 1 : Le système solaire"));

        shadowOf(cours).clickMenuItem(R.id.ecouteur_cours);
        AppHost.idle(500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(cours.findViewById(R.id.bottom_sheet_7)).getState());
        cours.findViewById(R.id.cours_play_pause).performClick();
        AppHost.idle(1500);
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        assertEquals("Le système solaire réunit le Soleil et tous les corps qui tournent autour de lui.", spoken.get(0));
        assertEquals("Le Soleil est une étoile. Il donne la lumière et la chaleur nécessaires à la vie sur Terre.", spoken.get(1));
    }

    @Test
    public void lockedCourseOpensThePremiumSheet() {
        Principale hub = AppHost.startApp();
        firstCourse(hub).performClick();
        AppHost.idle(500);
        assertNull("Cours stays closed", AppHost.nextStarted());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(hub.findViewById(R.id.bottom_sheet_8)).getState());
        assertEquals(2, prefs().getInt("premium_select", 0));
    }

    @Test
    public void readingGoesOnParagraphByParagraphOnlyWhileShownAndStopsAtTheEnd() {
        AppHost.startApp();
        AppHost.waitFor(() -> prefs().contains("cours_contenu_0001_shared"));
        ActivityController<Cours> cours = Robolectric.buildActivity(Cours.class).setup(); // 2 chapters: 12 entries
        View play = cours.get().findViewById(R.id.cours_play_pause);
        play.performClick();
        AppHost.idle(500);
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("the entry chosen is the one read", 1, voice.getSpokenTextList().size());
        play.performClick(); // the engine is idle between two entries
        AppHost.idle(1_800);
        assertEquals("one timer: the first entry again, then the next", 3, voice.getSpokenTextList().size());
        cours.pause();
        AppHost.idle(5_000);
        assertEquals("nothing is read behind another app", 3, voice.getSpokenTextList().size());
        cours.resume();
        AppHost.idle(30_000);
        List<String> spoken = voice.getSpokenTextList();
        assertEquals("entry 2 again on return, then entries 3 to 12 once", 14, spoken.size());
        assertEquals(spoken.get(2), spoken.get(3));
    }
}
