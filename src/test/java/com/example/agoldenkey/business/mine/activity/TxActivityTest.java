/*
 * Tests of the withdrawal form, run against a backend each test starts and stops, logged in as the
 * seed user whose balance is 350.00. The income screen, opened by
 * MineInComeActivityTest.openIncome, shows a popup whose Alipay or WeChat button starts
 * TxActivity; the tests build that form from the started intent. They check that a withdrawal
 * lowers the balance and appears first in the records. Amounts above the balance are refused by
 * the form, and also by the server when two forms were opened with the same balance. A WeChat
 * withdrawal needs an uploaded QR code.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Each test checks the balance the income screen shows afterwards, so the amounts in one test
 * never depend on another test.
 */
@RunWith(RobolectricTestRunner.class)
public class TxActivityTest {

    /**
     * Backend for the current test; its seed balance of 350.00 is the base for every expected
     * figure below.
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

    /** The income screen's 提现 popup, then its Alipay button: the form with the shown balance. */
    private static TxActivity openAlipayForm(MineInComeActivity income) {
        TestSupport.enableClicks();
        income.findViewById(R.id.comin_tx_text).performClick();
        income.findViewById(R.id.tx_ali_btn).performClick();
        Intent intent = TestSupport.nextStartedActivity();
        assertEquals("350.00", intent.getStringExtra("valid"));
        return Robolectric.buildActivity(TxActivity.class, intent).setup().get();
    }

    /**
     * Fills the amount with fixed account and name fields, then submits; callers wait for the
     * outcome themselves.
     */
    private static void submit(TxActivity tx, String amount) {
        tx.amountEd.setText(amount);
        tx.aliNumEd.setText("13800000001");
        tx.aliNameEd.setText("张三");
        TestSupport.enableClicks();
        tx.bottomBtn.performClick();
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndIsListedInTheRecords() {
        MineInComeActivity income = MineInComeActivityTest.openIncome();
        TxActivity tx = openAlipayForm(income);
        assertEquals("提现至支付宝", tx.<android.widget.TextView>findViewById(R.id.title_text).getText().toString());
        submit(tx, "100");
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(tx).contains("申请成功"), 10000));
        MineTabSupport.tapText(tx, "确定");
        assertTrue(tx.isFinishing());

        // back on the income screen, which started the form for its result and reloads
        ShadowActivity.IntentForResult form = shadowOf(income).getNextStartedActivityForResult();
        // The form's result is handed to the income screen by hand, because each activity here was
        // built on its own and Robolectric does not pass results between them.
        shadowOf(income).receiveResult(form.intent, shadowOf(tx).getResultCode(), shadowOf(tx).getResultIntent());
        // After the reload the balance reads 350.00 − 100 = 250.00.
        assertTrue(TestSupport.idleUntil(() -> "250.00".equals(income.txMoneyTv.getText().toString()), 10000));
        TestSupport.enableClicks();
        income.findViewById(R.id.comin_txrecord_text).performClick();
        TxRecordActivity records = Robolectric.buildActivity(TxRecordActivity.class, TestSupport.nextStartedActivity()).setup().get();
        // Two records: the new withdrawal, listed first, and one already present in the seed data.
        assertTrue(TestSupport.idleUntil(() -> records.adapter.getData().size() == 2, 10000));
        assertEquals("100.00", records.adapter.getData().get(0).getAmount());
        // A new request stays in review, which is the status text checked here.
        assertEquals("审核中", records.adapter.getData().get(0).getIs_pass_text());
    }

    @Test
    public void amountsAboveTheBalanceAreRefusedByTheFormAndByTheServer() {
        MineInComeActivity income = MineInComeActivityTest.openIncome();
        TxActivity first = openAlipayForm(income);
        submit(first, "400");
        // 400 is above the 350.00 the form was given, so the form refuses it with a toast.
        assertEquals("提现金额不足~", ShadowToast.getTextOfLatestToast());

        // Two forms opened with the same balance: once one takes 300, the server refuses the other's 100.
        TxActivity second = openAlipayForm(income);
        submit(second, "300");
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(second).contains("申请成功"), 10000));
        // The first form still holds 350.00, so 100 passes its own check; only 50.00 remains on
        // the server, which refuses it.
        submit(first, "100");
        // A failure shows no success text to wait for, so the test idles for a fixed time instead.
        TestSupport.idleFor(1000);
        assertFalse(TestSupport.textsShown(first).contains("申请成功"));
        // 350.00 − 300 = 50.00; the refused 100 left the balance untouched.
        assertEquals("50.00", MineInComeActivityTest.openIncome().txMoneyTv.getText().toString());
    }

    @Test
    public void aWechatWithdrawalSendsTheUploadedQrCode() throws Exception {
        MineInComeActivity income = MineInComeActivityTest.openIncome();
        income.findViewById(R.id.comin_tx_text).performClick();
        income.findViewById(R.id.tx_vx_btn).performClick();
        TxActivity tx = Robolectric.buildActivity(TxActivity.class, TestSupport.nextStartedActivity()).setup().get();
        tx.amountEd.setText("50");
        // A WeChat withdrawal without a QR code is refused before any request.
        tx.bottomBtn.performClick();
        assertEquals("请选择微信二维码", ShadowToast.getTextOfLatestToast());

        shadowOf(tx.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSupport.enableClicks();
        tx.wxImg.performClick();
        // peek leaves the started request in place, and the result is answered with its intent.
        ShadowActivity.IntentForResult pick = shadowOf(tx).peekNextStartedActivityForResult();
        File qr = File.createTempFile("wechat-qr", ".jpg");
        qr.deleteOnExit();
        Files.write(qr.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(tx).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(qr.getPath()))));
        // imagePath gets a server /files/ path once the QR upload completes, and that path is what
        // the withdrawal sends.
        assertTrue(TestSupport.idleUntil(() -> tx.imagePath.contains("/files/"), 10000));

        TestSupport.enableClicks();
        tx.bottomBtn.performClick();
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(tx).contains("申请成功"), 10000));
        // 350.00 − 50 = 300.00.
        assertEquals("300.00", MineInComeActivityTest.openIncome().txMoneyTv.getText().toString());
    }
}
