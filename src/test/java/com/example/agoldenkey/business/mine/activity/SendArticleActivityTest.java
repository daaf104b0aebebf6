/*
 * Robolectric tests drive the article-writing screen against a backend that each test starts in
 * setUp, with the seed token saved as the login, and stops in tearDown. One test opens the screen
 * from the my-articles write button and fills category, title, overview, cover, a text block and
 * an image block. It submits the article and reads it back through the API. Two tests open draft
 * 102 from its detail screen and save it, one after an edit and one holding only a picture block.
 * The last checks the order of the form's refusals. Photo picks are answered by returning a temp
 * file path as a Matisse result.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.agoldenkey.R;
import com.example.agoldenkey.business.mine.bean.ArticleDetailsFildsBean;
import com.example.agoldenkey.business.mine.bean.MineArticleRvBean;
import com.zhihu.matisse.Matisse;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** Writing an article: a new one from my articles, editing a draft opened from its detail screen, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class SendArticleActivityTest {

    /**
     * Backend for the current test; the tests below depend on its seed data, such as draft 102 and
     * the category list.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        // The login is saved only after the backend is up, so each screen built below makes its
        // requests as the seed user.
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /** Answers the photo pick the screen just started with a picked file. */
    private static void pickPhoto(SendArticleActivity activity) throws Exception {
        // Takes the request the last click started, so this must run right after the click that
        // opened the picker, before anything else starts an activity.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File file = File.createTempFile("picked", ".jpg");
        file.deleteOnExit();
        // Four bytes give the upload a non-empty body; deleteOnExit removes the file when the test
        // JVM ends.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // The reply has RESULT_OK and a one-path list under Matisse's selection key, which is how
        // the screen expects the picker to answer.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(file.getPath()))));
    }

    @Test
    public void writesANewArticleAndSubmitsItForReview() throws Exception {
        // Camera permission is granted before the screen's photo buttons are clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MineArticleActivity mine = Robolectric.buildActivity(MineArticleActivity.class).setup().get();
        mine.findViewById(R.id.send_article_btn).performClick();
        // The screen is built from the intent that my-articles started for its result, so it gets
        // the same extras as in the real flow.
        ShadowActivity.IntentForResult write = shadowOf(mine).getNextStartedActivityForResult();
        SendArticleActivity activity = Robolectric.buildActivity(SendArticleActivity.class, write.intent).setup().get();
        // The category list must arrive from the server before the type field is clicked, or the
        // picker has nothing to offer.
        assertTrue(TestSupport.idleUntil(() -> activity.categoryNames != null, 10000));
        activity.typeTv.performClick();
        MineTabSupport.tapText(activity, "成长");
        assertEquals("成长", activity.typeTv.getText().toString());

        activity.titleEd.setText("读书笔记");
        activity.overviewed.setText("一本好书");
        TestSupport.enableClicks();
        activity.selectPhotoBtn.performClick();
        pickPhoto(activity);
        // The cover counts as uploaded once coverUrl turns non-empty; the final check compares the
        // saved cover with this value.
        assertTrue(TestSupport.idleUntil(() -> !activity.coverUrl.isEmpty(), 10000));
        TestSupport.enableClicks();
        // The first block added becomes child 0 of addView; its title and content fields are
        // filled directly.
        activity.addTextTv.performClick();
        ((EditText) activity.addView.getChildAt(0).findViewById(R.id.add_view_content_title)).setText("第一章");
        ((EditText) activity.addView.getChildAt(0).findViewById(R.id.add_view_content_ed)).setText("开卷有益");
        TestSupport.enableClicks();
        activity.addImgTv.performClick();
        pickPhoto(activity);
        // A second child in addView means the image block was added after its upload.
        assertTrue(TestSupport.idleUntil(() -> activity.addView.getChildCount() == 2, 10000));

        TestSupport.enableClicks();
        activity.bottomBtn.performClick();
        // Submitting finishes the screen with RESULT_OK, which is what my-articles waits for to
        // reload.
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new article is expected as the first entry of the first page of ten in this list
        // query.
        MineArticleRvBean.DataListBean article = ApiClient.getInstance().create(RemoteApiService.class)
                .getMyArticleList(1, 10, 1).blockingFirst().getData().getData_list().get(0);
        assertEquals("读书笔记", article.getName());
        assertEquals(activity.coverUrl, article.getCover());
    }

    @Test
    public void editsADraftAndSavesIt() {
        // Draft 102 is opened from its detail screen, whose left button starts the editor with the
        // draft's data.
        Intent detail = new Intent(TestSupport.context(), ArticleInfoActivity.class).putExtra("id", 102);
        ArticleInfoActivity info = Robolectric.buildActivity(ArticleInfoActivity.class, detail).setup().get();
        assertTrue(TestSupport.idleUntil(() -> info.articleDetail != null, 10000));
        info.leftBtn.performClick();
        Intent edit = TestSupport.nextStartedActivity();

        SendArticleActivity activity = Robolectric.buildActivity(SendArticleActivity.class, edit).setup().get();
        assertEquals("早起计划", activity.titleEd.getText().toString());
        // The draft's stored content turns into exactly one block in the editor.
        assertEquals(1, activity.addView.getChildCount());
        activity.titleEd.setText("早起计划（第二版）");
        activity.saveBtn.performClick();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // Only the title changed, so the block must be written back to the same HTML it was loaded
        // from.
        assertEquals("<h3>第一周</h3><p>很难。</p>",
                api.getMyArticleDetail(0, 102).blockingFirst().getData().getArticle_detail().getContent());
        assertEquals("早起计划（第二版）", api.getMyArticleList(1, 10, 0).blockingFirst().getData().getData_list().get(0).getName());
    }

    @Test
    public void aDraftWithAPictureBlockSavesWithThePictureKept() {
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        // The draft's own cover URL serves as the picture, so no upload is needed to set up this
        // case.
        String picture = api.getMyArticleDetail(0, 102).blockingFirst().getData().getArticle_detail().getCover();
        // The draft is first saved through the API with one image field; a code of 1 is taken as
        // success.
        assertEquals(1, api.saveMyArticle(102, "早起计划", 2, picture, "每天六点起床", new ArticleDetailsFildsBean(
                List.of(new ArticleDetailsFildsBean.FieldsBean("image", picture)))).blockingFirst().getCode());
        Intent detail = new Intent(TestSupport.context(), ArticleInfoActivity.class).putExtra("id", 102);
        ArticleInfoActivity info = Robolectric.buildActivity(ArticleInfoActivity.class, detail).setup().get();
        assertTrue(TestSupport.idleUntil(() -> info.articleDetail != null, 10000));
        info.leftBtn.performClick();

        SendArticleActivity activity = Robolectric.buildActivity(SendArticleActivity.class, TestSupport.nextStartedActivity()).setup().get();
        // The single image field appears as one block in the editor.
        assertEquals(1, activity.addView.getChildCount());
        activity.saveBtn.performClick();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        // Saving with no change must turn the picture block back into one img tag that holds the
        // same URL.
        assertEquals("<img src=\"" + picture + "\"/>",
                api.getMyArticleDetail(0, 102).blockingFirst().getData().getArticle_detail().getContent());
    }

    @Test
    public void aTitleIsNeeded() {
        // Built with no extras, so the form is empty and no category is chosen.
        SendArticleActivity activity = Robolectric.buildActivity(SendArticleActivity.class).setup().get();
        // The title is checked first: with both title and category missing, only the title prompt
        // appears.
        activity.bottomBtn.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        activity.titleEd.setText("读书笔记");
        TestSupport.enableClicks();
        // With a title entered, the next refusal is the missing category.
        activity.bottomBtn.performClick();
        assertEquals("请选择文章分类", ShadowToast.getTextOfLatestToast());
    }
}
