/*
 * Shows a points-mall screen: a two-column grid of recommended goods under a header that holds an
 * image banner and a four-column category grid. initData registers a receiver for the finish
 * broadcast and then requests the home data. A successful reply fills the goods list, and through
 * setHeaderData it also fills the banner and the categories. Swipe-to-refresh repeats the same
 * request. Tapping a good, a category or a banner page opens a detail, list or web screen, passing
 * the tapped item's id or link. The receiver kept in finishReceiver is unregistered in onDestroy,
 * and the banner is paused and restarted along with the activity.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.mine.bean.IntegralShopRvBean;
import com.example.agoldenkey.business.shop.activity.SearchActivity;
import com.example.agoldenkey.custom.MZBannerView;

import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.api.RemoteApiService;
import app.banner.BannerHolder;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class IntegralShopActivity extends BaseActivity {

    @BindView(R.id.title_back_btn)
    public LinearLayout llBack;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    @BindView(R.id.integralshop_rv)
    public RecyclerView integralshopRv;
    @BindView(R.id.search_content_edtext)
    public EditText searchContentEdtext;
    /**
     * recommendAdapter, headerView, bannerView and categoryAdapter are created once in initView
     * and createHeaderView. Each refresh replaces their data rather than rebuilding the views.
     */
    public RecommendGoodsAdapter recommendAdapter;
    public View headerView;
    public FinishReceiver finishReceiver;
    /**
     * Action matched by FinishReceiver; any broadcast carrying it closes this screen while the
     * receiver is registered.
     */
    public static final String ACTION_FINISH_INTEGRAL_SHOP = "FINISH_INTEGRAL_SHOP";
    public MZBannerView bannerView;
    public CategoryAdapter categoryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_shop;
    }

    @Override
    public void initData() {
        // The receiver is registered here, so onDestroy has one to unregister.
        registerFinishReceiver();
        loadIntegralShop();
    }

    @Override
    public void initView() {
        setTitleText(R.id.title_text, "积分商城");

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With focus in touch mode turned off, a tap does not open the keyboard. Instead it
        // reaches the click handler, which opens the search screen.
        searchContentEdtext.setClickable(true);
        searchContentEdtext.setFocusableInTouchMode(false);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        integralshopRv.setLayoutManager(manager);
        // Starts with no data; setNewData in onNext supplies the list.
        recommendAdapter = new RecommendGoodsAdapter(R.layout.integralshop_rvitem_layout, null);
        headerView = createHeaderView();
        recommendAdapter.addHeaderView(headerView);
        // The position the adapter reports is used directly as an index into getData(), and that
        // good's id is passed as the id extra.
        recommendAdapter.setOnItemClickListener((baseQuickAdapter, view, pos) -> {
            startActivity(new Intent(getApplicationContext(), CommodityInfoActivity.class)
            .putExtra("id", recommendAdapter.getData().get(pos).getId()));
        });
        integralshopRv.setAdapter(recommendAdapter);

        // A pull re-runs the same request; the spinner is cleared in both onNext and onError.
        swLayout.setOnRefreshListener(() -> {
            loadIntegralShop();
        });


    }

    private void loadIntegralShop(){
        // The request runs on the IO scheduler and results are delivered on the main thread,
        // because the handlers touch views. The stream is also passed through the base class's
        // bindToLifecycle().
        ApiClient.getInstance().create(RemoteApiService.class)
                .getPointHome()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<IntegralShopRvBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IntegralShopRvBean bean) {
                        // The refresh spinner is stopped on any reply; onError stops it after a
                        // failed request.
                        swLayout.setRefreshing(false);
                        // Code 1 is treated as success. Any other code shows the server's message
                        // and leaves the current list and header unchanged.
                        if (bean.getCode() == 1) {
                            recommendAdapter.setNewData(bean.getData().getRecommend_goods_list());
                            setHeaderData(bean.getData());
                        } else {
                            Toast.makeText(IntegralShopActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swLayout.setRefreshing(false);
                        Toast.makeText(IntegralShopActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private View createHeaderView(){
        // Inflated with the RecyclerView as parent but not attached, so layout params fit the list
        // while the adapter places the header itself.
        View v = getLayoutInflater().inflate(R.layout.shop_rv_headlayout, integralshopRv, false);

        bannerView = v.findViewById(R.id.shop_rvhead_banner);

        RecyclerView rv = v.findViewById(R.id.sp_rvheader_rv);
        // Categories are laid out four per row. Each tap opens the category list with that
        // category's id as cate_id.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        categoryAdapter = new CategoryAdapter(R.layout.shop_headervitem_layout, null);
        categoryAdapter.setOnItemClickListener((baseQuickAdapter, view1, pos) -> {
            startActivity(new Intent(IntegralShopActivity.this, InTegralShopListActivity.class)
            .putExtra("cate_id", categoryAdapter.getData().get(pos).getId()));
        });
        rv.setAdapter(categoryAdapter);

        return v;
    }

    private void setHeaderData(IntegralShopRvBean.DataBean bean){
        bannerView.setIndicatorVisible(true);
        // Each call replaces the banner pages, and the supplied factory makes a new
        // BannerViewHolder for each page. The banner is started again once the new pages are set.
        bannerView.setPages(bean.getShop_banner(), () -> new BannerViewHolder());
        bannerView.start();

        categoryAdapter.setNewData(bean.getGoods_category_list());
    }

    @Override
    public void onDestroy() {
        // Null only when registerFinishReceiver never ran; unregisterReceiver throws for a
        // receiver that is not registered.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with start in onResume, so the banner only runs while the screen is in the
        // foreground.
        bannerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume where the header, and with it the banner, has not been
        // built.
        if (bannerView!=null){
            bannerView.start();
        }
    }

    @OnClick({R.id.search_content_edtext, R.id.title_back_btn})
    public void onViewClicked(View view) {
        // Dispatches by view id; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.search_content_edtext:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    public class RecommendGoodsAdapter extends BaseQuickAdapter<IntegralShopRvBean.DataBean.RecommendGoodsListBean, BaseViewHolder>{

        public RecommendGoodsAdapter(int layoutResId, @Nullable List<IntegralShopRvBean.DataBean.RecommendGoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, IntegralShopRvBean.DataBean.RecommendGoodsListBean item) {
            // Binds one good: loads its image, showing a fallback drawable on error, and writes
            // points and price on one line. The button text is fixed.
            ImageView imgv = helper.findView(R.id.integralshop_rvitem_img);
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(item.getImage())
                    .error(R.drawable.loadimg_fild)
                    .into(imgv);

            TextView itemValueTv = helper.findView(R.id.item_value);
            TextView itemBay = helper.findView(R.id.item_bay);

            // Joins points and price with the points label and two spaces between them. For
            // example, points 100 and price 9.9 show as 100, the label, then 9.9.
            itemValueTv.setText(item.getPoint()+"积分  "+item.getPrice());
            itemBay.setText("兑换");
        }
    }

    public class CategoryAdapter extends BaseQuickAdapter<IntegralShopRvBean.DataBean.GoodsCategoryListBean, BaseViewHolder>{

        public CategoryAdapter(int layoutResId, @Nullable List<IntegralShopRvBean.DataBean.GoodsCategoryListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, IntegralShopRvBean.DataBean.GoodsCategoryListBean item) {
            ImageView imgv = helper.findView(R.id.item_img);
            TextView tv = helper.findView(R.id.item_name_tv);

            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(item.getImage())
                    .error(R.drawable.loadimg_fild)
                    .into(imgv);

            tv.setText(item.getName());
        }
    }

    public class BannerViewHolder implements BannerHolder<IntegralShopRvBean.DataBean.ShopBannerBean> {

        public ImageView bannerImage;
        @Override
        public View createView(Context context) {
            // Inflated without a parent, so no layout params come from a container.
            View view = LayoutInflater.from(context).inflate(R.layout.integralshop_banner_item, null);
            // Keeps the view made by createView so that onBind can fill the same image.
            bannerImage = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, IntegralShopRvBean.DataBean.ShopBannerBean data) {
            // Corners are rounded with radius 8 by the transform passed to Glide.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCornersTransform(8));
            com.bumptech.glide.Glide.with(context).load(data.getImg_url()).apply(options).into(bannerImage);

            // The lambda captures this page's data, so a tap opens the web screen with that
            // banner's link and name.
            bannerImage.setOnClickListener(v -> {
                context.startActivity(new Intent(context, AdvertisingActivity.class)
                        .putExtra("url", data.getLink())
                .putExtra("name",data.getName()));
            });
        }
    }

    // Closes this screen when the finish broadcast is received
    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the received action with the constant; the registered filter already admits
            // only that action.
            if (intent.getAction().equals(ACTION_FINISH_INTEGRAL_SHOP)) {
                IntegralShopActivity.this.finish();
            }
        }
    }

    private void registerFinishReceiver() {
        // Each call creates a new receiver. finishReceiver keeps only the latest one, and that is
        // the one onDestroy unregisters.
        finishReceiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FINISH_INTEGRAL_SHOP);
        registerReceiver(finishReceiver, filter);
    }
}
