/*
 * Entry screen that starts two requests at once: one sets Application's hidden flag from the
 * putOnShelf result, and the other fetches guide-image URLs. When the image request ends, whether
 * it succeeded or failed, checkFirstLaunch reads the is_first1 preference. On a first launch it
 * shows a CustomUserPDialog popup and a ViewPager of guide pages with dot indicators. Otherwise it
 * waits two seconds and opens LoginActivity or MainActivity, depending on whether a token is
 * stored. guideImageUrls, pageViews and dotViews are shared state: a non-null URL list sets the
 * page count, and otherwise the local drawables in guideImageIds do.
 */
package com.example.agoldenkey;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.agoldenkey.Loging.LoginActivity;
import com.example.agoldenkey.business.mine.bean.NormalBean;
import com.example.agoldenkey.business.mine.bean.StartImageBean;
import com.example.agoldenkey.custom.CustomUserPDialog;
import com.lxj.xpopup.XPopup;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.api.SharedPreferencesUtil;
import app.api.RemoteApiService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 程序的入口页面
 */
public class SplashActivity extends Activity {

    @BindView(R.id.splash_img)
    public ImageView splashImg;//初始
    @BindView(R.id.first_comein_layout)
    public RelativeLayout firstComeinLayout;//首次进入的引导布局
    public boolean isFirstLaunch;//是否是首次进入程序
    @BindView(R.id.view_pager2)
    public ViewPager viewPager;//首次进入的引导图片
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;//首次进入的指示小圆点
    @BindView(R.id.go_main_btn)
    public Button goMainBtn;//首次进入的进入按钮
    /**
     * Replaced by setupIndicators, with the dot at index j standing for page j.
     */
    public List<ImageView> dotViews = new ArrayList<>();
    /**
     * Built in showGuidePages, one view per guide page, in page order.
     */
    public List<ImageView> pageViews;
    /**
     * Stays null unless the start-image response has code 1; null means the local drawables are
     * used for the pages, the dots and the page count.
     */
    public List<String> guideImageUrls;
    /**
     * Set in onCreate before either request starts, because the request callbacks can read it.
     */
    public int[] guideImageIds;


    /**
     * checkFirstLaunch is called from both onNext and onError, so the splash flow goes on after
     * the request ends whatever its outcome; with any code other than 1 the URLs stay null.
     */
    private void loadStartImages() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getAppStartImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartImageBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull StartImageBean startImageBean) {
                        if (startImageBean.getCode() == 1) {
                            //成功更新图
                            guideImageUrls = startImageBean.getData().getApp_guide_image();
                        }
                        checkFirstLaunch();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        //请求失败时使用本地引导图继续
                        checkFirstLaunch();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Nothing waits for this request, and on error the hidden flag keeps whatever value it already
     * had.
     */
    private void loadAppConfig() {
        //向服务器查询是否上架
        ApiClient.getInstance().create(RemoteApiService.class).putOnShelf()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull NormalBean normalBean) {
                        // Code 1 sets hidden to true, and any other code sets it to false.
                        Application.setHidden(normalBean.getCode() == 1 ? true : false);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void checkFirstLaunch() {
        //检查是否是第一次进入程序，如果是，则显示引导页，如果不是，就延时后跳转
        isFirstLaunch = SharedPreferencesUtil.getInstance(getApplicationContext()).getBoolean("is_first1", true);
        if (isFirstLaunch) {
            setTheme(R.style.TranslucentTheme);
            splashImg.setVisibility(View.GONE);
            firstComeinLayout.setVisibility(View.VISIBLE);
            showGuidePages();
        } else {
            // 延时一定的时间再跳转到主页面后把此activity销毁。
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String token = SharedPreferencesUtil.getInstance(getApplicationContext()).getString("token", "");
                    // An empty or absent token sends the user to login, and any stored token goes
                    // to MainActivity.
                    if (token.equals("")) {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    }
                    //结束此activity
                    finish();
                }
            }, 2000);
        }
    }

    private void showGuidePages() {
        CustomUserPDialog customUserPDialog = new CustomUserPDialog(this);
        // Back press and outside taps cannot dismiss this popup.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customUserPDialog)
                .show();
        //默认显示第0项
        viewPager.setCurrentItem(0);

        //加载ui图片的集合
        pageViews = new ArrayList<>();
        // The page views must match the count from getCount() and the dot count. All three use the same
        // null check on guideImageUrls.
        if (guideImageUrls == null) { // 从local加载图片
            // Two pages here, since onCreate supplies two drawables.
            for (int i = 0; i < guideImageIds.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(guideImageIds[i]);
                pageViews.add(imageView);
            }
        } else {
            // 从远程服务器加载图片
            for (int i = 0; i < guideImageUrls.size(); i++) {
                ImageView imageView = new ImageView(this);
                // Glide loads each URL into its ImageView asynchronously, so a page can be shown
                // before its image arrives.
                com.bumptech.glide.Glide.with(getApplicationContext()).load(guideImageUrls.get(i))
                        .into(imageView);
                pageViews.add(imageView);
            }
        }
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // 绑定引导页上得指示器
        setupIndicators();
        // 滑动页面的时候切换指示条
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The modulo keeps index inside pageViews; because getCount equals pageViews.size,
                // index is just i.
                int index = i % pageViews.size();
                for (int j = 0; j < (guideImageUrls != null ? guideImageUrls.size() : guideImageIds.length); j++) {
                    if (index == j) {//当前页的圆点高亮
                        dotViews.get(j).setImageResource(R.drawable.y_circle);
                        bottomLayout.setVisibility(View.VISIBLE);
                        goMainBtn.setVisibility(View.GONE);
                    } else {
                        dotViews.get(j).setImageResource(R.drawable.h_circle);
                        bottomLayout.setVisibility(View.VISIBLE);
                        goMainBtn.setVisibility(View.GONE);
                    }
                    // On the last page, for example index 1 of the two local images, the dots are
                    // hidden and the enter button is shown; every other page hides the button and
                    // shows the dots.
                    if (index == ((guideImageUrls != null ? guideImageUrls.size() : pageViews.size()) - 1)) {
                        bottomLayout.setVisibility(View.GONE);
                        goMainBtn.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Serves the pre-built pageViews. getCount() gives the count from the same source as the dots, and
     * pages match their views by identity.
     */
    public class GuidePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            // Uses the same null check as the page and dot loops, so the page count, views and
            // dots stay equal.
            return guideImageUrls != null ? guideImageUrls.size() : guideImageIds.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so identity is the
            // match.
            return view == o;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The views stay in pageViews, so a page that comes back re-adds the same view in
            // instantiateItem.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // For example, position 1 with two pages gives index 1; the same view is added to the
            // container and returned as the key.
            int index = position % pageViews.size();
            container.addView(pageViews.get(index));
            return pageViews.get(index);
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startactivity);
        // Must come after setContentView so the bound views exist, and before checkFirstLaunch
        // touches them.
        ButterKnife.bind(this);
        //屏幕设置垂直
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //去掉状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //加载本地默认的引导图片的ID
        guideImageIds = new int[]{
                R.drawable.wecome1,
                R.drawable.wecome2
        };
        // Both requests start together; only the image request's result moves the screen on.
        loadAppConfig();
        loadStartImages();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.go_main_btn)
    public void onViewClicked() {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        //将首次进入值改为false表示已经不是第一次进入
        SharedPreferencesUtil.getInstance(getApplicationContext()).putBoolean("is_first1", false);
        //结束此activity
        finish();
    }


    //设置首次进入的指示圆点
    private void setupIndicators() {
        // Recreated on each call, with every dot appended to bottomLayout in page order.
        dotViews = new ArrayList<>();

        //设置指示圆点
        for (int i = 0; i < (guideImageUrls != null ? guideImageUrls.size() : guideImageIds.length); i++) {
            ImageView view = new ImageView(this);
            //指定宽高以及边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(20, 0, 20, 0);
            view.setLayoutParams(layoutParams);
            // The first dot is highlighted to match the page set with setCurrentItem(0).
            if (i == 0) {//默认第一个圆点高亮
                view.setImageResource(R.drawable.y_circle);
            } else {
                view.setImageResource(R.drawable.h_circle);
            }
            dotViews.add(view);
            bottomLayout.addView(view);
        }
    }


}
