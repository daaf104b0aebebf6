/*
 * Each test reaches its screen through MineTabSupport.tapMineEntry, which takes an entry's view id
 * and returns the intent the mine tab started for it. The test then builds that activity from the
 * intent with Robolectric, against a backend started per test and logged in with the seed token.
 * Screens fed by the server are awaited with idleUntil. The about screen's version text is read
 * straight after setup.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The mine tab's VIP centre, FAQ, customer-service and about-us entries. */
@RunWith(RobolectricTestRunner.class)
public class MineHelpScreensTest {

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

    @Test
    public void vipCentreShowsTheUsersLevel() {
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_vip_layout);
        MineVipActivity activity = Robolectric.buildActivity(MineVipActivity.class, intent).setup().get();
        // The name comes from the server, so the test waits for it; the level is then checked with
        // no further wait.
        assertTrue(TestSupport.idleUntil(() -> activity.vipName.getText().toString().equals("张三"), 10000));
        assertEquals("初级学员会员", activity.vipClass.getText().toString());
    }

    @Test
    public void faqRowsOpenEachOnItsOwn() {
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_question_layout);
        MineFAQActivity activity = Robolectric.buildActivity(MineFAQActivity.class, intent).setup().get();
        // The adapter being set is used as the sign that the FAQ list arrived; until then faqRv
        // has nothing to lay out.
        assertTrue(TestSupport.idleUntil(() -> activity.faqRv.getAdapter() != null, 10000));
        RecyclerView list = activity.faqRv;
        // An explicit measure and layout at 1080x1920 makes the holders for rows 0 and 1
        // available.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("如何修改密码？", ((TextView) first.findViewById(R.id.item_title_tv)).getText().toString());
        // Answers start hidden; a tap on a row's item_title toggles that row's item_content.
        assertEquals(View.GONE, first.findViewById(R.id.item_content).getVisibility());

        first.findViewById(R.id.item_title).performClick();
        // Opening the second row leaves the first one open, so each row keeps its own open state
        // rather than acting like an accordion.
        second.findViewById(R.id.item_title).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_content).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.item_content).getVisibility());
        assertEquals("积分可以在积分商城兑换礼品。", ((TextView) second.findViewById(R.id.item_content)).getText().toString());

        // A second tap on the same title hides that answer again, while the second row stays open.
        first.findViewById(R.id.item_title).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.item_content).getVisibility());
    }

    @Test
    public void customerServiceNumberIsDialled() {
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_tellkf_layout);
        MineContactServiceActivity activity = Robolectric.buildActivity(MineContactServiceActivity.class, intent).setup().get();
        TextView phone = activity.findViewById(R.id.service_phonetv);
        assertTrue(TestSupport.idleUntil(() -> phone.getText().toString().equals("4008001234"), 10000));
        // Tapping the number starts ACTION_DIAL with a tel: URI built from the shown digits;
        // ACTION_DIAL only opens the dialler and places no call.
        phone.performClick();
        Intent dial = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void aboutUsShowsTheInstalledVersion() {
        Intent intent = MineTabSupport.tapMineEntry(R.id.mine_aboutus_layout);
        assertEquals(MineAboutWeActivity.class.getName(), intent.getComponent().getClassName());
        MineAboutWeActivity activity = Robolectric.buildActivity(MineAboutWeActivity.class, intent).setup().get();
        // Unlike the screens above, the version text is checked with no wait, since it is set
        // during setup.
        assertEquals("版本号 1.0.0", activity.versionTv.getText().toString());
        activity.findViewById(R.id.title_back_btn).performClick();
        // The title's back button only finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
