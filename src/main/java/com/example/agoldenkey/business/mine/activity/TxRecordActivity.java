/*
 * Lists cash-out records in pages of pageSize, with pull-to-refresh and load-more. Every request
 * goes through loadRecords, which sends accountType and the current pageNum. A successful first
 * page replaces the adapter's rows and sets totalCount; later pages append rows. totalCount
 * decides when load-more reports the end. A failure resets to page one and shows an empty view
 * that retries when tapped.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.TxRecordBean;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TxRecordActivity extends BaseActivity {

    @BindView(R.id.tx_record_rv)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;

    /**
     * One-based page index; refresh and retry set it back to 1, and loadNextPage increases it
     * before requesting.
     */
    public int pageNum=1;
    public int pageSize=10;
    /**
     * Set only from a non-empty first page and zero before that; every later end-of-list check
     * depends on it.
     */
    public int totalCount;

    public String accountType;

    public List<TxRecordBean.DataListBean> dataList=new ArrayList<>();

    public RecordAdapter adapter;

    @Override
    public void initData() {
        loadRecords();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"提现记录");

        accountType = getIntent().getStringExtra("account_type");

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Passing null starts the adapter with an empty list; rows arrive only through onSuccess.
        adapter = new RecordAdapter(R.layout.txrvitem_layout,null);
        recyclerview.setAdapter(adapter);

        // accountType is read above, before any request, because loadRecords sends it and initData
        // calls loadRecords.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the same end test as onSuccess: with pageSize 10 and totalCount 25, after
                // page 3 the check gives 30 >= 25, so load-more ends instead of requesting page 4.
                if (pageNum*pageSize>=totalCount){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    loadNextPage();
                }
            }
        });

        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page before requesting, so onSuccess takes the branch that replaces
                // the list rather than appending to it.
                pageNum=1;
                loadRecords();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_record;
    }

    private void loadNextPage(){
        // The page increases before the request; a failure then resets pageNum to 1 in onFailure.
        pageNum++;
        loadRecords();
    }

    private void loadRecords() {
        // Results come back on the main thread, tied to the lifecycle, through the onSuccess and
        // onFailure overrides below.
        ApiClient.getInstance().create(RemoteApiService.class).getTxRecordList(
                accountType,
                pageNum,
                pageSize
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<TxRecordBean>>(TxRecordActivity.this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<TxRecordBean> baseResponseBean) {
                        // Stops the refresh spinner, clears the rows and shows the server message
                        // in a retry empty view, whatever page was being loaded.
                        swLayout.setRefreshing(false);
                        pageNum = 1;
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(baseResponseBean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<TxRecordBean> baseResponseBean) {
                        swLayout.setRefreshing(false);
                        for (TxRecordBean.DataListBean dataListBean:baseResponseBean.getData().getData_list()){
                            dataList.add(dataListBean);
                        }
                        // Page 1 replaces the adapter's rows, and any later page appends to them.
                        if (pageNum==1){
                            // An empty first page shows the no-data empty view and leaves
                            // totalCount unchanged.
                            if (baseResponseBean.getData().getData_list().size() == 0){
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            }else {
                                adapter.setNewData(baseResponseBean.getData().getData_list());
                                // totalCount is refreshed only here, on a non-empty first page;
                                // appended pages reuse it.
                                totalCount = baseResponseBean.getData().getCount();
                                // With pageSize 10 and a count of 8, the check gives 10 >= 8, so
                                // load-more ends at once.
                                if (pageNum*pageSize>=totalCount){
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        }else {
                            // Adds the new page's rows after the existing ones, then runs the same
                            // end test as the first page.
                            adapter.addData(baseResponseBean.getData().getData_list());
                            if (pageNum*pageSize>=totalCount){
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                });
    }

    /**
     * Inflated against recyclerview for its layout parameters but not attached; the adapter adds
     * it as the empty view.
     */
    private View createEmptyView(String msg){
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView emptyText = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        // The retry prompt is appended directly after the given message, with no separator.
        emptyText.setText(msg+"点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar shows for a fixed 300 ms, however long the request takes.
                progressBar.setVisibility(View.VISIBLE);
                // Set to 1 so the retry requests the first page and onSuccess replaces the
                // adapter data for its result.
                pageNum=1;
                loadRecords();
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                },300);
            }
        });
        return view;
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule() usable on this adapter.
     */
    public class RecordAdapter extends BaseQuickAdapter<TxRecordBean.DataListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

        public RecordAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<TxRecordBean.DataListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one row with the amount prefixed by "+", the creation time, the state text and an
         * icon chosen from the record type.
         */
        @Override
        public void convert(@NotNull BaseViewHolder helper, TxRecordBean.DataListBean item) {
            ImageView imgView = helper.findView(R.id.item_img);
            TextView typeTv = helper.findView(R.id.name_tv);
            TextView timeTv = helper.findView(R.id.item_time);
            TextView amountTv = helper.findView(R.id.money_tv);

            int resourceId;
            amountTv.setText("+"+item.getAmount());
            timeTv.setText("提现时间 "+item.getCreate_time());

            // "wechat" and "alipay" match the channel strings TxActivity sends; any other type is
            // shown as a bank row labelled with its bank name.
            if (item.getType().equals("wechat")){
                resourceId = R.drawable.vx_icon;
                typeTv.setText("微信");
            }else if (item.getType().equals("alipay")){
                resourceId = R.drawable.ali_icon;
                typeTv.setText("支付宝");
            }else {
                resourceId = R.drawable.bank_icon;
                typeTv.setText(""+item.getBank_name());
            }

            helper.setText(R.id.item_state,item.getIs_pass_text());

            // Loads the chosen drawable resource into the row icon through Glide.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(resourceId).into(imgView);
        }
    }
}
