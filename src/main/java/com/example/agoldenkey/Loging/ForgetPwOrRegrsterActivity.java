/*
 * One screen serves both account registration and password reset. The intent extra "type_Id" picks
 * the mode: 0 or absent shows the register layout, and any other value shows the reset layout.
 * Both modes share the phone field, the SMS code field and the get-code label. The click handler
 * checks the fields for the chosen action in order and stops at the first problem. It then calls
 * resetPassword or registerAccount, and each closes the screen when the server answers with code
 * 1. Getting a code starts the field-initialised countdown timer only after the server replies.
 * The agreement link fetches its URL from the server before opening it. Every request is bound to
 * the activity lifecycle through bindToLifecycle.
 */
package com.example.agoldenkey.Loging;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.mine.bean.CommonBean;
import com.example.agoldenkey.business.mine.bean.ForgetPassword;
import com.example.agoldenkey.business.mine.bean.RegisterBean;
import com.example.agoldenkey.business.mine.bean.SendSmsNumBean;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwOrRegrsterActivity extends BaseActivity {

    @BindView(R.id.title_back_btn)
    public LinearLayout titleBackBtn;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.back_btn_ib)
    public ImageView backBtnIb;
    @BindView(R.id.forgetpasword_edt)
    public EditText forgetpaswordEdt;
    @BindView(R.id.forgetpaswords_edt)
    public EditText forgetpaswordsEdt;
    @BindView(R.id.buttom_pw_btn)
    public Button buttomPwBtn;
    @BindView(R.id.account_edtext)
    public EditText accountEdtext;
    @BindView(R.id.sms_cood_dtext)
    public EditText smsCoodEdtext;
    @BindView(R.id.get_cood)
    public TextView getCood;
    @BindView(R.id.regis_nameeedtext)
    public EditText regisNameeedtext;
    @BindView(R.id.regis_idcard_edtext)
    public EditText regisIdcardEdtext;
    @BindView(R.id.regis_pas_edtext)
    public EditText regisPasEdtext;
    @BindView(R.id.regis_rpas_edtext)
    public EditText regisRpasEdtext;
    @BindView(R.id.regis_invcodeedtext)
    public EditText regisInvcodeedtext;
    @BindView(R.id.agreement_tv)
    public TextView agreementTv;
    @BindView(R.id.buttom_tegister_btn)
    public Button buttomTegisterBtn;
    @BindView(R.id.register_layout)
    public LinearLayout registerLayout;
    @BindView(R.id.pw_layout)
    public LinearLayout pwLayout;

    /**
     * Each branch reads the current text of the shared fields, so either mode's inputs can be
     * edited and resubmitted freely.
     */
    @OnClick({R.id.buttom_pw_btn, R.id.buttom_tegister_btn, R.id.get_cood,R.id.agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttom_pw_btn:
                // Reset checks run in this order: phone, code, new password, repeated password,
                // then whether the two match. The first failure shows a prompt and returns without
                // a request.
                if (accountEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请输入您的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (smsCoodEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请输入您的验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (forgetpaswordEdt.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请输入您的新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (forgetpaswordsEdt.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请再次输入您的新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both sides are trimmed before comparing, so "abc " and "abc" count as matching.
                if (!forgetpaswordEdt.getText().toString().trim().equals(forgetpaswordsEdt.getText().toString().trim())) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                resetPassword();
                break;
            case R.id.agreement_tv:
                openUserAgreement();
                    break;
            // Register checks run in this order: phone, code, name, password, repeated password,
            // then whether they match. The ID card and invitation code fields are not checked and
            // may be sent empty.
            case R.id.buttom_tegister_btn:
                if (accountEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请输入您的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (smsCoodEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请输入您的验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (regisNameeedtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (regisPasEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请输入您的密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (regisRpasEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请再次输入您的密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!regisRpasEdtext.getText().toString().trim().equals(regisPasEdtext.getText().toString().trim())) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                registerAccount();
                break;
            // This branch has no counting flag. Repeat taps are blocked only once the timer's
            // first tick disables the label.
            case R.id.get_cood:
                if (accountEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ForgetPwOrRegrsterActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    requestSmsCode();
                }
        }
    }

    /**
     * Sends the trimmed phone, code, new password and repeated password.
     */
    private void resetPassword() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .resetForgetPassword(accountEdtext.getText().toString().trim(), smsCoodEdtext.getText().toString().trim(), forgetpaswordEdt.getText().toString().trim(),
                        forgetpaswordsEdt.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ForgetPassword>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForgetPassword forgetPassword) {
                        // The server message is shown first. Code 1 then closes the screen, and
                        // other codes leave the form open for correction.
                        Toast.makeText(ForgetPwOrRegrsterActivity.this, forgetPassword.getMsg(), Toast.LENGTH_SHORT).show();
                        if (forgetPassword.getCode() == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse failures show a generic failure message and keep the
                        // form.
                        Toast.makeText(ForgetPwOrRegrsterActivity.this, "修改密码失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The countdown is started by any server reply, including ones whose code reports a failure.
     * On a network error nothing changes and the label stays enabled for another try.
     */
    private void requestSmsCode() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .sendSms(accountEdtext.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SendSmsNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendSmsNumBean sendSmsNumBean) {
                        Toast.makeText(ForgetPwOrRegrsterActivity.this, sendSmsNumBean.getMsg(), Toast.LENGTH_SHORT).show();
                        countDownTimer.start();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server for shared settings to find the user agreement URL.
     */
    private void openUserAgreement() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getCommonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // On code 1, the URL and a fixed page title are passed to
                        // AdvertisingActivity as the "url" and "name" extras. Otherwise the server
                        // message is shown. Errors are ignored.
                        if (commonBean.getCode() == 1) {
                            startActivity(new Intent(getApplication(), AdvertisingActivity.class).putExtra("url", commonBean.getData().getUser_agreement_url())
                                    .putExtra("name", "用户协议与隐私政策"));
                        } else
                            Toast.makeText(ForgetPwOrRegrsterActivity.this, commonBean.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Arguments go in this order: phone, code, invitation code, name, ID card number, password,
     * repeated password.
     */
    private void registerAccount() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .registerAccount(accountEdtext.getText().toString().trim(), smsCoodEdtext.getText().toString().trim(), regisInvcodeedtext.getText().toString().trim(),
                        regisNameeedtext.getText().toString().trim(), regisIdcardEdtext.getText().toString().trim(),
                        regisPasEdtext.getText().toString().trim(), regisRpasEdtext.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        // An exception thrown while showing the message or finishing is printed
                        // here and goes no further.
                        try {
                            Toast.makeText(ForgetPwOrRegrsterActivity.this, registerBean.getMsg(), Toast.LENGTH_SHORT).show();
                            if (registerBean.getCode() == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The timer is built when the activity object is constructed and reused for every code
     * request, running 60000 ms with 1000 ms ticks.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the label so clicks on it are ignored until the timer finishes.
            getCood.setEnabled(false);
            // Whole seconds are shown by integer division, so 42300 ms left displays 42.
            getCood.setText(String.format("已发送(%d)", (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Re-enables the label so a new code can be requested.
            getCood.setEnabled(true);
            getCood.setText("重新获取");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's annotated view fields and click handler to the content view.
        ButterKnife.bind(this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pw;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        // Sets the back arrow icon and a dark grey title colour for this screen's header.
        backBtnIb.setImageResource(R.drawable.left_arr_back);
        titleText.setTextColor(Color.parseColor("#333333"));
        // getIntExtra returns the default 0 when the extra is missing, so an intent without
        // "type_Id" opens the register form.
        if (getIntent().getIntExtra("type_Id", 0) == 0) {
            setTitleText(R.id.title_text, "注册");
            registerLayout.setVisibility(View.VISIBLE);
        } else {
            setTitleText(R.id.title_text, "忘记密码");
            pwLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData() {

    }
}
