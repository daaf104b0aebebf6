/*
 * Connects MineReceivAdressActivity to its layout. The constructor looks up the list, the add
 * button and the refresh layout in the given root view, stores them in the activity's fields, and
 * sends clicks on the add button to onViewClicked. unbind clears those fields and removes the
 * click listener, and it can only run once.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineReceivAdressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what lets unbind detect a second call.
   */
  public MineReceivAdressActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the button after clearing the
   * target.
   */
  public View mineReceivadressBtnView;

  @UiThread
  public MineReceivAdressActivity_ViewBinding(MineReceivAdressActivity target) {
    // Uses the window's decor view as the root to search, so every view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReceivAdressActivity_ViewBinding(final MineReceivAdressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_recedivadress_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mine_receivadress_btn, "field 'mineReceivadressBtn' and method 'onViewClicked'");
    target.mineReceivadressBtn = Utils.castView(view, R.id.mine_receivadress_btn, "field 'mineReceivadressBtn'", Button.class);
    mineReceivadressBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReceivAdressActivity target = this.target;
    // A second call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mineReceivadressBtn = null;
    target.swLayout = null;

    // The listener is removed so the button no longer calls into the activity after unbinding.
    mineReceivadressBtnView.setOnClickListener(null);
    mineReceivadressBtnView = null;
  }
}
