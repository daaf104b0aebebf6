/*
 * Binds CourseInfoActivity's annotated view fields from the window's decor view. Clicks on both
 * course_signup_btn and share_layout go to the single onViewClicked(View), which tells them apart
 * by view id. Each clickable view is kept in its own field so unbind can remove its listener.
 * unbind nulls the target first, so a second call throws.
 */
package com.example.agoldenkey.business.course.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.example.agoldenkey.custom.AdjustImageView;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  public CourseInfoActivity target;

  /**
   * The clickable views are held here rather than read through the target, whose fields unbind
   * nulls before detaching the listeners.
   */
  public View courseSignupBtnView;

  public View shareLayoutView;

  @UiThread
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    // Searches the whole window's decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseSignupBtn = null;
    target.infoCovcerImg = null;
    target.nameTv = null;
    target.typeTv = null;
    target.priceTv = null;
    target.descTv = null;
    target.detailImg = null;
    target.shareLayout = null;
    target.detailWeb = null;

    courseSignupBtnView.setOnClickListener(null);
    courseSignupBtnView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }

  @UiThread
  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; a missing view fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.course_signup_btn, "field 'courseSignupBtn' and method 'onViewClicked'");
    target.courseSignupBtn = Utils.castView(view, R.id.course_signup_btn, "field 'courseSignupBtn'", Button.class);
    courseSignupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.infoCovcerImg = Utils.findRequiredViewAsType(source, R.id.info_covcer_img, "field 'infoCovcerImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.detailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'detailImg'", AdjustImageView.class);
    // share_layout gets the same debounced routing as the signup button.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailWeb = Utils.findRequiredViewAsType(source, R.id.detail_web, "field 'detailWeb'", WebView.class);
  }
}
