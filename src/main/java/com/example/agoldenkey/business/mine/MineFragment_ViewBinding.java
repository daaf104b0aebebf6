/*
 * Wires MineFragment's layout to its fields and click handling. The constructor looks up each view
 * id in the given root, stores views into the fragment's fields and attaches a debounced listener
 * that forwards every tap to target.onViewClicked. The clickable views are also kept in this
 * object's view_ fields, because unbind needs them after the fragment's own fields are cleared.
 * One instance serves one bound root: unbind clears it, and a second unbind throws. The
 * constructor is marked for the UI thread.
 */
package com.example.agoldenkey.business.mine;

import android.view.View;
import androidx.cardview.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

/**
 * As an Unbinder, its only lifecycle call is unbind; nothing here rebinds, so a new root view
 * needs a new instance.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private MineFragment target;

  /**
   * Each view_ field keeps a clickable view only so unbind can remove its listener. The fragment's
   * fields for these views are nulled separately, and some ids, such as mine_out, have no fragment
   * field at all.
   */
  private View view_mine_attestation_layout;
  private View view_mine_info_layout;
  private View view_mine_income_layout;
  private View view_mine_message_layout;
  private View view_mine_client_layout;
  private View view_mine_allorder_layout;
  private View view_mine_waitpay_layout;
  private View view_mine_sendreceiving_layout;
  private View view_mine_waitreceiving_layout;
  private View view_mine_question_layout;
  private View view_mine_tellkf_layout;
  private View view_mine_out;
  private View view_mine_aboutus_layout;
  private View view_mine_yg_layout;
  private View view_mine_dl_layout;
  private View view_mine_paysuccess_layout;
  private View view_mine_shopcar_layout;
  private View view_mine_salong_layout;
  private View view_mine_vip_layout;
  private View view_mine_receivadredd_layout;
  private View view_mine_article_layout;
  private View view_mine_singmanager_layout;
  private View view_mine_course_layout;
  private View view_set_xyyyx;
  private View view_mine_change_phone;
  private View view_mine_change_pass;
  private View view_mine_integral_layout;
  private View view_mine_issue_salong;

  /**
   * source is the root to search, so it must already contain every id below.
   * Utils.findRequiredView throws IllegalStateException with the quoted description when an id is
   * absent, and castView or findRequiredViewAsType throws when the view is not the expected class.
   * A failure stops the constructor partway, leaving earlier fields filled and later ones null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it holds the raw View long enough to cast it
    // into the fragment field, save it in a view_ field and attach the listener.
    View view;
    // Display-only views are looked up and cast in one step and get no listener.
    target.mineHeadimg = Utils.findRequiredViewAsType(source, R.id.mine_headimg, "field 'mineHeadimg'", ImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    target.isRealNameTv = Utils.findRequiredViewAsType(source, R.id.is_real_name_tv, "field 'isRealNameTv'", TextView.class);
    // The description string only feeds the error message; it names both the field and the click
    // method, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.mine_attestation_layout, "field 'mineAttestationLayout' and method 'onViewClicked'");
    target.mineAttestationLayout = Utils.castView(view, R.id.mine_attestation_layout, "field 'mineAttestationLayout'", RelativeLayout.class);
    view_mine_attestation_layout = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a fast double tap
    // reaches onViewClicked once. The anonymous class captures the target parameter, so it keeps
    // calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the tapped view, so the choice of action
        // belongs to onViewClicked, not to this binding.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_layout, "field 'mineInfoLayout' and method 'onViewClicked'");
    target.mineInfoLayout = Utils.castView(view, R.id.mine_info_layout, "field 'mineInfoLayout'", RelativeLayout.class);
    view_mine_info_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast class must match the view's real class for this id: income is a LinearLayout while
    // info is a RelativeLayout. Changing the layout element means changing both this cast and the
    // fragment field type.
    view = Utils.findRequiredView(source, R.id.mine_income_layout, "field 'mineIncomeLayout' and method 'onViewClicked'");
    target.mineIncomeLayout = Utils.castView(view, R.id.mine_income_layout, "field 'mineIncomeLayout'", LinearLayout.class);
    view_mine_income_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_integral_layout, "field 'mineIntegralLayout' and method 'onViewClicked'");
    target.mineIntegralLayout = Utils.castView(view, R.id.mine_integral_layout, "field 'mineIntegralLayout'", RelativeLayout.class);
    view_mine_integral_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message_layout, "field 'mineMessageLayout' and method 'onViewClicked'");
    target.mineMessageLayout = Utils.castView(view, R.id.mine_message_layout, "field 'mineMessageLayout'", RelativeLayout.class);
    view_mine_message_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unread-message counter is read-only text, so it gets a field but no listener.
    target.messageUnreadCount = Utils.findRequiredViewAsType(source, R.id.message_unread_count, "field 'messageUnreadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_client_layout, "field 'mineClientLayout' and method 'onViewClicked'");
    target.mineClientLayout = Utils.castView(view, R.id.mine_client_layout, "field 'mineClientLayout'", LinearLayout.class);
    view_mine_client_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_allorder_layout, "field 'mineAllorderLayout' and method 'onViewClicked'");
    target.mineAllorderLayout = Utils.castView(view, R.id.mine_allorder_layout, "field 'mineAllorderLayout'", RelativeLayout.class);
    view_mine_allorder_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_waitpay_layout, "field 'mineWaitpayLayout' and method 'onViewClicked'");
    target.mineWaitpayLayout = Utils.castView(view, R.id.mine_waitpay_layout, "field 'mineWaitpayLayout'", RelativeLayout.class);
    view_mine_waitpay_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other order counters, this count sits between clickable rows but takes no click
    // itself.
    target.toPayOrderCountTv = Utils.findRequiredViewAsType(source, R.id.to_pay_order_count_tv, "field 'toPayOrderCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_sendreceiving_layout, "field 'mineSendreceivingLayout' and method 'onViewClicked'");
    target.mineSendreceivingLayout = Utils.castView(view, R.id.mine_sendreceiving_layout, "field 'mineSendreceivingLayout'", RelativeLayout.class);
    view_mine_sendreceiving_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toSendOrderCount = Utils.findRequiredViewAsType(source, R.id.to_send_order_count, "field 'toSendOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_waitreceiving_layout, "field 'mineWaitreceivingLayout' and method 'onViewClicked'");
    target.mineWaitreceivingLayout = Utils.castView(view, R.id.mine_waitreceiving_layout, "field 'mineWaitreceivingLayout'", RelativeLayout.class);
    view_mine_waitreceiving_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toReceiveOrderCount = Utils.findRequiredViewAsType(source, R.id.to_receive_order_count, "field 'toReceiveOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_paysuccess_layout, "field 'minePaysuccessLayout' and method 'onViewClicked'");
    target.minePaysuccessLayout = Utils.castView(view, R.id.mine_paysuccess_layout, "field 'minePaysuccessLayout'", RelativeLayout.class);
    view_mine_paysuccess_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here most rows are cast to LinearLayout; a RelativeLayout cast on one of them would
    // throw at bind time.
    view = Utils.findRequiredView(source, R.id.mine_question_layout, "field 'mineQuestionLayout' and method 'onViewClicked'");
    target.mineQuestionLayout = Utils.castView(view, R.id.mine_question_layout, "field 'mineQuestionLayout'", LinearLayout.class);
    view_mine_question_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tellkf_layout, "field 'mineTellkfLayout' and method 'onViewClicked'");
    target.mineTellkfLayout = Utils.castView(view, R.id.mine_tellkf_layout, "field 'mineTellkfLayout'", LinearLayout.class);
    view_mine_tellkf_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_aboutus_layout, "field 'mineAboutusLayout' and method 'onViewClicked'");
    target.mineAboutusLayout = Utils.castView(view, R.id.mine_aboutus_layout, "field 'mineAboutusLayout'", LinearLayout.class);
    view_mine_aboutus_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_yg_layout, "field 'mineYgLayout' and method 'onViewClicked'");
    target.mineYgLayout = Utils.castView(view, R.id.mine_yg_layout, "field 'mineYgLayout'", LinearLayout.class);
    view_mine_yg_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_dl_layout, "field 'mineDlLayout' and method 'onViewClicked'");
    target.mineDlLayout = Utils.castView(view, R.id.mine_dl_layout, "field 'mineDlLayout'", LinearLayout.class);
    view_mine_dl_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_salong_layout, "field 'mineSalongLayout' and method 'onViewClicked'");
    target.mineSalongLayout = Utils.castView(view, R.id.mine_salong_layout, "field 'mineSalongLayout'", LinearLayout.class);
    view_mine_salong_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_singmanager_layout, "field 'mineSingmanagerLayout' and method 'onViewClicked'");
    target.mineSingmanagerLayout = Utils.castView(view, R.id.mine_singmanager_layout, "field 'mineSingmanagerLayout'", LinearLayout.class);
    view_mine_singmanager_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_shopcar_layout, "field 'mineShopcarLayout' and method 'onViewClicked'");
    target.mineShopcarLayout = Utils.castView(view, R.id.mine_shopcar_layout, "field 'mineShopcarLayout'", LinearLayout.class);
    view_mine_shopcar_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mine_issue_salong has no _layout suffix but is bound the same way, as a LinearLayout with a
    // field and a click.
    view = Utils.findRequiredView(source, R.id.mine_issue_salong, "field 'mineIssueSalong' and method 'onViewClicked'");
    target.mineIssueSalong = Utils.castView(view, R.id.mine_issue_salong, "field 'mineIssueSalong'", LinearLayout.class);
    view_mine_issue_salong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_layout, "field 'mineVipLayout' and method 'onViewClicked'");
    target.mineVipLayout = Utils.castView(view, R.id.mine_vip_layout, "field 'mineVipLayout'", LinearLayout.class);
    view_mine_vip_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_receivadredd_layout, "field 'mineReceivadreddLayout' and method 'onViewClicked'");
    target.mineReceivadreddLayout = Utils.castView(view, R.id.mine_receivadredd_layout, "field 'mineReceivadreddLayout'", LinearLayout.class);
    view_mine_receivadredd_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.studentLev = Utils.findRequiredViewAsType(source, R.id.student_lev, "field 'studentLev'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_article_layout, "field 'mineArticleLayout' and method 'onViewClicked'");
    target.mineArticleLayout = Utils.castView(view, R.id.mine_article_layout, "field 'mineArticleLayout'", LinearLayout.class);
    view_mine_article_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dlCardview is cast to the androidx CardView, so the layout must use that class for this id
    // or the cast throws.
    target.dlCardview = Utils.findRequiredViewAsType(source, R.id.dl_cardview, "field 'dlCardview'", CardView.class);
    view = Utils.findRequiredView(source, R.id.mine_course_layout, "field 'mineCourseLayout' and method 'onViewClicked'");
    target.mineCourseLayout = Utils.castView(view, R.id.mine_course_layout, "field 'mineCourseLayout'", LinearLayout.class);
    view_mine_course_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the ids bind only the click method. With no fragment field there is no cast, so
    // any View type is accepted, and the view_ field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.mine_out, "method 'onViewClicked'");
    view_mine_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These method-only views are bound last, so a missing set_xyyyx, mine_change_phone or
    // mine_change_pass fails after every fragment field is already set.
    view = Utils.findRequiredView(source, R.id.set_xyyyx, "method 'onViewClicked'");
    view_set_xyyyx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_change_phone, "method 'onViewClicked'");
    view_mine_change_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_change_pass, "method 'onViewClicked'");
    view_mine_change_pass = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so reading one after unbind
    // gives null rather than the old view.
    target.mineHeadimg = null;
    target.mineName = null;
    target.gradeTv = null;
    target.userTypeTv = null;
    target.pointsTv = null;
    target.isRealNameTv = null;
    target.mineAttestationLayout = null;
    target.mineInfoLayout = null;
    target.mineIncomeLayout = null;
    target.mineIntegralLayout = null;
    target.mineMessageLayout = null;
    target.messageUnreadCount = null;
    target.mineClientLayout = null;
    target.mineAllorderLayout = null;
    target.mineWaitpayLayout = null;
    target.toPayOrderCountTv = null;
    target.mineSendreceivingLayout = null;
    target.toSendOrderCount = null;
    target.mineWaitreceivingLayout = null;
    target.toReceiveOrderCount = null;
    target.minePaysuccessLayout = null;
    target.mineQuestionLayout = null;
    target.mineTellkfLayout = null;
    target.mineAboutusLayout = null;
    target.mineYgLayout = null;
    target.mineDlLayout = null;
    target.mineSalongLayout = null;
    target.mineSingmanagerLayout = null;
    target.mineShopcarLayout = null;
    target.mineIssueSalong = null;
    target.mineVipLayout = null;
    target.mineReceivadreddLayout = null;
    target.studentLev = null;
    target.mineArticleLayout = null;
    target.dlCardview = null;
    target.mineCourseLayout = null;

    // Listeners are removed before the saved views are dropped. Each listener holds the fragment,
    // so a view that outlives this call would otherwise still route taps to it. These calls need a
    // fully completed constructor, because a view_ field left null by a failed bind throws
    // NullPointerException here.
    view_mine_attestation_layout.setOnClickListener(null);
    view_mine_attestation_layout = null;
    view_mine_info_layout.setOnClickListener(null);
    view_mine_info_layout = null;
    view_mine_income_layout.setOnClickListener(null);
    view_mine_income_layout = null;
    view_mine_message_layout.setOnClickListener(null);
    view_mine_message_layout = null;
    view_mine_client_layout.setOnClickListener(null);
    view_mine_client_layout = null;
    view_mine_allorder_layout.setOnClickListener(null);
    view_mine_allorder_layout = null;
    view_mine_waitpay_layout.setOnClickListener(null);
    view_mine_waitpay_layout = null;
    view_mine_sendreceiving_layout.setOnClickListener(null);
    view_mine_sendreceiving_layout = null;
    view_mine_waitreceiving_layout.setOnClickListener(null);
    view_mine_waitreceiving_layout = null;
    view_mine_question_layout.setOnClickListener(null);
    view_mine_question_layout = null;
    view_mine_tellkf_layout.setOnClickListener(null);
    view_mine_tellkf_layout = null;
    // mine_out has no fragment field, so this pair of lines is the only place its binding is
    // undone.
    view_mine_out.setOnClickListener(null);
    view_mine_out = null;
    view_mine_aboutus_layout.setOnClickListener(null);
    view_mine_aboutus_layout = null;
    view_mine_yg_layout.setOnClickListener(null);
    view_mine_yg_layout = null;
    view_mine_dl_layout.setOnClickListener(null);
    view_mine_dl_layout = null;
    view_mine_paysuccess_layout.setOnClickListener(null);
    view_mine_paysuccess_layout = null;
    view_mine_shopcar_layout.setOnClickListener(null);
    view_mine_shopcar_layout = null;
    view_mine_salong_layout.setOnClickListener(null);
    view_mine_salong_layout = null;
    view_mine_vip_layout.setOnClickListener(null);
    view_mine_vip_layout = null;
    view_mine_receivadredd_layout.setOnClickListener(null);
    view_mine_receivadredd_layout = null;
    view_mine_article_layout.setOnClickListener(null);
    view_mine_article_layout = null;
    view_mine_singmanager_layout.setOnClickListener(null);
    view_mine_singmanager_layout = null;
    view_mine_course_layout.setOnClickListener(null);
    view_mine_course_layout = null;
    view_set_xyyyx.setOnClickListener(null);
    view_set_xyyyx = null;
    view_mine_change_phone.setOnClickListener(null);
    view_mine_change_phone = null;
    view_mine_change_pass.setOnClickListener(null);
    view_mine_change_pass = null;
    // The integral and issue rows are cleared last though bound earlier; order here has no effect
    // because each view is handled on its own.
    view_mine_integral_layout.setOnClickListener(null);
    view_mine_integral_layout = null;
    view_mine_issue_salong.setOnClickListener(null);
    view_mine_issue_salong = null;
  }
}
