/*
 * Holds water-intake settings and records drinks in the Room water table. The settings are the
 * display unit, the daily target and the cup size. Amounts are kept in ml and converted only when
 * formatted. saveWater sets the day's water flag in the record table, and delWaterById clears it
 * once the day's last drink is gone.
 */
package com.health.luna.business.water

import util.DateUtils
import app.time.TimeUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import androidx.room.Transaction
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.WaterEntity
import com.health.luna.network.UserControl
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.repository.RecordRepository
import com.tencent.mmkv.MMKV
import numbers.round as formatFloat
import util.MmkvStore
import java.util.Locale

object WaterRepository {

    init {
        // Referencing UserControl forces its object to initialise before this object's properties
        // are read.
        UserControl
    }

    // Users in the listed countries default to oz, everyone else to ml
    var capacityUnit: String = MmkvStore.getString("KEY_WATER_CAPACITY_UNIT",
        if (Locale.getDefault().country.isNotEmpty() && "${Locale.getDefault().country.uppercase()}," in
            "US,CA,MX,BR,AR,CL,CO,PE,GB,DE,FR,IT,ES,NL,BE,CH,AT,SE,NO,DK,FI,IE,PT,GR,PL,CZ,HU,RO,BG,HR,RS,SK,SI,EE,LV,LT,IS,LU,MT,MC,LI,AD,SM,VA,"
        ) "oz" else "ml", false)
        set(value) {
            // The field changes before the write, so if the write fails the new unit lasts only in
            // memory.
            field = value
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("KEY_WATER_CAPACITY_UNIT", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    fun formatWithUnit(amount: Float): String {
        return if (capacityUnit == "ml")
            "${formatAmount(amount)} ml"
        else
            "${formatAmount(amount)} oz"
    }

    var targetCapacity: Float = MmkvStore.getDouble("target_capacity", 2000f) //ml

    var cupCapacity: Float = MmkvStore.getDouble("cup_water_capacity", 250f) //ml

    // Amounts are stored in ml; 0.0338 converts ml to fl oz
    fun formatAmount(amount: Float): Any = if (capacityUnit == "ml")
        amount.formatFloat(0).toInt()
    else
        "%.${2}f".format((amount * 0.0338f).formatFloat(2))


    /** The ml drunk today. */
    fun getCurrentIntakeMl(): Int = runBlocking(Dispatchers.IO) {
        val today = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        // Today's rows are matched by their "yyyy-MM-dd" date string, and the capacity total is
        // truncated to Int.
        SQLDatabase.getInstance().waterDao.querySomeDay(today).sumOf { it.capacity.toDouble() }.toInt()
    }

    suspend fun delWaterById(id: Long, date: String) {
        SQLDatabase.getInstance().waterDao.delete(id)
        val records = SQLDatabase.getInstance().waterDao.countByDate(date)
        // The day's record keeps its water flag while any water row remains for that date.
        if (records > 0) return
        RecordRepository.deleteRecord(date) {
            it.hasWater = false
        }
    }

    @Transaction
    suspend fun saveWater(it: WaterEntity) {
        // Use is counted before the insert, and the day's record is then marked as having water.
        FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Water)
        SQLDatabase.getInstance().waterDao.insertOrUpdates(it)
        RecordRepository.modifyRecordWithOtherAdd(it.drinkTime, it.date) {
            it.hasWater = true
        }
    }
}
