// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.WXAPIFactory) and the WeChat app:
// WeChat is not installed, so sendReq() sends nothing and answers false, unless a test's own call
// to setTestInstalled(true) installed it; then requests are recorded (getSentRequests()) and
// sendReq() answers true. No payment or sign-in answer comes back from WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXAPIFactory {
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
}
