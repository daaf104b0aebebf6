/*
 * Tests the salon detail in its two modes: opened with tag "hint" for visitors, and with an empty
 * tag for the owner. open builds the activity with a tag, a showBut flag and a salon id. It waits
 * until status leaves 0 or the detail's data list arrives. The visitor tests cover three cases:
 * signing up once, an ended salon with no sign-up button, and navigating through an installed map
 * app. The owner tests log in with the second seed token and cover three more: publishing a draft,
 * opening a passed salon's sign-up list, and reading a rejection reason before editing. A final
 * test shows that an unknown salon id leaves sign-up doing nothing.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** Salon detail: sign-up for visitors, publish / sign-up list / rejection reason for the owner. */
@RunWith(RobolectricTestRunner.class)
public class SalongInFoActivityTest {

    /**
     * One backend per test. setUp logs in as the visitor; the owner tests switch users themselves.
     */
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

    /** As the recommended list and the home page open it; tag "" is how the owner's list opens it. */
    private static SalongInFoActivity open(String tag, boolean showBut, int salonId) {
        Intent intent = new Intent(TestSupport.context(), SalongInFoActivity.class)
                .putExtra("tag", tag).putExtra("showBut", showBut).putExtra("salon_id", salonId);
        SalongInFoActivity activity = Robolectric.buildActivity(SalongInFoActivity.class, intent).setup().get();
        // Returns once either field shows the detail has answered, so callers can read the screen
        // right away.
        assertTrue(TestSupport.idleUntil(() -> activity.status != 0 || activity.salonDetail.getData_list() != null, 10000));
        return activity;
    }

    @Test
    public void visitorSignsUpOnce() {
        SalongInFoActivity activity = open("hint", true, 2);
        assertTrue(TestSupport.textsShown(activity).contains("天河图书馆"));
        assertTrue(TestSupport.textsShown(activity).contains("李老师"));
        assertEquals("报名", activity.bottomBtn.getText().toString());

        // Signing up finishes the screen and toasts success. Reopening the same salon then shows
        // it as already signed up, and a second tap only toasts.
        activity.bottomBtn.performClick();
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        SalongInFoActivity again = open("hint", true, 2);
        assertEquals("已报名", again.bottomBtn.getText().toString());
        again.bottomBtn.performClick();
        assertEquals("您已报名成功", ShadowToast.getTextOfLatestToast());
    }

    /** As my salons' ended tab opens it: no showBut extra. */
    @Test
    public void anEndedSalonOffersNoSignUp() {
        // With showBut false, the bottom button is not shown at all.
        SalongInFoActivity activity = open("hint", false, 4);
        assertFalse(activity.bottomBtn.isShown());
    }

    /**
     * Depth-first search for the first view whose text matches exactly, whether or not it is
     * shown. It returns null when nothing matches, and the caller's performClick would then throw.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void navigatesWithAnInstalledMapApp() {
        SalongInFoActivity activity = open("hint", true, 2);
        // No map app is installed yet, so navigating only toasts.
        activity.bottomCourseInfoAdressNavtv.performClick();
        assertEquals("您的手机尚未安装地图软件，请安装后重试", ShadowToast.getTextOfLatestToast());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registers a package under this name with Robolectric's package manager. The next
        // navigation tap then lists the app by name among its choices in the activity's window.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        TestSupport.enableClicks();
        activity.bottomCourseInfoAdressNavtv.performClick();
        withText(activity.getWindow().getDecorView(), "百度地图").performClick();
        Intent map = TestSupport.nextStartedActivity();
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        // The map intent targets that package, and its data carries the salon's coordinates.
        assertTrue(map.getDataString().contains("latlng:23.125,113.330"));
    }

    @Test
    public void ownerPublishesADraft() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);
        // Salon 3 is the second user's draft, so the right button offers publishing.
        SalongInFoActivity activity = open("", false, 3);
        assertEquals("发布", activity.right_btn.getText().toString());

        activity.right_btn.performClick();
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // After publishing, page 1 of the owner's pushed salons starts with this salon.
        assertEquals("读书分享会", api.getMyPushedSalons(1).blockingFirst().getData().getData_list().get(0).getName());
    }

    @Test
    public void ownerOfAPassedSalonOpensItsSignUpList() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);
        SalongInFoActivity activity = open("", false, 2);
        // For a passed salon, the share layout is visible and the right button leads to the
        // sign-up list.
        assertEquals(View.VISIBLE, activity.shareLayout.getVisibility());
        assertEquals("查看报名列表", activity.right_btn.getText().toString());

        activity.right_btn.performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(ApplySalongListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("salon_id", 0));
    }

    @Test
    public void ownerOfARejectedSalonSeesTheReasonAndGoesToEdit() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);
        SalongInFoActivity activity = open("", false, 5);
        // For a rejected salon, the right button shows a dialog whose message is the review
        // reason.
        activity.right_btn.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("标题夸大，请修改后重新提交", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog starts the edit screen. The idle lets that start go through before
        // it is read.
        TestSupport.idleFor(100);
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(IssueSalongActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signUpOnAnUnknownSalonDoesNothing() {
        Intent intent = new Intent(TestSupport.context(), SalongInFoActivity.class)
                .putExtra("tag", "hint").putExtra("showBut", true).putExtra("salon_id", 999);
        SalongInFoActivity activity = Robolectric.buildActivity(SalongInFoActivity.class, intent).setup().get();
        // With id 999, status and data are never set, so open's wait would time out. The test
        // waits for all requests to be answered instead.
        assertTrue(TestSupport.idleUntil(TestSupport::allAnswered, 10000));

        activity.bottomBtn.performClick();
        TestSupport.idleFor(200);
        // No finish and no toast: the sign-up tap had no loaded salon to act on.
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
