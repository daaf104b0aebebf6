/*
 * Connects a DownLoadApkPp to its layout by looking up the name, content, update and close views
 * by id in the source view and storing them in the target's fields. Clicks on the update and close
 * views are routed to target.onViewClicked. The target and the two clickable views are kept so
 * unbind can null the fields and remove the click listeners; unbind works once, and a second call
 * throws.
 */
package com.example.agoldenkey.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class DownLoadApkPp_ViewBinding implements Unbinder {

    public DownLoadApkPp target;

    public View apkUpdataView;
    public View closeView;


    @UiThread
    public DownLoadApkPp_ViewBinding(DownLoadApkPp target) {
        // The popup is itself a View, so it serves as the source in which its own ids are looked
        // up.
        this(target, target);
    }

    @UiThread
    public DownLoadApkPp_ViewBinding(DownLoadApkPp target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout and the field types must stay in step.
        target.vName = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'vName'", TextView.class);
        target.updataapkContentTv = Utils.findRequiredViewAsType(source, R.id.updataapk_content_tv, "field 'updataapkContentTv'", TextView.class);
        target.apkUpdataBtn = Utils.castView(apkUpdataView = Utils.findRequiredView(source, R.id.apk_updata_btn, "field 'apkUpdataBtn' and method 'onViewClicked'"), R.id.apk_updata_btn, "field 'apkUpdataBtn'", Button.class);
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a double tap does not reach onViewClicked twice.
        apkUpdataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.closeBtn = Utils.castView(closeView = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'"), R.id.close_btn, "field 'closeBtn'", ImageButton.class);
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownLoadApkPp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call hits the exception above instead
        // of touching views that are already nulled.
        this.target = null;

        target.vName = null;
        target.updataapkContentTv = null;
        target.apkUpdataBtn = null;
        target.closeBtn = null;

        apkUpdataView.setOnClickListener(null);
        apkUpdataView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
