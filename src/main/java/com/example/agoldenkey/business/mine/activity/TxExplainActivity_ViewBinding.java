/*
 * Binds TxExplainActivity's single img field from the window's decor view or a given source view.
 * unbind sets it back to null and may run only once; a second call throws IllegalStateException.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TxExplainActivity_ViewBinding implements Unbinder {
  public TxExplainActivity target;

  @UiThread
  public TxExplainActivity_ViewBinding(TxExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxExplainActivity_ViewBinding(TxExplainActivity target, View source) {
    this.target = target;

    // Throws, naming field 'img', if the source has no view with this id or the view is not an
    // ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
