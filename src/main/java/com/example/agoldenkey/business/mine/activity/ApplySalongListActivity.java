/*
 * Shows the sign-up records for one salon. The salon id comes from the launching intent, a single
 * request fetches the list, and each result entry becomes a card listing its sign-ups, each with
 * an icon that dials the number. loadData is called from initData, from pull-to-refresh and from a
 * tap on the empty view, and each successful reply replaces the adapter with a new one. Failures
 * and empty results both show the same empty view, with a message followed by a retry prompt. Both
 * reply handlers stop the refresh spinner.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.ApplySalongBean;

import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.PhoneUtils;
import app.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//报名沙龙列表
public class ApplySalongListActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    /**
     * Defaults to 0 when the intent carries no salon_id extra; the request is still sent with that
     * value.
     */
    public int salonId;
    /**
     * Null until the first reply arrives; the refresh listener and the failure handler both check
     * for that.
     */
    public SalongAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_salong_list;
    }

    @Override
    public void initData() {
        salonId = getIntent().getIntExtra("salon_id", 0);
        loadData();
    }

    private void loadData() {
        // The request runs on the IO scheduler and delivers on the main thread, and
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getSalonApplyList(salonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<ApplySalongBean>>(this, true) {

                    @Override
                    public void onSuccess(BaseResponseBean<ApplySalongBean> response) {
                        swLayout.setRefreshing(false);
                        // A fresh adapter is built on every success, so the list is rebuilt from
                        // scratch rather than merged with earlier data.
                        adapter = new SalongAdapter(R.layout.apply_salonglist_item, null);
                        recyclerview.setAdapter(adapter);
                        // An empty res_data list shows the 无数据 empty view instead of rows.
                        if (response.getData().getRes_data().size() == 0) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(buildEmptyView("无数据"));
                        } else {
                            adapter.setNewData(response.getData().getRes_data());
                        }
                    }

                    @Override
                    public void onFailure(BaseResponseBean<ApplySalongBean> response) {
                        swLayout.setRefreshing(false);
                        // If the very first load fails, adapter is still null at this point, so
                        // it is created here before use.
                        if (adapter == null) {
                            adapter = new SalongAdapter(R.layout.apply_salonglist_item, null);
                            recyclerview.setAdapter(adapter);
                        }
                        // Clearing the data lets the empty view, set next with the server's
                        // message, become visible.
                        adapter.setNewData(null);
                        adapter.setEmptyView(buildEmptyView(response.getMsg()));
                    }
                });
    }


    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "报名记录");
        // Refresh clears the current rows first, so stale entries disappear while the new request
        // is in flight.
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // the adapter only exists after the first reply
                if (adapter != null) {
                    adapter.setNewData(null);
                }
                loadData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }

    /**
     * Binds one ResDataBean per row: a title plus a nested list of sign-up entries.
     */
    public class SalongAdapter extends BaseQuickAdapter<ApplySalongBean.ResDataBean, BaseViewHolder> {

        public SalongAdapter(int layoutResId, @Nullable List<ApplySalongBean.ResDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, ApplySalongBean.ResDataBean item) {
            ((TextView) helper.findView(R.id.item_title_tv)).setText(item.getTitle());
            LinearLayout layout = helper.findView(R.id.item_layout);
            // Each entry in data_list adds one inflated row to item_layout; earlier rows are
            // removed first, so a recycled holder does not accumulate them.
            layout.removeAllViews();
            for (int i = 0; i < item.getData_list().size(); i++) {
                // Inflated with attachToRoot set to false so that item_layout's layout params
                // apply; the row is added by hand after its fields are set.
                RelativeLayout layout1 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.apply_salong_sitem_layout, layout, false);
                ImageView img = layout1.findViewById(R.id.item_img);
                TextView item_day_tv = layout1.findViewById(R.id.item_day_tv);
                TextView item_name_tv = layout1.findViewById(R.id.item_name_tv);
                TextView item_time_tv = layout1.findViewById(R.id.item_time_tv);
                TextView phone = layout1.findViewById(R.id.item_phone_text);
                item_day_tv.setText(item.getData_list().get(i).getCreate_time_day());
                item_name_tv.setText(item.getData_list().get(i).getName());
                item_time_tv.setText(item.getData_list().get(i).getCreate_time());
                phone.setText(item.getData_list().get(i).getMobile());
                // The lambda needs an effectively final copy of the loop index; it reads that
                // entry's mobile number when tapped.
                int finalI = i;
                img.setOnClickListener(v -> {
                    PhoneUtils.dial(getContext(), item.getData_list().get(finalI).getMobile());
                });
                layout.addView(layout1);
            }

        }

    }

    /**
     * Builds the list's empty view with the given message followed by a retry prompt. Tapping it
     * shows the spinner, reloads, and hides the spinner after 300 ms whether or not the request
     * has finished.
     */
    private View buildEmptyView(String message) {
        View customView = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView textView = customView.findViewById(R.id.empty_text);
        ProgressBar progressBar = customView.findViewById(R.id.empty_pro);
        textView.setText(message + "点击重试");
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                loadData();
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 300L);
            }
        });
        return customView;
    }

}
