// Stand-in for XPopup 2.x (com.lxj.xpopup.core.PopupInfo): the settings XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public XPopupCallback xPopupCallback;
}
