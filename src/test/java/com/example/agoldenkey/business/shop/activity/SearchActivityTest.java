/*
 * Checks the goods search screen. Hot keywords load from the backend into recomContentLayout. A
 * click on one starts ShopListActivity with that keyword and stores it as search history. An empty
 * keyword shows a toast and starts nothing. setUp starts the backend, logs in and opens
 * SearchActivity, then waits until at least one hot keyword view exists.
 */
package com.example.agoldenkey.business.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import app.api.SharedPreferencesUtil;
import backend.BackendServer;

/** Goods search: hot keywords from the server, search history, and the search opening the goods list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private BackendServer server;
    private SearchActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(TestSupport.context(), SearchActivity.class)).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.recomContentLayout.getChildCount() > 0, 10000));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void hotKeywordSearchesAndCountsTowardsHotKeywords() {
        // Before any search the first hot keyword is 财富, and the second view is the T恤 keyword
        // used below.
        assertEquals("财富", ((android.widget.TextView) activity.recomContentLayout.getChildAt(0)).getText().toString());
        View tShirt = activity.recomContentLayout.getChildAt(1);
        // Three searches for the same keyword, each run by building the list screen from the
        // started intent, are expected to make T恤 the first hot keyword on a new SearchActivity.
        for (int i = 0; i < 3; i++) {
            tShirt.performClick();
            Intent list = TestSupport.nextStartedActivity();
            assertEquals(ShopListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("T恤", list.getStringExtra("keyword"));
            // the list screen runs the search
            ShopListActivity shown = Robolectric.buildActivity(ShopListActivity.class, list).setup().get();
            assertTrue(TestSupport.idleUntil(() -> shown.adapter.getData().size() == 1, 10000));
        }
        // After three identical searches, the history holds the keyword once.
        assertEquals("T恤", SharedPreferencesUtil.getInstance(activity).getString("his_search", ""));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class,
                new Intent(TestSupport.context(), SearchActivity.class)).setup().get();
        assertTrue(TestSupport.idleUntil(() -> again.recomContentLayout.getChildCount() > 0, 10000));
        assertEquals("T恤", ((android.widget.TextView) again.recomContentLayout.getChildAt(0)).getText().toString());
        // The single stored keyword shows as one history entry view.
        assertEquals(1, again.searchContentLayout.getChildCount());
    }

    @Test
    public void emptyKeywordIsRefused() {
        // With the search box left empty, the click must be refused before any activity starts.
        activity.searchText.performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStartedActivity());
    }
}
