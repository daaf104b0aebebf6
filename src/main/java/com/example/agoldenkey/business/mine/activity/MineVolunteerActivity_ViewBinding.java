/*
 * Connects MineVolunteerActivity to its tab bar and pager by finding both under a root view and
 * storing them in the activity's fields. unbind nulls them once and throws on a repeat call.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.google.android.material.tabs.TabLayout;

public class MineVolunteerActivity_ViewBinding implements Unbinder {
    public MineVolunteerActivity target;

    @UiThread
    public MineVolunteerActivity_ViewBinding(MineVolunteerActivity target) {
        // Uses the window's decor view as the root, so both views are searched for across the
        // whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineVolunteerActivity_ViewBinding(MineVolunteerActivity target, View source) {
        this.target = target;

        // Throws with the field name if either id is missing or holds another view type.
        target.mineVotablayout = Utils.findRequiredViewAsType(source, R.id.mine_votablayout, "field 'mineVotablayout'", TabLayout.class);
        target.mineVoviewpager = Utils.findRequiredViewAsType(source, R.id.mine_voviewpager, "field 'mineVoviewpager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineVolunteerActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineVotablayout = null;
        target.mineVoviewpager = null;
    }
}
