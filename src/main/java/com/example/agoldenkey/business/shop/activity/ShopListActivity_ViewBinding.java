/*
 * Finds ShopListActivity's views by id in a given root view, casts them and stores them in the
 * activity's fields. Four of them also get a debouncing click listener that forwards the clicked
 * view to the activity's onViewClicked, which tells them apart by id. Those four views are also
 * kept here, so unbind can clear the activity's fields, detach the listeners and drop its own
 * references. The lookups need the activity's layout to already be in place.
 */
package com.example.agoldenkey.business.shop.activity;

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

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails.
   */
  public ShopListActivity target;

  /**
   * These four fields hold the clickable views, so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  public View salesLayoutView;

  public View priceLayoutView;

  public View searchDelImgView;

  public View searchTextView;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity activity) {
    // Searches from the window's decor view, so every view in the activity's content can be
    // reached.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text goes into that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sales_layout, "field 'salesLayout' and method 'onViewClicked'");
    target.salesLayout = Utils.castView(view, R.id.sales_layout, "field 'salesLayout'", LinearLayout.class);
    salesLayoutView = view;
    // Debouncing drops a second click that arrives while the first is still being handled, so a
    // quick double tap on a sort header sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The refresh layout and the search box get fields only; their listeners are set by the
    // activity in initView.
    target.swipelayouot = Utils.findRequiredViewAsType(source, R.id.swipelayouot, "field 'swipelayouot'", SwipeRefreshLayout.class);
    target.searchContentEdtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'searchContentEdtext'", EditText.class);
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
    // The icons and labels of the sort header are not clickable here; the request callback
    // restyles them after each load.
    target.salesIv = Utils.findRequiredViewAsType(source, R.id.sales_iv, "field 'salesIv'", ImageView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'salesTv'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'priceIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceDw = Utils.findRequiredViewAsType(source, R.id.price_dw, "field 'priceDw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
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

    // Removing the listeners breaks the link from each view back to the activity through target.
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
