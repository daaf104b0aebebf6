package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("张小三", ApiClient.getInstance().create(RemoteApiService.class).getUserInfo()
                .blockingFirst().getData().getUser_info().getName());
    }
}
