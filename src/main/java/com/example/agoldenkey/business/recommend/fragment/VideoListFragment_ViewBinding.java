/*
 * Connects VideoListFragment to its layout: the constructor finds each required view by id, stores
 * it in the fragment's fields, and gives the three radio buttons debounced click listeners that
 * all call onViewClicked. unbind clears those fields and listeners, and calling it a second time
 * throws IllegalStateException.
 */
package com.example.agoldenkey.business.recommend.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VideoListFragment_ViewBinding implements Unbinder {
  public VideoListFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View tableOneView;

  public View tableTwoView;

  public View tableThreeView;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_one, "field 'recommendListFragmentTableOne' and method 'onViewClicked'");
    target.recommendListFragmentTableOne = Utils.castView(view, R.id.recommend_list_fragment_table_one, "field 'recommendListFragmentTableOne'", RadioButton.class);
    tableOneView = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_two, "field 'recommendListFragmentTableTwo' and method 'onViewClicked'");
    target.recommendListFragmentTableTwo = Utils.castView(view, R.id.recommend_list_fragment_table_two, "field 'recommendListFragmentTableTwo'", RadioButton.class);
    tableTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_three, "field 'recommendListFragmentTableThree' and method 'onViewClicked'");
    target.recommendListFragmentTableThree = Utils.castView(view, R.id.recommend_list_fragment_table_three, "field 'recommendListFragmentTableThree'", RadioButton.class);
    tableThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout need no listeners, so only their fields are set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.recommendListFragmentTableOne = null;
    target.recommendListFragmentTableTwo = null;
    target.recommendListFragmentTableThree = null;
    target.recyclerView = null;
    target.swLayout = null;

    tableOneView.setOnClickListener(null);
    tableOneView = null;
    tableTwoView.setOnClickListener(null);
    tableTwoView = null;
    tableThreeView.setOnClickListener(null);
    tableThreeView = null;
  }
}
