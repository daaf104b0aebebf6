/*
 * Looks up twelve views of ShopComInfoActivity by resource id and stores each one, cast to its
 * type, in a field of that activity. Six of them also get a click listener that forwards the
 * clicked view to the activity's onViewClicked, which can tell them apart by id. The six clickable
 * views are also kept in this object, so unbind can later clear the activity's fields, remove
 * those listeners and drop its own references. The constructor must run after the activity's
 * layout is in place, because each lookup needs its view to exist.
 */
package com.example.agoldenkey.business.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.example.agoldenkey.custom.MZBannerView;

public class ShopComInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second unbind throw.
   */
  public ShopComInfoActivity target;

  /**
   * Each of these six fields holds a view that got a listener, so unbind can detach that listener
   * even after the activity's fields are cleared.
   */
  public View noAddCarBtnView;

  public View nowPayBtnView;

  public View cominfoSelTypeView;

  public View serviceBtnView;

  public View shopCartBtnView;

  public View shareView;

  @UiThread
  public ShopComInfoActivity_ViewBinding(ShopComInfoActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShopComInfoActivity_ViewBinding(final ShopComInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not in the layout; the quoted
    // text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.shop_infonoaddcar_btn, "field 'shopInfonoaddcarBtn' and method 'onViewClicked'");
    target.shopInfonoaddcarBtn = Utils.castView(view, R.id.shop_infonoaddcar_btn, "field 'shopInfonoaddcarBtn'", Button.class);
    noAddCarBtnView = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_infonowpay_btn, "field 'shopInfonowpayBtn' and method 'onViewClicked'");
    target.shopInfonowpayBtn = Utils.castView(view, R.id.shop_infonowpay_btn, "field 'shopInfonowpayBtn'", Button.class);
    nowPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner only needs a cast field and no listener, so findRequiredViewAsType does the
    // lookup and the cast in one step and no view reference is kept.
    target.commodityBanner = Utils.findRequiredViewAsType(source, R.id.commodity_banner, "field 'commodityBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.shop_cominfo_seltype, "field 'shopCominfoSeltype' and method 'onViewClicked'");
    target.shopCominfoSeltype = Utils.castView(view, R.id.shop_cominfo_seltype, "field 'shopCominfoSeltype'", LinearLayout.class);
    cominfoSelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_servicebtn, "field 'shopInfoServicebtn' and method 'onViewClicked'");
    target.shopInfoServicebtn = Utils.castView(view, R.id.shop_info_servicebtn, "field 'shopInfoServicebtn'", LinearLayout.class);
    serviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_shopcartbtn, "field 'shopInfoShopcartbtn' and method 'onViewClicked'");
    target.shopInfoShopcartbtn = Utils.castView(view, R.id.shop_info_shopcartbtn, "field 'shopInfoShopcartbtn'", LinearLayout.class);
    shopCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are display-only, so like the banner they get a field but no listener.
    target.shopContentTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_content_title_tv, "field 'shopContentTitleTv'", TextView.class);
    target.shopContentPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_content_price_tv, "field 'shopContentPriceTv'", TextView.class);
    target.shopContentFreightDesc = Utils.findRequiredViewAsType(source, R.id.shop_content_freight_desc, "field 'shopContentFreightDesc'", TextView.class);
    target.detailListLayout = Utils.findRequiredViewAsType(source, R.id.detail_list_layout, "field 'detailListLayout'", LinearLayout.class);
    target.shopContentOldPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_content_old_price_tv, "field 'shopContentOldPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopComInfoActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be garbage-collected even if the activity
    // object lives on.
    target.shopInfonoaddcarBtn = null;
    target.shopInfonowpayBtn = null;
    target.commodityBanner = null;
    target.shopCominfoSeltype = null;
    target.shopInfoServicebtn = null;
    target.shopInfoShopcartbtn = null;
    target.shopContentTitleTv = null;
    target.shopContentPriceTv = null;
    target.shopContentFreightDesc = null;
    target.detailListLayout = null;
    target.shopContentOldPriceTv = null;
    target.shareTv = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds through target.
    noAddCarBtnView.setOnClickListener(null);
    noAddCarBtnView = null;
    nowPayBtnView.setOnClickListener(null);
    nowPayBtnView = null;
    cominfoSelTypeView.setOnClickListener(null);
    cominfoSelTypeView = null;
    serviceBtnView.setOnClickListener(null);
    serviceBtnView = null;
    shopCartBtnView.setOnClickListener(null);
    shopCartBtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
