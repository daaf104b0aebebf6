/*
 * Connects AttestationActivity to its layout by looking up the name field, the ID field and the
 * submit button by id and storing them in the activity's public fields. It also wires the button
 * to onViewClicked through a debouncing listener. unbind clears the activity's view fields and the
 * listener, and a second call throws.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class AttestationActivity_ViewBinding implements Unbinder {
    public AttestationActivity target;

    public View attesButtomBtnView;

    @UiThread
    public AttestationActivity_ViewBinding(AttestationActivity target) {
        // Without an explicit root, views are searched in the window's decor view, so the layout
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
        this.target = target;

        View view;
        target.attesNameEd = Utils.findRequiredViewAsType(source, R.id.attes_name_ed, "field 'attesNameEd'", EditText.class);
        target.attesIdEd = Utils.findRequiredViewAsType(source, R.id.attes_id_ed, "field 'attesIdEd'", EditText.class);
        // The button is found as a plain View first, so the same reference can be cast into the
        // field and also kept for removing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.attes_buttom_btn, "field 'attesButtomBtn' and method 'onViewClicked'");
        target.attesButtomBtn = Utils.castView(view, R.id.attes_buttom_btn, "field 'attesButtomBtn'", Button.class);
        attesButtomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttestationActivity target = this.target;
        // A null target means unbind already ran; throwing here stops the clearing from running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attesNameEd = null;
        target.attesIdEd = null;
        target.attesButtomBtn = null;

        attesButtomBtnView.setOnClickListener(null);
        attesButtomBtnView = null;
    }
}
