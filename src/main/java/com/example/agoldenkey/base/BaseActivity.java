package com.example.agoldenkey.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds the @BindView fields
 * through ButterKnife, then runs initView() and initData(). bindToLifecycle() comes from
 * RxAppCompatActivity.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind, which finds the @BindView fields
        // in it. initView and initData come after, so they can use the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /** The view with this id (the title bar's back button) closes the screen. */
    public void setBackBtClick(int id) {
        // findViewById returns null for an id not in the current layout, so this throws
        // NullPointerException if the screen has no such view.
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Shows text in the TextView with this id (the title bar's title). */
    public void setTitleText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
