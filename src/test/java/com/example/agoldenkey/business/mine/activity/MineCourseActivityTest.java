/*
 * Tests the my-courses screen, which has a bought-courses page and a class-records page. The
 * backend is logged in as the second seeded user, SEED_TOKEN_2. The h2000dp qualifier gives a
 * 2000dp-tall screen, so the lists have room to lay out their rows. page waits a moment and then
 * fetches a pager fragment by its "f" plus position tag. Each test clicks a row and checks the
 * intent it started; the records test also builds the details screen from that intent and checks
 * what it loads.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.course.activity.CourseInfoActivity;
import com.example.agoldenkey.business.mine.fragment.MineCourseFragment;
import com.example.agoldenkey.business.mine.fragment.MySubjectFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MineCourseActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /**
     * The cast is unchecked: T is taken from the caller's variable, so asking for the wrong page
     * type fails with ClassCastException at the assignment, and a page not yet attached gives
     * null.
     */
    private static <T> T page(MineCourseActivity activity, int position) {
        // The 200 ms idle lets the pager add the fragment before it is looked up.
        TestSupport.idleFor(200);
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void boughtCoursesShowTheAdviserAndOpenTheCourse() {
        MineCourseActivity activity = Robolectric.buildActivity(MineCourseActivity.class).setup().get();
        MySubjectFragment bought = page(activity, 0);
        assertTrue(TestSupport.idleUntil(() -> bought.adapter.getData().size() == 1, 10000));
        TestSupport.idleFor(100);
        List<String> texts = TestSupport.textsShown(bought.getView());
        // The text list is the failure message, so a miss prints everything that was shown.
        assertTrue(texts.toString(), texts.containsAll(List.of("张三 13800000001", "财富管理初阶", "￥ 1980.00")));

        // The adapter holds one course, yet the click goes to layout position 1, and the intent it
        // starts carries course id 1, so position 0 holds a different view ahead of the data.
        bought.recycleview.getLayoutManager().findViewByPosition(1).performClick();

        Intent next = TestSupport.nextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
        // "entertype" set to "mine" tells the course screen it was opened from this list.
        assertEquals("mine", next.getStringExtra("entertype"));
    }

    @Test
    public void classRecordsShowTheStagesAndOpenTheirDetails() {
        MineCourseActivity activity = Robolectric.buildActivity(MineCourseActivity.class).setup().get();
        // Checking the right radio button switches to the records page, which is then fetched at
        // position 1.
        activity.rightRbtn.setChecked(true);
        MineCourseFragment records = page(activity, 1);
        assertTrue(TestSupport.idleUntil(() -> records.adapter.getData().size() == 1, 10000));
        TestSupport.idleFor(100);

        View row = records.recyclerview.getLayoutManager().findViewByPosition(0);
        assertTrue(TestSupport.textsShown(row).containsAll(List.of("财富管理初阶", "第2期 北京站", "北京市/北京市/朝阳区", "已签到")));
        row.performClick();

        Intent next = TestSupport.nextStartedActivity();
        assertEquals(RegistrationDetails.class.getName(), next.getComponent().getClassName());
        // Building RegistrationDetails from the recorded intent gives it exactly the extras the
        // row passed.
        RegistrationDetails details = Robolectric.buildActivity(RegistrationDetails.class, next).setup().get();
        assertTrue(TestSupport.idleUntil(() -> details.stageNameTv.getText().length() > 0, 10000));
        assertEquals("第2期 北京站", details.stageNameTv.getText().toString());
        // The stage time joins start and end with an em dash and no spaces.
        assertEquals("2027-03-10 09:00:00—2027-03-12 18:00:00", details.stageTimeTv.getText().toString());
        assertEquals("国贸会议中心", details.stageAddressTv.getText().toString());
    }
}
