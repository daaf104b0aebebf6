/*
 * Shows the detail of one points order. initData reads the "order_no" extra, and loadOrderInfo
 * fetches the detail and fills the address, totals, goods rows and courier rows, keeping the
 * result in orderInfo. The order's status decides whether the courier rows and the right button
 * show. That button either asks for confirmation and calls confirmReceipt, or opens
 * MineContactServiceActivity. A successful receipt broadcasts MineIntegralActivity.RELOAD_ACTION
 * and reloads this order so the new status appears. The other clicks copy the order or courier
 * number to the clipboard, or open customer service.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.InTegralOrderIndoBean;
import com.example.agoldenkey.business.mine.bean.IntegralConIntegralRvBean;

import app.api.ApiClient;
import com.example.agoldenkey.utils.ClipboardUtils;
import app.api.CustomerService;
import app.api.DialogHelper;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;
import app.common.core.model.response.ReceivePointOrderBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//积分订单详情界面
public class IntegralOrderInfoActivity extends BaseActivity {
    @BindView(R.id.order_detail_name)
    public TextView orderDetailName;
    @BindView(R.id.order_detail_phone)
    public TextView orderDetailPhone;
    @BindView(R.id.order_detail_area)
    public TextView orderDetailArea;
    @BindView(R.id.order_detail_adress)
    public TextView orderDetailAdress;
    @BindView(R.id.mine_order_rvitem_contentlayout)
    public LinearLayout mineOrderRvitemContentlayout;
    @BindView(R.id.oder_info_remark)
    public TextView oderInfoRemark;
    @BindView(R.id.order_info_no)
    public TextView orderInfoNo;
    @BindView(R.id.order_info_up_time)
    public TextView orderInfoUpTime;
    @BindView(R.id.order_info_up_freight)
    public TextView orderInfoUpFreight;
    @BindView(R.id.oder_info_type)
    public TextView oderInfoType;
    @BindView(R.id.order_makeright_btn)
    public Button orderMakerightBtn;
    @BindView(R.id.money_tv)
    public TextView moneyTv;
    @BindView(R.id.o_r_layout)
    public RelativeLayout orightLayout;
    @BindView(R.id.all_shop_num)
    public TextView allShopNum;
    @BindView(R.id.all_integral_tv)
    public TextView allIntegralTv;
    @BindView(R.id.order_info_courier_company)
    public TextView orderInfoCourierCompany;
    @BindView(R.id.order_info_courier_num)
    public TextView orderInfoCourierNum;
    @BindView(R.id.order_info_courier_num_copy)
    public TextView orderInfoCourierNumCopy;
    @BindView(R.id.order_info_courier_companylayout)
    public LinearLayout orderInfoCourierCompanylayout;
    @BindView(R.id.order_info_courier_idlayout)
    public RelativeLayout orderInfoCourierIdlayout;
    @BindView(R.id.service_layout)
    public LinearLayout serviceLayout;

    public static final String STATUS_WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
    /**
     * These are the two statuses that loadOrderInfo and onViewClicked(View) act on. Any other
     * status, including WAIT_SELLER_SEND_GOODS, reaches the switch's default, which hides the
     * right button and the courier rows.
     */
    public static final String STATUS_WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";
    public static final String STATUS_TRADE_SUCCESS = "TRADE_SUCCESS";

    /**
     * Set only by a loadOrderInfo answer with code 1, and null until then, which is why the
     * right-button click checks it first.
     */
    public InTegralOrderIndoBean.DataBean orderInfo;
    /**
     * Read from the intent in initData and passed to the first detail request.
     */
    public String orderNo;
    /**
     * One option object shared by every goods row, so all item images get the same rounded-corner
     * transform of 3.
     */
    public RequestOptions imageRequestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(3));

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order_info;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "订单详情");
    }

    @Override
    public void initData() {
        // The caller must put this extra in the intent, because it is passed straight to the
        // detail request.
        orderNo = getIntent().getStringExtra("order_no");
        loadOrderInfo(orderNo);
    }

    @SuppressLint("SetTextI18n")
    private void loadOrderInfo(String orderNo) {
        // The detail request runs on an IO thread and reports on the main thread, where the views
        // are set. bindToLifecycle ties the subscription to the activity's lifecycle.
        ApiClient.getInstance().create(RemoteApiService.class).getMyPointOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<InTegralOrderIndoBean>bindToLifecycle())
                .subscribe(new Observer<InTegralOrderIndoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InTegralOrderIndoBean info) {
                        // A code other than 1 only toasts the server message and leaves orderInfo
                        // and every view as they were.
                        if (info.getCode() != 1) {
                            Toast.makeText(getApplicationContext(), info.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        orderInfo = info.getData();
                        orderDetailName.setText(orderInfo.getUser_name());
                        orderDetailPhone.setText(orderInfo.getUser_mobile());
                        orderDetailArea.setText(orderInfo.getUser_area());
                        orderDetailAdress.setText(orderInfo.getUser_address());
                        oderInfoRemark.setText(orderInfo.getRemark());
                        orderInfoNo.setText(orderInfo.getOrder_no());
                        orderInfoUpTime.setText(orderInfo.getCreate_time());
                        // Amounts are concatenated as returned, with no formatting; for example, a
                        // freight amount of 10.00 shows as "￥ 10.00".
                        orderInfoUpFreight.setText("￥ " + orderInfo.getFreight_amount());
                        oderInfoType.setText(orderInfo.getStatus_text());
                        // For example, a total_qty of 3 gives "共3件商品 合计:", and the payment and
                        // points follow in their own views.
                        allShopNum.setText("共" + orderInfo.getTotal_qty() + "件商品 合计:");
                        moneyTv.setText("￥" + orderInfo.getTotal_payment());
                        allIntegralTv.setText("+" + orderInfo.getTotal_point() + "积分");
                        orderInfoCourierCompany.setText(orderInfo.getExpress_company());
                        orderInfoCourierNum.setText(orderInfo.getExpress_no());

                        //动态添加商品
                        mineOrderRvitemContentlayout.removeAllViews();
                        // The container is emptied just above, so the rows are rebuilt from
                        // scratch and a reload after confirmReceipt does not double them.
                        for (IntegralConIntegralRvBean.OrderListBean.OrderDetailBean goods : orderInfo.getOrder_detail()) {
                            // The row is inflated with the container as parent but not attached,
                            // so it gets the right layout params and joins the list only through
                            // addView at the end of the loop.
                            LinearLayout conlayout = (LinearLayout) getLayoutInflater()
                                    .inflate(R.layout.mine_orderrv_itemcon_layout, mineOrderRvitemContentlayout, false);
                            TextView childTitle = conlayout.findViewById(R.id.mine_orderrv_item_conname);
                            childTitle.setText(goods.getGoods_name());
                            ImageView itemImg = conlayout.findViewById(R.id.item_img);
                            Glide.with(getApplicationContext()).load(goods.getGoods_image()).apply(imageRequestOptions)
                                    .error(R.drawable.loadimg_fild).into(itemImg);
                            TextView itemMoney = conlayout.findViewById(R.id.item_money);
                            TextView itemNum = conlayout.findViewById(R.id.item_num);
                            TextView itemType = conlayout.findViewById(R.id.item_type);
                            TextView overview = conlayout.findViewById(R.id.overview_tv);
                            overview.setText(goods.getOverview());
                            // A null payment shows as 0; for example, a null payment with 200
                            // points gives "￥0+200积分".
                            itemMoney.setText("￥" + (goods.getPayment() == null ? "0" : goods.getPayment())
                                    + "+" + goods.getPoint() + "积分");
                            itemNum.setText("x" + goods.getQty());
                            itemType.setText(goods.getSku_field_name());
                            mineOrderRvitemContentlayout.addView(conlayout);
                        }

                        // The courier rows show once the goods are shipped; the right button
                        // confirms receipt, or after a finished trade leads to after-sales.
                        int courierVisibility = View.GONE;
                        // The button is made visible before the switch so that a reload after a
                        // status change can show it again; only the default branch hides it.
                        orderMakerightBtn.setVisibility(View.VISIBLE);
                        // A String switch calls hashCode on its value, so getStatus() must not be
                        // null here.
                        switch (orderInfo.getStatus()) {
                            case STATUS_WAIT_BUYER_CONFIRM_GOODS:
                                courierVisibility = View.VISIBLE;
                                orderMakerightBtn.setText("确认收货");
                                break;
                            case STATUS_TRADE_SUCCESS:
                                courierVisibility = View.VISIBLE;
                                orderMakerightBtn.setText("售后");
                                break;
                            default:
                                orderMakerightBtn.setVisibility(View.GONE);
                                break;
                        }
                        // All five courier views take the one value, so they show or hide
                        // together.
                        orderInfoCourierCompanylayout.setVisibility(courierVisibility);
                        orderInfoCourierIdlayout.setVisibility(courierVisibility);
                        orderInfoCourierCompany.setVisibility(courierVisibility);
                        orderInfoCourierNum.setVisibility(courierVisibility);
                        orderInfoCourierNumCopy.setVisibility(courierVisibility);
                    }

                    // Request failures only toast, and whatever was shown before stays on screen.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One handler serves four ids. order_info_courier_num_copy has no case here and reaches
     * default; its copying is done by onViewClicked().
     */
    @OnClick({R.id.order_makeright_btn, R.id.order_info_courier_num_copy, R.id.service_layout, R.id.order_info_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_layout:
                CustomerService.fetchCustomerService(this);
                break;
            case R.id.order_info_copy:
                // Copies the displayed text, trimmed, so before the first load it copies whatever
                // the layout holds.
                ClipboardUtils.copyText(this, "order_no", orderInfoNo.getText().toString().trim());
                break;
            case R.id.order_makeright_btn:
                // Clicks that arrive before the detail has loaded do nothing.
                if (orderInfo == null) break;
                if (STATUS_WAIT_BUYER_CONFIRM_GOODS.equals(orderInfo.getStatus())) {
                    DialogHelper.showTwoButtonDialog(this, "提示", "请确认是否已收货", "确定", "取消",
                            new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Uses the number from the loaded detail, not the intent
                                    // extra.
                                    confirmReceipt(orderInfo.getOrder_no());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                } else if (STATUS_TRADE_SUCCESS.equals(orderInfo.getStatus())) {
                    // After a finished trade the button reads 售后, and a click opens the
                    // contact-service screen instead of a dialog.
                    startActivity(new Intent(this, MineContactServiceActivity.class));
                }
                break;
            default:
                break;
        }
    }

    // The courier number's copy (bound to the same view as onViewClicked(View)).
    @OnClick(R.id.order_info_courier_num_copy)
    public void onViewClicked() {
        // Copies the displayed courier number, trimmed; the row holding it is visible only in the
        // two shipped statuses.
        ClipboardUtils.copyText(this, "courier_num", orderInfoCourierNum.getText().toString().trim());
    }

    //确认收货
    private void confirmReceipt(String orderNo) {
        // The server's message is toasted whatever code comes back. Failures of the request itself
        // are silent and leave the screen unchanged.
        ApiClient.getInstance().create(RemoteApiService.class).receivePointOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ReceivePointOrderBean>bindToLifecycle())
                .subscribe(new Observer<ReceivePointOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReceivePointOrderBean bean) {
                        Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 1) {
                            // The points order lists reload, and this screen shows the new state.
                            sendBroadcast(new Intent(MineIntegralActivity.RELOAD_ACTION));
                            // orderNo here is confirmReceipt's parameter, which shadows the field,
                            // so the order just received is the one reloaded.
                            loadOrderInfo(orderNo);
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
}
