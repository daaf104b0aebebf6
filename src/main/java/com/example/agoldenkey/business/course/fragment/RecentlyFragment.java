/*
 * Loads a list of nearby course stages from the remote service call getNearSubjectStages and shows
 * it in a swipe-to-refresh RecyclerView. The first load, a pull-to-refresh and a tap on the empty
 * view call loadData with an empty filter. A broadcast with action GET_ALL_SUBJECT_LIST_DATA calls
 * it with the intent's "where" extra instead. Each response either replaces the adapter's rows or
 * clears them and shows an empty view with a retry tap. The receiver is registered in initView and
 * unregistered in onDestroys, so initView must run before onDestroys for the two to pair up.
 */
package com.example.agoldenkey.business.course.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.course.activity.CoursePeriodInfoActivity;
import com.example.agoldenkey.business.course.activity.SelectCourseActivity;
import com.example.agoldenkey.business.course.bean.RecentlyRvBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.RemoteApiService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class RecentlyFragment extends BaseFragment {
    @BindView(R.id.recently_fragment_rvview)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    /**
     * Created in initView with no rows; rows arrive only through setNewData in loadData's success
     * path.
     */
    public RecentlyAdapter recyclerAdapter;


    //广播接收课程列表
    public SubjectListReceiver subjectReceiver;
    //课程列表
    public static final String ACTION_ALL_SUBJECT_LIST_DATA = "GET_ALL_SUBJECT_LIST_DATA";

    @Override
    public int getLayoutId() {
        return R.layout.recently_fragment_layout;
    }

    @Override
    public void initView() {
        // Registered before the list is set up, so a broadcast can arrive at any point after this;
        // onDestroys must undo it or the context keeps a reference to this fragment.
        registerSubjectListReceiver();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Passing null starts the adapter without rows; the row layout is what convert fills in
        // for each item.
        recyclerAdapter = new RecentlyAdapter(R.layout.recently_rvadapter_item_layout, null);
        recyclerview.setAdapter(recyclerAdapter);

        /**
         * 刷新事件
         */
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh always reloads with an empty filter, so any "where" value
                // received by broadcast is dropped here.
                loadData("");
            }
        });
    }

    @Override
    public void initData() {
        // The first load also uses an empty filter; later filtered loads come only from the
        // broadcast receiver.
        loadData("");
    }

    @Override
    public void onResumes() {

    }

    @Override
    public void onPauses() {

    }

    @Override
    public void onDestroys() {
        // The null check covers the case where initView never registered the receiver;
        // unregistering through getContext() relies on the same context used in
        // registerSubjectListReceiver.
        if (subjectReceiver != null) getContext().unregisterReceiver(subjectReceiver);
    }

    /**
     * 数据
     */
    private void loadData(String where) {
        // The request runs on the io scheduler and its result is handled on the main thread,
        // because the callbacks touch views. bindToLifecycle ends the subscription with the
        // fragment's lifecycle, so a late response does not reach swLayout or the adapter.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getNearSubjectStages(where)
                .subscribeOn(io())
                .observeOn(mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<RecentlyRvBean>>(getContext(), true) {
                    @Override
                    public void onFailure(BaseResponseBean<RecentlyRvBean> t) {
                        // Both callbacks stop the refresh spinner first; otherwise a
                        // pull-to-refresh that fails would leave it spinning.
                        swLayout.setRefreshing(false);
                        // The old rows are removed and the list is redrawn before the empty view
                        // is set, so stale items from an earlier load do not stay on screen next
                        // to the error message.
                        recyclerAdapter.getData().clear();
                        recyclerAdapter.notifyDataSetChanged();
                        recyclerAdapter.setEmptyView(createEmptyView(t.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<RecentlyRvBean> t) {
                        swLayout.setRefreshing(false);
                        recyclerAdapter.getData().clear();
                        // The whole list comes in one response, so load-more is not started for a
                        // list shorter than the screen.
                        recyclerAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                        // The listener is set again on every successful load so that it holds the
                        // latest response t. A tapped position indexes t's data_list, which is the
                        // same list handed to setNewData below, so position and id stay in step.
                        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                RecentlyFragment.this.getActivity().startActivity(new Intent(RecentlyFragment.this.getContext(), CoursePeriodInfoActivity.class).putExtra("id", t.getData().getData_list().get(position).getId()));
                            }
                        });
                        // For an empty list, the adapter is emptied and the empty view reads
                        // "暂无数据" ("no data yet") followed by the retry text that createEmptyView
                        // appends.
                        if (t.getData().getData_list().size() == 0) {
                            recyclerAdapter.getData().clear();
                            recyclerAdapter.setNewData(null);
                            recyclerAdapter.setEmptyView(createEmptyView("暂无数据"));
                        } else {
                            recyclerAdapter.setNewData(t.getData().getData_list());
                            // Marks load-more as finished, since no further pages are ever
                            // requested.
                            recyclerAdapter.getLoadMoreModule().loadMoreEnd();
                        }

                    }
                });
    }

    /**
     * adapter
     */
    public class RecentlyAdapter extends BaseQuickAdapter<RecentlyRvBean.DataListBean, BaseViewHolder> implements LoadMoreModule {
        public RecentlyAdapter(int layoutResId, @Nullable List<RecentlyRvBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder holder, RecentlyRvBean.DataListBean item) {
            View ec_line = holder.findView(R.id.ec_line);
            TextView item_name_tv = holder.findView(R.id.item_name_tv);
            TextView item_adress_tv = holder.findView(R.id.item_adress_tv);
            TextView item_type_tv = holder.findView(R.id.item_type_tv);
            TextView item_course_pnum_tv = holder.findView(R.id.item_course_pnum_tv);
            TextView item_course_tv = holder.findView(R.id.item_course_tv);
            TextView item_course_time_tv = holder.findView(R.id.item_course_time_tv);
            TextView item_course_area_tv = holder.findView(R.id.item_course_area_tv);
            Button item_button = holder.findView(R.id.item_button);

            item_name_tv.setText(item.getName());
            item_course_time_tv.setText(item.getStart_time() + " - " + item.getEnd_time());
            item_type_tv.setText(item.getIs_enroll_text());
            item_adress_tv.setText(item.getCity());
            item_course_tv.setText(item.getSubject_list_text());
            item_course_pnum_tv.setText(item.getIs_enroll_text());
            item_course_area_tv.setText(item.getArea());

            // The select-course button and its divider line are shown only when is_enroll is
            // exactly 1; 0 or any other value hides both.
            if (item.getIs_enroll() != 1) {
                item_button.setVisibility(View.GONE);
                ec_line.setVisibility(View.GONE);
            } else {
                item_button.setVisibility(View.VISIBLE);
                ec_line.setVisibility(View.VISIBLE);
            }

            //选课，跳转到选课界面
            item_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), SelectCourseActivity.class)
                            .putExtra("id", item.getId()));
                }
            });
        }
    }

    /**
     * 空布局
     */
    private View createEmptyView(String message) {
        // The inflate call is passed the RecyclerView as parent so the layout parameters resolve,
        // but attachToRoot is false because the adapter attaches the empty view itself.
        View inflate = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView empty_text = inflate.findViewById(R.id.empty_text);
        ProgressBar empty_pro = inflate.findViewById(R.id.empty_pro);
        // The retry hint is appended straight onto the message, for example "暂无数据" becomes
        // "暂无数据点击重试" ("no data yet, tap to retry").
        empty_text.setText(message + "点击重试");
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown, a reload starts, and the spinner is hidden after a fixed
                // 300 ms whether or not loadData has answered by then.
                empty_pro.setVisibility(View.VISIBLE);
                loadData("");
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        empty_pro.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        return inflate;
    }

    /**
     * 提示弹框
     */
    private void showHintDialog(String message, String confirmText) {
        // Builds an XPopup confirm dialog titled "提示" ("notice") with the given message and
        // confirm label, an empty cancel label and the hint_mes_layout layout; the confirm action
        // does nothing beyond the popup's own handling.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        ConfirmPopupView popupView = builder.setPopupCallback(new SimpleCallback() {
        }).asConfirm("提示", message, "", confirmText, new OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }, null, false, R.layout.hint_mes_layout);
        popupView.show();
    }

    private void registerSubjectListReceiver() {
        // A new receiver replaces the field on each call, so onDestroys can unregister only the
        // most recent one.
        subjectReceiver = new SubjectListReceiver();
        IntentFilter filter = new IntentFilter();// 创建IntentFilter对象
        filter.addAction(ACTION_ALL_SUBJECT_LIST_DATA);
        getContext().registerReceiver(subjectReceiver, filter);// 注册Broadcast Receiver
    }

    public class SubjectListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null when the broadcast carries no "where" extra, and that
            // null is passed on to loadData unchanged.
            if (intent.getAction().equals(ACTION_ALL_SUBJECT_LIST_DATA)) {
                String where = intent.getStringExtra("where");
                loadData(where);
            }
        }
    }
}
