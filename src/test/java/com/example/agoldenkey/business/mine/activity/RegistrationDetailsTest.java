package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationDetailsTest {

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
    public void showsTheStageOfTheGivenId() {
        Intent intent = new Intent(TestSupport.context(), RegistrationDetails.class).putExtra("id", 2);
        RegistrationDetails activity = Robolectric.buildActivity(RegistrationDetails.class, intent).setup().get();

        assertTrue(TestSupport.idleUntil(() -> activity.stageNameTv.getText().length() > 0, 10000));
        assertEquals("第2期 北京站", activity.stageNameTv.getText().toString());
        assertEquals("2027-03-10 09:00:00—2027-03-12 18:00:00", activity.stageTimeTv.getText().toString());
        assertEquals("国贸会议中心", activity.stageAddressTv.getText().toString());
    }
}
