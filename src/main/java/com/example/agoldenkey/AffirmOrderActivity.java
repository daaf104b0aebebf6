/*
 * Confirms an order in one of three flows picked by the "type" extra: direct purchase ("common"),
 * purchase from the cart ("shopcart") or points exchange ("integral"). The goods list sits in a
 * RecyclerView whose header holds the delivery address and whose footer holds the remark box and
 * freight. The submit methods read address and remark from those views, so initView must run
 * before initData. Each flow first calls its submit method with true, which only refreshes totals
 * and freight; the pay button calls it again with false, which stores the order number and opens
 * the payment popup. totalPayment, orderNo, totalPoint and area are shared between the responses,
 * the popup and the address picker, and a FINISH_ACTION broadcast closes the screen.
 */
package com.example.agoldenkey;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.CreateOrderSendBean;
import com.example.agoldenkey.business.mine.bean.CreatePointOrder;
import com.example.agoldenkey.business.mine.bean.ImmediatelyBean;
import com.example.agoldenkey.business.mine.bean.ShopCartGoodsListBean;
import com.example.agoldenkey.business.mine.bean.UserInfoDataBean;
import com.example.agoldenkey.business.shop.bean.CreateOrderBean;
import com.example.agoldenkey.custom.CustomPview;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import androidx.annotation.Nullable;

import app.api.ApiClient;
import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.RoundedCornersTransform;
import app.api.SharedPreferencesUtil;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AffirmOrderActivity extends BaseActivity {
    /**
     * Broadcast action that closes this screen; the receiver for it is registered in initView.
     */
    public static final String FINISH_ACTION = "AFFIRM_ORDER_FINISH";
    @BindView(R.id.affirm_paybtn)
    public Button affirmPaybtn;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.all_monet_tv)
    public TextView allMonetTv;

    //收货地址相关
    public RelativeLayout addressLayout;
    public TextView issueTv, addressNameTv, addressPhoneTv, addressInfoTv, areaInfoTv;//添加地址提示，名字，电话，详细地址信息，区域
    public FinishReceiver finishReceiver;
    /**
     * area is kept apart from areaInfoTv because both order requests send this field; it comes
     * from the saved user address or from the picker result. orderNo is only set when a submit
     * with false succeeds.
     */
    public String area, orderNo, orderType;
    /**
     * "-1" means no successful order response yet; showPaymentPopup refuses to open while it still
     * holds this value.
     */
    public String totalPayment = "-1";
    public int goodsId;
    public String skuField;
    public int qty;
    /**
     * Replaced in initData by the "id_list" extra; used to load cart goods and passed to the popup
     * for non-points orders.
     */
    public List<Integer> idList = new ArrayList<>();
    public RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
    public GoodsAdapter goodsAdapter;
    public TextView freightTv;
    public EditText remarkEdit;
    /**
     * Points total from the latest points-order response, handed to the popup in the points flow.
     */
    public int totalPoint;//总积分

    @Override
    public int getLayoutId() {
        return R.layout.activity_affirm_order;
    }

    @Override
    public void initData() {
        // Both reads come before the switch, which depends on orderType and, for the cart flow, on
        // idList.
        idList = getIntent().getIntegerArrayListExtra("id_list");
        orderType = getIntent().getStringExtra("type");
        // The "type" extra is required: switching on a null String throws NullPointerException,
        // and any other unknown value leaves the list empty and the button text unchanged.
        switch (orderType) {
            case "common"://直接购买
                affirmPaybtn.setText("立即购买");
                initCommonGoods();
                break;
            case "shopcart"://购物车购买
                affirmPaybtn.setText("立即购买");
                loadShopCartGoods();
                break;
            case "integral"://积分兑换
                affirmPaybtn.setText("立即兑换");
                initIntegralGoods();
                break;
        }

    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "确认订单");
        finishReceiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(FINISH_ACTION);
        // Registered here and unregistered in onDestroy, so the broadcast can close the screen at
        // any point while it is alive.
        registerReceiver(finishReceiver, filter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter starts with no data; header and footer are attached before setAdapter so the
        // address and remark views exist before initData submits anything.
        goodsAdapter = new GoodsAdapter(R.layout.affirm_order_rvitem_layout, null);
        View headerView = createAddressHeaderView();//顶部收货地址布局
        View remarkView = createRemarkView();//尾部备注布局
        goodsAdapter.addHeaderView(headerView);
        goodsAdapter.addFooterView(remarkView);
        recyclerview.setAdapter(goodsAdapter);
    }

    //尾部备注View
    private View createRemarkView() {
        // Keeps references to the remark box and freight label so the submit methods and their
        // responses can read and write them.
        View remarkView = getLayoutInflater().inflate(R.layout.leavemessage_layout, recyclerview, false);
        remarkEdit = remarkView.findViewById(R.id.affirm_order_remark_ed);
        freightTv = remarkView.findViewById(R.id.affirm_order_freight);
        return remarkView;
    }

    //收货地址的头部View
    @SuppressLint("CutPasteId")
    private View createAddressHeaderView() {
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.affirm_order_top_layout, recyclerview, false);
        addressLayout = headerView.findViewById(R.id.adress_infolayout);
        issueTv = headerView.findViewById(R.id.issuetv);
        addressNameTv = headerView.findViewById(R.id.address_name_tv);
        addressPhoneTv = headerView.findViewById(R.id.address_phone_tv);
        areaInfoTv = headerView.findViewById(R.id.area_info_tv);
        addressInfoTv = headerView.findViewById(R.id.address_info_tv);
        RelativeLayout seladdressLayout = headerView.findViewById(R.id.affirm_order_seladree_layout);
        // The default address comes from the user info JSON cached under "userInfo" in
        // SharedPreferences.
        UserInfoDataBean.DataBean dataBean = new Gson().fromJson(SharedPreferencesUtil.getInstance(getApplicationContext()).getString("userInfo", ""), UserInfoDataBean.DataBean.class);

        // The address counts as missing when there is no user_address object or its name is an
        // empty string; then only the hint shows and the text views stay blank, which later blocks
        // the pay button.
        if (dataBean.getUser_address() == null || "".equals(dataBean.getUser_address().getName())) {//没有收货地址
            addressLayout.setVisibility(View.GONE);
            issueTv.setVisibility(View.VISIBLE);
        } else {//有收货地址
            addressNameTv.setText(dataBean.getUser_address().getName());
            addressPhoneTv.setText(dataBean.getUser_address().getMobile());
            areaInfoTv.setText(dataBean.getUser_address().getArea());
            addressInfoTv.setText(dataBean.getUser_address().getAddress());
            area = dataBean.getUser_address().getArea();
            addressLayout.setVisibility(View.VISIBLE);
            issueTv.setVisibility(View.GONE);
        }
        seladdressLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), SelectShopAddressActivity.class);
            // Request code 2 is the one onActivityResult handles to update or clear the address.
            startActivityForResult(intent, 2);
        });
        return headerView;
    }

    //获取普通购买的购物车数据
    private void initCommonGoods() {
        // Builds a one-row list from the intent extras; goods id and quantity default to 0 when
        // absent.
        goodsId = getIntent().getIntExtra("goods_id", 0);
        skuField = getIntent().getStringExtra("sku_field");
        qty = getIntent().getIntExtra("qty", 0);
        String img = getIntent().getStringExtra("img");
        String price = getIntent().getStringExtra("price");
        String names = getIntent().getStringExtra("name");
        Logger.e(goodsId + skuField + qty);
        // Turns "name:value" pairs joined by ">>>" into values joined by "|": "color:red>>>size:L"
        // builds "|red|L", and substring(1) leaves "red|L". The inner loop runs length-1 times, so
        // "a:b:c" adds "b" twice. At least one segment must contain a colon, otherwise sku_text
        // stays empty and substring(1) throws StringIndexOutOfBoundsException.
        String[] skuArr = skuField.split(">>>");
        String sku_text = "";
        for (int i = 0; i < skuArr.length; i++) {
            String[] skuarr2 = skuArr[i].split(":");
            for (int j = 0; j < skuarr2.length - 1; j++) {
                sku_text = sku_text + "|" + skuarr2[1];
            }
        }
        Logger.e(sku_text + "sku_text");
        ShopCartGoodsListBean.GoodsListBean goodsListBean = new ShopCartGoodsListBean.GoodsListBean(0, 0, goodsId, 0, qty, "", sku_text.substring(1), img, price, names, "");
        List<ShopCartGoodsListBean.GoodsListBean> goodslist = new ArrayList<>();
        goodslist.add(goodsListBean);
        goodsAdapter.setNewData(goodslist);
        // Called with true right away so the server returns the total and freight shown before the
        // user pays.
        submitCommonOrder(true);

    }

    //处理积分兑换的商品
    private void initIntegralGoods() {
        // Same extras as the direct-purchase flow plus "point"; the sku string is kept as
        // received, not reformatted.
        goodsId = getIntent().getIntExtra("goods_id", 0);
        skuField = getIntent().getStringExtra("sku_field");
        qty = getIntent().getIntExtra("qty", 0);
        String img = getIntent().getStringExtra("img");
        String price = getIntent().getStringExtra("price");
        String point = getIntent().getStringExtra("point");
        String names = getIntent().getStringExtra("name");
        Logger.e(goodsId + skuField + qty);
        ShopCartGoodsListBean.GoodsListBean goodsListBean = new ShopCartGoodsListBean.GoodsListBean(0, 0, goodsId, 0, qty, "", skuField, img, price, point, names, "");
        List<ShopCartGoodsListBean.GoodsListBean> goodslist = new ArrayList<>();
        goodslist.add(goodsListBean);
        goodsAdapter.setNewData(goodslist);
        // submitIntegralOrder builds its request from the goodsId, skuField and qty fields rather
        // than from the adapter rows, so those fields must be set first.
        submitIntegralOrder(true);

    }

    //加载购物车中的商品到此界面
    private void loadShopCartGoods() {
        // Fetches the cart rows for idList. On success the rows replace the list and a true submit
        // refreshes the totals; on failure the list is cleared and a tap-to-retry empty view shows
        // the server message.
        ApiClient.getInstance().create(RemoteApiService.class).getShopCartGoodsList(idList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<ShopCartGoodsListBean>>(this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<ShopCartGoodsListBean> bean) {
                        goodsAdapter.setNewData(null);
                        goodsAdapter.setEmptyView(createEmptyView(bean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<ShopCartGoodsListBean> bean) {
                        goodsAdapter.setNewData(bean.getData().getGoods_list());
                        submitCommonOrder(true);
                    }
                });
    }

    /**
     * Needs orderNo and totalPayment from a successful submit with false. Points orders pick popup
     * type 5 when cash is due and 6 when only points are due; other orders use type 0 and pass the
     * cart ids.
     */
    private void showPaymentPopup() {
        if (totalPayment.equals("-1")) {
            Toast.makeText(this, "创建订单失败,请联系服务人员~", Toast.LENGTH_SHORT).show();
            return;
        }
        CustomPview pView;
        if (orderType.equals("integral")) {//积分兑换
            int type;
            // The total is compared as a decimal, since the server may return an amount such as "10.50".
            if (new BigDecimal(totalPayment).compareTo(BigDecimal.ZERO) > 0) {//有混合支付
                // Example: "10.50" compares greater than zero and gives 5, while "0.00" compares
                // equal to BigDecimal.ZERO (compareTo ignores scale) and gives 6; a non-numeric
                // total throws NumberFormatException.
                type = 5;
            } else {//纯积分支付
                type = 6;
            }
            pView = new CustomPview(AffirmOrderActivity.this, totalPayment + "", totalPoint, orderNo, type);
        } else {//普通创建订单
            pView = new CustomPview(AffirmOrderActivity.this, idList, totalPayment + "", orderNo, 0);
        }
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(pView)
                .show();
    }

    //直接创建订单接口
    private void submitCommonOrder(boolean is_pay) {
        // One request entry per adapter row (header and footer are not part of getData), each with
        // the row's goods id, sku field and quantity; the token, address text, area and trimmed
        // remark complete the body.
        List<CreateOrderSendBean.GoodsListBean> goodslist = new ArrayList<>();
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            CreateOrderSendBean.GoodsListBean goodsListBean = new CreateOrderSendBean.GoodsListBean(goodsAdapter.getData().get(i).getGoods_id(), goodsAdapter.getData().get(i).getSku_field(),
                    goodsAdapter.getData().get(i).getQty());
            goodslist.add(goodsListBean);
        }
        // is_pay true is sent as 1 and false as 0.
        CreateOrderSendBean createOrderSendBean = new CreateOrderSendBean(SharedPreferencesUtil.getInstance(this).getString("token", ""), is_pay ? 1 : 0, addressNameTv.getText().toString(), addressPhoneTv.getText().toString(),
                area, addressInfoTv.getText().toString(), remarkEdit.getText().toString().trim(), goodslist);
        ApiClient.getInstance().create(RemoteApiService.class).createOrder(createOrderSendBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new io.reactivex.Observer<CreateOrderBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CreateOrderBean createOrderBean) {
                        // Only code 1 counts as success; any other code, even on the first true
                        // call, shows the server message and closes the screen.
                        if (createOrderBean.getCode() == 1) {
                            // totalPayment is updated from this response before the order number
                            // is stored and the popup shown, so the popup uses the current total.
                            totalPayment = createOrderBean.getData().getTotal_payment();
                            if (!is_pay) {//弹出支付弹框
                                orderNo = createOrderBean.getData().getOrder_no();
                                showPaymentPopup();
                            }
                            // Runs for both true and false calls, so the total and freight labels
                            // follow the latest response.
                            allMonetTv.setText("￥ " + totalPayment);
                            freightTv.setText("￥ " + createOrderBean.getData().getFreight_amount());
                        } else {//订单创建失败
                            Toast.makeText(getApplicationContext(), createOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request of either kind shows a fixed message and closes the
                        // screen.
                        Toast.makeText(getApplicationContext(), "创建订单失败！", Toast.LENGTH_SHORT).show();
                        finish();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //积分兑换创建订单
    private void submitIntegralOrder(boolean is_pay) {
        // Unlike the common order, no token is sent, the address fields are trimmed but the remark
        // is not, and the single goods entry comes from the stored fields.
        List<ImmediatelyBean.GoodsListBean> goodslist = new ArrayList<>();
        goodslist.add(new ImmediatelyBean.GoodsListBean(goodsId, skuField, qty));
        ImmediatelyBean immediatelyBean = new ImmediatelyBean(is_pay ? 1 : 0, addressNameTv.getText().toString().trim(),
                addressPhoneTv.getText().toString().trim(), area, addressInfoTv.getText().toString().trim(),
                remarkEdit.getText().toString(), goodslist);
        ApiClient.getInstance().create(RemoteApiService.class).createPointOrder(immediatelyBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new io.reactivex.Observer<CreatePointOrder>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(CreatePointOrder createOrderBean) {
                        if (createOrderBean.getCode() == 1) {
                            // totalPoint and totalPayment are stored before showPaymentPopup runs,
                            // so the popup gets this response's values.
                            totalPoint = createOrderBean.getData().getTotal_point();
                            totalPayment = createOrderBean.getData().getTotal_payment();
                            if (!is_pay) {//弹出支付弹框
                                orderNo = createOrderBean.getData().getOrder_no();
                                showPaymentPopup();
                            }
                            // Example: a total payment of "10.00" with 200 points shows "￥ 10.00元
                            // 积分 200".
                            allMonetTv.setText("￥ " + totalPayment + "元 积分 " + createOrderBean.getData().getTotal_point());
                            freightTv.setText("￥ " + createOrderBean.getData().getFreight_amount());
                        } else {//订单创建失败
                            Toast.makeText(AffirmOrderActivity.this, createOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AffirmOrderActivity.this, "创建订单失败，请确认积分是否足够！", Toast.LENGTH_SHORT).show();
                        finish();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * An empty phone label means no address is chosen, either because none was saved or because
     * the picker was cancelled. Otherwise the flow's submit runs with false to create the order
     * and open the popup.
     */
    @OnClick(R.id.affirm_paybtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.affirm_paybtn:
                if ("".equals(addressPhoneTv.getText().toString().trim())) {
                    Toast.makeText(this, "请选择可用地址", Toast.LENGTH_SHORT).show();
                } else {
                    if ("integral".equals(orderType)) {
                        submitIntegralOrder(false);
                    } else {
                        submitCommonOrder(false);
                    }

                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // A cancel clears the address, so leaving the picker removes the current choice.
                if (resultCode == RESULT_OK) {
                    // data is only read on RESULT_OK; any result other than OK or CANCELED leaves
                    // the address as it is.
                    Bundle bundle = data.getExtras();
                    area = bundle.getString("area");
                    addressNameTv.setText(bundle.getString("name"));
                    addressPhoneTv.setText(bundle.getString("phone"));
                    areaInfoTv.setText(bundle.getString("area"));
                    addressInfoTv.setText(bundle.getString("address"));
                    addressLayout.setVisibility(View.VISIBLE);
                    issueTv.setVisibility(View.GONE);
                }
                if (resultCode == RESULT_CANCELED) {
                    addressLayout.setVisibility(View.GONE);
                    issueTv.setVisibility(View.VISIBLE);
                    // Clearing the phone text is what makes onViewClicked refuse to submit; area
                    // keeps its old value.
                    addressNameTv.setText("");
                    addressPhoneTv.setText("");
                    areaInfoTv.setText("");
                    addressInfoTv.setText("");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where initView never ran and no receiver was registered.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    //确认订单的商品列表适配器
    public class GoodsAdapter extends BaseQuickAdapter<ShopCartGoodsListBean.GoodsListBean, BaseViewHolder> {

        public GoodsAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<ShopCartGoodsListBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one goods row with a Glide image using rounded corners. A null sku point marks a
         * cash-only row; otherwise price and line total show cash plus points.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, ShopCartGoodsListBean.GoodsListBean item) {
            ImageView imageView = (ImageView) helper.findView(R.id.item_img);
            TextView nameTv = (TextView) helper.findView(R.id.affirm_order_names);
            TextView skuFieldTv = (TextView) helper.findView(R.id.affirm_order_sku_field);
            TextView priceTv = (TextView) helper.findView(R.id.affirm_order_integral);
            TextView qtyTv = (TextView) helper.findView(R.id.affirm_order_qty);
            TextView allNumTv = (TextView) helper.findView(R.id.affirm_all_num);
            TextView allPriceTv = (TextView) helper.findView(R.id.affirm_all_paytext);
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(item.getImage())
                    .apply(imageOptions)
                    .into(imageView);
            nameTv.setText(item.getName());
            skuFieldTv.setText(item.getSku_field());
            qtyTv.setText("x" + item.getQty());
            allNumTv.setText("共" + item.getQty() + "件  ");
            if (item.getSku_point() == null) {//普通支付
                priceTv.setText("￥" + item.getSku_price());
                // BigDecimal keeps the decimal price exact: quantity 2 at "9.90" gives "19.80".
                allPriceTv.setText(new BigDecimal(item.getQty()).multiply(new BigDecimal(item.getSku_price())) + "");
            } else {//积分支付
                priceTv.setText("￥" + item.getSku_price() + "+" + item.getSku_point() + "积分");
                // Example: quantity 2 at price "5.00" and point "100" shows "￥10.00+200积分".
                allPriceTv.setText("￥" + new BigDecimal(item.getQty()).multiply(new BigDecimal(item.getSku_price())) + "+" + new BigDecimal(item.getQty()).multiply(new BigDecimal(item.getSku_point())) + "积分");
            }


        }
    }

    //空布局
    @SuppressLint("SetTextI18n")
    private View createEmptyView(String value) {
        // Tapping the view reloads the cart goods. The progress bar is hidden after a fixed 300
        // ms, not when the reload ends.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView emptyTv = emptyView.findViewById(R.id.empty_text);
        ProgressBar progressBar = emptyView.findViewById(R.id.empty_pro);
        emptyTv.setText(value + "点击重试");
        emptyView.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            loadShopCartGoods();
            recyclerview.postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
            }, 300);

        });
        return emptyView;
    }

    //关闭界面的广播
    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares with the literal rather than FINISH_ACTION, so the two strings must change
            // together.
            if (intent.getAction().equals("AFFIRM_ORDER_FINISH")) {
                finish();
            }
        }
    }
}
