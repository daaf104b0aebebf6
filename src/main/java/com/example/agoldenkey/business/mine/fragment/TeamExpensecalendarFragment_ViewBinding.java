/*
 * Connects TeamExpensecalendarFragment's recyclerView and swLayout fields to views found by id
 * under the given root, and unbind clears them again. findRequiredViewAsType throws if a view is
 * missing or of another type. unbind can succeed only once; a second call throws
 * IllegalStateException because target is already null.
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

public class TeamExpensecalendarFragment_ViewBinding implements Unbinder {
  public TeamExpensecalendarFragment target;

  @UiThread
  public TeamExpensecalendarFragment_ViewBinding(TeamExpensecalendarFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teamexpensecalendar_rv, "field 'recyclerView'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamExpensecalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swLayout = null;
  }
}
