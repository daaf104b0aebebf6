/*
 * Shows the user's shipping addresses, fetched from the server, in a pull-to-refresh list and
 * hands the tapped address back to the calling screen. initView sets up the list and the refresh
 * listener, and initData starts the first load. Any return from the address-management or
 * add-address screens reloads through loadAddressList. Each load swaps the adapter's data and
 * either shows an empty view with a tap-to-retry prompt or installs a row click listener. That
 * listener packs name, phone, area and address into the result Intent and finishes. hasAddress
 * records whether a load returned entries, and finish reads it to decide whether to set a
 * cancelled result.
 */
package com.example.agoldenkey;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.activity.AddReceivAdressActivity;
import com.example.agoldenkey.business.mine.activity.MineReceivAdressActivity;
import com.example.agoldenkey.business.mine.bean.MineReceivAdressRvBean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import app.api.ApiClient;
import app.api.RemoteApiService;
import app.api.ResponseObserver;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @描述: 地址选择的选择界面
 */
public class SelectShopAddressActivity extends BaseActivity {

    @BindView(R.id.select_shop_adrv)
    public RecyclerView recyclerView;
    @BindView(R.id.selct_shop_compile_btn)
    public Button selctShopCompileBtn;
    @BindView(R.id.select_shop_addnewd_btn)
    public Button selectShopAddnewdBtn;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;

    /**
     * Set true only by a successful load that returned at least one address, and false by a
     * successful empty load; a failed load leaves it unchanged.
     */
    public boolean hasAddress = false;

    /**
     * Created once in initView and reused by every load, which replaces its data rather than the
     * adapter itself.
     */
    public AddressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shop_address;
    }

    @Override
    public void initView() {
        setTitleText(R.id.title_text, "选择收货地址");
        //设置左上角的返回按钮
        setBackBtClick(R.id.title_back_btn);
        //初始化地址列表的布局
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        // Starts with no data, so rows appear only after loadAddressList succeeds.
        adapter = new AddressAdapter(R.layout.adress_rvitem_layout, null);
        recyclerView.setAdapter(adapter);
        //添加分割线
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));
        //加挂适配器
        recyclerView.setAdapter(adapter);
        // Pulling down reloads the same list. Both onSuccess and onFailure clear the refresh spinner.
        swLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAddressList();
            }
        });
    }

    /**
     * Request codes 1 (manage addresses) and 2 (add address) are never read back, because
     * onActivityResult reloads the list for any request.
     */
    @OnClick({R.id.selct_shop_compile_btn, R.id.select_shop_addnewd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selct_shop_compile_btn:
                startActivityForResult(new Intent(SelectShopAddressActivity.this, MineReceivAdressActivity.class), 1);
                break;
            case R.id.select_shop_addnewd_btn:
                startActivityForResult(new Intent(SelectShopAddressActivity.this, AddReceivAdressActivity.class), 2);
                break;
        }
    }

    @Override
    public void initData() {
        //向服务器拉取这个人的地址列表
        loadAddressList();
    }


    /**
     * Reloads whatever the request or result code is, so an edit, an addition or a cancel in
     * either child screen all lead to a fresh fetch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadAddressList();
    }


    /**
     * Runs the request on an IO thread and delivers the reply on the main thread, since both
     * callbacks touch views; bindToLifecycle ties the subscription to this activity's lifecycle.
     */
    private void loadAddressList() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getUserAddressList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<MineReceivAdressRvBean>>(SelectShopAddressActivity.this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<MineReceivAdressRvBean> mineBean) {
                        swLayout.setRefreshing(false);
                        recyclerView.setAdapter(adapter);
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(mineBean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<MineReceivAdressRvBean> mineBean) {
                        swLayout.setRefreshing(false);
                        // An empty list shows "暂无数据" plus the retry prompt from createEmptyView,
                        // and a later finish will then set RESULT_CANCELED.
                        if (mineBean.getData().getUser_address_list().size() == 0) {
                            adapter.setEmptyView(createEmptyView("暂无数据"));
                            adapter.setNewData(null);
                            hasAddress = false;
                        } else {
                            hasAddress = true;
                            adapter.setNewData(mineBean.getData().getUser_address_list());
                        }
                        //点击之后把选中的地址作为结果返回，然后关闭此界面。
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                // Callers read the extras keys name, phone, area and address; the
                                // phone key carries the item's mobile field.
                                bundle.putString("name", mineBean.getData().getUser_address_list().get(position).getName());
                                bundle.putString("phone", mineBean.getData().getUser_address_list().get(position).getMobile());
                                bundle.putString("area", mineBean.getData().getUser_address_list().get(position).getArea());
                                bundle.putString("address", mineBean.getData().getUser_address_list().get(position).getAddress());
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent.putExtras(bundle));
                                finish();
                            }
                        });
                    }
                });
    }


    /**
     * Calls the normal finish first and then sets RESULT_CANCELED only when no address was loaded.
     * After a row tap hasAddress is already true, so the RESULT_OK set in the click listener is
     * left in place.
     */
    @Override
    public void finish() {
        super.finish();
        if (!hasAddress) {
            Logger.e("onDestroy");
            setResult(RESULT_CANCELED);
        }
    }

    //创建地址列表的适配器类
    public class AddressAdapter extends BaseQuickAdapter<MineReceivAdressRvBean.UserAddressListBean, BaseViewHolder> {

        /**
         * data may be null, which gives an adapter with no rows.
         */
        public AddressAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MineReceivAdressRvBean.UserAddressListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MineReceivAdressRvBean.UserAddressListBean item) {
            TextView name = helper.findView(R.id.adress_rv_item_name);
            TextView mrtv = helper.findView(R.id.adress_rv_item_mrtv);
            TextView phone = helper.findView(R.id.adress_rv_item_phone);
            TextView area = helper.findView(R.id.adress_rv_item_area);
            TextView adress = helper.findView(R.id.adress_rv_item_adress);
            //默认是不显示的
            mrtv.setVisibility(View.INVISIBLE);
            // The reset to INVISIBLE just above must come before this check, because rows are
            // reused and a row that once showed a default address would otherwise keep the marker.
            if (item.getIs_default() == 1) {
                mrtv.setVisibility(View.VISIBLE);
            }
            name.setText(item.getName());
            phone.setText(item.getMobile());
            adress.setText(item.getAddress());
            area.setText(item.getArea());
        }
    }


    @SuppressLint("SetTextI18n")
    private View createEmptyView(String msg) {
        // Inflated against recyclerView without attaching it, so the layout params come from the
        // list while the adapter decides where the view is placed.
        View view = getLayoutInflater().inflate(R.layout.empty_layout, recyclerView, false);
        TextView emptyTxtv = view.findViewById(R.id.empty_text);
        ProgressBar emptyPro = view.findViewById(R.id.empty_pro);
        emptyTxtv.setText(msg + "点击重试");
        // A tap shows the progress bar, starts another load and hides the bar again after 300 ms,
        // whether or not that load has finished by then.
        view.setOnClickListener(v -> {
            emptyPro.setVisibility(View.VISIBLE);
            loadAddressList();
            recyclerView.postDelayed(() -> emptyPro.setVisibility(View.GONE), 300);
        });
        return view;
    }
}
