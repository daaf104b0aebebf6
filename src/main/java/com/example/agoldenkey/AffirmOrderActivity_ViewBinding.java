/*
 * Connects AffirmOrderActivity's pay button, goods list and total label to views found under a
 * root view. Pay button clicks go through a DebouncingOnClickListener to onViewClicked. unbind
 * nulls those three fields, removes the click listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.example.agoldenkey;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AffirmOrderActivity_ViewBinding implements Unbinder {
  public AffirmOrderActivity target;

  public View affirmPayView;

  @UiThread
  public AffirmOrderActivity_ViewBinding(AffirmOrderActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmOrderActivity_ViewBinding(final AffirmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.affirm_paybtn, "field 'affirmPaybtn' and method 'onViewClicked'");
    target.affirmPaybtn = Utils.castView(view, R.id.affirm_paybtn, "field 'affirmPaybtn'", Button.class);
    // Kept so unbind can remove the click listener after the activity's field is cleared.
    affirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.allMonetTv = Utils.findRequiredViewAsType(source, R.id.all_monet_tv, "field 'allMonetTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmOrderActivity target = this.target;
    // target marks a live binding; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affirmPaybtn = null;
    target.recyclerview = null;
    target.allMonetTv = null;

    affirmPayView.setOnClickListener(null);
    affirmPayView = null;
  }
}
