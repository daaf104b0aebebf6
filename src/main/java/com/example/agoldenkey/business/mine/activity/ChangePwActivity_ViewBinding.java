/*
 * Binds ChangePwActivity's submit button and three password fields from the layout into the
 * activity's fields. The button gets a debouncing listener that calls the activity's no-argument
 * onViewClicked, so the clicked view is not passed on. unbind nulls the activity fields and
 * detaches the listener from the kept button view, and it throws on a repeat call.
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

public class ChangePwActivity_ViewBinding implements Unbinder {
    public ChangePwActivity target;

    public View bottomBtnView;

    @UiThread
    public ChangePwActivity_ViewBinding(ChangePwActivity target) {
        // Falls back to the window's decor view as the lookup root, which requires the content
        // view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwActivity_ViewBinding(final ChangePwActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
        target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
        bottomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.originalPsEd = Utils.findRequiredViewAsType(source, R.id.original_ps_ed, "field 'originalPsEd'", EditText.class);
        target.newPsEd = Utils.findRequiredViewAsType(source, R.id.new_ps_ed, "field 'newPsEd'", EditText.class);
        target.rNewPsEd = Utils.findRequiredViewAsType(source, R.id.r_new_ps_ed, "field 'rNewPsEd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwActivity target = this.target;
        // target is nulled right after this check, which is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBtn = null;
        target.originalPsEd = null;
        target.newPsEd = null;
        target.rNewPsEd = null;

        bottomBtnView.setOnClickListener(null);
        bottomBtnView = null;
    }
}
