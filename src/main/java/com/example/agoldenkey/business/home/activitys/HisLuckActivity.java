/*
 * Shows a paged, pull-to-refresh list of history entries fetched with getDestinyHistory, and opens
 * TodaysLuck with the tapped entry's id. pageIndex, pageSize and totalCount are shared by the
 * refresh listener, the load-more listener, the retry view and the response callbacks. Refresh and
 * retry reset pageIndex to 1, load-more increments it, and loadData's callback uses pageIndex to
 * decide whether to replace or append rows. luckList mirrors the adapter rows so a click position
 * maps back to an entry. The callbacks use adapter and swLayout, so initView must have run before
 * a response arrives.
 */
package com.example.agoldenkey.business.home.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.example.agoldenkey.business.home.bean.DesinyHistoryBean;

import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.api.RemoteApiService;
import app.api.ResponseObserver;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HisLuckActivity extends BaseActivity {

    @BindView(R.id.his_luckrv)
    public RecyclerView hisLuckrv;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    public HisLuckAdapter adapter;
    /**
     * 1-based page sent to the server: page 1 replaces the list and any higher page appends to it.
     */
    public int pageIndex = 1;  //当前页
    public int pageSize = 10;

    public List<DesinyHistoryBean.DataListBean> luckList = new ArrayList<>();
    public RequestOptions imageOptions;
    /**
     * Set only from a non-empty first page, then compared with pageIndex * pageSize to tell
     * whether more pages exist.
     */
    public int totalCount;

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "历史运势");

        // Rounded-corner transform applied to every item image in convert.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(3));

        hisLuckrv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive later through setNewData or addData in loadData.
        adapter = new HisLuckAdapter(R.layout.hisluck_item_layout, null);
        hisLuckrv.setAdapter(adapter);
        swLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            loadData();
        });
        //item点击跳转
        adapter.setOnItemClickListener((OnItemClickListener) (f, view, position) -> {
            // luckList and the adapter are cleared and filled in the same order, so position
            // indexes the same entry in both.
            startActivity(new Intent(getApplicationContext(), TodaysLuck.class)
                    .putExtra("id", luckList.get(position).getId()));
        });

        //上拉加载更多
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> {
            // Example with pageSize 10 and totalCount 25: after page 2, 20 < 25, so page 3 is
            // requested; after page 3, 30 >= 25 and load more ends.
            if (this.pageIndex * pageSize >= totalCount) {
                this.adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // Incremented before the request, so the callback sees the page it asked for and appends.
        this.pageIndex++;
        loadData();
    }

    private void loadData() {
        ApiClient.getInstance()
                .create(RemoteApiService.class)
                .getDestinyHistory(pageIndex, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<DesinyHistoryBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<DesinyHistoryBean> bean) {
                        // Stops load more from triggering by itself when the first page does not
                        // fill the screen.
                        Objects.requireNonNull(adapter.getLoadMoreModule()).setEnableLoadMoreIfNotFullPage(false);
                        swLayout.setRefreshing(false);
                        // Clearing only on page 1 lets later pages accumulate after the earlier
                        // ones.
                        if (pageIndex == 1) {
                            luckList.clear();
                        }
                        for (DesinyHistoryBean.DataListBean dataListBean : bean.getData().getData_list()) {
                            luckList.add(dataListBean);
                        }
                        if (pageIndex == 1) {
                            // An empty first page shows the empty view instead of rows and leaves
                            // totalCount unchanged.
                            if (bean.getData().getData_list().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(bean.getData().getData_list());
                                totalCount = bean.getData().getCount();
                                // Checked here too, so a first page that already holds every item
                                // (for example 7 of 7) ends load more at once.
                                if (pageIndex * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // Later pages append, and the end check reuses the totalCount from
                            // page 1.
                            adapter.addData((Collection<? extends DesinyHistoryBean.DataListBean>) bean.getData().getData_list());
                            if (pageIndex * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResponseBean<DesinyHistoryBean> bean) {
                        swLayout.setRefreshing(false);
                        // Any failure, even on a later page, goes back to page 1 and discards the
                        // loaded rows, so the next load starts over.
                        pageIndex = 1;
                        luckList.clear();
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(bean.getMsg()));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_his_luck;
    }

    public class HisLuckAdapter extends BaseQuickAdapter<DesinyHistoryBean.DataListBean, BaseViewHolder> implements LoadMoreModule {

        public HisLuckAdapter(int layoutResId, @Nullable List<DesinyHistoryBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DesinyHistoryBean.DataListBean item) {
            ImageView img = helper.findView(R.id.item_img);
            TextView title = helper.findView(R.id.item_title_tv);
            TextView time = helper.findView(R.id.item_time_tv);
            TextView desc_tv = helper.findView(R.id.overview_tv);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(item.getImage())
                    .apply(imageOptions)
                    .into(img);
            title.setText(item.getName());
            time.setText(item.getPush_time());
            desc_tv.setText(item.getOverview());
        }
    }

    @SuppressLint("SetTextI18n")
    private View createEmptyView(String errorStr) {
        // Inflated against hisLuckrv without attaching it, so it gets the RecyclerView's layout
        // params while the adapter decides where it is shown.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, hisLuckrv, false);
        TextView text = view.findViewById(R.id.empty_text);
        ProgressBar bar = view.findViewById(R.id.empty_pro);
        // The message passed in (the no-data text or the server msg) is followed by a retry
        // prompt.
        text.setText(errorStr + "点击重试");
        view.setOnClickListener(v -> {
            //异常点击事件
            bar.setVisibility(View.VISIBLE);
            pageIndex = 1;
            loadData();
            // The spinner is hidden after 300 ms whatever the request's outcome, since it is not
            // tied to the response.
            hisLuckrv.postDelayed(() -> bar.setVisibility(View.GONE), 300);
        });
        return view;
    }
}
