/*
 * Exercises MainActivity's course tab against a local backend logged in with the seed token. The
 * tab's courseViewpager holds AllCourseFragment at position 0 and RecentlyFragment at position 1.
 * The 2000dp-tall screen qualifier gives the lists room to lay out their rows. page() switches the
 * pager without animation and fetches the fragment by the "android:switcher:<pager id>:<position>"
 * tag that FragmentPagerAdapter gives the fragments it adds. row() scrolls to a position and lays
 * out first, so that the view holder exists before the test reads it.
 */
package com.example.agoldenkey.business.course.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.course.activity.CourseInfoActivity;
import com.example.agoldenkey.business.course.activity.CoursePeriodInfoActivity;
import com.example.agoldenkey.business.course.activity.CourseSgnupActivity;
import com.example.agoldenkey.business.course.activity.SelectCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** The main screen's course tab: all courses and the coming stages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CourseTabTest {

    private BackendServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        // setup() runs the activity through create, start and resume before the course tab's radio
        // button is tapped to show the tab.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_course_rb).performClick();
        layout();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    private void layout() {
        // Each view lookup below comes after this short idle, so that pending layout passes and
        // posted work have run.
        TestSupport.idleFor(100);
    }

    private <T> T page(int position) {
        // Passing false switches pages without smooth scrolling, so the page is current at once. T
        // is inferred from the caller's assignment, so asking for the wrong fragment type fails
        // with a ClassCastException at the caller. A page whose fragment has not been created yet
        // yields null.
        activity.courseViewpager.setCurrentItem(position, false);
        layout();
        return (T) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.course_viewpager + ":" + position);
    }

    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // scroll and layout above make sure the row is bound before itemView is read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void allCoursesListsTheCoursesAndOpensDetailOrPurchase() {
        AllCourseFragment all = page(0);
        // All three courses must be loaded from the backend before any row is read or tapped.
        assertTrue(TestSupport.idleUntil(() -> all.adapter.getData().size() == 3, 10000));
        layout();
        List<String> texts = TestSupport.textsShown(all.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("财富管理初阶", "￥1980.00", "去报名", "财富管理进阶", "去购买")));
        assertEquals("财富管理高阶", all.adapter.getData().get(2).getName());

        // Tapping the row itself opens the course detail with the course id and the "course" entry
        // type. Tapping row 2's item_button opens the purchase screen for course 3.
        row(all.allCourseRvview, 0).performClick();
        Intent info = TestSupport.nextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(1, info.getIntExtra("id", 0));
        assertEquals("course", info.getStringExtra("entertype"));

        row(all.allCourseRvview, 2).findViewById(R.id.item_button).performClick();
        Intent buy = TestSupport.nextStartedActivity();
        assertEquals(CourseSgnupActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(3, buy.getIntExtra("id", 0));

        // Offline sale only: the customer service's contact instead of the purchase screen.
        row(all.allCourseRvview, 1).findViewById(R.id.item_button).performClick();
        // The contact dialog appears after this idle, and its texts include the customer-service
        // number.
        TestSupport.idleFor(100);
        assertTrue(TestSupport.textsShown(activity).toString().contains("4008001234"));
    }

    @Test
    public void boughtCourseSwitchesToTheComingStagesAndBuyingBack() {
        AllCourseFragment all = page(0);
        assertTrue(TestSupport.idleUntil(() -> all.adapter.getData().size() == 3, 10000));
        layout();

        // Row 0's button does not start a screen. After the 200 ms idle, the pager has moved to
        // the coming-stages page at position 1.
        row(all.allCourseRvview, 0).findViewById(R.id.item_button).performClick();
        TestSupport.idleFor(200);

        assertEquals(1, activity.courseViewpager.getCurrentItem());

        // A stage's course not bought yet: back to all courses to buy it.
        activity.sendBroadcast(new Intent("receiver_allcourse_recently_fragment"));
        TestSupport.idleFor(200);
        assertEquals(0, activity.courseViewpager.getCurrentItem());
    }

    @Test
    public void comingStagesListOnlyStagesToComeAndOpenDetailOrEnrolment() {
        RecentlyFragment recent = page(1);
        // The coming-stages list holds four stages. Row 0 is an enrolled stage in Shenzhen and row
        // 1 is open for enrolment.
        assertTrue(TestSupport.idleUntil(() -> recent.recyclerAdapter.getData().size() == 4, 10000));
        layout();
        assertEquals("第1期 深圳站", recent.recyclerAdapter.getData().get(0).getName());
        List<String> texts = TestSupport.textsShown(recent.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("已报名", "深圳市", "财富管理初阶")));
        assertEquals("可报名", recent.recyclerAdapter.getData().get(1).getIs_enroll_text());
        assertEquals("第3期 杭州站", recent.recyclerAdapter.getData().get(2).getName());

        // For the same stage (id 2), a row tap opens the stage detail and the row's button opens
        // SelectCourseActivity.
        row(recent.recyclerview, 1).performClick();
        Intent detail = TestSupport.nextStartedActivity();
        assertEquals(CoursePeriodInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        row(recent.recyclerview, 1).findViewById(R.id.item_button).performClick();
        Intent select = TestSupport.nextStartedActivity();
        assertEquals(SelectCourseActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(2, select.getIntExtra("id", 0));
    }
}
