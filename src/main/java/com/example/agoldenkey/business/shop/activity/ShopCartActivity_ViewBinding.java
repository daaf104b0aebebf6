/*
 * Wires ShopCartActivity to its layout at construction time and undoes it in unbind. The
 * constructor looks up each required view in source and stores it in the activity's field; for the
 * delete text and the pay button it also keeps the view here, so unbind can remove their listeners
 * later. Both click listeners forward to the same onViewClicked, which therefore has to tell the
 * two apart by the clicked view. unbind may run once; a second call throws.
 */
package com.example.agoldenkey.business.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

/**
 * Binds ShopCartActivity's annotated views and routes the delete and pay clicks to onViewClicked.
 */
public class ShopCartActivity_ViewBinding implements Unbinder {
  public ShopCartActivity target;

  public View viewDelArrTv;

  public View viewPayBtn;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.shopCartAllchbox = Utils.findRequiredViewAsType(source, R.id.shop_cart_allchbox, "field 'shopCartAllchbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.del_arr_tv, "field 'delArrTv' and method 'onViewClicked'");
    target.delArrTv = Utils.castView(view, R.id.del_arr_tv, "field 'delArrTv'", TextView.class);
    viewDelArrTv = view;
    // A debouncing listener is used so quick repeated taps on delete or pay are not each handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    viewPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.shop_chat_rv, "field 'recyclerview'", RecyclerView.class);
    target.shcartAllmoney = Utils.findRequiredViewAsType(source, R.id.shcart_allmoney, "field 'shcartAllmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // Clearing target right after this check marks the binding as spent, which is what makes a
    // second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCartAllchbox = null;
    target.delArrTv = null;
    target.payBtn = null;
    target.swLayout = null;
    target.recyclerview = null;
    target.shcartAllmoney = null;

    viewDelArrTv.setOnClickListener(null);
    viewDelArrTv = null;
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
  }
}
