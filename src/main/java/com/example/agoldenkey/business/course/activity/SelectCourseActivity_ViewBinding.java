/*
 * Connects SelectCourseActivity to its layout. The one-argument constructor searches the window's
 * decor view, and the other searches any given root for each required id. It stores each view in
 * the activity's public fields and gives the bottom button a debounced click listener that calls
 * onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.example.agoldenkey.business.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  public SelectCourseActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  public View bottomClickView;

  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseActivity_ViewBinding(final SelectCourseActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.nameTv = null;
    target.cityTv = null;
    target.descTv = null;
    target.contentView = null;
    target.bottomBtn = null;

    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
  }
}
