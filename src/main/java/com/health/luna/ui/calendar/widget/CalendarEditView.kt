/*
 * Hosts a multi-select month calendar, limited to 2023-01-01 through the last day of
 * CalendarRepository.currentYear(), where the user marks sysario days. setData loads the baseline
 * selection and the scheme markers. Each tap then passes the intercept listener, which blocks
 * pregnancy days and days after today, and then the multi-select listener, which may auto-fill
 * following days before regrouping the selection with groupSysarioDay. groupSysarioDay splits the
 * dates into runs whose countDays gap is at most 10, writes each day's index into its SYSARIO
 * scheme and returns the gap days to fill. getAddOrDeleteDate diffs the final selection against
 * the baseline from setData, so setData must run first.
 */
package com.health.luna.ui.calendar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.health.luna.business.pregnancy.ui.PregnancyClashDialog
import com.health.luna.databinding.LayoutCalendarEditBinding
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.utils.LogUtil
import app.time.TimeUtils
import util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * setData loads nothing unless the context is an AppCompatActivity. The pregnancy dialog has the
 * same requirement, since both check the context type.
 */
class CalendarEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout. It is public, so callers can reach the CalendarView directly.
     */
    val binding = LayoutCalendarEditBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Baseline selection copied in setData. getAddOrDeleteDate diffs against it, and taps never
     * add to or remove from it.
     */
    private val oldSysarioCalendarList = mutableListOf<Calendar>()
    /**
     * Date-keyed Calendars from setData. They supply the scheme markers and are the only days the
     * auto-fill may add; when the map is null, nothing is auto-filled.
     */
    private var oldCalendarMap: Map<String, Calendar>? = null

    /**
     * Receives the dates of the whole current selection, not just the tapped day.
     * setCalendarMultiSelect assigns this same property.
     */
    var onSelectCallback: ((List<String>) -> Unit)? = null

    init {
        // The lower bound is fixed. The upper bound is 31 December of
        // CalendarRepository.currentYear(), because month 12 and its day count are used.
        val minYear = 2023
        val minMonth = 1
        val minDay = 1
        val maxYear = CalendarRepository.currentYear()
        val maxMonth = 12
        val maxDay = CalendarUtil.getMonthDaysCount(maxYear, maxMonth)
        binding.calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay)
        binding.calendarView.apply {
            scrollToCurrent()
            setOnCalendarMultiSelectListener(object : CalendarView.OnCalendarMultiSelectListener {
                // Empty, so taps beyond the size limit are ignored.
                override fun onMultiSelectOutOfSize(calendar: Calendar, maxSize: Int) {
                }

                override fun onCalendarMultiSelect(
                    calendar: Calendar,
                    curSize: Int,
                    maxSize: Int
                ) {
                    LogUtil.debug("CalendarEditView================onCalendarMultiSelect==date==${calendar.date}====maxSize==${maxSize}")
                    // The callback fires here, before the auto-fill below, so days filled in this
                    // pass are not in this list.
                    val selectedDateList = binding.calendarView.multiSelectCalendars.map {
                        it.date
                    }
                    onSelectCallback?.invoke(selectedDateList)

                    // If cur day is old menstruation day, continue check it could not be greater than 10.
                    if (selectedDateList.contains(calendar.date)) {
                        val curDay = calendar.date
                        var lastDay: String?
                        var nextDay: String?
                        var checkOldToMinus = true
                        val fillingDateList = mutableListOf<String>()

                        // Looks for another selected day within 10 days on either side; lastDay is
                        // curDay+day and nextDay is curDay-day. Any hit means the tap extends an
                        // existing run, so no auto-fill happens.
                        for (day in 1..10) {
                            lastDay = DateUtils.addDays(curDay, day.toLong())
                            nextDay = DateUtils.addDays(curDay, (-day).toLong())
                            if (selectedDateList.contains(lastDay) || selectedDateList.contains(nextDay)) {
                                checkOldToMinus = false
                                break
                            }
                        }

                        if (checkOldToMinus) {
                            // Today as yyyy-MM-dd; filled days may not pass it.
                            val curDateStr = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                            val maxDay = SysarioRepository.sysarioDays
                            // Fills curDay+1 up to curDay+(sysarioDays-1), but not past today. With
                            // sysarioDays 5 and a tap on 03-01, that is 03-02 to 03-05. Nothing is
                            // filled when sysarioDays is 1 or less.
                            for (day in 1 until maxDay) {
                                lastDay = DateUtils.addDays(curDay, day.toLong())
                                if (DateUtils.compareDates(lastDay, curDateStr) <= 0) {
                                    fillingDateList.add(lastDay)
                                }
                            }

                            if (fillingDateList.isNotEmpty()) {
                                val fillingDateSet = mutableListOf<Calendar>()
                                // Only dates found in oldCalendarMap that carry no pregnancy
                                // scheme are filled. With a null map the set stays empty, but the
                                // early return below still happens.
                                fillingDateList.forEach { date ->
                                    oldCalendarMap?.get(date)?.also { calendar ->
                                        if (!isPregnancy(calendar)) {
                                            fillingDateSet.add(calendar)
                                        }
                                    }
                                }

                                // putTempMultiSelect adds the filled days, then the regroup
                                // recomputes schemes and gap fills for the whole selection.
                                binding.calendarView.putTempMultiSelect(fillingDateSet)
                                resetSelectCalendarByClick()

                                // Skips the regroup with the tapped date below, so an auto-filled
                                // tap never shows the cycle advance tip.
                                return
                            }
                        }

                        // Passing the tapped date lets groupSysarioDay return it when it joins a
                        // later selected day within 10 days. That return triggers the tip toast.
                        resetSelectCalendarByClick(calendar.date)

                    } else {
                        // A deselect regroups the remaining days, so their indexes and gap fills
                        // are recomputed without the removed date.
                        resetSelectCalendarByClick()
                    }
                }

                override fun onCalendarMultiSelectOutOfRange(calendar: Calendar) {
                }
            })

            setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
                override fun onCalendarIntercept(calendar: Calendar): Boolean {
                    // Elvis binds tighter than &&, so this reads as (no pregnancy scheme, or
                    // schemes null) && date not after the view's current day. A true value means
                    // the day may be selected, and returning its negation blocks pregnancy days
                    // and future days.
                    val isFutureOrToday = calendar.schemes?.all {
                        val type = CalendarRepository.getStatusByType(it.type)
                        type != CalendarRepository.CalendarStatus.PREGNANCY_EARLY
                                && type != CalendarRepository.CalendarStatus.PREGNANCY_MID
                                && type != CalendarRepository.CalendarStatus.PREGNANCY_LATE
                    } ?: true && run {
                        val date = calendar.date
                        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the
                        // string can be compared with calendar.date.
                        val curTime = String.format(
                            Locale.ENGLISH,
                            "%04d-%02d-%02d",
                            binding.calendarView.curYear,
                            binding.calendarView.curMonth,
                            binding.calendarView.curDay
                        )

                        DateUtils.compareDates(date, curTime) <= 0
                    }

                    return !isFutureOrToday
                }

                override fun onCalendarInterceptClick(
                    calendar: Calendar,
                    isClick: Boolean
                ) {
                    LogUtil.debug("CalendarEditView================onCalendarInterceptClick==date==${calendar.date}====isClick==${isClick}")
                    // Only real clicks act; other intercept notifications are ignored.
                    if (!isClick) {
                        return
                    }

                    val date = calendar.date
                    val curTime = String.format(
                        Locale.ENGLISH,
                        "%04d-%02d-%02d",
                        binding.calendarView.curYear,
                        binding.calendarView.curMonth,
                        binding.calendarView.curDay
                    )
                    // Blocked future days do nothing on click. Past or current pregnancy days open
                    // the dialog, which needs an AppCompatActivity for its fragment manager.
                    if (DateUtils.compareDates(date, curTime) <= 0 && isPregnancy(calendar)) {
                        context?.also {
                            if (it !is AppCompatActivity) {
                                return
                            }

                            var weeks = 1
                            // The scheme is read as code_rest: the first part is matched to a
                            // SysarioDayStatus code. For PREGNANCY, the first comma field of the
                            // rest is the week count, so a PREGNANCY code followed by "_12,3"
                            // gives 12. Any other code keeps 1.
                            calendar.scheme?.also { scheme ->
                                scheme.split("_").also { tmp ->
                                    val type =
                                        CalendarRepository.SysarioDayStatus.values().firstOrNull { typeEntry ->
                                            typeEntry.code == tmp[0].toInt()
                                        }
                                    weeks = if (type == CalendarRepository.SysarioDayStatus.PREGNANCY) {
                                        tmp[1].split(",")[0].toInt()
                                    } else 1
                                }
                            }

                            PregnancyClashDialog(weeks).showIfNotAdded(it.supportFragmentManager)
                        }
                    }
                }
            })
        }
    }

    /**
     * Stores the baseline, groups off the main thread, then applies the selection on Main.
     * groupSysarioDay writes SYSARIO schemes into the passed Calendars in place while still on IO.
     * The fields are set even when the context is not an AppCompatActivity, but then nothing is
     * displayed.
     */
    fun setData(
        sysarioCalendarList: List<Calendar>,
        oldCalendarMap: Map<String, Calendar>?
    ) {
        oldSysarioCalendarList.clear()
        oldSysarioCalendarList.addAll(sysarioCalendarList)
        this.oldCalendarMap = oldCalendarMap

        val binding = this.binding

        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            val groupSysarioDay = groupSysarioDay(sysarioCalendarList)
            withContext(Dispatchers.Main) {
                binding.calendarView.apply {
                    // Selects the list and marks the gap days from groupSysarioDay under the
                    // SYSARIO type.
                    putMultiSelect(
                        sysarioCalendarList,
                        groupSysarioDay.first,
                        true,
                        CalendarRepository.CalendarStatus.SYSARIO.type
                    )

                    oldCalendarMap?.also {
                        setSchemeDate(it)
                    }
                }
            }
        }
    }

    fun setCalendarMultiSelect(onSelectCallback: (selectDates: List<String>) -> Unit) {
        this.onSelectCallback = onSelectCallback
    }

    /**
     * Today is added as a sysario day only if it is not already selected, and the callback fires
     * only in that case.
     */
    fun scrollToCurrent() {
        binding.calendarView.scrollToCurrent()
        val selectDateList = binding.calendarView.multiSelectCalendars.map {
            it.date
        }
        // Today's string is parsed three times to get year, month and day. Calendar.MONTH is
        // zero-based, hence the +1, because getSchemeCalendar takes a 1-based month.
        val dateStr = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        if (!selectDateList.contains(dateStr)) {
            val dateList = mutableListOf<Calendar>()
            dateList.add(
                getSchemeCalendar(
                    DateUtils.parseDefaultTime(dateStr).let { date ->
                        DateUtils.getCalendar().apply { timeInMillis = date }
                    }.get(java.util.Calendar.YEAR),
                    DateUtils.parseDefaultTime(dateStr).let { date ->
                        DateUtils.getCalendar().apply { timeInMillis = date }
                    }.get(java.util.Calendar.MONTH) + 1,
                    DateUtils.parseDefaultTime(dateStr).let { date ->
                        DateUtils.getCalendar().apply { timeInMillis = date }
                    }.get(java.util.Calendar.DATE)
                )
            )

            // A one-element list gets scheme "1" and an empty gap map.
            val groupSysarioDay = groupSysarioDay(dateList)
            binding.calendarView.apply {
                putMultiSelect(
                    dateList,
                    groupSysarioDay.first,
                    true,
                    CalendarRepository.CalendarStatus.SYSARIO.type
                )
            }

            onSelectCallback?.also { listener ->
                listener.invoke(
                    binding.calendarView.multiSelectCalendars.map { it.date }
                )
            }
        }
    }

    /**
     * The current set counts explicit picks plus the keys of replenishCalendars, deduplicated and
     * sorted. Added dates are current dates missing from the baseline and not after today; deleted
     * dates are baseline dates missing from the current set. For example, baseline {03-01, 03-02}
     * and current {03-02, 03-03} with today 03-10 give added [03-03] and deleted [03-01].
     */
    fun getAddOrDeleteDate(): Pair<List<String>, List<String>> {
        val addedDate = mutableListOf<String>()
        val deletedDate = mutableListOf<String>()
        val oldDateList = oldSysarioCalendarList.map { it.date }
        val resultDateList = binding.calendarView.multiSelectCalendars.map {
            it.date
        }.toMutableList()
        // Should consider scheme map.
        binding.calendarView.replenishCalendars?.forEach {
            resultDateList.add(it.key)
        }
        val dateList = resultDateList.distinct().sortedBy { it }.toMutableList()

        val curDateStr = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")

        dateList.forEachIndexed { _, s ->
            if (!oldDateList.contains(s)) {
                // A new date after today is dropped: it is neither added nor, being absent from
                // the baseline, deleted.
                val compareRes = DateUtils.compareDates(s, curDateStr)
                if (compareRes <= 0) {
                    addedDate.add(s)
                }
            }
        }

        oldDateList.forEachIndexed { _, s ->
            if (!dateList.contains(s)) {
                deletedDate.add(s)
            }
        }

        return Pair(addedDate, deletedDate)
    }

    /**
     * Calculate replenish menstruation days.
     * Returns the replenished days with their day index, and the period start date to announce, if any.
     */
    fun groupSysarioDay(
        sysarioList: List<Calendar>,
        scrollToDate: String? = null
    ): Pair<HashMap<String, String>, String?> {
        var selectDateStr: String? = null

        val tempSysarioDateList = mutableListOf<String>()
        System.currentTimeMillis()
        val schemeMap = hashMapOf<String, String>()
        // Carries the last day index across iterations. The scrollToDate check reads it to tell
        // whether the item opened a new run ("1").
        var statusVal = "1"
        // Expects sysarioList in ascending date order, since each item is compared with the one
        // before it and gap filling walks forward from the previous date. Each item's SYSARIO
        // scheme is overwritten in place with its index in the run.
        sysarioList.forEachIndexed { index, item ->
            if (index == 0) {
                tempSysarioDateList.add(item.date)
                setCalendarScheme(item, statusVal)
            } else {
                val nextDateStr = sysarioList[index - 1].let { tmp ->
                    tmp.date
                }

                // A countDays result of 10 or less keeps the item in the current run. Anything
                // above 10 starts a new run at "1".
                val bleed1 = SysarioRepository.countDays(item.date, nextDateStr, false)
                if (bleed1 <= 10) {
                    // The index is countDays from the run's first date with the true flag, so it
                    // reflects the item's distance from the run start, not its position in the
                    // list.
                    val bleed2 = SysarioRepository.countDays(item.date, tempSysarioDateList.first(), true)
                    statusVal = bleed2.toString()
                    setCalendarScheme(item, statusVal)

                    tempSysarioDateList.add(item.date)

                    // For a gap, every day from the previous date plus one up to and including
                    // item.date goes into schemeMap with its own index. The do-while writes
                    // item.date before its check stops the loop.
                    if (bleed1 > 1) {
                        var nextTmp = nextDateStr
                        do {
                            nextTmp = DateUtils.addDays(nextTmp, 1)
                            schemeMap[nextTmp] = (SysarioRepository.countDays(nextTmp, tempSysarioDateList.first(), true)).toString()
                        } while (DateUtils.compareDates(nextTmp, item.date) < 0)
                    }
                } else {
                    tempSysarioDateList.clear()
                    tempSysarioDateList.add(item.date)
                    statusVal = "1"
                    setCalendarScheme(item, statusVal)
                }
            }

            // Applies when the tapped date is not last and the next selected date is within 10.
            // The tip date is then the tapped day if it started a run, otherwise the run's first
            // date.
            if (scrollToDate != null && scrollToDate == item.date && index < sysarioList.size - 1) {
                val bleed = SysarioRepository.countDays(sysarioList[index + 1].date, scrollToDate, false)
                if (bleed <= 10) {
                    selectDateStr = if (statusVal == "1") {
                        scrollToDate
                    } else {
                        tempSysarioDateList.first()
                    }
                }
            }
        }

        // schemeMap holds only gap days, keyed by date, with the index as text.
        return Pair(schemeMap, selectDateStr)
    }

    /**
     * Only year, month and day are set, with the month 1-based as passed.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
        }
    }

    /**
     * Updates the SYSARIO scheme in place or appends one, creating the list when it is null.
     */
    private fun setCalendarScheme(calendar: Calendar, scheme: String?) {
        // The passed Calendar is mutated, so every list holding it sees the new scheme.
        calendar.schemes?.also { schemes ->
            schemes.find {
                it.type == CalendarRepository.CalendarStatus.SYSARIO.type
            }?.also {
                it.scheme = scheme
            } ?: run {
                calendar.schemes.add(
                    Calendar.Scheme(
                        CalendarRepository.CalendarStatus.SYSARIO.type,
                        0,
                        scheme
                    )
                )
            }
        } ?: run {
            calendar.schemes = mutableListOf()
            calendar.schemes.add(
                Calendar.Scheme(
                    CalendarRepository.CalendarStatus.SYSARIO.type,
                    0,
                    scheme
                )
            )
        }
    }

    /**
     * Null schemes count as not pregnant.
     */
    private fun isPregnancy(calendar: Calendar) =
        calendar.schemes?.any {
            val type = CalendarRepository.getStatusByType(it.type)
            type == CalendarRepository.CalendarStatus.PREGNANCY_EARLY
                    || type == CalendarRepository.CalendarStatus.PREGNANCY_MID
                    || type == CalendarRepository.CalendarStatus.PREGNANCY_LATE
        } ?: false

    /**
     * Regroups the view's own selection list, so its Calendars get new schemes, and puts it back
     * with the new gap map. It then toasts App_Sysario_Cycle_Advance_Tip with the date from
     * groupSysarioDay, if that date is non-empty.
     */
    private fun resetSelectCalendarByClick(scrollToDate: String? = null) {
        val selectDateList = binding.calendarView.multiSelectCalendars
        val groupSysarioDay = groupSysarioDay(selectDateList, scrollToDate)
        binding.calendarView.apply {
            putMultiSelect(
                multiSelectCalendars,
                groupSysarioDay.first,
                true,
                CalendarRepository.CalendarStatus.SYSARIO.type
            )
        }

        groupSysarioDay.second?.takeIf { it.isNotEmpty() }?.also {
            context.getString(R.string.App_Sysario_Cycle_Advance_Tip, it).also { tip ->
                ToastUtils.showShort(tip)
            }
        }
    }
}
