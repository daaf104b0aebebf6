/*
 * Checks the tabbed screen of outstanding enterprises, projects and products. Each of its three
 * pages is an OutstandingProjectFragment that loads its type from a local backend. The "position"
 * extra picks the starting page, and the radio buttons switch pages. listOf() waits for a page's
 * adapter to have rows and lays its list out by hand so the rows can be read and tapped.
 */
package com.example.agoldenkey.business.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.home.fragments.OutstandingProjectFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OutstandingProjectActivityTest {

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

    /** As HomeBttomFragment's footer starts it. */
    private static OutstandingProjectActivity open(int position) {
        // The titles array supplies the three tab names and big_title the screen's heading, as the
        // footer passes them.
        Intent intent = new Intent(TestSupport.context(), OutstandingProjectActivity.class)
                .putExtra("position", position).putExtra("big_title", "优秀项目展示")
                .putExtra("titles", new String[]{"优秀企业", "优秀项目", "优秀产品"});
        return Robolectric.buildActivity(OutstandingProjectActivity.class, intent).setup().get();
    }

    private static RecyclerView listOf(OutstandingProjectActivity activity, int page) {
        OutstandingProjectFragment f = (OutstandingProjectFragment) activity.fragments.get(page);
        // A page's adapter stays null until its fragment has built its view, so the wait checks
        // for null before counting rows.
        assertTrue(TestSupport.idleUntil(() -> f.adapter != null && f.adapter.getData().size() > 0, 10000));
        RecyclerView rv = f.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void eachTabListsItsTypeFromTheServerAndARowOpensItsDetail() {
        OutstandingProjectActivity activity = open(1);
        // Opening at position 1 shows the projects page, with its radio button checked to match.
        assertEquals(1, activity.outstandingViewpager.getCurrentItem());
        assertTrue(activity.outstandingProjectRbtn.isChecked());
        assertTrue(TestSupport.textsShown(activity).contains("优秀项目展示"));
        assertTrue(TestSupport.textsShown(listOf(activity, 1)).contains("社区理财课堂"));

        // The enterprise tab: the top one first.
        activity.outstandingEntRbtn.performClick();
        // Tapping the enterprise radio button moves the pager to page 0 at once.
        assertEquals(0, activity.outstandingViewpager.getCurrentItem());
        RecyclerView enterprises = listOf(activity, 0);
        OutstandingProjectFragment f = (OutstandingProjectFragment) activity.fragments.get(0);
        // The enterprise page lists two rows, with the top enterprise first.
        assertEquals(2, f.adapter.getData().size());
        assertEquals("金钥匙科技有限公司", f.adapter.getData().get(0).getName());
        assertTrue(TestSupport.textsShown(enterprises).contains("家庭理财规划"));

        // The click goes to the row's inner layout, which starts the detail screen with the
        // enterprise's id, 2, and its name as the title.
        enterprises.getChildAt(1).findViewById(R.id.outstanding_project_item_layout).performClick();
        Intent detail = TestSupport.nextStartedActivity();
        assertEquals(OutStandingDetailsContentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
        assertEquals(f.adapter.getData().get(1).getName(), detail.getStringExtra("title"));
    }
}
