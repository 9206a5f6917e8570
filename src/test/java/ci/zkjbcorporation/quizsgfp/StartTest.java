/*
 * Follows the start from SplashScreenActivity through Demarrage to Principale. A first run creates
 * the user in SharedPreferences, and Demarrage fills the caches before the hub opens. The checks
 * read the preferences and, through Serveur.lire, the user's pseudo on the server. Other tests
 * start offline, remove the mobile network, change synced nodes twice, or leave Demarrage early.
 * enLigne sets the mobile network's state, and taille counts a cached JSON list.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ProgressBar;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE);

    @Test
    public void splashSeedsUserThenSyncFillsCachesAndOpensHub() {
        AppHost.startProcess();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        String id = prefs.getString("identifiant_user", "");
        // The generated identifier must be exactly ten digits; the id is also the assertion
        // message, so a failure shows it.
        assertTrue(id, id.matches("\\d{10}"));
        assertEquals("Quiz SGFP", prefs.getString("pseudo_user", ""));
        assertEquals("vide", prefs.getString("photo_user", ""));

        // The splash is expected to lead to Demarrage within 2 000 ms, and Demarrage to have level
        // rows saved already.
        Activity demarrage = AppHost.follow(2_000);
        assertTrue(demarrage instanceof Demarrage);
        assertTrue(new Bd_niveau0000(demarrage).existe_niveau());
        AppHost.idle(10_000);
        assertNull("the hub opens only after the sync", AppHost.nextStarted());
        int progres = ((ProgressBar) demarrage.findViewById(R.id.bar_progession_dem)).getProgress();
        // After 10 000 ms more, the bar is expected between 36 and 44, with the hub not yet
        // started.
        assertTrue("progress " + progres, progres >= 36 && progres <= 44);

        // 16 000 ms more lets the sync finish and open Principale.
        Activity hub = AppHost.follow(16_000);
        assertTrue(hub instanceof Principale);
        assertEquals(6, ((TabLayout) hub.findViewById(R.id.tablayout_principale)).getTabCount());
        assertTrue(prefs.getString("quiz_categorie_0000_shared", "").contains("Combien font 7 x 8 ?"));
        assertEquals("Passez au Premium", prefs.getString("titre_premium_0000", ""));
        assertEquals(3, prefs.getInt("niveau_total", 0));
        // Reading the node back from the server shows the pseudo was written there, not only into
        // preferences.
        assertEquals("Quiz SGFP", Serveur.lire("quizsgfp/menu/users/" + id + "/pseudo"));
    }

    @Test
    public void offlineSplashWaitsForAFirstSyncThenOpensHubDirectly() {
        AppHost.startProcess();
        // Offline on a first run, no screen starts within 2 000 ms and a toast asks for a
        // connection.
        enLigne(false);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        String id = prefs.getString("identifiant_user", "");
        AppHost.idle(2_000);
        assertNull(AppHost.nextStarted());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Activez la connexion internet"));

        enLigne(true);
        // One online start completes a first sync; offline again, the splash then opens Principale
        // itself.
        AppHost.startApp();
        enLigne(false);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        AppHost.idle(2_000);
        assertEquals(Principale.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // The second splash keeps the id made on the first run.
        assertEquals("the id is made once", id, prefs.getString("identifiant_user", ""));
    }

    private static void enLigne(boolean oui) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // DetailedState.valueOf(etat.name()) works because CONNECTED and DISCONNECTED exist under
        // the same names in both enums.
        NetworkInfo.State etat = oui ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(etat.name()), ConnectivityManager.TYPE_MOBILE, 0, true, etat));
    }


    @Test
    public void startWorksWithoutAMobileRadio() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a Wi-Fi-only tablet
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppHost.startApp();
        // With no mobile network info at all, the sync still saves three levels.
        assertEquals(3, prefs.getInt("niveau_total", 0));
    }

    @Test
    public void aSecondChangeOfASyncedNodeAddsNoDuplicates() {
        AppHost.startProcess();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertTrue(AppHost.follow(2_000) instanceof Demarrage);
        AppHost.idle(1_000);
        int questions = taille("quiz_categorie_0000_shared");
        DatabaseReference menu = FirebaseDatabase.getInstance().getReference("quizsgfp/menu");
        Map<String, Object> niveau = new HashMap<>();
        // Splitting on spaces gives the fifteen field names of a level node, each set to "1".
        for (String champ : ("idx nivx niv_tpsx niv_ptx niv_catex niv_nbre_quiz user_moyx user_tot_ptx user_nbre_vicx"
                + " user_nbre_echecx user_v_nivx user_inc1x user_inc2x user_inc3x user_inc4x").split(" ")) niveau.put(champ, "1");
        Map<String, Object> premium = new HashMap<>();
        premium.put("zpremium_0000", "1");
        premium.put("photo", "file:awa.png");
        for (int fois = 1; fois <= 2; fois++) { // the second round changes each node again
            // user_tot_ptx and point change each round, so the second round's writes differ from
            // the first.
            niveau.put("user_tot_ptx", "" + fois);
            premium.put("point", "" + fois);
            menu.child("quiz_qcm_niveau/shared_niveau_cate0000/n1").setValue(niveau);
            menu.child("quiz_qcm/cate0000/quiz_0001/point_quiz").setValue("" + (fois + 1));
            menu.child("users/0101010101").updateChildren(premium);
            AppHost.idle(500);
        }
        // After two rounds there is one level, the question count from before, and one user: each
        // change replaced its entry rather than adding one.
        assertEquals(1, taille("shared_niveau_cate0000_lists"));
        assertEquals(questions, taille("quiz_categorie_0000_shared"));
        assertEquals(1, taille("user_shared_lists1"));
    }

    private int taille(String cle) {
        // Any JSON array parses to a List; a missing key falls back to "[]", which counts as 0.
        return new Gson().fromJson(prefs.getString(cle, "[]"), List.class).size();
    }

    @Test
    public void leavingTheSyncScreenOpensNoHubLater() {
        AppHost.startProcess();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        AppHost.idle(2_000);
        // Demarrage is built from the Intent the splash started, so it gets the same extras.
        ActivityController<Demarrage> sync = Robolectric.buildActivity(Demarrage.class, AppHost.nextStarted()).setup();
        sync.get().onBackPressed();
        sync.pause().stop().destroy();
        // After back, destroy and 30 000 ms of idling, Principale is expected not to have started.
        AppHost.idle(30_000);
        assertNull(AppHost.nextStarted());
    }
}
