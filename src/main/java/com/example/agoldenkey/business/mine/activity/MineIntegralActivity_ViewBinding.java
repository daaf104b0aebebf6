/*
 * Connects four views of the points screen to MineIntegralActivity's fields and routes taps on the
 * shop button to its onViewClicked handler. The button view itself is kept in a field of this
 * binding rather than the activity, because unbind needs it later to take the listener off.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds MineIntegralActivity's views and the points-mall button click; unbind reverses both.
 */
public class MineIntegralActivity_ViewBinding implements Unbinder {
  private MineIntegralActivity target;

  private View viewMineIntegralShopBtn;

  @UiThread
  public MineIntegralActivity_ViewBinding(MineIntegralActivity target) {
    // With no root given, the search starts at the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIntegralActivity_ViewBinding(final MineIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.mineIntegralNum = Utils.findRequiredViewAsType(source, R.id.mine_integral_num, "field 'mineIntegralNum'", TextView.class);
    target.mineIntegralTablayout = Utils.findRequiredViewAsType(source, R.id.mine_integral_tablayout, "field 'mineIntegralTablayout'", TabLayout.class);
    target.mineIntegralViewpager = Utils.findRequiredViewAsType(source, R.id.mine_integral_viewpager, "field 'mineIntegralViewpager'", ViewPager2.class);
    target.minePointRv = Utils.findRequiredViewAsType(source, R.id.mine_integral_point_rv, "field 'minePointRv'", RecyclerView.class);
    // The button is fetched without a type check because only its click is bound. The quoted text
    // appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.mine_integral_shop_btn, "method 'onViewClicked'");
    viewMineIntegralShopBtn = view;
    // The debouncing listener drops taps that arrive before the re-enable it posts to the view has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIntegralActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineIntegralNum = null;
    target.mineIntegralTablayout = null;
    target.mineIntegralViewpager = null;
    target.minePointRv = null;

    viewMineIntegralShopBtn.setOnClickListener(null);
    viewMineIntegralShopBtn = null;
  }
}
