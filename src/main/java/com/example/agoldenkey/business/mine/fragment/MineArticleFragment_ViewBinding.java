/*
 * Binds a fragment's RecyclerView and SwipeRefreshLayout fields to views found by id under an
 * inflated root, and unbind nulls them again. Construction must come first, and unbind may run
 * only once: it clears target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MineArticleFragment_ViewBinding implements Unbinder {
  public MineArticleFragment target;

  @UiThread
  public MineArticleFragment_ViewBinding(MineArticleFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field, via the description string, when the id is
    // missing or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mine_article_rv, "field 'recyclerview'", RecyclerView.class);
    target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swLayout = null;
  }
}
