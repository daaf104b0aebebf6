/*
 * Shows a paged, pull-to-refresh list of notices from getNoticeList, and opens NoticeActivity with
 * the tapped notice's name and content as extras. pageIndex, pageSize and totalCount are shared by
 * the refresh listener, the load-more listener, the retry view and getDatas's callback, which
 * replaces rows on page 1 and appends them on later pages. noticeList is kept alongside the
 * adapter's rows so a click position maps to a notice. The callbacks use adapter and swLayout, so
 * initView must have run before a response is delivered.
 */
package com.example.agoldenkey.business.home.activitys;

import android.content.Intent;
import android.view.View;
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
import com.example.agoldenkey.business.home.bean.NoticeListDataBean;

import app.api.ApiClient;
import app.api.RemoteApiService;
import app.api.ResponseObserver;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NoticeListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    /**
     * 1-based page requested the next time getDatas runs; refresh and retry set it to 1, and
     * loadNextPage increments it.
     */
    public int pageIndex = 1;  //当前页
    public int pageSize = 10;
    public NoticeListAdapter adapter;
    public List<NoticeListDataBean.NoticeListBean> noticeList = new ArrayList<>();
    /**
     * Count taken from the first non-empty page; loading stops once pageIndex * pageSize reaches
     * it.
     */
    public int totalCount;


    @Override
    public void initData() {
        getDatas();
    }

    private void getDatas() {
        ApiClient.getInstance()
                .create(RemoteApiService.class)
                .getNoticeList(pageIndex, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<NoticeListDataBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<NoticeListDataBean> bean) {
                        swLayout.setRefreshing(false);
                        // Stops load more from firing by itself when the first page is shorter
                        // than the screen.
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        // Only page 1 starts a fresh noticeList; later pages are appended after
                        // it.
                        if (pageIndex == 1) {
                            noticeList.clear();
                        }
                        for (NoticeListDataBean.NoticeListBean noticeListBean : bean.getData().getNotice_list()) {
                            noticeList.add(noticeListBean);
                        }
                        if (pageIndex == 1) {
                            if (bean.getData().getNotice_list().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(bean.getData().getNotice_list());
                                totalCount = bean.getData().getCount();
                                // With pageSize 10 and a count of 10, the first page already gives
                                // 10 >= 10, so load more ends at once.
                                if (pageIndex * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // Appends a later page, and the totalCount from page 1 still decides
                            // whether more remain.
                            adapter.addData((Collection<? extends NoticeListDataBean.NoticeListBean>) bean.getData().getNotice_list());
                            if (pageIndex * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResponseBean<NoticeListDataBean> bean) {
                        swLayout.setRefreshing(false);
                        // A failure goes back to page 1 and empties the adapter, so the next load
                        // starts from the first page.
                        pageIndex = 1;
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(bean.getMsg()));
                    }
                });
    }

    private View createEmptyView(String msg) {

        // Inflated with recyclerview as the parent for layout params but not attached, because the
        // adapter shows it as its empty view.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView error_text = view.findViewById(R.id.empty_text);
        ProgressBar pro = view.findViewById(R.id.empty_pro);
        error_text.setText(msg+"点击重试");
        view.setOnClickListener(v -> {
            //异常点击事件
            pro.setVisibility(View.VISIBLE);
            pageIndex = 1;
            getDatas();
            // Hides the spinner 300 ms later, whether or not the reload has finished.
            recyclerview.postDelayed(() -> pro.setVisibility(View.GONE), 300);
        });
        return view;
    }


    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "公告列表");

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeListAdapter(R.layout.notice_list_rvitem_layout, null);
        recyclerview.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example with pageSize 10 and totalCount 15: after page 1, 10 < 15, so page 2 loads;
            // after page 2, 20 >= 15 and load more ends.
            if (this.pageIndex * pageSize >= totalCount) {
                this.adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                this.loadNextPage();
            }
        });
        // noticeList holds the same entries in the same order as the adapter, so position selects
        // the tapped notice.
        adapter.setOnItemClickListener((OnItemClickListener) (f, view, position) -> startActivity(new Intent(getApplicationContext(), NoticeActivity.class)
                .putExtra("title", noticeList.get(position).getName())
                .putExtra("content", noticeList.get(position).getContent())));
        swLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            getDatas();
        });
    }

    private void loadNextPage() {
        // Incremented before the request, so the callback treats the response as an appended page.
        this.pageIndex++;
        this.getDatas();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }



    public class NoticeListAdapter extends BaseQuickAdapter<NoticeListDataBean.NoticeListBean, BaseViewHolder> implements LoadMoreModule {

        public NoticeListAdapter(int layoutResId, @Nullable List<NoticeListDataBean.NoticeListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, NoticeListDataBean.NoticeListBean item) {
            TextView title = helper.findView(R.id.item_title_tv);
            TextView time = helper.findView(R.id.item_time_tv);
            TextView desc_tv = helper.findView(R.id.desc_tv);
            title.setText(item.getName());
            // Trimmed so that whitespace around the overview does not add blank space to the row.
            desc_tv.setText(item.getOverview().trim());
            time.setText(item.getCreate_time());
        }
    }
}
