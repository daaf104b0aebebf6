/*
 * Checks the goods detail screen for goods 2. Picking spec values in the popup prices the SKU. Buy
 * now starts AffirmOrderActivity with the chosen SKU, price and quantity, and add to cart stores
 * the SKU and quantity on the server. A sold-out SKU or an incomplete choice is refused with a
 * toast. setUp waits for both the goods name and skuPrice, so every test starts with SKU data
 * loaded. choose opens the popup and picks a colour, then a size, waiting for each answer; option
 * finds a spec CheckBox by its text.
 */
package com.example.agoldenkey.business.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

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
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** Goods detail (opened with shop_id as the shop tab and list do): specs price the SKU, then cart or buy now. */
@RunWith(RobolectricTestRunner.class)
public class ShopComInfoActivityTest {

    private BackendServer server;
    private ShopComInfoActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        activity = Robolectric.buildActivity(ShopComInfoActivity.class,
                new Intent(TestSupport.context(), ShopComInfoActivity.class).putExtra("shop_id", 2)).setup().get();
        // A non-null skuPrice shows that the SKU data has loaded as well as the goods text.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("纪念T恤")
                && activity.skuPrice != null, 10000));
        assertEquals("运费：￥8.00", activity.shopContentFreightDesc.getText().toString());
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /** The spec option showing this text in the popup (also used by the login test's purchase). */
    public static CheckBox option(View view, String text) {
        // Depth-first search: the view itself is checked first, then each child in order, so the
        // first matching CheckBox in layout order is returned. It returns null when nothing
        // matches, and a caller that clicks the result then throws.
        if (view instanceof CheckBox && text.equals(((CheckBox) view).getText().toString())) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = option(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the spec popup and picks the values one by one, waiting for each SKU answer. */
    private void choose(String colour, String size, String price) {
        // The buy-now button is used here only to open the spec popup in bottomView. The order
        // itself is started from the popup's own button.
        activity.shopInfonowpayBtn.performClick();
        CheckBox clicked = option(activity.bottomView, colour);
        clicked.performClick();
        // The SKU answer rebuilds the options; the next one is picked on the rebuilt ones.
        assertTrue(TestSupport.idleUntil(() -> option(activity.bottomView, colour) != clicked
                && option(activity.bottomView, colour).isChecked(), 10000));
        // The size option is looked up again after the rebuild, because a reference held from
        // before would point at a replaced view.
        option(activity.bottomView, size).performClick();
        // The popup shows the price with a ￥ prefix, so 109.00 is waited for as ￥109.00.
        assertTrue(TestSupport.idleUntil(() -> ("￥" + price).equals(activity.bottomPriceTv.getText().toString()), 10000));
    }

    @Test
    public void chosenSpecsPriceTheSkuAndBuyNowOpensTheConfirmOrder() {
        choose("蓝", "M", "109.00");
        activity.bottomView.findViewById(R.id.bm_now_paynowbtn).performClick();
        Intent order = TestSupport.nextStartedActivity();
        assertEquals(AffirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("common", order.getStringExtra("type"));
        // The order receives sku_field as name:value pairs joined by >>>, here 颜色:蓝>>>尺码:M.
        assertEquals("颜色:蓝>>>尺码:M", order.getStringExtra("sku_field"));
        assertEquals("109.00", order.getStringExtra("price"));
        assertEquals(1, order.getIntExtra("qty", 0));
    }

    @Test
    public void addToCartStoresTheSkuAndQuantity() {
        choose("蓝", "M", "109.00");
        // One click on the plus button raises the quantity from 1 to 2, which the server row must
        // then hold.
        activity.bottomView.findViewById(R.id.add_num_but).performClick();
        activity.bottomView.findViewById(R.id.bm_now_addcar).performClick();
        assertTrue(TestSupport.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        ShopCartListBean.CartListBean added = null;
        for (ShopCartListBean.CartListBean row : ApiClient.getInstance().create(RemoteApiService.class)
                .getShopCartList().blockingFirst().getData().getCart_list()) {
            // The server stores the same choice as values joined by |, here 蓝|M. Goods id and SKU
            // together pick the row, and the last match wins.
            if (row.getGoods_id() == 2 && "蓝|M".equals(row.getSku_field())) {
                added = row;
            }
        }
        assertEquals(2, added.getQty());
        assertEquals("109.00", added.getSku_price());
    }

    @Test
    public void soldOutSkuAndIncompleteSpecsAreRefused() {
        // Blue in size L is priced at 109.00 but refused with 库存不足 when added to the cart.
        choose("蓝", "L", "109.00");
        activity.bottomView.findViewById(R.id.bm_now_addcar).performClick();
        assertTrue(TestSupport.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 10000));

        activity.shopInfonowpayBtn.performClick();
        // Only the colour is picked this time. The popup shows 99.00 for that partial choice, and
        // pay now is refused with a toast and starts nothing.
        option(activity.bottomView, "红").performClick();
        assertTrue(TestSupport.idleUntil(() -> "￥99.00".equals(activity.bottomPriceTv.getText().toString()), 10000));
        activity.bottomView.findViewById(R.id.bm_now_paynowbtn).performClick();
        assertEquals("请确保您的选择的商品规格完整", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStartedActivity());
    }
}
