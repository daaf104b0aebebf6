/*
 * Shows one recommended list on the home screen, chosen by the integer "type" argument: 0 shows
 * enterprises from the "enter" extra, 1 shows projects from "project", and any other value shows
 * products from "product". initView gives the RecyclerView a vertical LinearLayoutManager.
 * initData then builds the matching adapter, adds a "view more" footer that opens
 * OutstandingProjectActivity, and attaches the adapter. Each of the three inner adapters binds a
 * row the same way: a rounded cover image loaded with Glide, the name and the overview text.
 * Tapping a row opens OutStandingDetailsContentActivity with the item's id and a shortened title.
 */
package com.example.agoldenkey.business.home.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.home.activitys.OutStandingDetailsContentActivity;
import com.example.agoldenkey.business.home.activitys.OutstandingProjectActivity;
import com.example.agoldenkey.business.home.bean.HomeDataBean;
import app.api.DensityUtil;
import app.api.RoundedCornersTransform;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HomeBttomFragment extends BaseFragment {


    /**
     * Bound by HomeBttomFragment_ViewBinding together with hoomeBotomRv, and clicks on both are
     * routed to onViewClicked.
     */
    @BindView(R.id.home_bottom_viewpager_btn)
    public LinearLayout homeBottomViewpagerBtn;
    /**
     * initData replaces only the list that matches the "type" argument, so the other two stay
     * empty.
     */
    public List<HomeDataBean.DataBean.RecommendProjectBean.EnterpriseBean> enterpriseList = new ArrayList<>();
    public List<HomeDataBean.DataBean.RecommendProjectBean.ProductBean> productList = new ArrayList<>();
    public List<HomeDataBean.DataBean.RecommendProjectBean.ProjectBean> projectList = new ArrayList<>();
    @BindView(R.id.hoome_botom_rv)
    public RecyclerView hoomeBotomRv;

    /**
     * All three adapters share these and overwrite them on every convert call, so they point at
     * the views of the row bound most recently.
     */
    public ImageView itemImage;
    public TextView itemNameView, itemTextView;
    /**
     * A new rounded-corner transform with radius 10 is assigned here each time a row is bound.
     */
    public RequestOptions requestOptions;

    @Override
    public int getLayoutId() {
        return R.layout.home_bottom_fragment_layout;
    }

    @Override
    public void initData() {
        // There is no null check, so the fragment must be created with arguments holding "type",
        // "big_title", "titles" and the list extra for its type.
        Bundle bundle = getArguments();
        // The footer is built in code rather than inflated: 13sp text in a gold-brown colour,
        // centred horizontally, with 15dp of margin above and 10dp below converted to pixels for
        // the screen density.
        TextView textView = new TextView(getContext());
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#ffd39e4f"));
        // Wrapping LinearLayout params in MarginLayoutParams keeps match-parent width and
        // wrap-content height and allows the margins set below.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams((ViewGroup.LayoutParams) new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        marginLayoutParams.topMargin = DensityUtil.dp2px(getContext(), 15);
        marginLayoutParams.bottomMargin = DensityUtil.dp2px(getContext(), 10);
        textView.setLayoutParams(marginLayoutParams);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 maps to position 0, type 1 to position 1 and any other value to position
                // 2, so OutstandingProjectActivity opens at the same position as this list, with
                // the same big title and title array.
                if (bundle.getInt("type") == 0) {
                    getActivity().startActivity(new Intent(getContext(), OutstandingProjectActivity.class).putExtra("position", 0).putExtra("big_title", bundle.getString("big_title")).putExtra("titles", bundle.getStringArray("titles")));
                } else if (bundle.getInt("type") == 1) {
                    getActivity().startActivity(new Intent(getContext(), OutstandingProjectActivity.class).putExtra("position", 1).putExtra("big_title", bundle.getString("big_title")).putExtra("titles", bundle.getStringArray("titles")));
                } else {
                    getActivity().startActivity(new Intent(getContext(), OutstandingProjectActivity.class).putExtra("position", 2).putExtra("big_title", bundle.getString("big_title")).putExtra("titles", bundle.getStringArray("titles")));
                }
            }
        });
        // The footer text is "查看更多", then the big title, then ">>"; if big_title is absent, string
        // concatenation writes the word null in its place.
        textView.setText("查看更多" + bundle.getString("big_title") + ">>");

        // Each branch casts its serializable extra without a check, builds the adapter for that
        // bean type with the shared row layout, and adds the footer before attaching, so the
        // footer comes after the last row.
        if (bundle.getInt("type") == 0) {
            enterpriseList = (List<HomeDataBean.DataBean.RecommendProjectBean.EnterpriseBean>) bundle.getSerializable("enter");
            HomeEnterpriseAdapter homeEnterpriseAdapter = new HomeEnterpriseAdapter(R.layout.bottom_homefraglayout, enterpriseList);
            homeEnterpriseAdapter.addFooterView(textView);
            hoomeBotomRv.setAdapter(homeEnterpriseAdapter);
        } else if (bundle.getInt("type") == 1) {
            projectList = (List<HomeDataBean.DataBean.RecommendProjectBean.ProjectBean>) bundle.getSerializable("project");
            HomeProjectAdapter homeProjectAdapter = new HomeProjectAdapter(R.layout.bottom_homefraglayout, projectList);
            homeProjectAdapter.addFooterView(textView);
            hoomeBotomRv.setAdapter(homeProjectAdapter);
        } else {


            productList = (List<HomeDataBean.DataBean.RecommendProjectBean.ProductBean>) bundle.getSerializable("product");
            HomeProductAdapter homeProductAdapter = new HomeProductAdapter(R.layout.bottom_homefraglayout, productList);
            homeProductAdapter.addFooterView(textView);
            hoomeBotomRv.setAdapter(homeProductAdapter);
        }

    }

    @Override
    public void initView() {
        // Sets only the vertical layout; the adapter is attached later in initData.
        hoomeBotomRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    @Override
    public void onResumes() {

    }

    @Override
    public void onPauses() {

    }

    @Override
    public void onDestroys() {

    }

    /**
     * Both cases are empty, so these clicks are received but change nothing.
     */
    @OnClick({R.id.home_bottom_viewpager_btn, R.id.hoome_botom_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_bottom_viewpager_btn:

                break;
            case R.id.hoome_botom_rv:

                break;
        }
    }

    /**
     * The product, project and enterprise adapters have the same convert body; only the bean type
     * differs.
     */
    public class HomeProductAdapter extends BaseQuickAdapter<HomeDataBean.DataBean.RecommendProjectBean.ProductBean, BaseViewHolder> {

        public HomeProductAdapter(int layoutResId, @Nullable List<HomeDataBean.DataBean.RecommendProjectBean.ProductBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeDataBean.DataBean.RecommendProjectBean.ProductBean item) {
            requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(10));
            itemImage = helper.findView(R.id.home_bottom_img);
            // Glide is tied to the host activity, and the loadimg_fild drawable is shown if the
            // cover fails to load.
            RequestBuilder gildei = com.bumptech.glide.Glide.with(getActivity()).load(item.getCover()).error(R.drawable.loadimg_fild);
            gildei.apply(requestOptions).into(itemImage);
            itemNameView = helper.findView(R.id.item_name);
            itemNameView.setText(item.getName());
            itemTextView = helper.findView(R.id.item_text);
            itemTextView.setText(item.getOverview());
            LinearLayout item_layout = helper.findView(R.id.item_layout);
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Names longer than 10 characters become their first 9 characters plus "...",
                    // so a 12-character name shows as 9 characters followed by "..."; names of 10
                    // or fewer pass unchanged, and a null name throws.
                    HomeBttomFragment.this.startActivity(new Intent(getContext(), OutStandingDetailsContentActivity.class).putExtra("id", item.getId())
                            .putExtra("title", item.getName().length() > 10 ? item.getName().substring(0, 9) + "..." : item.getName()));


                }
            });
        }
    }

    /**
     * Binds project beans with the same image, text and click behaviour as HomeProductAdapter.
     */
    public class HomeProjectAdapter extends BaseQuickAdapter<HomeDataBean.DataBean.RecommendProjectBean.ProjectBean, BaseViewHolder> {

        public HomeProjectAdapter(int layoutResId, @Nullable List<HomeDataBean.DataBean.RecommendProjectBean.ProjectBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeDataBean.DataBean.RecommendProjectBean.ProjectBean item) {
            requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(10));
            itemImage = helper.findView(R.id.home_bottom_img);
            RequestBuilder gildei = com.bumptech.glide.Glide.with(getActivity()).load(item.getCover()).error(R.drawable.loadimg_fild);
            gildei.apply(requestOptions).into(itemImage);
            itemNameView = helper.findView(R.id.item_name);
            itemNameView.setText(item.getName());
            itemTextView = helper.findView(R.id.item_text);
            itemTextView.setText(item.getOverview());
            LinearLayout item_layout = helper.findView(R.id.item_layout);
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same title rule as products: more than 10 characters becomes the
                    // first 9 plus "...".
                    HomeBttomFragment.this.startActivity(new Intent(getContext(), OutStandingDetailsContentActivity.class).putExtra("id", item.getId()).putExtra("title", item.getName().length() > 10 ? item.getName().substring(0, 9) + "..." : item.getName()));

                }
            });

        }
    }

    public class HomeEnterpriseAdapter extends BaseQuickAdapter<HomeDataBean.DataBean.RecommendProjectBean.EnterpriseBean, BaseViewHolder> {

        /**
         * The constructor does not check the element type; items are treated as EnterpriseBean
         * only when convert receives them.
         */
        public HomeEnterpriseAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeDataBean.DataBean.RecommendProjectBean.EnterpriseBean item) {
            requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(10));
            itemImage = helper.findView(R.id.home_bottom_img);
            RequestBuilder gildei = com.bumptech.glide.Glide.with(getActivity()).load(item.getCover()).error(R.drawable.loadimg_fild);
            gildei.apply(requestOptions).into(itemImage);
            itemNameView = helper.findView(R.id.item_name);
            itemNameView.setText(item.getName());
            itemTextView = helper.findView(R.id.item_text);
            itemTextView.setText(item.getOverview());
            LinearLayout item_layout = helper.findView(R.id.item_layout);
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap opens the detail screen with this enterprise's id and the same
                    // shortened title as the other two adapters.
                    HomeBttomFragment.this.startActivity(new Intent(getContext(), OutStandingDetailsContentActivity.class).putExtra("id", item.getId()).putExtra("title", item.getName().length() > 10 ? item.getName().substring(0, 9) + "..." : item.getName()));

                }
            });
        }

    }
}
