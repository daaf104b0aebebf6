/*
 * Connects CommodityInfoActivity's view fields to views found under a root view, and sends clicks
 * on four of those views to the activity's onViewClicked method. The constructor looks up every
 * required view by id and casts it to the field's type. For each clickable view it also keeps the
 * view in a field of this object, so unbind can detach the listener after the activity's fields
 * are cleared. unbind nulls the activity's fields and those listeners, and it can succeed only
 * once per binding.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.example.agoldenkey.custom.MZBannerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CommodityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null and uses that null as its marker
   * that the bindings were already cleared.
   */
  public CommodityInfoActivity target;

  /**
   * These four fields hold the same views that receive click listeners, so unbind can still reach
   * them after it has nulled the activity's own fields.
   */
  public View serviceBtnView;
  public View payBtnView;
  public View shareView;
  public View specificationView;

  @UiThread
  public CommodityInfoActivity_ViewBinding(CommodityInfoActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content. The activity's layout must already be set when this runs, or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityInfoActivity_ViewBinding(final CommodityInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source. The quoted string only names
    // the field, and the method where one applies, in that error message.
    target.commodityBanner = Utils.findRequiredViewAsType(source, R.id.commodity_banner, "field 'commodityBanner'", MZBannerView.class);
    // Clickable views are first found as plain Views so that the one reference can be cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.commodity_info_servicebtn, "field 'commodityInfoServicebtn' and method 'onViewClicked'");
    target.commodityInfoServicebtn = Utils.castView(view, R.id.commodity_info_servicebtn, "field 'commodityInfoServicebtn'", LinearLayout.class);
    serviceBtnView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, which has to tell the tapped view apart
        // by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_info_paybtn, "field 'commodityInfoPaybtn' and method 'onViewClicked'");
    target.commodityInfoPaybtn = Utils.castView(view, R.id.commodity_info_paybtn, "field 'commodityInfoPaybtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailListLayout = Utils.findRequiredViewAsType(source, R.id.detail_list_layout, "field 'detailListLayout'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_specification_tv, "field 'selSpecificationTv' and method 'onViewClicked'");
    target.selSpecificationTv = Utils.castView(view, R.id.sel_specification_tv, "field 'selSpecificationTv'", TextView.class);
    specificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopContentOldPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_content_old_price_tv, "field 'shopContentOldPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityInfoActivity target = this.target;
    // A second unbind call fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityBanner = null;
    target.commodityInfoServicebtn = null;
    target.commodityInfoPaybtn = null;
    target.detailListLayout = null;
    target.shopName = null;
    target.shopPrice = null;
    target.shareTv = null;
    target.selSpecificationTv = null;
    target.shopContentOldPriceTv = null;

    // Removing each listener drops the anonymous listener, and with it the listener's reference to
    // the activity, from a view that may outlive this binding.
    serviceBtnView.setOnClickListener(null);
    serviceBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    specificationView.setOnClickListener(null);
    specificationView = null;
  }
}
