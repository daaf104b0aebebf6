/*
 * Shows a scrollable list of courses fetched from getAllSubjectList, filtered by the where string,
 * with pull-to-refresh and a tap-to-retry empty view. initView registers a broadcast receiver and
 * wires the list, initData does the first load, and later loads come from a refresh, a retry tap
 * or a broadcast that replaces where. Each successful load also records the customer-service name
 * and mobile, which the row buttons later hand to the purchase dialog. The receiver registered in
 * initView is unregistered in onDestroys against the same context.
 */
package com.example.agoldenkey.business.course.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.course.activity.CourseInfoActivity;
import com.example.agoldenkey.business.course.activity.CourseSgnupActivity;
import com.example.agoldenkey.business.course.bean.AllCourseRvBean;
import com.example.agoldenkey.utils.CustomBuyCourseDialog;
import com.example.agoldenkey.utils.WrapContentLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.api.RemoteApiService;
import app.api.ResponseObserver;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AllCourseFragment extends BaseFragment {

    /**
     * Filled in by the generated binding class, so these views are only usable after binding has
     * run.
     */
    @BindView(R.id.all_course_rvview)
    public RecyclerView allCourseRvview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    /**
     * Never read or written in the code shown; the list contents live inside the adapter.
     */
    public List<AllCourseRvBean> courseList = new ArrayList<>();
    public AllCourseAdapter adapter;
    /**
     * Starts empty, so the first load sends an empty filter; the receiver replaces it and every
     * later reload reuses the latest value.
     */
    public String where = "";
    /**
     * Both contact fields are null until the first successful load and are overwritten on every
     * later success.
     */
    public String serviceName;
    public String serviceMobile;
    public static final String ACTION_GET_ALL_SUBJECT_LIST_DATA = "GET_ALL_SUBJECT_LIST_DATA";
    public AllCourseReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.all_course_fragment_layout;
    }

    @Override
    public void initView() {
        // Registered before anything else so that filter broadcasts arriving while the fragment is
        // alive trigger a reload.
        registerAllCourseReceiver();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        allCourseRvview.setLayoutManager(manager);
        allCourseRvview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Created without data; rows arrive later through setNewData in the load callback.
        adapter = new AllCourseAdapter(R.layout.allcourse_rv_item_layout, null);
        allCourseRvview.setAdapter(adapter);
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh repeats the query with whatever filter was last set.
                loadData(where);
            }
        });
    }

    @Override
    public void initData() {
        loadData(where);
    }

    @Override
    public void onResumes() {

    }

    @Override
    public void onPauses() {

    }

    @Override
    public void onDestroys() {
        // Guards the unregister so it only runs when registration has happened.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
        }
    }

    private void loadData(String where) {
        // Runs the request on the IO scheduler, delivers results on the main thread so the views
        // can be touched, and binds to the fragment lifecycle so results stop after it ends.
        ApiClient.getInstance().create(RemoteApiService.class).getAllSubjectList(where).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<AllCourseRvBean>>(getContext(), true) {

                    @Override
                    public void onSuccess(BaseResponseBean<AllCourseRvBean> baseBean) {
                        try {
                            // Stops the refresh spinner first so it ends even if a later step
                            // throws.
                            swLayout.setRefreshing(false);
                            adapter.getData().clear();
                            // These chained getters throw if the response carries no
                            // customer-service object; the catch below then prints the error and
                            // skips the rest of the block.
                            serviceName = baseBean.getData().getCustomer_service().getName();
                            serviceMobile = baseBean.getData().getCustomer_service().getMobile();
                            // Keeps the load-more footer from triggering when the rows do not fill
                            // the screen, since all results come in one response.
                            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                            // Replaced on every success so the listener always reads the newest
                            // response.
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Looks the row up in the same list handed to setNewData, so
                                    // positions line up: tapping the third row gives position 2
                                    // and data_list.get(2).
                                    getActivity().startActivity(new Intent(getContext(), CourseInfoActivity.class).putExtra("id", baseBean.getData().getData_list().get(position).getId()).putExtra("entertype","course"));
                                }
                            });

                            // An empty result swaps in the retry view with a no-data message
                            // instead of leaving a blank list.
                            if (baseBean.getData().getData_list().size() == 0) {
                                adapter.getData().clear();
                                adapter.setNewData(null);
                                adapter.setEmptyView(showEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(baseBean.getData().getData_list());
                                // Marks loading as finished so no further page is requested.
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponseBean<AllCourseRvBean> baseBean) {
                        // On failure the list is emptied and the server's message is shown in the
                        // retry view.
                        swLayout.setRefreshing(false);
                        adapter.setNewData(null);
                        adapter.setEmptyView(showEmptyView(baseBean.getMsg()));
                    }

                });


    }

    /**
     * Builds the empty-state view; the message gets a tap-to-retry prompt appended.
     */
    private View showEmptyView(String msg) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, allCourseRvview, false);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        textView.setText(msg + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is hidden again after a fixed 300 ms whatever the request's
                // state, so it only flashes briefly rather than tracking the load.
                progressBar.setVisibility(View.VISIBLE);
                loadData(where);
                allCourseRvview.postDelayed(new Runnable() {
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
     * Binds one course per row and decides what the row's button does.
     */
    public class AllCourseAdapter extends BaseQuickAdapter<AllCourseRvBean.DataListBean, BaseViewHolder> implements LoadMoreModule {

        public AllCourseAdapter(int layoutResId, @Nullable List<AllCourseRvBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, final AllCourseRvBean.DataListBean item) {
            ImageView imageView = helper.findView(R.id.allcourse_item_img);
            // Rounds the cover image corners with a radius of 5 before display.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
            Glide.with(getContext()).load(item.getHome_img()).apply(requestOptions).into(imageView);
            TextView name = helper.findView(R.id.item_name_tv);
            TextView type = helper.findView(R.id.item_type_tv);
            TextView money = helper.findView(R.id.item_money_tv);
            TextView overview = helper.findView(R.id.item_overview_tv);

            Button button = helper.findView(R.id.item_button);
            name.setText(item.getName());
            type.setText(item.getSubject_level());
            // The flag is compared as a string, so only the exact text "1" hides the price.
            if ("1".equals(item.getIs_hidden_price())) {
                //is_hidden_price字段1表示隐藏价格
                money.setVisibility(View.INVISIBLE);
            } else {
                // INVISIBLE above keeps the price's space in the layout, so rows keep the same
                // shape whether or not the price shows.
                money.setVisibility(View.VISIBLE);
            }
            // The price text is set even when hidden, so showing it again needs only a visibility
            // change.
            money.setText("￥" + item.getPrice());
            overview.setText(item.getDesc());
            // The label and the click action below both branch on the same is_buy value, so they
            // always agree.
            if (item.getIs_buy() == 1){
                button.setText("去报名");
            }else {
                button.setText("去购买");
            }
            // Three outcomes: a bought course sends a broadcast, one sold online opens the sign-up
            // screen, and any other opens a contact dialog.
            button.setOnClickListener(v -> {
                if (item.getIs_buy() == 1) {
                    // Only sends the action name, with no extras; whatever listens for it decides
                    // what happens next.
                    getContext().sendBroadcast(new Intent("receiver_changeto_recently_fragment"));
                } else {
                    if (item.getIs_online_sale() == 1) { // 1可以在线购买
                        startActivity(new Intent(getContext(), CourseSgnupActivity.class).putExtra("id", item.getId()));
                    } else {
                        // Uses the contact details from the last successful load, which are still
                        // null if no load has succeeded.
                        CustomBuyCourseDialog dialog = new CustomBuyCourseDialog(getContext(), serviceMobile, serviceName);
                        new XPopup.Builder(getContext())
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(dialog)
                                .show();
                    }
                }
            });


        }
    }


    /**
     * Listens only for the filter action, registered on the fragment's context and removed in
     * onDestroys.
     */
    private void registerAllCourseReceiver() {
        receiver = new AllCourseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GET_ALL_SUBJECT_LIST_DATA);
        getContext().registerReceiver(receiver, intentFilter);
    }


    public class AllCourseReceiver extends BroadcastReceiver {
        public AllCourseReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with the broadcast's where extra; if that extra is missing, getStringExtra
            // returns null and null becomes the new filter.
            if (intent.getAction().equals(ACTION_GET_ALL_SUBJECT_LIST_DATA)) {
                where = intent.getStringExtra("where");
                loadData(where);
            }
        }
    }
}
