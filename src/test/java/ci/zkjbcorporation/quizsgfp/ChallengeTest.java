/*
 * Robolectric tests of the hub's challenge tab. A helper seeds the local user and category tables,
 * starts the app through AppHost and moves the pager to tab index 4. A second helper reaches that
 * tab's list through the fragment the pager adapter returns. The tests check three things:
 * clicking a locked category's play button opens the premium sheet and starts nothing; saving the
 * same row twice into three local tables gives "2" from IDx; and a null cursor swapped into the
 * list's adapter leaves no rows laid out.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /** L'app démarrée jusqu'au hub, sur l'onglet challenge. */
    private static Principale demarrerSurLeChallenge() {
        // The seeding runs before startApp, so the hub is built with the category and the user
        // already in the tables.
        Context app = RuntimeEnvironment.getApplication();
        // Rien dans l'app ne remplit ces tables locales: le test y met une catégorie et l'utilisateur.
        new Bd_quiz_user(app).Sauvegarde_user("0", "0101010101", "vide", "vide", "vide", "vide", "vide", "1", "vide", "0", "Awa");
        new Bd_quiz_categorie(app).Sauvegarde_categorie("Questions d'histoire", "cate0001", "10", "0", "0", "0", "0",
                "file:///android_asset/cate0001.png", "10", "60", "Histoire");
        Principale hub = AppHost.startApp();
        ((ViewPager) hub.findViewById(R.id.viewpager_principale)).setCurrentItem(4, false);
        AppHost.idle(1000);
        return hub;
    }

    private static RecyclerView liste(Principale hub) {
        ViewPager pages = hub.findViewById(R.id.viewpager_principale);
        // This helper only works once tab 4 has been shown, because it calls getView() on the
        // fragment and looks up the list inside that view.
        return ((ViewPageAdapter) pages.getAdapter()).getItem(4).getView().findViewById(R.id.recy_registre);
    }

    @Test
    public void une_categorie_verrouillee_ouvre_la_feuille_premium() throws Exception {
        Principale hub = demarrerSurLeChallenge();
        // Position 0 holds the single category seeded above, whose last field, "Histoire", is the
        // title shown on the row.
        View ligne = liste(hub).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Histoire", ((TextView) ligne.findViewById(R.id.titre_item_challenge)).getText().toString());

        ligne.findViewById(R.id.btn_item_challenge_jouer).performClick();
        AppHost.idle(500);
        // The click expands premium sheet 8 instead of opening a game, so no intent is queued for
        // AppHost to return.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(hub.findViewById(R.id.bottom_sheet_8)).getState());
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void parametresEtQuestionsEnDoubleDonnentLIdDeLaDerniereLigne() {
        Context app = RuntimeEnvironment.getApplication();
        Bd_parametre parametre = new Bd_parametre(app);
        Bd_quiz_qcm_categorie_0005 q5 = new Bd_quiz_qcm_categorie_0005(app);
        Bd_quiz_qcm_categorie_0006 q6 = new Bd_quiz_qcm_categorie_0006(app);
        // Each of the three tables receives the same row twice, and the assertion expects IDx to
        // answer "2" for the duplicated key in every table.
        for (int i = 0; i < 2; i++) {
            parametre.Sauvegarde_parametre("whatsapp", "https://wa.me/", "0", "0", "vide");
            q5.Sauvegarde_qcm_categorie_0005("admin", "cate0005", "q1", "1", "2 + 2 ?", "3", "4", "5", "6", "2", "1", "1");
            q6.Sauvegarde_qcm_categorie_0006("admin", "cate0006", "q1", "1", "2 + 2 ?", "3", "4", "5", "6", "2", "1", "1");
        }
        assertEquals(Arrays.asList("2", "2", "2"), Arrays.asList(parametre.IDx("whatsapp"), q5.IDx("q1"), q6.IDx("q1")));
    }

    @Test
    public void une_liste_sans_curseur_n_a_plus_de_ligne() {
        RecyclerView liste = liste(demarrerSurLeChallenge());
        ((frag_challenge_recycl_adapter) liste.getAdapter()).swapCursor(null); // ses données vidées
        // requestLayout followed by an idle makes the RecyclerView lay out again with the emptied
        // adapter, so no child views stay attached.
        liste.requestLayout();
        AppHost.idle(100);
        assertEquals(0, liste.getChildCount());
    }
}
