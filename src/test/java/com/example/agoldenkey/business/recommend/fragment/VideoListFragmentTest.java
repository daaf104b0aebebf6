/*
 * Checks the video list on the recommend tab. It loads two rows, and a click on a tab reorders
 * them. A click on a row starts VideoConetntActivity with the video id, and the detail's result
 * intent, handed back by hand, updates that row's visit count. Each test starts its own backend,
 * saves a login and stops the backend in tearDown. title reads a row's title from its bound view
 * holder.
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
import com.example.agoldenkey.business.recommend.activity.VideoConetntActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Video list: newest first, sorted by visits on its tab; a row opens the detail, which patches the row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class VideoListFragmentTest {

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
     * Only works for a row that is laid out. Otherwise findViewHolderForAdapterPosition returns
     * null and this throws.
     */
    private static String title(VideoListFragment list, int row) {
        return ((TextView) list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_title_tv))
                .getText().toString();
    }

    @Test
    public void theVisitsTabSortsAndARowOpensTheDetailWhoseCountsComeBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the recommend tab through its radio button is enough here, because the video
        // list is fragments.get(0). The other list tests select their list by broadcast instead.
        activity.findViewById(R.id.main_recommend_rb).performClick();
        VideoListFragment list = (VideoListFragment) ((RecommendFragment) activity.recommendFragment).fragments.get(0);
        assertTrue(TestSupport.idleUntil(() -> list.adapter.getData().size() == 2, 10000));
        assertEquals("【音频】晨读音频版", title(list, 0));

        // After this tab is clicked the rows reload in a new order. The test waits for the video
        // title to reach row 0 rather than checking at once, because the reload is asynchronous.
        list.recommendListFragmentTableThree.performClick();
        assertTrue(TestSupport.idleUntil(() -> "【视频】理财第一课".equals(title(list, 0)), 10000));

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = TestSupport.nextStartedActivity();
        assertEquals(VideoConetntActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("vodio_id", 0));

        VideoConetntActivity detail = Robolectric.buildActivity(VideoConetntActivity.class, started).setup().get();
        // Waiting for the detail's count to read 10 makes sure its data has arrived before
        // finish() is called.
        assertTrue(TestSupport.idleUntil(() -> "10".equals(detail.eyeqNumTv.getText().toString()), 10000));
        detail.finish();
        // The result is delivered by hand, and the row at position 0 is then expected to read 11.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        TestSupport.idleFor(200);
        TextView visits = list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_look_numtv);
        assertEquals("11", visits.getText().toString());
    }
}
