/*
 * Shows one fortune entry: its HTML body in a WebView header, counters for visits, shares,
 * comments and likes, and a paged list of user comments under the header. An "id" extra of 0 marks
 * the user's own entry, and only that case keeps the history button visible. The detail response
 * then replaces destinyId with the server's id, which the like, share, comment and comment-page
 * calls all use. The paging fields pageIndex, pageSize and totalCount are shared by the load-more
 * listener, the retry empty view and loadComments. The bottom popup collects comment text and an
 * optional photo, whose uploaded URL reaches imagePath through onActivityResult before postComment
 * sends both.
 */
package com.example.agoldenkey.business.home.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.home.bean.DesinyCommentBean;
import com.example.agoldenkey.business.home.bean.DesinyTotayBean;
import com.example.agoldenkey.business.recommend.bean.AddArtGoodBean;
import com.example.agoldenkey.business.recommend.bean.AddCommentBean;
import com.example.agoldenkey.custom.TopSmoothScroller;
import app.api.ApiClient;
import app.api.DensityUtil;
import app.api.GlideImageLoader;
import app.api.HtmlImageScaler;
import app.api.PhotoUploader;
import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.RoundedCornersTransform;
import app.api.ShareHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.UMShareAPI;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class TodaysLuck extends BaseActivity {


    @BindView(R.id.open_input_tv)
    public TextView openInputTv;
    @BindView(R.id.eyeq_num_tv)
    public TextView eyeqNumTv;
    @BindView(R.id.comment_num_tv)
    public TextView commentNumTv;
    @BindView(R.id.like_num_tv)
    public TextView likeNumTv;
    @BindView(R.id.shares_num_tv)
    public TextView sharesNumTv;
    @BindView(R.id.his_btn)
    public TextView hisBtn;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;


    /**
     * Total comment count the server reports with a non-empty first page; pageIndex * pageSize >=
     * totalCount means no further page exists.
     */
    public int totalCount;
    /**
     * Starts as the "id" extra, where 0 means the user's own entry, and is overwritten by the id
     * in the detail response.
     */
    public int destinyId = 0;
    /**
     * 1-based number of the comment page most recently requested; loadNextPage raises it, while
     * the retry view and a failed load set it back to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public CommentAdapter commentAdapter;

    public TextView commentTextView;
    public WebView infoWebView;
    public CustomBottomView bottomView;

    public ImageView selectPhotoImg;
    public Button sendCommentBtn;
    public ImageButton delImageButton;
    public static final int REQUEST_PICK_IMAGE = 23;
    /**
     * URL of the uploaded comment photo, or empty when there is none; cleared whenever the popup
     * opens and when the delete button is tapped.
     */
    public String imagePath = "";
    public boolean isOwnLuck = false;//是否是查看自己的运势页面
    public LinearLayoutManager layoutManager;
    public TopSmoothScroller smoothScroller;
    /**
     * Mirrors the server's is_like flag from the detail response, then flips locally after each
     * successful like request.
     */
    public boolean isLiked = false;//是否点过赞
    public Timer timer;
    public TimerTask timerTask;
    @BindView(R.id.title_back_btn)
    public LinearLayout titleBackBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_todays_luck;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Set only by finish(), so onResume and onDestroy resume WebView timers only when this screen
     * paused them.
     */
    public boolean isPaused = false;

    @Override
    public void onResume() {
        super.onResume();
        // WebView timers are process-wide. They are paused in finish() and resumed here or in
        // onDestroy(), but only if this screen paused them.
        if (infoWebView != null && isPaused) {
            infoWebView.resumeTimers();
            infoWebView.onResume();
            isPaused = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        if (infoWebView != null) {
            infoWebView.pauseTimers();
            infoWebView.onPause();
            isPaused = true;
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pauseTimers affects every WebView in the process, so they are resumed here to keep
        // WebViews on other screens from staying stalled.
        if (infoWebView != null && isPaused) {
            infoWebView.resumeTimers();
        }
        UMShareAPI.get(this).release();
    }

    @Override
    public void initData() {
        loadDestinyDetail();

    }


    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "今日运势");
        // A missing extra also yields 0, so opening without an id shows the user's own entry.
        destinyId = getIntent().getIntExtra("id", 0);
        if (destinyId == 0) {
            isOwnLuck = true;
        }

        if (!isOwnLuck) {
            hisBtn.setVisibility(View.GONE);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Kept in a field because smoothScroller is started on this manager; TopSmoothScroller is
        // given position 1, the first comment below the header.
        layoutManager = new LinearLayoutManager(this);
        smoothScroller = new TopSmoothScroller(this);
        recyclerview.setLayoutManager(layoutManager);
        View view = createHeaderView();
        commentAdapter = new CommentAdapter(R.layout.comment_rv_item_layout, null);
        // The header takes adapter position 0, which puts comments at position 1 and after.
        commentAdapter.addHeaderView(view);
        // Keeps the header, and with it the WebView content, visible while an empty or error view
        // stands in for the comments.
        commentAdapter.setHeaderWithEmptyEnable(true);

        // Ends paging once the pages already loaded cover totalCount; for example, with totalCount
        // 23 and pageSize 10, page 3 gives 30 >= 23 and further loading stops.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (pageIndex * pageSize >= totalCount) {
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadNextPage();
            }
        });
        recyclerview.setAdapter(commentAdapter);


    }

    private void loadNextPage() {
        // Incremented before the request because loadComments reads the page number from the
        // field.
        pageIndex++;
        loadComments(destinyId);
    }

    @SuppressLint("SetTextI18n")
    private View createEmptyView(String text) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        RelativeLayout relativeLayout = view.findViewById(R.id.rela_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 250.0F));
        relativeLayout.setLayoutParams(layoutParams);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        textView.setText(text + "点击重试");
        view.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            pageIndex = 1;
            loadComments(destinyId);
            recyclerview.postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
            }, 300);

        });
        return view;
    }

    private View createHeaderView() {
        // The header is inflated without a parent and attached by the adapter; it holds the
        // comment section label and the WebView for the entry body.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.today_luck_toplayout, null);
        commentTextView = view.findViewById(R.id.comment_text);
        infoWebView = view.findViewById(R.id.info_tv);
        infoWebView.setLongClickable(true);
        // consume long presses so the WebView shows no selection menu
        infoWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        infoWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        return view;
    }

    @OnClick({R.id.open_input_tv, R.id.comment_num_tv, R.id.like_num_tv, R.id.shares_num_tv, R.id.his_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_input_tv:
                imagePath = "";
                bottomView = new CustomBottomView(this);
                new XPopup.Builder(this)
                        .asCustom(bottomView)
                        .show();
                smoothScroller.setTargetPosition(1);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            case R.id.comment_num_tv:
                smoothScroller.setTargetPosition(1);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            case R.id.like_num_tv:
                toggleLike();
                break;
            case R.id.shares_num_tv:

                ShareHelper.share(TodaysLuck.this, "destiny", String.valueOf(destinyId));
                break;
            case R.id.his_btn:
                startActivity(new Intent(getApplicationContext(), HisLuckActivity.class));
                break;
        }
    }

    private void loadComments(int destinyId) {
        // Requests page pageIndex of the comments for the given id. A failure resets to page 1,
        // clears the list and shows the server message in a retry view. For page 1, success
        // replaces the data; later pages are appended. With pageSize 10 and totalCount 15, page 1
        // gives 10 < 15 and leaves paging open, and page 2 gives 20 >= 15 and ends it.
        ApiClient.getInstance().create(RemoteApiService.class).getDestinyComments(destinyId, pageIndex, pageSize).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.bindToLifecycle()).
                subscribe(new ResponseObserver<BaseResponseBean<DesinyCommentBean>>(getApplication(), true) {
                    @Override
                    public void onFailure(BaseResponseBean<DesinyCommentBean> response) {
                        pageIndex = 1;
                        commentAdapter.setNewData(null);
                        commentAdapter.setEmptyView(createEmptyView(response.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<DesinyCommentBean> commentBeanBaseResponseBean) {
                        // Keeps load-more from firing on its own when the first page does not fill
                        // the screen.
                        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        if (pageIndex == 1) {
                            // The comment section label in the header appears only once a first
                            // page has arrived.
                            commentTextView.setVisibility(View.VISIBLE);
                            if (commentBeanBaseResponseBean.getData().getList().size() == 0) {
                                commentAdapter.setNewData(null);
                                commentAdapter.setEmptyView(createEmptyView("暂无评论"));
                            } else {
                                commentAdapter.setNewData(commentBeanBaseResponseBean.getData().getList());
                                // totalCount is read only from page 1; later pages are checked
                                // against that value.
                                totalCount = commentBeanBaseResponseBean.getData().getCount();
                                if (pageIndex * pageSize >= totalCount) {
                                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // Appended pages are compared with the totalCount stored from page 1.
                            commentAdapter.addData(commentBeanBaseResponseBean.getData().getList());
                            if (pageIndex * pageSize >= totalCount) {
                                commentAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                commentAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                });
    }

    /**
     * 提交评论内容
     */
    private void postComment(String content, String imagePath) {
        ApiClient.getInstance().create(RemoteApiService.class).addDestinyComment(destinyId, imagePath, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<AddCommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddCommentBean addCommentBean) {
                        Toast.makeText(getApplicationContext(), addCommentBean.getMsg(), Toast.LENGTH_SHORT).show();
                        bottomView.dismiss();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS hides the keyboard that was opened for the popup's text
                        // field.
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

    /**
     * 获取首页数据
     */
    private void loadDestinyDetail() {

        ApiClient.getInstance().create(RemoteApiService.class).
                getDestinyData(destinyId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.bindToLifecycle()).
                subscribe(new Observer<DesinyTotayBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(DesinyTotayBean totayBean) {
                        if (totayBean.getCode() == 1) {
                            destinyId = totayBean.getData().getDestiny_detail().getId();
                            infoWebView.loadDataWithBaseURL(null, HtmlImageScaler.scaleImages(totayBean.getData().getDestiny_detail().getContent()), "text/html", "utf-8", null);

                            eyeqNumTv.setText(totayBean.getData().getDestiny_detail().getVisits() + "");
                            sharesNumTv.setText(totayBean.getData().getDestiny_detail().getShares() + "");
                            commentNumTv.setText(totayBean.getData().getDestiny_detail().getComments() + "");
                            likeNumTv.setText(totayBean.getData().getDestiny_detail().getLikes() + "");
                            isLiked = totayBean.getData().getDestiny_detail().getIs_like();
                            if (isLiked) {

                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.stop_icon), null, null, null);
                            }
                            // The first comment page is requested 500 ms later on the main thread,
                            // using the destinyId just taken from the response.
                            new Handler().postDelayed(() -> loadComments(destinyId), 500);

                        } else {
                            // Any code other than 1 shows an error view in the comment area
                            // instead of comments.
                            commentAdapter.setEmptyView(createEmptyView("出现错误"));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        commentAdapter.setEmptyView(createEmptyView("出现错误"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 点赞
     */
    private void toggleLike() {
        ApiClient.getInstance().create(RemoteApiService.class).likeArticle(destinyId, "destiny").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.bindToLifecycle()).
                subscribe(new Observer<AddArtGoodBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(AddArtGoodBean addArtGoodBean) {
                        if (addArtGoodBean.getCode() == 1) {
                            if (isLiked) {
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.praise), null, null, null);
                                likeNumTv.setText((Integer.parseInt(likeNumTv.getText().toString()) - 1) + "");
                                isLiked = false;
                            } else {
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.stop_icon), null, null, null);
                                likeNumTv.setText((Integer.parseInt(likeNumTv.getText().toString()) + 1) + "");
                                isLiked = true;
                            }
                            Toast.makeText(getApplicationContext(), addArtGoodBean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), addArtGoodBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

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
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                PhotoUploader.uploadImage(data, imgUrl -> {
                    imagePath = imgUrl;
                    Glide.with(getApplicationContext()).load(imagePath).into(selectPhotoImg);
                    delImageButton.setVisibility(View.VISIBLE);
                });
            }
        }
    }

    /**
     * Binds one comment row; implementing LoadMoreModule is what makes getLoadMoreModule()
     * available for paging.
     */
    public class CommentAdapter extends BaseQuickAdapter<DesinyCommentBean.ListBean, BaseViewHolder> implements LoadMoreModule {

        public CommentAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<DesinyCommentBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DesinyCommentBean.ListBean item) {
            LinearLayout replayLayout = helper.findView(R.id.reply_layout);
            TextView nameTv = helper.findView(R.id.item_name_tv);
            TextView timeTv = helper.findView(R.id.item_time_tv);
            TextView commentTv = helper.findView(R.id.item_comment_tv);
            TextView replayComment = helper.findView(R.id.reply_comment_tv);
            ImageView head = helper.findView(R.id.comment_rvitem_imaview);
            ImageView photoView = helper.findView(R.id.comment_img);
            // Rows are recycled, so the photo is hidden first and shown again only for a non-empty
            // image URL.
            photoView.setVisibility(View.GONE);
            if (!item.getImage().equals("")) {
                photoView.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getImage()).into(photoView);
            }
            // Tapping the photo opens a full-screen viewer with the save button turned off.
            photoView.setOnClickListener(v -> new XPopup.Builder(getContext())
                    .asImageViewer(photoView, item.getImage(), new GlideImageLoader()).isShowSaveButton(false).show());
            // The reply block is shown only for a non-null, non-empty reply; otherwise it is
            // hidden so a recycled row does not keep an older reply.
            if (item.getReply() != null && !item.getReply().equals("")) {
                replayLayout.setVisibility(View.VISIBLE);
                replayComment.setText(item.getReply());
            } else {
                replayLayout.setVisibility(View.GONE);
            }
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(100));
            Glide.with(getContext()).load(item.getAvatar()).apply(options).into(head);

            nameTv.setText(item.getUser_name());
            timeTv.setText(item.getCreate_time());
            commentTv.setText(item.getComment());

        }
    }

    /**
     * Bottom popup for writing a comment. Its onCreate writes the photo button, send button and
     * delete button into the activity's fields so onActivityResult can update the preview. Each
     * open creates a new instance, which replaces those references.
     */
    public class CustomBottomView extends BottomPopupView implements View.OnClickListener {


        public EditText commentEdit;
        public Context context;


        public CustomBottomView(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.custom_bottom_layout;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            selectPhotoImg = findViewById(R.id.select_photo_btn);
            sendCommentBtn = findViewById(R.id.send_comment_btn);
            commentEdit = findViewById(R.id.comment_content_ed);
            delImageButton = findViewById(R.id.del_img_ib);
            selectPhotoImg.setOnClickListener(this);
            sendCommentBtn.setOnClickListener(this);
            delImageButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_photo_btn:
                    // At most one photo; the pick result returns to TodaysLuck.onActivityResult
                    // under REQUEST_PICK_IMAGE.
                    PhotoUploader.pickImage(TodaysLuck.this, 1);
                    break;
                case R.id.send_comment_btn:
                    // Text that is blank or only whitespace is rejected with a prompt; otherwise
                    // the trimmed text is sent.
                    if (commentEdit.getText().toString().trim().equals("")) {
                        Toast.makeText(getContext(), "请输入您的评论", Toast.LENGTH_SHORT).show();
                    } else {
                        postComment(commentEdit.getText().toString().trim(), imagePath);
                    }
                    break;
                case R.id.del_img_ib:
                    // Deleting clears imagePath so the next send carries no image, hides the
                    // delete button and puts the placeholder back in the preview.
                    imagePath = "";
                    delImageButton.setVisibility(View.GONE);
                    Glide.with(getApplicationContext()).load(R.drawable.comm_img).into(selectPhotoImg);

                    break;
            }
        }


    }

}
