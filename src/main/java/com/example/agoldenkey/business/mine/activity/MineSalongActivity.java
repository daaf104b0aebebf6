/*
 * Shows the user's salons in two tabs on a ViewPager2. initView builds the tab titles, one
 * ShalongApplyFragment per title, and a FragmentStateAdapter over those fragments. The adapter
 * gives each fragment a type_id of position plus one, so the first tab gets 1 and the second gets
 * 2. TabLayoutMediator then asks the adapter for a custom tab view at each position: left-styled
 * at position 0 and right-styled at any other.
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
import com.example.agoldenkey.business.mine.fragment.ShalongApplyFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.描述:我的沙龙
 */
public class MineSalongActivity extends BaseActivity {

    @BindView(R.id.mine_shalong_tablayout)
    public TabLayout mineShalongTablayout;
    @BindView(R.id.mine_shalong_viewpager)
    public ViewPager2 mineShalongViewpager;

    /**
     * Index equals page position; the list's size is the page count reported by getItemCount.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Read by index in createTabView: index 0 for the left tab, index 1 for the right.
     */
    public String[] tabTitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_salong;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的沙龙");

        tabTitles = new String[]{"已报名", "已结束"};
        // One fragment per title, so the number of pages follows the number of titles, two here.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(new ShalongApplyFragment());
        }

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(MineSalongActivity.this);
        mineShalongViewpager.setAdapter(tabPagerAdapter);

        // attach comes after setAdapter because the mediator reads the page count from the adapter
        // when it attaches.
        new TabLayoutMediator(mineShalongTablayout, mineShalongViewpager,
                (tab, position) -> {tab.setCustomView(tabPagerAdapter.createTabView(position));
               }).attach();

    }

    public class TabPagerAdapter extends FragmentStateAdapter {
        public LayoutInflater inflater;

        public TabPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance already built in initView, not a new one, and gives it
            // arguments on each call.
            Fragment fragment = fragments.get(position);
            Bundle bundle = new Bundle();
            // Position 0 gets type_id 1 and position 1 gets type_id 2.
            bundle.putInt("type_id", position+1);
            fragment.setArguments(bundle);
            return fragment;
        }

        @SuppressLint("InflateParams")
        public View createTabView(int position) {
            inflater = LayoutInflater.from(getApplicationContext());
            View view;
            if (position == 0) { //标签为左栏
                // No parent is given because setCustomView adds the view to the tab.
                view = inflater.inflate(R.layout.item_tab_left , null);
                TextView tabTextLeft = view.findViewById(R.id.tab_text_left);
                tabTextLeft.setText(tabTitles[0]);
            } else {//标签为右栏
                view = inflater.inflate(R.layout.item_tab_right, null);
                TextView tabTextRight = view.findViewById(R.id.tab_text_right);
                tabTextRight.setText(tabTitles[1]);
            }
            return view;
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
