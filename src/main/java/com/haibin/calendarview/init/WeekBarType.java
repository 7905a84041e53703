/*
 * Int codes for week bar kinds, DEFAULT 0, HOME 1 and UNKNOW -1; IntDef lets lint flag other
 * values in annotated ints, checked only at source level.
 */
package com.haibin.calendarview.init;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        WeekBarType.DEFAULT,
        WeekBarType.HOME,
        WeekBarType.UNKNOW
})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
public @interface WeekBarType {
    int UNKNOW = -1;
    int DEFAULT = 0;
    int HOME = 1;
}
