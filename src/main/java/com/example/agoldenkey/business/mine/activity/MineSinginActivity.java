/*
 * Lists the user's course stages for sign-in management. loadSignins fetches the list on start and
 * on a tap of the empty view. Code 1 with data fills the adapter; code 1 with an empty list, any
 * other code, and a request error each clear the rows and show an empty view with a message. Each
 * row shows a stage's id, name, area and time range, plus one line per subject. Each subject line
 * has a link that opens SinginFormActivity with that subject's id and the stage's id.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.MineSinginRvBean;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 1.描述:签到管理
 */
public class MineSinginActivity extends BaseActivity {

    @BindView(R.id.mine_singin_rv)
    public RecyclerView mineSinginRv;

    /**
     * Set in initView; every load callback writes into it, so it must exist before a response
     * arrives.
     */
    public SigninAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_singin;
    }

    @Override
    public void initData() {
        loadSignins();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "签到管理");

        mineSinginRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SigninAdapter(R.layout.minesinginrv_item_layout, null);
        mineSinginRv.setAdapter(adapter);
    }

    /**
     * 获取签到列表
     */
    private void loadSignins() {
        // The fetch runs on the io scheduler and the callbacks run on the main thread;
        // bindToLifecycle ties the subscription to this activity.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getSubjectSignList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<MineSinginRvBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MineSinginRvBean mineSinginRvBean) {
                        // Code 1 marks success; any other code shows the server's message in the
                        // empty view.
                        if (mineSinginRvBean.getCode() == 1) {
                            // An empty list counts as success, but it is shown as an empty view,
                            // not as a blank list.
                            if (mineSinginRvBean.getData().size() == 0) { //如果列表长度为0，显示空视图
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(mineSinginRvBean.getData());
                            }
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(createEmptyView(mineSinginRvBean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.setNewData(null);
                        // The message and the retry prompt are joined, so the empty view reads
                        // "加载失败，点击重试".
                        adapter.setEmptyView(createEmptyView("加载失败，"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public class SigninAdapter extends BaseQuickAdapter<MineSinginRvBean.DataBean, BaseViewHolder> {
        /**
         * Overwritten on each convert call, so it only holds the id view of the row bound last.
         */
        public TextView idView;

        public SigninAdapter(int layoutResId, @Nullable List<MineSinginRvBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MineSinginRvBean.DataBean item) {
            LinearLayout linearLayout = helper.findView(R.id.table_layout);
            // Row views are reused, so subject lines from an earlier item must be removed, or they
            // would pile up under this one.
            linearLayout.removeAllViews();
            idView = helper.findView(R.id.item_id_tv);
            // Joining with an empty string turns the int id into text; a bare int passed to
            // setText would be read as a resource id.
            idView.setText("" + item.getId());
            TextView title = helper.findView(R.id.singinitem_name);
            TextView cityTitle = helper.findView(R.id.item_city_tv);
            TextView dateTitle = helper.findView(R.id.item_time_tv);

            title.setText(item.getName());
            cityTitle.setText(item.getArea());
            // Shows the course period as the start time, a dash, then the end time, after a fixed
            // label.
            dateTitle.setText("课期时间：" + item.getStart_time() + "——" + item.getEnd_time());
            // One line per subject: a stage with three subjects gets three inflated lines added to
            // the container.
            for (int i = 0; i < item.getSubject_data().size(); i++) {
                LayoutInflater from = getLayoutInflater();
                @SuppressLint("InflateParams") View v = from.inflate(R.layout.singin_grid_rv_item_layout, null);
                TextView vName = v.findViewById(R.id.item_name_tv);
                TextView look = v.findViewById(R.id.look_table_tv);
                String name = item.getSubject_data().get(i).getSubject_name();
                vName.setText(name);
                // The lambda needs an effectively final copy of the loop index, so j holds it for
                // the click handler.
                int j = i;
                look.setOnClickListener(v1 -> {
                    // Sends the j-th subject's id and the row's stage id, which together pick the
                    // sheet that SinginFormActivity shows.
                    getContext().startActivity(new Intent(getApplicationContext(), SinginFormActivity.class)
                            .putExtra("subject_id", item.getSubject_data().get(j).getSubject_id())
                            .putExtra("stage_id", item.getId()));
                });
                linearLayout.addView(v);
            }
        }
    }

    /**
     * Same empty-state view as in the address screen: the message plus a fixed retry prompt, and a
     * tap runs loadSignins again.
     */
    @SuppressLint("SetTextI18n")
    private View createEmptyView(String msg) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, mineSinginRv, false);
        TextView text = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        text.setText(msg + "点击重试");
        view.setOnClickListener(view1 -> {
            progressBar.setVisibility(View.VISIBLE);
            loadSignins();
            // The progress bar is hidden after a fixed 300 ms, whether or not the reload has
            // finished.
            mineSinginRv.postDelayed(() -> progressBar.setVisibility(View.GONE)
                    , 300);
        });
        return view;

    }
}
