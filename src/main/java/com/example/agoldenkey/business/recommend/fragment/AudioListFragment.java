/*
 * Shows a paged list of audio and video items from the server in a RecyclerView, with
 * pull-to-refresh, load-more, a category popup and two sort tabs. Every list load goes through
 * requestList, which reads the shared pageIndex, pageSize, categoryId and order fields. Page 1
 * replaces the adapter data and later pages append to it, and totalCount from the first page
 * decides when paging stops. loadCategories fills categoryList and categoryNames for the popup.
 * Tapping a row opens AudioContentActivity, and the visit and like counts it returns are written
 * back into that row.
 */
package com.example.agoldenkey.business.recommend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.Application;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.ArticleCategory;
import com.example.agoldenkey.business.recommend.activity.AudioContentActivity;
import com.example.agoldenkey.business.recommend.bean.RecommendListRvBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;
import app.api.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives in public fields that the handlers share. Each handler that changes the category or
 * sort resets pageIndex to 1 before it requests, so the response replaces the list instead of
 * being appended to it.
 */
public class AudioListFragment extends BaseFragment {
    @BindView(R.id.recommend_list_fragment_table_one)
    public RadioButton recommendListFragmentTableOne;
    @BindView(R.id.recommend_list_fragment_table_two)
    public RadioButton recommendListFragmentTableTwo;
    @BindView(R.id.recommend_list_fragment_table_three)
    public RadioButton recommendListFragmentTableThree;
    @BindView(R.id.recommend_list_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    /**
     * 1-based page number sent to the server; requestList treats 1 as "replace the list" and any
     * larger value as "append".
     */
    public int pageIndex = 1;
    /**
     * Items per page; with totalCount it decides when paging ends. For example, with 25 items in
     * total, after page 3 the check 3*10=30 >= 25 holds and load-more ends.
     */
    public int pageSize = 10;
    /**
     * Total item count reported by the server. It is updated only when a non-empty first page
     * arrives, so later pages are compared against the first page's figure.
     */
    public int totalCount;
    public RecommendAdapter adapter;
    /**
     * Categories from the last loadCategories response, led by a local "全部" entry with id 0; null
     * until that response arrives.
     */
    public List<ArticleCategory.DataBean.ListBean> categoryList;
    /**
     * Popup labels; loadCategories replaces this with the names from categoryList, in the same
     * order.
     */
    public String[] categoryNames = {"全部"};
    /**
     * Category id sent with each list request; the "全部" choice sets it back to the empty string.
     */
    public String categoryId = "";

    @Override
    public void initData() {
        loadCategories();
        // Both requests start together, so the category popup may offer only "全部" if the
        // first list response arrives earlier.
        requestList(categoryId, order);

    }


    @Override
    public int getLayoutId() {
        return R.layout.recommend_list_fragment;
    }

    @Override
    public void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data; the first onSuccess fills it through setNewData.
        adapter = new RecommendAdapter(R.layout.recommend_list_rv_item_layout, null);
        recyclerView.setAdapter(adapter);
        // Load-more is left off here; setOnLoadMoreListener below turns it back on, and onSuccess
        // reports loadMoreEnd or loadMoreComplete.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the item id, its position and url_type. The position comes back in the
                // result so onActivityResult can update the same row, and request code 0 matches
                // the case handled there.
                startActivityForResult(new Intent(getContext(), AudioContentActivity.class).putExtra("audio_id", AudioListFragment.this.adapter.getData().get(position).getId()).putExtra("position", position).putExtra("url_type", AudioListFragment.this.adapter.getData().get(position).getUrl_type()), 0);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stop paging once every item reported by the server is loaded
                if (pageIndex * pageSize >= totalCount) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    // Only moves forward here; onFailure steps it back if this page fails.
                    pageIndex++;
                    requestList(categoryId, order);
                }
            }
        });
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so the response replaces the list, and it reloads the
                // categories as well.
                pageIndex = 1;
                requestList(categoryId, order);
                loadCategories();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the detail screen opened from the item click listener.
        switch (requestCode) {
            case 0:
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    Bundle bundle = data.getExtras();
                    // The position is the one sent with the start intent. The "Visits" and "likes"
                    // extras default to 0 when absent, and the whole list is redrawn after the
                    // update.
                    int position = bundle.getInt("position", 0);
                    adapter.getData().get(position).setVisits(bundle.getInt("Visits", 0));
                    adapter.getData().get(position).setLikes(bundle.getInt("likes", 0));
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sort expression sent with each request; empty until a sort tab is chosen, then "post_time
     * desc" or "visits desc".
     */
    public String order="";

    @OnClick({R.id.recommend_list_fragment_table_one, R.id.recommend_list_fragment_table_two, R.id.recommend_list_fragment_table_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend_list_fragment_table_one:
                // categoryNames holds only "全部" until loadCategories has delivered at least one
                // category.
                new XPopup.Builder(getActivity())
                        .asCenterList("请选择分类", categoryNames, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                recommendListFragmentTableOne.setText(text);
                                // The "全部" label clears the category id instead of looking up its
                                // id 0 in categoryList.
                                if (text.equals("全部"))  {
                                    categoryId = "";
                                    pageIndex = 1;
                                    requestList(categoryId, order);
                                    return;
                                }
                                pageIndex = 1;
                                // Looks up the chosen name in categoryList to get its id, and the
                                // first match wins. If no name matches, no request is made,
                                // although pageIndex has already been set to 1.
                                for (int i = 0; i < categoryList.size(); i++) {
                                    if (categoryList.get(i).getName().equals(text)) {
                                        categoryId = String.valueOf(categoryList.get(i).getId());
                                          requestList(categoryId, order);
                                        break;
                                    }
                                }
                            }
                        })
                        .show();

                break;
            case R.id.recommend_list_fragment_table_two:
                // The sort tabs keep the current category and restart paging from the first page.
                pageIndex = 1;
                order = "post_time desc";
                requestList(categoryId, order);
                break;
            case R.id.recommend_list_fragment_table_three:
                pageIndex = 1;
                order = "visits desc";
                requestList(categoryId, order);
                break;

        }
    }

    /**
     * Builds the view shown when the first page is empty or fails. The message gets a retry
     * suffix, and tapping the view reloads with the current category and order.
     */
    private View createEmptyView(String msg) {
        View vEmpty = getLayoutInflater().inflate(R.layout.empty_layout,
                recyclerView, false);
        TextView tv_msg = vEmpty.findViewById(R.id.empty_text);
        final ProgressBar progressBar = vEmpty.findViewById(R.id.empty_pro);
        tv_msg.setText(msg + "点击重试");
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                // Page 1 makes a successful retry replace the data instead of appending to it.
                pageIndex = 1;
                requestList(categoryId, order);
                // The spinner hides after a fixed 300 ms, not when the request finishes.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        return vEmpty;
    }

    /**
     * Fetches the category list. Errors are ignored, so categoryList and categoryNames keep their
     * previous values.
     */
    private void loadCategories() {
        ApiClient.getInstance().create(RemoteApiService.class).getArticleCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ArticleCategory>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleCategory articleCategory) {
                        // Rebuilt on each response, so a refresh replaces the categories instead
                        // of adding to them. The local "全部" entry goes first, which keeps the
                        // popup's first label matching the first list entry.
                        categoryList = new ArrayList<>();
                        ArticleCategory.DataBean.ListBean allLabel = new ArticleCategory.DataBean.ListBean(0, "全部");
                        categoryList.add(allLabel);
                        // With no server categories, categoryNames is not refreshed and keeps any
                        // earlier array, or the initial one.
                        if (articleCategory.getData().getList().size() > 0) {
                            for (ArticleCategory.DataBean.ListBean categoryBean : articleCategory.getData().getList()) {
                                categoryList.add(categoryBean);
                            }
                            List<String> mArrName = new ArrayList<>();
                            for (int i = 0; i < categoryList.size(); i++) {
                                mArrName.add(categoryList.get(i).getName());
                            }
                            categoryNames = mArrName.toArray(new String[mArrName.size()]);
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
     * Requests page pageIndex for the given category id and order; every caller passes the
     * categoryId and order fields. The response is handled on the main thread after passing
     * through bindToLifecycle from BaseFragment.
     */
    private void requestList(String id, String order) {
        ApiClient.getInstance().create(RemoteApiService.class).getAudioList(pageIndex, pageSize, id, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<RecommendListRvBean>>(getActivity(), true) {


                    @Override
                    public void onFailure(BaseResponseBean<RecommendListRvBean> response) {
                        // Stops the refresh spinner whether or not a pull-to-refresh started this
                        // request.
                        swLayout.setRefreshing(false);
                        // A failed later page keeps the shown items and allows load-more to retry;
                        // a failed first page clears the shown items and shows the empty view.
                        if (pageIndex > 1) {
                            // Undoes the increment made in onLoadMore, so the next load-more asks
                            // for the same page again.
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        } else {
                            pageIndex = 1;
                            adapter.setNewData(null);
                            adapter.setEmptyView(createEmptyView(response.getMsg()));
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<RecommendListRvBean> response) {
                        swLayout.setRefreshing(false);
                        // Drop items missing a name or overview
                        if (Application.isHidden()) {
                            // Filtering runs only when Application.isHidden() returns true.
                            // Removing in place and stepping i back keeps the next item from being
                            // skipped: removing index 2 shifts the old index 3 down to 2, which
                            // i-- then revisits. totalCount still counts the unfiltered items.
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                RecommendListRvBean.ListBean listBean = response.getData().getList().get(i);
                                if (StringUtils.isEmpty(listBean.getName()) || StringUtils.isEmpty(listBean.getOverview())) {
                                    response.getData().getList().remove(listBean);
                                    i--;
                                }

                            }
                        }
                        // A first page covers the initial load, refresh, retry, category change
                        // and sort change.
                        if (pageIndex == 1) {
                            if (response.getData().getList().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(response.getData().getList());
                                // The only place totalCount is set.
                                totalCount = response.getData().getCount();
                                // With 10 per page and 8 in total, 1*10 >= 8, so load-more ends at
                                // once. With 35 in total it completes, and onLoadMore later asks
                                // for page 2.
                                if (pageIndex * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }

                            }
                        } else {
                            // Later pages append to the rows already shown; totalCount is not
                            // re-read from these responses.
                            adapter.addData(response.getData().getList());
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
     * Empty lifecycle hooks required by BaseFragment.
     */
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
     * Binds one list row per item. Implementing LoadMoreModule is what gives the fragment
     * getLoadMoreModule for its paging calls.
     */
    public class RecommendAdapter extends BaseQuickAdapter<RecommendListRvBean.ListBean, BaseViewHolder> implements LoadMoreModule {

        public RecommendAdapter(int defItemLayoutId, List<RecommendListRvBean.ListBean> data) {
            super(defItemLayoutId, data);
        }


        @Override
        public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, RecommendListRvBean.ListBean item) {
            ImageView image_play = helper.findView(R.id.image_play);
            // The play icon shows only for url_type "video"; any other value, null included, hides
            // it.
            if ("video".equals(item.getUrl_type())) {
                image_play.setVisibility(View.VISIBLE);
            } else {
                image_play.setVisibility(View.GONE);
            }
            ImageView img = helper.findView(R.id.item_img);
            TextView item_title_tv = helper.findView(R.id.item_title_tv);
            TextView item_up_time_tv = helper.findView(R.id.item_up_time_tv);
            TextView item_look_numtv = helper.findView(R.id.item_look_numtv);
            TextView item_zf_numtv = helper.findView(R.id.item_zf_numtv);
            TextView item_comment_numtv = helper.findView(R.id.item_comment_numtv);
            TextView item_praise_numtv = helper.findView(R.id.item_praise_numtv);
            // Counts become text by concatenation with an empty string.
            item_look_numtv.setText(item.getVisits() + "");
            item_zf_numtv.setText(item.getShares() + "");
            item_comment_numtv.setText(item.getComments() + "");
            item_praise_numtv.setText(item.getLikes() + "");
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCornersTransform(6));
            // Loads the cover with a placeholder while loading and rounded corners of radius 6
            // through RoundedCornersTransform.
            Glide.with(getContext()).load(item.getCover())
                    .placeholder(R.drawable.loadimg_fild)
                    .apply(options)
                    .into(img);
            // The title prefix depends on url_type, and anything other than "video" gets the
            // article prefix.
            item_title_tv.setText(("video".equals(item.getUrl_type()) ? "【视频】" : "【文章】") + item.getName());
            item_up_time_tv.setText("发表于：" + item.getPost_time());
        }
    }

}
