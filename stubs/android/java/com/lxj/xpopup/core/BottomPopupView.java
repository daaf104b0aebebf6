// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BottomPopupView): a popup whose content sits at the
// bottom of the window, full width (see BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void addContent(View content) {
        if (content.getBackground() == null) {
            content.setBackgroundColor(0xFFFFFFFF); // the library's light theme
        }
        bottomPopupContainer.addView(content);
    }
}
