/*
 * Tests the real-name verification screen against a locally started backend, logged in with the
 * second seeded token. submit fills the name and ID fields and clicks the submit button, and
 * waitForToast asserts that the latest toast reaches the expected text. setUp must start the
 * server and save the login before it builds the activity, and tearDown stops the server.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AttestationActivityTest {

    private BackendServer server;
    private AttestationActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);
        activity = Robolectric.buildActivity(AttestationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    private void submit(String name, String idCard) {
        activity.attesNameEd.setText(name);
        activity.attesIdEd.setText(idCard);
        TestSupport.enableClicks();
        activity.attesButtomBtn.performClick();
    }

    private static void waitForToast(String text) {
        assertTrue(TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void aValidIdCardVerifiesTheUserOnce() {
        submit("李四", "12345");
        waitForToast("身份证号格式不正确");
        assertFalse(activity.isFinishing());

        submit("李四", "11010119900202123X");
        waitForToast("认证成功");
        assertTrue(activity.isFinishing());

        // A fresh screen shows that the server keeps the verification, since it now refuses a
        // second one for the same user.
        AttestationActivity again = Robolectric.buildActivity(AttestationActivity.class).setup().get();
        again.attesNameEd.setText("李四");
        again.attesIdEd.setText("11010119900202123X");
        again.attesButtomBtn.performClick();
        waitForToast("您已经实名认证了，无需重新认证");
    }

    @Test
    public void theNameIsAskedForFirst() {
        submit("", "11010119900202123X");
        // This is read without waiting, so the empty name is reported before anything is sent,
        // even though the ID is valid.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
    }
}
