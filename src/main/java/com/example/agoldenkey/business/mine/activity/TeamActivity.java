/*
 * Shows a user's team: a header with avatar, name, team size and total payment, and a paged,
 * filterable member list. initData loads the header and the first page. loadMembers sends the
 * search text, class ids and role ids with pageNum and pageSize; its success handler replaces the
 * list on page 1 or appends on later pages, using totalCount to decide when load-more ends. The
 * class and role pickers return comma-wrapped id strings through onActivityResult, which splits
 * them into arrays and reloads from page 1. pageNum is shared state: every path that wants a fresh
 * list sets it to 1 before calling loadMembers.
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

import androidx.annotation.Nullable;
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
import app.api.RoundedCornersTransform;
import app.api.ResponseObserver;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TeamActivity extends BaseActivity {
    /**
     * Taken from the intent, 0 when absent, and sent with both the header request and the member
     * request.
     */
    public int userId = 0;
    public MemberAdapter adapter;

    /**
     * pageNum is 1-based and only loadNextPage advances it; pageSize is the number of rows asked
     * for per request.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Total member count reported with page 1. It is compared against pageNum * pageSize to tell
     * whether more pages remain.
     */
    public int totalCount;

    /**
     * Rounded-corner transform with radius 200, used for the header avatar.
     */
    public  RequestOptions glideOptions = new RequestOptions().transform(new RoundedCornersTransform(200));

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
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * picker returned.
     */
    public final int requestClassCode=200;
    public final int requestRoleCode=300;

    /**
     * Filters are strings wrapped in commas. A lone comma means no filter, and that is what the
     * pickers receive at first.
     */
    public String classFilter=",";
    public String roleFilter=",";


    /**
     * Split id lists sent to the server; they stay empty until a picker returns a selection.
     */
    public String[] classIds=new String[0];
    public String[] roleIds=new String[0];

    public String[] emptyArray=new String[0];

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_team;
    }



    @Override
    public void initData() {
        userId = getIntent().getIntExtra("user_id", 0);

        loadHeader();
        loadMembers();

    }

    @Override
    public void initView() {

        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的团队");

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        mineTeanRv.setLayoutManager(manager);
        adapter = new MemberAdapter(R.layout.mineteam_rvitem_layout,null);
        mineTeanRv.setAdapter(adapter);

        // Checks whether the rows already requested cover the total. For example, with pageSize 10
        // and totalCount 25: after page 2, 20 < 25 loads page 3; after page 3, 30 >= 25 ends
        // loading.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (pageNum * pageSize >= totalCount) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadNextPage();
            }
        });


        // Opens the member detail screen with that row's user type and id, and show set to true.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {


            startActivity(new Intent(getApplicationContext(),MemberInfoActivity.class)
                    .putExtra("user_type",adapter.getItem(position).getUser_type())
            .putExtra("show",true).putExtra("user_id",adapter.getItem(position).getId()));


        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return changes a filter. The other filter is kept, so both apply
        // together.
        if (resultCode == RESULT_OK ){

            if (requestCode==requestClassCode){
                // Reset to page 1 so the reply replaces the list rather than being appended.
                pageNum=1;
                classFilter=data.getStringExtra("class");

                if (",".equals(classFilter)){

                    classIds=emptyArray;

                }else {
                    // Strips the leading and trailing comma before splitting, e.g. ",3,5," gives
                    // "3,5" and then ["3", "5"].
                    String sub=classFilter.substring(1,classFilter.length()-1);
                    classIds=sub.split(",");
                }
                loadMembers();

            } else if (requestCode==requestRoleCode) {
                pageNum=1;
                roleFilter=data.getStringExtra("role");

                if (",".equals(roleFilter)){

                    roleIds=emptyArray;

                }else {

                    String sub=roleFilter.substring(1,roleFilter.length()-1);
                    roleIds=sub.split(",");
                }
                loadMembers();

            }

        }
    }

    /**
     * Advances before the request so the response handler sees the page it asked for; onFailure
     * puts it back to 1.
     */
    private void loadNextPage() {
        pageNum++;
        loadMembers();
    }



    //加载成员
    private void loadMembers() {

        // The trimmed search text and both id arrays are sent on every page, so paging keeps the
        // current filters.
        ApiClient.getInstance().create(RemoteApiService.class).getMyTeamMemberDetail(userId, pageSize, pageNum,
                search_content_edtext.getText().toString().trim(),classIds,roleIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<MineTeamRvBean>>(this,true) {
                    @Override
                    public void onFailure(BaseResponseBean<MineTeamRvBean> teamListBaseResponseBean) {

                        // Back to page 1 so a retry replaces the list.
                        pageNum=1;
                        // Clears the rows and redraws the list; the empty view is set right after.
                        adapter.setNewData(null);
                        adapter.setEmptyView(buildEmptyView(teamListBaseResponseBean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<MineTeamRvBean> teamListBaseResponseBean) {

                        // Load-more is turned on on every success so later pages can be loaded.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);

                        // Page 1 replaces the data and records totalCount; later pages append to
                        // what is shown.
                        if (pageNum == 1) {

                            // An empty first page shows the no-data empty view and leaves
                            // totalCount as it was.
                            if (teamListBaseResponseBean.getData().getList().size()==0){

                                adapter.setNewData(null);
                                adapter.setEmptyView(buildEmptyView("暂无数据"));

                            }else {
                                adapter.setNewData(teamListBaseResponseBean.getData().getList());


                                totalCount=teamListBaseResponseBean.getData().getCount();

                                // Ends load-more at once when the first page already covers the
                                // total, e.g. totalCount 7 with pageSize 10.
                                if (pageNum * pageSize >= totalCount) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {

                            // Uses the totalCount stored from page 1, since it is only read on the
                            // first page.
                            adapter.addData(teamListBaseResponseBean.getData().getList());

                            if (pageNum * pageSize >= totalCount) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }

                    }
                });

    }


    private void loadHeader(){
        ApiClient.getInstance().create(RemoteApiService.class).getTeamMemberHead(userId)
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

                        // Only code 1 fills the header; any other code, and any error, leaves the
                        // header views unchanged.
                        if (mineTeamHeaderBean.getCode()==1){

                            Glide.with(getApplicationContext()).load(mineTeamHeaderBean.getData()
                                    .getUser_data().getAvatar())
                                    .apply(glideOptions).placeholder(R.drawable.loadimg_fild)
                                    .into(clientInfoHeaderimg);
                            clientInfoHeadername.setText(mineTeamHeaderBean.getData().getUser_data().getName());

                            // Concatenating with the empty string turns the count into text; the
                            // payment gets a currency sign prefix.
                            clientInfoHeaderPnum.setText(""+mineTeamHeaderBean.getData().getTeam_num());
                            clientInfoHeaderMoney.setText("￥"+mineTeamHeaderBean.getData().getAll_payment());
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

    /**
     * Dispatches clicks from the five bound views by their id.
     */
    @OnClick({R.id.mine_team_myconinbtn, R.id.search_del_img, R.id.ll_skjl, R.id.ll_yhjs, R.id.search_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_team_myconinbtn:
                startActivity(new Intent(getApplicationContext(),MineInComeActivity.class));
                break;
            // Clearing the search reloads from page 1 so the list is replaced.
            case R.id.search_del_img:
                search_content_edtext.setText("");
                pageNum = 1;
                loadMembers();
                break;
            case R.id.ll_skjl:

                // Passes the current filter string so the picker can start from it; the result
                // comes back with requestClassCode.
                startActivityForResult(new Intent(getApplicationContext(),MineTeamClassActivity.class)
                        .putExtra("class",classFilter),requestClassCode);

                break;

            case R.id.ll_yhjs:

                startActivityForResult(new Intent(getApplicationContext(),MineTeamRoleActivity.class)
                        .putExtra("role",roleFilter),requestRoleCode);

                break;

            case R.id.search_text:
                // Searching runs from page 1 with the edit text's current content.
                pageNum = 1;
                loadMembers();
                break;
            default:
        }
    }


    @SuppressLint("SetTextI18n")
    private View buildEmptyView(String errormsg) {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, mineTeanRv, false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        final ProgressBar emptyProgress = emptyView.findViewById(R.id.empty_pro);
        emptyText.setText(errormsg + "点击重试");
        emptyView.setOnClickListener(v -> {
            emptyProgress.setVisibility(View.VISIBLE);
            // Sets 1 so the retried response goes through the page-1 branch.
            pageNum = 1;
            loadMembers();
            mineTeanRv.postDelayed(() -> emptyProgress.setVisibility(View.GONE), 300);
        });
        return emptyView;
    }

    /**
     * Member list adapter. Implementing LoadMoreModule gives it the getLoadMoreModule used for
     * paging.
     */
    public class MemberAdapter extends BaseQuickAdapter<MineTeamRvBean.ListBean,
            BaseViewHolder>implements LoadMoreModule {


        public MemberAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MineTeamRvBean.ListBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder helper, MineTeamRvBean.ListBean item) {
            ImageView itemImg=(ImageView) helper.findView(R.id.item_img);
            TextView itemName=(TextView) helper.findView(R.id.mineteam_rv_item_name);
            TextView itemMoney=(TextView) helper.findView(R.id.item_money);
            TextView itemTime=(TextView) helper.findView(R.id.item_time);
            TextView itemUserType=(TextView)helper.findView(R.id.item_user_type);

            LinearLayout itemDls=(LinearLayout)helper.findView(R.id.item_dls);

            // Each row's avatar uses a radius-5 rounded transform, unlike the header's 200.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
            Glide.with(getApplicationContext()).load(item.getAvatar()).apply(options)
                    .placeholder(R.drawable.loadimg_fild).into(itemImg);
            itemName.setText(item.getName());
            // Row texts show the joining time, payment and user type label as the server returns
            // them.
            itemTime.setText("成为队员时间: "+item.getTeam_member_time());
            itemMoney.setText("消费金额: "+item.getMember_payment());

            itemUserType.setText(item.getUser_type_text());


        }
    }


}
