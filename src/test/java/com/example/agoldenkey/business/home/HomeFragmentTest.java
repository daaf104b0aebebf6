/*
 * Checks the home fragment of MainActivity against a local backend logged in with the seed token.
 * Each test builds MainActivity and polls HomeFragment's fields until its loads have filled them.
 * The tests cover the update popup shown when the installed version is older than the server's,
 * the home page's sections and the screens its notice, cards and roll view open, and where a
 * banner leads.
 */
package com.example.agoldenkey.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.azhon.appupdate.manager.DownloadManager;
import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.home.activitys.NoticeActivity;
import com.example.agoldenkey.business.home.activitys.NoticeListActivity;
import com.example.agoldenkey.business.home.activitys.SinginActivity;
import com.example.agoldenkey.business.home.activitys.TodaysLuck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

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
    public void anOlderInstallIsOfferedTheUpdateAndItsButtonDownloadsTheApk() {
        Context context = TestSupport.context();
        // Installed version 0; the server's latest (common.android_vcode) is 1.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // Robolectric's package-manager shadow sets the installed version code to 0, below the
        // server's version 1, so the update popup is triggered.
        info.setLongVersionCode(0);
        File apk = new File(DownloadManager.getInstance(context).getDownloadPath(), "agoldenkey.apk");
        // Any APK left from an earlier run is deleted, so that apk::exists below can only pass
        // through this download.
        apk.delete();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.homeFragment;
        assertTrue(TestSupport.idleUntil(() -> home.downloadPopup != null && home.downloadPopup.isShow(), 10000));
        assertEquals("1.0.0", home.downloadPopup.vName.getText().toString());

        home.downloadPopup.apkUpdataBtn.performClick();

        // The button label changes to "下载中" as soon as it is tapped, before the file appears.
        assertEquals("下载中", home.downloadPopup.apkUpdataBtn.getText().toString());
        assertTrue(TestSupport.idleUntil(apk::exists, 10000));
    }

    @Test
    public void showsTheServersHomePageAndItsCardsAndNoticesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.homeFragment;
        // The notice popup is built from separate data, so the wait covers both the home data and
        // the confirm popup.
        assertTrue(TestSupport.idleUntil(() -> home.homeData != null && home.confirmPopup != null, 10000));
        List<String> texts = TestSupport.textsShown(home.getView());
        for (String t : new String[]{"热门沙龙", "亲子财商沙龙", "【视频】理财第一课", "【文章】如何坚持学习", "财富管理初阶",
                "优秀企业", "金钥匙科技有限公司", "新课上线"}) {
            // The text itself is the assertion message, so a failure names the missing entry.
            assertTrue(t, texts.contains(t));
        }
        assertEquals(View.VISIBLE, home.videoView.getVisibility());

        // The newest notice pops up once; "去看看" opens it.
        assertEquals("新课上线", home.confirmPopup.tv_title.getText().toString());
        // The popup's confirm button opens NoticeActivity and passes the newest notice's HTML as
        // the "content" extra.
        home.confirmPopup.tv_confirm.performClick();
        Intent notice = TestSupport.nextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("<p>欢迎报名。</p>", notice.getStringExtra("content"));

        // The roll view's current item opens the notice list, and the sign-in and today's-luck
        // cards open their own screens.
        home.customRollView.getCurrentView().performClick();
        assertEquals(NoticeListActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        home.homeSinginCardview.performClick();
        assertEquals(SinginActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        TestSupport.idleFor(50);
        home.homeTodayluckCardview.performClick();
        assertEquals(TodaysLuck.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBannerOpensItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.homeFragment;
        // Banner pages are filled in after the home data arrives, so the test waits until at least
        // one page exists.
        assertTrue(TestSupport.idleUntil(() -> !home.homeBanner.pages.isEmpty(), 10000));
        home.homeBanner.pages.get(0).findViewById(R.id.banner_image).performClick();
        Intent page = TestSupport.nextStartedActivity();
        assertEquals(AdvertisingActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL uses the backend's address with the API gateway path swapped for the
        // subject page ending in /1.
        assertEquals(server.baseUrl().replace("/api/gateway/", "/h5/share/subject/1"), page.getStringExtra("url"));
    }
}
