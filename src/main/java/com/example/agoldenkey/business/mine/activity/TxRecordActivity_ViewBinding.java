/*
 * Binds TxRecordActivity's list and refresh layout from the window's decor view or a given source
 * view, and throws if either id is missing or has the wrong type. unbind sets both fields to null
 * and may run only once; a second call throws IllegalStateException.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TxRecordActivity_ViewBinding implements Unbinder {
  public TxRecordActivity target;

  @UiThread
  public TxRecordActivity_ViewBinding(TxRecordActivity target) {
    // The decor view must already contain the activity's content layout, or the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxRecordActivity_ViewBinding(TxRecordActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.tx_record_rv, "field 'recyclerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxRecordActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swLayout = null;
  }
}
