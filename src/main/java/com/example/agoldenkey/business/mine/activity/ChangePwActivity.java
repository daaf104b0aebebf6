/*
 * Password change screen that reads the current password, a new password and its repeat, validates
 * them on the button click, and sends all three to the resetPassword endpoint. The request runs on
 * an IO thread, returns on the main thread and is bound to the activity lifecycle. Code 1 shows a
 * confirm dialog whose button closes the screen. Any other code shows the server message, and a
 * failed request shows a fixed retry message.
 */
package com.example.agoldenkey.business.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.SuccessOrFailureArrBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePwActivity extends BaseActivity {

    @BindView(R.id.bottom_btn)
    public Button bottomBtn;
    @BindView(R.id.original_ps_ed)
    public EditText originalPsEd;
    @BindView(R.id.new_ps_ed)
    public EditText newPsEd;
    @BindView(R.id.r_new_ps_ed)
    public EditText rNewPsEd;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "修改密码");
    }

    //提示修改密码成功，点确定关闭页面
    private void showChangeSuccessDialog() {
        new XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
        }).asConfirm("提示", "修改密码成功", "", "确定", () -> {
            finish();
        }, null, false,
                R.layout.hint_mes_layout).show();
    }

    //提交密码修改
    private void submitPasswordChange() {
        // All three values are trimmed before sending, and the repeated password is sent as well
        // even though the click handler already compared it.
        ApiClient.getInstance().create(RemoteApiService.class).resetPassword(originalPsEd
                .getText().toString().trim(), newPsEd.getText().toString().trim(),rNewPsEd
                .getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SuccessOrFailureArrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessOrFailureArrBean successOrFailureArrBean) {
                        // Success is code 1 only; other codes keep the screen open with the
                        // entered values.
                        if (successOrFailureArrBean.getCode()==1)showChangeSuccessDialog();
                        else Toast.makeText(ChangePwActivity.this, successOrFailureArrBean.getMsg()
                                , Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ChangePwActivity.this, "修改密码失败，请稍后重试"
                                , Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pw;
    }




    @OnClick(R.id.bottom_btn)
    public void onViewClicked() {
            // Checks run in this order and stop at the first failure: current password present,
            // new password present, new password at least 6 characters, repeat present, and new
            // and repeat equal.
            if (originalPsEd.getText().toString().trim().equals("")){
                Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (newPsEd.getText().toString().trim().equals("")){
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The minimum is counted on the field text as typed, so 5 characters are rejected and
            // 6 pass.
            if (newPsEd.getText().toString().length()<6){
                Toast.makeText(this, "新密码长度不能低于6位", Toast.LENGTH_SHORT).show();
                return;
            }
            if (rNewPsEd.getText().toString().trim().equals("")){
                Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The comparison is on trimmed text, so values that differ only in surrounding spaces
            // count as equal.
            if (!newPsEd.getText().toString().trim().equals(rNewPsEd.getText().toString()
                    .trim())){
                Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                return;
            }
            submitPasswordChange();

    }
}
