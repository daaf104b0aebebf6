/*
 * Connects TeamActivity's fields to views in its layout and routes clicks from five views to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. The constructor assigns each view
 * field; for each clickable view it also keeps the view in a field of its own so unbind can remove
 * the listener later. Three of those views (ll_skjl, ll_yhjs, search_text) have no matching field
 * in the activity and are held only here. unbind nulls the activity's fields, then detaches and
 * drops the stored click views.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class TeamActivity_ViewBinding implements Unbinder {
  public TeamActivity target;

  /**
   * Holds each clickable view so unbind can clear its listener; these fields are null after
   * unbind.
   */
  public View viewMineTeamMyconinbtn;

  public View viewSearchDelImg;

  public View viewLlSkjl;

  public View viewLlYhjs;

  public View viewSearchText;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // The single-argument form searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    // A view missing from the source fails here with an error naming the field.
    target.clientInfoHeaderimg = Utils.findRequiredViewAsType(source, R.id.client_info_headerimg, "field 'clientInfoHeaderimg'", ImageView.class);
    target.mineTeanRv = Utils.findRequiredViewAsType(source, R.id.mine_tean_rv, "field 'mineTeanRv'", RecyclerView.class);
    View view;
    // Found as a plain View first, because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.mine_team_myconinbtn, "field 'mineTeamMyconinbtn' and method 'onViewClicked'");
    target.mineTeamMyconinbtn = Utils.castView(view, R.id.mine_team_myconinbtn, "field 'mineTeamMyconinbtn'", TextView.class);
    viewMineTeamMyconinbtn = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clientInfoHeadername = Utils.findRequiredViewAsType(source, R.id.client_info_headername, "field 'clientInfoHeadername'", TextView.class);
    target.clientInfoHeaderPnum = Utils.findRequiredViewAsType(source, R.id.client_info_header_pnum, "field 'clientInfoHeaderPnum'", TextView.class);
    target.clientInfoHeaderMoney = Utils.findRequiredViewAsType(source, R.id.client_info_header_money, "field 'clientInfoHeaderMoney'", TextView.class);
    target.search_content_edtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'search_content_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_del_img, "field 'search_del_img' and method 'onViewClicked'");
    target.search_del_img = Utils.castView(view, R.id.search_del_img, "field 'search_del_img'", ImageButton.class);
    viewSearchDelImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; TeamActivity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_skjl, "method 'onViewClicked'");
    viewLlSkjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhjs, "method 'onViewClicked'");
    viewLlYhjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "method 'onViewClicked'");
    viewSearchText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientInfoHeaderimg = null;
    target.mineTeanRv = null;
    target.mineTeamMyconinbtn = null;
    target.clientInfoHeadername = null;
    target.clientInfoHeaderPnum = null;
    target.clientInfoHeaderMoney = null;
    target.search_content_edtext = null;
    target.search_del_img = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    viewMineTeamMyconinbtn.setOnClickListener(null);
    viewMineTeamMyconinbtn = null;
    viewSearchDelImg.setOnClickListener(null);
    viewSearchDelImg = null;
    viewLlSkjl.setOnClickListener(null);
    viewLlSkjl = null;
    viewLlYhjs.setOnClickListener(null);
    viewLlYhjs = null;
    viewSearchText.setOnClickListener(null);
    viewSearchText = null;
  }
}
