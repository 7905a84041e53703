/*
 * Room table for one pregnancy, holding start, due and delivery times and dates plus its state.
 * Its default id comes from a UUID's high 64 bits with the sign bit masked off, so it is never
 * negative.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.luna.repository.SysarioRepository
import java.util.UUID

@Entity(tableName = "PregnancyEntity")
data class PregnancyEntity(
    // 开始时间 怀孕开始时间
    var startTime: Long,
    // 开始日期
    var startDate: String,
    // 预产期时间 结束时间
    var dueTime: Long,
    // 预产期日期
    var dueDate: String,
    // 怀孕状态 Pregnancy
    var state: PregnancyState,
    var addTime: Long,
    // 分娩时间
    var endTime: Long? = null,
    // 分娩日期
    var endDate: String? = null,
    var delStatus: Int = 1,
    var syncStatus: Int = 1,
    var sid: Long = 0,
    @PrimaryKey var id: Long = UUID.randomUUID().mostSignificantBits.and(0x7FFFFFFFFFFFFFFF)
) {
    /**
     * Takes the daysBetween result for the delivery date (or the due date when none) and the start
     * date, and rounds it up to whole weeks. For example, 280 gives 40 and 281 gives 41.
     */
    fun calTotalWeek(): Int {
        val days = SysarioRepository.daysBetween(
            endDate ?: dueDate, startDate
        ).toInt()
        return if (days % 7 == 0) {
            days / 7
        } else {
            (days / 7) + 1
        }
    }
}
