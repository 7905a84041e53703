// Stand-in for com.lxj.xpopup.enums.PopupStatus (XPopup, not served): where a popup is in its life.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
