/*
 * Looks up his_luckrv and sw_layout in the view tree, assigns them to HisLuckActivity's
 * RecyclerView and SwipeRefreshLayout fields, and sets both fields to null on unbind. If a view is
 * missing or has the wrong type, the lookup fails with the quoted field name in its message.
 */
package com.example.agoldenkey.business.home.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class HisLuckActivity_ViewBinding implements Unbinder {
  public HisLuckActivity target;

  @UiThread
  public HisLuckActivity_ViewBinding(HisLuckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisLuckActivity_ViewBinding(HisLuckActivity target, View source) {
    this.target = target;

    target.hisLuckrv = Utils.findRequiredViewAsType(source, R.id.his_luckrv, "field 'hisLuckrv'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisLuckActivity target = this.target;
    // Guards against unbinding twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hisLuckrv = null;
    target.swLayout = null;
  }
}
