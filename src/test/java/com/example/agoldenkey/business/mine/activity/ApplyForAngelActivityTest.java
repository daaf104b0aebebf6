/*
 * Robolectric tests of the application form, run against a per-test backend with the seeded login.
 * apply opens the form, fills in the name and mobile, and taps submit. Each test then waits for
 * the toast it expects. The first application succeeds and returns RESULT_OK, a repeat while it
 * awaits review is refused, and a malformed mobile number is refused.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyForAngelActivityTest {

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
     * Returns right after the tap without waiting, so each caller waits for the outcome it
     * expects.
     */
    private static ApplyForAngelActivity apply(String name, String mobile) {
        ApplyForAngelActivity activity = Robolectric.buildActivity(ApplyForAngelActivity.class).setup().get();
        activity.nameEd.setText(name);
        activity.mobileEd.setText(mobile);
        TestSupport.enableClicks();
        activity.bottomBtn.performClick();
        return activity;
    }

    @Test
    public void anApplicationIsTakenOnceUntilReviewed() {
        ApplyForAngelActivity first = apply("张三", "13800000001");
        assertTrue(TestSupport.idleUntil(first::isFinishing, 10000));
        // The screen sets RESULT_OK before it finishes on success.
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        // The same applicant again, while the first application has not been reviewed, is refused
        // by the server, and the second screen stays open.
        ApplyForAngelActivity second = apply("张三", "13800000001");
        assertTrue(TestSupport.idleUntil(() -> "您已提交过申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(false, second.isFinishing());
    }

    @Test
    public void aWrongMobileIsRefused() {
        // A five-digit number is refused with a toast.
        apply("张三", "12345");
        assertTrue(TestSupport.idleUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
