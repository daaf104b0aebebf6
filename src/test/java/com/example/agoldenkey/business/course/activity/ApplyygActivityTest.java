/*
 * Tests of the volunteer-application screen for a course stage, opened with the stage id as the
 * "id" extra under the seeded user's login. open waits until the content list has rows, which come
 * from the server's answer. One test applies for stage 1, then reopens the screen to see the shown
 * count go from 0 to 1 and a second application refused. The other test uses stage 5, where a
 * click on the course row brings a refusal and two broadcasts, and the screen finishes.
 */
package com.example.agoldenkey.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyygActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        // Every test acts as the seeded user; saveLogin also marks the guide as seen.
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /** Opened as the stage screen's volunteer button opens it. */
    private ApplyygActivity open(int stageId) {
        Intent intent = new Intent(TestSupport.context(), ApplyygActivity.class).putExtra("id", stageId);
        ApplyygActivity activity = Robolectric.buildActivity(ApplyygActivity.class, intent).setup().get();
        // The rows are built from the stage's answer, so a first child means the data has arrived
        // and been handled.
        assertTrue(TestSupport.idleUntil(() -> activity.contentView.getChildCount() > 0, 10000));
        return activity;
    }

    /**
     * textsShown only collects visible TextViews in the window, so this succeeds only once the
     * message is actually shown, for example in a dialog.
     */
    private static boolean says(ApplyygActivity activity, String text) {
        return TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains(text), 10000);
    }

    @Test
    public void applyingForACourseIsRecordedOnce() {
        ApplyygActivity activity = open(1);
        assertTrue(TestSupport.textsShown(activity).containsAll(List.of("第1期 深圳站", "深圳开课", "财富管理初阶", "0")));

        // The first course row is selected, then submitted with the bottom button.
        activity.contentView.getChildAt(0).performClick();
        activity.bottomBtn.performClick();
        assertTrue(says(activity, "申请成功"));
        activity.findViewById(R.id.tv_confirm).performClick();

        // A new activity instance loads the stage again from the server, so it sees the record the
        // first application made.
        ApplyygActivity again = open(1);
        assertTrue(TestSupport.textsShown(again).contains("1"));
        again.contentView.getChildAt(0).performClick();
        again.bottomBtn.performClick();
        assertTrue(says(again, "您已申请过该课程的义工"));
    }

    @Test
    public void courseNotBoughtSendsBackToBuyIt() {
        ApplyygActivity activity = open(5);

        // For stage 5 the refusal comes from clicking the row itself, before anything is
        // submitted.
        activity.contentView.getChildAt(0).performClick();
        assertTrue(says(activity, "请先购买课程"));
        activity.findViewById(R.id.tv_confirm).performClick();

        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        // The lists are compared for equality, so exactly these two broadcasts must have been
        // sent, in this order.
        assertEquals(List.of("FINISH_COURSEPERIODINFO_ACTIONTAG", "receiver_allcourse_recently_fragment"), actions);
        assertTrue(activity.isFinishing());
    }
}
