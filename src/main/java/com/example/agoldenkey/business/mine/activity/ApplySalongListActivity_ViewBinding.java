/*
 * Finds the list and the swipe-refresh container in a view tree and assigns them to the activity's
 * fields. unbind clears both, and it throws on a second call because target is set to null on the
 * first.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class ApplySalongListActivity_ViewBinding implements Unbinder {
  public ApplySalongListActivity target;

  @UiThread
  public ApplySalongListActivity_ViewBinding(ApplySalongListActivity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySalongListActivity_ViewBinding(ApplySalongListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySalongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail the check above.
    this.target = null;

    target.recyclerview = null;
    target.swLayout = null;
  }
}
