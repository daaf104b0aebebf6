/*
 * Connects ShalongApplyFragment's RecyclerView and SwipeRefreshLayout fields to their views after
 * inflation and clears them on unbind.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class ShalongApplyFragment_ViewBinding implements Unbinder {
  public ShalongApplyFragment target;

  @UiThread
  public ShalongApplyFragment_ViewBinding(ShalongApplyFragment target, View source) {
    this.target = target;

    // The field is named recyclerview but is bound to the view with id shalong_rv; a missing view
    // or a wrong type fails here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.shalong_rv, "field 'recyclerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShalongApplyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be released while the fragment lives on.
    target.recyclerview = null;
    target.swLayout = null;
  }
}
