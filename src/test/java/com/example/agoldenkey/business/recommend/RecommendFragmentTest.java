/*
 * Opens MainActivity, switches to the recommend tab and waits until all six seeded items appear in
 * the tab's view. The items come from its three pages: audio and video, past reviews, and
 * articles. It then checks the three tab labels in order. The tall-screen qualifier gives the
 * pages room to lay out their rows, so their texts can be found.
 */
package com.example.agoldenkey.business.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The recommend tab: its three pages list the server's videos, past reviews and articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class RecommendFragmentTest {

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
    public void theTabListsVideosPastReviewsAndArticles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_recommend_rb).performClick();
        RecommendFragment recommend = (RecommendFragment) activity.recommendFragment;
        // Every item is shown with a type prefix before its title, and the same title can appear
        // under two types.
        List<String> items = Arrays.asList("【音频】晨读音频版", "【视频】理财第一课", "【视频】理财课回放", "【文章】晨读",
                "【文章】三个理财误区", "【文章】如何坚持学习");

        // containsAll ignores order and page, so items from any of the three lists satisfy it once
        // they are laid out.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(recommend.getView()).containsAll(items), 10000));
        assertEquals("推荐音视频", recommend.recommendFrgTableLayout.getTabAt(0).getText().toString());
        assertEquals("往期回顾", recommend.recommendFrgTableLayout.getTabAt(1).getText().toString());
        assertEquals("推荐文章", recommend.recommendFrgTableLayout.getTabAt(2).getText().toString());
    }
}
