/*
 * Finds the RecyclerView in the inflated layout and stores it in the fragment's recyclerView
 * field, and unbind clears the field again.
 */
package com.example.agoldenkey.business.home.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class OutstandingProjectFragment_ViewBinding implements Unbinder {
  public OutstandingProjectFragment target;

  @UiThread
  public OutstandingProjectFragment_ViewBinding(OutstandingProjectFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, and names the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.outstanding_project_fragment_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutstandingProjectFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
