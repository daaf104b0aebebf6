/*
 * Shows volunteer records in two tabs backed by one fragment class. initView builds one
 * MineVolunteerFragment per entry in types, passing each its type through a "type" argument. A
 * ViewPager2 adapter serves these fragments by position from the fragments list. TabLayoutMediator
 * links the tabs to the pager, and createTabView draws each tab from a left or right layout with
 * its title from titles. titles, types and fragments must therefore stay the same length and
 * order.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.fragment.MineVolunteerFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MineVolunteerActivity extends BaseActivity {

    @BindView(R.id.mine_votablayout)
    public TabLayout mineVotablayout;

    @BindView(R.id.mine_voviewpager)
    public ViewPager2 mineVoviewpager;

    /**
     * Filled once in initView; index i holds the fragment for types[i] and titles[i].
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Set in initView before the adapter exists, because createTabView reads it while the tabs are
     * built.
     */
    public String[] titles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_minev_volunteer;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的义工记录");
        titles = new String[]{"未服务", "已服务"};
        //创建Frgment数据集合
        String[] types = new String[]{"to_work", "work"};
        for (int i = 0; i < types.length; i++) {
            //向每个Fragment传递不同的值
            Bundle data = new Bundle();
            data.putString("type", types[i]);
            Fragment fragment = new MineVolunteerFragment();
            fragment.setArguments(data);
            fragments.add(fragment);
        }
        //创建ViewPager2适配器
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this);
        //设置ViewPager适配器
        mineVoviewpager.setAdapter(pagerAdapter);
        //绑定ViewPager和TabLayout
        new TabLayoutMediator(mineVotablayout, mineVoviewpager, (tab, position) -> {
            //使用自定义布局绘制 Tab
            tab.setCustomView(pagerAdapter.createTabView(position));
        }).attach();

    }

    public class TabPagerAdapter extends FragmentStateAdapter {
        /**
         * Reassigned on every createTabView call and holds no state between tabs.
         */
        public LayoutInflater inflater;

        //构造方法
        public TabPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        //创建对应下标的 Fragment
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Hands out the prebuilt instance for the position instead of building a new one, so
            // each fragment keeps the arguments set in initView.
            return fragments.get(position);
        }

        //返回总数
        @Override
        public int getItemCount() {
            // Page count, and so tab count, follows the list size, which is two here.
            return fragments.size();
        }

        //绘制Tab标签
        @SuppressLint("InflateParams")
        public View createTabView(int position) {
            inflater = LayoutInflater.from(getApplicationContext());
            int layoutRes;
            // Only position 0 uses the left layout; every later position uses the right one.
            if (position == 0)
                layoutRes = R.layout.item_tab_left;
            else
                layoutRes = R.layout.item_tab_right;
            //创建 Tab
            @SuppressLint("InflateParams") //inflate parent参数忽略
            View tabView = inflater.inflate(layoutRes, null);
            //绘制名称
            TextView tabTextVIew;
            // Each layout has its own text id, so the lookup must match the layout chosen above.
            // Any position above 1 would still read titles[1].
            if (position == 0) {
                tabTextVIew = tabView.findViewById(R.id.tab_text_left);
                tabTextVIew.setText(titles[0]);
            } else {
                tabTextVIew = tabView.findViewById(R.id.tab_text_right);
                tabTextVIew.setText(titles[1]);
            }

            return tabView;
        }

    }
}
