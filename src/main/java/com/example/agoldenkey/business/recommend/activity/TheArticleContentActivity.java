/*
 * Shows one article with a paged comment list below it, and lets the user like, share and post
 * comments. initView builds a RecyclerView whose adapter carries a header view that holds the
 * article's image, texts and WebView. initData reads the article id from the intent and requests
 * both the article and the first page of comments. The callbacks fill in the header views and
 * commentAdapter, so both must exist before any response arrives. The page, pageSize and
 * commentCount fields drive the load-more flow. A bottom popup collects comment text and an
 * optional picked image, and finish() sends the like count, visit count and list position back to
 * the caller.
 */
package com.example.agoldenkey.business.recommend.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.recommend.bean.AddArtGoodBean;
import com.example.agoldenkey.business.recommend.bean.AddCommentBean;
import com.example.agoldenkey.business.recommend.bean.ArticleContentBean;
import com.example.agoldenkey.business.recommend.bean.RecomComRvBean;
import com.example.agoldenkey.custom.TopSmoothScroller;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.UMShareAPI;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.api.ShareHelper;
import app.api.HtmlImageScaler;
import app.api.PhotoUploader;
import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.api.DensityUtil;
import app.common.core.ui.adapter.CommentAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * describe:   文章详情
 */
public class TheArticleContentActivity extends BaseActivity {

    /**
     * Compared in onActivityResult to accept the picked-image result.
     */
    public static final int REQUEST_CODE = 23;
    @BindView(R.id.comment_num_tv)
    public TextView commentNumTv;
    @BindView(R.id.eyeq_num_tv)
    public TextView eyeqNumTv;
    @BindView(R.id.like_num_tv)
    public TextView likeNumTv;
    @BindView(R.id.open_input_tv)
    public TextView openInputTv;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.shares_num_tv)
    public TextView sharesNumTv;
    @BindView(R.id.title_right_tv)
    public TextView titleRightTv;
    //顶部内容
    //预览图片
    public ImageView contentImg;
    //标题
    public TextView contentTitleTv;
    //时间
    public TextView contentTimeTv;
    //概述
    public TextView overviewTv;
    //内容
    public WebView webView;
    //分页
    public int page = 1;
    //每页10条数据
    public int pageSize = 10;
    //评论适配器
    public CommentAdapter commentAdapter;
    //底部布局 选择图片按钮
    public ImageView selectPhotoImg;
    //底部布局 删除图片按钮
    public ImageButton delImgBtn;
    //选择图片地址
    public String imagePath = "";
    //清单管理器
    public LinearLayoutManager layoutManager;
    /**
     * Read from the "artocle_id" extra; it is 0 when the extra is missing and is sent with every
     * request.
     */
    public int articleId;
    /**
     * Not used locally; it is returned unchanged in finish() so the caller can update the matching
     * row.
     */
    public int position;
    /**
     * Local copy of the server's like state; it is set from the article response and flipped only
     * after a successful like call.
     */
    public boolean isLiked = false;
    /**
     * Total number of comments, set only when the first page comes back non-empty; the load-more
     * checks compare against it.
     */
    public int commentCount;
    public RequestOptions requestOptions;
    //平滑滑动器
    public TopSmoothScroller smoothScroller;

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_article_content;
    }

    @Override
    public void initData() {
        // Both extras default to 0 when absent.
        articleId = getIntent().getIntExtra("artocle_id", 0);
        position = getIntent().getIntExtra("position", 0);
        // The two requests run on their own; either one may finish first.
        loadArticle();
        loadComments();

    }

    //加载文章内容
    @SuppressLint("CheckResult")
    private void loadArticle() {
        //传id 和 类型
        ApiClient.getInstance().create(RemoteApiService.class)
                .getArticleDetail(articleId, "article")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ArticleContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleContentBean articleContentBean) {
                        // Only code 1 counts as success; any other code shows the server message
                        // and leaves the header empty.
                        if (articleContentBean.getCode() == 1) {
                            //内容页
                            Glide.with(TheArticleContentActivity.this.getApplicationContext()).load(articleContentBean.getData().getArticle_detail().getCover()).into(contentImg);
                            //标题
                            contentTitleTv.setText(articleContentBean.getData().getArticle_detail().getName());
                            //概述
                            overviewTv.setText(articleContentBean.getData().getArticle_detail().getOverview());
                            //时间
                            contentTimeTv.setText(articleContentBean.getData().getArticle_detail().getPost_time());
                            //浏览次数
                            eyeqNumTv.setText(articleContentBean.getData().getArticle_detail().getVisits() + "");
                            //分享次数
                            sharesNumTv.setText(articleContentBean.getData().getArticle_detail().getShares() + "");
                            //点赞次数
                            likeNumTv.setText(articleContentBean.getData().getArticle_detail().getLikes() + "");
                            //评论次数
                            commentNumTv.setText(articleContentBean.getData().getArticle_detail().getComments() + "");
                            //点赞状态
                            isLiked = articleContentBean.getData().getArticle_detail().isIs_like();
                            // The liked icon is set only when liked; otherwise the drawable from
                            // the layout stays in place.
                            if (isLiked) {
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.stop_icon), null, null, null);
                            }
                            //内容
                            String scaledHTML = HtmlImageScaler.scaleImages(articleContentBean.getData().getArticle_detail().getContent());
                            // The HTML goes through HtmlImageScaler before loading; with a null
                            // base URL, relative links in it have no base to resolve against.
                            webView.loadDataWithBaseURL(null, scaledHTML, "text/html", "utf-8", null);
                        } else {
                            // The server's message is shown as it stands.
                            Toast.makeText(TheArticleContentActivity.this, articleContentBean.getMsg(), Toast.LENGTH_SHORT).show();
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


    //加载评论
    private void loadComments() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getArticleComments(articleId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<RecomComRvBean>>(this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<RecomComRvBean> data) {
                        // A failed request resets paging to page 1, clears the list and shows the
                        // message with a retry view, even when it was a later page that failed.
                        page = 1;
                        commentAdapter.setNewData(null);
                        commentAdapter.setEmptyView(createEmptyView(data.getMsg()));

                    }

                    @Override
                    public void onSuccess(BaseResponseBean<RecomComRvBean> data) {
                        // Stops the adapter from loading more by itself when the first page does
                        // not fill the screen.
                        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        // Page 1 replaces the adapter data; any later page is appended in the else
                        // branch.
                        if (page == 1) {
                            // An empty first page shows an empty view; commentCount is then left
                            // unchanged and no load-more listener is set.
                            if (data.getData().getList().size() == 0) {
                                commentAdapter.setNewData(null);
                                commentAdapter.setEmptyView(createEmptyView("暂无评论"));
                            } else {
                                commentAdapter.setNewData((data.getData().getList()));
                                commentCount = data.getData().getCount();
                                // Example with pageSize 10 and commentCount 25: page 1 gives 10 <
                                // 25, so the list can load more; page 2 gives 20 < 25; page 3
                                // gives 30 >= 25, so loading stops.
                                if (page * pageSize >= commentCount) {
                                    //已加载完
                                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    commentAdapter.getLoadMoreModule().loadMoreComplete();

                                }
                                // The listener is registered again after each response and checks
                                // again before it asks for the next page.
                                commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        if (page * pageSize >= commentCount) {
                                            //已加载完
                                            commentAdapter.getLoadMoreModule().loadMoreEnd();
                                        } else {
                                            loadNextPage();
                                        }
                                    }
                                });

                            }
                        } else {
                            // Later pages are appended to the comments already shown.
                            commentAdapter.addData(data.getData().getList());
                            if (page * pageSize >= commentCount) {
                                //已加载完
                                commentAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                commentAdapter.getLoadMoreModule().loadMoreComplete();

                            }
                            commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    if (page * pageSize >= commentCount) {
                                        //已加载完
                                        commentAdapter.getLoadMoreModule().loadMoreEnd();
                                    } else {
                                        loadNextPage();
                                    }
                                }
                            });

                        }
                    }
                });


    }

    //加载下一页
    private void loadNextPage() {
        // The page is advanced before the request; if the request fails, onFailure sets it back to
        // 1.
        page += 1;
        loadComments();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "详情");
        // The title bar's right text becomes the share action that onViewClicked handles.
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("分享");
        //配置设置对象
        requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
        layoutManager = new LinearLayoutManager(this);
        smoothScroller = new TopSmoothScroller(this);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no data; comments arrive through setNewData and addData.
        commentAdapter = new CommentAdapter(R.layout.comment_rv_item_layout, null);
        //recyclerview 加上 头内容
        View headerView = createHeaderView();
        // The header sits at adapter position 0, so comments or the empty view start at position
        // 1.
        commentAdapter.addHeaderView(headerView);
        // Keeps the article header visible while the empty view is shown.
        commentAdapter.setHeaderWithEmptyEnable(true);

        recyclerview.setAdapter(commentAdapter);

    }


    //内容头部布局
    private View createHeaderView() {

        // Inflated with no parent; the views found here are the ones loadArticle fills in.
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.article_content_toplayout, null);
        contentImg = headerView.findViewById(R.id.art_content_img);
        contentTitleTv = headerView.findViewById(R.id.art_content_title);
        contentTimeTv = headerView.findViewById(R.id.art_content_time);
        overviewTv = headerView.findViewById(R.id.overview_tv);
        webView = headerView.findViewById(R.id.web_view);

        return headerView;
    }

    @Override
    public void finish() {
        // The result carries the counts as displayed, so a like made on this screen reaches the
        // caller.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The count is added only when the text is not blank.
        if (!likeNumTv.getText().toString().trim().equals("")) {
            bundle.putInt("likes", Integer.parseInt(likeNumTv.getText().toString().trim()));
        }
        if (!eyeqNumTv.getText().toString().trim().equals("")) {
            // The returned visit count is the displayed count plus one.
            bundle.putInt("Visits", Integer.parseInt(eyeqNumTv.getText().toString().trim()) + 1);
        }
        // The position is added whether or not the counts are present.
        bundle.putInt("position", position);
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        super.finish();
    }


    /**
     * One handler for all bound clicks; it picks the action by view id.
     */
    @OnClick({R.id.open_input_tv, R.id.like_num_tv, R.id.shares_num_tv, R.id.comment_num_tv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_tv:
                //打开分享弹出
                ShareHelper.share(this, "article", String.valueOf(articleId));
                break;
            case R.id.comment_num_tv:
                // Position 1 is the first row after the header, so this scrolls to the start of
                // the comments.
                smoothScroller.setTargetPosition(1);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            case R.id.open_input_tv:   //打开评论弹窗
                smoothScroller.setTargetPosition(1);
                layoutManager.startSmoothScroll(smoothScroller);

                // Clears any earlier pick so a new popup does not carry over an old image.
                imagePath = "";
                // A new popup is built on each open; the field lets addComment dismiss it later.
                bottomView = new CustomBottomView(this);
                new XPopup.Builder(this).asCustom(bottomView).show();
                break;
            case R.id.like_num_tv: //点赞
                toggleLike();
                break;
            case R.id.shares_num_tv:    //分享到各平台
                ShareHelper.share(this, "article", String.valueOf(articleId));
                break;
        }
    }

    /**
     * The same endpoint is called to like and to unlike; the local state decides which way the
     * icon and count change.
     */
    private void toggleLike() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .likeArticle(articleId, "article")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<AddArtGoodBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddArtGoodBean addArtGoodBean) {
                        // On success the icon, count and flag flip together; for example, while
                        // liked with "7" shown, the text becomes "6" and isLiked becomes false.
                        if (addArtGoodBean.getCode() == 1) {
                            if (isLiked) {
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.praise), null, null, null);
                                likeNumTv.setText(Integer.parseInt(likeNumTv.getText().toString()) - 1 + "");
                                isLiked = false;
                            } else {
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.stop_icon), null, null, null);
                                likeNumTv.setText(Integer.parseInt(likeNumTv.getText().toString()) + 1 + "");
                                isLiked = true;
                            }

                            Toast.makeText(TheArticleContentActivity.this, addArtGoodBean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TheArticleContentActivity.this, addArtGoodBean.getMsg(), Toast.LENGTH_SHORT).show();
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


    // 底部弹窗
    public CustomBottomView bottomView;

    // 评论弹窗
    public class CustomBottomView extends BottomPopupView implements View.OnClickListener {
        /**
         * The context the popup was created with.
         */
        public Context context;
        public EditText commentEt;

        /**
         * Created in onViewClicked with the activity as its context.
         */
        public CustomBottomView(@NonNull Context context) {
            super(context);
            this.context = context;
        }


        @Override
        public void onCreate() {
            super.onCreate();
            // These views are stored in fields of the outer activity, so onActivityResult can
            // update the preview and the delete button.
            selectPhotoImg = findViewById(R.id.select_photo_btn);
            Button sendBtn = findViewById(R.id.send_comment_btn);
            commentEt = findViewById(R.id.comment_content_ed);
            delImgBtn = findViewById(R.id.del_img_ib);
            selectPhotoImg.setOnClickListener(this);
            sendBtn.setOnClickListener(this);
            delImgBtn.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.select_photo_btn:
                    // Starts image selection through PhotoUploader; the result comes back through
                    // onActivityResult.
                    PhotoUploader.pickImage(TheArticleContentActivity.this, 1);
                    break;
                case R.id.send_comment_btn:  //发送评论
                    // Blank or whitespace-only text is refused, even when an image has been
                    // picked.
                    if (commentEt.getText().toString().trim().equals("")) {
                        Toast.makeText(TheArticleContentActivity.this, "请输入您的评论", Toast.LENGTH_SHORT).show();
                    } else {
                        // The trimmed text is sent together with the current image path, which may
                        // be empty.
                        addComment(commentEt.getText().toString().trim(), imagePath);
                    }
                    break;
                case R.id.del_img_ib:  //删除上传的图片
                    // Clearing the path means the next comment is sent without an image, and the
                    // placeholder image is shown again.
                    imagePath = "";
                    delImgBtn.setVisibility(View.GONE);
                    Glide.with(TheArticleContentActivity.this.getApplicationContext()).load(R.drawable.comm_img).into(selectPhotoImg);
                    break;
            }

        }


        @Override
        public int getImplLayoutId() {
            return R.layout.custom_bottom_layout;
        }
    }


    //添加评论
    private void addComment(String content, String cover) {
        // The image path is sent as the cover argument of the request.
        ApiClient.getInstance().create(RemoteApiService.class)
                .addArticleComment(articleId, cover, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<AddCommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddCommentBean addCommentBean) {
                        // Every response, whatever its code, shows its message, closes the popup
                        // and hides the keyboard; the comment list is not reloaded here.
                        Toast.makeText(TheArticleContentActivity.this, addCommentBean.getMsg(), Toast.LENGTH_SHORT).show();
                        bottomView.dismiss();
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS hides a keyboard that was opened implicitly, but not one
                        // that was forced open.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library receives every result first, so that share callbacks still run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful result with REQUEST_CODE is treated as a picked image.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The callback gets the path of the compressed image; it stores it for the next
            // comment and shows a preview with a delete button.
            PhotoUploader.uploadImage(data, compressedFile ->{
                imagePath = compressedFile;
                Glide.with(getApplicationContext()).load(imagePath).into(selectPhotoImg);
                delImgBtn.setVisibility(View.VISIBLE);
            });
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //回收share
        UMShareAPI.get(this).release();
    }

    /**
     * Builds the view shown when there are no comments or loading failed; clicking it loads page 1
     * again.
     */
    private View createEmptyView(String msg) {
        // Inflated against the RecyclerView for its layout params without being attached to it.
        View headerView = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        RelativeLayout reLayout = headerView.findViewById(R.id.rela_layout);
        // The height is fixed at 250dp, converted to pixels for this screen.
        reLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(TheArticleContentActivity.this, 250.0F)));

        TextView emptyText = headerView.findViewById(R.id.empty_text);
        ProgressBar progressBar = headerView.findViewById(R.id.empty_pro);

        emptyText.setText(msg + "点击重试");
        //重试
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is hidden after a fixed 300 ms, whether or not the request has
                // finished by then.
                progressBar.setVisibility(View.VISIBLE);

                page = 1;
                loadComments();
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 300);

            }
        });

        return headerView;

    }
}
