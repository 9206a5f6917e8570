/*
 * Opens screens directly with Robolectric rather than through any flow that leads to them, and
 * checks what each one shows or starts. The Tableaubord demo quiz is answered ten times and its
 * result screen is checked. The Listquiz rows and the Demarrage start they trigger are checked,
 * and Reglages and Quiz_choix_nivveau are opened. Where a screen starts another, the test takes
 * the Intent from AppHost.nextStarted and opens it with AppHost.launch itself.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The screens the code offers but nothing opens, each started on its own. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Casts to TextView, so the id must name a TextView in the activity's layout; an id not found
     * there gives null and a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tableaubordDemoQuizLeadsToResultat() {
        AppHost.startProcess();
        // Only the Intent this click starts is used; the Tableaubord instance itself is not kept.
        Robolectric.buildActivity(Tableaubord.class).setup().get().findViewById(R.id.cont_idea).performClick();
        Activity quiz = AppHost.launch(AppHost.nextStarted());
        int[] options = {R.id.option1layout, R.id.option2layout, R.id.option3layout, R.id.option4layout};
        for (int i = 0; i < 10; i++) {
            assertEquals("Question " + (i + 1), text(quiz, R.id.numero_question));
            // Traced: for i 0 to 6, index i % 4 clicks options 1,2,3,4,1,2,3, all right; for i 7
            // to 9, (i + 1) % 4 gives indexes 0,1,2 (options 1,2,3) where 4,1,2 are right.
            quiz.findViewById(options[i < 7 ? i % 4 : (i + 1) % 4]).performClick(); // right answers: 1,2,3,4,1,2,...; 3 wrong
            quiz.findViewById(R.id.suivant_quiz).performClick();
        }
        Intent intent = AppHost.nextStarted();
        // The unchecked cast of the "question" extra is why the method suppresses the warning.
        List<QuestionsList> answers = (List<QuestionsList>) intent.getSerializableExtra("question");
        assertEquals(10, answers.size());
        // Index 3 is the fourth question, where option 4 was clicked, so reponseselecte holds the
        // clicked option's number.
        assertEquals(4, answers.get(3).reponseselecte);
        Activity result = AppHost.launch(intent);
        // Seven right answers from the loop above; the total shows as "/10" and the wrong count as
        // "3".
        assertEquals("7", text(result, R.id.score_resultat_quiz));
        assertEquals("/10", text(result, R.id.total_score_resultat));
        assertEquals("3", text(result, R.id.reponse_incorrecte));
        result.findViewById(R.id.quittez_le_quizr).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void listquizShowsItsCategoriesAndStartsDemarrage() {
        RecyclerView rows = Robolectric.buildActivity(Listquiz.class).setup().get().findViewById(R.id.recy_registre);
        // The list is expected to hold five rows; the first row's title and the code_c extra it
        // passes to Demarrage are both "XXXX0".
        assertEquals(5, rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fic_titre);
        assertEquals("XXXX0", first.getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_fic).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals(Demarrage.class.getName(), intent.getComponent().getClassName());
        assertEquals("XXXX0", intent.getStringExtra("code_c"));
    }

    @Test
    public void reglagesClosesWithItsBackArrow() {
        Activity settings = Robolectric.buildActivity(Reglages.class).setup().get();
        settings.findViewById(R.id.retour_reglages).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void quizChoixNiveauOpens() {
        Activity levels = Robolectric.buildActivity(Quiz_choix_nivveau.class).setup().get();
        assertTrue(levels.findViewById(R.id.recy_registre) instanceof RecyclerView);
    }

    @Test
    public void leavingTheDemoQuizOpensNoResult() {
        AppHost.startProcess();
        ActivityController<MainActivity> quiz = Robolectric.buildActivity(MainActivity.class).setup();
        // Back is pressed, and the lifecycle is then run through to destroy; after 10 000 ms of
        // idling, nothing is expected to have been started.
        quiz.get().onBackPressed();
        quiz.pause().stop().destroy();
        AppHost.idle(10_000);
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void listquizOpenedAgainKeepsItsFiveCategories() {
        // A first Listquiz is built and left alive, so the second one's count shows that opening
        // the screen again keeps five rows rather than adding to them.
        Robolectric.buildActivity(Listquiz.class).setup();
        RecyclerView rows = Robolectric.buildActivity(Listquiz.class).setup().get().findViewById(R.id.recy_registre);
        assertEquals(5, rows.getAdapter().getItemCount());
    }
}
