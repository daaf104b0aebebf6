package com.example.agoldenkey.business.home.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;

/**
 * Web page screen: loads the extra "url" in a WebView under a title bar showing the extra
 * "name" (banners, ads, the user agreement and other policy pages).
 */
public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        // getStringExtra returns null when the "name" extra is missing.
        setTitleText(R.id.title_text, getIntent().getStringExtra("name"));
    }

    @Override
    public void initData() {
        // Applies to every page shown here, including links followed inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The url comes from the starting intent; a missing extra gives null.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and only closes the screen from the first page.
        // This works because links stay in this WebView.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
