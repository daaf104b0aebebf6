/*
 * Creates shop orders through RemoteApiService, obtained from ApiClient, and opens the orders
 * screen on the tab chosen by sel_PNum. createOrder buys one unit of a goods id with a spec string
 * and returns the new order number. The first test pays one order so that only the other shows on
 * the waiting-for-payment tab. The second test checks that the finish-order broadcast closes the
 * screen.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.bean.CreateOrderSendBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** My shop orders: the tab picked by sel_PNum lists the user's orders of that state. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderActivityTest {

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
     * skuField holds spec pairs, and several pairs are joined by >>>, as in 颜色:红>>>尺码:M.
     */
    private static String createOrder(int goodsId, String skuField) {
        CreateOrderSendBean order = new CreateOrderSendBean(BackendServer.SEED_TOKEN, 0, "张三", "13800000001",
                "广东省深圳市南山区", "科技园1号", "",
                Collections.singletonList(new CreateOrderSendBean.GoodsListBean(goodsId, skuField, 1)));
        return ApiClient.getInstance().create(RemoteApiService.class).createOrder(order)
                .blockingFirst().getData().getOrder_no();
    }

    @Test
    public void waitingForPaymentTabListsOnlyTheUnpaidOrder() {
        createOrder(1, "版本:平装");
        String paid = createOrder(2, "颜色:红>>>尺码:M");
        // The Alipay request alone leaves the order unpaid; notifyPaid sends the server the
        // payment notification that marks it paid, and returns true when that succeeds.
        ApiClient.getInstance().create(RemoteApiService.class).payOrderAliPay("alipay", paid).blockingFirst();
        assertTrue(server.notifyPaid(paid));

        // sel_PNum 1 opens the waiting-for-payment tab.
        Intent intent = new Intent(TestSupport.context(), MineOrderActivity.class).putExtra("sel_PNum", 1);
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class, intent).setup().get();

        assertTrue("unpaid order shown, texts: " + TestSupport.textsShown(activity),
                TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("财富思维"), 10000));
        List<String> texts = TestSupport.textsShown(activity);
        // 立即付款 appears only on an unpaid order's row.
        assertTrue(texts.contains("立即付款"));
        assertFalse("the paid order belongs to another tab", texts.contains("纪念T恤"));
    }

    @Test
    public void finishOrderBroadcastClosesTheList() {
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent(TestSupport.context(), MineOrderActivity.class)).setup().get();
        // Only this action string is sent; the 100 ms idle lets the activity's receiver run before
        // finishing is checked.
        activity.sendBroadcast(new Intent("receiver_action_finish_order"));
        TestSupport.idleFor(100);
        assertTrue(activity.isFinishing());
    }
}
