/*
 * Binds the RecyclerView and SwipeRefreshLayout of MineOrderFragment from its layout and clears
 * them on unbind. The constructor throws if either id is missing from source or has the wrong
 * type. A second unbind throws because the target reference is cleared first.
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

public class MineOrderFragment_ViewBinding implements Unbinder {
  public MineOrderFragment target;

  @UiThread
  public MineOrderFragment_ViewBinding(MineOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_orderfragment_rv, "field 'recyclerView'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call reaches the check above and fails.
    this.target = null;

    target.recyclerView = null;
    target.swLayout = null;
  }
}
