/*
 * Shows a paged product list from the remote goods API, filtered by the keyword and category id
 * passed in the intent and sorted by one of three order strings, with pull-to-refresh, load-more
 * and a search box. The fields pageNum, sortOrder, priceDesc, keyword and totalCount are shared by
 * all triggers: refresh, sort clicks, search, clearing the box and retry reset pageNum to 1 before
 * calling loadData, while load-more raises it by one. loadData reads these fields when it builds
 * the request. Its callback replaces the rows for page 1, appends rows for later pages, and
 * compares pageNum * pageSize with totalCount to decide whether more pages exist.
 */
package com.example.agoldenkey.business.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.shop.bean.GoodslistBean;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopListActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.sales_layout)
    public LinearLayout salesLayout;
    @BindView(R.id.price_layout)
    public LinearLayout priceLayout;
    @BindView(R.id.swipelayouot)
    public SwipeRefreshLayout swipelayouot;
    @BindView(R.id.search_content_edtext)
    public EditText searchContentEdtext;
    @BindView(R.id.search_del_img)
    public ImageButton searchDelImg;
    @BindView(R.id.search_text)
    public TextView searchText;
    @BindView(R.id.sales_iv)
    public ImageView salesIv;
    @BindView(R.id.sales_tv)
    public TextView salesTv;
    @BindView(R.id.price_iv)
    public ImageView priceIv;
    @BindView(R.id.price_tv)
    public TextView priceTv;
    @BindView(R.id.price_dw)
    public ImageView priceDw;
    /**
     * Created in initView; the request callbacks, the load-more listener and the item click
     * listener all use it.
     */
    public GoodsAdapter adapter;

    /**
     * Read from the "cate_id" extra, with 0 when absent, and sent to the API as a decimal string.
     */
    public int cateId;
    public String keyword;
        /*排序方式
       sales_count desc 销量降序
       price desc 价格降序
       price asc 价格升序*/
    public static final String SORT_SALES_COUNT_DESC = "sales_count desc";
    public static final String SORT_PRICE_DESC = "price desc";
    public static final String SORT_PRICE_ASC = "price asc";
    // 分页相关
    public int pageNum = 1;
    public int pageSize = 10;
    public String sortOrder = "";
    /**
     * Tells whether the last price sort requested was descending; onViewClicked flips it on each
     * price click, and onSuccess reads it for the arrow rotation and the price label.
     */
    public boolean priceDesc = false;
    /**
     * Set only from a non-empty first page and reused for later pages. With pageSize 10 and a
     * count of 25, pages 1 and 2 give 10 and 20, which are below 25, and page 3 gives 30 >= 25,
     * which ends load-more.
     */
    public int totalCount;

    private void loadNextPage() {
        // The page number is advanced before the request, so a failed request steps back one page
        // in onFailure.
        pageNum += 1;
        loadData();
    }

    private void loadData() {
        // A new service proxy is created for each request; the query values are read from the
        // fields at this moment.
        RemoteApiService apiService = ApiClient.getInstance().create(RemoteApiService.class);
        // Every value is sent as a string: a missing category goes as "0", and keyword may be null
        // when the intent had no "keyword" extra.
        apiService.getGoodsList(keyword, sortOrder, String.valueOf(cateId), String.valueOf(pageNum), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<GoodslistBean>>(ShopListActivity.this, true) {

                    @Override
                    public void onFailure(BaseResponseBean<GoodslistBean> bean) {
                        swipelayouot.setRefreshing(false);
                        // A failed later page keeps the rows already shown; it steps the page back
                        // and marks load-more as failed so the footer can retry the same page.
                        if (pageNum > 1) {
                            pageNum -= 1;
                            adapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        pageNum = 1;
                        // setNewData clears and redraws the rows; the empty view set next shows
                        // the error message with a retry option.
                        adapter.setNewData(null);
                        // The server message is shown ahead of the retry text; tapping the view
                        // reloads page 1.
                        adapter.setEmptyView(createEmptyView(bean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<GoodslistBean> bean) {
                        swipelayouot.setRefreshing(false);
                        //排序
                        switch (sortOrder) {
                            case SORT_SALES_COUNT_DESC: {
                                salesTv.setTextColor(Color.parseColor("#e70000"));
                                salesIv.setImageResource(R.drawable.mine_ygjl2);
                                priceTv.setTextColor(Color.parseColor("#d09b4c"));
                                priceIv.setImageResource(R.drawable.money_img2);
                                priceDw.setImageResource(R.drawable.down_org);
                            }
                            break;
                            case SORT_PRICE_ASC:
                            case SORT_PRICE_DESC: {
                                salesTv.setTextColor(Color.parseColor("#d09b4c"));
                                salesIv.setImageResource(R.drawable.mine_ygjl);
                                priceTv.setTextColor(Color.parseColor("#e70000"));
                                priceIv.setImageResource(R.drawable.money_img);
                                priceDw.setImageResource(R.drawable.down_red);
                            }
                            break;
                        }
                        // Arrow rotation is 0 for descending and 180 for ascending, and the label
                        // follows; this runs on each success, even when the order is by sales.
                        priceDw.setRotation(priceDesc ? 0 : 180);
                        priceTv.setText(priceDesc ? "价格降序" : "价格升序");

                        // Load-more is switched on while the page is applied. loadMoreEnd or
                        // loadMoreComplete then sets the footer state for the next scroll.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // 第一页
                        if (pageNum == 1) {
                            // 返回列表是否为0
                            if (bean.getData().getGoods_list().size() == 0) {
                                //显示无数据
                                adapter.setNewData(null);
                                // An empty first page clears the rows and shows the no-data
                                // message; totalCount is left at its earlier value.
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                // A first page replaces any rows from an earlier query, order or
                                // category.
                                adapter.setNewData(bean.getData().getGoods_list());

                                // 保存总数据量
                                totalCount = bean.getData().getCount();
                                // 判断分页情况
                                if (pageNum * pageSize >= totalCount) {
                                    // 如果当前项目+数据项大于或等于数据总数
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    // For example, with pageSize 10 and a count of 8, 1 * 10 >= 8
                                    // ends load-more at once; with a count of 15 the footer stays
                                    // ready for page 2.
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // Later pages are appended to the rows below those already shown.
                            adapter.addData(bean.getData().getGoods_list());
                            if (pageNum * pageSize >= totalCount) {
                                // 如果当前项目+数据项大于或等于数据总数
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                });
    }

    /**
     * pageNum is reset even when the query turns out empty and no request is made.
     */
    private void search() {
        pageNum = 1;
        // Input made only of whitespace counts as empty, so it gets the toast and no request.
        if (searchContentEdtext.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请输入关键词", Toast.LENGTH_SHORT).show();
            return;
        }
        keyword = searchContentEdtext.getText().toString().trim();
        loadData();
    }

    @Override
    public void initData() {
        // The incoming keyword is also shown in the search box, so it can be edited and searched
        // again.
        keyword = this.getIntent().getStringExtra("keyword");
        searchContentEdtext.setText(keyword);
        cateId = this.getIntent().getIntExtra("cate_id", 0);

        // The first request uses page 1 and the empty sort order.
        loadData();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "商城");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first successful reply fills it.
        adapter = new ShopListActivity.GoodsAdapter(R.layout.shoplist_item_layout, null);
        recyclerView.setAdapter(adapter);

        // Refresh keeps the keyword, sort order and category and reloads page 1.
        swipelayouot.setOnRefreshListener(() -> {
            pageNum = 1;
            loadData();
        });


        // This check runs before any request: while totalCount is still 0, 1 * 10 >= 0, so
        // load-more ends without loading a second page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (pageNum * pageSize >= totalCount) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadNextPage();
            }
        });

        // 搜索回车绑定
        searchContentEdtext.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a search; returning false leaves the event to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The position indexes the adapter's current data, and that item's id is passed on as
            // the "shop_id" extra.
            startActivity(new Intent(this, ShopComInfoActivity.class).putExtra("shop_id", adapter.getData().get(position).getId()));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }


    /**
     * The four bound views all come here; the id picks the action.
     */
    @OnClick({R.id.sales_layout, R.id.price_layout, R.id.search_del_img, R.id.search_text})
    public void onViewClicked(View view) {
        // A new order or a cleared search starts again from the first page.
        pageNum = 1;
        switch (view.getId()) {
            case R.id.sales_layout:
                sortOrder = SORT_SALES_COUNT_DESC;
                loadData();
                break;
            case R.id.price_layout:
                // The order alternates on each click: the first click requests "price desc" and
                // sets priceDesc to true, so the reply, handled later on the main thread, shows
                // the arrow at 0 degrees and the descending label; the next click requests
                // ascending.
                if (!priceDesc) {
                    sortOrder = SORT_PRICE_DESC;
                    loadData();
                    priceDesc = true;
                } else {
                    sortOrder = SORT_PRICE_ASC;
                    loadData();
                    priceDesc = false;
                }

                break;
            // Clearing sets keyword to an empty string, not null, and reloads page 1 with the
            // current sort and category.
            case R.id.search_del_img:
                searchContentEdtext.setText("");
                keyword = "";
                loadData();
                break;
            case R.id.search_text:
                search();
                break;
        }
    }

    /**
     * An inner class, so it can use the activity's getApplicationContext; implementing
     * LoadMoreModule is what gives it the getLoadMoreModule used throughout the activity.
     */
    public class GoodsAdapter extends BaseQuickAdapter<GoodslistBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {
        public GoodsAdapter(int layoutResId, @Nullable List<GoodslistBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, GoodslistBean.GoodsListBean data) {
            // A new transform option is built for each bound row.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
            ImageView imgV = (ImageView) holder.findView(R.id.item_img);
            TextView itemTitle = (TextView) holder.findView(R.id.item_title);
            TextView itemCover = (TextView) holder.findView(R.id.item_cover);
            TextView itemOldPrice = (TextView) holder.findView(R.id.item_old_price);
            TextView itemPrice = (TextView) holder.findView(R.id.item_price);
            //加载网络图片
            Glide.with(getApplicationContext()).load(data.getImage()).apply(options).placeholder(R.drawable.loadimg_fild).into(imgV);
            itemTitle.setText(data.getName());
            itemCover.setText(data.getOverview());
            // Prices are shown exactly as the bean returns them, after a "￥ " prefix.
            itemPrice.setText("￥ " + data.getPrice());
            //加删除线
            itemOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemOldPrice.setText("￥ " + data.getOriginal_price());

        }

    }

    private View createEmptyView(String text) {
        // Inflating against recyclerView gives the view layout params from that parent without
        // attaching it; the adapter shows it as the empty view.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView emptyText = (TextView) view.findViewById(R.id.empty_text);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.empty_pro);
        // The retry text is appended straight after the message, with no separator.
        emptyText.setText(text + "点击重试");
        view.setOnClickListener(view1 -> {
            progressBar.setVisibility(View.VISIBLE);
            // Retry sets the page to 1, so the reply is applied through the first-page branch.
            pageNum = 1;
            loadData();   //重新访问网络
            // The spinner is hidden after 300 ms whether or not the reload has finished.
            recyclerView.postDelayed(() -> progressBar.setVisibility(View.GONE), 300L);
        });
        return view;
    }
}
