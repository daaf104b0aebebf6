/*
 * Binds MineAboutWeActivity's version_tv to versionTv when constructed, searching the window's
 * decor view by default. It clears that field on unbind, which throws if called a second time.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineAboutWeActivity_ViewBinding implements Unbinder {
  public MineAboutWeActivity target;

  @UiThread
  public MineAboutWeActivity_ViewBinding(MineAboutWeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAboutWeActivity_ViewBinding(MineAboutWeActivity target, View source) {
    this.target = target;

    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAboutWeActivity target = this.target;
    // The target is cleared before its field, so the binding keeps no reference to the activity
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
  }
}
