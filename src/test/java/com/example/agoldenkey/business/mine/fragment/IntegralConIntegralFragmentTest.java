/*
 * Opens my points on its second page against a local backend with the seed login saved, then waits
 * until the page's adapter holds the single order awaiting receipt. The first test confirms
 * receipt through the item button and the dialog's positive button. It expects the success toast
 * and then queries the backend directly to see the order listed under TRADE_SUCCESS. The second
 * test stops the server first and installs a collecting RxJava error handler. It expects no stray
 * errors and the order still shown as awaiting receipt, and it restores the default handler in a
 * finally block.
 */
package com.example.agoldenkey.business.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.activity.MineIntegralActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

/** The points orders awaiting receipt, the second page of my points: confirming receipt. */
@RunWith(RobolectricTestRunner.class)
public class IntegralConIntegralFragmentTest {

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

    /** Opens my points on its second page and waits for the one order awaiting receipt. */
    private IntegralConIntegralFragment openOrdersAwaitingReceipt() {
        // The activity gets a points extra of 1000 along with the intent.
        Intent intent = new Intent(TestSupport.context(), MineIntegralActivity.class).putExtra("points", 1000);
        MineIntegralActivity activity = Robolectric.buildActivity(MineIntegralActivity.class, intent).setup().get();
        ((ViewPager2) activity.findViewById(R.id.mine_integral_viewpager)).setCurrentItem(1, false);
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view lets ViewPager2 create the second page's
        // fragment, and the idling after it lets the fragment transaction run.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TestSupport.idleFor(100);
        // "f1" is the tag ViewPager2's fragment adapter gives the item with id 1, which here is
        // the second page.
        IntegralConIntegralFragment page = (IntegralConIntegralFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(TestSupport.idleUntil(() -> page.adapter.getData().size() == 1, 10000));
        assertTrue(TestSupport.textsShown(page.getView()).contains("待收货"));
        return page;
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        IntegralConIntegralFragment page = openOrdersAwaitingReceipt();
        page.recyclerview.getChildAt(0).findViewById(R.id.order_makeright_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A fresh service built from the shared client queries the backend directly, and
        // blockingFirst waits for the first response.
        RemoteApiService api = ApiClient.getInstance().create(RemoteApiService.class);
        assertEquals("PO202603090001", api.getMyPointOrderList("TRADE_SUCCESS", 1, 10).blockingFirst()
                .getData().getOrder_list().get(0).getOrder_no());
    }

    @Test
    public void aConfirmationThatCannotReachTheServerLeavesTheOrderAwaitingReceipt() {
        IntegralConIntegralFragment page = openOrdersAwaitingReceipt();
        server.stop();
        // The field is nulled because the server is already stopped, so tearDown receives null.
        server = null;
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends any error it cannot deliver to a subscriber to this handler; collecting
        // them lets the test assert that none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            page.recyclerview.getChildAt(0).findViewById(R.id.order_makeright_btn).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Waits up to 10 s for TestSupport.allAnswered to hold before checking the results.
            assertTrue(TestSupport.idleUntil(TestSupport::allAnswered, 10000));

            assertEquals(List.of(), crashes);
            assertTrue(TestSupport.textsShown(page.getView()).contains("待收货"));
        } finally {
            // Resetting to null restores RxJava's default handling, so the collecting handler does
            // not affect later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
