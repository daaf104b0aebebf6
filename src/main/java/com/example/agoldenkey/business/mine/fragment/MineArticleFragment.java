/*
 * Shows the user's own articles in a paged list filtered by the "is_pass" argument, and opens the
 * article detail when a row is tapped. initView installs the load-more listener, the item click
 * handler and the refresh handler once. Refresh, empty-view retry and load-more all go through
 * loadArticles with the shared page counter. Page 1 replaces the list, later pages append, and
 * page * pageSize compared with totalCount decides when loading ends.
 */
package com.example.agoldenkey.business.mine.fragment;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.activity.ArticleInfoActivity;
import com.example.agoldenkey.business.mine.bean.MineArticleRvBean;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Objects;

public class MineArticleFragment extends BaseFragment {
    /**
     * One-based page number; set back to 1 by refresh, retry and failure, and incremented only by
     * loadNextPage.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Read from the arguments in initData and sent unchanged as the third parameter of every list
     * request.
     */
    public int isPass;
    /**
     * Set only from a non-empty first page and reused for the end check on later pages.
     */
    public int totalCount;

    @BindView(R.id.mine_article_rv)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    public ArticleAdapter adapter;

    @SuppressLint("SetTextI18n")
    private View buildEmptyView(String msg) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView emptyText = view.findViewById(R.id.empty_text);
        ProgressBar bar = view.findViewById(R.id.empty_pro);
        emptyText.setText(msg + "点击重试");
        view.setOnClickListener(v -> {
            bar.setVisibility(View.VISIBLE);
            page = 1;
            loadArticles();

            recyclerview.postDelayed(() -> bar.setVisibility(View.GONE), 300);
        });
        return view;
    }

    /**
     * Advances the page before requesting it, so the first load-more after page 1 fetches page 2.
     */
    private void loadNextPage() {
        page++;
        loadArticles();
    }

    private void loadArticles() {
        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the views are updated.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMyArticleList(page, pageSize, isPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<MineArticleRvBean>>(getActivity(), true) {
                    @Override
                    public void onFailure(BaseResponseBean<MineArticleRvBean> baseResponseBean) {
                        // On failure the rows are cleared in place and the adapter is notified
                        // before the error view is set, so a later retry starts again from page 1.
                        swLayout.setRefreshing(false);
                        page = 1;
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(buildEmptyView(baseResponseBean.getMsg()));

                    }

                    @Override
                    public void onSuccess(BaseResponseBean<MineArticleRvBean> baseResponseBean) {
                        swLayout.setRefreshing(false);
                        // Prevents load-more from firing by itself when the first page does not
                        // fill the screen.
                        Objects.requireNonNull(adapter.getLoadMoreModule()).setEnableLoadMoreIfNotFullPage(false);
                        if (page == 1) {
                            // An empty first page shows the "no data" view and leaves totalCount
                            // unchanged.
                            if (baseResponseBean.getData().getData_list().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(buildEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(baseResponseBean.getData().getData_list());
                                totalCount = baseResponseBean.getData().getCount();
                                // Example with totalCount 12 and pageSize 10: page 1 gives 10 <
                                // 12, so loading completes; page 2 gives 20 >= 12, so loadMoreEnd
                                // stops further requests.
                                if (page * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }

                        } else {
                            adapter.addData(baseResponseBean.getData().getData_list());
                            if (page * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // getArguments() must be non-null. If "is_pass" is absent, Bundle.getInt returns 0 and
        // that value is sent.
        isPass = getArguments().getInt("is_pass");
        loadArticles();
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ArticleAdapter(R.layout.mineartirv_item_layout, null);
        recyclerview.setAdapter(adapter);
        // Set once here. The same page check runs before each request, so a trigger after the last
        // page only ends loading.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> {
            if (page * pageSize >= totalCount) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadNextPage();
            }
        });
        // position indexes the adapter's current data, and the row's id is passed as the "id"
        // extra.
        adapter.setOnItemClickListener((OnItemClickListener) (quickAdapter, view, position) -> {
            startActivity(new Intent(getActivity(), ArticleInfoActivity.class).putExtra("id", adapter.getData().get(position).getId()));
        });
        swLayout.setOnRefreshListener(() -> {
            page = 1;
            loadArticles();
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_artivle_fragment;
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

    public class ArticleAdapter extends BaseQuickAdapter<MineArticleRvBean.DataListBean, BaseViewHolder>
            implements LoadMoreModule {
        /**
         * Rounded-corner transform built with 5, applied to each article cover. No error drawable
         * is set for covers.
         */
        public RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));

        public ArticleAdapter(int layoutResId, @Nullable List<MineArticleRvBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, MineArticleRvBean.DataListBean item) {
            ImageView imageView = baseViewHolder.findView(R.id.item_img);
            TextView nameText = baseViewHolder.findView(R.id.item_name);
            TextView timeText = baseViewHolder.findView(R.id.item_time);
            TextView eyeNumText = baseViewHolder.findView(R.id.eyeq_num_tv);
            TextView tranNumText = baseViewHolder.findView(R.id.tran_num_tv);
            TextView commentNumText = baseViewHolder.findView(R.id.comment_num_tv);
            TextView praiseNumText = baseViewHolder.findView(R.id.praise_num_tv);
            nameText.setText(item.getName());
            timeText.setText("发表于: " + item.getPost_time());
            Glide.with(MineArticleFragment.this.getActivity())
                    .load(item.getCover())
                    .apply(imageOptions)
                    .into(imageView);
            eyeNumText.setText(""+item.getVisits());
            tranNumText.setText(""+item.getShares());
            commentNumText.setText(""+item.getComments());
            praiseNumText.setText(""+item.getLikes());
        }
    }
}
