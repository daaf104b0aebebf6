/*
 * Customer profile screen for a user_id passed in the intent: a header with avatar, name, sex
 * icon, phone and user type loaded from the server, above three tabs. The tabs are pre-built
 * fragments shown through a ViewPager2, and each receives the same user_id as an argument when the
 * adapter hands it out. Tapping the phone dials the displayed number. Tapping the team label,
 * shown only for the "agent" user type, opens TeamActivity for this user. The intent extra "show"
 * set to false hides the phone number and its icon.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.ClientInfoRvBean;
import com.example.agoldenkey.business.mine.fragment.DetailedInfoFragment;
import com.example.agoldenkey.business.mine.fragment.ExpensecalendarFragment;
import com.example.agoldenkey.business.mine.fragment.TeamExpensecalendarFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.api.PhoneUtils;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoActivity extends BaseActivity {
    /**
     * Read from the "user_id" extra (0 when absent); also used by the tab adapter and the team
     * button.
     */
    public int userId;


    @BindView(R.id.client_info_headerimg)
    public ImageView clientInfoHeaderimg;
    @BindView(R.id.client_info_name)
    public TextView clientInfoName;
    @BindView(R.id.client_infosex_img)
    public ImageView clientInfosexImg;


    @BindView(R.id.client_info_phone)
    public TextView clientInfoPhone;
    @BindView(R.id.client_info_usertype)
    public TextView clientInfoUsertype;
    @BindView(R.id.member_info_tablayout)
    public TabLayout memberInfoTablayout;
    @BindView(R.id.member_info_viewpager)
    public ViewPager2 memberInfoViewpager;
    /**
     * Rebuilt on every server response; gives the avatar rounded corners of radius 100.
     */
    public RequestOptions avatarOptions;
    @BindView(R.id.client_info_tuan)
    public TextView client_info_tuan;
    @BindView(R.id.iv_client_info_phone)
    public ImageView ivClientInfoPhone;

    /**
     * Filled in initView in tab order; TabAdapter serves pages from this list by position.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public String userType;



    @Override
    public void initData() {
        userId = getIntent().getIntExtra("user_id", 0);
        userType = getIntent().getStringExtra("user_type");

        // Comparing from the literal keeps a missing user_type from throwing; only "agent" reveals
        // the team label.
        if ("agent".equals(userType)) {
            client_info_tuan.setVisibility(View.VISIBLE);
        }
        // Defaults to true. With false, both views become INVISIBLE, so they keep their space in
        // the layout.
        boolean show = getIntent().getBooleanExtra("show", true);
        if (!show) {
            clientInfoPhone.setVisibility(View.INVISIBLE);
            ivClientInfoPhone.setVisibility(View.INVISIBLE);
        }
        loadClientInfo(userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_info;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "客户信息");
        // Titles line up by index with the fragments added below: position 0 gets the bought
        // courses, 1 the class records, 2 the shop purchases.
        String[] titles = new String[]{"购买的课程", "上课记录", "商城购买记录"};
        DetailedInfoFragment detailedInfoFragment = new DetailedInfoFragment();

        ExpensecalendarFragment expensecalendarFragment = new ExpensecalendarFragment();
        TeamExpensecalendarFragment teamExpensecalendarFragment = new TeamExpensecalendarFragment();

        fragments.add(detailedInfoFragment);
        fragments.add(expensecalendarFragment);
        fragments.add(teamExpensecalendarFragment);

        memberInfoViewpager.setAdapter(new TabAdapter(this));

        // The adapter is set first because TabLayoutMediator.attach requires the ViewPager2 to
        // already have one.
        new TabLayoutMediator(memberInfoTablayout, memberInfoViewpager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @OnClick({R.id.client_info_phone, R.id.client_info_tuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.client_info_phone:
                // Dials whatever text the view holds, which is the server's mobile value only
                // after loadClientInfo has delivered it.
                PhoneUtils.dial(this, clientInfoPhone.getText().toString());
                break;
            case R.id.client_info_tuan:
                startActivity(new Intent(getApplicationContext(), TeamActivity.class)
                        .putExtra("user_id", userId));
                break;
        }
    }

    /**
     * Inner, not static, so it can read the activity's fragments list and userId.
     */
    public class TabAdapter extends FragmentStateAdapter {


        public TabAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the pre-built instance and replaces its arguments with a new Bundle, so the
            // page sees userId as it is when ViewPager2 requests that position.
            Fragment fragment = fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", userId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Equals the three fragments added in initView.
            return fragments.size();
        }
    }




    private void loadClientInfo(int userId) {
        ApiClient.getInstance().create(RemoteApiService.class).getCustomerInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ClientInfoRvBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClientInfoRvBean value) {
                        avatarOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(100));
                        // With no data the header keeps its layout defaults.
                        if (value.getData() != null) {
                            Glide.with(getApplicationContext()).load(value.getData().getAvatar())
                                    .apply(avatarOptions)
                                    .into(clientInfoHeaderimg);
                            // Sex 1 shows the man icon and 2 the girl icon; any other value
                            // removes the icon with GONE, collapsing its space.
                            if (value.getData().getSex() == 1) {
                                clientInfosexImg.setImageResource(R.drawable.man_icon);
                            } else if (value.getData().getSex() == 2) {
                                clientInfosexImg.setImageResource(R.drawable.gril_icon);
                            } else {
                                clientInfosexImg.setVisibility(View.GONE);
                            }
                            // Only the name is trimmed; the mobile and user type text are shown as
                            // received.
                            clientInfoName.setText(value.getData().getName().trim());
                            clientInfoPhone.setText(value.getData().getMobile());
                            clientInfoUsertype.setText(value.getData().getUser_type_text());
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
}
