/*
 * Shows the user's membership card, made up of a name, a level text and a level image. initData
 * asks the server for the user's level. On the main thread, the image URL from the response is
 * loaded into vipImg and the name and level text views are filled, with a fixed suffix appended to
 * the level.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.MineVipBean;
import com.example.agoldenkey.custom.AdjustImageView;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineVipActivity extends BaseActivity {

    @BindView(R.id.vip_name)
    public TextView vipName;

    @BindView(R.id.vip_class)
    public TextView vipClass;

    @BindView(R.id.vip_img)
    public AdjustImageView vipImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_vip;
    }

    @Override
    public void initData() {
        loadVipInfo();
    }

    private void loadVipInfo() {
        // Runs the request on an IO thread and delivers on the main thread so onNext can touch
        // views. The stream is bound to this screen's lifecycle.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getUserLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<MineVipBean>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(MineVipBean value) {
                        // Uses the application context, so Glide does not tie this load to the
                        // activity's lifecycle.
                        Glide.with(getApplicationContext())
                                .load(value.getData().getStudent_level_desc())
                                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .error(R.drawable.loadimg_fild)
                                .into(vipImg);

                        vipName.setText(value.getData().getName());
                        // Appends a fixed suffix to the server's level text.
                        vipClass.setText(value.getData().getStudent_level_text() + "会员");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "会员中心");

    }

}
