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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE);

    @Test
    public void splashSeedsUserThenSyncFillsCachesAndOpensHub() {
        AppHost.startProcess();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        String id = prefs.getString("identifiant_user", "");
        assertTrue(id, id.matches("\\d{10}"));
        assertEquals("Quiz SGFP", prefs.getString("pseudo_user", ""));
        assertEquals("vide", prefs.getString("photo_user", ""));

        Activity demarrage = AppHost.follow(2_000);
        assertTrue(demarrage instanceof Demarrage);
        assertTrue(new Bd_niveau0000(demarrage).existe_niveau());
        AppHost.idle(10_000);
        assertNull("the hub opens only after the sync", AppHost.nextStarted());
        int progres = ((ProgressBar) demarrage.findViewById(R.id.bar_progession_dem)).getProgress();
        assertTrue("progress " + progres, progres >= 36 && progres <= 44);

        Activity hub = AppHost.follow(16_000);
        assertTrue(hub instanceof Principale);
        assertEquals(6, ((TabLayout) hub.findViewById(R.id.tablayout_principale)).getTabCount());
        assertTrue(prefs.getString("quiz_categorie_0000_shared", "").contains("Combien font 7 x 8 ?"));
        assertEquals("Passez au Premium", prefs.getString("titre_premium_0000", ""));
        assertEquals(3, prefs.getInt("niveau_total", 0));
        assertEquals("Quiz SGFP", Serveur.lire("quizsgfp/menu/users/" + id + "/pseudo"));
    }

    @Test
    public void offlineSplashWaitsForAFirstSyncThenOpensHubDirectly() {
        AppHost.startProcess();
        enLigne(false);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        String id = prefs.getString("identifiant_user", "");
        AppHost.idle(2_000);
        assertNull(AppHost.nextStarted());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Activez la connexion internet"));

        enLigne(true);
        AppHost.startApp();
        enLigne(false);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        AppHost.idle(2_000);
        assertEquals(Principale.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals("the id is made once", id, prefs.getString("identifiant_user", ""));
    }

    private static void enLigne(boolean oui) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State etat = oui ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(etat.name()), ConnectivityManager.TYPE_MOBILE, 0, true, etat));
    }

}
