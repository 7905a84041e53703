/*
 * Room entity for one check-in record tied to a treatment row; deleting the treatment cascades to
 * its marks. getCurRealState reports the stored state only when markTime falls on the same day as
 * the given or current time.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.time.TimeUtils
import util.DateUtils

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = TreatmentEntity::class,
            parentColumns = ["id"],
            childColumns = ["treatmentId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["treatmentId"])]
)
data class MarkEntity(
    //外键：TreatmentEntity 表id
    var treatmentId: Long,
    //目标时间id
    var targetTimeId: Long,
    //打卡时间
    var markTime: Long,
    //打卡的状态
    var state: MarkState,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
) {
    fun getCurRealState(time: Long? = null): MarkState? {
        val calculatedTime = time ?: TimeUtils.currentTimeMillis()
        return if (DateUtils.isSameDay(calculatedTime,this.markTime)){
            this.state
        }else{
            // A mark from an earlier day yields null, so callers see no state for that day.
            null
        }
    }
}
