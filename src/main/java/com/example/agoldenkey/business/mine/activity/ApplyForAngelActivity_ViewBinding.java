/*
 * Looks up the activity's two text inputs and its bottom button in a view tree, stores them in the
 * activity's fields, and sends button clicks to onViewClicked through a debouncing listener. The
 * button view is also kept in bottomBtnView so that unbind can detach its listener. unbind may run
 * only once: the first call sets target to null, and a second call then throws.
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

public class ApplyForAngelActivity_ViewBinding implements Unbinder {
  public ApplyForAngelActivity target;

  public View bottomBtnView;

  @UiThread
  public ApplyForAngelActivity_ViewBinding(ApplyForAngelActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForAngelActivity_ViewBinding(final ApplyForAngelActivity target, View source) {
    this.target = target;

    View view;
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForAngelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEd = null;
    target.mobileEd = null;
    target.bottomBtn = null;

    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
