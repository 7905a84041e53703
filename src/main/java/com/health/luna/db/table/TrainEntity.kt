/*
 * Room row for one workout session, with its display text, duration, calories and start and end
 * times; id defaults to 0 so Room generates the key on insert, and times is not stored.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "TrainEntity")
data class TrainEntity(
    //健身id
    var trainId: Long,
    //健身图片
    var imgUrl: String,
    //健身标题
    var title: String,
    //健身内容
    var content: String,
    //健身时长
    var costTime: Long,
    //健身消耗卡路里
    var kcal: Float,
    //开始时间
    var startTime: Long,
    //结束时间
    var endTime: Long,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
) {
    //room 会忽略
    @Ignore
    var times: Int ?= null
}
