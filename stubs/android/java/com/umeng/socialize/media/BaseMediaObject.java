// Stand-in for UMeng Social (com.umeng.socialize.media.BaseMediaObject): title and description of
// shared media; the thumbnail is not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String title;
    protected String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setThumb(UMImage thumb) {
    }
}
