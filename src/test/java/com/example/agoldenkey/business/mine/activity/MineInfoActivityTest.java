/*
 * Edits the profile screen and checks the result through the app's own RemoteApiService, obtained
 * from ApiClient. Each check calls getUserInfo with blockingFirst to read back what the server
 * stored. The first test fills the screen from extras and saves a new name. The second test opens
 * the screen from the mine tab and changes the avatar, sex, birthday and region through the
 * picker, dialog and region chooser. It saves, then compares every field with the server's copy.
 * Saving is awaited through isFinishing, because the activity closes only once its save call has
 * run.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.bean.UserInfoDataBean;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.api.AddressPicker;
import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {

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
    public void showsTheProfileAndSavesTheNewName() {
        // The extras hold the profile the way the screen expects to receive it; sex "1" is shown
        // as 男.
        Intent intent = new Intent(TestSupport.context(), MineInfoActivity.class)
                .putExtra("real_name", "张三").putExtra("name", "张三").putExtra("sex", "1")
                .putExtra("birthday", "1990-01-01").putExtra("area", "广东省/深圳市/南山区")
                .putExtra("mobile", "13800000001").putExtra("User_type_text", "会员").putExtra("user_anum", "没");
        MineInfoActivity activity = Robolectric.buildActivity(MineInfoActivity.class, intent).setup().get();
        assertEquals("男", activity.infoSexTv.getText().toString());
        assertEquals("13800000001", activity.infoMobileTv.getText().toString());

        activity.infoNameEt.setText("张小三");
        activity.infoSaveBtn.performClick();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // blockingFirst makes the test thread wait for the server's first reply before the name is
        // compared.
        assertEquals("张小三", ApiClient.getInstance().create(RemoteApiService.class).getUserInfo()
                .blockingFirst().getData().getUser_info().getName());
    }

    @Test
    public void avatarSexBirthdayAndRegionChosenOnTheScreenAreSaved() throws Exception {
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_info_layout);
        MineInfoActivity activity = Robolectric.buildActivity(MineInfoActivity.class, intent).setup().get();

        // A four-byte temp file is used as the picked photo; deleteOnExit removes it when the JVM
        // exits.
        File photo = File.createTempFile("avatar", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // Granting the camera permission first lets the avatar tap go straight to starting the
        // picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.infoAvatarImg.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's result is handed back under Matisse.EXTRA_RESULT_SELECTION_PATH, the extra
        // Matisse uses for selected file paths.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getPath()))));
        String given = intent.getStringExtra("avatar");
        // The avatar field differs from the extra it was opened with only once the upload has
        // replaced it, so waiting for any change is enough.
        assertTrue(TestSupport.idleUntil(() -> !activity.avatar.equals(given), 10000));

        activity.infoSexTv.performClick();
        MineTabSupport.tapText(activity, "女");
        assertEquals("女", activity.infoSexTv.getText().toString());

        activity.infoBirthdayTv.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is 0-based, so 4 is May, which gives 1991-05-20.
        picker.updateDate(1991, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(() -> "1991-05-20".equals(activity.infoBirthdayTv.getText().toString()), 10000));

        // The region chooser needs AddressPicker's data first; submitting without scrolling keeps
        // the first entry at each level, which yields 北京市/市辖区/东城区.
        assertTrue(TestSupport.idleUntil(() -> AddressPicker.dataLoaded, 10000));
        activity.infoAreaTv.performClick();
        activity.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("北京市/市辖区/东城区", activity.infoAreaTv.getText().toString());

        activity.infoSaveBtn.performClick();
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        UserInfoDataBean.DataBean.UserInfoBean user = ApiClient.getInstance().create(RemoteApiService.class)
                .getUserInfo().blockingFirst().getData().getUser_info();
        assertEquals(activity.avatar, user.getAvatar());
        // Sex 2 is the value stored for the 女 picked above.
        assertEquals(2, user.getSex());
        assertEquals("1991-05-20", user.getBirthday());
        assertEquals("北京市/市辖区/东城区", user.getArea());
    }
}
