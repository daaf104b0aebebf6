/*
 * Drives SelectCourseActivity under Robolectric against a backend that each test starts and
 * tearDown stops, logged in with the seed token. Every test opens a stage through open(), which
 * waits until the screen has its enrolment status, and then ticks the stage's course and applies
 * through apply(). Stage 2 enrols at once. Stage 4 raises a seat-fee popup whose payment outcome
 * is scripted through PayTask. A paid stage counts as enrolled only after the backend receives the
 * gateway's notice.
 */
package com.example.agoldenkey.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.example.agoldenkey.R;
import com.alipay.sdk.app.PayTask;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SelectCourseActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
    }

    @After
    public void tearDown() {
        // Clears the scripted payment result after each test. stageWithASeatFeeAsksToPayIt sets no
        // result and relies on the unset state ending in "支付失败", so a success left over from
        // another test would break it.
        PayTask.setTestResult(null, null);
        TestSupport.stopBackend(server);
    }

    /** Opened as the stage screen and the coming-stages list open it. */
    private SelectCourseActivity open(int stageId) {
        Intent intent = new Intent(TestSupport.context(), SelectCourseActivity.class).putExtra("id", stageId);
        SelectCourseActivity activity = Robolectric.buildActivity(SelectCourseActivity.class, intent).setup().get();
        // enrollStatus stays -1 until the stage has loaded, so waiting for any other value (up to
        // 10000 ms) means the texts and buttons below are filled.
        assertTrue(TestSupport.idleUntil(() -> activity.enrollStatus != -1, 10000));
        return activity;
    }

    /** Ticks the stage's course and applies. */
    private static void apply(SelectCourseActivity activity) {
        // The first child of contentView is the stage's course, and it must be ticked before the
        // bottom button is tapped. Without the tick the app only shows "请选择课程", as
        // nothingChosenIsNotSent checks.
        activity.contentView.getChildAt(0).performClick();
        activity.bottomBtn.performClick();
    }

    @Test
    public void choosingTheCourseEnrolsAndLaterShowsEnrolled() {
        SelectCourseActivity activity = open(2);
        assertTrue(TestSupport.textsShown(activity).containsAll(List.of("第2期 北京站", "财富管理初阶", "可报名", "支付费用")));

        apply(activity);

        // A direct enrolment closes the screen. Reopening the same stage reloads its status from
        // the backend, which now reports "已报名", and the bottom button then only shows a toast.
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        SelectCourseActivity again = open(2);
        assertTrue(TestSupport.textsShown(again).contains("已报名"));
        again.bottomBtn.performClick();
        assertEquals("您已报名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stageWithASeatFeeAsksToPayIt() {
        SelectCourseActivity activity = open(4);

        apply(activity);

        // Stage 4 does not finish on apply. It shows the seat-fee popup with the fee amount and a
        // pay button labelled with the same sum.
        assertTrue(TestSupport.idleUntil(() -> activity.popupView != null && activity.popupView.isShow(), 10000));
        assertTrue(TestSupport.textsShown(activity).contains("占座费￥200.00"));
        Button pay = activity.findViewById(R.id.select_paytype_btn);
        assertEquals("确认支付200.00元", pay.getText().toString());

        pay.performClick();

        // With no scripted result the payment fails: the failure toast appears and the popup is
        // dismissed.
        assertTrue(TestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(activity.popupView.isShow());
    }

    @Test
    public void aSeatFeePaidOnlineHoldsTheSeatOnceTheGatewayNotifies() {
        // With this scripted status and an empty body, the app treats the payment as done and
        // starts PaySuccessActivity.
        PayTask.setTestResult("9000", "{}");
        SelectCourseActivity activity = open(4);
        apply(activity);
        assertTrue(TestSupport.idleUntil(() -> activity.popupView != null && activity.popupView.isShow(), 10000));
        activity.findViewById(R.id.select_paytype_btn).performClick();
        // A one-element array lets the lambda keep the intent it polled, because a local variable
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.idleUntil(() -> (next[0] = TestSupport.nextStartedActivity()) != null
                && PaySuccessActivity.class.getName().equals(next[0].getComponent().getClassName()), 10000));
        // The payment result on the phone alone does not enrol the user; the backend still reports
        // the stage as not enrolled.
        assertFalse(TestSupport.textsShown(open(4)).contains("已报名"));

        // plays Alipay's notice of the payment
        Matcher no = Pattern.compile("out_trade_no\":\"(\\w+)").matcher(URLDecoder.decode(PayTask.lastOrderInfo(), StandardCharsets.UTF_8));
        // The order info sent to PayTask is URL-encoded. Once it is decoded, the regex takes the
        // word characters after out_trade_no":" as the trade number. That number is passed to
        // notifyPaid, and only after that does the reopened stage show "已报名".
        assertTrue(no.find());
        assertTrue(server.notifyPaid(no.group(1)));
        assertTrue(TestSupport.textsShown(open(4)).contains("已报名"));
    }

    @Test
    public void nothingChosenIsNotSent() {
        SelectCourseActivity activity = open(2);

        // No course is ticked before the bottom button is tapped, so the only result is the prompt
        // toast.
        activity.bottomBtn.performClick();

        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
    }
}
