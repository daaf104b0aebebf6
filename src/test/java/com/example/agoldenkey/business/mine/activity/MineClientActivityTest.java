/*
 * Runs the mine page's customer screen against a local backend with the seed login saved. setUp
 * taps the mine tab's client entry, checks that the intent asks for user_type "2", launches
 * MineClientActivity from it and waits for the customer count of 3, so every test starts after the
 * first load has arrived. The tests cover the customer list and a tap into a member, the search
 * key reloading both counts, and the invite page. For the invite page, a custom WebView shadow
 * checks that the share bridge is registered before the page loads and that a share call from
 * another thread ends in a shown dialog.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.fragment.MineClientFaragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineClientActivityTest {

    private BackendServer server;
    private MineClientActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_client_layout);
        assertEquals("2", intent.getStringExtra("user_type"));
        activity = Robolectric.buildActivity(MineClientActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.clientRbtn.getText().toString().equals("客户:(3人)"), 10000));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void listsCustomersByLetterAndATapOpensOne() {
        assertEquals("粉丝:(1人)", activity.fansRbtn.getText().toString());
        // Extra idling lets the fragment's own list load settle before its adapter is read.
        TestSupport.idleFor(300);
        MineClientFaragment clients = (MineClientFaragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, clients.adapter.getData().size());
        // The adapter holds three entries, and the second one's title is the letter S.
        assertEquals("S", clients.adapter.getData().get(1).getTitle());

        // The list must be measured and laid out before it binds rows, which textsShown and
        // findViewHolderForAdapterPosition both need.
        clients.mineClientRv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        clients.mineClientRv.layout(0, 0, 1080, 1920);
        assertTrue(TestSupport.textsShown(clients.mineClientRv).contains("加入时间: 2026-02-01 10:00:00"));
        LinearLayout rows = clients.mineClientRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvitem_contentlayout);
        rows.getChildAt(0).performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(MemberInfoActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing user_id extra fail the check instead of passing by
        // chance.
        assertEquals(503, next.getIntExtra("user_id", 0));
    }

    @Test
    public void theSearchKeyReloadsWithTheKeyword() {
        activity.searchContentEdtext.setText("赵");
        // onEditorAction with the search action runs the editor-action listener, just as pressing
        // the keyboard's search key would.
        activity.searchContentEdtext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSupport.idleUntil(() -> activity.clientRbtn.getText().toString().equals("客户:(1人)"), 10000));
        assertEquals("粉丝:(0人)", activity.fansRbtn.getText().toString());
    }

    /** The WebView as Robolectric shadows it, noting the share bridge that was there when the page was asked for. */
    @Implements(WebView.class)
    public static class BridgeAtLoadWebView extends ShadowWebView {
        /**
         * Null until loadUrl runs on this shadow.
         */
        Object bridgeAtLoad;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The interface is read before the load proceeds, so it shows what was registered at
            // the moment the page was requested, not afterwards.
            bridgeAtLoad = getJavascriptInterface("todo");
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = BridgeAtLoadWebView.class)
    public void inviteLoadsTheInvitePageWithItsShareBridge() throws InterruptedException {
        activity.findViewById(R.id.mine_invite_btn).performClick();
        InviteClientActivity invite = Robolectric.buildActivity(InviteClientActivity.class, TestSupport.nextStartedActivity()).setup().get();
        // shareImageUrl is set once the invite data arrives from the backend, so this waits up to
        // 10 s for that response.
        assertTrue(TestSupport.idleUntil(() -> invite.shareImageUrl != null, 10000));
        assertTrue(shadowOf(invite.mWebView).getLastLoadedUrl().endsWith("/h5/invite?uid=1"));
        assertSame(invite.jsBridge, ((BridgeAtLoadWebView) shadowOf(invite.mWebView)).bridgeAtLoad);
        assertTrue(invite.shareImageUrl.endsWith("/files/invite_poster.png"));

        // The page's script calls the bridge on the WebView's own thread.
        Thread bridgeThread = new Thread(() -> invite.jsBridge.toShare("邀请"));
        bridgeThread.start();
        // join returns once toShare has run, and the idling that follows runs anything it posted
        // to the main looper before the dialog text is checked.
        bridgeThread.join();
        TestSupport.idleFor(100);
        assertTrue(TestSupport.textsShown(invite).contains("保存图片"));
    }
}
