package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

/** Writing an article: editing a draft opened from its detail screen, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class SendArticleActivityTest {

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
    public void editsADraftAndSavesIt() {
        Intent detail = new Intent(TestSupport.context(), ArticleInfoActivity.class).putExtra("id", 102);
        ArticleInfoActivity info = Robolectric.buildActivity(ArticleInfoActivity.class, detail).setup().get();
        assertTrue(TestSupport.idleUntil(() -> info.articleDetail != null, 10000));
        info.leftBtn.performClick();
        Intent edit = TestSupport.nextStartedActivity();

        SendArticleActivity activity = Robolectric.buildActivity(SendArticleActivity.class, edit).setup().get();
        assertEquals("早起计划", activity.titleEd.getText().toString());
        assertEquals(1, activity.addView.getChildCount());
        activity.titleEd.setText("早起计划（第二版）");
        activity.saveBtn.performClick();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        assertEquals("<h3>第一周</h3><p>很难。</p>",
                api.getMyArticleDetail(0, 102).blockingFirst().getData().getArticle_detail().getContent());
        assertEquals("早起计划（第二版）", api.getMyArticleList(1, 10, 0).blockingFirst().getData().getData_list().get(0).getName());
    }

    @Test
    public void aTitleIsNeeded() {
        SendArticleActivity activity = Robolectric.buildActivity(SendArticleActivity.class).setup().get();
        activity.bottomBtn.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
    }
}
