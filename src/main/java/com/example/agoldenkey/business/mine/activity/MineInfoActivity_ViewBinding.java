/*
 * Looks up the ten profile views of MineInfoActivity under a root view and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one accepts any root. No click
 * listeners are set here, so unbind only has to drop the view references.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  public MineInfoActivity target;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.infoAvatarImg = Utils.findRequiredViewAsType(source, R.id.info_avatar_img, "field 'infoAvatarImg'", ImageView.class);
    target.infoRealNameTv = Utils.findRequiredViewAsType(source, R.id.info_real_name_tv, "field 'infoRealNameTv'", TextView.class);
    target.infoNameEt = Utils.findRequiredViewAsType(source, R.id.info_name_et, "field 'infoNameEt'", EditText.class);
    target.infoSexTv = Utils.findRequiredViewAsType(source, R.id.info_sex_tv, "field 'infoSexTv'", TextView.class);
    target.infoBirthdayTv = Utils.findRequiredViewAsType(source, R.id.info_birthday_tv, "field 'infoBirthdayTv'", TextView.class);
    target.infoAreaTv = Utils.findRequiredViewAsType(source, R.id.info_area_tv, "field 'infoAreaTv'", TextView.class);
    target.infoMobileTv = Utils.findRequiredViewAsType(source, R.id.info_mobile_tv, "field 'infoMobileTv'", TextView.class);
    target.infoUserTypeTv = Utils.findRequiredViewAsType(source, R.id.info_user_type_tv, "field 'infoUserTypeTv'", TextView.class);
    target.infoUserNumTv = Utils.findRequiredViewAsType(source, R.id.info_user_num_tv, "field 'infoUserNumTv'", TextView.class);
    target.infoSaveBtn = Utils.findRequiredViewAsType(source, R.id.info_save_btn, "field 'infoSaveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are. A second
    // unbind therefore finds null and throws instead of silently running again.
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoAvatarImg = null;
    target.infoRealNameTv = null;
    target.infoNameEt = null;
    target.infoSexTv = null;
    target.infoBirthdayTv = null;
    target.infoAreaTv = null;
    target.infoMobileTv = null;
    target.infoUserTypeTv = null;
    target.infoUserNumTv = null;
    target.infoSaveBtn = null;
  }
}
