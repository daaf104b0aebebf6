/*
 * Shows the shop home page: a banner carousel, up to four category tiles and two grids of
 * recommended goods, all filled from one getShopHome request. initView groups the bound views into
 * ordered lists of four category slots and six images per grid. The response callbacks fill these
 * lists by index, so initView has to run before a response arrives. The first initData call and
 * every pull to refresh run the request. onNext fills each section and remembers two category ids
 * that the grid title clicks later pass to the list screen. Taps on tiles, images and banners open
 * list, detail or web screens with ids or links taken from the response.
 */
package com.example.agoldenkey.business.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.Application;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.shop.activity.SearchActivity;
import com.example.agoldenkey.business.shop.activity.ShopComInfoActivity;
import com.example.agoldenkey.business.shop.activity.ShopListActivity;
import com.example.agoldenkey.business.shop.bean.ShopHomeBean;
import com.example.agoldenkey.custom.MZBannerView;

import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.api.RemoteApiService;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment {

    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.search_content_text)
    public TextView searchContentEdtext;
    @BindView(R.id.home_swlayout)
    public SwipeRefreshLayout homeSwlayout;
    @BindView(R.id.shop_head_banner)
    public MZBannerView mzBanner;

    @BindView(R.id.ll_shop_type1)
    public LinearLayout llShopType1;
    @BindView(R.id.iv_shop_type1)
    public ImageView ivShopType1;
    @BindView(R.id.tv_shop_type1)
    public TextView tvShopType1;

    @BindView(R.id.ll_shop_type2)
    public LinearLayout llShopType2;
    @BindView(R.id.iv_shop_type2)
    public ImageView ivShopType2;
    @BindView(R.id.tv_shop_type2)
    public TextView tvShopType2;

    @BindView(R.id.ll_shop_type3)
    public LinearLayout llShopType3;
    @BindView(R.id.iv_shop_type3)
    public ImageView ivShopType3;
    @BindView(R.id.tv_shop_type3)
    public TextView tvShopType3;

    @BindView(R.id.ll_shop_type4)
    public LinearLayout llShopType4;
    @BindView(R.id.iv_shop_type4)
    public ImageView ivShopType4;
    @BindView(R.id.tv_shop_type4)
    public TextView tvShopType4;

    @BindView(R.id.iv_shop_wh1)
    public ImageView ivShopWh1;
    @BindView(R.id.iv_shop_wh2)
    public ImageView ivShopWh2;
    @BindView(R.id.iv_shop_wh3)
    public ImageView ivShopWh3;
    @BindView(R.id.iv_shop_wh4)
    public ImageView ivShopWh4;
    @BindView(R.id.iv_shop_wh5)
    public ImageView ivShopWh5;
    @BindView(R.id.iv_shop_wh6)
    public ImageView ivShopWh6;

    @BindView(R.id.iv_shop_zt1)
    public ImageView ivShopZt1;
    @BindView(R.id.iv_shop_zt2)
    public ImageView ivShopZt2;
    @BindView(R.id.iv_shop_zt3)
    public ImageView ivShopZt3;
    @BindView(R.id.iv_shop_zt4)
    public ImageView ivShopZt4;
    @BindView(R.id.iv_shop_zt5)
    public ImageView ivShopZt5;
    @BindView(R.id.iv_shop_zt6)
    public ImageView ivShopZt6;

    /**
     * Taken from the response when a category name equals the first fixed name checked in onNext.
     * It stays null until then, and the matching title click does nothing while it is null. It is
     * kept as a string and parsed to an Integer only on click.
     */
    public String cultureCateId;
    /**
     * Same as cultureCateId, but for the second fixed name and the other grid title.
     */
    public String themeCateId;
    /**
     * Filled in initView in display order, so slot i shows the i-th category of the response.
     */
    public List<ShopTypeItem> shopTypeItems;
    /**
     * Six images of the first recommended grid; image i shows goods i of recommend_goods_list.
     */
    public List<ImageView> whImages;
    /**
     * Six images of the second recommended grid; image i shows goods i of recommend_goods_list_2.
     */
    public List<ImageView> ztImages;

    /**
     * Groups the row, icon and title of one category slot so setCategories can reach all three by
     * one index.
     */
    public class ShopTypeItem{
        public LinearLayout itemLayout;
        public ImageView itemIcon;
        public TextView itemTitle;

        public ShopTypeItem(LinearLayout itemLayout, ImageView itemIcon, TextView itemTitle) {
            this.itemLayout = itemLayout;
            this.itemIcon = itemIcon;
            this.itemTitle = itemTitle;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_fragment_new;
    }

    @Override
    public void onDestroys() {

    }

    @Override
    public void onResumes() {

    }

    @Override
    public void onPauses() {
        // Stops banner auto play while paused; onResume starts it again.
        mzBanner.pause();
    }

    @Override
    public void initData() {
        // A refresh reruns the same request; the spinner is cleared on every response and on an
        // error.
        homeSwlayout.setOnRefreshListener(() -> {
            loadData();
        });
        loadData();
    }

    /**
     * Sends getShopHome with the argument "1" on an IO thread and handles the result on the main
     * thread, where all view updates happen. Each call starts a new request, so two quick
     * refreshes each update the views when their responses arrive.
     */
    private void loadData() {
        ApiClient.getInstance().create(RemoteApiService.class).getShopHome("1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ShopHomeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopHomeBean bean) {
                        // Drops a result that arrives after the fragment is detached, so no view
                        // or context is touched.
                        if (isDetached()) {
                            return;
                        }
                        // Runs before the code check so the spinner also stops when the server
                        // returns a failure code.
                        homeSwlayout.setRefreshing(false);
                        // Only code 1 counts as success; any other code shows the server's msg. A
                        // success with null data leaves every section as it was.
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null) {
                                //设置幻灯片
                                setBanner(bean.getData());
                                //设置分类
                                setCategories(bean.getData().getGoods_category_list());
                                //推荐商品
                                for (ShopHomeBean.DataBean.GoodsCategoryList2Bean cate : bean.getData().getGoods_category_list2()) {
                                    // A later entry with the same name overwrites an earlier id. A
                                    // response with no matching name keeps the id from a previous
                                    // response.
                                    if ("文化工艺品".equals(cate.getCate_name())) {
                                        cultureCateId = cate.getCate_id();
                                    } else if ("主题工艺品".equals(cate.getCate_name())){
                                        themeCateId = cate.getCate_id();
                                    }
                                }
                                // The grids are filled after the id loop, but they do not depend
                                // on the ids, which are read only when a title is clicked.
                                setRecommendGoods(bean.getData().getRecommend_goods_list());
                                setRecommendGoods2(bean.getData().getRecommend_goods_list_2());
                            }
                        } else {
                            Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors stop the refresh spinner and show a network error message.
                    @Override
                    public void onError(Throwable e) {
                        if (isDetached()) {
                            return;
                        }
                        homeSwlayout.setRefreshing(false);
                        // Shows a fixed network error message for any failure of the request.
                        Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void initView() {
        titleText.setText("商城");

        // The order of insertion decides which response index each slot shows; the other two lists
        // follow the same rule.
        shopTypeItems = new ArrayList<>(4);
        shopTypeItems.add(new ShopTypeItem(llShopType1, ivShopType1, tvShopType1));
        shopTypeItems.add(new ShopTypeItem(llShopType2, ivShopType2, tvShopType2));
        shopTypeItems.add(new ShopTypeItem(llShopType3, ivShopType3, tvShopType3));
        shopTypeItems.add(new ShopTypeItem(llShopType4, ivShopType4, tvShopType4));

        whImages = new ArrayList<>(6);
        whImages.add(ivShopWh1);
        whImages.add(ivShopWh2);
        whImages.add(ivShopWh3);
        whImages.add(ivShopWh4);
        whImages.add(ivShopWh5);
        whImages.add(ivShopWh6);

        ztImages = new ArrayList<>(6);
        ztImages.add(ivShopZt1);
        ztImages.add(ivShopZt2);
        ztImages.add(ivShopZt3);
        ztImages.add(ivShopZt4);
        ztImages.add(ivShopZt5);
        ztImages.add(ivShopZt6);
    }

    /**
     * Shows one GoodsCategoryListBean per item of a BaseQuickAdapter list.
     */
    public class GoodsCategoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ShopHomeBean.DataBean.GoodsCategoryListBean, BaseViewHolder> {

        /**
         * 同一布局
         *
         * @param layoutResId The layout resource id of each item.
         * @param data        The category items to show
         */
        public GoodsCategoryAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<ShopHomeBean.DataBean.GoodsCategoryListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, ShopHomeBean.DataBean.GoodsCategoryListBean item) {
            ImageView imageView = helper.findView(R.id.item_img);
            TextView success_goods_name = helper.findView(R.id.item_name_tv);
            // Glide loads the image URL into item_img and shows loadimg_fild if the load fails;
            // the name is set right after and does not wait for the image.
            RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getActivity()).load(item.getImage())
                    .error(R.drawable.loadimg_fild);
            requestBuilder.into(imageView);
            success_goods_name.setText(item.getName());
        }
    }

    /**
     * All three views share this handler and are told apart by view id. For the title cases,
     * Integer.valueOf throws NumberFormatException if the stored id is not a decimal integer.
     */
    @OnClick({R.id.search_content_text, R.id.iv_shop_wh_title, R.id.iv_shop_zt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_content_text:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_shop_wh_title:
                if (cultureCateId != null) {
                    startActivity(new Intent(getContext(), ShopListActivity.class)
                            .putExtra("cate_id", Integer.valueOf(cultureCateId)));
                }
                break;
            case R.id.iv_shop_zt_title:
                if (themeCateId != null) {
                    startActivity(new Intent(getContext(), ShopListActivity.class)
                            .putExtra("cate_id", Integer.valueOf(themeCateId)));
                }
                break;
        }
    }

    /**
     * Fills the four slots from the first four categories; categories past four are not shown. A
     * slot with no category becomes INVISIBLE, which keeps its space so the others stay in place.
     * Example: a list of 2 fills slots 0 and 1 and hides slots 2 and 3.
     */
    private void setCategories(List<ShopHomeBean.DataBean.GoodsCategoryListBean> list) {
        for (int i = 0; i < shopTypeItems.size(); i++) {
            if (list.size() > i) {
                com.bumptech.glide.Glide.with(getActivity()).load(list.get(i).getImage())
                        .error(R.drawable.loadimg_fild).into(shopTypeItems.get(i).itemIcon);
                shopTypeItems.get(i).itemTitle.setText(list.get(i).getName());

                // The loop index is copied into a final local so each listener keeps its own slot.
                // The listener reads list when tapped, so it opens the id from the list passed in
                // this call.
                final int index = i;
                shopTypeItems.get(i).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), ShopListActivity.class)
                        .putExtra("cate_id", list.get(index).getId()));
                    }
                });
            } else {
                shopTypeItems.get(i).itemLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置幻灯片
     */
    private void setBanner(ShopHomeBean.DataBean data) {
        // Replaces the pages with the response's banner list and restarts auto play. The factory
        // makes a new BannerHolder each time the banner asks for one, so each holder keeps its own
        // bannerImage.
        mzBanner.setIndicatorVisible(true);
        mzBanner.setPages(data.getShop_banner(),
                () -> new BannerHolder());
        mzBanner.start();
    }

    public class BannerHolder implements app.banner.BannerHolder<ShopHomeBean.DataBean.ShopBannerBean> {

        /**
         * Set in createView and used in onBind, so createView has to run first on the same holder.
         */
        public ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.integralshop_banner_item, null);
            bannerImage = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ShopHomeBean.DataBean.ShopBannerBean bean) {
            // Rounds the banner corners with radius 8 before display; the error drawable is shown
            // without the transform.
            RequestOptions options = new RequestOptions().transform(new RoundedCornersTransform(8));
            com.bumptech.glide.Glide.with(context).load(bean.getImg_url())
                    .apply(options)
                    .error(R.drawable.loadimg_fild)
                    .into(bannerImage);
            bannerImage.setOnClickListener(v -> {
                // A tap opens the link only when Application.isHidden() is false and the user is
                // logged in, and only for a non-null, non-empty link; otherwise it does nothing.
                if (!Application.isHidden() && Application.isLoggedIn()) {
                    if (bean.getLink() != null && !"".equals(bean.getLink())) {
                        context.startActivity(new Intent(context, AdvertisingActivity.class)
                                .putExtra("url", bean.getLink())
                                .putExtra("name", bean.getName()));
                    }
                }
            });
        }
    }

    /**
     * Fills the first grid in rows of three and hides what is left. Example with 4 goods: cells 0
     * to 3 are filled; at i = 4, cells 4 and 5 turn INVISIBLE to finish the row, and nothing is
     * left to hide. With 2 goods, cell 2 turns INVISIBLE and cells 3 to 5 turn GONE. With 3 goods,
     * cells 3 to 5 turn GONE. With 0 goods, all six turn GONE.
     */
    private void setRecommendGoods(List<ShopHomeBean.DataBean.RecommendGoodsListBean> goods) {
        for (int i = 0; i < whImages.size(); i++) {
            if (goods.size() > i) {
                com.bumptech.glide.Glide.with(getActivity()).load(goods.get(i).getImage())
                        .error(R.drawable.loadimg_fild).into(whImages.get(i));
                final int index = i;
                whImages.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), ShopComInfoActivity.class)
                            .putExtra("shop_id", goods.get(index).getId()));
                    }
                });
            } else {
                // fill the rest of the current row of three with invisible cells, hide the following ones
                if (i % 3 == 1) {
                    // The i++ lets the next check pad the following cell of the same row.
                    whImages.get(i).setVisibility(View.INVISIBLE);
                    i++;
                }
                if (i % 3 == 2) {
                    whImages.get(i).setVisibility(View.INVISIBLE);
                    i++;
                }

                // GONE rows take no space, so the grid shrinks to the rows actually used.
                for (int n = i; n < whImages.size(); n++) {
                    whImages.get(n).setVisibility(View.GONE);
                }
                // The break ends the loop because every remaining cell has already been handled
                // here.
                break;
            }
        }
    }

    /**
     * Fills the second grid in rows of two in the same way. Example with 3 goods: cell 3 turns
     * INVISIBLE to finish the second row, and cells 4 and 5 turn GONE. With 2 goods, cells 2 to 5
     * turn GONE.
     */
    private void setRecommendGoods2(List<ShopHomeBean.DataBean.RecommendGoodsList2Bean> goods) {
        for (int i = 0; i < ztImages.size(); i++) {
            if (goods.size() > i) {
                com.bumptech.glide.Glide.with(getActivity()).load(goods.get(i).getImage())
                        .error(R.drawable.loadimg_fild).into(ztImages.get(i));
                final int index = i;
                ztImages.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), ShopComInfoActivity.class)
                                .putExtra("shop_id", goods.get(index).getId()));
                    }
                });
            } else {
                // fill the rest of the current row of two with an invisible cell, hide the following ones
                if (i % 2 == 1) {
                    ztImages.get(i).setVisibility(View.INVISIBLE);
                    i++;
                }

                for (int n = i; n < ztImages.size(); n++) {
                    ztImages.get(n).setVisibility(View.GONE);
                }
                break;
            }

        }
    }

    /**
     * Restarts banner auto play on every resume. mzBanner is null until the binding assigns it and
     * again after unbind clears it, hence the check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mzBanner != null) {
            mzBanner.start();
        }
    }
}
