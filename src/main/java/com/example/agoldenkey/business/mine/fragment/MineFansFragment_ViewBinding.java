/*
 * Binds MineFansFragment's RecyclerView by id from the inflated root, and unbind nulls it. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MineFansFragment_ViewBinding implements Unbinder {
  public MineFansFragment target;

  @UiThread
  public MineFansFragment_ViewBinding(MineFansFragment target, View source) {
    this.target = target;

    // Throws with a message naming the field when R.id.mine_client_rv is missing or is not a
    // RecyclerView.
    target.mineClientRv = Utils.findRequiredViewAsType(source, R.id.mine_client_rv, "field 'mineClientRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineClientRv = null;
  }
}
