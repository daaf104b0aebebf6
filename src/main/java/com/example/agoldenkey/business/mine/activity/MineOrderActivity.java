/*
 * Hosts a five-page pager of MineOrderFragment pages, with tab labels taken from titles, and then
 * jumps to the page the launching intent asks for. A broadcast receiver, registered in initView
 * and removed in onDestroy, lets another screen close this one by sending FINISH_ACTION.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.fragment.MineOrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * My shop orders: one MineOrderFragment page per order state (all, awaiting payment, awaiting
 * shipment, awaiting receipt, done). The "sel_PNum" extra picks the page it opens on; the
 * "receiver_action_finish_order" broadcast closes it (the sender opens a fresh one).
 */
public class MineOrderActivity extends BaseActivity {
    @BindView(R.id.mine_order_tablayout)
    TabLayout mineOrderTablayout;
    @BindView(R.id.mine_order_viewpager)
    ViewPager2 mineOrderViewpager;
    /**
     * These labels set the page count, and position i reaches the fragment as pagerSel_id i, so
     * their order must match the tab indexes the fragment uses.
     */
    private final String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成"};
    public static final String FINISH_ACTION = "receiver_action_finish_order";
    private FinishReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的订单");
        // setCurrentItem in initData needs this adapter in place; with no adapter the pager has no
        // pages to move to.
        mineOrderViewpager.setAdapter(new OrderPagerAdapter(this));
        new TabLayoutMediator(mineOrderTablayout, mineOrderViewpager,
                (tab, position) -> tab.setText(titles[position])).attach();
        receiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(FINISH_ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * ViewPager2 clamps the index into 0..4, so an out-of-range sel_PNum opens the first or last
     * tab. The false argument skips the page-change animation.
     */
    @Override
    public void initData() {
        // sel_PNum is the MineOrderFragment tab index; no extra opens the all-orders page.
        mineOrderViewpager.setCurrentItem(getIntent().getIntExtra("sel_PNum", MineOrderFragment.TAB_ALL), false);
    }

    private class OrderPagerAdapter extends FragmentStateAdapter {

        public OrderPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            MineOrderFragment fragment = new MineOrderFragment();
            Bundle bundle = new Bundle();
            // The pager position is passed unchanged. For example, the 待付款 tab at position 1 gives
            // its fragment pagerSel_id 1.
            bundle.putInt("pagerSel_id", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (FINISH_ACTION.equals(intent.getAction())) {
                // Any broadcast with this action closes the screen, whichever page is showing.
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Skips unregistering if initView never created the receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
