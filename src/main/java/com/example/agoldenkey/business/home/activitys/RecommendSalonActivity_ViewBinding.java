/*
 * Binds RecommendSalonActivity's views to its fields and sends clicks on the search icon and the
 * delete button to the activity's onViewClicked. The clicked view is passed along, so the activity
 * can tell the two apart. The second constructor does every lookup against a given root view.
 * unbind reverses that work and can be called only once.
 */
package com.example.agoldenkey.business.home.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class RecommendSalonActivity_ViewBinding implements Unbinder {
  public RecommendSalonActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity reference has been
   * cleared.
   */
  public View searchImgView;

  public View searchDelImgView;

  @UiThread
  public RecommendSalonActivity_ViewBinding(RecommendSalonActivity target) {
    // Uses the window's decor view as the root, so every bound id must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendSalonActivity_ViewBinding(final RecommendSalonActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.shalong_rv, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click binding. The view is cast separately, so a
    // wrong widget type is reported against the field.
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchContentEdtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'searchContentEdtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_del_img, "field 'searchDelImg' and method 'onViewClicked'");
    target.searchDelImg = Utils.castView(view, R.id.search_del_img, "field 'searchDelImg'", ImageButton.class);
    searchDelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSalonActivity target = this.target;
    // Clearing target first means any second call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.searchImg = null;
    target.searchContentEdtext = null;
    target.searchDelImg = null;

    // The saved views still hold the widgets after the activity's fields are nulled, so the
    // listeners can be detached through them.
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    searchDelImgView.setOnClickListener(null);
    searchDelImgView = null;
  }
}
