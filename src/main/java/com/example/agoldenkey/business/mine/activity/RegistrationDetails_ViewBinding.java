/*
 * Binds and unbinds the six TextView fields of a RegistrationDetails. The constructor looks up
 * each view by id under a root view and writes it into the activity's public field; unbind sets
 * them back to null. The binding keeps a reference to the activity until unbind, which may run
 * only once.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class RegistrationDetails_ViewBinding implements Unbinder {
  public RegistrationDetails target;

  @UiThread
  public RegistrationDetails_ViewBinding(RegistrationDetails target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationDetails_ViewBinding(RegistrationDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.stageNameTv = Utils.findRequiredViewAsType(source, R.id.stage_name_tv, "field 'stageNameTv'", TextView.class);
    target.stageTimeTv = Utils.findRequiredViewAsType(source, R.id.stage_time_tv, "field 'stageTimeTv'", TextView.class);
    target.stageAreaTv = Utils.findRequiredViewAsType(source, R.id.stage_area_tv, "field 'stageAreaTv'", TextView.class);
    target.stageAddressTv = Utils.findRequiredViewAsType(source, R.id.stage_address_tv, "field 'stageAddressTv'", TextView.class);
    target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_time_tv, "field 'signTimeTv'", TextView.class);
    target.enrollStateTv = Utils.findRequiredViewAsType(source, R.id.enroll_state_tv, "field 'enrollStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationDetails target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stageNameTv = null;
    target.stageTimeTv = null;
    target.stageAreaTv = null;
    target.stageAddressTv = null;
    target.signTimeTv = null;
    target.enrollStateTv = null;
  }
}
