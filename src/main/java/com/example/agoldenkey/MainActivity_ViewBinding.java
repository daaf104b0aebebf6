/*
 * Looks up MainActivity's four bound views under a root view and stores them in the activity's
 * fields, then clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root. unbind() drops its own target reference first, so it works only once and
 * throws on any later call.
 */
package com.example.agoldenkey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds MainActivity's bottom bar and the course tab's pager.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that null is how a repeated unbind is detected.
   */
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a mismatched layout fails here rather than at first use.
    target.mainTabGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'mainTabGroup'", RadioGroup.class);
    target.mainCourseLayout = Utils.findRequiredViewAsType(source, R.id.main_course_layout, "field 'mainCourseLayout'", LinearLayout.class);
    target.courseTabLayout = Utils.findRequiredViewAsType(source, R.id.course_tab_layout, "field 'courseTabLayout'", TabLayout.class);
    target.courseViewpager = Utils.findRequiredViewAsType(source, R.id.course_viewpager, "field 'courseViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the activity's view
    // fields are reset.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabGroup = null;
    target.mainCourseLayout = null;
    target.courseTabLayout = null;
    target.courseViewpager = null;
  }
}
