/*
 * A Robolectric test of the home screen's bottom list, shown inside MainActivity and fed by a
 * per-test backend that is logged in with the seeded token. It waits until the first bottom
 * fragment's RecyclerView has exactly two children, one enterprise row and a footer. It then taps
 * each one and checks the activity that starts and the extras the intent carries.
 */
package com.example.agoldenkey.business.home.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.home.HomeFragment;
import com.example.agoldenkey.business.home.activitys.OutStandingDetailsContentActivity;
import com.example.agoldenkey.business.home.activitys.OutstandingProjectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeBttomFragmentTest {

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
    public void theTopEnterpriseOpensItsDetailAndTheFooterOpensTheFullList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.homeFragment;
        // The checks run in order: fragments exist, the first one's view is bound, then two
        // children are laid out. Each step guards the next against a get on an empty list or a
        // null view.
        assertTrue(TestSupport.idleUntil(() -> !home.bottomFragments.isEmpty()
                && ((HomeBttomFragment) home.bottomFragments.get(0)).hoomeBotomRv != null
                && ((HomeBttomFragment) home.bottomFragments.get(0)).hoomeBotomRv.getChildCount() == 2, 10000));
        RecyclerView rv = ((HomeBttomFragment) home.bottomFragments.get(0)).hoomeBotomRv;

        // Only the first (top) enterprise of the server's list is shown, then the footer.
        View row = rv.getChildAt(0);
        row.performClick();
        Intent detail = TestSupport.nextStartedActivity();
        assertEquals(OutStandingDetailsContentActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the enterprise's id and name; 1 is the id of the first enterprise in the
        // server's list.
        assertEquals(1, detail.getIntExtra("id", 0));
        assertEquals("金钥匙科技有限公司", detail.getStringExtra("title"));

        ((ViewGroup) rv.getChildAt(1)).getChildAt(0).performClick();
        // The footer's first child is the tapped view. The list screen opens on position 0 under
        // its big title, with the three tab titles in this order.
        Intent list = TestSupport.nextStartedActivity();
        assertEquals(OutstandingProjectActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("position", -1));
        assertEquals("优秀项目展示", list.getStringExtra("big_title"));
        assertArrayEquals(new String[]{"优秀企业", "优秀项目", "优秀产品"}, list.getStringArrayExtra("titles"));
    }
}
