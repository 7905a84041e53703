package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @property name String 疗程名称
 * @property addTime Long 疗程添加的时间
 * @property startTime Long 疗程开始的时间
 * @property endTime Long 疗程完成的时间
 * @property colorStyle ColorStyle 疗程图标和颜色
 * @property frequency Frequency 持续时间和 剂量
 */
@Entity
data class TreatmentEntity(
    var name: String,
    var addTime: Long,
    var startTime: Long,
    var endTime: Long,
    var frequency: Frequency,
    var colorStyle: ColorStyle,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
)
