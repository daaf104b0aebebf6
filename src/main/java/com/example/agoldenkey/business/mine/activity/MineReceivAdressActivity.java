/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list, where the user can add,
 * edit or delete an address or make one the default. Every path ends in loadAddresses, which
 * fetches the whole list again. It runs on start, on swipe, on a tap of the empty view, after a
 * delete or default change that returns code 1, and on return from the add/edit screen with
 * request code 0. The adapter is created in the first response, not up front. A failed or empty
 * load replaces the rows with null and shows an empty view that carries a message.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.MineReceivAdressRvBean;
import com.example.agoldenkey.business.mine.bean.SuccessOrFailureArrBean;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.DialogHelper;
import app.api.DialogHelper.ConfirmListener;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.描述:收货地址管理
 */
public class MineReceivAdressActivity extends BaseActivity {

    /**
     * Filled in by MineReceivAdressActivity_ViewBinding from the layout; that class also sends
     * clicks on the add button to onViewClicked.
     */
    @BindView(R.id.mine_recedivadress_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.mine_receivadress_btn)
    public Button mineReceivadressBtn;
    @BindView(R.id.sw_layout)
    public SwipeRefreshLayout swLayout;

    public List<MineReceivAdressRvBean> addresses = new ArrayList<>(); //收货地址数据
    /**
     * Stays null until the first load response arrives; both callbacks create it then and set it
     * on the list, so later loads reuse the same instance.
     */
    public AddressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_receiv_adress;
    }

    @Override
    public void initData() {
        loadAddresses();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "管理收货地址");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Pulling down reloads the list; the spinner is stopped in whichever response callback
        // runs.
        swLayout.setOnRefreshListener(() -> {
            loadAddresses();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both launch with request code 0, so returning from either reloads the list;
        // resultCode is not checked, so the reload also happens when the other screen is left
        // without saving.
        if (requestCode == 0) {//从新增/编辑地址页返回后
            loadAddresses();
        }
    }

    @OnClick(R.id.mine_receivadress_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_receivadress_btn: //新增地址
                // Type 0 opens the other screen in add mode; the edit button in each row sends
                // type 1 with the address fields.
                startActivityForResult(new Intent(getApplicationContext(), AddReceivAdressActivity.class)
                .putExtra("type",0), 0);
                break;
        }
    }

    /**
     * 获取收货地址列表
     */
    private void loadAddresses() {
        // The request runs on the io scheduler and the callbacks run on the main thread, where
        // they touch views; bindToLifecycle ties the subscription to this activity's lifecycle.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getUserAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<MineReceivAdressRvBean>>(this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<MineReceivAdressRvBean> baseResponseBean) {
                        // The refresh spinner is turned off on both outcomes, so a failed swipe
                        // does not spin forever.
                        swLayout.setRefreshing(false);
                        // Same lazy creation as in onSuccess, so whichever response comes first
                        // sets up the adapter.
                        if (adapter == null) {
                            adapter = new AddressAdapter(R.layout.mine_receivrv_item_layout, null);
                            recyclerView.setAdapter(adapter);
                        }
                        // Clearing the rows first lets the empty view take their place instead of
                        // leaving stale addresses on screen.
                        adapter.setNewData(null);
                        adapter.setEmptyView(createEmptyView(baseResponseBean.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<MineReceivAdressRvBean> baseResponseBean) {
                        swLayout.setRefreshing(false);
                        if (adapter == null) {
                            adapter = new AddressAdapter(R.layout.mine_receivrv_item_layout, null);
                            recyclerView.setAdapter(adapter);
                        }
                        // The addresses sit under getData().getUser_address_list(); a list of size
                        // 0 is shown as an empty view, not as a blank list.
                        if (baseResponseBean.getData().getUser_address_list().size() == 0) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(createEmptyView("无数据"));
                        } else {
                            // A non-empty list replaces whatever rows were shown before, including
                            // after a delete or a default change.
                            adapter.setNewData(baseResponseBean.getData().getUser_address_list());
                        }
                    }
                });

    }
    /**
     * 收货地址item的适配器
     *
     */
    public class AddressAdapter extends BaseQuickAdapter<MineReceivAdressRvBean.UserAddressListBean, BaseViewHolder> {

        /**
         * Built with null data; rows only arrive later through setNewData.
         */
        public AddressAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MineReceivAdressRvBean.UserAddressListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, MineReceivAdressRvBean.UserAddressListBean item) {

            TextView userName = helper.findView(R.id.item_username);
            TextView userPhone = helper.findView(R.id.item_phone);
            TextView userAddres = helper.findView(R.id.item_useraddress);
            TextView userArea = helper.findView(R.id.item_userarea);
            LinearLayout layout = helper.findView(R.id.mine_receitem_ll);
            ImageView imageView = helper.findView(R.id.mine_receitem_iv);
            Button mine_receitem_delectbtn = helper.findView(R.id.mine_receitem_delectbtn);
            Button mine_receitem_compilebtn = helper.findView(R.id.mine_receitem_compilebtn);

            userName.setText(item.getName());
            userPhone.setText(item.getMobile());
            userAddres.setText(item.getAddress());
            userArea.setText(item.getArea());

            // Deleting asks for confirmation first; only onConfirm sends the request, and cancel
            // does nothing.
            mine_receitem_delectbtn.setOnClickListener( //删除选中地址
                    v -> {DialogHelper.showTwoButtonDialog(MineReceivAdressActivity.this, "提示",
                        "确认删除您的收货地址", "确定", "取消",
                        new ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The id comes from the item captured for this row, so each row's
                                // button deletes its own address.
                                deleteAddress(item.getId());
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            });

            mine_receitem_compilebtn.setOnClickListener(  //编辑选中地址
                    v ->{
                        // Passes the current values with type 1 so the edit screen can prefill
                        // them; request code 0 makes onActivityResult reload the list afterwards.
                        startActivityForResult
                        (new Intent(getApplicationContext(), AddReceivAdressActivity.class)
                                .putExtra("type",1)
                                .putExtra("id",item.getId())
                                .putExtra("name",item.getName())
                                .putExtra("area",item.getArea())
                                .putExtra("adress",item.getAddress())
                                .putExtra("is_default",item.getIs_default())
                                .putExtra("mobile",item.getMobile()), 0);
                    });

            // Is_default equal to 1 shows the checked icon, and any other value shows the
            // unchecked one; both branches set the image, so a reused row view never keeps an old
            // mark.
            if(item.getIs_default()==1){//已选中
                imageView.setImageResource(R.drawable.check_all);
            }else {//未选中
                imageView.setImageResource(R.drawable.no_ck);
            }

            // Tapping the row asks the server to make this address the default; the icon changes
            // only after the reply has code 1 and the list reloads.
            layout.setOnClickListener(  //选中整个item
                    v ->{
                        setDefaultAddress(item.getId());
                    });

        }
    }
    /**
     * 设置默认收货地址
     */
    private void setDefaultAddress(int id) {
        // Code 1 in the reply means success and triggers a full reload; any other code shows the
        // reply's message as a toast, and the list stays as it was.
        ApiClient.getInstance().create(RemoteApiService.class)
                .setDefaultUserAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SuccessOrFailureArrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessOrFailureArrBean successOrFailureArrBean) {
                        // The new default is redrawn from fresh server data, not by flipping flags
                        // locally.
                        if (successOrFailureArrBean.getCode()==1){
                            loadAddresses();
                        }else {
                            Toast.makeText(MineReceivAdressActivity.this, successOrFailureArrBean.getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * 删除收货地址
     */
    private void deleteAddress(int id) {
        // Same flow as setDefaultAddress: code 1 reloads the list so the deleted row disappears,
        // and any other code shows the message as a toast.
        ApiClient.getInstance().create(RemoteApiService.class)
                .deleteUserAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SuccessOrFailureArrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessOrFailureArrBean successOrFailureArrBean) {
                        if (successOrFailureArrBean.getCode()==1){
                            loadAddresses();
                        }else {
                            Toast.makeText(MineReceivAdressActivity.this, successOrFailureArrBean.getMsg(), Toast.LENGTH_SHORT).show();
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
    /**
     * Builds the empty-state view: the message is followed by a fixed retry prompt, and a tap
     * reloads the list.
     */
    @SuppressLint("SetTextI18n")
    private View createEmptyView(String msg) {
        // The list is passed as parent only for layout params; attach is false because the adapter
        // places the view itself.
        View view = getLayoutInflater().inflate(R.layout.empty_layout,recyclerView,false);
        TextView text = view.findViewById(R.id.empty_text);
        ProgressBar progressBar = view.findViewById(R.id.empty_pro);
        text.setText(msg + "点击重试");
        view.setOnClickListener(view1 -> {
            progressBar.setVisibility(View.VISIBLE);
            loadAddresses();
            // The progress bar is hidden after a fixed 300 ms, whether or not the reload has
            // finished by then.
            recyclerView.postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
            }
                    ,300);
        });
        return view;

    }
}
