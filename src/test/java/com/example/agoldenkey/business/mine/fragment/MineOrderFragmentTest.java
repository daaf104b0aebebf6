/*
 * Checks that a row in the tab-1 list of my shop orders opens that order's detail. An order is
 * created first through OrderInfoActivityTest.createOrder. MineOrderActivity is opened on tab 1
 * through the sel_PNum extra, and the test waits until the product title is shown. It then clicks
 * the first row of the fragment whose tabIndex is 1, and checks the next started activity is
 * OrderInfoActivity with the created order number.
 */
package com.example.agoldenkey.business.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.activity.MineOrderActivity;
import com.example.agoldenkey.business.mine.activity.OrderInfoActivity;
import com.example.agoldenkey.business.mine.activity.OrderInfoActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** My shop orders: a row opens the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderFragmentTest {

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

    @Test
    public void rowOpensTheOrderDetail() {
        // The order number returned here is what the detail intent must carry.
        String no = OrderInfoActivityTest.createOrder();
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent(TestSupport.context(), MineOrderActivity.class).putExtra("sel_PNum", 1)).setup().get();
        // The product's title shown on screen means the order list has loaded.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("财富思维"), 10000));
        // Activities started during loading are drained, so the next one read is the one the row
        // click starts.
        while (TestSupport.nextStartedActivity() != null) {
            // nothing else is expected
        }

        // More than one MineOrderFragment can be attached at once, so the one for tab 1 is picked
        // by tabIndex.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineOrderFragment && ((MineOrderFragment) f).tabIndex == 1) {
                ((MineOrderFragment) f).recyclerView.getChildAt(0).performClick();
            }
        }
        Intent detail = TestSupport.nextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(no, detail.getStringExtra("order_no"));
    }
}
