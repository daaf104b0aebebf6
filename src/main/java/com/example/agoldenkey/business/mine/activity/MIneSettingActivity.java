/*
 * Settings screen of the "mine" area, offering change phone, change password, log out and a link
 * to the user agreement. All four taps arrive in onViewClicked and are told apart by view ID.
 * Logging out asks for confirmation, then clears the stored session values, removes the push alias
 * and restarts at the login screen. The agreement entry first fetches its URL from the server and
 * only then opens it in AdvertisingActivity.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.agoldenkey.Loging.LoginActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.mine.bean.CommonBean;

import app.api.ApiClient;
import app.api.DialogHelper;
import app.api.SharedPreferencesUtil;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MIneSettingActivity extends BaseActivity {


    @BindView(R.id.change_phone_btn)
    public TextView changePhoneBtn;
    @BindView(R.id.change_pasword_btn)
    public TextView changePaswordBtn;
    @BindView(R.id.change_outlogin_btn)
    public TextView changeOutloginBtn;


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"设置");
    }

    @OnClick({R.id.change_phone_btn, R.id.change_pasword_btn, R.id.change_outlogin_btn,R.id.set_xyyyx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_phone_btn:
                startActivity(new Intent(getApplicationContext(),ChangePhoneActivity.class));
                break;
            case R.id.change_pasword_btn:
                startActivity(new Intent(getApplicationContext(),ChangePwActivity.class));
                break;
            case R.id.change_outlogin_btn:
                // Nothing is cleared until the user confirms; cancel leaves the session as it is.
                DialogHelper.showTwoButtonDialog(this, "提示", "请确认是否退出登录", "确定", "取消", new DialogHelper.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        // Removes this device's JPush alias; the 2 is the sequence number that
                        // JPush hands back in its result callback for this request.
                        JPushInterface.deleteAlias(getApplicationContext(), 2);
                        // The token and user info are overwritten with empty strings rather than
                        // removed from SharedPreferences.
                        SharedPreferencesUtil.getInstance(getApplicationContext()).putString("token","");
                        SharedPreferencesUtil.getInstance(getApplicationContext()).putString("userInfo","");

                        // Start the login screen on a fresh task, dropping the current back stack
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }

                });
                break;
            case R.id.set_xyyyx:
                openUserAgreement();

                break;
        }
    }

    /**
     * Runs the request on an I/O thread and delivers the result on the main thread.
     * bindToLifecycle ends the subscription at the activity's matching lifecycle event, so a late
     * reply does not start a new screen.
     */
    private void openUserAgreement() {
        ApiClient.getInstance().create(RemoteApiService.class).getCommonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean value) {
                        // A code of 1 is treated as success; any other code shows the server's msg
                        // as a short toast.
                        if (value.getCode() == 1) {

                            // AdvertisingActivity receives the agreement URL and the page title
                            // through the "url" and "name" extras.
                            startActivity(new Intent(MIneSettingActivity.this, AdvertisingActivity.class).putExtra("url", value.getData().getUser_agreement_url())
                                    .putExtra("name", "用户协议与隐私政策"));
                        } else {
                            Toast.makeText(MIneSettingActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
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
