/*
 * Tests the change-phone screen against a local backend, opened with the current number in the
 * "phone" extra as its caller passes it. submit types a new number and a code, then clicks the
 * bottom button, and waitForToast asserts that the latest toast reaches the given text. The main
 * test asks for a code for the new number and has a wrong code refused. It then reads the real
 * code from the server's record of sent messages.
 */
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    private BackendServer server;
    private ChangePhoneActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        Intent intent = new Intent(TestSupport.context(), ChangePhoneActivity.class).putExtra("phone", "13800000001");
        activity = Robolectric.buildActivity(ChangePhoneActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    private void submit(String mobile, String code) {
        activity.phoneEd.setText(mobile);
        activity.smsCoodDtext.setText(code);
        TestSupport.enableClicks();
        activity.bottomBtn.performClick();
    }

    private static void waitForToast(String text) {
        assertTrue(TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void theCodeSentToTheNewNumberChangesIt() {
        assertEquals("13800000001", activity.phone_tv.getText().toString());
        activity.phoneEd.setText("13900000009");
        activity.getCood.performClick();
        waitForToast("验证码已发送");
        // The get-code button turns disabled once a code has been sent.
        assertEquals(false, activity.getCood.isEnabled());

        submit("13900000009", "000000");
        waitForToast("验证码错误");

        // server.lastSms supplies the code the backend recorded for that number, so the test does
        // not depend on a fixed code.
        submit("13900000009", server.lastSms("13900000009"));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("更换成功"), 10000));
    }

    @Test
    public void aNumberOfAnotherAccountIsRefused() {
        // The number already belongs to another seeded account, and the refusal names that rather
        // than the code.
        submit("13800000002", "123456");
        waitForToast("该手机号已被使用");
    }
}
