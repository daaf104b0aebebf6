/*
 * Finds the RecyclerView faq_rv under the activity's window or a given root, stores it in
 * MineFAQActivity.faqRv and clears that field on unbind.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineFAQActivity_ViewBinding implements Unbinder {
  public MineFAQActivity target;

  @UiThread
  public MineFAQActivity_ViewBinding(MineFAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFAQActivity_ViewBinding(MineFAQActivity target, View source) {
    this.target = target;

    target.faqRv = Utils.findRequiredViewAsType(source, R.id.faq_rv, "field 'faqRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFAQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a second unbind fail at the check above.
    this.target = null;

    target.faqRv = null;
  }
}
