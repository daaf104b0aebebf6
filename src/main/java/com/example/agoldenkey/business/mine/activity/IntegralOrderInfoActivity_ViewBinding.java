/*
 * Wires an order-detail activity to its layout. The constructor looks up each required view in the
 * source tree, casts it to the declared widget type and stores it in the activity's fields. It
 * also attaches debounced click listeners to four views, and these forward to the activity's
 * onViewClicked handlers. Those four clickable views are kept in this object's own fields, so
 * unbind can later detach their listeners. The constructor must run before the activity touches
 * any bound field, and unbind may run only once, because a second call throws.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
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
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class IntegralOrderInfoActivity_ViewBinding implements Unbinder {
  public IntegralOrderInfoActivity target;

  /**
   * These four view references are kept apart from the activity's fields, so unbind can still
   * remove the listeners after the activity fields have been nulled.
   */
  public View orderMakerightBtnView;

  public View courierNumCopyView;

  public View serviceLayoutView;

  public View orderInfoCopyView;

  @UiThread
  public IntegralOrderInfoActivity_ViewBinding(IntegralOrderInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderInfoActivity_ViewBinding(final IntegralOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, so no bound
    // field is ever left null after construction. The quoted string only names the field in that
    // error message.
    target.orderDetailName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'orderDetailName'", TextView.class);
    target.orderDetailPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_phone, "field 'orderDetailPhone'", TextView.class);
    target.orderDetailArea = Utils.findRequiredViewAsType(source, R.id.order_detail_area, "field 'orderDetailArea'", TextView.class);
    target.orderDetailAdress = Utils.findRequiredViewAsType(source, R.id.order_detail_adress, "field 'orderDetailAdress'", TextView.class);
    target.mineOrderRvitemContentlayout = Utils.findRequiredViewAsType(source, R.id.mine_order_rvitem_contentlayout, "field 'mineOrderRvitemContentlayout'", LinearLayout.class);
    target.oderInfoRemark = Utils.findRequiredViewAsType(source, R.id.oder_info_remark, "field 'oderInfoRemark'", TextView.class);
    target.orderInfoNo = Utils.findRequiredViewAsType(source, R.id.order_info_no, "field 'orderInfoNo'", TextView.class);
    target.orderInfoUpTime = Utils.findRequiredViewAsType(source, R.id.order_info_up_time, "field 'orderInfoUpTime'", TextView.class);
    target.orderInfoUpFreight = Utils.findRequiredViewAsType(source, R.id.order_info_up_freight, "field 'orderInfoUpFreight'", TextView.class);
    target.oderInfoType = Utils.findRequiredViewAsType(source, R.id.oder_info_type, "field 'oderInfoType'", TextView.class);
    // For a view that is both a field and a click target, the raw view is found first and then
    // cast into the field, so the listener goes on the same instance the activity holds.
    view = Utils.findRequiredView(source, R.id.order_makeright_btn, "field 'orderMakerightBtn' and method 'onViewClicked'");
    target.orderMakerightBtn = Utils.castView(view, R.id.order_makeright_btn, "field 'orderMakerightBtn'", Button.class);
    orderMakerightBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.orightLayout = Utils.findRequiredViewAsType(source, R.id.o_r_layout, "field 'orightLayout'", RelativeLayout.class);
    target.allShopNum = Utils.findRequiredViewAsType(source, R.id.all_shop_num, "field 'allShopNum'", TextView.class);
    target.allIntegralTv = Utils.findRequiredViewAsType(source, R.id.all_integral_tv, "field 'allIntegralTv'", TextView.class);
    target.orderInfoCourierCompany = Utils.findRequiredViewAsType(source, R.id.order_info_courier_company, "field 'orderInfoCourierCompany'", TextView.class);
    target.orderInfoCourierNum = Utils.findRequiredViewAsType(source, R.id.order_info_courier_num, "field 'orderInfoCourierNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_info_courier_num_copy, "field 'orderInfoCourierNumCopy', method 'onViewClicked', and method 'onViewClicked'");
    target.orderInfoCourierNumCopy = Utils.castView(view, R.id.order_info_courier_num_copy, "field 'orderInfoCourierNumCopy'", TextView.class);
    courierNumCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One tap on the courier-number copy view invokes both onViewClicked overloads: first the
        // one taking the view, then the no-argument one.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.orderInfoCourierCompanylayout = Utils.findRequiredViewAsType(source, R.id.order_info_courier_companylayout, "field 'orderInfoCourierCompanylayout'", LinearLayout.class);
    target.orderInfoCourierIdlayout = Utils.findRequiredViewAsType(source, R.id.order_info_courier_idlayout, "field 'orderInfoCourierIdlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.service_layout, "field 'serviceLayout' and method 'onViewClicked'");
    target.serviceLayout = Utils.castView(view, R.id.service_layout, "field 'serviceLayout'", LinearLayout.class);
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only a click target, not an activity field, so it is not cast. Its one
    // reference lives in orderInfoCopyView.
    view = Utils.findRequiredView(source, R.id.order_info_copy, "method 'onViewClicked'");
    orderInfoCopyView = view;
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
    IntegralOrderInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops the view references the activity holds.
    target.orderDetailName = null;
    target.orderDetailPhone = null;
    target.orderDetailArea = null;
    target.orderDetailAdress = null;
    target.mineOrderRvitemContentlayout = null;
    target.oderInfoRemark = null;
    target.orderInfoNo = null;
    target.orderInfoUpTime = null;
    target.orderInfoUpFreight = null;
    target.oderInfoType = null;
    target.orderMakerightBtn = null;
    target.moneyTv = null;
    target.orightLayout = null;
    target.allShopNum = null;
    target.allIntegralTv = null;
    target.orderInfoCourierCompany = null;
    target.orderInfoCourierNum = null;
    target.orderInfoCourierNumCopy = null;
    target.orderInfoCourierCompanylayout = null;
    target.orderInfoCourierIdlayout = null;
    target.serviceLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    orderMakerightBtnView.setOnClickListener(null);
    orderMakerightBtnView = null;
    courierNumCopyView.setOnClickListener(null);
    courierNumCopyView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    orderInfoCopyView.setOnClickListener(null);
    orderInfoCopyView = null;
  }
}
