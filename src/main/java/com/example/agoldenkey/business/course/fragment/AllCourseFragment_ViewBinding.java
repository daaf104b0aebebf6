/*
 * Connects the fragment's RecyclerView and SwipeRefreshLayout fields to views found in the given
 * root view, and clears those fields again on unbind.
 */
package com.example.agoldenkey.business.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class AllCourseFragment_ViewBinding implements Unbinder {
  public AllCourseFragment target;

  @UiThread
  public AllCourseFragment_ViewBinding(AllCourseFragment target, View source) {
    this.target = target;

    // Fails at once if the view is missing or of another type, naming the field in the error.
    target.allCourseRvview = Utils.findRequiredViewAsType(source, R.id.all_course_rvview, "field 'allCourseRvview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseFragment target = this.target;
    // A second unbind fails loudly here instead of silently passing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCourseRvview = null;
    target.swLayout = null;
  }
}
