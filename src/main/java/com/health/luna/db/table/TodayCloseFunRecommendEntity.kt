/*
 * One row per module entry with a date string and time; id starts null so Room assigns a new row
 * id on insert.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TodayCloseFunRecommendEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    val module: Int,
    var date: String,
    var time: Long,
) {
    override fun toString(): String {
        return "TodayCloseFunRecommendEntity(id=$id, module=$module, date=$date, time=$time)"
    }
}
