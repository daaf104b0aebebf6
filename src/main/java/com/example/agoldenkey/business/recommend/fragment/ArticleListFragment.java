/*
 * Shows a paged, pull-to-refresh list of articles, with three header tabs that pick a category
 * from a popup, sort by post time, or sort by visits. initView wires the adapter, load-more,
 * refresh and item clicks, and initData then requests the categories and the first page. Every
 * later request goes through loadRecommendList, which reads the shared page, categoryId and
 * sortOrder fields. Each path that starts a new list sets page to 1 first, so the response
 * replaces the rows, while load-more raises page and appends. Opening an article uses request code
 * 0, and its result patches that row's visit and like counts.
 */
package com.example.agoldenkey.business.recommend.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.example.agoldenkey.business.recommend.activity.TheArticleContentActivity;
import com.example.agoldenkey.business.recommend.bean.RecommendListRvBean;
import com.lxj.xpopup.XPopup;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.RequestBuilder;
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
import java.util.Collection;
import java.util.List;

public class ArticleListFragment extends BaseFragment {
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
     * One-based index of the last requested page; load-more raises it before the request, and a
     * failed later page lowers it again.
     */
    public int page = 1;
    public int pageSize = 10;
    public String categoryId = "";// 分类id
    public String sortOrder = "";//排序
    /**
     * Total item count reported by the server; set only from a non-empty first page and compared
     * with page * pageSize to decide whether more pages exist.
     */
    public int totalCount;
    public ArticleAdapter adapter;
    /**
     * Categories for the popup, with a locally made "全部" entry at index 0 and the server's entries
     * after it in server order.
     */
    public List<ArticleCategory.DataBean.ListBean> categoryList;
    /**
     * Names in the same order as categoryList; stays null until a category response with at least
     * one entry arrives, and until then the popup offers only "全部".
     */
    public String[] categoryNames;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_list_fragment;
    }


    /**
     * Fetches categories on the io scheduler and rebuilds categoryList and categoryNames on the
     * main thread; the subscription is bound to the fragment lifecycle, and an error leaves both
     * fields unchanged.
     */
    private void loadCategories() {
        RemoteApiService service = ApiClient.getInstance().create(RemoteApiService.class);
        service.getArticleCategory()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new Observer<ArticleCategory>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onNext(ArticleCategory articleCategory) {
                                   // Rebuilt from scratch on every response, so a refresh does not
                                   // duplicate entries.
                                   categoryList = new ArrayList<>();
                                   ArticleCategory.DataBean.ListBean listBean = new ArticleCategory.DataBean.ListBean(0, "全部");
                                   categoryList.add(listBean);
                                   // With an empty server list only categoryList is replaced;
                                   // categoryNames keeps whatever it held before.
                                   if (articleCategory.getData().getList().size() > 0) {
                                       for (ArticleCategory.DataBean.ListBean temp : articleCategory.getData().getList()) {
                                           categoryList.add(temp);
                                       }
                                       List<String> nameList = new ArrayList<>();
                                       for (int i = 0; i < categoryList.size(); i++) {
                                           nameList.add(categoryList.get(i).getName());
                                       }
                                       categoryNames = nameList.toArray(new String[nameList.size()]);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onComplete() {
                               }
                           }

                );
    }


    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; the first successful page supplies the rows.
        adapter = new ArticleAdapter(R.layout.recommend_list_rv_item_layout, null);
        recyclerView.setAdapter(adapter);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@org.jetbrains.annotations.NotNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> parent, @org.jetbrains.annotations.NotNull View view, int position) {
                // Passes the article id and the row position; the position comes back in the
                // result so onActivityResult can update that row.
                startActivityForResult(new Intent(getContext(), TheArticleContentActivity.class)
                        .putExtra("artocle_id", ((RecommendListRvBean.ListBean) adapter.getData().get(position)).getId())
                        .putExtra("position", position), 0);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with pageSize 10 and totalCount 25: after page 3, 30 >= 25, so the list
                // is marked finished and no request is made.
                if (page * pageSize >= totalCount) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    loadNextPage();
                }
            }
        });
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the response take the replace branch; the current category
                // and sort are kept, and categories are fetched again too.
                page = 1;
                loadRecommendList(categoryId, sortOrder);
                loadCategories();
            }
        });
    }

    //从文章详情返回后，更新对应条目的浏览数和点赞数
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the one used for article clicks, is handled, and only while the
        // list holds rows.
        if (requestCode == 0 && adapter.getData() != null && adapter.getData().size() > 0) {
            Bundle extras = data.getExtras();
            // Missing extras default to 0, so an absent position patches the first row and absent
            // counts show as 0.
            int position = extras.getInt("position", 0);
            adapter.getData().get(position).setVisits(extras.getInt("Visits", 0));
            adapter.getData().get(position).setLikes(extras.getInt("likes", 0));
            // Redraws every row, not only the changed one.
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
    public void initData() {
        // The two requests run independently; the list does not wait for the categories.
        loadCategories();
        loadRecommendList(categoryId, sortOrder);
    }

    /**
     * 加载第二页，以及后边页
     */
    private void loadNextPage() {
        // Raised before the request; onFailure lowers it again if this page fails.
        page++;
        loadRecommendList(categoryId, sortOrder);
    }

    /**
     * Requests one page with the given category and sort, then either replaces the rows (page 1)
     * or appends to them, and sets the load-more state from totalCount. The parameters shadow the
     * fields of the same names, and every caller passes those fields.
     */
    private void loadRecommendList(String categoryId, String sortOrder) {
        RemoteApiService service = ApiClient.getInstance().create(RemoteApiService.class);
        service.getArticleList(page, pageSize, categoryId, sortOrder)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<RecommendListRvBean>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponseBean<RecommendListRvBean> t) {
                        // Ends the refresh spinner whether or not the request came from a pull.
                        swLayout.setRefreshing(false);
                        //隐藏模式时 过滤
                        if (Application.isHidden()) {
                            // Removes rows whose name or overview is empty, and i steps back after
                            // each removal so the item that slid into slot i is checked too.
                            // Example: for [a, empty, b], removing slot 1 moves b there, and i--
                            // makes the loop look at slot 1 again.
                            for (int i = 0; i < t.getData().getList().size(); i++) {
                                RecommendListRvBean.ListBean listBean = t.getData().getList().get(i);
                                if (StringUtils.isEmpty(listBean.getName()) || StringUtils.isEmpty(listBean.getOverview())) {
                                    t.getData().getList().remove(listBean);
                                    i--;
                                }
                            }
                        }
                        if (page == 1) {
                            if (t.getData().getList().size() == 0) {
                                // An empty first page clears the rows and shows the retry view
                                // with a no-data message.
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(t.getData().getList());
                                // This is the server count before hidden-mode filtering, so paging
                                // follows server pages, not the number of rows shown.
                                totalCount = t.getData().getCount();
                                // Example: count 8 with pageSize 10 gives 10 >= 8, so load-more
                                // ends after the first page.
                                if (page * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // Appends to the existing rows; totalCount keeps the value from the
                            // first page.
                            adapter.addData((Collection<? extends RecommendListRvBean.ListBean>) t.getData().getList());
                            if (page * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResponseBean<RecommendListRvBean> t) {
                        swLayout.setRefreshing(false);
                        // A failed later page keeps the shown items and allows load-more to retry;
                        // a failed first page clears the shown items and shows the empty view.
                        if (page > 1) {
                            page--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        } else {
                            page = 1;
                            adapter.setNewData(null);
                            // The server message becomes the empty-view text, followed by the
                            // retry prompt.
                            adapter.setEmptyView(createEmptyView(t.getMsg()));
                        }
                    }
                });
    }


    /**
     * One handler serves all three tabs: the first opens the category popup, and the other two set
     * the sort and reload from page 1 while keeping the current category.
     */
    @OnClick({R.id.recommend_list_fragment_table_one, R.id.recommend_list_fragment_table_three, R.id.recommend_list_fragment_table_two})
    @RequiresApi(api = 17)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend_list_fragment_table_one:
                updateTabIcons(0);
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                // The popup lists categoryNames, or only "全部" before the categories have loaded.
                builder.asCenterList("请选择分类", categoryNames != null ? categoryNames : new String[]{"全部"}, new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        recommendListFragmentTableOne.setText(text);
                        // "全部" maps to an empty categoryId, the value the fragment starts with,
                        // not to its local id 0.
                        if (text.equals("全部")) {
                            categoryId = "";
                            page = 1;
                            loadRecommendList(categoryId, sortOrder);
                        } else {
                            page = 1;
                            // Looks the id up by name, so the first category with a matching name
                            // wins, and the loop returns once it has started the request.
                            for (int i = 0; i < categoryList.size(); i++) {
                                if (categoryList.get(i).getName().equals(text)) {
                                    categoryId = String.valueOf(categoryList.get(i).getId());
                                    loadRecommendList(categoryId, sortOrder);
                                    return;
                                }
                            }
                        }
                    }
                }).show();
                break;
            case R.id.recommend_list_fragment_table_two:
                updateTabIcons(1);
                page = 1;
                // The sort strings go to getArticleList as given; changing the sort does not clear
                // the chosen category.
                sortOrder = "post_time desc";
                loadRecommendList(categoryId, sortOrder);
                break;
            case R.id.recommend_list_fragment_table_three:
                updateTabIcons(2);
                page = 1;
                sortOrder = "visits desc";
                loadRecommendList(categoryId, sortOrder);
                break;
        }
    }

    @Override
    public void onDestroys() {

    }

    /**
     * 刷新标题栏上的图标
     */
    @RequiresApi(api = 17)
    private void updateTabIcons(int index) {
        // Relative compound drawables need API 17, which is why this method and its caller carry
        // RequiresApi(17).
        Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
        Drawable drawableSel = getResources().getDrawable(R.drawable.pull_down_y);

        // The chosen tab gets the pull_down_y arrow and the others get pull_down; an index outside
        // 0 to 2 changes nothing.
        if (index == 0) {
            recommendListFragmentTableOne.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableSel, null);
            recommendListFragmentTableTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            recommendListFragmentTableThree.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else if (index == 1) {
            recommendListFragmentTableOne.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            recommendListFragmentTableTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableSel, null);
            recommendListFragmentTableThree.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

        } else if (index == 2) {
            recommendListFragmentTableOne.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            recommendListFragmentTableTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            recommendListFragmentTableThree.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableSel, null);
        }
    }

    //空视图
    private View createEmptyView(String text) {
        // Inflated against the RecyclerView for its layout params but not attached; the adapter
        // attaches it as its empty view.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView empty_text = view.findViewById(R.id.empty_text);
        ProgressBar emptyPro = view.findViewById(R.id.empty_pro);

        // The retry prompt is appended to every message passed in, both "暂无数据" and server
        // messages.
        empty_text.setText(text + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyPro.setVisibility(View.VISIBLE);
                // The retry view sets page back to 1, so the request reloads the first page and
                // takes the replace branch.
                page = 1;
                loadRecommendList(categoryId, sortOrder);
                // The progress bar is hidden after a fixed 300 ms, whether or not the request has
                // finished.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emptyPro.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        return view;
    }

    /**
     * Binds RecommendListRvBean.ListBean rows; implementing LoadMoreModule gives it the load-more
     * module that the fragment drives.
     */
    public class ArticleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<RecommendListRvBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

        public ArticleAdapter(int layoutResId, List<RecommendListRvBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void onBindViewHolder(@org.jetbrains.annotations.NotNull BaseViewHolder viewHolder, int i) {
            // Only delegates to the base class.
            super.onBindViewHolder(viewHolder, i);
        }

        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder baseViewHolder, RecommendListRvBean.ListBean item) {
            ImageView itemImg = baseViewHolder.findView(R.id.item_img);
            TextView itemTitleTv = baseViewHolder.findView(R.id.item_title_tv);
            TextView itemUpTimeTv = baseViewHolder.findView(R.id.item_up_time_tv);
            TextView itemLookNumtv = baseViewHolder.findView(R.id.item_look_numtv);
            TextView itemZfNumtv = baseViewHolder.findView(R.id.item_zf_numtv);
            TextView itemCommentNumtv = baseViewHolder.findView(R.id.item_comment_numtv);
            TextView itemPraiseNumtv = baseViewHolder.findView(R.id.item_praise_numtv);

            // Counts are turned into text with + "" so setText gets a string instead of treating
            // the int as a resource id.
            itemLookNumtv.setText(item.getVisits() + "");
            itemZfNumtv.setText(item.getShares() + "");
            itemCommentNumtv.setText(item.getComments() + "");
            itemPraiseNumtv.setText(item.getLikes() + "");

            // The cover is loaded with a RoundedCornersTransform of 6 and falls back to
            // loadimg_fild when loading fails.
            com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransform(6));
            RequestBuilder requestBuilder = (RequestBuilder) com.bumptech.glide.Glide.with(getContext()).load(item.getCover()).error(R.drawable.loadimg_fild);
            requestBuilder.apply(options).into(itemImg);

            itemTitleTv.setText("【文章】" + item.getName());
            itemUpTimeTv.setText("发表于：" + item.getPost_time());
        }
    }


}
