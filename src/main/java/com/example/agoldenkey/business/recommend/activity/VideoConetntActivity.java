/*
 * Shows one media item's detail page, which can be video or audio, with a paged comment list
 * beneath it. initData reads the item id and list position from the intent, then fires the detail
 * request and the first comment request independently. The detail response chooses videoView or
 * audioPlay by url_type and fills the counters and the header that initView placed above the
 * comments. Like, share and comment actions use videoId; a bottom popup and onActivityResult pass
 * an uploaded image through imageUrl. finish() hands likes, visits plus one and the position back
 * to the caller.
 */
package com.example.agoldenkey.business.recommend.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.recommend.bean.AddArtGoodBean;
import com.example.agoldenkey.business.recommend.bean.AddCommentBean;
import com.example.agoldenkey.business.recommend.bean.RecomComRvBean;
import com.example.agoldenkey.business.recommend.bean.VideosContextBean;
import com.example.agoldenkey.custom.AudioSampleVideo;
import com.google.android.exoplayer2.SeekParameters;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.DensityUtil;
import app.api.HtmlImageScaler;
import app.api.PhotoUploader;
import app.api.RemoteApiService;
import app.api.ShareHelper;
import app.common.core.ui.adapter.CommentAdapter;

import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 视频详情页面
 */
public class VideoConetntActivity extends BaseActivity {

    /**
     * Player used when the detail's url_type is anything other than "video"; playAudio shows it
     * and hides videoView.
     */
    @BindView(R.id.audio_play)
    public AudioSampleVideo audioPlay;
    /**
     * Assigned by findViewById in initView.
     */
    public LinearLayout titleLayout;
    /**
     * Assigned in createHeaderView; loadVideoDetail's onNext writes them, so the header must exist
     * before that response is handled.
     */
    public TextView titleTv, timeTv;
    public WebView contentWebView;
    @BindView(R.id.video_view)
    public NormalGSYVideoPlayer videoView;
    /**
     * Set by onPause and cleared by onResume; onConfigurationChanged only forwards rotation to the
     * player while this is false.
     */
    public boolean paused;
    /**
     * Set to true by the onPrepared callbacks of both players; it decides whether onDestroy
     * releases the player and whether rotation is forwarded.
     */
    public boolean prepared;
    public RelativeLayout commentLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    public CommentAdapter commentAdapter;
    /**
     * Rebuilt each time the input bar is tapped; submitComment dismisses whichever popup is stored
     * here last.
     */
    public CustomBottomView bottomView;
    @BindView(R.id.eyeq_num_tv)
    public TextView eyeqNumTv;
    @BindView(R.id.shares_num_tv)
    public TextView sharesNumTv;
    @BindView(R.id.comment_num_tv)
    public TextView commentNumTv;
    @BindView(R.id.like_num_tv)
    public TextView likeNumTv;
    @BindView(R.id.open_input_tv)
    public TextView openInputTv;
    @BindView(R.id.title_right_tv)
    public TextView titleRightTv;
    /**
     * Only created in playVideo, so it stays null for audio items; hence the null checks before
     * use.
     */
    public OrientationUtils orientationUtils;
    /**
     * Starts from the server's is_like and is flipped locally after each successful like request;
     * it picks the +1 or -1 branch in toggleLike.
     */
    public boolean liked = false;
    public ImageView previewImage;
    /**
     * An empty string means no image is attached; it is cleared when a popup opens or the image is
     * removed, and set after a successful upload.
     */
    public String imageUrl = "";
    public ImageButton delImgButton;
    /**
     * onActivityResult only uploads a picked image when the request code equals this value and the
     * result is RESULT_OK.
     */
    public static final int REQUEST_UPLOAD_IMAGE = 23;
    /**
     * One-based page index for the comment request; loadNextPage advances it and a failure or
     * retry resets it to 1.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Total comment count, read only from a non-empty first page. Paging ends when page * pageSize
     * >= commentCount; with 25 comments, page 1 gives 10 and page 2 gives 20, both below 25, and
     * page 3 gives 30, so loading ends there.
     */
    public int commentCount;
    public int videoId;
    /**
     * List position from the caller, sent back unchanged in the result so the caller can update
     * that row.
     */
    public int position;

    /**
     * Builds the result before closing. The like count is passed as shown, and the visit count is
     * passed plus one; a shown "41" returns Visits = 42.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The counters stay empty until the detail request succeeds, so their keys are left out of
        // the result in that case.
        if (!likeNumTv.getText().toString().trim().equals("")) {
            bundle.putInt("likes", Integer.parseInt(likeNumTv.getText().toString().trim()));
        }
        if (!eyeqNumTv.getText().toString().trim().equals("")) {
            bundle.putInt("Visits", (Integer.parseInt(eyeqNumTv.getText().toString().trim()) + 1));
        }
        bundle.putInt("position", position);
        setResult(RESULT_OK, intent.putExtras(bundle));
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_conetnt;
    }

    /**
     * Both requests use videoId, so it is read before either starts; a missing "vodio_id" extra
     * gives 0.
     */
    @Override
    public void initData() {
        videoId = getIntent().getIntExtra("vodio_id", 0);
        position = getIntent().getIntExtra("position", 0);
        loadVideoDetail();
        loadComments();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "详情");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("分享");
        titleLayout = findViewById(R.id.title_layout);
        commentLayout = findViewById(R.id.comment_layout);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; loadComments fills it with setNewData or addData.
        commentAdapter = new CommentAdapter(R.layout.comment_rv_item_layout, null);
        View headerView = createHeaderView();
        commentAdapter.addHeaderView(headerView);
        // Keeps the header with the item's content visible when the empty view replaces the
        // comment rows.
        commentAdapter.setHeaderWithEmptyEnable(true);
        recyclerview.setAdapter(commentAdapter);
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Uses the same end test as loadComments. If the first page was empty, commentCount is
            // still 0, so 1 * 10 >= 0 ends loading at once.
            if (page * pageSize >= commentCount) {
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadNextPage();
            }
        });
    }

    /**
     * The page is advanced before the request, so loadComments fetches the next page and its
     * onSuccess appends instead of replacing.
     */
    private void loadNextPage() {
        page++;
        loadComments();
    }

    /**
     * Asks the server to toggle the like for this video. On code 1 the icon and shown count are
     * flipped locally instead of reloading the detail; for example, a shown "12" while liked
     * becomes "11" with the praise icon. Any other code only shows the server message. A failed
     * request changes nothing.
     */
    private void toggleLike() {
        ApiClient.getInstance().create(RemoteApiService.class).likeArticle(videoId, "video")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<AddArtGoodBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddArtGoodBean bean) {
                        // The server message is shown in both branches; only code 1 changes the
                        // icon, the count and liked.
                        if (bean.getCode() == 1) {
                            if (liked) {
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.praise), null, null, null);
                                likeNumTv.setText((Integer.parseInt(likeNumTv.getText().toString()) - 1) + "");
                                liked = false;
                            } else {
                                likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.stop_icon), null, null, null);
                                likeNumTv.setText((Integer.parseInt(likeNumTv.getText().toString()) + 1) + "");
                                liked = true;
                            }
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Requests the current page. A failure clears the list and shows a retry view. On success,
     * page 1 replaces the data and later pages append. Each success then ends or completes the
     * load-more state by comparing page * pageSize with commentCount.
     */
    private void loadComments() {
        ApiClient.getInstance().create(RemoteApiService.class).getVideoComments(videoId, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<RecomComRvBean>>(this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<RecomComRvBean> bean) {
                        // Resets to the first page so that a retry from the empty view starts
                        // over.
                        page = 1;
                        commentAdapter.getData().clear();
                        commentAdapter.notifyDataSetChanged();
                        commentAdapter.setEmptyView(createEmptyView(bean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<RecomComRvBean> bean) {
                        // Stops the adapter from loading more automatically when the rows do not
                        // fill the screen.
                        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        if (page == 1) {
                            // An empty first page shows the empty view and leaves commentCount
                            // unchanged.
                            if (bean.getData().getList().size() == 0) {
                                commentAdapter.setNewData(null);
                                commentAdapter.setEmptyView(createEmptyView("暂无评论"));
                            } else {
                                commentAdapter.setNewData(bean.getData().getList());
                                // The total is taken only here, so later pages rely on the count
                                // from page 1.
                                commentCount = bean.getData().getCount();
                                if (page * pageSize >= commentCount) {
                                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // Later pages append to the rows already loaded; the end test reuses
                            // the page 1 count.
                            commentAdapter.addData(bean.getData().getList());
                            if (page * pageSize >= commentCount) {
                                commentAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                commentAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the item detail. Any code other than 1 leaves the page blank. Otherwise it chooses
     * the player by url_type, passing the cover first and the media URL second, and fills the
     * header, the counters and the like state.
     */
    private void loadVideoDetail() {
        ApiClient.getInstance().create(RemoteApiService.class).getVideoDetail(videoId, "video")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<VideosContextBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(VideosContextBean bean) {
                        if (bean.getCode() != 1) return;
                        // Only the exact string "video" selects the video player; any other value,
                        // including null, goes to playAudio.
                        if ("video".equals(bean.getData().getVideo_detail().getUrl_type())) {
                            playVideo(bean.getData().getVideo_detail().getCover(), bean.getData().getVideo_detail().getUrl());
                        } else {
                            playAudio(bean.getData().getVideo_detail().getCover(), bean.getData().getVideo_detail().getUrl());
                        }
                        titleTv.setText(bean.getData().getVideo_detail().getName());
                        timeTv.setText(bean.getData().getVideo_detail().getPost_time());
                        // The HTML body goes through HtmlImageScaler.scaleImages before it is
                        // loaded into the header WebView with no base URL.
                        contentWebView.loadDataWithBaseURL(null, HtmlImageScaler.scaleImages(bean.getData().getVideo_detail().getContent()), "text/html", "utf-8", null);
                        sharesNumTv.setText(bean.getData().getVideo_detail().getShares() + "");
                        eyeqNumTv.setText(bean.getData().getVideo_detail().getVisits() + "");
                        commentNumTv.setText(bean.getData().getVideo_detail().getComments() + "");
                        likeNumTv.setText(bean.getData().getVideo_detail().getLikes() + "");
                        // The unliked icon comes from the layout, so the icon is only swapped when
                        // the server reports the item as liked.
                        liked = bean.getData().getVideo_detail().isIs_like();
                        if (liked) {
                            likeNumTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.stop_icon), null, null, null);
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
     * Inflated without a parent because the adapter attaches it as a header; the three view fields
     * are captured here for later use by loadVideoDetail.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.video_content_toplayout, null);
        titleTv = headerView.findViewById(R.id.video_conetnt_titletv);
        timeTv = headerView.findViewById(R.id.video_conetnt_timetv);
        contentWebView = headerView.findViewById(R.id.overview_web);
        return headerView;
    }

    /**
     * Pauses videoView's current player before the activity pauses and records the state for
     * onConfigurationChanged.
     */
    @Override
    public void onPause() {
        videoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        videoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
    }

    /**
     * The player is released only if a prepare callback fired. The orientation listener exists
     * only for video items. The share API is also released for this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (prepared) {
            videoView.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        UMShareAPI.get(this).release();

    }

    /**
     * First restores portrait through orientationUtils. If the player was in window fullscreen,
     * backFromWindowFull leaves it and consumes the back press; otherwise the activity handles
     * back normally.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Rotation is handed to videoView only after playback is prepared and while the activity is
     * not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (prepared && !paused) {
            videoView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * url is the cover image and videoUrl the media address. Orientation handling stays off until
     * onPrepared and is later switched by the lock button. The fullscreen button rotates the
     * screen before it opens window fullscreen.
     */
    private void playVideo(String url, String videoUrl) {
        videoView.setVisibility(View.VISIBLE);
        audioPlay.setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(url).into(imageView);
        // Created with rotation disabled, so turning the device before the video is prepared does
        // not rotate the player.
        orientationUtils = new OrientationUtils(this, videoView);
        orientationUtils.setEnable(false);
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedShowWifiTip(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setEnlargeImageRes(R.drawable.enlarge_image)
                .setShrinkImageRes(R.drawable.shrink_image)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Enables rotation only now that the video can play, and marks the player
                        // as prepared for onDestroy and onConfigurationChanged.
                        orientationUtils.setEnable(true);
                        prepared = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // Locking the player disables rotation, and unlocking enables it
                            // again.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(videoView);

        // resolveByClick changes the orientation first, then the player enters window fullscreen
        // with the action bar and status bar flags set to true.
        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                videoView.startWindowFullscreen(VideoConetntActivity.this, true, true);
            }
        });
    }


    /**
     * 设置播放URL
     */
    private void playAudio(String url, String videoUrl) {
        // Shows audioPlay in place of videoView and loads the cover into it. The header map is
        // attached to the media request through setMapHeadData. In onPrepared, seeking is set to
        // the next sync point when the ExoPlayer manager is in use.
        videoView.setVisibility(View.GONE);
        audioPlay.setVisibility(View.VISIBLE);
        audioPlay.loadCoverImage(url);
        Map<String, String> header = new HashMap();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedShowWifiTip(false)
                .setUrl(videoUrl)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Logs the first two callback arguments.
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        prepared = true;
                        // SeekParameters.NEXT_SYNC makes ExoPlayer snap seeks to the next sync
                        // frame; this only applies when the active player manager is
                        // Exo2PlayerManager.
                        if (audioPlay.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            ((Exo2PlayerManager) audioPlay.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                    }
                })
                .setGSYVideoProgressListener(new com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                })
                .build(audioPlay);

        // Opens window fullscreen without touching orientation, because no OrientationUtils exists
        // in audio mode.
        audioPlay.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioPlay.startWindowFullscreen(VideoConetntActivity.this, true, true);
            }
        });
    }


    /**
     * The title's share button and the share counter open the same share for this video; the input
     * bar opens the comment popup and the like counter toggles the like.
     */
    @OnClick({R.id.title_right_tv, R.id.open_input_tv, R.id.shares_num_tv, R.id.like_num_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_tv:
                ShareHelper.share(this, "video", String.valueOf(videoId));
                break;
            case R.id.open_input_tv:
                // Clears any image from an earlier popup so that a new comment starts without one.
                imageUrl = "";
                bottomView = new CustomBottomView(VideoConetntActivity.this);
                new XPopup.Builder(this)
                        .asCustom(bottomView)
                        .show();
                break;
            case R.id.shares_num_tv:
                ShareHelper.share(this, "video", String.valueOf(videoId));
                break;
            case R.id.like_num_tv:
                toggleLike();
                break;
            default:
                break;
        }
    }

    /**
     * Bottom popup for writing a comment. As an inner class it stores its preview and delete views
     * in the activity's fields, so onActivityResult can update the popup that is currently open.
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

        /**
         * Binds the popup's views after its layout is inflated and routes all three buttons to
         * onClick.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            previewImage = findViewById(R.id.select_photo_btn);
            Button sendCommentBtn = findViewById(R.id.send_comment_btn);
            commentEdit = findViewById(R.id.comment_content_ed);
            delImgButton = findViewById(R.id.del_img_ib);
            previewImage.setOnClickListener(this);
            sendCommentBtn.setOnClickListener(this);
            delImgButton.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_photo_btn:
                    // Opens the image picker; the upload happens later in onActivityResult.
                    PhotoUploader.pickImage(VideoConetntActivity.this, 1);
                    break;
                case R.id.send_comment_btn:
                    // Text is required. An image alone is rejected with a prompt, and nothing is
                    // sent.
                    if (commentEdit.getText().toString().trim().equals("")) {
                        Toast.makeText(context, "请输入您的评论", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitComment(commentEdit.getText().toString().trim(), imageUrl);
                    break;
                case R.id.del_img_ib:
                    // Removes the attached image by clearing imageUrl, hiding the delete button
                    // and restoring the placeholder picture.
                    imageUrl = "";
                    delImgButton.setVisibility(View.GONE);
                    Glide.with(getApplicationContext()).load(R.drawable.comm_img).into(previewImage);
                    break;
            }
        }
    }

    /**
     * Results are forwarded to the share SDK first. A successful image pick is then uploaded, and
     * the returned URL is stored in imageUrl and shown in the popup with its delete button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPLOAD_IMAGE && resultCode == RESULT_OK) {
            PhotoUploader.uploadImage(data, url -> {
                Logger.e("Upload Success");
                imageUrl = url;
                Glide.with(getApplicationContext()).load(imageUrl).into(previewImage);
                delImgButton.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Posts the comment text with the image URL, which is empty when no image was attached. Any
     * response shows the server message, closes the current popup and toggles the soft keyboard
     * off; a failed request shows nothing.
     */
    private void submitComment(String content, String url) {
        ApiClient.getInstance().create(RemoteApiService.class)
                .addVideoComment(videoId, url, content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<AddCommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddCommentBean bean) {
                        Toast.makeText(VideoConetntActivity.this.getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        bottomView.dismiss();
                        // 收起软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // toggleSoftInput with HIDE_NOT_ALWAYS hides the keyboard that was opened
                        // for the popup's text field.
                        imm.toggleSoftInput(0,
                                InputMethodManager.HIDE_NOT_ALWAYS);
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
     * Builds the empty or error view at 250 dp height, with the given message followed by a
     * tap-to-retry prompt. A tap reloads from page 1.
     */
    private View createEmptyView(String msg) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        RelativeLayout relativeLayout = view.findViewById(R.id.rela_layout);
        RelativeLayout.LayoutParams emptLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 250.0F));
        relativeLayout.setLayoutParams(emptLp);
        TextView emptyText = view.findViewById(R.id.empty_text);
        ProgressBar emptyPro = view.findViewById(R.id.empty_pro);
        // For an empty first page the text reads "暂无评论" followed by the retry prompt; on failure
        // the server message comes first instead.
        emptyText.setText(msg + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyPro.setVisibility(View.VISIBLE);
                page = 1;
                loadComments();
                // Hides the spinner after a fixed 300 ms, whether or not the reload has finished
                // by then.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emptyPro.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        return view;
    }


}
