/*
 * Checks the my-articles screen against a backend started for each test and logged in with the
 * seed token. The test measures and lays out the decor view, then idles briefly so the pager can
 * attach its first page, which it looks up by the tag "f0". It waits for that page's list, clicks
 * a row and the send button, and reads the intents Robolectric recorded for each click.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.fragment.MineArticleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** My articles: the user's passed articles, opening one, and writing a new one. */
@RunWith(RobolectricTestRunner.class)
public class MineArticleActivityTest {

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
    public void listsThePassedArticlesAndOpensOne() {
        MineArticleActivity activity = Robolectric.buildActivity(MineArticleActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without this layout pass and the short idle that follows, the page looked up by "f0" may
        // not exist yet, and the cast would give null.
        root.layout(0, 0, 1080, 1920);
        TestSupport.idleFor(100);
        MineArticleFragment page = (MineArticleFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");

        // Only the passed ones: not the draft or the rejected one.
        assertTrue(TestSupport.idleUntil(() -> page.adapter.getData().size() == 2, 10000));
        assertTrue(TestSupport.textsShown(page.getView()).contains("三个理财误区"));
        assertTrue(TestSupport.textsShown(page.getView()).contains("发表于: 2026-03-01 10:00:00"));

        // getChildAt(0) is the first attached row, which holds the article with id 1.
        page.recyclerview.getChildAt(0).performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(ArticleInfoActivity.class.getName(), next.getComponent().getClassName());
        // The article id travels in the "id" extra, and 0 is the fallback if the extra is missing.
        assertEquals(1, next.getIntExtra("id", 0));

        // send_article_btn is looked up on the activity, not on the page, so it sits outside the
        // pager.
        activity.findViewById(R.id.send_article_btn).performClick();
        assertEquals(SendArticleActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }
}
