/*
 * Tests of a course stage's detail screen on a 2000dp-tall screen, opened with the stage id and
 * waiting for its answer. The shown texts, the bottom bar and the sign-in button depend on the
 * stage's state. Stage 1 is enrolled: it shows its details, and sign-in opens the face check for a
 * result. Its address click shows a toast, and the bottom button opens course selection. Stage 4
 * belongs to a bought course and stays unenrolled even after an enrolment made through the API,
 * with no sign-in until the seat fee is paid. Stage 5's course is not bought, so the bar is
 * hidden.
 */
package com.example.agoldenkey.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.activity.FaceLivenessExpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CoursePeriodInfoActivityTest {

    /**
     * The server for the running test; tearDown stops it.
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

    /** Opened as the coming-stages list opens it. */
    private CoursePeriodInfoActivity open(int stageId) {
        Intent intent = new Intent(TestSupport.context(), CoursePeriodInfoActivity.class).putExtra("id", stageId);
        CoursePeriodInfoActivity activity = Robolectric.buildActivity(CoursePeriodInfoActivity.class, intent).setup().get();
        // The title is filled from the stage's answer, so waiting for it means the answer has
        // arrived.
        assertTrue(TestSupport.idleUntil(() -> activity.titleTv.getText().length() > 0, 10000));
        // A further 100 ms of looper time lets the remaining UI updates from the answer run before
        // the test reads other views.
        TestSupport.idleFor(100);
        return activity;
    }

    @Test
    public void enrolledStageShowsItsCourseAndSignInOpensTheFaceCheck() {
        CoursePeriodInfoActivity activity = open(1);
        List<String> texts = TestSupport.textsShown(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("第1期 深圳站", "广东省/深圳市/南山区", "已报名", "财富管理初阶", "科技园会议中心")));
        assertEquals(View.VISIBLE, activity.bottomView.getVisibility());

        // The camera permission is granted first, so the sign-in click goes straight to the face
        // check instead of asking for permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.sing_btn).performClick();
        // The face check is started for a result, and both its stage_id and subject_id extras are
        // 1 for stage 1.
        ShadowActivity.IntentForResult face = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FaceLivenessExpActivity.class.getName(), face.intent.getComponent().getClassName());
        assertEquals(1, face.intent.getIntExtra("stage_id", 0));
        assertEquals(1, face.intent.getIntExtra("subject_id", 0));

        activity.findViewById(R.id.bottom_course_info_adress_navtv).performClick();
        // No map app is installed in the test environment, so the address click brings up the
        // install toast.
        assertEquals("您的手机尚未安装地图软件，请安装后重试", ShadowToast.getTextOfLatestToast());

        assertEquals("报名上课", activity.coursePeriodinfoBottombtn.getText().toString());
        activity.findViewById(R.id.bottom_right_btn).performClick();
        Intent select = TestSupport.nextStartedActivity();
        assertEquals(SelectCourseActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(1, select.getIntExtra("id", 0));
    }

    @Test
    public void stageOfABoughtCourseOffersEnrolmentAndNoSignInUntilTheSeatFeeIsPaid() {
        CoursePeriodInfoActivity activity = open(4);
        assertEquals("未报名", activity.typeTv.getText().toString());
        assertEquals(View.VISIBLE, activity.bottomView.getVisibility());
        assertEquals("支付费用", activity.coursePeriodinfoBottombtn.getText().toString());

        // enrolled, the seat fee not paid yet
        ApiClient.getInstance().create(RemoteApiService.class).enrollSubject(4, List.of(1)).blockingFirst();
        // A fresh instance reloads the stage, so it reflects the enrolment just made.
        CoursePeriodInfoActivity again = open(4);
        assertEquals("未报名", again.typeTv.getText().toString());
        // Enrolled with the seat fee unpaid, the stage still reads 未报名 and no sign-in button is
        // shown.
        assertEquals(View.GONE, again.findViewById(R.id.sing_btn).getVisibility());
    }

    @Test
    public void stageOfACourseNotBoughtHidesTheEnrolmentBar() {
        CoursePeriodInfoActivity activity = open(5);

        assertEquals("未报名", activity.typeTv.getText().toString());
        // For a course that is not bought, the whole bottom bar is hidden, not only its buttons.
        assertEquals(View.GONE, activity.bottomView.getVisibility());
    }
}
