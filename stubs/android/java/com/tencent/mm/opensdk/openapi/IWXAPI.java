// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.IWXAPI); see WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);
}
