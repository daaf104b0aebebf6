/*
 * Shows the user's points balance, a list of points records fetched once from the server, and a
 * tabbed pager of points orders whose pages are rebuilt when a reload broadcast arrives. initView
 * creates the list adapter, the pager and the receiver. initData then fills in the balance from
 * the launching intent and starts the network request, whose result lands in that adapter. The
 * receiver stays registered until onDestroy. setupViewPager creates the pager adapter and the tab
 * mediator together, so the tabs follow whichever adapter is current.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.MyPointListBean;
import com.example.agoldenkey.business.mine.fragment.IntegralConIntegralFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * My points: the balance passed in the "points" extra, the points records under it (my_point_list,
 * 积分明细), the way into the points mall, and the points orders in three IntegralConIntegralFragment pages (awaiting shipment, awaiting receipt,
 * done). A "receiver_action_rload_inorder" broadcast (an order was received) rebuilds the pages.
 */
public class MineIntegralActivity extends BaseActivity {
    @BindView(R.id.mine_integral_num)
    TextView mineIntegralNum;
    @BindView(R.id.mine_integral_tablayout)
    TabLayout mineIntegralTablayout;
    @BindView(R.id.mine_integral_viewpager)
    ViewPager2 mineIntegralViewpager;
    @BindView(R.id.mine_integral_point_rv)
    RecyclerView minePointRv;
    public PointAdapter pointAdapter;
    /**
     * Tab labels in page order. Their length also sets the page count, and index i becomes the
     * page's pagerSel_id.
     */
    private final String[] titles = {"待发货", "待收货", "已完成"};
    public static final String RELOAD_ACTION = "receiver_action_rload_inorder";
    private ReloadReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_integral;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的积分");
        minePointRv.setLayoutManager(new LinearLayoutManager(this));
        // onNext writes straight into this adapter, so it has to exist before any response
        // arrives.
        pointAdapter = new PointAdapter(R.layout.mine_point_rvitem_layout);
        minePointRv.setAdapter(pointAdapter);
        setupViewPager();
        // From here until onDestroy unregisters it, the receiver gets every broadcast with
        // RELOAD_ACTION.
        receiver = new ReloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(RELOAD_ACTION);
        registerReceiver(receiver, filter);
    }

    @Override
    public void initData() {
        // A missing "points" extra shows 0. The balance comes only from the caller, because
        // nothing else on this screen sets this text.
        mineIntegralNum.setText(String.valueOf(getIntent().getIntExtra("points", 0)));
        loadPointList();
    }

    private void loadPointList() {
        // The request runs on the io scheduler and the response is delivered on the main thread,
        // where touching the adapter is allowed.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMyPointList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BaseResponseBean<MyPointListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<MyPointListBean> bean) {
                        // Only code 1 replaces the rows. Any other code, and any error, leaves the
                        // list as it was.
                        if (bean.getCode() == 1) {
                            pointAdapter.setNewData(bean.getData().getPoint_list());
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

    private void setupViewPager() {
        // A new adapter means new fragments: each page is built again by createFragment, and that
        // is how a reload refreshes the order lists.
        mineIntegralViewpager.setAdapter(new IntegralPagerAdapter(this));
        // The mediator labels tab position i with titles[i], so titles and the pager's item count
        // have to stay in step.
        new TabLayoutMediator(mineIntegralTablayout, mineIntegralViewpager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }

    @OnClick(R.id.mine_integral_shop_btn)
    public void onViewClicked(View view) {
        // Opens the points mall. The binding class calls this for the shop button through a
        // debouncing listener.
        startActivity(new Intent(this, IntegralShopActivity.class));
    }

    /** One points record per row: reason, time and the signed change. */
    public class PointAdapter extends BaseQuickAdapter<MyPointListBean.PointListBean, BaseViewHolder> {

        public PointAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MyPointListBean.PointListBean item) {
            helper.setText(R.id.item_name_tv, item.getReason());
            helper.setText(R.id.item_time_tv, item.getCreate_time());
            helper.setText(R.id.item_point_tv, item.getAlter());
        }
    }

    private class IntegralPagerAdapter extends FragmentStateAdapter {

        public IntegralPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0, 1 or 2 reaches the fragment as pagerSel_id, matching the
            // awaiting-shipment, awaiting-receipt and done tabs in that order.
            IntegralConIntegralFragment fragment = new IntegralConIntegralFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pagerSel_id", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

    private class ReloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (RELOAD_ACTION.equals(intent.getAction())) {
                // The current page is read before the adapter is replaced and then set back
                // without animation. For example, a user on page 2 is still on page 2 after the
                // reload.
                int current = mineIntegralViewpager.getCurrentItem();
                setupViewPager();
                mineIntegralViewpager.setCurrentItem(current, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null check skips unregistering when initView never created the receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
