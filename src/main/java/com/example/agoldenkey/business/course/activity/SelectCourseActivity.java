/*
 * Shows the subjects of one course, fetched by the "id" extra, as tappable rows, and lets the user
 * tick subjects and submit them for enrollment. onResume rebuilds the rows each time, and
 * subjectList keeps the same order as contentView's children, which is how the bottom button maps
 * checked rows back to subject ids. enrollSubjects saves the chosen ids in enrollIds. If the
 * server then asks for payment, a popup lets the user pick Alipay or WeChat, and the order request
 * reuses those ids before handing the reply to PayManager. A broadcast carrying ENROLL_FINISH_TAG
 * shows a success dialog whose confirm button closes the screen.
 */
package com.example.agoldenkey.business.course.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.course.bean.DoEnrollSubjectBean;
import com.example.agoldenkey.business.course.bean.SelectCourseBean;
import com.example.agoldenkey.business.mine.bean.PayAliOrderBean;
import com.example.agoldenkey.business.mine.bean.PayWeCatOrderBean;
import com.example.agoldenkey.custom.CustomProgressDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import app.api.ApiClient;
import app.api.PayManager;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseActivity extends BaseActivity {

    /**
     * Created in initData and unregistered in onDestroy; the null check there covers the activity
     * being destroyed before initData ran.
     */
    public EnrollFinishReceiver finishReceiver;
    /**
     * Action matched by EnrollFinishReceiver; only broadcasts with exactly this action string
     * reach it.
     */
    public static final String ENROLL_FINISH_TAG = "COURSESGNUP_FINISH_TAG";
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.city_tv)
    public TextView cityTv;
    @BindView(R.id.desc_tv)
    public TextView descTv;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.bottom_btn)
    public Button bottomBtn;
    public int courseId;
    /**
     * Only the value 1 blocks submission in onViewClicked; it is overwritten from seat_fee_status
     * on every successful load.
     */
    public int enrollStatus = -1;//-1为未加载，0为需支付费用，1为已报名
    /**
     * Replaced wholesale on each successful load; index i here must match child i of contentView,
     * because onViewClicked pairs them by position.
     */
    public List<SelectCourseBean.DataBean.DataListBean.SubjectListBean> subjectList = new ArrayList<>();
    public BasePopupView popupView;
    public CustomProgressDialog progressDialog;
    /**
     * Ids from the latest enrollSubjects call; both order requests copy them, so a payment covers
     * exactly the subjects last submitted. It stays empty until a submission happens.
     */
    private List<Integer> enrollIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_course;
    }

    @Override
    public void initData() {
        finishReceiver = new EnrollFinishReceiver();
        registerFinishReceiver();
    }

    @Override
    public void initView() {
        // Falls back to 0 when the launching intent carries no "id" extra.
        courseId = getIntent().getIntExtra("id", 0);
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "申请上课");
    }

    @Override
    public void onDestroy() {
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    private void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ENROLL_FINISH_TAG);
        registerReceiver(finishReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once in initView refreshes the bought and enrolled states
        // when the user returns from another screen, such as payment.
        loadCourseData();
    }

    private void loadCourseData() {
        // Clearing first keeps the rows aligned with the new subjectList; without it, a reload
        // would append duplicate rows and shift the indexes.
        contentView.removeAllViews();
        // The request runs on the io scheduler and its callbacks run on the main thread, as the
        // view updates need; bindToLifecycle ties the subscription to this activity.
        ApiClient.getInstance().create(RemoteApiService.class).getEnrollSubject(courseId).subscribeOn(Schedulers.io())//作用调度是异步的线程
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<SelectCourseBean>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(final SelectCourseBean bean) {
                // Any code other than 1 leaves the screen with no rows, and enrollStatus keeps its
                // previous value.
                if (bean.getCode() == 1) {
                    subjectList = bean.getData().getData_list().getSubject_list();
                    nameTv.setText(bean.getData().getData_list().getName());
                    cityTv.setText(bean.getData().getData_list().getArea());
                    descTv.setText(bean.getData().getData_list().getDesc());
                    for (int i = 0; i < bean.getData().getData_list().getSubject_list().size(); i++) {
                        // A one-element array, so the anonymous listener below can flip it; each
                        // row gets its own flag.
                        final boolean[] clickState = {false};//当前条目是否选中
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.select_course_item_layout, null);
                        final RelativeLayout cardView = (RelativeLayout) linearLayout.findViewById(R.id.cardview);
                        final CheckBox checkBox = (CheckBox) linearLayout.findViewById(R.id.item_checkbox);
                        final ImageView imageView = (ImageView) linearLayout.findViewById(R.id.item_img);
                        final int index = i;
                        // Decides in order: an unbought subject opens the "pay" hint, whose
                        // confirm closes the screen; an "已报名" status opens a hint that does
                        // nothing on confirm. Otherwise the tap toggles the highlight, marker
                        // image and checkbox together, and onViewClicked reads only that checkbox.
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.getData().getData_list().getSubject_list().get(index).getIs_buy() == 0) {
                                    showHintDialog("请先购买该课程", "确定", "pay");
                                } else if (bean.getData().getData_list().getSubject_list().get(index).getStatus_text().equals("已报名")) {
                                    showHintDialog("您已报名该课程", "确定", "cancle");
                                } else {
                                    if (!clickState[0]) {
                                        clickState[0] = true;
                                        cardView.setBackgroundColor(Color.parseColor("#FCEAD5"));
                                        imageView.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    } else {
                                        clickState[0] = false;
                                        cardView.setBackgroundColor(Color.WHITE);
                                        imageView.setVisibility(View.INVISIBLE);
                                        checkBox.setChecked(false);
                                    }
                                }
                            }
                        });
                        TextView itemTypeTV = (TextView) linearLayout.findViewById(R.id.item_type_tv);
                        TextView itemTimeTV = (TextView) linearLayout.findViewById(R.id.item_time_tv);
                        TextView itemNameTV = (TextView) linearLayout.findViewById(R.id.item_name_tv);
                        TextView itemStateTV = (TextView) linearLayout.findViewById(R.id.item_state_tv);
                        itemTypeTV.setText(bean.getData().getData_list().getSubject_list().get(i).getSubject_name());
                        // Unbought subjects get grey styling so they look unavailable; their taps
                        // are caught by the listener above.
                        if (bean.getData().getData_list().getSubject_list().get(i).getIs_buy() == 0) {
                            itemTypeTV.setBackgroundResource(R.drawable.btn_gray4r_back);
                            itemTypeTV.setTextColor(Color.WHITE);
                            itemNameTV.setTextColor(Color.parseColor("#999999"));
                        }
                        itemNameTV.setText(bean.getData().getData_list().getSubject_list().get(i).getSubject_name());
                        itemTypeTV.setText(bean.getData().getData_list().getSubject_list().get(i).getSubject_level());
                        itemTimeTV.setText(bean.getData().getData_list().getSubject_list().get(i).getStart_time() + " - " + bean.getData().getData_list().getSubject_list().get(i).getEnd_time());
                        itemStateTV.setText(bean.getData().getData_list().getSubject_list().get(i).getStatus_text());
                        contentView.addView(linearLayout);
                    }
                    // 0 gives the pay label; any other value, including 1, gives the apply label.
                    enrollStatus = bean.getData().getSeat_fee_status();
                    if (enrollStatus == 0) {
                        bottomBtn.setText("支付费用");
                    } else {
                        bottomBtn.setText("立即申请");
                    }
                }
            }

            // A failed load is dropped silently; the rows stay cleared from the start of
            // loadCourseData.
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

    /**
     * Bound to the bottom button through SelectCourseActivity_ViewBinding. Example: with three
     * rows where rows 0 and 2 are checked, ids becomes [subjectList[0].subject_id,
     * subjectList[2].subject_id] and goes to enrollSubjects.
     */
    @OnClick(R.id.bottom_btn)
    public void onViewClicked() {
        if (enrollStatus == 1) {
            Toast.makeText(SelectCourseActivity.this, "您已报名成功", Toast.LENGTH_SHORT).show();
        } else {
            if (subjectList.size() == 0) {
                Toast.makeText(SelectCourseActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
            } else {
                List<Integer> ids = new ArrayList<>();
                // Child index i is used directly as the subjectList index, which holds because
                // loadCourseData adds one row per subject in list order.
                for (int i = 0; i < contentView.getChildCount(); i++) {
                    View view = contentView.getChildAt(i);
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_checkbox);
                    if (checkBox.isChecked()) {
                        ids.add(subjectList.get(i).getSubject_id());
                    }
                }
                if (ids.size() != 0) {
                    enrollSubjects(ids);
                } else {
                    Toast.makeText(SelectCourseActivity.this, "请选择课程", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Called only from CustomPayView, so popupView is already set by showPayDialog when these
     * callbacks dismiss it. The pay popup closes on success, on a server error code and on network
     * failure.
     */
    private void requestWechatOrder(String payAccount) {
        progressDialog = CustomProgressDialog.showLoading(this);
        progressDialog.show();
        List<Integer> subjectIds = new ArrayList<>();
        // Copied into a new list, so a later reassignment of enrollIds does not change the ids
        // sent in this request.
        subjectIds.addAll(enrollIds);
        ApiClient.getInstance().create(RemoteApiService.class).enrollSubjectWeChatPay(courseId, "wechat", payAccount, subjectIds).subscribeOn(Schedulers.io())//作用调度是异步的线程
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<PayWeCatOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayWeCatOrderBean wxPayRequest) {
                progressDialog.dismiss();
                if (wxPayRequest.getCode() == 1) {
                    PayManager.payWeChat(SelectCourseActivity.this, wxPayRequest, "null", 4);
                } else {
                    Toast.makeText(SelectCourseActivity.this, wxPayRequest.getMsg(), Toast.LENGTH_SHORT).show();
                }
                popupView.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                Toast.makeText(SelectCourseActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                popupView.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same flow as requestWechatOrder, but it passes only getData() to PayManager. On a network
     * failure it leaves the pay popup open, so the user can pick a method and try again.
     */
    private void requestAlipayOrder(String payAccount) {
        progressDialog = CustomProgressDialog.showLoading(this);
        progressDialog.show();
        List<Integer> subjectIds = new ArrayList<>();
        subjectIds.addAll(enrollIds);
        ApiClient.getInstance().create(RemoteApiService.class).enrollSubjectAliPay(courseId, "alipay", payAccount, subjectIds).subscribeOn(Schedulers.io())//作用调度是异步的线程
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<PayAliOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayAliOrderBean commonResponse) {
                progressDialog.dismiss();
                if (commonResponse.getCode() == 1) {
                    PayManager.payAlipay(SelectCourseActivity.this, commonResponse.getData(), "", 4);
                } else {
                    Toast.makeText(SelectCourseActivity.this, commonResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
                popupView.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                Toast.makeText(SelectCourseActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Assigning enrollIds before the request lets a payment chosen later reuse these ids. Code 1
     * with need_pay 1 opens the pay popup, code 1 otherwise closes the screen, and any other code
     * shows the server message in a hint with no action.
     */
    private void enrollSubjects(List<Integer> ids) {
        progressDialog = CustomProgressDialog.showLoading(this);
        progressDialog.show();
        enrollIds = ids;
        ApiClient.getInstance().create(RemoteApiService.class).enrollSubject(courseId, ids).subscribeOn(Schedulers.io())//作用调度是异步的线程
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<DoEnrollSubjectBean>() {

            @Override
            public void onNext(final DoEnrollSubjectBean bean) {
               progressDialog.dismiss();
                if (bean.getCode() == 1) {
                    if (bean.getData().getNeed_pay() == 1) {
                        showPayDialog(bean.getData().getPay_title(), bean.getData().getPay_amount(), bean.getData().getPay_desc(), bean.getData().getPay_account());
                    } else {
                        SelectCourseActivity.this.finish();
                    }
                } else {
                    showHintDialog(bean.getMsg(), "确定", "cancle");
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                Toast.makeText(SelectCourseActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }


    /**
     * "finish" disables dismissal by outside touch and back press, so the dialog can only be
     * closed through its button. On confirm, "pay" sends two broadcasts and then finishes, and
     * "cancle" only closes the dialog. Any other action, including "finish", closes the screen.
     */
    private void showHintDialog(String message, String btnStr, String action) {
        XPopup.Builder builder = new XPopup.Builder(this);
        if ("finish".equals(action)) {
            builder.dismissOnTouchOutside(false).dismissOnBackPressed(false);
        }
        builder.setPopupCallback(new SimpleCallback() {
        }).asConfirm("提示", message, "", btnStr, () -> {
            if ("pay".equals(action)) {
                sendBroadcast(new Intent("FINISH_COURSEPERIODINFO_ACTIONTAG"));
                sendBroadcast(new Intent("receiver_allcourse_recently_fragment"));
                finish();
            } else if ("cancle".equals(action)) {

            } else {
                finish();
            }
        }, null, false, R.layout.hint_mes_layout).show();
    }

    /**
     * Inner class, so it can call showHintDialog on the registered activity; the confirm button of
     * that dialog finishes the activity.
     */
    public class EnrollFinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction() is called without a null check, so this line depends on every delivered
            // intent having an action; the filter registered in registerFinishReceiver only
            // matches ENROLL_FINISH_TAG.
            if (intent.getAction().equals(ENROLL_FINISH_TAG)) {
                showHintDialog("恭喜报名成功", "确认", "finish");
            }
        }
    }

    /**
     * The popup is kept in popupView so the order callbacks can dismiss it once a request returns.
     */
    private void showPayDialog(String title, String amount, String desc, String payAccount) {
        CustomPayView customPayView = new CustomPayView(this, title, amount, desc, payAccount);
        popupView = new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(customPayView);
        popupView.show();
    }

    /**
     * 自定义支付类型选择的popupview.
     */
    public class CustomPayView extends CenterPopupView implements View.OnClickListener {
        /**
         * Server-supplied texts from DoEnrollSubjectBean, shown as given; payAccount is passed
         * unchanged to whichever order request the user picks.
         */
        public String title;
        public String amount;
        public String desc;
        public String payAccount;
        /**
         * Assigned in onCreate; the pay button gets its listener there too, so onClick never runs
         * before these are set.
         */
        public RadioButton aliPayRadio;
        public RadioButton wxPayRadio;

        public CustomPayView(@NonNull Context context, String title, String amount, String desc, String payAccount) {
            super(context);
            this.title = title;
            this.amount = amount;
            this.desc = desc;
            this.payAccount = payAccount;
        }

        /**
         * Alipay is the fallback whenever WeChat is not checked, which matches the default set in
         * onCreate.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.select_paytype_btn) {
                if (wxPayRadio.isChecked()) {
                    requestWechatOrder(payAccount);
                } else {
                    requestAlipayOrder(payAccount);
                }
            }

        }

        @Override
        public int getImplLayoutId() {
            return R.layout.select_location_paytype_layout;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onCreate() {
            super.onCreate();
            TextView titleTv = findViewById(R.id.title_tv);
            // The title and amount are joined with a yuan sign; for title "T" and amount "100"
            // this shows "T￥100", and the button below shows the same amount.
            titleTv.setText(title + "￥" + amount);
            TextView descTv = findViewById(R.id.content_tv);
            descTv.setText(desc);
            Button payBtn = findViewById(R.id.select_paytype_btn);
            payBtn.setText("确认支付" + amount + "元");
            payBtn.setOnClickListener(this);
            aliPayRadio = findViewById(R.id.select_alipaybtn);
            wxPayRadio = findViewById(R.id.select_vxpaybtn);
            // Alipay starts selected, so a confirm without a choice orders through Alipay.
            aliPayRadio.setChecked(true);
            // Each listener unchecks the other radio when its own becomes checked, so at most one
            // payment method is selected at a time.
            aliPayRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    wxPayRadio.setChecked(false);
                    aliPayRadio.setChecked(true);
                }
            });
            wxPayRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    wxPayRadio.setChecked(true);
                    aliPayRadio.setChecked(false);
                }
            });
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
        }
    }
}
