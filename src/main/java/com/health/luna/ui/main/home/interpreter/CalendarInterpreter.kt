package com.health.luna.ui.main.home.interpreter

import api.LunaApiClient
import app.activity.ActivityStackManager
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.health.luna.CustomApp
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.business.pregnancy.calPregnancyCurDayAndWeekQuery
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyDayDescEntity
import com.health.luna.model.ParseSchemeBean
import com.health.luna.model.SysarioParseResult
import com.health.luna.network.entity.req.PregnancyDayReq
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.CalendarRepository.SysarioDayStatus
import com.health.luna.repository.SysarioRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.jvm.internal.Ref
import util.DateUtils

/**
 * Reads a calendar day of [CalendarRepository] (scheme "code_cycleStart[_date]", code a [SysarioDayStatus]) into
 * what the home cards show ([SysarioParseResult]): sysarioType 1 a period day, 4 before the fertile window, 6/7/8
 * before, on and after ovulation, 10 the days to the next period, 11 a late period (12 when it is due today, -2
 * past today), 12 a predicted period day, -1 no period recorded. In the result daysText is the main line, text2
 * the day count, text3 the line below, pregnancyChange the chance of pregnancy, btnText the tip, text4 the
 * ovulation line, flowLevel the recorded flow. Pregnancy days go to the pregnancy card through [onDaySelected].
 */
object CalendarInterpreter {

    /** The pregnancy card's feeds. flow carries its state: 1 loading, 3 network error, 0 shown, 2/4 as it is. */
    class ParseFlows {
        val flow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
        val loadingState: SharedFlow<Int> = flow
        val dayDesc = MutableSharedFlow<PregnancyDayDescEntity>(replay = 1)
        val weeksAndDays = MutableSharedFlow<Pair<Int, Int>>(replay = 1)
    }

    val flows = ParseFlows()

    private fun string(res: Int, vararg args: Any): String =
        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(res, *args)

    private fun today(): String = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")

    /** The scheme's code and cycle start, or null for a day without one. */
    private fun schemeOf(calendar: Calendar): Pair<Int, String>? {
        val parts = calendar.scheme?.split("_") ?: return null
        val code = parts.getOrNull(0)?.toIntOrNull() ?: return null
        return code to (parts.getOrNull(1) ?: calendar.date)
    }

    /** A day of the current pregnancy: marked so in the calendar, or inside the newest pregnancy until it ended. */
    suspend fun isPregnancy(calendar: Calendar): Boolean {
        if (schemeOf(calendar)?.first == SysarioDayStatus.PREGNANCY.code) return true
        val (_, pregnancy) = PregnancyRepository.getPregnancyPair()
        val end = pregnancy?.endDate
        return PregnancyRepository.getPregnancyStage(calendar.date, null) != null && (end == null || calendar.date <= end)
    }

    /** The recorded period that governs the day (the latest one starting on or before it) and its cycle. */
    suspend fun getParseBean(selectDay: String): ParseSchemeBean? {
        val calendar = CalendarRepository.calendarLiveData.value?.get(selectDay)
        val period = SysarioRepository.getSysarioList(true).map { list -> list.map { it.date } }
            .firstOrNull { it.first() <= selectDay } ?: return null
        val predicted = SysarioRepository.getCycleDates(period)
        return ParseSchemeBean(
            cyclesType = calendar?.let { schemeOf(it)?.first } ?: SysarioDayStatus.SAFE.code,
            selectDate = selectDay,
            sysarioList = period,
            nextCycleDate = predicted.first(),
            predictListDate = predicted
        )
    }

    /** The record button's text for a period day (the last one asks to end it) and the flow recorded that day. */
    suspend fun getSelectInSysarioTextAndFlow(date: String, isEdge: Boolean): Pair<String, Int> {
        val flow = SQLDatabase.getInstance().sysarioDao.querySysarioByDate(date)?.flowLevel ?: -1
        return string(if (isEdge) R.string.App_sysario_end else R.string.App_sysario_edit) to flow
    }

    /** The line about the period starting on date as seen from day: when it is due, or when it was due. */
    fun describeDistance(date: String, day: String): String =
        if (date > day) string(R.string.App_Sysario_Text12, DateUtils.formatDateLocalized(date))
        else string(R.string.App_Sysario_Text9, DateUtils.formatDateLocalized(date))

    suspend fun parseScheme(calendar: Calendar): SysarioParseResult {
        val date = calendar.date
        val bean = getParseBean(date) ?: return SysarioParseResult(-1, 0, date)
        val type = Ref.IntRef().apply { element = 0 }
        val main = Ref.ObjectRef<String?>()
        val count = Ref.ObjectRef<String?>()
        val sub = Ref.ObjectRef<String?>()
        val chance = Ref.ObjectRef<String?>()
        val tip = Ref.ObjectRef<String?>()
        val ovulationText = Ref.ObjectRef<String?>()
        var flowLevel: Int? = null
        val period = bean.sysarioList
        val next = bean.nextCycleDate
        val (ovulation, easy) = SysarioRepository.getCycleInfo(period, bean.predictListDate.orEmpty())
        when (bean.cyclesType) {
            SysarioDayStatus.SYSARIO.code -> {
                val flow = Ref.ObjectRef<Int?>()
                ParseCycleTypeSysarioDataAction(
                    date, period, tip, flow, main, count, chance, sub, describeDistance(next, date), type
                ).invoke()
                flowLevel = flow.element
            }
            SysarioDayStatus.DELAY.code ->
                ParseCycleTypeDelayAction(date, today(), main, type, next, tip, sub, chance, count).invoke()
            SysarioDayStatus.FORECAST.code -> {
                type.element = 12
                val start = schemeOf(calendar)?.second ?: date
                main.element = string(R.string.App_Forecast_Menstruation)
                count.element = (SysarioRepository.daysBetween(date, start) + 1).toString()
                sub.element = describeDistance(start, today())
            }
            else -> {
                val ovulationDay = ovulation ?: next
                val fertile = (easy.orEmpty() + ovulationDay).sorted()
                when {
                    date == ovulationDay || date in fertile -> {
                        val toOvulation = SysarioRepository.daysBetween(ovulationDay, date)
                        type.element = if (toOvulation > 0) 6 else if (toOvulation == 0L) 7 else 8
                        main.element = string(R.string.App_Ovulation)
                        count.element = if (toOvulation == 0L) null else kotlin.math.abs(toOvulation).toString()
                        sub.element = describeDistance(next, date)
                        chance.element = string(R.string.App_Hight)
                    }
                    date < fertile.first() -> {
                        val mainText = Ref.ObjectRef<String>().apply { element = "" }
                        val days = Ref.ObjectRef<String>().apply { element = "" }
                        val title = Ref.ObjectRef<String>().apply { element = "" }
                        val subText = Ref.ObjectRef<String>().apply { element = "" }
                        FollicularAction(type, period, date, period, days, ovulationDay, title, subText, mainText).invoke()
                        main.element = mainText.element
                        count.element = days.element
                        sub.element = title.element
                        ovulationText.element = subText.element
                        chance.element = string(R.string.App_Low)
                    }
                    else -> {
                        ParseCycleTypeDistanceNextSysarioAction(
                            date, next, type, true, tip, ovulationText, chance, main, count,
                            next to bean.predictListDate.orEmpty()
                        ).invoke()
                        sub.element = describeDistance(next, date)
                    }
                }
            }
        }
        return SysarioParseResult(
            sysarioType = type.element,
            cyclesType = bean.cyclesType,
            selectDay = date,
            daysText = main.element,
            text2 = count.element,
            pregnancyChange = chance.element,
            text3 = sub.element,
            btnText = tip.element,
            text4 = ovulationText.element,
            flowLevel = flowLevel
        )
    }

    /** Loads the pregnancy card for a pregnancy day: its weeks and days, and the fetus of that day. */
    suspend fun onDaySelected(calendar: Calendar) {
        flows.flow.emit(1)
        val progress = PregnancyRepository.calPregnancyCurDayAndWeekQuery(date = calendar.date)
        if (progress == null) {
            flows.flow.emit(0)
            return
        }
        val day = progress.third
        flows.weeksAndDays.emit(PregnancyRepository.getWeekAndDay(day - 1))
        val dao = SQLDatabase.getInstance().pregnancyDayDescDao()
        val desc = dao.queryPregnancyDayDescEntity(day) ?: try {
            LunaApiClient.api.getFetusDailyGrowthList(PregnancyDayReq(day, day))
                .execute().body()?.data?.contents?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        if (desc == null) {
            flows.flow.emit(3)
            return
        }
        flows.dayDesc.emit(desc)
        flows.flow.emit(0)
    }
}
