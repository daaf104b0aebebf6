/*
 * Tests the receiving-address list against a local backend that is started for each test and
 * logged in with the seed token. setUp builds the activity from a bare intent. It then waits until
 * the adapter holds both seeded addresses and the RecyclerView has laid out two rows, so each test
 * can reach rows by child index. Each test taps a row, its delete button or its edit button, then
 * waits for the list to reload with the backend's new state. The edit test also drives the address
 * form that the list opens for a result, and hands that result back.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The address book (opened from the mine tab without extras): default, delete and edit. */
@RunWith(RobolectricTestRunner.class)
// a taller screen lays out both seeded rows
@Config(qualifiers = "h1200dp")
public class MineReceivAdressActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so every test sees freshly seeded data.
     */
    private BackendServer server;
    private MineReceivAdressActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        activity = Robolectric.buildActivity(MineReceivAdressActivity.class,
                new Intent(TestSupport.context(), MineReceivAdressActivity.class)).setup().get();
        // The first wait is for the data. The second wait is for the views, because getChildAt
        // only finds rows once they are laid out.
        assertTrue(TestSupport.idleUntil(() -> activity.adapter != null && activity.adapter.getData().size() == 2, 10000));
        assertTrue(TestSupport.idleUntil(() -> activity.recyclerView.getChildCount() == 2, 10000));
        // Fixes the starting order that the tests below rely on when they pick rows by index.
        assertEquals("科技园1号", activity.adapter.getData().get(0).getAddress());
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    @Test
    public void tappingAnAddressMakesItTheDefault() {
        activity.recyclerView.getChildAt(1).findViewById(R.id.mine_receitem_ll).performClick();
        // Row 1 becomes the default, and the reloaded list puts the default first, so that address
        // moves to index 0.
        assertTrue(TestSupport.idleUntil(() -> "建国路8号".equals(activity.adapter.getData().get(0).getAddress()), 10000));
        assertEquals(1, activity.adapter.getData().get(0).getIs_default());
        assertEquals(0, activity.adapter.getData().get(1).getIs_default());
    }

    @Test
    public void deleteAfterConfirming() {
        // Row 0 is the seeded default. Confirming the dialog deletes it and leaves one row.
        activity.recyclerView.getChildAt(0).findViewById(R.id.mine_receitem_delectbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.adapter.getData().size() == 1, 10000));
        // the remaining address became the default
        assertEquals(1, activity.adapter.getData().get(0).getIs_default());
    }

    @Test
    public void editSavesAndTheListReloads() {
        activity.recyclerView.getChildAt(1).findViewById(R.id.mine_receitem_compilebtn).performClick();
        // The edit intent is kept: it builds the form here, and it is passed back with the result
        // later.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, edit.getIntExtra("type", 0));
        AddReceivAdressActivity form = Robolectric.buildActivity(AddReceivAdressActivity.class, edit).setup().get();
        // The form is prefilled from the edited row, including its area path.
        assertEquals("北京市/北京市/朝阳区", form.areaTv.getText().toString());
        form.addAdressAdresedtext.setText("建国路9号");
        form.mineReceivadressBtn.performClick();
        assertTrue(TestSupport.idleUntil(form::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Robolectric does not deliver the form's result by itself, so it is handed to the list
        // with the same intent. The list then reloads, and the edited address stays at index 1.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(TestSupport.idleUntil(() -> "建国路9号".equals(activity.adapter.getData().get(1).getAddress()), 10000));
    }
}
