/*
 * Runs the login screen: a radio group switches between SMS-code login and password login, and
 * buttons send an SMS code, submit the login, open registration or password reset, or start a
 * WeChat login. Each network call goes through RemoteApiService on an io thread, with results
 * delivered on the main thread, and a server code of 1 counts as success. A successful login
 * stores the returned token under "token" in SharedPreferencesUtil, opens MainActivity and closes
 * this screen. codeLoginMode, set by the radio group, decides which fields are checked and which
 * endpoint doLogin calls. A 60-second countdown, guarded by isCounting, limits how often SMS codes
 * can be requested.
 */
package com.example.agoldenkey.Loging;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.MainActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.bean.LoginBean;
import com.example.agoldenkey.business.mine.bean.SendSmsNumBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.ApiClient;
import app.api.RemoteApiService;
import app.api.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phonenum_ed)
    public EditText loginPhonenumEd;
    @BindView(R.id.login_pw_ed)
    public EditText loginPwEd;
    @BindView(R.id.login_o_or_c_btn)
    public ImageButton loginOOrCBtn;
    @BindView(R.id.login_btn)
    public Button loginBtn;
    @BindView(R.id.login_register_btn)
    public TextView loginRegisterBtn;
    @BindView(R.id.login_forgetpw_btn)
    public TextView loginForgetpwBtn;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.rv_code)
    public LinearLayout rv_code;
    @BindView(R.id.rv_ps)
    public LinearLayout rv_ps;
    @BindView(R.id.login_code_ed)
    public EditText login_code_ed;
    @BindView(R.id.login_get_code)
    public TextView login_get_code;
    @BindView(R.id.ll_other_login)
    public LinearLayout ll_other_login;
    @BindView(R.id.iv_select_01)
    public ImageView iv_select_01;
    @BindView(R.id.iv_select_02)
    public ImageView iv_select_02;


    /**
     * Created on the first code request and reused afterwards, so it stays null until the user has
     * asked for a code once.
     */
    public CountDownTimer countDownTimer;
    /**
     * True from the moment a code is requested until the countdown ends or the request fails;
     * while it is true, taps on login_get_code are ignored.
     */
    public boolean isCounting = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //透明状态栏，内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets the content draw under the status bar and LAYOUT_STABLE keeps
            // the layout from shifting when the system bars change; with the transparent color set
            // next, the screen background shows through the status bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The first child of the content frame is the layout root; its top padding is forced
            // to 0 so no gap remains above the content, while the left, right and bottom padding
            // are kept.
            View linearLayout = ((ViewGroup) getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
            linearLayout.setPadding(linearLayout.getPaddingLeft(), 0, linearLayout.getPaddingRight(), linearLayout.getPaddingBottom());
        }

        // This listener fires only on a change, so the starting mode comes from codeLoginMode's
        // default of true; rb_01 selects code login and rb_02 selects password login, each showing
        // its own input panel and marker.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_01:
                        loginPhonenumEd.setHint("请输入手机号");
                        iv_select_01.setVisibility(View.VISIBLE);
                        iv_select_02.setVisibility(View.GONE);
                        codeLoginMode = true;
                        rv_code.setVisibility(View.VISIBLE);
                        rv_ps.setVisibility(View.GONE);

                        break;
                    case R.id.rb_02:
                        // In password mode the account field may hold a phone number or an ID card
                        // number, and doLogin passes it unchanged to loginWithPassword.
                        loginPhonenumEd.setHint("请输入手机号或身份证号");
                        iv_select_01.setVisibility(View.GONE);
                        iv_select_02.setVisibility(View.VISIBLE);

                        codeLoginMode = false;
                        rv_code.setVisibility(View.GONE);
                        rv_ps.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 密码可视开关
     */
    public boolean isOream = false;
    public boolean codeLoginMode = true;//true 验证码登录 false密码登录


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to UMShareAPI before this activity's own check, so the flow
        // started from ll_other_login receives activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 123 is the request code thirdPartyLogin uses to open BindPhoneActivity; a RESULT_OK from
        // it opens MainActivity, and finish is not called here.
        if (resultCode == RESULT_OK && requestCode == 123) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
    }

    @OnClick({R.id.login_o_or_c_btn, R.id.login_btn, R.id.login_register_btn, R.id.login_forgetpw_btn, R.id.login_get_code, R.id.ll_other_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_o_or_c_btn:
                // isOream false means the password is masked; a null transformation method shows
                // plain text, a new PasswordTransformationMethod masks it again, and the icon is
                // swapped to match.
                if (isOream == false) {
                    loginPwEd.setTransformationMethod(null);
                    loginOOrCBtn.setBackgroundResource(R.drawable.open_ere);
                    isOream = true;
                } else {
                    loginPwEd.setTransformationMethod(new PasswordTransformationMethod());
                    isOream = false;
                    loginOOrCBtn.setBackgroundResource(R.drawable.hide);
                }
                break;
            case R.id.login_btn:
                // Checks run in order and only the first failure is shown, and only the field of
                // the active mode is checked; for example, in code mode an empty password with a
                // filled code still goes on to doLogin.
                if (loginPhonenumEd.getText().toString().trim().equals("")) {
                    Toast.makeText(LoginActivity.this, "请输入您的账号", Toast.LENGTH_SHORT).show();
                } else if (!codeLoginMode && loginPwEd.getText().toString().trim().equals("")) {
                    Toast.makeText(LoginActivity.this, "请输入您的密码", Toast.LENGTH_SHORT).show();
                } else if (codeLoginMode && login_code_ed.getText().toString().trim().equals("")) {
                    Toast.makeText(LoginActivity.this, "请输入您的验证码", Toast.LENGTH_SHORT).show();
                } else {
                    doLogin();
                }
                break;
            case R.id.login_register_btn:
                // Registration and password reset open the same activity, and only the type_Id
                // extra tells it which button was used: 0 here, 1 below.
                startActivity(new Intent(this, ForgetPwOrRegrsterActivity.class).putExtra("type_Id", 0));
                break;
            case R.id.login_forgetpw_btn:
                startActivity(new Intent(this, ForgetPwOrRegrsterActivity.class).putExtra("type_Id", 1));
                break;

            case R.id.login_get_code:
                // sendSmsCode sets isCounting before its request goes out, so taps during an open
                // request or a running countdown do nothing.
                if (!isCounting) {
                    sendSmsCode();
                }
                break;
            case R.id.ll_other_login:

                // Only onComplete acts: if the WeChat request fails or is cancelled, the screen
                // stays as it is.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // Both ids are read from the returned map by key and passed on unchanged;
                        // either is null if its key is absent.
                        String openid = data.get("openid");
                        String unionid = data.get("unionid");
                        thirdPartyLogin(openid, unionid);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int i) {
                    }
                });
                break;
        }
    }

    /**
     * 第三方绑定登录接口
     */
    private void thirdPartyLogin(String openid, String unionid) {
        // Code 1 with status 1 means the WeChat account can log in directly. Code 1 with any other
        // status opens BindPhoneActivity with both ids, and its result returns through
        // onActivityResult under request code 123.
        ApiClient.getInstance().create(RemoteApiService.class).loginWithWeChat("app", openid, unionid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {

                        if (loginBean.getCode() == 1) {
                            if (loginBean.getData().getStatus() == 1) {
                                SharedPreferencesUtil.getInstance(getApplicationContext()).putString("token", loginBean.getData().getToken());
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            } else {
                                //去绑定
                                startActivityForResult(new Intent(getApplicationContext(), BindPhoneActivity.class).putExtra("openid", openid).putExtra("unionid", unionid), 123);
                            }
                        }

                        // The server message is shown for every response, success or failure.
                        Toast.makeText(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures show a fixed network-failure message,
                        // because there is no server message to display.
                        Toast.makeText(LoginActivity.this, "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void sendSmsCode() {
        // An empty phone number returns here before the countdown starts, so the button stays
        // usable.
        if ("".equals(loginPhonenumEd.getText().toString().trim())) {
            Toast.makeText(this, "请先填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts before the request so that repeated taps are blocked while it is in
        // flight; a failed request then ends the countdown early.
        startCountDown();
        ApiClient.getInstance().create(RemoteApiService.class).sendSms(loginPhonenumEd.getText().toString().trim())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SendSmsNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SendSmsNumBean sendSmsNumBean) {
                        if (sendSmsNumBean.getCode() != 1) {
                            // Calling onFinish directly resets the label, clears isCounting and
                            // cancels the timer, so the user can ask again at once after a
                            // rejected request.
                            countDownTimer.onFinish();
                        }
                        Toast.makeText(LoginActivity.this, sendSmsNumBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors get the same early reset, but show no message.
                        countDownTimer.onFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void doLogin() {
        Observable<LoginBean> observable;
        // codeLoginMode chooses both the endpoint and which second field is sent: the code in code
        // mode, the password otherwise. Both chains share the observer below.
        if (codeLoginMode) {
            observable = ApiClient.getInstance().create(RemoteApiService.class).loginWithCode(loginPhonenumEd.getText().toString().trim(), login_code_ed.getText().toString().trim())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle());
        } else {
            observable = ApiClient.getInstance().create(RemoteApiService.class).loginWithPassword(loginPhonenumEd.getText().toString().trim(), loginPwEd.getText().toString().trim())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle());
        }
        observable.subscribe(new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginBean loginBean) {
                // With any code other than 1 the user stays on this screen, and the server message
                // shown below is the only feedback.
                if (loginBean.getCode() == 1) {
                    SharedPreferencesUtil.getInstance(getApplicationContext()).putString("token", loginBean.getData().getToken());
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
                Toast.makeText(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(LoginActivity.this, "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void startCountDown() {
        isCounting = true;
        if (countDownTimer == null) {
            // Runs for 60000 ms and ticks every 1000 ms; onTick shows whole seconds left, so for
            // example 45300 ms remaining shows "45s".
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    String s = l / 1000 + "s";
                    login_get_code.setText(s);
                }

                @Override
                public void onFinish() {
                    isCounting = false;
                    login_get_code.setText("重新获取");
                    // cancel matters because onFinish is also called directly from sendSmsCode
                    // while the timer may still be running.
                    cancel();
                }
            }.start();

        } else {
            // Later requests restart the same timer object, which begins a fresh 60-second count.
            countDownTimer.start();
        }
    }

}
