/*
 * Hosts three list pages (video, audio and article fragments) in a ViewPager tied to a TabLayout,
 * with tab titles from a parallel array. initView builds the pages and registers a broadcast
 * receiver on the activity. Each of three action strings moves the pager to one page, and
 * onDestroy unregisters the receiver.
 */
package com.example.agoldenkey.business.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.recommend.fragment.ArticleListFragment;
import com.example.agoldenkey.business.recommend.fragment.AudioListFragment;
import com.example.agoldenkey.business.recommend.fragment.VideoListFragment;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/***
 *    推荐
 */
public class RecommendFragment extends BaseFragment {

    @BindView(R.id.recommend_frg_table_layout)
    public TabLayout recommendFrgTableLayout;
    @BindView(R.id.recommend_frg_viewpager)
    public ViewPager recommendFrgViewpager;
    @BindView(R.id.title_back_btn)
    public LinearLayout titleBackBtn;
    @BindView(R.id.title_text)
    public TextView titleText;

    /**
     * The order of this list fixes the indexes used by getItem, the tab titles and the receiver's
     * setCurrentItem calls.
     */
    public List<Fragment> fragments;//fragment集合
    /**
     * Must match fragments in length and order, since getPageTitle indexes it by page position.
     */
    public String[] titles;
    public ActionReceiver receiver;
    /**
     * Intent actions that other code broadcasts to pick a page: the video action selects page 0,
     * audio page 1 and article page 2.
     */
    public static final String ACTION_SEL_VIDEO="RECEIVER_ACTION_SEL_REVODEO";
    public static final String ACTION_SEL_AUDIO="RECEIVER_ACTION_SEL_REAUDIO";
    public static final String ACTION_SEL_ARTICLE="RECEIVER_ACTION_SEL_REARTOCLE";

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_fragment_layout;
    }

    @Override
    public void initView() {
        titleText.setText("推荐");
        titleBackBtn.setVisibility(View.INVISIBLE);

        titles= new String[]{"推荐音视频", "往期回顾","推荐文章"};
        registerActionReceiver();
        fragments=new ArrayList<>();
        fragments.add(new VideoListFragment());
        fragments.add(new AudioListFragment());
        fragments.add(new ArticleListFragment());
        RecommendPagerAdapter pagerAdapter=new RecommendPagerAdapter(getChildFragmentManager());
        recommendFrgViewpager.setAdapter(pagerAdapter);
        recommendFrgTableLayout.setupWithViewPager(recommendFrgViewpager);
        // With three pages, a limit of 3 keeps every page alive when it is off screen instead of
        // destroying it.
        recommendFrgViewpager.setOffscreenPageLimit(3);
    }

    /**
     * 注册Action广播
     */
    private void registerActionReceiver() {
        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SEL_VIDEO);
        filter.addAction(ACTION_SEL_AUDIO);
        filter.addAction(ACTION_SEL_ARTICLE);
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Action广播接收器
     */
    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
           Logger.e( intent.getAction()+"intent.getAction()");
            // Any other action is ignored, though the filter only admits these three.
            if (intent.getAction().equals(ACTION_SEL_VIDEO)) {
                recommendFrgViewpager.setCurrentItem(0);
            }else if(intent.getAction().equals(ACTION_SEL_AUDIO)){
                recommendFrgViewpager.setCurrentItem(1);
            }else if(intent.getAction().equals(ACTION_SEL_ARTICLE)){
                recommendFrgViewpager.setCurrentItem(2);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null only if initView never ran, in which case nothing was registered.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Serves the fragments built in initView; FragmentStatePagerAdapter calls getItem whenever it
     * needs to create a page.
     */
    public class RecommendPagerAdapter extends FragmentStatePagerAdapter {

        public LayoutInflater inflater;

        public RecommendPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
            inflater = LayoutInflater.from(getContext());
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than a new one, after giving it a Bundle whose
            // selectPosition is its page index.
            Fragment fragment=fragments.get(position);
            Bundle bundle=new Bundle();
            bundle.putInt("selectPosition",position);//选中的页面下标
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


    }
    @Override
    public void onResumes() {

    }

    @Override
    public void onPauses() {

    }

    @Override
    public void onDestroys() {

    }


}
