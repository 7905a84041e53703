/*
 * Int codes for year view kinds, DEFAULT 0, CALENDAR 1 and UNKNOW -1; with source retention the
 * IntDef check happens only in lint, never at runtime.
 */
package com.haibin.calendarview.init;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        YearViewType.DEFAULT,
        YearViewType.CALENDAR,
        YearViewType.UNKNOW
})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
public @interface YearViewType {
    int UNKNOW = -1;
    int DEFAULT = 0;
    int CALENDAR = 1;
}
