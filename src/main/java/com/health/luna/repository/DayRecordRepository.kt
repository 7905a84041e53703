package com.health.luna.repository

import android.content.Context
import com.health.luna.CustomApp

/** Settings of the daily-log guide: how far back the symptom summary looks. */
object DayRecordRepository {

    enum class SymptomsRange { ONE_MONTH, THREE_MONTH, SIX_MONTH, ALL }

    private val prefs
        get() = CustomApp.getContextWrapper().getSharedPreferences("day_record", Context.MODE_PRIVATE)

    val symptomsRange: SymptomsRange
        get() = SymptomsRange.valueOf(prefs.getString("symptoms_range", null) ?: SymptomsRange.ALL.name)

    fun updateSymptomsRange(range: SymptomsRange) {
        prefs.edit().putString("symptoms_range", range.name).apply()
    }
}
