// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.WXAPIFactory) and the WeChat app:
// WeChat is not installed, so sendReq() sends nothing and answers false, unless a test's own call
// to setTestInstalled(true) installed it; then requests are recorded (getSentRequests()) and
// sendReq() answers true. No payment or sign-in answer comes back from WeChat by itself: a test
// that plays WeChat's part builds the intent WeChat would start with newTestPayResultIntent() and
// starts it; handleIntent() reads the answer from that intent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_EXT_DATA = "_wxapi_payresp_extdata";

    private static boolean installed;
    private static final List<BaseReq> sent = Collections.synchronizedList(new ArrayList<>());

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (!installed) {
                    return false;
                }
                sent.add(req);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // This stub reads only pay answers; the OpenSDK also hands other answers, such as
                // sign-in results, to onResp.
                if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** For tests: whether WeChat counts as installed. */
    public static void setTestInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** Requests sent while WeChat counted as installed, oldest first. */
    public static List<BaseReq> getSentRequests() {
        return sent;
    }

    /**
     * For tests playing WeChat's part: the intent WeChat starts to answer a pay request, aimed at the
     * app's &lt;package&gt;.wxapi.WXPayEntryActivity and carrying the response.
     */
    public static Intent newTestPayResultIntent(Context context, PayResp resp) {
        return new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_TYPE, resp.getType())
                .putExtra(EXTRA_ERR_CODE, resp.errCode)
                .putExtra(EXTRA_EXT_DATA, resp.extData);
    }
}
