/*
 * Screen for switching the account to a new mobile number. It shows the current number passed in
 * the launching intent under the key "phone", lets the user request an SMS code for the new
 * number, and submits the number with the code. onViewClicked validates the input and dispatches
 * to requestSmsCode or submitPhoneChange. Both requests run on an IO thread, deliver on the main
 * thread and are bound to the activity lifecycle. A successful code request starts a shared
 * 60-second countdown that disables the code button, and a successful change shows a confirm
 * dialog whose button closes the screen.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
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
import com.example.agoldenkey.business.mine.bean.SendSmsNumBean;
import com.example.agoldenkey.business.mine.bean.SuccessOrFailureArrBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneActivity extends BaseActivity {




    @BindView(R.id.get_cood)
    public Button getCood;
    @BindView(R.id.bottom_btn)
    public Button bottomBtn;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.phone_ed)
    public EditText phoneEd;
    @BindView(R.id.sms_cood_dtext)
    public EditText smsCoodDtext;



    @Override
    public void initData() {

    }

    //倒计时
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long l) {
            // The timer ticks once a second for 60000 ms, and onTick receives the milliseconds
            // left, so with 42500 left the button reads 已发送(42) by integer division. Disabling the
            // button on every tick keeps it off for the whole run.
            getCood.setEnabled(false);
            getCood.setText(String.format("已发送(%d)", l / 1000));

        }

        @Override
        public void onFinish() {
            // The button is re-enabled only here; a request whose code is not 1 never starts the
            // timer, so in that case the button stays usable.
            getCood.setEnabled(true);
            getCood.setText("重新获取");
        }
    };

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "更换手机号");
        // getStringExtra returns null when the extra is absent, which leaves the label empty.
        phone_tv.setText(getIntent().getStringExtra("phone"));

    }

    //提示更换成功，点确定关闭页面
    private void showChangeSuccessDialog() {
        // The confirm action calls finish, so the screen stays open until the user taps the
        // confirm button.
        new XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
        }).asConfirm("提示", "更换成功", "", "确定", this::finish, null, false,
                R.layout.hint_mes_layout).show();
    }


    //提交手机号更改
    private void submitPhoneChange() {
        // The number and code are sent trimmed, matching the blank checks in onViewClicked.
        ApiClient.getInstance().create(RemoteApiService.class).changeMobile(phoneEd.getText()
                .toString().trim(), smsCoodDtext.getText().toString().trim())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SuccessOrFailureArrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessOrFailureArrBean successOrFailureArrBean) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // and leaves the inputs in place for another try.
                        if (successOrFailureArrBean.getCode()==1) showChangeSuccessDialog();
                        else Toast.makeText(ChangePhoneActivity.this,
                                successOrFailureArrBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    // A failed request ends with no message, and the entered values stay in place.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //请求验证码
    private void requestSmsCode() {
        ApiClient.getInstance().create(RemoteApiService.class).sendSms(phoneEd.getText()
                .toString().trim())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SendSmsNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendSmsNumBean sendSmsNumBean) {
                        Toast.makeText(ChangePhoneActivity.this,
                                sendSmsNumBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // The server message is shown for any response, but the countdown starts
                        // only on code 1, so a rejected number keeps the code button enabled.
                        if (sendSmsNumBean.getCode()==1)  countDownTimer.start();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }




    @OnClick({R.id.get_cood, R.id.bottom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                // Submission requires both the new number and the code to be non-blank. The number
                // is checked first, so only its message shows when both are missing.
                if (phoneEd.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (smsCoodDtext.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitPhoneChange();
                break;
            case R.id.get_cood:
                // Requesting a code needs only the number; the code field is not checked on this
                // path.
                if (phoneEd.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestSmsCode();
                break;
        }
    }
}
