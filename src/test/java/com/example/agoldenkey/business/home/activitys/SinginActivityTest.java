/*
 * Robolectric tests drive the daily sign-in screen against a backend that is started for each test
 * and logged in with the seeded token. Each test builds the activity and waits until the server's
 * answer fills the screen. It then taps the button or pages the calendar back, and checks the
 * button and content texts and the signDays map, whose keys are dates written as year, month and
 * day with no separators. Reopening the screen shows whether the server kept a sign-in.
 */
package com.example.agoldenkey.business.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class SinginActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so each test begins from the backend's seeded data
     * and never sees another test's sign-ins.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        // The token must be saved before any activity is built, because the screen makes its first
        // request during setup.
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /**
     * Runs the activity through setup, then waits, with a limit of 10000, until the content text
     * is non-empty, which shows the first answer has been applied; the assertion fails if that
     * never happens.
     */
    private static SinginActivity open() {
        SinginActivity activity = Robolectric.buildActivity(SinginActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.singinContnetText.getText().length() > 0, 10000));
        return activity;
    }

    @Test
    public void signingInCreditsPointsMarksTodayAndIsRefusedTheSecondTime() {
        SinginActivity activity = open();
        assertEquals("签到", activity.singinSingintBtn.getText().toString());
        assertEquals("今日签到可获得10积分", activity.singinContnetText.getText().toString());

        activity.singinSingintBtn.performClick();
        assertTrue(TestSupport.idleUntil(() -> "已签到".equals(activity.singinSingintBtn.getText().toString()), 10000));
        assertEquals("已获得10积分", activity.singinContnetText.getText().toString());
        // Built with the same yyyyMMdd pattern the test expects signDays keys to use, so the key
        // matches only today.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(activity.signDays.containsKey(today));

        // A short idle lets the first sign-in settle; the second tap must then be refused with a
        // toast instead of crediting points again.
        TestSupport.idleFor(50);
        activity.singinSingintBtn.performClick();
        assertEquals("您已签到", ShadowToast.getTextOfLatestToast());

        // The server kept it: a fresh screen shows today signed and the button off.
        SinginActivity again = open();
        assertEquals("已签到", again.singinSingintBtn.getText().toString());
        assertEquals("已连续签到1天", again.singinContnetText.getText().toString());
        assertFalse(again.singinSingintBtn.isEnabled());
        // The fresh screen gets today's mark from the server's answer alone, since it is a new
        // activity with its own signDays map.
        assertTrue(again.signDays.containsKey(today));
    }

    @Test
    public void pagingToAnEarlierMonthMarksTheDaysSignedThenAndSigningThereMarksToday() {
        SinginActivity activity = open();
        // The seeded account signed on 2026-03-05 and 2026-03-06.
        int months = activity.curYear * 12 + activity.curMonth - (2026 * 12 + 3);
        // months is the number of back-steps from the shown month to March 2026: curYear*12 +
        // curMonth minus 2026*12 + 3. For example, curYear 2026 and curMonth 5 give 24317 - 24315
        // = 2 steps, and a current month of March gives 0.
        for (int i = 0; i < months; i++) {
            activity.singinCalendarView.scrollToPre();
        }
        // Paging back makes the screen load that month's sign-ins; waiting for the first seeded
        // day shows that answer has arrived before the other keys are checked.
        assertTrue(TestSupport.idleUntil(() -> activity.signDays.containsKey("20260305"), 10000));
        assertTrue(activity.signDays.containsKey("20260306"));
        assertFalse(activity.signDays.containsKey("20260307"));

        // Signing in while March is shown marks today, not that day of March.
        activity.singinSingintBtn.performClick();
        assertTrue(TestSupport.idleUntil(() -> "已签到".equals(activity.singinSingintBtn.getText().toString()), 10000));
        Date now = new Date();
        // Today's key must be present even though March is the month on show.
        assertTrue(activity.signDays.containsKey(new SimpleDateFormat("yyyyMMdd").format(now)));
        String march = "202603" + new SimpleDateFormat("dd").format(now);
        // This fails only if paging happened, the March day with today's day number is not one of
        // the two seeded days, and it was marked; with months 0 the check cannot fail.
        assertFalse(months > 0 && !march.equals("20260305") && !march.equals("20260306") && activity.signDays.containsKey(march));
    }

    @Test
    public void anUnknownLoginLeavesTheSignInScreenAsItWas() {
        TestSupport.saveLogin("no-such-token");
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected here instead of being thrown, so
        // the test can assert that the refused login caused none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            SinginActivity activity = Robolectric.buildActivity(SinginActivity.class).setup().get();
            // With an unknown token no text gets filled in, so the wait is on allAnswered instead.
            assertTrue(TestSupport.idleUntil(TestSupport::allAnswered, 10000));

            assertEquals(List.of(), crashes);
            assertEquals("签到", activity.singinSingintBtn.getText().toString());
            assertTrue(activity.signDays.isEmpty());
        } finally {
            // Clearing the handler in finally keeps the collector from outliving this test, even
            // when an assertion fails.
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
