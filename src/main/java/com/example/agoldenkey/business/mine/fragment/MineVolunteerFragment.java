/*
 * Shows the current user's volunteer service log for the "type" given in the fragment arguments,
 * with a summary of how many services were done. loadVolunteers fetches the log on initData, on a
 * pull-down, on a tap of the empty view, and when a returned activity result is RESULT_OK. A count
 * of five or more reveals a text button that opens the angel application screen. Each row lists
 * the stage, area and sign-in time, plus one sub-row per served subject. loadPosition and
 * showCallDialog fetch a position by id and show its details and phone number in a confirm popup.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.mine.activity.ApplyForAngelActivity;
import com.example.agoldenkey.business.mine.bean.MineVolunteerRvBean;
import com.example.agoldenkey.business.mine.bean.VolunteerPosition;
import com.lxj.xpopup.XPopup;

import app.api.DensityUtil;
import app.api.ApiClient;
import app.api.RemoteApiService;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MineVolunteerFragment extends BaseFragment {

    @BindView(R.id.mine_vofragment_rv)
    public RecyclerView recyclerview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;
    @BindView(R.id.immediate_num_tv)
    public TextView immediateNumTv;
    @BindView(R.id.immediate_apply_tv)
    public TextView immediateApplyTv;
    /**
     * Kept so that refresh, retry and activity results can repeat the request with the same
     * filter.
     */
    public String type;
    public VolunteerAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.mine_voiunteer_fragment;
    }

    @Override
    public void initData() {
        // getString returns null when the key is absent, and that null goes into the request as
        // is; getArguments() must be non-null.
        type = getArguments().getString("type");
        // Logs the type, with the word "type" appended, through Logger.
        Logger.e(type+"type");
        loadVolunteers(type);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        adapter = new VolunteerAdapter(R.layout.minevolunteerrv_item_layout, null);
        recyclerview.setAdapter(adapter);

        // A pull-down repeats the request with the stored type; onNext and onError stop the
        // spinner.
        swLayout.setOnRefreshListener(() -> {
            loadVolunteers(type);
        });

        swLayout.setOnRefreshListener(() -> {
            loadVolunteers(type);
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK reloads the log; other result codes leave it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            loadVolunteers(type);
        }
    }

    @Override
    public void onPauses() {

    }

    @Override
    public void onResumes() {

    }

    @Override
    public void onDestroys() {

    }

    /**
     * Binds one service log entry per row.
     */
    public class VolunteerAdapter extends BaseQuickAdapter<MineVolunteerRvBean.DataBean.DataListBean, BaseViewHolder> implements LoadMoreModule {

        public TextView titleView;

        public VolunteerAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MineVolunteerRvBean.DataBean.DataListBean> data) {
            super(layoutResId, data);

        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MineVolunteerRvBean.DataBean.DataListBean item) {
            // Holds the per-subject sub-rows and is rebuilt on each bind.
            LinearLayout tableLayout = (LinearLayout) helper.findView(R.id.table_layout);
            TextView nameTv = (TextView) helper.findView(R.id.item_name);
            TextView cityTv = (TextView) helper.findView(R.id.item_city_tv);
            TextView timeTv = (TextView) helper.findView(R.id.item_time_tv);
            nameTv.setText(item.getStage_name());
            timeTv.setText("签到时间：" + item.getClass_time());
            cityTv.setText(item.getStage_area());
            // The holder may be recycled from another entry, so its old sub-rows must be removed
            // first or they would pile up.
            tableLayout.removeAllViews();
            for (int i = 0; i < item.getWork_subject_list().size(); i++) {
                // Inflated without a parent, so the sub-row gets default layout params when it is
                // added below.
                View view1 = getLayoutInflater().inflate(R.layout.singin_grid_rv_item_layout, null);
                TextView servics = (TextView) view1.findViewById(R.id.item_name_tv);
                TextView booth = (TextView) view1.findViewById(R.id.look_table_tv);
                servics.setText("服务课程：" + item.getWork_subject_list().get(i).getSubject_name());
                // A null or empty position text leaves the second label blank instead of showing
                // its prefix alone.
                if (item.getWork_subject_list().get(i).getWorker_type_text() == null || "".equals(item.getWork_subject_list().get(i).getWorker_type_text())) {
                    booth.setText("");
                } else {
                    booth.setText("义工职位：" + item.getWork_subject_list().get(i).getWorker_type_text());
                }
                tableLayout.addView(view1);
            }

            // The last row gets a 30 dp bottom margin and the others get none; with 3 entries,
            // only position 2 gets it. Both branches set margins because a reused holder may carry
            // the params of its previous position. Side and top margins are 15 dp in each case,
            // converted to pixels by DensityUtil.dp2px.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                // Wraps the current params so their width and height carry over into the new
                // margin params.
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                marginLayoutParams.setMargins(DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 15),
                        DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 30));
                helper.itemView.setLayoutParams(marginLayoutParams);
            }else {
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                marginLayoutParams.setMargins(DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 15),DensityUtil.dp2px(getContext(), 15), 0);
                helper.itemView.setLayoutParams(marginLayoutParams);
            }
        }

    }

    /**
     * Inflating against the RecyclerView without attaching gives the view that parent's layout
     * params. A new view is built on each call.
     */
    private View buildEmptyView(String str) {
        View empty_view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView textView = (TextView) empty_view.findViewById(R.id.empty_text);
        ProgressBar pg = (ProgressBar) empty_view.findViewById(R.id.empty_pro);
        // Shows the message passed in, followed by a fixed retry prompt.
        textView.setText(str + "点击重试");
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pg.setVisibility(View.VISIBLE);
                loadVolunteers(type);
                // Hides the spinner after 300 ms, whether or not the reload has returned.
                recyclerview.postDelayed(() -> {
                    pg.setVisibility(View.GONE);
                }, 300);
            }
        });
        return empty_view;
    }


    /**
     * Runs the request on an IO thread, delivers on the main thread, and ends with the fragment
     * lifecycle through bindToLifecycle. Overlapping calls are not cancelled, so the last response
     * to arrive decides both the rows and the summary.
     */
    private void loadVolunteers(String type) {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMyVolunteerLog(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<MineVolunteerRvBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MineVolunteerRvBean mineVolunteerRvBean) {

                        // Stops the spinner before branching, so it stops for every response code.
                        swLayout.setRefreshing(false);
                        if (mineVolunteerRvBean.getCode() == 1) {
                            // Five is the threshold. A count of 5 shows the eligible text and
                            // makes the apply button visible, while a count of 4 shows the text
                            // that asks for 5.
                            if (mineVolunteerRvBean.getData().getWork_count() >= 5)
                            {
                                immediateNumTv.setText("已服务次数" + mineVolunteerRvBean.getData().getWork_count() + "次，" + "可申请成为常伴天使");
                                immediateApplyTv.setVisibility(View.VISIBLE);
                            } else {
                                immediateNumTv.setText("已服务次数" + mineVolunteerRvBean.getData().getWork_count() + "次，" + "满5次可申请成为常伴天使");
                            }

                            // An empty list clears the rows so that the empty view set next is the
                            // one shown.
                            if (mineVolunteerRvBean.getData().getData_list().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(buildEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(mineVolunteerRvBean.getData().getData_list());
                            }
                        } else {
                            // Any code other than 1 clears the rows and shows the server message
                            // with the retry prompt.
                            adapter.setNewData(null);
                            adapter.setEmptyView(buildEmptyView(mineVolunteerRvBean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swLayout.setRefreshing(false);
                        adapter.setNewData(null);
                        adapter.setEmptyView(buildEmptyView("获取失败"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for a volunteer position by id. On code 1 the details and phone go to showCallDialog;
     * on any other code the server message shows as a short toast. Errors produce no output.
     */
    private void loadPosition(int id) {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getVolunteerPosition(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<VolunteerPosition>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VolunteerPosition volunteerPosition) {
                        if (volunteerPosition.getCode() == 1
                        ) {
                            showCallDialog(volunteerPosition.getData().getDetails(), volunteerPosition.getData().getPhone());
                        } else {
                            Toast.makeText(getContext(), volunteerPosition.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showCallDialog(String address, String phone) {
        // Builds a confirm popup with the address as title and the phone after a fixed prefix as
        // content. It has an empty cancel text and a confirm listener that does nothing, so
        // confirming only closes it. It uses the custom layout hint_mes_call_layout.
        new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                })
                .asConfirm(address, "总部 :" + phone, "", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                }, null, false, R.layout.hint_mes_call_layout)
                .show();
    }

    /**
     * Wired through the click listener in MineVolunteerFragment_ViewBinding. loadVolunteers makes
     * this view visible when the work count is at least five.
     */
    @OnClick(R.id.immediate_apply_tv)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), ApplyForAngelActivity.class));
    }
}
