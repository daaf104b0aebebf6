/*
 * Looks up the order detail screen's address, courier, price, action-button and refund views under
 * a root view and stores them in OrderInfoActivity's fields. It also attaches one debouncing
 * listener to each of five tappable views. All five listeners call the same onViewClicked, so the
 * activity must tell the taps apart by the view's id. The binding keeps its own reference to each
 * tappable view so that unbind can detach the listeners after it has nulled the activity's fields.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

/**
 * Binds OrderInfoActivity's annotated views and routes the copy, action and service clicks to onViewClicked.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value here is what marks the binding as
   * already cleared.
   */
  public OrderInfoActivity target;

  /**
   * The five view fields below hold the tappable views for unbind. The activity's own fields for
   * these views are nulled first, so these fields are the only way left to reach them.
   */
  public View viewOrderInfoCourierNumCopy;

  public View viewOrderMakerightBtn;

  public View viewOrderMakeleftBtn;

  public View viewOrderInfoCopy;

  public View viewServiceLayout;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched untyped first, and castView then
    // checks that it is a LinearLayout. The quoted text names both uses for the missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.service_layout, "field 'serviceLayout' and method 'onViewClicked'");
    target.serviceLayout = Utils.castView(view, R.id.service_layout, "field 'serviceLayout'", LinearLayout.class);
    viewServiceLayout = view;
    // Each listener captures the final target parameter, not this.target, so it keeps calling into
    // the activity after unbind clears the field. Removing the listener in unbind is what stops
    // those calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which does the lookup and the class check in one
    // step and throws if either fails.
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.orightLayout = Utils.findRequiredViewAsType(source, R.id.o_r_layout, "field 'orightLayout'", RelativeLayout.class);
    // The order's receiver name, phone, area and street address are plain TextViews with no
    // listeners.
    target.orderDetailName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'orderDetailName'", TextView.class);
    target.orderDetailPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_phone, "field 'orderDetailPhone'", TextView.class);
    target.orderDetailArea = Utils.findRequiredViewAsType(source, R.id.order_detail_area, "field 'orderDetailArea'", TextView.class);
    target.orderDetailAdress = Utils.findRequiredViewAsType(source, R.id.order_detail_adress, "field 'orderDetailAdress'", TextView.class);
    target.orderInfoCourierCompanylayout = Utils.findRequiredViewAsType(source, R.id.order_info_courier_companylayout, "field 'orderInfoCourierCompanylayout'", LinearLayout.class);
    target.orderInfoCourierNum = Utils.findRequiredViewAsType(source, R.id.order_info_courier_num, "field 'orderInfoCourierNum'", TextView.class);
    // The courier-number copy label is both a TextView field and a click target, so it is bound
    // the same way as the service layout.
    view = Utils.findRequiredView(source, R.id.order_info_courier_num_copy, "field 'orderInfoCourierNumCopy' and method 'onViewClicked'");
    target.orderInfoCourierNumCopy = Utils.castView(view, R.id.order_info_courier_num_copy, "field 'orderInfoCourierNumCopy'", TextView.class);
    viewOrderInfoCourierNumCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderInfoCourierIdlayout = Utils.findRequiredViewAsType(source, R.id.order_info_courier_idlayout, "field 'orderInfoCourierIdlayout'", RelativeLayout.class);
    target.orderInfoCourierCompany = Utils.findRequiredViewAsType(source, R.id.order_info_courier_company, "field 'orderInfoCourierCompany'", TextView.class);
    // Order number, placement time, type, freight, item count and amounts follow, all
    // display-only.
    target.orderInfoNo = Utils.findRequiredViewAsType(source, R.id.order_info_no, "field 'orderInfoNo'", TextView.class);
    target.orderInfoUpTime = Utils.findRequiredViewAsType(source, R.id.order_info_up_time, "field 'orderInfoUpTime'", TextView.class);
    target.oderInfoType = Utils.findRequiredViewAsType(source, R.id.oder_info_type, "field 'oderInfoType'", TextView.class);
    target.orderInfoUpFreight = Utils.findRequiredViewAsType(source, R.id.order_info_up_freight, "field 'orderInfoUpFreight'", TextView.class);
    target.allShopNumtv = Utils.findRequiredViewAsType(source, R.id.all_shop_numtv, "field 'allShopNumtv'", TextView.class);
    target.moneysTv = Utils.findRequiredViewAsType(source, R.id.moneys_tv, "field 'moneysTv'", TextView.class);
    // The left and right action buttons both go to onViewClicked. What each button does is decided
    // by the activity's handler, not here.
    view = Utils.findRequiredView(source, R.id.order_makeleft_btn, "field 'orderMakeleftBtn' and method 'onViewClicked'");
    target.orderMakeleftBtn = Utils.castView(view, R.id.order_makeleft_btn, "field 'orderMakeleftBtn'", Button.class);
    viewOrderMakeleftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_makeright_btn, "field 'orderMakerightBtn' and method 'onViewClicked'");
    target.orderMakerightBtn = Utils.castView(view, R.id.order_makeright_btn, "field 'orderMakerightBtn'", Button.class);
    viewOrderMakerightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineOrderRvitemContentlayout = Utils.findRequiredViewAsType(source, R.id.mine_order_rvitem_contentlayout, "field 'mineOrderRvitemContentlayout'", LinearLayout.class);
    target.oderInfoRemark = Utils.findRequiredViewAsType(source, R.id.oder_info_remark, "field 'oderInfoRemark'", TextView.class);
    target.totalMoneysTv = Utils.findRequiredViewAsType(source, R.id.total_moneys_tv, "field 'totalMoneysTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // The refund views are bound whether or not the order has a refund, so they must exist in the
    // layout even when hidden, or binding throws.
    target.refundInfoLayout = Utils.findRequiredViewAsType(source, R.id.refund_info_layout, "field 'refundInfoLayout'", LinearLayout.class);
    target.refundTypeTv = Utils.findRequiredViewAsType(source, R.id.refund_type_tv, "field 'refundTypeTv'", TextView.class);
    target.refundCertificateLayout = Utils.findRequiredViewAsType(source, R.id.refund_certificate_layout, "field 'refundCertificateLayout'", LinearLayout.class);
    target.refundCertificateImg = Utils.findRequiredViewAsType(source, R.id.refund_certificate_img, "field 'refundCertificateImg'", ImageView.class);
    target.refundTurndownTv = Utils.findRequiredViewAsType(source, R.id.refund_turndown_tv, "field 'refundTurndownTv'", TextView.class);
    target.refundTurndownLayout = Utils.findRequiredViewAsType(source, R.id.refund_turndown_layout, "field 'refundTurndownLayout'", LinearLayout.class);
    target.refundRemitmoneyLayout = Utils.findRequiredViewAsType(source, R.id.refund_remitmoney_layout, "field 'refundRemitmoneyLayout'", LinearLayout.class);
    target.rrefundRemitmoneyTv = Utils.findRequiredViewAsType(source, R.id.rrefund_remitmoney_tv, "field 'rrefundRemitmoneyTv'", TextView.class);
    target.refundRemitImg = Utils.findRequiredViewAsType(source, R.id.refund_remit_img, "field 'refundRemitImg'", ImageView.class);
    target.refundRemitLayout = Utils.findRequiredViewAsType(source, R.id.refund_remit_layout, "field 'refundRemitLayout'", LinearLayout.class);
    target.refundCauseTv = Utils.findRequiredViewAsType(source, R.id.refund_cause_tv, "field 'refundCauseTv'", TextView.class);
    // order_info_copy is only a click target and has no activity field, so it is fetched without a
    // type check and kept only in viewOrderInfoCopy.
    view = Utils.findRequiredView(source, R.id.order_info_copy, "method 'onViewClicked'");
    viewOrderInfoCopy = view;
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
    OrderInfoActivity target = this.target;
    // This check runs before anything is cleared, so a second unbind throws without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-five view fields drops the activity's references to the layout's views.
    target.serviceLayout = null;
    target.rightLayout = null;
    target.orightLayout = null;
    target.orderDetailName = null;
    target.orderDetailPhone = null;
    target.orderDetailArea = null;
    target.orderDetailAdress = null;
    target.orderInfoCourierCompanylayout = null;
    target.orderInfoCourierNum = null;
    target.orderInfoCourierNumCopy = null;
    target.orderInfoCourierIdlayout = null;
    target.orderInfoCourierCompany = null;
    target.orderInfoNo = null;
    target.orderInfoUpTime = null;
    target.oderInfoType = null;
    target.orderInfoUpFreight = null;
    target.allShopNumtv = null;
    target.moneysTv = null;
    target.orderMakeleftBtn = null;
    target.orderMakerightBtn = null;
    target.mineOrderRvitemContentlayout = null;
    target.oderInfoRemark = null;
    target.totalMoneysTv = null;
    target.moneyTv = null;
    target.refundInfoLayout = null;
    target.refundTypeTv = null;
    target.refundCertificateLayout = null;
    target.refundCertificateImg = null;
    target.refundTurndownTv = null;
    target.refundTurndownLayout = null;
    target.refundRemitmoneyLayout = null;
    target.rrefundRemitmoneyTv = null;
    target.refundRemitImg = null;
    target.refundRemitLayout = null;
    target.refundCauseTv = null;

    // Each of the five click targets has its listener removed and then its field nulled, so
    // nothing in this binding still points at the views. None of these fields is null here,
    // because the constructor either set all five or threw.
    viewOrderInfoCourierNumCopy.setOnClickListener(null);
    viewOrderInfoCourierNumCopy = null;
    viewOrderMakerightBtn.setOnClickListener(null);
    viewOrderMakerightBtn = null;
    viewOrderMakeleftBtn.setOnClickListener(null);
    viewOrderMakeleftBtn = null;
    viewOrderInfoCopy.setOnClickListener(null);
    viewOrderInfoCopy = null;
    viewServiceLayout.setOnClickListener(null);
    viewServiceLayout = null;
  }
}
