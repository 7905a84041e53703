// Stand-in for com.lxj.xpopup.core.PopupInfo (XPopup, not served): the settings of one popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Dims the screen behind the popup. */
    public Boolean hasShadowBg = true;
}
