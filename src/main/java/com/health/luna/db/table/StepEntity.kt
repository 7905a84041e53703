/*
 * One row of step count per day, keyed by its date string; StepDao uses currentDayStartTime for
 * its time-range queries.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "StepEntity")
data class StepEntity(
    @PrimaryKey var date: String,
    var step: Int,
    var currentDayStartTime: Long,
) {
    override fun toString(): String {
        return "StepEntity(date=$date, step=$step, currentDayStartTime=$currentDayStartTime)"
    }
}
