/*
 * Shows the cash-out explanation screen. initView sets up the back button and title. initData asks
 * the remote API for common data; on code 1 it loads that data's cash_out_desc value into the
 * bound image with Glide, and on any other code it shows the returned message as a toast.
 */
package com.example.agoldenkey.business.mine.activity;

import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.CommonDataBean;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TxExplainActivity extends BaseActivity {

    @BindView(R.id.img)
    public ImageView img;

    @Override
    public void initData() {
        // The request runs on the io scheduler, and results come back on the main thread, tied to
        // the activity lifecycle by bindToLifecycle().
        ApiClient.getInstance().create(RemoteApiService.class).getCommonData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CommonDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonDataBean commonDataBean) {

                        if (commonDataBean.getCode() == 1){
                            // cash_out_desc is passed straight to Glide as the image source,
                            // loaded with the application context.
                            com.bumptech.glide.Glide.with(getApplicationContext()).load(commonDataBean.getData().getCash_out_desc()).into(img);
                        }else {
                            Toast.makeText(TxExplainActivity.this,commonDataBean.getMsg(),Toast.LENGTH_SHORT).show();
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

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"提现说明");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_explain;
    }
}
