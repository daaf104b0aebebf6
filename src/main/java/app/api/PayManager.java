/*
 * Starts Alipay and WeChat payments and routes the Alipay result to the UI. payAlipay stores the
 * context, order number and pay type in static fields. It runs the blocking Alipay call on a new
 * thread and posts the result map to the static handler, which reads those fields to open the
 * success screen or show a failure toast. payWeChat builds a pay request from the server's prepay
 * data and sends it through the WeChat API; nothing in this class receives its result.
 */
package app.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.agoldenkey.Application;
import com.example.agoldenkey.business.course.activity.PaySuccessActivity;
import com.example.agoldenkey.business.mine.bean.PayWeCatOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayManager {
    public static final int MSG_PAY_RESULT = 1;

    /**
     * These fields are shared by every call, so a second payment started before the first result
     * arrives overwrites the values the handler will read.
     */
    public static int payType;
    public static Context context;
    public static String orderNo;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_PROCESSING = 4;
    public static final int STATUS_DONE = 5;
    public static final int STATUS_FAILED = 6;
    public static final int STATUS_CANCELLED = 7;

    public static String getOrderNo() {
        return orderNo;
    }

    public static int getPayType() {
        return payType;
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * that thread must have a Looper, such as the main thread. handleMessage then runs there,
     * where starting activities and showing toasts is allowed.
     */
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_PAY_RESULT:

                    //需要在这里进行判断支付状态
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // Only the status string 9000 counts as success; any other status, including a
                    // missing one, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getContext().startActivity(new Intent(getContext(), PaySuccessActivity.class).putExtra("type", getPayType()).putExtra("order_no", getOrderNo()));
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };



    //阿里支付
    public static void payAlipay(final Context context, final String orderInfo, String orderNo,int payType) {
        PayManager.context = context;
        PayManager.orderNo = orderNo;
        PayManager.payType = payType;
        /*需要异步执行*/
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask对象
                PayTask alipay = new PayTask((Activity) context);

                //调用pay接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("mdp",result.toString());
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                getHandler().sendMessage(msg);
            }
        };

        new Thread(payRunnable).start();
    }


    //微信支付
    public static void payWeChat(Context context, PayWeCatOrderBean data, String orderNo, int payType) {
        PayManager.orderNo = orderNo;
        IWXAPI api = WXAPIFactory.createWXAPI(context, data.getData().getAppid());
        Application.setWeixinAppId(data.getData().getAppid());
        PayReq request = new PayReq();


        request.appId = data.getData().getAppid();
        request.partnerId = data.getData().getPartnerid();
        request.prepayId =data.getData().getPrepayid();
        request.nonceStr =data.getData().getNoncestr();
        request.timeStamp =data.getData().getTimestamp() ;
        request.packageValue = data.getData().getPackageX();
        request.sign =data.getData().getSign() ;
        // Of the static fields, payWeChat updates only orderNo. Pay type and order number travel
        // in extData as "payType/orderNo", for example "2/A100".
        request.extData = payType + "/" + orderNo;
        api.sendReq(request);
    }
}
