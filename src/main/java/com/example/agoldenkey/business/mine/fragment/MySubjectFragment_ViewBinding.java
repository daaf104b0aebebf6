/*
 * Connects MySubjectFragment's two annotated view fields to the views of its inflated layout and
 * clears them again on unbind.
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

public class MySubjectFragment_ViewBinding implements Unbinder {
  public MySubjectFragment target;

  @UiThread
  public MySubjectFragment_ViewBinding(MySubjectFragment target, View source) {
    this.target = target;

    // Required lookup: a missing view or a wrong type fails here, naming the field in the message.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubjectFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the fragment does not keep the old layout alive.
    target.recycleview = null;
    target.swLayout = null;
  }
}
