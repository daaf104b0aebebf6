/*
 * Tests the my-salons screen, whose pager pages each list the user's salons in one review state.
 * pageOf lays out the decor view, idles briefly and fetches the page by its "f" plus position tag,
 * so it must be called after switching to that page. The test switches pages with setCurrentItem
 * without animation and checks each page's isPass value, its rows or its empty view. It then
 * checks that the publish button opens the salon editor.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.fragment.MineIssueSalongFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineIssueSalongActivityTest {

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

    private static MineIssueSalongFragment pageOf(MineIssueSalongActivity activity, int position) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without this layout pass and the short idle, the pager may not have created the page
        // yet, and the lookup returns null.
        root.layout(0, 0, 1080, 1920);
        TestSupport.idleFor(100);
        return (MineIssueSalongFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void eachTabListsTheUsersSalonsInThatReviewState() {
        MineIssueSalongActivity activity = Robolectric.buildActivity(MineIssueSalongActivity.class).setup().get();

        // The seeded salon of the user is under review (is_pass 1): the second tab.
        activity.mineIssuesalongViewpager.setCurrentItem(1, false);
        MineIssueSalongFragment underReview = pageOf(activity, 1);
        // Position 1 filters on isPass 1, the under-review state of the seeded salon.
        assertEquals(1, underReview.isPass);
        assertTrue(TestSupport.idleUntil(() -> underReview.adapter.getData().size() == 1, 10000));
        assertEquals("周末理财沙龙", underReview.adapter.getData().get(0).getName());

        activity.mineIssuesalongViewpager.setCurrentItem(0, false);
        MineIssueSalongFragment passed = pageOf(activity, 0);
        // Position 0 filters on isPass 2; the user has no salon in that state.
        assertEquals(2, passed.isPass);
        // The empty view's text 暂无数据点击重试 is what shows the load finished with no rows.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(passed.getView()).contains("暂无数据点击重试"), 10000));
        assertTrue(passed.adapter.getData().isEmpty());

        activity.issueSalongBtn.performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(IssueSalongActivity.class.getName(), next.getComponent().getClassName());
    }
}
