/*
 * Tests the solo quiz by level, reached from Principale's jeu_solo button. Before the user's node
 * has zpremium_0000 set to "1", the click expands bottom_sheet_8. Once shared_premium_0000 in
 * preferences reaches 1, it expands bottom_sheet_2 with the level list instead. On screen,
 * questions are matched against the JSON cached under quiz_categorie_0000_shared, so a test can
 * pick the right or a wrong option from reponsex. The remaining tests use the Bd_niveau and
 * Bd_quiz tables and the two level adapters directly.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The solo timed quiz by level, behind the premium gate (sheet 8). */
@RunWith(RobolectricTestRunner.class)
public class SoloQuizTest {

    /**
     * Indexed from 0 while reponsex counts options from 1, so OPTIONS[reponsex - 1] is the right
     * option and OPTIONS[reponsex % 4] a wrong one: reponsex 4 wraps to option 1, reponsex 2 gives
     * option 3.
     */
    private static final int[] OPTIONS = {R.id.option1layout, R.id.option2layout, R.id.option3layout, R.id.option4layout};

    /**
     * The preferences file in which the app keeps the user's id and its caches.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The question on screen, as Demarrage stored it from the server. */
    private static Questions_quiz_qcm shown(Activity quiz) {
        // A missing key falls back to "[]", an empty list, which ends in the AssertionError below.
        List<Questions_quiz_qcm> all = new Gson().fromJson(prefs().getString("quiz_categorie_0000_shared", "[]"),
                new TypeToken<List<Questions_quiz_qcm>>() {}.getType());
        // Matched by exact question text, so if two stored questions share a text, the first one
        // wins.
        for (Questions_quiz_qcm q : all) if (q.question.equals(text(quiz, R.id.affiche_question_qcm_quiz))) return q;
        throw new AssertionError("unknown question");
    }

    @Test
    public void lockedUserGetsThePremiumSheetWithServerTextsAndWhatsapp() {
        Principale hub = AppHost.startApp();
        hub.findViewById(R.id.jeu_solo).performClick();
        AppHost.idle(500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(hub.findViewById(R.id.bottom_sheet_8)).getState());
        assertEquals("Passez au Premium", text(hub, R.id.titre_premium_sheet8)); // instructions/zpremium_0000
        assertTrue(text(hub, R.id.description_premium_sheet8).startsWith("Le Premium débloque tous les niveaux"));
        // The sheet shows the identifiant_user value after an "ID: " prefix.
        assertEquals("ID: " + prefs().getString("identifiant_user", ""), text(hub, R.id.identifiant_sheet8));

        hub.findViewById(R.id.btn_whatsapp_sheet8).performClick();
        Intent chat = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://wa.me/", chat.getDataString());
        // With checkActivities on, Robolectric fails a startActivity that no installed activity
        // resolves, so the second click gets the toast instead of a start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone without WhatsApp
        hub.findViewById(R.id.btn_whatsapp_sheet8).performClick();
        assertEquals("Installez Whatsapp", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumUserWinsLevelOneAndGoesOnToLevelTwo() throws Exception {
        Principale hub = AppHost.startApp();
        String id = prefs().getString("identifiant_user", "");
        FirebaseDatabase.getInstance().getReference("quizsgfp/menu/users/" + id).child("zpremium_0000").setValue("1");
        AppHost.waitFor(() -> prefs().getInt("shared_premium_0000", 0) == 1); // Demarrage's and Asyntask_reception_serveur's listeners

        hub.findViewById(R.id.jeu_solo).performClick();
        AppHost.idle(500);
        // With the premium flag at 1, the same button expands bottom_sheet_2 and not the sheet 8
        // checked in the test above.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(hub.findViewById(R.id.bottom_sheet_2)).getState());
        RecyclerView levels = hub.findViewById(R.id.recy_niveau_sheet2);
        assertEquals(3, levels.getAdapter().getItemCount());
        levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cont_niveau_x).performClick();
        // Position 1 is level 2, still locked, so nothing starts; position 0 is level 1.
        assertNull("level 2 is locked", AppHost.nextStarted());
        levels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cont_niveau_x).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals("1", intent.getStringExtra("niveau"));

        Activity quiz = AppHost.launch(intent);
        for (int i = 1; i <= 10; i++) {
            assertEquals(i + "/10", text(quiz, R.id.affiche_compteur_question_qcm_quiz));
            // Each round clicks the right option and then idles 3 500 ms before the next question
            // is read; i runs from 1, so the counter reads 1/10 through 10/10.
            quiz.findViewById(OPTIONS[shown(quiz).reponsex - 1]).performClick();
            AppHost.idle(3500);
        }
        Activity result = AppHost.launch(AppHost.nextStarted());
        // Ten right answers give a score of 10 and the label NIVEAU SUIVANT; the loss test below
        // sees RECOMMENCER.
        assertEquals("10", text(result, R.id.score_resultat_quiz));
        assertEquals("NIVEAU SUIVANT", text(result, R.id.resultat_qcm_quiz_rejouer));

        result.findViewById(R.id.resultat_qcm_quiz_rejouer).performClick();
        // The click is expected to unlock level 2 and add the 10 points to point_user before the
        // next quiz starts.
        assertEquals("levels 1 and 2 open", 2, new Bd_niveau0000(hub).user_total_niveau_actif());
        assertEquals(10, prefs().getInt("point_user", 0));
        Activity next = AppHost.launch(AppHost.nextStarted());
        assertEquals("2", text(next, R.id.affiche_niveau_qcm_quiz));
        // The first question of the new quiz comes from the level 2 questions in the cache.
        assertEquals(2, shown(next).niveau);
    }

    @Test
    public void timeRunningOutEndsTheQuizAndALossKeepsTheNextLevelLocked() {
        Principale hub = AppHost.startApp();
        Intent intent = new Intent(hub, Qcm_quiz.class); // as niveaux_recycl_adapter builds it
        // Key/value pairs, all strings, read two at a time below; the array must have even length.
        String[] extras = {"id_niveau", "1", "niveau", "1", "niveau_temps", "60", "niveau_point", "10",
                "niveau_categorie", "cate0000", "niveau_nombre_quiz", "10"};
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        Activity quiz = AppHost.launch(intent);

        quiz.findViewById(OPTIONS[shown(quiz).reponsex % 4]).performClick(); // wrong
        AppHost.idle(3500);
        // A wrong answer still moves on to question 2 after the 3 500 ms reveal.
        assertEquals("2/10", text(quiz, R.id.affiche_compteur_question_qcm_quiz));
        // Time is traced: the result is expected not to have started after 53 500 ms of idling,
        // yet to have started after 63 500 ms.
        AppHost.idle(50_000);
        assertNull("time left", AppHost.nextStarted());
        AppHost.idle(10_000);
        Activity result = AppHost.launch(AppHost.nextStarted());
        // A second read of null shows the result screen was started once only.
        assertNull("the result opens once", AppHost.nextStarted());

        // Score 0, since the only answer given was wrong.
        assertEquals("0", text(result, R.id.score_resultat_quiz));
        assertEquals("RECOMMENCER", text(result, R.id.resultat_qcm_quiz_rejouer));
        result.findViewById(R.id.resultat_qcm_quiz_rejouer).performClick();
        // RECOMMENCER leaves one active level and restarts level 1.
        assertEquals("only level 1 open", 1, new Bd_niveau0000(hub).user_total_niveau_actif());
        assertEquals("1", AppHost.nextStarted().getStringExtra("niveau"));
    }

    @Test
    public void levelAndQuestionTablesReadALinkTwinRowsAndAnEmptySum() {
        Context app = RuntimeEnvironment.getApplication();
        Bd_niveau0003 n3 = new Bd_niveau0003(app);
        Bd_niveau0004 n4 = new Bd_niveau0004(app);
        // On empty tables both sums are expected to read 0.
        assertEquals("no level saved yet", 0, n3.user_total_point_cate0000() + n4.user_total_point_cate0000());

        // a link saved for level 1 leaves the level list loadable
        Bd_niveau0000 n0 = new Bd_niveau0000(app);
        Bd_niveau0005 n5 = new Bd_niveau0005(app);
        n0.Sauvegarde_niveau0000("1", "60", "10", "cate0000", "10");
        n3.Sauvegarde_niveau0000("1", "60", "10", "cate0000", "10");
        n4.Sauvegarde_niveau0000("1", "60", "10", "cate0000", "10");
        n5.Sauvegarde_niveau0000("1", "60", "10", "cate0000", "10");
        String lien = "https://wa.me/";
        // Each of the four tables gets level 1 saved and then its row 1 given a link;
        // niveau_list_data must still return that one row from each.
        n0.miseajour_user_lien(1, lien);
        n3.miseajour_user_lien(1, lien);
        n4.miseajour_user_lien(1, lien);
        n5.miseajour_user_lien(1, lien);
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(n0.niveau_list_data().size(), n3.niveau_list_data().size(),
                n4.niveau_list_data().size(), n5.niveau_list_data().size()));

        // a level saved twice, a question stored twice: the last row's ID
        Bd_niveau0006 n6 = new Bd_niveau0006(app);
        n6.Sauvegarde_niveau0000("1", "60", "10", "cate0000", "10");
        n6.Sauvegarde_niveau0000("1", "60", "10", "cate0000", "10");
        // The same level saved twice leaves two rows, and IDx("1") returns the second row's ID,
        // "2".
        assertEquals("2", n6.IDx("1"));
        Bd_quiz_qcm_categorie_0000 q0 = new Bd_quiz_qcm_categorie_0000(app);
        for (int i = 0; i < 2; i++) {
            // The question code q1 is stored twice, and IDx("q1") gives the later row's ID.
            q0.Sauvegarde_qcm_categorie_0000("admin", "cate0000", "q1", "1", "2 + 2 ?", "3", "4", "5", "6", "2", "1", "1");
        }
        assertEquals("2", q0.IDx("q1"));
    }

    /**
     * Builds the same level 1 intent as the timeout test, as niveaux_recycl_adapter would.
     */
    private static Activity levelOne(Principale hub) {
        Intent intent = new Intent(hub, Qcm_quiz.class);
        String[] extras = {"id_niveau", "1", "niveau", "1", "niveau_temps", "60", "niveau_point", "10",
                "niveau_categorie", "cate0000", "niveau_nombre_quiz", "10"};
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return AppHost.launch(intent);
    }

    @Test
    public void backDuringTheRevealOpensNoResult() {
        Activity quiz = levelOne(AppHost.startApp());
        quiz.findViewById(OPTIONS[shown(quiz).reponsex - 1]).performClick();
        // Back is pressed while the right answer is being revealed; 70 000 ms is more than the 63
        // 500 ms after which the timeout test sees its result, so a late start would show here.
        quiz.onBackPressed();
        AppHost.idle(70_000);
        assertNull(AppHost.nextStarted());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTapDuringTheRevealKeepsTheRecordedAnswer() {
        Activity quiz = levelOne(AppHost.startApp());
        int right = shown(quiz).reponsex;
        quiz.findViewById(OPTIONS[right - 1]).performClick();
        // The second tap is made before any idle, so the reveal of the first answer is still
        // running.
        quiz.findViewById(OPTIONS[right % 4]).performClick(); // another one during the reveal
        AppHost.idle(65_000);
        // The 65 000 ms idle lets the timed level end and start the result with its resultat_lists
        // extra.
        List<Questions_quiz_qcm> answers = (List<Questions_quiz_qcm>) AppHost.nextStarted().getSerializableExtra("resultat_lists");
        // valide 2 is the value expected for the first, right answer; the second tap must not
        // change it.
        assertEquals(2, answers.get(0).valide);
    }

    @Test
    public void aReusedRowOfALockedLevelOpensNothingAndAListWithoutCursorHasNoRow() {
        Principale hub = AppHost.startApp();
        String id = prefs().getString("identifiant_user", "");
        FirebaseDatabase.getInstance().getReference("quizsgfp/menu/users/" + id).child("zpremium_0000").setValue("1");
        AppHost.waitFor(() -> prefs().getInt("shared_premium_0000", 0) == 1);
        hub.findViewById(R.id.jeu_solo).performClick();
        AppHost.idle(500);
        RecyclerView levels = hub.findViewById(R.id.recy_niveau_sheet2);
        niveaux_recycl_adapter adapter = (niveaux_recycl_adapter) levels.getAdapter();
        niveaux_recycl_adapter.MyViewHolder row = (niveaux_recycl_adapter.MyViewHolder) levels.findViewHolderForAdapterPosition(0);
        adapter.onBindViewHolder(row, 1); // the row of level 1 reused for level 2
        // The click must act on the rebound level 2, which is locked, not on the level 1 the row
        // was first bound to.
        row.cont_niveau_x.performClick();
        assertNull("level 2 is locked", AppHost.nextStarted());

        // With a null cursor the adapter is expected to report no items, so after a layout pass
        // the list has no children.
        adapter.swapCursor(null); // as on a loader reset
        levels.requestLayout();
        AppHost.idle(100);
        assertEquals(0, levels.getChildCount());
    }

    @Test
    public void theInMemoryLevelListKeepsALockedLevelShutOnAReusedRow() {
        // Reglages only serves as a Context for the adapter and the views it inflates.
        Activity screen = Robolectric.buildActivity(Reglages.class).setup().get();
        // The two entries differ in their first two values and in one later field that is 1 only
        // in the first; the clicks expect the first to open and the second to stay shut.
        niveau_recycl_adapter adapter = new niveau_recycl_adapter(screen, Arrays.asList(
                new niveau_list(1, 1, 60, 10, "cate0000", 10, 0, 0, 0, 0, 1, 0, 0, 0, 0),
                new niveau_list(2, 2, 60, 10, "cate0000", 10, 0, 0, 0, 0, 0, 0, 0, 0, 0)));
        // The holder is made outside any RecyclerView, with a FrameLayout parent and view type 0,
        // so one holder can be bound to both positions in turn.
        niveau_recycl_adapter.MyViewHolder row = adapter.createViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        row.cont_niveau_x.performClick();
        assertEquals("1", AppHost.nextStarted().getStringExtra("niveau"));
        adapter.onBindViewHolder(row, 1);
        row.cont_niveau_x.performClick();
        assertNull("level 2 is locked", AppHost.nextStarted());
    }
}
