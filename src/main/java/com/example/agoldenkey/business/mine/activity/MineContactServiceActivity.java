/*
 * Shows the customer service phone number fetched from the remote API and dials it when the number
 * is tapped. loadCustomerService runs from initData. On success it writes the mobile number into
 * servicePhonetv; otherwise it shows the server's message. The view's text is the only place the
 * number is kept, so the click handler reads it back from there.
 */
package com.example.agoldenkey.business.mine.activity;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.CustomerServiceDataBean;

import app.api.RemoteApiService;
import app.api.PhoneUtils;
import app.api.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineContactServiceActivity extends BaseActivity {
    @BindView(R.id.service_phonetv)
    TextView servicePhonetv;
    @BindView(R.id.title_back_btn)
    LinearLayout titleBackBtn;
    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    public void initData() {
        loadCustomerService();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "联系客服");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_contact_service;
    }

    private void loadCustomerService() {
        ApiClient.getInstance().create(RemoteApiService.class).getCustomerService().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<CustomerServiceDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CustomerServiceDataBean customerServiceDataBean) {
                // Code 1 means success here. Any other code shows the msg from the response as a
                // short toast and leaves the number view unchanged.
                if (customerServiceDataBean.getCode() == 1) {
                    servicePhonetv.setText(customerServiceDataBean.getData().getCustomer_service().getMobile());
                } else {
                    Toast.makeText(MineContactServiceActivity.this, customerServiceDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Network or parse failures are dropped, so the view keeps whatever text it already
            // had.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.service_phonetv)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_phonetv:
                // The text is trimmed before the check, so text made only of spaces counts as no
                // number; the same trimmed text is what gets dialed.
                if (servicePhonetv.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "未获取到咨询顾问电话！", Toast.LENGTH_SHORT).show();
                } else {
                    PhoneUtils.dial(this,servicePhonetv.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }
}
