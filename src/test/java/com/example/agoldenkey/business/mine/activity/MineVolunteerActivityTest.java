/*
 * Tests the volunteer records, shown on two tabs that each hold a MineVolunteerFragment with its
 * own type. The test opens the activity and moves the pager to each page. It finds that page's
 * fragment by tag, waits for its single row and checks the texts shown. On the first tab these are
 * the service count hint, the stage, the sign-in time, the course and the post. With one service
 * recorded against the five in the hint, the apply button is expected to be hidden.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.fragment.MineVolunteerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineVolunteerActivityTest {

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
     * Switches without animation. The 200 ms idle lets the pager attach the page, so its fragment
     * can be found under "f" followed by the position.
     */
    private static MineVolunteerFragment page(MineVolunteerActivity activity, int position) {
        activity.mineVoviewpager.setCurrentItem(position, false);
        TestSupport.idleFor(200);
        return (MineVolunteerFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void eachTabListsTheStagesToServeOrServed() {
        MineVolunteerActivity activity = Robolectric.buildActivity(MineVolunteerActivity.class).setup().get();

        MineVolunteerFragment toServe = page(activity, 0);
        assertEquals("to_work", toServe.type);
        assertTrue(TestSupport.idleUntil(() -> toServe.adapter.getData().size() == 1, 10000));
        // An extra idle lets the bound row's views exist before their texts are collected.
        TestSupport.idleFor(100);
        List<String> texts = TestSupport.textsShown(toServe.getView());
        // The shown texts are used as the failure message, so a failed check prints what was
        // actually on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("已服务次数1次，满5次可申请成为常伴天使", "第2期 北京站",
                "签到时间：2027-03-10 09:00:00", "服务课程：财富管理初阶", "义工职位：助教")));
        assertEquals(View.GONE, toServe.immediateApplyTv.getVisibility());

        MineVolunteerFragment served = page(activity, 1);
        assertTrue(TestSupport.idleUntil(() -> served.adapter.getData().size() == 1, 10000));
        // The second tab lists the stage already served.
        assertEquals("第0期 广州站", served.adapter.getData().get(0).getStage_name());
    }
}
