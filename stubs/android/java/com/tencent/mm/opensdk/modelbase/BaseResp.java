// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelbase.BaseResp): WeChat's answer to a
// request, handed to IWXAPIEventHandler.onResp by IWXAPI.handleIntent.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /** 0 = done; -2 = the user cancelled; other values are errors. */
    public int errCode;

    /** The ConstantsAPI command this answers. */
    public abstract int getType();
}
