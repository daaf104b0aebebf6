/*
 * Binds SinginFormActivity's list field to the singin_formrv view, found in the activity's decor
 * view or in a given source view; unbind clears it again.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class SinginFormActivity_ViewBinding implements Unbinder {
  public SinginFormActivity target;

  @UiThread
  public SinginFormActivity_ViewBinding(SinginFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinginFormActivity_ViewBinding(SinginFormActivity target, View source) {
    this.target = target;

    // A view missing from the source fails here with an error naming the field.
    target.singinFormrv = Utils.findRequiredViewAsType(source, R.id.singin_formrv, "field 'singinFormrv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinginFormActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singinFormrv = null;
  }
}
