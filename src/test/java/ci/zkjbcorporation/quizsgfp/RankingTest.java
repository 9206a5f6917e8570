/*
 * Exercises the ranking tab that is the third page of Principale's pager. Users under
 * quizsgfp/menu/users get zpremium_0000, the pager moves to page 2, and the test waits until
 * sauve_classementx_shared in SharedPreferences holds their data. It then reads the
 * frag_classement view found among the hub's fragments. The checks cover the podium order, the
 * rows below it, the photo placeholder on a reused row, the listener counts after repeated tab
 * changes, and a Wi-Fi-only connection.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /**
     * The same "application" preferences file the app keeps its cached ranking in, read here to
     * know when the cache is filled.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE);

    @Test
    public void rankingTabShowsPodiumAndTheOthersBelow() {
        Principale hub = AppHost.startApp();
        for (String u : new String[]{"0101010101", "0202020202", "0303030303", "0404040404", "0505050505"}) {
            // The five users each get zpremium_0000 set to "1" before the tab is opened; the
            // checks below expect exactly these five, three on the podium and two in the list.
            FirebaseDatabase.getInstance().getReference("quizsgfp/menu/users/" + u).child("zpremium_0000").setValue("1");
        }
        AppHost.idle(100);

        // the ranking is read from the cache its first visit fills; it shows on the next visit
        // (the host draws no frames, so the pager is swiped without its animation)
        ViewPager pages = hub.findViewById(R.id.viewpager_principale);
        pages.setCurrentItem(2, false);
        // waitFor holds until the cached text names Fatou, one of the five, so the next visit to
        // page 2 has data to show.
        AppHost.waitFor(() -> prefs.getString("sauve_classementx_shared", "").contains("Fatou"));
        // Page 5 and back to page 2 makes the fragment show again; each 500 ms idle lets a switch
        // settle.
        pages.setCurrentItem(5, false);
        AppHost.idle(500);
        pages.setCurrentItem(2, false);
        AppHost.idle(500);

        View classement = null;
        // Keeps the last frag_classement among the attached fragments; if there is none,
        // classement stays null and the next assertion throws.
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof frag_classement) classement = f.getView();
        }
        assertEquals(View.VISIBLE, classement.findViewById(R.id.scroll_classement).getVisibility());
        // Podium order is checked as first, second and third.
        assertEquals(Arrays.asList("Awa", "Koffi", "Mariam"), Arrays.asList(
                texte(classement, R.id.pseudo_classe_premiere),
                texte(classement, R.id.pseudo_classe_deuxieme),
                texte(classement, R.id.pseudo_classe_troisieme)));
        // Five users minus the three on the podium leave 2 rows in recy_registre.
        assertEquals(2, ((RecyclerView) classement.findViewById(R.id.recy_registre)).getAdapter().getItemCount());
    }

    private static String texte(View vue, int id) {
        return ((TextView) vue.findViewById(id)).getText().toString();
    }

    @Test
    public void aReusedRowOfAUserWithoutPhotoShowsThePlaceholder() {
        Principale hub = AppHost.startApp();
        for (String u : new String[]{"0101010101", "0202020202", "0303030303", "0404040404", "0505050505"}) {
            FirebaseDatabase.getInstance().getReference("quizsgfp/menu/users/" + u).child("zpremium_0000").setValue("1");
        }
        // Only Yao gets a photo, so the two list rows differ in having one.
        FirebaseDatabase.getInstance().getReference("quizsgfp/menu/users/0404040404").child("photo").setValue("https://quizsgfp.test/yao.png");
        ViewPager pages = hub.findViewById(R.id.viewpager_principale);
        pages.setCurrentItem(2, false);
        // Waits for the photo URL to reach the cache before the tab is visited again.
        AppHost.waitFor(() -> prefs.getString("sauve_classementx_shared", "").contains("yao.png"));
        pages.setCurrentItem(5, false);
        AppHost.idle(500);
        pages.setCurrentItem(2, false);
        AppHost.idle(500);

        RecyclerView list = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof frag_classement) list = f.getView().findViewById(R.id.recy_registre);
        }
        // The list holds Yao and Fatou in an order the test does not fix, so it finds Yao's
        // position; 1 - yao is then Fatou's, for example 0 gives 1.
        int yao = texte(list.findViewHolderForAdapterPosition(0).itemView, R.id.liste_pseudo_classe).equals("Yao") ? 0 : 1;
        // Rebinding Yao's holder, which already shows a photo, to Fatou's row tests a reused row
        // rather than a fresh one.
        frag_classement_recycl_adapter.MyViewHolder row = (frag_classement_recycl_adapter.MyViewHolder) list.findViewHolderForAdapterPosition(yao);
        ((frag_classement_recycl_adapter) list.getAdapter()).onBindViewHolder(row, 1 - yao); // Fatou, no photo
        // A non-null drawable means the photo view still shows something after binding a user with
        // no photo.
        assertNotNull("the layout's placeholder", row.liste_photo_classe.getDrawable());
    }

    @Test
    public void goingBackAndForthToTheRankingKeepsOneListener() throws Exception {
        Principale hub = AppHost.startApp();
        ViewPager pages = hub.findViewById(R.id.viewpager_principale);
        // Three round trips between page 2 and page 0, with HomeTest.finir after each switch.
        for (int fois = 0; fois < 3; fois++) {
            pages.setCurrentItem(2, false);
            HomeTest.finir();
            pages.setCurrentItem(0, false);
            HomeTest.finir();
        }
        // After the loop, HomeTest.ecoutes is expected to count 0 for frag_classement and 1 for
        // Asyntask_classement_x.
        assertEquals(0, HomeTest.ecoutes(frag_classement.class));
        assertEquals(1, HomeTest.ecoutes(Asyntask_classement_x.class));
    }

    @Test
    public void aWifiOnlyDeviceShowsTheRanking() {
        Principale hub = AppHost.startApp();
        ShadowConnectivityManager reseau = shadowOf((ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Mobile network info is set to null while Wi-Fi reports connected, so code that reads the
        // mobile entry gets null.
        reseau.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        reseau.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((ViewPager) hub.findViewById(R.id.viewpager_principale)).setCurrentItem(2, false);
        AppHost.idle(500);
        // findViewById on the hub searches the whole hierarchy, fragment views included, so
        // scroll_classement is found without locating the fragment.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.scroll_classement).getVisibility());
    }
}
