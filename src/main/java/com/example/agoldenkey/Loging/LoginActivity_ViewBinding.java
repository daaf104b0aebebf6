/*
 * Binds the login screen's views by id into LoginActivity's public fields, and sends taps on six
 * of them to its onViewClicked, which tells them apart by view id. The constructor looks up each
 * view under a root view, checks its type and assigns it. The six clickable views are also kept
 * here with a click listener attached; their ids match those in LoginActivity's @OnClick list.
 * unbind clears every bound field on the activity, removes those listeners, and may run only once.
 */
package com.example.agoldenkey.Loging;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class LoginActivity_ViewBinding implements Unbinder {
	public LoginActivity target;

	/**
	 * Raw views kept so that unbind can detach their listeners after the activity's typed fields
	 * are cleared.
	 */
	public View loginOOrCBtnView;
	public View loginBtnView;
	public View loginRegisterBtnView;
	public View loginForgetpwBtnView;
	public View loginGetCodeView;
	public View llOtherLoginView;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		// Searches the decor view, so the activity's content must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		// A missing id or a view of another type throws at binding time, with the quoted field
		// name in the message.
		target.loginPhonenumEd = Utils.findRequiredViewAsType(source, R.id.login_phonenum_ed, "field 'loginPhonenumEd'", EditText.class);
		target.loginPwEd = Utils.findRequiredViewAsType(source, R.id.login_pw_ed, "field 'loginPwEd'", EditText.class);
		// Looked up once untyped so the View can hold the listener, then cast for the typed
		// ImageButton field.
		loginOOrCBtnView = Utils.findRequiredView(source, R.id.login_o_or_c_btn, "field 'loginOOrCBtn' and method 'onViewClicked'");
		target.loginOOrCBtn = Utils.castView(loginOOrCBtnView, R.id.login_o_or_c_btn, "field 'loginOOrCBtn'", ImageButton.class);
		// Each listener holds the final target, and the debouncing base drops a repeat tap that
		// arrives before the first has been handled.
		loginOOrCBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		loginBtnView = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
		target.loginBtn = Utils.castView(loginBtnView, R.id.login_btn, "field 'loginBtn'", Button.class);
		loginBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		loginRegisterBtnView = Utils.findRequiredView(source, R.id.login_register_btn, "field 'loginRegisterBtn' and method 'onViewClicked'");
		target.loginRegisterBtn = Utils.castView(loginRegisterBtnView, R.id.login_register_btn, "field 'loginRegisterBtn'", TextView.class);
		loginRegisterBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		loginForgetpwBtnView = Utils.findRequiredView(source, R.id.login_forgetpw_btn, "field 'loginForgetpwBtn' and method 'onViewClicked'");
		target.loginForgetpwBtn = Utils.castView(loginForgetpwBtnView, R.id.login_forgetpw_btn, "field 'loginForgetpwBtn'", TextView.class);
		loginForgetpwBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// rg, the two mode panels and the code field get no listener here; mode switching is
		// attached in LoginActivity.initData.
		target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
		target.rv_code = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rv_code'", LinearLayout.class);
		target.rv_ps = Utils.findRequiredViewAsType(source, R.id.rv_ps, "field 'rv_ps'", LinearLayout.class);
		target.login_code_ed = Utils.findRequiredViewAsType(source, R.id.login_code_ed, "field 'login_code_ed'", EditText.class);
		loginGetCodeView = Utils.findRequiredView(source, R.id.login_get_code, "field 'login_get_code' and method 'onViewClicked'");
		target.login_get_code = Utils.castView(loginGetCodeView, R.id.login_get_code, "field 'login_get_code'", TextView.class);
		loginGetCodeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		llOtherLoginView = Utils.findRequiredView(source, R.id.ll_other_login, "field 'll_other_login' and method 'onViewClicked'");
		target.ll_other_login = Utils.castView(llOtherLoginView, R.id.ll_other_login, "field 'll_other_login'", LinearLayout.class);
		llOtherLoginView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.iv_select_01 = Utils.findRequiredViewAsType(source, R.id.iv_select_01, "field 'iv_select_01'", ImageView.class);
		target.iv_select_02 = Utils.findRequiredViewAsType(source, R.id.iv_select_02, "field 'iv_select_02'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginActivity target = this.target;
		// target is nulled before any other step, so a second unbind throws instead of running on
		// cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loginPhonenumEd = null;
		target.loginPwEd = null;
		target.loginOOrCBtn = null;
		target.loginBtn = null;
		target.loginRegisterBtn = null;
		target.loginForgetpwBtn = null;
		target.rg = null;
		target.rv_code = null;
		target.rv_ps = null;
		target.login_code_ed = null;
		target.login_get_code = null;
		target.ll_other_login = null;
		target.iv_select_01 = null;
		target.iv_select_02 = null;

		// Detaching each listener removes the reference its view holds to the activity through the
		// anonymous listener; the View fields must still be set when this runs.
		loginOOrCBtnView.setOnClickListener(null);
		loginOOrCBtnView = null;
		loginBtnView.setOnClickListener(null);
		loginBtnView = null;
		loginRegisterBtnView.setOnClickListener(null);
		loginRegisterBtnView = null;
		loginForgetpwBtnView.setOnClickListener(null);
		loginForgetpwBtnView = null;
		loginGetCodeView.setOnClickListener(null);
		loginGetCodeView = null;
		llOtherLoginView.setOnClickListener(null);
		llOtherLoginView = null;
	}
}
