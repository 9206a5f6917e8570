/*
 * Robolectric tests of the hub's courses tab (pager index 3) and of the Cours activity. The tests
 * drive the app by writing to the Firebase database, then wait until the app mirrors the change as
 * JSON strings in the "application" shared preferences. A course opens only when a test has set
 * "accesss_ec1" to 1; otherwise the click expands the premium sheet. Once Cours is open, it lists
 * the chapters and, from bottom sheet 7's play button, hands entries one at a time to
 * TextToSpeech. The tests read the spoken text back from the shadow engine and check pausing,
 * resuming and the stop at the end.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The courses tab, its lock, and Cours reading a course aloud. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    /**
     * The app and the tests share one preferences file, because both use the application context
     * and the name "application", so a write on either side is seen by the other.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE);
    }

    /** The open button of the first course on the hub's 4th tab. */
    private static View firstCourse(Principale hub) {
        ((ViewPager) hub.findViewById(R.id.viewpager_principale)).setCurrentItem(3);
        // The idle lets the pager show tab 3 and the adapter bind its rows before the list is
        // read.
        AppHost.idle(500);
        RecyclerView list = hub.findViewById(R.id.cours_exercice_recy_registre);
        // The list must hold exactly one course here; the test that adds a second course reads the
        // list itself instead of calling this helper.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Culture générale : premiers repères", ((TextView) item.findViewById(R.id.item_book_title)).getText().toString());
        // The row's image view is what the tests click to open the course.
        return item.findViewById(R.id.imageView);
    }

    @Test
    public void openCourseShowsItsChaptersAndReadsThemAloud() throws Exception {
        Principale hub = AppHost.startApp();
        prefs().edit().putInt("accesss_ec1", 1).apply(); // only test code unlocks a course
        AppHost.waitFor(() -> prefs().contains("cours_contenu_0001_shared")); // Asyntask_contenu_cours mirrors the content
        firstCourse(hub).performClick();
        // Even before any activity starts, the click stores the chosen course id in preferences.
        assertEquals("cours_contenu_9001", prefs().getString("id_cours_exercice", ""));
        // AppHost.launch builds the activity from the intent the click queued.
        Activity cours = AppHost.launch(AppHost.nextStarted());
        AppHost.idle(500);
        List<String> texts = AppHost.visibleTexts(cours);
        assertTrue(texts.toString(), texts.contains("Chapitre 1 : Le système solaire"));

        // The menu item expands bottom sheet 7, and that sheet's play button starts the reading.
        shadowOf(cours).clickMenuItem(R.id.ecouteur_cours);
        AppHost.idle(500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(cours.findViewById(R.id.bottom_sheet_7)).getState());
        cours.findViewById(R.id.cours_play_pause).performClick();
        AppHost.idle(1500);
        // The first two spoken entries are consecutive paragraphs of chapter 1, so reading starts
        // at the top of the course.
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        assertEquals("Le système solaire réunit le Soleil et tous les corps qui tournent autour de lui.", spoken.get(0));
        assertEquals("Le Soleil est une étoile. Il donne la lumière et la chaleur nécessaires à la vie sur Terre.", spoken.get(1));
    }

    @Test
    public void lockedCourseOpensThePremiumSheet() {
        Principale hub = AppHost.startApp();
        // Nothing unlocks the course in this test, so the click must leave Cours unstarted.
        firstCourse(hub).performClick();
        AppHost.idle(500);
        assertNull("Cours stays closed", AppHost.nextStarted());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(hub.findViewById(R.id.bottom_sheet_8)).getState());
        // The locked click also records premium_select as 2 in preferences.
        assertEquals(2, prefs().getInt("premium_select", 0));
    }

    @Test
    public void aChapterWithoutIntroShowsNoEmptyMarker() {
        Principale hub = AppHost.startApp();
        // The chapter's intro is set to the literal "vide" on the server. The wait on that JSON
        // fragment makes sure the mirrored content already holds the change before Cours opens.
        FirebaseDatabase.getInstance().getReference("quizsgfp/menu/cours_contenu/cours_contenu_0001/chapitre_0001")
                .child("intro_cours_chapitre").setValue("vide");
        prefs().edit().putInt("accesss_ec1", 1).apply();
        AppHost.waitFor(() -> prefs().getString("cours_contenu_0001_shared", "").contains("\"intro_cours_chapitre\":\"vide\""));
        firstCourse(hub).performClick();
        Activity cours = AppHost.launch(AppHost.nextStarted());
        AppHost.idle(500);
        List<String> texts = AppHost.visibleTexts(cours);
        assertTrue(texts.toString(), texts.contains("Chapitre 1 : Le système solaire"));
        // "vide" marks an empty intro, and it must never show up as visible text.
        assertFalse(texts.toString(), texts.contains("vide"));
    }

    @Test
    public void aReusedCourseRowWithoutImageShowsNoPicture() throws Exception {
        Principale hub = AppHost.startApp();
        // An 8×8 PNG written to the app's files dir gives the second course a real local image
        // that its row can load.
        File png = new File(hub.getFilesDir(), "cours2.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The keys and values alternate, and the loop below pairs them two at a time, so the array
        // must keep an even length.
        String[] cours2 = {"id_cours_exercice", "cours_contenu_9002", "titre_cours_exercice", "Cours 2", "image_cours_exercice", "file://" + png,
                "prix_cours_exercice", "Gratuit", "appreciation_cours_exercice", "4", "premium_cours_exercice", "0",
                "nombre_cours_exercice", "2", "valide", "1"};
        Map<String, String> valeurs = new HashMap<>();
        for (int i = 0; i < cours2.length; i += 2) valeurs.put(cours2[i], cours2[i + 1]);
        // Writing a second course under cours_exercice_0002 makes the app mirror it into
        // cours_exercice_shared; the wait checks for the image file name in that mirror.
        FirebaseDatabase.getInstance().getReference("quizsgfp/menu/cours_exercice/cours_exercice_0002").setValue(valeurs);
        AppHost.waitFor(() -> prefs().getString("cours_exercice_shared", "").contains("cours2.png"));
        ((ViewPager) hub.findViewById(R.id.viewpager_principale)).setCurrentItem(3);
        AppHost.idle(500);
        RecyclerView list = hub.findViewById(R.id.cours_exercice_recy_registre);
        // Row 1 shows course 2. Once its picture has loaded, the same holder is bound again to
        // position 0, course 1, which has no image. The drawable must then be cleared rather than
        // keep course 2's picture.
        cours_exercice_recycl_adapter.MyViewHolder row = (cours_exercice_recycl_adapter.MyViewHolder) list.findViewHolderForAdapterPosition(1);
        AppHost.waitFor(() -> row.item_book_img.getDrawable() != null); // the picture of course 2
        ((cours_exercice_recycl_adapter) list.getAdapter()).onBindViewHolder(row, 0); // course 1, no image
        assertNull(row.item_book_img.getDrawable());
    }

    @Test
    public void aChapterLackingAFieldOrWithADecimalStillLoads() {
        AppHost.startApp();
        String chemin = "quizsgfp/menu/cours_contenu/cours_contenu_0001/";
        // Chapter 2 is copied from the server into a mutable map and changed into a chapter 3 that
        // has a decimal "valide" and lacks one paragraph image field. The test passes once the new
        // title reaches the mirror, showing the chapter was parsed.
        Map<String, Object> chapitre = new HashMap<>((Map<String, Object>) Serveur.lire(chemin + "chapitre_0002"));
        chapitre.put("code_cours", "cours_0001_chap_0003");
        chapitre.put("titre_cours_chapitire", "Chapitre 3 : Les saisons");
        chapitre.put("valide", "1.0");
        chapitre.remove("cours_paragraphe2_image");
        FirebaseDatabase.getInstance().getReference(chemin + "chapitre_0003").setValue(chapitre);
        AppHost.waitFor(() -> prefs().getString("cours_contenu_0001_shared", "").contains("Les saisons"));
    }

    @Test
    public void readingGoesOnParagraphByParagraphOnlyWhileShownAndStopsAtTheEnd() {
        AppHost.startApp();
        AppHost.waitFor(() -> prefs().contains("cours_contenu_0001_shared"));
        // setup() creates and resumes Cours directly, without going through the hub; it reads the
        // course content the app already mirrored.
        ActivityController<Cours> cours = Robolectric.buildActivity(Cours.class).setup(); // 2 chapters: 12 entries
        View play = cours.get().findViewById(R.id.cours_play_pause);
        play.performClick();
        AppHost.idle(500);
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // One click speaks exactly one entry.
        assertEquals("the entry chosen is the one read", 1, voice.getSpokenTextList().size());
        play.performClick(); // the engine is idle between two entries
        AppHost.idle(1_800);
        assertEquals("one timer: the first entry again, then the next", 3, voice.getSpokenTextList().size());
        // Pausing must stop the reading timer, so nothing is spoken during the 5-second wait that
        // follows.
        cours.pause();
        AppHost.idle(5_000);
        assertEquals("nothing is read behind another app", 3, voice.getSpokenTextList().size());
        cours.resume();
        AppHost.idle(30_000);
        List<String> spoken = voice.getSpokenTextList();
        // Worked count: before the pause the list holds entry 1, entry 1 again and entry 2, which
        // makes 3. Resuming repeats entry 2 and then reads entries 3 to 12, adding 11 for a total
        // of 14. Indexes 2 and 3 both hold entry 2.
        assertEquals("entry 2 again on return, then entries 3 to 12 once", 14, spoken.size());
        assertEquals(spoken.get(2), spoken.get(3));
    }
}
