/*
 * Lists salon applications of one type, given by the "type_id" argument, loading them page by page
 * with pull-to-refresh and load-more. page, pageSize and totalCount form the shared paging state:
 * refresh and the empty view's retry set page to 1, load-more increments it, and a failed later
 * page steps it back. Every request goes through loadSalons, whose success handler either replaces
 * the list (page 1) or appends to it, and then decides whether more pages remain by comparing page
 * * pageSize with totalCount. Tapping a row opens the salon's details by its id.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.activity.SalongInFoActivity;
import com.example.agoldenkey.business.mine.bean.ShalongRvBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * initView must run before initData, because loadSalons writes into the adapter and swLayout that
 * initView prepares.
 */
public class ShalongApplyFragment extends BaseFragment {

    @BindView(R.id.shalong_rv)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;


    /**
     * Created in initView; the reply handlers and the load-more listener all go through it.
     */
    public ShalongApplyFragment.SalonAdapter adapter;

    /**
     * Read once from the arguments and reused by refresh, load-more and retry.
     */
    public int typeId;
    /**
     * 1-based page of the last request; the first page is 1, and values above 1 mean load-more.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Total number of items reported by the server, stored only from a non-empty first page; later
     * pages compare against this value.
     */
    public int totalCount;

    @Override
    public void initData() {
        // getArguments() must be non-null here; a missing "type_id" key reads as 0.
        typeId = getArguments().getInt("type_id");
        loadSalons(typeId);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        adapter = new SalonAdapter(R.layout.shalong_rvitem_layout, null);
        recyclerview.setAdapter(adapter);

        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success handler replace rows instead of appending.
                page = 1;
                loadSalons(typeId);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Checked before asking for more: with 25 items and 10 per page, page 3 gives 30
                // >= 25, so loading ends without a request.
                if (page * pageSize >= totalCount) {
                    adapter.getLoadMoreModule().loadMoreEnd();

                } else {
                    loadNextPage();
                }
            }
        });
    }

    private void loadNextPage() {
        // page is increased before the request. A failure steps it back, so a page that fails is
        // retried where it left off.
        page++;
        loadSalons(typeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shalong_fragment_layout;
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule available on this adapter.
     */
    public class SalonAdapter extends BaseQuickAdapter<ShalongRvBean.SalonListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
        public RequestOptions requestOptions;

        public SalonAdapter(int layoutResId, @Nullable List<ShalongRvBean.SalonListBean> data) {
            super(layoutResId, data);
            // Built once per adapter and applied to every row image.
            requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(3));
        }

        /**
         * Fills the cover, name, creation time and address of one salon row.
         */
        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, ShalongRvBean.SalonListBean item) {

            ImageView imageView = (ImageView) baseViewHolder.findView(R.id.item_img);

            TextView itemName = (TextView) baseViewHolder.findView(R.id.shalong_rvitem_name);
            TextView itemTime = (TextView) baseViewHolder.findView(R.id.item_time);
            TextView itemAdress = (TextView) baseViewHolder.findView(R.id.item_adress);
            // A failed image load shows the loadimg_fild drawable instead.
            Glide.with(getActivity()).load(item.getSalon_cover_img()).apply(requestOptions)
                    .error(R.drawable.loadimg_fild)
                    .into(imageView);
            itemName.setText(item.getSalon_name());
            itemTime.setText(item.getCreate_time());
            itemAdress.setText(item.getSalon_address());
        }

    }

    @Override
    public void onPauses() {

    }

    @Override
    public void onResumes() {

    }

    @Override
    public void onDestroys() {

    }

    private void loadSalons(int type_id) {
        List<ShalongRvBean.SalonListBean> salonList = new ArrayList<>();
        // The current page and pageSize are sent with the request, so page must already be set by
        // the caller.
        ApiClient.getInstance().create(RemoteApiService.class).getMySalonApplyList(type_id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<ShalongRvBean>>(getContext(), true) {
                    // Failure on a later page only steps back and marks load-more as failed,
                    // keeping the rows already shown.
                    @Override
                    public void onFailure(BaseResponseBean<ShalongRvBean> shalongRvBeanBaseResponseBean) {
                        swLayout.setRefreshing(false);
                        if (page > 1) {
                            page--;
                            adapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // On the first page a failure clears everything and shows the server
                        // message with a retry prompt.
                        page = 1;
                        // Clears the list before showing the empty view, so older
                        // rows cannot show behind the error.
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(shalongRvBeanBaseResponseBean.getMsg()));
                    }

                    // page still holds the value used for the request, which decides between
                    // replace and append.
                    @Override
                    public void onSuccess(BaseResponseBean<ShalongRvBean> shalongRvBeanBaseResponseBean) {
                        swLayout.setRefreshing(false);
                        // Load-more is not offered when the first page does not fill the screen.
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        //如果page等于1则为刷新
                        if (page == 1) {
                            //根据获取到的数据量决定是否显示为空布局
                            if (shalongRvBeanBaseResponseBean.getData().getSalon_list().size() == 0) {
                                // An empty first page clears old rows; totalCount is left
                                // unchanged in this case.
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(shalongRvBeanBaseResponseBean.getData().getSalon_list());
                                // With 25 items and pageSize 10, page 1 gives 10 < 25, so
                                // loadMoreComplete keeps load-more open.
                                totalCount = shalongRvBeanBaseResponseBean.getData().getCount();
                                //如果获取到的一页数据已经全部显示,则显示加载结束
                                if (page * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();

                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            //如果为加载更多则将数据添加到后面
                            adapter.addData((Collection) shalongRvBeanBaseResponseBean.getData().getSalon_list());
                            //如果获取到的一页数据已经全部显示,则显示加载结束
                            if (page * pageSize >= totalCount) {
                                // Uses the totalCount saved from the first page: with 25 items,
                                // page 3 gives 30 >= 25 and loading ends.
                                adapter.getLoadMoreModule().loadMoreEnd();

                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        // Reads the adapter's current data, so positions stay right after later
                        // pages are appended.
                        adapter.setOnItemClickListener((OnItemClickListener) (baseQuickAdapter, view, position) -> {
                            startActivity(new Intent(getContext(), SalongInFoActivity.class).putExtra("tag", "hint")
                                    .putExtra("salon_id", adapter.getData().get(position).getSalon_id()));

                        });

                    }
                });

    }

    /**
     * Same empty view as elsewhere, but its retry always starts again from page 1.
     */
    private View createEmptyView(String text) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        textView.setText(text + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                // Resetting page makes the retried reply replace the list rather than append to
                // it.
                page = 1;
                loadSalons(typeId);
                // The spinner is hidden after 300 ms whatever the request is doing; the reply
                // updates the list on its own.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        return view;
    }

}
