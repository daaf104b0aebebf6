/*
 * Shows the user's shopping cart in a pull-to-refresh list and lets them tick rows, change
 * quantities, delete items and go on to order confirmation. loadCartList fills the CartAdapter and
 * wires an all-selected callback that recomputes the total from the ticked rows, while quantity
 * and tick edits only change the adapter's item beans in memory. syncCart uploads every row's
 * goods id, spec and quantity, and on success either opens the order screen with the ticked ids or
 * broadcasts ACTION_GET_SHOP_CART_DATA. Deletions broadcast the same action, and the CartReceiver
 * registered in initView answers it by clearing the list and reloading. The static
 * itemTogglePending and togglePosition carry the latest row tick into the header checkbox handler.
 */
package com.example.agoldenkey.business.shop.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.AffirmOrderActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.DelShopCardBean;
import com.example.agoldenkey.business.mine.bean.ShopCartListBean;
import com.example.agoldenkey.business.mine.bean.SuccessOrFailureArrBean;
import com.example.agoldenkey.business.mine.bean.UpDataShopCartRequestBean;

import app.api.DialogHelper.ConfirmListener;
import app.api.ResponseObserver;
import app.api.ApiClient;
import app.api.DialogHelper;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;
import app.api.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopCartActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Used both to send the reload broadcast and to filter it in CartReceiver, so senders and
     * receiver must keep the same string.
     */
    public static final String ACTION_GET_SHOP_CART_DATA="receiver_action_getshopcartdata";
    /**
     * Set by a row checkbox listener and read, then reset to false, by onCheckedChanged. Being
     * static, it is shared by every instance of this activity.
     */
    public static boolean itemTogglePending ;
    /**
     * Adapter position of the row whose checkbox changed last; only meaningful while
     * itemTogglePending is true.
     */
    public static int togglePosition ;
    @SuppressLint("StaticFieldLeak") public ShopCartActivity.CartAdapter adapter;
    @BindView(R.id.shop_cart_allchbox) public CheckBox shopCartAllchbox;
    @BindView(R.id.del_arr_tv) public TextView delArrTv;
    @BindView(R.id.pay_btn) public Button payBtn;
    @BindView(R.id.sw_layout) public SwipeRefreshLayout swLayout;
    @BindView(R.id.shop_chat_rv) public RecyclerView recyclerview;
    @BindView(R.id.shcart_allmoney) public TextView shcartAllmoney;
    /**
     * Mirrors the header checkbox; written by onCheckedChanged and by the all-selected callback
     * set in loadCartList.
     */
    public boolean allChecked = false;
    public boolean dirty = false;
    public int selectedIndex=0;
    /**
     * The pattern has no digit before the point, so zero formats as ".00" (and 12.5 as "12.50");
     * every total display therefore swaps ".00" for "0.00".
     */
    public DecimalFormat df=new DecimalFormat("#.00");
    public Context context;
    public ShopCartActivity.CartReceiver receiver;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcart;
    }
    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"购物车");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; loadCartList supplies the data.
        adapter=new ShopCartActivity.CartAdapter(R.layout.shop_cartrv_item,null);
        recyclerview.setAdapter(adapter);
        context = this;
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerCartReceiver();
        shopCartAllchbox.setOnCheckedChangeListener(this);
        shopCartAllchbox.setChecked(allChecked);
        // A pull first uploads the current quantities; the success branch of syncCart then
        // broadcasts the reload, and the spinner is stopped in onNext or onError.
        swLayout.setOnRefreshListener(() -> {
            syncCart(false, true);
        });
    }
    @Override
    public void initData() {
        loadCartList();

    }

    //创建广播
    private void  registerCartReceiver(){
        receiver = new CartReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GET_SHOP_CART_DATA);
        registerReceiver(receiver, intentFilter);
    }
    /**
     * Hands the adapter's current rows back to the caller as the "shopcartData" extra; the list is
     * passed as Serializable, so its elements travel with the result.
     */
    @Override
    public void finish() {
        Intent returnintent = new Intent();
        returnintent.putExtra("shopcartData",(Serializable) adapter.getData());
        setResult(RESULT_OK,returnintent);
        super.finish();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        float Tmoney = 0;
        allChecked = isChecked;
        if (allChecked){
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setIs_selected(true);
                Tmoney+= Double.valueOf( adapter.getData().get(i).getSku_price())*adapter.getData().get(i).getQty();
            }
            if(df.format( Tmoney).equals(".00")){
                shcartAllmoney.setText("0.00");
            }else{
                shcartAllmoney.setText(""+df.format( Tmoney));
            }
        }else{
            // Reached when a row checkbox was just unticked and the all-selected callback
            // unchecked the header; only that row is deselected instead of every row.
            if(itemTogglePending){
                adapter.getData().get(togglePosition).setIs_selected(false);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    Tmoney+=( Double.valueOf(adapter.getData().get(i).getSku_price())*adapter.getData().get(i).getQty()-Double.valueOf(adapter.getData().get(togglePosition).getSku_price())*adapter.getData().get(togglePosition).getQty());
                }
                if(df.format( Tmoney).equals(".00")){
                    shcartAllmoney.setText("0.00");
                }else{
                    shcartAllmoney.setText(""+df.format( Tmoney));
                }
            }else{
                // The user unticked the header directly, so every row is deselected and the total
                // drops to zero.
                for(int i = 0; i<adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIs_selected(false);
                }
                shcartAllmoney.setText("0.00");
            }
        }
        // Reset so the next header change is not mistaken for a row toggle.
        itemTogglePending=false;
        // Posted rather than called directly because this handler can fire from setChecked inside
        // the all-selected callback while rows are being bound, and RecyclerView rejects
        // data-change notifications during layout.
        new Handler().post(() -> adapter.notifyDataSetChanged());
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroy() {
        // Uploads quantities one last time before teardown; isFinish=true suppresses the error
        // toast, and the isDestroyed check in onNext stops any navigation afterwards.
        syncCart(true, false);
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
    @OnClick({R.id.del_arr_tv, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Deletes every ticked row after a confirmation dialog.
            case R.id.del_arr_tv:  //批量删除
                confirmDeleteSelected();
                break;
            // Checkout saves quantities first; syncCart opens the order screen only after the
            // server accepts the update.
            case R.id.pay_btn:
                syncCart(false, false);
                break;
            default:
                break;
        }
    }
    /**
     * Fetches the cart on an IO thread and handles the result on the main thread, stopping the
     * refresh spinner in both outcomes.
     */
    private void loadCartList() {
        RemoteApiService nServices = ApiClient.getInstance().create(RemoteApiService.class);
        Observable<BaseResponseBean<ShopCartListBean>>  observable= nServices.getShopCartList().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ResponseObserver<BaseResponseBean<ShopCartListBean>>(this,true) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(BaseResponseBean<ShopCartListBean> baseBean) {
                swLayout.setRefreshing(false);
                // An empty cart clears the rows and shows a tappable empty view that retries the
                // load.
                if(baseBean.getData().getCart_list().size()==0){
                    adapter.setNewData(null);
                    adapter.setEmptyView(createEmptyView("您的购物车空空如也~"));
                }else{
                    adapter.setNewData(baseBean.getData().getCart_list());
                }
                // Registers a no-op, so onQuantityChanged calls from the +/- buttons have no
                // effect beyond the adapter.
                adapter.setQuantityChangeListener((position, quantity) -> {
                });
                // Called from every row bind. setChecked may fire onCheckedChanged, which writes a
                // total first; the loop below then overwrites it with the sum over ticked rows of
                // this response only.
                adapter.setAllSelectedListener(isAllSelected -> {
                    allChecked=isAllSelected;
                    shopCartAllchbox.setChecked(allChecked);
                    float Tmoney = 0;
                    for (int i = 0; i < baseBean.getData().getCart_list().size(); i++) {
                        if (baseBean.getData().getCart_list().get(i).isIs_selected()) {
                            Tmoney+=(Double.valueOf(baseBean.getData().getCart_list().get(i).getSku_price())*baseBean.getData().getCart_list().get(i).getQty());

                        }
                    }
                    if(df.format( Tmoney).equals(".00")){
                        shcartAllmoney.setText("0.00");
                    }else{
                        shcartAllmoney.setText(""+df.format( Tmoney));
                    }

                    });
            }
            @Override
            public void onFailure(BaseResponseBean<ShopCartListBean> baseBean) {
                swLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(createEmptyView(baseBean.getMsg()));
            }

        });
    }
    // 自定义回调接口
    public interface OnQuantityChangeListener {
        /**
         * position is the row's adapter position and newQuantity is the value after the +1 or -1
         * step.
         */
        void onQuantityChanged(int position, int newQuantity);
    }
    public interface OnAllSelectedListener {
        /**
         * isAllSelected is true only when the list is non-empty and every row is ticked.
         */
        void onAllSelectedChanged(boolean isAllSelected);
    }
    /**
     * Inner (non-static) class, so row callbacks can reach the activity's static flags and its
     * delete method.
     */
    public  class CartAdapter extends BaseQuickAdapter<ShopCartListBean.CartListBean, BaseViewHolder> {
        public OnQuantityChangeListener quantityListener;
        public OnAllSelectedListener allSelectedListener;
        public RequestOptions options;
        public CartAdapter(int layoutResId, @Nullable List<ShopCartListBean.CartListBean> data) {
            super(layoutResId, data);
            // Every row image is loaded through Glide with this rounded-corner transform of radius
            // 5.
            options = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));;// 设置图标半径
        }
        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder helper, ShopCartListBean.CartListBean item) {
            ImageButton del_but=helper.findView(R.id.del_item_ib);
            CheckBox checkBox = helper.findView(R.id.spcart_item_xbox);
            ImageView image = helper.findView(R.id.spcart_item_img);
            TextView add_num_but = helper.findView(R.id.add_num_but);  //数量+
            TextView minus_num_btn = helper.findView(R.id.minus_num_btn); //数量-
            TextView num_text = helper.findView(R.id.num_text); //添加的数
            TextView spcart_item_num_tv = helper.findView(R.id.spcart_item_num_tv);//合计的数
            TextView spcart_item_title = helper.findView(R.id.spcart_item_title);//商品名称
            TextView spcart_item_selecttv = helper.findView(R.id.spcart_item_selecttv);//规格
            TextView spcart_item_money_tv = helper.findView(R.id.spcart_item_money_tv);//总价
            num_text.setText(""+item.getQty());
            spcart_item_num_tv.setText(""+item.getQty());
            Glide.with(getContext()).load(item.getImage()).apply(options).into(image);
            spcart_item_title.setText(item.getName());
            // The spec string is pipe-separated and displayed with spaces, e.g. "red|XL" becomes
            // "已选 :red XL".
            spcart_item_selecttv.setText("已选 :"+item.getSku_field().replace("|"," "));
            spcart_item_money_tv.setText(""+item.getSku_price());
            // Detached before setChecked so restoring the bean's state does not fire a listener
            // left from an earlier row and tick the wrong item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isIs_selected());
            // Deletes just this row's id after confirmation; a successful delete broadcasts the
            // reload.
            del_but.setOnClickListener(view -> DialogHelper.showTwoButtonDialog(getContext(), "提示", "请确认是否要删除商品,删除的商品将无法恢复", "确定", "取消", new ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestDeleteItem(getContext(), item.getId());
                }

                @Override
                public void cancel() {
                }
            }));
            // Records the toggle for onCheckedChanged, stores it on the bean, and redraws so the
            // all-selected check below runs again and can flip the header checkbox.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                itemTogglePending=true;
                togglePosition =helper.getPosition();
                getData().get(helper.getPosition()).setIs_selected(isChecked);
                notifyDataSetChanged();
            });

            // Quantity changes are written to the bean only; the server sees them at the next
            // syncCart (refresh, checkout or destroy).
            add_num_but.setOnClickListener(view -> {
                int num = (getData().get(helper.getPosition()).getQty())+1;
                if (quantityListener != null){
                    quantityListener.onQuantityChanged(helper.getPosition(), num);
                }
                num_text.setText(""+num);
                spcart_item_num_tv.setText(""+num);
                spcart_item_money_tv.setText(""+(num*Double.valueOf(item.getSku_price())));
                getData().get(helper.getPosition()).setQty(num);
                notifyDataSetChanged();
            });
            minus_num_btn.setOnClickListener(view -> {
                 // Quantity never goes below 1 here; removing an item goes through the delete
                 // button.
                 if (getData().get(helper.getPosition()).getQty() > 1) {
                     int num = (getData().get(helper.getPosition()).getQty())-1;
                     if (quantityListener != null)  {
                         quantityListener.onQuantityChanged(helper.getPosition(), num);
                     }
                     num_text.setText(""+num);
                     spcart_item_num_tv.setText(""+num);
                     spcart_item_money_tv.setText(""+(num*Double.valueOf(item.getSku_price())));
                    getData().get(helper.getPosition()).setQty(num);
                    notifyDataSetChanged();
                 } else {
                     Toast.makeText(getContext(), "数量不能小于1", Toast.LENGTH_SHORT).show();
                 }
            });
            // Computed on each bind: an empty list gives false, and rows [ticked, unticked] give
            // true at i=0, then false and break at i=1.
            if (allSelectedListener != null) {
                boolean isAllSelected = false;
                for (int i = 0; i< getData().size(); i++) {
                    if (!getData().get(i).isIs_selected()) {
                        isAllSelected = false;
                        break;
                    }else{
                        isAllSelected = true;
                    }
                }
                allSelectedListener.onAllSelectedChanged(isAllSelected);
            }

        }
        public void setQuantityChangeListener(OnQuantityChangeListener listener) {
            this.quantityListener = listener;
        }
        public void setAllSelectedListener(OnAllSelectedListener listener) {
            this.allSelectedListener = listener;
        }
    }
    //删除选中商品
    private void confirmDeleteSelected() {
        List<Integer> id_data=new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isIs_selected()){
                id_data.add(adapter.getData().get(i).getId());
            }
        }
        if (id_data.size()>0){
            DialogHelper.showTwoButtonDialog((Context) context, "提示", "请确认是否要删除商品,删除的商品将无法恢复", "确定", "取消", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestDeleteItems((Context) context,id_data);
                }
                @Override
                public void cancel() {
                }
            });
        }else{
            Toast.makeText(context, "请选择您要删除的商品", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts the ids to the delete endpoint and shows the server's message; code 1 triggers the
     * reload broadcast.
     */
    private void requestDeleteItems(Context context,List<Integer> data) {
        RemoteApiService nServices = ApiClient.getInstance().create(RemoteApiService.class);
        Observable<DelShopCardBean> observable = nServices.deleteShopCart(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new io.reactivex.Observer<DelShopCardBean>() {
            @Override
            public void onSubscribe( Disposable d) {
            }
            @Override
            public void onNext(DelShopCardBean bean) {
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getCode() == 1) {
                   Intent intent = new Intent(ACTION_GET_SHOP_CART_DATA);
                    context.sendBroadcast(intent);
                }
            }
            @Override
            public void onError( Throwable e) {
            }
            @Override
            public void onComplete() {
            }
        });
    }
    //单选删除数据
    private void requestDeleteItem(Context context, int item_id) {
        // Wraps the single id in a list so the same delete endpoint and reload path as bulk delete
        // are used.
        List<Integer> data=new ArrayList<>();
        data.add(item_id);
        RemoteApiService nServices = ApiClient.getInstance().create(RemoteApiService.class);
        Observable<DelShopCardBean> observable = nServices.deleteShopCart(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new io.reactivex.Observer<DelShopCardBean>() {
            @Override
            public void onSubscribe( Disposable d) {
            }
            @Override
            public void onNext(DelShopCardBean bean) {
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getCode() == 1) {
                    Intent intent = new Intent(ACTION_GET_SHOP_CART_DATA);
                    context.sendBroadcast(intent);
                }
            }
            @Override
            public void onError( Throwable e) {
            }
            @Override
            public void onComplete() {
            }
        });
    }
    //为空时提示
    @SuppressLint("SetTextI18n")
    private View createEmptyView(String text){
        View emptylayout = getLayoutInflater().inflate(R.layout.empty_layout,recyclerview,false);
        TextView empty_text = emptylayout.findViewById(R.id.empty_text);
        ProgressBar empty_pro = emptylayout.findViewById(R.id.empty_pro);
        empty_text.setText(text);
        //点击事件
        emptylayout.setOnClickListener(v -> {
            empty_pro.setVisibility(View.VISIBLE);
            loadCartList();
                recyclerview.postDelayed(()->{
                    empty_pro.setVisibility(View.GONE);
                },300);
            });
        return emptylayout;
    }
    // 广播接收器，收到后重新加载购物车
    public class CartReceiver extends BroadcastReceiver {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only for this action, which is sent after deletes and after a
            // pull-to-refresh upload succeeds.
            if (Objects.equals(intent.getAction(), ACTION_GET_SHOP_CART_DATA)) {
                loadCartList();
                // getData is cleared in place and the adapter is notified. The later load
                // replaces the data and redraws the list.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // Nothing is left to be ticked after the clear, so the total resets until the
                // reload binds new rows.
                shcartAllmoney.setText("0.00");
            }
        }
    }
    //同步购物车数量到服务器
    private void syncCart(boolean isFinish, boolean isRefresh) {
        List<UpDataShopCartRequestBean.GoodsListBean> goodsarr = new ArrayList();
        // Every row is sent, ticked or not, with its goods id, spec and current in-memory
        // quantity.
        for (int i = 0; i < adapter.getData().size(); i++) {
            goodsarr.add(new UpDataShopCartRequestBean.GoodsListBean(adapter.getData().get(i).getGoods_id(), adapter.getData().get(i).getSku_field(), adapter.getData().get(i).getQty()));
        }
        String token= SharedPreferencesUtil.getInstance(this).getString("token", "test");
        UpDataShopCartRequestBean cartRequest=new UpDataShopCartRequestBean(token,goodsarr);
        RemoteApiService nServices = ApiClient.getInstance().create(RemoteApiService.class);
         Observable<SuccessOrFailureArrBean> observable = nServices.updateShopCart(cartRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if(!isFinish){
            observable.compose(bindToLifecycle());
        }
        observable.subscribe(new io.reactivex.Observer<SuccessOrFailureArrBean>() {
            @Override
            public void onSubscribe( Disposable d) {}
            @Override
            public void onNext(SuccessOrFailureArrBean bean) {
                // Stopped for every response, including codes other than 1.
                swLayout.setRefreshing(false);
                //忽略非正常返回结果
                if (bean.getCode() == 1) {
                    // Covers the onDestroy call: a response arriving after teardown must not start
                    // another activity.
                    if (isDestroyed()){
                        return;
                    }
                    /** 判断是否是下拉刷新或是否是进入订单页面**/
                    if(!isRefresh){
                        //点击订单
                        ArrayList<Integer> id_data=new ArrayList<Integer>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).isIs_selected()){
                                id_data.add(adapter.getData().get(i).getId());
                            }
                        }
                        // Only ticked row ids go to AffirmOrderActivity, with type "shopcart" as
                        // the "id_list" extra.
                        if (id_data.size()>0){
                            startActivity(new Intent(getApplicationContext(), AffirmOrderActivity.class).putExtra("type","shopcart").putIntegerArrayListExtra("id_list",id_data));
                        }else{
                            Toast.makeText(context, "请选择您要结算的商品", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        //下拉刷新
                        Intent intent = new Intent(ACTION_GET_SHOP_CART_DATA);
                        // After a refresh upload succeeds, the broadcast makes CartReceiver clear
                        // and reload the list.
                        context.sendBroadcast(intent);
                    }
                }
            }
            @Override
            public void onError( Throwable e) {
                swLayout.setRefreshing(false);
                // No toast during teardown, since the activity is being destroyed.
                if (!isFinish) {
                    Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }
}
