/*
 * Shows a paged, searchable and sortable list of points-shop goods, and opens
 * CommodityInfoActivity for a tapped item. Every query goes through loadGoods, which sends the
 * current keyword, sortOrder, cateId, page and pageSize. The fields page, totalCount, sortOrder
 * and priceDesc are shared by the refresh, load-more, search, sort and retry handlers, and each
 * handler sets page before calling loadGoods. On success, the response handler first repaints the
 * sort header from sortOrder and priceDesc. It then replaces the list when page is 1 and appends
 * to it otherwise, and a failure resets everything to an empty first page.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.graphics.Color;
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

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.PointGoodsList;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InTegralShopListActivity extends BaseActivity {

    @BindView(R.id.search_content_edtext)
    public EditText searchContentEdtext;
    @BindView(R.id.search_del_img)
    public ImageButton searchDelImg;
    @BindView(R.id.search_text)
    public TextView searchText;
    @BindView(R.id.sales_tv)
    public TextView salesTv;
    @BindView(R.id.sales_iv)
    public ImageView salesIv;
    @BindView(R.id.sales_layout)
    public LinearLayout salesLayout;
    @BindView(R.id.price_tv)
    public TextView priceTv;
    @BindView(R.id.price_iv)
    public ImageView priceIv;
    @BindView(R.id.price_dw)
    public ImageView priceDw;
    @BindView(R.id.price_layout)
    public LinearLayout priceLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipelayouot)
    public SwipeRefreshLayout swipelayouot;

    /**
     * Starts as the intent's keyword and changes on search or clear. It may be null if the intent
     * has no keyword extra.
     */
    public String keyword;
    public int cateId;
    /**
     * Page numbers start at 1. Every action except load-more resets page to 1 before calling
     * loadGoods.
     */
    public int page = 1;
    /**
     * Combined with page, this is compared against totalCount to decide whether another page
     * exists.
     */
    public int pageSize = 10;

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "积分商城");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled by the first successful response.
        adapter = new GoodsAdapter(R.layout.shoplist_item_layout, null);
        recyclerView.setAdapter(adapter);
        // Pull to refresh reloads the first page and keeps the current keyword, category and sort
        // order.
        swipelayouot.setOnRefreshListener(() -> {
            page = 1;
            loadGoods();
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example: with totalCount 25 and pageSize 10, page 2 gives 20 >= 25, which is false,
            // so page 3 loads. After page 3, 30 >= 25 is true, so loadMoreEnd stops further
            // loading.
            if (page * pageSize >= totalCount) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadNextPage();
            }
        });

        searchContentEdtext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false lets the default handling of the editor action continue after the
            // search starts.
            return false;
        });

        // position indexes the adapter's current data. The tapped item's id is passed to the
        // detail screen as the "id" extra.
        adapter.setOnItemClickListener((OnItemClickListener) (adapter1, view, position) -> {
            startActivity(new Intent(InTegralShopListActivity.this, CommodityInfoActivity.class)
                    .putExtra("id", adapter.getData().get(position).getId()));

        });
    }

    /**
     * Updated only by a non-empty first-page response. Later pages keep using that value.
     */
    public int totalCount;
    /**
     * An empty string means no sort was chosen. The response switch then matches no case and
     * leaves the header colours and icons as they are.
     */
    public String sortOrder = "";
    /**
     * Flips on every tap of the price header. It decides both the next price order and the arrow
     * and label drawn after each response.
     */
    public boolean priceDesc = false;

    private void loadNextPage() {
        // page is incremented before the request. If that request fails, onFailure resets page to
        // 1.
        page++;
        loadGoods();
    }

    @Override
    public void initData() {
        keyword = getIntent().getStringExtra("keyword");
        searchContentEdtext.setText(keyword);
        // The category id defaults to 0 and is sent as the string "0".
        cateId = getIntent().getIntExtra("cate_id", 0);
        loadGoods();
    }

    private void loadGoods() {
        // bindToLifecycle ties the subscription to the activity's lifecycle, so the request's
        // subscription ends with the activity.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getPointGoodsList(keyword, sortOrder, String.valueOf(cateId), page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<PointGoodsList>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<PointGoodsList> t) {
                        // The refresh spinner is stopped on both success and failure, whichever
                        // way the refresh or load ended.
                        swipelayouot.setRefreshing(false);
                        // The sales order highlights the sales header and dims the price header,
                        // and both price orders do the reverse.
                        switch (sortOrder) {
                            case "sales_count desc":
                                salesTv.setTextColor(Color.parseColor("#e70000"));
                                salesIv.setImageResource(R.drawable.mine_ygjl2);
                                priceTv.setTextColor(Color.parseColor("#d09b4c"));
                                priceIv.setImageResource(R.drawable.money_img2);
                                priceDw.setImageResource(R.drawable.down_org);
                                break;
                            case "price desc":
                            case "price asc":
                                salesTv.setTextColor(Color.parseColor("#d09b4c"));
                                salesIv.setImageResource(R.drawable.mine_ygjl);
                                priceTv.setTextColor(Color.parseColor("#e70000"));
                                priceIv.setImageResource(R.drawable.money_img);
                                priceDw.setImageResource(R.drawable.down_red);
                                break;
                        }
                        // With priceDesc true the arrow is at 0°, and with false it is rotated
                        // 180°. The price click flips priceDesc right after starting the request,
                        // so by the time this handler runs it already reads the new direction.
                        priceDw.setRotation(priceDesc ? 0 : 180);
                        priceTv.setText(priceDesc ? "价格降序" : "价格升序");
                        // Keeps load-more from firing on its own when the first page does not fill
                        // the screen.
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        if (page == 1) {//加载第一页数据
                            // An empty first page clears the list and shows an empty view that
                            // offers a retry.
                            if (t.getData().getGoods_list().size() == 0) {//没有数据
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(t.getData().getGoods_list());
                                totalCount = t.getData().getCount();
                                if (page * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {//加载下一页数据成功
                            // The raw Collection cast passes the page's items to addData, which
                            // appends them after the items already shown.
                            adapter.addData((Collection) t.getData().getGoods_list());
                            if (page * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResponseBean<PointGoodsList> t) {
                        swipelayouot.setRefreshing(false);
                        // A failure on any page returns to page 1 and clears the list, so a failed
                        // load-more also removes the items already shown.
                        page = 1;
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(t.getMsg()));
                    }
                });
    }

    private void search() {
        page = 1;
        // Blank input only shows a toast and sends no request. page is still set to 1, and the
        // keyword is left unchanged.
        if (searchContentEdtext.getText().toString().trim().equals("")) {
            Toast.makeText(this.getApplicationContext(), "请输入关键词", Toast.LENGTH_SHORT).show();
        } else {
            keyword = searchContentEdtext.getText().toString().trim();
            loadGoods();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @OnClick({R.id.search_del_img, R.id.search_text, R.id.sales_layout, R.id.price_layout})
    public void onViewClicked(View view) {
        // Every header or search click restarts the list from the first page.
        page = 1;
        switch (view.getId()) {
            case R.id.search_del_img:
                // Clearing sends an empty keyword rather than null for the new query.
                searchContentEdtext.setText("");
                keyword = "";
                loadGoods();
                break;
            case R.id.search_text:
                search();
                break;
            case R.id.sales_layout:
                sortOrder = "sales_count desc";
                loadGoods();
                break;
            case R.id.price_layout:
                // The first tap selects descending price and the next tap ascending, alternating
                // from then on.
                if (priceDesc) {
                    sortOrder = "price asc";
                    loadGoods();
                    priceDesc = false;
                } else {
                    sortOrder = "price desc";
                    loadGoods();
                    priceDesc = true;
                }
                break;
        }
    }

    private View createEmptyView(String text) {
        // Inflating with recyclerView as the parent but not attaching gives the view proper layout
        // params, and the adapter then shows it as the empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView tv = (TextView) emptyView.findViewById(R.id.empty_text);
        ProgressBar pbar = (ProgressBar) emptyView.findViewById(R.id.empty_pro);
        // Appends a fixed retry prompt to the message, which is either the fixed no-data text or
        // the server's failure message.
        tv.setText(text + "点击重试");
        // Tapping shows the progress bar, reloads page 1 and hides the bar after 300 ms, whether
        // or not the response has arrived by then.
        emptyView.setOnClickListener(view -> {
            pbar.setVisibility(View.VISIBLE);
            page = 1;
            loadGoods();
            recyclerView.postDelayed(() -> {
                pbar.setVisibility(View.GONE);
            }, 300);
        });
        return emptyView;
    }

    public GoodsAdapter adapter;

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule available for the paging calls
     * above.
     */
    public class GoodsAdapter extends BaseQuickAdapter<PointGoodsList.GoodsListBean, BaseViewHolder> implements LoadMoreModule {

        public GoodsAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<PointGoodsList.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, PointGoodsList.GoodsListBean item) {
            // The image is transformed with RoundedCornersTransform(5); the loadimg_fild drawable is
            // set through error() on the request.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
            ImageView img = (ImageView) holder.findView(R.id.item_img);
            TextView title = (TextView) holder.findView(R.id.item_title);
            TextView cover = (TextView) holder.findView(R.id.item_cover);
            TextView oldPrice = (TextView) holder.findView(R.id.item_old_price);
            TextView price = (TextView) holder.findView(R.id.item_price);
            // The image is loaded with the application context rather than the activity context.
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(item.getImage())
                    .apply(options)
                    .error(R.drawable.loadimg_fild)
                    .into(img);
            title.setText(item.getName());
            cover.setText(item.getOverview());
            // A single line shows the item's points cost followed by its currency price.
            price.setText(" "+item.getPoint() + "积分  ￥" + item.getPrice());
        }
    }
}
