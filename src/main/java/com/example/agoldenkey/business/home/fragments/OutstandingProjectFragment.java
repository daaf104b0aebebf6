package com.example.agoldenkey.business.home.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.home.activitys.OutStandingDetailsContentActivity;
import com.example.agoldenkey.business.home.bean.OutstandingProjectBean;
import app.api.ApiClient;
import app.api.RemoteApiService;
import com.example.agoldenkey.utils.ResponseObserver;

import g.e.a.c.a.b0.k_2;
import g.e.a.c.a.d0.e_2;
import g.e.a.c.a.f_2;
import g.m.a.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口  获取 的数据列表   进行加载  数据List
 */
public class OutstandingProjectFragment extends BaseFragment {


    @BindView(R.id.outstanding_project_fragment_recyclerview)
    public RecyclerView recyclerView;
    public List<OutstandingProjectBean.ProjectListBean> projectList = new ArrayList<>();
    public OutstandingProjectAdapter adapter;
    public String type;
    /**
     * Pages start at 1, and loading ends once page * pageSize >= totalCount. With a count of 25
     * and a size of 10, page 3 is the last (30 >= 25).
     */
    public int page = 1;
    public int pageSize = 10;
    public int totalCount;

    @Override
    public int getLayoutId() {
        return R.layout.outstanding_project_fragment;
    }

    @Override
    public void initData() {
        loadProjects();

    }
    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        // type is read once here and is sent with every load request.
        type = getArguments().getString("type");
        j_2.b(type + "type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OutstandingProjectAdapter(R.layout.outstanding_projectrv_item_layout, null);
        recyclerView.setAdapter(adapter);
        // When more items are requested, this either stops at the end condition or fetches the
        // next page.
        adapter.v().a(new k_2() {
            @Override
            public void a() {
                // totalCount stays 0 until a first page succeeds with items, so until then this
                // check is always true.
                if (page * pageSize >= totalCount) {
                    adapter.v().n();
                } else {
                    loadNextPage();
                }
            }
        });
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void loadNextPage() {
        // page is advanced before the request. If the request fails, onError resets it to 1.
        page++;
        loadProjects();
    }
    private void loadProjects() {
        // Sends type, page and pageSize as strings. The subscription is bound to the fragment
        // lifecycle, so it ends with that lifecycle.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getProjectList(type, String.valueOf(page), String.valueOf(pageSize))
                .subscribeOn(h.a.e1.b.b())
                .observeOn(h.a.s0.d.a.a())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<OutstandingProjectBean>>(getContext(), true) {
                    @Override
                    public void onError(BaseResponseBean<OutstandingProjectBean> baseResponseBean) {
                        // Any failure returns to page 1, clears the shown items and shows the
                        // error message with a retry option.
                        page = 1;
                        adapter.g().clear();
                        adapter.f(createEmptyView(baseResponseBean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<OutstandingProjectBean> baseResponseBean) {

                        // projectList holds only the latest page, not everything loaded so far.
                        projectList = baseResponseBean.getData().getProject_list();
                        adapter.v().e(false);
                        if (page == 1) {//第一页显示
                            if (baseResponseBean.getData().getProject_list().size() == 0) {
                                adapter.c(null);
                                adapter.f(createEmptyView("暂无数据"));
                            } else {
                                adapter.c(baseResponseBean.getData().getProject_list());
                                // totalCount is read only from the first page and kept for all
                                // later pages.
                                totalCount = baseResponseBean.getData().getCount();
                                if (page * pageSize >= totalCount) {
                                    adapter.v().n();
                                } else {
                                    adapter.v().m();
                                }
                            }
                        } else {
                            adapter.a(baseResponseBean.getData().getProject_list());
                            if (page * pageSize >= totalCount) {
                                adapter.v().n();
                            } else {
                                adapter.v().m();
                            }
                        }

                    }
                });
    }
    /**
     * Clicking this view reloads the current page. The spinner is shown for a fixed 300 ms, not
     * until the request finishes.
     */
    private View createEmptyView(String s) {
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView textView = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        // For example, a message X shows as X点击重试.
        textView.setText(s + "点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                loadProjects();
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 300);

            }
        });
        return view;
    }

    public class OutstandingProjectAdapter extends f_2<OutstandingProjectBean.ProjectListBean, BaseViewHolder>implements e_2 {


        public OutstandingProjectAdapter(int layoutResId, @Nullable List<OutstandingProjectBean.ProjectListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(@NotNull BaseViewHolder helper, OutstandingProjectBean.ProjectListBean item) {
            CardView cardView = helper.findView(R.id.outstanding_project_item_layout);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the home lists, no "title" extra is passed to the detail screen here.
                    getActivity().startActivity(new Intent(f(), OutStandingDetailsContentActivity.class).putExtra("id",item.getId()));

                }
            });
            ImageView imageView = helper.findView(R.id.item_img);
            TextView textView1 = helper.findView(R.id.item_name);
            TextView textView2 = helper.findView(R.id.item_connent);
            g.d.a.j_2 gildeb = g.d.a.b.a(getActivity()).a(item.getCover()).b(R.drawable.loadimg_fild);
            gildeb.a(imageView);

            textView1.setText(item.getName());
            textView2.setText(item.getOverview());
        }

    }
}
