/*
 * Shows the signed-in user's own subjects in a pull-to-refresh list, with a header showing the
 * agent's name and mobile that dials that number when tapped. initView must run before initData:
 * it creates the adapter, the header TextView and the image options that loadData and the rows
 * use. loadData is the single request path, started by initData, by pull-to-refresh and by the
 * empty view's tap. Each reply either fills the header and list or clears the list and shows an
 * empty view with a message.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.course.activity.CourseInfoActivity;
import com.example.agoldenkey.business.mine.bean.MySubjectBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.api.RemoteApiService;
import app.api.PhoneUtils;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The fields declared near the end (adapter, infoText, agentMobile, requestOptions) are shared by
 * the reply handler, the header click and the row binding.
 */
public class MySubjectFragment extends BaseFragment {
    /**
     * Filled by MySubjectFragment_ViewBinding from the inflated layout; they are null again after
     * unbind.
     */
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;




    /**
     * The first request starts here, so initView must already have set up the adapter and
     * infoText.
     */
    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        // Built once and applied to every row image in SubjectAdapter.convert.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));

        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; the list is filled by setNewData when a reply arrives.
        adapter = new SubjectAdapter(R.layout.mine_buy_course_item_layout, null);
        recycleview.setAdapter(adapter);
        View headerView = createHeaderView();
        // The header is added before any data, so agent details and the list share one scrolling
        // view.
        adapter.setHeaderView(headerView);
        // A pull re-runs the same full request; nothing is paged, so there is no page state to
        // reset.
        swLayout.setOnRefreshListener(() -> {
            loadData();

        });
    }

    private View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.my_dls_layout, recycleview, false);
        // Kept in a field so each successful reply can write the agent's name and number into it.
        infoText = view.findViewById(R.id.dls_info_tv);
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // agentMobile is only set by a successful reply, so a tap before that passes null
                // to the dialler.
                PhoneUtils.dial(getContext(), agentMobile);
            }
        });
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_subject_fragment;
    }

    /**
     * bindToLifecycle ties the subscription to this fragment, so a reply arriving after it is
     * destroyed is dropped instead of touching released views.
     */
    private void loadData() {
        ApiClient.getInstance().create(RemoteApiService.class).getMySubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<MySubjectBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MySubjectBean bean) {
                        // Stops the spinner on every reply, success or not. onError stops it
                        // when the request fails.
                        swLayout.setRefreshing(false);
                        // Only code 1 counts as success; any other code goes to the else branch
                        // and shows the server's msg.
                        if (bean.getCode() == 1) {
                            // Stored for the header's tap handler, which dials whatever number the
                            // latest success left here.
                            agentMobile = bean.getData().getAgent_data().getMobile();
                            infoText.setText(bean.getData().getAgent_data().getName() + " " + bean.getData().getAgent_data().getMobile());
                            // An empty list clears old rows before showing the empty view, so
                            // stale subjects cannot remain.
                            if (bean.getData().getData_list().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(createEmptyView("暂无数据"));
                            } else {
                                adapter.setNewData(bean.getData().getData_list());
                                // The listener is set again on each non-empty reply and reads the
                                // list of this bean; because setNewData was given that same list,
                                // position matches the tapped row.
                                adapter.setOnItemClickListener((OnItemClickListener) (baseQuickAdapter, view, position) -> {
                                    getActivity().startActivity(new Intent(getActivity(), CourseInfoActivity.class)
                                    .putExtra("id",bean.getData().getData_list().get(position).getSubject_id())
                                            .putExtra("entertype","mine"));
                                });

                            }
                        } else {
                            // A failed code also clears the rows, so the message in the empty view
                            // is the only content.
                            adapter.setNewData(null);
                            adapter.setEmptyView(createEmptyView(bean.getMsg()));
                        }
                    }

                    // On a network or parse error the rows are left as they were and only the
                    // empty view is replaced.
                    @Override
                    public void onError(Throwable e) {
                        swLayout.setRefreshing(false);
                        adapter.setEmptyView(createEmptyView("加载失败，"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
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

    public SubjectAdapter adapter;
    public TextView infoText;
    /**
     * Null until the first successful reply.
     */
    public String agentMobile;
    public RequestOptions requestOptions;

    /**
     * Inner class so convert can reach getActivity and the fragment's shared requestOptions.
     */
    public class SubjectAdapter extends BaseQuickAdapter<MySubjectBean.DataBean.DataListBean, BaseViewHolder> {


        public SubjectAdapter(int layoutResId, @Nullable List<MySubjectBean.DataBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, MySubjectBean.DataBean.DataListBean item) {
            ImageView imageView = (ImageView) baseViewHolder.findView(R.id.item_img);
            // A failed image load shows the loadimg_fild drawable instead.
            Glide.with(getActivity()).load(item.getSubject_image()).apply(requestOptions)
                    .error(R.drawable.loadimg_fild)
                    .into(imageView);
            TextView itemName = (TextView) baseViewHolder.findView(R.id.shalong_rvitem_name);
            TextView itemLevel = (TextView) baseViewHolder.findView(R.id.item_type_tv);
            TextView itemMoeny = (TextView) baseViewHolder.findView(R.id.item_money_tv);
            TextView itemOverView = (TextView) baseViewHolder.findView(R.id.item_overview_tv);
            itemName.setText(item.getSubject_name());
            itemLevel.setText(item.getSubject_level());
            // The price is shown with a currency sign and a space in front, for example 99 becomes
            // "￥ 99".
            itemMoeny.setText("￥ " + item.getSubject_price());
            itemOverView.setText(item.getSubject_desc());
        }
    }

    /**
     * Each call inflates a fresh view, and the retry prompt is appended to the given text.
     */
    private View createEmptyView(String text) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recycleview, false);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        textView.setText(text + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                // Tapping retries the same request used by refresh.
                loadData();
                // The spinner is hidden after 300 ms whatever the request is doing; the reply
                // itself replaces the empty view or rows later.
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        return view;
    }
}
