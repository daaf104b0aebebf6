/*
 * Looks up the list screen's views in a root and fills the activity's fields. Taps on the sales
 * and price sort rows, the search clear button and the search text all go to one activity method.
 * The views that carry listeners are also kept here, so unbind can detach them after clearing the
 * activity's fields.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

/**
 * Binds the points list screen's views (the shop list layout) and its four click handlers onto an
 * InTegralShopListActivity.
 */
public class InTegralShopListActivity_ViewBinding implements Unbinder {
  /**
   * Unbind sets this to null and treats null as already cleared, so a second unbind throws
   * IllegalStateException.
   */
  public InTegralShopListActivity target;

  public View salesLayoutView;

  public View priceLayoutView;

  public View searchDelImgView;

  public View searchTextView;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set;
   * otherwise the required lookups throw.
   */
  @UiThread
  public InTegralShopListActivity_ViewBinding(InTegralShopListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InTegralShopListActivity_ViewBinding(final InTegralShopListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sales_layout, "field 'salesLayout' and method 'onViewClicked'");
    target.salesLayout = Utils.castView(view, R.id.sales_layout, "field 'salesLayout'", LinearLayout.class);
    salesLayoutView = view;
    // Debounced, so a tap closely following another is dropped. The listener captures the target
    // parameter and keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view to onViewClicked; that method chooses the
        // action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout' and method 'onViewClicked'");
    target.priceLayout = Utils.castView(view, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipelayouot = Utils.findRequiredViewAsType(source, R.id.swipelayouot, "field 'swipelayouot'", SwipeRefreshLayout.class);
    target.searchContentEdtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'searchContentEdtext'", EditText.class);
    // search_del_img must be an ImageButton in the layout, or castView throws at bind time.
    view = Utils.findRequiredView(source, R.id.search_del_img, "field 'searchDelImg' and method 'onViewClicked'");
    target.searchDelImg = Utils.castView(view, R.id.search_del_img, "field 'searchDelImg'", ImageButton.class);
    searchDelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sort icons and labels are display-only and bound last, so a missing one fails after all
    // four listeners are already attached.
    target.salesIv = Utils.findRequiredViewAsType(source, R.id.sales_iv, "field 'salesIv'", ImageView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'salesTv'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'priceIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceDw = Utils.findRequiredViewAsType(source, R.id.price_dw, "field 'priceDw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before anything else, so a repeated call is stopped by the check above.
    InTegralShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.salesLayout = null;
    target.priceLayout = null;
    target.swipelayouot = null;
    target.searchContentEdtext = null;
    target.searchDelImg = null;
    target.searchText = null;
    target.salesIv = null;
    target.salesTv = null;
    target.priceIv = null;
    target.priceTv = null;
    target.priceDw = null;

    // Removing the listeners stops the saved views from holding the activity through them. A view
    // field left null by a failed constructor would throw here.
    salesLayoutView.setOnClickListener(null);
    salesLayoutView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    searchDelImgView.setOnClickListener(null);
    searchDelImgView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
