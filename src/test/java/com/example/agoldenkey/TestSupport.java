package com.example.agoldenkey;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.api.SharedPreferencesUtil;
import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Shared setup of the tests and of the launcher: the backend stand-in on a free port with the app
 * pointed at it, a fresh preferences file, and running the main looper while the network answers.
 */
public final class TestSupport {

    /** Rx tasks of the running test scheduled and not yet run; a fresh counter for each test. */
    private static volatile AtomicInteger rxTasksPending = new AtomicInteger();

    /**
     * Only static helpers; not instantiated.
     */
    private TestSupport() {
    }

    /**
     * Starts the backend stand-in on a free port, points the app at it (the property ApiClient
     * reads its base URL from) and clears the app's saved preferences and ApiClient instance.
     */
    public static BackendServer startBackend() {
        // Port 0 lets the system pick a free port; baseUrl() carries the port actually bound.
        BackendServer server = BackendServer.start(0);
        System.setProperty("agoldenkey.baseUrl", server.baseUrl());
        // Drops the cached client so the next getInstance builds one against this test's URL. A
        // client kept from an earlier test would still use that test's closed port.
        ApiClient.instance = null;
        // The flag is static and would otherwise carry over between tests run in the same JVM.
        Application.setHidden(false);
        enableClicks();
        // Installs a fresh counter, so tasks left over from an earlier test cannot hold this
        // test's count above zero.
        countRxTasks();
        // commit() writes synchronously, so the file is already empty when the activity first
        // reads it.
        context().getSharedPreferences(SharedPreferencesUtil.FILE_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
        return server;
    }

    /**
     * ButterKnife's click debouncing turns clicks off until a message on the main looper turns
     * them on again; Robolectric drops that message when a test ends, and the flag is static, so
     * it is turned on here before each test.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so no instance is passed.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Without the field, clicks could stay disabled with no sign of why; failing here
            // names the cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts each task the app's Rx chains schedule (a request on the io scheduler, its answer's
     * delivery on the main thread) until it has run. A request's delivery is scheduled while its
     * io task still runs, so the count is zero only when every answer asked for has been handled.
     */
    private static void countRxTasks() {
        AtomicInteger pending = new AtomicInteger();
        // Handlers of earlier tests keep decrementing their own counters, not this one.
        rxTasksPending = pending;
        RxJavaPlugins.setScheduleHandler(task -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    /** Whether every request the app has sent so far has been answered and its answer handled. */
    public static boolean allAnswered() {
        // Also true before any request has been scheduled, so it is only meaningful after the
        // request was sent.
        return rxTasksPending.get() == 0;
    }

    public static void stopBackend(BackendServer server) {
        if (server != null) {
            server.stop();
        }
        // Cleared even when the server is null, so the next test never reuses a client.
        ApiClient.instance = null;
        System.clearProperty("agoldenkey.baseUrl");
    }

    /** Saves a login the way LoginActivity does: the token, and the guide already seen. */
    public static void saveLogin(String token) {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(context());
        prefs.putString("token", token);
        prefs.putBoolean("is_first1", false);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, letting its clock advance in steps of 50 ms, until the condition holds
     * (network answers arrive from OkHttp's threads). Returns whether it held within the time.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The timeout is wall-clock time, not the looper's clock, because answers come from real
        // network threads.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Advancing the looper's clock also runs delayed messages that fall due, such as the
            // app's timers.
            looper.idleFor(Duration.ofMillis(50));
            // Checked after each idle, so even a condition that already holds costs one 50 ms
            // step.
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // A real pause gives background threads time to post their answers to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Restores the interrupt flag and reports the condition as not met.
                return false;
            }
        }
    }

    /** Runs the main looper for a while of real time, for answers nobody waits on. */
    public static void idleFor(long millis) {
        // The condition is never true, so this always runs the full time.
        idleUntil(() -> false, millis);
    }

    /** Runs the action and returns the toast it brings up (waiting for the network's answer). */
    public static String toastAfter(Runnable action) {
        // Cleared so a toast from earlier in the test is not taken for this action's toast.
        ShadowToast.reset();
        action.run();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        // Null if no toast appeared within 10 s.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started (from an activity or the application context), or null. */
    public static Intent nextStartedActivity() {
        // Each call consumes the intent it returns; the next call gives the following one, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts shown under the view (texts of visible TextViews; hints of empty fields). */
    public static List<String> textsShown(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible view hides its whole subtree, so none of its texts count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && textView.getHint() != null) {
                // Hints are bracketed so they cannot be mistaken for typed text.
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The texts shown in the activity's window. */
    public static List<String> textsShown(Activity activity) {
        return textsShown(activity.getWindow().getDecorView());
    }
}
