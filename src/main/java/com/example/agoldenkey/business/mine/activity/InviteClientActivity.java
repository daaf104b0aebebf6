package com.example.agoldenkey.business.mine.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.bean.ShareAppBean;
import com.example.agoldenkey.custom.MyWebView;
import com.example.agoldenkey.utils.UmShareUtils;
import com.umeng.socialize.UMShareAPI;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class InviteClientActivity extends BaseActivity {

  @BindView(R.id.web_view)
  public MyWebView mWebView;
  public static final int SHARE_CODE = 1;
  public JsBridge jsBridge;
  public ProgressDialog progressDialog;
  /**
   * Both image links stay null until a successful share reply, so a share requested before then
   * passes null to the share board.
   */
  public String shareSmallImage;
  public String shareImageUrl;

  @Override
  public int getLayoutId() {
    return R.layout.activity_invite_client;
  }

  @Override
  public void initData() {
    ApiClient.getInstance().create(RemoteApiService.class)
            .shareApp("app", "1")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new Observer<ShareAppBean>() {
              @Override
              public void onSubscribe(Disposable d) {
              }

              @Override
              public void onNext(ShareAppBean bean) {
                // Only code 1 loads a page. Any other code, or an error, leaves the WebView
                // without a page and shows no message.
                if (bean.getCode() == 1) {
                  // jsBridge is created in initView, before this reply arrives, so a non-null
                  // bridge is registered. It is added before loadUrl, so the page can reach it.
                  mWebView.addJavascriptInterface(jsBridge, "todo");
                  mWebView.loadUrl(bean.getData().getH5());
                  shareSmallImage = bean.getData().getShare_small_image();
                  shareImageUrl = bean.getData().getShare_image();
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
    setTitleText(R.id.title_text, "邀请客户");

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    jsBridge = new JsBridge(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the share SDK's resources tied to this activity, after the base class has torn
    // down.
    UMShareAPI.get(this).release();
  }

  public class JsBridge {
    public Context hostContext;

    public JsBridge(Context hostContext) {
      this.hostContext = hostContext;
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void toShare(String title) {
      // Called on the WebView's bridge thread, so the share board is opened on the UI thread. The
      // title passed from the page is not used; the images come from the last server reply.
      runOnUiThread(() -> InviteClientActivity.this.shareFromJs(InviteClientActivity.this));
    }

  }

  /**
   * js调用分享
   */
  private void shareFromJs(Context context) {
    doShare(context);
  }


  private void doShare(Context context) {
    // The activity is passed first as itself and then as the context that reached the bridge call.
    UmShareUtils.showPosterShareBoard(this, context, shareImageUrl, shareSmallImage);
  }

  @Override
  public void onPause() {
    super.onPause();
    UmShareUtils.dismissProgressDialog();
  }
}
