/*
 * Shows the user's published salons in four tabbed pages, one per review state, plus a button to
 * publish another. Tab title i and is_pass value i come from two parallel arrays. Each page
 * receives only its own value, and this activity loads no data itself.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.fragment.MineIssueSalongFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 1.描述:我发布的沙龙. One MineIssueSalongFragment per review state (the salon's is_pass: 0 not
 * yet published, 1 under review, 2 passed, -1 refused); the bottom button opens
 * IssueSalongActivity to publish a new salon.
 */
public class MineIssueSalongActivity extends BaseActivity {

    @BindView(R.id.mine_issuesalong_tablayout)
    public TabLayout mineIssuesalongTablayout;
    @BindView(R.id.mine_issuesalong_viewpager)
    public ViewPager2 mineIssuesalongViewpager;
    @BindView(R.id.issue_salong_btn)
    public Button issueSalongBtn;

    public String[] tabTitles = {"已通过", "审核中", "未发布", "未通过"};
    /**
     * This array runs parallel to tabTitles. Index 3, for example, labels the tab 未通过 and passes
     * is_pass -1, so reordering one array without the other mislabels the pages.
     */
    public int[] isPass = {2, 1, 0, -1};

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_issue_salong;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我发布的沙龙");
        mineIssuesalongViewpager.setAdapter(new SalonPagerAdapter(this));
        new TabLayoutMediator(mineIssuesalongTablayout, mineIssuesalongViewpager,
                (tab, position) -> tab.setText(tabTitles[position])).attach();
        // Starts the publish screen on top of this one, which stays on the back stack.
        issueSalongBtn.setOnClickListener(v -> startActivity(new Intent(this, IssueSalongActivity.class)));
    }

    @Override
    public void initData() {
    }

    public class SalonPagerAdapter extends FragmentStateAdapter {

        public SalonPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = new MineIssueSalongFragment();
            Bundle bundle = new Bundle();
            // The page position indexes isPass, but the page count comes from tabTitles, so isPass
            // must be at least as long as tabTitles.
            bundle.putInt("is_pass", isPass[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return tabTitles.length;
        }
    }
}
