package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.MineFragment;

import org.robolectric.Robolectric;

/** The way into the mine screens: the mine tab (which caches "userInfo"), then a tap on its entry. */
final class MineTabSupport {

    private MineTabSupport() {
    }

    /** Opens the mine tab, taps the entry with the given id and returns the intent it started. */
    static Intent tapMineEntry(int id) {
        // The tab caches "userInfo", which the mine screens rely on, so the full MainActivity is
        // started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_mine_rb).performClick();
        MineFragment mine = (MineFragment) main.mineFragment;
        // The tab asks for user_info twice (the hidden fragment resumes, then the tab is shown);
        // both answers are in before the tab is used.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.allAnswered() && mine.userInfoData != null, 10000));
        // Tapped only after both user_info answers are in, so the entry opens with the cached
        // data.
        mine.getView().findViewById(id).performClick();
        // Null if the tap started nothing.
        return TestSupport.nextStartedActivity();
    }

    /** Lays the list out on a phone-sized screen and taps its row at the position. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A RecyclerView creates no view holders before layout, and
        // findViewHolderForAdapterPosition would return null without it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TestSupport.enableClicks();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the first view in the activity's window showing exactly this text. */
    static void tapText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, v != null);
        v.performClick();
    }

    private static View find(View view, String text) {
        // isShown skips views that exist but are hidden, such as other tabs' copies of the same
        // label.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        // Depth-first and in child order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
