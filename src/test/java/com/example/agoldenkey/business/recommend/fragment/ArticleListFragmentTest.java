/*
 * Drives the recommend tab's article list against a backend that each test starts for itself. A
 * broadcast selects the list. A click on a row starts the article detail, and a like there raises
 * the count. The detail's result intent is then handed back to MainActivity, so the row is
 * expected to show the new count. setUp starts the backend and saves a login token before each
 * test, and tearDown stops it, so every test runs against its own started backend.
 */
package com.example.agoldenkey.business.recommend.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.recommend.RecommendFragment;
import com.example.agoldenkey.business.recommend.activity.TheArticleContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Article list: a row opens the article; a like there comes back to the row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ArticleListFragmentTest {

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
    public void aRowOpensTheArticleAndItsLikeComesBackToTheRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The short idle after the broadcast lets queued work on the main looper run before the
        // test reads fragments.get(2), the article list.
        activity.sendBroadcast(new Intent("RECEIVER_ACTION_SEL_ARTOCLE"));
        TestSupport.idleFor(200);
        ArticleListFragment list = (ArticleListFragment) ((RecommendFragment) activity.recommendFragment).fragments.get(2);
        // The rows must be loaded before one is clicked, because findViewHolderForAdapterPosition
        // returns null for a row that is not bound.
        assertTrue(TestSupport.idleUntil(() -> list.adapter.getData().size() == 3, 10000));

        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = TestSupport.nextStartedActivity();
        assertEquals(TheArticleContentActivity.class.getName(), started.getComponent().getClassName());
        // Row 1, the second row, carries article id 1 in the artocle_id extra. The default of 0
        // makes a missing extra fail the assertion.
        assertEquals(1, started.getIntExtra("artocle_id", 0));

        TheArticleContentActivity detail = Robolectric.buildActivity(TheArticleContentActivity.class, started).setup().get();
        // One click on the like count must take it from 3 to 4 in the detail's own view before the
        // detail is finished.
        assertTrue(TestSupport.idleUntil(() -> "3".equals(detail.likeNumTv.getText().toString()), 10000));
        detail.likeNumTv.performClick();
        assertTrue(TestSupport.idleUntil(() -> "4".equals(detail.likeNumTv.getText().toString()), 10000));
        detail.finish();
        // Robolectric does not hand a finished activity's result back by itself, so the detail's
        // result intent is passed to MainActivity as RESULT_OK. Row 1 is then expected to show 4.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        TestSupport.idleFor(200);
        TextView likes = list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_praise_numtv);
        assertEquals("4", likes.getText().toString());
    }
}
