/*
 * Lists the salons the current user has published, filtered by the pass status given as the
 * "is_pass" argument, in a RecyclerView inside a pull-to-refresh layout. initData reads the status
 * and loads the list. onResumes, a pull-down and a tap on the empty view all rerun the same
 * request through loadSalons. Each response arrives on the main thread and is bound to the
 * fragment lifecycle. A success replaces the adapter's rows, while a failure or a non-1 code shows
 * a tappable retry view built by buildEmptyView. Tapping a row opens the salon detail screen, and
 * each row has a share button that shows only for status 2.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.mine.activity.SalongInFoActivity;
import com.example.agoldenkey.business.mine.bean.MineIssueSalongRvBean;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.ApiClient;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;
import app.api.ShareHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class MineIssueSalongFragment extends BaseFragment {

    /**
     * Filled by view binding; initView and buildEmptyView both use it, so binding must happen
     * before either runs.
     */
    @BindView(R.id.mine_issuesalong_rv)
    public RecyclerView recylerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    /**
     * Sent as the request filter and also checked for each row: only the value 2 leaves the share
     * button visible.
     */
    public int isPass;
    public SalonAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_issuesalongfragment_layout;
    }

    @Override
    public void initData() {
        // getInt gives 0 when the key is absent, and getArguments() must be non-null or this line
        // throws.
        isPass = getArguments().getInt("is_pass");
        loadSalons();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recylerview.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive only through setNewData in loadSalons.
        adapter = new SalonAdapter(R.layout.mineissuesl_rvitem_layout, null);
        recylerview.setAdapter(adapter);

        // A pull-to-refresh repeats the same request. The spinner is stopped in onNext and onError.
        swLayout.setOnRefreshListener(() -> {
            loadSalons();
        });
    }


    @Override
    public void onPauses() {

    }

    @Override
    public void onResumes() {
        loadSalons();
    }

    @Override
    public void onDestroys() {

    }

    /**
     * Fetches on an IO thread, delivers on the main thread, and compose(bindToLifecycle()) ties
     * the subscription to the fragment's lifecycle. Each call is a new request and overlapping
     * calls are not cancelled, so the last response to arrive sets the rows.
     */
    private void loadSalons() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMyPushedSalons(isPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<MineIssueSalongRvBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MineIssueSalongRvBean mineIssueSalongRvBean) {
                        // Only code 1 counts as success. Any other code keeps the current rows and
                        // puts the server message into the empty view.
                        if (mineIssueSalongRvBean.getCode() == 1) {
                            swLayout.setRefreshing(false);
                            if (mineIssueSalongRvBean.getData().getData_list().size() == 0) {
                                // Clearing the data makes the adapter show the empty view set on
                                // the next line.
                                adapter.setNewData(null);
                                adapter.setEmptyView(buildEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(mineIssueSalongRvBean.getData().getData_list());
                            }
                            // Registered again on every success. The lambda captures this
                            // response, so the clicked position indexes the same list just set as
                            // the adapter data; for example, position 2 opens the third salon's
                            // id.
                            adapter.setOnItemClickListener((OnItemClickListener) (baseAdapter, view, position) -> {
                                startActivity(new Intent(getActivity(), SalongInFoActivity.class)
                                        .putExtra("tag", "")
                                        .putExtra("salon_id", mineIssueSalongRvBean.getData().getData_list().get(position).getId()));
                            });
                        } else {
                            swLayout.setRefreshing(false);
                            adapter.setEmptyView(buildEmptyView(mineIssueSalongRvBean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swLayout.setRefreshing(false);
                        // Rows from an earlier success are not cleared here.
                        adapter.setEmptyView(buildEmptyView("加载失败，"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public class SalonAdapter extends BaseQuickAdapter<MineIssueSalongRvBean.DataBean.DataListBean, BaseViewHolder> {


        public SalonAdapter(int layoutResId, @Nullable List<MineIssueSalongRvBean.DataBean.DataListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Called for each bound row. Views come from a recycled holder, so every text and image
         * shown is set again here.
         */
        @Override
        public void convert(@NotNull BaseViewHolder helper, MineIssueSalongRvBean.DataBean.DataListBean item) {
            // Corner radius 10 passed to RoundedCornersTransform; a new transform is created for each
            // bound row.
            final RequestOptions rounded = RequestOptions.bitmapTransform(new RoundedCornersTransform(10));
            ImageView imgView = (ImageView) helper.findView(R.id.item_img);
            Button bottom_btn = (Button) helper.findView(R.id.bottom_btn);
            // The button is hidden for any status other than 2 and not touched otherwise, so for
            // status 2 it keeps the visibility from the item layout.
            if (isPass != 2) {
                bottom_btn.setVisibility(View.GONE);
            }
            TextView nameTV = (TextView) helper.findView(R.id.item_name_tv);
            TextView timeTV = (TextView) helper.findView(R.id.item_time_tv);
            TextView contentTV = (TextView) helper.findView(R.id.item_content_tv);
            com.bumptech.glide.Glide.with(getActivity()).load(item.getCover_img()).apply(rounded).into(imgView);
            nameTV.setText(item.getName());
            timeTV.setText(item.getCreate_time());
            contentTV.setText(item.getSalon_desc());

            // Shares the row's id, turned into text, under the "salon" type.
            bottom_btn.setOnClickListener(v -> {
                ShareHelper.share(getContext(), "salon", String.valueOf(item.getId()));
            });

        }
    }

    @SuppressLint("SetTextI18n")
    private View buildEmptyView(String str) {
        View empty_view = getLayoutInflater().inflate(R.layout.empty_layout, recylerview, false);
        TextView textView = (TextView) empty_view.findViewById(R.id.empty_text);
        ProgressBar pg = (ProgressBar) empty_view.findViewById(R.id.empty_pro);
        // Shows the message passed in, followed by a fixed retry prompt.
        textView.setText(str + "点击重试");
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pg.setVisibility(View.VISIBLE);
                loadSalons();
                // Hides the spinner after a fixed 300 ms, whether or not the reload has finished
                // by then.
                recylerview.postDelayed(() -> {
                    pg.setVisibility(View.GONE);
                }, 300);
            }
        });
        return empty_view;
    }


}
