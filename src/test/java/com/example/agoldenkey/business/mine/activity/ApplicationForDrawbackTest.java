/*
 * Robolectric tests of the refund request screen, using a per-test backend and the seeded login.
 * open fetches an order's detail through the API and starts the screen with it, the same way the
 * order detail does. One test pays for a new order and marks it paid on the server, submits a
 * reason, and then reopens the order detail to see the refund under review. The other sends a
 * refund for an unpaid order and expects the server's refusal.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.shop.bean.OrderGoodDetailInfo;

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

/** The refund request, opened from the order detail (type 1 and the order as orderListBean). */
@RunWith(RobolectricTestRunner.class)
public class ApplicationForDrawbackTest {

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

    private static ApplicationForDrawback open(String orderNo) {
        // Blocks on the order-detail API call so the screen gets a fully loaded order as its
        // orderListBean extra.
        OrderGoodDetailInfo order = ApiClient.getInstance().create(RemoteApiService.class).getOrderDetail(orderNo).blockingFirst().getData();
        Intent intent = new Intent(TestSupport.context(), ApplicationForDrawback.class)
                .putExtra("type", 1).putExtra("orderListBean", order);
        return Robolectric.buildActivity(ApplicationForDrawback.class, intent).setup().get();
    }

    @Test
    public void refundRequestIsShownOnTheOrderDetail() {
        String no = OrderInfoActivityTest.createOrder();
        ApiClient.getInstance().create(RemoteApiService.class).payOrderAliPay("alipay", no).blockingFirst();
        // The order is created, an Alipay payment is requested, then notifyPaid on the server
        // marks it paid; a refund is only accepted for an order awaiting shipment.
        assertTrue(server.notifyPaid(no));
        ApplicationForDrawback activity = open(no);
        // The footer counts the order's single item.
        assertEquals("共1件商品 合计:", activity.footerTv.getText().toString());

        activity.bottomBtn.performClick();
        // An empty reason is refused with a toast before anything is sent.
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());

        TestSupport.enableClicks();
        activity.addEdtext.setText("不想要了");
        activity.bottomBtn.performClick();
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        // On success the screen shows a toast, opens the order list and finishes.
        assertEquals(MineOrderActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());

        OrderInfoActivity detail = OrderInfoActivityTest.open(no);
        // The reopened detail shows the refund under review with the submitted reason, and
        // orderMakerightBtn is hidden.
        assertEquals("退款审核中", detail.refundTypeTv.getText().toString());
        assertEquals("不想要了", detail.refundCauseTv.getText().toString());
        assertEquals(View.GONE, detail.orderMakerightBtn.getVisibility());
    }

    @Test
    public void unpaidOrderIsRefused() {
        ApplicationForDrawback activity = open(OrderInfoActivityTest.createOrder());
        activity.addEdtext.setText("不想要了");
        activity.bottomBtn.performClick();
        // The server's message for an order that is not awaiting shipment is shown as a toast, and
        // the screen stays open.
        assertTrue(TestSupport.idleUntil(() -> "订单不是待发货状态，不能申请退款".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(activity.isFinishing());
    }
}
