/*
 * Binds the two views MineIssueSalongFragment needs from its inflated layout and releases them
 * again. The constructor looks each id up in source and assigns it to the fragment's public
 * fields. It throws if a view is missing or of another type. unbind nulls those fields and may be
 * called once only.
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

public class MineIssueSalongFragment_ViewBinding implements Unbinder {
  public MineIssueSalongFragment target;

  @UiThread
  public MineIssueSalongFragment_ViewBinding(MineIssueSalongFragment target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.mine_issuesalong_rv, "field 'recylerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueSalongFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.swLayout = null;
  }
}
