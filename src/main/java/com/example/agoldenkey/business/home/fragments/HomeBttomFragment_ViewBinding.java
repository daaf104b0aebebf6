/*
 * Connects HomeBttomFragment to its inflated layout. The constructor finds the button container
 * and the RecyclerView, stores them in the fragment's fields, and gives each a click listener that
 * forwards to onViewClicked. unbind reverses this and may run only once, because a second call
 * throws IllegalStateException.
 */
package com.example.agoldenkey.business.home.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class HomeBttomFragment_ViewBinding implements Unbinder {
  public HomeBttomFragment target;

  public View homeBottomViewpagerBtnView;
  public View hoomeBotomRvView;

  @UiThread
  public HomeBttomFragment_ViewBinding(final HomeBttomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.home_bottom_viewpager_btn, "field 'homeBottomViewpagerBtn' and method 'onViewClicked'");
    target.homeBottomViewpagerBtn = Utils.castView(view, R.id.home_bottom_viewpager_btn, "field 'homeBottomViewpagerBtn'", LinearLayout.class);
    homeBottomViewpagerBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hoome_botom_rv, "field 'hoomeBotomRv' and method 'onViewClicked'");
    target.hoomeBotomRv = Utils.castView(view, R.id.hoome_botom_rv, "field 'hoomeBotomRv'", RecyclerView.class);
    hoomeBotomRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBttomFragment target = this.target;
    // target is nulled just below, so this check is what catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBottomViewpagerBtn = null;
    target.hoomeBotomRv = null;

    // The listeners are removed from the kept views so that they stop referencing the fragment.
    homeBottomViewpagerBtnView.setOnClickListener(null);
    homeBottomViewpagerBtnView = null;
    hoomeBotomRvView.setOnClickListener(null);
    hoomeBotomRvView = null;
  }
}
