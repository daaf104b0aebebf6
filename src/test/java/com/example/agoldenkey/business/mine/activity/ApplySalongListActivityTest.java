/*
 * Robolectric tests of the sign-up list for one salon, run against a per-test backend. The first
 * test enrolls the seeded account in salon 2 through the API, switches to the second account, and
 * opens the list with salon_id 2. It then waits until the names, phone and month heading appear
 * among the screen's texts. The second test opens a salon that does not exist and expects the
 * server's message with a retry prompt.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertTrue;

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

/** The owner's sign-up records of a passed salon, as the salon detail opens it. */
@RunWith(RobolectricTestRunner.class)
public class ApplySalongListActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // No login is saved here, since each test switches between the seeded accounts itself.
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void showsWhoSignedUpGroupedByMonth() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        // The seeded account enrolls in salon 2 through the API and blocks until the server
        // answers; the login then switches to the second account, which opens the list.
        ApiClient.getInstance().create(RemoteApiService.class).enrollSalon("2").blockingFirst();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);

        Intent intent = new Intent(TestSupport.context(), ApplySalongListActivity.class).putExtra("salon_id", 2);
        ApplySalongListActivity activity = Robolectric.buildActivity(ApplySalongListActivity.class, intent).setup().get();

        // Waits until textsShown reports 王五 among the screen's texts, which means the list has
        // been bound.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("王五"), 10000));
        // The month heading is the year and month followed by 年 and 月, with the month zero-padded
        // to two digits.
        assertTrue(TestSupport.textsShown(activity).contains("2026年03月"));
        assertTrue(TestSupport.textsShown(activity).contains("13800000003"));
        assertTrue(TestSupport.textsShown(activity).contains("张三"));
    }

    @Test
    public void aRefusalShowsTheServersMessageWithRetry() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);

        Intent intent = new Intent(TestSupport.context(), ApplySalongListActivity.class).putExtra("salon_id", 999);
        ApplySalongListActivity activity = Robolectric.buildActivity(ApplySalongListActivity.class, intent).setup().get();

        // Salon 999 is not in the seeded data; the server's message is shown joined directly to
        // 点击重试.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("沙龙不存在点击重试"), 10000));
    }
}
