package com.example.agoldenkey.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.agoldenkey.Application;
import com.example.agoldenkey.business.course.activity.PaySuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat starts with the result of a WeChat payment (PayManager.payWeChat). The pay type
 * and order number come back in extData as "type/orderNo"; a paid result opens PaySuccessActivity
 * with them, any other result shows the failure toast.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Application.getWeixinAppId());
        // When the SDK cannot handle this intent there is no result to show, so the screen closes
        // at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A reused instance gets a later result here, and that result must be handled as well.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 is WeChat's success code; cancels and errors all fall through to the failure
            // toast.
            if (resp.errCode == 0) {
                // The limit of 2 keeps any further slashes in the order number: "1/A/B" gives type
                // 1 and order_no "A/B".
                String[] extData = ((PayResp) resp).extData.split("/", 2);
                startActivity(new Intent(this, PaySuccessActivity.class)
                        .putExtra("type", Integer.parseInt(extData[0]))
                        .putExtra("order_no", extData[1]));
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        // The screen finishes after every response, paid or not, so it closes once the result is
        // handled.
        finish();
    }
}
