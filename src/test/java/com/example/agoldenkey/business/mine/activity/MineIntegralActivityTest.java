/*
 * Each test first buys point goods 1 through the API with exchangeCup, so the points screen has an
 * order and a points record to show. The first test passes the balance as an extra and checks the
 * order row awaiting shipment. It then checks the row's tap into order details and the link to the
 * points mall. The second test opens the screen from the mine tab and checks the balance and the
 * points records beneath it, newest first.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.bean.ImmediatelyBean;
import com.example.agoldenkey.business.mine.fragment.IntegralConIntegralFragment;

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

/** My points: the balance, the way to the points mall, and the points orders awaiting shipment. */
@RunWith(RobolectricTestRunner.class)
public class MineIntegralActivityTest {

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

    /** Exchanges point goods 1 (price 0) for points; the order then awaits shipment. */
    static String exchangeCup() {
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // One unit of goods 1 with the spec 颜色:白, sent to the seeded user's name, phone and
        // address.
        ImmediatelyBean order = new ImmediatelyBean(0, "张三", "13800000001", "广东省深圳市南山区", "科技园1号", "",
                Collections.singletonList(new ImmediatelyBean.GoodsListBean(1, "颜色:白", 1)));
        String orderNo = api.createPointOrder(order).blockingFirst().getData().getOrder_no();
        // Paying with "point" must return code 1 before the order counts as awaiting shipment.
        assertEquals(1, api.payPointOrder("point", orderNo).blockingFirst().getCode());
        return orderNo;
    }

    @Test
    public void showsThePointsAndTheExchangedGoodsAwaitingShipment() {
        String orderNo = exchangeCup();
        // The 700 passed in as "points" is shown as the balance.
        Intent intent = new Intent(TestSupport.context(), MineIntegralActivity.class).putExtra("points", 700);
        MineIntegralActivity activity = Robolectric.buildActivity(MineIntegralActivity.class, intent).setup().get();

        assertTrue(TestSupport.textsShown(activity).contains("700"));
        assertTrue("points order shown, texts: " + TestSupport.textsShown(activity),
                TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("保温杯"), 10000));
        // awaiting shipment: no buttons on the row, and tapping its goods opens the order
        assertFalse(TestSupport.textsShown(activity).contains("取消订单") || TestSupport.textsShown(activity).contains("付款"));
        IntegralConIntegralFragment page = (IntegralConIntegralFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The row's first attached child is the exchanged order, the only one this user has.
        View tapped = page.recyclerview.getChildAt(0).findViewById(R.id.mine_orderrv_item_conname);
        // The goods name has no click handling of its own; the test climbs to the nearest
        // clickable ancestor, the view a finger tap would trigger.
        while (!tapped.isClickable()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        Intent detail = TestSupport.nextStartedActivity();
        assertEquals(IntegralOrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The order number passed in "order_no" must match the one exchangeCup created.
        assertEquals(orderNo, detail.getStringExtra("order_no"));

        activity.findViewById(R.id.mine_integral_shop_btn).performClick();
        // lets ButterKnife's debouncer take the next click (its flag is shared by all tests)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IntegralShopActivity.class.getName(),
                TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsThePointsRecordsUnderTheBalance() {
        String orderNo = exchangeCup();
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_integral_layout);
        MineIntegralActivity activity = Robolectric.buildActivity(MineIntegralActivity.class, intent).setup().get();
        // Two records: the registration gift and this exchange.
        assertTrue(TestSupport.idleUntil(() -> activity.pointAdapter.getData().size() == 2, 10000));
        List<String> shown = TestSupport.textsShown(activity);
        assertTrue(shown.toString(), shown.contains("700"));
        // newest first
        assertEquals("积分兑换 " + orderNo, activity.pointAdapter.getData().get(0).getReason());
        // +1000 from registration and −300 for the cup leave the 700 checked above.
        assertTrue(shown.toString(), shown.containsAll(List.of("积分兑换 " + orderNo, "-300", "注册赠送", "+1000")));
    }
}
