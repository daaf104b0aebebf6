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

import g.d.a.t.h_2;
import app.api.RoundedCornerTransform;
import g.m.a.j_2;

import java.util.List;

/**
 * Same layout and row building as the customer fragment, but it reads the "fans" argument and the
 * fans branch of the bean.
 */
public class MineFansFragment extends BaseFragment {
    @BindView(R.id.mine_client_rv)
    public RecyclerView mineClientRv;
    public FansAdapter adapter;
    public LinearLayoutManager layoutManager;
    public h_2 cornerTransform;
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
        // Requires a "fans" serializable argument; if it is missing, this line throws.
        MineClientRvBean listBeans = (MineClientRvBean) getArguments().getSerializable("fans");
        j_2.b(listBeans.getCode()+"listBeans.size()");
        adapter.c(listBeans.getData().getFans().getList());
    }

    @Override
    public void initView() {
        cornerTransform = h_2.c(new RoundedCornerTransform(100));
        layoutManager = new LinearLayoutManager(getContext());
        mineClientRv.setLayoutManager(layoutManager);
        mineClientRv.addItemDecoration(new d.w.a.j_2(getContext(), RecyclerView.VERTICAL));
        adapter = new FansAdapter(R.layout.mine_client_rvitem, null);
        mineClientRv.setAdapter(adapter);
    }

    public class FansAdapter extends g.e.a.c.a.f_2<MineClientRvBean.DataBeanXX.FansBean.ListBeanX, BaseViewHolder> {

        public FansAdapter(int layoutResId, @o.b.a.e_2 List<MineClientRvBean.DataBeanXX.FansBean.ListBeanX> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(@o.b.a.d_2 BaseViewHolder holder, MineClientRvBean.DataBeanXX.FansBean.ListBeanX listBean) {
            LinearLayout contentLayout = (LinearLayout) holder.findView(R.id.rvitem_contentlayout);
            TextView rvitem_sumametv = (TextView) holder.findView(R.id.rvitem_sumame_text);
            rvitem_sumametv.setText(listBean.getTitle());
            // Appends a child row per fan without clearing earlier rows, so a reused holder keeps
            // stale rows from before.
            for(int i = 0; i < listBean.getData().size(); i++){
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(f()).inflate(R.layout.mine_client_contentitem_layout,contentLayout,false);
                View itemnum = layout.findViewById(R.id.item_line);
                ImageView head_img = (ImageView) layout.findViewById(R.id.mine_cilent_img);
                ImageView sex_img = (ImageView) layout.findViewById(R.id.sex_img);
                // Sex 0 hides the icon, 1 shows the male icon, and any other value shows the
                // female icon.
                if (listBean.getData().get(i).getSex() == 0){
                    sex_img.setVisibility(View.GONE);
                }else if (listBean.getData().get(i).getSex() == 1){
                    sex_img.setImageResource(R.drawable.man_icon);
                }else {
                    sex_img.setImageResource(R.drawable.gril_icon);
                }
                g.d.a.b.e(f())
                        .a(listBean.getData().get(i).getAvatar())
                        .b(R.drawable.loadimg_fild)
                        .a(cornerTransform)
                        .a(head_img);

                TextView name_text = (TextView) layout.findViewById(R.id.rvitem_name_text);
                TextView join_tv = (TextView) layout.findViewById(R.id.item_join_timetv);
                TextView phone_tv = (TextView) layout.findViewById(R.id.item_phone_tv);
                name_text.setText(listBean.getData().get(i).getName());
                join_tv.setText("加入时间: "+listBean.getData().get(i).getTeam_member_time());
                phone_tv.setText(listBean.getData().get(i).getMobile());
                contentLayout.addView(layout);
                // Copies the loop index into a final local so the lambda opens the right member.
                int index = i;
                layout.setOnClickListener(v -> {
                    startActivity(new Intent(f(), MemberInfoActivity.class)
                            .putExtra("user_id",listBean.getData().get(index).getId()));

                });
                // Hides the bottom separator on the final row of each group.
                if (i == listBean.getData().size()-1){
                    itemnum.setVisibility(View.GONE);
                }
            }
        }
    }
}
