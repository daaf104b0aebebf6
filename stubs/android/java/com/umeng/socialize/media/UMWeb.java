// Stand-in for UMeng Social (com.umeng.socialize.media.UMWeb): a shared web link (not kept).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }
}
