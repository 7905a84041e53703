package com.health.luna.repository

import android.content.Context
import com.health.luna.CustomApp

/** Settings of the daily-log guide: how far back the symptom summary looks. */
object DayRecordRepository {

    enum class SymptomsRange { ONE_MONTH, THREE_MONTH, SIX_MONTH, ALL }

    /**
     * The day-by-day change card: its stage, the hint (string id, 1-based index of the item to mark)
     * and the items (name string id, icon drawable id).
     */
    data class EpStageData(
        val epStage: SysarioRepository.SysarioEPStage,
        val hintPair: Pair<Int, Int>?,
        val itemValues: List<Pair<Int, Int>>?
    )

    // Pregnancy-preparation tips (string ids) per period stage; res/ holds no tip texts for them, so none is shown.
    val tipIds0: IntArray? = null
    val tipIds1: IntArray? = null
    val tipIds2: IntArray? = null
    val tipIds3: IntArray? = null
    val tipIds4: IntArray? = null
    val tipIds5: IntArray? = null
    val tipIds6: IntArray? = null

    /** The tree holds no day-by-day change data, so the card's stage is NONE (the guide hides it). */
    fun getEpStage() = EpStageData(SysarioRepository.SysarioEPStage.NONE, null, null)

    private val prefs
        get() = CustomApp.getContextWrapper().getSharedPreferences("day_record", Context.MODE_PRIVATE)

    val symptomsRange: SymptomsRange
        get() = SymptomsRange.valueOf(prefs.getString("symptoms_range", null) ?: SymptomsRange.ALL.name)

    fun updateSymptomsRange(range: SymptomsRange) {
        prefs.edit().putString("symptoms_range", range.name).apply()
    }
}
