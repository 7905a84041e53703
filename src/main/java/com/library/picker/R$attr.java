/*
 * Fixed integer ids for the attributes of the DateTimePicker and NumberPicker views, all
 * compile-time constants that javac copies into any code reading them. Each dt_ and np_ value also
 * appears in the matching array in R$styleable, which reads attributes by position, so a value
 * changed here must be changed there too.
 */
package com.library.picker;

public final class R$attr {

    //DateTimePicker
    public static final int dt_themeColor = 2130969113;
    /**
     * The ten dt_ values run from 2130969104 to 2130969113 without gaps, ordered by attribute name
     * rather than by declaration; dt_dividerColor is the lowest and lands at index 0 of
     * R$styleable.DateTimePicker, dt_themeColor the highest at index 9.
     */
    public static final int dt_textColor = 2130969112;
    public static final int dt_normalTextSize = 2130969106;
    public static final int dt_selectTextSize = 2130969107;
    public static final int dt_textBold = 2130969111;
    public static final int dt_selectedTextBold = 2130969108;
    public static final int dt_layout = 2130969105;
    public static final int dt_dividerColor = 2130969104;
    public static final int dt_showLabel = 2130969110;
    public static final int dt_showBg = 2130969109;

    //NumberPicker
    public static final int np_width = 2130969718;
    /**
     * The np_ values fill 2130969681 to 2130969719, thirty-nine ids in name order; np_height,
     * 2130969692, is the twelfth and so matches NumberPicker_np_height = 11.
     */
    public static final int np_height = 2130969692;
    public static final int np_max = 2130969696;
    public static final int np_min = 2130969698;
    public static final int np_order = 2130969699;
    public static final int np_wheelItemCount = 2130969717;
    public static final int np_selectedTextColor = 2130969704;
    public static final int np_textColor = 2130969711;
    public static final int np_selectedTextSize = 2130969705;
    public static final int np_textSize = 2130969712;
    public static final int np_selectedTextAlign = 2130969702;
    public static final int np_textAlign = 2130969709;
    public static final int np_selectedTypeface = 2130969708;
    public static final int np_typeface = 2130969715;
    public static final int np_selectedTextBold = 2130969703;
    public static final int np_textBold = 2130969710;
    public static final int np_selectedTextStrikeThru = 2130969706;
    public static final int np_textStrikeThru = 2130969713;
    public static final int np_selectedTextUnderline = 2130969707;
    public static final int np_textUnderline = 2130969714;
    public static final int np_dividerColor = 2130969684;
    public static final int np_dividerThickness = 2130969687;
    public static final int np_dividerLength = 2130969686;
    public static final int np_divider = 2130969683;
    public static final int np_dividerDistance = 2130969685;
    public static final int np_dividerType = 2130969688;
    public static final int np_formatter = 2130969691;
    public static final int np_value = 2130969716;
    public static final int np_wrapSelectorWheel = 2130969719;
    public static final int np_hideWheelUntilFocused = 2130969693;
    public static final int np_fadingEdgeEnabled = 2130969689;
    public static final int np_fadingEdgeStrength = 2130969690;
    public static final int np_scrollerEnabled = 2130969701;
    public static final int np_accessibilityDescriptionEnabled = 2130969681;
    public static final int np_allTextAlignStart = 2130969682;
    public static final int np_orientation = 2130969700;
    public static final int np_lineSpacingMultiplier = 2130969695;
    public static final int np_itemSpacing = 2130969694;
    public static final int np_maxFlingVelocityCoefficient = 2130969697;

    /**
     * Not among the NumberPicker array entries in R$styleable, so it has no index constant there.
     */
    public static final int numberPickerStyle = 2130969731;
}
