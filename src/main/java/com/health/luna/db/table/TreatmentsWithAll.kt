package com.health.luna.db.table

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import util.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 治疗及其关联的用药信息、用药时间和标记
 * @property treatment TreatmentEntity
 * @property medicationInfoList List<MedicationInfoEntity>
 * @property medicationTimeList List<MedicationTimeEntity>
 * @property markList List<MarkEntity>?
 * @property isSel Boolean
 * @constructor
 */
data class TreatmentsWithAll(
    @Embedded
    var treatment: TreatmentEntity,

    @Relation(
        entityColumn = "treatmentId",
        parentColumn = "id"
    )
    var medicationInfoList: List<MedicationInfoEntity>,

    @Relation(
        entityColumn = "treatmentId",
        parentColumn = "id"
    )
    var medicationTimeList: List<MedicationTimeEntity>,

    @Relation(
        entityColumn = "treatmentId",
        parentColumn = "id"
    )
    var markList: List<MarkEntity>? = null){
    // 不参与查询的字段加Ignore
    @Ignore
    var medicationTimeOnList: List<MedicationTimeEntity>? = null

    // 列表选中状态
    @Ignore
    var isSel: Boolean = false

    /**
     * 判断与今日是否在治疗日中
     * @return Boolean
     */
    fun isNotOutOfDate(): Boolean {
        return isNotOutOfDate(System.currentTimeMillis())
    }

    /**
     * 今日是否在治疗日中
     * @param todayMillis Long
     * @return Boolean
     */
    fun isNotOutOfDate(todayMillis: Long): Boolean {

        // startTime must be strictly earlier, so a check exactly at startTime fails; the extra day
        // keeps times up to 24 hours past endTime in range.
        if (treatment.startTime < todayMillis && todayMillis < treatment.endTime + TimeUnit.DAYS.toMillis(1)) {
            when (treatment.frequency) {
                Frequency.EVERY_DAY -> {
                    return true
                }
                Frequency.WEEKEND -> {   // 周末
                    // Day index 6 and above counts as weekend; WORKDAY below uses the same split,
                    // so the two never overlap.
                    if (DateUtils.getDayOfWeekIndex(todayMillis) >= 6) {
                        return true
                    }
                }
                Frequency.WORKDAY -> {   //工作日
                    if (DateUtils.getDayOfWeekIndex(todayMillis) < 6) {
                        return true
                    }
                }
                Frequency.INTERVAL -> {  //隔天
                    //比较日期
                    val starTime = Date(treatment.startTime)
                    val dayTime = Date(todayMillis)
                    // 相差天数
                    val diff = try {
                        // Both times are moved to the start of their day, so diff counts calendar days.
                        val startMillis = DateUtils.getStartOfDay(starTime.time)
                        Math.round((DateUtils.getStartOfDay(dayTime.time) - startMillis) / 86400000.0).toString().toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed calculation falls back to 0, which counts as a dosing day.
                        0
                    }

                    // Even calendar-day counts are dosing days, with day 0 the start. The time of
                    // day does not matter: two calendar days later gives 2 (true).
                    if (diff % 2 == 0) {
                        return true
                    }
                }
            }
            return false
        }else{
            return false
        }
    }
}
