/*
 * Shows one user's orders as a paged, pull-to-refresh list, each row with its pay time, item
 * count, total and one sub-row per goods entry. initData reads the user id and fetches page 1.
 * initView wires the RecyclerView, the swipe refresh and the load-more listener. Refresh and
 * load-more call requestData after setting pageIndex to 1 or advancing it by one. The request
 * callbacks share pageIndex, totalCount and the adapter: page 1 replaces the list, later pages
 * append, and pageIndex times pageSize against totalCount decides whether load-more ends. An empty
 * or failed first page shows a tappable empty view that retries page 1.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.TeamExpenseCalendarBean;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.Collection;
import java.util.List;

public class TeamExpensecalendarFragment extends BaseFragment {

    /**
     * 1-based page number sent to the server; raised by loadMore, lowered again when a later page
     * fails, and reset to 1 by pull-to-refresh and by the retry view.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Record count taken only from a non-empty first page's response; later pages never update it,
     * and an empty first page leaves the previous value in place.
     */
    public int totalCount;
    /**
     * Filled from the "user_id" argument in initData; Bundle.getInt gives 0 when that key is
     * absent.
     */
    public int userId = 0;

    @BindView(R.id.teamexpensecalendar_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;

    //分页的adapter
    public TeamExpenseAdapter adapter;

    @Override
    public void initData() {
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // Bundle.
        userId = getArguments().getInt("user_id");
        requestData();

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);


        // Load-more is switched off first so a bottom load cannot run while page 1 is being
        // reloaded.
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                swLayout.setRefreshing(true);
                pageIndex = 1;
                //下拉刷新的请求数据逻辑
                requestData();
            }
        });
        // Starts with no data and is filled by the first successful response; the listeners and
        // the request callbacks all use this field, so a response handled before this line had run
        // would find it null.
        adapter = new TeamExpenseAdapter(R.layout.team_expensecalendarfragment_layout, null);
        //初始化adapter
        recyclerView.setAdapter(adapter);
        /**
         * 添加分页事件，
         * 到达底部时加载下一页，后台无更多数据时结束加载
         */
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //上拉加载更多
                if (pageIndex * pageSize >= totalCount) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        });
    }

    /**
     * The static helpers let other classes reach the private request, load-more, adapter and
     * empty-view code; this one reloads the current pageIndex without resetting it to 1.
     */
    public static void refresh(TeamExpensecalendarFragment fragment) {
        fragment.requestData();
    }

    public static void loadMore(TeamExpensecalendarFragment fragment) {
        fragment.loadMore();
    }

    public static TeamExpenseAdapter getAdapter(TeamExpensecalendarFragment fragment){
        return fragment.adapter;
    }

    /**
     * The page is advanced before the request, and onFailure steps it back if that request fails.
     */
    private void loadMore() {
        pageIndex++;
        requestData();
    }


    /**
     * Fetches page pageIndex of pageSize rows for userId; the call runs on the RxJava io scheduler
     * and the callbacks on the Android main thread, which they need because they change views.
     */
    private void requestData() {
        ApiClient.getInstance().create(RemoteApiService.class).getCustomerGoodsOrderList(userId,pageSize,pageIndex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<TeamExpenseCalendarBean>>(getContext(), true) {


                    @Override
                    public void onFailure(BaseResponseBean<TeamExpenseCalendarBean> entities) {
                        // A failed load-more steps back one page and keeps the pages already shown;
                        // any other failure resets to page 1 and clears the items.
                        swLayout.setRefreshing(false);
                        if (pageIndex > 1) {
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        pageIndex=1;
                        adapter.setNewData(null);
                        adapter.setEmptyView(buildEmptyView(entities.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<TeamExpenseCalendarBean> entities) {
                        swLayout.setRefreshing(false);
                        // setNewData on the first page turns load-more back on after the refresh
                        // listener turned it off.
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        if (pageIndex == 1) {
                            // An empty first page clears the list and shows the retry view;
                            // totalCount is not updated on this path.
                            if(entities.getData().getList().size()==0){
                                adapter.setNewData(null);
                                adapter.setEmptyView(buildEmptyView("暂无数据"));
                            }else{
                                //初始化分页的设置
                                adapter.setNewData(entities.getData().getList());
                                totalCount = entities.getData().getCount();
                                // Example: a count of 7 gives 1*10 >= 7, so load-more ends at
                                // once; a count of 30 leaves it open for page 2.
                                if (pageIndex * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {

                            // Appended after the rows already shown; the end test still uses the
                            // totalCount from page 1.
                            adapter.addData((Collection<? extends TeamExpenseCalendarBean.ListBean>) entities.getData().getList());
                            if (pageIndex * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                });
    }

    /**
     * Binds one order per row; implementing LoadMoreModule supplies the getLoadMoreModule calls
     * the fragment uses. As an inner class it uses the fragment's inflater and context.
     */
    public class TeamExpenseAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TeamExpenseCalendarBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
        public TeamExpenseAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<TeamExpenseCalendarBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, TeamExpenseCalendarBean.ListBean item) {
            // The 3 is the radius given to RoundedCornersTransform for the goods thumbnails.
            RequestOptions options=RequestOptions.bitmapTransform(new RoundedCornersTransform(3));
            LinearLayout linearLayout=(LinearLayout)helper.findView(R.id.mine_order_rvitem_contentlayout);
            TextView orderTime=(TextView)helper.findView(R.id.order_time);
            TextView orderMoney=(TextView)helper.findView(R.id.order_money);
            TextView footerTv=(TextView)helper.findView(R.id.footerTv);

            orderTime.setText("下单时间:"+item.getPay_time());
            footerTv.setText("共"+item.getTotal_qty()+"件商品 合计");
            orderMoney.setText("￥"+item.getTotal_payment());
            // Rows from a previous bind are removed before the rows for this item are added.
            linearLayout.removeAllViews();
            // For each order_detail entry a goods row is inflated, filled with name, image,
            // overview, payment, quantity and sku field name, and appended; the image falls back
            // to loadimg_fild when loading fails.
            for(int i=0;i<item.getOrder_detail().size();i++){

                LinearLayout view=(LinearLayout)getLayoutInflater().inflate(R.layout.mine_orderrv_itemcon_layout,linearLayout,false);

                TextView orderDitail=(TextView)view.findViewById(R.id.mine_orderrv_item_conname);
                orderDitail.setText(item.getOrder_detail().get(i).getGoods_name());
                ImageView imageView=(ImageView) view.findViewById(R.id.item_img);
                com.bumptech.glide.Glide.with(getContext()).load(item.getOrder_detail().get(i).getGoods_image()).apply(options).error(R.drawable.loadimg_fild).into(imageView);
                TextView itemMoney=(TextView)view.findViewById(R.id.item_money);
                TextView itemNum=(TextView)view.findViewById(R.id.item_num);
                TextView itemType=(TextView)view.findViewById(R.id.item_type);
                TextView overview=(TextView)view.findViewById(R.id.overview_tv);
                overview.setText(item.getOrder_detail().get(i).getOverview());
                itemMoney.setText("￥"+item.getOrder_detail().get(i).getPayment());

                itemNum.setText("x"+item.getOrder_detail().get(i).getQty());

                itemType.setText(item.getOrder_detail().get(i).getSku_field_name());

                linearLayout.addView(view);
            }


        }
    }

    public static View buildEmptyView(TeamExpensecalendarFragment fragment, String text) {
        return fragment.buildEmptyView(text);
    }

    private View buildEmptyView(String text) {
        // Parented to the RecyclerView only for layout params; the adapter shows it as its empty
        // view.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        textView.setText(text + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示加载中的操作
                progressBar.setVisibility(View.VISIBLE);
                // pageIndex is set to 1 so onSuccess replaces the list with the retry result.
                pageIndex=1;
                requestData();
                // The spinner is hidden after a fixed 300 ms, whether or not the response has
                // arrived by then.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                },300);
            }
        });
        return view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.teamexpensecalendar_fragment_layout;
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
}
