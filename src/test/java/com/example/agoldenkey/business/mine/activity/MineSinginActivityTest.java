/*
 * Covers the sign-in list and the sign-in sheet for two seeded users. With the seed token, the
 * list shows two stages, and the look-table link starts the sheet for stage 2 and subject 1.
 * Building the sheet from that same intent shows one table's assistants and their sign-in states.
 * With the second seed token, the sheet for the same course shows a refusal with a retry hint
 * instead.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Sign-in management and the sign-in sheet it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineSinginActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // The login is saved inside each test, because the two tests log in as different users.
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void assistantsStagesOpenTheirSignInSheet() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        MineSinginActivity activity = Robolectric.buildActivity(MineSinginActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 2, 10000));
        // A short idle after the data arrives lets the rows bind before their texts are read.
        TestSupport.idleFor(100);
        assertTrue(TestSupport.textsShown(activity).containsAll(List.of("第2期 北京站", "课期时间：2027-03-10 09:00:00——2027-03-12 18:00:00", "财富管理初阶")));

        activity.findViewById(R.id.look_table_tv).performClick();
        Intent sheet = TestSupport.nextStartedActivity();
        assertEquals(SinginFormActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(2, sheet.getIntExtra("stage_id", 0));
        assertEquals(1, sheet.getIntExtra("subject_id", 0));

        // Built from the exact intent the list started, so the sheet reads the extras checked
        // above.
        SinginFormActivity form = Robolectric.buildActivity(SinginFormActivity.class, sheet).setup().get();
        assertTrue(TestSupport.idleUntil(() -> form.adapter.getData().size() == 1, 10000));
        TestSupport.idleFor(100);
        assertTrue(TestSupport.textsShown(form).containsAll(List.of("1桌助教老师：", "张三 13800000001", "李四()", "已签到")));
    }

    @Test
    public void sheetOfACourseNotAssistedIsRefused() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN_2);
        // Opened directly with the same extras, skipping the list, as a user the backend refuses
        // for this course.
        Intent sheet = new Intent(TestSupport.context(), SinginFormActivity.class).putExtra("subject_id", 1).putExtra("stage_id", 2);
        SinginFormActivity form = Robolectric.buildActivity(SinginFormActivity.class, sheet).setup().get();

        assertTrue(TestSupport.idleUntil(() -> TestSupport.textsShown(form).contains("您不是该课程的助教点击重试"), 10000));
    }
}
