/*
 * Shows a centered popup where the user confirms payment of an order, choosing Alipay or WeChat
 * for money payments or paying with points only. onCreate sets the button label and the visible
 * choices from type. The click handler picks one request by type and by the checked radio button.
 * Each request runs on an IO thread and reports on the main thread. On a code of 1 the money paths
 * first delete the given cart items, if any, and then pass the reply to PayManager, while the
 * points path opens PaySuccessActivity directly; any other code shows the server's msg as a toast.
 */
package com.example.agoldenkey.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.agoldenkey.R;
import com.example.agoldenkey.business.course.activity.PaySuccessActivity;
import com.example.agoldenkey.business.mine.bean.DelShopCardBean;
import com.example.agoldenkey.business.mine.bean.PayAliOrderBean;
import com.example.agoldenkey.business.mine.bean.PayPotinBean;
import com.example.agoldenkey.business.mine.bean.PayWeCatOrderBean;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.api.RemoteApiService;
import app.api.PayManager;
import app.api.ApiClient;

import java.util.List;

public class CustomPview extends CenterPopupView implements CompoundButton.OnCheckedChangeListener ,View.OnClickListener{
    public Context context;
    /**
     * If this is an empty string, onClick shows a toast and returns before any request is sent.
     */
    public String orderNo="";
    public String price ="";
    public Button payButton;
    public RadioButton alipayBtn,vxpayBtn;
    /**
     * Cart item ids to delete after a money payment order is created. Only the first constructor
     * sets it; the others leave it null, which skips the deletion.
     */
    public List<Integer> resultList;
    /**
     * type selects the flow: 6 is points only, 5 is money plus points, and any other value is
     * money only. points is set only by the third constructor and stays 0 otherwise.
     */
    public int type,points;
    public TextView titleTv;
    public LinearLayout paySelect;


    /**
     * Takes the cart item ids that are deleted once a money payment order comes back with code 1.
     */
    public CustomPview(@NonNull Context context, List<Integer> resultList, String price,
                       String orderNo,int type) {
        super(context);
        this.resultList = resultList;
        this.context = context;
        this.price = price;
        this.orderNo = orderNo;
        this.type = type;
    }
    public CustomPview(@NonNull Context context, String price,
                       String orderNo,int type) {
        super(context);
        this.context = context;
        this.price = price;
        this.orderNo = orderNo;
        this.type = type;
    }

    /**
     * The only constructor that sets points, which the labels for types 5 and 6 show.
     */
    public CustomPview(@NonNull Context context, String price,int points,
                       String orderNo,int type) {
        super(context);
        this.context = context;
        this.price = price;
        this.orderNo = orderNo;
        this.points = points;
        this.type = type;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.select_paytype_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        super.onCreate();
        payButton = findViewById(R.id.select_paytype_btn);
        alipayBtn = findViewById(R.id.select_alipaybtn);
        vxpayBtn = findViewById(R.id.select_vxpaybtn);
        titleTv = findViewById(R.id.title_tv);
        paySelect = findViewById(R.id.pay_select_ll);
        // Both radio buttons share one handler, which unchecks the other button whenever one is
        // checked.
        alipayBtn.setOnCheckedChangeListener(this::onCheckedChanged);
        vxpayBtn.setOnCheckedChangeListener(this::onCheckedChanged);
        payButton.setOnClickListener(this);
        // This runs after the listeners are set, so onCheckedChanged also unchecks the WeChat
        // button, which makes Alipay the default.
        alipayBtn.setChecked(true);
        // For example, price "99" and points 50 give "确定支付￥99元+50积分" for type 5, "确定支付50积分" for
        // type 6 and "确定支付￥99" for any other type.
        if (type == 5){
            payButton.setText("确定支付￥"+price+"元+"+points+"积分");
        } else {
            if (type==6){
                payButton.setText("确定支付"+points+"积分");
                titleTv.setText("积分支付");
                // A points-only payment needs no payment channel, so the radio row is hidden, and
                // onClick ignores the radios for type 6.
                paySelect.setVisibility(View.GONE);
            }else {
                payButton.setText("确定支付￥"+price);
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.select_alipaybtn:
                // Only a check acts. Unchecking the other button fires this handler again with
                // isChecked false, which does nothing, so the calls do not loop.
                if (isChecked){
                    vxpayBtn.setChecked(false);
                    alipayBtn.setChecked(true);
                }
                break;
            case R.id.select_vxpaybtn:
                if (isChecked){
                    vxpayBtn.setChecked(true);
                    alipayBtn.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.select_paytype_btn){
            // This returns without sending a request, and the popup stays open.
            if ("".equals(orderNo)){
                Toast.makeText(context, "-2创建订单失败~，请联系服务人员", Toast.LENGTH_SHORT).show();
                return;
            }
            // 6：仅积分支付；5：金额加积分
            if (
                  type==6
           ) {
                payByPoints();
            }else {
               // Type 5 uses the payPointOrderAliPay and payPointOrderWeChat endpoints; other
               // money payments use payOrderAliPay and payOrderWeChat.
               if (type==5){
                   // The checked radio decides the channel. "alipay" or "wechat" is sent as the
                   // trade type.
                   if (alipayBtn.isChecked()){
                       payAliOrder("alipay",orderNo);
                   }else {
                       payWeChatOrder("wechat",orderNo);
                   }
               }else {
                   if (alipayBtn.isChecked()){
                       payAliAppOrder("alipay",orderNo);
                   }else {
                       payWeChatAppOrder("wechat",orderNo);
                   }
               }

            }
        }
    }
    //积分支付
    private void payByPoints(){
        // Sends the trade type "point". No third-party payment step follows, so a code of 1 goes
        // straight to the success screen.
        ApiClient.getInstance().create(RemoteApiService.class).payPointOrder("point",orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayPotinBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayPotinBean models) {
                        if (models.getCode() == 1){
                            // order_no and type are passed as extras so the success screen
                            // receives the order and the flow that finished.
                            context.startActivity(new Intent(context, PaySuccessActivity.class)
                                    .putExtra("order_no",orderNo)
                                    .putExtra("type",type));
                        }else {
                            Toast.makeText(context, models.getMsg(), Toast.LENGTH_SHORT).show();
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

    //删除购物车选择记录
    private void deleteCartItems(List<Integer> itemIds){
        // All the ids are sent in one request.
        ApiClient.getInstance().create(RemoteApiService.class).deleteShopCart(itemIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DelShopCardBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DelShopCardBean models) {
                        // Broadcasts the action receiver_action_getshopcartdata so that receivers
                        // registered for it can reload the cart. Nothing is broadcast unless the
                        // code is 1.
                        if (models.getCode() == 1){
                            Intent mIntent = new Intent("receiver_action_getshopcartdata");
                            context.sendBroadcast(mIntent);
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
     * Asks the server for Alipay payment data for the order. onClick passes "alipay" as tradeType.
     */
    private void payAliOrder(String tradeType, String orderNo) {
        ApiClient.getInstance().create(RemoteApiService.class).payPointOrderAliPay(tradeType,orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayAliOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayAliOrderBean models) {
                        if (models.getCode() == 1){
                            // Cart items are deleted as soon as the payment order is created,
                            // before PayManager starts the payment. The deletion runs as its own
                            // request, and nothing waits for it.
                            if(resultList!=null&&resultList.size()>0){
                                deleteCartItems(resultList);
                            }
                            // getData is passed to PayManager.payAlipay along with orderNo and type.
                            PayManager.payAlipay(context,models.getData(),orderNo,type);
                        }else {
                            Toast.makeText(context, models.getMsg(), Toast.LENGTH_SHORT).show();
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
     * WeChat counterpart of payAliOrder for type 5. It differs only in its endpoint and in handing
     * the whole reply, not just getData, to PayManager.
     */
    private void payWeChatOrder(String tradeType, String orderNo) {
        ApiClient.getInstance().create(RemoteApiService.class).payPointOrderWeChat(tradeType,orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayWeCatOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayWeCatOrderBean models) {
                        // The whole response bean goes to PayManager.payWeChat, which reads what it
                        // needs from it.
                        if (models.getCode() == 1){
                            if(resultList!=null&&resultList.size()>0){
                                deleteCartItems(resultList);
                            }
                            PayManager.payWeChat(context,models,orderNo,type);
                        }else {
                            Toast.makeText(context, models.getMsg(), Toast.LENGTH_SHORT).show();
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
     * WeChat request for the money-only types. It follows the same steps as payWeChatOrder but
     * calls payOrderWeChat.
     */
    private void payWeChatAppOrder(String tradeType, String orderNo) {
        ApiClient.getInstance().create(RemoteApiService.class).payOrderWeChat(tradeType,orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayWeCatOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayWeCatOrderBean models) {
                        if (models.getCode() == 1){
                            if(resultList!=null&&resultList.size()>0){
                                deleteCartItems(resultList);
                            }
                            PayManager.payWeChat(context,models,orderNo,type);
                        }else {
                            Toast.makeText(context, models.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Alipay request for the money-only types. It follows the same steps as payAliOrder but calls
     * payOrderAliPay, and passes getData on to PayManager.
     */
    private void payAliAppOrder(String tradeType,String orderNo) {
        ApiClient.getInstance().create(RemoteApiService.class).payOrderAliPay(tradeType,orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayAliOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayAliOrderBean models) {
                        if (models.getCode() == 1){
                            if(resultList!=null&&resultList.size()>0){
                                deleteCartItems(resultList);
                            }
                            PayManager.payAlipay(context,models.getData(),orderNo,type);
                        }else {
                            Toast.makeText(context, models.getMsg(), Toast.LENGTH_SHORT).show();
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

}
