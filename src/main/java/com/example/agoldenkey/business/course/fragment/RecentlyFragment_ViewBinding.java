/*
 * Connects RecentlyFragment's recyclerview and swLayout fields to the views with matching ids
 * inside the given root view, and clears them again in unbind. The constructor has to run before
 * the fragment uses either field. unbind may run only once.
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

public class RecentlyFragment_ViewBinding implements Unbinder {
  public RecentlyFragment target;

  @UiThread
  public RecentlyFragment_ViewBinding(RecentlyFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recently_fragment_rvview, "field 'recyclerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swLayout = null;
  }
}
