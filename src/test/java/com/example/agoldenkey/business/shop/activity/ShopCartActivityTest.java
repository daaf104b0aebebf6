/*
 * Checks the cart screen against the backend. Selecting all rows totals their prices, and raising
 * a quantity updates the total. Checkout carries the new quantity to the server's cart and starts
 * the order screen. Deleting a selected row through the confirmation dialog leaves one row in both
 * the screen and the server. setUp starts the backend, logs in and opens the cart, waiting until
 * both rows are laid out. serverCart reads the cart straight from the API, so the tests can
 * compare the screen with the server.
 */
package com.example.agoldenkey.business.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.example.agoldenkey.AffirmOrderActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.bean.ShopCartListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** The cart (opened from the goods detail's cart icon): totals of the selected rows, checkout and delete. */
@RunWith(RobolectricTestRunner.class)
// a taller screen lays out both seeded rows
@Config(qualifiers = "h1200dp")
public class ShopCartActivityTest {

    private BackendServer server;
    private ShopCartActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        activity = Robolectric.buildActivity(ShopCartActivity.class,
                new Intent(TestSupport.context(), ShopCartActivity.class)).setup().get();
        // getChildCount counts rows that are laid out, not data rows. The tests index children, so
        // both rows must be on screen.
        assertTrue(TestSupport.idleUntil(() -> activity.recyclerview.getChildCount() == 2, 10000));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    private static List<ShopCartListBean.CartListBean> serverCart() {
        // blockingFirst waits for the first response, so the server's state is read synchronously
        // after a UI action.
        return ApiClient.getInstance().create(RemoteApiService.class).getShopCartList().blockingFirst().getData().getCart_list();
    }

    @Test
    public void selectAllTotalsAndCheckoutSyncsQuantities() {
        activity.shopCartAllchbox.performClick();
        // 217.00 is 59.00 × 2 + 99.00 × 1, that is 118.00 + 99.00.
        assertTrue(TestSupport.idleUntil(() -> "217.00".equals(activity.shcartAllmoney.getText().toString()), 10000));
        // 财富思维 59.00 x2 -> x3, 纪念T恤 99.00 x1
        activity.recyclerview.getChildAt(0).findViewById(R.id.add_num_but).performClick();
        // One more copy in the first row gives 59.00 × 3 + 99.00 = 177.00 + 99.00 = 276.00.
        assertTrue(TestSupport.idleUntil(() -> "276.00".equals(activity.shcartAllmoney.getText().toString()), 10000));

        activity.payBtn.performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        assertTrue(TestSupport.idleUntil(() -> (started[0] = TestSupport.nextStartedActivity()) != null, 10000));
        Intent order = started[0];
        // The server's first cart row now holds 3, so the new quantity reached the server by the
        // time checkout started the order screen.
        assertEquals(3, serverCart().get(0).getQty());
        assertEquals(AffirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("shopcart", order.getStringExtra("type"));
        // The order screen receives the selected cart row ids in display order, 1 then 2.
        assertEquals(new ArrayList<>(List.of(1, 2)), order.getIntegerArrayListExtra("id_list"));
    }

    @Test
    public void deleteSelectedRowReloadsTheCart() {
        // Only the second row, 纪念T恤, is selected, so the delete should leave 财富思维.
        activity.recyclerview.getChildAt(1).findViewById(R.id.spcart_item_xbox).performClick();
        activity.delArrTv.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Both the adapter and the server drop to one row, so the delete reached the server and
        // the list was loaded again.
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 1, 10000));
        assertEquals("财富思维", activity.adapter.getData().get(0).getName());
        assertEquals(1, serverCart().size());
    }
}
