/*
 * Tests course sign-in by face capture against a local backend. signIn hands FaceLivenessActivity
 * a prepared image map through setTestCapture, then builds the screen with subject 1 and the given
 * stage. tearDown clears that capture before it stops the server, so the static setting does not
 * carry into other tests. isSign asks the API for the stage detail and reads the sign flag of its
 * first course, which confirms that the sign-in reached the server.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
    }

    @After
    public void tearDown() {
        FaceLivenessActivity.setTestCapture(null);
        TestSupport.stopBackend(server);
    }

    /** Captures a face, as the stage screen's sign button starts it, for course 1 of a stage. */
    private FaceLivenessExpActivity signIn(int stageId) {
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", "/9j/4AAQSkZJRgABAQ==");
        FaceLivenessActivity.setTestCapture(images);
        Intent intent = new Intent(TestSupport.context(), FaceLivenessExpActivity.class)
                .putExtra("subject_id", 1).putExtra("stage_id", stageId);
        return Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
    }

    private static int isSign(int stageId) {
        // blockingFirst waits for the first emission, so the check runs synchronously on the test
        // thread.
        return ApiClient.getInstance().create(RemoteApiService.class).getSubjectStageDetail(stageId).blockingFirst()
                .getData().getSubject_list().get(0).getIs_sign();
    }

    @Test
    public void capturedFaceSignsInAndReturnsOk() {
        FaceLivenessExpActivity activity = signIn(1);
        // Success is shown in an AlertDialog, so the test waits for any dialog to appear before it
        // reads the message.
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("签到成功", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle after the positive button lets its handler set the result and finish the
        // screen.
        TestSupport.idleFor(100);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(1, isSign(1));
    }

    @Test
    public void signInToAStageNotEnrolledIsRefused() {
        // The seeded user has not enrolled in stage 2, so the server refuses and the screen closes
        // itself.
        FaceLivenessExpActivity activity = signIn(2);
        assertTrue(TestSupport.idleUntil(() -> "您未报名该课程".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(activity.isFinishing());
    }
}
