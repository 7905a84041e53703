/*
 * Int codes for week view kinds, adding RECORD 2 to DEFAULT and HOME, with UNKNOW -1; IntDef lets
 * lint flag any other int in annotated positions.
 */
package com.haibin.calendarview.init;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        WeekViewType.DEFAULT,
        WeekViewType.HOME,
        WeekViewType.RECORD,
        WeekViewType.UNKNOW
})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
public @interface WeekViewType {
    int UNKNOW = -1;
    int DEFAULT = 0;
    int HOME = 1;
    int RECORD = 2;
}
