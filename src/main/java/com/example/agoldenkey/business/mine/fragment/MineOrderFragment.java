/*
 * Shows the user's orders for one tab (all, awaiting payment, awaiting shipment, awaiting receipt,
 * successful) in a paged list with pull-to-refresh and load-more, all fetched through
 * requestOrders. The tab index from the fragment arguments picks the status string sent to
 * getMyOrderList. Every reload path sets the shared page field to 1 first, and onSuccess reads
 * that field to decide whether to replace or append. OrderAdapter draws each order with action
 * buttons chosen by its status, and the buttons lead to cancel, pay, confirm receipt, refund or
 * customer service. After an order-changing action the fragment reloads its own list and sets
 * boolean SharedPreferences flags, which sibling tabs check and clear in onResumes to reload once.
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

import androidx.annotation.Nullable;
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
import com.example.agoldenkey.Application;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.activity.ApplicationForDrawback;
import com.example.agoldenkey.business.mine.activity.MineContactServiceActivity;
import com.example.agoldenkey.business.mine.activity.OrderInfoActivity;
import com.example.agoldenkey.business.mine.bean.CancelOrderBean;
import com.example.agoldenkey.business.mine.bean.MineOrderRvBean;
import com.example.agoldenkey.business.mine.bean.OkOrNoBean;
import com.example.agoldenkey.business.shop.bean.OrderGoodDetailInfo;
import com.example.agoldenkey.custom.CustomPview;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.api.DialogHelper.ConfirmListener;
import app.api.ApiClient;
import app.api.DialogHelper;
import app.api.RoundedCornersTransform;
import app.api.SharedPreferencesUtil;
import app.api.RemoteApiService;
import app.api.ResponseObserver;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.List;

public class MineOrderFragment extends BaseFragment {
    @BindView(R.id.mine_orderfragment_rv)
    public RecyclerView recyclerView;
    /**
     * Current 1-based page, shared by every request path; requestOrders takes a page parameter
     * that shadows this field, so its callback reads MineOrderFragment.this.page.
     */
    public int page = 1;
    /**
     * Fixed page size; together with totalCount it marks the last page, e.g. 25 orders give 10,
     * 20, 30, so page 3 (30 >= 25) ends loading.
     */
    public int pageSize = 10;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    /**
     * Set only from a non-empty first-page response; later pages are checked against this value.
     */
    public int totalCount;
    public OrderAdapter adapter;
    /**
     * Same value as TAB_ALL (0); confirmReceive compares against this name.
     */
    public static final int TAB_DEFAULT = 0;

    /**
     * Read from the "pagerSel_id" argument; 0 to 4 select a status filter, and any other value
     * makes every load path send no request.
     */
    public int tabIndex;  // 当前页签
    public static final int TAB_ALL = 0;
    public static final int TAB_WAIT_PAY = 1;
    public static final int TAB_WAIT_SHIP = 2;
    public static final int TAB_WAIT_RECEIVE = 3;
    public static final int TAB_SUCCESS = 4;

    /**
     * Request codes matched in onActivityResult; REQUEST_ORDER_INFO is the one used when opening
     * awaiting-payment orders from the list.
     */
    public static final int REQUEST_PAY = 6; // 立即支付处理
    public static final int REQUEST_AFTER_SALE = 8;
    public static final int REQUEST_ORDER_INFO = 9; // 订单详情能操作的返回处理

    /**
     * Built once and shared by every goods image the adapter loads, so each thumbnail gets the
     * same rounded-corner transform.
     */
    public RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(3));


    @Override
    public int getLayoutId() {
        return R.layout.mine_orderfragment_layout;
    }


    // 全部：""；WAIT_BUYER_PAY=待付款；TRADE_SUCCESS=交易成功；
    // STATUS_TRADE_CLOSED=交易关闭；WAIT_SELLER_SEND_GOODS=待发货；
    // WAIT_BUYER_CONFIRM_GOODS=待收货；
    public static final String STATUS_WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
    /**
     * No switch in the adapter has a case for this status, so such orders fall to the default
     * branch and show no buttons.
     */
    public static final String STATUS_TRADE_CLOSED = "TRADE_CLOSED";
    public static final String STATUS_WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
    public static final String STATUS_WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";
    public static final String STATUS_TRADE_SUCCESS = "TRADE_SUCCESS";

    /**
     * Resets to page 1 and loads the first page for this tab; Bundle.getInt returns 0 when the key
     * is absent, which selects the all-orders tab.
     */
    @Override
    public void initData() {
        page = 1;
        tabIndex = getArguments().getInt("pagerSel_id");
        if (tabIndex == TAB_ALL) {
            requestOrders("", page, pageSize);
        } else if (tabIndex == TAB_WAIT_PAY) {
            requestOrders(STATUS_WAIT_BUYER_PAY, page, pageSize);
        } else if (tabIndex == TAB_WAIT_SHIP) {
            requestOrders(STATUS_WAIT_SELLER_SEND_GOODS, page, pageSize);
        } else if (tabIndex == TAB_WAIT_RECEIVE) {
            requestOrders(STATUS_WAIT_BUYER_CONFIRM_GOODS, page, pageSize);
        } else if (tabIndex == TAB_SUCCESS) {
            requestOrders(STATUS_TRADE_SUCCESS, page, pageSize);
        }
    }

    @Override
    public void onPauses() {

    }

    @Override
    public void onDestroys() {

    }

    /**
     * Wires the list, the load-more listener and pull-to-refresh; the adapter starts with no data
     * and is filled by requestOrders.
     */
    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderAdapter(R.layout.mine_order_rvitem_layout, null);
        recyclerView.setAdapter(adapter);
        // Load-more asks for another page only while loaded pages are short of totalCount, e.g.
        // page 2 with 20 of 20 orders (20 >= 20) just marks the end.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (page * pageSize >= totalCount) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    loadNextPage();
                }
            }
        });

        adapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view, position) -> {
        });

        // Pull-to-refresh reloads page 1 for the current tab; onSuccess or onFailure turns the
        // spinner off.
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off before page goes back to 1, so a scroll to the bottom
                // cannot advance the shared page counter while the first page is still loading.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                swLayout.setRefreshing(true);
                page = 1;
                if (tabIndex == TAB_ALL) {
                    requestOrders("", page, pageSize);
                } else if (tabIndex == TAB_WAIT_PAY) {
                    requestOrders(STATUS_WAIT_BUYER_PAY, page, pageSize);
                } else if (tabIndex == TAB_WAIT_SHIP) {
                    requestOrders(STATUS_WAIT_SELLER_SEND_GOODS, page, pageSize);
                } else if (tabIndex == TAB_WAIT_RECEIVE) {
                    requestOrders(STATUS_WAIT_BUYER_CONFIRM_GOODS, page, pageSize);
                } else if (tabIndex == TAB_SUCCESS) {
                    requestOrders(STATUS_TRADE_SUCCESS, page, pageSize);
                }
            }
        });

    }

    /**
     * Each branch clears the list, reloads page 1 and raises the flags of other tabs that the
     * returned action may have changed; those tabs reload in their own onResumes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // This branch reloads with the empty status, i.e. the unfiltered list, whatever tab is
            // showing.
            case REQUEST_AFTER_SALE:
                page = 1;
                // Clearing the backing list directly sends no change notice; the view updates when
                // onSuccess calls setNewData.
                adapter.getData().clear();  // 清除数据
                requestOrders("", page, pageSize); // 刷新数据
                // 设置reFresh为true自动刷新数据
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_BUYER_PAY", true);
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_SELLER_SEND_GOODS", true);
                break;

            case REQUEST_PAY:   // 立即去支付后的返回
                Logger.e("GoPay");
                page = 1;
                adapter.getData().clear();
                requestOrders(STATUS_WAIT_BUYER_PAY, page, pageSize);
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_ALL_DATA", true);
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_SELLER_SEND_GOODS", true);
                break;
            // Returned from an awaiting-payment order's detail screen; as in cancelOrder, the all
            // tab reloads itself and flags awaiting payment, and any other tab reloads awaiting
            // payment and flags all.
            case REQUEST_ORDER_INFO:
                page = 1;
                adapter.getData().clear();
                if (tabIndex == TAB_ALL) {
                    requestOrders("", page, pageSize);
                    SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_BUYER_PAY", true);
                } else {
                    requestOrders(STATUS_WAIT_BUYER_PAY, page, pageSize);
                    SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_ALL_DATA", true);
                }
                break;
        }
    }

    /**
     * Each tab checks only its own flag key; when it is set, the tab reloads page 1 and clears the
     * flag so one change causes one reload, e.g. a cancel in the all tab sets
     * R_LOAD_WAIT_BUYER_PAY and the awaiting-payment tab reloads the next time this runs.
     */
    @Override
    public void onResumes() {
        if (tabIndex == TAB_ALL) {
            if (SharedPreferencesUtil.getInstance(getContext()).getBoolean("R_LOAD_ALL_DATA", false)) {
                page = 1;
                adapter.getData().clear();
                requestOrders("", page, pageSize); // 全部
                // Notifying right after the clear draws the emptied list at once instead of
                // showing stale rows until the asynchronous response arrives.
                adapter.notifyDataSetChanged();
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_ALL_DATA", false);
            }
        } else if (tabIndex == TAB_WAIT_PAY) {
            if (SharedPreferencesUtil.getInstance(getContext()).getBoolean("R_LOAD_WAIT_BUYER_PAY", false)) {
                page = 1;
                adapter.getData().clear();
                requestOrders(STATUS_WAIT_BUYER_PAY, page, pageSize);
                adapter.notifyDataSetChanged();
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_BUYER_PAY", false);
            }
        } else if (tabIndex == TAB_WAIT_SHIP) {
            if (SharedPreferencesUtil.getInstance(getContext()).getBoolean("R_LOAD_WAIT_SELLER_SEND_GOODS", false)) {
                page = 1;
                adapter.getData().clear();
                requestOrders(STATUS_WAIT_SELLER_SEND_GOODS, page, pageSize);
                adapter.notifyDataSetChanged();
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_SELLER_SEND_GOODS", false);
            }
        } else if (tabIndex == TAB_WAIT_RECEIVE) {
            if (SharedPreferencesUtil.getInstance(getContext()).getBoolean("R_LOAD_WAIT_BUYER_CONFIRM_GOODS", false)) {
                page = 1;
                adapter.getData().clear();
                requestOrders(STATUS_WAIT_BUYER_CONFIRM_GOODS, page, pageSize);
                adapter.notifyDataSetChanged();
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_BUYER_CONFIRM_GOODS", false);

            }
        } else if (tabIndex == TAB_SUCCESS) {
            if (SharedPreferencesUtil.getInstance(getContext()).getBoolean("R_LOAD_TRADE_SUCCESS", false)) {
                page = 1;
                adapter.getData().clear();
                requestOrders(STATUS_TRADE_SUCCESS, page, pageSize);
                adapter.notifyDataSetChanged();
                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_TRADE_SUCCESS", false);
            }
        }
    }


    /**
     * Inner class, so it can use the fragment's inflater, startActivity, cancelOrder and
     * confirmReceive; implementing LoadMoreModule is what gives it getLoadMoreModule.
     */
    public class OrderAdapter extends BaseQuickAdapter<OrderGoodDetailInfo, BaseViewHolder> implements LoadMoreModule {

        public OrderAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<OrderGoodDetailInfo> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder helper, OrderGoodDetailInfo item) {
            String payment = item.getTotal_payment();
            String orderNo = item.getOrder_no();
            String status = "";
            status = item.getStatus();  // 订单状态
            CardView cardView = helper.findView(R.id.order_cardview);
            TextView typeText = helper.findView(R.id.order_typetext);  // 订单支付状态
            RelativeLayout buttonLayout = helper.findView(R.id.button_layout);
            Button customLeftBtn = helper.findView(R.id.order_makeleft_btn);
            Button customRightBtn = helper.findView(R.id.order_makeright_btn);
            // Listeners are rebound on every bind, so a recycled row's buttons always act on the
            // order it currently shows.
            bindButtonClick(customLeftBtn, item);
            bindButtonClick(customRightBtn, item);
            typeText.setText(item.getStatus_text());
            // Rows are recycled, so all three views are made visible again here; without this, a
            // GONE or INVISIBLE set for an earlier order would carry over.
            customLeftBtn.setVisibility(View.VISIBLE);
            customRightBtn.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            // Stays -1 for any status outside the four cases, which sends the row to the default
            // branch and hides the whole button row.
            int type = -1;
            switch (status) {
                case STATUS_WAIT_BUYER_PAY:     // 待支付
                    type = TAB_WAIT_PAY;
                    break;
                case STATUS_WAIT_BUYER_CONFIRM_GOODS:// 已发货待收货
                    type = TAB_WAIT_RECEIVE;
                    break;
                case STATUS_WAIT_SELLER_SEND_GOODS:  // 待发货,去申请退款
                    type = TAB_WAIT_SHIP;
                    break;
                case STATUS_TRADE_SUCCESS:  // 交易成功
                    type = TAB_SUCCESS;
                    break;
            }

            switch (type) {
                case TAB_WAIT_PAY:  // 待付款：取消订单，立即付款
                    customLeftBtn.setText("取消订单");
                    customRightBtn.setText("立即付款");
                    break;
                case TAB_WAIT_RECEIVE:  // 已发货，待收货：确认收货
                    customLeftBtn.setVisibility(View.GONE);
                    customRightBtn.setText("确认收货");
                    break;
                case TAB_WAIT_SHIP: // 待发货：申请退款
                    // INVISIBLE keeps the left button's space in the layout, unlike the GONE used
                    // for awaiting receipt.
                    customLeftBtn.setVisibility(View.INVISIBLE);
                    // Here only is_refund == 1 hides the row, while the success case hides it for
                    // any nonzero value.
                    if (item.getIs_refund() == 1)
                        buttonLayout.setVisibility(View.GONE);
                    customRightBtn.setText("申请退款");
                    break;
                case TAB_SUCCESS:  // 交易成功：售后
                    customLeftBtn.setVisibility(View.INVISIBLE);
                    customRightBtn.setText("售后");
                    if (item.getIs_refund() != 0) {
                        Logger.e("已同意退款");
                        buttonLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    buttonLayout.setVisibility(View.GONE);
                    break;
            }
            // Any nonzero refund flag replaces the order status text with the refund status text,
            // after the buttons are chosen.
            if (item.getIs_refund() != 0)   // 申请了则展示 状态
                typeText.setText(item.getRefund_status_text());


            TextView tvTime = helper.findView(R.id.order_time);
            TextView tvMoney = helper.findView(R.id.order_money);
            TextView footerTv = helper.findView(R.id.footerTv);
            tvTime.setText("下单时间: " + item.getCreate_time());
            // Counts goods lines, not the sum of their quantities: two lines with qty 3 and 1 show
            // 2.
            footerTv.setText("共" + item.getOrder_detail().size() + "件商品 合计:");
            tvMoney.setText(item.getTotal_payment());
            LinearLayout contentLayout = helper.findView(R.id.mine_order_rvitem_contentlayout);
            // The container is recycled with the row, so old children are removed first; otherwise
            // goods from earlier orders would pile up.
            contentLayout.removeAllViews();  // 先移除再添加
            for (int i = 0; i < item.getOrder_detail().size(); i++) {
                // Inflated with attachToRoot false so the layout params come from contentLayout,
                // and added explicitly at the end of the loop.
                LinearLayout linearLayout = (LinearLayout) MineOrderFragment.this.getLayoutInflater().inflate(R.layout.mine_orderrv_itemcon_layout, contentLayout, false);
                TextView tvName = linearLayout.findViewById(R.id.mine_orderrv_item_conname);
                tvName.setText(item.getOrder_detail().get(i).getGoods_name());
                ImageView imageView = linearLayout.findViewById(R.id.item_img);
                Glide.with(getContext())
                        .load(item.getOrder_detail().get(i).getGoods_image())
                        .apply(imageOptions)
                        .error(R.drawable.loadimg_fild)
                        .into(imageView);
                TextView tvMostMoney = linearLayout.findViewById(R.id.item_money);    // 商品总花费
                TextView tvNum = linearLayout.findViewById(R.id.item_num);    // 数量
                TextView tvtype = linearLayout.findViewById(R.id.item_type);  // 型号
                TextView overviewTv = linearLayout.findViewById(R.id.overview_tv);
                overviewTv.setText(item.getOrder_detail().get(i).getOverview());
                tvMostMoney.setText("￥" + item.getOrder_detail().get(i).getPayment());

                tvNum.setText("x" + item.getOrder_detail().get(i).getQty());
                tvtype.setText(item.getOrder_detail().get(i).getSku_field_name());
                contentLayout.addView(linearLayout);
            }
        }

        /**
         * Awaiting-payment orders open the detail screen for a result, so actions taken there
         * trigger the REQUEST_ORDER_INFO reload; other statuses open it without a result and cause
         * no reload.
         */
        @Override
        public void setOnItemClick(@NotNull View view, int position) {
            super.setOnItemClick(view, position);
            if (STATUS_WAIT_BUYER_PAY.equals(getData().get(position).getStatus()))  // 待支付的条目
                startActivityForResult(new Intent(getContext(), OrderInfoActivity.class)
                        .putExtra("order_no", getData().get(position).getOrder_no()), REQUEST_ORDER_INFO);
            else
                startActivity(new Intent(getContext(), OrderInfoActivity.class)
                        .putExtra("order_no", getData().get(position).getOrder_no()));
        }

        /**
         * Captures status, order number and payment at bind time; the click repeats convert's
         * status mapping, and the view id then selects the action.
         */
        private void bindButtonClick(View view, OrderGoodDetailInfo item) {
            int viewId = view.getId();
            String status = item.getStatus();
            String orderNo = item.getOrder_no();
            String payment = item.getTotal_payment();
            view.setOnClickListener(v -> {
                int type = -1;
                switch (status) {
                    case STATUS_WAIT_BUYER_PAY:     // 待支付
                        type = TAB_WAIT_PAY;
                        break;
                    case STATUS_WAIT_BUYER_CONFIRM_GOODS:// 已发货待收货
                        type = TAB_WAIT_RECEIVE;
                        break;
                    case STATUS_WAIT_SELLER_SEND_GOODS:  // 待发货
                        type = TAB_WAIT_SHIP;
                        break;
                    case STATUS_TRADE_SUCCESS:  // 交易成功
                        type = TAB_SUCCESS;
                        break;
                }
                switch (viewId) {
                    case R.id.order_makeleft_btn:  // 取消订单  客服
                        switch (type) {
                            case TAB_WAIT_PAY:  // 待付款：取消订单
                                DialogHelper.showTwoButtonDialog(getActivity(), "提示", "请确认是否要取消您的订单,取消的订单将无法回复", "确定", "取消",
                                        new ConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                cancelOrder(orderNo);
                                            }

                                            @Override
                                            public void cancel() {
                                            }
                                        });
                                break;
                            case TAB_WAIT_RECEIVE:  // 已发货，待收货：客服
                                startActivity(new Intent(getContext(), MineContactServiceActivity.class));
                                break;
                            case TAB_WAIT_SHIP: // 待发货没有左侧按钮操作
                                break;
                        }
                        break;
                    case R.id.order_makeright_btn:  // 立即付款   申请退款  申请售后  确认收货
                        switch (type) {
                            case TAB_WAIT_PAY:  // 待付款：立即付款
                                // Opens the custom payment popup with this order's payment and
                                // number, shown through XPopup with a scale-and-fade animation.
                                CustomPview customPview = new CustomPview(getContext(), payment, orderNo, 2);
                                new XPopup.Builder(getContext())
                                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .asCustom(customPview)
                                        .show();
                                break;
                            case TAB_WAIT_RECEIVE:  // 已发货，待收货：确认收货
                                DialogHelper.showTwoButtonDialog(getActivity(), "提示", "请确认是否已收货", "确定", "取消",
                                        new ConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                confirmReceive(orderNo);
                                            }

                                            @Override
                                            public void cancel() {
                                            }
                                        });
                                break;
                            case TAB_WAIT_SHIP: // 待发货：申请退款
                                // Passes the whole order as an extra, which requires
                                // OrderGoodDetailInfo to be Serializable or Parcelable for this
                                // putExtra overload to apply.
                                startActivity(new Intent(getContext(), ApplicationForDrawback.class)
                                        .putExtra("orderListBean", item));
                                break;
                            case TAB_SUCCESS:  // 交易成功：售后，进入客服界面
                                startActivity(new Intent(getContext(), MineContactServiceActivity.class));
                                break;
                        }
                        break;
                }
            });
        }
    }

    /**
     * Sends the confirm-receipt request off the main thread and handles the reply on the main
     * thread; bindToLifecycle from the base fragment ties the subscription to the fragment's
     * lifecycle. Errors and replies whose code is not 1 change nothing.
     */
    private void confirmReceive(String orderNo) {
        ApiClient.getInstance().create(RemoteApiService.class).receiveOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<OkOrNoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OkOrNoBean bean) {
                        if (bean.getCode() == 1) {  //成功
                            page = 1;
                            adapter.getData().clear();
                            // In the all tab, the success and awaiting-receipt tabs are flagged;
                            // otherwise the all and success tabs are flagged and the
                            // awaiting-receipt filter is reloaded.
                            if (tabIndex == TAB_DEFAULT) {
                                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_TRADE_SUCCESS", true);
                                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_BUYER_CONFIRM_GOODS", true);
                                requestOrders("", page, pageSize); // 刷新数据
                            } else {
                                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_TRADE_SUCCESS", true);
                                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_ALL_DATA", true);
                                requestOrders(STATUS_WAIT_BUYER_CONFIRM_GOODS, page, pageSize);  //刷新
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
     * Builds the empty or error view with the given message followed by a tap-to-retry prompt; a
     * tap reloads page 1 for the current tab.
     */
    @SuppressLint("SetTextI18n")
    private View createEmptyView(String errMsg) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        textView.setText(errMsg + "点击重试");
        view.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            page = 1;
            if (tabIndex == TAB_ALL) {
                requestOrders("", page, pageSize);
            } else if (tabIndex == TAB_WAIT_PAY) {
                requestOrders(STATUS_WAIT_BUYER_PAY, page, pageSize);
            } else if (tabIndex == TAB_WAIT_SHIP) {
                requestOrders(STATUS_WAIT_SELLER_SEND_GOODS, page, pageSize);
            } else if (tabIndex == TAB_WAIT_RECEIVE) {
                requestOrders(STATUS_WAIT_BUYER_CONFIRM_GOODS, page, pageSize);
            } else if (tabIndex == TAB_SUCCESS) {
                requestOrders(STATUS_TRADE_SUCCESS, page, pageSize);
            }


            // The progress bar hides after a fixed 300 ms, not when the request finishes.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 300);

        });
        return view;
    }

    /**
     * Shows the server's message whatever the outcome, and on code 1 reloads page 1 and flags the
     * other affected tab, as in the REQUEST_ORDER_INFO branch.
     */
    private void cancelOrder(String orderId) { // 取消订单
        ApiClient.getInstance().create(RemoteApiService.class).cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CancelOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CancelOrderBean bean) {
                        Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 1) {
                            page = 1;
                            if (tabIndex == TAB_ALL) {
                                adapter.getData().clear();
                                requestOrders("", page, pageSize);  //刷新
                                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_WAIT_BUYER_PAY", true);
                            } else {
                                adapter.getData().clear();
                                requestOrders(STATUS_WAIT_BUYER_PAY, page, pageSize); // 刷新界面
                                SharedPreferencesUtil.getInstance(getContext()).putBoolean("R_LOAD_ALL_DATA", true);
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
     * Central fetch used by every load path; callers set the page field before calling, because
     * the callback reads the field, not the parameter, to choose between replacing and appending.
     */
    private void requestOrders(String status, int page, int pageSize) {
        ApiClient.getInstance().create(RemoteApiService.class).getMyOrderList(status, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<MineOrderRvBean>>(Application.getAppContext(), true) {
                    @Override
                    public void onSuccess(BaseResponseBean<MineOrderRvBean> bean) {
                        swLayout.setRefreshing(false);
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        if (MineOrderFragment.this.page == 1) {
                            // An empty first page shows the no-data view and leaves totalCount
                            // unchanged.
                            if (bean.getData().getOrder_list().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(bean.getData().getOrder_list());
                                totalCount = bean.getData().getCount(); // 订单总数
                                // e.g. 7 orders on page 1: 1 * 10 >= 7, so loading ends at once
                                // and load-more never fires.
                                if (MineOrderFragment.this.page * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // Later pages are appended as a raw Collection after the previous
                            // ones.
                            adapter.addData((Collection) bean.getData().getOrder_list());
                            if (MineOrderFragment.this.page * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }

                        }
                    }

                    // Any failure resets to page 1 and replaces the whole list with the error
                    // view, so a failed page 3 also discards pages 1 and 2 from the screen.
                    @Override
                    public void onFailure(BaseResponseBean<MineOrderRvBean> bean) {
                        swLayout.setRefreshing(false);
                        MineOrderFragment.this.page = 1;
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(bean.getMsg()));
                    }
                });
    }

    /**
     * Increments page before requesting, so onSuccess sees a page above 1 and appends; an unknown
     * tab index still increments it but sends nothing.
     */
    private void loadNextPage() {
        page += 1;
        if (tabIndex == TAB_ALL) {
            requestOrders("", page, pageSize);
        } else if (tabIndex == TAB_WAIT_PAY) {
            requestOrders(STATUS_WAIT_BUYER_PAY, page, pageSize);
        } else if (tabIndex == TAB_WAIT_SHIP) {
            requestOrders(STATUS_WAIT_SELLER_SEND_GOODS, page, pageSize);
        } else if (tabIndex == TAB_WAIT_RECEIVE) {
            requestOrders(STATUS_WAIT_BUYER_CONFIRM_GOODS, page, pageSize);
        } else if (tabIndex == TAB_SUCCESS) {
            requestOrders(STATUS_TRADE_SUCCESS, page, pageSize);
        }

    }
}
