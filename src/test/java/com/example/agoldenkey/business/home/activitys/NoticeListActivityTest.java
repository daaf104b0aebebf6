/*
 * Loads the notice list from a local backend and checks that it is newest first. It then taps the
 * second row and builds NoticeActivity from the started intent, which shows that the intent's
 * extras alone carry the title and the HTML body the notice screen displays.
 */
package com.example.agoldenkey.business.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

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
    public void listsTheNoticesNewestFirstAndARowOpensTheNotice() {
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 2, 10000));
        // The list is measured and laid out by hand so that its rows exist as children to read and
        // tap.
        activity.recyclerview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerview.layout(0, 0, 1080, 1920);
        assertEquals("新课上线", activity.adapter.getData().get(0).getName());
        assertTrue(TestSupport.textsShown(activity).contains("春节期间客服时间调整"));

        // Child 1 is the older notice, and its title reaches NoticeActivity in the "title" extra.
        activity.recyclerview.getChildAt(1).performClick();
        Intent intent = TestSupport.nextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("春节放假通知", intent.getStringExtra("title"));

        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        assertEquals("春节放假通知", notice.titleTextTv.getText().toString());
        // The notice body is loaded into the WebView with loadDataWithBaseURL, so the shadow's
        // last data holds the HTML.
        assertTrue(shadowOf(notice.webView).getLastLoadDataWithBaseURL().data.contains("10:00-16:00"));
    }
}
