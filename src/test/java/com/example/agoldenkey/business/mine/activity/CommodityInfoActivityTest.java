/*
 * Tests the points goods detail screen, opened with goods id 1 as the mall passes it, against a
 * local backend. The test waits for the name and a single loaded spec, then opens the bottom
 * purchase sheet and has payment refused while no spec is chosen. It then picks the colour option,
 * adds one to the quantity and pays. option walks the view tree depth first and returns the first
 * CheckBox whose text equals the label, or null if none does.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.example.agoldenkey.AffirmOrderActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A points goods' detail, as the mall opens it: choosing the spec, then on to the order. */
@RunWith(RobolectricTestRunner.class)
public class CommodityInfoActivityTest {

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

    private static CheckBox option(View root, String label) {
        if (root instanceof CheckBox && label.equals(((CheckBox) root).getText().toString())) {
            return (CheckBox) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CheckBox found = option(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choosesTheColourAndGoesToTheOrder() {
        Intent intent = new Intent(TestSupport.context(), CommodityInfoActivity.class).putExtra("id", 1);
        CommodityInfoActivity activity = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> "保温杯".equals(activity.shopName.getText().toString())
                && activity.skuCount == 1, 10000));
        assertEquals("300积分  ￥0", activity.shopPrice.getText().toString());

        activity.commodityInfoPaybtn.performClick();
        // A short idle lets the sheet opened by the click settle before its views are used.
        TestSupport.idleFor(100);
        View pay = activity.bottomView.findViewById(R.id.bm_now_paybtn);
        pay.performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());

        option(activity.selectView, "白").performClick();
        // Choosing the option reprices the sheet, and the new price text confirms the choice was
        // taken before paying.
        assertTrue(TestSupport.idleUntil(() -> "￥0+300积分".equals(activity.priceText.getText().toString()), 10000));
        activity.bottomView.findViewById(R.id.add_num_but).performClick();
        pay.performClick();

        Intent order = TestSupport.nextStartedActivity();
        assertEquals(AffirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the type "integral" and the points as a string, not as a
        // number.
        assertEquals("integral", order.getStringExtra("type"));
        assertEquals("白", order.getStringExtra("sku_field"));
        // The quantity starts at 1, so one press of the add button makes it 2.
        assertEquals(2, order.getIntExtra("qty", 0));
        assertEquals("300", order.getStringExtra("point"));
    }
}
