/*
 * Looks up the four views of a MineCourseActivity layout by id, casts each to its expected widget
 * type and stores it in the activity's fields, then sets those fields back to null on unbind.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineCourseActivity_ViewBinding implements Unbinder {
  public MineCourseActivity target;

  @UiThread
  public MineCourseActivity_ViewBinding(MineCourseActivity target) {
    // With only the activity given, the views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCourseActivity_ViewBinding(MineCourseActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field text in its message, if the id is absent
    // under the source or the view has another type.
    target.mineCourseViewpager = Utils.findRequiredViewAsType(source, R.id.mine_course_viewpager, "field 'mineCourseViewpager'", ViewPager2.class);
    target.leftRbtn = Utils.findRequiredViewAsType(source, R.id.left_rbtn, "field 'leftRbtn'", RadioButton.class);
    target.rightRbtn = Utils.findRequiredViewAsType(source, R.id.right_rbtn, "field 'rightRbtn'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mineCourseViewpager = null;
    target.leftRbtn = null;
    target.rightRbtn = null;
    target.radioGroup = null;
  }
}
