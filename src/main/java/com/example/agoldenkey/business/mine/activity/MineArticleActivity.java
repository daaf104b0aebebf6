/*
 * Shows the user's own articles in a ViewPager2 whose pages come from the fragments list, and lets
 * the user start SendArticleActivity to post a new one. initView registers FinishReceiver for
 * FINISH_ACTION, and onDestroy unregisters it, so the receiver lives as long as the screen. When
 * SendArticleActivity returns RESULT_OK, the activity broadcasts FINISH_ACTION and then finishes.
 * A receiver that gets that action clears the list and rebuilds the pager through setupViewPager.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.fragment.MineArticleFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineArticleActivity extends BaseActivity {


    @BindView(R.id.table_layout)
    TabLayout tableLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    private List<Fragment> fragments;
    private String[] titles;
    /**
     * Action string shared by onActivityResult, which sends it, and the receiver filter, which
     * listens for it; both must use this same constant.
     */
    public static final String FINISH_ACTION = "FINISHMMINEARIICLE";
    /**
     * Held so onDestroy can unregister the same instance; it stays null if initView never ran,
     * which the null check there allows.
     */
    private FinishReceiver receiver;

    @Override
    public void initData() {
        // Creates the list that setupViewPager fills and the adapter reads; FinishReceiver later
        // clears and refills it.
        fragments = new ArrayList<>();
        setupViewPager();
    }

    private void registerFinishReceiver() {
        receiver = new FinishReceiver();
        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction(FINISH_ACTION);
        registerReceiver(receiver, finishFilter);
    }


    /**
     * Appends one MineArticleFragment and sets a new adapter, so the pager re-creates its pages
     * from the list; callers must clear the list first or the page count grows by one on each
     * call.
     */
    private void setupViewPager() {
        fragments.add(new MineArticleFragment());
        viewpager.setAdapter(new ArticlePagerAdapter(this));
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的文章");
        registerFinishReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. Only a RESULT_OK result triggers the broadcast and closes
        // this screen, so backing out of the send screen leaves this one open.
        if (resultCode == RESULT_OK) {
            sendBroadcast(new Intent(FINISH_ACTION));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.send_article_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_article_btn:
                // 发表文章
                startActivityForResult(new Intent(getApplicationContext(), SendArticleActivity.class), 0);
                break;
            default:
                break;
        }
    }

    private class ArticlePagerAdapter extends FragmentStateAdapter {

        public ArticlePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Pages hand out the instance stored in the list rather than a new one, and arguments
            // are attached to it. With the single page that setupViewPager adds, position is 0 and
            // is_pass is 2; -1 goes only to position 3.
            Fragment fragment = fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("is_pass", position == 3 ? -1 : 2);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_article;
    }

    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares against FINISH_ACTION again, although the filter already admits only that
            // action.
            if (intent.getAction().equals(FINISH_ACTION)) {
                fragments.clear();
                setupViewPager();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the receiver does not outlive the activity it was
        // registered on.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
