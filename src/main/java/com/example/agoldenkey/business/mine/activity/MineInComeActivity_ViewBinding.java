/*
 * Connects MineInComeActivity's income layout to its fields and its click handler. The constructor
 * finds each required view by id and stores eight fields. It gives five views a debounced listener
 * that forwards to target.onViewClicked(View). Three of those views are kept only here, because
 * they need a listener but the activity has no field for them. unbind clears the eight fields,
 * detaches all five listeners, and throws IllegalStateException if called twice.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineInComeActivity_ViewBinding implements Unbinder {
  private MineInComeActivity target;

  /**
   * One reference per clickable id, held only so unbind can detach its listener.
   */
  private View view_minecomein_selcttime;
  private View view_comin_txrecord_text;
  private View view_comin_tx_text;
  private View view_comin_wexplain;
  private View view_comin_change_infoll;

  @UiThread
  public MineInComeActivity_ViewBinding(MineInComeActivity target) {
    // The window's decor view is the root that every id is searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInComeActivity_ViewBinding(final MineInComeActivity target, View source) {
    this.target = target;

    View view;
    // This view is both the minecomeinSelcttime field and a click source, so it is looked up once,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.minecomein_selcttime, "field 'minecomeinSelcttime' and method 'onViewClicked'");
    target.minecomeinSelcttime = Utils.castView(view, R.id.minecomein_selcttime, "field 'minecomeinSelcttime'", TextView.class);
    view_minecomein_selcttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are bound with findRequiredViewAsType, which looks up and casts
    // in one step.
    target.sumTv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sumTv'", TextView.class);
    target.txMoneyTv = Utils.findRequiredViewAsType(source, R.id.tx_money_tv, "field 'txMoneyTv'", TextView.class);
    target.noCloseanccountTv = Utils.findRequiredViewAsType(source, R.id.no_closeanccount_tv, "field 'noCloseanccountTv'", TextView.class);
    target.comeinRv = Utils.findRequiredViewAsType(source, R.id.comein_rv, "field 'comeinRv'", RecyclerView.class);
    target.cominChangeInfotv = Utils.findRequiredViewAsType(source, R.id.comin_change_infotextt, "field 'cominChangeInfotv'", TextView.class);
    target.cominMoneyText = Utils.findRequiredViewAsType(source, R.id.comin_money_text, "field 'cominMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comin_change_infoll, "field 'cominChangeInfoll' and method 'onViewClicked'");
    target.cominChangeInfoll = Utils.castView(view, R.id.comin_change_infoll, "field 'cominChangeInfoll'", LinearLayout.class);
    view_comin_change_infoll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found only for its click; the description names just the method, since no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.comin_txrecord_text, "method 'onViewClicked'");
    view_comin_txrecord_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comin_tx_text, "method 'onViewClicked'");
    view_comin_tx_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comin_wexplain, "method 'onViewClicked'");
    view_comin_wexplain = view;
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
    MineInComeActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minecomeinSelcttime = null;
    target.sumTv = null;
    target.txMoneyTv = null;
    target.noCloseanccountTv = null;
    target.comeinRv = null;
    target.cominChangeInfotv = null;
    target.cominMoneyText = null;
    target.cominChangeInfoll = null;

    // Each listener is detached before its reference is dropped.
    view_minecomein_selcttime.setOnClickListener(null);
    view_minecomein_selcttime = null;
    view_comin_txrecord_text.setOnClickListener(null);
    view_comin_txrecord_text = null;
    view_comin_tx_text.setOnClickListener(null);
    view_comin_tx_text = null;
    view_comin_wexplain.setOnClickListener(null);
    view_comin_wexplain = null;
    view_comin_change_infoll.setOnClickListener(null);
    view_comin_change_infoll = null;
  }
}
