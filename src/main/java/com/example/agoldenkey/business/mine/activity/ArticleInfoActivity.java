/*
 * Shows one of the user's own articles and lets the user act on it according to its review status.
 * initView reads the article id from the intent and builds the cover's rounded-corner options.
 * initData then loads the detail, fills in the title, time, cover and HTML body, and caches the
 * fields needed to edit or resubmit the article. The two buttons open the editor in
 * SendArticleActivity, show the rejection reason, or resubmit the article. A successful resubmit,
 * or an OK result from the editor, broadcasts FINISHMMINEARIICLE and closes the screen.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.ArticleDetailsBean;
import com.example.agoldenkey.business.mine.bean.ArticleDetailsFildsBean;
import com.example.agoldenkey.business.mine.bean.SubmitMyAarticleBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.ShareHelper;
import app.api.HtmlImageScaler;
import app.api.DialogHelper;
import app.api.RemoteApiService;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//文章详情
public class ArticleInfoActivity extends BaseActivity {
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.title_tv)
    public TextView titleText;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.cover_img)
    public ImageView coverImg;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.left_btn)
    public Button leftBtn;
    @BindView(R.id.right_btn)
    public Button rightBtn;
    @BindView(R.id.share_layout)
    public LinearLayout shareLayout;
    //文章
    public int articleId;
    //状态
    public int passStatus;
    //状态描述
    public String mark;
    //编辑
    public ArticleDetailsBean.DataBean.ArticleDetailBean articleDetail;
    //分类
    public int categoryId;
    //cover
    public String coverUrl;
    /**
     * Article summary from the last loaded detail, sent back unchanged when resubmitting.
     */
    public String overview;
    //自定义
    public String fieldsJson;
    /**
     * Set in initView and applied to the cover image load so the cover gets a
     * RoundedCornersTransform built with 5.
     */
    public RequestOptions requestOptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_info;
    }

    @Override
    public void initData() {
        // Relies on initView having already set articleId; otherwise the request goes out with id
        // 0.
        loadArticle();
    }

    private void loadArticle() {
        // The first argument is fixed at 0, and only articleId varies. A reply with a code other
        // than 1 leaves the screen unfilled, and errors are ignored.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMyArticleDetail(0, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ArticleDetailsBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ArticleDetailsBean articleDetailsBean) {
                        if (articleDetailsBean.getCode() == 1) {
                            // These values are cached because the button handlers and
                            // submitArticle use them after this reply.
                            mark = articleDetailsBean.getData().getArticle_detail().getMark();
                            categoryId = articleDetailsBean.getData().getArticle_detail().getCategory_id();
                            coverUrl = articleDetailsBean.getData().getArticle_detail().getCover();
                            overview = articleDetailsBean.getData().getArticle_detail().getOverview();
                            articleDetail = articleDetailsBean.getData().getArticle_detail();
                            passStatus = articleDetailsBean.getData().getArticle_detail().getIs_pass();
                            fieldsJson = articleDetailsBean.getData().getArticle_detail().getFields();
                            titleText.setText(articleDetailsBean.getData().getArticle_detail().getName() + "");
                            timeTv.setText(articleDetailsBean.getData().getArticle_detail().getPost_time());
                            Glide.with(getApplicationContext())
                                    .load(articleDetailsBean.getData().getArticle_detail().getCover())
                                    .apply(requestOptions)
                                    .into(coverImg);
                            // The HTML body is passed through HtmlImageScaler and then loaded as
                            // UTF-8 with no base URL.
                            webView.loadDataWithBaseURL(null, HtmlImageScaler.scaleImages(articleDetailsBean.getData().getArticle_detail().getContent()), "text/html", "utf-8", null);
                            // Status 1 hides both buttons. Status 2 hides the right button and
                            // shows the share row, keeping the edit button. Status -1 hides the
                            // edit button and turns the right button into a link to the rejection
                            // reason. Any other status keeps both buttons visible, and the right
                            // one then resubmits.
                            if (passStatus == 1) {
                                leftBtn.setVisibility(View.GONE);
                                rightBtn.setVisibility(View.GONE);
                            } else if (passStatus == 2) {
                                rightBtn.setVisibility(View.GONE);
                                shareLayout.setVisibility(View.VISIBLE);
                            } else if (passStatus == -1) {
                                leftBtn.setVisibility(View.GONE);
                                rightBtn.setText("文章审核未通过，查看原因");
                            }
                        }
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
        setTitleText(R.id.title_text, "文章详情");
        articleId = getIntent().getIntExtra("id", 0);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both editor launches (request codes 0 and 1) land here. Any OK result tells listeners to
        // finish and then closes this screen too.
        if (resultCode == RESULT_OK) {
            sendBroadcast(new Intent("FINISHMMINEARIICLE"));
            finish();
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                //编辑  需要传一个articleDetail 到发布文章那里进行再次编辑
                startActivityForResult(new Intent(this, SendArticleActivity.class).putExtra("databean", articleDetail), 1);
                break;
            case R.id.right_btn:
                // Only a rejected article shows the dialog with the stored reason; confirming it
                // opens the editor with request code 0.
                if (passStatus == -1) {
                    DialogHelper.showTwoButtonDialog(this, "提示", mark, "去修改", "确定", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startActivityForResult(new Intent(getApplication(), SendArticleActivity.class).putExtra("databean", articleDetail), 0);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    // For any other status, the right button resubmits the cached article as it
                    // stands.
                    submitArticle();
                }
                break;
            case R.id.share_layout:
                // Shares using the article id as a string, under the type "article".
                ShareHelper.share(this, "article", String.valueOf(articleId));
                break;
        }
    }

    /**
     * Resubmits the article with the title currently shown and the cached category, cover,
     * overview and custom fields. The fields JSON is parsed back into a list of FieldsBean and
     * wrapped for the request.
     */
    private void submitArticle() {
        Gson gson = new Gson();
        // If fieldsJson is null, Gson returns null, so the wrapper is built with a null list.
        List<ArticleDetailsFildsBean.FieldsBean> fieldsBeans = gson.fromJson(fieldsJson, new TypeToken<ArrayList<ArticleDetailsFildsBean.FieldsBean>>() {
        }.getType());
        ArticleDetailsFildsBean articleDetailsFildsBean = new ArticleDetailsFildsBean(fieldsBeans);
        ApiClient.getInstance().create(RemoteApiService.class)
                .submitMyArticle(articleId, titleText.getText().toString().trim(), categoryId, coverUrl, overview, articleDetailsFildsBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SubmitMyAarticleBean>() {
                    @Override
                    public void onNext(SubmitMyAarticleBean submitMyAarticleBean) {
                        // The server message is shown whatever the code; only code 1 broadcasts
                        // and closes.
                        Toast.makeText(ArticleInfoActivity.this, submitMyAarticleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (submitMyAarticleBean.getCode() == 1) {
                            sendBroadcast(new Intent("FINISHMMINEARIICLE"));
                            finish();
                        }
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
}
