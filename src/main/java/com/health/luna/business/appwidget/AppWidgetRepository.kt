/*
 * Supplies widget data. getSysarioByScheme interprets today's calendar entry and keeps the result
 * in memory and in MMKV, so a stored copy is served after restart while calendar data is missing
 * or empty. requestPregnancyData derives due-day and week figures from the newest pregnancy record
 * and finds a fetus icon in three steps: local table, remote single-day query, then the remote
 * last entry.
 */
package com.health.luna.business.appwidget

import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.business.pregnancy.calPregnancyCurDayAndWeekQuery
import com.health.luna.db.SQLDatabase
import com.health.luna.model.SysarioParseResult
import com.health.luna.network.entity.req.PregnancyDayReq
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import com.tencent.mmkv.MMKV
import api.LunaApiClient
import app.time.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import json.GsonProvider
import util.DateUtils
import util.MmkvStore

private const val KEY_LAST_PARSE_RESULT = "key_last_parse_result"

object AppWidgetRepository {

    /**
     * Any failure reading or parsing the stored JSON is printed, and the field then starts as
     * null.
     */
    private var lastParseResult: SysarioParseResult? = try {
        var json = ""
        try {
            val saved = MMKV.defaultMMKV().decodeString(KEY_LAST_PARSE_RESULT)
            if (saved != null) {
                json = saved
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        GsonProvider.getGson().fromJson(json, SysarioParseResult::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    suspend fun getSysarioByScheme(): SysarioParseResult? = withContext(Dispatchers.Default) {
        val today = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        val calendars = CalendarRepository.calendarLiveData
        if (calendars.value == null) {
            return@withContext lastParseResult
        }
        if (calendars.value?.isEmpty() == true) {
            return@withContext lastParseResult
        }

        // A loaded, non-empty map without today's key returns null, not the cached result.
        val calendar = calendars.value?.get(today) ?: return@withContext null
        lastParseResult = CalendarInterpreter.parseScheme(calendar)
        // Persisted so the initializer above can restore it in a later process.
        MmkvStore.putObject(
            lastParseResult,
            KEY_LAST_PARSE_RESULT,
            true,
        )
        return@withContext lastParseResult
    }

    /**
     * With no pregnancy record, every number stays 0, isStarted stays false and iconUrl stays
     * null.
     */
    suspend fun requestPregnancyData(): PregnancyWidgetState {
        var iconUrl: String? = null
        var week = 0
        var days = 0
        var extraDays = 0
        var isStarted = false
        var daysB4Due = 0
        val today = DateUtils.formatDateWithPattern(
            TimeUtils.currentTimeMillis(),
            "yyyy-MM-dd",
        )
        val latestData = SQLDatabase.getInstance().pregnancyDao.queryNewestPregnancy()
        if (latestData != null) {
            daysB4Due =
                DateUtils
                    .daysBetween(
                        DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"),
                        latestData.dueDate,
                    ).toInt()
            // isStarted follows the sign of daysB4Due. For example, -3 gives false and 0 gives
            // true.
            isStarted = daysB4Due >= 0
            val stats = PregnancyRepository.calPregnancyCurDayAndWeekQuery(latestData, today)
            // If the query yields nothing, week, days and extraDays keep their 0 defaults.
            if (stats != null) {
                week = stats.first
                days = stats.second
                extraDays = stats.third
            }

            // This day offset from the start date keys both the local lookup and the remote
            // request.
            val day = SysarioRepository.daysBetween(
                today,
                latestData.startDate,
            ).toInt()
            // 查询本地的胎儿信息
            var pregnancyDayDesc =
                SQLDatabase.getInstance().pregnancyDayDescDao().queryPregnancyDayDescEntity(day)
            // 本地无数据，查询远端
            if (pregnancyDayDesc == null) {
                // begin equals end, so only that single day is requested.
                val t =
                    try {
                        // execute() is synchronous, so this blocks the calling thread. This method
                        // does not switch dispatchers itself.
                        LunaApiClient.api.getFetusDailyGrowthList(
                            PregnancyDayReq(
                                begin = day,
                                end = day,
                            ),
                        ).execute().body()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                // This is null on an exception, a missing body or an empty contents list, and any
                // of these leads on to the fallback below.
                pregnancyDayDesc = t?.data?.contents?.firstOrNull()
            }
            // 没法查询到了，拿上一次的
            if (pregnancyDayDesc == null) {
                // The last-entry result is used only when the call has no error and the response
                // code is OK.
                val ret = LunaApiClient.safeApiCall { it.fetusDailyGrowthGetLast() }
                if (ret.error == null) {
                    val response = ret.data
                    if (response?.isCodeOk() == true) {
                        pregnancyDayDesc = response.data
                    }
                }
            }
            iconUrl = pregnancyDayDesc?.iconUrl
        }
        return PregnancyWidgetState(iconUrl, week, days, extraDays, isStarted, daysB4Due)
    }

    /**
     * daysToDue carries daysB4Due, and weeks, days and extraDays come from the pregnancy stats
     * triple.
     */
    class PregnancyWidgetState(
        val iconUrl: String?,
        val weeks: Int,
        val days: Int,
        val extraDays: Int,
        val isStarted: Boolean,
        val daysToDue: Int,
    )
}
