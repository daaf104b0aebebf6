/*
 * Opens OutStandingDetailsContentActivity with an id and a title, as a list row does. open() then
 * waits until the header name is filled from the backend. The tests check the loaded content and
 * whether the people card is shown. Project 1 has one person and shows the card, and project 3 has
 * none and hides it.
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
public class OutStandingDetailsContentActivityTest {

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

    /** As HomeBttomFragment's rows start it. */
    private static OutStandingDetailsContentActivity open(int id, String title) {
        Intent intent = new Intent(TestSupport.context(), OutStandingDetailsContentActivity.class)
                .putExtra("id", id).putExtra("title", title);
        OutStandingDetailsContentActivity activity =
                Robolectric.buildActivity(OutStandingDetailsContentActivity.class, intent).setup().get();
        // The header name stays empty until the detail has loaded, so a non-empty header means the
        // web content and people list are set.
        assertTrue(TestSupport.idleUntil(() -> activity.headerNametv.getText().length() > 0, 10000));
        return activity;
    }

    @Test
    public void showsTheProjectWithItsContentAndPeople() {
        OutStandingDetailsContentActivity activity = open(1, "金钥匙科技有限公司");
        assertEquals("金钥匙科技有限公司", activity.headerNametv.getText().toString());
        // The project's HTML content is loaded into the WebView as data.
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("公司简介"));
        assertEquals(View.VISIBLE, activity.cdStudents.getVisibility());
        assertEquals(1, activity.studentAdapter.getData().size());
        // The single person's mobile number comes straight from the server's data for project 1.
        assertEquals("13800000001", activity.studentAdapter.getData().get(0).getMobile());
    }

    @Test
    public void aProjectWithoutPeopleHidesTheirCard() {
        OutStandingDetailsContentActivity activity = open(3, "社区理财课堂");
        // With no people for project 3, the card is set to GONE rather than shown empty.
        assertEquals(View.GONE, activity.cdStudents.getVisibility());
    }
}
