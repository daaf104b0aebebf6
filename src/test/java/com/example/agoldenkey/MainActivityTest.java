/*
 * Tests MainActivity's bottom tabs, the broadcasts that switch them, routing of push intents, and
 * screen recreation. setUp saves the seeded token, builds the activity, and idles 300 ms so the
 * tab fragments settle. The tests inspect the activity's own fields: the checked id of
 * mainTabGroup, shownFragment, the fragment for each tab, and mainCourseLayout. mainCourseLayout
 * is visible only on the course tab.
 */
package com.example.agoldenkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleFor(300);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /**
     * Idles 200 ms after sending, so the receiver runs on the main looper before the test makes
     * assertions.
     */
    private void broadcast(String action) {
        activity.sendBroadcast(new Intent(action));
        TestSupport.idleFor(200);
    }

    private int recommendPage() {
        // Current page of the ViewPager inside the recommend tab's fragment.
        return ((ViewPager) activity.recommendFragment.getView().findViewById(R.id.recommend_frg_viewpager)).getCurrentItem();
    }

    @Test
    public void opensOnTheHomeTab() {
        assertEquals(R.id.main_home_rb, activity.mainTabGroup.getCheckedRadioButtonId());
        assertEquals(View.GONE, activity.mainCourseLayout.getVisibility());
        assertSame(activity.homeFragment, activity.shownFragment);
        assertTrue(activity.homeFragment.isAdded());
        assertFalse(activity.homeFragment.isHidden());
    }

    @Test
    public void eachBottomTabShowsItsScreen() {
        // The order ends on home, so the checks after the loop confirm that the earlier tab (shop)
        // is hidden again and home is shown.
        int[] tabs = {R.id.main_recommend_rb, R.id.main_shop_rb, R.id.main_course_rb, R.id.main_home_rb};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            TestSupport.idleFor(200);
            assertEquals(tab, activity.mainTabGroup.getCheckedRadioButtonId());
            boolean course = tab == R.id.main_course_rb;
            assertEquals(course ? View.VISIBLE : View.GONE, activity.mainCourseLayout.getVisibility());
            // The course tab shows mainCourseLayout, so shownFragment is not checked for it.
            if (!course) {
                assertTrue(activity.shownFragment.isAdded());
                assertFalse(activity.shownFragment.isHidden());
            }
        }
        assertTrue(activity.shopFragment.isHidden());
        assertSame(activity.homeFragment, activity.shownFragment);
    }

    @Test
    public void broadcastsSwitchTabs() {
        // The action strings are used exactly as the activity matches them, spelling included.
        broadcast("RECEIVER_ACTION_SEL_SHOP");
        assertEquals(R.id.main_shop_rb, activity.mainTabGroup.getCheckedRadioButtonId());
        assertSame(activity.shopFragment, activity.shownFragment);
        assertFalse(activity.shopFragment.isHidden());
        assertTrue(activity.homeFragment.isHidden());

        broadcast("RECEIVER_ACTION_SEL_COURSE");
        assertEquals(R.id.main_course_rb, activity.mainTabGroup.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, activity.mainCourseLayout.getVisibility());
        // Switching to the course tab by broadcast lands on page 0.
        // receiver_changeto_recently_fragment then moves it to page 1.
        assertEquals(0, activity.courseViewpager.getCurrentItem());
        assertTrue(activity.shopFragment.isHidden());

        broadcast("receiver_changeto_recently_fragment");
        assertEquals(1, activity.courseViewpager.getCurrentItem());
    }

    @Test
    public void homePicksOfVideoAudioArticleOpenThatPageOfTheRecommendTab() {
        // RECEIVER_ACTION_SEL_ARTOCLE opens recommend page 2 and RECEIVER_ACTION_SEL_AUDIO opens
        // page 1.
        broadcast("RECEIVER_ACTION_SEL_ARTOCLE");
        assertEquals(R.id.main_recommend_rb, activity.mainTabGroup.getCheckedRadioButtonId());
        assertEquals(2, recommendPage());

        broadcast("RECEIVER_ACTION_SEL_AUDIO");
        assertEquals(1, recommendPage());
    }

    @Test
    public void aPushNotificationOpensTheItemItIsAbout() {
        // The id arrives as the string "7" and is sent on to ArticleInfoActivity as the int 7.
        Intent push = new Intent(TestSupport.context(), MainActivity.class).putExtra("id", "7").putExtra("type", "article");
        Robolectric.buildActivity(MainActivity.class, push).setup();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals("com.example.agoldenkey.business.mine.activity.ArticleInfoActivity", next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("id", 0));

        // An intent sent to the already running activity is routed too. For goods_order, the id is
        // passed on unchanged as the string order_no.
        activity.onNewIntent(new Intent().putExtra("id", "D2026").putExtra("type", "goods_order"));
        next = TestSupport.nextStartedActivity();
        assertEquals("com.example.agoldenkey.business.mine.activity.OrderInfoActivity", next.getComponent().getClassName());
        assertEquals("D2026", next.getStringExtra("order_no"));
    }

    @Test
    public void turningTheScreenKeepsOneScreenPerTabWithOnlyHomeShown() {
        // A separate controller is used so that recreate() can run it through a configuration
        // change.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleFor(300);
        controller.recreate();
        TestSupport.idleFor(300);
        MainActivity turned = controller.get();
        // Only fragments in main_frame are counted. Four means one per tab, and the count would be
        // higher if recreation added new tab fragments beside the restored ones.
        List<Fragment> tabScreens = turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.main_frame).collect(Collectors.toList());
        assertEquals(4, tabScreens.size());
        assertEquals(1, tabScreens.stream().filter(f -> !f.isHidden()).count());
        assertTrue(tabScreens.contains(turned.homeFragment));
        assertFalse(turned.homeFragment.isHidden());
        assertEquals(R.id.main_home_rb, turned.mainTabGroup.getCheckedRadioButtonId());
    }
}
