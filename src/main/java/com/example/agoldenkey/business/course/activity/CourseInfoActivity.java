/*
 * Shows a course's detail page. It loads subject details for the id from the intent, fills the
 * cover, name, level, price and description, and shows either HTML content in a WebView or a
 * detail image. The loaded purchase and online-sale flags then decide what the bottom button does.
 * Bought courses send broadcasts chosen by the entertype extra and close; unbought online-sale
 * courses open CourseSgnupActivity; others show a customer-service dialog. A receiver registered
 * in loadCourseInfo and unregistered in onDestroy closes the screen when FINISH_ACTION_TAG is
 * broadcast.
 */
package com.example.agoldenkey.business.course.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.course.bean.CourseInfoBean;
import com.example.agoldenkey.custom.AdjustImageView;
import com.example.agoldenkey.utils.CustomBuyCourseDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.api.ApiClient;
import app.api.HtmlImageScaler;
import app.api.RemoteApiService;
import app.api.ShareHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseInfoActivity extends BaseActivity {

    /**
     * Action that FinishReceiver listens for; broadcasting it closes this screen.
     */
    public static final String FINISH_ACTION_TAG = "COURSEINfO_FININSH_TAG";
    @BindView(R.id.share_layout)
    public LinearLayout shareLayout;
    @BindView(R.id.course_signup_btn)
    public Button courseSignupBtn;
    @BindView(R.id.info_covcer_img)
    public ImageView infoCovcerImg;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.price_tv)
    public TextView priceTv;
    @BindView(R.id.desc_tv)
    public TextView descTv;
    @BindView(R.id.detail_img)
    public AdjustImageView detailImg;
    // 课程id
    public int courseId;
    // 1是已购买，0是未购买
    public int isBought;
    // 1是可在线购买
    public int isOnlineSale;
    // 客服名称
    public String customerServiceName;
    // 客服电话
    public String customerServiceMobile;

    /**
     * The "entertype" extra, compared against "home", "course" and "mine" to choose which
     * broadcasts to send before closing.
     */
    public String enterType;

    /**
     * Created and registered in loadCourseInfo; onDestroy unregisters it only when it is set.
     */
    public FinishReceiver finishReceiver;
    @BindView(R.id.detail_web)
    public WebView detailWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_info;
    }

    @Override
    public void initData() {
        loadCourseInfo();
    }

    @Override
    public void initView() {
        // 获取课程id
        courseId = getIntent().getIntExtra("id", 0);
        enterType = getIntent().getStringExtra("entertype");
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "课程详情");
    }


    private void loadCourseInfo() {
        // The receiver is registered before the request, so the finish broadcast is honoured even
        // while the details are still loading.
        finishReceiver = new FinishReceiver();
        registerFinishReceiver();
        ApiClient.getInstance().create(RemoteApiService.class)
                .getSubjectDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CourseInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CourseInfoBean courseInfoBean) {
                        // Any code other than 1 leaves the defaults in place: isBought 0,
                        // isOnlineSale 0 and null customer-service fields.
                        if (courseInfoBean.getCode() == 1) {
                            // 加载封面
                            Glide.with(getApplicationContext()).load(courseInfoBean.getData().getHome_img()).into(infoCovcerImg);
                            // 设置课程名
                            nameTv.setText(courseInfoBean.getData().getName());
                            // 设置课程等级
                            typeTv.setText(courseInfoBean.getData().getSubject_level());
                            // 判断原价显示
                            if ("1".equals(courseInfoBean.getData().getIs_hidden_price())) {
                                // INVISIBLE keeps the price's space in the layout; the text is
                                // still set below.
                                priceTv.setVisibility(View.INVISIBLE);
                            } else {
                                priceTv.setVisibility(View.VISIBLE);
                            }
                            // 设置原价
                            priceTv.setText("￥" + courseInfoBean.getData().getPrice());
                            // 设置描述
                            descTv.setText(courseInfoBean.getData().getDesc());
                            // 设置课程的详情的图片
                            Glide.with(getApplicationContext()).load(courseInfoBean.getData().getDetail_img())
                                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(detailImg);

                            // Cached for onViewClicked, which picks the button's action from these
                            // values.
                            isOnlineSale = courseInfoBean.getData().getIs_online_sale();
                            customerServiceName = courseInfoBean.getData().getCustomer_service().getName();
                            customerServiceMobile = courseInfoBean.getData().getCustomer_service().getMobile();
                            isBought = courseInfoBean.getData().getIs_buy();

                            // Content type "text" shows the HTML body in the WebView; any other
                            // type shows the detail image loaded above.
                            if ("text".equals(courseInfoBean.getData().getContent_type())) {
                                detailWeb.setVisibility(View.VISIBLE);
                                detailImg.setVisibility(View.GONE);
                                // The HTML is passed through HtmlImageScaler before loading; no
                                // base URL is given, so relative links in it have nothing to
                                // resolve against.
                                String html = HtmlImageScaler.scaleImages(courseInfoBean.getData().getContent());
                                detailWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                            } else {
                                detailWeb.setVisibility(View.GONE);
                                detailImg.setVisibility(View.VISIBLE);
                            }

                            // 判断是否购买-进行控制按钮的显示
                            if (courseInfoBean.getData().getIs_buy() == 1) {
                                // The label follows is_buy, and onViewClicked uses the same value
                                // to choose the action.
                                courseSignupBtn.setText("去报名");
                            } else {
                                courseSignupBtn.setText("去购买");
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

    @Override
    public void onDestroy() {

        // Skips unregistering when the activity is destroyed before loadCourseInfo created the
        // receiver.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    @OnClick({R.id.course_signup_btn, R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_signup_btn:
                // Bought: sends the broadcasts that match where the user came from, then closes;
                // an unmatched entertype closes without broadcasting.
                if (isBought == 1) {
                    if (enterType.equals("home")) {
                        sendBroadcast(new Intent("RECEIVER_ACTION_SEL_COURSEHOME"));
                        sendBroadcast(new Intent("receiver_changeto_recently_fragment"));
                    } else if (enterType.equals("course")) {
                        sendBroadcast(new Intent("receiver_changeto_recently_fragment"));
                    } else if (enterType.equals("mine")) {
                        sendBroadcast(new Intent("RECEIVER_ACTION_SEL_COURSEMINE"));
                        sendBroadcast(new Intent("receiver_changeto_recently_fragment"));
                        sendBroadcast(new Intent("MINECOURSEFINISH"));
                    }
                    finish();
                } else {

                    // Unbought and sold online opens the signup screen with the course id;
                    // otherwise a dialog shows the customer-service name and phone.
                    if (isOnlineSale == 1) {
                        startActivity(new Intent(getApplicationContext(), CourseSgnupActivity.class).putExtra("id", courseId));
                    } else {
                        CustomBuyCourseDialog buyCourseDialog = new CustomBuyCourseDialog(this, customerServiceMobile, customerServiceName);
                        new XPopup.Builder(this)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(buyCourseDialog)
                                .show();
                    }
                }
                break;
            case R.id.share_layout:
                // Shares with the type "subject" and the course id as a string.
                ShareHelper.share(this, "subject", String.valueOf(courseId));
                break;
        }
    }

    private void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FINISH_ACTION_TAG);
        // The filter admits only FINISH_ACTION_TAG.
        registerReceiver(finishReceiver, intentFilter);
    }


    public class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Checks the action again, although the filter already admits only this one.
            if (action.equals(FINISH_ACTION_TAG)) {
                finish();
            }
        }
    }


}
