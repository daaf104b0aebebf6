/*
 * Screen that collects a name and an identity number, checks on the submit click that both are
 * non-blank, and sends them to the remote checkRealName endpoint. The binding class fills the
 * three view fields and routes the button click to onViewClicked. That handler validates the input
 * and then calls submitAttestation. The request runs on an IO thread, its result is delivered on
 * the main thread and tied to the activity lifecycle, and the server message is shown for every
 * response, with the screen closing only when the code is 1.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.OperationSuccessorNoBean;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AttestationActivity extends BaseActivity {


    @BindView(R.id.attes_name_ed)
    public EditText attesNameEd;
    @BindView(R.id.attes_id_ed)
    public EditText attesIdEd;
    @BindView(R.id.attes_buttom_btn)
    public Button attesButtomBtn;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {


        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "实名认证");
    }

    //提交实名认证请求
    private void submitAttestation() {
        // Both fields are trimmed again here, so the values sent match what the click handler
        // checked and surrounding spaces never reach the server.
        ApiClient.getInstance().create(RemoteApiService.class).checkRealName(attesNameEd.getText()
                .toString().trim(), attesIdEd.getText().toString().trim())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<OperationSuccessorNoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OperationSuccessorNoBean operationSuccessorNoBean) {
                        Toast.makeText(AttestationActivity.this,
                                operationSuccessorNoBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // Any code other than 1 leaves the screen open, so the user can correct
                        // the input after reading the message.
                        if (operationSuccessorNoBean.getCode() == 1)
                            finish();

                    }

                    // A failed request ends here with no message shown, and the screen stays as it
                    // was.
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
        return R.layout.activity_attestation;
    }


    @OnClick({R.id.attes_buttom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attes_buttom_btn:
                // Checks run in the order name then ID, so only the first missing field is
                // reported and nothing is sent until both are non-blank after trimming.
                if (attesNameEd.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                 if (attesIdEd.getText().toString().trim().equals("")){
                    Toast.makeText(this, "请输入您的身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                 submitAttestation();
                break;
        }
    }
}
