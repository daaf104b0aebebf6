/*
 * Connects MineVipActivity to its layout by finding the name, level and image views under a root
 * view and storing them in the activity's fields. No click listeners are set, so unbind only drops
 * those references. It works once and throws if called again.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.example.agoldenkey.custom.AdjustImageView;

public class MineVipActivity_ViewBinding implements Unbinder {
    public MineVipActivity target;

    @UiThread
    public MineVipActivity_ViewBinding(MineVipActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineVipActivity_ViewBinding(MineVipActivity target, View source) {
        this.target = target;

        target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
        target.vipClass = Utils.findRequiredViewAsType(source, R.id.vip_class, "field 'vipClass'", TextView.class);
        // Looks the image up as the custom AdjustImageView type; any other view under that id
        // makes the lookup throw.
        target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", AdjustImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vipName = null;
        target.vipClass = null;
        target.vipImg = null;
    }
}
