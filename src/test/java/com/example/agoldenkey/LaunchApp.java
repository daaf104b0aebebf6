package com.example.agoldenkey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import backend.BackendServer;

/**
 * Starts the app the way a user does: the backend stand-in on this machine, then the manifest's
 * LAUNCHER activity. Each screen the app's own flow reaches is saved as a PNG under
 * target/launch/ and its texts are printed. Not a test (the name does not end in Test); run it
 * with
 *
 *     mvn -B -ntp test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * and add -Dlaunch.login=true to start with the seeded account logged in (main screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /** How long the launcher lets one screen run (real time) before it looks at what came next. */
    private static final long SCREEN_MILLIS = 6000;
    /** Screens followed at most, so a loop of screens still ends. */
    private static final int MAX_SCREENS = 5;

    private BackendServer server;
    /**
     * A relative path, resolved against the working directory the run starts in.
     */
    private final File outDir = new File("target/launch");

    @Before
    public void startBackend() {
        server = TestSupport.startBackend();
        System.out.println("Backend stand-in at " + server.baseUrl());
        // Boolean.getBoolean reads a system property, so -Dlaunch.login=true on the command line
        // turns this on.
        if (Boolean.getBoolean("launch.login")) {
            TestSupport.saveLogin(BackendServer.SEED_TOKEN);
            System.out.println("Logged in as the seeded account " + BackendServer.SEED_MOBILE);
        }
    }

    @After
    public void stopBackend() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void launch() throws Exception {
        outDir.mkdirs();
        Intent intent = TestSupport.context().getPackageManager()
                .getLaunchIntentForPackage(TestSupport.context().getPackageName());
        // The walk ends when a screen starts nothing within SCREEN_MILLIS, or after MAX_SCREENS
        // screens.
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            String className = intent.getComponent().getClassName();
            Class<? extends Activity> activityClass;
            try {
                // A manifest entry whose class is absent ends the walk with a message instead of
                // failing the run.
                activityClass = Class.forName(className).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Screen " + screen + ": " + className + " is not in the build yet");
                return;
            }
            ActivityController<? extends Activity> controller;
            try {
                controller = Robolectric.buildActivity(activityClass, intent).setup();
            } catch (RuntimeException e) {
                System.out.println("Screen " + screen + ": " + className + " failed to start:");
                e.printStackTrace(System.out);
                // Rethrown after the trace is printed, so the run still fails.
                throw e;
            }
            Activity activity = controller.get();
            // The screen's own flow: network answers, timers (the splash waits 2 s), images.
            Intent next = null;
            // The deadline is in wall-clock time. The looper is idled 100 ms at a time, and the
            // first activity started ends the wait.
            long end = System.currentTimeMillis() + SCREEN_MILLIS;
            while (next == null && System.currentTimeMillis() < end) {
                TestSupport.idleFor(100);
                next = TestSupport.nextStartedActivity();
            }
            report(screen, activity);
            intent = next;
        }
    }

    private void report(int screen, Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        File png = new File(outDir, screen + "-" + name + ".png");
        // A view that was never laid out has zero size, and createBitmap throws on a zero width or
        // height, so no PNG is written then.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // A white fill first, so transparent areas of the window do not come out transparent
            // in the PNG.
            bitmap.eraseColor(Color.WHITE);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("Screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : "") + ", screenshot: " + png.getAbsolutePath());
        for (String text : TestSupport.textsShown(activity)) {
            // Indents every line of a multi-line text under its screen heading.
            System.out.println("    " + text.replace("\n", "\n    "));
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("    toast: " + ShadowToast.getTextOfLatestToast());
            // Cleared so the next screen's report does not print the same toast again.
            ShadowToast.reset();
        }
    }
}
