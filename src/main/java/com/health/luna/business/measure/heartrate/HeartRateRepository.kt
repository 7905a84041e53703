package com.health.luna.business.measure.heartrate

import android.graphics.Color
import com.appsky.calendar.periodtracker.R
import com.google.gson.reflect.TypeToken
import com.health.luna.business.measure.model.FunBean
import com.health.luna.business.measure.model.NoticeTime
import com.health.luna.db.SQLDatabase
import com.health.luna.network.UserControl
import util.MmkvStore

/**
 * Heart rate: the postures a measurement is taken in, the verdict for a bpm in that posture, the
 * measure reminders, and the ad unlock flags of the trend chart and the index card.
 */
object HeartRateRepository {

    /** The posture; value is what HeartRateEntity.bmpStatus stores. */
    enum class Status(val value: Int, val stringRes: Int) {
        SITTING(1, R.string.App_sitting),
        STANDING(2, R.string.App_standing),
        LAYING(3, R.string.App_laying),
        WALK(4, R.string.App_walk),
        RUNNING(5, R.string.App_running),
        SWIM(6, R.string.App_swim),
        JUMP(7, R.string.App_jump),
        HEALTH_CONNECT(8, R.string.App_health_connect);

        /** Walking, running, swimming and jumping are rated against the exercise zones. */
        val isExercise get() = this == WALK || this == RUNNING || this == SWIM || this == JUMP
    }

    /**
     * The verdict. valueIndex is its band among the posture's thresholds; value keys the stored
     * reading position of its explanation texts (thresholds).
     */
    enum class StatusResult(
        val value: Int,
        val valueIndex: Int,
        val color: Int,
        val textRes: Int,
        val explain: Int,
        val thresholds: List<Int>
    ) {
        LOW(0, 0, Color.parseColor("#5AA9F7"), R.string.App_Low, R.string.App_HeartRate_Low_Explain,
            listOf(R.string.App_HeartRate_Low_Text)),
        NORMAL(1, 1, Color.parseColor("#4CC38A"), R.string.App_normal, R.string.App_HeartRate_Normal_Explain,
            listOf(R.string.App_HeartRate_Normal_Text)),
        HIGH(2, 2, Color.parseColor("#F2685B"), R.string.App_Hight, R.string.App_HeartRate_High_Explain,
            listOf(R.string.App_HeartRate_High_Text)),
        HRRISE(3, 0, Color.parseColor("#5AA9F7"), R.string.App_HeartRate_WarmUp, R.string.App_HeartRate_WarmUp_Explain,
            listOf(R.string.App_HeartRate_WarmUp_Text)),
        FATIGUE(4, 1, Color.parseColor("#4CC38A"), R.string.App_HeartRate_FatBurn, R.string.App_HeartRate_FatBurn_Explain,
            listOf(R.string.App_HeartRate_FatBurn_Text)),
        TSTRESS(5, 2, Color.parseColor("#F5A623"), R.string.App_HeartRate_Intense, R.string.App_HeartRate_Intense_Explain,
            listOf(R.string.App_HeartRate_Intense_Text)),
        OVERLOAD(6, 3, Color.parseColor("#F2685B"), R.string.App_HeartRate_Extreme, R.string.App_HeartRate_Extreme_Explain,
            listOf(R.string.App_HeartRate_Extreme_Text))
    }

    private val restResults = listOf(StatusResult.LOW, StatusResult.NORMAL, StatusResult.HIGH)
    private val exerciseResults =
        listOf(StatusResult.HRRISE, StatusResult.FATIGUE, StatusResult.TSTRESS, StatusResult.OVERLOAD)

    /** Band colours of the result bar, one per threshold: resting postures, then exercise. */
    val barColorsLow = arrayListOf(StatusResult.LOW.color, StatusResult.NORMAL.color, StatusResult.HIGH.color)
    val barColorsHigh = arrayListOf(
        StatusResult.HRRISE.color, StatusResult.FATIGUE.color, StatusResult.TSTRESS.color, StatusResult.OVERLOAD.color
    )

    /**
     * Upper bpm bound of each band (the last is open). At rest: below 60 low, up to 100 normal.
     * In exercise, the zones are 60 %, 70 % and 85 % of the maximum rate 220 - age.
     */
    fun getThresholds(status: Status): List<Int> {
        if (!status.isExercise) return listOf(60, 101, Int.MAX_VALUE)
        val max = 220 - UserControl.getAge()
        return listOf(max * 60 / 100, max * 70 / 100, max * 85 / 100, Int.MAX_VALUE)
    }

    fun evaluate(status: Status, bpm: Int, thresholds: List<Int>): StatusResult {
        val results = if (status.isExercise) exerciseResults else restResults
        val index = thresholds.indexOfFirst { bpm < it }.let { if (it < 0) thresholds.size - 1 else it }
        return results[index]
    }

    /** The verdict of a stored record; null when its posture code is unknown. */
    fun getResult(bmpStatus: Int, bpm: Int): StatusResult? {
        val status = Status.entries.firstOrNull { it.value == bmpStatus } ?: return null
        return evaluate(status, bpm, getThresholds(status))
    }

    private const val KEY_TREND_UNLOCKED = "key_trend_is_watch_ad_heart"
    private const val KEY_INDEX_UNLOCKED = "key_index_is_watch_ad_heart"
    private const val KEY_RECORD_DATA_TYPE = "key_heart_record_data_type"
    private const val KEY_MEASURE_TIMES = "key_heart_measure_times"

    var isTrendUnlocked: Boolean = MmkvStore.getBoolean(KEY_TREND_UNLOCKED, false)

    var isIndexUnlocked: Boolean = MmkvStore.getBoolean(KEY_INDEX_UNLOCKED, false)

    /** After the trend reward: the trend chart stays unlocked. */
    fun refresh() {
        isTrendUnlocked = true
        MmkvStore.putBoolean(KEY_TREND_UNLOCKED, true, false)
    }

    /** The chart range the record screen shows (a SimpleType index). */
    var recordDataType: Int
        get() = MmkvStore.getInt(0, KEY_RECORD_DATA_TYPE, false)
        set(value) = MmkvStore.putInt(value, KEY_RECORD_DATA_TYPE, false)

    /** The measure reminders as edited on the notice screen. */
    var measureTimes: ArrayList<NoticeTime>? = null

    fun loadMeasureTimes(): ArrayList<NoticeTime> = measureTimes ?: MmkvStore.getObject(
        KEY_MEASURE_TIMES, object : TypeToken<ArrayList<NoticeTime>>() {}, false
    ) { ArrayList() }.also { measureTimes = it }

    /** Counts of low, normal and high verdicts over all records, and the latest reading. */
    suspend fun loadFunBean(isLocked: Boolean): FunBean {
        val records = SQLDatabase.getInstance().heartRateDao.queryAllEffective()
        val bean = FunBean(allCount = records.size)
        records.forEach {
            when (getResult(it.bmpStatus, it.bmpValue)) {
                StatusResult.LOW, StatusResult.HRRISE -> bean.lowCount++
                StatusResult.HIGH, StatusResult.TSTRESS, StatusResult.OVERLOAD -> bean.highCount++
                else -> bean.normalCount++
            }
        }
        records.firstOrNull()?.let {
            bean.lastValue = it.bmpValue.toString()
            bean.lastTime = it.addTimeStamp
        }
        return bean
    }
}
