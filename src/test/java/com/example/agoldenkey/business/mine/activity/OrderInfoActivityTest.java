/*
 * Tests the shop order detail against the local backend. createOrder places orders through the API
 * client. For a paid order, the test requests an Alipay payment and then has the backend's
 * notifyPaid mark the order paid. open opens the detail and waits until it holds the loaded order.
 * The tests check three things. A paid order shows its goods, its total and a refund button that
 * starts the refund form. Cancelling an unpaid order after a confirm dialog closes it on the
 * backend. A detail that never loaded leaves its action button inert.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.bean.CreateOrderSendBean;
import com.example.agoldenkey.business.shop.bean.OrderGoodDetailInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** The shop order detail (opened with order_no from my orders): the order and its state's action. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {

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

    /**
     * Orders two of goods 1 in the given spec for the seed user, with an address and a note. It
     * returns the order number from the backend's reply.
     */
    public static String createOrder() {
        CreateOrderSendBean order = new CreateOrderSendBean(BackendServer.SEED_TOKEN, 0, "张三", "13800000001",
                "广东省/深圳市/南山区", "科技园1号", "请尽快发货",
                Collections.singletonList(new CreateOrderSendBean.GoodsListBean(1, "版本:精装", 2)));
        return ApiClient.getInstance().create(RemoteApiService.class).createOrder(order).blockingFirst().getData().getOrder_no();
    }

    /**
     * Waits on orderInfo because the detail loads asynchronously, so callers can read the views as
     * soon as this returns.
     */
    static OrderInfoActivity open(String orderNo) {
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent(TestSupport.context(), OrderInfoActivity.class).putExtra("order_no", orderNo)).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.orderInfo != null, 10000));
        return activity;
    }

    @Test
    public void paidOrderShowsItsGoodsAndOffersARefund() {
        String no = createOrder();
        // This call only requests the payment. The order is treated as paid once notifyPaid
        // returns true.
        ApiClient.getInstance().create(RemoteApiService.class).payOrderAliPay("alipay", no).blockingFirst();
        assertTrue(server.notifyPaid(no));
        OrderInfoActivity activity = open(no);

        // 精装 89.00 x2 + freight 10.00
        assertEquals("￥ 188.00", activity.totalMoneysTv.getText().toString());
        assertEquals("待发货", activity.oderInfoType.getText().toString());
        // The goods line shows its own amount: 89.00 x2 = 178.00, apart from the total. The
        // address and note come from createOrder.
        assertTrue(TestSupport.textsShown(activity).containsAll(java.util.List.of("科技园1号", "请尽快发货", "精装", "x2", "￥178.00")));
        assertEquals("申请退款", activity.orderMakerightBtn.getText().toString());

        activity.orderMakerightBtn.performClick();
        Intent refund = TestSupport.nextStartedActivity();
        assertEquals(ApplicationForDrawback.class.getName(), refund.getComponent().getClassName());
        // The refund form gets type 1 and the order detail object carrying the same order number.
        assertEquals(1, refund.getIntExtra("type", 0));
        assertEquals(no, ((OrderGoodDetailInfo) refund.getSerializableExtra("orderListBean")).getOrder_no());
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() {
        String no = createOrder();
        OrderInfoActivity activity = open(no);
        assertEquals("取消订单", activity.orderMakeleftBtn.getText().toString());

        activity.orderMakeleftBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling finishes the detail and starts the order list. The status read afterwards
        // confirms the backend closed the order.
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals(MineOrderActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        assertEquals("TRADE_CLOSED", ApiClient.getInstance().create(RemoteApiService.class).getOrderDetail(no)
                .blockingFirst().getData().getStatus());
    }

    @Test
    public void anOrderThatDidNotLoadIgnoresItsActionButton() {
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent(TestSupport.context(), OrderInfoActivity.class).putExtra("order_no", "NO-SUCH-ORDER")).setup().get();
        // orderInfo never gets set for an unknown number, so the test waits until every request
        // has been answered instead.
        assertTrue(TestSupport.idleUntil(TestSupport::allAnswered, 10000));

        activity.orderMakerightBtn.performClick();
        // With no order loaded, the button finishes nothing, starts nothing and opens no dialog.
        assertFalse(activity.isFinishing());
        assertNull(TestSupport.nextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
