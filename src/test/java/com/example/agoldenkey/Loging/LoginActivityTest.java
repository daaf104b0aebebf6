/*
 * Tests the login screen in its password, SMS-code and WeChat modes, and what a fresh login leads
 * to. setUp gives each test a new backend and LoginActivity. Taps go through click so the main
 * looper drains, and toasts are polled with waitForToast. Success is judged by the saved token,
 * the activity finishing, and a MainActivity intent among the started activities. WeChat sign-in
 * uses UMShareAPI.setTestAccount, cleared in tearDown so one test's account does not reach the
 * next. The last test follows a login through the shop tab, a product page and the cart, and
 * checks that both checkout paths show the default address.
 */
package com.example.agoldenkey.Loging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.example.agoldenkey.AffirmOrderActivity;
import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.MineFragment;
import com.example.agoldenkey.business.shop.ShopFragment;
import com.example.agoldenkey.business.shop.activity.ShopCartActivity;
import com.example.agoldenkey.business.shop.activity.ShopComInfoActivity;
import com.example.agoldenkey.business.shop.activity.ShopComInfoActivityTest;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.api.SharedPreferencesUtil;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        // The activity is built after the backend starts, so any call it makes during setup
        // reaches the server.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the WeChat account set by a test. Otherwise the next test's first WeChat tap
        // would not start out cancelled.
        UMShareAPI.setTestAccount(null);
        TestSupport.stopBackend(server);
    }

    private void click(View view) {
        view.performClick();
        // lets ButterKnife's debouncer take the next click
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An empty string means no token has been saved.
     */
    private static String token() {
        return SharedPreferencesUtil.getInstance(TestSupport.context()).getString("token", "");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void waitForToast(String text) {
        assertTrue("toast " + text + ", last was " + toast(),
                TestSupport.idleUntil(() -> text.equals(toast()), 10000));
    }

    /**
     * Takes the next started intent from the queue, so each call checks a new start and not one
     * already seen.
     */
    private void assertOpenedMain() {
        Intent next = TestSupport.nextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordLoginChecksThePasswordThenSavesTheTokenAndOpensMain() {
        ((RadioButton) activity.findViewById(R.id.rb_02)).setChecked(true);
        // Checking rb_02 switches to password mode: the password row is shown and the code row is
        // hidden.
        assertEquals(View.VISIBLE, activity.rv_ps.getVisibility());
        assertEquals(View.GONE, activity.rv_code.getVisibility());

        activity.loginPhonenumEd.setText(BackendServer.SEED_MOBILE);
        click(activity.loginBtn);
        // The password is empty, so the tap only produces a toast and no request.
        assertEquals("请输入您的密码", toast());

        activity.loginPwEd.setText("wrong-password");
        click(activity.loginBtn);
        waitForToast("密码错误");
        assertFalse(activity.isFinishing());
        // A wrong password starts no screen and saves no token.
        assertNull(TestSupport.nextStartedActivity());
        assertEquals("", token());

        activity.loginPwEd.setText(BackendServer.SEED_PASSWORD);
        click(activity.loginBtn);
        waitForToast("登录成功");
        assertTrue(activity.isFinishing());
        assertOpenedMain();
        assertFalse(token().isEmpty());
    }

    @Test
    public void codeLoginSendsAnSmsCountsDownAndLogsInWithTheCode() {
        click(activity.login_get_code);
        assertEquals("请先填写手机号", toast());
        // Without a mobile, the countdown does not start.
        assertFalse(activity.isCounting);

        activity.loginPhonenumEd.setText(BackendServer.SEED_MOBILE);
        click(activity.login_get_code);
        // isCounting is already true right after the tap, before the toast from the server
        // arrives.
        assertTrue(activity.isCounting);
        waitForToast("验证码已发送");
        String code = server.lastSms(BackendServer.SEED_MOBILE);
        assertNotNull(code);
        // During the countdown the button shows the seconds left, such as 59s.
        assertTrue(activity.login_get_code.getText().toString().matches("\\d+s"));
        // a second tap during the countdown sends no new code
        click(activity.login_get_code);
        // Idles 300 ms so any second request would have reached the server. The recorded code is
        // still the first one.
        TestSupport.idleFor(300);
        assertEquals(code, server.lastSms(BackendServer.SEED_MOBILE));

        click(activity.loginBtn);
        assertEquals("请输入您的验证码", toast());

        // Picks a code that cannot match the real one, as in the reset test.
        activity.login_code_ed.setText("000000".equals(code) ? "111111" : "000000");
        click(activity.loginBtn);
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertEquals("", token());

        activity.login_code_ed.setText(code);
        click(activity.loginBtn);
        waitForToast("登录成功");
        assertTrue(activity.isFinishing());
        assertOpenedMain();
        assertFalse(token().isEmpty());

        // after 60 s the control may be tapped again
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        // 61 s instead of 60 leaves one second of margin for the countdown's last tick.
        assertFalse(activity.isCounting);
        assertEquals("重新获取", activity.login_get_code.getText().toString());
    }

    @Test
    public void weChatLoginOfAnUnboundAccountBindsAPhoneThenOpensMain() {
        // no account set: the sign-in is cancelled and nothing happens
        click(activity.ll_other_login);
        // Idles 300 ms and then checks that no activity was started for a result.
        TestSupport.idleFor(300);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        Map<String, String> account = new HashMap<>();
        account.put("openid", "new-openid");
        account.put("unionid", "new-unionid");
        // An openid/unionid pair that no account is bound to yet, so the login asks for a phone to
        // be bound.
        UMShareAPI.setTestAccount(account);
        click(activity.ll_other_login);
        assertTrue(TestSupport.idleUntil(() -> "请先绑定手机号".equals(toast()), 10000));
        org.robolectric.shadows.ShadowActivity.IntentForResult bind = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(bind);
        assertEquals(BindPhoneActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals(123, bind.requestCode);
        assertEquals("new-openid", bind.intent.getStringExtra("openid"));

        BindPhoneActivity bindActivity = Robolectric.buildActivity(BindPhoneActivity.class, bind.intent).setup().get();
        String mobile = "13900000077";
        // The mobile is empty, so only the prompt toast appears.
        click(bindActivity.loginBtn);
        assertEquals("请输入您的手机号", toast());
        bindActivity.loginPhonenumEd.setText(mobile);
        click(bindActivity.login_get_code);
        waitForToast("验证码已发送");
        String code = server.lastSms(mobile);
        assertNotNull(code);

        bindActivity.login_code_ed.setText("000000".equals(code) ? "111111" : "000000");
        click(bindActivity.loginBtn);
        waitForToast("验证码错误");
        assertFalse(bindActivity.isFinishing());

        bindActivity.login_code_ed.setText(code);
        click(bindActivity.loginBtn);
        waitForToast("绑定成功");
        assertTrue(bindActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bindActivity).getResultCode());
        // The bind screen itself saves the token before finishing with RESULT_OK.
        assertFalse(token().isEmpty());

        // The result carries no data. RESULT_OK alone is what makes the login screen open main.
        shadowOf(activity).receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertOpenedMain();

        // the account is bound now: the next WeChat login goes straight to main
        click(activity.ll_other_login);
        // The same test account is now bound, so this tap logs in directly without the bind step.
        waitForToast("登录成功");
        assertTrue(activity.isFinishing());
        assertOpenedMain();
    }

    /** Opens the confirm-order screen the app started and returns the detailed address it shows. */
    private static String orderAddress() {
        // A one-element array lets the lambda keep the intent that ended the wait, since a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        assertTrue(TestSupport.idleUntil(() -> (started[0] = TestSupport.nextStartedActivity()) != null, 10000));
        assertEquals(AffirmOrderActivity.class.getName(), started[0].getComponent().getClassName());
        // Reads the address right after setup with no idling, so it passes only if the address is
        // shown by the end of setup.
        return Robolectric.buildActivity(AffirmOrderActivity.class, started[0]).setup().get().addressInfoTv.getText().toString();
    }

    @Test
    public void rightAfterLoginBuyNowAndCartCheckoutShowTheDefaultAddress() {
        ((RadioButton) activity.findViewById(R.id.rb_02)).setChecked(true);
        activity.loginPhonenumEd.setText(BackendServer.SEED_MOBILE);
        activity.loginPwEd.setText(BackendServer.SEED_PASSWORD);
        click(activity.loginBtn);
        waitForToast("登录成功");
        // Main is built from the intent the login started, as the app's own flow would open it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.nextStartedActivity()).setup().get();
        main.findViewById(R.id.main_shop_rb).performClick();
        ShopFragment shop = (ShopFragment) main.shopFragment;
        // the mine tab is never opened; its fragment has cached the user all the same
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(shop.getView()).contains("文化工艺品")
                && ((MineFragment) main.mineFragment).userInfoData != null, 10000));
        // Empties the queue of started activities, so the next intent read is the one started by
        // the product tap.
        while (TestSupport.nextStartedActivity() != null) {
            // drop what the other tabs started
        }

        shop.ivShopWh2.performClick();
        ShopComInfoActivity goods = Robolectric.buildActivity(ShopComInfoActivity.class, TestSupport.nextStartedActivity()).setup().get();
        // A non-null skuPrice marks the product details as loaded.
        assertTrue(TestSupport.idleUntil(() -> goods.skuPrice != null, 10000));
        goods.shopInfonowpayBtn.performClick();
        // Picks the 平装 option in the bottom sheet. The price shown then becomes ￥59.00.
        ShopComInfoActivityTest.option(goods.bottomView, "平装").performClick();
        assertTrue(TestSupport.idleUntil(() -> "￥59.00".equals(goods.bottomPriceTv.getText().toString()), 10000));
        goods.bottomView.findViewById(R.id.bm_now_paynowbtn).performClick();
        // 科技园1号 is the seeded account's default address, as opposed to 建国路8号 chosen in the other
        // address test.
        assertEquals("科技园1号", orderAddress());

        goods.findViewById(R.id.shop_info_shopcartbtn).performClick();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, TestSupport.nextStartedActivity()).setup().get();
        // The cart holds two lines, and both are selected with the select-all box before paying.
        assertTrue(TestSupport.idleUntil(() -> cart.adapter.getData().size() == 2, 10000));
        cart.shopCartAllchbox.performClick();
        cart.payBtn.performClick();
        assertEquals("科技园1号", orderAddress());
    }
}
