/*
 * Tests the points goods list for one category against a local backend, opened with the "cate_id"
 * extra as the mall home does. open builds the screen for a category. shown measures and lays out
 * the decor view at exactly 1080 by 1920 before it collects the texts, so that rows a RecyclerView
 * binds only during layout are included. Category 1 holds two goods, used for sorting and keyword
 * search, and category 2 is empty.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.TestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Points goods of a category, as the mall home opens it: sorting, search and an empty category. */
@RunWith(RobolectricTestRunner.class)
public class InTegralShopListActivityTest {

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

    private static InTegralShopListActivity open(int cateId) {
        Intent intent = new Intent(TestSupport.context(), InTegralShopListActivity.class).putExtra("cate_id", cateId);
        return Robolectric.buildActivity(InTegralShopListActivity.class, intent).setup().get();
    }

    /** The texts on screen, after laying the window out at phone size. */
    private static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return TestSupport.textsShown(root);
    }

    @Test
    public void sortsByPriceAndSearches() {
        InTegralShopListActivity activity = open(1);
        // Both goods of category 1 must arrive before any sorting.
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 2, 10000));

        // One tap on the price header sorts by price descending, so the dearer goods comes first.
        activity.priceLayout.performClick();
        assertTrue(TestSupport.idleUntil(() -> "价格降序".equals(activity.priceTv.getText().toString()), 10000));
        assertEquals("蓝牙音箱", activity.adapter.getData().get(0).getName());
        // The item text is matched exactly, including a leading space and two spaces before the
        // currency amount.
        assertTrue(shown(activity).contains(" 500积分  ￥30"));

        TestSupport.enableClicks();
        activity.searchText.performClick();
        // An empty keyword is refused on the spot, before any request is sent.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        activity.searchContentEdtext.setText("杯");
        TestSupport.enableClicks();
        activity.searchText.performClick();
        // Searching replaces the list with the single match for the keyword.
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 1, 10000));
        assertEquals("保温杯", activity.adapter.getData().get(0).getName());
    }

    @Test
    public void anEmptyCategoryShowsNoData() {
        InTegralShopListActivity activity = open(2);
        assertTrue(TestSupport.idleUntil(() -> shown(activity).contains("暂无数据点击重试"), 10000));
    }
}
