/*
 * Binds ApplyygActivity's annotated view fields to views found under the window's decor view. It
 * routes bottom_btn clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener; because it nulls the target reference first, a second call throws.
 */
package com.example.agoldenkey.business.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class ApplyygActivity_ViewBinding implements Unbinder {
  public ApplyygActivity target;

  /**
   * Kept separately so unbind can detach the click listener after it has nulled the target's
   * fields.
   */
  public View bottomBtnView;

  @UiThread
  public ApplyygActivity_ViewBinding(ApplyygActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyygActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.cityTv = null;
    target.descTv = null;
    target.contentView = null;
    target.bottomBtn = null;
    target.btnLayout = null;

    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }

  @UiThread
  public ApplyygActivity_ViewBinding(final ApplyygActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    // Looked up once and used for both the field and the click listener; a missing id fails with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
    bottomBtnView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
  }
}
