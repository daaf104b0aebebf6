/*
 * Connects CoursePeriodInfoActivity's annotated fields to the views in its layout and forwards
 * clicks on the two bottom buttons and the share layout to its onViewClicked. The constructor
 * looks up each required view, assigns it and attaches a debouncing listener; unbind later clears
 * the fields and the listeners.
 */
package com.example.agoldenkey.business.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CoursePeriodInfoActivity_ViewBinding implements Unbinder {
  public CoursePeriodInfoActivity target;

  public View rightBtnView;
  public View leftBtnView;
  public View shareLayoutView;

  @UiThread
  public CoursePeriodInfoActivity_ViewBinding(CoursePeriodInfoActivity target) {
    // For an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePeriodInfoActivity_ViewBinding(final CoursePeriodInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field or method that needed it.
    target.coursePeriodinfoRv = Utils.findRequiredViewAsType(source, R.id.course_periodinfo_rv, "field 'coursePeriodinfoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_right_btn, "field 'coursePeriodinfoBottombtn' and method 'onViewClicked'");
    target.coursePeriodinfoBottombtn = Utils.castView(view, R.id.bottom_right_btn, "field 'coursePeriodinfoBottombtn'", Button.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_left_btn, "field 'bottomLeftBtn' and method 'onViewClicked'");
    target.bottomLeftBtn = Utils.castView(view, R.id.bottom_left_btn, "field 'bottomLeftBtn'", Button.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    // The share layout has no field on the target; the view is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePeriodInfoActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursePeriodinfoRv = null;
    target.coursePeriodinfoBottombtn = null;
    target.bottomLeftBtn = null;
    target.bottomView = null;

    // Removing the listeners drops their references to the target activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
