/*
 * Tests the salon publishing form against a local backend under the second seeded login. setUp
 * turns the location mode on and grants the location and camera permissions. tearDown clears any
 * set location from LocationClient before it stops the server. pick writes a small temporary file,
 * taps a picture button, answers the gallery request with that file's path in Matisse's result
 * extra, and waits for the given upload condition. The tests cover editing a draft from its detail
 * screen, publishing a new salon, and the order of the form's checks.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.baidu.location.LocationClient;
import com.zhihu.matisse.Matisse;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** Publishing a salon: editing the owner's draft from its detail screen, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class IssueSalongActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);
        Settings.Secure.putInt(TestSupport.context().getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        LocationClient.setTestLocation(null);
        TestSupport.stopBackend(server);
    }

    @Test
    public void editsTheDraftAndSavesIt() {
        // The "tag" extra is empty, and salon 3 is a draft owned by the second seeded user.
        Intent detail = new Intent(TestSupport.context(), SalongInFoActivity.class)
                .putExtra("tag", "").putExtra("salon_id", 3);
        SalongInFoActivity info = Robolectric.buildActivity(SalongInFoActivity.class, detail).setup().get();
        // The test waits for the detail to load before it presses the left button, which opens the
        // editor.
        assertTrue(TestSupport.idleUntil(() -> info.salonDetail.getData_list() != null, 10000));
        info.leftBtn.performClick();
        Intent edit = TestSupport.nextStartedActivity();
        assertEquals(IssueSalongActivity.class.getName(), edit.getComponent().getClassName());

        // The editor is built from the exact intent the detail screen started, so it opens
        // prefilled with the draft's name.
        IssueSalongActivity activity = Robolectric.buildActivity(IssueSalongActivity.class, edit).setup().get();
        assertEquals("读书分享会", activity.iusseNameTv.getText().toString());
        activity.iusseNameTv.setText("读书分享会（三月）");
        activity.bottomSaveBtn.performClick();

        // Saving finishes the editor with RESULT_OK.
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // The list fetched with 0 now begins with the renamed draft.
        assertEquals("读书分享会（三月）", api.getMyPushedSalons(0).blockingFirst().getData().getData_list().get(0).getName());
    }

    /** Taps the view, answers the gallery with a picture file and waits for its upload. */
    private static void pick(IssueSalongActivity activity, View tap, BooleanSupplier uploaded) throws Exception {
        // Four bytes are enough content for the upload, and the file is removed when the JVM
        // exits.
        File photo = File.createTempFile("salon", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        tap.performClick();
        TestSupport.enableClicks();
        // The tap started the gallery for a result, and its request intent is passed back with the
        // answer so the activity can match it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        assertTrue(TestSupport.idleUntil(uploaded, 10000));
    }

    @Test
    public void publishesANewSalonForReview() throws Exception {
        // A fixed position is given to LocationClient before the form starts, so the form's
        // latitude gets filled.
        LocationClient.setTestLocation(new double[]{23.13, 113.26});
        IssueSalongActivity activity = Robolectric.buildActivity(IssueSalongActivity.class).setup().get();
        // The test waits until the form holds the token and a non-zero latitude.
        assertTrue(TestSupport.idleUntil(() -> activity.token != null && activity.Latitude != 0, 10000));

        // Each picture slot has its own upload condition: the cover and teacher avatar URLs become
        // non-empty, and the detail images grow to one entry.
        pick(activity, activity.selectPhotoBtn, () -> !activity.coverUrl.isEmpty());
        pick(activity, activity.iusseTeacherHearderimg, () -> !activity.teacherAvatarUrl.isEmpty());
        pick(activity, activity.picture.findViewById(com.example.agoldenkey.R.id.select_photo_btns),
                () -> activity.detailImageurl.size() == 1);
        activity.iusseNameTv.setText("理财入门沙龙");
        activity.iusseStartimeTv.setText("2027-05-01 14:00");
        activity.iusseBmstopTimeTv.setText("2027-04-30 18:00");
        activity.iusseRelationPhoneEd.setText("13800000002");
        activity.iusseAdresscityTv.setText("广东省/广州市/天河区");
        activity.iusseInfoAdressed.setText("天河路1号");
        activity.iusseTeacherNameEd.setText("李老师");
        activity.iusseTeacherRelationTv.setText("13800000002");
        activity.iuessTeaterDesced.setText("财商教育讲师");
        activity.iuessSalongDesced.setText("零基础理财");

        activity.bottomIssueBtn.performClick();
        // This is read right after the first press, so with every field filled, the unchecked
        // agreement box is what stops publishing.
        assertEquals("请同意活动发布须知", ShadowToast.getTextOfLatestToast());
        activity.checkBox.setChecked(true);
        TestSupport.enableClicks();
        activity.bottomIssueBtn.performClick();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // The published salon appears first in the list fetched with 1.
        assertEquals("理财入门沙龙", api.getMyPushedSalons(1).blockingFirst().getData().getData_list().get(0).getName());
    }

    @Test
    public void aSalonSavedWithoutPickedTimesOrCityAsksForThem() throws Exception {
        IssueSalongActivity activity = Robolectric.buildActivity(IssueSalongActivity.class).setup().get();
        pick(activity, activity.selectPhotoBtn, () -> !activity.coverUrl.isEmpty());
        activity.iusseNameTv.setText("理财入门沙龙");
        activity.bottomSaveBtn.performClick();
        // With only a poster and a name filled, the start time is the first missing field
        // reported.
        assertEquals("请选择活动开始时间", ShadowToast.getTextOfLatestToast());

        activity.iusseStartimeTv.setText("2027-05-01 14:00");
        activity.iusseBmstopTimeTv.setText("2027-04-30 18:00");
        activity.iusseRelationPhoneEd.setText("13800000002");
        TestSupport.enableClicks();
        activity.bottomSaveBtn.performClick();
        // Once the times and phone are typed, the missing city and address is reported next.
        assertEquals("请选择活动地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewSalonNeedsAPosterFirst() {
        IssueSalongActivity activity = Robolectric.buildActivity(IssueSalongActivity.class).setup().get();
        activity.bottomIssueBtn.performClick();
        // With nothing filled, the poster is checked before any other field.
        assertEquals("请选择沙龙海报", ShadowToast.getTextOfLatestToast());
    }
}
