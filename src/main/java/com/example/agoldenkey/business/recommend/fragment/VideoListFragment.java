/*
 * Shows a paged, filterable list of video and audio items with a category and sort picker.
 * initView wires the adapter, item clicks, load-more and pull-to-refresh, and initData fetches the
 * categories and the first page. Every list request goes through loadVideos, which reads the
 * shared fields pageNum, pageSize, categoryId and sortOrder, so callers set pageNum first: 1 for a
 * fresh list, or incremented by loadNextPage for the next page. Page 1 replaces the rows and
 * records totalCount, later pages append, and pageNum * pageSize against totalCount decides
 * whether load-more ends. Returning from the detail screen patches one row's visits and likes.
 */
package com.example.agoldenkey.business.recommend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.Application;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.ArticleCategory;
import com.example.agoldenkey.business.recommend.activity.VideoConetntActivity;
import com.example.agoldenkey.business.recommend.bean.RecommendListRvBean;
import com.lxj.xpopup.XPopup;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.api.RemoteApiService;
import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.RoundedCornersTransform;
import app.api.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment {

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

    public int pageNum = 1;//页码
    public int pageSize = 10;//每页条数

    /**
     * Total item count the server reports for the current filter; it is set only when page 1
     * returns a non-empty list, and both the load-more listener and loadVideos compare against it.
     */
    public int totalCount;
    public VideoListAdapter adapter;//recycleview的适配器
    /**
     * Built by loadTableCategory: a synthetic entry (id 0, "全部") at index 0, then the server's
     * categories; onViewClicked searches it by name to find an id.
     */
    public List<ArticleCategory.DataBean.ListBean> categories;

    /**
     * An empty string means no category filter is sent; it keeps its value across sort changes and
     * refreshes.
     */
    public String categoryId = "";//分类id
    public String sortOrder = "";//排序规则

    /**
     * Names from categories in the same order, shown by the category popup; it stays null until a
     * response with at least one server category arrives, and until then the first button only
     * retries the category fetch.
     */
    public String[] categoryNames;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_list_fragment;
    }

    @Override
    public void initView() {
        //初始化recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VideoListAdapter(R.layout.recommend_list_rv_item_layout, null);
        recyclerView.setAdapter(adapter);

        // With this off, load-more is not triggered when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // 设置item的点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                // Request code 0 and the position extra are what onActivityResult checks and reads
                // to find the row to update.
                startActivityForResult(new Intent(getContext(), VideoConetntActivity.class)
                        .putExtra("vodio_id", adapter.getData().get(position).getId())
                        //以便于返回时更新
                        .putExtra("position", position), 0);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: pageNum 2, pageSize 10, totalCount 20 gives 20 >= 20, so the list ends
                // with no request; with totalCount 25, page 3 is fetched.
                if (pageNum * pageSize >= totalCount) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    loadNextPage();
                }
            }
        });
        //下拉刷新
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging with the current filter and sort, and refetches
                // categories so the popup list is current.
                pageNum = 1;
                loadVideos(categoryId, sortOrder);
                loadTableCategory();
            }
        });
    }


    @Override
    public void initData() {
        //初始化表格数据
        loadTableCategory();

        loadVideos(categoryId, sortOrder);
    }

    //从视频详情页返回时更新对应条目的浏览量和点赞数
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the detail screen's request code and only when rows exist, because the
        // returned position indexes adapter data.
        if (requestCode == 0 && adapter.getData() != null && adapter.getData().size() > 0) {
            Bundle extras = data.getExtras();
            // A missing position extra selects row 0, and missing Visits or likes extras write 0.
            int position = extras.getInt("position", 0);
            adapter.getData().get(position).setVisits(extras.getInt("Visits", 0));
            adapter.getData().get(position).setLikes(extras.getInt("likes", 0));
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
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

    //根据表格分类加载视频文章
    /**
     * 表格点击事件
     */
    @OnClick({R.id.recommend_list_fragment_table_one,
            R.id.recommend_list_fragment_table_two,
            R.id.recommend_list_fragment_table_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend_list_fragment_table_one:
                if (categoryNames == null) {
                    loadTableCategory();
                    break;
                }
                // Selecting an entry changes the button text and, for a known name or "全部",
                // reloads from page 1.
                new XPopup.Builder(getActivity()).asCenterList("请选择分类", categoryNames, new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        //选择全部时直接按照默认的排序加载 不设置分类id
                        recommendListFragmentTableOne.setText(text);

                        // The id is found by matching text against categories; if no name matches,
                        // no reload happens although the button text has already changed.
                        if (!text.equals("全部")) {
                            pageNum = 1;
                            for (int i = 0; i < categories.size(); i++) {
                                //选择与分类相同时，设置id，否则同id内的不再变化
                                if (categories.get(i).getName().equals(text)) {
                                    categoryId = String.valueOf(categories.get(i).getId());
                                    loadVideos(categoryId, sortOrder);
                                    break;
                                }
                            }
                        } else {
                            categoryId = "";
                            pageNum = 1;
                            //选择全部时取消分类筛选
                            loadVideos(categoryId, sortOrder);
                        }
                    }
                }).show();
                break;
            case R.id.recommend_list_fragment_table_two:
                //发布时间降序排列
                //分页有关内容要重置
                pageNum = 1;
                // The sort string is sent to the server as is, while the current category filter
                // is kept.
                sortOrder = "post_time desc";
                loadVideos(categoryId, sortOrder);
                break;
            case R.id.recommend_list_fragment_table_three:
                //阅读量降序排列
                //分页有关内容要重置
                pageNum = 1;
                sortOrder = "visits desc";
                loadVideos(categoryId, sortOrder);
                break;
        }
    }

    /**
     * 加载当前页数据
     *
     * @param categoryId 分类id
     * @param sortOrder  排序规则
     */
    private void loadVideos(String categoryId, String sortOrder) {
        // Fetches page pageNum on an IO thread and handles the result on the main thread, with
        // BaseFragment's bindToLifecycle() applied before subscribing.
        ApiClient.getInstance().create(RemoteApiService.class).getVideoList(pageNum, pageSize, categoryId, sortOrder)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<RecommendListRvBean>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponseBean<RecommendListRvBean> response) {
                        swLayout.setRefreshing(false);
                        // When Application.isHidden() is true, items with an empty name or
                        // overview are dropped before display. Example: for [A, B(empty), C], B is
                        // removed at i 1, C shifts to index 1, i goes to 0 and then 1, so C is
                        // still checked.
                        if (Application.isHidden()) {
                            //是否为其搭建，如果是则要将部分内容屏蔽显示
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                RecommendListRvBean.ListBean listBean = response.getData().getList().get(i);
                                if (StringUtils.isEmpty(listBean.getName()) || StringUtils.isEmpty(listBean.getOverview())) {
                                    //判断只要有一个属性为空，则将其移除列表
                                    response.getData().getList().remove(listBean);
                                    //因为有移除操作，双指针相同的列表数据会少导致相应函数执行次数变少，循环次数变大必然会出现问题
                                    //所以这里进行循环次数的补充，i自减之后会进行自增会刚好进行到下一个元素
                                    //相当于补齐了移除元素时少的一次循环
                                    i--;
                                }
                            }
                        }
                        // An empty first page clears the rows and shows the empty view without
                        // touching totalCount or the load-more state.
                        if (pageNum == 1) {
                            if (response.getData().getList().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(response.getData().getList());

                                // totalCount is updated only here, so later pages compare against
                                // the count from the latest non-empty first page.
                                totalCount = response.getData().getCount();
                                if (pageNum * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            adapter.addData(response.getData().getList());
                            // Example: totalCount 25, pageSize 10: page 2 gives 20 < 25, so
                            // load-more stays open; page 3 gives 30 >= 25, so the list ends.
                            if (pageNum * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResponseBean<RecommendListRvBean> baseResponseBean) {
                        swLayout.setRefreshing(false);
                        // A failed later page keeps the shown items and allows load-more to retry;
                        // a failed first page clears the shown items and shows the empty view.
                        if (pageNum > 1) {
                            // Undoes the increment made by loadNextPage, so the next load-more
                            // asks for the same page again.
                            pageNum--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        } else {
                            pageNum = 1;
                            adapter.setNewData(null);
                            // createEmptyView appends the retry hint to the server message.
                            adapter.setEmptyView(createEmptyView(baseResponseBean.getMsg()));
                        }
                    }
                });
    }

    //加载分类数据
    private void loadTableCategory() {
        ApiClient.getInstance().create(RemoteApiService.class).getArticleCategory()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ArticleCategory>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleCategory bean) {
                        // Rebuilt on every response, so earlier categories never linger.
                        categories = new ArrayList<>();

                        //默认选全部，所以id为0
                        ArticleCategory.DataBean.ListBean tempCategory = new ArticleCategory.DataBean.ListBean(0, "全部");
                        categories.add(tempCategory);

                        // With no server categories, categoryNames keeps its previous array, or
                        // null, while categories holds only the "全部" entry.
                        if (bean.getData().getList().size() > 0) {
                            for (ArticleCategory.DataBean.ListBean category : bean.getData().getList()) {
                                categories.add(category);
                            }
                            List<String> cNames = new ArrayList<>();
                            for (int i = 0; i < categories.size(); i++) {
                                cNames.add(categories.get(i).getName());
                            }
                            categoryNames = cNames.toArray(new String[cNames.size()]);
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
     * 绑定空布局
     *
     * @param msg 提示消息
     */
    private View createEmptyView(String msg) {
        // Inflated against recyclerView for layout params but not attached; the adapter shows it
        // as its empty view.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);

        TextView textView = (TextView) view.findViewById(R.id.empty_text);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.empty_pro);

        textView.setText(msg + "点击重试");

        // Tapping the view reloads page 1 with the current filter and sort; the progress bar shows
        // for a fixed 300 ms, whenever the request actually finishes.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                // Set to 1, so this retry asks the server for the first page used elsewhere.
                pageNum = 1;
                loadVideos(categoryId, sortOrder);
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
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Incremented before the request; onFailure decrements it again if this page fails.
        pageNum++;
        loadVideos(categoryId, sortOrder);
    }

    /**
     * Row adapter; implementing LoadMoreModule provides the getLoadMoreModule() the fragment uses
     * for paging.
     */
    public class VideoListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<RecommendListRvBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
        public VideoListAdapter(int layoutResId, List<RecommendListRvBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void onBindViewHolder(@org.jetbrains.annotations.NotNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        /**
         * Counts are shown as plain numbers, and the cover loads through Glide with 6-unit rounded
         * corners and a fallback drawable on error.
         */
        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, RecommendListRvBean.ListBean item) {
            ImageView playIm = (ImageView) helper.findView(R.id.image_play);
            // The play icon is made visible on every row, including audio items.
            playIm.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) helper.findView(R.id.item_img);
            TextView tv_name = (TextView) helper.findView(R.id.item_title_tv);
            TextView tv_time = (TextView) helper.findView(R.id.item_up_time_tv);
            TextView tv_look = (TextView) helper.findView(R.id.item_look_numtv);
            TextView tv_zf = (TextView) helper.findView(R.id.item_zf_numtv);
            TextView tv_plnum = (TextView) helper.findView(R.id.item_comment_numtv);
            TextView tv_zannum = (TextView) helper.findView(R.id.item_praise_numtv);
            tv_look.setText(item.getVisits() + "");
            tv_zf.setText(item.getShares() + "");
            tv_plnum.setText(item.getComments() + "");
            tv_zannum.setText(item.getLikes() + "");

            com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransform(6));
            com.bumptech.glide.Glide.with(getContext()).load(item.getCover())
                    .error(R.drawable.loadimg_fild)
                    .apply(options)
                    .into(imageView);
            // Only url_type "video" gets the video tag; any other value, including null, gets the
            // audio tag.
            tv_name.setText(("video".equals(item.getUrl_type()) ? "【视频】" : "【音频】") + item.getName());
            tv_time.setText("发表于：" + item.getPost_time());
        }
    }
}
