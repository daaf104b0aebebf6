// Stand-in for XPopup 2.x (com.lxj.xpopup.core.CenterPopupView): a popup whose content sits in the
// middle of the window (see BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    public FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.setMargins(margin, margin, margin, margin);
        addView(centerPopupContainer, lp);
    }

    @Override
    protected void addContent(View content) {
        if (content.getBackground() == null) {
            content.setBackgroundColor(0xFFFFFFFF); // the library's light theme
        }
        centerPopupContainer.addView(content);
    }
}
