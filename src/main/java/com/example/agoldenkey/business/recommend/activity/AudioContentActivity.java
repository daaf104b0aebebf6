/*
 * Shows the detail page of one audio or video item, identified by the "audio_id" extra, with its
 * paged comments listed below a header view. initData starts two independent requests: one for the
 * item's detail and one for the first page of comments. The detail callback fills header views
 * that buildHeaderView binds, and sets up the GSY player only when the server's url_type is
 * "video". Comments page through pageIndex, pageSize and the server's total count using the
 * adapter's load-more module. Liking flips a local count. Commenting opens an XPopup bottom sheet
 * that can attach an uploaded image. On finish, the like count, the visit count and the list
 * position go back to the caller as the result.
 */
package com.example.agoldenkey.business.recommend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.recommend.bean.AddArtGoodBean;
import com.example.agoldenkey.business.recommend.bean.AddCommentBean;
import com.example.agoldenkey.business.recommend.bean.AudioContentBean;
import com.example.agoldenkey.business.recommend.bean.RecomComRvBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.common.core.ui.adapter.CommentAdapter;
import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.DensityUtil;
import app.api.HtmlImageScaler;
import app.api.PhotoUploader;
import app.api.RemoteApiService;
import app.api.ShareHelper;

public class AudioContentActivity extends BaseActivity {
    @BindView(R.id.comment_num_tv)
    public TextView commentNumTv;
    @BindView(R.id.audio_play)
    public NormalGSYVideoPlayer audioPlay;
    @BindView(R.id.like_num_tv)
    public TextView likeNumTv;
    @BindView(R.id.eyeq_num_tv)
    public TextView eyeqNumTv;
    @BindView(R.id.shares_num_tv)
    public TextView sharesNumTv;
    @BindView(R.id.title_right_tv)
    public TextView titleRightTv;
    @BindView(R.id.open_input_tv)
    public TextView openInputTv;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * These header views are not bound by ButterKnife; buildHeaderView assigns them from the
     * inflated header. artContentImg and overviewTv are assigned only in the non-video layout and
     * stay null otherwise.
     */
    public TextView titleTv;
    public TextView summaryTv;
    public TextView contentTv;
    public ImageView artContentImg;
    public TextView audioTitleTv;

    public TextView audioTimeTv;
    public TextView overviewTv;
    public WebView overviewWebView;
    public SeekBar seekBar;
    public ProgressBar progressBar;


    /**
     * Created only in initVideoPlayer, so it is null until a video item loads; the player
     * callbacks check for null before using it.
     */
    public OrientationUtils orientationUtils;
    public boolean isPaused;
    /**
     * Set to true only when the player reports onPrepared; onDestroy releases the player only in
     * that case.
     */
    public boolean needReleaseVideo;
    /**
     * A new popup is built each time the input is opened; sendComment dismisses whichever one was
     * built last.
     */
    public CustomBottomView commentBottomView;
    /**
     * Assigned in the popup's onCreate; onActivityResult writes into these views after an image
     * upload.
     */
    public ImageView selectedPhotoImg;
    /**
     * onActivityResult compares incoming results against this request code before uploading the
     * picked image.
     */
    public static final int REQUEST_PICK_IMAGE = 0x17;
    public ImageButton delImgBtn;
    public CommentAdapter commentAdapter;
    /**
     * Page numbers start at 1 and are raised by loadMoreComments before each request; a failure or
     * a retry sets them back to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Total comment count, taken only from the first page. More pages exist while
     * pageIndex*pageSize < commentCount. With 25 comments and pageSize 10: page 1 gives 10<25, so
     * more; page 2 gives 20<25, so more; page 3 gives 30>=25, so the list ends.
     */
    public int commentCount;
    /**
     * Defaults to -1 when the caller passes no id; that value is still sent in the requests.
     */
    public int audioId;
    /**
     * Not used here except to be handed back unchanged in finish, so the caller can locate its
     * list row.
     */
    public int position;
    public String audioUrl="";
    /**
     * Server path of the uploaded comment image. It is cleared when the popup opens or the image
     * is deleted, and it is sent with the comment.
     */
    public String selectedImagePath = "";
    /**
     * Mirrors the server's like state from the detail response; likeAudio flips it only after a
     * successful reply.
     */
    public boolean isLiked = false;
    public int likeStep =1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_content;
    }

    @Override
    public void initData() {
        audioId = getIntent().getIntExtra("audio_id",-1);
        position = getIntent().getIntExtra("position",0);
        // The two requests run concurrently and their responses can arrive in either order;
        // neither depends on the other.
        loadAudioDetail();
        loadComments();

    }
    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"详情");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("分享");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. The header holds the item detail, and setHeaderWithEmptyEnable
        // keeps that header visible while the empty view is shown, for example when there are zero
        // comments.
        commentAdapter = new CommentAdapter(R.layout.comment_rv_item_layout,null);
        View itemTopView = buildHeaderView();
        commentAdapter.addHeaderView(itemTopView);
        commentAdapter.setHeaderWithEmptyEnable(true);
        recyclerview.setAdapter(commentAdapter);


    }

    /**
     * In fullscreen the library plays through a separate full-window player, so pause, resume and
     * release must target that instance when it exists.
     */
    private GSYVideoPlayer getActivePlayer() {
        return (audioPlay.getFullWindowPlayer() != null) ? audioPlay.getFullWindowPlayer() : audioPlay;
    }

    /**
     * Requests page pageIndex. bindToLifecycle ties the subscription to this activity's lifecycle,
     * so results stop arriving once it is gone.
     */
    private void loadComments() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getAudioComments(audioId, pageIndex, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<RecomComRvBean>>(this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<RecomComRvBean> responseBean) {
                        // Starting over from page 1 with an empty list means a retry from the
                        // empty view reloads from the beginning.
                        pageIndex = 1;
                        commentAdapter.setNewData(null);
                        commentAdapter.setEmptyView(buildEmptyView(responseBean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<RecomComRvBean> responseBean) {
                        // Stops the load-more trigger from firing on its own when the first page
                        // does not fill the screen.
                        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        if (pageIndex == 1) {

                            // An empty first page shows the empty view and leaves commentCount at
                            // its previous value.
                            if (responseBean.getData().getList().size() == 0) {
                                commentAdapter.setNewData(null);
                                commentAdapter.setEmptyView(buildEmptyView("暂无评论"));
                            } else {
                                commentAdapter.setNewData(responseBean.getData().getList());
                                //第一次打开请求评论总数之后
                                commentCount = responseBean.getData().getCount();
                                if(!(pageIndex*pageSize>= commentCount)){
                                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                                }else {
                                    commentAdapter.getLoadMoreModule().loadMoreEnd();

                                }
                                // The listener is registered again on every page, and each
                                // registration replaces the last one. It re-checks the count, so a
                                // trigger after the final page only marks the end.
                                commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        if (!(pageIndex*pageSize>= commentCount)) {
                                            loadMoreComments();
                                        }else {
                                            commentAdapter.getLoadMoreModule().loadMoreEnd();
                                        }
                                    }
                                });
                            }
                        } else {
                            // Later pages are appended, and the same page arithmetic decides
                            // whether loading continues.
                            commentAdapter.addData(responseBean.getData().getList());
                            if (!(pageIndex*pageSize>= commentCount)) {
                                commentAdapter.getLoadMoreModule().loadMoreComplete();
                            }else {
                                commentAdapter.getLoadMoreModule().loadMoreEnd();

                            }
                            commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    if (!(pageIndex*pageSize>= commentCount)) {
                                        loadMoreComments();
                                    }else {
                                        commentAdapter.getLoadMoreModule().loadMoreEnd();

                                    }
                                }
                            });
                        }
                    }

                });
    }
    /**
     * 文章详情
     */
    private void loadAudioDetail() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getAudioDetail(audioId,"audio")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<AudioContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AudioContentBean audioContentBean) {
                        // Only code 1 fills the header. Other codes, and onError, leave the header
                        // empty without any message.
                        if(audioContentBean.getCode()==1){
                            // For an "image" item the URL is an image, which is loaded into the
                            // article header's image view.
                            if("image".equals(audioContentBean.getData().getAudio_detail().getUrl_type())){
                                Glide.with(getApplicationContext())
                                        .load(audioContentBean.getData().getAudio_detail().getUrl())
                                        .into(artContentImg);
                            }

                            audioUrl = audioContentBean.getData().getAudio_detail().getUrl();
                            audioTitleTv.setText(audioContentBean.getData().getAudio_detail().getName());
                            audioTimeTv.setText(audioContentBean.getData().getAudio_detail().getPost_time());
                            //通过html设置缩放
                            String data = HtmlImageScaler.scaleImages(audioContentBean.getData().getAudio_detail().getContent());
                            overviewWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                            // The numbers are turned into text with +"". finish and likeAudio
                            // parse that text back, so these views must hold plain integers.
                            eyeqNumTv.setText(audioContentBean.getData().getAudio_detail().getVisits()+"");
                            sharesNumTv.setText(audioContentBean.getData().getAudio_detail().getShares()+"");
                            likeNumTv.setText(audioContentBean.getData().getAudio_detail().getLikes()+"");
                            commentNumTv.setText(audioContentBean.getData().getAudio_detail().getComments()+"");
                            isLiked = audioContentBean.getData().getAudio_detail().isIs_like();
                            // Only the liked state changes the icon; when not liked, the layout's
                            // default drawable stays.
                            if(isLiked){
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.stop_icon),null,null,null);
                            }
                            // The player is shown and configured only for "video" items, using the
                            // item's cover and URL.
                            if("video".equals(audioContentBean.getData().getAudio_detail().getUrl_type())){
                                audioPlay.setVisibility(View.VISIBLE);
                                initVideoPlayer(audioContentBean.getData().getAudio_detail().getCover(), audioContentBean.getData().getAudio_detail().getUrl());
                            }else {
                                audioPlay.setVisibility(View.GONE);
                            }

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

    /**
     * Builds the cover thumbnail and configures the player. Orientation handling stays disabled
     * until playback is prepared, the fullscreen lock controls whether orientation follows, and
     * the fullscreen button is wired up.
     */
    private void initVideoPlayer(String cover, String url) {
        //初始化了封面
        audioPlay.getBackButton().setVisibility(View.GONE);
        ImageView coverImg = new ImageView(this);
        coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(cover)
                .into(coverImg);

        orientationUtils = new OrientationUtils(this, audioPlay);
        // Kept disabled until onPrepared turns it on, so device rotation has no effect before the
        // video is ready.
        orientationUtils.setEnable(false);
        // Options used: no automatic rotation, no Wi-Fi tip, no caching while playing, and a lock
        // control shown in fullscreen.
        new GSYVideoOptionBuilder().setThumbImageView(coverImg).setIsTouchWiget(true).setRotateViewAuto(false).setLockLand(false).setNeedShowWifiTip(false).setAutoFullWithSize(false).setShowFullAnimation(false).setEnlargeImageRes(R.drawable.enlarge_image).setShrinkImageRes(R.drawable.shrink_image).setNeedLockFull(true)
                //这里传入播放网络资源的网址
                .setUrl(url).setCacheWithPlay(false).setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            if(orientationUtils!=null){
                // Returns the screen to portrait after leaving fullscreen.
                orientationUtils.backToProtVideo();

            }
            }
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            orientationUtils.setEnable(true);
            needReleaseVideo = true;
            }
        }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
            if(orientationUtils!=null){
                // While the lock is on, orientation following is switched off; unlocking switches
                // it back on.
                orientationUtils.setEnable(!lock);
            }
            }
        }).build(audioPlay);
        audioPlay.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation is resolved first, and then the player opens its full-window view
                // attached to this activity.
                orientationUtils.resolveByClick();
                //点击进入全屏播放模式
                audioPlay.startWindowFullscreen(AudioContentActivity.this, true, true);
            }
        });
    }

    /**
     * Sends the same like request whether the item is liked or not. On code 1 the local state and
     * count flip: if 12 is shown and the item is liked, it becomes 11 and not liked; otherwise 12
     * becomes 13. Any other code only shows the server message.
     */
    private void likeAudio() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .likeArticle(audioId,"audio")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<AddArtGoodBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddArtGoodBean addArtGoodBean) {
                        if(addArtGoodBean.getCode()==1){
                            if(isLiked){
                                //点击之前就是点赞的,点击后就取消点赞
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.praise),null,null,null);
                                // Parses the number that the detail response wrote into the view,
                                // so it relies on that text being numeric.
                                int num = Integer.parseInt(likeNumTv.getText().toString())-likeStep;
                                likeNumTv.setText(num+"");
                                isLiked =false;
                            }else {
                                //点击之前未点赞,点击后点赞
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.stop_icon),null,null,null);
                                int num = Integer.parseInt(likeNumTv.getText().toString())+likeStep;
                                likeNumTv.setText(num+"");
                                isLiked =true;

                            }
                            Toast.makeText(AudioContentActivity.this, addArtGoodBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(AudioContentActivity.this, addArtGoodBean.getMsg(), Toast.LENGTH_SHORT).show();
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



    /**
     * Raises the page number before requesting; a failed request sets it back to 1.
     */
    private void loadMoreComments() {
        pageIndex++;
        loadComments();
    }

    /**
     * The layout is chosen from the caller's "url_type" extra, not from the server response, so
     * the header can be built before the detail arrives.
     */
    private View buildHeaderView() {
        String urlType = getIntent().getStringExtra("url_type");
        if("video".equals(urlType)){
            // The video layout binds only the title, the time and the WebView; there is no image
            // view.
            View itemTopView = getLayoutInflater().inflate(R.layout.audio_content_toplayout, null);
            audioTitleTv = itemTopView.findViewById(R.id.audio_title);
            audioTimeTv = itemTopView.findViewById(R.id.audio_time);
            overviewWebView = itemTopView.findViewById(R.id.overview_web);
            return itemTopView;
        }else {
            View itemTopView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.article_content_toplayout, null);
            artContentImg = itemTopView.findViewById(R.id.art_content_img);
            audioTitleTv = itemTopView.findViewById(R.id.art_content_title);
            audioTimeTv = itemTopView.findViewById(R.id.art_content_time);
            overviewTv = itemTopView.findViewById(R.id.overview_tv);
            overviewWebView = itemTopView.findViewById(R.id.web_view);
            return itemTopView;
        }

    }


    @Override
    public void finish() {
        // Builds the result for the caller. Counts whose text is blank, such as when the detail
        // never loaded, are left out of the bundle.
        Intent intent =new Intent();
        Bundle b =new Bundle();
        if(!likeNumTv.getText().toString().trim().equals("")){
            int likeGood = Integer.parseInt(likeNumTv.getText().toString().trim());
            b.putInt("likes",likeGood);
        }
        if(!eyeqNumTv.getText().toString().trim().equals("")){
            // Returns the shown visit count plus one under the key "Visits"; for example, 40 on
            // screen is returned as 41. Likes use the key "likes".
            int visits = Integer.parseInt(eyeqNumTv.getText().toString().trim())+1;
            b.putInt("Visits",visits);
        }

        // The position is always included, even when neither count is present.
        b.putInt("position", position);
        setResult(RESULT_OK,intent.putExtras(b));
        super.finish();
    }

    @OnClick({R.id.title_right_tv, R.id.open_input_tv, R.id.shares_num_tv,R.id.like_num_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title button and the share count both share the item by its id.
            case R.id.title_right_tv:
            case R.id.shares_num_tv:
                ShareHelper.share(this,"audio",String.valueOf(audioId));
                break;
            case R.id.open_input_tv:
                // Clears any earlier image, so each new popup starts without an attachment.
                selectedImagePath = "";
                commentBottomView = new CustomBottomView(this);
                new XPopup.Builder(AudioContentActivity.this)
                        .asCustom(commentBottomView)
                        .show();
                break;
            case R.id.like_num_tv:
                likeAudio();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player is in fullscreen, this call handles back by leaving fullscreen, and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Pauses whichever player is active, the full-window one if present.
        getActivePlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        getActivePlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onDestroy() {
        // The player is released only if it was ever prepared. The share SDK's resources are
        // released on every destroy.
        super.onDestroy();
        if (needReleaseVideo) {
            getActivePlayer().release();
        }
        UMShareAPI.get(this).release();
    }
    /**
     * Builds a 250dp-tall empty view showing msg followed by a retry prompt. Tapping it reloads
     * page 1 and shows a progress bar for a fixed 300 ms, whatever the time the request actually
     * takes.
     */
    private View buildEmptyView(String msg) {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        RelativeLayout rela_layout = emptyView.findViewById(R.id.rela_layout);
        // -1 is MATCH_PARENT for the width.
        rela_layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, DensityUtil.dp2px(this, 250.0f)));
        TextView emptyTv = emptyView.findViewById(R.id.empty_text);
        ProgressBar emptyPro = emptyView.findViewById(R.id.empty_pro);
        emptyTv.setText(msg + "点击重试");
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyPro.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadComments();
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emptyPro.setVisibility(View.GONE);

                    }
                }, 300);
            }
        });
        return emptyView;
    }
    /**
     * Posts the comment with the optional image path. Any reply shows the server message, closes
     * the popup and hides the keyboard. The comment list is not reloaded here.
     */
    private void sendComment(String content, String selectedImagePath) {
        ApiClient.getInstance().create(RemoteApiService.class)
                .addAudioComment(audioId,selectedImagePath,content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<AddCommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddCommentBean addCommentBean) {
                        Toast.makeText(getApplicationContext(), addCommentBean.getMsg(), Toast.LENGTH_SHORT).show();
                        commentBottomView.dismiss();
                        //输入法关
                        InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS with toggleSoftInput hides a keyboard that was opened
                        // without being forced.
                        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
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
     * An inner, non-static class, so it can write the activity's selectedImagePath,
     * selectedPhotoImg and delImgBtn.
     */
    public class CustomBottomView extends BottomPopupView implements View.OnClickListener {

        public Context context;
        public EditText commentEdit;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_photo_btn:
                    // Starts image picking; the upload happens when the result comes back in
                    // onActivityResult.
                    PhotoUploader.pickImage(AudioContentActivity.this, 1);
                    break;
                case R.id.del_img_ib:
                    // Removing the image clears the path, hides the delete button and puts the
                    // placeholder back.
                    selectedImagePath = "";
                    delImgBtn.setVisibility(View.GONE);
                    Glide.with(getApplicationContext())
                            .load(R.drawable.comm_img)
                            .into(selectedPhotoImg);

                    break;
                case R.id.send_comment_btn:

                    // Blank or whitespace-only input is rejected with a prompt; otherwise the
                    // trimmed text is sent.
                    if (commentEdit.getText().toString().trim().equals("")) {
                        Toast.makeText(context, "请输入您的评论", Toast.LENGTH_SHORT).show();
                    } else {
                        sendComment(commentEdit.getText().toString().trim(), selectedImagePath);
                    }
                    break;
            }
        }

        public CustomBottomView(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // The select_photo_btn view is both the picker trigger and the preview where the
            // uploaded image is shown.
            selectedPhotoImg = (ImageView) findViewById(R.id.select_photo_btn);
            Button sendCommentBtn = (Button) findViewById(R.id.send_comment_btn);
            commentEdit = (EditText) findViewById(R.id.comment_content_ed);
            delImgBtn = (ImageButton) findViewById(R.id.del_img_ib);
            selectedPhotoImg.setOnClickListener(this);
            sendCommentBtn.setOnClickListener(this);
            delImgBtn.setOnClickListener(this);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.custom_bottom_layout;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the share SDK first, so its share callbacks fire no matter what
        // the request code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            // After the upload, the returned path is stored, shown in the popup's preview and made
            // removable. This relies on the popup having been created so that these views are
            // assigned.
            PhotoUploader.uploadImage(data, imagePath -> {
                selectedImagePath = imagePath;
                Glide.with(getApplicationContext())
                        .load(selectedImagePath)
                        .into(selectedPhotoImg);
                delImgBtn.setVisibility(View.VISIBLE);
            });
        }
    }
}
