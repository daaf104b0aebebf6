/*
 * Loads recommended salons from a local backend logged in with the seed token. It checks that only
 * the approved salon that has not started is listed, that its button opens the salon screen ready
 * for sign-up, and that a search with no match leaves the retry message. Salons under review,
 * drafts and ended ones are left out.
 */
package com.example.agoldenkey.business.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.activity.SalongInFoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Recommended salons, opened from the home salon header. */
@RunWith(RobolectricTestRunner.class)
public class RecommendSalonActivityTest {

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
    public void listsPassedSalonsSearchesAndOpensOneForSignUp() {
        RecommendSalonActivity activity = Robolectric.buildActivity(RecommendSalonActivity.class).setup().get();

        // Only the passed salon that has not started: not the one under review, the draft or the ended one.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("亲子财商沙龙"), 10000));
        // Exactly one salon passes the filter, shown with its city.
        assertEquals(1, activity.salonAdapter.getData().size());
        assertTrue(TestSupport.textsShown(activity).contains("广州市"));
        assertFalse(TestSupport.textsShown(activity).contains("周末理财沙龙"));

        // findViewById returns the first matching view, which is the button of the only row here.
        // It opens SalongInFoActivity for salon 2, with the "hint" tag and showBut set to true.
        activity.findViewById(R.id.item_button).performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(SalongInFoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("salon_id", 0));
        assertEquals("hint", next.getStringExtra("tag"));
        assertTrue(next.getBooleanExtra("showBut", false));

        // The search term matches no salon, so after the search the list's empty view shows
        // "暂无数据点击重试".
        activity.searchContentEdtext.setText("读书");
        activity.searchImg.performClick();
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("暂无数据点击重试"), 10000));
    }
}
