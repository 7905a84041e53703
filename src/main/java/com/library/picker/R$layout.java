/*
 * Fixed integer ids for the date picker layouts, with a globalization variant, and for the number
 * picker layout.
 */
package com.library.picker;

public final class R$layout {

    //日期选择器的布局文件
    public static final int dt_layout_date_picker;
    public static final int dt_layout_date_picker_globalization;
    //数字选择器的布局文件
    public static final int dt_number_picker_material = 2131558917;

    static {
        dt_layout_date_picker = 2131558915;
        dt_layout_date_picker_globalization = 2131558916;
    }
}
