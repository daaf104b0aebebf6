/*
 * Binds MineContactServiceActivity's phone text view, back button container and title text by id,
 * and forwards taps on the phone text to onViewClicked through a debouncing listener. unbind nulls
 * the three fields, removes the listener and throws if the binding was already cleared.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineContactServiceActivity_ViewBinding implements Unbinder {
  private MineContactServiceActivity target;

  private View viewServicePhonetv;

  @UiThread
  public MineContactServiceActivity_ViewBinding(MineContactServiceActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineContactServiceActivity_ViewBinding(final MineContactServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // The phone view is looked up once and cast, so the field and the click target are the same
    // instance.
    view = Utils.findRequiredView(source, R.id.service_phonetv, "field 'servicePhonetv' and method 'onViewClicked'");
    target.servicePhonetv = Utils.castView(view, R.id.service_phonetv, "field 'servicePhonetv'", TextView.class);
    // Saved for unbind, which clears target before detaching the listener.
    viewServicePhonetv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are fields only; no click handler is bound to them here.
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineContactServiceActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicePhonetv = null;
    target.titleBackBtn = null;
    target.titleText = null;

    viewServicePhonetv.setOnClickListener(null);
    viewServicePhonetv = null;
  }
}
