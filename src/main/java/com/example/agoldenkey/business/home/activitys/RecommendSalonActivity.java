/*
 * Lists recommended salons matching a search keyword and opens a salon's detail page on tap. Every
 * reload goes through loadSalons, which sends the trimmed search text to the server and, on the
 * main thread, either replaces the whole list or, when there are no results or the call fails,
 * clears it and shows an empty view with a retry tap. initData, pull-to-refresh, the keyboard
 * action, the search icon, the clear icon and that retry tap all trigger a reload. A row tap and
 * the row's button both open SalongInFoActivity with the same three extras.
 */
package com.example.agoldenkey.business.home.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.activity.SalongInFoActivity;
import com.example.agoldenkey.business.mine.bean.RecommendSalonListBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.api.RemoteApiService;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecommendSalonActivity extends BaseActivity {
    @BindView(R.id.shalong_rv)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.search_content_edtext)
    public EditText searchContentEdtext;
    @BindView(R.id.search_img)
    public ImageView searchImg;
    @BindView(R.id.search_del_img)
    public ImageButton searchDelImg;


    /**
     * Created in initView with no data; every successful response replaces its list wholesale.
     */
    public SalonAdapter salonAdapter;

    @Override
    public void initData() {
        loadSalons();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "推荐沙龙");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        salonAdapter = new SalonAdapter(R.layout.allcourse_rv_item_layout, null);
        // The salon id comes from the adapter's current data at the tapped position.
        salonAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            startActivity(
              new Intent(RecommendSalonActivity.this, SalongInFoActivity.class)
              .putExtra("tag", "hint")
              .putExtra("showBut", true)
              .putExtra("salon_id", salonAdapter.getData().get(position).getId())
            );
        });
        recyclerview.setAdapter(salonAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSalons();
            }
        });

        // Any editor action starts a search; returning false leaves the action unconsumed, so the
        // keyboard's default handling still runs.
        searchContentEdtext.setOnEditorActionListener((v, actionId, event) -> {
            loadSalons();
            return false;
        });

    }

    private void loadSalons() {

        // A new empty list for each call, used to clear old rows when a result is empty or the
        // call fails.
        List<RecommendSalonListBean.DataBean> datas = new ArrayList<>();

        // The keyword is the trimmed search text; a blank box sends an empty string.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getRecommendSalonList(searchContentEdtext.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RecommendSalonListBean>bindToLifecycle())
                .subscribe(new Observer<RecommendSalonListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendSalonListBean value) {
                        // Stops the refresh spinner on the success path; onError does the same for
                        // failures.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Zero results clear the list and show the empty view, whose text becomes
                        // 暂无数据 followed by 点击重试.
                        if (value.getData().size() == 0) {
                            salonAdapter.setNewData(datas);
                            salonAdapter.setEmptyView(buildEmptyView("暂无数据"));
                        } else {
                            salonAdapter.setNewData(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        salonAdapter.setNewData(datas);
                        // The error's message leads the empty text, for example "timeout" shows as
                        // "timeout点击重试"; a null message shows as the text null.
                        salonAdapter.setEmptyView(buildEmptyView(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recomend_salon;
    }


    public class SalonAdapter extends BaseQuickAdapter<RecommendSalonListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

        public SalonAdapter(int layoutResId, @Nullable List<RecommendSalonListBean.DataBean> data) {
            super(layoutResId, data);
        }

        public RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(3));

        /**
         * Binds one salon row: cover image with corner radius 5, name, city in the type view and
         * description in the overview view.
         */
        @Override
        public void convert(@NotNull BaseViewHolder helper, RecommendSalonListBean.DataBean item) {
            ImageView itemImg = helper.findView(R.id.allcourse_item_img);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
            Glide.with(getContext())
                    .load(item.getCover_img())
                    .apply(requestOptions).into(itemImg);
            TextView name = helper.findView(R.id.item_name_tv);
            TextView address = helper.findView(R.id.item_type_tv);
            TextView money = helper.findView(R.id.item_money_tv);
            TextView content = helper.findView(R.id.item_overview_tv);
            Button go = helper.findView(R.id.item_button);
            name.setText(item.getName());
            address.setText(item.getCity());
            content.setText(item.getSalon_desc());
            // The label is fixed for every row, and the button opens the same detail page as
            // tapping the row.
            go.setText("去报名");
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(
                      new Intent(RecommendSalonActivity.this, SalongInFoActivity.class)
                        .putExtra("tag", "hint")
                        .putExtra("showBut", true)
                        .putExtra("salon_id", item.getId())
                    );
                }
            });
        }
    }


    /**
     * Inflated against the recycler view for layout params but not attached; the adapter shows it
     * when its list is empty.
     */
    private View buildEmptyView(String text) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        textView.setText(text + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is hidden on a fixed 300 ms timer, not when the reload
                // finishes.
                progressBar.setVisibility(View.VISIBLE);
                loadSalons();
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


    @OnClick({R.id.search_del_img, R.id.search_img})
    public void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.search_img:
          loadSalons();
          break;
        case R.id.search_del_img:
          // The text is cleared only when the box is non-empty, and the list reloads with an empty
          // keyword either way.
          if (!searchContentEdtext.getText().toString().equals("")) {
            searchContentEdtext.setText("");
          }
          loadSalons();
          break;
      }
    }
}
