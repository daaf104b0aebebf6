/*
 * Connects MineSinginActivity to its layout. The constructor looks up the sign-in RecyclerView in
 * the given root view and stores it in the activity's field. unbind sets the field back to null,
 * and a second call throws IllegalStateException.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineSinginActivity_ViewBinding implements Unbinder {
  public MineSinginActivity target;

  @UiThread
  public MineSinginActivity_ViewBinding(MineSinginActivity target) {
    // Uses the window's decor view as the root, so the list is found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSinginActivity_ViewBinding(MineSinginActivity target, View source) {
    this.target = target;

    // Fails with the given description if the view is missing or is not a RecyclerView.
    target.mineSinginRv = Utils.findRequiredViewAsType(source, R.id.mine_singin_rv, "field 'mineSinginRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSinginActivity target = this.target;
    // target was set to null by the first unbind, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineSinginRv = null;
  }
}
