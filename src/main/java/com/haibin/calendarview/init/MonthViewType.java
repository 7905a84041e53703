/*
 * Int codes for month view kinds; IntDef lets lint check annotated ints, and source retention
 * drops the annotation from compiled classes.
 */
package com.haibin.calendarview.init;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        MonthViewType.DEFAULT,
        MonthViewType.CALENDAR,
        MonthViewType.UNKNOW
})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
public @interface MonthViewType {
    int UNKNOW = -1;
    int DEFAULT = 0;
    int CALENDAR = 1;
}
