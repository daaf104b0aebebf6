/*
 * Tests the article detail screen, opened with the extras ArticleListFragment passes, against a
 * per-test backend logged in as the seed user. Article 1 is checked for title, overview and
 * counts. A like and a comment then go to the server, and the counts returned to the list on
 * finish are checked. A second open must show the new counts and comment. Article 2 takes a
 * comment with a picked photo, which must show on the next visit.
 */
package com.example.agoldenkey.business.recommend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

/** Article detail: the article with its counts, its like and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class TheArticleContentActivityTest {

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

    /** The screen as ArticleListFragment opens it. */
    private static TheArticleContentActivity open(int id) {
        Intent intent = new Intent(TestSupport.context(), TheArticleContentActivity.class)
                .putExtra("artocle_id", id).putExtra("position", 0);
        TheArticleContentActivity activity = Robolectric.buildActivity(TheArticleContentActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.likeNumTv.getText().toString().matches("\\d+"), 10000));
        return activity;
    }

    @Test
    public void showsTheArticleAndItsNewCommentAndLikeOnTheNextVisit() {
        TheArticleContentActivity activity = open(1);
        assertEquals("三个理财误区", activity.contentTitleTv.getText().toString());
        assertEquals("避开常见的理财误区", activity.overviewTv.getText().toString());
        // Article 1 starts with 50 visits and 3 likes in the seed data.
        assertEquals("50", activity.eyeqNumTv.getText().toString());
        assertEquals("3", activity.likeNumTv.getText().toString());

        // The like raises the count from 3 to 4.
        assertEquals("点赞成功", TestSupport.toastAfter(activity.likeNumTv::performClick));
        activity.openInputTv.performClick();
        TestSupport.idleFor(300);
        activity.bottomView.commentEt.setText("很实用");
        assertEquals("评论成功", TestSupport.toastAfter(activity.bottomView.findViewById(R.id.send_comment_btn)::performClick));
        activity.finish();
        // The returned visits are one more than shown (50 + 1 = 51): the count shown leaves out
        // the current visit, and the result adds it.
        assertEquals(51, shadowOf(activity).getResultIntent().getIntExtra("Visits", 0));
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("likes", 0));

        TheArticleContentActivity again = open(1);
        // The next open shows 51, the visit recorded by the first open.
        assertEquals("51", again.eyeqNumTv.getText().toString());
        assertEquals("4", again.likeNumTv.getText().toString());
        assertEquals("1", again.commentNumTv.getText().toString());
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(again).contains("很实用"), 10000));
    }

    @Test
    public void aCommentWithAPickedPhotoShowsThePhoto() throws Exception {
        // Camera permission is granted before the photo button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TheArticleContentActivity activity = open(2);
        activity.openInputTv.performClick();
        TestSupport.idleFor(300);
        activity.selectPhotoImg.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("picked", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The delete button shows once the picked photo is attached, so the comment can be sent
        // with it.
        assertTrue(TestSupport.idleUntil(() -> activity.delImgBtn.getVisibility() == View.VISIBLE, 10000));

        activity.bottomView.commentEt.setText("附图");
        assertEquals("评论成功", TestSupport.toastAfter(activity.bottomView.findViewById(R.id.send_comment_btn)::performClick));

        TheArticleContentActivity again = open(2);
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(again).contains("附图"), 10000));
        // The saved comment's image must equal the path this screen got for the photo.
        assertEquals(activity.imagePath, again.commentAdapter.getData().get(0).getImage());
        // Data index 0 sits at adapter position 1, so one position comes before the comment rows.
        View row = again.recyclerview.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.comment_img).getVisibility());
    }
}
