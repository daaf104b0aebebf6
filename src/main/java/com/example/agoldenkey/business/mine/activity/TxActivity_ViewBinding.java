/*
 * Connects TxActivity's annotated view fields to views found under a source view, and sends clicks
 * on bottom_btn and wx_img to onViewClicked. The one-argument constructor searches the activity
 * window's decor view. unbind clears every bound field and both click listeners; it works only
 * once, and a second call throws IllegalStateException.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TxActivity_ViewBinding implements Unbinder {
  public TxActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been set to null.
   */
  public View bottomBtnView;
  public View wxImgView;

  @UiThread
  public TxActivity_ViewBinding(TxActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxActivity_ViewBinding(final TxActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's lookup throws when the id is missing or the view has another type, and the
    // message names the field.
    target.aliLayout = Utils.findRequiredViewAsType(source, R.id.ali_layout, "field 'aliLayout'", LinearLayout.class);
    target.vxLayout = Utils.findRequiredViewAsType(source, R.id.vx_layout, "field 'vxLayout'", LinearLayout.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
    // Looked up once, then used both for the typed field and as the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
    bottomBtnView = view;
    // The debouncing listener filters rapid repeat taps, so one fast double tap on submit does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.canDrawcashoutTv = Utils.findRequiredViewAsType(source, R.id.can_drawcashout_tv, "field 'canDrawcashoutTv'", TextView.class);
    target.havenotTv = Utils.findRequiredViewAsType(source, R.id.havenot_tv, "field 'havenotTv'", TextView.class);
    target.amountEd = Utils.findRequiredViewAsType(source, R.id.amount_ed, "field 'amountEd'", EditText.class);
    target.aliNumEd = Utils.findRequiredViewAsType(source, R.id.ali_num_ed, "field 'aliNumEd'", EditText.class);
    target.aliNameEd = Utils.findRequiredViewAsType(source, R.id.ali_name_ed, "field 'aliNameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wx_img, "field 'wxImg' and method 'onViewClicked'");
    target.wxImg = Utils.castView(view, R.id.wx_img, "field 'wxImg'", ImageView.class);
    wxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankNameEd = Utils.findRequiredViewAsType(source, R.id.bank_name_ed, "field 'bankNameEd'", EditText.class);
    target.openPernameEd = Utils.findRequiredViewAsType(source, R.id.open_pername_ed, "field 'openPernameEd'", EditText.class);
    target.bankNumEd = Utils.findRequiredViewAsType(source, R.id.bank_num_ed, "field 'bankNumEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxActivity target = this.target;
    // Clearing target makes a second unbind fail loudly rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliLayout = null;
    target.vxLayout = null;
    target.bankLayout = null;
    target.bottomBtn = null;
    target.canDrawcashoutTv = null;
    target.havenotTv = null;
    target.amountEd = null;
    target.aliNumEd = null;
    target.aliNameEd = null;
    target.wxImg = null;
    target.bankNameEd = null;
    target.openPernameEd = null;
    target.bankNumEd = null;

    // Removes the listeners, which capture target, so the views no longer hold the activity after
    // unbinding.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    wxImgView.setOnClickListener(null);
    wxImgView = null;
  }
}
