package app.banner;

import android.content.Context;
import android.view.View;

/**
 * One page of a MZBannerView: createView builds the page's view, onBind fills it with the item at
 * the position. The banner makes a fresh holder for every page.
 */
public interface BannerHolder<T> {

    /**
     * Every page has its own holder, so no state is shared between pages.
     */
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
