/*
 * Binds MineCourseFragment's course RecyclerView and SwipeRefreshLayout fields by id from the
 * inflated root, and unbind nulls both. unbind clears target first, so calling it twice throws
 * IllegalStateException.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MineCourseFragment_ViewBinding implements Unbinder {
  public MineCourseFragment target;

  @UiThread
  public MineCourseFragment_ViewBinding(MineCourseFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mine_course_frarv, "field 'recyclerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swLayout = null;
  }
}
