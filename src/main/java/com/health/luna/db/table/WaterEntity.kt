/*
 * Room entity for a single drink, where an id of 0 lets Room generate the key on insert.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WaterEntity")
data class WaterEntity(
    val drinkTime: Long,
    val date: String,
    val capacity: Float,
    var target:Float,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
) {
    /**
     * Compares every field except id, so two stored copies of one drink count as the same.
     */
    fun isSame(other: WaterEntity): Boolean {
        if (this.date != other.date
            || this.capacity != other.capacity
            || this.target != other.target
            || this.drinkTime != other.drinkTime
        ) return false
        return true
    }
}
