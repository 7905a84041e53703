/*
 * One body-temperature reading per date; the unique index on date allows at most one row for each
 * date string.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import util.DateUtils

/**
 * 体温
 */
@Entity(
    indices = [Index("date", unique = true)]
)
data class TemperatureEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,// 唯一标识
    var time: Long,// 测量时间
    var date: String,// 对象的唯一id,因此用日期来设置唯一性
    var addTime: Long,// 添加时间或者修改时间
    var temperature: Float? = null,// 体温数值
) {
    /**
     * Ignored by Room, so this unit flag is never stored and is 0 on every loaded row.
     */
    @Ignore
    var tempCompany: Int = 0 // 0:摄氏,1:华氏
    /**
     * Derived from time, not from the stored date column.
     */
    val validDate: String
        get() {
            return DateUtils.formatDateWithPattern(time, "yyyy-MM-dd")
        }

    override fun toString(): String {
        return "TemperatureEntity(id=$id, time=$time, date=$date, addTime=$addTime, temperature=$temperature)"
    }

}
