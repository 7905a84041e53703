/*
 * Fixed integer ids for the picker library's color resources.
 */
package com.library.picker;

public final class R$color {

    public static final int colorTextBlack = 2131099828;
    public static final int colorTextBlackLight = 2131099829;
    public static final int colorTextGrayLight = 2131099832;
    public static final int colorTextWhite = 2131099834;
    public static final int colorTextHint = 2131099833;
    public static final int colorTextGrayDark = 2131099831;

    /**
     * Blank final, set in the static block below like colorAccent and colorDivider, so unlike the
     * initialized fields it is not a constant expression: reading it loads this class, and it
     * cannot be a switch case label.
     */
    public static final int colorTextGray;
    public static final int colorPrimary = 2131099826;
    public static final int colorPrimaryDark = 2131099827;
    public static final int colorAccent;
    public static final int colorAccentLight = 2131099824;
    public static final int colorAccentDark = 2131099823;
    public static final int colorDivider;

    static {
        colorTextGray = 2131099830;
        colorAccent = 2131099822;
        colorDivider = 2131099825;
    }
}
