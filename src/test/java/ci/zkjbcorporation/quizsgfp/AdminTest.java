/*
 * Robolectric tests of the admin path. The first checks that the premium lock refuses an ordinary
 * user. The second writes a contact_user value for the user on the server; once the app has
 * mirrored it, the lock opens an activity where the user is found by ID and zpremium_0000 is
 * toggled on the server and mirrored back into preferences. The third checks that after Admin is
 * closed, HomeTest.ecoutes reports 0 for frag_userx.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AdminTest {



    @Test
    public void le_cadenas_refuse_un_non_admin() {
        Principale hub = AppHost.startApp();
        hub.findViewById(R.id.lock_premium).performClick();
        // A refusal shows a toast reading "Quiz SGFP" and requests no activity.
        assertEquals("Quiz SGFP", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void l_admin_bascule_le_premium_que_l_app_relit() throws Exception {
        Principale hub = AppHost.startApp();
        SharedPreferences prefs = hub.getSharedPreferences("application", Context.MODE_PRIVATE);
        String me = prefs.getString("identifiant_user", "");
        FirebaseDatabase.getInstance().getReference("quizsgfp/menu/users/" + me).child("contact_user").setValue("@**2248**@");
        // Polls until the app has copied the server value into the preference of the same name.
        AppHost.waitFor(() -> "@**2248**@".equals(prefs.getString("contact_user", "")));

        // l'accueil relit le contact quand l'app revient au premier plan
        hub = (Principale) AppHost.launch(new Intent(hub, Principale.class));
        hub.findViewById(R.id.lock_premium).performClick();
        Activity admin = AppHost.launch(AppHost.nextStarted());
        AppHost.idle(500);
        // les 5 utilisateurs du fichier et celui de l'app
        assertEquals("6", ((TextView) admin.findViewById(R.id.pub_logotx)).getText().toString());

        ((ViewPager) admin.findViewById(R.id.viewpagerxa)).setCurrentItem(1, false);
        AppHost.idle(500);
        ((EditText) admin.findViewById(R.id.edit_referencex)).setText(me);
        admin.findViewById(R.id.btn_recher_insx).performClick();
        AppHost.idle(500);
        // Searching for the player's own ID makes cont_classees visible.
        assertEquals(View.VISIBLE, admin.findViewById(R.id.cont_classees).getVisibility());
        admin.findViewById(R.id.btn_ps_insx).performClick();
        AppHost.idle(500);
        // Each tap flips zpremium_0000, first to "1" and then back to "0", and the app mirrors
        // each value into shared_premium_0000.
        assertEquals("1", Serveur.lire("quizsgfp/menu/users/" + me + "/zpremium_0000"));
        AppHost.waitFor(() -> prefs.getInt("shared_premium_0000", 0) == 1);

        admin.findViewById(R.id.btn_ps_insx).performClick();
        AppHost.idle(500);
        assertEquals("0", Serveur.lire("quizsgfp/menu/users/" + me + "/zpremium_0000"));
        // The default is 1 here, so the wait cannot pass just because the key is absent; the
        // earlier wait uses 0 for the same reason.
        AppHost.waitFor(() -> prefs.getInt("shared_premium_0000", 1) == 0);
    }

    @Test
    public void quitter_l_admin_arrete_ses_comptes() throws Exception {
        AppHost.startApp();
        ActivityController<Admin> admin = Robolectric.buildActivity(Admin.class).setup();
        AppHost.idle(500);
        assertEquals("6", ((TextView) admin.get().findViewById(R.id.pub_logotx)).getText().toString());
        admin.get().onBackPressed();
        // Takes Admin through pause, stop and destroy before the count is read.
        admin.pause().stop().destroy();
        assertEquals(0, HomeTest.ecoutes(frag_userx.class));
    }
}
