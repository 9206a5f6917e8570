/*
 * Robolectric tests of the hub's home tab, run with native graphics. Each test starts the app in
 * @Before and keeps the user id the app stored in preferences. The tests cover the profile texts
 * and level bar, a rank that follows premium flags written to the database, and a pseudo edit that
 * must land on the user node. They also cover a photo that is picked, cropped, uploaded and shown,
 * and an unreadable pick that leaves the photo as it was. The last test counts, by reflection, the
 * value listeners the FirebaseDatabase instance holds per app class, and expects the counts
 * unchanged after three leave-and-return cycles. The static helpers finir and ecoutes are also
 * used by OneVersusOneTest.
 */
package ci.zkjbcorporation.quizsgfp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * This is the same file the app writes, opened through the application context.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE);
    private Principale hub;
    private String id;

    @Before
    public void demarrer() {
        hub = AppHost.startApp();
        // This is the id the app saved during startup; it is an empty string if none was saved.
        id = prefs.getString("identifiant_user", "");
    }

    @Test
    public void homeShowsProfileLevelAndRank() {
        assertEquals("ID: " + id, texte(R.id.identifiant_accueil));
        assertEquals("Quiz SGFP", texte(R.id.pseudo_accueil));
        // A bar value of 33 is 100 / 3 in integer division, which matches the "1/3" level shown
        // above it.
        assertEquals("1/3", texte(R.id.affiche_niveau));
        assertEquals(33, ((ProgressBar) hub.findViewById(R.id.bar_progession)).getProgress());

        // the admin makes the five sample users and me premium: I have 0 points, so I come sixth
        for (String u : new String[]{"0101010101", "0202020202", "0303030303", "0404040404", "0505050505", id}) {
            FirebaseDatabase.getInstance().getReference("quizsgfp/menu/users/" + u).child("zpremium_0000").setValue("1");
        }
        // waitFor polls until the app has written the recomputed rank into preferences.
        AppHost.waitFor(() -> prefs.getInt("rang_user", 0) == 6);
        // back on the home tab after a visit to the ranking (the host draws no frames, so the
        // pager is swiped without its animation)
        ViewPager pages = hub.findViewById(R.id.viewpager_principale);
        // Visiting tab 2 and coming back to tab 0 makes the home tab show its values again, now
        // including the new rank.
        pages.setCurrentItem(2, false);
        AppHost.idle(1_000);
        pages.setCurrentItem(0, false);
        AppHost.idle(1_000);
        assertEquals("6", texte(R.id.rang_mondial_accueil));
        // The shown points must equal the stored point_user; the default of -1 would never match a
        // count that was shown.
        assertEquals("" + prefs.getInt("point_user", -1), texte(R.id.nombre_point_accueil));
    }

    @Test
    public void newPseudoLandsOnTheUserNodeAndStays() {
        hub.findViewById(R.id.ecrire_accueil).performClick();
        EditText saisie = hub.findViewById(R.id.editer_user_contact);
        assertEquals(View.VISIBLE, saisie.getVisibility());
        assertEquals("Quiz SGFP", saisie.getText().toString());
        saisie.setText("Kouassi");
        hub.findViewById(R.id.valide_accueil).performClick();
        AppHost.idle(100);

        // The new pseudo must be written to the "pseudo" field, and no child named "quizsgfp" may
        // appear under the user.
        assertEquals("Kouassi", Serveur.lire("quizsgfp/menu/users/" + id + "/pseudo"));
        assertNull(Serveur.lire("quizsgfp/menu/users/" + id + "/quizsgfp"));
        // After 3 seconds the pseudo view must be visible with the new name, and the server must
        // still hold it, so no later write puts the old name back.
        AppHost.idle(3_000);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.pseudo_accueil).getVisibility());
        assertEquals("Kouassi", texte(R.id.pseudo_accueil));
        assertEquals("Kouassi", Serveur.lire("quizsgfp/menu/users/" + id + "/pseudo"));
    }

    @Test
    public void newPhotoIsCroppedUploadedAndShown() throws Exception {
        ImageView photo = hub.findViewById(R.id.photo_user_accueil);
        Drawable avant = photo.getDrawable();
        hub.findViewById(R.id.choise_photo_user_accueil).performClick();
        // The click queues an ACTION_PICK intent, and its result is delivered to the hub by hand.
        Intent galerie = AppHost.nextStarted();
        assertEquals(Intent.ACTION_PICK, galerie.getAction());

        shadowOf(hub).receiveResult(galerie, Activity.RESULT_OK, new Intent().setData(image(true)));
        // The hub then queues the crop screen. The test launches it and forwards that screen's
        // result code and intent back to the hub.
        Intent recadrage = AppHost.nextStarted();
        Activity ucrop = AppHost.launch(recadrage);
        shadowOf(hub).receiveResult(recadrage, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        AppHost.idle(500);

        // The upload ends as a file under files/storage/<id>, and the file URI of that path is
        // stored both on the server and in photo_user.
        String adresse = Uri.fromFile(new File(hub.getFilesDir(), "storage/" + id)).toString();
        assertEquals(adresse, Serveur.lire("quizsgfp/menu/users/" + id + "/photo"));
        assertEquals(adresse, prefs.getString("photo_user", ""));
        assertTrue(new File(hub.getFilesDir(), "storage/" + id).length() > 0);
        // The ImageView must end up with a drawable that is not null and is not the one it had
        // before the pick.
        AppHost.waitFor(() -> photo.getDrawable() != null && photo.getDrawable() != avant);
    }

    @Test
    public void unreadablePickedFileLeavesThePhotoAsItWas() throws Exception {
        hub.findViewById(R.id.choise_photo_user_accueil).performClick();
        shadowOf(hub).receiveResult(AppHost.nextStarted(), Activity.RESULT_OK, new Intent().setData(image(false)));
        Intent recadrage = AppHost.nextStarted();
        Activity ucrop = AppHost.launch(recadrage);
        shadowOf(hub).receiveResult(recadrage, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        AppHost.idle(500);

        // When the picked file is not an image, the photo stays "vide" both on the server and in
        // preferences.
        assertEquals("vide", Serveur.lire("quizsgfp/menu/users/" + id + "/photo"));
        assertEquals("vide", prefs.getString("photo_user", ""));
    }

    private Uri image(boolean lisible) throws Exception {
        File fichier = new File(hub.getCacheDir(), "choisie.png");
        try (FileOutputStream sortie = new FileOutputStream(fichier)) {
            // A readable pick is a 60×40 PNG; an unreadable one is plain text saved under the same
            // .png name.
            if (lisible) Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, sortie);
            else sortie.write("pas une image".getBytes());
        }
        return Uri.fromFile(fichier);
    }

    private String texte(int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    @Test
    public void comingBackToTheAppAddsNoListener() throws Exception {
        ActivityController<Principale> app = Robolectric.buildActivity(Principale.class).setup();
        finir();
        // These are the four app classes whose listeners are counted before and after the cycles.
        Class<?>[] suivis = {frag_accueil.class, frag_uncontreun.class, Asyntask_classement.class, Asyntask_uncontreun.class};
        long[] avant = new long[suivis.length];
        for (int i = 0; i < suivis.length; i++) avant[i] = ecoutes(suivis[i]);
        // the user switches to another app and back, three times
        for (int fois = 0; fois < 3; fois++) {
            // Each cycle runs the full sequence pause, stop, restart, start, resume. finir then
            // lets the tasks that the cycle queued finish before anything is counted.
            app.pause().stop().restart().start().resume();
            finir();
        }
        long[] apres = new long[suivis.length];
        for (int i = 0; i < suivis.length; i++) apres[i] = ecoutes(suivis[i]);
        assertArrayEquals(avant, apres);
    }

    /** Lets the app's background tasks, which run one at a time, finish. */
    static void finir() {
        // A task posted to SERIAL_EXECUTOR runs only after every task queued before it, so once
        // the flag is set those tasks are done. The idle then runs the main-thread work they
        // posted.
        AtomicBoolean faites = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> faites.set(true));
        AppHost.waitFor(faites::get);
        AppHost.idle(100);
    }

    /** The value listeners that the stand-in server holds for the code of the given app class. */
    static long ecoutes(Class<?> de) throws Exception {
        // Reflection reads the database's private "ecoutes" list and each entry's "ecouteur"
        // field. A listener counts for a class when its own class is nested inside that class, for
        // example an anonymous listener created in frag_accueil.
        Field liste = FirebaseDatabase.class.getDeclaredField("ecoutes");
        Field ecouteur = Class.forName("com.google.firebase.database.FirebaseDatabase$Ecoute").getDeclaredField("ecouteur");
        liste.setAccessible(true);
        ecouteur.setAccessible(true);
        long n = 0;
        for (Object e : (List<?>) liste.get(FirebaseDatabase.getInstance())) {
            if (ecouteur.get(e).getClass().getEnclosingClass() == de) n++;
        }
        return n;
    }


}
