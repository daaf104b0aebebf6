/*
 * Binds the pay-success screen's back button, two action buttons and message text into
 * PaySuccessActivity fields. Each of the three clickable views gets a debouncing listener that
 * forwards to onViewClicked. unbind may be called only once; it nulls those fields and detaches
 * the listeners.
 */
package com.example.agoldenkey.business.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  public PaySuccessActivity target;

  /**
   * The binding's own references to the clickable views, used by unbind to remove the listeners
   * after the activity fields are cleared.
   */
  public View titleBackBtnView;

  public View goOrderInfoView;

  public View goShopView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches the whole window, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing under source; castView then throws if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.title_back_btn, "field 'titleBackBtn'", LinearLayout.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_order_info, "field 'goOrderInfo' and method 'onViewClicked'");
    target.goOrderInfo = Utils.castView(view, R.id.go_order_info, "field 'goOrderInfo'", Button.class);
    goOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_shop, "field 'goShop' and method 'onViewClicked'");
    target.goShop = Utils.castView(view, R.id.go_shop, "field 'goShop'", Button.class);
    goShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Because target is nulled right after this check, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.goOrderInfo = null;
    target.goShop = null;
    target.successTv = null;

    // Detaching the listeners releases the anonymous listener objects that capture the activity.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    goOrderInfoView.setOnClickListener(null);
    goOrderInfoView = null;
    goShopView.setOnClickListener(null);
    goShopView = null;
  }
}
