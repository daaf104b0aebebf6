// Stand-in for XPopup 2.x (com.lxj.xpopup.interfaces.XPopupCallback): popup life-cycle callbacks.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Returns true when the callback consumed the back press. */
    boolean onBackPressed();
}
