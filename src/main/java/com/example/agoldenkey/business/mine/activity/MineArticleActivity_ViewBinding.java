/*
 * Binds the article screen's views by id onto MineArticleActivity's fields and routes clicks on
 * the send button to its onViewClicked. unbind reverses this and may be called only once.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.google.android.material.tabs.TabLayout;

public class MineArticleActivity_ViewBinding implements Unbinder {
  private MineArticleActivity target;

  private View viewSendArticleBtn;

  @UiThread
  public MineArticleActivity_ViewBinding(MineArticleActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineArticleActivity_ViewBinding(final MineArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.send_article_btn, "method 'onViewClicked'");
    // Kept so unbind can detach the listener after target has been cleared.
    viewSendArticleBtn = view;
    // The debouncing listener ignores further clicks until the main thread has processed the first
    // one, so a burst of taps in one frame counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineArticleActivity target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewpager = null;

    viewSendArticleBtn.setOnClickListener(null);
    viewSendArticleBtn = null;
  }
}
