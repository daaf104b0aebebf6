/*
 * Shows the user's customers and fans in a two-page ViewPager2 kept in step with a RadioGroup:
 * checking a button moves the pager, and selecting a page checks the button. loadClients fetches
 * the list for a keyword, which is empty at start and is the search box text after an IME search.
 * On success it rebuilds the shared fragments list and swaps in a new ClientPagerAdapter that
 * reads it. When the intent's user_type is "master", the fans button is hidden and only the
 * customers page is built.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.MineClientRvBean;
import com.example.agoldenkey.business.mine.fragment.MineClientFaragment;
import com.example.agoldenkey.business.mine.fragment.MineFansFragment;

import app.api.RemoteApiService;
import app.api.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineClientActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.search_content_edtext)
    EditText searchContentEdtext;
    @BindView(R.id.search_del_img)
    ImageButton searchDelImg;
    @BindView(R.id.client_rbtn)
    RadioButton clientRbtn;
    @BindView(R.id.fans_rbtn)
    RadioButton fansRbtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.mine_invite_btn)
    Button mineInvite;
    /**
     * Shared with ClientPagerAdapter, which reads pages straight from it; loadClients clears and
     * refills it on each successful result.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ClientPagerAdapter adapter;

    @Override
    public void initData() {
        loadClients("");
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的客户");
        // Written as "master".equals, so a missing user_type extra, which comes back as null,
        // simply leaves the fans button visible.
        if ("master".equals(getIntent().getStringExtra("user_type"))) {
            fansRbtn.setVisibility(View.GONE);
        }
        // Replaced by a fresh adapter after each load, so the pager does not reuse pages from an
        // earlier result.
        adapter = new ClientPagerAdapter(MineClientActivity.this);
        radioGroup.setOnCheckedChangeListener(this);
        // 监听搜索框
        searchContentEdtext.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a reload; returning false leaves the
            // event to the editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadClients(searchContentEdtext.getText().toString());
            }
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_client;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Client maps to page 0 and fans to page 1, the order in which loadClients adds the
        // fragments.
        switch (checkedId) {
            case R.id.client_rbtn:
                viewpager.setCurrentItem(0);
                break;
            case R.id.fans_rbtn:
                viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.search_del_img, R.id.mine_invite_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_del_img:
                // 清除搜索框内容
                searchContentEdtext.setText("");
                break;
            case R.id.mine_invite_btn:
                // 邀请注册
                startActivity(new Intent(MineClientActivity.this, InviteClientActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 加载客户列表
     */
    private void loadClients(String keyword) {
        // Runs the request on the io scheduler and handles results on the main thread, where the
        // views and the fragments list are touched. onSubscribe, onError and onComplete do
        // nothing, so a failed request leaves the current pages and labels as they were.
        ApiClient.getInstance().create(RemoteApiService.class).getMyCustomerList(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<MineClientRvBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MineClientRvBean mineClientRvBean) {
                // Any code other than 1 is ignored and gives the user no feedback.
                if (mineClientRvBean.getCode() == 1) {
                    Bundle bundle = new Bundle();
                    Bundle bundle1 = new Bundle();
                    fragments.clear();
                    // Labels show the counts from the response; for example, a customer count of 5
                    // gives 客户:(5人).
                    clientRbtn.setText("客户:(" + mineClientRvBean.getData().getCustomer().getCount() + "人)");
                    fansRbtn.setText("粉丝:(" + mineClientRvBean.getData().getFans().getCount() + "人)");
                    // Both fragments get the same response object, under the keys client and fans.
                    bundle.putSerializable("client", mineClientRvBean);
                    Fragment fragment = new MineClientFaragment();
                    fragment.setArguments(bundle);
                    bundle1.putSerializable("fans", mineClientRvBean);
                    Fragment fragment1 = new MineFansFragment();
                    fragment1.setArguments(bundle1);
                    fragments.add(fragment);
                    // For a master user only the customers page is added, so the pager has one
                    // page; other users get two.
                    if (!"master".equals(getIntent().getStringExtra("user_type"))) {
                        fragments.add(fragment1);
                    }
                    // A fresh adapter makes the pager create its pages from the rebuilt list.
                    adapter = new ClientPagerAdapter(MineClientActivity.this);
                    viewpager.setAdapter(adapter);
                    // Mirrors page changes back to the radio buttons; positions other than 0 and 1
                    // are ignored.
                    viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            switch (position) {
                                case 0:
                                    clientRbtn.setChecked(true);
                                    break;
                                case 1:
                                    fansRbtn.setChecked(true);
                                    break;
                            }
                        }
                    });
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

    private class ClientPagerAdapter extends FragmentStateAdapter {

        public ClientPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance stored at that index rather than a new one. A rebuilt list
            // therefore needs a fresh adapter, which loadClients supplies.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // The count is one for master users and two otherwise, matching what loadClients adds.
            return fragments.size();
        }
    }
}
