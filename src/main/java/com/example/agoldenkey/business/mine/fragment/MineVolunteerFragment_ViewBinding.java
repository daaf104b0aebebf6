/*
 * Binds the four views MineVolunteerFragment uses and wires the apply text view to the fragment's
 * onViewClicked method. The constructor looks each id up in source and throws if one is missing or
 * of the wrong type. It keeps the clickable view so that unbind can detach its listener. unbind
 * nulls the fragment fields, removes the listener, and may run only once.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineVolunteerFragment_ViewBinding implements Unbinder {
  public MineVolunteerFragment target;

  public View immediateApplyView;

  @UiThread
  public MineVolunteerFragment_ViewBinding(final MineVolunteerFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mine_vofragment_rv, "field 'recyclerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    target.immediateNumTv = Utils.findRequiredViewAsType(source, R.id.immediate_num_tv, "field 'immediateNumTv'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // take the click listener.
    view = Utils.findRequiredView(source, R.id.immediate_apply_tv, "field 'immediateApplyTv' and method 'onViewClicked'");
    target.immediateApplyTv = Utils.castView(view, R.id.immediate_apply_tv, "field 'immediateApplyTv'", TextView.class);
    immediateApplyView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps open
    // the application screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVolunteerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails at the check above instead of touching fields that
    // are already cleared.
    this.target = null;

    target.recyclerview = null;
    target.swLayout = null;
    target.immediateNumTv = null;
    target.immediateApplyTv = null;

    // Removes the listener so the view no longer holds a reference to the fragment through it.
    immediateApplyView.setOnClickListener(null);
    immediateApplyView = null;
  }
}
