/*
 * Links a WeChat login to a phone number checked by an SMS code. The openid and unionid come from
 * the launching intent, and the phone and code come from the two input fields. Tapping the
 * get-code label starts a 60-second countdown on that label and asks the server to send a code. If
 * the server rejects the request or the call fails, the countdown ends early. Tapping the login
 * button sends all four values. On a code of 1 it saves the returned token in shared preferences,
 * returns RESULT_OK and closes. The isCounting flag, set and cleared by the timer, keeps the click
 * handler from requesting a new code while a countdown runs.
 */
package com.example.agoldenkey.Loging;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.bean.LoginBean;
import com.example.agoldenkey.business.mine.bean.SendSmsNumBean;
import com.umeng.socialize.UMShareAPI;

import app.api.ApiClient;
import app.api.SharedPreferencesUtil;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.login_phonenum_ed)
    public EditText loginPhonenumEd;
    @BindView(R.id.login_btn)
    public Button loginBtn;
    @BindView(R.id.login_code_ed)
    public EditText login_code_ed;
    @BindView(R.id.login_get_code)
    public TextView login_get_code;

    public CountDownTimer countDownTimer;
    public boolean isCounting = false;

    /**
     * Returns early with a prompt if the trimmed phone field is empty. The countdown starts before
     * the request goes out, so isCounting is already true if the label is tapped again while the
     * call is in flight.
     */
    private void requestSmsCode() {
        if ("".equals(loginPhonenumEd.getText().toString().trim())) {
            Toast.makeText(this, "请先填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        startCountDown();
        ApiClient.getInstance().create(RemoteApiService.class)
                .sendSms(loginPhonenumEd.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SendSmsNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendSmsNumBean sendSmsNumBean) {
                        // Any code other than 1 counts as a failed send. Calling the overridden
                        // onFinish directly clears isCounting, restores the label and cancels the
                        // timer, so the user can ask again at once. The server's message is shown
                        // in both cases.
                        if (sendSmsNumBean.getCode() != 1) {
                            countDownTimer.onFinish();
                        }
                        Toast.makeText(BindPhoneActivity.this, sendSmsNumBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure resets the countdown the same way, but shows
                        // no message.
                        countDownTimer.onFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the source "app", the openid and unionid extras, and the trimmed phone and code. The
     * click handler has already checked that phone and code are not empty.
     */
    private void bindPhone() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .bindWeChatMobile("app", getIntent().getStringExtra("openid"), getIntent().getStringExtra("unionid"), loginPhonenumEd.getText().toString().trim(),
                        login_code_ed.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Only code 1 saves the token and closes the screen with RESULT_OK. Any
                        // other code leaves the screen open so the user can correct the input.
                        if (loginBean.getCode() == 1) {
                            SharedPreferencesUtil.getInstance(getApplicationContext()).putString("token", loginBean.getData().getToken());
                            setResult(RESULT_OK);
                            finish();
                        }
                        // The server message is shown on success and on failure alike.
                        Toast.makeText(BindPhoneActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    // On an error the screen stays open with a message.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(BindPhoneActivity.this, "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The timer is created on the first call and reused after that, so later calls only restart
     * it. It runs 60000 ms with 1000 ms ticks.
     */
    public void startCountDown() {

        isCounting = true;
        if (countDownTimer == null)
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder: 45500 ms left shows "45s".
                    String seconds_rest = String.valueOf(millisUntilFinished / 1000) + "s";
                    login_get_code.setText(seconds_rest);

                }

                @Override
                public void onFinish() {
                    isCounting = false;
                    login_get_code.setText("重新获取");
                    // Cancelling matters when onFinish is called by hand from a failed request.
                    // Without it, pending ticks would keep overwriting the label.
                    this.cancel();

                }
            }.start();
        else countDownTimer.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "手机号绑定");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to Umeng's social SDK so its login and share callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.login_btn, R.id.login_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Phone is checked first, then the code, and the first empty field stops the
                // submit.
                if (loginPhonenumEd.getText().toString().trim().equals("")) {
                    Toast.makeText(BindPhoneActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (login_code_ed.getText().toString().trim().equals("")) {
                    Toast.makeText(BindPhoneActivity.this, "请输入您的验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                bindPhone();
                break;
            case R.id.login_get_code:
                // Taps on the get-code label are ignored while a countdown runs.
                if (!isCounting) {
                    requestSmsCode();
                }
                break;
        }
    }
}
