/*
 * Shows a pull-to-refresh list of the subjects linked to one customer, whose id comes from the
 * fragment's "user_id" argument. initView sets up the RecyclerView, its divider and the refresh
 * gesture, and creates the adapter. initData reads the id and starts the first request through
 * loadData. Each result arrives on the main thread and stops the refresh spinner. It then either
 * fills the adapter or installs a tap-to-retry empty view that calls loadData again with the
 * stored userId. ClientInfoAdapter turns each subject into a row with a rounded image, name,
 * level, price and description.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.MyCustomerSubjectListBean;
import com.example.agoldenkey.utils.WrapContentLinearLayoutManager;

import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class DetailedInfoFragment extends BaseFragment {
    @BindView(R.id.detailedinfo_fragment_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    public ClientInfoAdapter adapter;
    /**
     * Customer id read from the arguments in initData and reused by every refresh and retry; it
     * stays 0 until initData runs.
     */
    public int userId = 0;

    /**
     * Fetches the subject list for user_id on an io thread, delivers it on the main thread and
     * ties it to the fragment's lifecycle through the base class's bindToLifecycle. Both callbacks
     * use swLayout and adapter, so these must be set before any response arrives.
     */
    private void loadData(int user_id) {
        ApiClient.getInstance().create(RemoteApiService.class).getCustomerSubjects(user_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponseBean<MyCustomerSubjectListBean>>(getContext(), true) {
            @Override
            public void onFailure(BaseResponseBean<MyCustomerSubjectListBean> bean) {
                swLayout.setRefreshing(false);
                // On failure the rows already shown are kept, and the server message becomes the
                // prompt, so a message "X" reads "X点击重试" (tap to retry).
                adapter.setEmptyView(createEmptyView(bean.getMsg()));
            }

            @Override
            public void onSuccess(BaseResponseBean<MyCustomerSubjectListBean> bean) {
                swLayout.setRefreshing(false);
                if (bean.getData().getData_list().size() == 0) {
                    // An empty list clears any earlier rows with null, which lets the adapter show
                    // the empty view with the "暂无数据" (no data) prompt.
                    adapter.setNewData(null);
                    adapter.setEmptyView(createEmptyView("暂无数据"));
                } else {
                    adapter.setNewData(bean.getData().getData_list());
                }
            }
        });

    }

    /**
     * Builds a new empty-state view on each call; its text is msg followed by "点击重试", and tapping
     * it retries the load.
     */
    private View createEmptyView(String msg) {
        View v = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView text = v.findViewById(R.id.empty_text);
        ProgressBar progressBar = v.findViewById(R.id.empty_pro);
        text.setText(msg + "点击重试");
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                loadData(userId);
                // The progress bar is hidden after a fixed 300 ms delay posted on the list,
                // whether or not the request has finished by then.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.detailedinfo_fragment_layout;
    }

    @Override
    public void initData() {
        // Bundle.getInt gives 0 when "user_id" is absent, while a fragment created without any
        // arguments throws here because getArguments() returns null.
        userId = getArguments().getInt("user_id");
        loadData(userId);
    }

    @Override
    public void initView() {

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        recyclerView.setLayoutManager(manager);
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swLayout.setRefreshing(true);
                loadData(userId);
            }
        });

        // Starts with no rows; data arrives only through setNewData in loadData's callbacks.
        adapter = new ClientInfoAdapter(R.layout.client_inforv_item_layout, null);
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

    public class ClientInfoAdapter extends BaseQuickAdapter<MyCustomerSubjectListBean.DataListBean, BaseViewHolder> {

        public ClientInfoAdapter(int layoutResId, @Nullable List<MyCustomerSubjectListBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MyCustomerSubjectListBean.DataListBean item) {
            ImageView imageView = (ImageView) helper.findView(R.id.allcourse_item_img);
            // Each bind builds the options and starts a Glide load into the row's image view, so a
            // recycled row's earlier load is replaced by the new one.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
            Glide.with(getContext()).load(item.getSubject_image()).apply(options).into(imageView);
            TextView itemName = (TextView) helper.findView(R.id.item_name_tv);
            TextView itemType = (TextView) helper.findView(R.id.item_type_tv);
            TextView itemMoney = (TextView) helper.findView(R.id.item_money_tv);
            TextView itemOverview = (TextView) helper.findView(R.id.item_overview_tv);

            itemName.setText(item.getSubject_name());
            itemType.setText(item.getSubject_level());
            // The price gets a yuan sign and a space in front, so a price of 99 reads "￥ 99".
            itemMoney.setText("￥ " + item.getSubject_price());
            itemOverview.setText(item.getSubject_desc());
        }
    }
}
