/*
 * Binds ChangePhoneActivity's views from its layout. Both clickable buttons are looked up as plain
 * views, cast into the activity's fields and given debouncing listeners that forward the clicked
 * view to onViewClicked, which tells them apart by id. The current-number label and the two input
 * fields are only looked up and stored. unbind clears every field it set and removes both
 * listeners, and it throws if called a second time.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    public ChangePhoneActivity target;

    public View getCoodView;
    public View bottomBtnView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Uses the window's decor view as the search root, so this must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing view with a required id fails here with a message naming the field and method,
        // instead of leaving a null field to fail later.
        view = Utils.findRequiredView(source, R.id.get_cood, "field 'getCood' and method 'onViewClicked'");
        target.getCood = Utils.castView(view, R.id.get_cood, "field 'getCood'", Button.class);
        // The raw view is kept so unbind can detach its listener after the activity's field has
        // been cleared.
        getCoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
        target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
        bottomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
        target.smsCoodDtext = Utils.findRequiredViewAsType(source, R.id.sms_cood_dtext, "field 'smsCoodDtext'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getCood = null;
        target.bottomBtn = null;
        target.phone_tv = null;
        target.phoneEd = null;
        target.smsCoodDtext = null;

        // Listeners are removed from the kept views rather than from the activity fields, which
        // were already nulled above.
        getCoodView.setOnClickListener(null);
        getCoodView = null;
        bottomBtnView.setOnClickListener(null);
        bottomBtnView = null;
    }
}
