/*
 * Tests the points mall home against a local backend. It waits for two recommended goods and
 * checks the goods and category texts on a laid-out screen. It then taps a category and a goods
 * item and checks which screen each would open and with what extra. shown measures and lays out
 * the decor view at 1080 by 1920 before it reads the texts, so the RecyclerView rows are bound.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The points mall home, as my points opens it: goods on offer and categories. */
@RunWith(RobolectricTestRunner.class)
public class IntegralShopActivityTest {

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

    /** The texts on screen, after laying the window out at phone size. */
    private static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return TestSupport.textsShown(root);
    }

    @Test
    public void showsGoodsAndCategoriesAndOpensThem() {
        IntegralShopActivity activity = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> activity.recommendAdapter.getData().size() == 2, 10000));
        // A further short idle lets the list bind the loaded data before the layout pass.
        TestSupport.idleFor(100);
        assertTrue(shown(activity).contains("500积分  30"));
        assertTrue(shown(activity).contains("数码"));

        RecyclerView categories = activity.headerView.findViewById(R.id.sp_rvheader_rv);
        // The second category chip opens the list for category id 2.
        categories.getChildAt(1).performClick();
        Intent list = TestSupport.nextStartedActivity();
        assertEquals(InTegralShopListActivity.class.getName(), list.getComponent().getClassName());
        // The extra is read with a default of 0, so a missing extra fails the check.
        assertEquals(2, list.getIntExtra("cate_id", 0));

        // position 0 is the header (banner and categories)
        activity.integralshopRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent goods = TestSupport.nextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(2, goods.getIntExtra("id", 0));
    }
}
