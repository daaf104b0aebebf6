/*
 * Connects MineSalongActivity to its layout. The constructor looks up the tab layout and the
 * ViewPager2 in the given root view and stores them in the activity's fields. unbind sets both
 * back to null, and a second call throws IllegalStateException.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.google.android.material.tabs.TabLayout;

public class MineSalongActivity_ViewBinding implements Unbinder {
  public MineSalongActivity target;

  @UiThread
  public MineSalongActivity_ViewBinding(MineSalongActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSalongActivity_ViewBinding(MineSalongActivity target, View source) {
    this.target = target;

    // The description string is used in the error raised when the view is missing or is of the
    // wrong type.
    target.mineShalongTablayout = Utils.findRequiredViewAsType(source, R.id.mine_shalong_tablayout, "field 'mineShalongTablayout'", TabLayout.class);
    target.mineShalongViewpager = Utils.findRequiredViewAsType(source, R.id.mine_shalong_viewpager, "field 'mineShalongViewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSalongActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineShalongTablayout = null;
    target.mineShalongViewpager = null;
  }
}
