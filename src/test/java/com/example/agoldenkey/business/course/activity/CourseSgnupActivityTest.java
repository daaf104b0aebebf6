/*
 * Tests of the purchase screen for course 3. Each test chooses its user through open, which saves
 * that user's token and waits for the price to load. pickPhoto uploads a picked gallery file so
 * the face image URL is set before any payment. Payment by ticket needs the adviser number checked
 * first, and then buys the course. A wrong ticket and an unknown adviser number are refused.
 * Online payment runs PayTask with a preset result and counts as bought only after the server is
 * told the order was paid. A user without real-name verification is sent to verification.
 */
package com.example.agoldenkey.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.activity.AttestationActivity;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseSgnupActivityTest {

    private BackendServer server;
    /**
     * Set by open and shared with the helpers and assertions of the same test.
     */
    private CourseSgnupActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // PayTask's test result is set through a static call, so it is cleared here to keep it out
        // of the next test.
        PayTask.setTestResult(null, null);
        TestSupport.stopBackend(server);
    }

    /** Opened as the course detail opens it, for course 3 (on sale online, not bought). */
    private void open(String token) {
        TestSupport.saveLogin(token);
        Intent intent = new Intent(TestSupport.context(), CourseSgnupActivity.class).putExtra("id", 3);
        activity = Robolectric.buildActivity(CourseSgnupActivity.class, intent).setup().get();
        // price stays null until the course's answer is handled, so a non-null price means the
        // screen has its data.
        assertTrue(TestSupport.idleUntil(() -> activity.price != null, 10000));
    }

    /** Picks a photo in the gallery; it is uploaded and becomes the face image. */
    private void pickPhoto() throws Exception {
        // The camera permission is granted so the photo click opens the picker for a result
        // without a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.photoImg.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A 4-byte temporary file is enough to serve as the picked image for the upload.
        File file = File.createTempFile("face", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        Intent picked = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(file.getPath())));
        // Delivers RESULT_OK with Matisse's selected-path list to the screen as the picker's
        // answer to the intent it started.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // faceImageUrl becomes non-empty only after the upload's answer is handled.
        assertTrue(TestSupport.idleUntil(() -> !activity.faceImageUrl.isEmpty(), 10000));
    }

    private void waitForToast(String text) {
        // On failure the message names the last toast seen, which shows what the screen said
        // instead.
        assertTrue("toast " + text + ", last was " + ShadowToast.getTextOfLatestToast(),
                TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /**
     * Asks the server directly for the full course list, with an empty argument, and returns
     * is_buy of the entry at index; in these tests it is 0 before a purchase and 1 after.
     */
    private static int isBuy(int index) {
        return ApiClient.getInstance().create(RemoteApiService.class).getAllSubjectList("").blockingFirst()
                .getData().getData_list().get(index).getIs_buy();
    }

    @Test
    public void ticketBuysTheCourseAfterTheAdviserIsChecked() throws Exception {
        open(BackendServer.SEED_TOKEN);
        assertEquals("张三", activity.nameEd.getText().toString());
        assertEquals("13800000001", activity.phoneEd.getText().toString());
        pickPhoto();
        activity.rbTicket.setChecked(true);
        activity.ticketNoEd.setText("TK300001");
        activity.dlsNumEd.setText("100002");

        // Submitting before the adviser number has been searched is refused with a toast.
        activity.courseCourseSurebtn.performClick();
        waitForToast("请先查询咨询顾问编码是否正确");

        activity.findViewById(R.id.dls_seach_iv).performClick();
        // The search fills dlsNameEd with the adviser's name, 李四 for 100002.
        assertTrue(TestSupport.idleUntil(() -> "李四".equals(activity.dlsNameEd.getText().toString()), 10000));
        // ButterKnife's debouncer may still have clicks turned off from the earlier submit, so
        // they are turned back on before the second submit.
        TestSupport.enableClicks();
        activity.courseCourseSurebtn.performClick();
        // The submit opens a confirmation dialog; payment happens only on tv_confirm.
        assertTrue(TestSupport.textsShown(activity).contains("确认支付?"));
        activity.findViewById(R.id.tv_confirm).performClick();

        waitForToast("支付成功");
        assertTrue(activity.isFinishing());
        // After a ticket payment the course counts as bought at once, with no further notice.
        assertEquals(1, isBuy(2));
    }

    @Test
    public void usedOrWrongTicketIsRefused() throws Exception {
        open(BackendServer.SEED_TOKEN);
        pickPhoto();
        activity.rbTicket.setChecked(true);
        // TK999999 is not a valid ticket on the server, so the payment is refused.
        activity.ticketNoEd.setText("TK999999");
        activity.courseCourseSurebtn.performClick();
        activity.findViewById(R.id.tv_confirm).performClick();

        waitForToast("门票号无效");
        // The refused ticket leaves the course unbought.
        assertEquals(0, isBuy(2));
    }

    @Test
    public void unknownAdviserNumberIsRefused() {
        open(BackendServer.SEED_TOKEN);
        activity.dlsNumEd.setText("999");
        activity.findViewById(R.id.dls_seach_iv).performClick();

        waitForToast("咨询顾问编号不存在");
        // A failed search records no adviser number.
        assertNull(activity.checkedAgentNum);
    }

    @Test
    public void onlinePaymentClosesThePayPopupAndOpensTheResult() throws Exception {
        // Set before open so every PayTask call in this test returns result status 9000 with an
        // empty JSON object.
        PayTask.setTestResult("9000", "{}");
        open(BackendServer.SEED_TOKEN);
        pickPhoto();
        activity.rbLineup.setChecked(true);
        activity.courseCourseSurebtn.performClick();
        // The pay button shows the course price, ￥9800.00.
        assertEquals("确认支付￥9800.00元", activity.payView.<android.widget.Button>findViewById(R.id.select_paytype_btn).getText().toString());

        activity.findViewById(R.id.select_paytype_btn).performClick();

        assertTrue(TestSupport.idleUntil(() -> !activity.payView.isShow(), 10000));
        Intent[] next = new Intent[1];
        // nextStartedActivity pops each started intent, so the loop skips any other intents until
        // the one naming PaySuccessActivity.
        assertTrue(TestSupport.idleUntil(() -> (next[0] = TestSupport.nextStartedActivity()) != null
                && next[0].getComponent() != null
                && PaySuccessActivity.class.getName().equals(next[0].getComponent().getClassName()), 10000));
        // Type 4 is the type PaySuccessActivity handles as a course payment.
        assertEquals(4, next[0].getIntExtra("type", 0));
        // A successful client-side result alone does not buy the course; the server still has it
        // unbought.
        assertEquals(0, isBuy(2));

        // plays Alipay's notice of the payment: the course is bought then
        Matcher no = Pattern.compile("out_trade_no\":\"(\\w+)").matcher(URLDecoder.decode(PayTask.lastOrderInfo(), StandardCharsets.UTF_8));
        assertTrue(no.find());
        // notifyPaid returns true when the server accepts the notice for that order number, after
        // which the course reads as bought.
        assertTrue(server.notifyPaid(no.group(1)));
        assertEquals(1, isBuy(2));
    }

    @Test
    public void userWithoutRealNameIsSentToVerification() {
        // The second seeded user has no real-name verification, so a dialog asks for it once the
        // screen has loaded.
        open(BackendServer.SEED_TOKEN_2);
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("购买课程，请先进行实名认证!"), 10000));

        activity.findViewById(R.id.tv_confirm).performClick();

        assertEquals(AttestationActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
