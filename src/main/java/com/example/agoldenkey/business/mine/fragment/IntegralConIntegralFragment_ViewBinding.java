/*
 * Copies the fragment's recyclerview and sw_layout views from the inflated source into its fields,
 * and nulls those fields again on unbind. Both ids must be present in the source view, because
 * findRequiredViewAsType is used for each.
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

public class IntegralConIntegralFragment_ViewBinding implements Unbinder {
  public IntegralConIntegralFragment target;

  @UiThread
  public IntegralConIntegralFragment_ViewBinding(IntegralConIntegralFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralConIntegralFragment target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swLayout = null;
  }
}
