/*
 * Binds the invite screen's WebView into the activity's mWebView field, throwing if the id is
 * absent or the view is not a MyWebView. unbind clears that field, and a second call throws
 * because the target is already null.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.example.agoldenkey.custom.MyWebView;

public class InviteClientActivity_ViewBinding implements Unbinder {
  public InviteClientActivity target;

  @UiThread
  public InviteClientActivity_ViewBinding(InviteClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteClientActivity_ViewBinding(InviteClientActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
