/*
 * Shows a member's client groups from a bean passed in the fragment arguments, with no network
 * request. initView must run before initData. initView builds the shared rounded-corner image
 * option, the layout manager, the divider and an empty adapter. initData then fills that adapter
 * with getData().getCustomer().getList(), read from the "client" argument. ClientAdapter renders
 * each group as a title above a stack of hand-inflated rows, one per client, and tapping a row
 * opens MemberInfoActivity with that client's id.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.mine.activity.MemberInfoActivity;
import com.example.agoldenkey.business.mine.bean.MineClientRvBean;

import com.bumptech.glide.request.RequestOptions;
import app.api.RoundedCornersTransform;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MineClientFaragment extends BaseFragment {
    @BindView(R.id.mine_client_rv)
    public RecyclerView mineClientRv;
    public ClientAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Built once in initView and applied to every avatar load in ClientAdapter, so all rows share
     * one option object.
     */
    public RequestOptions cornerTransform;
    @Override
    public int getLayoutId() {
        return R.layout.mine_client_fragment_layout;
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
        // Precondition: the arguments carry a Serializable MineClientRvBean under "client". If
        // getArguments() returns null, this line throws a NullPointerException.
        MineClientRvBean listBeans = (MineClientRvBean) getArguments().getSerializable("client");
        // Logs the response code followed by a fixed text suffix, at error level.
        Logger.e(listBeans.getCode()+"listBeans.size()");
        // Replaces the adapter's whole list. adapter is only assigned in initView, so initView has
        // to have run before this.
        adapter.setNewData(listBeans.getData().getCustomer().getList());
    }

    @Override
    public void initView() {
        cornerTransform = RequestOptions.bitmapTransform(new RoundedCornersTransform(100));
        layoutManager = new LinearLayoutManager(getContext());
        mineClientRv.setLayoutManager(layoutManager);
        mineClientRv.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        // Starts with null data, and initData supplies the list afterwards.
        adapter = new ClientAdapter(R.layout.mine_client_rvitem, null);
        mineClientRv.setAdapter(adapter);
    }





    /**
     *  适配器
     */
    public class ClientAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MineClientRvBean.DataBeanXX.CustomerBean.ListBean, BaseViewHolder> {

        public ClientAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MineClientRvBean.DataBeanXX.CustomerBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder holder, MineClientRvBean.DataBeanXX.CustomerBean.ListBean listBean) {
            // Each group item holds a LinearLayout that is filled by hand with one inflated row
            // per entry in listBean.getData(), instead of a nested RecyclerView.
            LinearLayout contentLayout = (LinearLayout) holder.findView(R.id.rvitem_contentlayout);
            contentLayout.removeAllViews();
            TextView rvitem_sumametv = (TextView) holder.findView(R.id.rvitem_sumame_text);
            rvitem_sumametv.setText(listBean.getTitle());
            // Child rows are cleared from contentLayout and appended again on every bind, so a
            // recycled holder shows only the rows of its current group.
            for(int i = 0; i < listBean.getData().size(); i++){
                // Inflated with attachToRoot false so the row gets layout params from
                // contentLayout. The row is added explicitly further down.
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.mine_client_contentitem_layout,contentLayout,false);
                View itemnum = layout.findViewById(R.id.item_line);
                ImageView head_img = (ImageView) layout.findViewById(R.id.mine_cilent_img);
                ImageView sex_img = (ImageView) layout.findViewById(R.id.sex_img);
                // Sex 0 hides the icon, 1 shows man_icon, and any other value shows gril_icon.
                // Rows are freshly inflated on each bind, so a hidden icon never leaks into
                // another row.
                if (listBean.getData().get(i).getSex() == 0){
                    sex_img.setVisibility(View.GONE);
                }else if (listBean.getData().get(i).getSex() == 1){
                    sex_img.setImageResource(R.drawable.man_icon);
                }else {
                    sex_img.setImageResource(R.drawable.gril_icon);
                }
                // Loads the avatar through Glide with the shared rounded-corner option, and falls
                // back to loadimg_fild if the load fails.
                com.bumptech.glide.Glide.with(getContext())
                        .load(listBean.getData().get(i).getAvatar())
                        .error(R.drawable.loadimg_fild)
                        .apply(cornerTransform)
                        .into(head_img);
                TextView grade_tv = (TextView) layout.findViewById(R.id.grade_tv);

                    // The grade label is forced visible and shows the client's student level text.
                    grade_tv.setVisibility(View.VISIBLE);
                grade_tv.setText(listBean.getData().get(i).getStudent_level_text());
                TextView name_text = (TextView) layout.findViewById(R.id.rvitem_name_text);
                TextView join_tv = (TextView) layout.findViewById(R.id.item_join_timetv);
                TextView phone_tv = (TextView) layout.findViewById(R.id.item_phone_tv);
                name_text.setText(listBean.getData().get(i).getName());
                // The join time is prefixed with the label 加入时间 (join time).
                join_tv.setText("加入时间: "+listBean.getData().get(i).getTeam_member_time());
                phone_tv.setText(listBean.getData().get(i).getMobile());
                contentLayout.addView(layout);
                // Copies i into an effectively final local so the click lambda can capture it. For
                // example, the third row captures 2 and opens the member from getData().get(2).
                int index = i;
                layout.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), MemberInfoActivity.class)
                            .putExtra("user_id",listBean.getData().get(index).getId()));

                });
                // Hides the divider line only on the last row. With 3 clients, i == 2 hides it,
                // and rows 0 and 1 keep theirs.
                if (i == listBean.getData().size()-1){
                    itemnum.setVisibility(View.GONE);
                }
            }
        }
    }
}
