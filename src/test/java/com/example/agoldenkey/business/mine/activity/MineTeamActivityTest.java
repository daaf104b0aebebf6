/*
 * Tests the team list, reached the way a user reaches it. setUp opens the mine tab through
 * MineTabSupport, taps the entry mine_dl_layout and builds the team activity from the intent that
 * tap started. It then waits for the five seeded members. The tests check the header totals and
 * the newest-first order. They then narrow the list with two pickers. Each picker is built from
 * the intent the team screen started; its rows are tapped and its confirm button sets a result
 * string. The team screen receives that string through receiveResult and reloads with fewer
 * members. A name search then narrows the role-filtered list again.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineTeamActivityTest {

    private BackendServer server;
    private MineTeamActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        // Going through the tab also caches the user info the tab loads, before the team screen
        // opens.
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_dl_layout);
        activity = Robolectric.buildActivity(MineTeamActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 5, 10000));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void showsTheTeamNewestFirstAndATapOpensTheMember() {
        // The member count fills in separately from the list, so it gets its own wait.
        assertTrue(TestSupport.idleUntil(() -> activity.clientInfoHeaderPnum.getText().toString().equals("5"), 10000));
        assertEquals("张三", activity.clientInfoHeadername.getText().toString());
        assertEquals("￥2780.00", activity.clientInfoHeaderMoney.getText().toString());
        assertEquals("周九", activity.adapter.getData().get(0).getName());

        // Position 4 is the last row, the oldest member. tapRow lays the list out first, because
        // view holders exist only after layout.
        MineTabSupport.tapRow(activity.mineTeanRv, 4);
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(MemberInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(503, next.getIntExtra("user_id", 0));
        assertEquals("agent", next.getStringExtra("user_type"));
    }

    @Test
    public void theRolePickerAndTheSearchNarrowTheList() {
        activity.findViewById(R.id.ll_yhjs).performClick();
        Intent pick = TestSupport.nextStartedActivity();
        MineTeamRoleActivity roles = Robolectric.buildActivity(MineTeamRoleActivity.class, pick).setup().get();
        assertTrue(TestSupport.idleUntil(() -> roles.roleAdapter.getData().size() == 5, 10000));
        // Picking rows 0 and 2 gives ",student,agent,": the picked role codes joined by commas,
        // with a comma at each end.
        MineTabSupport.tapRow(roles.rv_role_search, 0);
        MineTabSupport.tapRow(roles.rv_role_search, 2);
        roles.findViewById(R.id.mine_search_role_btn).performClick();
        assertEquals(",student,agent,", shadowOf(roles).getResultIntent().getStringExtra("role"));

        // The picker's own result intent is passed on, as the system would pass it on return.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(roles).getResultIntent());
        // Three of the five members hold one of the two picked roles.
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 3, 10000));

        activity.search_content_edtext.setText("周");
        TestSupport.enableClicks();
        activity.findViewById(R.id.search_text).performClick();
        // The name search applies on top of the role filter and leaves one member.
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 1, 10000));
        assertEquals("周九", activity.adapter.getData().get(0).getName());
    }

    @Test
    public void theClassRecordPickerNarrowsTheList() {
        activity.findViewById(R.id.ll_skjl).performClick();
        Intent pick = TestSupport.nextStartedActivity();
        MineTeamClassActivity classes = Robolectric.buildActivity(MineTeamClassActivity.class, pick).setup().get();
        assertTrue(TestSupport.idleUntil(() -> classes.adapter.getData().size() == 5, 10000));
        assertEquals("第1期 深圳站", classes.adapter.getData().get(0).getName());
        MineTabSupport.tapRow(classes.rv_search_class, 0);
        classes.findViewById(R.id.mine_search_class_btn).performClick();
        // One picked class gives ",1,", the same comma wrapping used for roles, here with the
        // class id.
        assertEquals(",1,", shadowOf(classes).getResultIntent().getStringExtra("class"));

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(classes).getResultIntent());
        // Only one member has a record in that class.
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 1, 10000));
        assertEquals("赵六", activity.adapter.getData().get(0).getName());
    }
}
