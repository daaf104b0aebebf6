/*
 * Lists the user's course stage enrollments from getMyStageList, showing the sign-in state of
 * each. initView sets up the list, the adapter and pull-to-refresh. initData, a refresh gesture or
 * a tap on the empty view each run loadData, which requests on the io scheduler, delivers on the
 * main thread and composes BaseFragment's bindToLifecycle. A successful response fills the adapter
 * and installs a click that opens RegistrationDetails with the entry's subject_stage_id. An empty
 * list, a code other than 1 or an error instead shows a retry view built by createEmptyView.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.mine.activity.RegistrationDetails;
import com.example.agoldenkey.business.mine.bean.MineCouFraRvBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.api.RemoteApiService;
import app.api.ApiClient;

import io.reactivex.Observer;

import java.util.List;

public class MineCourseFragment extends BaseFragment {
  @BindView(R.id.mine_course_frarv)
  public RecyclerView recyclerview;
  @BindView(R.id.sw_layout)
  public SwipeRefreshLayout swLayout;
    /**
     * Created empty in initView, and the loadData observer sets its data on each response.
     */
    public CourseAdapter adapter;
  @Override
  public int getLayoutId() {
    return R.layout.mine_course_fraglayout;
  }

  @Override
  public void onDestroys() {

  }

  @Override
  public void onPauses() {

  }

  @Override
  public void onResumes() {

  }

  @Override
  public void initData() {
    loadData();
  }

  @Override
  public void initView() {

    recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    // Starts with null data until the first loadData response arrives.
    adapter = new CourseAdapter(R.layout.mine_courrv_itemlayout, null);
    recyclerview.setAdapter(adapter);
    // Pull-to-refresh reuses the same request; the spinner is stopped in onNext or onError.
    swLayout.setOnRefreshListener(() -> loadData());
  }

    /**
     * Binds one stage entry per row: the subject, the stage name, the time span, the area and the
     * sign-in state.
     */
    public class CourseAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MineCouFraRvBean.DataBean.ListBean, BaseViewHolder>implements com.chad.library.adapter.base.module.LoadMoreModule{
        public CourseAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MineCouFraRvBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder holder, MineCouFraRvBean.DataBean.ListBean listBean) {
            TextView couse_tv = (TextView) holder.findView(R.id.item_couse_tv);
            TextView shalong_rvitem_name = (TextView) holder.findView(R.id.shalong_rvitem_name);
            TextView time_tv = (TextView) holder.findView(R.id.item_time_tv);
            TextView adress_tv = (TextView) holder.findView(R.id.item_adress_tv);
            TextView type_tv = (TextView) holder.findView(R.id.item_type_tv);
            couse_tv.setText(listBean.getEnroll_subject_name());
            shalong_rvitem_name.setText(listBean.getStage_name());
            // Joins the start and end times with an em dash, so "A" and "B" display as A—B.
            time_tv.setText(listBean.getStage_start_time()+"—"+listBean.getStage_end_time());
            adress_tv.setText(listBean.getStage_area());
            // An is_sign of 1 shows 已签到 (signed in), and any other value shows 未签到 (not signed
            // in).
            if (listBean.getIs_sign()==1){
                type_tv.setText("已签到");
            }else {
                type_tv.setText("未签到");
            }

        }
    }
    private void loadData(){
        // Each call builds a new request. Taps on the empty view and refreshes can therefore start
        // overlapping requests, and each response then overwrites the adapter in arrival order.
        ApiClient.getInstance().create(RemoteApiService.class).getMyStageList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Observer<MineCouFraRvBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(MineCouFraRvBean bean) {

                // The spinner is stopped here on success and in onError on failure.
                swLayout.setRefreshing(false);
                // Only code 1 counts as success. Any other code clears the list and shows the
                // server's msg in the retry view.
                if (bean.getCode() == 1){
                    // An empty list clears the adapter so the empty view appears instead of stale
                    // rows.
                    if (bean.getData().getList().size()==0){
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView("暂无数据"));
                    }else {
                        adapter.setNewData(bean.getData().getList());
                        // The lambda reads positions from the list of this response, which is the
                        // list just given to the adapter. Each success installs a new listener in
                        // place of the last one. For example, tapping position 0 sends the first
                        // entry's subject_stage_id as "id".
                        adapter.setOnItemClickListener((OnItemClickListener) (BaseQuickAdapter, view, position) -> getActivity().startActivity(new Intent(getActivity(), RegistrationDetails.class).putExtra("id",bean.getData().getList().get(position).getSubject_stage_id())));
                    }
                }else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(createEmptyView(bean.getMsg()));
                }


            }

            @Override
            public void onError(Throwable e) {
                swLayout.setRefreshing(false);
                // On error the adapter's data is left as it was. Only the empty view is replaced,
                // with a 加载失败 (load failed) retry view.
                adapter.setEmptyView(createEmptyView("加载失败"));
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Inflates empty_layout against recyclerview without attaching it, and appends 点击重试 (tap to
     * retry) to the given text. The whole view retries when tapped.
     */
    private View createEmptyView(String text) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerview, false);
        TextView emptyText = view.findViewById(R.id.empty_text);
        ProgressBar emptyPg = view.findViewById(R.id.empty_pro);
        emptyText.setText(text+"点击重试");
        view.setOnClickListener(v -> {
            emptyPg.setVisibility(View.VISIBLE);
            loadData();
            // Hides the progress bar after a fixed 300 ms posted on recyclerview, no matter when
            // the loadData response actually arrives.
            recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emptyPg.setVisibility(View.GONE);
                }
            }, 300);
        });
        return view;
    }
}
