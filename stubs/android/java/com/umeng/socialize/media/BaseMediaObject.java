// Stand-in for UMeng Social (com.umeng.socialize.media.BaseMediaObject): shared media; title,
// description and thumbnail are not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
