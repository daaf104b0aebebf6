package com.example.agoldenkey.business.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
public class AdvertisingActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void showsThePageOfTheUrlUnderItsName() {
        String url = server.baseUrl().replace("/api/gateway/", "/h5/page/agreement");
        Intent intent = new Intent(TestSupport.context(), AdvertisingActivity.class)
                .putExtra("url", url)
                .putExtra("name", "用户协议与隐私政策");
        AdvertisingActivity activity = Robolectric.buildActivity(AdvertisingActivity.class, intent).setup().get();

        assertEquals("用户协议与隐私政策", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        activity.findViewById(R.id.title_back_btn).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
