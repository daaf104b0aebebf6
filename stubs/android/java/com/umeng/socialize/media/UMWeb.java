// Stand-in for UMeng Social (com.umeng.socialize.media.UMWeb): a shared web link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
