/*
 * Builds and refreshes the home screen: a title bar, an optional intro video, an image banner, a
 * rolling notice strip, recommendation sections ordered by server labels, ad images and a
 * three-tab pager of highlighted items. initData starts two independent network calls. The
 * common-data call sets the Application hidden flag and may open an update popup that then drives
 * onDownload and onCancel. The home-data call, also re-run by swipe-to-refresh, stores its payload
 * in homeData and rebuilds every section from it, so each builder needs homeData set and the
 * recommend container emptied first. The showNoticeDialog flag is shared by both calls and by
 * saved state, so the first-notice popup opens at most once and gives way to the update popup.
 */
package com.example.agoldenkey.business.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.Application;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.course.activity.CourseInfoActivity;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.home.activitys.NoticeActivity;
import com.example.agoldenkey.business.home.activitys.NoticeListActivity;
import com.example.agoldenkey.business.home.activitys.RecommendSalonActivity;
import com.example.agoldenkey.business.home.activitys.SinginActivity;
import com.example.agoldenkey.business.home.activitys.TodaysLuck;
import com.example.agoldenkey.business.home.bean.HomeDataBean;
import com.example.agoldenkey.business.home.fragments.HomeBttomFragment;
import com.example.agoldenkey.business.mine.activity.SalongInFoActivity;
import com.example.agoldenkey.business.mine.bean.CommonDataBean;
import com.example.agoldenkey.business.recommend.activity.AudioContentActivity;
import com.example.agoldenkey.business.recommend.activity.TheArticleContentActivity;
import com.example.agoldenkey.business.recommend.activity.VideoConetntActivity;
import com.example.agoldenkey.custom.CustomRollView;
import com.example.agoldenkey.custom.DownLoadApkPp;
import com.example.agoldenkey.custom.MZBannerView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.api.AppVersion;
import app.api.RemoteApiService;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.banner.BannerHolder;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements DownLoadApkPp.DownloadListener {
    /**
     * Views bound by ButterKnife from home_fragment_layout; they stay null until binding has run,
     * and the builder methods below use them without null checks.
     */
    @BindView(R.id.home_banner)
    public MZBannerView homeBanner;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.title_back_btn)
    public LinearLayout titleBackBtn;
    @BindView(R.id.banner_line)
    public LinearLayout bannerLine;
    @BindView(R.id.tv_excellent_item)
    public TextView tvExcellentItem;
    @BindView(R.id.home_bottom_viewpager)
    public ViewPager2 homeBottomViewpager;
    @BindView(R.id.home_swlayout)
    public SwipeRefreshLayout homeSwlayout;
    @BindView(R.id.home_bttom_table_layout)
    public TabLayout homeBttomTableLayout;
    @BindView(R.id.home_recommend_layout)
    public LinearLayout homeRecommendLayout;
    @BindView(R.id.lucktext)
    public TextView lucktext;
    @BindView(R.id.home_todayluck_cardview)
    public CardView homeTodayluckCardview;
    @BindView(R.id.home_singin_cardview)
    public CardView homeSinginCardview;
    @BindView(R.id.customrollview)
    public CustomRollView customRollView;
    @BindView(R.id.video_view)
    public NormalGSYVideoPlayer videoView;

    /**
     * Holds the three tab fragments built by setupExcellentProjects. BottomPagerAdapter reads this
     * list directly for its count and items, so replacing it before a new adapter is set is what
     * changes the tabs.
     */
    public List<Fragment> bottomFragments = new ArrayList<>();
    public List<ImageView> bannerIndicators = new ArrayList<>();
    /**
     * Last successful home payload. Every section builder reads this field, and the click lambdas
     * read it again at click time with a captured index, so after a refresh they resolve against
     * the new data, which has been rebuilt into fresh views.
     */
    public HomeDataBean.DataBean homeData;
    /**
     * Starts true and is cleared either when the first notice popup is shown or when an update
     * popup takes precedence. It is written to and read from saved state under the same key so a
     * recreated fragment does not show the notice again.
     */
    public boolean showNoticeDialog = true;
    public boolean videoPlaybackStarted;
    /**
     * Update popup created in checkAppVersion; onCancel dismisses it through this reference.
     */
    public DownLoadApkPp downloadPopup;
    /**
     * Created only when an intro video URL exists, so every use outside setupHomeVideo guards
     * against null.
     */
    public OrientationUtils orientationUtils;
    public boolean hasLoaded;
    /**
     * Notice popup from showNoticePopup, kept so the update popup can dismiss it if it is still on
     * screen.
     */
    public ConfirmPopupView confirmPopup;

    /**
     * Download manager obtained in onDownload from the app-update library; holds the APK request
     * once the user starts a download.
     */
    public DownloadManager apkDownloader;

    /**
     * Pauses the banner autoplay; unlike onResume this does not check for null, so it relies on
     * the banner already being bound.
     */
    @Override
    public void onPauses() {
        homeBanner.pause();
    }

    /**
     * Restarts banner autoplay whenever the fragment resumes; the null check covers a resume
     * before the view has been bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeBanner != null) {
            homeBanner.start();
        }
    }

    @Override
    public void onResumes() {
    }

    /**
     * Releases the GSY player and the orientation listener. Both are guarded because the player
     * view may be unbound and orientationUtils exists only if a video was configured.
     */
    @Override
    public void onDestroys() {
        if (videoView != null) {
            videoView.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Stores the one-shot notice flag so a configuration change does not make initNoticeRoll show
     * the popup a second time.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("showNTdolog", showNoticeDialog);
    }

    /**
     * One handler for three bound views, dispatched by view id: the notice strip opens the notice
     * list, and the two cards open the sign-in and today's-luck screens.
     */
    @OnClick({R.id.customrollview, R.id.home_singin_cardview, R.id.home_todayluck_cardview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customrollview:
                startActivity(new Intent(getContext(), NoticeListActivity.class));

                break;
            case R.id.home_singin_cardview:
                startActivity(new Intent(getContext(), SinginActivity.class));
                break;
            case R.id.home_todayluck_cardview:
                startActivity(new Intent(getContext(), TodaysLuck.class));

                break;
            default:
                break;
        }
    }

    /**
     * Reads back the flag saved in onSaveInstanceState under the same key; on a first creation the
     * bundle is null and the field keeps its default of true.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            showNoticeDialog = savedInstanceState.getBoolean("showNTdolog");
        }
    }

    /**
     * The two requests are asynchronous and independent, so the order of their responses is not
     * fixed here. That matters because checkAppVersion sets the hidden flag that
     * buildRecommendSections reads.
     */
    @Override
    public void initData() {
        //获取app版本和显示隐藏功能选项接口
        checkAppVersion();
        //获取首页数据接口
        loadHomeData();
    }

    /**
     * Hides the back button and sets the static title. The two cards are hidden based on the
     * hidden flag as it stands when the view is built, and a pull-to-refresh reruns only the
     * home-data request, not the version check.
     */
    @Override
    public void initView() {
        titleBackBtn.setVisibility(View.GONE);
        titleText.setText("首页");
        if (Application.isHidden()) {
            homeSinginCardview.setVisibility(View.GONE);
            homeTodayluckCardview.setVisibility(View.GONE);
        }
        homeSwlayout.setOnRefreshListener(() -> loadHomeData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_layout;
    }

    /**
     * Called by the update popup with the download URL. It hands the URL to the app-update
     * DownloadManager under a fixed APK file name with the launcher icon, then shows a toast near
     * the top of the screen, 100 px down, to confirm the download has started.
     */
    @Override
    public void onDownload(String url) {
        apkDownloader = DownloadManager.getInstance(getContext());

        String path = "agoldenkey.apk";
        apkDownloader
                .setApkName(path)
                .setApkUrl(url).setSmallIcon(R.mipmap.ic_launcher)
                .download();
        Toast toast = Toast.makeText(Application.getAppContext(), "正在下载，请稍后", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.show();
    }

    /**
     * Called by the update popup when the user declines. It returns early if no popup was ever
     * created and only dismisses one that is still showing.
     */
    @Override
    public void onCancel() {
        if (downloadPopup == null) {
            return;
        }
        if (downloadPopup.isShow()) {
            downloadPopup.dismiss();
        }
    }

    /**
     * 优秀项目展示
     */
    private void setupExcellentProjects() {
        // The section heading defaults to its built-in text unless a label with code project_title
        // exists; its final text is then passed to every tab as big_title.
        setTitleFromLabel("project_title", tvExcellentItem, "优秀项目展示");

        // Default tab names, overwritten in place by the matching enterprise, project and product
        // labels. With labels enterprise=A and product=C, the tabs read A, 优秀项目, C.
        String[] titules = {"优秀企业", "优秀项目", "优秀产品"};

        for (HomeDataBean.DataBean.LabelBean labelBean : homeData.getApp_label()) {
            if ("enterprise".equals(labelBean.getField_code())) {
                titules[0] = labelBean.getVal();
            } else if ("project".equals(labelBean.getField_code())) {
                titules[1] = labelBean.getVal();
            } else if ("product".equals(labelBean.getField_code())) {
                titules[2] = labelBean.getVal();
            }
        }

        // A fresh list is assigned so the adapter created below sees exactly these three
        // fragments; tab position i is also passed as the type argument 0, 1 or 2.
        bottomFragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putString("big_title", tvExcellentItem.getText().toString().trim());
            bundle.putStringArray("titles", titules);
            bundle.putString("title", titules[i]);

            //列表数据
            List<?> enterpriseBeans = homeData.getRecommend_project().getEnterprise();
            // All three source lists are read on every iteration, so each tab fragment receives
            // the same three lists in its bundle and tells them apart only by type.
            List<?> projectBeans = homeData.getRecommend_project().getProject();
            List<?> productBeans = homeData.getRecommend_project().getProduct();

            ArrayList<Object> finalEnterpriseBeans = new ArrayList<>();
            ArrayList<Object> finalProjectBeans = new ArrayList<>();
            ArrayList<Object> finalProductBeans = new ArrayList<>();

            // Each list is cut to at most its first element. A list of 3 items yields [item0], a
            // single item is copied as is, and an empty list stays empty, so get(0) is reached
            // only when size exceeds 1.
            if (enterpriseBeans.size() > 1) {
                finalEnterpriseBeans.add(enterpriseBeans.get(0));
            } else {
                finalEnterpriseBeans.addAll(enterpriseBeans);
            }

            if (projectBeans.size() > 1) {
                finalProjectBeans.add(projectBeans.get(0));
            } else {
                finalProjectBeans.addAll(projectBeans);
            }

            if (productBeans.size() > 1) {
                finalProductBeans.add(productBeans.get(0));
            } else {
                finalProductBeans.addAll(productBeans);
            }

            // The trimmed lists are ArrayList instances so they can go into the bundle as
            // Serializable; their elements must be serializable too, or saving the fragment state
            // fails.
            bundle.putSerializable("enter", finalEnterpriseBeans);
            bundle.putSerializable("project", finalProjectBeans);
            bundle.putSerializable("product", finalProductBeans);

            //end数据

            Fragment f = new HomeBttomFragment();
            f.setArguments(bundle);
            bottomFragments.add(f);
        }
        // requireNonNull throws if the fragment is no longer attached to an activity when the
        // response arrives.
        BottomPagerAdapter bottomPagerAdapter = new BottomPagerAdapter(Objects.requireNonNull(getActivity()));
        homeBottomViewpager.setAdapter(bottomPagerAdapter);

        // The mediator labels each tab from the local titles array by position, so tab text and
        // the fragment's title argument always match.
        new TabLayoutMediator(homeBttomTableLayout, homeBottomViewpager,
                (tab, position) -> tab.setText(titules[position])
        ).attach();
    }

    /**
     * 首页构建
     */
    @SuppressLint("SetTextI18n")
    private void buildRecommendSections() {

        // One rounded-corner transform with radius 5 is shared by all section images built in this
        // pass.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));

        // Sections are appended in the order of app_label, so the server's label list sets the
        // vertical order of the home screen; labels with any other field_code add nothing.
        for (int i = 0; i < homeData.getApp_label().size(); i++) {

            //模块名字
            String lab_name = homeData.getApp_label().get(i).getField_code();

            switch (lab_name) {
                // Salon, article and subject sections are skipped while the hidden flag is set,
                // whereas video and audio sections are always built.
                case "salon": {
                    if (!Application.isHidden()) {
                        addSalonSection(options);
                    }
                }
                break;
                case "video": {
                    addVideoSection(options);
                }
                break;
                case "article": {
                    if (!Application.isHidden()) {
                        addArticleSection(options);
                    }
                }
                break;
                case "subject": {//课程
                    if (!Application.isHidden()) {
                        addSubjectSection(options);
                    }
                }
                break;
                // After building the audio section, control continues into default, which only
                // breaks.
                case "audio": {//音频
                    addAudioSection(options);
                }
                default:
                    break;
            }
        }
        //广告
        if (homeData.getAd_list().size() > 0) {
            for (int i = 0; i < homeData.getAd_list().size(); i++) {
                ImageView image = (ImageView) getLayoutInflater().inflate(R.layout.home_rv_content_advertising_layout, homeRecommendLayout, false);
                final int finalI = i;
                image.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), AdvertisingActivity.class)
                            .putExtra("url", homeData.getAd_list().get(finalI).getUrl())
                            .putExtra("name", homeData.getAd_list().get(finalI).getName()));

                });
                Glide.with(Objects.requireNonNull(getContext())).load(homeData.getAd_list().get(i)
                        .getImage()).error(R.drawable.loadimg_fild)
                        .into(image);
                homeRecommendLayout.addView(image);
            }
        }
    }

    /**
     * 设置首页视频
     */
    private void setupHomeVideo() {
        // A null or empty video URL hides the player and skips all player setup, leaving
        // orientationUtils unassigned.
        if (homeData.getApp_home_video() == null || "".equals(homeData.getApp_home_video())) {
            videoView.setVisibility(View.GONE);
            return;
        }
        videoView.setVisibility(View.VISIBLE);

        // The embedded player hides its back button, and a separate ImageView loaded by Glide
        // serves as the cover thumbnail before playback.
        videoView.getBackButton().setVisibility(View.GONE);
        ImageView coverImageView = new ImageView(getActivity());
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(homeData.getApp_home_video_image()).into(coverImageView);

        // Orientation handling starts disabled and is switched on only in onPrepared, so the
        // screen cannot rotate or go fullscreen before the video has loaded.
        orientationUtils = new OrientationUtils(getActivity(), videoView);


        orientationUtils.setEnable(false);
        // Auto-rotation and size-based auto fullscreen are off and the lock button is enabled;
        // fullscreen entry is driven manually by the button handler set after build.
        new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                .setThumbImageView(coverImageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedShowWifiTip(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setEnlargeImageRes(R.drawable.enlarge_image)
                .setShrinkImageRes(R.drawable.shrink_image)
                .setNeedLockFull(true)
                .setUrl(homeData.getApp_home_video())
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                    // On leaving fullscreen the orientation helper returns the activity to
                    // portrait.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        videoPlaybackStarted = true;
                    }
                }).setLockClickListener((view, lock) -> {
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(videoView);
        // The fullscreen button first lets the orientation helper rotate to landscape, then opens
        // the player's window fullscreen with the action bar and status bar flags set to true.
        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                videoView.startWindowFullscreen(getActivity(), true, true);
            }
        });
    }

    /**
     * 检查版本更新
     */
    private void checkAppVersion() {

        // Fetches common settings on the IO scheduler and handles the result on the main thread,
        // with the base class's lifecycle transformer applied before subscribing.
        ApiClient.getInstance().create(RemoteApiService.class).getCommonData()

                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.Observer<CommonDataBean>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(CommonDataBean commonData) {
                        // A code of 1 is the only success case. Errors and other codes are ignored
                        // silently, so the hidden flag and update prompt stay as they were.
                        if (commonData.getCode() == 1) {
                            Application.setHidden(commonData.getData().getIs_open());
                            // The server's version code arrives as a string and is parsed to long.
                            // For example, a local code of 10 against "12" opens the update popup,
                            // while "10" or "9" does nothing. A non-numeric value throws inside
                            // onNext.
                            if (AppVersion.getVersionCode() < Long.parseLong(commonData.getData().getAndroidVcode())) {
                                //显示更新
                                if (confirmPopup != null && confirmPopup.isShow()) {
                                    confirmPopup.dismiss();
                                }
                                showNoticeDialog = false;
                                downloadPopup = new DownLoadApkPp(getContext(), commonData.getData().getAndroid_vname(), commonData.getData().getAndroid_download(), commonData.getData().getUpgrade_desc(), HomeFragment.this);
                                // The popup cannot be dismissed with the back button, so the user
                                // has to act through its own controls, which call onDownload or
                                // onCancel on this fragment.
                                new XPopup.Builder(getContext())
                                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .dismissOnBackPressed(false)
                                        .asCustom(downloadPopup).show();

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
     * Used both on first load and by the swipe-refresh listener, and each success rebuilds the
     * whole screen from the response.
     */
    private void loadHomeData() {
        ApiClient.getInstance().create(RemoteApiService.class).getHomeData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.Observer<HomeDataBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(HomeDataBean homeDataBean) {
                        // On success, the old indicators, tab fragments and recommend views are
                        // discarded before homeData is replaced. This order matters because every
                        // builder below reads homeData and appends to the now-empty container.
                        if (homeDataBean.getCode() == 1) {
                            bannerIndicators.clear();
                            bottomFragments.clear();
                            homeSwlayout.setRefreshing(false);
                            homeRecommendLayout.removeAllViews();
                            homeData = homeDataBean.getData();
                            // Video, banner, notice strip, label sections and finally the tab
                            // pager are built in that order; the label sections and ads fill
                            // homeRecommendLayout.
                            setupHomeVideo();//设置视频
                            setupBanner();//设置轮播图
                            initNoticeRoll(homeDataBean.getData().getRecent_notice_list());//通知设置
                            buildRecommendSections();//首页列表
                            setupExcellentProjects();//优秀项目展示
                        } else {
                            homeSwlayout.setRefreshing(false);
                            Toast.makeText(getContext(), homeDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeSwlayout.setRefreshing(false);
                        Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置轮播图
     */
    private void setupBanner() {

        homeBanner.setIndicatorVisible(true);
        //只有两张图时补成四张
        if (homeData.getApp_banner().size() == 2) {
            homeData.getApp_banner().add(homeData.getApp_banner().get(0));
            homeData.getApp_banner().add(homeData.getApp_banner().get(1));
        }
        // Pages are created by BannerViewHolder through a supplier, one holder per page, and
        // autoplay starts right after.
        homeBanner.setPages(homeData.getApp_banner(),
                () -> new HomeFragment.BannerViewHolder());
        homeBanner.start();
    }

    /**
     * Builds the rolling notice strip from notice names. An empty list hides both the strip and
     * its divider line and returns before any popup or view is created.
     */
    private void initNoticeRoll(List<HomeDataBean.DataBean.RecentNoticeListBean> bannerData) {
        List<String> stringData = new ArrayList<>();
        List<View> items = new ArrayList<>();

        if (bannerData.size() == 0) {
            bannerLine.setVisibility(View.GONE);
            customRollView.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < bannerData.size(); i++) {
            // Only the first notice can trigger the popup, and only while showNoticeDialog is
            // true. The flag is cleared before the popup opens, so a refresh or a later call will
            // not show it again.
            if (i == 0 && showNoticeDialog) {
                //第一条通知只弹一次
                showNoticeDialog = false;
                showNoticePopup(bannerData.get(0).getOverview(), bannerData.get(0).getName(), bannerData.get(0).getContent());
            }
            stringData.add(bannerData.get(i).getName());
        }

        // Each notice name is placed into its own inflated row, in list order, and the roll view
        // receives all rows at once.
        for (int i = 0; i < stringData.size(); i++) {
            RelativeLayout layout1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.custom_roll_item_layout, null);
            TextView textView = layout1.findViewById(R.id.custom_roll_item_layout_text);
            textView.setText(stringData.get(i));
            items.add(layout1);
        }

        customRollView.setView(items);

        // Any row click opens the full notice list, whichever position was tapped.
        customRollView.setOnItemclickListener((position, v) -> {
            startActivity(new Intent(getContext(), NoticeListActivity.class));
        });
    }

    /**
     * XPopup's confirm dialog takes the notice name as its heading and the overview as its body
     * text. It has an empty cancel label, a 去看看 confirm label and the notice_layout custom layout.
     * Confirming opens NoticeActivity with the name and full content.
     */
    private void showNoticePopup(String noticeTitle, String title, String content) {
        confirmPopup = new XPopup.Builder(getContext())
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                })
                .asConfirm(title, noticeTitle, "", "去看看", () -> {
                    startActivity(new Intent(getContext(), NoticeActivity.class).putExtra("title", title).putExtra("content", content));
                }, null, false, R.layout.notice_layout);
        confirmPopup.show();
        confirmPopup.isShow();
    }


    /**
     * 轮播图布局
     */
    public static class BannerViewHolder implements BannerHolder<HomeDataBean.DataBean.AppBannerBean> {
        public ImageView bannerImage;
        public Context context;

        @Override
        public View createView(Context context) {

            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            this.context = context;

            bannerImage = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeDataBean.DataBean.AppBannerBean data) {

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCornersTransform(8));

            Glide.with(context)
                    .load(data.getImg_url())
                    .apply(requestOptions)
                    .into(bannerImage);
            bannerImage.setOnClickListener(v -> {
                if (!Application.isHidden() && Application.isLoggedIn()) {

                    if (data.getLink() != null && !"".equals(data.getLink())) {
                        //跳转
                        context.startActivity(new Intent(context, AdvertisingActivity.class)
                                .putExtra("url", data.getLink())
                                .putExtra("name", data.getName()));
                    }
                }
            });

        }
    }

    /**
     * Pager adapter over the prebuilt tab fragments; its count and items come from bottomFragments
     * as that list stands when they are requested.
     */
    public class BottomPagerAdapter extends FragmentStateAdapter {
        public BottomPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return bottomFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return bottomFragments.size();
        }
    }

    /**
     * Shows recommended articles, or nothing if the list is empty. The layout is a title row, a
     * line, the first article in the large vertical layout, then a divider plus compact row for
     * each remaining article, and a closing line. For example, 3 articles add 8 views.
     */
    private void addArticleSection(RequestOptions requestOptions) {
        // recommend_article_list
        if (homeData.getRecommend_article_list().size() > 0) {
            LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_vertical_layout, homeRecommendLayout, false);
            itemView.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), TheArticleContentActivity.class).putExtra("artocle_id", homeData.getRecommend_article_list().get(0).getId()));
            });
            ImageView vImg1 = itemView.findViewById(R.id.home_rv_content_vertical_img);
            TextView vTitle1 = itemView.findViewById(R.id.home_rv_content_vertical_title);
            TextView vTime1 = itemView.findViewById(R.id.home_rv_content_vertical_time);

            //推荐文章
            RelativeLayout layout1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.title_provider_layout, homeRecommendLayout, false);
            // Tapping the section title does not open a screen directly; it sends a broadcast with
            // the RECEIVER_ACTION_SEL_ARTOCLE action from the host activity.
            layout1.setOnClickListener(v -> {
                //首页跳转
                Intent intent = new Intent("RECEIVER_ACTION_SEL_ARTOCLE");

                Objects.requireNonNull(getActivity()).sendBroadcast(intent);

            });
            TextView title_text_1 = layout1.findViewById(R.id.title_provider_text);
            // The section title comes from the label with code article if present, otherwise the
            // default text.
            setTitleFromLabel("article", title_text_1, "推荐文章");

            LinearLayout line = (LinearLayout) getLayoutInflater().inflate(R.layout.line_e6_layout, layout1, false);
            homeRecommendLayout.addView(layout1);
            homeRecommendLayout.addView(line);
            Glide.with(Objects.requireNonNull(getContext()))
                    .load(homeData.getRecommend_article_list().get(0).getCover())
                    .apply(requestOptions)
                    .error(R.drawable.loadimg_fild)
                    .into(vImg1);
            vTitle1.setText("【文章】" + homeData.getRecommend_article_list().get(0).getName());
            vTime1.setText(homeData.getRecommend_article_list().get(0).getPost_time());
            homeRecommendLayout.addView(itemView);

            // Index 0 is already shown in the large layout, so compact rows start at 1. Each row
            // captures its own index for the click handler.
            for (int i = 1; i < homeData.getRecommend_article_list().size(); i++) {
                LinearLayout divider = (LinearLayout) getLayoutInflater().inflate(R.layout.h_margh_layout, layout1, false);
                LinearLayout itemView2 = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_hor_content, homeRecommendLayout, false);
                final int finalI = i;
                itemView2.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), TheArticleContentActivity.class).putExtra("artocle_id", homeData.getRecommend_article_list().get(finalI).getId()));

                });

                ImageView vImg2 = itemView2.findViewById(R.id.home_rv_content_vertical_img);
                TextView vTitle2 = itemView2.findViewById(R.id.home_rv_content_vertical_title);
                TextView vTime2 = itemView2.findViewById(R.id.home_rv_content_vertical_time);
                Glide.with(getContext())
                        .load(homeData.getRecommend_article_list().get(i).getCover())
                        .apply(requestOptions)
                        .error(R.drawable.loadimg_fild)
                        .into(vImg2);
                vTitle2.setText("【文章】" + homeData.getRecommend_article_list().get(i).getName());
                vTime2.setText(homeData.getRecommend_article_list().get(i).getPost_time());
                homeRecommendLayout.addView(divider);
                homeRecommendLayout.addView(itemView2);
            }
            LinearLayout lineBot = (LinearLayout) getLayoutInflater().inflate(R.layout.linef0_layout, homeRecommendLayout, false);

            homeRecommendLayout.addView(lineBot);

        }
    }

    /**
     * Same layout as the article section, built from the audio list. The play overlay and the 【视频】
     * prefix appear only for items whose url_type is video; all other items get the 【文章】 prefix
     * and no overlay.
     */
    private void addAudioSection(RequestOptions requestOptions) {
        if (homeData.getRecommend_audio_list().size() > 0) {

            LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_vertical_layout, homeRecommendLayout, false);
            itemView.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), AudioContentActivity.class)
                        .putExtra("audio_id", homeData.getRecommend_audio_list().get(0).getId())
                        .putExtra("url_type", homeData.getRecommend_audio_list().get(0).getUrl_type()));

            });

            ImageView vImg1 = itemView.findViewById(R.id.home_rv_content_vertical_img);
            //视频播放图片
            if ("video".equals(homeData.getRecommend_audio_list().get(0).getUrl_type())) {
                ImageView videoImg = itemView.findViewById(R.id.image_play);
                videoImg.setVisibility(View.VISIBLE);
            } else {
                ImageView videoImg = itemView.findViewById(R.id.image_play);
                videoImg.setVisibility(View.GONE);
            }
            TextView vTitle1 = itemView.findViewById(R.id.home_rv_content_vertical_title);
            TextView vTime1 = itemView.findViewById(R.id.home_rv_content_vertical_time);

            RelativeLayout layout1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.title_provider_layout, homeRecommendLayout, false);
            // The title row sends a broadcast with the RECEIVER_ACTION_SEL_AUDIO action instead of
            // starting an activity.
            layout1.setOnClickListener(v -> {
                //首页跳转
                Intent intent = new Intent("RECEIVER_ACTION_SEL_AUDIO");
                Objects.requireNonNull(getActivity()).sendBroadcast(intent);

            });
            TextView title_text_1 = layout1.findViewById(R.id.title_provider_text);

            setTitleFromLabel("audio", title_text_1, "往期回顾");
            LinearLayout line = (LinearLayout) getLayoutInflater().inflate(R.layout.line_e6_layout, layout1, false);
            homeRecommendLayout.addView(layout1);
            homeRecommendLayout.addView(line);
            Glide.with(Objects.requireNonNull(getContext()))
                    .load(homeData.getRecommend_audio_list().get(0).getCover())
                    .apply(requestOptions)
                    .error(R.drawable.loadimg_fild)
                    .into(vImg1);
            vTitle1.setText(("video".equals(homeData.getRecommend_audio_list().get(0).getUrl_type()) ? "【视频】" : "【文章】") + homeData.getRecommend_audio_list().get(0).getName());
            vTime1.setText(homeData.getRecommend_audio_list().get(0).getPost_time());
            homeRecommendLayout.addView(itemView);

            for (int i = 1; i < homeData.getRecommend_audio_list().size(); i++) {
                LinearLayout divider = (LinearLayout) getLayoutInflater().inflate(R.layout.h_margh_layout, layout1, false);
                LinearLayout itemView2 = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_hor_content, homeRecommendLayout, false);
                final int finalI = i;

                itemView2.setOnClickListener(v -> {
                    // Both the item id and its url_type are passed, so the content screen receives
                    // the type that decided the prefix shown here.
                    startActivity(new Intent(getContext(), AudioContentActivity.class)
                            .putExtra("audio_id", homeData.getRecommend_audio_list().get(finalI).getId())
                            .putExtra("url_type", homeData.getRecommend_audio_list().get(finalI).getUrl_type()));
                });

                ImageView vImg2 = itemView2.findViewById(R.id.home_rv_content_vertical_img);
                TextView vTitle2 = itemView2.findViewById(R.id.home_rv_content_vertical_title);
                TextView vTime2 = itemView2.findViewById(R.id.home_rv_content_vertical_time);

                //视频播放图片
                ImageView videoImg = itemView2.findViewById(R.id.image_play);
                if ("video".equals(homeData.getRecommend_audio_list().get(i).getUrl_type())) {
                    videoImg.setVisibility(View.VISIBLE);
                } else {
                    videoImg.setVisibility(View.GONE);
                }
                Glide.with(getContext())
                        .load(homeData.getRecommend_audio_list().get(i).getCover())
                        .apply(requestOptions)
                        .error(R.drawable.loadimg_fild)
                        .into(vImg2);
                vTitle2.setText(("video".equals(homeData.getRecommend_audio_list().get(i).getUrl_type()) ? "【视频】" : "【文章】") + homeData.getRecommend_audio_list().get(i).getName());

                vTime2.setText(homeData.getRecommend_audio_list().get(i).getPost_time());
                homeRecommendLayout.addView(divider);
                homeRecommendLayout.addView(itemView2);

            }
            LinearLayout lineBot = (LinearLayout) getLayoutInflater().inflate(R.layout.linef0_layout, homeRecommendLayout, false);
            homeRecommendLayout.addView(lineBot);
        }
    }

    /**
     * Video recommendations use the same layout as the other sections. The play overlay is always
     * visible here, and the prefix is 【视频】 for url_type video and 【音频】 for anything else.
     */
    private void addVideoSection(RequestOptions requestOptions) {
        if (homeData.getRecommend_video_list().size() > 0) {
            LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_vertical_layout, homeRecommendLayout, false);
            itemView.setOnClickListener(v -> {

                startActivity(new Intent(getContext(), VideoConetntActivity.class).putExtra("vodio_id", homeData.getRecommend_video_list().get(0).getId()));

            });
            //视频播放图片
            ImageView videoImg = itemView.findViewById(R.id.image_play);
            videoImg.setVisibility(View.VISIBLE);
            ImageView vImg1 = itemView.findViewById(R.id.home_rv_content_vertical_img);
            TextView vTitle1 = itemView.findViewById(R.id.home_rv_content_vertical_title);
            TextView vTime1 = itemView.findViewById(R.id.home_rv_content_vertical_time);

            RelativeLayout layout1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.title_provider_layout, homeRecommendLayout, false);
            TextView title_text_1 = layout1.findViewById(R.id.title_provider_text);
            // The title row sends a broadcast with the RECEIVER_ACTION_SEL_VODEO action.
            layout1.setOnClickListener(v -> {
                //首页跳转
                Intent intent = new Intent("RECEIVER_ACTION_SEL_VODEO");
                Objects.requireNonNull(getActivity()).sendBroadcast(intent);

            });
            setTitleFromLabel("video", title_text_1, "推荐视频");


            LinearLayout line = (LinearLayout) getLayoutInflater().inflate(R.layout.line_e6_layout, layout1, false);
            homeRecommendLayout.addView(layout1);
            homeRecommendLayout.addView(line);
            Glide.with(Objects.requireNonNull(getContext()))
                    .load(homeData.getRecommend_video_list().get(0).getCover())
                    .apply(requestOptions)
                    .error(R.drawable.loadimg_fild)
                    .into(vImg1);
            vTitle1.setText(("video".equals(homeData.getRecommend_video_list().get(0).getUrl_type()) ? "【视频】" : "【音频】") + homeData.getRecommend_video_list().get(0).getName());
            vTime1.setText(homeData.getRecommend_video_list().get(0).getPost_time());
            homeRecommendLayout.addView(itemView);

            for (int i = 1; i < homeData.getRecommend_video_list().size(); i++) {
                LinearLayout divider = (LinearLayout) getLayoutInflater().inflate(R.layout.h_margh_layout, layout1, false);
                LinearLayout itemView2 = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_hor_content, homeRecommendLayout, false);
                final int finalI = i;
                itemView2.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), VideoConetntActivity.class).putExtra("vodio_id", homeData.getRecommend_video_list().get(finalI).getId()));

                });


                ImageView vImg2 = itemView2.findViewById(R.id.home_rv_content_vertical_img);
                TextView vTitle2 = itemView2.findViewById(R.id.home_rv_content_vertical_title);
                TextView vTime2 = itemView2.findViewById(R.id.home_rv_content_vertical_time);
                //视频播放图片
                ImageView videoImg2 = itemView2.findViewById(R.id.image_play);
                videoImg2.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(homeData.getRecommend_video_list().get(i).getCover())
                        .apply(requestOptions)
                        .error(R.drawable.loadimg_fild)
                        .into(vImg2);
                vTitle2.setText(("video".equals(homeData.getRecommend_video_list().get(i).getUrl_type()) ? "【视频】" : "【音频】") + homeData.getRecommend_video_list().get(i).getName());

                vTime2.setText(homeData.getRecommend_video_list().get(i).getPost_time());
                homeRecommendLayout.addView(divider);
                homeRecommendLayout.addView(itemView2);
            }
            LinearLayout lineBot = (LinearLayout) getLayoutInflater().inflate(R.layout.linef0_layout, homeRecommendLayout, false);
            homeRecommendLayout.addView(lineBot);

        }
    }

    /**
     * 推荐课程
     */
    private void addSubjectSection(RequestOptions requestOptions) {
        // subject
        if (homeData.getSubject().size() > 0) {
            LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_vertical_layout, homeRecommendLayout, false);
            ImageView vImg1 = itemView.findViewById(R.id.home_rv_content_vertical_img);
            TextView vTitle1 = itemView.findViewById(R.id.home_rv_content_vertical_title);
            TextView vTime1 = itemView.findViewById(R.id.home_rv_content_vertical_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Course clicks pass the course id together with entertype home.
                    startActivity(new Intent(getContext(), CourseInfoActivity.class).putExtra("id", homeData.getSubject().get(0).getId()).putExtra("entertype", "home"));
                }
            });

            RelativeLayout layout1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.title_provider_layout, homeRecommendLayout, false);
            // The title row sends a broadcast with the RECEIVER_ACTION_SEL_COURSE action.
            layout1.setOnClickListener(v -> {
                //首页跳转
                Intent intent = new Intent("RECEIVER_ACTION_SEL_COURSE");
                Objects.requireNonNull(getActivity()).sendBroadcast(intent);

            });
            TextView title_text_1 = layout1.findViewById(R.id.title_provider_text);
            setTitleFromLabel("subject", title_text_1, "精品课程");
            LinearLayout line = (LinearLayout) getLayoutInflater().inflate(R.layout.line_e6_layout, layout1, false);
            homeRecommendLayout.addView(layout1);
            homeRecommendLayout.addView(line);
            Glide.with(Objects.requireNonNull(getContext()))
                    .load(homeData.getSubject().get(0).getHome_img())
                    .apply(requestOptions)
                    .error(R.drawable.loadimg_fild)
                    .into(vImg1);
            vTitle1.setText(homeData.getSubject().get(0).getName());
            vTime1.setTextColor(Color.parseColor("#ffd09b4c"));
            vTime1.setText(homeData.getSubject().get(0).getStudent_num() + "人订阅");
            vTime1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.subscription_icon), null, null, null);
            homeRecommendLayout.addView(itemView);

            for (int i = 1; i < homeData.getSubject().size(); i++) {
                LinearLayout divider = (LinearLayout) getLayoutInflater().inflate(R.layout.h_margh_layout, layout1, false);
                LinearLayout itemView2 = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_hor_content, homeRecommendLayout, false);
                final int finalI = i;
                itemView2.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), CourseInfoActivity.class)
                            .putExtra("id", homeData.getSubject().get(finalI).getId()).putExtra("entertype", "home"));

                });

                ImageView vImg2 = itemView2.findViewById(R.id.home_rv_content_vertical_img);
                TextView vTitle2 = itemView2.findViewById(R.id.home_rv_content_vertical_title);
                TextView vTime2 = itemView2.findViewById(R.id.home_rv_content_vertical_time);
                Glide.with(getContext())
                        .load(homeData.getSubject().get(i).getHome_img())
                        .apply(requestOptions)
                        .error(R.drawable.loadimg_fild)
                        .into(vImg2);
                vTitle2.setText(homeData.getSubject().get(i).getName());
                vTime2.setTextColor(Color.parseColor("#ffd09b4c"));
                vTime2.setText(homeData.getSubject().get(i).getStudent_num() + "人订阅");
                vTime2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.subscription_icon), null, null, null);
                homeRecommendLayout.addView(divider);
                homeRecommendLayout.addView(itemView2);

            }
            LinearLayout lineBot = (LinearLayout) getLayoutInflater().inflate(R.layout.linef0_layout, homeRecommendLayout, false);

            homeRecommendLayout.addView(lineBot);

        }

    }

    /**
     * Salon section. It is the only section that checks its list for null, and here the title row
     * opens RecommendSalonActivity directly instead of sending a broadcast. The title and line are
     * added first, then the large first item, divider plus compact rows, and a closing line.
     */
    private void addSalonSection(RequestOptions requestOptions) {
        if (homeData.getSalon_list() != null && homeData.getSalon_list().size() > 0) {
            RelativeLayout title = (RelativeLayout) getLayoutInflater().inflate(R.layout.title_provider_layout, homeRecommendLayout, false);
            //首页跳转
            title.setOnClickListener(v -> {

                startActivity(new Intent(getContext(), RecommendSalonActivity.class));


            });
            TextView hotSalon = title.findViewById(R.id.title_provider_text);

            setTitleFromLabel("salon", hotSalon, "推荐沙龙");
            LinearLayout line = (LinearLayout) getLayoutInflater().inflate(R.layout.line_e6_layout, title, false);
            homeRecommendLayout.addView(title);
            homeRecommendLayout.addView(line);

            LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_vertical_layout, homeRecommendLayout, false);
            // Every salon click passes tag hint, showBut true and the salon id; only the id
            // changes between items.
            itemView.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), SalongInFoActivity.class)
                        .putExtra("tag", "hint")
                        .putExtra("showBut", true)
                        .putExtra("salon_id", homeData.getSalon_list().get(0).getId()));

            });
            ImageView vImg1 = itemView.findViewById(R.id.home_rv_content_vertical_img);
            TextView vTitle1 = itemView.findViewById(R.id.home_rv_content_vertical_title);
            TextView vTime1 = itemView.findViewById(R.id.home_rv_content_vertical_time);
            Glide.with(Objects.requireNonNull(getContext()))
                    .load(homeData.getSalon_list().get(0).getCover_img())
                    .apply(requestOptions)
                    .error(R.drawable.loadimg_fild)
                    .into(vImg1);
            vTitle1.setText(homeData.getSalon_list().get(0).getName());
            vTime1.setText(homeData.getSalon_list().get(0).getCreate_time());
            homeRecommendLayout.addView(itemView);

            for (int i = 1; i < homeData.getSalon_list().size(); i++) {
                LinearLayout divider = (LinearLayout) getLayoutInflater().inflate(R.layout.h_margh_layout, title, false);
                LinearLayout itemView2 = (LinearLayout) getLayoutInflater().inflate(R.layout.home_rv_content_hor_content, homeRecommendLayout, false);
                final int finalI = i;
                itemView2.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), SalongInFoActivity.class)
                            .putExtra("tag", "hint")
                            .putExtra("showBut", true)
                            .putExtra("salon_id", homeData.getSalon_list().get(finalI).getId()));
                });


                ImageView vImg2 = itemView2.findViewById(R.id.home_rv_content_vertical_img);
                TextView vTitle2 = itemView2.findViewById(R.id.home_rv_content_vertical_title);
                TextView vTime2 = itemView2.findViewById(R.id.home_rv_content_vertical_time);
                Glide.with(getContext())
                        .load(homeData.getSalon_list().get(i).getCover_img())
                        .apply(requestOptions)
                        .error(R.drawable.loadimg_fild)
                        .into(vImg2);
                vTitle2.setText(homeData.getSalon_list().get(i).getName());
                vTime2.setText(homeData.getSalon_list().get(i).getCreate_time());
                homeRecommendLayout.addView(divider);
                homeRecommendLayout.addView(itemView2);
            }
            LinearLayout lineBot = (LinearLayout) getLayoutInflater().inflate(R.layout.linef0_layout, homeRecommendLayout, false);

            homeRecommendLayout.addView(lineBot);

        }
    }

    /**
     * 按标签设置标题，没有对应标签时用默认名字
     */
    private void setTitleFromLabel(String field_code, TextView textView, String defaultName) {
        textView.setText(defaultName);
        for (HomeDataBean.DataBean.LabelBean label : homeData.getApp_label()) {

            if (field_code.equals(label.getField_code())) {
                textView.setText(label.getVal());

            }
        }
    }

    private void initBannerIndicators() {
        bannerIndicators = new ArrayList<>();
        for (int i = 0; i < homeData.getApp_banner().size(); i++) {
            ImageView bannerImage = new ImageView(getContext());

            //创建LayoutParams并设置高、宽
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(30, 10);

            layoutParams.setMargins(2, 0, 2, 0);
            if (i == 0) {
                bannerImage.setImageResource(R.drawable.home_ban_selind);
                bannerImage.setLayoutParams(layoutParams);

            } else {
                bannerImage.setImageResource(R.drawable.home_ban_unlind);
                //设置布局
                bannerImage.setLayoutParams(layoutParams);

            }
            bannerIndicators.add(bannerImage);
        }
    }

}
