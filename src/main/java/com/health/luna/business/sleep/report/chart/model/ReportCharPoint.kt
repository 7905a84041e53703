/*
 * Turns per-day sleep report records into chart points and three summary strings (maximum,
 * minimum, average) for the report charts. Each converter walks its input by index and adds
 * exactly one ReportCharPoint per position. Positions without data become points with isEmpty set
 * and pointY left at 0. While walking, it keeps a running maximum and minimum plus their
 * positions, and uses 0 as the "not yet set" marker. After the loop it marks those two points
 * TYPE_MAX and TYPE_MIN, but only when more than one position holds data, and returns a
 * ReportUiInfo with the list and the formatted summaries. In month mode an x label is shown only
 * on day 1 and multiples of 5; in week mode the label is read from week_string_array at the
 * point's position.
 */
package com.health.luna.business.sleep.report.chart.model

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import java.text.SimpleDateFormat
import java.util.Calendar
import math.MathUtil
import app.observer.ReportDbEntity
import app.observer.ReportSleepEntity
import util.DateUtils

/**
 * Holds one chart point: its x-axis info, the raw value behind it, up to three tooltip lines,
 * drawing coordinates and a type that marks the maximum or minimum. The copy() generated for a
 * data class would share the same xInfo object, so clone() below calls xInfo.clone() instead.
 * Converters set type after the whole list is built, which is why it is a var.
 */
data class ReportCharPoint(
    // Info of the x axis.
    var xInfo: AxisInfo,
    // Original value of the point, such as a duration or a time in millis.
    val oriValue: Long? = null,
    // Whether the current point is empty.
    var isEmpty: Boolean = false,
    // First line of the tip.
    var tipLine1: String = "",
    // Second line of the tip.
    var tipLine2: String = "",
    var tipLine3: String = "",
    var startX: Float = 0f,
    var pointX: Float = 0f,
    var pointY: Float = 0f,
    var type: Int = TYPE_NORMAL
) {
    /**
     * xInfo is copied through its own clone(). The remaining fields are primitives, a nullable
     * Long or immutable Strings, so copying them by value is enough.
     */
    fun clone(): ReportCharPoint =
        ReportCharPoint(
            xInfo = xInfo.clone(),
            oriValue = oriValue,
            isEmpty = isEmpty,
            tipLine1 = tipLine1,
            tipLine2 = tipLine2,
            tipLine3 = tipLine3,
            startX = startX,
            pointX = pointX,
            pointY = pointY,
            type = type
        )


    /**
     * Stateless converters. Each call reads string resources through
     * CustomApp.getContextWrapper(), and some calls use the current activity instead, so they need
     * an app context at call time.
     */
    companion object {
        // TYPE_NORMAL is the default; a converter switches one point to TYPE_MAX and one to
        // TYPE_MIN after its loop.
        const val TYPE_NORMAL = 0
        const val TYPE_MAX = 1
        const val TYPE_MIN = 2
        // Pads values 0 to 9 to two characters for the hour and minute strings, e.g. 7 gives "07"
        // while 12 stays "12".
        private fun Int.completeZero(): String {
            return if (this < 10) {
                "0$this"
            } else {
                toString()
            }
        }

        /** The point of a day with no entries: its x label only. */
        private fun emptyDayPoint(index: Int, isMonth: Boolean, weekArray: Array<String>) = ReportCharPoint(
            xInfo = AxisInfo(
                index = index,
                showText = if (isMonth) "" else weekArray[index],
                isShow = !isMonth
            ),
            isEmpty = true
        )

        /**
         * Builds chart points from the decibel values of [ReportDbEntity].
         */
        fun convDbEntity2DbPoint(
            dbEntities: List<ReportDbEntity>,
            isMonth: Boolean,
            dbType: Int = 0
        ): ReportUiInfo {
            // Filled in input order, so the position of a point equals its index in dbEntities;
            // the max and min indices below rely on this.
            val reportCharPointList: ArrayList<ReportCharPoint> = ArrayList()
            // 0 means unset, so a reading of 0 is replaced by the next reading that has data.
            var maxDb = 0
            var minDb = 0
            // Stays -1 until a non-empty entity is seen; the marking step checks for it.
            var maxDbIdx = -1
            var minDbIdx = -1
            // Decides whether max and min get marked (more than one) and is the divisor of the
            // average.
            var actualEntityCount = 0 // A record of entities that actually contain data.
            // Week mode reads weekArray[index], so in that mode the input must not have more
            // entries than this array.
            val weekArray =
                CustomApp.getContextWrapper().resources.getStringArray(R.array.week_string_array)
            dbEntities.forEachIndexed { index, charPoint ->
                var pointDes = charPoint.dayOfMonth.toString()
                var xShowNumberStr =  // Whether the x-axis label is shown.
                    false
                if (isMonth) {
                    // Example: days 1, 5, 10, 15, 20, 25 and 30 show their label; day 12 keeps the
                    // text "12" but is hidden.
                    xShowNumberStr = charPoint.dayOfMonth == 1 || charPoint.dayOfMonth % 5 == 0
                } else {
                    pointDes =
                        weekArray[index] // Day of the week shown on the x axis.
                    xShowNumberStr = true
                }
                // An entity flagged empty still produces a point, which keeps positions aligned
                // with days; its pointY stays 0 and it takes no part in max or min.
                if (charPoint.isEmpty) {
                    reportCharPointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo(
                                index = index,
                                showText = pointDes,
                                isShow = xShowNumberStr
                            ),
                            isEmpty = true
                        )
                    )
                } else {
                    actualEntityCount++
                    val value = if (dbType == 0) charPoint.averageDb else charPoint.snoreDb
                    if (maxDb == 0 || value > maxDb) {
                        maxDb = value
                        maxDbIdx = index
                    }
                    if (minDb == 0 || value < minDb) {
                        minDb = value
                        minDbIdx = index
                    }
                    // The decibel value is plotted as it is, so scaling is left to the chart view.
                    val pointGraphY = value.toFloat()
                    // A null sleepStartTime is formatted as 0L.
                    val sleepStartDate = DateUtils.formatMillisWith(
                        charPoint.sleepStartTime ?: 0L,
                        DateUtils.monthDayPattern
                    )
                    val sleepStr = CustomApp.getContextWrapper().getString(
                        com.appsky.calendar.periodtracker.R.string.App_Sleep21,
                        value.toString()
                    )
                    reportCharPointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo(
                                index = index,
                                showText = pointDes,
                                isShow = xShowNumberStr
                            ),
                            tipLine1 = sleepStartDate,
                            tipLine2 = sleepStr,
                            pointY = pointGraphY
                        )
                    )
                }
            }
            // With exactly one data day, no point is marked. The min is assigned after the max, so
            // a point that is both ends as TYPE_MIN. Example: values [40, 40] leave both indices
            // at 0, and point 0 becomes TYPE_MIN.
            if (actualEntityCount > 1) {
                if (maxDbIdx != -1) {
                    reportCharPointList[maxDbIdx].type = TYPE_MAX
                }
                if (minDbIdx != -1) {
                    reportCharPointList[minDbIdx].type = TYPE_MIN
                }
            }
            // With no data, all three summary strings are empty.
            return if (actualEntityCount < 1) {
                ReportUiInfo(reportCharPointList, "", "", "")
            } else {
                // The average sums pointY over every point; empty points add 0, and the total is
                // divided by the number of data days only. Example: 40 and 50 with one empty day
                // gives (40 + 50 + 0) / 2 = 45.
                ReportUiInfo(
                    reportCharPointList,
                    CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Sleep21, maxDb.toString()),
                    CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Sleep21, minDb.toString()),
                    CustomApp.getContextWrapper().getString(
                        com.appsky.calendar.periodtracker.R.string.App_Sleep21, MathUtil.roundToInt(
                            reportCharPointList.sumOf { it.pointY.toDouble() } / actualEntityCount
                        ).toString()
                    )
                )
            }
        }

        /**
         * Sleeping time period chart. Return hour.minute, converted to pointY.
         */
        fun convSleepEntity2TimePoint(
            sleepEntities: List<List<ReportSleepEntity>>,
            isStart: Boolean = true, isMonth: Boolean
        ): ReportUiInfo {
            // Times are held as fractional hours of the day, and 0f means unset.
            var maxTime = 0f
            var maxTimeIdx = -1
            var minTime = 0f
            var minTimeIdx = -1
            var actualEntityCount = 0 // A record of entities that actually contain data.
            val weekArray = CustomApp.getContextWrapper().resources.getStringArray(R.array.week_string_array)
            // mapIndexedTo returns the filled ArrayList, so each inner list yields exactly one
            // point at its own index.
            val reportCharPointList = sleepEntities.mapIndexedTo(ArrayList<ReportCharPoint>()) { index, charPointList ->
                if (charPointList.isEmpty()) {
                    // A day with no records gets an empty point. In month mode its label is blank
                    // and hidden, unlike the flagged-empty branch below, which keeps the day
                    // number.
                    return@mapIndexedTo emptyDayPoint(index, isMonth, weekArray)
                }
                // The first record supplies the date, the label and the empty flag; the other
                // records only take part in the earliest/latest search.
                val charPoint = charPointList.first()
                return@mapIndexedTo if (charPoint.isEmpty) {
                    var pointDes = charPoint.dayOfMonth.toString()
                    val xShowNumberStr: Boolean = if (isMonth) {
                        charPoint.dayOfMonth == 1 || charPoint.dayOfMonth % 5 == 0
                    } else {
                        pointDes = weekArray[index] // Day of the week shown on the x axis.
                        true
                    }
                    ReportCharPoint(
                        xInfo = AxisInfo(
                            index = index,
                            showText = pointDes,
                            isShow = xShowNumberStr
                        ),
                        isEmpty = true
                    )
                } else {
                    actualEntityCount++
                    var pointDes = charPoint.dayOfMonth.toString()
                    val xShowNumberStr: Boolean = if (isMonth) {
                        charPoint.dayOfMonth == 1 || charPoint.dayOfMonth % 5 == 0
                    } else {
                        pointDes = weekArray[index] // Day of the week shown on the x axis.
                        true
                    }
                    // Seeds the search with the first record: the start time when isStart is true,
                    // otherwise the end time. A null time counts as 0L.
                    var targetTime =
                        if (isStart) charPoint.sleepStartTime ?: 0L else charPoint.sleepEndTime
                            ?: 0L
                    // The smallest start across the day's records wins.
                    if (isStart) {// Find the earliest sleep time.
                        charPointList.forEach { charPoint2 ->
                            val charTime = charPoint2.sleepStartTime ?: 0L
                            if (charTime < targetTime) {
                                targetTime = charPoint2.sleepStartTime ?: 0L
                            }
                        }
                    } else {// Find the latest wake-up time.
                        // The largest end across the day's records wins.
                        charPointList.forEach { charPoint2 ->
                            val charTime = charPoint2.sleepEndTime ?: 0L
                            if (charTime > targetTime) {
                                targetTime = charPoint2.sleepEndTime ?: 0L
                            }
                        }
                    }
                    // Uses the default time zone. Example: 23:30 gives 23.5 and 01:15 gives 1.25,
                    // so a time after midnight plots below one before midnight.
                    val dayTimeStr =
                        run {
                            val calendar = Calendar.getInstance().apply { timeInMillis = targetTime }
                            val h = calendar[Calendar.HOUR_OF_DAY].toFloat()
                            val m = (calendar[Calendar.MINUTE].toFloat() / 60f)
                            h + m
                        }
                    // A time of exactly 00:00 gives 0f, which matches the unset marker, so the
                    // next data day replaces it.
                    if (maxTime == 0f || (dayTimeStr > maxTime)) {
                        maxTime = dayTimeStr
                        maxTimeIdx = index
                    }
                    if (minTime == 0f || (dayTimeStr < minTime)) {
                        minTime = dayTimeStr
                        minTimeIdx = index
                    }
                    // The date comes from the chosen time, so in wake-up mode it is the date of
                    // the latest end.
                    val sleepStartDate = DateUtils.formatMillisWith(targetTime, DateUtils.monthDayPattern)
                    // Shows the chosen time followed by App_Sleep1 in start mode or App_GetUp_Now
                    // in wake-up mode.
                    val sleepEndTimeStr =
                        if (isStart) {
                            // Strings come from the current activity when one exists, otherwise
                            // from CustomApp.getContextWrapper().
                            DateUtils.formatHourMinute(targetTime) + " " + (ActivityStackManager.getCurrentActivity()
                                ?: CustomApp.getContextWrapper()).getString(com.appsky.calendar.periodtracker.R.string.App_Sleep1)
                        } else {
                            DateUtils.formatHourMinute(targetTime) + " " + (ActivityStackManager.getCurrentActivity()
                                ?: CustomApp.getContextWrapper()).getString(
                                com.appsky.calendar.periodtracker.R.string.App_GetUp_Now
                            )
                        }
                    // oriValue keeps the chosen millis so the summaries can print the real clock
                    // time instead of the fractional hour.
                    ReportCharPoint(
                        xInfo = AxisInfo(
                            index = index,
                            showText = pointDes,
                            isShow = xShowNumberStr
                        ),
                        oriValue = targetTime,
                        tipLine1 = sleepStartDate,
                        tipLine2 = sleepEndTimeStr,
                        pointY = dayTimeStr
                    )
                }
            }
            // Same marking rule as the decibel chart: at least two data days are needed, and min
            // overrides max on a shared point.
            if (actualEntityCount > 1) {
                if (maxTimeIdx != -1) {
                    reportCharPointList[maxTimeIdx].type = TYPE_MAX
                }
                if (minTimeIdx != -1) {
                    reportCharPointList[minTimeIdx].type = TYPE_MIN
                }
            }
            // With no data, all three summary strings are empty.
            return if (actualEntityCount < 1) {
                ReportUiInfo(reportCharPointList, "", "", "")
            } else {
                // Both indices are set here because at least one data day exists. The average is
                // the mean of the fractional hours, turned into whole minutes. Example: 22.5 and
                // 23.0 average to 22.75, which is 1365 minutes, giving "22:45".
                ReportUiInfo(
                    reportCharPointList,
                    SimpleDateFormat("HH:mm").format(reportCharPointList[maxTimeIdx].oriValue ?: 0L),
                    SimpleDateFormat("HH:mm").format(reportCharPointList[minTimeIdx].oriValue ?: 0L),
                    (reportCharPointList.sumOf { it.pointY.toDouble() } / actualEntityCount).toFloat().run {
                        val totalMinutes = MathUtil.roundToInt(this * 60)
                        val h = totalMinutes / 60
                        val m = totalMinutes % 60
                        String.format("%02d:%02d", h, m)
                    }
                )
            }
        }

        // Plots either the daily score or the daily sleep efficiency, each averaged over all
        // records of that day. Unlike the other converters, it returns numeric summary strings
        // even when there is no data.
        fun convSleepEntity2ScorePoint(
            sleepEntities: List<List<ReportSleepEntity>>,
            isMonth: Boolean,
            isScoreTip: Int = 0
        ): ReportUiInfo {

            val reportCharPointList: ArrayList<ReportCharPoint> = ArrayList()
            // 0 is the unset marker for both running extremes.
            var maxScore = 0
            var maxScoreIdx = -1
            var minScore = 0
            var minScoreIdx = -1
            // Number of entries that actually contain data.
            var actualEntityCount = 0
            val weekArray =
                CustomApp.getContextWrapper().resources.getStringArray(R.array.week_string_array)
            // Positions map one to one to days; an empty inner list gives an empty point.
            sleepEntities.forEachIndexed { index, charPointList ->
                if (charPointList.isEmpty()) {
                    reportCharPointList.add(emptyDayPoint(index, isMonth, weekArray))
                    return@forEachIndexed
                }
                // The first record supplies the label and the start date for the tooltip.
                val charPoint = charPointList.first()
                var pointDes = charPoint.dayOfMonth.toString()
                val xShowNumberStr: Boolean
                if (isMonth) {
                    xShowNumberStr = charPoint.dayOfMonth == 1 || charPoint.dayOfMonth % 5 == 0
                } else {
                    pointDes = weekArray[index] // Day of the week shown on the x axis.
                    xShowNumberStr = true
                }
                // isScoreTip 0 uses score and shows the score unit string. Any other value uses
                // sleepEfficiency and shows it as "85%".
                val scoreValue = if (isScoreTip == 0) charPoint.score else charPoint.sleepEfficiency
                // A day counts as empty only when its single record has no value. With several
                // records, a null value adds 0 to the sum. Example: scores 80 and null average to
                // (80 + 0) / 2 = 40.
                if (charPointList.isEmpty() || (charPointList.size == 1 && scoreValue == null)) {
                    reportCharPointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo(
                                index = index,
                                showText = pointDes,
                                isShow = xShowNumberStr
                            ),
                            isEmpty = true
                        )
                    )
                } else {
                    // The plotted score is the rounded mean of the chosen field over all of the
                    // day's records.
                    actualEntityCount++
                    val score = MathUtil.roundToInt(
                        charPointList.sumOf { (if (isScoreTip == 0) it.score else it.sleepEfficiency) ?: 0 }
                            .toFloat() / charPointList.size
                    )
                    // The first data day always sets the max, because maxScore is still 0.
                    if (maxScore == 0 || (score > maxScore)) {
                        maxScore = score
                        maxScoreIdx = index
                    }
                    // The && binds tighter than ||, so the first data day always sets the min. A
                    // later day replaces it only if its score is lower and its first record is not
                    // flagged empty.
                    if (minScore == 0 || (score < minScore) && !charPoint.isEmpty) {
                        minScore = score
                        minScoreIdx = index
                    }
                    val sleepStartDate = DateUtils.formatMillisWith(
                        charPoint.sleepStartTime ?: 0L,
                        DateUtils.monthDayPattern
                    )
                    // Example: 85 gives "85 " followed by App_Test10 when isScoreTip is 0,
                    // otherwise "85%".
                    var scoreStr = "$score "
                    if (isScoreTip == 0) {
                        scoreStr += (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper()).getString(com.appsky.calendar.periodtracker.R.string.App_Test10)
                    } else {
                        scoreStr = "${score}%"
                    }
                    reportCharPointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo(
                                index = index,
                                showText = pointDes,
                                isShow = xShowNumberStr
                            ),
                            tipLine1 = sleepStartDate,
                            tipLine2 = scoreStr,
                            pointY = score.toFloat()
                        )
                    )
                }
            }
            // Marks max and min only when at least two days hold data; min overrides max if they
            // share a point.
            if (actualEntityCount > 1) {
                if (maxScoreIdx != -1) {
                    reportCharPointList[maxScoreIdx].type = TYPE_MAX
                }
                if (minScoreIdx != -1) {
                    reportCharPointList[minScoreIdx].type = TYPE_MIN
                }
            }
            // With no data, the average is 0, and max and min also stay 0, so the result holds
            // "0", "0" and "0" rather than empty strings.
            val averageScore = if (actualEntityCount >= 1) {
                MathUtil.roundToInt(reportCharPointList.sumOf { it.pointY.toDouble() } / actualEntityCount)
            } else {
                0
            }
            // The summaries are bare numbers, with no unit or percent sign.
            return ReportUiInfo(
                reportCharPointList,
                "$maxScore",
                "$minScore",
                "$averageScore"
            )
        }

        // Plots a daily duration summed over all records of a day. durationType 0 uses
        // inBedDuration, 1 uses sleepDuration and any other value uses sleepInTime. The y value is
        // in hours, and the tooltip and summaries go through App_Time2 with zero-padded hours and
        // minutes.
        fun convSleepDurationPoint(
            sleepEntities: List<List<ReportSleepEntity>>,
            isMonth: Boolean,
            durationType: Int = 0
        ): ReportUiInfo {

            val reportCharPointList: ArrayList<ReportCharPoint> = ArrayList()
            // 0L means unset for both running extremes.
            var maxDuration = 0L
            var maxDurationIdx = -1
            var minDuration = 0L
            var minDurationIdx = -1
            // Number of entries that actually contain data.
            var actualEntityCount = 0

            val weekArray =
                CustomApp.getContextWrapper().resources.getStringArray(R.array.week_string_array)
            // Each position gets exactly one point, so the max and min indices match list
            // positions.
            sleepEntities.forEachIndexed { index, charPointList ->
                if (charPointList.isEmpty()) {
                    reportCharPointList.add(emptyDayPoint(index, isMonth, weekArray))
                    return@forEachIndexed
                }
                // The first record gives the label, the tooltip date and the value for the empty
                // test.
                val charPoint = charPointList.first()
                var pointDes = charPoint.dayOfMonth.toString() // This is for x-axis scale marking.
                val xShowNumberStr: Boolean
                if (isMonth) {
                    xShowNumberStr = charPoint.dayOfMonth == 1 || charPoint.dayOfMonth % 5 == 0
                } else {
                    pointDes = weekArray[index] // Day of the week shown on the x axis.
                    xShowNumberStr = true
                }
                // This single value is only used to decide emptiness; the plotted value is the sum
                // below.
                val durationValue = if (durationType == 0) {
                    charPoint.inBedDuration
                } else if (durationType == 1) {
                    charPoint.sleepDuration
                } else {
                    charPoint.sleepInTime
                }
                // A lone record with a null or 0 duration makes the day empty. Several records are
                // always summed, even if they add up to 0.
                if (charPointList.isEmpty() || (charPointList.size == 1 && (durationValue == null || durationValue == 0L))) {
                    reportCharPointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo(
                                index = index,
                                showText = pointDes,
                                isShow = xShowNumberStr
                            ),
                            isEmpty = true
                        )
                    )
                } else {
                    // Null durations add 0 to the day's sum.
                    actualEntityCount++
                    val durationsValue = charPointList.sumOf {
                        (if (durationType == 0) {
                            it.inBedDuration
                        } else if (durationType == 1) {
                            it.sleepDuration
                        } else {
                            it.sleepInTime
                        }) ?: 0L
                    }
                    // Compares summed durations, not the single value read above.
                    if (maxDuration == 0L || (durationsValue > maxDuration)) {
                        maxDuration = durationsValue
                        maxDurationIdx = index
                    }
                    if (minDuration == 0L || (durationsValue < minDuration)) {
                        minDuration = durationsValue
                        minDurationIdx = index
                    }
                    // The !! throws if getHourMinute returns null. The pair is read as whole hours
                    // and minutes, e.g. (7, 30) plots as 7.5.
                    val hourMinute = DateUtils.getHourMinute(durationsValue)!!
                    val hm = hourMinute.first + hourMinute.second / 60f
                    val sleepStartDate = DateUtils.formatMillisWith(charPoint.sleepStartTime ?: 0L, DateUtils.monthDayPattern)
                    // Padded for App_Time2, e.g. (7, 5) gives "07" and "05".
                    val hours = hourMinute.first.completeZero()
                    val minutes = hourMinute.second.completeZero()
                    // oriValue keeps the summed duration so the summaries work from it and not
                    // from the rounded-down hours.
                    reportCharPointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo(
                                index = index,
                                showText = pointDes,
                                isShow = xShowNumberStr
                            ),
                            oriValue = durationsValue,
                            tipLine1 = sleepStartDate,
                            tipLine2 = CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Time2, hours, minutes),
                            pointY = hm
                        )
                    )
                }
            }
            // Same marking rule: at least two data days are needed, and min overrides max on a
            // shared point.
            if (actualEntityCount > 1) {
                if (maxDurationIdx != -1) {
                    reportCharPointList[maxDurationIdx].type = TYPE_MAX
                }
                if (minDurationIdx != -1) {
                    reportCharPointList[minDurationIdx].type = TYPE_MIN
                }
            }
            // With no data, all three summary strings are empty.
            return if (actualEntityCount < 1) {
                ReportUiInfo(reportCharPointList, "", "", "")
            } else {
                // Both indices exist because at least one data day was found. Empty points add 0
                // to the sum of oriValue, and the Long division by the data-day count drops any
                // remainder before the average is formatted.
                ReportUiInfo(
                    reportCharPointList,
                    DateUtils.getHourMinute(reportCharPointList[maxDurationIdx].oriValue ?: 0L)!!.run { CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Time2, first.completeZero(), second.completeZero()) },
                    DateUtils.getHourMinute(reportCharPointList[minDurationIdx].oriValue ?: 0L)!!.run { CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Time2, first.completeZero(), second.completeZero()) },
                    DateUtils.getHourMinute(reportCharPointList.sumOf { mCharPoint ->
                        mCharPoint.oriValue ?: 0L
                    } / actualEntityCount)!!.run { CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Time2, first.completeZero(), second.completeZero()) }
                )
            }
        }

        /**
         * Snore duration chart built from [ReportDbEntity].
         */

        fun convSnoreDurationPoint(
            sleepEntities: List<ReportDbEntity>,
            isMonth: Boolean
        ): ReportUiInfo {

            // Works on one entity per day, with no inner lists and no isEmpty check.
            val reportCharPointList: ArrayList<ReportCharPoint> = ArrayList()
            // 0L means unset for both running extremes.
            var maxSnoreDuration = 0L
            var maxSnoreDurationIdx = -1
            var minSnoreDuration = 0L
            var minSnoreDurationIdx = -1
            // Number of entries that actually contain data.
            var actualEntityCount = 0
            val weekArray =
                CustomApp.getContextWrapper().resources.getStringArray(R.array.week_string_array)
            // A day is empty only when its snoreDuration is 0L.
            sleepEntities.forEachIndexed { index, charPoint ->
                var pointDes = charPoint.dayOfMonth.toString() // This is for x-axis scale marking.
                // Starts as true so that week mode always shows the label; month mode overwrites
                // it with the day-1-or-multiple-of-5 rule.
                var xShowNumberStr = true
                if (isMonth) {
                    xShowNumberStr = charPoint.dayOfMonth == 1 || charPoint.dayOfMonth % 5 == 0
                } else {
                    pointDes = weekArray[index] // Day of the week shown on the x axis.
                }
                // Compared and stored as a plain Long, so it is never null here.
                val charSnoreDuration = charPoint.snoreDuration
                if (charSnoreDuration == 0L) {
                    reportCharPointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo(
                                index = index,
                                showText = pointDes,
                                isShow = xShowNumberStr
                            ),
                            isEmpty = true
                        )
                    )
                } else {
                    // Counts snore days; the count gates the marking and divides the average.
                    actualEntityCount++
                    if (maxSnoreDuration == 0L || (charSnoreDuration > maxSnoreDuration)) {
                        maxSnoreDuration = charSnoreDuration
                        maxSnoreDurationIdx = index
                    }
                    if (minSnoreDuration == 0L || (charSnoreDuration < minSnoreDuration)) {
                        minSnoreDuration = charSnoreDuration
                        minSnoreDurationIdx = index
                    }
                    // The !! throws if getHourMinute returns null.
                    val hourMinute = DateUtils.getHourMinute(charSnoreDuration)!!
                    // A null sleepStartTime is formatted as 0L.
                    val sleepStartDate = DateUtils.formatMillisWith(
                        charPoint.sleepStartTime ?: 0L,
                        DateUtils.monthDayPattern
                    )
                    val hours = hourMinute.first.completeZero()
                    val minutes = hourMinute.second.completeZero()
                    // oriValue keeps the raw duration, and pointY is hours plus minutes / 60, e.g.
                    // (1, 15) gives 1.25.
                    reportCharPointList.add(
                        ReportCharPoint(
                            xInfo = AxisInfo(
                                index = index,
                                showText = pointDes,
                                isShow = xShowNumberStr
                            ),
                            oriValue = charSnoreDuration,
                            tipLine1 = sleepStartDate,
                            tipLine2 = CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Time2, hours, minutes),
                            pointY = hourMinute.first + hourMinute.second / 60f
                        )
                    )

                }
            }
            // Marks max and min only when at least two days have snoring; min overrides max if
            // they share a point.
            if (actualEntityCount > 1) {
                if (maxSnoreDurationIdx != -1) {
                    reportCharPointList[maxSnoreDurationIdx].type = TYPE_MAX
                }
                if (minSnoreDurationIdx != -1) {
                    reportCharPointList[minSnoreDurationIdx].type = TYPE_MIN
                }
            }
            // With no snore day, all three summary strings are empty.
            return if (actualEntityCount < 1) {
                ReportUiInfo(reportCharPointList, "", "", "")
            } else {
                // The average sums oriValue over all points, with empty points adding 0. The Long
                // division by the snore-day count drops any remainder, and the result is formatted
                // like the tooltips.
                ReportUiInfo(
                    reportCharPointList,
                    DateUtils.getHourMinute(reportCharPointList[maxSnoreDurationIdx].oriValue ?: 0L)!!.run { CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Time2, first.completeZero(), second.completeZero()) },
                    DateUtils.getHourMinute(reportCharPointList[minSnoreDurationIdx].oriValue ?: 0L)!!.run { CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Time2, first.completeZero(), second.completeZero()) },
                    DateUtils.getHourMinute(reportCharPointList.sumOf { mCharPoint -> mCharPoint.oriValue ?: 0L }.div(actualEntityCount).toLong())!!.run { CustomApp.getContextWrapper().getString(com.appsky.calendar.periodtracker.R.string.App_Time2, first.completeZero(), second.completeZero()) }
                )
            }
        }
    }
}
