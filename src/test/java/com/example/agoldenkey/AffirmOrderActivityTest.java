/*
 * Runs the confirm-order screen on a cart checkout, against a backend started for each test and
 * logged in with the seeded token. The first test waits for the computed total, taps pay, and
 * reads the new order back through the API to check its status, quantity and area. The second test
 * opens the address picker from the list header and picks its second entry. It then passes the
 * picker's result back to the screen and checks that the order carries that address's area. setUp
 * has a fixed order: the backend, then the saved token, then the user record fetched with that
 * token.
 */
package com.example.agoldenkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.business.mine.bean.UserInfoDataBean;
import com.example.agoldenkey.business.shop.bean.OrderGoodDetailInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.RemoteApiService;
import app.api.SharedPreferencesUtil;
import backend.BackendServer;

/** The confirm-order screen as the cart's checkout opens it (type shopcart and the chosen cart ids). */
@RunWith(RobolectricTestRunner.class)
public class AffirmOrderActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        // Fetches the seeded user through the same ApiClient the app uses and stores it as JSON
        // under the preference key userInfo before any screen opens.
        UserInfoDataBean.DataBean user = ApiClient.getInstance().create(RemoteApiService.class).getUserInfo().blockingFirst().getData();
        SharedPreferencesUtil.getInstance(TestSupport.context()).putString("userInfo", new Gson().toJson(user));
    }

    @After
    public void tearDown() {
        // Stopping the backend after each test means the next test starts against a fresh server.
        TestSupport.stopBackend(server);
    }

    @Test
    public void cartGoodsArePricedAndOrdered() {
        // id_list holds cart ids 1 and 2. totalPayment is compared as a two-decimal string: 59.00
        // × 2 = 118.00, plus 99.00 is 217.00, plus 10.00 freight is "227.00".
        Intent intent = new Intent(TestSupport.context(), AffirmOrderActivity.class).putExtra("type", "shopcart")
                .putIntegerArrayListExtra("id_list", new ArrayList<>(List.of(1, 2)));
        AffirmOrderActivity activity = Robolectric.buildActivity(AffirmOrderActivity.class, intent).setup().get();
        // 财富思维 59.00 x2 + 纪念T恤 99.00 + the higher freight 10.00
        assertTrue(TestSupport.idleUntil(() -> "227.00".equals(activity.totalPayment), 10000));

        // orderNo is filled in later, after the order call returns, so it is polled for up to 10 s
        // instead of read at once.
        activity.affirmPaybtn.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.orderNo != null && !activity.orderNo.isEmpty(), 10000));
        // Reads the order from the server by its number, so the checks do not depend on what the
        // screen shows.
        OrderGoodDetailInfo order = ApiClient.getInstance().create(RemoteApiService.class).getOrderDetail(activity.orderNo).blockingFirst().getData();
        assertEquals("WAIT_BUYER_PAY", order.getStatus());
        // 3 is the two copies from cart id 1 plus the one item from cart id 2.
        assertEquals(3, order.getTotal_qty());
        assertEquals("广东省/深圳市/南山区", order.getUser_area());
    }

    @Test
    public void chosenAddressIsShownAndOrderedWith() {
        Intent intent = new Intent(TestSupport.context(), AffirmOrderActivity.class).putExtra("type", "shopcart")
                .putIntegerArrayListExtra("id_list", new ArrayList<>(List.of(1)));
        AffirmOrderActivity activity = Robolectric.buildActivity(AffirmOrderActivity.class, intent).setup().get();
        // Waits until totalPayment is anything but "-1" before the address row is tapped.
        assertTrue(TestSupport.idleUntil(() -> !"-1".equals(activity.totalPayment), 10000));
        // The address row is in the adapter's header layout, not the activity's own layout, so it
        // is found through getHeaderLayout.
        activity.goodsAdapter.getHeaderLayout().findViewById(R.id.affirm_order_seladree_layout).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);

        // Robolectric does not open the started activity by itself, so the picker is built from
        // the captured intent.
        SelectShopAddressActivity picker = Robolectric.buildActivity(SelectShopAddressActivity.class, started.intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> picker.adapter.getData().size() == 2, 10000));
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition(1) would return null.
        picker.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.recyclerView.layout(0, 0, 1080, 1920);
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity shadowPicker = Shadows.shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        // Gives the picker's result code and data back to the confirm screen under the original
        // request, as the system would.
        Shadows.shadowOf(activity).receiveResult(started.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        assertEquals("建国路8号", activity.addressInfoTv.getText().toString());

        activity.affirmPaybtn.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.orderNo != null && !activity.orderNo.isEmpty(), 10000));
        OrderGoodDetailInfo order = ApiClient.getInstance().create(RemoteApiService.class).getOrderDetail(activity.orderNo).blockingFirst().getData();
        // The area is now the picked Beijing one, not the default Guangdong area seen in the first
        // test.
        assertEquals("北京市/北京市/朝阳区", order.getUser_area());
    }
}
