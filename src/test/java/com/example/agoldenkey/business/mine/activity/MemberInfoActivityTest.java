/*
 * Tests the team member profile against a local backend, opened as the team list does, with the
 * member's type, show set to true and the user id. The first test checks a student's details and
 * then each of the three pager fragments: courses, classes with their sign flag, and shop orders.
 * The second test opens an agent's team from the profile, and the third asks for a user outside
 * the team and sees the refusal. Fragments are read by position from the activity's fragments
 * list, and their adapters are polled until data arrives.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.fragment.DetailedInfoFragment;
import com.example.agoldenkey.business.mine.fragment.ExpensecalendarFragment;
import com.example.agoldenkey.business.mine.fragment.TeamExpensecalendarFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest {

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

    /** As the team list opens it: the member's type, show=true and the id. */
    private static MemberInfoActivity open(int userId, String userType) {
        Intent intent = new Intent(TestSupport.context(), MemberInfoActivity.class)
                .putExtra("user_type", userType).putExtra("show", true).putExtra("user_id", userId);
        return Robolectric.buildActivity(MemberInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCustomerAndTheirCoursesClassesAndShopOrders() {
        MemberInfoActivity activity = open(501, "student");
        assertTrue(TestSupport.idleUntil(() -> activity.clientInfoName.getText().toString().equals("赵六"), 10000));
        assertEquals("13800000501", activity.clientInfoPhone.getText().toString());
        assertEquals("学员", activity.clientInfoUsertype.getText().toString());
        // The team entry stays hidden for a student.
        assertEquals(View.GONE, activity.client_info_tuan.getVisibility());

        DetailedInfoFragment courses = (DetailedInfoFragment) activity.fragments.get(0);
        assertTrue(TestSupport.idleUntil(() -> courses.adapter.getData().size() == 1, 10000));
        assertEquals("财富管理初阶", courses.adapter.getData().get(0).getSubject_name());

        activity.memberInfoViewpager.setCurrentItem(1, false);
        ExpensecalendarFragment classes = (ExpensecalendarFragment) activity.fragments.get(1);
        // The adapters of the later fragments may still be null when first read, so the polls
        // check for that before they count the data.
        assertTrue(TestSupport.idleUntil(() -> classes.adapter != null && classes.adapter.getData().size() == 1, 10000));
        assertEquals("第1期 深圳站", classes.adapter.getData().get(0).getStage_name());
        // A sign flag of 1 marks the class as signed in.
        assertEquals(1, classes.adapter.getData().get(0).getIs_sign());

        activity.memberInfoViewpager.setCurrentItem(2, false);
        TeamExpensecalendarFragment orders = (TeamExpensecalendarFragment) activity.fragments.get(2);
        assertTrue(TestSupport.idleUntil(() -> orders.adapter != null && orders.adapter.getData().size() == 1, 10000));
        // The payment total is compared as a string with two decimals.
        assertEquals("128.00", orders.adapter.getData().get(0).getTotal_payment());
        assertEquals("平装", orders.adapter.getData().get(0).getOrder_detail().get(0).getSku_field_name());
    }

    @Test
    public void anAgentsTeamOpensFromTheirProfile() {
        MemberInfoActivity activity = open(503, "agent");
        // An agent's profile shows the team entry at once, before any data loads.
        assertEquals(View.VISIBLE, activity.client_info_tuan.getVisibility());
        activity.client_info_tuan.performClick();
        Intent next = TestSupport.nextStartedActivity();
        // The team screen is opened for the same user id.
        assertEquals(503, next.getIntExtra("user_id", 0));

        // The team screen is built from that intent so its member list and header name can be
        // checked.
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class, next).setup().get();
        assertTrue(TestSupport.idleUntil(() -> team.adapter.getData().size() == 1, 10000));
        assertEquals("周九", team.adapter.getData().get(0).getName());
        assertTrue(TestSupport.idleUntil(() -> team.clientInfoHeadername.getText().toString().equals("孙八"), 10000));
    }

    @Test
    public void someoneOutsideTheTeamIsNotShown() {
        // A null user type and an id outside the team are passed to reach the refusal.
        MemberInfoActivity activity = open(3, null);
        DetailedInfoFragment courses = (DetailedInfoFragment) activity.fragments.get(0);
        // The refusal text is expected in the courses fragment's own view.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(courses.getView()).contains("无权查看该用户点击重试"), 10000));
        // The name field stays empty when the profile is refused.
        assertEquals("", activity.clientInfoName.getText().toString());
    }
}
