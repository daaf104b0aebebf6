/*
 * Tests the fortune history screen against a local backend. It covers listing the pushed fortunes,
 * opening an earlier one in TodaysLuck, and what the list shows when the saved token is refused.
 * Saving "expired-token" as the login makes the backend refuse requests, and the list then shows
 * the server's message as a tappable retry. The views are measured and laid out by hand at
 * 1080x1920, so that rows exist as children before their texts are read.
 */
package com.example.agoldenkey.business.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.agoldenkey.TestSupport;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HisLuckActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void listsThePushedFortunesAndAnEarlierOneOpensWithoutHistory() {
        HisLuckActivity activity = Robolectric.buildActivity(HisLuckActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() > 0, 10000));
        // Newest first; the fortune set for 2099 is not out yet.
        assertEquals(2, activity.adapter.getData().size());
        assertEquals("好运连连", activity.adapter.getData().get(0).getName());
        // Under Robolectric the RecyclerView gets its rows only after an explicit measure and
        // layout pass at a fixed size.
        activity.hisLuckrv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.hisLuckrv.layout(0, 0, 1080, 1920);
        assertTrue(TestSupport.textsShown(activity).contains("今天的幸运数字是 7"));

        // Child 1 is the earlier fortune. Tapping it starts TodaysLuck with that fortune's id, 1.
        activity.hisLuckrv.getChildAt(1).performClick();
        Intent intent = TestSupport.nextStartedActivity();
        assertEquals(TodaysLuck.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("id", 0));

        // TodaysLuck is built from the captured intent. It keeps the id in destinyId, loads the
        // fortune's HTML into its WebView, and hides the history button.
        TodaysLuck luck = Robolectric.buildActivity(TodaysLuck.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> shadowOf(luck.infoWebView).getLastLoadDataWithBaseURL() != null, 10000));
        assertEquals(1, luck.destinyId);
        assertTrue(shadowOf(luck.infoWebView).getLastLoadDataWithBaseURL().data.contains("宜学习"));
        assertEquals(View.GONE, luck.hisBtn.getVisibility());
    }

    @Test
    public void aRefusalShowsTheServersMessageWithRetry() {
        // With the token refused, the empty layout shows the server's message followed by "点击重试",
        // and no rows are added.
        TestSupport.saveLogin("expired-token");
        HisLuckActivity activity = Robolectric.buildActivity(HisLuckActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("请先登录点击重试"), 10000));
        assertEquals(0, activity.adapter.getData().size());
    }

    @Test
    public void aFailedRefreshTakesTheShownRowsAwayForTheServersMessage() throws Exception {
        TestSupport.saveLogin("expired-token");
        HisLuckActivity activity = Robolectric.buildActivity(HisLuckActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("请先登录点击重试"), 10000));
        // Logged in again, a tap on the message brings the rows.
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        // The empty layout's first child is the message view. Tapping it reloads, and with the
        // seed token saved again the two rows arrive.
        activity.adapter.getEmptyLayout().getChildAt(0).performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 2, 10000));
        activity.swLayout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.swLayout.layout(0, 0, 1080, 1920);
        assertTrue(TestSupport.textsShown(activity).contains("今天的幸运数字是 7"));

        // The session runs out again and the user pulls the list down. The pull ends in the
        // layout's refresh listener (Robolectric never ends the spinner animation that calls it).
        TestSupport.saveLogin("expired-token");
        // getDeclaredField throws NoSuchFieldException if SwipeRefreshLayout has no field named
        // mListener, and setAccessible is needed to read the private field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swLayout)).onRefresh();
        // Waits until TestSupport.allAnswered reports true before laying the list out again.
        assertTrue(TestSupport.idleUntil(TestSupport::allAnswered, 10000));
        activity.swLayout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.swLayout.layout(0, 0, 1080, 1920);
        // After the refused refresh the list holds a single child, the message view, in place of
        // the two fortune rows.
        assertEquals(1, activity.hisLuckrv.getChildCount());
        assertTrue(TestSupport.textsShown(activity).contains("请先登录点击重试"));
    }
}
