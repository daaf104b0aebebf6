package com.example.agoldenkey.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.azhon.appupdate.manager.DownloadManager;
import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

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
        info.setLongVersionCode(0);
        File apk = new File(DownloadManager.getInstance(context).getDownloadPath(), "agoldenkey.apk");
        apk.delete();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.homeFragment;
        assertTrue(TestSupport.idleUntil(() -> home.downloadPopup != null && home.downloadPopup.isShow(), 10000));
        assertEquals("1.0.0", home.downloadPopup.vName.getText().toString());

        home.downloadPopup.apkUpdataBtn.performClick();

        assertEquals("下载中", home.downloadPopup.apkUpdataBtn.getText().toString());
        assertTrue(TestSupport.idleUntil(apk::exists, 10000));
    }
}
