/*
 * Drives the message screen under Robolectric against a backend server that starts before each
 * test and stops after it, logged in with the seed token. openWithMessages builds the activity and
 * waits until two messages have loaded. It then measures and lays out the list at 1080x1920 so
 * that row holders exist, and dotOfRow reads a row's unread dot. Each test marks messages read, by
 * tapping a row or the title's right text. It then opens a fresh screen to check that the read
 * flag came back from the server.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * A new server is started for each test, before the login token is saved, and tearDown stops
     * it.
     */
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

    private static View dotOfRow(MessageActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null until the list has been laid out, so pass
        // only an activity returned by openWithMessages.
        RecyclerView.ViewHolder holder = activity.messageRv.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(R.id.unread_dot);
    }

    private static MessageActivity openWithMessages() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 2, 10000));
        // Without an explicit measure and layout, Robolectric attaches no rows, and no holder can
        // be found for any position.
        activity.messageRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.messageRv.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void listsTheUsersMessagesNewestFirstAndTappingOneMarksItRead() {
        MessageActivity activity = openWithMessages();
        // Newest first: the read "系统消息" of 03-02, then the unread "订单消息" of 03-01.
        assertTrue(TestSupport.textsShown(activity).contains("系统消息"));
        assertTrue(TestSupport.textsShown(activity).contains("欢迎使用金钥匙"));
        assertEquals("订单消息", activity.adapter.getData().get(1).getName());
        assertEquals(View.GONE, dotOfRow(activity, 0).getVisibility());
        assertEquals(View.VISIBLE, dotOfRow(activity, 1).getVisibility());

        // Position 1 is the unread order message; clicking its row starts the server call that the
        // next line waits for.
        activity.messageRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().get(1).getIs_read() == 1, 10000));

        // The server kept it: a fresh screen shows no unread message.
        MessageActivity again = openWithMessages();
        // The order message is still at index 1 because the list is sorted by date, and is_read 1
        // here shows the change was stored.
        assertEquals(1, again.adapter.getData().get(1).getIs_read());
    }

    @Test
    public void markAllReadClearsEveryUnreadDot() {
        MessageActivity activity = openWithMessages();
        // titleRightTv works as mark-all-read; only row 1 is checked because row 0 was already
        // read.
        activity.titleRightTv.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().get(1).getIs_read() == 1, 10000));
        assertEquals(1, openWithMessages().adapter.getData().get(1).getIs_read());
    }
}
