/*
 * Tests the screen that either registers an account (type_Id 0) or resets a password (type_Id 1).
 * Each test fills the form fields, taps buttons through click so the main looper runs, and checks
 * the latest toast. SMS codes are read from the server's record for the mobile. Results are
 * confirmed by logging in through the API. A new backend for each test keeps accounts and sent
 * codes from carrying over between tests.
 */
package com.example.agoldenkey.Loging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwOrRegrsterActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /**
     * setup() takes the activity through create, start and resume. The tests then assert that type
     * 0 shows registerLayout and type 1 shows pwLayout.
     */
    private static ForgetPwOrRegrsterActivity open(int typeId) {
        Intent intent = new Intent(TestSupport.context(), ForgetPwOrRegrsterActivity.class).putExtra("type_Id", typeId);
        return Robolectric.buildActivity(ForgetPwOrRegrsterActivity.class, intent).setup().get();
    }

    /**
     * Shared by every button tap in this class, so no two taps reach the debouncer without the
     * looper idling between them.
     */
    private static void click(View view) {
        view.performClick();
        // lets ButterKnife's debouncer take the next click
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null if no toast has been shown. Callers compare with the literal first, so a null
     * toast just fails the comparison.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Toasts that follow a network call appear later, so this polls for up to 10 s. The failure
     * message names the toast that was last seen.
     */
    private static void waitForToast(String text) {
        assertTrue("toast " + text + ", last was " + toast(),
                TestSupport.idleUntil(() -> text.equals(toast()), 10000));
    }

    /** Asks for a code for the mobile in the form and returns the one the server sent. */
    private String requestCode(ForgetPwOrRegrsterActivity activity, String mobile) {
        // After the tap, the button must show a label starting with 已发送( and be disabled while the
        // countdown runs.
        activity.accountEdtext.setText(mobile);
        click(activity.getCood);
        waitForToast("验证码已发送");
        assertTrue(activity.getCood.getText().toString().startsWith("已发送("));
        assertFalse(activity.getCood.isEnabled());
        // The code comes from what the server recorded as sent to this mobile, not from anything
        // on the screen.
        String code = server.lastSms(mobile);
        assertNotNull(code);
        return code;
    }

    /**
     * Returns the login response code. The tests treat 1 as accepted and 0 as refused.
     */
    private static int loginCode(String mobile, String password) {
        return ApiClient.getInstance().create(RemoteApiService.class)
                .loginWithPassword(mobile, password).blockingFirst().getCode();
    }

    @Test
    public void registerChecksTheFormThenCreatesTheAccount() {
        ForgetPwOrRegrsterActivity activity = open(0);
        assertEquals("注册", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.registerLayout.getVisibility());
        assertEquals(View.GONE, activity.pwLayout.getVisibility());

        // The mobile field is still empty here, so the tap only produces a toast.
        click(activity.getCood);
        assertEquals("请输入您的手机号", toast());

        // A mobile that is not the seeded one, so registration can succeed.
        String mobile = "13900000055";
        String code = requestCode(activity, mobile);
        activity.smsCoodEdtext.setText(code);
        // The code is filled but the name is not, so the name prompt comes before any password
        // check.
        click(activity.buttomTegisterBtn);
        assertEquals("请输入您的姓名", toast());

        activity.regisNameeedtext.setText("张三");
        activity.regisIdcardEdtext.setText("110101199001011234");
        activity.regisPasEdtext.setText("abc123");
        // The repeated password differs in its last character, which triggers the mismatch toast.
        activity.regisRpasEdtext.setText("abc124");
        click(activity.buttomTegisterBtn);
        assertEquals("两次输入的密码不一致，请重新输入", toast());

        activity.regisRpasEdtext.setText("abc123");
        activity.regisInvcodeedtext.setText("100001");
        click(activity.buttomTegisterBtn);
        waitForToast("注册成功");
        assertTrue(activity.isFinishing());
        assertEquals(1, loginCode(mobile, "abc123"));
        // joined the inviter's team now
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // Saves the new account's token so getUserInfo runs as that user and not as someone logged
        // in before.
        TestSupport.saveLogin(api.loginWithPassword(mobile, "abc123").blockingFirst().getData().getToken());
        assertNotNull(api.getUserInfo().blockingFirst().getData().getUser_info().getTeam_member_time());
    }

    @Test
    public void registeringATakenMobileIsRefused() {
        ForgetPwOrRegrsterActivity activity = open(0);
        // The seeded mobile already has an account. A code is still sent, but registering is
        // refused and the screen stays open.
        String code = requestCode(activity, BackendServer.SEED_MOBILE);
        activity.smsCoodEdtext.setText(code);
        activity.regisNameeedtext.setText("李四");
        activity.regisPasEdtext.setText("abc123");
        activity.regisRpasEdtext.setText("abc123");
        click(activity.buttomTegisterBtn);
        waitForToast("该手机号已注册");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        ForgetPwOrRegrsterActivity activity = open(0);
        click(activity.agreementTv);
        // Polled instead of read at once, and only peeked, so getNextStartedActivity on the next
        // line still receives this intent.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvertisingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户协议与隐私政策", next.getStringExtra("name"));
        // Only the path is checked, because the host comes from the backend's base URL.
        assertTrue(next.getStringExtra("url").endsWith("/h5/page/agreement"));
    }

    @Test
    public void resetPasswordChecksTheFormAndTheCodeThenSetsTheNewPassword() {
        ForgetPwOrRegrsterActivity activity = open(1);
        assertEquals("忘记密码", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.pwLayout.getVisibility());
        assertEquals(View.GONE, activity.registerLayout.getVisibility());

        String code = requestCode(activity, BackendServer.SEED_MOBILE);
        activity.smsCoodEdtext.setText(code);
        click(activity.buttomPwBtn);
        assertEquals("请输入您的新密码", toast());

        activity.forgetpaswordEdt.setText("newpass1");
        activity.forgetpaswordsEdt.setText("newpass2");
        click(activity.buttomPwBtn);
        assertEquals("两次输入的密码不一致，请重新输入", toast());

        activity.forgetpaswordsEdt.setText("newpass1");
        // Picks a code that cannot match: 111111 if the real code happens to be 000000, otherwise
        // 000000.
        activity.smsCoodEdtext.setText("000000".equals(code) ? "111111" : "000000");
        click(activity.buttomPwBtn);
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());

        activity.smsCoodEdtext.setText(code);
        click(activity.buttomPwBtn);
        waitForToast("密码重置成功");
        assertTrue(activity.isFinishing());
        assertEquals(1, loginCode(BackendServer.SEED_MOBILE, "newpass1"));
        // After the reset, the seeded password returns 0 (refused) and the new one returns 1.
        assertEquals(0, loginCode(BackendServer.SEED_MOBILE, BackendServer.SEED_PASSWORD));
    }
}
