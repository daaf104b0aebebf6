/*
 * Shows a paged list of projects for one category, given by the "type" string argument, fetched
 * from RemoteApiService.getProjectList ten rows at a time. initView reads the type and builds the
 * adapter and its load-more hook; initData then requests page 1, and loadProjects relies on those
 * fields already being set. The load-more listener and the response handler share page, pageSize
 * and totalCount to decide whether another page exists. A failed request or an empty first page
 * shows a tappable empty view that retries the request.
 */
package com.example.agoldenkey.business.home.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.home.activitys.OutStandingDetailsContentActivity;
import com.example.agoldenkey.business.home.bean.OutstandingProjectBean;
import app.api.ApiClient;
import app.api.RemoteApiService;
import app.api.ResponseObserver;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口  获取 的数据列表   进行加载  数据List
 */
public class OutstandingProjectFragment extends BaseFragment {


    @BindView(R.id.outstanding_project_fragment_recyclerview)
    public RecyclerView recyclerView;
    public List<OutstandingProjectBean.ProjectListBean> projectList = new ArrayList<>();
    public OutstandingProjectAdapter adapter;
    public String type;
    /**
     * page starts at 1, goes up only in loadNextPage, and is reset to 1 when a request fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * This is the total row count reported by the server. It is set only when page 1 returns a
     * non-empty list and stays 0 until then.
     */
    public int totalCount;

    @Override
    public int getLayoutId() {
        return R.layout.outstanding_project_fragment;
    }

    @Override
    public void initData() {
        loadProjects();

    }
    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        type = getArguments().getString("type");
        Logger.e(type + "type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive through setNewData or addData in the
        // response handler.
        adapter = new OutstandingProjectAdapter(R.layout.outstanding_projectrv_item_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More pages exist while page * pageSize < totalCount. With 25 items, page 1 gives
                // 10 < 25 and page 2 gives 20 < 25, so pages 2 and 3 load; after page 3, 30 >= 25
                // ends loading.
                if (page * pageSize >= totalCount) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    loadNextPage();
                }
            }
        });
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void loadNextPage() {
        // The page number goes up before the request, so loadProjects sends the new page.
        page++;
        loadProjects();
    }
    private void loadProjects() {
        // The request runs on the IO scheduler and its result is handled on the main thread;
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getProjectList(type, String.valueOf(page), String.valueOf(pageSize))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<OutstandingProjectBean>>(getContext(), true) {
                    @Override
                    public void onFailure(BaseResponseBean<OutstandingProjectBean> baseResponseBean) {
                        // Goes back to the first page and clears the list, so a retry from the
                        // empty view starts at page 1 and shows the server's message.
                        page = 1;
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(baseResponseBean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<OutstandingProjectBean> baseResponseBean) {

                        projectList = baseResponseBean.getData().getProject_list();
                        // Keeps load-more from firing when the loaded rows do not fill the screen.
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        // Page 1 replaces the list, and later pages are appended.
                        if (page == 1) {//第一页显示
                            if (baseResponseBean.getData().getProject_list().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(baseResponseBean.getData().getProject_list());
                                // totalCount is set only here, so later pages are checked against
                                // the count from the first response.
                                totalCount = baseResponseBean.getData().getCount();
                                if (page * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // An empty later page adds nothing, and the end check below still uses
                            // the count from page 1.
                            adapter.addData(baseResponseBean.getData().getProject_list());
                            if (page * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }

                    }
                });
    }
    private View createEmptyView(String s) {
        // The view is inflated against recyclerView without being attached, so the parent's layout
        // params apply to it.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        textView.setText(s + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is hidden after 300 ms whether or not the retry has finished, and
                // the retry requests the current page, which is 1 after a failure.
                progressBar.setVisibility(View.VISIBLE);
                loadProjects();
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 300);

            }
        });
        return view;
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter a load-more module through
     * getLoadMoreModule.
     */
    public class OutstandingProjectAdapter extends BaseQuickAdapter<OutstandingProjectBean.ProjectListBean, BaseViewHolder>implements LoadMoreModule {


        public OutstandingProjectAdapter(int layoutResId, @Nullable List<OutstandingProjectBean.ProjectListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, OutstandingProjectBean.ProjectListBean item) {
            CardView cardView = helper.findView(R.id.outstanding_project_item_layout);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the home adapters, this passes the full name as the title without
                    // shortening it.
                    getActivity().startActivity(new Intent(getContext(), OutStandingDetailsContentActivity.class).putExtra("id",item.getId()).putExtra("title",item.getName()));

                }
            });
            ImageView imageView = helper.findView(R.id.item_img);
            TextView textView1 = helper.findView(R.id.item_name);
            TextView textView2 = helper.findView(R.id.item_connent);
            // Covers load without rounded corners, and a failed load shows the loadimg_fild
            // drawable.
            com.bumptech.glide.Glide.with(getActivity()).load(item.getCover()).error(R.drawable.loadimg_fild).into(imageView);

            textView1.setText(item.getName());
            textView2.setText(item.getOverview());
        }

    }
}
