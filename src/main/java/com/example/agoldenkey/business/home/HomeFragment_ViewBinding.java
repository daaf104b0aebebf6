/*
 * Connects HomeFragment's view fields to the views with matching ids in a root view. Clicks on the
 * sign-in card, the today-luck card and the custom roll view go to target.onViewClicked through
 * debouncing listeners. Those three views are also kept in fields of this binder so unbind can
 * remove their listeners after it has nulled the fragment's fields. The constructor must run
 * before the fragment uses any bound field, and unbind may run only once.
 */
package com.example.agoldenkey.business.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.example.agoldenkey.custom.CustomRollView;
import com.example.agoldenkey.custom.MZBannerView;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Holds the sign-in card separately from target's field so its click listener can still be
   * removed after the target fields are nulled.
   */
  public View singinCardView;

  public View todayluckCardView;

  public View customRollRootView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.lucktext = Utils.findRequiredViewAsType(source, R.id.lucktext, "field 'lucktext'", TextView.class);
    target.bannerLine = Utils.findRequiredViewAsType(source, R.id.banner_line, "field 'bannerLine'", LinearLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
    View view;
    // Lookup and type check are separate steps here because the same view serves as both a field
    // and a click source. The description string names the field and the method for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.home_singin_cardview, "field 'homeSinginCardview' and method 'onViewClicked'");
    target.homeSinginCardview = Utils.castView(view, R.id.home_singin_cardview, "field 'homeSinginCardview'", CardView.class);
    singinCardView = view;
    // The debouncing listener ignores clicks that come right after another one. It passes the
    // clicked view along, so onViewClicked can tell which of the three views sent the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_todayluck_cardview, "field 'homeTodayluckCardview' and method 'onViewClicked'");
    target.homeTodayluckCardview = Utils.castView(view, R.id.home_todayluck_cardview, "field 'homeTodayluckCardview'", CardView.class);
    todayluckCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeRecommendLayout = Utils.findRequiredViewAsType(source, R.id.home_recommend_layout, "field 'homeRecommendLayout'", LinearLayout.class);
    target.homeBttomTableLayout = Utils.findRequiredViewAsType(source, R.id.home_bttom_table_layout, "field 'homeBttomTableLayout'", TabLayout.class);
    target.homeBottomViewpager = Utils.findRequiredViewAsType(source, R.id.home_bottom_viewpager, "field 'homeBottomViewpager'", ViewPager2.class);
    target.homeSwlayout = Utils.findRequiredViewAsType(source, R.id.home_swlayout, "field 'homeSwlayout'", SwipeRefreshLayout.class);
    // Same pattern as the two cards: the custom roll view becomes both a typed field and a click
    // source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.customrollview, "field 'customRollView' and method 'onViewClicked'");
    target.customRollView = Utils.castView(view, R.id.customrollview, "field 'customRollView'", CustomRollView.class);
    customRollRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExcellentItem = Utils.findRequiredViewAsType(source, R.id.tv_excellent_item, "field 'tvExcellentItem'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", NormalGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleText = null;
    target.lucktext = null;
    target.bannerLine = null;
    target.homeBanner = null;
    target.homeSinginCardview = null;
    target.homeTodayluckCardview = null;
    target.homeRecommendLayout = null;
    target.homeBttomTableLayout = null;
    target.homeBottomViewpager = null;
    target.homeSwlayout = null;
    target.customRollView = null;
    target.tvExcellentItem = null;
    target.videoView = null;

    // The listeners are removed through the views kept in this binder, because the fragment's own
    // fields are already null by this point. Clearing them means the views no longer reference the
    // fragment through these listeners.
    singinCardView.setOnClickListener(null);
    singinCardView = null;
    todayluckCardView.setOnClickListener(null);
    todayluckCardView = null;
    customRollRootView.setOnClickListener(null);
    customRollRootView = null;
  }
}
