/*
 * Wires the article screen's views into fields of a TheArticleContentActivity and sends clicks on
 * five of them to one handler, then undoes that wiring on request. The constructor finds each view
 * by id under a root view, casts it and stores it on the activity. For the clickable views it also
 * keeps its own reference and attaches a debouncing listener that calls target.onViewClicked.
 * unbind() clears the activity fields and detaches those listeners, and it may run only once per
 * binding.
 */
package com.example.agoldenkey.business.recommend.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class TheArticleContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as its "already cleared" marker.
   */
  public TheArticleContentActivity target;

  /**
   * These view fields keep the clickable views apart from the activity's fields, so unbind can
   * still detach their listeners after it has nulled those fields.
   */
  public View openInputView;

  public View sharesNumView;

  public View commentNumView;

  public View likeNumView;

  public View titleRightView;

  @UiThread
  public TheArticleContentActivity_ViewBinding(TheArticleContentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheArticleContentActivity_ViewBinding(final TheArticleContentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is missing or the
    // view has the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.open_input_tv, "field 'openInputTv' and method 'onViewClicked'");
    target.openInputTv = Utils.castView(view, R.id.open_input_tv, "field 'openInputTv'", TextView.class);
    openInputView = view;
    // The debouncing listener drops rapid repeat clicks rather than calling the handler for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call this same method, so onViewClicked must tell the source apart by
        // the clicked view.
        target.onViewClicked(clickedView);
      }
    });
    // This view gets no listener, so it has no view field here and nothing to detach in unbind.
    target.eyeqNumTv = Utils.findRequiredViewAsType(source, R.id.eyeq_num_tv, "field 'eyeqNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shares_num_tv, "field 'sharesNumTv' and method 'onViewClicked'");
    target.sharesNumTv = Utils.castView(view, R.id.shares_num_tv, "field 'sharesNumTv'", TextView.class);
    sharesNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_num_tv, "field 'commentNumTv' and method 'onViewClicked'");
    target.commentNumTv = Utils.castView(view, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
    commentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_num_tv, "field 'likeNumTv' and method 'onViewClicked'");
    target.likeNumTv = Utils.castView(view, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
    likeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    titleRightView = view;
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
    TheArticleContentActivity target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.openInputTv = null;
    target.eyeqNumTv = null;
    target.sharesNumTv = null;
    target.commentNumTv = null;
    target.likeNumTv = null;
    target.titleRightTv = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view that
    // outlives the binding no longer keeps the activity reachable.
    openInputView.setOnClickListener(null);
    openInputView = null;
    sharesNumView.setOnClickListener(null);
    sharesNumView = null;
    commentNumView.setOnClickListener(null);
    commentNumView = null;
    likeNumView.setOnClickListener(null);
    likeNumView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
