// Stand-in for XPopup 2.x (com.lxj.xpopup.enums.PopupAnimation): the animation a popup is shown with.
// The stand-in shows popups without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
