/*
 * Connects the detail activity's five view fields to views found by id and clears them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails when an
 * id is absent or the view has a different type, with the quoted field name in its message. unbind
 * can succeed only once per binding.
 */
package com.example.agoldenkey.business.home.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class OutStandingDetailsContentActivity_ViewBinding implements Unbinder {
  public OutStandingDetailsContentActivity target;

  @UiThread
  public OutStandingDetailsContentActivity_ViewBinding(OutStandingDetailsContentActivity target) {
    // Uses the whole window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutStandingDetailsContentActivity_ViewBinding(OutStandingDetailsContentActivity target,
      View source) {
    this.target = target;

    target.outstandingDetailsRecyclerview = Utils.findRequiredViewAsType(source, R.id.outstanding_details_recyclerview, "field 'outstandingDetailsRecyclerview'", RecyclerView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.headerNametv = Utils.findRequiredViewAsType(source, R.id.header_nametv, "field 'headerNametv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.cdStudents = Utils.findRequiredViewAsType(source, R.id.cd_students, "field 'cdStudents'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutStandingDetailsContentActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before its fields are cleared.
    this.target = null;

    target.outstandingDetailsRecyclerview = null;
    target.topImg = null;
    target.headerNametv = null;
    target.webView = null;
    target.cdStudents = null;
  }
}
