/*
 * Checks the pay popup reached through AffirmOrderActivity for common orders and points orders.
 * Depending on the Alipay answer, the WeChat answer or the points held, a payment either starts
 * PaySuccessActivity with a pay type and the order number, or shows a failure toast and leaves the
 * order unpaid. Each test logs in, opens the order screen with the extras an order needs and waits
 * until it is priced. It then confirms the order so that orderNo is set and the popup appears, and
 * presses pay. tearDown resets the PayTask and WXAPIFactory test hooks, so an answer or installed
 * flag set by one test does not reach the next.
 */
package com.example.agoldenkey.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.agoldenkey.AffirmOrderActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.course.activity.PaySuccessActivity;
import com.example.agoldenkey.business.mine.bean.UserInfoDataBean;
import com.example.agoldenkey.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.api.RemoteApiService;
import app.api.SharedPreferencesUtil;
import backend.BackendServer;

/** The pay popup, opened the way users reach it: confirm order, then the pay button. */
@RunWith(RobolectricTestRunner.class)
public class CustomPviewTest {

    private BackendServer server;
    private AffirmOrderActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        // Requests left from an earlier test would be read as this test's WeChat request, so the
        // list is emptied first.
        WXAPIFactory.getSentRequests().clear();
    }

    @After
    public void tearDown() {
        // Resets the hooks that single tests set, so the next test starts with no Alipay answer
        // and WeChat reported as not installed.
        PayTask.setTestResult(null, null);
        WXAPIFactory.setTestInstalled(false);
        WXAPIFactory.getSentRequests().clear();
        TestSupport.stopBackend(server);
    }

    /** Logs in and caches the user info the way MineFragment does. */
    private void login(String token) {
        TestSupport.saveLogin(token);
        UserInfoDataBean.DataBean data = userInfo();
        // The token is saved first because userInfo() calls the API as the logged-in user. Its
        // data is then cached as Gson JSON under the userInfo key.
        SharedPreferencesUtil.getInstance(TestSupport.context()).putString("userInfo", new Gson().toJson(data));
    }

    private static UserInfoDataBean.DataBean userInfo() {
        // blockingFirst makes the call synchronous, so counts and points read before and after an
        // action can be compared directly.
        return ApiClient.getInstance().create(RemoteApiService.class).getUserInfo().blockingFirst().getData();
    }

    private void openCommonOrder() {
        // A common order for one 财富思维 at 59.00. The pay button later reads ￥69.00, so the priced
        // total is 10.00 above the goods price.
        Intent intent = new Intent(TestSupport.context(), AffirmOrderActivity.class)
                .putExtra("type", "common").putExtra("goods_id", 1).putExtra("sku_field", "版本:平装")
                .putExtra("qty", 1).putExtra("img", "").putExtra("price", "59.00").putExtra("name", "财富思维");
        open(intent);
    }

    private void openPointOrder(int goodsId, String sku, String price, String point) {
        // type integral marks a points order. price is the cash part and point is the points part,
        // both passed as strings.
        Intent intent = new Intent(TestSupport.context(), AffirmOrderActivity.class)
                .putExtra("type", "integral").putExtra("goods_id", goodsId).putExtra("sku_field", sku)
                .putExtra("qty", 1).putExtra("img", "").putExtra("price", price).putExtra("point", point)
                .putExtra("name", "积分商品");
        open(intent);
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(AffirmOrderActivity.class, intent).setup().get();
        // A totalPayment of -1 marks an order that is not priced yet, so the tests wait before
        // confirming.
        assertTrue("order priced", TestSupport.idleUntil(() -> !"-1".equals(activity.totalPayment), 10000));
    }

    /** Confirms the order and waits for the pay popup. */
    private void confirmOrder() {
        // Confirming creates the order, so orderNo must be set once the popup's pay button exists.
        activity.affirmPaybtn.performClick();
        assertTrue("pay popup shown", TestSupport.idleUntil(() -> activity.findViewById(R.id.select_paytype_btn) != null, 10000));
        assertNotNull(activity.orderNo);
    }

    private void pressPay() {
        activity.findViewById(R.id.select_paytype_btn).performClick();
    }

    private static void waitForToast(String text) {
        assertTrue("toast " + text + ", last was " + ShadowToast.getTextOfLatestToast(),
                TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private static Intent waitForStarted(Class<? extends Activity> screen) {
        // A one-element array lets the lambda pass out the intent it found, since a lambda cannot
        // assign a local.
        Intent[] found = new Intent[1];
        TestSupport.idleUntil(() -> {
            Intent next;
            // Each poll drains the started intents, skips other screens and stops at the first one
            // for the wanted class. Skipped intents are gone for later checks.
            while ((next = TestSupport.nextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000);
        // The result of idleUntil is not checked. The null check reports a timeout with the
        // screen's name instead.
        assertNotNull(screen.getSimpleName() + " opened", found[0]);
        return found[0];
    }

    private static void assertNothingStarted(Class<? extends Activity> screen) {
        Intent next;
        // Drains every started intent and fails on the first one for the given screen. Intents
        // with no component are ignored.
        while ((next = TestSupport.nextStartedActivity()) != null) {
            assertTrue(screen.getSimpleName() + " not opened",
                    next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void alipayAnswerNotPaidShowsTheFailureToastAndTheOrderStaysUnpaid() {
        login(BackendServer.SEED_TOKEN);
        // The unpaid count is read before ordering. The order is created on confirm, so a failed
        // payment must leave the count one higher than before.
        int unpaidBefore = userInfo().getTo_pay_order_count();
        openCommonOrder();
        confirmOrder();
        // No Alipay answer is set in this test, and the expected outcome is the failure toast.
        assertEquals("确定支付￥69.00", ((TextView) activity.findViewById(R.id.select_paytype_btn)).getText().toString());

        pressPay();

        waitForToast("支付失败");
        assertNothingStarted(PaySuccessActivity.class);
        assertEquals(unpaidBefore + 1, userInfo().getTo_pay_order_count());
    }

    @Test
    public void alipayAnswerPaidOpensPaySuccessWithTypeAndOrderNumber() {
        // 9000 is Alipay's result status for a successful payment.
        PayTask.setTestResult("9000", "{}");
        login(BackendServer.SEED_TOKEN);
        openCommonOrder();
        confirmOrder();

        pressPay();

        Intent success = waitForStarted(PaySuccessActivity.class);
        // The success screen gets pay type 0 for a common cash order, together with this order's
        // number.
        assertEquals(0, success.getIntExtra("type", -1));
        assertEquals(activity.orderNo, success.getStringExtra("order_no"));
    }

    @Test
    public void wechatPaidAnswerReachesPaySuccessThroughWXPayEntry() {
        // The WeChat path needs WeChat reported as installed.
        WXAPIFactory.setTestInstalled(true);
        login(BackendServer.SEED_TOKEN);
        openCommonOrder();
        confirmOrder();
        ((RadioButton) activity.findViewById(R.id.select_vxpaybtn)).setChecked(true);

        pressPay();

        assertTrue("pay request sent to WeChat", TestSupport.idleUntil(() -> !WXAPIFactory.getSentRequests().isEmpty(), 10000));
        PayReq req = (PayReq) WXAPIFactory.getSentRequests().get(0);
        // extData carries the pay type and order number as type/orderNo, here 0/ followed by the
        // number. The response copies it back, which ties the answer to this order.
        assertEquals("0/" + activity.orderNo, req.extData);
        // plays WeChat's part: the user paid
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.extData = req.extData;
        // Building WXPayEntryActivity with the response intent delivers the answer through the
        // entry screen, which then starts PaySuccessActivity.
        Robolectric.buildActivity(WXPayEntryActivity.class,
                WXAPIFactory.newTestPayResultIntent(TestSupport.context(), resp)).setup();

        Intent success = waitForStarted(PaySuccessActivity.class);
        assertEquals(0, success.getIntExtra("type", -1));
        assertEquals(activity.orderNo, success.getStringExtra("order_no"));
    }

    @Test
    public void wechatCancelledAnswerShowsTheFailureToast() {
        WXAPIFactory.setTestInstalled(true);
        login(BackendServer.SEED_TOKEN);
        int unpaidBefore = userInfo().getTo_pay_order_count();
        openCommonOrder();
        confirmOrder();
        ((RadioButton) activity.findViewById(R.id.select_vxpaybtn)).setChecked(true);

        pressPay();

        assertTrue(TestSupport.idleUntil(() -> !WXAPIFactory.getSentRequests().isEmpty(), 10000));
        PayResp resp = new PayResp();
        // -2 is WeChat's error code for a payment the user cancelled.
        resp.errCode = -2;
        resp.extData = ((PayReq) WXAPIFactory.getSentRequests().get(0)).extData;
        Robolectric.buildActivity(WXPayEntryActivity.class,
                WXAPIFactory.newTestPayResultIntent(TestSupport.context(), resp)).setup();

        waitForToast("支付失败");
        assertNothingStarted(PaySuccessActivity.class);
        assertEquals(unpaidBefore + 1, userInfo().getTo_pay_order_count());
    }

    @Test
    public void pointsPaymentDeductsThePointsAndOpensPaySuccess() {
        login(BackendServer.SEED_TOKEN);
        // Goods 1 for 0 cash and 300 points is a points-only order, so the pay type choice is
        // hidden.
        openPointOrder(1, "白", "0", "300");
        confirmOrder();
        assertEquals(View.GONE, activity.findViewById(R.id.pay_select_ll).getVisibility());
        assertEquals("确定支付300积分", ((TextView) activity.findViewById(R.id.select_paytype_btn)).getText().toString());

        pressPay();

        Intent success = waitForStarted(PaySuccessActivity.class);
        // Pay type 6 is passed for a points-only payment. The account's points drop by 300 to 700,
        // so it held 1000 before.
        assertEquals(6, success.getIntExtra("type", -1));
        assertEquals(activity.orderNo, success.getStringExtra("order_no"));
        assertEquals(700, userInfo().getUser_info().getPoints());
    }

    @Test
    public void pointsPaymentIsRefusedWhenPointsAreShort() {
        // The second seed account holds 10 points, fewer than the 300 asked, and has no address
        // yet.
        login(BackendServer.SEED_TOKEN_2);
        int unpaidBefore = userInfo().getTo_pay_order_count();
        openPointOrder(1, "白", "0", "300");
        // this account has no address yet: pick one
        activity.issueTv.getRootView().findViewById(R.id.affirm_order_seladree_layout).performClick();
        // Picking an address starts an activity for a result. The result is handed back by hand
        // with the address fields, and the main looper is idled so the screen applies it before
        // confirming.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra("name", "李四").putExtra("phone", BackendServer.SEED_MOBILE_2)
                .putExtra("area", "北京市/北京市/朝阳区").putExtra("address", "建国路8号"));
        shadowOf(Looper.getMainLooper()).idle();
        confirmOrder();

        pressPay();

        waitForToast("积分不足");
        assertNothingStarted(PaySuccessActivity.class);
        // The refused payment takes no points, and the order stays unpaid.
        assertEquals(10, userInfo().getUser_info().getPoints());
        assertEquals(unpaidBefore + 1, userInfo().getTo_pay_order_count());
    }

    @Test
    public void pointsPlusMoneyGoesThroughAlipayWithType5() {
        PayTask.setTestResult("9000", "{}");
        login(BackendServer.SEED_TOKEN);
        // Goods 2 costs 30 cash plus 500 points. The cash part goes through Alipay, which is set
        // to answer paid.
        openPointOrder(2, "黑", "30", "500");
        confirmOrder();
        assertEquals("确定支付￥30元+500积分", ((TextView) activity.findViewById(R.id.select_paytype_btn)).getText().toString());

        pressPay();

        Intent success = waitForStarted(PaySuccessActivity.class);
        // Pay type 5 is passed for points plus money.
        assertEquals(5, success.getIntExtra("type", -1));
        assertEquals(activity.orderNo, success.getStringExtra("order_no"));
        // the gateway's notice settles it: the points are taken then
        assertTrue(server.notifyPaid(activity.orderNo));
        assertEquals(500, userInfo().getUser_info().getPoints());
    }
}
