/*
 * Finds MineIssueSalongActivity's tab strip, pager and publish button under a root view and writes
 * them into the activity's public fields; unbind nulls them again. No listener is set here, since
 * the activity wires the publish button itself in initView.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.google.android.material.tabs.TabLayout;

public class MineIssueSalongActivity_ViewBinding implements Unbinder {
  public MineIssueSalongActivity target;

  @UiThread
  public MineIssueSalongActivity_ViewBinding(MineIssueSalongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIssueSalongActivity_ViewBinding(MineIssueSalongActivity target, View source) {
    this.target = target;

    target.mineIssuesalongTablayout = Utils.findRequiredViewAsType(source, R.id.mine_issuesalong_tablayout, "field 'mineIssuesalongTablayout'", TabLayout.class);
    target.mineIssuesalongViewpager = Utils.findRequiredViewAsType(source, R.id.mine_issuesalong_viewpager, "field 'mineIssuesalongViewpager'", ViewPager2.class);
    // A missing id or a view of another class throws at bind time, naming the field in the
    // message.
    target.issueSalongBtn = Utils.findRequiredViewAsType(source, R.id.issue_salong_btn, "field 'issueSalongBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueSalongActivity target = this.target;
    // A repeated unbind throws rather than acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineIssuesalongTablayout = null;
    target.mineIssuesalongViewpager = null;
    target.issueSalongBtn = null;
  }
}
