/*
 * Looks up the sign-in screen's button, two texts, calendar and layout by id and stores them on
 * SinginActivity. Only the button's clicks are routed, to onViewClicked. unbind nulls those
 * fields, removes the listener, and throws if it is called a second time.
 */
package com.example.agoldenkey.business.home.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.haibin.calendarview.CalendarView;

public class SinginActivity_ViewBinding implements Unbinder {
  public SinginActivity target;

  /**
   * Held so that unbind can remove the click listener once the activity reference is gone.
   */
  public View singinSingintBtnView;

  @UiThread
  public SinginActivity_ViewBinding(SinginActivity target) {
    // Uses the decor view as the root, so each id below must appear in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinginActivity_ViewBinding(final SinginActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once and then cast, so the same view gets both the field and the
    // debounced click handler.
    view = Utils.findRequiredView(source, R.id.singin_singint_btn, "field 'singinSingintBtn' and method 'onViewClicked'");
    target.singinSingintBtn = Utils.castView(view, R.id.singin_singint_btn, "field 'singinSingintBtn'", Button.class);
    singinSingintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.singinContnetText = Utils.findRequiredViewAsType(source, R.id.singin_contnet_text, "field 'singinContnetText'", TextView.class);
    target.singinCalendarView = Utils.findRequiredViewAsType(source, R.id.singin_calendar_view, "field 'singinCalendarView'", CalendarView.class);
    target.singinTimeText = Utils.findRequiredViewAsType(source, R.id.singin_time_text, "field 'singinTimeText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinginActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singinSingintBtn = null;
    target.singinContnetText = null;
    target.singinCalendarView = null;
    target.singinTimeText = null;
    target.layout = null;

    // The saved view still holds the button after its field is nulled, so the listener is removed
    // through it.
    singinSingintBtnView.setOnClickListener(null);
    singinSingintBtnView = null;
  }
}
