/*
 * Connects SalongInFoActivity's view fields and click handlers to the inflated layout. Each field
 * is found by id under the source view and cast to its declared type. Butter Knife's findRequired
 * calls throw if a view is missing or of the wrong type. Four clickable views call
 * onViewClicked(View), which switches on the view id, and bottom_btn calls the no-argument
 * onViewClicked(). The clickable views are also kept here so that unbind can remove their
 * listeners.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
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

public class SalongInFoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  public SalongInFoActivity target;

  /**
   * These clickable views are kept only so that unbind can detach their listeners.
   */
  public View addressNavView;

  public View rightBtnView;

  public View shareLayoutView;

  public View leftBtnView;

  public View bottomBtnView;

  @UiThread
  public SalongInFoActivity_ViewBinding(SalongInFoActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalongInFoActivity_ViewBinding(final SalongInFoActivity target, View source) {
    this.target = target;

    View view;
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.activityTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activityTimeTv'", TextView.class);
    target.contactPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_number_tv, "field 'contactPhoneNumberTv'", TextView.class);
    // Lookup and cast are separate here because the raw View is also needed for the listener. The
    // description string names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.bottom_course_info_adress_navtv, "field 'bottomCourseInfoAdressNavtv' and method 'onViewClicked'");
    target.bottomCourseInfoAdressNavtv = Utils.castView(view, R.id.bottom_course_info_adress_navtv, "field 'bottomCourseInfoAdressNavtv'", Button.class);
    addressNavView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.areaInfoTv = Utils.findRequiredViewAsType(source, R.id.area_info_tv, "field 'areaInfoTv'", TextView.class);
    target.adressInfoTv = Utils.findRequiredViewAsType(source, R.id.adress_info_tv, "field 'adressInfoTv'", TextView.class);
    target.shalongTeacherImg = Utils.findRequiredViewAsType(source, R.id.shalong_teacher_img, "field 'shalongTeacherImg'", ImageView.class);
    target.shalongInfoTeachername = Utils.findRequiredViewAsType(source, R.id.shalong_info_teachername, "field 'shalongInfoTeachername'", TextView.class);
    target.shalongTeacherPhoneNum = Utils.findRequiredViewAsType(source, R.id.shalong_teacher_phone_num, "field 'shalongTeacherPhoneNum'", TextView.class);
    target.shalongTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.shalong_teacher_introduction, "field 'shalongTeacherIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", Button.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.deImgLayout = Utils.findRequiredViewAsType(source, R.id.de_img_layout, "field 'deImgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'bottomLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // bottom_btn calls the no-argument overload, so it never passes through the id switch.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalongInFoActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.itemImg = null;
    target.activityTimeTv = null;
    target.contactPhoneNumberTv = null;
    target.bottomCourseInfoAdressNavtv = null;
    target.areaInfoTv = null;
    target.adressInfoTv = null;
    target.shalongTeacherImg = null;
    target.shalongInfoTeachername = null;
    target.shalongTeacherPhoneNum = null;
    target.shalongTeacherIntroduction = null;
    target.right_btn = null;
    target.shareLayout = null;
    target.deImgLayout = null;
    target.leftBtn = null;
    target.bottomLay = null;
    target.bottomBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    addressNavView.setOnClickListener(null);
    addressNavView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
