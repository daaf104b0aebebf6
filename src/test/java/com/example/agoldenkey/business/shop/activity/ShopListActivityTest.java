/*
 * Checks the goods list of a category, opened with cate_id 2 and no saved login. The price control
 * toggles between descending and ascending order, and a row opens the goods detail. A search
 * narrows the list or leaves the empty view. With pageSize set to 1, a new order restarts from the
 * first page, and scrolling to the end keeps loading pages. setUp waits for the two goods of
 * category 2 before each test, and names reads the adapter's current order.
 */
package com.example.agoldenkey.business.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.shop.bean.GoodslistBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The goods list of a category (as ShopFragment opens it): sorting by price and opening a goods. */
@RunWith(RobolectricTestRunner.class)
// the placeholder layout stacks every bound view above the list: a taller screen leaves room for it
@Config(qualifiers = "h900dp")
public class ShopListActivityTest {

    private BackendServer server;
    private ShopListActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        activity = Robolectric.buildActivity(ShopListActivity.class,
                new Intent(TestSupport.context(), ShopListActivity.class).putExtra("cate_id", 2)).setup().get();
        // Category 2 holds two goods, 纪念T恤 and 笔记本, which each test reorders or filters.
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 2, 10000));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /**
     * Reads names from the adapter data rather than from views, so the order is correct even for
     * rows that are not laid out.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (GoodslistBean.GoodsListBean g : activity.adapter.getData()) {
            names.add(g.getName());
        }
        return names;
    }

    @Test
    public void priceSortTogglesAndItemOpensDetail() {
        // The first click sorts by price descending, which puts 纪念T恤 before 笔记本.
        activity.priceLayout.performClick();
        assertTrue(TestSupport.idleUntil(() -> "价格降序".equals(activity.priceTv.getText().toString()), 10000));
        assertEquals(List.of("纪念T恤", "笔记本"), names());
        // The price text, ￥ then a space then the amount, is waited for on screen so the rows are
        // bound before the next click.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("￥ 99.00"), 10000));

        // A second click flips the order to ascending.
        activity.priceLayout.performClick();
        assertTrue(TestSupport.idleUntil(() -> "价格升序".equals(activity.priceTv.getText().toString()), 10000));
        assertEquals(List.of("笔记本", "纪念T恤"), names());

        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("笔记本"), 10000));
        // After the ascending sort the second child is 纪念T恤, which opens goods 2.
        activity.recyclerView.getChildAt(1).performClick();
        Intent detail = TestSupport.nextStartedActivity();
        assertEquals(ShopComInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("shop_id", 0));
    }

    @Test
    public void searchWithinTheCategory() {
        activity.searchContentEdtext.setText("笔记");
        activity.searchText.performClick();
        assertTrue(TestSupport.idleUntil(() -> names().equals(List.of("笔记本")), 10000));

        activity.searchContentEdtext.setText("财富");
        activity.searchText.performClick();
        // A keyword with no match in this category leaves the placeholder text on screen instead
        // of rows.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("暂无数据点击重试"), 10000));
    }

    @Test
    public void aNewOrderAfterTheSecondPageStartsAgainFromTheFirst() {
        // one goods a page: the list, shorter than the screen, loads the second page by itself
        activity.pageSize = 1;
        // With one goods a page, the sales order fills two pages on its own, so pageNum reaches 2.
        activity.salesLayout.performClick();
        assertTrue(TestSupport.idleUntil(() -> names().equals(List.of("笔记本", "纪念T恤")), 10000));
        assertEquals(2, activity.pageNum);

        // The price order must load from the first page again. The list ends as 纪念T恤 then 笔记本,
        // with no row left over from the sales order.
        activity.priceLayout.performClick();
        assertTrue(TestSupport.idleUntil(() -> names().equals(List.of("纪念T恤", "笔记本")), 10000));
    }

    @Test
    public void allGoodsOneAPageLoadPastTheSecondPageToTheEnd() {
        // every category, one goods a page: the first two pages fill the screen
        activity.cateId = 0;
        // With one goods a page, the sales order over all goods gives 笔记本, then 财富思维, then 纪念T恤,
        // and only the first two pages load before scrolling.
        activity.pageSize = 1;
        activity.salesLayout.performClick();
        assertTrue(TestSupport.idleUntil(() -> names().equals(List.of("笔记本", "财富思维")), 10000));

        // scrolling to the foot of the list brings the third page
        activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
        assertTrue(TestSupport.idleUntil(() -> names().equals(List.of("笔记本", "财富思维", "纪念T恤")), 10000));
        // pageNum counts the pages loaded: three pages of one goods each.
        assertEquals(3, activity.pageNum);
    }
}
