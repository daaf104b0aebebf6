/*
 * Connects the tab activity's pager, three radio buttons and radio group to its fields, and routes
 * a click on any of the three buttons to onViewClicked. Each button is also kept in its own field
 * here, so unbind can remove the click listener it set. Clicks pass through
 * DebouncingOnClickListener, which drops repeated clicks in quick succession. unbind can succeed
 * only once; it nulls the activity's fields and detaches every listener set here.
 */
package com.example.agoldenkey.business.home.activitys;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class OutstandingProjectActivity_ViewBinding implements Unbinder {
  public OutstandingProjectActivity target;

  /**
   * Held only so unbind can clear this button's click listener; entRbtnView and prodRbtnView serve
   * the same purpose.
   */
  public View projectRbtnView;

  public View entRbtnView;

  public View prodRbtnView;

  @UiThread
  public OutstandingProjectActivity_ViewBinding(OutstandingProjectActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutstandingProjectActivity_ViewBinding(final OutstandingProjectActivity target,
      View source) {
    this.target = target;

    // Reused for each button: found once, cast into the activity field, stored and given a
    // listener.
    View view;
    target.outstandingViewpager = Utils.findRequiredViewAsType(source, R.id.outstanding_viewpager, "field 'outstandingViewpager'", ViewPager.class);
    // The message names both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.outstanding_project_rbtn, "field 'outstandingProjectRbtn' and method 'onViewClicked'");
    target.outstandingProjectRbtn = Utils.castView(view, R.id.outstanding_project_rbtn, "field 'outstandingProjectRbtn'", RadioButton.class);
    projectRbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outstanding_ent_rbtn, "field 'outstandingEntRbtn' and method 'onViewClicked'");
    target.outstandingEntRbtn = Utils.castView(view, R.id.outstanding_ent_rbtn, "field 'outstandingEntRbtn'", RadioButton.class);
    entRbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outstanding_prod_rbtn, "field 'outstandingProdRbtn' and method 'onViewClicked'");
    target.outstandingProdRbtn = Utils.castView(view, R.id.outstanding_prod_rbtn, "field 'outstandingProdRbtn'", RadioButton.class);
    prodRbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.outstandingProjectViewgrp = Utils.findRequiredViewAsType(source, R.id.outstanding_project_viewgrp, "field 'outstandingProjectViewgrp'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutstandingProjectActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outstandingViewpager = null;
    target.outstandingProjectRbtn = null;
    target.outstandingEntRbtn = null;
    target.outstandingProdRbtn = null;
    target.outstandingProjectViewgrp = null;

    // Removing the listeners stops the buttons from holding the activity through these callbacks.
    projectRbtnView.setOnClickListener(null);
    projectRbtnView = null;
    entRbtnView.setOnClickListener(null);
    entRbtnView = null;
    prodRbtnView.setOnClickListener(null);
    prodRbtnView = null;
  }
}
