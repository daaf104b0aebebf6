/*
 * Connects MineClientActivity's fields to the views of its layout by id. Clicks on the
 * clear-search image and on the invite button both go to the activity's single onViewClicked,
 * which tells them apart by view id. The constructor must run before those fields are read. unbind
 * detaches both click listeners, nulls every bound field and refuses a second call.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineClientActivity_ViewBinding implements Unbinder {
  private MineClientActivity target;

  private View viewSearchDelImg;

  private View viewMineInvite;

  @UiThread
  public MineClientActivity_ViewBinding(MineClientActivity target) {
    // Binding from the decor view lets the lookup cover the whole window, not just the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineClientActivity_ViewBinding(final MineClientActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.searchContentEdtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'searchContentEdtext'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.search_del_img, "field 'searchDelImg' and method 'onViewClicked'");
    target.searchDelImg = Utils.castView(view, R.id.search_del_img, "field 'searchDelImg'", ImageButton.class);
    // Remembered here because unbind nulls target before the listeners are removed.
    viewSearchDelImg = view;
    // Ignores further clicks until the main thread has processed the first, so a quick double tap
    // in one frame opens the invite screen or clears the box only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Missing ids or wrong view types throw here with the field name, so layout mismatches surface
    // at bind time.
    target.clientRbtn = Utils.findRequiredViewAsType(source, R.id.client_rbtn, "field 'clientRbtn'", RadioButton.class);
    target.fansRbtn = Utils.findRequiredViewAsType(source, R.id.fans_rbtn, "field 'fansRbtn'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.mine_invite_btn, "field 'mineInvite' and method 'onViewClicked'");
    target.mineInvite = Utils.castView(view, R.id.mine_invite_btn, "field 'mineInvite'", Button.class);
    viewMineInvite = view;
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
    MineClientActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.searchContentEdtext = null;
    target.searchDelImg = null;
    target.clientRbtn = null;
    target.fansRbtn = null;
    target.radioGroup = null;
    target.mineInvite = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled above.
    viewSearchDelImg.setOnClickListener(null);
    viewSearchDelImg = null;
    viewMineInvite.setOnClickListener(null);
    viewMineInvite = null;
  }
}
