/*
 * Collects a name and a mobile number and submits them as an application through submitAngleApply.
 * The button handler refuses an empty field with a Toast before any request is made. The reply's
 * message is always shown, and code 1 returns RESULT_OK to the caller and closes the screen.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.SubmitAngleBean;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplyForAngelActivity extends BaseActivity {

    @BindView(R.id.name_ed)
    public EditText nameEd;
    @BindView(R.id.mobile_ed)
    public EditText mobileEd;
    @BindView(R.id.bottom_btn)
    public Button bottomBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_angel;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "申请常伴天使");
    }

    /**
     * Nothing to load; the form starts empty.
     */
    @Override
    public void initData() {

    }

    @OnClick(R.id.bottom_btn)
    public void onViewClicked() {
        // Checked in order, name first, so each tap reports only the first empty field.
        if (nameEd.getText().toString().equals("")) {
            Toast.makeText(ApplyForAngelActivity.this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mobileEd.getText().toString().equals("")) {
            Toast.makeText(ApplyForAngelActivity.this, "请输入您的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        submitApplication();
    }

    /**
     * 提交申请接口
     */
    @SuppressLint("CheckResult")
    private void submitApplication() {
        // Trimmed values are sent on an IO thread, and the reply is handled on the main thread
        // after passing through the base class's bindToLifecycle.
        ApiClient.getInstance().create(RemoteApiService.class)
                .submitAngleApply(nameEd.getText().toString().trim(),mobileEd.getText().toString().trim()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Observer<SubmitAngleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitAngleBean submitAngleBean) {
                        Toast.makeText(ApplyForAngelActivity.this, submitAngleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // Any code other than 1 leaves the form open with the server message
                        // shown.
                        if (submitAngleBean.getCode()==1) {
                            setResult(Activity.RESULT_OK);
                            finish();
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
}
