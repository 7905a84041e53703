package com.health.luna.business.medicine

import com.health.luna.db.table.MedicationTimeEntity
import com.health.luna.db.table.TreatmentsWithAll
import com.health.luna.ui.base.BaseViewModel
import util.DateUtils

class CreateTreatmentViewModel : BaseViewModel() {


    var oldTreatment: TreatmentsWithAll? = null

    companion object {

        /**
         * Converts the count n of counted days into a day offset across 7-day weeks. Five-day mode
         * gives n=3 → 3, n=5 → 5, n=7 → 9. Two-day mode gives n=3 → 8.
         */
        fun calcDayOffset(n: Int, fiveDay: Boolean): Int {
            val interval = if (fiveDay) 5 else 2 // Counted days per 7-day week

            val cycles = n / interval // Calculate the number of complete cycles
            val remainder = n % interval // Calculate the remainder within the incomplete cycle

            // Position of the n-th counted day, measured in 7-day weeks
            val dayOffset = cycles * 7 + (if (remainder == 0) interval - 7 else remainder)
            return dayOffset
        }

        fun createTimeEntity(time: Int): MedicationTimeEntity {
            // New time entities use id 0 and enabled true, the same as in MedicineTimeSelected.
            val timeLong = DateUtils.getTimeFromHourMinute(time, null)
            return MedicationTimeEntity(0L, timeLong, true)
        }
    }
}
