/*
 * Connects RecommendFragment's tab layout, pager, back button and title fields to views found by
 * id under the given root. findRequiredViewAsType throws if a view is missing or of the wrong
 * type. unbind clears all four fields and the target, so it can succeed only once.
 */
package com.example.agoldenkey.business.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RecommendFragment_ViewBinding implements Unbinder {
  public RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.recommendFrgTableLayout = Utils.findRequiredViewAsType(source, R.id.recommend_frg_table_layout, "field 'recommendFrgTableLayout'", TabLayout.class);
    target.recommendFrgViewpager = Utils.findRequiredViewAsType(source, R.id.recommend_frg_viewpager, "field 'recommendFrgViewpager'", ViewPager.class);
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and nulled before the fields are cleared, which makes any repeat
    // call fail with IllegalStateException.
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendFrgTableLayout = null;
    target.recommendFrgViewpager = null;
    target.titleBackBtn = null;
    target.titleText = null;
  }
}
