/*
 * Tests of the payment result screen, opened with a "type" extra and order number SO1, with no
 * server involved. Types 0 and 6 are shop and points orders: both send AFFIRM_ORDER_FINISH on open
 * and open an order screen with SO1. Types 1 and 2 are orders paid from the order screen or the
 * list: they send finish broadcasts, and back opens My Orders, with type 2 also setting result 6.
 * Type 4 is a course payment: it hides the order button and sends three broadcasts on open and
 * three more on going back.
 */
package com.example.agoldenkey.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.activity.IntegralOrderInfoActivity;
import com.example.agoldenkey.business.mine.activity.MineOrderActivity;
import com.example.agoldenkey.business.mine.activity.OrderInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    @Before
    public void setUp() {
        // No backend is needed here, but ButterKnife's click flag is static and may have been left
        // off by an earlier test, so it is turned on before each test.
        TestSupport.enableClicks();
    }

    private PaySuccessActivity open(int type) {
        Intent intent = new Intent(TestSupport.context(), PaySuccessActivity.class)
                .putExtra("type", type).putExtra("order_no", "SO1");
        // The order number SO1 is expected to be passed on unchanged to whichever order screen
        // opens.
        return Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
    }

    /** Clicks, then lets ButterKnife's debouncer take the next click. */
    private static void click(View view) {
        view.performClick();
        // Running the looper lets the debouncer's re-enable message run, so a later click in the
        // same test is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Actions of all broadcasts sent through the application during this test, in the order they
     * were sent.
     */
    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        return actions;
    }

    private static void assertOpened(Class<?> screen, String orderNo) {
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(orderNo, next.getStringExtra("order_no"));
    }

    @Test
    public void shopOrderClosesConfirmOrderAndOpensTheOrder() {
        PaySuccessActivity activity = open(0);
        assertEquals("支付成功", activity.successTv.getText().toString());
        // On open, type 0 sends only this broadcast.
        assertEquals(List.of("AFFIRM_ORDER_FINISH"), broadcasts());

        click(activity.goOrderInfo);

        assertOpened(OrderInfoActivity.class, "SO1");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pointsExchangeSaysExchangedAndOpensThePointsOrder() {
        PaySuccessActivity activity = open(6);
        assertEquals("兑换成功", activity.successTv.getText().toString());
        assertEquals(List.of("AFFIRM_ORDER_FINISH"), broadcasts());

        click(activity.goOrderInfo);

        assertOpened(IntegralOrderInfoActivity.class, "SO1");
        // Broadcasts from opening and from the click are mixed here, so only their presence is
        // checked, not their order.
        assertTrue(broadcasts().containsAll(List.of("FINISH_COMMODITYINFO_P", "FINISH_INTEGRAL_SHOP")));
    }

    @Test
    public void orderPaidFromTheOrderScreenClosesItAndBackOpensMyOrders() {
        PaySuccessActivity activity = open(1);
        assertEquals(List.of("receiver_action_finish_order", "receiver_action_finish_order_info"), broadcasts());

        click(activity.titleBackBtn);

        // My Orders is opened without an order_no extra, so the expected value is null.
        assertOpened(MineOrderActivity.class, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderPaidFromTheListSetsResult6OnBack() {
        PaySuccessActivity activity = open(2);
        assertEquals(List.of("receiver_action_finish_order"), broadcasts());

        click(activity.titleBackBtn);

        // Type 2 sets result code 6 for the list that started it, as well as opening My Orders.
        assertEquals(6, shadowOf(activity).getResultCode());
        assertOpened(MineOrderActivity.class, null);
    }

    @Test
    public void coursePaymentHidesTheOrderButtonAndRefreshesCourses() {
        PaySuccessActivity activity = open(4);
        assertEquals(View.GONE, activity.goOrderInfo.getVisibility());
        assertEquals("返回课程", activity.goShop.getText().toString());
        assertEquals(List.of("COURSESGNUP_FINISH_TAG", "COURSEINfO_FININSH_TAG", "GET_ALL_SUBJECT_LIST_DATA"), broadcasts());

        click(activity.goShop);

        // Three broadcasts were sent on open, and the click adds three more, for 6 in all.
        assertEquals(6, broadcasts().size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueShoppingAsksForTheShopTab() {
        PaySuccessActivity activity = open(0);

        click(activity.goShop);

        // Whatever else is sent, the last broadcast must ask for the shop tab.
        assertEquals("RECEIVER_ACTION_SEL_SHOP", broadcasts().get(broadcasts().size() - 1));
        assertTrue(activity.isFinishing());
    }
}
