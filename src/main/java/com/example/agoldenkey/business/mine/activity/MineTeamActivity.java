/*
 * Shows a team screen: a header with avatar, name, team size and total payment, and below it a
 * paged member list. The list is filtered by the search keyword plus class and role id arrays. The
 * class and role ids are picked in MineTeamClassActivity and MineTeamRoleActivity and come back
 * through onActivityResult as comma-wrapped strings, which are split into the arrays sent with
 * each list request. pageNum is shared state: every fresh query sets it to 1 before calling
 * loadTeamList, so onSuccess replaces the rows and reads the total count, while load-more
 * increments it and appends. Tapping a member opens MemberInfoActivity with that member's id and
 * type.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.MineTeamHeaderBean;
import com.example.agoldenkey.business.mine.bean.MineTeamRvBean;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.RoundedCornersTransform;
import app.api.RemoteApiService;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineTeamActivity extends BaseActivity {

    @BindView(R.id.client_info_headerimg)
    public ImageView clientInfoHeaderimg;

    @BindView(R.id.mine_tean_rv)
    public RecyclerView mineTeanRv;

    @BindView(R.id.mine_team_myconinbtn)
    public TextView mineTeamMyconinbtn;

    @BindView(R.id.client_info_headername)
    public TextView clientInfoHeadername;

    @BindView(R.id.client_info_header_pnum)
    public TextView clientInfoHeaderPnum;

    @BindView(R.id.client_info_header_money)
    public TextView clientInfoHeaderMoney;


    @BindView(R.id.search_content_edtext)
    public EditText search_content_edtext;

    @BindView(R.id.search_del_img)
    public ImageButton search_del_img;

    /**
     * Page currently shown, 1-based; loadTeamList sends it as is, so callers set or bump it first.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * Large corner radius for the header avatar; rows use their own smaller radius in TeamAdapter.
     */
    public RequestOptions requestOptions = new RequestOptions().transform(new RoundedCornersTransform(200));

    public TeamAdapter adapter;

    /**
     * Total member count from the server, read only from a non-empty page-1 response and used to
     * decide when paging ends.
     */
    public int totalCount;

    /**
     * Request codes that onActivityResult uses to tell the class picker's result from the role
     * picker's.
     */
    public final int classRequestCode = 200;
    public final int roleRequestCode = 300;

    /**
     * Selected ids wrapped in commas on both sides, e.g. ",3,7,"; a lone "," means nothing is
     * selected. The string is passed back to the picker so it can show the current selection.
     */
    public String classFilter = ",";
    public String roleFilter = ",";

    /**
     * Ids parsed from the filter strings and sent with every list request; emptyArray stands for
     * "no filter".
     */
    public String[] classIds = new String[]{};
    public String[] roleIds = new String[]{};
    public String[] emptyArray = new String[]{};

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_team;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的团队");

        // init rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mineTeanRv.setLayoutManager(layoutManager);
        adapter = new TeamAdapter(R.layout.mineteam_rvitem_layout, null);
        mineTeanRv.setAdapter(adapter);
        // With pageSize 10 and 25 members, page 2 gives 20 < 25 and loads page 3, and page 3 gives
        // 30 >= 25 and ends. The check runs again here because the library can ask for more after
        // the last page has already arrived.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (pageNum * pageSize >= totalCount) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadNextPage();
            }
        });

        // The clicked row's id and user_type go to the detail screen; "show" is always passed as
        // true.
        adapter.setOnItemClickListener((OnItemClickListener) (baseQuickAdapter, view, i) -> {
            startActivity(new Intent(getApplicationContext(), MemberInfoActivity.class).putExtra("user_type", adapter.getItem(i).getUser_type()).putExtra("show", true).putExtra("user_id", adapter.getItem(i).getId()));
        });

    }

    /**
     * Static bridge so the anonymous observer in loadTeamList can build the view through the
     * activity instance.
     */
    private static View getEmptyView(MineTeamActivity context, String msg) {
        return context.createEmptyView(msg);
    }

    @SuppressLint("SetTextI18n")
    private View createEmptyView(String msg) {
        // Inflated against the RecyclerView with attachToRoot false, so the adapter places it
        // itself as its empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, mineTeanRv, false);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        ProgressBar pb = (ProgressBar) emptyView.findViewById(R.id.empty_pro);
        // The server message, or the no-data text, is followed by a retry hint, since a tap on the
        // whole view retries.
        emptyText.setText(msg + "点击重试");
        emptyView.setOnClickListener(v -> {
            pb.setVisibility(View.VISIBLE);
            // Retry sends page 1, so onSuccess takes its replace branch and reads the total count.
            pageNum = 1;
            loadTeamList();
            // The progress bar is hidden after a fixed 300 ms, whatever state the request is in.
            mineTeanRv.postDelayed(() -> pb.setVisibility(View.GONE), 300);
        });
        return emptyView;
    }

    @Override
    public void initData() {
        // Header and list are separate requests with no order between them; each fills its own
        // views.
        loadHeader();
        loadTeamList();
    }

    private void loadNextPage() {
        // Incremented before the request, so the page that loads is the one after the last page
        // shown.
        pageNum++;
        loadTeamList();
    }

    /**
     * Sends the trimmed current text of the search box along with the class and role arrays, so
     * any reload keeps all three filters. bindToLifecycle ties the request to the activity's
     * lifecycle.
     */
    private void loadTeamList() {
        ApiClient.getInstance().create(RemoteApiService.class).getMyTeamMemberDetailByKeyword(pageSize, pageNum, search_content_edtext.getText().toString().trim(), classIds,
                roleIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<MineTeamRvBean>>(this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<MineTeamRvBean> responseBean) {
                        // On failure the paging resets and the list is cleared, so the empty view
                        // with the server message is what shows.
                        pageNum = 1;
                        adapter.setNewData(null);
                        adapter.setEmptyView(getEmptyView(MineTeamActivity.this, responseBean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<MineTeamRvBean> responseBean) {
                        // Keeps the adapter from firing load-more by itself when the first page
                        // does not fill the screen.
                        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

                        if (pageNum == 1) {
                            // An empty first page shows the no-data empty view, and totalCount
                            // keeps its last value.
                            if (responseBean.getData().getList().size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(MineTeamActivity.this, "暂无数据"));
                            } else {
                                adapter.setNewData(responseBean.getData().getList());
                                totalCount = responseBean.getData().getCount();
                                // If page 1 already holds everything (for example 8 members, 1*10
                                // >= 8), load-more is ended at once.
                                if (pageNum * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }

                        } else {
                            // Later pages append to the rows already shown, and the end test uses
                            // the totalCount stored from page 1.
                            adapter.addData((Collection<MineTeamRvBean.ListBean>) responseBean.getData().getList());
                            if (pageNum * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                });
    }

    /**
     * Header data comes from its own endpoint. Errors and non-1 codes leave the header views as
     * laid out.
     */
    private void loadHeader() {
        ApiClient.getInstance().create(RemoteApiService.class).getMyTeamMemberHead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<MineTeamHeaderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(MineTeamHeaderBean mineTeamHeaderBean) {
                        // The views are filled only when the response code is 1.
                        if (mineTeamHeaderBean.getCode() == 1) {
                            Glide.with(getApplicationContext()).load(mineTeamHeaderBean.getData().getUser_data().getAvatar()).apply(requestOptions).error(R.drawable.loadimg_fild)
                                    .into(clientInfoHeaderimg);
                            clientInfoHeadername.setText(mineTeamHeaderBean.getData().getUser_data().getName());

                            // Team size is numeric, so it is joined with an empty string to make
                            // the text.
                            clientInfoHeaderPnum.setText(mineTeamHeaderBean.getData().getTeam_num() + "");
                            clientInfoHeaderMoney.setText("￥" + mineTeamHeaderBean.getData().getAll_payment());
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the filters and the list as they were.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case classRequestCode: {
                pageNum = 1;
                classFilter = data.getStringExtra("class");
                if (",".equals(classFilter)) {
                    classIds = emptyArray;
                } else {
                    // Strips the outer commas and splits, so ",3,7," becomes "3,7" and then ["3",
                    // "7"].
                    classIds = classFilter.substring(1, classFilter.length() - 1).split(",");
                }
                // pageNum was set to 1 above, so the filtered result replaces the list and
                // refreshes totalCount.
                loadTeamList();
                break;
            }
            case roleRequestCode: {
                pageNum = 1;
                roleFilter = data.getStringExtra("role");
                if (",".equals(roleFilter)) {
                    roleIds = emptyArray;
                } else {
                    roleIds = roleFilter.substring(1, roleFilter.length() - 1).split(",");
                }
                loadTeamList();
                break;
            }
        }

    }

    @OnClick({R.id.ll_skjl, R.id.mine_team_myconinbtn, R.id.ll_yhjs, R.id.search_text, R.id.search_del_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_text:
                pageNum = 1;
                loadTeamList();
                break;
            case R.id.mine_team_myconinbtn:
                startActivity(new Intent(getApplicationContext(), MineInComeActivity.class));
                break;
            case R.id.search_del_img:
                // Clearing the box and reloading from page 1 drops the keyword but keeps the class
                // and role filters.
                search_content_edtext.setText("");
                pageNum = 1;
                loadTeamList();
                break;
            case R.id.ll_skjl:
                // The current selection string goes to the picker, and its result returns under
                // classRequestCode.
                startActivityForResult(new Intent(getApplicationContext(), MineTeamClassActivity.class).putExtra("class", classFilter), classRequestCode);
                break;
            case R.id.ll_yhjs:
                startActivityForResult(new Intent(getApplicationContext(), MineTeamRoleActivity.class).putExtra("role", roleFilter), roleRequestCode);
                break;
            default:
                break;

        }
    }


    /**
     * Team list rows. LoadMoreModule provides the load-more handling used through getLoadMoreModule().
     */
    public class TeamAdapter extends BaseQuickAdapter<MineTeamRvBean.ListBean, BaseViewHolder> implements LoadMoreModule {

        public TeamAdapter(int layoutId, @org.jetbrains.annotations.Nullable List<MineTeamRvBean.ListBean> list) {
            super(layoutId, list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder helper, MineTeamRvBean.ListBean item) {
            ImageView img = helper.findView(R.id.item_img);
            TextView name = helper.findView(R.id.mineteam_rv_item_name);
            TextView money = helper.findView(R.id.item_money);
            TextView item_time_tv = helper.findView(R.id.item_time);
            TextView user_type_tv = helper.findView(R.id.item_user_type);

            LinearLayout dls = helper.findView(R.id.item_dls);

            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
            Glide.with(getApplicationContext())
                    .load(item.getAvatar())
                    .apply(requestOptions)
                    .error(R.drawable.loadimg_fild).into(img);
            name.setText(item.getName());
            item_time_tv.setText("成为队员时间: " + item.getTeam_member_time());
            money.setText("消费金额: " + item.getMember_payment());
            user_type_tv.setText(item.getUser_type_text());
        }
    }
}
