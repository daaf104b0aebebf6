/*
 * Tests the video and audio detail screen, opened with the extras VideoListFragment passes,
 * against a backend that each test starts and stops. setUp saves no login; each test sets its own,
 * and the one without a login checks that a like is refused. Item 2 is the audio with seed
 * comments and item 1 the video. The tests cover counts returned on finish, one like per user with
 * a second like undoing it, comments shown on the next visit, the share link copied to the
 * clipboard, and the server message for an unknown id.
 */
package com.example.agoldenkey.business.recommend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Video/audio detail: plays the item, lists its comments, takes likes and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class VideoConetntActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /** The screen as VideoListFragment opens it. */
    private static VideoConetntActivity open(int id) {
        Intent intent = new Intent(TestSupport.context(), VideoConetntActivity.class)
                .putExtra("vodio_id", id).putExtra("position", 1);
        VideoConetntActivity activity = Robolectric.buildActivity(VideoConetntActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.likeNumTv.getText().toString().matches("\\d+"), 10000));
        return activity;
    }

    @Test
    public void showsTheAudioItemWithItsCommentsAndReturnsTheCountsToTheList() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        VideoConetntActivity activity = open(2);
        // Seed comments load apart from the item, so the test waits for one to appear.
        assertTrue( TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("讲得很清楚"), 10000));

        assertEquals("晨读音频版", activity.titleTv.getText().toString());
        assertEquals(View.VISIBLE, activity.audioPlay.getVisibility());
        // An audio item uses the audio player and hides the video view.
        assertEquals(View.GONE, activity.videoView.getVisibility());
        assertTrue(activity.audioPlay.getUrl().endsWith("/files/audio1.mp3"));
        assertTrue(TestSupport.textsShown(activity).contains("谢谢支持"));
        assertEquals("3", activity.eyeqNumTv.getText().toString());
        assertEquals("1", activity.commentNumTv.getText().toString());

        activity.finish();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Three visits are shown and 3 + 1 = 4 is returned, since the current visit is added on
        // finish.
        assertEquals(4, result.getIntExtra("Visits", 0));
        // The default −1 makes sure the likes extra is really present, with 0 as its value.
        assertEquals(0, result.getIntExtra("likes", -1));
        assertEquals(1, result.getIntExtra("position", -1));
    }

    @Test
    public void eachUserLikesOnceAndASecondLikeTakesItBack() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        VideoConetntActivity activity = open(1);
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertTrue(activity.videoView.getUrl().endsWith("/files/video1.mp4"));
        // The first user raises 2 to 3.
        assertEquals("2", activity.likeNumTv.getText().toString());
        assertEquals("点赞成功", TestSupport.toastAfter(activity.likeNumTv::performClick));
        assertEquals("3", activity.likeNumTv.getText().toString());

        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);
        VideoConetntActivity other = open(1);
        // A second user opens the same item not liked, and their like raises 3 to 4.
        assertFalse(other.liked);
        assertEquals("点赞成功", TestSupport.toastAfter(other.likeNumTv::performClick));
        assertEquals("4", other.likeNumTv.getText().toString());

        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        VideoConetntActivity again = open(1);
        assertEquals("4", again.likeNumTv.getText().toString());
        // Back as the first user, the like is remembered, and a second like takes it back: 4
        // becomes 3.
        assertTrue(again.liked);
        assertEquals("已取消点赞", TestSupport.toastAfter(again.likeNumTv::performClick));
        assertEquals("3", again.likeNumTv.getText().toString());
        // A fresh open confirms the server stored 3.
        assertEquals("3", open(1).likeNumTv.getText().toString());
    }

    @Test
    public void aCommentIsSentAndShownOnTheNextVisit() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        VideoConetntActivity activity = open(1);
        activity.openInputTv.performClick();
        TestSupport.idleFor(300);
        View send = activity.bottomView.findViewById(R.id.send_comment_btn);

        // Sending with an empty input is refused with a toast.
        assertEquals("请输入您的评论", TestSupport.toastAfter(send::performClick));

        // The text is padded with spaces; the check is that the comment still shows on the next
        // visit.
        activity.bottomView.commentEdit.setText(" 学到了 ");
        assertEquals("评论成功", TestSupport.toastAfter(send::performClick));

        VideoConetntActivity again = open(1);
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(again).contains("学到了"), 10000));
        // The seed user's display name shows next to the comment.
        assertTrue(TestSupport.textsShown(again).contains("张三"));
        assertEquals("1", again.commentNumTv.getText().toString());
    }

    @Test
    public void shareOffersTheVideosLink() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        VideoConetntActivity activity = open(2);
        activity.titleRightTv.performClick();
        // The share board's copy-link entry has appeared once its label is shown.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("复制链接"), 10000));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The board's window is the last child of the decor view, and its first child holds the
        // entries, with copy-link last.
        ViewGroup board = (ViewGroup) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
        board.getChildAt(board.getChildCount() - 1).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link points at the share page of video 2.
        assertTrue(clipboard.getText().toString().contains("/h5/share/video/2?"));
    }

    @Test
    public void withoutLoginTheLikeIsRefusedAndTheCountStays() {
        // No login was saved, so the like is refused and the count stays at 2.
        VideoConetntActivity activity = open(1);
        assertEquals("请先登录", TestSupport.toastAfter(activity.likeNumTv::performClick));
        assertEquals("2", activity.likeNumTv.getText().toString());
    }

    @Test
    public void aMissingItemShowsTheServerMessage() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        // Item 99 does not exist on the server.
        Intent intent = new Intent(TestSupport.context(), VideoConetntActivity.class).putExtra("vodio_id", 99);
        VideoConetntActivity activity = Robolectric.buildActivity(VideoConetntActivity.class, intent).setup().get();
        // The comment adapter gets an empty view when the load fails.
        assertTrue(TestSupport.idleUntil(() -> activity.commentAdapter.hasEmptyView(), 10000));
        // The list is scrolled so the empty view is laid out before the server's message with its
        // retry hint is looked for.
        activity.recyclerview.scrollToPosition(1);
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("视频不存在点击重试"), 10000));
    }
}
