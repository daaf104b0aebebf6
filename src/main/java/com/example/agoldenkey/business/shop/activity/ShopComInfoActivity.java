/*
 * Shows one product's detail page and lets the user pick its spec values and quantity before
 * buying it or adding it to the cart. The product id from the intent drives two requests: one for
 * the goods detail, which fills the text, banner and detail images, and one for SKU data. The
 * first SKU response caches the spec names, starting price and spec list; later responses, each
 * triggered by a pick in the bottom popup, refresh that popup. The popup keeps the choice in
 * selectedSpec as "name:value" parts joined by ">>>", and selectedSpecs in a parallel list. It
 * then either opens the order confirmation screen or posts the choice to the cart.
 * updateSkuSelection reads selectedSpecs, which initView creates, so initView has to have run
 * before initData.
 */
package com.example.agoldenkey.business.shop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.AffirmOrderActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.SuccessOrFailureArrBean;
import com.example.agoldenkey.business.shop.bean.AddShopCardRequest;
import com.example.agoldenkey.business.shop.bean.ShopContentBean;
import com.example.agoldenkey.business.shop.bean.SkuDetailBean;
import com.example.agoldenkey.custom.AdjustImageView;
import com.example.agoldenkey.custom.MZBannerView;
import com.example.agoldenkey.custom.ShoppingSelectView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.UMShareAPI;

import app.banner.BannerHolder;
import app.api.ApiClient;
import app.api.CustomerService;
import app.api.SharedPreferencesUtil;
import app.api.RemoteApiService;
import app.api.SelectionCallback;
import app.api.ShareHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopComInfoActivity extends BaseActivity {

    @BindView(R.id.shop_content_title_tv)
    public TextView shopContentTitleTv;
    @BindView(R.id.shop_content_old_price_tv)
    public TextView shopContentOldPriceTv;
    @BindView(R.id.share_tv)
    public TextView shareTv;
    @BindView(R.id.shop_content_price_tv)
    public TextView shopContentPriceTv;
    @BindView(R.id.shop_content_freight_desc)
    public TextView shopContentFreightDesc;
    @BindView(R.id.shop_cominfo_seltype)
    public LinearLayout shopCominfoSeltype;
    @BindView(R.id.detail_list_layout)
    public LinearLayout detailListLayout;
    @BindView(R.id.shop_info_servicebtn)
    public LinearLayout shopInfoServicebtn;
    @BindView(R.id.shop_info_shopcartbtn)
    public LinearLayout shopInfoShopcartbtn;
    @BindView(R.id.shop_infonoaddcar_btn)
    public Button shopInfonoaddcarBtn;
    @BindView(R.id.shop_infonowpay_btn)
    public Button shopInfonowpayBtn;
    @BindView(R.id.commodity_banner)
    public MZBannerView commodityBanner;
    /**
     * Starts as an empty bean and is replaced only by a successful detail response, so the null
     * check on getData() in showBottomPopup keeps the popup closed until then.
     */
    public ShopContentBean shopContent = new ShopContentBean();
    public int shopId;//商品的id
    public List<String> slideImages = new ArrayList<>();//轮播图片链接集合
    /**
     * Empty means nothing is chosen. After each addition the parts are reordered to follow
     * skuNameList, e.g. "Color:Red>>>Size:M". The pay and cart buttons count the ">>>" parts to
     * check the choice is complete.
     */
    public String selectedSpec = "";//用户选择的规格，选择好几个就是几个
    public List<SkuDetailBean.DataBean.SkuListBean> skuList = new ArrayList<>();//规格集合，第一次加载时填充
    public TextView bottomPriceTv, specificationTv;
    public ShoppingSelectView selectView;//规格选择布局
    public BottomView bottomView;//底部选择View
    /**
     * Decides which branch of the SKU response handler runs; it turns false after the first
     * successful response.
     */
    public boolean initialLoad = true;//是不是第一次加载这页内容
    public String selectedSku;
    /**
     * Each entry is a name/value pair passed to updateSkuSelection. Any earlier entry with the
     * same name is removed first, and the list is handed to selectView so it can show what is
     * chosen.
     */
    public List<SelectedSpec> selectedSpecs;//用户已选择好的规格的值
    /**
     * Built by prepending "|" to each name, e.g. "|Color|Size", which is why the popup strips the
     * first character before splitting on "|".
     */
    public String skuNameList = "";//商品所有规格名称，|a|b|c之类的
    public String skuPrice;//商品价格，初始加载时的价格
    /**
     * Overwritten by every successful SKU response; a choice counts as complete only when its
     * ">>>" part count equals this.
     */
    public int skuCount;//规格的种类数

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_com_info;
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is missing, and both requests then go out with id 0.
        shopId = getIntent().getIntExtra("shop_id", 0);
        //加载接口
        loadGoodsDetail();
        //先请求第一次数据
        updateSkuSelection("", "", "", true);
    }

    @Override
    public void initView() {
        //设置点返回按钮可以返回
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "商品详情");
        // Must exist before updateSkuSelection runs, because that method loops over it straight
        // away.
        selectedSpecs = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The share SDK is handed the result so it can finish a share flow that it started from
        // this activity.
        super.onActivityResult(requestCode, resultCode, data);
            /*友盟分享*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the share SDK resources held for this activity.
        UMShareAPI.get(this).release();
    }

    //取消轮播
    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner auto-play. onResume does not restart it.
        commodityBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.shop_cominfo_seltype, R.id.shop_info_servicebtn, R.id.shop_info_shopcartbtn, R.id.share_tv, R.id.shop_infonowpay_btn, R.id.shop_infonoaddcar_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_cominfo_seltype:
                //弹出规格选择View
                showBottomPopup();
                break;
            case R.id.shop_info_servicebtn:
                CustomerService.fetchCustomerService(this);
                break;
            case R.id.shop_info_shopcartbtn://进入购物车
                startActivity(new Intent(getApplicationContext(), ShopCartActivity.class));
                break;
            case R.id.share_tv:
                // Shares the product under the type "goods", with the id turned into a string.
                ShareHelper.share(this, "goods", String.valueOf(shopId));
                break;
            case R.id.shop_infonowpay_btn:
            // Pay-now and add-to-cart open the same popup, and the actual action is chosen by the
            // buttons inside it.
            case R.id.shop_infonoaddcar_btn:
                showBottomPopup();
                break;
        }
    }

    //展示商品详情
    private void loadGoodsDetail() {
        // Runs the request on the io scheduler and delivers the result on the main thread.
        // bindToLifecycle ties the subscription to this activity, so views are only touched while
        // it is alive.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getGoodsDetail(shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.Observer<ShopContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ShopContentBean s) {
                        // A code of 1 means success. Any other code only shows the server message,
                        // and the fields stay empty.
                        if (s.getCode() == 1) {
                            shopContentTitleTv.setText(s.getData().getGoods_detail().getName());
                            shopContentPriceTv.setText("￥ " + s.getData().getGoods_detail().getPrice());
                            // setFlags replaces every paint flag, so anti-aliasing is added back
                            // next to the strike-through that marks the old price.
                            shopContentOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            shopContentOldPriceTv.setText("￥ " + s.getData().getGoods_detail().getOriginal_price());
                            shopContentFreightDesc.setText(s.getData().getGoods_detail().getFreight_desc());
                            shopContent = s;
                            slideImages = s.getData().getGoods_detail().getSlide_list();
                            setupBanner();//轮播图片
                            // One image view is appended to detailListLayout for each detail URL,
                            // in list order.
                            for (int i = 0; i < s.getData().getGoods_detail().getDetail_list().size(); i++) {
                                ImageView image = new AdjustImageView(getApplicationContext());
                                image.setScaleType(ImageView.ScaleType.FIT_XY);
                                // Integer.MIN_VALUE is Glide's original-size marker, so each
                                // detail image loads at its full size. The loadimg_fild drawable
                                // is shown if the load fails.
                                com.bumptech.glide.Glide.with(getApplicationContext())
                                        .load(s.getData().getGoods_detail().getDetail_list().get(i)).override(Integer.MIN_VALUE, Integer.MIN_VALUE).error(R.drawable.loadimg_fild).into(image);

                                detailListLayout.addView(image);
                            }
                        } else {
                            Toast.makeText(ShopComInfoActivity.this, s.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Failures are dropped silently, so the page keeps its empty views.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //刷新规格选择
    private void updateSkuSelection(final String name, final String value, String skuField, final boolean action) {
        //先把用戶已选择的同名规格去掉
        for (int j = 0; j < selectedSpecs.size(); j++) {
            if (name.equals(selectedSpecs.get(j).getName())) {
                selectedSpecs.remove(j);
            }
        }
        //把新规格加到集合里
        if (action) {
            // Only a selection adds an entry. A removal relies on the loop above, which drops the
            // entry with that name.
            selectedSpecs.add(new SelectedSpec(name, value));
        }
        // Asks the server which SKU groups and price apply to the current values. The handler
        // below then caches the result or redraws the popup.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getSkuDetail(shopId, skuField)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.Observer<SkuDetailBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(SkuDetailBean s) {
                        if (s.getCode() == 1) {
                            skuCount = s.getData().getSku_list().size();//获取商品的所有规格
                            // Only the first response fills skuNameList, skuPrice and skuList.
                            // Every later response refreshes the popup instead, and that relies on
                            // bottomPriceTv and selectView having been set in BottomView.onCreate().
                            if (initialLoad) {
                                //首次加载的时候把这一级的商品增加到规格集合
                                for (int i = 0; i < s.getData().getSku_list().size(); i++) {
                                    // For groups named Color and Size, this produces
                                    // "|Color|Size".
                                    skuNameList = skuNameList + "|" + s.getData().getSku_list().get(i).getName();
                                }
                                skuPrice = s.getData().getSku_price();
                                for (SkuDetailBean.DataBean.SkuListBean bean : s.getData().getSku_list()) {
                                    skuList.add(bean);
                                }
                                initialLoad = false;
                            } else {
                                //更新价格
                                bottomPriceTv.setText("￥" + s.getData().getSku_price());
                                // Clears the old option views so that setSkuData can rebuild them
                                // from the updated list.
                                selectView.removeAllViews();
                                List<SkuDetailBean.DataBean.SkuListBean> middleList = new ArrayList<>();
                                for (SkuDetailBean.DataBean.SkuListBean bean : s.getData().getSku_list()) {
                                    middleList.add(bean);
                                }
                                // Every group except the one just changed is replaced by the group
                                // at the same position in the new response, while the changed
                                // group keeps its cached entry. This expects the response to list
                                // at least as many groups, in the same order.
                                for (int i = 0; i < skuList.size(); i++) {
                                    if (!name.equals(skuList.get(i).getName())) {
                                        skuList.remove(i);
                                        skuList.add(i, middleList.get(i));
                                    }
                                }
                                // action and value go along with the list so the view can show the
                                // latest change.
                                selectView.setSkuData(skuList, selectedSpecs, action, value);
                            }
                        }
                    }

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

    //轮播布局
    private void setupBanner() {
        // The factory makes a new BannerViewHolder for each page that the banner asks for.
        commodityBanner.setPages(slideImages, () -> new BannerViewHolder());
        commodityBanner.start();
    }

    //轮播图片适配
    public class BannerViewHolder implements BannerHolder<String> {
        /**
         * Set in createView and used in onBind, so each holder fills only its own image view.
         */
        public ImageView bannerImage;

        @Override
        public View createView(Context context) {
            // 返回自定义的界面
            View inflate = LayoutInflater.from(context).inflate(R.layout.integralshop_banner_item, null);
            bannerImage = (ImageView) inflate.findViewById(R.id.banner_image);
            return inflate;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            //加载图片
            com.bumptech.glide.Glide.with(context).load(data).error(R.drawable.loadimg_fild).into(bannerImage);
        }
    }

    //弹出规格选择
    private void showBottomPopup() {
        // The popup stays closed until the detail request has succeeded, because onCreate reads
        // the goods image from shopContent.
        if (shopContent.getData() == null) {
            return;
        }
        // Built once and reused, so later shows go through the same instance and its fields.
        if (bottomView == null) {
            bottomView = new BottomView(this);
        }
        // BottomView.onCreate() runs each time the popup is shown and resets the quantity and selection.
        new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(bottomView).show();
    }

    /*商品详情底部布局*/
    public class BottomView extends BottomPopupView implements View.OnClickListener {

        public Context context;
        /**
         * Holds the quantity as text. It is reset to "1" each time onCreate runs and is parsed
         * whenever the quantity is read.
         */
        public TextView numText;

        public BottomView(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        @Override
        public int getMaxHeight() {
            return super.getMaxHeight();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.colse_bottom_imbtn:
                    this.dismiss();
                    break;
                case R.id.bm_now_paynowbtn:
                    // An empty string means no option has been picked since the popup was last
                    // created.
                    if (selectedSpec.equals("")) {
                        Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // "Color:Red>>>Size:M" splits into 2 parts, which passes when skuCount is 2. A
                    // single pick gives 1 and only shows the toast.
                    int l = selectedSpec.split(">>>").length;
                    if (l != skuCount) {
                        Toast.makeText(getContext(), "请确保您的选择的商品规格完整", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    /*进入商城下单页面*/
                    startActivity(new Intent(getContext(), AffirmOrderActivity.class)
                            .putExtra("type", "common")
                            .putExtra("goods_id", shopContent.getData().getGoods_detail().getId())
                            .putExtra("sku_field", selectedSpec)
                            .putExtra("qty", Integer.parseInt(numText.getText().toString()))
                            .putExtra("img", shopContent.getData().getGoods_detail().getImage())
                            .putExtra("price", bottomPriceTv.getText().toString().replace("￥", ""))
                            .putExtra("name", shopContent.getData().getGoods_detail().getName()));

                    break;
                case R.id.bm_now_addcar:
                    if (selectedSpec.equals("")) {
                        Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The completeness check for the cart is done inside submitAddToCart.
                    submitAddToCart(selectedSpec, numText.getText().toString());
                    break;
                case R.id.add_num_but:
                    // Nothing caps the increase.
                    numText.setText("" + (Integer.parseInt(numText.getText().toString()) + 1));
                    break;
                case R.id.minus_num_btn:
                    // Keeps the quantity at 1 or more, and a tap at 1 only shows the toast.
                    if (Integer.parseInt(numText.getText().toString()) == 1) {
                        Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
                    } else {
                        numText.setText("" + (Integer.parseInt(numText.getText().toString()) - 1));
                    }
                    break;
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onCreate() {
            super.onCreate();
            Button btnPay;
            ImageButton colseBottomImbtn = findViewById(R.id.colse_bottom_imbtn);
            btnPay = findViewById(R.id.bm_now_paybtn);
            // The generic pay button is hidden, and add-to-cart and pay-now are shown, so this
            // popup offers both actions.
            btnPay.setVisibility(GONE);
            Button btnAddToCard = findViewById(R.id.bm_now_addcar);
            btnAddToCard.setVisibility(VISIBLE);
            Button btnPayNow = findViewById(R.id.bm_now_paynowbtn);
            btnPayNow.setVisibility(View.VISIBLE);

            //点击事件
            colseBottomImbtn.setOnClickListener(this);
            btnAddToCard.setOnClickListener(this);
            btnPayNow.setOnClickListener(this);

            //获得数字和加减按钮
            TextView addNumber = findViewById(R.id.add_num_but);
            numText = findViewById(R.id.num_text);
            TextView minusNumber = findViewById(R.id.minus_num_btn);

            //点击事件
            addNumber.setOnClickListener(this);
            minusNumber.setOnClickListener(this);
            numText.setText("1");

            bottomPriceTv = findViewById(R.id.bp_name_tv);
            // Starts from the price of the first SKU response. Later picks overwrite it through
            // updateSkuSelection.
            bottomPriceTv.setText(skuPrice);
            specificationTv = findViewById(R.id.bp_specification_tv);
            ImageView bpttomImg = findViewById(R.id.bpttom_img);
            //加载图片
            com.bumptech.glide.Glide.with(getContext()).load(shopContent.getData().getGoods_detail().getImage()).error(R.drawable.loadimg_fild).into(bpttomImg);
            selectView = findViewById(R.id.shop_selview);
            // Each time the popup is created, the choice starts again from empty.
            selectedSpec = "";
            selectView.setOnSelectedListener(new SelectionCallback() {
                // Working array that both branches below use to split selectedSpec.
                public String[] specNames;

                @SuppressLint("SetTextI18n")
                @Override
                public void onResult(String name, String value, boolean action) {
                    if (action) {
                        //选中了规格
                        if (selectedSpec.equals("")) {
                            //还没有选择过规格
                            selectedSpec = name + ":" + value;
                            //把规格选定好的拼接成规格
                            specificationTv.setText("已选: " + selectedSpec.replaceAll(">>>", " "));
                        } else {
                            //已经选择过规格
                            selectedSpec = selectedSpec + ">>>" + name + ":" + value;
                            //按照规格名称的顺序排列
                            //①用">>>"将字符串拆分成数组
                            specNames = selectedSpec.split(">>>");
                            //②将数组转换为列表
                            List<String> currentList = Arrays.asList(specNames);
                            //③将列表转换为可操作的列表
                            List<String> currentOrderList = new ArrayList<>(currentList);
                            //存放排序好的列表
                            List<String> newOrderList = new ArrayList<>();
                            //④截取掉第一个字符，因为开头是|
                            String[] subNameList = skuNameList.substring(1).split("\\|");
                            // Counts the parts already placed, so the outer loop can stop once
                            // every chosen part is in order.
                            int count = 0;
                            for (int i = 0; i < subNameList.length; i++) {
                                //⑤按顺序遍历规格名字的集合
                                if (count == currentOrderList.size()) {
                                    //⑤-1已选的规格都排好了，不用再遍历
                                    break;
                                }
                                for (int j = 0; j < currentOrderList.size(); j++) {
                                    //⑥在已选的规格中查找这个名称
                                    if (subNameList[i].equals(currentOrderList.get(j).split(":")[0])) {
                                        //⑥-1找到了就加到排序好的列表
                                        newOrderList.add(currentOrderList.get(j));
                                        //⑥-2计数变加
                                        count++;
                                        //⑥-3跳出本层循环，进入下一个名称
                                        break;
                                    }
                                }
                            }
                            // With the pick order "Size:M>>>Color:Red", the rebuilt string is
                            // "Color:Red>>>Size:M".
                            selectedSpec = "";
                            for (int i = 0; i < newOrderList.size(); i++) {
                                if (selectedSpec == "") {
                                    selectedSpec = newOrderList.get(i);
                                } else {
                                    selectedSpec = selectedSpec + ">>>" + newOrderList.get(i);
                                }
                            }
                            // Shows the parts separated by spaces, e.g. "已选: Color:Red Size:M".
                            specificationTv.setText("已选: " + selectedSpec.replaceAll(">>>", " "));
                        }
                    } else {
                        //取消选中规格
                        //把字符串用">>>"分开
                        specNames = selectedSpec.split(">>>");
                        //去掉取消的规格
                        List<String> currentList = Arrays.asList(specNames);
                        List<String> currentOrderList = new ArrayList<>(currentList);
                        for (int i = 0; i < currentOrderList.size(); i++) {
                            // Drops the part whose group name matches the one that was deselected.
                            if (name.equals(currentOrderList.get(i).split(":")[0])) {
                                currentOrderList.remove(i);
                            }
                        }
                        // Rejoins the remaining parts with ">>>", keeping their order.
                        selectedSpec = "";
                        for (int j = 0; j < currentOrderList.size(); j++) {
                            if (selectedSpec == "") {
                                selectedSpec = currentOrderList.get(j);
                            } else {
                                selectedSpec = selectedSpec + ">>>" + currentOrderList.get(j);
                            }
                        }
                        specificationTv.setText("已选: " + selectedSpec.replaceAll(">>>", " "));
                    }
                    // Each "name:value" part splits into two pieces, so the inner loop runs once
                    // and adds "|value". "Color:Red>>>Size:M" becomes "|Red|M", which is sent as
                    // "Red|M".
                    String skuField = "";
                    //拼接用来查询商品的字段
                    String[] s = selectedSpec.split(">>>");
                    for (int j = 0; j < s.length; j++) {
                        String[] s2 = s[j].split(":");
                        //取规格值，用|拼接
                        for (int i = 0; i < s2.length - 1; i++) {
                            skuField = skuField + "|" + s2[1];
                        }
                    }
                    // An empty result, after every option has been deselected, is sent as "" so
                    // that substring is never called on an empty string.
                    if (skuField.equals("")) {
                        //如果规格为空
                        updateSkuSelection(name, value, "", action);
                    } else {
                        //去掉开头的|
                        updateSkuSelection(name, value, skuField.substring(1), action);
                    }
                }
            });
            // Fills the groups from the cached skuList, which the first SKU response has to have
            // filled beforehand.
            selectView.setSkuData(skuList, selectedSpecs, true, "");
            specificationTv.setText("请选择规格");
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
        }

        @Override
        public void onShow() {
            super.onShow();

        }

        @Override
        public int getImplLayoutId() {
            return R.layout.shopinfo_bottom_layout;
        }
    }

    /**
     * Holds one chosen group name and value. updateSkuSelection matches entries by name when it
     * replaces or removes them.
     */
    public static class SelectedSpec {
        public String name;
        public String value;

        public SelectedSpec(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    //往购物车添加商品
    private void submitAddToCart(String skuField, String qty) {
        String s2 = skuField.split(">>>").length + "";
        // Compares the part count with skuCount as decimal strings, which gives the same result as
        // comparing the numbers.
        if (!s2.equals(skuCount + "")) {
            Toast.makeText(this, "请确保您的选择的商品规格完整", Toast.LENGTH_SHORT).show();
            return;
        }
        String use = "";
        String[] newOrderList = skuField.split(">>>");

        for (int i = 0; i < newOrderList.length; i++) {
            String[] filedList = newOrderList[i].split(":");
            // "Size:M" splits into two pieces, so this adds "|M" once for each part.
            for (int f = 0; f < filedList.length - 1; f++) {
                use = use + "|" + filedList[1];
            }
        }
        // An empty token is sent when none has been stored.
        String token = SharedPreferencesUtil.getInstance(this).getString("token", "");
        // substring(1) drops the leading "|"; the completeness check above means at least one
        // value was added.
        AddShopCardRequest.GoodsItemBean bean = new AddShopCardRequest.GoodsItemBean(shopId, use.substring(1), Integer.parseInt(qty));
        AddShopCardRequest addShopCardRequest = new AddShopCardRequest(token, bean);
        ApiClient.getInstance().create(RemoteApiService.class)
                .addShopCart(addShopCardRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.Observer<SuccessOrFailureArrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SuccessOrFailureArrBean bean) {
                        // Shows the server message without checking a result code, then resets the
                        // choice and closes the popup.
                        Toast.makeText(ShopComInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        selectedSpec = "";
                        bottomView.dismiss();
                        selectedSpecs.clear();
                        specificationTv.setText("");
                        // Because initialLoad is already false, this request redraws the popup's
                        // options from an empty query instead of refilling the caches.
                        updateSkuSelection("", "", "", true);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Failures are dropped, so the popup and the current choice stay as they were.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
