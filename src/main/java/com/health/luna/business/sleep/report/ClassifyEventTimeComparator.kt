/*
 * Orders sleep classification events by ascending timestamp, so that ShowSleepData can pass a
 * time-ordered list to the stages view.
 */
package com.health.luna.business.sleep.report

import com.health.luna.db.table.SleepClassifyEventEntity
import java.util.Comparator

class ClassifyEventTimeComparator : Comparator<SleepClassifyEventEntity> {
    override fun compare(o1: SleepClassifyEventEntity, o2: SleepClassifyEventEntity): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
