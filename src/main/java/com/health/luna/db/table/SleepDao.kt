/*
 * Room DAO for sleep sessions (SleepEntity), their classify events and their "undetect" intervals.
 * Most methods are generated queries over half-open time windows [startTime, endTime), with
 * isShort == 1 marking a nap and isEmptyEvent excluding hollow sessions from counts.
 * deleteOrUpdateSleepEntity closes a session: it either discards it with its related rows, or
 * stores its end time and then writes a report or marks it as a nap. That report step writes MMKV
 * keys and AppSettings flags and posts bus events. setUnDetectStartEvent opens or resets an
 * interval for AppSettings.sleepCurEntityId, and setUnDetectEndEvent closes the newest open one,
 * so a start must come first for an end to be recorded.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.callback3.RedDotStore
import app.event.SleepDataRefreshEvent
import app.event.SleepShortCompleteEvent
import app.settings2.AppSettings
import app.time.TimeUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.db.SQLDatabase
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import util.MmkvStore
import kotlin.math.max

/**
 * @description 睡眠数据DB接口
 */
@Dao
interface SleepDao {

    /**
     * REPLACE deletes any row with a clashing key and inserts the new one; the returned row ids
     * follow the input array order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateSleepEntity(data: Array<SleepEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateSleepUnDetectEntity(data: Array<SleepUnDetectEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateSleepClassifyEvent(data: Array<SleepClassifyEventEntity>): List<Long>

    @Query("select count(*) from SleepClassifyEventEntity where sleepId =:sleepId")
    @Transaction
    suspend fun count(sleepId: Long): Int

    /**
     * Same count as count(), but not suspending: it runs synchronously on whichever thread calls
     * it.
     */
    @Query("select count(*) from SleepClassifyEventEntity where sleepId =:sleepId")
    @Transaction
    fun countInWorkThread(sleepId: Long): Int

    @Query("SELECT * FROM SleepUnDetectEntity WHERE endTime >= :time AND endTime < :time")
    @Transaction
    suspend fun querySleepUnDetectEntityWithTime(time: Long): SleepUnDetectEntity?

    @Query("select * from SleepUnDetectEntity where sleepId =:sleepId order by id desc")
    @Transaction
    suspend fun querySleepUnDetectEntity(sleepId: Long): List<SleepUnDetectEntity>?

    @Query("select * from SleepUnDetectEntity where sleepId =:sleepId and isUnDetect =:isUnDetect")
    @Transaction
    suspend fun querySleepUnDetect(sleepId: Long, isUnDetect: Boolean = true): List<SleepUnDetectEntity>

    /**
     * Rows here feed the averaged score in deleteOrUpdateSleepEntity, and their count decides
     * whether a non-nap session survives being closed.
     */
    @Query("select * from SleepClassifyEventEntity where sleepId =:sleepId")
    @Transaction
    suspend fun querySleepClassifyEvent(sleepId: Long): List<SleepClassifyEventEntity>

    @Update
    @Transaction
    suspend fun update(data: SleepEntity)

    @Delete
    @Transaction
    suspend fun delete(data: Array<SleepEntity>)

    /**
     * Returns null when no row has this id; deleteOrUpdateSleepEntity then leaves duration at 0
     * and skips every entity write.
     */
    @Query("select * from SleepEntity where id =:id ")
    @Transaction
    suspend fun query(id: Long): SleepEntity?

    @Query("delete from SleepEntity where id =:id")
    @Transaction
    suspend fun deleteSleepEntity(id: Long)

    @Query("delete from SleepClassifyEventEntity where sleepId =:sleepId")
    @Transaction
    suspend fun deleteSleepClassifyEventEntity(sleepId: Long)

    /**
     * Array.clone is shallow, so the inserted entities are the caller's own objects; only the
     * array holder is new.
     */
    @Transaction
    suspend fun insetSleepEntityWithLimit(data: Array<SleepEntity>): List<Long> {
        // 复制一份数据
        var tempData = data.clone()

        return insertOrUpdateSleepEntity(tempData)
    }

    // 查询最近的就是睡眠数据 若isShort == 1 则为小睡
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime AND isShort == 0 ORDER BY endTime DESC LIMIT :limitCount")
    @Transaction
    suspend fun queryLatestSleepDataByEndTime(startTime: Long, endTime: Long, limitCount: Int = 1): List<SleepEntity>

    /**
     * No isShort filter here, so both regular sleeps and naps are returned, newest end time first.
     */
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime ORDER BY endTime DESC LIMIT :limitCount")
    @Transaction
    suspend fun queryLatestSleepDataByEndTimeWithoutShort(startTime: Long, endTime: Long, limitCount: Int = 1): List<SleepEntity>

    /**
     * Only naps; the window is half-open, e.g. a nap ending exactly at endTime is excluded.
     */
    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime AND isShort == 1 ORDER BY endTime DESC LIMIT :limitCount")
    @Transaction
    suspend fun queryLatestSleepDataByEndTimeShort(startTime: Long, endTime: Long, limitCount: Int = 1): List<SleepEntity>

    /**
     * Filters and orders by start time rather than end time, and returns the single newest regular
     * session starting in the window.
     */
    @Query("SELECT * FROM SleepEntity WHERE startTime >= :startTime AND startTime < :endTime AND isShort == 0 ORDER BY startTime DESC LIMIT 1")
    @Transaction
    suspend fun queryLatestSleepDataByStartTime(startTime: Long, endTime: Long): SleepEntity?

    @Query("SELECT * FROM SleepEntity WHERE endTime >= :startTime AND endTime < :endTime ORDER BY endTime DESC")
    @Transaction
    suspend fun queryLatestSleepDataByEndTimeAll(startTime: Long, endTime: Long): SleepEntity?

    @Query("SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0")
    @Transaction
    suspend fun loadCount(): Int

    /**
     * Unlike loadCount, naps are counted too; empty sessions are still excluded.
     */
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0")
    @Transaction
    suspend fun loadCountAll(): Int

    @Query("select * from SleepEntity order by startTime desc")
    @Transaction
    suspend fun queryAllContainShort(): List<SleepEntity>

    // 获取前面一条数据return >= 1 有 否则没有
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE startTime < :time AND isShort == 0")
    @Transaction
    suspend fun hasPrevCount(time: Long): Int

    // 获取后面一条数据return >= 1 有 否则没有
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE endTime > :time AND isShort == 0")
    @Transaction
    suspend fun hasNextCount(time: Long): Int

    /**
     * Same as hasPrevCount but naps also count, so a nap alone makes the result >= 1.
     */
    @Query("SELECT COUNT(*) FROM SleepEntity WHERE startTime < :time")
    @Transaction
    suspend fun hasPrevCountIncludingShort(time: Long): Int

    // 结束一段睡眠：删除整条记录，或更新结束时间并生成报告/小睡标记
    @Transaction
    suspend fun deleteOrUpdateSleepEntity(
        sleepId: Long,
        endTime: Long,
        updateEntity: Boolean,
        isShort: Boolean
    ) {
        // Negative ids are rejected before anything is read or deleted.
        if (sleepId < 0) return

        // With neither flag set, the session, its classify events and its sleepSeeMobileDao rows
        // for this id are all removed.
        if (!updateEntity && !isShort) {
            // 取消整条记录
            deleteSleepEntity(sleepId)
            deleteSleepClassifyEventEntity(sleepId)
            SQLDatabase.getInstance().sleepSeeMobileDao.delete(sleepId)
            return
        }

        try {
            // 检测是否有申报
            var count = count(sleepId)

            // A regular session with no classify events is discarded the same way; a nap is kept
            // even with zero events.
            if (count <= 0 && !isShort) {
                // 取消整条记录
                deleteSleepEntity(sleepId)
                deleteSleepClassifyEventEntity(sleepId)
                SQLDatabase.getInstance().sleepSeeMobileDao.delete(sleepId)
                return
            } else {
                // 更新状态
                var duration = 0L
                var entity: SleepEntity? = null

                // The loaded row gets the new end time in memory; it is written here only when
                // updateEntity is true, otherwise the nap branch writes it later.
                var storedEntity = query(sleepId)
                storedEntity?.let {
                    it.endTime = endTime
                    it.isEmptyEvent = false
                    // Clamped so an end before the start stores 0, e.g. start 1000, end 900 gives
                    // 0 rather than -100.
                    duration = max(0L, it.endTime - it.startTime)
                    entity = it
                    if (updateEntity) {
                        update(entity!!)
                    }
                }

                // Set before the branch, so both the report path and the nap path raise the report
                // tip.
                AppSettings.sleepReportTipShow = true
                try {
                    // Falls back to the default MMKV instance when MmkvStore.cachedMmkv is null.
                    val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    // Each MMKV write has its own try so a storage failure does not stop the flags
                    // and events that follow.
                    mmkv.encode("sleep_last_sleep_duration", duration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The report path runs for any update or any regular session; only a nap closed
                // without updateEntity takes the else branch.
                if (updateEntity || !isShort) {
                    val classifies = querySleepClassifyEvent(sleepId)
                    var type = 0
                    for (data in classifies) {
                        type += data.confidence
                    }
                    // Average confidence truncated toward zero: 60, 80 and 70 sum to 210, 210 / 3
                    // = 70; 55 and 56 give 55.5 → 55. With no events the float division is NaN,
                    // and toInt turns it into 0.
                    type = (type * 1.0f / classifies.size).toInt()

                    try {
                        val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("sleep_last_sleep_score", type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // 生成睡眠报告推送
                    AppSettings.noReadReportPushId = sleepId

                    // Marks the sleep report as unseen in RedDotStore; noReadReportPushId above
                    // records which session the report belongs to.
                    RedDotStore.setSleepReportShow(true)

                    val now = TimeUtils.currentTimeMillis()
                    // 记录上一次睡眠报告时间
                    try {
                        val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("KEY_SLEEP_LAST_REPORT_TIME", now)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LogUtil.debugWithTag("===生成报告数据了===", "FloNotifyPush")

                    // The event's class name is the bus key, so observers subscribe by that name.
                    val event = SleepDataRefreshEvent(true)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().let {
                        it.postEvent(event, SleepDataRefreshEvent::class.java.name)
                    }

                } else {
                    // Skipped entirely when the row was missing, so no nap event is posted for an
                    // unknown id.
                    entity?.let {
                        //修改短睡眠标记
                        it.isShort = true
                        // This single update stores both the end time set above and the nap flag.
                        update(entity!!)
                        LogUtil.debugWithTag(
                            "=SleepShortComplete=1",
                            "FloLog"
                        )
                        val event = SleepShortCompleteEvent()
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().let { core ->
                            core.postEvent(event, SleepShortCompleteEvent::class.java.name)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in the close path is printed and swallowed; the caller sees a normal
            // return.
            e.printStackTrace()
        }
    }

    @Query("SELECT * FROM SleepEntity WHERE id = :id")
    @Transaction
    suspend fun queryById(id: Long): SleepEntity?

    // 查询全部【不包含小睡】
    @Query("select * from SleepEntity WHERE isShort == 0 order by startTime desc")
    @Transaction
    suspend fun queryAll(): List<SleepEntity>

    /**
     * Returns at most one row, the newest non-empty regular session by start time.
     */
    @Query("SELECT * FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0 ORDER BY startTime DESC LIMIT 1")
    @Transaction
    suspend fun queryReport(): List<SleepEntity>

    /**
     * 重置未申报时间
     */
    @Transaction
    suspend fun setUnDetectEndEvent() {
        try {
            // -1 means no current session; nothing is read or written.
            if (AppSettings.sleepCurEntityId == -1L) return

            val list = querySleepUnDetectEntity(AppSettings.sleepCurEntityId)
            // Rows come back ordered by id descending, so the first is the most recently inserted
            // interval.
            var last = list?.firstOrNull() ?: return

            val now = TimeUtils.currentTimeMillis()
            // startTime >= 0 with isUnDetect false marks an interval that has started but not yet
            // been closed; isUnDetect true means an end has been stored.
            if (last.startTime >= 0 && !last.isUnDetect) {//说明开始了，且没有结束记录

                // A start time at or after now would give an empty or negative interval, so it is
                // left open.
                if (last.startTime >= now) {
                    return
                }

                //结束了，符合一个结束点
                last.isUnDetect = true
                last.endTime = now

                // AppSettings is read again after the suspending query instead of reusing the
                // earlier value.
                if (AppSettings.sleepCurEntityId == -1L) return
                // 只有 sleepId 对应的睡眠数据存在时才写入
                if (count(AppSettings.sleepCurEntityId) > 0) {
                    // The write needs at least one classify event row for the current id; with
                    // none, the closed interval is only changed in memory.
                    insertOrUpdateSleepUnDetectEntity(arrayOf(last))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 睡眠中标记一次无申报开始
     */
    @Transaction
    suspend fun setUnDetectStartEvent() {
        try {
            if (AppSettings.sleepCurEntityId == -1L) return

            val now = TimeUtils.currentTimeMillis()
            val list = querySleepUnDetectEntity(AppSettings.sleepCurEntityId)
            var last = list?.firstOrNull()
            // An open interval that began before now is reused; a closed one, a missing one, or
            // one starting at or after now leads to a new row instead.
            if (last != null && last.startTime >= 0 && !last.isUnDetect && last.startTime < now) {
                //说明开始了，且没有结束记录
                last.startTime = now // 只需要容错处理开始时间就可以
                if (AppSettings.sleepCurEntityId == -1L) return
                if (count(AppSettings.sleepCurEntityId) > 0) {
                    insertOrUpdateSleepUnDetectEntity(arrayOf(last))
                }

            } else {
                //没开始过 加入全新申报
                if (AppSettings.sleepCurEntityId == -1L) return
                if (count(AppSettings.sleepCurEntityId) > 0) {
                    // A fresh interval for the current session starting now; it is written only if
                    // that session has classify events.
                    insertOrUpdateSleepUnDetectEntity(arrayOf(SleepUnDetectEntity(AppSettings.sleepCurEntityId, now)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
