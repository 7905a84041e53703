/*
 * Builds the prenatal check list for the newest pregnancy and picks which check counts as current,
 * both for the list screen and for check notifications. loadPregnancyCheckList reads checks from
 * the local database and seeds them from the server when there are none. It then classifies each
 * check by comparing the current time with that check's day window, fills in display strings and
 * posts the result through UiState. With syncType 0 it also posts the current check and starts
 * rePullData, which refreshes server checks at most once a week. The two findRecent methods repeat
 * the same classification for notifications, and modifyPregnancyCheck saves a new date, then
 * reloads.
 */
package com.health.luna.business.pregnancy.check.viewmodel

import app.activity.ActivityStackManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.req.PregnancyCheckUpReq
import com.health.luna.notify.impl.PregnancyCheckImpl
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.base.BaseViewModel
import app.event.PregnancyCheckEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tint.LocaleUtils
import scope.ApplicationScope
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

/**
 * pregnancy and currentCheck are plain fields written from IO coroutines inside
 * loadPregnancyCheckList, so results reach the main thread through the LiveData in ui.
 */
class PregnancyCheckViewModel : BaseViewModel() {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits in an Int; rePullData compares it
     * against a Long difference, so it is widened before the comparison.
     */
    val oneWeekMillis = 7 * 24 * 60 * 60 * 1000
    /**
     * Lazy, so both LiveData objects are created once on first access and then shared by every
     * reader of ui.
     */
    val ui: UiState by lazy {
        UiState()
    }
    /**
     * Set to the newest pregnancy each time loadPregnancyCheckList finds one; left unchanged when
     * none is found.
     */
    var pregnancy: PregnancyEntity? = null
    /**
     * Only assigned on the syncType 0 path: the check at the chosen current index, or null when no
     * index was chosen.
     */
    var currentCheck: PrenatalCheckEntity? = null

    class UiState {
        /**
         * First is the display items in query order, second the index of the first item flagged
         * scrollCurrent (or -1), third checkPosition, a day count clamped at 0. In this class it
         * is posted only for non-zero syncType.
         */
        val listState = MutableLiveData<Triple<List<CheckListItem>, Int, Int>>()
        /**
         * Posted with null when there is no pregnancy or no checks, so observers can clear earlier
         * state; otherwise it carries the chosen check, which may itself be null.
         */
        val currentCheckState = MutableLiveData<PrenatalCheckEntity?>()
    }

    /**
     * One row of the list adapter; entity is null only when the defaults are used.
     */
    class CheckListItem(
        val type: DataType = DataType.Check_List,
        val entity: PrenatalCheckEntity? = null
    ) : MultiItemEntity {
        /**
         * The row type is the enum ordinal, so reordering DataType entries changes the type
         * numbers the adapter sees.
         */
        override val itemType: Int
            get() = type.ordinal
    }

    /**
     * syncType 0 is the full load: it posts currentCheckState, may reschedule reminders after a
     * first server fetch, and starts rePullData. Any other value only posts listState and returns
     * before those steps. Any exception inside is caught at the end and only printed. That
     * includes a null country code reaching the !! below and a null week in resolveWeek. In that
     * case nothing is posted.
     */
    fun loadPregnancyCheckList(syncType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                //先查询出当前怀孕表，
                val pregnancyDao = SQLDatabase.getInstance().getPregnancyDao()
                // Only the newest pregnancy is considered; checks of older pregnancies never
                // appear here.
                val pregnancyEntity = pregnancyDao.queryNewestPregnancy()
                // With no pregnancy, a non-zero syncType posts nothing, so the list keeps whatever
                // it showed before.
                if (pregnancyEntity == null) {
                    if (syncType == 0) {
                        ui.currentCheckState.postValue(null)
                    }
                    return@launch
                }
                pregnancy = pregnancyEntity
                val country = LocaleUtils.getCountryCode()
                var pregnancyCheckList = pregnancyDao.queryPrenatalCheckEntities(
                    pregnancyId = pregnancyEntity.id,
                    country = country!!
                ).orEmpty()
                val now = TimeUtils.currentTimeMillis()
                val todayDate = DateUtils.formatMillis(now, "yyyy-MM-dd")
                // The server is asked only when the local table has no rows for this pregnancy and
                // country; later refreshes go through rePullData.
                if (pregnancyCheckList.isEmpty()) {
                    //本地没有产检数据时，从服务器拉取
                    val response =
                        LunaApiClient.api.getPregnancyCheckUpList(PregnancyCheckUpReq(country = country))
                            .execute()
                    val respBody = response.body()
                    val list = respBody?.data?.contents
                    if (list.isNullOrEmpty()) {
                        if (syncType == 0) {
                            ui.currentCheckState.postValue(null)
                        }
                        return@launch
                    }
                    // Server items arrive without local context. Each one gets the pregnancy id,
                    // country, server flag, status fields and a date derived from its week before
                    // it is stored.
                    for (item: PrenatalCheckEntity in list) {
                        item.pregnancyId = pregnancyEntity.id
                        item.delStatus = 1
                        item.syncStatus = 1
                        item.addTime = now
                        item.country = country
                        item.fromServer = true
                        // The date is (week − 1) whole weeks after the pregnancy startTime, passed
                        // to getEndOfDayAt. For week 12 that is 11 × 7 = 77 days after startTime;
                        // week 1 lands on the start day itself. The Long literals keep the product
                        // from overflowing Int.
                        item.prenatalTime =
                            DateUtils.getEndOfDayAt(((item.week - 1).toLong() * 7L * 24L * 60L * 60L * 1000L) + pregnancyEntity.startTime)
                        // The default reminder is 10:00:00 on the check day; rePullData uses the
                        // user's saved reminder settings instead when they exist.
                        item.remindTime =
                            DateUtils.setTimeOfDaySeconds(item.prenatalTime!!, 10, 0, 0)
                        item.prenatalDate =
                            DateUtils.formatMillis(item.prenatalTime!!, "yyyy-MM-dd")
                    }
                    // After the insert, the list is read back from the database, so the rows used
                    // below carry the DAO query's ordering and stored values.
                    pregnancyDao.insertOrUpdatePregnancyCheckEntity(list.toTypedArray())
                    pregnancyCheckList = pregnancyDao.queryPrenatalCheckEntities(
                        pregnancyId = pregnancyEntity.id,
                        country = country
                    ).orEmpty()
                    // Reminder times are rebuilt from the database only on the full load, and only
                    // after this first seeding.
                    if (syncType == 0) {
                        val remindTimes =
                            PregnancyCheckImpl.getAllPregnancyCheckRemindTime()
                        PregnancyCheckImpl.setRemindTimes(remindTimes)
                    }
                }
                SysarioRepository.getLastRSysario(todayDate, pregnancyEntity.startDate)
                // Index of the check treated as current, or -1 when no rule picks one. It drives
                // scrolling, currentCheck and the "next check" name prefix.
                var prenatalCareIndexDeal = -1
                val pdList = mutableListOf<CheckListItem>()
                // Starts as the real time but can be moved forward inside the loop, so later items
                // may be judged against a shifted time.
                var pdCurrentTime = TimeUtils.currentTimeMillis()
                // count is reset to the list position on every load, so it follows the current
                // query order.
                pregnancyCheckList.forEachIndexed { index, pregnancyCheckEntity ->
                    pregnancyCheckEntity.count = index
                    // itemTime is the check's day at 00:00:00; a missing prenatalTime is treated
                    // as 0.
                    val itemTime = DateUtils.setTimeOfDaySeconds(
                        pregnancyCheckEntity.prenatalTime ?: 0L,
                        0,
                        0,
                        0
                    )
                    // nextItemTime closes the window in which this check counts as current. A
                    // check not flagged fromServer is current only on its own day. A server check
                    // stays current until 23:59:59.999 of the day before the next check's date, so
                    // checks at weeks 12 and 16 give a 28-day window. The last check runs until
                    // the pregnancy endTime, or dueTime when endTime is null.
                    val nextItemTime: Long = if (!pregnancyCheckEntity.fromServer) {
                        DateUtils.setTimeOfDay(itemTime, 23, 59, 59, 999)
                    } else {
                        if (index != pregnancyCheckList.size - 1) {
                            // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day back from the next
                            // check's date.
                            DateUtils.setTimeOfDay(
                                (pregnancyCheckList[index + 1].prenatalTime ?: 0L) - 24 * 60 * 60 * 1000,
                                23,
                                59,
                                59,
                                999
                            )
                        } else {
                            var endTime = pregnancyEntity.endTime ?: pregnancyEntity.dueTime
                            // If the last check lies after the pregnancy end, its window is
                            // stretched to the end of its own day, so the window is not empty.
                            if (itemTime > endTime) {
                                endTime = DateUtils.setTimeOfDay(itemTime, 23, 59, 59, 999)
                            }
                            endTime
                        }
                    }
                    // The branches are tried in order: inside the window, before the check's day,
                    // after the window. If pdCurrentTime equals nextItemTime exactly (and is not
                    // before the check's day), no branch matches. status and scrollCurrent then
                    // keep their loaded values.
                    if (itemTime <= pdCurrentTime && pdCurrentTime < nextItemTime) {
                        //    1 -->未完成当前产检 (当前产检，没有完成)
                        //    2 -->已完成当前产检 （当前产检，已经完成）
                        //    0 -->已过期且未完成的产检
                        //    3 -->之后的未完成产检
                        if (pregnancyCheckEntity.isComplete) {
                            if (index == pregnancyCheckList.size - 1) {
                                if (prenatalCareIndexDeal == -1) {
                                    prenatalCareIndexDeal = index
                                }
                                pregnancyCheckEntity.scrollCurrent = true
                            } else {
                                // A completed current check hands "current" on. pdCurrentTime
                                // jumps to the next check's prenatalTime, which falls on that
                                // check's own day. The next item therefore lands inside its window
                                // and is judged as current, even if its real date is still ahead.
                                pdCurrentTime = pregnancyCheckList[index + 1].prenatalTime ?: 0L
                            }
                            pregnancyCheckEntity.status = 2
                        } else {
                            // An open check inside its window gets status 1, and only the first
                            // such check becomes the chosen index.
                            pregnancyCheckEntity.status = 1
                            if (prenatalCareIndexDeal == -1) {
                                prenatalCareIndexDeal = index
                                pregnancyCheckEntity.scrollCurrent = true
                            }
                        }
                    } else if (pdCurrentTime < itemTime) {
                        //这个时间小于当时的
                        if (pregnancyCheckEntity.isComplete) {
                            if (index == pregnancyCheckList.size - 1) {
                                if (prenatalCareIndexDeal != -1) {
                                    prenatalCareIndexDeal = index
                                }
                                pregnancyCheckEntity.scrollCurrent = true
                            }
                            pregnancyCheckEntity.status = 2
                        } else {
                            // The first open future check becomes current when nothing earlier was
                            // picked; later open future checks get status 3.
                            if (prenatalCareIndexDeal == -1) {
                                prenatalCareIndexDeal = index
                                pregnancyCheckEntity.scrollCurrent = true
                                pregnancyCheckEntity.status = 1
                            } else {
                                pregnancyCheckEntity.status = 3
                            }
                        }
                    } else if (pdCurrentTime > nextItemTime) {
                        // When the time is past every window, the last check is still chosen and
                        // flagged for scrolling.
                        if (index == pregnancyCheckList.size - 1 && prenatalCareIndexDeal == -1) {
                            prenatalCareIndexDeal = index
                            pregnancyCheckEntity.scrollCurrent = true
                        }
                        // Past checks get status 2 when complete and 0 when not.
                        if (pregnancyCheckEntity.isComplete) {
                            pregnancyCheckEntity.status = 2
                        } else {
                            pregnancyCheckEntity.status = 0
                        }
                    }
                    // startWeek is the check's own week. endWeek runs up to one week before the
                    // next check's week, or up to calTotalWeek for the last check, and is never
                    // below startWeek. Checks at weeks 12 and 16 give 12 and 15; two checks in
                    // week 12 give 12 and 12.
                    val startWeek =
                        resolveWeek(
                            pregnancyCheckEntity.week,
                            pregnancyCheckEntity.prenatalDate,
                            pregnancyEntity
                        )
                    var endWeek = startWeek
                    if (index != pregnancyCheckList.size - 1) {
                        endWeek = resolveWeek(
                            pregnancyCheckList[index + 1].week,
                            pregnancyCheckEntity.prenatalDate,
                            pregnancyEntity
                        ) - 1
                    } else {
                        endWeek = pregnancyEntity.calTotalWeek();
                    }
                    endWeek = Math.max(startWeek, endWeek)
                    // 服务器产检没有名称时，用孕周范围作为名称
                    var weekStr = ""
                    // Server checks without a name get a generated label, either "start" or
                    // "start~end", built with App_Add_Pregnancy_Check3 for each week. The label is
                    // also written into name, but only on this in-memory object; the method writes
                    // no entity back after the loop.
                    if (pregnancyCheckEntity.fromServer) {
                        if (pregnancyCheckEntity.name == null || pregnancyCheckEntity.name.isNullOrEmpty()) {
                            // The App_Next_Pragnancy_Check prefix is added only to the chosen
                            // check and only when it is already complete, as happens for a last
                            // check finished inside its window.
                            if (prenatalCareIndexDeal == index) {
                                if (pregnancyCheckEntity.isComplete) {
                                    weekStr = ActivityStackManager.getCurrentActivity()
                                        ?.getString(R.string.App_Next_Pragnancy_Check)
                                        ?: CustomApp.instance
                                            .getString(R.string.App_Next_Pragnancy_Check)
                                }
                            }
                            var nextTime = ""
                            if (startWeek == endWeek) {
                                nextTime =
                                    CustomApp.getContextWrapper()
                                        .getString(R.string.App_Add_Pregnancy_Check3, startWeek.toString())
                            } else {
                                nextTime =
                                    CustomApp.getContextWrapper()
                                        .getString(R.string.App_Add_Pregnancy_Check3, startWeek.toString()) +
                                    "~" +
                                    CustomApp.getContextWrapper()
                                        .getString(R.string.App_Add_Pregnancy_Check3, endWeek.toString())
                            }
                            // showName is "check N" with N = position + 1, followed by the
                            // generated week label or the stored name, and here prefixed by
                            // weekStr when that is set.
                            pregnancyCheckEntity.showName = weekStr +
                                    CustomApp.getContextWrapper()
                                        .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + nextTime
                            pregnancyCheckEntity.name = nextTime
                        } else {
                            pregnancyCheckEntity.showName =
                                CustomApp.getContextWrapper()
                                    .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + pregnancyCheckEntity.name
                        }
                    } else {
                        pregnancyCheckEntity.showName =
                            CustomApp.getContextWrapper()
                                .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + pregnancyCheckEntity.name
                    }
                    // The weekday comes from prenatalTime, while the printed date comes from the
                    // prenatalDate string; the writers in this class set both from the same time.
                    val weekday =
                        DateUtils.getWeekdayName(pregnancyCheckEntity.prenatalTime ?: 0L)
                    val prenatalDate = pregnancyCheckEntity.prenatalDate
                    if (prenatalDate != null) {
                        // The format string is read from the current activity when there is one,
                        // falling back to the application instance.
                        val dateFormat = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance)
                            .getString(R.string.App_DateFormat1)
                        pregnancyCheckEntity.dateStr =
                            DateUtils.formatDateString(
                                prenatalDate,
                                dateFormat
                            ) + " " + weekday
                    }
                    val model =
                        CheckListItem(entity = pregnancyCheckEntity)
                    pdList.add(model)
                }
                // checkPosition comes from daysBetween(today, chosen check's date) and stays 0
                // when nothing was chosen. A negative result becomes 0, and a result of 5 stays 5.
                var checkPosition = 0
                if (prenatalCareIndexDeal != -1) {
                    val doctorVisitStartDate =
                        pregnancyCheckList[prenatalCareIndexDeal].prenatalDate ?: ""
                    val days = SysarioRepository.daysBetween(todayDate, doctorVisitStartDate)
                    checkPosition = Math.max(0, days.toInt())
                }
                // The index posted here is the first pdList item flagged scrollCurrent. pdList
                // holds one item per check in the same order, so this can differ from
                // prenatalCareIndexDeal when an earlier item was flagged.
                if (syncType != 0) {
                    for ((index, item:CheckListItem) in pdList.withIndex()) {
                        if (item.entity != null && item.entity.scrollCurrent) {
                            prenatalCareIndexDeal = index
                            break
                        }
                    }
                    ui.listState.postValue(Triple(pdList, prenatalCareIndexDeal, checkPosition))
                    return@launch
                }
                //这有当前的待产检
                currentCheck =
                    if (prenatalCareIndexDeal != -1) pregnancyCheckList[prenatalCareIndexDeal] else null
                ui.currentCheckState.postValue(currentCheck)
                // rePullData returns as soon as it has launched its own job, so this coroutine
                // ends without waiting for the server refresh.
                rePullData(pregnancyEntity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the week as stored; a null week throws NullPointerException at the !!.
     */
    private fun resolveWeek(week:Int?, prenatalDate:String?, pregnancy:PregnancyEntity):Int {
        return week!!
    }

    /**
     * 设置完成提示推送完成
     */
    suspend fun setCompletePushed(preId: Long) {
        // Switches to IO so the database write stays off the caller's thread; the caller resumes
        // once the update has finished.
        withContext(Dispatchers.IO) {
            SQLDatabase.getInstance().getPregnancyDao().updatePrenatalCheckSetCompletePush(
                preId, 1
            )
        }
    }

    /**
     * Same pattern as setCompletePushed, but it sets the reminder flag through
     * updatePrenatalCheckSetPush, with the value 1.
     */
    suspend fun setPushed(preId: Long) {
        withContext(Dispatchers.IO) {
            SQLDatabase.getInstance().getPregnancyDao().updatePrenatalCheckSetPush(
                preId, 1
            )
        }
    }

    /**
     * Returns null when the user is not in pregnancy mode, when there is no pregnancy, or when the
     * push query returns no rows. Otherwise it runs the same window classification as
     * loadPregnancyCheckList and returns the check chosen as current. Unlike the list load, an
     * overdue last check is never chosen here, so the result is null when every window has passed.
     */
    suspend fun findRecentPregnancyCheckForNotify(): PrenatalCheckEntity? = withContext(Dispatchers.IO) {
        if (!BusinessRepository.isPregnancy()) return@withContext null
        val dao = SQLDatabase.getInstance().getPregnancyDao()
        val pregnancyEntity = dao.queryNewestPregnancy() ?: return@withContext null
        val country = LocaleUtils.getCountryCode()
        // Uses queryPrenatalCheckEntitiesForPush rather than the list query, so the candidate rows
        // and their order come from that DAO method.
        val pregnancyCheckList = dao.queryPrenatalCheckEntitiesForPush(
            pregnancyId = pregnancyEntity.id,
            country = country!!
        ).orEmpty()
        if (pregnancyCheckList.isEmpty()) return@withContext null
        val now = TimeUtils.currentTimeMillis()
        val todayDate = DateUtils.formatMillis(now, "yyyy-MM-dd")

        var prenatalCareIndexDeal = -1
        val pdList = mutableListOf<CheckListItem>()
        // As in the list load, a completed current check moves this time to the next check's date,
        // so the returned check can have a date that is still ahead.
        var pdCurrentTime = TimeUtils.currentTimeMillis()
        pregnancyCheckList.forEachIndexed { index, pregnancyCheckEntity ->
            pregnancyCheckEntity.count = index
            val itemTime = DateUtils.setTimeOfDaySeconds(
                pregnancyCheckEntity.prenatalTime ?: 0L,
                0,
                0,
                0
            )
            // Same window rule as the list load: a non-server check covers only its own day, a
            // server check runs until the day before the next one, and the last check runs until
            // endTime or dueTime.
            val nextItemTime: Long = if (!pregnancyCheckEntity.fromServer) {
                DateUtils.setTimeOfDay(itemTime, 23, 59, 59, 999)
            } else {
                if (index != pregnancyCheckList.size - 1) {
                    DateUtils.setTimeOfDay(
                        (pregnancyCheckList[index + 1].prenatalTime ?: 0L) - 24 * 60 * 60 * 1000,
                        23,
                        59,
                        59,
                        999
                    )
                } else {
                    var endTime = pregnancyEntity.endTime ?: pregnancyEntity.dueTime
                    if (itemTime > endTime) {
                        endTime = DateUtils.setTimeOfDay(itemTime, 23, 59, 59, 999)
                    }
                    endTime
                }
            }
            if (itemTime <= pdCurrentTime && pdCurrentTime < nextItemTime) {
                //    1 -->未完成当前产检 (当前产检，没有完成)
                //    2 -->已完成当前产检 （当前产检，已经完成）
                //    0 -->已过期且未完成的产检
                //    3 -->之后的未完成产检
                if (pregnancyCheckEntity.isComplete) {
                    if (index == pregnancyCheckList.size - 1) {
                        if (prenatalCareIndexDeal != -1) {
                            prenatalCareIndexDeal = index
                        }
                        pregnancyCheckEntity.scrollCurrent = true
                    } else {
                        pdCurrentTime = pregnancyCheckList[index + 1].prenatalTime ?: 0L
                    }
                    pregnancyCheckEntity.status = 2
                } else {
                    pregnancyCheckEntity.status = 1
                    if (prenatalCareIndexDeal == -1) {
                        prenatalCareIndexDeal = index
                        pregnancyCheckEntity.scrollCurrent = true
                    }
                }
            } else if (pdCurrentTime < itemTime) {
                //这个时间小于当时的
                if (pregnancyCheckEntity.isComplete) {
                    if (index == pregnancyCheckList.size - 1) {
                        if (prenatalCareIndexDeal != -1) {
                            prenatalCareIndexDeal = index
                        }
                        pregnancyCheckEntity.scrollCurrent = true
                    }
                    pregnancyCheckEntity.status = 2
                } else {
                    if (prenatalCareIndexDeal == -1) {
                        prenatalCareIndexDeal = index
                        pregnancyCheckEntity.scrollCurrent = true
                        pregnancyCheckEntity.status = 1
                    } else {
                        pregnancyCheckEntity.status = 3
                    }
                }
            } else if (pdCurrentTime > nextItemTime) {
                if (pregnancyCheckEntity.isComplete) {
                    pregnancyCheckEntity.status = 2
                } else {
                    pregnancyCheckEntity.status = 0
                }
            }
            // Names and date strings are computed on the same entity objects, so the returned
            // check carries filled showName and dateStr.
            val startWeek =
                resolveWeek(pregnancyCheckEntity.week, pregnancyCheckEntity.prenatalDate, pregnancyEntity)
            var endWeek = startWeek
            if (index != pregnancyCheckList.size - 1) {
                endWeek =
                    resolveWeek(pregnancyCheckList[index + 1].week, pregnancyCheckEntity.prenatalDate, pregnancyEntity) - 1
            } else {
                endWeek = pregnancyEntity.calTotalWeek();
            }
            endWeek = Math.max(startWeek, endWeek)
            var weekStr = ""
            if (pregnancyCheckEntity.fromServer) {
                if (pregnancyCheckEntity.name == null || pregnancyCheckEntity.name.isNullOrEmpty()) {
                    if (prenatalCareIndexDeal == index) {
                        if (pregnancyCheckEntity.isComplete) {
                            weekStr = ActivityStackManager.getCurrentActivity()
                                ?.getString(R.string.App_Next_Pragnancy_Check)
                                ?: CustomApp.instance
                                    .getString(R.string.App_Next_Pragnancy_Check)
                        }
                    }
                    var nextTime = ""
                    if (startWeek == endWeek) {
                        nextTime = CustomApp.getContextWrapper()
                            .getString(R.string.App_Add_Pregnancy_Check3, startWeek.toString())
                    } else {
                        nextTime = CustomApp.getContextWrapper()
                            .getString(R.string.App_Add_Pregnancy_Check3, startWeek.toString()) +
                                "~" +
                                CustomApp.getContextWrapper()
                                    .getString(R.string.App_Add_Pregnancy_Check3, endWeek.toString())
                    }
                    pregnancyCheckEntity.showName = weekStr +
                            CustomApp.getContextWrapper()
                                .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + nextTime
                    pregnancyCheckEntity.name = nextTime
                } else {
                    pregnancyCheckEntity.showName =
                        CustomApp.getContextWrapper()
                            .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + pregnancyCheckEntity.name
                }
            } else {
                pregnancyCheckEntity.showName =
                    CustomApp.getContextWrapper()
                        .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + pregnancyCheckEntity.name
            }
            val weekday =
                DateUtils.getWeekdayName(pregnancyCheckEntity.prenatalTime ?: 0L)
            val prenatalDate = pregnancyCheckEntity.prenatalDate
            if (prenatalDate != null) {
                val dateFormat = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance)
                    .getString(R.string.App_DateFormat1)
                pregnancyCheckEntity.dateStr =
                    DateUtils.formatDateString(
                        prenatalDate,
                        dateFormat
                    ) + " " + weekday
            }
            val model =
                CheckListItem(entity = pregnancyCheckEntity)
            pdList.add(model)
        }
        // -1 means no open current or upcoming check, and no completed last check inside its
        // window, was found.
        if (prenatalCareIndexDeal == -1) return@withContext null
        return@withContext pregnancyCheckList[prenatalCareIndexDeal]
    }

    /**
     * Runs the classification over the complete-push rows, which sets status, count,
     * scrollCurrent, showName and name on each row. The result is then picked by date alone: the
     * first row whose prenatalDate equals today's date, or null.
     */
    suspend fun findRecentPregnancyCheckForCompleteNotify(): PrenatalCheckEntity? = withContext(Dispatchers.IO) {
        if (!BusinessRepository.isPregnancy()) return@withContext null
        val dao = SQLDatabase.getInstance().getPregnancyDao()
        val pregnancyEntity = dao.queryNewestPregnancy() ?: return@withContext null
        val country = LocaleUtils.getCountryCode()
        // An empty list just skips both loops, and the method returns null.
        val pregnancyCheckList = dao.queryPrenatalCheckEntitiesForCompletePush(
            pregnancyId = pregnancyEntity.id,
            country = country!!
        ).orEmpty()
        var prenatalCareIndexDeal = -1
        var pdCurrentTime = TimeUtils.currentTimeMillis()
        pregnancyCheckList.forEachIndexed { index, pregnancyCheckEntity ->
            pregnancyCheckEntity.count = index
            val itemTime = DateUtils.setTimeOfDaySeconds(
                pregnancyCheckEntity.prenatalTime ?: 0L,
                0,
                0,
                0
            )
            val nextItemTime: Long = if (!pregnancyCheckEntity.fromServer) {
                DateUtils.setTimeOfDay(itemTime, 23, 59, 59, 999)
            } else {
                if (index != pregnancyCheckList.size - 1) {
                    DateUtils.setTimeOfDay(
                        (pregnancyCheckList[index + 1].prenatalTime ?: 0L) - 24 * 60 * 60 * 1000,
                        23,
                        59,
                        59,
                        999
                    )
                } else {
                    var endTime = pregnancyEntity.endTime ?: pregnancyEntity.dueTime
                    if (itemTime > endTime) {
                        endTime = DateUtils.setTimeOfDay(itemTime, 23, 59, 59, 999)
                    }
                    endTime
                }
            }
            if (itemTime <= pdCurrentTime && pdCurrentTime < nextItemTime) {
                //    1 -->未完成当前产检 (当前产检，没有完成)
                //    2 -->已完成当前产检 （当前产检，已经完成）
                //    0 -->已过期且未完成的产检
                //    3 -->之后的未完成产检
                if (pregnancyCheckEntity.isComplete) {
                    if (index == pregnancyCheckList.size - 1) {
                        if (prenatalCareIndexDeal != -1) {
                            prenatalCareIndexDeal = index
                        }
                        pregnancyCheckEntity.scrollCurrent = true
                    } else {
                        pdCurrentTime = pregnancyCheckList[index + 1].prenatalTime ?: 0L
                    }
                    pregnancyCheckEntity.status = 2
                } else {
                    pregnancyCheckEntity.status = 1
                    if (prenatalCareIndexDeal == -1) {
                        prenatalCareIndexDeal = index
                        pregnancyCheckEntity.scrollCurrent = true
                    }
                }
            } else if (pdCurrentTime < itemTime) {
                //这个时间小于当时的
                if (pregnancyCheckEntity.isComplete) {
                    if (index == pregnancyCheckList.size - 1) {
                        if (prenatalCareIndexDeal != -1) {
                            prenatalCareIndexDeal = index
                        }
                        pregnancyCheckEntity.scrollCurrent = true
                    }
                    pregnancyCheckEntity.status = 2
                } else {
                    if (prenatalCareIndexDeal == -1) {
                        prenatalCareIndexDeal = index
                        pregnancyCheckEntity.scrollCurrent = true
                        pregnancyCheckEntity.status = 1
                    } else {
                        pregnancyCheckEntity.status = 3
                    }
                }
            } else if (pdCurrentTime > nextItemTime) {
                if (index == pregnancyCheckList.size - 1 && prenatalCareIndexDeal == -1) {
                    prenatalCareIndexDeal = index
                    pregnancyCheckEntity.scrollCurrent = true
                }
                if (pregnancyCheckEntity.isComplete) {
                    pregnancyCheckEntity.status = 2
                } else {
                    pregnancyCheckEntity.status = 0
                }
            }
            val startWeek =
                resolveWeek(pregnancyCheckEntity.week, pregnancyCheckEntity.prenatalDate, pregnancyEntity)
            var endWeek = startWeek
            if (index != pregnancyCheckList.size - 1) {
                endWeek =
                    resolveWeek(pregnancyCheckList[index + 1].week, pregnancyCheckEntity.prenatalDate, pregnancyEntity) - 1
            } else {
                endWeek = pregnancyEntity.calTotalWeek();
            }
            endWeek = Math.max(startWeek, endWeek)
            var weekStr = ""
            if (pregnancyCheckEntity.fromServer) {
                if (pregnancyCheckEntity.name == null || pregnancyCheckEntity.name.isNullOrEmpty()) {
                    if (prenatalCareIndexDeal == index) {
                        if (pregnancyCheckEntity.isComplete) {
                            weekStr = ActivityStackManager.getCurrentActivity()
                                ?.getString(R.string.App_Next_Pragnancy_Check)
                                ?: CustomApp.instance
                                    .getString(R.string.App_Next_Pragnancy_Check)
                        }
                    }
                    var nextTime = ""
                    if (startWeek == endWeek) {
                        nextTime = CustomApp.getContextWrapper()
                            .getString(R.string.App_Add_Pregnancy_Check3, startWeek.toString())
                    } else {
                        nextTime = CustomApp.getContextWrapper()
                            .getString(R.string.App_Add_Pregnancy_Check3, startWeek.toString()) +
                                "~" +
                                CustomApp.getContextWrapper()
                                    .getString(R.string.App_Add_Pregnancy_Check3, endWeek.toString())
                    }
                    pregnancyCheckEntity.showName = weekStr +
                            CustomApp.getContextWrapper()
                                .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + nextTime
                    pregnancyCheckEntity.name = nextTime
                } else {
                    pregnancyCheckEntity.showName =
                        CustomApp.getContextWrapper()
                            .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + pregnancyCheckEntity.name
                }
            } else {
                pregnancyCheckEntity.showName =
                    CustomApp.getContextWrapper()
                        .getString(R.string.App_Preagnancy_Check_Count, (index + 1).toString()) + " " + pregnancyCheckEntity.name
            }
        }
        // Today's date string is formatted again for each row; this step looks only at
        // prenatalDate, not at status or isComplete.
        val checkList = mutableListOf<PrenatalCheckEntity>()
        pregnancyCheckList.forEach {
            if (it.prenatalDate == DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")) {
                checkList.add(it)
            }
        }
        return@withContext checkList.firstOrNull()
    }

    /**
     * 保存时间
     */
    fun modifyPregnancyCheck(prenatalCheckEntity: PrenatalCheckEntity?, time: Long) {
        // A null entity does nothing. The entity is changed in place, so the caller's object also
        // carries the new time and the date formatted from it.
        viewModelScope.launch(Dispatchers.IO) {
            if (prenatalCheckEntity == null) return@launch
            prenatalCheckEntity.prenatalTime = time
            prenatalCheckEntity.prenatalDate = DateUtils.formatMillis(prenatalCheckEntity.prenatalTime!!, "yyyy-MM-dd")
            SQLDatabase.getInstance().getPregnancyDao().insertOrUpdatePregnancyCheckEntity(
                arrayOf(prenatalCheckEntity)
            )
            // This launches its own coroutine, so the reload runs alongside, and the event below
            // can be posted before the new listState arrives.
            loadPregnancyCheckList(1)
            val event = PregnancyCheckEvent()
            // Posted through the application-scoped view model, so listeners outside this screen
            // learn that a check changed.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, PregnancyCheckEvent::class.java.name)
        }
    }

    /**
     * Launches in ApplicationScope and returns at once, so the job is not tied to viewModelScope.
     * Errors are printed and dropped.
     */
    private suspend fun rePullData(pregnancyEntity: PregnancyEntity) {
        //距离上次拉取产检数据超过一周时，重新从服务器拉取并同步
        ApplicationScope.launch {
            try {
                val country = LocaleUtils.getCountryCode()
                val pregnancyDao = SQLDatabase.getInstance().getPregnancyDao()
                val pregnancyCheckList =
                    pregnancyDao.queryPrenatalCheckEntitiesByServer(pregnancyId = pregnancyEntity.id).orEmpty()
                val now = TimeUtils.currentTimeMillis()
                // Freshness is judged by the first row's addTime from
                // queryPrenatalCheckEntitiesByServer. With no rows, lastDay is 0 and the fetch
                // always runs. An addTime 3 days old gives 259,200,000 ms, which is below
                // 604,800,000, so nothing is fetched.
                val lastCheck = pregnancyCheckList.firstOrNull()
                val lastDay = lastCheck?.addTime ?: 0L
                if ((now - lastDay) <= oneWeekMillis) return@launch
                val response =
                    LunaApiClient.api.getPregnancyCheckUpList(PregnancyCheckUpReq(country = country))
                        .execute()
                val respBody = response.body()
                val pregnancyCheckListNew = respBody?.data?.contents
                // An empty server answer is passed to PregnancyRepository.handleEmptyServerChecks
                // for this country, and no comparison follows.
                if (pregnancyCheckListNew.isNullOrEmpty()) {
                    PregnancyRepository.handleEmptyServerChecks(country!!);
                    return@launch
                }
                var needUpdate = false
                val removeIds = mutableListOf<Long>()
                val addPrenatalCheckList = mutableListOf<PrenatalCheckEntity>()
                val modifyPrenatalCheckList = mutableListOf<PrenatalCheckEntity>()
                // remindType 1 means a saved custom reminder, whose day and time of day are then
                // applied to newly added checks.
                val remindType = MmkvStore.getInt("key_pregnancy_check_reminder_type", false)
                var notifyDay: Int? = null
                var notifyTime: Long? = null
                if (remindType == 1) {
                    notifyDay = MmkvStore.getInt("key_pregnancy_check_reminder_day", false)
                    notifyTime = MmkvStore.getLong("key_pregnancy_check_reminder_time_hm", false)
                }
                //算在本地但不在服务器上 进行删除
                for (item in pregnancyCheckList) {
                    val deleted = pregnancyCheckListNew.find {
                        item == it
                    }
                    if (item.fromServer && deleted == null) {
                        removeIds.add(item.localId)
                        needUpdate = true
                    }
                }
                val nowTemp = now
                //遍历线上 找不到本地的
                for (item in pregnancyCheckListNew) {
                    var updated = false
                    for (EXIST in pregnancyCheckList) {
                        if (item.id == EXIST.id) {
                            if (item.week != EXIST.week) {
                                EXIST.week = item.week
                                EXIST.addTime = nowTemp
                                modifyPrenatalCheckList.add(EXIST)
                                needUpdate = true
                            }
                            updated = true
                            break
                        }
                    }
                    if (!updated) {
                        item.pregnancyId = pregnancyEntity.id
                        item.delStatus = 1
                        item.syncStatus = 1
                        item.addTime = nowTemp
                        item.country = country!!
                        item.fromServer = true
                        item.prenatalTime =
                            DateUtils.getEndOfDayAt(((item.week - 1).toLong() * 7L * 24L * 60L * 60L * 1000L) + pregnancyEntity.startTime)
                        // With a saved day, convDay2RemindTime sets the reminder from that day and
                        // notifyTime; otherwise the default is 10:00:00 on the check day.
                        if (notifyDay != null) {
                            item.convDay2RemindTime(notifyDay, notifyTime)
                        } else {
                            item.remindTime =
                                DateUtils.setTimeOfDaySeconds(item.prenatalTime!!, 10, 0, 0)
                        }
                        item.prenatalDate =
                            DateUtils.formatMillis(item.prenatalTime!!, "yyyy-MM-dd")
                        addPrenatalCheckList.add(item)
                        needUpdate = true
                    }
                }
                // Removals go through PregnancyRepository by localId; additions and changes both
                // use the DAO upsert.
                if (removeIds.isNotEmpty()) {
                    PregnancyRepository.removePregnancyChecks(removeIds)
                }
                if (addPrenatalCheckList.isNotEmpty()) {
                    pregnancyDao.insertOrUpdatePregnancyCheckEntity(addPrenatalCheckList.toTypedArray())
                }
                if (modifyPrenatalCheckList.isNotEmpty()) {
                    pregnancyDao.insertOrUpdatePregnancyCheckEntity(modifyPrenatalCheckList.toTypedArray())
                }
                // Reminders and the event are refreshed only when something changed. The list is
                // assigned to remindTimes directly.
                if (needUpdate) {
                    val remindTimes =
                        PregnancyCheckImpl.getAllPregnancyCheckRemindTime()
                    PregnancyCheckImpl.remindTimes = remindTimes
                    val event = PregnancyCheckEvent()
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, PregnancyCheckEvent::class.java.name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
