/*
 * Shows a member's fans from a MineClientRvBean passed in the fragment arguments under "fans",
 * with no network request. initView must run before initData. initView prepares the shared
 * rounded-corner option, the list layout, the divider and an empty adapter, which initData fills
 * with getData().getFans().getList(). FansAdapter renders each group as a title above
 * hand-inflated rows, one per fan, using the same row layout as the client list. Tapping a row
 * opens MemberInfoActivity with that fan's id.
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

public class MineFansFragment extends BaseFragment {
    @BindView(R.id.mine_client_rv)
    public RecyclerView mineClientRv;
    public FansAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created once in initView and reused for every avatar that FansAdapter loads.
     */
    public RequestOptions cornerTransform;
    @Override
    public int getLayoutId() {
        return R.layout.mine_fans_fragment_layout;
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
        // Precondition: the arguments carry a Serializable MineClientRvBean under "fans". If
        // getArguments() returns null, this throws a NullPointerException.
        MineClientRvBean listBeans = (MineClientRvBean) getArguments().getSerializable("fans");
        Logger.e(listBeans.getCode()+"listBeans.size()");
        // Only the fans section of the bean is used here; its customer section is not read.
        adapter.setNewData(listBeans.getData().getFans().getList());
    }

    @Override
    public void initView() {
        cornerTransform = RequestOptions.bitmapTransform(new RoundedCornersTransform(100));
        layoutManager = new LinearLayoutManager(getContext());
        mineClientRv.setLayoutManager(layoutManager);
        mineClientRv.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        // Starts with null data, and initData replaces it right after initView.
        adapter = new FansAdapter(R.layout.mine_client_rvitem, null);
        mineClientRv.setAdapter(adapter);
    }

    public class FansAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MineClientRvBean.DataBeanXX.FansBean.ListBeanX, BaseViewHolder> {

        public FansAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MineClientRvBean.DataBeanXX.FansBean.ListBeanX> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder holder, MineClientRvBean.DataBeanXX.FansBean.ListBeanX listBean) {
            // Each group item fills this LinearLayout by hand with one row per entry in
            // listBean.getData().
            LinearLayout contentLayout = (LinearLayout) holder.findView(R.id.rvitem_contentlayout);
            TextView rvitem_sumametv = (TextView) holder.findView(R.id.rvitem_sumame_text);
            rvitem_sumametv.setText(listBean.getTitle());
            // Clears earlier rows, then appends a child row per fan.
            contentLayout.removeAllViews();
            for(int i = 0; i < listBean.getData().size(); i++){
                // Inflated without attaching so the row receives contentLayout's layout params,
                // then added explicitly below.
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.mine_client_contentitem_layout,contentLayout,false);
                View itemnum = layout.findViewById(R.id.item_line);
                ImageView head_img = (ImageView) layout.findViewById(R.id.mine_cilent_img);
                ImageView sex_img = (ImageView) layout.findViewById(R.id.sex_img);
                // Sex 0 hides the icon, 1 shows man_icon, and any other value shows gril_icon.
                if (listBean.getData().get(i).getSex() == 0){
                    sex_img.setVisibility(View.GONE);
                }else if (listBean.getData().get(i).getSex() == 1){
                    sex_img.setImageResource(R.drawable.man_icon);
                }else {
                    sex_img.setImageResource(R.drawable.gril_icon);
                }
                // Glide loads the avatar with the shared rounded-corner option and shows
                // loadimg_fild if the load fails.
                com.bumptech.glide.Glide.with(getContext())
                        .load(listBean.getData().get(i).getAvatar())
                        .error(R.drawable.loadimg_fild)
                        .apply(cornerTransform)
                        .into(head_img);

                // grade_tv in the row layout is not touched here, so it keeps whatever the layout
                // defines.
                TextView name_text = (TextView) layout.findViewById(R.id.rvitem_name_text);
                TextView join_tv = (TextView) layout.findViewById(R.id.item_join_timetv);
                TextView phone_tv = (TextView) layout.findViewById(R.id.item_phone_tv);
                name_text.setText(listBean.getData().get(i).getName());
                join_tv.setText("加入时间: "+listBean.getData().get(i).getTeam_member_time());
                phone_tv.setText(listBean.getData().get(i).getMobile());
                contentLayout.addView(layout);
                // Captures i as an effectively final copy for the click lambda. For example, the
                // row at index 1 opens the fan from getData().get(1).
                int index = i;
                layout.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), MemberInfoActivity.class)
                            .putExtra("user_id",listBean.getData().get(index).getId()));

                });
                // Hides the divider on the last row only. With 2 fans, only the row at i == 1
                // loses its line.
                if (i == listBean.getData().size()-1){
                    itemnum.setVisibility(View.GONE);
                }
            }
        }
    }
}
