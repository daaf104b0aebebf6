/*
 * Checks both tabs of the user's salons. The test first enrolls the seed user in salon 2 directly
 * through the API client, so the signed-up tab has one entry. It then opens the activity and
 * reaches each tab's fragment through pageOf. Each tab loads asynchronously, so every check waits
 * on the adapter before reading it. Tapping the ended row must start the salon detail with that
 * salon's id and the tag "hint".
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.fragment.ShalongApplyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** My salons: the ones signed up for (not started) and the ended ones. */
@RunWith(RobolectricTestRunner.class)
public class MineSalongActivityTest {

    /**
     * One backend per test, stopped in tearDown.
     */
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

    /**
     * Switches pages without animation, then measures and lays out the whole window at 1080 by
     * 1920 so the pager creates the page. After a short idle, the fragment is looked up by the tag
     * "f" followed by the position. For example, "f1" gives the second tab.
     */
    private static ShalongApplyFragment pageOf(MineSalongActivity activity, int position) {
        activity.mineShalongViewpager.setCurrentItem(position, false);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TestSupport.idleFor(100);
        return (ShalongApplyFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void signedUpAndEndedTabsListTheUsersSalons() {
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // A code of 1 means the enrollment succeeded. It is done before the activity opens, so the
        // first load already includes it.
        assertEquals(1, api.enrollSalon("2").blockingFirst().getCode());
        MineSalongActivity activity = Robolectric.buildActivity(MineSalongActivity.class).setup().get();

        ShalongApplyFragment signedUp = pageOf(activity, 0);
        assertTrue(TestSupport.idleUntil(() -> signedUp.adapter.getData().size() == 1, 10000));
        assertEquals("亲子财商沙龙", signedUp.adapter.getData().get(0).getSalon_name());

        ShalongApplyFragment ended = pageOf(activity, 1);
        assertTrue(TestSupport.idleUntil(() -> ended.adapter.getData().size() == 1, 10000));
        assertTrue(TestSupport.textsShown(ended.getView()).contains("新年理财茶话会"));

        // The ended salon is salon 4. Its row opens the detail with tag "hint", the same way other
        // lists open it.
        ended.recyclerview.getChildAt(0).performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(SalongInFoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("salon_id", 0));
        assertEquals("hint", next.getStringExtra("tag"));
    }
}
