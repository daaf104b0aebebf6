/*
 * Screen that only supplies the activity_search layout to BaseActivity; its initView and initData
 * hooks do nothing.
 */
package com.example.agoldenkey.business.mine.activity;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;

public class InTegralSearchActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
