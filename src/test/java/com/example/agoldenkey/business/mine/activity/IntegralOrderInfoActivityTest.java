/*
 * Tests the points order detail screen against a local backend, opened with the "order_no" extra.
 * The first test creates a real order through MineIntegralActivityTest.exchangeCup and opens it.
 * It checks the address, status and points, and that the buyer's action button and the courier
 * number stay hidden. The second test opens an order number the server does not know.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Points order detail, opened with the order number as the points order list does. */
@RunWith(RobolectricTestRunner.class)
public class IntegralOrderInfoActivityTest {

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

    private static IntegralOrderInfoActivity open(String orderNo) {
        Intent intent = new Intent(TestSupport.context(), IntegralOrderInfoActivity.class).putExtra("order_no", orderNo);
        return Robolectric.buildActivity(IntegralOrderInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheOrderAwaitingShipment() {
        // The order number comes from a live exchange, so the detail reflects the server's current
        // state rather than a fixed record.
        String orderNo = MineIntegralActivityTest.exchangeCup();
        IntegralOrderInfoActivity activity = open(orderNo);

        // A matching order number on screen is the sign that the detail request has finished.
        assertTrue("detail loaded", TestSupport.idleUntil(() -> orderNo.equals(activity.orderInfoNo.getText().toString()), 10000));
        assertEquals("张三", activity.orderDetailName.getText().toString());
        assertEquals("科技园1号", activity.orderDetailAdress.getText().toString());
        assertEquals("待发货", activity.oderInfoType.getText().toString());
        // The points are shown with a leading plus sign.
        assertEquals("+300积分", activity.allIntegralTv.getText().toString());
        assertTrue(TestSupport.textsShown(activity).contains("保温杯"));
        // nothing to do for the buyer until the goods are shipped
        assertEquals(View.GONE, activity.orderMakerightBtn.getVisibility());
        assertEquals(View.GONE, activity.orderInfoCourierNum.getVisibility());
    }

    @Test
    public void unknownOrderSaysSo() {
        // The returned activity is not needed, because only the server's error toast is checked.
        open("PO-none");
        assertTrue(TestSupport.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
