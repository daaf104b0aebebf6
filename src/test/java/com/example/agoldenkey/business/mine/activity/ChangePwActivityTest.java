/*
 * Tests the change-password screen against a local backend under the first seeded login, whose
 * password starts as 123456. submit fills the old, new and repeated passwords and clicks the
 * bottom button, and waitForToast asserts that the latest toast reaches the given text. One test
 * shows the server checking the old password and keeping the new one, and the other shows the
 * form's own length and match checks.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class ChangePwActivityTest {

    private BackendServer server;
    private ChangePwActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        activity = Robolectric.buildActivity(ChangePwActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    private void submit(String old, String password, String again) {
        activity.originalPsEd.setText(old);
        activity.newPsEd.setText(password);
        activity.rNewPsEd.setText(again);
        TestSupport.enableClicks();
        activity.bottomBtn.performClick();
    }

    private static void waitForToast(String text) {
        assertTrue(TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void theServerChecksTheOldPasswordAndKeepsTheNewOne() {
        submit("000000", "abcdef", "abcdef");
        waitForToast("原密码错误");

        submit("123456", "abcdef", "abcdef");
        // Success shows as text on the screen, not as a toast, so the shown texts are polled
        // instead.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(activity).contains("修改密码成功"), 10000));

        // The old password no longer counts.
        submit("123456", "ghijkl", "ghijkl");
        waitForToast("原密码错误");
    }

    @Test
    public void theFormWantsSixCharactersTwice() {
        // Both checks are read right after each click, so they run before any request. A
        // three-character password fails the six-character minimum, and then two six-character
        // entries that differ in their last letter fail the match.
        submit("123456", "abc", "abc");
        assertEquals("新密码长度不能低于6位", ShadowToast.getTextOfLatestToast());
        submit("123456", "abcdef", "abcdeg");
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
    }
}
