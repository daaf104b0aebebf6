/*
 * Binds the views of the course sign-up screen into fields of a CourseSgnupActivity and sends
 * clicks on three views to its single onViewClicked handler, which tells them apart by the view
 * passed in. The constructor finds each required view under a root view, casts it and stores it on
 * the activity. It also keeps its own reference to each clickable view so that unbind can detach
 * the listeners later. unbind is meant to be called once after construction; it nulls every field
 * it set and clears the listeners.
 */
package com.example.agoldenkey.business.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CourseSgnupActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets this to null to mark the binding as cleared.
   */
  public CourseSgnupActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the first two are also
   * stored in activity fields, but the search icon is not.
   */
  public View bottomBtnView;

  public View dlsSearchView;

  public View photoView;

  @UiThread
  public CourseSgnupActivity_ViewBinding(CourseSgnupActivity target) {
    // Uses the window's decor view as the search root, so this form works only once the activity's
    // content view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSgnupActivity_ViewBinding(final CourseSgnupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, if no
    // view has this id under source. A layout missing any of these ids therefore fails here rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'courseCourseSurebtn' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so the layout's view type must match the
    // field type.
    target.courseCourseSurebtn = Utils.castView(view, R.id.bottom_btn, "field 'courseCourseSurebtn'", Button.class);
    bottomBtnView = view;
    // The debouncing listener drops a click that arrives before a reset posted to the main thread
    // has run. Quick double taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType call combines the lookup and the cast and fails in the same ways
    // as the two calls above.
    target.infoCovcerImg = Utils.findRequiredViewAsType(source, R.id.info_covcer_img, "field 'infoCovcerImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.cardidEd = Utils.findRequiredViewAsType(source, R.id.cardid_ed, "field 'cardidEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'photoImg' and method 'onViewClicked'");
    target.photoImg = Utils.castView(view, R.id.photo_img, "field 'photoImg'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dlsNumEd = Utils.findRequiredViewAsType(source, R.id.dls_num_ed, "field 'dlsNumEd'", EditText.class);
    target.dlsNameEd = Utils.findRequiredViewAsType(source, R.id.dls_name_ed, "field 'dlsNameEd'", EditText.class);
    target.rbTicket = Utils.findRequiredViewAsType(source, R.id.rb_ticket, "field 'rbTicket'", RadioButton.class);
    target.rbLineup = Utils.findRequiredViewAsType(source, R.id.rb_lineup, "field 'rbLineup'", RadioButton.class);
    target.rbLinedown = Utils.findRequiredViewAsType(source, R.id.rb_linedown, "field 'rbLinedown'", RadioButton.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbGril = Utils.findRequiredViewAsType(source, R.id.rb_gril, "field 'rbGril'", RadioButton.class);
    target.rgLinepay = Utils.findRequiredViewAsType(source, R.id.rg_linepay, "field 'rgLinepay'", RadioGroup.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.ticketNoRl = Utils.findRequiredViewAsType(source, R.id.ticket_no_rl, "field 'ticketNoRl'", RelativeLayout.class);
    target.ticketNoEd = Utils.findRequiredViewAsType(source, R.id.ticket_no_ed, "field 'ticketNoEd'", EditText.class);
    // This view only gets a click listener; the activity holds no field for it, so dlsSearchView
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.dls_seach_iv, "method 'onViewClicked'");
    dlsSearchView = view;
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
    CourseSgnupActivity target = this.target;
    // A second unbind call throws here instead of passing silently; nulling target before clearing
    // the fields is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseCourseSurebtn = null;
    target.infoCovcerImg = null;
    target.nameTv = null;
    target.typeTv = null;
    target.priceTv = null;
    target.descTv = null;
    target.nameEd = null;
    target.phoneEd = null;
    target.cardidEd = null;
    target.photoImg = null;
    target.dlsNumEd = null;
    target.dlsNameEd = null;
    target.rbTicket = null;
    target.rbLineup = null;
    target.rbLinedown = null;
    target.rbMan = null;
    target.rbGril = null;
    target.rgLinepay = null;
    target.rgSex = null;
    target.contentLayout = null;
    target.ticketNoRl = null;
    target.ticketNoEd = null;

    // Removing the listeners drops the anonymous listener objects, each of which captures the
    // activity, so the views no longer keep it reachable.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    dlsSearchView.setOnClickListener(null);
    dlsSearchView = null;
  }
}
