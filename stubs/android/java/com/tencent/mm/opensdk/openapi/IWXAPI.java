// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.IWXAPI); see WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from an intent WeChat started and hands it to the handler; false if it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
