/*
 * Hosts the home, recommend, shop and mine fragments in one frame and switches between them by
 * showing one and hiding the rest; the course tab instead reveals a separate layout holding a
 * ViewPager of two course pages. Every tab change goes through the RadioGroup's listener into
 * showTab. Broadcasts reaching TabReceiver only check a radio button, and for the recommend picks
 * they relay a second broadcast that the fragment handles. On a restore the tagged fragments are
 * found again instead of being added twice. Push extras are read both at start and in onNewIntent.
 */
package com.example.agoldenkey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.course.fragment.AllCourseFragment;
import com.example.agoldenkey.business.course.fragment.RecentlyFragment;
import com.example.agoldenkey.business.home.HomeFragment;
import com.example.agoldenkey.business.home.activitys.TodaysLuck;
import com.example.agoldenkey.business.mine.MineFragment;
import com.example.agoldenkey.business.mine.activity.ArticleInfoActivity;
import com.example.agoldenkey.business.mine.activity.OrderInfoActivity;
import com.example.agoldenkey.business.mine.activity.SalongInFoActivity;
import com.example.agoldenkey.business.recommend.RecommendFragment;
import com.example.agoldenkey.business.shop.ShopFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Main screen: five tabs (home, recommend, course, shop, mine) under a bottom bar. The course tab
 * pages between all courses and the recent stages. Tabs switch on the broadcasts the screens
 * send, and a push notification's extras "id"/"type" (see utils/JpReceiver) open the item it is
 * about. All tab fragments are added at the start (the shown one visible, the others hidden), so
 * the mine tab's user_info answer is cached in "userInfo" for the screens that read it.
 */
public class MainActivity extends BaseActivity {
    /**
     * Shop checks the shop tab; the three course actions below all lead to the course tab.
     */
    public static final String ACTION_SEL_SHOP = "RECEIVER_ACTION_SEL_SHOP";
    public static final String ACTION_SEL_COURSE = "RECEIVER_ACTION_SEL_COURSE";
    public static final String ACTION_SEL_COURSEHOME = "RECEIVER_ACTION_SEL_COURSEHOME";
    public static final String ACTION_SEL_COURSEMINE = "RECEIVER_ACTION_SEL_COURSEMINE";
    /**
     * Opens the course tab on its second page, the recent stages.
     */
    public static final String ACTION_CHANGETO_RECENTLY = "receiver_changeto_recently_fragment";
    /** Sent when a stage's course must be bought first: the course tab's all-courses page. */
    public static final String ACTION_ALLCOURSE = "receiver_allcourse_recently_fragment";
    /**
     * Each of these three selects the recommend tab and is answered by the matching ACTION_RE_
     * broadcast.
     */
    public static final String ACTION_SEL_VIDEO = "RECEIVER_ACTION_SEL_VODEO";
    public static final String ACTION_SEL_AUDIO = "RECEIVER_ACTION_SEL_AUDIO";
    public static final String ACTION_SEL_ARTICLE = "RECEIVER_ACTION_SEL_ARTOCLE";
    /** What RecommendFragment listens for to open its video, audio or article page. */
    public static final String ACTION_RE_VIDEO = "RECEIVER_ACTION_SEL_REVODEO";
    public static final String ACTION_RE_AUDIO = "RECEIVER_ACTION_SEL_REAUDIO";
    public static final String ACTION_RE_ARTICLE = "RECEIVER_ACTION_SEL_REARTOCLE";

    @BindView(R.id.main_tab_group)
    public RadioGroup mainTabGroup;
    @BindView(R.id.main_course_layout)
    public LinearLayout mainCourseLayout;
    @BindView(R.id.course_tab_layout)
    public TabLayout courseTabLayout;
    /**
     * Page 0 is AllCourseFragment and page 1 is RecentlyFragment; TabReceiver picks pages by these
     * indexes.
     */
    @BindView(R.id.course_viewpager)
    public ViewPager courseViewpager;

    /** The fragment of each tab, by tab id; the course tab's fragments live in its pager. */
    public Fragment homeFragment, recommendFragment, shopFragment, mineFragment;
    /**
     * Null while the course tab is shown, since that tab has no fragment in main_frame.
     */
    public Fragment shownFragment;
    public TabReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The back button is INVISIBLE, not GONE, so it still takes its space in the title bar.
        setTitleText(R.id.title_text, "课程");
        findViewById(R.id.title_back_btn).setVisibility(View.INVISIBLE);
        // setupWithViewPager takes the tab labels from CoursePagerAdapter.getPageTitle.
        courseViewpager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager()));
        courseTabLayout.setupWithViewPager(courseViewpager);
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change or a process restore, the fragment manager has re-added the
        // tagged fragments; looking them up by tag avoids stacking a second set on top.
        homeFragment = fm.findFragmentByTag("home");
        recommendFragment = fm.findFragmentByTag("recommend");
        shopFragment = fm.findFragmentByTag("shop");
        mineFragment = fm.findFragmentByTag("mine");
        // All four are created and added in one commit, with the tags the lookup above uses next
        // time.
        if (homeFragment == null || recommendFragment == null || shopFragment == null || mineFragment == null) {
            homeFragment = new HomeFragment();
            recommendFragment = new RecommendFragment();
            shopFragment = new ShopFragment();
            mineFragment = new MineFragment();
            fm.beginTransaction()
                    .add(R.id.main_frame, homeFragment, "home")
                    .add(R.id.main_frame, recommendFragment, "recommend").hide(recommendFragment)
                    .add(R.id.main_frame, shopFragment, "shop").hide(shopFragment)
                    .add(R.id.main_frame, mineFragment, "mine").hide(mineFragment)
                    .commit();
        } else {
            // On a restore, visibility is reset so home shows, matching the radio button checked
            // below.
            fm.beginTransaction()
                    .show(homeFragment)
                    .hide(recommendFragment)
                    .hide(shopFragment)
                    .hide(mineFragment)
                    .commit();
        }
        shownFragment = homeFragment;
        // Checked before the listener is set, so showTab doesn't run for the first tab; the
        // transaction above has already shown home.
        mainTabGroup.check(R.id.main_home_rb);
        mainTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so tab broadcasts are handled for the
        // activity's whole life, including while it is in the background.
        receiver = new TabReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SEL_SHOP);
        filter.addAction(ACTION_SEL_COURSE);
        filter.addAction(ACTION_SEL_COURSEHOME);
        filter.addAction(ACTION_SEL_COURSEMINE);
        filter.addAction(ACTION_CHANGETO_RECENTLY);
        filter.addAction(ACTION_ALLCOURSE);
        filter.addAction(ACTION_SEL_VIDEO);
        filter.addAction(ACTION_SEL_AUDIO);
        filter.addAction(ACTION_SEL_ARTICLE);
        // From Android 13 on, an export flag can be given; RECEIVER_NOT_EXPORTED accepts these
        // actions only from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Handles a push that started the activity; a push delivered to the running activity comes
        // through onNewIntent instead.
        openPushItem(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPushItem(intent);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Shows the tab's fragment and hides the one shown before. */
    public void showTab(int tabId) {
        // Stays null for the course tab or any unknown id, so the shown fragment is hidden and
        // nothing takes its place.
        Fragment fragment = null;
        if (tabId == R.id.main_home_rb) {
            fragment = homeFragment;
        } else if (tabId == R.id.main_recommend_rb) {
            fragment = recommendFragment;
        } else if (tabId == R.id.main_shop_rb) {
            fragment = shopFragment;
        } else if (tabId == R.id.main_mine_rb) {
            fragment = mineFragment;
        }
        mainCourseLayout.setVisibility(tabId == R.id.main_course_rb ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped when the same fragment is picked again, so hide and show aren't both applied to
        // it in one transaction.
        if (shownFragment != null && shownFragment != fragment) {
            transaction.hide(shownFragment);
        }
        if (fragment != null) {
            transaction.show(fragment);
        }
        // For example, home to course hides home and sets this to null; course to shop then has
        // nothing to hide and only shows shop.
        shownFragment = fragment;
        // Done now, so a relayed broadcast finds the tab's receiver registered.
        transaction.commitNowAllowingStateLoss();
    }

    /** Opens the item a push notification is about: type salon, article, destiny or goods_order. */
    public void openPushItem(Intent intent) {
        String id = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        // Both extras are needed; without them the intent is an ordinary launch and is ignored.
        if (TextUtils.isEmpty(id) || type == null) {
            return;
        }
        // Types are matched exactly; any other type opens nothing.
        if (type.equals("salon")) {
            // For salon, article and destiny the id is parsed to an int, so an id that isn't
            // numeric throws NumberFormatException; goods_order passes it on as the order number
            // string.
            startActivity(new Intent(this, SalongInFoActivity.class)
                    .putExtra("tag", "hint")
                    .putExtra("showBut", true)
                    .putExtra("salon_id", Integer.parseInt(id)));
        } else if (type.equals("article")) {
            startActivity(new Intent(this, ArticleInfoActivity.class)
                    .putExtra("id", Integer.parseInt(id)));
        } else if (type.equals("destiny")) {
            startActivity(new Intent(this, TodaysLuck.class)
                    .putExtra("id", Integer.parseInt(id)));
        } else if (type.equals("goods_order")) {
            startActivity(new Intent(this, OrderInfoActivity.class)
                    .putExtra("order_no", id));
        }
    }

    /** Switches tabs on the screens' broadcasts; picks in the recommend tab are relayed to it. */
    public class TabReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_SEL_SHOP.equals(action)) {
                // Checking the radio button fires the listener, which runs showTab, so broadcasts
                // and taps take the same path.
                mainTabGroup.check(R.id.main_shop_rb);
            } else if (ACTION_SEL_COURSE.equals(action) || ACTION_SEL_COURSEHOME.equals(action)
                    || ACTION_SEL_COURSEMINE.equals(action)) {
                mainTabGroup.check(R.id.main_course_rb);
            } else if (ACTION_CHANGETO_RECENTLY.equals(action)) {
                mainTabGroup.check(R.id.main_course_rb);
                // Index 1 is RecentlyFragment in CoursePagerAdapter.
                courseViewpager.setCurrentItem(1);
            } else if (ACTION_ALLCOURSE.equals(action)) {
                mainTabGroup.check(R.id.main_course_rb);
                // Index 0, AllCourseFragment.
                courseViewpager.setCurrentItem(0);
            } else if (ACTION_SEL_VIDEO.equals(action)) {
                mainTabGroup.check(R.id.main_recommend_rb);
                // Sent only after check has switched the tab, as a separate action that
                // RecommendFragment answers by opening its video page.
                sendBroadcast(new Intent(ACTION_RE_VIDEO));
            } else if (ACTION_SEL_AUDIO.equals(action)) {
                mainTabGroup.check(R.id.main_recommend_rb);
                sendBroadcast(new Intent(ACTION_RE_AUDIO));
            } else if (ACTION_SEL_ARTICLE.equals(action)) {
                mainTabGroup.check(R.id.main_recommend_rb);
                sendBroadcast(new Intent(ACTION_RE_ARTICLE));
            }
        }
    }

    /** The course tab's two pages: all courses and the recent stages. */
    public class CoursePagerAdapter extends FragmentPagerAdapter {
        /**
         * The titles also set the page count: two entries give two pages.
         */
        public String[] titles = {"全部课程", "近期开课"};

        public CoursePagerAdapter(@NonNull FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view is resumed; its
            // neighbour is kept but stays merely started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager has no fragment yet for that position; after
            // that the pager reuses the existing one.
            return position == 0 ? new AllCourseFragment() : new RecentlyFragment();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
