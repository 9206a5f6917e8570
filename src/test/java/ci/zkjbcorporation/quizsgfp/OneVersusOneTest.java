/*
 * Robolectric tests of the hub's "one against one" tab (pager index 1) and its round screens.
 * demarrer starts the app and can mark the user premium on the server, waiting until the app
 * copies that flag into preferences; it then lets the serial background tasks finish. A match is
 * checked both in the tab's list and on the server, under uncontreun/<player>/<reference> for each
 * of the two players. A round runs through Presente_round and its countdown, then Qcm_uncontreun,
 * then Qcm_uncontreun_resultat. bonneReponse finds the correct option from the questions cached in
 * preferences.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OneVersusOneTest {

    private Principale hub;
    private SharedPreferences prefs;
    private String me;


    private static DatabaseReference ref(String chemin) {
        return FirebaseDatabase.getInstance().getReference(chemin);
    }


    /** L'app jusqu'au hub, sur l'onglet « Un contre un »; premium: le serveur le dit et l'app le relit. */
    private void demarrer(boolean premium) throws Exception {
        hub = AppHost.startApp();
        prefs = hub.getSharedPreferences("application", Context.MODE_PRIVATE);
        me = prefs.getString("identifiant_user", "");
        if (premium) {
            ref("quizsgfp/menu/users/" + me).child("zpremium_0000").setValue("1");
            // The wait ensures that later clicks, which check premium, see the flag the app read
            // back from the server.
            AppHost.waitFor(() -> prefs.getInt("shared_premium_0000", 0) == 1);
        }
        ((ViewPager) hub.findViewById(R.id.viewpager_principale)).setCurrentItem(1, false);
        AppHost.idle(500);
        // comme un joueur qui laisse l'app finir ses tâches de fond (elles passent une à une)
        HomeTest.finir();
    }

    /**
     * The correct answer (1 to 4) maps to OPTIONS[answer - 1]; for example, answer 3 is
     * un_option3layout.
     */
    private static final int[] OPTIONS = {R.id.un_option1layout, R.id.un_option2layout, R.id.un_option3layout, R.id.un_option4layout};

    /** La bonne réponse (1 à 4) à la question affichée, telle que Demarrage l'a mise en cache. */
    private int bonneReponse(Activity qcm) {
        String question = texte(qcm.findViewById(R.id.un_affiche_question_qcm_quiz));
        List<Questions_quiz_qcm> quiz = new Gson().fromJson(prefs.getString("quiz_categorie_0000_shared", "[]"),
                new TypeToken<List<Questions_quiz_qcm>>() {}.getType());
        // The shown question must be in the cache, because findFirst().get() throws
        // NoSuchElementException when no cached question has that text.
        return quiz.stream().filter(q -> q.getQuestion().equals(question)).findFirst().get().getReponsex();
    }

    private int etat(int feuille) {
        return BottomSheetBehavior.from(hub.findViewById(feuille)).getState();
    }

    /** La première ligne de « mes parties », une fois affichée. */
    private View premiereLigne() throws InterruptedException {
        RecyclerView liste = hub.findViewById(R.id.recy_registre_uncontreun);
        // The list fills asynchronously, so the helper waits until position 0 has a bound holder.
        AppHost.waitFor(() -> liste.findViewHolderForAdapterPosition(0) != null);
        return liste.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String texte(TextView vue) {
        return vue.getText().toString();
    }

    private void defierAmi(String ami) {
        hub.findViewById(R.id.un_contre_un_ami).performClick();
        AppHost.idle(500);
        // The sheet must be expanded before the friend id is typed and sent.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, etat(R.id.bottom_sheet_6));
        ((EditText) hub.findViewById(R.id.identifiant_ami_sheet6)).setText(ami);
        hub.findViewById(R.id.btn_ami_sheet6).performClick();
        AppHost.idle(500);
    }

    @Test
    public void aleatoire_cree_la_partie_chez_les_deux_joueurs() throws Exception {
        demarrer(true);
        // This player gets a photo and premium, so he meets the conditions for a random opponent
        // that the app mirrors into user_shared_lists1.
        ref("quizsgfp/menu/users/0202020202").child("photo").setValue("https://quizsgfp.test/koffi.png");
        ref("quizsgfp/menu/users/0202020202").child("zpremium_0000").setValue("1");
        // moi aussi, premium avec photo et pseudo: jamais mon propre adversaire
        ref("quizsgfp/menu/users/" + me).child("photo").setValue("https://quizsgfp.test/moi.png");
        ref("quizsgfp/menu/users/" + me).child("pseudo").setValue("Moi");
        AppHost.waitFor(() -> prefs.getString("user_shared_lists1", "").contains("0202020202"));
        // The current user is also premium with a photo and a pseudo, yet must never appear in
        // that opponent list.
        assertFalse(prefs.getString("user_shared_lists1", "").contains(me));

        hub.findViewById(R.id.un_contre_un_aleatoire).performClick();
        AppHost.idle(500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, etat(R.id.bottom_sheet_5));
        hub.findViewById(R.id.btn_aleatoire_sheet5).performClick();

        assertEquals("Koffi", texte(premiereLigne().findViewById(R.id.item_uncontreun_adversairepseudo)));
        Map<?, ?> mes_parties = (Map<?, ?>) Serveur.lire("quizsgfp/menu/uncontreun/" + me);
        // Exactly one match is created on my side, and its key is the reference shared by both
        // players.
        assertEquals(1, mes_parties.size());
        String reference = (String) mes_parties.keySet().iterator().next();
        Map<?, ?> mienne = (Map<?, ?>) mes_parties.get(reference);
        Map<?, ?> sienne = (Map<?, ?>) Serveur.lire("quizsgfp/menu/uncontreun/0202020202/" + reference);
        // init is "1" on my side and "0" on the opponent's side, and each side's l_id names the
        // other player.
        assertEquals("1", mienne.get("init"));
        assertEquals("0202020202", mienne.get("l_id"));
        assertEquals("0", sienne.get("init"));
        assertEquals(me, sienne.get("l_id"));
        // les rounds se jouent aux niveaux des questions en cache (1 à 3), les mêmes chez les deux
        for (int r = 1; r <= 3; r++) {
            assertTrue(java.util.Arrays.asList("1", "2", "3").contains(mienne.get("niveau_r" + r)));
            assertEquals(mienne.get("niveau_r" + r), sienne.get("niveau_r" + r));
        }
    }

    @Test
    public void ami_par_son_id_inconnu_refuse_connu_accepte() throws Exception {
        demarrer(true);
        defierAmi("9999999999");
        // An unknown id gives an "Inexistant" toast and creates no match node for the current
        // user.
        assertEquals("Inexistant", ShadowToast.getTextOfLatestToast());
        assertNull(Serveur.lire("quizsgfp/menu/uncontreun/" + me));

        defierAmi("0303030303");
        assertEquals("Mariam", texte(premiereLigne().findViewById(R.id.item_uncontreun_adversairepseudo)));
    }

    @Test
    public void sans_premium_les_deux_boutons_ouvrent_la_feuille_premium() throws Exception {
        demarrer(false);
        hub.findViewById(R.id.un_contre_un_aleatoire).performClick();
        AppHost.idle(500);
        // Without premium, the random button expands premium sheet 8 and leaves sheet 5 hidden.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, etat(R.id.bottom_sheet_8));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, etat(R.id.bottom_sheet_5));
        hub.findViewById(R.id.un_contre_un_ami).performClick();
        AppHost.idle(500);
        // The friend button likewise leaves sheet 6 hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, etat(R.id.bottom_sheet_6));
    }

    @Test
    public void un_round_joue_va_jusqu_au_resultat_chez_les_deux_joueurs() throws Exception {
        demarrer(true);
        defierAmi("0303030303");
        premiereLigne().findViewById(R.id.jouer_uncontreun).performClick();
        Activity presente = AppHost.launch(AppHost.nextStarted());
        assertEquals("A vous", texte(presente.findViewById(R.id.mon_tour_presente_round1)));
        presente.findViewById(R.id.commencer_presente_round).performClick();
        // AppHost.follow waits up to 6000 ms through the countdown and returns the activity that
        // the countdown starts.
        Activity qcm = AppHost.follow(6000);
        assertTrue(qcm instanceof Qcm_uncontreun);

        // la bonne réponse à la première question, puis le minuteur passe les neuf autres
        int bonne = bonneReponse(qcm);
        qcm.findViewById(OPTIONS[bonne - 1]).performClick();
        String points = texte(qcm.findViewById(R.id.un_affiche_moi_point_qcm_quiz));
        // A correct first answer must already score something other than "0".
        assertNotEquals("0", points);
        Intent suite = null;
        // Each pass idles 15 seconds and checks for a started intent, for at most 12 passes (180
        // seconds), while the timer runs out the other nine questions.
        for (int i = 0; i < 12 && suite == null; i++) {
            AppHost.idle(15_000);
            suite = AppHost.nextStarted();
        }
        Activity resultat = AppHost.launch(suite);
        assertTrue(resultat instanceof Qcm_uncontreun_resultat);
        // On the result screen, the turn for round 1 passes to the opponent.
        assertEquals("A Mariam", texte(resultat.findViewById(R.id.ton_tour_presente_round1r)));

        String reference = prefs.getString("reference", "");
        Map<?, ?> mienne = (Map<?, ?>) Serveur.lire("quizsgfp/menu/uncontreun/" + me + "/" + reference);
        Map<?, ?> sienne = (Map<?, ?>) Serveur.lire("quizsgfp/menu/uncontreun/0303030303/" + reference);
        // My side records my turn for round 1 as done, along with my points. The opponent's side
        // mirrors the same points as l_point_r1 with l_tour_r1 "1", while its own tour_r1 stays
        // "0".
        assertEquals("1", mienne.get("tour_r1"));
        assertEquals(points, mienne.get("m_point_r1"));
        assertEquals("1", sienne.get("l_tour_r1"));
        assertEquals(points, sienne.get("l_point_r1"));
        assertEquals("0", sienne.get("tour_r1"));
    }

    @Test
    public void le_decompte_ouvre_le_quiz_une_fois_et_pas_apres_le_retour() {
        // startProcess starts the app without the hub, so the round screens here are built
        // directly.
        AppHost.startProcess();
        ActivityController<Presente_round> ecran = Robolectric.buildActivity(Presente_round.class).setup();
        ecran.get().findViewById(R.id.commencer_presente_round).performClick();
        AppHost.idle(1000);
        ecran.pause().resume(); // un appel pendant le décompte: le bouton revient
        ecran.get().findViewById(R.id.commencer_presente_round).performClick();
        // The second click starts the countdown again, and after 5 seconds exactly one quiz intent
        // must have been queued.
        AppHost.idle(5000);
        assertNotNull(AppHost.nextStarted());
        assertNull("le quiz s'ouvre une fois", AppHost.nextStarted());

        ActivityController<Presente_round> autre = Robolectric.buildActivity(Presente_round.class).setup();
        autre.get().findViewById(R.id.commencer_presente_round).performClick();
        AppHost.idle(1000);
        // Back is pressed during the countdown and the screen is destroyed, so nothing may start
        // once the countdown would have ended.
        autre.get().findViewById(R.id.retour_presente_round).performClick();
        autre.pause().stop().destroy();
        AppHost.idle(5000);
        assertNull("le joueur est parti", AppHost.nextStarted());
    }

    @Test
    public void retour_pendant_le_round_n_ouvre_pas_le_resultat() throws Exception {
        demarrer(false);
        Intent round = new Intent(hub, Qcm_uncontreun.class);
        // The first instance is left with back during a question's timer, and the second during
        // the reveal of an answer. The 200-second idle outlasts every timer, and still no result
        // screen is started.
        AppHost.launch(round).onBackPressed(); // pendant le minuteur de la question
        Activity qcm = AppHost.launch(round);
        qcm.findViewById(R.id.un_option1layout).performClick();
        qcm.onBackPressed(); // pendant la révélation de la réponse
        AppHost.idle(200_000);
        assertNull(AppHost.nextStarted());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void un_toucher_pendant_la_revelation_garde_la_reponse_notee() throws Exception {
        demarrer(false);
        Activity qcm = AppHost.launch(new Intent(hub, Qcm_uncontreun.class));
        int bonne = bonneReponse(qcm);
        qcm.findViewById(OPTIONS[bonne - 1]).performClick();
        // bonne % 4 picks the next option, wrapping from 4 back to 1: answer 4 clicks OPTIONS[0],
        // and answer 1 clicks OPTIONS[1].
        qcm.findViewById(OPTIONS[bonne % 4]).performClick(); // une autre, pendant la révélation
        AppHost.idle(15_000); // la question 2 expire; sa révélation est en cours
        qcm.findViewById(OPTIONS[0]).performClick();
        AppHost.idle(120_000);
        // The result intent carries resultat_lists. The first question keeps the valide 2 and the
        // level from its correct first pick, despite the later touch.
        List<Questions_quiz_qcm> notes = (List<Questions_quiz_qcm>) AppHost.nextStarted().getSerializableExtra("resultat_lists");
        assertEquals(2, notes.get(0).valide);
        assertNotEquals(0, notes.get(0).niveau);
        assertEquals("expirée, non répondue", 1, notes.get(1).valide);
    }

    @Test
    public void jouer_transmet_les_categories_des_trois_rounds() throws Exception {
        demarrer(true);
        defierAmi("0303030303");
        premiereLigne().findViewById(R.id.jouer_uncontreun).performClick();
        // Pressing play on a friend match stores cate0000 as the category of each of the three
        // rounds, in categorie_r1 to categorie_r3.
        for (int r = 1; r <= 3; r++) assertEquals("cate0000", prefs.getString("categorie_r" + r, ""));
    }
}
