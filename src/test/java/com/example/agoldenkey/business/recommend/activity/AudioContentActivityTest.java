/*
 * Tests the past-reviews detail screen, opened with the same extras AudioListFragment passes,
 * against a per-test backend logged in as the seed user. The url_type extra decides the header.
 * Video shows the player under its title with no article image. Audio shows the article header
 * with an image and hides the player. A like raises the count and is remembered on the next open,
 * and a new comment appears on the next visit.
 */
package com.example.agoldenkey.business.recommend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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

/** "往期回顾" detail: the header the list's url_type picks, the item, its like and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AudioContentActivityTest {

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

    /** The screen as AudioListFragment opens it. */
    private static AudioContentActivity open(int id, String urlType) {
        Intent intent = new Intent(TestSupport.context(), AudioContentActivity.class)
                .putExtra("audio_id", id).putExtra("position", 0).putExtra("url_type", urlType);
        AudioContentActivity activity = Robolectric.buildActivity(AudioContentActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.likeNumTv.getText().toString().matches("\\d+"), 10000));
        return activity;
    }

    @Test
    public void aVideoItemPlaysUnderItsTitleAndTakesALike() {
        AudioContentActivity activity = open(2, "video");
        // With url_type video there is no article header, so its image view is null.
        assertNull(activity.artContentImg);
        assertEquals("理财课回放", activity.audioTitleTv.getText().toString());
        assertEquals(View.VISIBLE, activity.audioPlay.getVisibility());
        assertTrue(activity.audioPlay.getUrl().endsWith("/files/video1.mp4"));
        assertEquals("8", activity.eyeqNumTv.getText().toString());

        // The like count goes from 1 to 2, and a fresh open of the same item reports it as liked.
        assertEquals("点赞成功", TestSupport.toastAfter(activity.likeNumTv::performClick));
        assertEquals("2", activity.likeNumTv.getText().toString());
        assertTrue(open(2, "video").isLiked);
    }

    @Test
    public void anAudioItemShowsInTheArticleHeaderAndItsNewCommentOnTheNextVisit() {
        AudioContentActivity activity = open(1, "audio");
        assertNotNull(activity.artContentImg);
        assertEquals("晨读", activity.audioTitleTv.getText().toString());
        assertEquals(View.GONE, activity.audioPlay.getVisibility());

        activity.openInputTv.performClick();
        // The short idle lets the comment input open before its text is set.
        TestSupport.idleFor(300);
        activity.commentBottomView.commentEdit.setText("每天听");
        assertEquals("评论成功", TestSupport.toastAfter(activity.commentBottomView.findViewById(R.id.send_comment_btn)::performClick));

        AudioContentActivity again = open(1, "audio");
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(again).contains("每天听"), 10000));
        // The comment count on the fresh open is 1, the comment just sent.
        assertEquals("1", again.commentNumTv.getText().toString());
    }
}
