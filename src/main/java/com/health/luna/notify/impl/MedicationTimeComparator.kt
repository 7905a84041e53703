/*
 * Orders medication times ascending by their time value, earliest first.
 */
package com.health.luna.notify.impl

import com.health.luna.db.table.MedicationTimeEntity

class MedicationTimeComparator : Comparator<MedicationTimeEntity> {
    override fun compare(o1: MedicationTimeEntity, o2: MedicationTimeEntity): Int {
        return compareValues(o1.time, o2.time)
    }
}
