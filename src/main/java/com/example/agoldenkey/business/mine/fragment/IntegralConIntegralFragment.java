/*
 * Shows a paged list of point-exchange orders for one of three statuses and lets the user open an
 * order or confirm that it was received. initData reads the "pagerSel_id" argument into orderType
 * and requests page 1. Swipe-refresh, the empty view's retry tap and the adapter's load-more
 * callback each reset or advance the shared page counter, then call loadOrders with the status
 * string mapped from orderType. loadOrders replaces the list on page 1 and appends on later pages;
 * it compares page * pageSize with the server's count to decide whether more pages remain.
 * Confirming receipt in a row calls sendOrderOperation.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.activity.IntegralOrderInfoActivity;
import com.example.agoldenkey.business.mine.activity.MineContactServiceActivity;
import com.example.agoldenkey.business.mine.bean.IntegralConIntegralRvBean;
import app.common.core.model.response.ReceivePointOrderBean;
import app.api.DialogHelper.ConfirmListener;
import app.api.DialogHelper;
import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class IntegralConIntegralFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;

    /**
     * One-based page number shared by every loading path. Refresh, retry and any failed request
     * set it back to 1, and only loadMore increments it, so onSuccess can tell a first page from
     * an appended one.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Total order count from the server, stored only when page 1 comes back non-empty and reused
     * for every later page-end check.
     */
    public int totalCount;

    public OrderAdapter adapter;

    /**
     * Applies the rounded-corner transform built with 3 to each goods thumbnail loaded in convert.
     */
    public RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(3));

    /**
     * Builds the empty or error view with the given message followed by a "tap to retry" prompt. A
     * tap resets to page 1 and reloads the current status. The progress bar is hidden after 300 ms
     * whether or not the request has finished.
     */
    private View buildEmptyView(String msg) {
        // The view is inflated against recyclerview but not attached, because the adapter attaches
        // it as its empty view.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView emptyText = view.findViewById(R.id.empty_text);
        ProgressBar bar = view.findViewById(R.id.empty_pro);
        emptyText.setText(msg + "点击重试");
        view.setOnClickListener(v -> {
            bar.setVisibility(View.VISIBLE);
            page = 1;
            // Status mapping used everywhere in this class: 0 is WAIT_SELLER_SEND_GOODS, 1 is
            // WAIT_BUYER_CONFIRM_GOODS, and any other value is TRADE_SUCCESS.
            if (orderType == 0) {
                loadOrders("WAIT_SELLER_SEND_GOODS");
            } else if (orderType == 1) {
                loadOrders("WAIT_BUYER_CONFIRM_GOODS");
            } else {
                loadOrders("TRADE_SUCCESS");
            }
            recyclerview.postDelayed(() -> {
                bar.setVisibility(View.GONE);
            }, 300);

        });
        return view;
    }

    public int orderType;


    /**
     * Increments page before the request, so the first load-more after page 1 asks for page 2 with
     * the same status mapping.
     */
    private void loadMore() {
        page++;
        if (orderType == 0) {
            loadOrders("WAIT_SELLER_SEND_GOODS");
        } else if (orderType == 1) {
            loadOrders("WAIT_BUYER_CONFIRM_GOODS");
        } else {
            loadOrders("TRADE_SUCCESS");
        }
    }

    @Override
    public void initData() {
        // getArguments() is dereferenced directly, so the fragment must be created with arguments.
        // If the key is absent, Bundle.getInt returns 0 and the list shows WAIT_SELLER_SEND_GOODS.
        orderType = getArguments().getInt("pagerSel_id");
        if (orderType == 0) {
            loadOrders("WAIT_SELLER_SEND_GOODS");
        } else if (orderType == 1) {
            loadOrders("WAIT_BUYER_CONFIRM_GOODS");
        } else {
            loadOrders("TRADE_SUCCESS");
        }

    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts without data. Rows arrive only through setNewData or addData in
        // loadOrders.
        adapter = new OrderAdapter(R.layout.integraiconin_rv_item, null);
        recyclerview.setAdapter(adapter);
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess replace the list instead of appending to it.
                page = 1;
                if (orderType == 0) {
                    loadOrders("WAIT_SELLER_SEND_GOODS");
                } else if (orderType == 1) {
                    loadOrders("WAIT_BUYER_CONFIRM_GOODS");
                } else {
                    loadOrders("TRADE_SUCCESS");
                }
            }
        });
    }

    private void loadOrders(String typeStatus) {
        // The request runs on the io scheduler, and its result is handled on the main thread
        // because the callbacks touch views. It is composed with the base class's bindToLifecycle.
        ApiClient.getInstance().create(RemoteApiService.class).getMyPointOrderList(typeStatus, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<IntegralConIntegralRvBean>>(getContext(), true) {
                    @Override
                    public void onFailure(BaseResponseBean<IntegralConIntegralRvBean> baseResponseBean) {
                        // On failure the spinner stops, the page resets, the rows are cleared and
                        // the empty view shows the server's message, so a later retry starts from
                        // page 1.
                        swLayout.setRefreshing(false);
                        page = 1;
                        adapter.setNewData(null);
                        adapter.setEmptyView(buildEmptyView(baseResponseBean.getMsg()));

                    }

                    @Override
                    public void onSuccess(BaseResponseBean<IntegralConIntegralRvBean> baseResponseBean) {
                        swLayout.setRefreshing(false);
                        // Stops load-more from triggering by itself when the loaded rows do not
                        // fill the screen.
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        if (page == 1) {
                            // An empty first page shows the "no data" empty view and leaves
                            // totalCount and the load-more listener unchanged.
                            if (baseResponseBean.getData().getOrder_list().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(buildEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(baseResponseBean.getData().getOrder_list());
                                totalCount = baseResponseBean.getData().getCount();
                                // Example with totalCount 25 and pageSize 10: page 1 gives 10 <
                                // 25, so loading completes and more is allowed; page 2 gives 20 <
                                // 25; page 3 gives 30 >= 25, so loadMoreEnd stops further
                                // requests.
                                if (page * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                                // The listener is installed again after each successful load. It
                                // repeats the page check, so a trigger after the last page ends
                                // loading instead of requesting another page.
                                adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        if (page * pageSize >= totalCount) {
                                            adapter.getLoadMoreModule().loadMoreEnd();
                                        } else {
                                            loadMore();
                                        }
                                    }
                                });
                            }

                        } else {
                            // Later pages are appended. totalCount is not refreshed here, so the
                            // page-1 value governs the end check.
                            adapter.addData(baseResponseBean.getData().getOrder_list());
                            if (page * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    if (page * pageSize >= totalCount) {
                                        adapter.getLoadMoreModule().loadMoreEnd();
                                    } else {
                                        loadMore();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.integralconin_fragment_layout;
    }

    @Override
    public void onDestroys() {

    }

    @Override
    public void onPauses() {

    }

    @Override
    public void onResumes() {

    }

    /**
     * Binds one order per row. The adapter implements LoadMoreModule so that getLoadMoreModule()
     * is available to loadOrders.
     */
    public class OrderAdapter extends BaseQuickAdapter<IntegralConIntegralRvBean.OrderListBean, BaseViewHolder>
            implements LoadMoreModule {
        public OrderAdapter(int layoutResId, @Nullable List<IntegralConIntegralRvBean.OrderListBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, IntegralConIntegralRvBean.OrderListBean item) {
            CardView cardView = baseViewHolder.findView(R.id.order_cardview);
            RelativeLayout button_layout = baseViewHolder.findView(R.id.button_layout);
            Button order_makeleft_btn = baseViewHolder.findView(R.id.order_makeleft_btn);
            Button order_makeright_btn = baseViewHolder.findView(R.id.order_makeright_btn);
            // The click handlers capture this row's item, so they are rebound on each bind to
            // follow the recycled holder.
            bindClick(cardView, item);
            bindClick(order_makeleft_btn, item);
            bindClick(order_makeright_btn, item);

            order_makeleft_btn.setVisibility(View.VISIBLE);
            order_makeright_btn.setVisibility(View.VISIBLE);
            button_layout.setVisibility(View.VISIBLE);
            if (item.getStatus().equals("TRADE_SUCCESS")) {
                order_makeleft_btn.setVisibility(View.GONE);
                order_makeright_btn.setVisibility(View.GONE);
            } else if (item.getStatus().equals("WAIT_BUYER_CONFIRM_GOODS")) {
                order_makeleft_btn.setVisibility(View.GONE);
                order_makeright_btn.setText("确认收货");
            } else {
                button_layout.setVisibility(View.GONE);
            }
            TextView timeText = baseViewHolder.findView(R.id.order_time);
            TextView money = baseViewHolder.findView(R.id.order_money);
            TextView footerTv = baseViewHolder.findView(R.id.footerTv);
            TextView typeText = baseViewHolder.findView(R.id.order_typetext);
            typeText.setText(item.getStatus_text());
            timeText.setText("下单时间: " + item.getCreate_time());
            // The footer reads "N items in total:", where N is the number of detail lines. For
            // example, 2 detail entries give "共2件商品 合计:".
            footerTv.setText("共" + item.getOrder_detail().size() + "件商品 合计:");
            // Shows the order total as yuan plus points, such as "￥10元+200积分".
            money.setText("￥" + item.getTotal_payment()
                    + "元+" + item.getTotal_point() + "积分");
            LinearLayout mine_order_rvitem_contentlayout = baseViewHolder.findView(R.id.mine_order_rvitem_contentlayout);
            // Clears detail rows left over from the item previously bound to this recycled holder
            // before adding this order's rows.
            mine_order_rvitem_contentlayout.removeAllViews();

            for (int i = 0; i < item.getOrder_detail().size(); i++) {
                // Each detail line is inflated with the container as parent so it gets the correct
                // layout params. It is attached explicitly at the end of the loop.
                LinearLayout layout = (LinearLayout) IntegralConIntegralFragment.this.getLayoutInflater().inflate(R.layout.mine_orderrv_itemcon_layout, mine_order_rvitem_contentlayout, false);
                TextView goodName_tv = layout.findViewById(R.id.mine_orderrv_item_conname);
                goodName_tv.setText(item.getOrder_detail().get(i).getGoods_name());
                ImageView imageView = layout.findViewById(R.id.item_img);
                // If the goods image fails to load, Glide shows the loadimg_fild drawable instead.
                Glide.with(getContext()).load(item.getOrder_detail().get(i).getGoods_image()).apply(imageOptions).error(R.drawable.loadimg_fild).into(imageView);
                TextView money_text = layout.findViewById(R.id.item_money);
                TextView item_num = layout.findViewById(R.id.item_num);
                TextView item_type = layout.findViewById(R.id.item_type);
                TextView overviewTV = layout.findViewById(R.id.overview_tv);
                overviewTV.setText(item.getOrder_detail().get(i).getOverview());
                // A null payment is shown as "0". For example, a null payment with 100 points
                // shows "￥0+100积分".
                money_text.setText("￥" + (item.getOrder_detail().get(i).getPayment() == null ? "0" : item.getOrder_detail().get(i).getPayment()) +
                        "+" + item.getOrder_detail().get(i).getPoint() +
                        "积分");
                item_num.setText("x" + item.getOrder_detail().get(i).getQty());
                item_type.setText(item.getOrder_detail().get(i).getSku_field_name());
                mine_order_rvitem_contentlayout.addView(layout);
            }
        }

        /**
         * Installs one lambda per view and branches on the clicked view's id. The card opens the
         * order detail, the right button acts on the status, and the left button's id falls to the
         * default branch and does nothing.
         */
        private void bindClick(View view, IntegralConIntegralRvBean.OrderListBean item) {
            view.setOnClickListener(v -> {
                switch (v.getId()) {
                    case R.id.order_cardview:
                        // Passes the order number as the "order_no" extra to the detail screen.
                        startActivity(new Intent(getContext(), IntegralOrderInfoActivity.class).putExtra("order_no", item.getOrder_no()));
                        break;
                    case R.id.order_makeright_btn:
                        // Receipt is confirmed only after the two-button dialog's confirm action;
                        // cancel does nothing.
                        if (item.getStatus().equals("WAIT_BUYER_CONFIRM_GOODS")) {
                            DialogHelper.showTwoButtonDialog(getContext(), "提示", "请确认是否已收货", "确定", "取消", new ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    sendOrderOperation(item.getOrder_no());
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        } else if (item.getStatus().equals("TRADE_SUCCESS")) {
                            startActivity(new Intent(getContext(), MineContactServiceActivity.class));
                        }
                        break;
                    default:
                        break;
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void sendOrderOperation(String orderNo) {
        // Only a response code of 1 shows the message and sends the
        // "receiver_action_rload_inorder" broadcast; other codes and a failed request are silently ignored.
        ApiClient.getInstance().create(RemoteApiService.class).receivePointOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ReceivePointOrderBean>() {
                    @Override
                    public void accept(ReceivePointOrderBean responseString) throws Exception {
                        if (responseString.getCode() == 1) {
                            Toast.makeText(getContext(), responseString.getMsg(), Toast.LENGTH_SHORT).show();
                            // Only the broadcast is sent here; this fragment does not reload its
                            // own list in this method.
                            Intent intent = new Intent("receiver_action_rload_inorder");

                            getContext().sendBroadcast(intent);
                        }
                    }
                }, throwable -> { });
    }
}
