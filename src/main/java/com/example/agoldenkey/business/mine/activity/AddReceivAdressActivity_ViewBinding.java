/*
 * Connects AddReceivAdressActivity's view fields to its layout by id and sends clicks on the
 * region row and the submit button to its onViewClicked. The constructor must run after the layout
 * is set, since lookups start from the window's decor view, and a missing or wrongly typed view
 * throws. unbind reverses this only once: it nulls the fields, detaches both listeners and throws
 * if it is called again.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AddReceivAdressActivity_ViewBinding implements Unbinder {
  public AddReceivAdressActivity target;

  /**
   * Kept so that unbind can detach the region row's click listener.
   */
  public View selectAdressView;

  /**
   * Kept so that unbind can detach the submit button's click listener.
   */
  public View btnView;

  @UiThread
  public AddReceivAdressActivity_ViewBinding(AddReceivAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceivAdressActivity_ViewBinding(final AddReceivAdressActivity target, View source) {
    this.target = target;

    View view;
    target.addAdressEdname = Utils.findRequiredViewAsType(source, R.id.add_adress_edname, "field 'addAdressEdname'", EditText.class);
    target.addAdressPhone = Utils.findRequiredViewAsType(source, R.id.add_adress_phone, "field 'addAdressPhone'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.addAdressAdresedtext = Utils.findRequiredViewAsType(source, R.id.add_adress_adresedtext, "field 'addAdressAdresedtext'", EditText.class);
    target.addAdressSwitch = Utils.findRequiredViewAsType(source, R.id.add_adress_switch, "field 'addAdressSwitch'", Switch.class);
    // findRequiredView followed by castView keeps the plain View, so the same object can get a
    // listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.receiv_adress_select_adress, "field 'receivAdressSelectAdress' and method 'onViewClicked'");
    target.receivAdressSelectAdress = Utils.castView(view, R.id.receiv_adress_select_adress, "field 'receivAdressSelectAdress'", RelativeLayout.class);
    selectAdressView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps and then forwards the tapped
    // view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_receivadress_btn, "field 'mineReceivadressBtn' and method 'onViewClicked'");
    target.mineReceivadressBtn = Utils.castView(view, R.id.mine_receivadress_btn, "field 'mineReceivadressBtn'", Button.class);
    btnView = view;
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
    AddReceivAdressActivity target = this.target;
    // A cleared target means unbind already ran; throwing here stops a second run from touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAdressEdname = null;
    target.addAdressPhone = null;
    target.areaTv = null;
    target.addAdressAdresedtext = null;
    target.addAdressSwitch = null;
    target.receivAdressSelectAdress = null;
    target.mineReceivadressBtn = null;

    selectAdressView.setOnClickListener(null);
    selectAdressView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
