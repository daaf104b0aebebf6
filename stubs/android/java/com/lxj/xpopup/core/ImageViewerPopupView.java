// Stand-in for XPopup 2.x (com.lxj.xpopup.core.ImageViewerPopupView): a full-window viewer of one
// image, loaded through the caller's XPopupImageLoader; a tap on the image dismisses it. The save
// button of the library is not offered (its only caller turns it off).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    public Object url;
    public XPopupImageLoader imageLoader;
    public ImageView imageView;

    public ImageViewerPopupView(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
    }

    /**
     * srcView is ignored here; the library animates the image out of and back into it.
     */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        return this;
    }

    @Override
    protected View createContent() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dismiss());
        return imageView;
    }

    @Override
    protected void addContent(View content) {
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (imageLoader != null) {
            imageLoader.loadImage(0, url, imageView);
        }
    }
}
