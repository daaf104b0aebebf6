/*
 * Binds the salon-publishing screen's views from a layout to fields on IssueSalongActivity and
 * wires its clickable views to that activity's click handler. The constructor looks up each view
 * by resource ID, casts it to the declared widget type and assigns it to the matching activity
 * field. Views that react to taps also get a debounced listener that forwards to onViewClicked.
 * The binding keeps its own reference to each clickable view so that unbind can later detach the
 * listeners. unbind drops every activity field and listener, and it must run at most once per
 * binding.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.agoldenkey.R;
import com.google.android.flexbox.FlexboxLayout;

public class IssueSalongActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  public IssueSalongActivity target;

  /**
   * Each view field holds a clickable view found during binding, kept only so unbind can remove
   * its listener even after the activity's own field has been nulled.
   */
  public View viewMapSlePbtn;

  public View viewIusseBmstopTimeTv;

  public View viewIusseAdresscityTv;

  public View viewIusseTeacherHearderimg;

  public View viewCoverImg;

  public View viewSelectPhotoBtn;

  public View viewBottomIssueBtn;

  public View viewBottomSaveBtn;

  public View viewIusseStartimeTv;

  public View viewIuessSalongXuzhi;

  @UiThread
  public IssueSalongActivity_ViewBinding(IssueSalongActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise Utils.findRequiredView throws on the first missing ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSalongActivity_ViewBinding(final IssueSalongActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one call; a wrong widget type in the
    // layout makes the cast throw with the quoted description.
    target.iuessSalongDesced = Utils.findRequiredViewAsType(source, R.id.iuess_salong_desced, "field 'iuessSalongDesced'", EditText.class);
    // Clickable views are fetched as plain View first and cast afterwards, so the same uncast
    // reference can be stored for the listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.map_sle_pbtn, "field 'mapSlePbtn' and method 'onViewClicked'");
    target.mapSlePbtn = Utils.castView(view, R.id.map_sle_pbtn, "field 'mapSlePbtn'", Button.class);
    viewMapSlePbtn = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread re-enables
    // clicks, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onViewClicked, so the activity has to tell the views
        // apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.iusse_bmstop_time_tv, "field 'iusseBmstopTimeTv' and method 'onViewClicked'");
    target.iusseBmstopTimeTv = Utils.castView(view, R.id.iusse_bmstop_time_tv, "field 'iusseBmstopTimeTv'", TextView.class);
    viewIusseBmstopTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iusseRelationPhoneEd = Utils.findRequiredViewAsType(source, R.id.iusse_relation_phone_ed, "field 'iusseRelationPhoneEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iusse_adresscity_tv, "field 'iusseAdresscityTv' and method 'onViewClicked'");
    target.iusseAdresscityTv = Utils.castView(view, R.id.iusse_adresscity_tv, "field 'iusseAdresscityTv'", TextView.class);
    viewIusseAdresscityTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iusseTeacherNameEd = Utils.findRequiredViewAsType(source, R.id.iusse_teacher_name_ed, "field 'iusseTeacherNameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iusse_teacher_hearderimg, "field 'iusseTeacherHearderimg' and method 'onViewClicked'");
    target.iusseTeacherHearderimg = Utils.castView(view, R.id.iusse_teacher_hearderimg, "field 'iusseTeacherHearderimg'", ImageView.class);
    viewIusseTeacherHearderimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound as EditText, so the layout must declare an EditText at this ID or the
    // cast throws.
    target.iusseTeacherRelationTv = Utils.findRequiredViewAsType(source, R.id.iusse_teacher_relation_tv, "field 'iusseTeacherRelationTv'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'coverImg' and method 'onViewClicked'");
    target.coverImg = Utils.castView(view, R.id.cover_img, "field 'coverImg'", ImageView.class);
    viewCoverImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_photo_btn, "field 'selectPhotoBtn' and method 'onViewClicked'");
    target.selectPhotoBtn = Utils.castView(view, R.id.select_photo_btn, "field 'selectPhotoBtn'", Button.class);
    viewSelectPhotoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iusseNameTv = Utils.findRequiredViewAsType(source, R.id.iusse_name_tv, "field 'iusseNameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iusse_startime_tv, "field 'iusseStartimeTv' and method 'onViewClicked'");
    target.iusseStartimeTv = Utils.castView(view, R.id.iusse_startime_tv, "field 'iusseStartimeTv'", TextView.class);
    viewIusseStartimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iusseInfoAdressed = Utils.findRequiredViewAsType(source, R.id.iusse_info_adressed, "field 'iusseInfoAdressed'", EditText.class);
    target.iuessTeaterDesced = Utils.findRequiredViewAsType(source, R.id.iuess_teater_desced, "field 'iuessTeaterDesced'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bottom_save_btn, "field 'bottomSaveBtn' and method 'onViewClicked'");
    target.bottomSaveBtn = Utils.castView(view, R.id.bottom_save_btn, "field 'bottomSaveBtn'", Button.class);
    viewBottomSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_issue_btn, "field 'bottomIssueBtn' and method 'onViewClicked'");
    target.bottomIssueBtn = Utils.castView(view, R.id.bottom_issue_btn, "field 'bottomIssueBtn'", Button.class);
    viewBottomIssueBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_flow_layout, "field 'searchFlowLayout'", FlexboxLayout.class);
    // This view only gets a click listener; the activity has no field for it, which is why unbind
    // clears its listener but no matching target field.
    view = Utils.findRequiredView(source, R.id.iuess_salong_xuzhi, "method 'onViewClicked'");
    viewIuessSalongXuzhi = view;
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
    IssueSalongActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding itself no longer refers to the
    // activity.
    this.target = null;

    // Nulling the activity's view fields releases its references to the inflated views.
    target.iuessSalongDesced = null;
    target.mapSlePbtn = null;
    target.mMapView = null;
    target.iusseBmstopTimeTv = null;
    target.iusseRelationPhoneEd = null;
    target.iusseAdresscityTv = null;
    target.iusseTeacherNameEd = null;
    target.iusseTeacherHearderimg = null;
    target.iusseTeacherRelationTv = null;
    target.checkBox = null;
    target.coverImg = null;
    target.selectPhotoBtn = null;
    target.iusseNameTv = null;
    target.iusseStartimeTv = null;
    target.iusseInfoAdressed = null;
    target.iuessTeaterDesced = null;
    target.bottomSaveBtn = null;
    target.bottomIssueBtn = null;
    target.searchFlowLayout = null;

    // The listeners capture the target, so removing them stops taps from reaching the activity
    // after unbind.
    viewMapSlePbtn.setOnClickListener(null);
    viewMapSlePbtn = null;
    viewIusseBmstopTimeTv.setOnClickListener(null);
    viewIusseBmstopTimeTv = null;
    viewIusseAdresscityTv.setOnClickListener(null);
    viewIusseAdresscityTv = null;
    viewIusseTeacherHearderimg.setOnClickListener(null);
    viewIusseTeacherHearderimg = null;
    viewCoverImg.setOnClickListener(null);
    viewCoverImg = null;
    viewSelectPhotoBtn.setOnClickListener(null);
    viewSelectPhotoBtn = null;
    viewIusseStartimeTv.setOnClickListener(null);
    viewIusseStartimeTv = null;
    viewBottomSaveBtn.setOnClickListener(null);
    viewBottomSaveBtn = null;
    viewBottomIssueBtn.setOnClickListener(null);
    viewBottomIssueBtn = null;
    viewIuessSalongXuzhi.setOnClickListener(null);
    viewIuessSalongXuzhi = null;
  }
}
