/*
 * Robolectric tests of the "mine" tab, with a backend started for each test and a login chosen by
 * each test. openMineTab saves a token, builds MainActivity, taps the mine tab and waits until
 * every request is answered and the fragment holds the user data. The tests check the fields shown
 * for the seeded users, the real-name entry for a verified and an unverified account, and logout,
 * which clears the saved token and user and starts the login screen. The last test shows the name
 * and points from a cached user when the server refuses the login.
 */
package com.example.agoldenkey.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.SharedPreferencesUtil;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // No login is saved here: each test saves its own token, and one caches a user before
        // doing so.
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /** Logs in as the given account, opens the main screen and taps the mine tab. */
    private static MineFragment openMineTab(String token) {
        TestSupport.saveLogin(token);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the tab's radio button is what shows the mine fragment.
        activity.findViewById(R.id.main_mine_rb).performClick();
        MineFragment mine = (MineFragment) activity.mineFragment;
        // The tab asks for user_info twice (the hidden fragment resumes, then the tab is shown);
        // both answers are in before the tab is used.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.allAnswered() && mine.userInfoData != null, 10000));
        return mine;
    }

    @Test
    public void firstOpenAfterLoginShowsTheUserFromTheServer() {
        MineFragment mine = openMineTab(BackendServer.SEED_TOKEN);
        // These values come from the seeded account's user_info; points show as the number
        // followed by 积分, so 1000 is shown as 1000积分.
        assertEquals("张三", mine.mineName.getText().toString());
        assertEquals("1000积分", mine.pointsTv.getText().toString());
        assertEquals("已认证", mine.isRealNameTv.getText().toString());
        assertEquals("VIP1", mine.gradeTv.getText().toString());
        assertEquals("1", mine.messageUnreadCount.getText().toString());
        assertEquals(View.VISIBLE, mine.dlCardview.getVisibility());

        // The change-phone entry passes the account's phone number to the next screen under the
        // phone extra.
        mine.getView().findViewById(R.id.mine_change_phone).performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals("com.example.agoldenkey.business.mine.activity.ChangePhoneActivity", next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
    }

    @Test
    public void realNameEntryOpensVerificationOnlyForAnUnverifiedUser() {
        MineFragment verified = openMineTab(BackendServer.SEED_TOKEN);
        // For a verified user the entry only shows a toast, so nextStartedActivity returns null.
        verified.mineAttestationLayout.performClick();
        assertEquals("您已经实名认证了，无需重新认证", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStartedActivity());

        // A second MainActivity in the same test logs in with the second seeded account, which is
        // not verified.
        MineFragment unverified = openMineTab(BackendServer.SEED_TOKEN_2);
        // openMineTab waited for this login's answers, which replace the cached user.
        assertEquals("李四", unverified.mineName.getText().toString());
        unverified.mineAttestationLayout.performClick();
        assertEquals("com.example.agoldenkey.business.mine.activity.AttestationActivity",
                TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndGoesToLogin() {
        MineFragment mine = openMineTab(BackendServer.SEED_TOKEN);
        mine.getView().findViewById(R.id.mine_out).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the confirmed logout time to clear the preferences and start the login screen.
        TestSupport.idleFor(100);
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(TestSupport.context());
        // Logout leaves empty strings under both keys rather than removing them, so the null
        // default is not what comes back.
        assertEquals("", prefs.getString("token", null));
        assertEquals("", prefs.getString("userInfo", null));
        Intent next = TestSupport.nextStartedActivity();
        assertEquals("com.example.agoldenkey.Loging.LoginActivity", next.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK set, so the earlier screens
        // are dropped from the task.
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void aCachedUserWithoutATypeStillOpensTheTabWithTheCachedName() {
        // The server refuses this login, so the tab can only show what was cached before.
        SharedPreferencesUtil.getInstance(TestSupport.context())
                .putString("userInfo", "{\"user_info\":{\"name\":\"王五\",\"points\":20}}");
        // The cached JSON has a user_info with only a name and points and no type field. Since the
        // server refuses this token, the tab must render from that cache without failing.
        TestSupport.saveLogin("expired-token");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_mine_rb).performClick();
        assertTrue(TestSupport.idleUntil(TestSupport::allAnswered, 10000));
        MineFragment mine = (MineFragment) activity.mineFragment;
        assertEquals("王五", mine.mineName.getText().toString());
        // Points use the same number-plus-积分 format, here from the cached 20.
        assertEquals("20积分", mine.pointsTv.getText().toString());
    }
}
