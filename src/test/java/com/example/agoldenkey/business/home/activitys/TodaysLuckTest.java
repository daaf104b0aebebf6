/*
 * Robolectric tests of the daily fortune screen run against a per-test backend, logged in with the
 * seeded token. open builds the screen with no extras and waits for the comment list. The tests
 * check the loaded counts and web content, toggle the like, and post comments with and without a
 * photo, then open a fresh activity to see what the server stored. pickPhoto answers the
 * activity's gallery request with the path of a temporary file and waits until the upload shows.
 */
package com.example.agoldenkey.business.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.home.bean.DesinyCommentBean;
import com.zhihu.matisse.Matisse;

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
import java.util.Collections;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TodaysLuckTest {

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

    /** As the home card starts it: no id, the latest fortune. */
    private static TodaysLuck open() {
        // No intent extras are passed; the wait on a non-empty comment list means the fortune and
        // its comments have both been applied.
        TodaysLuck activity = Robolectric.buildActivity(TodaysLuck.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.commentAdapter.getData().size() > 0, 10000));
        return activity;
    }

    @Test
    public void showsTheLatestFortuneWithItsCountsAndComments() {
        TodaysLuck activity = open();
        // The latest pushed fortune (not the one set for 2099), its visit counted.
        assertEquals(2, activity.destinyId);
        // The fortune body goes into the WebView through loadDataWithBaseURL, so the shadow's last
        // loaded data holds the text.
        assertTrue(shadowOf(activity.infoWebView).getLastLoadDataWithBaseURL().data.contains("宜出行"));
        assertEquals("13", activity.eyeqNumTv.getText().toString());
        assertEquals("1", activity.commentNumTv.getText().toString());
        assertEquals("2", activity.likeNumTv.getText().toString());
        // The first comment is the seeded one, with its author and its reply.
        assertEquals("说得真准", activity.commentAdapter.getData().get(0).getComment());
        assertEquals("李四", activity.commentAdapter.getData().get(0).getUser_name());
        assertEquals("谢谢支持", activity.commentAdapter.getData().get(0).getReply());

        activity.hisBtn.performClick();
        // nextStartedActivity gives the intent that the history button fired.
        assertEquals(HisLuckActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeIsKeptByTheServerAndASecondTapTakesItBack() {
        TodaysLuck activity = open();
        // Tapping the like count sends the like; the seeded count of 2 becomes 3 once the server
        // answers.
        activity.likeNumTv.performClick();
        assertTrue(TestSupport.idleUntil(() -> "3".equals(activity.likeNumTv.getText().toString()), 10000));

        // A new activity learns about the like from the server only: it shows 3 with isLiked set,
        // and a tap there takes the count back to 2 and clears isLiked.
        TodaysLuck again = open();
        assertEquals("3", again.likeNumTv.getText().toString());
        assertTrue(again.isLiked);
        again.likeNumTv.performClick();
        assertTrue(TestSupport.idleUntil(() -> "2".equals(again.likeNumTv.getText().toString()), 10000));
        assertTrue(!again.isLiked);
    }

    /** Picks a photo in the gallery and waits until it is uploaded. */
    private static void pickPhoto(TodaysLuck activity) throws Exception {
        activity.selectPhotoImg.performClick();
        // The photo button starts the gallery for a result; the captured request lets the reply be
        // delivered to that same request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("picked", ".jpg");
        photo.deleteOnExit();
        // Four bytes give a non-empty file to upload.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // Replies RESULT_OK with a one-item path list under Matisse's selection key, the form in
        // which the gallery reports a choice.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The delete-image button turning visible is the sign that the picked photo was taken in
        // and uploaded.
        assertTrue(TestSupport.idleUntil(() -> activity.delImageButton.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void aCommentWithAPhotoReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TodaysLuck activity = open();
        activity.openInputTv.performClick();
        assertTrue(activity.bottomView.isShow());

        // Sending with no text is refused with a toast while the popup stays open.
        activity.sendCommentBtn.performClick();
        assertEquals("请输入您的评论", ShadowToast.getTextOfLatestToast());

        // The photo: picked in the gallery, uploaded, then sent with the text.
        pickPhoto(activity);
        // imagePath holds the uploaded photo's URL after pickPhoto; it ends in .jpg, the extension
        // of the temporary file, and the URL doubles as the assertion message.
        String url = activity.imagePath;
        assertTrue(url, url.endsWith(".jpg"));

        // The surrounding spaces are expected to be trimmed: the stored comment comes back as 很准.
        activity.bottomView.commentEdit.setText(" 很准 ");
        activity.sendCommentBtn.performClick();
        // The popup closing marks a successful post.
        assertTrue(TestSupport.idleUntil(() -> !activity.bottomView.isShow(), 10000));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        TodaysLuck again = open();
        // The comment count goes from the seeded 1 to 2, and the new comment is listed first with
        // the poster's name and the same image URL.
        assertEquals("2", again.commentNumTv.getText().toString());
        assertEquals("很准", again.commentAdapter.getData().get(0).getComment());
        assertEquals("张三", again.commentAdapter.getData().get(0).getUser_name());
        assertEquals(url, again.commentAdapter.getData().get(0).getImage());

        // A row recycled from the replied comment to the new one drops the reply.
        BaseViewHolder row = again.commentAdapter.onCreateViewHolder(again.recyclerview, 0);
        // One holder is bound twice, first to position 2, which is expected to be the seeded
        // comment with a reply, then to position 1, the new one. The reply layout must be hidden
        // on the second bind and not left visible from the first.
        again.commentAdapter.onBindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.getView(R.id.reply_layout).getVisibility());
        again.commentAdapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.getView(R.id.reply_layout).getVisibility());
    }

    @Test
    public void aTextOnlyCommentAfterAPhotoCommentIsPostedWithoutThePhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TodaysLuck activity = open();
        activity.openInputTv.performClick();
        // The first comment carries a photo, so the photo state is set before the second popup
        // opens.
        pickPhoto(activity);
        activity.bottomView.commentEdit.setText("有图");
        activity.sendCommentBtn.performClick();
        assertTrue(TestSupport.idleUntil(() -> !activity.bottomView.isShow(), 10000));

        // A fresh popup shows no photo, and its comment goes out without one.
        activity.openInputTv.performClick();
        // Reopening the popup after a post must show no photo, so the earlier upload is not
        // carried over.
        assertEquals(View.GONE, activity.delImageButton.getVisibility());
        activity.bottomView.commentEdit.setText("没图");
        activity.sendCommentBtn.performClick();
        assertTrue(TestSupport.idleUntil(() -> !activity.bottomView.isShow(), 10000));

        TodaysLuck again = open();
        // The seeded comment plus the two posted ones gives 3.
        assertEquals("3", again.commentNumTv.getText().toString());
        DesinyCommentBean.ListBean textOnly = again.commentAdapter.getData().stream()
                .filter(c -> "没图".equals(c.getComment())).findFirst().get();
        // The text-only comment comes back with an empty image, not the earlier photo's URL.
        assertEquals("", textOnly.getImage());
    }
}
