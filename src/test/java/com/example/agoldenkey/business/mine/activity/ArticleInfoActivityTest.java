/*
 * Robolectric tests of the screen for one of my articles, using a per-test backend and the seeded
 * login. open starts the screen with an article id and waits until the article detail is loaded.
 * Seeded articles 101, 102 and 103 are checked as passed, draft and rejected: which of the share,
 * right and left controls show depends on that state. Submitting the draft finishes the screen,
 * and the article then heads the API's list.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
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

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** One of my articles, as the list opens it; its buttons follow the review state. */
@RunWith(RobolectricTestRunner.class)
public class ArticleInfoActivityTest {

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

    /**
     * The wait is on articleDetail being set, so the title and the buttons have been applied
     * before a test reads them.
     */
    private static ArticleInfoActivity open(int id) {
        Intent intent = new Intent(TestSupport.context(), ArticleInfoActivity.class).putExtra("id", id);
        ArticleInfoActivity activity = Robolectric.buildActivity(ArticleInfoActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.articleDetail != null, 10000));
        return activity;
    }

    @Test
    public void aPassedArticleCanBeShared() {
        // Article 101 is passed: share is shown and the right button is hidden.
        ArticleInfoActivity activity = open(101);
        assertEquals("我的记账心得", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.shareLayout.getVisibility());
        assertEquals(View.GONE, activity.rightBtn.getVisibility());
    }

    @Test
    public void aDraftIsSubmittedForReview() {
        // Article 102 is a draft: share is hidden and the right button offers 提交.
        ArticleInfoActivity activity = open(102);
        assertEquals(View.GONE, activity.shareLayout.getVisibility());
        assertEquals("提交", activity.rightBtn.getText().toString());
        activity.rightBtn.performClick();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // After the submit, the API's list for arguments 1, 10, 1 is expected to return this
        // article first.
        assertEquals("早起计划", api.getMyArticleList(1, 10, 1).blockingFirst().getData().getData_list().get(0).getName());
    }

    @Test
    public void aRejectedArticleShowsWhy() {
        // Article 103 is rejected: the right button offers to show the reason, and the left button
        // is hidden.
        ArticleInfoActivity activity = open(103);
        assertEquals("文章审核未通过，查看原因", activity.rightBtn.getText().toString());
        assertEquals(View.GONE, activity.leftBtn.getVisibility());
    }
}
