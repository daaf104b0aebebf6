/*
 * Sets MineOrderActivity's tab strip and pager fields from views found under a root, and each
 * lookup fails loudly if the id is absent or the type differs. No listeners are involved, so
 * unbind only nulls the two fields.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds MineOrderActivity's tab strip and pager and clears them on unbind.
 */
public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // Uses the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    target.mineOrderTablayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'mineOrderTablayout'", TabLayout.class);
    target.mineOrderViewpager = Utils.findRequiredViewAsType(source, R.id.mine_order_viewpager, "field 'mineOrderViewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineOrderTablayout = null;
    target.mineOrderViewpager = null;
  }
}
