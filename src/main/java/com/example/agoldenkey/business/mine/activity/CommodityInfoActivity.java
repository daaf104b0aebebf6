/*
 * Shows a points-mall product detail screen and lets the user pick a spec combination and a
 * quantity before going to the order screen. initData reads the goods id from the intent, loads
 * the goods detail (name, price, banner slides, detail images) and makes a first SKU request that
 * records the spec groups. The pay button and the spec label both open BottomView. In BottomView,
 * each pick or unpick rewrites selectedSpec, updates selectedItems through selectSku, and requests
 * SKU data again so that price and options refresh. The confirm button sends the full combination
 * to AffirmOrderActivity. A broadcast with FINISH_ACTION closes the screen; its receiver is
 * registered in initData and unregistered in onDestroy.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.agoldenkey.AffirmOrderActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.CommodityInfoBean;
import com.example.agoldenkey.business.mine.bean.PointSkuDatabena;
import com.example.agoldenkey.custom.AdjustImageView;
import com.example.agoldenkey.custom.IntegralShopSelectView;
import com.example.agoldenkey.custom.MZBannerView;
import app.api.ApiClient;
import app.api.CustomerService;
import app.api.RemoteApiService;
import app.api.SelectionCallback;
import app.api.ShareHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.UMShareAPI;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 积分商城商品详情
 */
public class CommodityInfoActivity extends BaseActivity {


    @BindView(R.id.commodity_banner)
    public MZBannerView commodityBanner;
    @BindView(R.id.shop_price)
    public TextView shopPrice;
    @BindView(R.id.shop_name)
    public TextView shopName;
    @BindView(R.id.shop_content_old_price_tv)
    public TextView shopContentOldPriceTv;
    @BindView(R.id.sel_specification_tv)
    public TextView selSpecificationTv;
    @BindView(R.id.detail_list_layout)
    public LinearLayout detailListLayout;
    @BindView(R.id.commodity_info_servicebtn)
    public LinearLayout commodityInfoServicebtn;
    @BindView(R.id.commodity_info_paybtn)
    public Button commodityInfoPaybtn;
    @BindView(R.id.share_tv)
    public TextView shareTv;


    /**
     * showBottomPopup returns early while this bean's data is null, so the popup cannot open
     * before a detail request has succeeded and replaced it.
     */
    public CommodityInfoBean commodityInfo = new CommodityInfoBean();//商品详情信息
    public int goodsId;//商品id

    public FinishReceiver finishReceiver;
    /**
     * Action string the receiver listens for; any broadcast carrying it closes this screen.
     */
    public static final String FINISH_ACTION = "FINISH_COMMODITYINFO_P";
    public List<String> slideImages = new ArrayList<>();
    public BottomView bottomView;
    /**
     * Price label inside the popup, assigned in BottomView.onCreate; later SKU responses write the
     * combined price and points into it.
     */
    public TextView priceText;

    /**
     * Current picks as "group:value" entries joined with ">>>", e.g. "Color:Red>>>Size:L"; when a
     * pick is added, the entries are reordered to follow skuNames. An empty string means nothing
     * is picked.
     */
    public String selectedSpec = "";

    /**
     * At most one SpecItem per group, with the group in name and the option in value; passed to
     * the selection view so it can mark the chosen options.
     */
    public List<SpecItem> selectedItems;
    public IntegralShopSelectView selectView;
    /**
     * Set from every successful SKU response; confirm requires the number of ">>>" entries in
     * selectedSpec to equal it.
     */
    public int skuCount;//规格组数
    /**
     * Price and points of the current combination, as last returned by the SKU request; shown in
     * the popup and passed to the order screen.
     */
    public String skuPrice;
    public String skuPoint;


    /**
     * Groups from the first SKU response; later responses overwrite every group except the one
     * just clicked.
     */
    public List<PointSkuDatabena.DataBean.SkuListBean> skuList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_info;
    }

    private void registerFinishReceiver() {
        finishReceiver = new FinishReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FINISH_ACTION);
        registerReceiver(finishReceiver, intentFilter);
    }

    @Override
    public void initData() {
        registerFinishReceiver();
        // Falls back to 0 when the launching intent has no "id" extra.
        goodsId = getIntent().getIntExtra("id", 0);
        loadCommodityInfo();
        // First SKU request, with an empty group and an empty field. Because initialLoad is still
        // true, the response only fills skuNames and skuList and does not touch the popup. With
        // selected true, this call also stores a SpecItem with empty group and value.
        selectSku("", "", "", true);
    }


    private void loadCommodityInfo() {
        // Runs on the io scheduler and delivers on the main thread, tied to the activity
        // lifecycle; onError is empty, so a failed request leaves the fields unchanged and shows
        // no message.
        ApiClient.getInstance().create(RemoteApiService.class).getPointGoodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CommodityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityInfoBean commodityInfoBean) {
                        // Code 1 is success; any other code shows the server's msg as a toast.
                        if (commodityInfoBean.getCode() == 1) {
                            shopName.setText(commodityInfoBean.getData().getGoods_detail().getName());
                            // For example, point 500 and price 9.9 give "500积分  ￥9.9".
                            shopPrice.setText(commodityInfoBean.getData().getGoods_detail().getPoint() + "积分" + "  ￥" + commodityInfoBean.getData().getGoods_detail().getPrice());
                            commodityInfo = commodityInfoBean;
                            // The slide list is replaced before setupBanner, which reads
                            // slideImages.
                            slideImages = commodityInfoBean.getData().getGoods_detail().getSlide_list();
                            setupBanner();
                            // Adds one image view per detail URL, in list order. SIZE_ORIGINAL
                            // asks Glide for the full-size image, and a failed load shows
                            // loadimg_fild.
                            for (int i = 0; i < commodityInfoBean.getData().getGoods_detail().getDetail_list().size(); i++) {
                                ImageView contentImage = new AdjustImageView(getApplicationContext());
                                contentImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                Glide.with(getApplicationContext())
                                        .load(commodityInfoBean.getData().getGoods_detail().getDetail_list().get(i))
                                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        .error(R.drawable.loadimg_fild)
                                        .into(contentImage);
                                detailListLayout.addView(contentImage);
                            }
                        } else {
                            Toast.makeText(CommodityInfoActivity.this, commodityInfoBean.getMsg(), Toast.LENGTH_SHORT).show();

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

    private void setupBanner() {
        // The factory creates a new BannerHolder for each page, so each holder's bannerImage
        // belongs to its own page view.
        commodityBanner.setPages(slideImages, () -> new BannerHolder());
        commodityBanner.start();//开始轮播

    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "商品详情");
        selectedItems = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
        // Releases the UMShareAPI instance after the base teardown has run.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the screen is not in front.
        commodityBanner.pause();//暂停轮播
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.commodity_info_paybtn, R.id.commodity_info_servicebtn, R.id.sel_specification_tv, R.id.share_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The pay button and the spec label both open the popup, so an order can only be
            // confirmed from inside it.
            case R.id.commodity_info_paybtn:
            case R.id.sel_specification_tv:
                showBottomPopup();
                break;
            case R.id.commodity_info_servicebtn:
                CustomerService.fetchCustomerService(CommodityInfoActivity.this);//客服中心
                break;
            case R.id.share_tv://分享
                // Shares with type "point_goods" and the goods id as a string.
                ShareHelper.share(CommodityInfoActivity.this, "point_goods", String.valueOf(goodsId));
                break;
        }
    }


    /**
     * Stays true until the first successful SKU response and decides which branch of selectSku's
     * onNext runs.
     */
    public boolean initialLoad = true;
    /**
     * Group names from the first SKU response, each with a leading "|", e.g. "|Color|Size";
     * substring(1) followed by split on "\\|" gives ["Color","Size"].
     */
    public String skuNames="";

    /**
     * 重新刷新数据
     *
     * @param id       规格父名称
     * @param selected 是否选中的规格
     */
    private void selectSku(final String id, final String name, final String skuField, boolean selected) {
        // Removes the stored pick for group id. A picked value is then added below; an unpick
        // leaves the group with no entry. Because every pick passes through here, each group keeps
        // at most one entry.
        for (int i = 0; i < selectedItems.size(); i++) {
            if (id.equals(selectedItems.get(i).getName2())) {
                selectedItems.remove(i);
            }
        }

        if (selected) {
            selectedItems.add(new SpecItem(id, name));
        }

        // Debug logging of the stored picks only.
        Logger.e(selectedItems.size() + "");
        for (int i = 0; i < selectedItems.size(); i++) {
            Logger.e(selectedItems.get(i).getName2() + "title");
        }
        // skuField holds the "|"-joined values of the current picks (e.g. "Red|L"), and the
        // response carries price, points and groups for that combination.
        ApiClient.getInstance().create(RemoteApiService.class).getPointSkuDetail(goodsId, skuField)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<PointSkuDatabena>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(PointSkuDatabena pointSkuDatabena) {


                        if (pointSkuDatabena.getCode() == 1) {
                            // The number of groups in this response becomes the count that confirm
                            // checks against.
                            skuCount = pointSkuDatabena.getData().getSku_list().size();
                            skuPrice = pointSkuDatabena.getData().getSku_price();
                            skuPoint = pointSkuDatabena.getData().getSku_point();
                            // The first response only records group names and groups, because no
                            // popup view exists yet to update.
                            if (initialLoad) {
                                for (int i = 0; i < pointSkuDatabena.getData().getSku_list().size(); i++) {
                                    // Groups Color and Size append "|Color|Size"; this runs only
                                    // once because initialLoad is cleared just below.
                                    skuNames += "|" + pointSkuDatabena.getData().getSku_list().get(i).getName();
                                }
                                for (PointSkuDatabena.DataBean.SkuListBean beanList : pointSkuDatabena.getData().getSku_list()) {
                                    skuList.add(beanList);
                                }
                                initialLoad = false;
                            } else {
                                // For example, "￥9.9+500积分"; priceText is set by then, because
                                // non-initial calls come from the popup's callback.
                                priceText.setText("￥" + pointSkuDatabena.getData().getSku_price() + "+" + pointSkuDatabena.getData().getSku_point() + "积分");
                                // Clears the old option views before setData rebuilds them below.
                                selectView.removeAllViews();
                                List<PointSkuDatabena.DataBean.SkuListBean> skuLists = new ArrayList<>();
                                for (PointSkuDatabena.DataBean.SkuListBean beanList : pointSkuDatabena.getData().getSku_list()) {
                                    skuLists.add(beanList);
                                }
                                // Each group other than the clicked one is swapped, at the same
                                // index, for its fresh copy; the clicked group keeps its earlier
                                // entry. Because skuLists.get(j) is read by index, this relies on
                                // the response listing groups in the same order as the first one
                                // and having at least as many.
                                for (int j = 0; j < skuList.size(); j++) {
                                    if (!id.equals(skuList.get(j).getName())) {
                                        skuList.remove(j);
                                        skuList.add(j, skuLists.get(j));
                                    }
                                }
                                // The popup's option view is rebuilt from the merged list, using the
                                // current picks and the group that was just clicked.
                                selectView.setData(skuList, selectedItems, selected, name);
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
     * createView inflates integralshop_banner_item and keeps its image view; onBind then loads
     * that page's slide URL into it.
     */
    public class BannerHolder implements app.banner.BannerHolder<String> {
        public ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.integralshop_banner_item, null);
            bannerImage = convertView.findViewById(R.id.banner_image);
            return convertView;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            Glide.with(context).load(data).into(bannerImage);
        }
    }

    private void showBottomPopup() {
        if (commodityInfo.getData() == null) {
            return;
        }
        // The popup is built on the first tap and the same instance is shown on later taps.
        if (bottomView == null) {
            bottomView = new BottomView(this);
        }

        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(bottomView)
                .show();
    }


    /**
     * Purchase sheet with a quantity stepper, price, image and option view. Picks made here drive
     * selectSku, and the confirm button launches the order screen.
     */
    public class BottomView extends BottomPopupView implements View.OnClickListener {

        public TextView numText;
        public ImageButton closeButton;
        public Button payButton;
        public Context context;

        public TextView specTextView;

        public BottomView(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.shopinfo_bottom_layout;
        }

        @Override
        public int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        public void onDismiss() {
            super.onDismiss();

        }

        @SuppressLint("WrongViewCast")
        @Override
        public void onCreate() {
            super.onCreate();
            TextView addNumber = findViewById(R.id.add_num_but);
            numText = findViewById(R.id.num_text);
            TextView minusNumber = findViewById(R.id.minus_num_btn);
            closeButton = findViewById(R.id.colse_bottom_imbtn);
            payButton = findViewById(R.id.bm_now_paybtn);
            closeButton.setOnClickListener(this);
            payButton.setOnClickListener(this);
            addNumber.setOnClickListener(this);
            minusNumber.setOnClickListener(this);
            // Quantity starts at 1, and the minus button will not go below it.
            numText.setText("1");
            priceText = findViewById(R.id.bp_name_tv);

            // Before any pick this shows only skuPrice from the initial SKU response; later
            // responses replace it with price plus points.
            priceText.setText(skuPrice);
            specTextView = findViewById(R.id.bp_specification_tv);
            ImageView ivFood = findViewById(R.id.bpttom_img);
            Glide.with(getContext())
                    .load(commodityInfo.getData().getGoods_detail().getImage())
                    .error(R.drawable.loadimg_fild)
                    .into(ivFood);
            selectView = findViewById(R.id.integral_selview);
            // Starts the sheet with no picks recorded in the text form.
            selectedSpec = "";
            // Called by the option view when an option is picked or unpicked. It updates
            // selectedSpec and the label, then asks the server for the matching SKU data.
            selectView.setOnSelectedListener(new SelectionCallback() {
                public String[] items;

                @SuppressLint("SetTextI18n")
                @Override
                public void onResult(String skuName, String value, boolean selected) {

                    if (selected) {//选中
                        // The first pick needs no separator and no reordering.
                        if (selectedSpec.equals("")) {
                            selectedSpec = skuName + ":" + value;
                            specTextView.setText("已选: " + selectedSpec.replaceAll(">>>", " "));
                        } else {
                            selectedSpec += ">>>" + skuName + ":" + value;
                            List<String> itemList = Arrays.asList(selectedSpec.split(">>>"));
                            List<String> list = new ArrayList<>(itemList);
                            List<String> selectList = new ArrayList<>();
                            // For example, "|Color|Size" becomes ["Color","Size"], the group order
                            // from the first SKU response.
                            String[] skuNameArray = skuNames.substring(1).split("\\|");

                            // 按规格组的原始顺序重新排列已选规格
                            int matchedCount=0;
                            // For each group in original order, takes the first entry of that
                            // group, and stops once as many entries have been taken as exist. For
                            // example, "Size:L>>>Color:Red" becomes ["Color:Red","Size:L"].
                            // Entries whose group is not in skuNames are not carried over.
                            for (int i = 0; i < skuNameArray.length; i++) {
                                if (matchedCount==list.size()){
                                    break;
                                }
                                    for (int j = 0; j < list.size(); j++) {

                                        if (skuNameArray[i].equals(list.get(j).split(":")[0])) {
                                            selectList.add(list.get(j));
                                            matchedCount ++;
                                            break;
                                        }

                                    }

                                }


                            selectedSpec = "";
                            for (int k = 0; k < selectList.size(); k++) {
                                // This is a reference comparison: it is true only on the first
                                // pass, while selectedSpec still holds the "" literal assigned
                                // just above.
                                if (selectedSpec == "") {
                                    selectedSpec = selectList.get(k);
                                } else {
                                    selectedSpec += ">>>" + selectList.get(k);
                                }
                            }

                            specTextView.setText("已选: " + selectedSpec.replaceAll(">>>", " "));

                        }
                    } else {//去掉选中
                        // For an unpick, drops the entries of group skuName and joins the rest
                        // again with ">>>".
                        List<String> itemList = Arrays.asList(selectedSpec.split(">>>"));
                        List<String> list = new ArrayList<>(itemList);
                        for (int i = 0; i < list.size(); i++) {
                            if (skuName.equals(list.get(i).split(":")[0])) {
                                list.remove(i);
                            }
                        }
                        selectedSpec = "";
                        for (int k = 0; k < list.size(); k++) {
                            if (selectedSpec == "") {
                                selectedSpec = list.get(k);
                            } else {
                                selectedSpec += ">>>" + list.get(k);
                            }
                        }
                        // Separators become spaces, e.g. "已选: Color:Red Size:L".
                        specTextView.setText("已选: " + selectedSpec.replaceAll(">>>", " "));
                    }
                    //传送点击规格进行刷新
                    String afterField = "";
                    // Builds the SKU field from the values: "Color:Red>>>Size:L" gives "|Red|L".
                    // For "name:value" entries the inner loop runs once. With no picks, the split
                    // yields one empty entry with no ":", so afterField stays "".
                    String[] itemArray = selectedSpec.split(">>>");
                    for (int i = 0; i < itemArray.length; i++) {
                        String[] item = itemArray[i].split(":");
                        for (int k = 0; k < item.length - 1; k++) {
                            afterField += "|" + item[1];
                        }
                    }
                    // An empty field is sent as it is; otherwise the leading "|" is dropped,
                    // giving "Red|L".
                    if (afterField.equals("")) {
                        selectSku(skuName, value, "", selected);
                    } else {
                        selectSku(skuName, value, afterField.substring(1), selected);
                    }
                }
            });
            // Fills the option view with all groups from the first SKU response and the picks
            // stored so far.
            selectView.setData(skuList, selectedItems, true, "");

            specTextView.setText("请选择规格");

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.add_num_but:
                    // No upper bound is applied to the quantity here.
                    numText.setText("" + (Integer.parseInt(numText.getText().toString()) + 1));
                    break;
                case R.id.minus_num_btn:
                    if (Integer.parseInt(numText.getText().toString()) == 1) {
                        Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
                    } else {
                        numText.setText("" + (Integer.parseInt(numText.getText().toString()) - 1));
                    }

                    break;
                case R.id.colse_bottom_imbtn:
                    dismiss();
                    break;
                case R.id.bm_now_paybtn://确定按钮
                    // Nothing is picked, so no order can be built.
                    if (selectedSpec.equals("")) {
                        Toast.makeText(context, "请选择商品规格", Toast.LENGTH_SHORT).show();
                    } else {
                        // For example, with two groups but only "Color:Red" picked, 1 is not equal
                        // to 2, so the toast is shown.
                        if (selectedSpec.split(">>>").length != skuCount) {
                            Toast.makeText(getContext(), "请确保您的选择的商品规格完整", Toast.LENGTH_SHORT).show();
                        } else {//确定按钮

                            // The same value field as in onResult, e.g. "Red|L"; it is not empty
                            // here, because every entry was built as "group:value".
                            String afterField = "";
                            String[] itemArray = selectedSpec.split(">>>");
                            for (int i = 0; i < itemArray.length; i++) {
                                String[] item = itemArray[i].split(":");
                                for (int k = 0; k < item.length - 1; k++) {
                                    afterField += "|" + item[1];
                                }
                            }
                            // Passes the goods, the value field, the parsed quantity, and the
                            // price and points of the current combination to the order screen.
                            startActivity(new Intent(getApplicationContext(), AffirmOrderActivity.class)
                                    .putExtra("type", "integral")
                                    .putExtra("goods_id", commodityInfo.getData().getGoods_detail().getId())
                                    .putExtra("sku_field", afterField.substring(1))
                                    .putExtra("qty", Integer.valueOf(numText.getText().toString().trim()))
                                    .putExtra("img", commodityInfo.getData().getGoods_detail().getImage())
                                    .putExtra("price", skuPrice)
                                    .putExtra("point", skuPoint)
                                    .putExtra("name", commodityInfo.getData().getGoods_detail().getName()));
                            dismiss();
                        }
                    }


                    break;
                default:
                    break;
            }

        }

        @Override
        public void onShow() {
            super.onShow();
        }
    }

    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes only for FINISH_ACTION, the single action added to the filter.
            if (intent.getAction().equals(FINISH_ACTION)) {
                finish();
            }
        }
    }


    /**
     * One pick, built in selectSku: name holds the group and value the chosen option; getName2 is
     * what selectSku matches against.
     */
    public class SpecItem {

        public String value;
        public String name;

        public SpecItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String getName2() {
            return this.name;
        }

        public void setValue(String value1) {
            this.value = value1;
        }

        public void setName(String name1) {
            this.name = name1;
        }
    }

}
