/*
 * Splits records into consecutive runs, starting a new run whenever SysarioRepository.isSameGroup
 * rejects a record's date against the previous record's date; input order is kept and an empty
 * list yields null.
 */
package com.health.luna.repository

import com.health.luna.db.table.SysarioEntity

fun groupSysario(sysarioRecords: List<SysarioEntity>): List<List<SysarioEntity>>? {
    if (sysarioRecords.isEmpty()) {
        return null
    }

    val groups = mutableListOf<MutableList<SysarioEntity>>()
    var currentGroup = mutableListOf<SysarioEntity>()

    sysarioRecords.forEachIndexed { index, record ->
        if (index == 0 || currentGroup.isEmpty()) {
            currentGroup.add(record)
        } else {
            val lastDateOfTime = sysarioRecords[index - 1].date
            val currentDateOfTime = record.date
            if (SysarioRepository.isSameGroup(lastDateOfTime, currentDateOfTime)) {
                currentGroup.add(record)
            } else {
                groups.add(currentGroup)
                currentGroup = mutableListOf()
                currentGroup.add(record)
            }
        }
        // The final run is added here because runs are otherwise only flushed when a later record
        // starts a new one.
        if (index == sysarioRecords.size - 1) {
            groups.add(currentGroup)
        }
    }
    return groups
}
