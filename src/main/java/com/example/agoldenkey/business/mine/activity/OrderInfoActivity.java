/*
 * Shows one shop order, looked up by the order number passed in the launching Intent, and lets the
 * user act on it according to its status. loadOrderInfo fetches the order on an IO thread and,
 * back on the main thread, fills the address, courier, totals, goods rows and refund panel, then
 * sets up the two action buttons. It also stores the order in orderInfo, which onViewClicked reads
 * to choose between paying, applying for a refund, confirming receipt, cancelling or contacting
 * service. A successful cancel or confirm broadcasts a finish action, opens the order list and
 * closes this screen. An inner receiver, registered in initView and unregistered in onDestroy,
 * also closes the screen when FINISH_ORDER_INFO_ACTION is broadcast.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.CancelOrderBean;
import com.example.agoldenkey.business.mine.bean.OkOrNoBean;
import com.example.agoldenkey.business.shop.bean.OrderGoodDetailInfo;
import com.example.agoldenkey.business.shop.bean.OrderInfo;
import com.example.agoldenkey.custom.CustomPview;
import com.lxj.xpopup.XPopup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.api.CustomerService;
import app.api.DialogHelper;
import app.api.RemoteApiService;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import com.example.agoldenkey.utils.ClipboardUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

//订单详情界面
public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.service_layout)
    public LinearLayout serviceLayout;
    @BindView(R.id.right_layout)
    public RelativeLayout rightLayout;
    @BindView(R.id.o_r_layout)
    public RelativeLayout orightLayout;
    @BindView(R.id.order_detail_name)
    public TextView orderDetailName;
    @BindView(R.id.order_detail_phone)
    public TextView orderDetailPhone;
    @BindView(R.id.order_detail_area)
    public TextView orderDetailArea;
    @BindView(R.id.order_detail_adress)
    public TextView orderDetailAdress;
    @BindView(R.id.order_info_courier_companylayout)
    public LinearLayout orderInfoCourierCompanylayout;
    @BindView(R.id.order_info_courier_num)
    public TextView orderInfoCourierNum;
    @BindView(R.id.order_info_courier_num_copy)
    public TextView orderInfoCourierNumCopy;
    @BindView(R.id.order_info_courier_idlayout)
    public RelativeLayout orderInfoCourierIdlayout;
    @BindView(R.id.order_info_courier_company)
    public TextView orderInfoCourierCompany;
    @BindView(R.id.order_info_no)
    public TextView orderInfoNo;
    @BindView(R.id.order_info_up_time)
    public TextView orderInfoUpTime;
    @BindView(R.id.oder_info_type)
    public TextView oderInfoType;
    @BindView(R.id.order_info_up_freight)
    public TextView orderInfoUpFreight;
    @BindView(R.id.all_shop_numtv)
    public TextView allShopNumtv;
    @BindView(R.id.moneys_tv)
    public TextView moneysTv;
    @BindView(R.id.order_makeleft_btn)
    public Button orderMakeleftBtn;
    @BindView(R.id.order_makeright_btn)
    public Button orderMakerightBtn;
    @BindView(R.id.mine_order_rvitem_contentlayout)
    public LinearLayout mineOrderRvitemContentlayout;
    @BindView(R.id.oder_info_remark)
    public TextView oderInfoRemark;
    @BindView(R.id.total_moneys_tv)
    public TextView totalMoneysTv;
    @BindView(R.id.money_tv)
    public TextView moneyTv;

    /**
     * These strings must equal exactly what getStatus() returns, because loadOrderInfo and
     * onViewClicked switch on them with String equality; an unmatched status selects no case.
     */
    public static final String STATUS_WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
    public static final String STATUS_WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
    public static final String STATUS_WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";
    public static final String STATUS_TRADE_SUCCESS = "TRADE_SUCCESS";
    public static final String STATUS_TRADE_CLOSED = "TRADE_CLOSED";

    /**
     * Integer forms of the first three statuses, used only by the button-layout switch in
     * loadOrderInfo; TRADE_SUCCESS and TRADE_CLOSED map to the literals 3 and 4 there instead.
     */
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_WAIT_BUYER_PAY = 0;
    public static final int STATE_WAIT_SELLER_SEND_GOODS = 1;
    public static final int STATE_WAIT_BUYER_CONFIRM_GOODS = 2;

    @BindView(R.id.refund_info_layout)
    public LinearLayout refundInfoLayout;
    @BindView(R.id.refund_type_tv)
    public TextView refundTypeTv;
    @BindView(R.id.refund_certificate_layout)
    public LinearLayout refundCertificateLayout;
    @BindView(R.id.refund_certificate_img)
    public ImageView refundCertificateImg;
    @BindView(R.id.refund_turndown_tv)
    public TextView refundTurndownTv;
    @BindView(R.id.refund_turndown_layout)
    public LinearLayout refundTurndownLayout;
    @BindView(R.id.refund_remitmoney_layout)
    public LinearLayout refundRemitmoneyLayout;
    @BindView(R.id.rrefund_remitmoney_tv)
    public TextView rrefundRemitmoneyTv;
    @BindView(R.id.refund_remit_img)
    public ImageView refundRemitImg;
    @BindView(R.id.refund_remit_layout)
    public LinearLayout refundRemitLayout;

    @BindView(R.id.refund_cause_tv)
    public TextView refundCauseTv;

    /**
     * Stays null until a response with code 1 arrives, and the click handlers check for that
     * before reading it.
     */
    public OrderGoodDetailInfo orderInfo;
    /**
     * Read from the "order_no" extra in initData; it is null if the launching Intent did not set
     * it.
     */
    public String orderNo;
    /**
     * 关闭此界面的广播
     */
    public OrderFinishReceiver finishReceiver;
    /**
     * Only this action finishes the screen; the broadcasts this class sends use the different
     * action "receiver_action_finish_order", so they do not reach its own receiver.
     */
    public static final String FINISH_ORDER_INFO_ACTION = "receiver_action_finish_order_info";
    /**
     * Built once and applied to every goods thumbnail in the loop, so all rows share the same
     * rounded-corner transform with radius 3.
     */
    public RequestOptions imageRequestOptions = RequestOptions.bitmapTransform(
            new RoundedCornersTransform(3));

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void initData() {
        // The order is fetched once per activity instance; nothing else calls loadOrderInfo, so
        // the screen only refreshes when it is recreated.
        orderNo = getIntent().getStringExtra("order_no");
        loadOrderInfo(orderNo);
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "订单详情");

        // Registering here pairs with the null-checked unregister in onDestroy, which also covers
        // the case where this method never ran.
        registerFinishReceiver();
    }

    @SuppressLint("SetTextI18n")
    private void loadOrderInfo(String orderNo) {
        // Uses the fetch-then-fill pattern shared by all three requests here: the request runs on
        // the IO scheduler and the Observer callbacks run on the Android main thread, so they may
        // touch views.
        ApiClient.getInstance().create(RemoteApiService.class).getOrderDetail(orderNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<OrderInfo>bindToLifecycle())
                .subscribe(new Observer<OrderInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderInfo info) {
                        // Only a response with code 1 fills the screen. This is also the only
                        // place orderInfo is assigned, so the button handlers below do nothing
                        // until this has run.
                        if (info.getCode() == 1) {
                            orderInfo = info.getData();
                            // For example, a total_qty of 3 produces "共3件商品 合计:" in front of the
                            // amount shown in moneysTv.
                            allShopNumtv.setText("共" + info.getData().getTotal_qty() + "件商品 合计:");
                            orderInfoCourierNum.setText(info.getData().getExpress_no());
                            orderInfoCourierCompany.setText(info.getData().getExpress_company());
                            orderDetailName.setText(info.getData().getUser_name());
                            orderDetailArea.setText(info.getData().getUser_area());
                            orderDetailAdress.setText(info.getData().getUser_address());
                            orderDetailPhone.setText(info.getData().getUser_mobile());
                            oderInfoRemark.setText(info.getData().getRemark());
                            orderInfoNo.setText(info.getData().getOrder_no());
                            orderInfoUpTime.setText(info.getData().getCreate_time());
                            oderInfoType.setText(info.getData().getStatus_text());
                            totalMoneysTv.setText("￥ " +info.getData().getTotal_payment());
                            moneyTv.setText(info.getData().getTotal_payment());
                            // The same total payment appears three times: once with a "￥ " prefix,
                            // once as is, and once concatenated with an empty string so it is
                            // passed to setText as text.
                            moneysTv.setText(info.getData().getTotal_payment() + "");
                            orderInfoUpFreight.setText("￥ " +info.getData().getFreight_amount());

                            //动态添加商品
                            for (int i = 0; i < info.getData().getOrder_detail().size(); i++) {
                                // Passing the container as parent with attachToRoot false lets the
                                // row take the container's layout params while addView below does
                                // the actual attaching.
                                LinearLayout conlayout = (LinearLayout) getLayoutInflater()
                                        .inflate(R.layout.mine_orderrv_itemcon_layout, mineOrderRvitemContentlayout, false);
                                TextView childTitle = conlayout.findViewById(R.id.mine_orderrv_item_conname);
                                childTitle.setText(info.getData().getOrder_detail().get(i).getGoods_name());

                                ImageView itemImg = conlayout.findViewById(R.id.item_img);

                                // Glide is given the application context, so these loads are tied
                                // to the application rather than to this activity; the error
                                // drawable replaces the image when the load fails.
                                RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getApplicationContext())
                                        .load(info.getData().getOrder_detail().get(i).getGoods_image()).apply(imageRequestOptions);

                                    ((RequestBuilder) requestBuilder.error(R.drawable.loadimg_fild))
                                            .into(itemImg);

                                TextView gmd_moneys = conlayout.findViewById(R.id.item_money);
                                TextView gmd_num = conlayout.findViewById(R.id.item_num);
                                TextView gmd_returngoods = conlayout.findViewById(R.id.item_type);
                                TextView cotent = conlayout.findViewById(R.id.overview_tv);

                                cotent.setText(info.getData().getOrder_detail().get(i).getOverview());
                                gmd_moneys.setText("￥" + info.getData().getOrder_detail().get(i).getPayment());
                                gmd_num.setText("x" + info.getData().getOrder_detail().get(i).getQty());
                                gmd_returngoods.setText(info.getData().getOrder_detail().get(i).getSku_field_name());
                                // Each row shows name, image, overview, payment with "￥", quantity
                                // with "x" and the SKU field name, all from the same order_detail
                                // entry i.
                                mineOrderRvitemContentlayout.addView(conlayout);
                            }
                            //判断订单状态
                            int state = STATE_UNKNOWN;
                            // Turns the server status string into a small integer. An unknown
                            // string leaves STATE_UNKNOWN, so the buttons keep whatever the layout
                            // file gave them.
                            switch (info.getData().getStatus()) {
                                case STATUS_WAIT_BUYER_PAY:
                                    state = STATE_WAIT_BUYER_PAY;
                                    break;
                                case STATUS_WAIT_SELLER_SEND_GOODS:
                                    state = STATE_WAIT_SELLER_SEND_GOODS;
                                    break;
                                case STATUS_WAIT_BUYER_CONFIRM_GOODS:
                                    state = STATE_WAIT_BUYER_CONFIRM_GOODS;
                                    break;
                                case STATUS_TRADE_SUCCESS:
                                    state = 3;
                                    break;
                                case STATUS_TRADE_CLOSED:
                                    state = 4;
                                    break;
                            }
                            // For example, TRADE_SUCCESS becomes 3: the courier rows appear, the
                            // left button is hidden but keeps its space, and the right button
                            // reads 售后, which onViewClicked routes to MineContactServiceActivity.
                            switch (state) {
                                case STATE_UNKNOWN:
                                    break;
                                case STATE_WAIT_BUYER_PAY:
                                    orderMakeleftBtn.setText("取消订单");
                                    orderMakerightBtn.setText("立即付款");
                                    break;
                                case STATE_WAIT_SELLER_SEND_GOODS:
                                    // INVISIBLE keeps the left button's space, so the right button
                                    // stays in place; the confirm-goods case below uses GONE,
                                    // which frees that space.
                                    orderMakeleftBtn.setVisibility(View.INVISIBLE);
                                    orderMakerightBtn.setText("申请退款");
                                    break;
                                case STATE_WAIT_BUYER_CONFIRM_GOODS:
                                    orderMakeleftBtn.setVisibility(View.GONE);
                                    orderMakerightBtn.setText("确认收货");
                                    orderInfoCourierIdlayout.setVisibility(View.VISIBLE);
                                    orderInfoCourierCompanylayout.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    orderInfoCourierIdlayout.setVisibility(View.VISIBLE);
                                    orderInfoCourierCompanylayout.setVisibility(View.VISIBLE);
                                    orderMakeleftBtn.setVisibility(View.INVISIBLE);
                                    orderMakerightBtn.setText("售后");
                                    break;
                                case 4:
                                    // For a closed order the whole action area is hidden and the
                                    // alternative right-side layout is shown instead, so neither
                                    // button can be clicked.
                                    orightLayout.setVisibility(View.GONE);
                                    rightLayout.setVisibility(View.VISIBLE);
                                    break;
                            }

                            //判断申请退款订单详情
                            if (info.getData().getIs_refund() != 0) {
                                orderMakerightBtn.setVisibility(View.GONE);
                                refundInfoLayout.setVisibility(View.VISIBLE);
                                // Awaiting confirmation is the one status whose right button,
                                // 确认收货, stays visible during a refund.
                                if (info.getData().getStatus().equals(STATUS_WAIT_BUYER_CONFIRM_GOODS))
                                    orderMakerightBtn.setVisibility(View.VISIBLE);
                                refundTypeTv.setText(info.getData().getRefund_status_text());
                                refundCauseTv.setText(info.getData().getRefund_desc());
                                // An empty refund_image hides the certificate row; a non-empty one
                                // is loaded into it.
                                if (!info.getData().getRefund_image().equals("")) {
                                    com.bumptech.glide.Glide.with(getApplicationContext())
                                            .load(info.getData().getRefund_image())
                                            .into(refundCertificateImg);
                                } else {
                                    refundCertificateLayout.setVisibility(View.GONE);
                                }
                                //判断退款订单状态
                                switch (info.getData().getIs_refund()) {
                                    // -1 shows the turn-down row with the seller's reply text.
                                    case -1:
                                        refundTurndownLayout.setVisibility(View.VISIBLE);
                                        refundTurndownTv.setText(info.getData().getRefund_reply());
                                        break;
                                    case 0:
                                        break;
                                    case 1:
                                        break;
                                    // 2 shows the remitted amount and the reply image, each only
                                    // when its value is neither null nor empty, so either row may
                                    // appear without the other.
                                    case 2: {
                                        if (info.getData().getRefund_amount() != null && !info.getData().getRefund_amount().equals("")) {
                                            refundRemitmoneyLayout.setVisibility(View.VISIBLE);
                                            rrefundRemitmoneyTv.setText(info.getData().getRefund_amount());
                                        }
                                        if (info.getData().getRefund_reply_image() != null && !info.getData().getRefund_reply_image().equals("")) {
                                            refundRemitLayout.setVisibility(View.VISIBLE);
                                            com.bumptech.glide.Glide.with(getApplicationContext())
                                                    .load(info.getData().getRefund_reply_image())
                                                    .into(refundRemitImg);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parsing failures reach here; a response whose code is
                        // not 1 goes to onNext and leaves the screen unfilled without any message.
                        Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are assigned here, after super.onCreate, and are read from the
        // request callbacks, which the main-thread scheduler delivers as later messages.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.order_info_courier_num_copy,
            R.id.order_makeright_btn, R.id.order_makeleft_btn, R.id.order_info_copy, R.id.service_layout})
    public void onViewClicked(View view) {
        // Both copy actions copy the text currently displayed, trimmed, so before the order loads
        // they copy whatever the layout shows.
        switch (view.getId()) {
            case R.id.service_layout:
                CustomerService.fetchCustomerService(this);
                break;
            case R.id.order_info_copy:
                // The order-number copy view is not among the @BindView fields; only its id
                // appears in the @OnClick list.
                ClipboardUtils.copyText(this, "order_no", orderInfoNo.getText().toString().trim());
                break;
            case R.id.order_info_courier_num_copy:
                ClipboardUtils.copyText(this, "courier_num", orderInfoCourierNum.getText().toString().trim());
                break;
            case R.id.order_makeright_btn:
                // Both action buttons do nothing until a successful load has set orderInfo.
                if (orderInfo == null) break;
                // This dispatches on the status string itself rather than on the button label, so
                // each status here matches the label chosen in loadOrderInfo; TRADE_CLOSED has no
                // case because its buttons are hidden.
                switch (orderInfo.getStatus()) {
                    case STATUS_WAIT_BUYER_PAY:
                        //弹出付款窗口
                        CustomPview payPopup = new CustomPview(this, orderInfo.getTotal_payment(), orderInfo.getOrder_no(), 1);
                        new XPopup.Builder(this).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(payPopup).show();
                        break;
                    case STATUS_WAIT_SELLER_SEND_GOODS:
                        // Hands the whole loaded order to the refund application screen under
                        // "orderListBean", together with type 1.
                        Intent intent = new Intent(OrderInfoActivity.this, ApplicationForDrawback.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("orderListBean", orderInfo);
                        startActivity(intent);
                        break;
                    case STATUS_WAIT_BUYER_CONFIRM_GOODS:
                        //确认收货
                        DialogHelper.showTwoButtonDialog(this,
                                "提示", "请确认是否已收货", "确定", "取消", new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Runs only when the user presses 确定; the receipt request
                                        // is sent with the order number from the loaded order.
                                        confirmReceipt(OrderInfoActivity.this, orderInfo.getOrder_no());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                        break;
                    case STATUS_TRADE_SUCCESS:
                        startActivity(new Intent(OrderInfoActivity.this, MineContactServiceActivity.class));
                        break;
                }
                break;
            case R.id.order_makeleft_btn:
                if (orderInfo == null) break;
                // The left button reads 取消订单 only in the pending-payment state, so a tap asks for
                // confirmation before cancelling.
                if (orderInfo.getStatus().equals(STATUS_WAIT_BUYER_PAY)) {
                    DialogHelper.showTwoButtonDialog(this,
                            "提示", "请确认是否要取消您的订单,取消的订单将无法回复", "确定", "取消", new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The anonymous listener passes the outer activity explicitly
                                    // to the static helper, which forwards to the private request
                                    // method.
                                    cancelOrder(OrderInfoActivity.this, orderInfo.getOrder_no());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                } else if (orderInfo.getStatus().equals(STATUS_WAIT_BUYER_CONFIRM_GOODS)) {
                    startActivity(new Intent(this, MineContactServiceActivity.class));
                }
                break;
        }
    }

    /**
     * Every response that reaches onNext is treated as success, whatever it contains.
     */
    private void requestCancelOrder(String orderNo) {
        ApiClient.getInstance().create(RemoteApiService.class).cancelOrder(orderNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<CancelOrderBean>bindToLifecycle())
                .subscribe(new Observer<CancelOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CancelOrderBean cancelOrderBean) {
                        // The finish action uses a different string from FINISH_ORDER_INFO_ACTION,
                        // so this activity closes itself with finish() below rather than through
                        // its own receiver.
                        Intent finishIntent = new Intent("receiver_action_finish_order");
                        sendBroadcast(finishIntent);
                        // A new order-list screen is started before this one finishes, so the user
                        // lands on the order list and not on whatever was behind this screen.
                        startActivity(new Intent(getApplicationContext(), MineOrderActivity.class));
                        finish();
                    }

                    // Failures are dropped without feedback, and the screen stays open with its
                    // current state.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //确认收获
    private void requestConfirmReceipt(String orderNo) {
        ApiClient.getInstance().create(RemoteApiService.class).receiveOrder(orderNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<OkOrNoBean>bindToLifecycle())
                .subscribe(new Observer<OkOrNoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OkOrNoBean okOrNoBean) {
                        // Unlike cancelling, confirming receipt checks the code: only 1
                        // broadcasts, reopens the order list and closes this screen; any other
                        // code leaves the screen unchanged without a message.
                        if (okOrNoBean.getCode() == 1) {
                            Intent finishIntent = new Intent("receiver_action_finish_order");
                            sendBroadcast(finishIntent);
                            startActivity(new Intent(getApplicationContext(), MineOrderActivity.class));
                            finish();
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

    // 辅助方法
    public static void cancelOrder(OrderInfoActivity activity, String orderNo) {
        // Static wrappers that take the activity explicitly and forward to the private request
        // methods.
        activity.requestCancelOrder(orderNo);
    }

    /**
     * Used by the receipt-confirmation dialog in onViewClicked with the loaded order's number.
     */
    public static void confirmReceipt(OrderInfoActivity activity, String orderNo) {
        activity.requestConfirmReceipt(orderNo);
    }

    /**
     * The filter matches only FINISH_ORDER_INFO_ACTION, and the receiver stays registered until
     * onDestroy.
     */
    private void registerFinishReceiver() {
        finishReceiver = new OrderFinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(FINISH_ORDER_INFO_ACTION);
        registerReceiver(finishReceiver, filter);
    }

    /**
     * 关闭界面的广播接收者
     */
    public class OrderFinishReceiver extends BroadcastReceiver {
        /**
         * As an inner class it holds the enclosing activity, which is what lets it call that
         * activity's finish().
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again before finishing, so only FINISH_ORDER_INFO_ACTION closes
            // the screen.
            if (FINISH_ORDER_INFO_ACTION.equals(intent.getAction())) {
                OrderInfoActivity.this.finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null check skips unregistering when registerFinishReceiver never ran, so the
        // receiver is unregistered only if it was registered.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }
}
