/*
 * Loads what a pregnancy-day screen shows and publishes it through UiState's LiveData with
 * postValue, since the work runs on the IO dispatcher. loadPregnancyDayInfo starts one coroutine
 * with two concurrent paths. A child coroutine reads the day's description from the local
 * database, refreshes it from the network when stale or absent, posts the selection pair and then
 * back-fills nearby days. The other path serves the article from an in-memory map or the
 * repository. AppSettings.pregnancyTotalDays is shared state: it decides whether local data counts
 * as fresh and bounds the back-fill window.
 */
package com.health.luna.business.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.LunaApiClient
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyDayDescEntity
import com.health.luna.network.entity.req.PregnancyDayReq
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.repository.ArticleRepository
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings2.AppSettings
import app.time.TimeUtils
import kotlin.math.max
import kotlin.math.min
import java.util.concurrent.ConcurrentHashMap

class ArticlePregnancyDayViewModel : BaseViewModel() {

    data class SelectDays(
        val day: Int,
        var isSelect: Boolean
    )

    /**
     * Last day passed to loadPregnancyDayInfo, set before any loading starts.
     */
    var currentDay = 0
    val ui by lazy { UiState() }
    /**
     * Entries live as long as this ViewModel; null lookups are not stored, so they are retried on
     * the next load.
     */
    private val articleCache = ConcurrentHashMap<String, ArticlesDetailResp>()

    class UiState {
        val dayDescLive = MutableLiveData<PregnancyDayDescEntity?>()
        // First is null while the total number of days is unknown.
        val selectionLive = MutableLiveData<Pair<Int?, Int>>() // totalDays, currentDay
        val articleLive = MutableLiveData<ArticlesDetailResp?>()
    }

    fun loadPregnancyDayInfo(day: Int) {
        currentDay = day
        viewModelScope.launch(Dispatchers.IO) {
            // 任务 1: 孕期每日数据 (Room & Calendar)
            launch {
                // Zero means the total is unknown; a network response below may update it, and
                // step 3 and the window end use the updated value.
                var currentSelectDays: Int = AppSettings.pregnancyTotalDays // 获取当前缓存的总天数

                // 总天数已知时先发出选中态，否则在最后发出
                val selectionPosted = if (currentSelectDays != 0) {
                    ui.selectionLive.postValue(Pair(currentSelectDays, day))
                    true
                } else {
                    false
                }

                // 1. 读本地
                val localBaby = SQLDatabase.getInstance().pregnancyDayDescDao()
                    .queryPregnancyDayDescEntity(day)
                var dayDesc: PregnancyDayDescEntity? = localBaby

                var needCalendarRefresh = false
                var isFreshData = false
                if (localBaby != null) {
                    ui.dayDescLive.postValue(localBaby)
                    // Fresh means saved within 24 hours while the total is known: a row stored 10
                    // hours ago skips the network, one stored 30 hours ago triggers a refresh, and
                    // a missing addTime counts as 0, so that row is always stale.
                    if (TimeUtils.currentTimeMillis() - (localBaby.addTime ?: 0) <= 24 * 60 * 60 * 1000 && (currentSelectDays != 0)) {
                        isFreshData = true;
                    }
                } else {
                    // No row for this day, so the calendar flow is signalled after the selection
                    // is posted.
                    needCalendarRefresh = true;
                }

                // 2. 刷网
                if (!isFreshData) {
                    // Any exception becomes null and falls into the fallback path below.
                    val body = try {
                        LunaApiClient.api.getFetusDailyGrowthList(
                            PregnancyDayReq(day, day)
                        ).execute().body()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    val newBaby = body?.data?.contents?.firstOrNull()
                    if (newBaby == null) {
                        // With no entry for the requested day, the newest stored row is used if
                        // under 7 days old; otherwise the server's latest entry is fetched.
                        val localData = SQLDatabase.getInstance().pregnancyDayDescDao().queryLastEntity()
                        dayDesc = localData
                        if (localData !== null && TimeUtils.currentTimeMillis() - (localData.addTime
                                ?: 0) <= 7 * 24 * 60 * 60 * 1000
                        ) {
                            ui.dayDescLive.postValue(localData)
                        } else {
                            val lastData = LunaApiClient.safeApiCall {
                                fetusDailyGrowthGetLast()
                            }
                            val response = lastData.data
                            // Only a call with no error and an OK code is used; that entry is
                            // marked latest, stamped with the current time and stored.
                            if (lastData.error == null && response != null && response.isCodeOk()) {
                                response.data?.let {
                                    //有数据，最新的数据
                                    it.addTime = TimeUtils.currentTimeMillis()
                                    dayDesc = it
                                    it.isLast = true
                                    ui.dayDescLive.postValue(it)
                                    SQLDatabase.getInstance().pregnancyDayDescDao()
                                        .insertOrUpdatePregnancyDayDescEntity(arrayOf(it))
                                }
                            } else if (dayDesc != null) {
                                ui.dayDescLive.postValue(dayDesc)
                            }
                        }
                    } else {
                        newBaby.addTime = TimeUtils.currentTimeMillis()
                        dayDesc = newBaby
                        ui.dayDescLive.postValue(newBaby)
                        // A response without a total resets the stored total to 0.
                        AppSettings.pregnancyTotalDays = body?.data?.total ?: 0
                        currentSelectDays = AppSettings.pregnancyTotalDays
                        SQLDatabase.getInstance().pregnancyDayDescDao()
                            .insertOrUpdatePregnancyDayDescEntity(arrayOf(newBaby))
                    }
                }

                // 3. 选中态
                if (!selectionPosted) {
                    if (currentSelectDays == 0) {
                        ui.selectionLive.postValue(Pair(null, day))
                    } else {
                        ui.selectionLive.postValue(Pair(currentSelectDays, day))
                    }
                }
                if (needCalendarRefresh) {
                    CalendarInterpreter.flows.flow.emit(0)
                }

                // 4. 列表补缺
                val startDay = max(1, day - 7)
                val endDay = min(currentSelectDays, day + 7)
                val stateArray =
                    SQLDatabase.getInstance().pregnancyDayDescDao()
                        .queryPregnancyDayDescList(startDay, endDay).orEmpty()
                val missingDays = mutableListOf<Int>()
                val currentTime = TimeUtils.currentTimeMillis()

                // 数量等于 startDay + endDay 时只检查过期的数据，否则逐日检查缺失或过期的数据
                if (stateArray.size == (startDay + endDay)) {
                    stateArray.forEach {
                        if ((it.addTime
                                ?: 0) - currentTime > 7 * 24 * 60 * 60 * 1000
                        ) {
                            missingDays.add(it.day)
                        }
                    }
                } else {
                    // Each day in the window that is absent from the query result, or was stored
                    // more than 7 days ago, is queued.
                    for (d in startDay..endDay) {
                        val entity = stateArray.firstOrNull { it.day == d }
                        if (entity == null || currentTime - (entity.addTime ?: 0) > 7 * 24 * 60 * 60 * 1000) {
                            missingDays.add(d)
                        }
                    }
                }

                // Ends only this child coroutine; the article path is unaffected.
                if (missingDays.isEmpty()) return@launch

                // All queued days go in one request; results are stamped and stored but not
                // posted, so they reach the UI only through later database reads.
                try {
                    val babyList = LunaApiClient.api.getFetusDailyGrowthList(
                        PregnancyDayReq(days = missingDays)
                    ).execute().body()?.data?.contents
                    if (!babyList.isNullOrEmpty()) {
                        babyList.forEach { it.addTime = TimeUtils.currentTimeMillis() }
                        SQLDatabase.getInstance().pregnancyDayDescDao()
                            .insertOrUpdatePregnancyDayDescEntity(babyList.toTypedArray())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 任务 2: 文章业务（带内存缓存，通过 Repository 获取）
            val alias = "article_alias_pregnancy_day_$day"
            // On a cache hit the repository is skipped; returning here ends only the outer body,
            // while the day-data child keeps running.
            if (articleCache.containsKey(alias)) {
                ui.articleLive.postValue(articleCache[alias])
                return@launch
            }
            val result = ArticleRepository.fetchArticleDetail(alias)
            if (result != null) {
                articleCache[alias] = result
            }
            // Null is posted too, so observers also see a failed lookup.
            ui.articleLive.postValue(result)
        }
    }
}
