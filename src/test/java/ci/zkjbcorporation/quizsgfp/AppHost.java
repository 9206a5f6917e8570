package ci.zkjbcorporation.quizsgfp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's host: starts the launcher, then each activity the app asks for with the intent it gave,
 * advancing the main looper's clock. {@link #start()} prints and draws each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    static {
        System.setProperty("firebase.database.file", "stubs/sample-database.json");
    }

    /**
     * What Android does when it starts the app's process: it starts the manifest's content provider
     * (Picasso gets its context there), and sounds play once the host knows the media. As in a
     * release build, unclosed resources are not reported.
     */
    public static void startProcess() {
        CloseGuard.setEnabled(false);
        Robolectric.setupContentProvider(PicassoProvider.class, "ci.zkjbcorporation.quizsgfp.com.squareup.picasso");
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts an activity with the intent the app gave, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Advances the clock by the given milliseconds, running what falls due. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the app's background work (AsyncTasks on real threads, listeners on the main looper) run
     * until the condition holds; fails after 30 s of real time.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app never reached the awaited state");
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the app asked for, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits up to the given milliseconds for the app to ask for an activity, then starts it. */
    public static Activity follow(long millis) {
        for (long t = 0; t <= millis; t += 500) {
            Intent intent = nextStarted();
            if (intent != null) return launch(intent);
            idle(500);
        }
        return null;
    }

    /** The texts shown on screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Draws the screen into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void show(Activity activity, int n) throws Exception {
        idle(1000);
        String name = n + "_" + activity.getClass().getSimpleName();
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + screenshot(activity, name));
        for (String text : visibleTexts(activity)) System.out.println("   " + text);
    }

    /** Starts the app as a user does and returns the hub once Splash and Demarrage have led to it. */
    public static Principale startApp() {
        startProcess();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Activity screen;
        while ((screen = follow(30_000)) != null) {
            if (screen instanceof Principale) return (Principale) screen;
        }
        throw new AssertionError("the hub never opened");
    }

    @Test
    public void start() throws Exception {
        startProcess();
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        int n = 1;
        show(screen, n);
        // Splash -> Demarrage -> (25 s of sync) -> Principale
        while ((screen = follow(30_000)) != null) {
            show(screen, ++n);
            if (screen instanceof Principale) break;
        }
    }
}
