/*
 * Hosts three lists, for enterprises, projects and products, in a ViewPager, with a radio group
 * acting as the tab bar. initView reads the page title, three tab labels and a start position from
 * the launching intent. It then builds one OutstandingProjectFragment per type, passing the type
 * string in its arguments, and opens the pager at the start position. bindListeners keeps the two
 * controls in step: checking a button moves the pager, and a selected page checks its button. The
 * activity and the pager adapter share the fragments list.
 */
package com.example.agoldenkey.business.home.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.fragments.OutstandingProjectFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优秀企业，优秀项目，优秀产品
 *
 */
public class OutstandingProjectActivity extends BaseActivity {
    @BindView(R.id.outstanding_viewpager)
    public ViewPager outstandingViewpager;
    @BindView(R.id.outstanding_project_rbtn)
    public RadioButton outstandingProjectRbtn;
    @BindView(R.id.outstanding_ent_rbtn)
    public RadioButton outstandingEntRbtn;
    @BindView(R.id.outstanding_prod_rbtn)
    public RadioButton outstandingProdRbtn;
    @BindView(R.id.outstanding_project_viewgrp)
    public RadioGroup outstandingProjectViewgrp;

    /**
     * Start page from the "position" extra, 0 if absent; 0 is enterprise, 1 project, 2 product.
     */
    public int selectedPosition;

    /**
     * Filled in type order in initView and read by ProjectPagerAdapter, so list index equals page
     * index.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, getIntent().getStringExtra("big_title"));
        // The titles array must hold at least three labels, in enterprise, project, product order;
        // a shorter array throws ArrayIndexOutOfBoundsException.
        String[] titles = getIntent().getStringArrayExtra("titles");
        outstandingEntRbtn.setText(titles[0]);
        outstandingProjectRbtn.setText(titles[1]);
        outstandingProdRbtn.setText(titles[2]);

        selectedPosition = getIntent().getIntExtra("position", 0);
        // Values other than 0 to 2 leave every button unchecked. This check comes before
        // bindListeners, so it does not trigger the radio listener.
        switch (selectedPosition) {
            case 0:
                outstandingEntRbtn.setChecked(true);
                break;
            case 1:
                outstandingProjectRbtn.setChecked(true);
                break;
            case 2:
                outstandingProdRbtn.setChecked(true);
                break;
        }

        // Order must match the page and button indexes used in both listeners: 0 enterprise, 1
        // project, 2 product.
        String[] type = new String[]{
                "enterprise", "project", "product"
        };

        for (int i = 0; i < type.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type[i]);
            OutstandingProjectFragment outstandingProjectFragment = new OutstandingProjectFragment();
            outstandingProjectFragment.setArguments(bundle);
            fragments.add(outstandingProjectFragment);
        }

        ProjectPagerAdapter projectPagerAdapter = new ProjectPagerAdapter(getSupportFragmentManager());
        // With only three pages, a limit of 3 keeps every other page alive, so no fragment is torn
        // down when swiping.
        outstandingViewpager.setOffscreenPageLimit(3);
        outstandingViewpager.setAdapter(projectPagerAdapter);
        outstandingViewpager.setCurrentItem(selectedPosition);
        // Listeners are attached after the initial check and page are set, so the start state does
        // not bounce between the two controls.
        bindListeners();
    }


    /**
     * 页面同步监听
     */
    private void bindListeners() {
        outstandingProjectViewgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps each button id to its page index; a checked id of -1 from a cleared group
                // matches no case.
                switch (i) {
                    case R.id.outstanding_ent_rbtn:
                        outstandingViewpager.setCurrentItem(0);
                        break;
                    case R.id.outstanding_project_rbtn:
                        outstandingViewpager.setCurrentItem(1);
                        break;
                    case R.id.outstanding_prod_rbtn:
                        outstandingViewpager.setCurrentItem(2);
                        break;
                }
            }
        });

        // When a swipe checks a button, onCheckedChanged then calls setCurrentItem with the page
        // already shown.
        outstandingViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        outstandingEntRbtn.setChecked(true);
                        break;
                    case 1:
                        outstandingProjectRbtn.setChecked(true);

                        break;

                    case 2:
                        outstandingProdRbtn.setChecked(true);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Page switching on these clicks happens in the radio group's checked-change listener, not in
     * this method.
     */
    @OnClick({R.id.outstanding_ent_rbtn, R.id.outstanding_project_rbtn, R.id.outstanding_prod_rbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.outstanding_ent_rbtn:

                break;
            case R.id.outstanding_project_rbtn:

                break;
            case R.id.outstanding_prod_rbtn:

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outstanding_project;
    }

    /**
     * Serves pages straight from the shared fragments list, so there are always as many pages as
     * fragments.
     */
    public class ProjectPagerAdapter extends FragmentPagerAdapter {

        public ProjectPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles, since the radio buttons carry the labels.
            return null;
        }
    }

}
