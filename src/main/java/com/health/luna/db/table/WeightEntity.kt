/*
 * Persists one weight record per date, with a unique index on date. checkWeightAndSaveUserWeight
 * loads the newest stored record by time. It copies this record's weight into
 * AppSettings.userWeight unless this record's day comes before that newest record's day.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.settings2.AppSettings
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.SysarioRepository
import util.DateUtils

@Entity(
    indices = [Index(value = ["date"], unique = true)]
)
data class WeightEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var time: Long,
    var date: String,
    var addTime: Long,
    var weight: Float? = null
) {

    /**
     * Recomputed from time on each read, independent of the stored date field.
     */
    val validDate: String
        get() = DateUtils.formatDateWithPattern(time, "yyyy-MM-dd")

    suspend fun checkWeightAndSaveUserWeight() {
        val weightDao = SQLDatabase.getInstance().getWeightDao()
        val weightEntitys = weightDao.queryWeightDesc(1)
        if (weightEntitys.isNotEmpty()) {
            val newestWeightEntity = weightEntitys.first()
            if (SysarioRepository.daysBetween(
                    this.validDate,
                    newestWeightEntity.validDate
                ) < 0
            ) {//this 比newestWeightEntity 更早 所以不检测用户体重
                return
            }
            // A null weight leaves the saved user weight unchanged.
            weight?.let {
                AppSettings.userWeight = it
            }
        } else {
            // With nothing stored yet, there is nothing to compare against, so this weight is
            // applied directly.
            weight?.let {
                AppSettings.userWeight = it
            }
        }
    }

    /**
     * Not a column, so its value is neither saved nor restored by Room.
     */
    @Ignore
    var tempCompany = 0
}
