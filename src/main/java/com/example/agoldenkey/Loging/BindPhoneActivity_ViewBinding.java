/*
 * Butter Knife view binder for BindPhoneActivity. Its constructor looks up the phone field, code
 * field, login button and get-code label by id, stores them in the activity's fields, and sends
 * clicks on the button and label to the activity's onViewClicked. unbind reverses all of this and
 * may run only once.
 */
package com.example.agoldenkey.Loging;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity activity;
    public View loginBtnView;
    public View loginGetCodeView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity activity) {
        // Uses the window's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity activity, View view) {
        this.activity = activity;
        // The required-view lookups throw if an id is missing from the layout or the view has an
        // unexpected type.
        activity.loginPhonenumEd = Utils.findRequiredViewAsType(view, R.id.login_phonenum_ed, "field 'loginPhonenumEd'", EditText.class);
        View view2 = Utils.findRequiredView(view, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        activity.loginBtn = Utils.castView(view2, R.id.login_btn, "field 'loginBtn'", Button.class);
        // The view is kept here so unbind can still remove its listener after the activity fields
        // are nulled.
        loginBtnView = view2;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.login_code_ed = Utils.findRequiredViewAsType(view, R.id.login_code_ed, "field 'login_code_ed'", EditText.class);
        View view3 = Utils.findRequiredView(view, R.id.login_get_code, "field 'login_get_code' and method 'onViewClicked'");
        activity.login_get_code = Utils.castView(view3, R.id.login_get_code, "field 'login_get_code'", TextView.class);
        loginGetCodeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.activity;
        // A second unbind finds activity already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.loginPhonenumEd = null;
        target.loginBtn = null;
        target.login_code_ed = null;
        target.login_get_code = null;

        // Removing the listeners drops the anonymous callbacks that hold the activity, so the
        // views no longer keep it reachable.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        loginGetCodeView.setOnClickListener(null);
        loginGetCodeView = null;

    }
}
