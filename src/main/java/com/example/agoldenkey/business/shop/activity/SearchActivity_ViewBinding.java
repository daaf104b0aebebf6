/*
 * Binds SearchActivity's view fields and sends clicks on the delete image, the search text and the
 * remove button to its onViewClicked. The constructor looks up each required view under the given
 * root; the one-argument form uses the window's decor view as that root. The three clickable views
 * are kept so unbind can detach their listeners. unbind nulls the target's fields and listeners
 * and throws on a second call, so it runs once per binding.
 */
package com.example.agoldenkey.business.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.google.android.flexbox.FlexboxLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public SearchActivity target;

  public View viewSearchDelImg;

  public View viewSearchText;

  public View viewSearchRemoveBtn;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from source or the
    // view has the wrong type.
    target.searchContentEdtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'searchContentEdtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_del_img, "field 'searchDelImg' and method 'onViewClicked'");
    target.searchDelImg = Utils.castView(view, R.id.search_del_img, "field 'searchDelImg'", ImageButton.class);
    viewSearchDelImg = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    viewSearchText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_remove_btn, "field 'searchRemoveBtn' and method 'onViewClicked'");
    target.searchRemoveBtn = Utils.castView(view, R.id.search_remove_btn, "field 'searchRemoveBtn'", ImageButton.class);
    viewSearchRemoveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchContentLayout = Utils.findRequiredViewAsType(source, R.id.search_content_layout, "field 'searchContentLayout'", FlexboxLayout.class);
    target.recomContentLayout = Utils.findRequiredViewAsType(source, R.id.recom_content_layout, "field 'recomContentLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing this.target first marks the binding as released before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContentEdtext = null;
    target.searchDelImg = null;
    target.searchLayout = null;
    target.searchText = null;
    target.searchRemoveBtn = null;
    target.searchContentLayout = null;
    target.recomContentLayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewSearchDelImg.setOnClickListener(null);
    viewSearchDelImg = null;
    viewSearchText.setOnClickListener(null);
    viewSearchText = null;
    viewSearchRemoveBtn.setOnClickListener(null);
    viewSearchRemoveBtn = null;
  }
}
