/*
 * Connects MemberInfoActivity's layout to its fields. The constructor looks up each required view
 * by id and casts it to the field's type. The phone and tuan views get debounced click listeners
 * that forward to target.onViewClicked(View). unbind clears every field and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.ImageView;
import com.google.android.material.tabs.TabLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind throw.
   */
  private MemberInfoActivity target;

  /**
   * The two click sources are held only so unbind can remove the listeners set on them.
   */
  private View view_client_info_phone;
  private View view_client_info_tuan;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    target.clientInfoHeaderimg = Utils.findRequiredViewAsType(source, R.id.client_info_headerimg, "field 'clientInfoHeaderimg'", ImageView.class);
    target.clientInfoName = Utils.findRequiredViewAsType(source, R.id.client_info_name, "field 'clientInfoName'", TextView.class);
    target.clientInfosexImg = Utils.findRequiredViewAsType(source, R.id.client_infosex_img, "field 'clientInfosexImg'", ImageView.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.client_info_phone, "field 'clientInfoPhone' and method 'onViewClicked'");
    target.clientInfoPhone = Utils.castView(view, R.id.client_info_phone, "field 'clientInfoPhone'", TextView.class);
    view_client_info_phone = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clientInfoUsertype = Utils.findRequiredViewAsType(source, R.id.client_info_usertype, "field 'clientInfoUsertype'", TextView.class);
    target.memberInfoTablayout = Utils.findRequiredViewAsType(source, R.id.member_info_tablayout, "field 'memberInfoTablayout'", TabLayout.class);
    target.memberInfoViewpager = Utils.findRequiredViewAsType(source, R.id.member_info_viewpager, "field 'memberInfoViewpager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.client_info_tuan, "field 'client_info_tuan' and method 'onViewClicked'");
    target.client_info_tuan = Utils.castView(view, R.id.client_info_tuan, "field 'client_info_tuan'", TextView.class);
    view_client_info_tuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivClientInfoPhone = Utils.findRequiredViewAsType(source, R.id.iv_client_info_phone, "field 'ivClientInfoPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientInfoHeaderimg = null;
    target.clientInfoName = null;
    target.clientInfosexImg = null;
    target.clientInfoPhone = null;
    target.clientInfoUsertype = null;
    target.memberInfoTablayout = null;
    target.memberInfoViewpager = null;
    target.client_info_tuan = null;
    target.ivClientInfoPhone = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    view_client_info_phone.setOnClickListener(null);
    view_client_info_phone = null;
    view_client_info_tuan.setOnClickListener(null);
    view_client_info_tuan = null;
  }
}
