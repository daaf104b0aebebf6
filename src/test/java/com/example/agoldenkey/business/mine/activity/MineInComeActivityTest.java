/*
 * Tests the income screen against a backend started per test and logged in with the seed token.
 * openIncome opens the screen through the mine tab's income entry and waits for the total earned.
 * The main test then reads the account fields and picks a month with the date dialog. It checks
 * the course-income list for that month, then switches to shop income and checks that the list,
 * the top amount and the total all change. The second test follows the explanation link and waits
 * for its image.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.DatePickerDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineInComeActivityTest {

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

    /**
     * The helper first checks that the entry really targets MineInComeActivity; waiting for 600.00
     * ensures the server's totals are on screen before any test reads other fields.
     */
    static MineInComeActivity openIncome() {
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_income_layout);
        assertEquals(MineInComeActivity.class.getName(), intent.getComponent().getClassName());
        MineInComeActivity activity = Robolectric.buildActivity(MineInComeActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.cominMoneyText.getText().toString().equals("600.00"), 10000));
        return activity;
    }

    @Test
    public void showsEachAccountsBalanceAndThePickedMonthsIncome() {
        MineInComeActivity activity = openIncome();
        // 600 earned, 200 still locked, 50 already withdrawn.
        assertEquals("350.00", activity.txMoneyTv.getText().toString());
        // The withdrawable 350.00 checked just above is 600 − 200 locked − 50 withdrawn; the
        // locked 200.00 has its own field.
        assertEquals("200.00", activity.noCloseanccountTv.getText().toString());

        activity.minecomeinSelcttime.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2026, 2, 1) is March 2026, shown as "2026-03"; the
        // day is not displayed.
        picker.updateDate(2026, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming reloads the course income for that month: two records whose total is shown as
        // 合计：500元.
        assertTrue(TestSupport.idleUntil(() -> activity.subjectAdapter.getData().size() == 2, 10000));
        assertEquals("2026-03", activity.minecomeinSelcttime.getText().toString());
        assertEquals("合计：500元", activity.sumTv.getText().toString());
        assertEquals("周九", activity.subjectAdapter.getData().get(0).getStudent_name());

        // cominChangeInfoll switches to shop income, which replaces the list, the top amount (now
        // 20.00) and the total (合计：20元).
        activity.cominChangeInfoll.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.shopAdapter.getData().size() == 1, 10000));
        assertTrue(TestSupport.idleUntil(() -> activity.cominMoneyText.getText().toString().equals("20.00"), 10000));
        assertEquals("SO20260305501", activity.shopAdapter.getData().get(0).getOrder_no());
        assertEquals("合计：20元", activity.sumTv.getText().toString());
    }

    @Test
    public void theExplanationShowsTheServersPicture() {
        MineInComeActivity activity = openIncome();
        activity.findViewById(R.id.comin_wexplain).performClick();
        // The explanation screen is built from the intent the income screen just started; a
        // non-null drawable shows that the picture was loaded into img.
        TxExplainActivity explain = Robolectric.buildActivity(TxExplainActivity.class, TestSupport.nextStartedActivity()).setup().get();
        assertTrue(TestSupport.idleUntil(() -> explain.img.getDrawable() != null, 10000));
    }
}
