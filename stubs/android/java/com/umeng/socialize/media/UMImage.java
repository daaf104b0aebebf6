// Stand-in for UMeng Social (com.umeng.socialize.media.UMImage): a shared image, given by URL (not kept).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
    }
}
