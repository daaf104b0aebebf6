/*
 * Shows one notice: the title extra goes into titleTextTv, and the content extra is passed as HTML
 * through HtmlImageScaler.scaleImages and rendered in webView. NoticeListActivity supplies both
 * extras when a list row is tapped.
 */
package com.example.agoldenkey.business.home.activitys;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;

import app.api.HtmlImageScaler;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.title_text_tv)
    public TextView titleTextTv;
    @BindView(R.id.web_view)
    public WebView webView;


    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        titleTextTv.setText(title);

        String data = HtmlImageScaler.scaleImages(content);
        // With a null base URL, relative links or image paths in the content have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "公告详情");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }
}
