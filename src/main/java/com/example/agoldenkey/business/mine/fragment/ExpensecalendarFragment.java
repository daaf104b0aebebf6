/*
 * Shows a pull-to-refresh list of the class stages a customer is enrolled in, with each row's
 * stage name, subject, sign-in state and time span. initData reads the customer id from the
 * "user_id" argument and then calls loadStages. The refresh gesture and the tap-to-retry empty
 * view call loadStages again, and it always reads the stored userId. Responses arrive on the main
 * thread and stop the spinner. They then either replace the adapter's rows or install an empty
 * view built by createEmptyView.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.MyCustomerStageListBean;

import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ExpensecalendarFragment extends BaseFragment {
    @BindView(R.id.expensecalendar_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    public StageAdapter adapter;
    /**
     * Stays 0 until initData reads it, and loadStages reads this field instead of taking a
     * parameter, so it must be set before the first load.
     */
    public int userId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.expensecalendar_fragment_layout;
    }

    @SuppressLint("SetTextI18n")
    private View createEmptyView(String msg) {
        View v = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView text = v.findViewById(R.id.empty_text);
        ProgressBar progressBar = v.findViewById(R.id.empty_pro);
        text.setText(msg + "点击重试");
        // Tapping the empty view shows its progress bar, sends the request again and hides the bar
        // after a fixed 300 ms, whether or not the response has arrived.
        v.setOnClickListener(v1 -> {
            progressBar.setVisibility(View.VISIBLE);
            loadStages();
            recyclerView.postDelayed(() -> progressBar.setVisibility(View.GONE), 300);
        });
        return v;
    }

    /**
     * Requests the stages on an io thread, delivers them on the main thread and ties them to the
     * fragment's lifecycle through the base class's bindToLifecycle. swLayout and adapter must
     * already exist because both callbacks use them.
     */
    private void loadStages() {
        ApiClient.getInstance().create(RemoteApiService.class).getCustomerStages(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponseBean<MyCustomerStageListBean>>(getContext(), true) {
            @Override
            public void onFailure(BaseResponseBean<MyCustomerStageListBean> bean) {
                swLayout.setRefreshing(false);
                // On failure the existing rows stay, and the empty view shows the server message
                // followed by the retry prompt.
                adapter.setEmptyView(createEmptyView(bean.getMsg()));
            }

            @Override
            public void onSuccess(BaseResponseBean<MyCustomerStageListBean> bean) {
                swLayout.setRefreshing(false);
                // A list of size 0 clears the old rows so the "暂无数据" (no data) empty view appears,
                // and any other size replaces all the rows at once.
                if (bean.getData().getList().size() == 0) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(createEmptyView("暂无数据"));
                } else {
                    adapter.setNewData(bean.getData().getList());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Bundle.getInt gives 0 for a missing "user_id", while a fragment created without
        // arguments throws here.
        userId = getArguments().getInt("user_id");
        loadStages();
    }

    @Override
    public void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        swLayout.setOnRefreshListener(() -> {
            swLayout.setRefreshing(true);
            loadStages();
        });
        // Created with no rows; data comes only from loadStages.
        adapter = new StageAdapter(R.layout.expensecaiendarrv_item_layout, null);
        recyclerView.setAdapter(adapter);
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

    /**
     * Binds one stage to each row; in this list the address view in the row layout is always
     * hidden.
     */
    public class StageAdapter extends BaseQuickAdapter<MyCustomerStageListBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

        public StageAdapter(int layoutResId, @Nullable List<MyCustomerStageListBean.ListBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder helper, MyCustomerStageListBean.ListBean item) {
            TextView itemAdress = (TextView) helper.findView(R.id.item_adress_tv);
            TextView itemName = (TextView) helper.findView(R.id.item_name_tv);
            TextView itemType = (TextView) helper.findView(R.id.item_type_tv);
            TextView itemCo = (TextView) helper.findView(R.id.item_course_tv);
            TextView itemTime = (TextView) helper.findView(R.id.item_course_time_tv);
            itemAdress.setVisibility(View.GONE);
            itemName.setText(item.getStage_name());
            itemCo.setText(item.getEnroll_subject_name());
            // Only an is_sign value of exactly 1 shows "已签到" (signed in); 0 or any other value
            // shows "未签到" (not signed in).
            if (item.getIs_sign() == 1) {
                itemType.setText("已签到");
            } else {
                itemType.setText("未签到");
            }
            // Start and end are joined by a hyphen, so a stage running from 09:00 to 11:00 shows
            // "09:00-11:00".
            itemTime.setText(item.getStage_start_time() + "-" + item.getStage_end_time());
        }
    }
}
