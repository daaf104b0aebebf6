/*
 * Binds the settings screen's three TextView entries to MIneSettingActivity fields and routes taps
 * on them, plus the agreement entry, to its onViewClicked. The constructor finds, casts and stores
 * each view, then attaches a debounced listener. unbind nulls the activity fields, detaches the
 * four listeners and throws if it is called again.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MIneSettingActivity_ViewBinding implements Unbinder {
  public MIneSettingActivity target;

  public View viewChangePhoneBtn;

  public View viewChangePaswordBtn;

  public View viewChangeOutloginBtn;

  /**
   * Holds the agreement entry, which has a listener but no field on the activity.
   */
  public View viewSetXyyyx;

  @UiThread
  public MIneSettingActivity_ViewBinding(MIneSettingActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MIneSettingActivity_ViewBinding(final MIneSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each view is found as a plain View and then cast, keeping the uncast reference for listener
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.change_phone_btn, "field 'changePhoneBtn' and method 'onViewClicked'");
    target.changePhoneBtn = Utils.castView(view, R.id.change_phone_btn, "field 'changePhoneBtn'", TextView.class);
    viewChangePhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pasword_btn, "field 'changePaswordBtn' and method 'onViewClicked'");
    target.changePaswordBtn = Utils.castView(view, R.id.change_pasword_btn, "field 'changePaswordBtn'", TextView.class);
    viewChangePaswordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_outlogin_btn, "field 'changeOutloginBtn' and method 'onViewClicked'");
    target.changeOutloginBtn = Utils.castView(view, R.id.change_outlogin_btn, "field 'changeOutloginBtn'", TextView.class);
    viewChangeOutloginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup names only the method, so the ID must exist in the layout but no activity field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.set_xyyyx, "method 'onViewClicked'");
    viewSetXyyyx = view;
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
    MIneSettingActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePhoneBtn = null;
    target.changePaswordBtn = null;
    target.changeOutloginBtn = null;

    // The listeners reference the activity, so they are detached to stop taps reaching it after
    // unbinding.
    viewChangePhoneBtn.setOnClickListener(null);
    viewChangePhoneBtn = null;
    viewChangePaswordBtn.setOnClickListener(null);
    viewChangePaswordBtn = null;
    viewChangeOutloginBtn.setOnClickListener(null);
    viewChangeOutloginBtn = null;
    viewSetXyyyx.setOnClickListener(null);
    viewSetXyyyx = null;
  }
}
