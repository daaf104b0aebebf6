/*
 * Checks the shop tab of MainActivity. Category cells and a section title start ShopListActivity
 * with a cate_id, a best-seller cell starts ShopComInfoActivity with a shop_id, and the search box
 * starts SearchActivity. setUp does the shared work for both tests: it starts the backend, logs
 * in, opens the shop tab and waits for the home data to show. It then empties the queue of started
 * activities, so each test sees only the intents it causes.
 */
package com.example.agoldenkey.business.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.shop.activity.SearchActivity;
import com.example.agoldenkey.business.shop.activity.ShopComInfoActivity;
import com.example.agoldenkey.business.shop.activity.ShopListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The shop tab of the main screen: categories and goods from shop_home lead to the list and detail. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    private BackendServer server;
    /**
     * Set in setUp from MainActivity.shopFragment after the shop tab is clicked. The tests read
     * its views directly.
     */
    private ShopFragment shop;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_shop_rb).performClick();
        shop = (ShopFragment) activity.shopFragment;
        // A category name appearing in the fragment's view shows that the home data has been
        // loaded and bound.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(shop.getView()).contains("文化工艺品"), 10000));
        // Drains every intent started while MainActivity came up, so nextStartedActivity in a test
        // returns only what that test started.
        while (TestSupport.nextStartedActivity() != null) {
            // drop what the home tab started
        }
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void categoriesAndSectionTitlesOpenTheGoodsList() {
        assertEquals("文创", shop.tvShopType2.getText().toString());
        shop.llShopType2.performClick();
        Intent list = TestSupport.nextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), list.getComponent().getClassName());
        // The second category cell opens cate_id 2, and the section title clicked next opens
        // cate_id 4.
        assertEquals(2, list.getIntExtra("cate_id", 0));

        shop.getView().findViewById(R.id.iv_shop_zt_title).performClick();
        assertEquals(4, TestSupport.nextStartedActivity().getIntExtra("cate_id", 0));
    }

    @Test
    public void bestSellerCellOpensItsGoodsAndSearchBoxOpensSearch() {
        // three goods: the first row is filled, the second row is gone
        assertEquals(View.GONE, shop.ivShopWh4.getVisibility());
        // The first best-seller cell opens goods 3.
        shop.ivShopWh1.performClick();
        Intent detail = TestSupport.nextStartedActivity();
        assertEquals(ShopComInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("shop_id", 0));

        shop.searchContentEdtext.performClick();
        assertEquals(SearchActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }
}
