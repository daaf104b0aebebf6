/*
 * Binds ApplicationForDrawback's nine view fields to its layout by id and sends clicks on the
 * submit button, the photo button and the image frame to its onViewClicked. Lookups start from the
 * window's decor view, so the layout must be set before the constructor runs, and a missing or
 * wrongly typed view throws. unbind runs only once: it nulls every field, removes the three
 * listeners and throws on a second call.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ApplicationForDrawback_ViewBinding implements Unbinder {
  public ApplicationForDrawback target;

  /**
   * The three View fields keep the clickable views so that unbind can take their listeners off.
   */
  public View bottomBtnView;

  public View selectPhotoBtnView;

  public View refundimgLayoutView;

  @UiThread
  public ApplicationForDrawback_ViewBinding(ApplicationForDrawback target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationForDrawback_ViewBinding(final ApplicationForDrawback target, View source) {
    this.target = target;

    View view;
    // Each clickable view is first fetched as a plain View, so the same object gets the listener
    // and is saved for unbind; it is then cast into the typed field.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
    bottomBtnView = view;
    // Each debouncing listener filters rapid repeat taps and forwards the tapped view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.mineOrderRvitemContentlayout = Utils.findRequiredViewAsType(source, R.id.mine_order_rvitem_contentlayout, "field 'mineOrderRvitemContentlayout'", LinearLayout.class);
    target.footerTv = Utils.findRequiredViewAsType(source, R.id.footerTv, "field 'footerTv'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.addEdtext = Utils.findRequiredViewAsType(source, R.id.add_edtext, "field 'addEdtext'", EditText.class);
    target.refundimg = Utils.findRequiredViewAsType(source, R.id.refundimg, "field 'refundimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_photo_btn, "field 'selectPhotoBtn' and method 'onViewClicked'");
    target.selectPhotoBtn = Utils.castView(view, R.id.select_photo_btn, "field 'selectPhotoBtn'", Button.class);
    selectPhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image frame and the photo button reach the same case in onViewClicked, so either one
    // opens the picker.
    view = Utils.findRequiredView(source, R.id.refundimg_layout, "field 'refundimgLayout' and method 'onViewClicked'");
    target.refundimgLayout = Utils.castView(view, R.id.refundimg_layout, "field 'refundimgLayout'", FrameLayout.class);
    refundimgLayoutView = view;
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
    ApplicationForDrawback target = this.target;
    // A null target means unbind already ran; throwing keeps it from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBtn = null;
    target.orderTime = null;
    target.mineOrderRvitemContentlayout = null;
    target.footerTv = null;
    target.orderMoney = null;
    target.addEdtext = null;
    target.refundimg = null;
    target.selectPhotoBtn = null;
    target.refundimgLayout = null;

    // Listeners are removed through the Views saved here, so this step still works after the
    // activity's fields have been nulled above.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    selectPhotoBtnView.setOnClickListener(null);
    selectPhotoBtnView = null;
    refundimgLayoutView.setOnClickListener(null);
    refundimgLayoutView = null;
  }
}
