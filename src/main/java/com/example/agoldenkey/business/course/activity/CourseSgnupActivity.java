/*
 * Runs a course purchase form. On start it loads the course and the user's saved profile from the
 * server, fills the form, and asks for identity verification when the profile is not verified. The
 * purchase radio group picks the path: the ticket option and the other online option keep the form
 * open, and any other choice hides it and fetches a customer service contact for a dialog.
 * Submitting checks the fields and the advisor number. It then either confirms and posts a ticket
 * order, or opens a popup to choose Alipay or WeChat, whose order reply goes to PayManager. The
 * order requests read fields that the loaders, listeners and photo upload write (agentId, sex,
 * price, faceImageUrl), so their values at submit time decide what is sent.
 */
package com.example.agoldenkey.business.course.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.course.bean.BuySubjectBean;
import com.example.agoldenkey.business.course.bean.GetAgentNum;
import com.example.agoldenkey.business.mine.activity.AttestationActivity;
import com.example.agoldenkey.business.mine.bean.CustomerServiceDataBean;
import com.example.agoldenkey.business.mine.bean.NormalBean;
import com.example.agoldenkey.business.mine.bean.PayAliOrderBean;
import com.example.agoldenkey.business.mine.bean.PayWeCatOrderBean;
import com.example.agoldenkey.utils.CustomBuyCourseDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.api.PayManager;
import app.api.PhotoUploader;
import app.api.RemoteApiService;
import app.core.common.util.StatusBarUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseSgnupActivity extends BaseActivity {
    /**
     * onActivityResult compares against this code and ignores every other result, so only a
     * matching result with RESULT_OK starts a photo upload.
     */
    public static final int PHOTO_REQUEST_CODE = 0x17;
    @BindView(R.id.photo_img)
    public ImageView photoImg;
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
    @BindView(R.id.rg_linepay)
    public RadioGroup rgLinepay;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.rb_lineup)
    public RadioButton rbLineup;
    @BindView(R.id.rb_ticket)
    public RadioButton rbTicket;
    @BindView(R.id.rb_linedown)
    public RadioButton rbLinedown;
    @BindView(R.id.name_ed)
    public EditText nameEd;
    @BindView(R.id.rg_sex)
    public RadioGroup rgSex;
    @BindView(R.id.rb_man)
    public RadioButton rbMan;
    @BindView(R.id.rb_gril)
    public RadioButton rbGril;
    @BindView(R.id.phone_ed)
    public EditText phoneEd;
    @BindView(R.id.cardid_ed)
    public EditText cardidEd;
    @BindView(R.id.dls_num_ed)
    public EditText dlsNumEd;
    @BindView(R.id.ticket_no_ed)
    public EditText ticketNoEd;
    @BindView(R.id.ticket_no_rl)
    public RelativeLayout ticketNoRl;
    @BindView(R.id.bottom_btn)
    public Button courseCourseSurebtn;
    @BindView(R.id.dls_name_ed)
    public EditText dlsNameEd;

    /**
     * Raw price string from the course data, sent unchanged with each order request; the pay popup
     * instead receives the price label text, which carries the ￥ prefix added in loadCourseInfo.
     */
    public String price;
    /**
     * Advisor id sent with every order; 0 is sent as an empty string. The profile load sets it, a
     * successful advisor lookup overwrites it, and the submit check resets it to 0 or restores
     * assignedAgentId.
     */
    public int agentId;
    public int courseId;
    /**
     * Stays empty until the profile supplies a non-empty face image or an upload completes, and
     * submit stops with a toast while it is still empty.
     */
    public String faceImageUrl = "";
    /**
     * 0 means no sex chosen and blocks submit; the sex radio group sets 1 or 2, and checking a
     * button from the profile load fires that listener too.
     */
    public int sex = 0;
    public RequestOptions requestOptions;
    /**
     * Created and registered in initData and unregistered in onDestroy, which skips the call while
     * this is still null.
     */
    public FinishReceiver finishReceiver;
    public static final String FINISH_ACTION = "COURSESGNUP_FINISH_TAG";
    public CustomPayView payView;
    /**
     * Advisor number from the profile, set only when the profile's agent id is above zero; null
     * means no bound advisor, which selects the first branch of the advisor check on submit.
     */
    public String agentNum;
    /**
     * Agent id bound to the user, kept alongside agentNum so the assigned agent can be restored.
     */
    private int assignedAgentId;
    /**
     * The number confirmed by the last successful lookup; it is cleared at the start of every
     * lookup and on a failed one, so a changed advisor number passes submit only if it equals the
     * last confirmed query.
     */
    public String checkedAgentNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_sgnup;
    }

    @Override
    public void initData() {
        // The receiver must exist before registerFinishReceiver passes it to registerReceiver.
        finishReceiver = new FinishReceiver();
        registerFinishReceiver();
        // Course id from the launching intent, 0 when the extra is absent; it is sent unchanged to
        // every course and order request.
        courseId = getIntent().getIntExtra("id",0);
        loadCourseInfo();
    }


    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"购买课程");
        // Shared image options, applied to the face photo wherever it is loaded: from the profile
        // and after an upload.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(1000));
        // Ticket shows the form, the submit button and the ticket number row; the other online
        // option shows the form and button without that row. Any other checked id hides both and
        // requests the customer service contact, so each such selection makes a new request and
        // can open a new dialog.
        rgLinepay.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rbTicket.getId()){
                contentLayout.setVisibility(View.VISIBLE);
                courseCourseSurebtn.setVisibility(View.VISIBLE);
                ticketNoRl.setVisibility(View.VISIBLE);
            }else if (checkedId == rbLineup.getId()){
                contentLayout.setVisibility(View.VISIBLE);
                courseCourseSurebtn.setVisibility(View.VISIBLE);
                ticketNoRl.setVisibility(View.GONE);
            }else {
                loadCustomerService();
                contentLayout.setVisibility(View.GONE);
                courseCourseSurebtn.setVisibility(View.GONE);
            }
        });
        // 与服务端返回的性别一致：1 为男，2 为女
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the female button, including the male one, gives 1.
            if (checkedId == rbGril.getId()){
                sex = 2;
            }else {
                sex = 1;
            }
        });
        StatusBarUtils.setupStatusBar(this);
        dlsNumEd.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action triggers a lookup, and an empty field shows a toast
            // instead. Returning false leaves the editor's default handling of the action in
            // place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                if (!dlsNumEd.getText().toString().equals("")){
                    queryAgentNum(dlsNumEd.getText().toString());
                }else {
                    Toast.makeText(CourseSgnupActivity.this,"请输入咨询顾问编号",Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        });
    }

    /**
     * 获取用户默认信息
     */
    private void loadCourseInfo() {
        // Only a response with code 1 fills the form. Any exception while reading the nested data
        // is caught and printed, so the form keeps whatever fields were already filled before the
        // throw.
        ApiClient.getInstance().create(RemoteApiService.class).getBuySubjectIndex(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BuySubjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(BuySubjectBean buySubjectBean) {
                        try {
                            if (buySubjectBean.getCode() == 1){
                                Glide.with(getApplicationContext()).load(buySubjectBean.getData().getSubject_data().getHome_img())
                                        .into(infoCovcerImg);
                                nameTv.setText(buySubjectBean.getData().getSubject_data().getName().replaceAll(" ", ""));
                                typeTv.setText(buySubjectBean.getData().getSubject_data().getSubject_level());
                                price = buySubjectBean.getData().getSubject_data().getPrice();
                                // Is_hidden_price "1" makes the label INVISIBLE, which keeps its
                                // layout space; its text is still set below and is still what the
                                // pay popup shows.
                                if ("1".equals(buySubjectBean.getData().getSubject_data().getIs_hidden_price())) {
                                    priceTv.setVisibility(View.INVISIBLE);
                                } else {
                                    priceTv.setVisibility(View.VISIBLE);
                                }
                                priceTv.setText("￥" + buySubjectBean.getData().getSubject_data().getPrice());
                                descTv.setText(buySubjectBean.getData().getSubject_data().getDesc());
                                nameEd.setText(buySubjectBean.getData().getUser_data().getReal_name());
                                phoneEd.setText(buySubjectBean.getData().getUser_data().getMobile());
                                cardidEd.setText(buySubjectBean.getData().getUser_data().getId_card_no());
                                // A face image is taken only when it is non-null and non-empty;
                                // otherwise faceImageUrl stays "" and submit asks for a photo.
                                if (buySubjectBean.getData().getUser_data().getFace_image() != null && !"".equals(buySubjectBean.getData().getUser_data().getFace_image())){
                                    faceImageUrl = buySubjectBean.getData().getUser_data().getFace_image();
                                    Glide.with(getApplicationContext()).load(buySubjectBean.getData().getUser_data().getFace_image())
                                            .apply(requestOptions).into(photoImg);
                                }
                                // A bound advisor is taken only when its id is above zero.
                                // assignedAgentId keeps that id so submit can restore it after a
                                // lookup of another number has overwritten agentId.
                                if(buySubjectBean.getData().getUser_data().getAgent_id() > 0){
                                    agentNum = buySubjectBean.getData().getUser_data().getAgent_num();
                                    dlsNumEd.setText(buySubjectBean.getData().getUser_data().getAgent_num());
                                    dlsNameEd.setText(buySubjectBean.getData().getUser_data().getAgent_name());
                                    agentId = buySubjectBean.getData().getUser_data().getAgent_id();
                                    assignedAgentId = agentId;
                                }
                                // Checking a button fires the sex group listener, which sets the
                                // sex field; any other value unchecks both buttons and leaves sex
                                // at its last value, 0 if nothing was chosen.
                                if (buySubjectBean.getData().getUser_data().getSex() == 1){
                                    rbMan.setChecked(true);
                                }else if (buySubjectBean.getData().getUser_data().getSex() == 2){
                                    rbGril.setChecked(true);
                                }else {
                                    rbMan.setChecked(false);
                                    rbGril.setChecked(false);
                                }
                                // Is_real_name 0 opens a hint whose confirm opens the verification
                                // screen and finishes this one.
                                if (buySubjectBean.getData().getUser_data().getIs_real_name() == 0){
                                    showAttestationHint("购买课程，请先进行实名认证!","去认证",false);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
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
     * 获取客服联系方式
     */
    private void loadCustomerService() {
        ApiClient.getInstance().create(RemoteApiService.class).getCustomerService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CustomerServiceDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CustomerServiceDataBean customerServiceDataBean) {
                        // Only code 1 opens the contact dialog; other codes and errors show
                        // nothing.
                        if (customerServiceDataBean.getCode() == 1){
                            showBuyCourseDialog(customerServiceDataBean.getData().getCustomer_service().getName(),customerServiceDataBean.getData().getCustomer_service().getMobile());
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
     * 关闭页面广播
     */
    public class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only FINISH_ACTION, and this check finishes the activity only
            // for that action.
            if (intent.getAction().equals(FINISH_ACTION)){
                finish();
            }
        }
    }

    /**
     * 注册广播
     */
    private void registerFinishReceiver(){
        // Registration happens once in initData; it is paired with unregisterReceiver in
        // onDestroy, which must stay in place so the receiver is removed when the activity is
        // destroyed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FINISH_ACTION);
        registerReceiver(finishReceiver,intentFilter);
    }

    @OnClick({R.id.photo_img, R.id.bottom_btn, R.id.dls_seach_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_img:
                // Opens the image picker; the picked image comes back through onActivityResult,
                // where it is uploaded.
                PhotoUploader.pickImage(this, 1);
                break;
            case R.id.bottom_btn:
                // The button acts only when the ticket option or the other online option is
                // checked; with anything else checked the click does nothing.
                if (rbLineup.isChecked() || rbTicket.isChecked()) {
                    // Checks run in order and the first failure shows its toast and returns, so at
                    // most one message appears per press.
                    if (nameEd.getText().toString().equals("")) {
                        Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (sex == 0) {
                        Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (phoneEd.getText().toString().equals("")) {
                        Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (cardidEd.getText().toString().equals("")) {
                        Toast.makeText(this, "请输入您的身份证号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (faceImageUrl.equals("")) {
                        Toast.makeText(this, "请选择最近照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The ticket number is required only when the ticket option is checked.
                    if (ticketNoEd.getText().toString().equals("") && rbTicket.isChecked()) {
                        Toast.makeText(this, "请输入门票号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // No bound advisor: an empty field sets agentId to 0, so no advisor is sent,
                    // even if a lookup set it earlier. A non-empty field must equal
                    // checkedAgentNum: typing A12 and searching it with success passes, but
                    // editing it to A13 fails until A13 is searched.
                    if (agentNum == null) {
                        if (!"".equals(dlsNumEd.getText().toString().trim())) {
                            if (!dlsNumEd.getText().toString().trim().equals(checkedAgentNum)) {
                                Toast.makeText(this, "请先查询咨询顾问编码是否正确", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            agentId = 0;
                        }
                    } else {
                        // Bound advisor: keeping the profile's number restores assignedAgentId,
                        // undoing any id set by a lookup of another number. A changed number must
                        // be non-empty and equal the last confirmed lookup, whose id is already in
                        // agentId.
                        if (!dlsNumEd.getText().toString().trim().equals(agentNum)) {
                            if ("".equals(dlsNumEd.getText().toString().trim())) {
                                Toast.makeText(this, "请先填写咨询顾问编码", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!dlsNumEd.getText().toString().trim().equals(checkedAgentNum)) {
                                Toast.makeText(this, "请先查询咨询顾问编码是否正确", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            agentId = assignedAgentId;
                        }
                    }
                    // Passes the label text, so the popup's amount includes the ￥ prefix or is
                    // whatever the label shows.
                    showPayChoice(priceTv.getText().toString());
                }
                break;
            case R.id.dls_seach_iv:
                // Unlike the keyboard search path, the search icon queries even when the field is
                // empty.
                queryAgentNum(dlsNumEd.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Posts a ticket order with the fixed pay type "ticket" and the trimmed ticket number;
        // agentId 0 becomes an empty string. On code 1 it sends two broadcasts, the second with an
        // empty where extra, then finishes; otherwise it shows the server message.
        ApiClient.getInstance().create(RemoteApiService.class).buySubjectWithTicket(courseId, price, agentId != 0 ? agentId + "" : "", "ticket"
                , nameEd.getText().toString().trim(), sex + "", phoneEd.getText().toString().trim(), cardidEd.getText().toString().trim()
                , faceImageUrl, ticketNoEd.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        if (normalBean.getCode() == 1) {
                            Toast.makeText(CourseSgnupActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            sendBroadcast(new Intent("COURSEINfO_FININSH_TAG"));
                            sendBroadcast(new Intent("GET_ALL_SUBJECT_LIST_DATA").putExtra("where", ""));
                            finish();
                        } else {
                            Toast.makeText(CourseSgnupActivity.this, normalBean.getMsg(), Toast.LENGTH_SHORT).show();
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
     * 查询咨询顾问编号
     */
    private void queryAgentNum(String queryNum) {
        // Clearing before the request means a previous success cannot confirm a new number while
        // the reply is pending, and an erroring request leaves no number confirmed.
        checkedAgentNum = null;
        ApiClient.getInstance().create(RemoteApiService.class).fetchAgentNum(queryNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<GetAgentNum>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetAgentNum getAgentNum) {
                        if (getAgentNum.getCode() == 1){
                            // Success records the queried text as confirmed, shows the advisor
                            // name and takes the returned id into agentId, which an order then
                            // sends unless the submit check resets it.
                            checkedAgentNum = queryNum;
                            dlsNameEd.setText(getAgentNum.getData().getName());
                            agentId = getAgentNum.getData().getId();
                        }else {
                            // Failure clears both the confirmation and the shown name but leaves
                            // agentId as it was; the submit check decides whether that id is kept.
                            checkedAgentNum = null;
                            dlsNameEd.setText("");
                            Toast.makeText(CourseSgnupActivity.this,getAgentNum.getMsg(),Toast.LENGTH_SHORT).show();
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
        // Unregisters before super.onDestroy so the receiver cannot finish an activity that is
        // being destroyed.
        if (finishReceiver != null){
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    /**
     * 选择支付方式
     */
    public class CustomPayView extends CenterPopupView implements View.OnClickListener {
        public RadioButton wechatRadio;
        public RadioButton alipayRadio;
        /**
         * Amount text shown on the confirm button, taken from the price label by showPayChoice;
         * the one-argument constructor leaves it null.
         */
        public String payAmount;

        @Override
        public int getImplLayoutId() {
            return R.layout.select_paytype_layout;
        }

        public CustomPayView(@NonNull Context context) {
            super(context);
        }

        public CustomPayView(@NonNull Context context, String payAmount) {
            super(context);
            this.payAmount = payAmount;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onCreate() {
            super.onCreate();
            Button payBtn = findViewById(R.id.select_paytype_btn);
            payBtn.setText("确认支付" + payAmount + "元");
            payBtn.setOnClickListener(this);
            alipayRadio = findViewById(R.id.select_alipaybtn);
            wechatRadio = findViewById(R.id.select_vxpaybtn);
            // Alipay starts checked. Each listener unchecks the other button when its own becomes
            // checked, so the two choices stay mutually exclusive.
            alipayRadio.setChecked(true);
            alipayRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    wechatRadio.setChecked(false);
                    alipayRadio.setChecked(true);
                }
            });
            wechatRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    wechatRadio.setChecked(true);
                    alipayRadio.setChecked(false);
                }
            });
        }

        @Override
        public void onShow() {
            super.onShow();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.select_paytype_btn) {
                // WeChat is used only when its button is checked; every other state falls back to
                // Alipay.
                if (wechatRadio.isChecked()) {
                    startWechatPay("wechat");
                } else {
                    startAliPay("alipay");
                }
            }
        }
    }

    /**
     * 开始支付宝支付
     */
    private void startAliPay(String payType) {
        // Sends the same form values as the ticket order but without a ticket number. Code 1 hands
        // the returned order data to PayManager.payAlipay, and any other code shows the server
        // message.
        ApiClient.getInstance().create(RemoteApiService.class).buySubjectAliPay(courseId, price, agentId != 0 ? agentId + "" : "", payType
                , nameEd.getText().toString().trim(), sex + "", phoneEd.getText().toString().trim(), cardidEd.getText().toString().trim()
                , faceImageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<PayAliOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayAliOrderBean payAliOrderBean) {
                        if (payAliOrderBean.getCode() == 1) {
                            PayManager.payAlipay(CourseSgnupActivity.this, payAliOrderBean.getData(), "", 4);
                        } else {
                            Toast.makeText(CourseSgnupActivity.this, payAliOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Dismisses the popup that showPayChoice created, after any reply; an
                        // erroring request leaves it open.
                        payView.dismiss();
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
     * 开始微信支付
     */
    private void startWechatPay(String payType) {
        // Builds the same request as the Alipay path, but code 1 hands the whole reply bean to
        // PayManager.payWeChat instead of its data only.
        ApiClient.getInstance().create(RemoteApiService.class).buySubjectWeChatPay(courseId, price, agentId != 0 ? agentId + "" : "", payType
                , nameEd.getText().toString().trim(), sex + "", phoneEd.getText().toString().trim(), cardidEd.getText().toString().trim()
                , faceImageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<PayWeCatOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayWeCatOrderBean payWeCatOrderBean) {
                        if (payWeCatOrderBean.getCode() == 1) {
                            PayManager.payWeChat(CourseSgnupActivity.this, payWeCatOrderBean, "null", 4);
                        } else {
                            Toast.makeText(CourseSgnupActivity.this, payWeCatOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Closes the same popup as the Alipay path, after any reply.
                        payView.dismiss();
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
     * 选择支付方式
     */
    private void showPayChoice(String priceText) {
        // Ticket goes through a confirm dialog that calls submitOrder. Otherwise a new pay popup
        // is built on every press and stored in payView so the payment replies can dismiss it.
        if (rbTicket.isChecked()) {
            showAttestationHint("确认支付?", "确认",true);
        } else {
            payView = new CustomPayView(CourseSgnupActivity.this, priceText);
            new XPopup.Builder(CourseSgnupActivity.this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(payView)
                    .show();
        }
    }

    /**
     * 获取图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload callback stores the returned path as faceImageUrl, which the next order
        // sends, and shows it with the rounded options.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == RESULT_OK) {
            PhotoUploader.uploadImage(data, path -> {
                faceImageUrl = path;
                Glide.with(getApplicationContext()).load(faceImageUrl).apply(requestOptions).into(photoImg);
            });
        }
    }

    /**
     * 显示购买课程咨询弹窗
     */
    private void showBuyCourseDialog(String name, String mobile) {
        // The dialog takes the mobile number before the name, the reverse of this method's
        // parameter order.
        CustomBuyCourseDialog customBuyCourseDialog = new CustomBuyCourseDialog(CourseSgnupActivity.this, mobile, name);
        new XPopup.Builder(CourseSgnupActivity.this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customBuyCourseDialog)
                .show();
    }

    /**
     * 显示信息弹窗
     */
    private void showAttestationHint(String content,String confirmStr,boolean showSureBuyTicket) {
        // The confirm dialog's cancel text is empty and its cancel listener null; only confirm
        // runs the lambda.
        new XPopup.Builder(CourseSgnupActivity.this)
                .setPopupCallback(new SimpleCallback() {
                })
                .asConfirm("提示", content, "", confirmStr, () -> {
                    // False (verification hint) opens the verification screen and closes this one;
                    // true (ticket confirmation) posts the ticket order.
                    if (!showSureBuyTicket){
                        startActivity(new Intent(CourseSgnupActivity.this, AttestationActivity.class));
                        finish();
                    }else {
                        submitOrder();
                    }
                }, null, false, R.layout.hint_mes_layout).show();
    }
}
