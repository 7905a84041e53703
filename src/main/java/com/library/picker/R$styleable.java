/*
 * Attribute arrays and index constants for the DateTimePicker and NumberPicker views. Each array
 * lists R$attr ids in ascending order, and each constant named after an array and an attribute is
 * that attribute's position in the array. Android's obtainStyledAttributes returns a TypedArray
 * laid out in the order of the array it is given, so these positions select values from it. All
 * fields are blank finals filled in one static block, so none is a constant expression and javac
 * does not inline them.
 */
package com.library.picker;

public final class R$styleable {

    //日期时间选择器
    public static final int[] DateTimePicker;
    /**
     * Indices into DateTimePicker: ten values from 0 to 9, assigned in the static block in
     * attribute-name order.
     */
    public static final int DateTimePicker_dt_themeColor ;
    public static final int DateTimePicker_dt_textColor ;
    public static final int DateTimePicker_dt_normalTextSize ;
    public static final int DateTimePicker_dt_selectTextSize;
    public static final int DateTimePicker_dt_textBold ;
    public static final int DateTimePicker_dt_selectedTextBold ;
    public static final int DateTimePicker_dt_layout ;
    public static final int DateTimePicker_dt_dividerColor ;
    public static final int DateTimePicker_dt_showLabel;
    public static final int DateTimePicker_dt_showBg ;

    //数字选择器
    public static final int[] NumberPicker;

    /**
     * Indices into NumberPicker: thirty-nine values from 0 to 38, one per np_ attribute in R$attr.
     */
    public static final int NumberPicker_np_width  ;
    public static final int NumberPicker_np_height  ;
    public static final int NumberPicker_np_max  ;
    public static final int NumberPicker_np_min  ;
    public static final int NumberPicker_np_order ;
    public static final int NumberPicker_np_wheelItemCount  ;
    public static final int NumberPicker_np_selectedTextColor  ;
    public static final int NumberPicker_np_textColor  ;
    public static final int NumberPicker_np_selectedTextSize  ;
    public static final int NumberPicker_np_textSize  ;
    public static final int NumberPicker_np_selectedTextAlign  ;
    public static final int NumberPicker_np_textAlign  ;
    public static final int NumberPicker_np_selectedTypeface ;
    public static final int NumberPicker_np_typeface  ;
    public static final int NumberPicker_np_selectedTextBold  ;
    public static final int NumberPicker_np_textBold  ;
    public static final int NumberPicker_np_selectedTextStrikeThru  ;
    public static final int NumberPicker_np_textStrikeThru  ;
    public static final int NumberPicker_np_selectedTextUnderline  ;
    public static final int NumberPicker_np_textUnderline  ;
    public static final int NumberPicker_np_dividerColor  ;
    public static final int NumberPicker_np_dividerThickness  ;
    public static final int NumberPicker_np_dividerLength ;
    public static final int NumberPicker_np_divider  ;
    public static final int NumberPicker_np_dividerDistance ;
    public static final int NumberPicker_np_dividerType  ;
    public static final int NumberPicker_np_formatter  ;
    public static final int NumberPicker_np_value ;
    public static final int NumberPicker_np_wrapSelectorWheel  ;
    public static final int NumberPicker_np_hideWheelUntilFocused  ;
    public static final int NumberPicker_np_fadingEdgeEnabled  ;
    public static final int NumberPicker_np_fadingEdgeStrength ;
    public static final int NumberPicker_np_scrollerEnabled  ;
    public static final int NumberPicker_np_accessibilityDescriptionEnabled  ;
    public static final int NumberPicker_np_allTextAlignStart  ;
    public static final int NumberPicker_np_orientation  ;
    public static final int NumberPicker_np_lineSpacingMultiplier  ;
    public static final int NumberPicker_np_itemSpacing  ;
    public static final int NumberPicker_np_maxFlingVelocityCoefficient  ;

    static {
        // Indices follow the alphabetical order of the attribute names, which is also the
        // ascending order of their R$attr ids; for example DateTimePicker_dt_layout = 1 picks
        // DateTimePicker[1], 2130969105, which equals R$attr.dt_layout.
        DateTimePicker_dt_dividerColor = 0;
        DateTimePicker_dt_layout = 1;
        DateTimePicker_dt_normalTextSize = 2;
        DateTimePicker_dt_selectTextSize = 3;
        DateTimePicker_dt_selectedTextBold = 4;
        DateTimePicker_dt_showBg = 5;
        DateTimePicker_dt_showLabel = 6;
        DateTimePicker_dt_textBold = 7;
        DateTimePicker_dt_textColor = 8;
        DateTimePicker_dt_themeColor = 9;
        // Same rule for NumberPicker: NumberPicker_np_formatter = 10 points at NumberPicker[10],
        // 2130969691, the value of R$attr.np_formatter, and np_width at 37 points at 2130969718.
        NumberPicker_np_accessibilityDescriptionEnabled = 0;
        NumberPicker_np_allTextAlignStart = 1;
        NumberPicker_np_divider = 2;
        NumberPicker_np_dividerColor = 3;
        NumberPicker_np_dividerDistance = 4;
        NumberPicker_np_dividerLength = 5;
        NumberPicker_np_dividerThickness = 6;
        NumberPicker_np_dividerType = 7;
        NumberPicker_np_fadingEdgeEnabled = 8;
        NumberPicker_np_fadingEdgeStrength = 9;
        NumberPicker_np_formatter = 10;
        NumberPicker_np_height = 11;
        NumberPicker_np_hideWheelUntilFocused = 12;
        NumberPicker_np_itemSpacing = 13;
        NumberPicker_np_lineSpacingMultiplier = 14;
        NumberPicker_np_max = 15;
        NumberPicker_np_maxFlingVelocityCoefficient = 16;
        NumberPicker_np_min = 17;
        NumberPicker_np_order = 18;
        NumberPicker_np_orientation = 19;
        NumberPicker_np_scrollerEnabled = 20;
        NumberPicker_np_selectedTextAlign = 21;
        NumberPicker_np_selectedTextBold = 22;
        NumberPicker_np_selectedTextColor = 23;
        NumberPicker_np_selectedTextSize = 24;
        NumberPicker_np_selectedTextStrikeThru = 25;
        NumberPicker_np_selectedTextUnderline = 26;
        NumberPicker_np_selectedTypeface = 27;
        NumberPicker_np_textAlign = 28;
        NumberPicker_np_textBold = 29;
        NumberPicker_np_textColor = 30;
        NumberPicker_np_textSize = 31;
        NumberPicker_np_textStrikeThru = 32;
        NumberPicker_np_textUnderline = 33;
        NumberPicker_np_typeface = 34;
        NumberPicker_np_value = 35;
        NumberPicker_np_wheelItemCount = 36;
        NumberPicker_np_width = 37;
        NumberPicker_np_wrapSelectorWheel = 38;
        // Ten ids, 2130969104 through 2130969113 consecutively; inserting an attribute anywhere
        // but the end would shift every later index constant above.
        DateTimePicker = new int[]{2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113};
        // Thirty-nine consecutive ids, 2130969681 through 2130969719, so an attribute's index is
        // its id minus 2130969681; np_wrapSelectorWheel, 2130969719, gives 38.
        NumberPicker = new int[]{2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687,
                2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695,
                2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703,
                2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711,
                2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719};
    }

}
