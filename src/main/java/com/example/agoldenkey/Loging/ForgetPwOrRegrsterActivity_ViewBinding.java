/*
 * Wires the views of a ForgetPwOrRegrsterActivity layout into that activity's fields, and sends
 * taps on four of them to its onViewClicked. The constructor looks up each view by id under a root
 * view, checks its type and stores it on the target. For the agreement text, the code-request text
 * and the two bottom buttons, it also keeps the raw View here and attaches a click listener.
 * unbind reverses this: it clears the target's fields, detaches those four listeners, and can run
 * only once per binding.
 */
package com.example.agoldenkey.Loging;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class ForgetPwOrRegrsterActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
	 * detected.
	 */
	public ForgetPwOrRegrsterActivity target;

	/**
	 * These four raw views are kept apart from the typed fields on the target because unbind still
	 * needs them to remove the click listeners after the target's fields are nulled.
	 */
	public View agreementTvView;
	public View getCoodView;
	public View buttomPwBtnView;
	public View buttomTegisterBtnView;

	@UiThread
	public ForgetPwOrRegrsterActivity_ViewBinding(ForgetPwOrRegrsterActivity target) {
		// Uses the window's decor view as the search root, so every id must be somewhere in the
		// activity's current content, and the layout has to be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ForgetPwOrRegrsterActivity_ViewBinding(final ForgetPwOrRegrsterActivity target, View source) {
		this.target = target;

		// Each lookup throws, naming the quoted field, if the id is absent under source or the
		// view is not an EditText, so a layout that drops one of these ids fails at binding time
		// rather than later.
		target.smsCoodEdtext = Utils.findRequiredViewAsType(source, R.id.sms_cood_dtext, "field 'smsCoodEdtext'", EditText.class);
		target.regisInvcodeedtext = Utils.findRequiredViewAsType(source, R.id.regis_invcodeedtext, "field 'regisInvcodeedtext'", EditText.class);
		target.regisNameeedtext = Utils.findRequiredViewAsType(source, R.id.regis_nameeedtext, "field 'regisNameeedtext'", EditText.class);
		target.regisIdcardEdtext = Utils.findRequiredViewAsType(source, R.id.regis_idcard_edtext, "field 'regisIdcardEdtext'", EditText.class);
		target.regisPasEdtext = Utils.findRequiredViewAsType(source, R.id.regis_pas_edtext, "field 'regisPasEdtext'", EditText.class);
		target.regisRpasEdtext = Utils.findRequiredViewAsType(source, R.id.regis_rpas_edtext, "field 'regisRpasEdtext'", EditText.class);
		// Clickable views are found untyped first so the same View can carry the listener, then
		// cast to the type of the target's field.
		agreementTvView = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClicked'");
		target.agreementTv = Utils.castView(agreementTvView, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
		// The listener captures target, which is why the constructor parameter is final; the
		// debouncing base drops a repeat tap that arrives before the first one has been handled.
		agreementTvView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.accountEdtext = Utils.findRequiredViewAsType(source, R.id.account_edtext, "field 'accountEdtext'", EditText.class);
		target.forgetpaswordEdt = Utils.findRequiredViewAsType(source, R.id.forgetpasword_edt, "field 'forgetpaswordEdt'", EditText.class);
		target.forgetpaswordsEdt = Utils.findRequiredViewAsType(source, R.id.forgetpaswords_edt, "field 'forgetpaswordsEdt'", EditText.class);
		getCoodView = Utils.findRequiredView(source, R.id.get_cood, "field 'getCood' and method 'onViewClicked'");
		target.getCood = Utils.castView(getCoodView, R.id.get_cood, "field 'getCood'", TextView.class);
		getCoodView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", LinearLayout.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
		buttomPwBtnView = Utils.findRequiredView(source, R.id.buttom_pw_btn, "field 'buttomPwBtn' and method 'onViewClicked'");
		target.buttomPwBtn = Utils.castView(buttomPwBtnView, R.id.buttom_pw_btn, "field 'buttomPwBtn'", Button.class);
		buttomPwBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.pwLayout = Utils.findRequiredViewAsType(source, R.id.pw_layout, "field 'pwLayout'", LinearLayout.class);
		buttomTegisterBtnView = Utils.findRequiredView(source, R.id.buttom_tegister_btn, "field 'buttomTegisterBtn' and method 'onViewClicked'");
		target.buttomTegisterBtn = Utils.castView(buttomTegisterBtnView, R.id.buttom_tegister_btn, "field 'buttomTegisterBtn'", Button.class);
		buttomTegisterBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.registerLayout = Utils.findRequiredViewAsType(source, R.id.register_layout, "field 'registerLayout'", LinearLayout.class);
		target.backBtnIb = Utils.findRequiredViewAsType(source, R.id.back_btn_ib, "field 'backBtnIb'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copying target into a local and nulling the field before any clearing makes a repeated
		// call throw instead of clearing twice.
		ForgetPwOrRegrsterActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smsCoodEdtext = null;
		target.regisInvcodeedtext = null;
		target.regisNameeedtext = null;
		target.regisIdcardEdtext = null;
		target.regisPasEdtext = null;
		target.regisRpasEdtext = null;
		target.agreementTv = null;
		target.accountEdtext = null;
		target.forgetpaswordEdt = null;
		target.forgetpaswordsEdt = null;
		target.getCood = null;
		target.titleBackBtn = null;
		target.titleText = null;
		target.buttomPwBtn = null;
		target.pwLayout = null;
		target.buttomTegisterBtn = null;
		target.registerLayout = null;
		target.backBtnIb = null;

		// Removing each listener drops the reference the view holds to the activity through its
		// anonymous listener; this has to run before the View fields themselves are nulled.
		agreementTvView.setOnClickListener(null);
		agreementTvView = null;
		getCoodView.setOnClickListener(null);
		getCoodView = null;
		buttomPwBtnView.setOnClickListener(null);
		buttomPwBtnView = null;
		buttomTegisterBtnView.setOnClickListener(null);
		buttomTegisterBtnView = null;
	}
}
