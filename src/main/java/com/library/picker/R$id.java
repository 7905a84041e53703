/*
 * Fixed integer ids for the picker library, including one per date-time field from year to second.
 */
package com.library.picker;

public final class R$id {

    public static final int vertical = 2131364792;
    public static final int horizontal = 2131362781;

    public static final int np__numberpicker_input = 2131363768;

    /**
     * These six are blank finals filled by the static block, so they are not constant expressions;
     * a switch cannot use them as case labels, and reading one runs this class's initializer.
     */
    public static final int np_datetime_year;
    public static final int np_datetime_month;
    public static final int np_datetime_day ;
    public static final int np_datetime_hour ;
    public static final int np_datetime_minute ;
    public static final int np_datetime_second ;

    public static final int selectedTextAlignCenter = 2131363989;
    public static final int selectedTextAlignLeft = 2131363990;
    public static final int selectedTextAlignRight = 2131363991;

    public static final int textAlignCenter = 2131364114;
    public static final int textAlignLeft = 2131364115;
    public static final int textAlignRight = 2131364116;

    public static final int ascending = 2131362340;
    public static final int descending = 2131362566;

    public static final int block = 2131362371;
    public static final int side_lines = 2131364004;
    public static final int underline = 2131364777;

    static {
        // The six values lie from 2131363769 to 2131363774 but follow name order, not field order:
        // day is lowest, year highest.
        np_datetime_year = 2131363774;
        np_datetime_month = 2131363772;
        np_datetime_day = 2131363769;
        np_datetime_hour = 2131363770;
        np_datetime_minute = 2131363771;
        np_datetime_second = 2131363773;
    }

}
