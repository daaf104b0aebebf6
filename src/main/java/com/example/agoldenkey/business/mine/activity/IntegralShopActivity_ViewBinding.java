/*
 * Binds the points-mall screen's back button, refresh layout, goods list and search field from the
 * view tree into the activity's fields. It attaches debounced click listeners to the back button
 * and the search field, and both forward to onViewClicked. These two clickable views are also held
 * here, so unbind can detach their listeners after clearing the activity's fields. unbind throws
 * if it is called twice.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  public IntegralShopActivity target;

  public View titleBackBtnView;

  public View searchContentEdtextView;

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    // Searching from the window's decor view covers the whole window. A missing id makes
    // findRequiredView throw instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_btn, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.title_back_btn, "field 'llBack'", LinearLayout.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    target.integralshopRv = Utils.findRequiredViewAsType(source, R.id.integralshop_rv, "field 'integralshopRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_content_edtext, "field 'searchContentEdtext' and method 'onViewClicked'");
    target.searchContentEdtext = Utils.castView(view, R.id.search_content_edtext, "field 'searchContentEdtext'", EditText.class);
    searchContentEdtextView = view;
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
    IntegralShopActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.swLayout = null;
    target.integralshopRv = null;
    target.searchContentEdtext = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    searchContentEdtextView.setOnClickListener(null);
    searchContentEdtextView = null;
  }
}
