/*
 * Tests of the course detail screen, opened with the course id and an entertype extra. The bottom
 * button's label and action depend on whether the course is bought: course 3 is not bought, so the
 * button opens the purchase screen for the same id. Course 1, opened from "mine", is bought, so
 * the button sends three broadcasts in a fixed order and the screen finishes.
 */
package com.example.agoldenkey.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseInfoActivityTest {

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

    /** Opened as the course tab opens it. */
    private CourseInfoActivity open(int id, String enterType) {
        // entertype is "course" or "mine" here, matching the tab the screen is opened from.
        Intent intent = new Intent(TestSupport.context(), CourseInfoActivity.class).putExtra("id", id).putExtra("entertype", enterType);
        CourseInfoActivity activity = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        // nameTv is filled from the server's answer, so waiting on it ensures the detail has been
        // handled before the test reads the other views.
        assertTrue(TestSupport.idleUntil(() -> activity.nameTv.getText().length() > 0, 10000));
        return activity;
    }

    @Test
    public void notBoughtCourseShowsItsDetailAndOpensThePurchase() {
        CourseInfoActivity activity = open(3, "course");
        assertEquals("财富管理高阶", activity.nameTv.getText().toString());
        // The price is shown with a currency sign and two decimals, so 9800 reads ￥9800.00.
        assertEquals("￥9800.00", activity.priceTv.getText().toString());
        assertEquals("去购买", activity.courseSignupBtn.getText().toString());

        activity.courseSignupBtn.performClick();

        Intent next = TestSupport.nextStartedActivity();
        assertEquals(CourseSgnupActivity.class.getName(), next.getComponent().getClassName());
        // The purchase screen gets the same course id, 3.
        assertEquals(3, next.getIntExtra("id", 0));
    }

    @Test
    public void boughtCourseFromMyCoursesGoesToTheComingStages() {
        CourseInfoActivity activity = open(1, "mine");
        assertEquals("去报名", activity.courseSignupBtn.getText().toString());

        activity.courseSignupBtn.performClick();

        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        // The lists are compared for equality, so exactly these three broadcasts, in this order,
        // must be sent and nothing else.
        assertEquals(List.of("RECEIVER_ACTION_SEL_COURSEMINE", "receiver_changeto_recently_fragment", "MINECOURSEFINISH"), actions);
        assertTrue(activity.isFinishing());
    }
}
