/*
 * Binds ClientInfoActvity's list view from the layout into the activity's field, searching under
 * the window's decor view when no root is given. It has no click listeners, so unbind only nulls
 * the target and the list field, and it throws if called again.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class ClientInfoActvity_ViewBinding implements Unbinder {
  public ClientInfoActvity target;

  @UiThread
  public ClientInfoActvity_ViewBinding(ClientInfoActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientInfoActvity_ViewBinding(ClientInfoActvity target, View source) {
    this.target = target;

    // A required lookup: the layout must contain a RecyclerView with this id, or binding fails
    // here.
    target.clientInfoRv = Utils.findRequiredViewAsType(source, R.id.client_info_rv, "field 'clientInfoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientInfoActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientInfoRv = null;
  }
}
