/*
 * Shows an about screen whose only content set in code is the installed version name, read from
 * PackageManager in initData.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;

/**
 * 1.描述:关于我们. The app's logo, name and installed version.
 */
public class MineAboutWeActivity extends BaseActivity {

    @BindView(R.id.version_tv)
    public TextView versionTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_about_we;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "关于我们");
    }

    @Override
    public void initData() {
        try {
            // Looks up the app's own package. The catch only logs, so if the lookup fails the view
            // keeps the layout's text.
            versionTv.setText("版本号 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
