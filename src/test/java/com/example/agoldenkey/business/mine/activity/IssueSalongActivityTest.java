package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void editsTheDraftAndSavesIt() {
        Intent detail = new Intent(TestSupport.context(), SalongInFoActivity.class)
                .putExtra("tag", "").putExtra("salon_id", 3);
        SalongInFoActivity info = Robolectric.buildActivity(SalongInFoActivity.class, detail).setup().get();
        assertTrue(TestSupport.idleUntil(() -> info.salonDetail.getData_list() != null, 10000));
        info.leftBtn.performClick();
        Intent edit = TestSupport.nextStartedActivity();
        assertEquals(IssueSalongActivity.class.getName(), edit.getComponent().getClassName());

        IssueSalongActivity activity = Robolectric.buildActivity(IssueSalongActivity.class, edit).setup().get();
        assertEquals("读书分享会", activity.iusseNameTv.getText().toString());
        activity.iusseNameTv.setText("读书分享会（三月）");
        activity.bottomSaveBtn.performClick();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        assertEquals("读书分享会（三月）", api.getMyPushedSalons(0).blockingFirst().getData().getData_list().get(0).getName());
    }

    @Test
    public void aNewSalonNeedsAPosterFirst() {
        IssueSalongActivity activity = Robolectric.buildActivity(IssueSalongActivity.class).setup().get();
        activity.bottomIssueBtn.performClick();
        assertEquals("请选择沙龙海报", ShadowToast.getTextOfLatestToast());
    }
}
