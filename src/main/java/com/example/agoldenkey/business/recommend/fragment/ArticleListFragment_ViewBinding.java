/*
 * Butter Knife view binding for ArticleListFragment: the constructor finds each required view in
 * the inflated layout, stores it in the fragment's fields, and routes clicks on the three tabs to
 * onViewClicked. unbind reverses this by clearing the fragment's fields and the tab listeners, and
 * may be called only once.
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

public class ArticleListFragment_ViewBinding implements Unbinder {
  public ArticleListFragment target;

  /**
   * The tab views are kept here so unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  public View tableOneView;

  public View tableTwoView;

  public View tableThreeView;

  @UiThread
  public ArticleListFragment_ViewBinding(final ArticleListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed view fails at
    // bind time instead of later.
    view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_one, "field 'recommendListFragmentTableOne' and method 'onViewClicked'");
    target.recommendListFragmentTableOne = Utils.castView(view, R.id.recommend_list_fragment_table_one, "field 'recommendListFragmentTableOne'", RadioButton.class);
    tableOneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two popups or start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_Src) {
        target.onViewClicked(p_Src);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_two, "field 'recommendListFragmentTableTwo' and method 'onViewClicked'");
    target.recommendListFragmentTableTwo = Utils.castView(view, R.id.recommend_list_fragment_table_two, "field 'recommendListFragmentTableTwo'", RadioButton.class);
    tableTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_Src) {
        target.onViewClicked(p_Src);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_three, "field 'recommendListFragmentTableThree' and method 'onViewClicked'");
    target.recommendListFragmentTableThree = Utils.castView(view, R.id.recommend_list_fragment_table_three, "field 'recommendListFragmentTableThree'", RadioButton.class);
    tableThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_Src) {
        target.onViewClicked(p_Src);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.recommendListFragmentTableOne = null;
    target.recommendListFragmentTableTwo = null;
    target.recommendListFragmentTableThree = null;
    target.recyclerView = null;
    target.swLayout = null;

    tableOneView.setOnClickListener(null);
    this.tableOneView = null;
    tableTwoView.setOnClickListener(null);
    this.tableTwoView = null;
    tableThreeView.setOnClickListener(null);
    this.tableThreeView = null;
  }
}
