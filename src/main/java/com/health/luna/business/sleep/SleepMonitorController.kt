/*
 * Runs one night of sleep monitoring as a singleton. recordStart opens a sleep record and starts
 * sound recording, startMonitorIfPermitted subscribes to Activity Recognition sleep segments and
 * starts a per-minute timer, and recordEnd closes the record. State is shared through AppSettings
 * (running flag, current entity id, start and end times) and the fields here, and is touched from
 * both the timer thread and ApplicationScope coroutines. Each timer tick checks isInSleepWindow,
 * which becomes true once the wake-up alarm time is reached on an alarm day, and then ends
 * monitoring. Database work runs asynchronously, but the flags that prevent a second ending are
 * cleared at once on the calling thread.
 */
package com.health.luna.business.sleep

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.text.Html
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.SleepClassifyEvent
import com.google.android.gms.location.SleepSegmentRequest
import com.health.luna.business.appwidget.AppWidgetHelper
import com.health.luna.business.sleep.record.SoundRecordManager
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepClassifyEventEntity
import com.health.luna.db.table.SleepEntity
import com.hjq.permissions.XXPermissions
import scope.ApplicationScope
import app.event.SleepClassifySavedEvent
import app.event.SleepMonitorStopEvent
import app.event.TimeRefreshEvent
import com.health.luna.event.timeRefreshEvent
import app.event.SleepRecordEndEvent
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

object SleepMonitorController {

    val appContext: Application = Utils.getApp()
    var lastDetectTime = 0L
    /**
     * Kept so startMonitorTimer and the tick itself can cancel the running timer; it is replaced
     * on each start.
     */
    var monitorTimer: Timer? = null
    var isMonitoring = false

    /**
     * Built once with request code 0 and reused by both subscribe and unsubscribe, so the removal
     * matches the registration. FLAG_MUTABLE lets Play services add sleep data to the intent, and
     * FLAG_CANCEL_CURRENT drops any earlier intent with the same code when this one is created.
     */
    val sleepSegmentIntent: PendingIntent = Intent(appContext, SleepReceiver::class.java).let { intent ->
        PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or
                PendingIntent.FLAG_MUTABLE
        )
    }

    //当前是否已到达起床闹钟时间
    fun isInSleepWindow(): Boolean {
        val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        val curMinutes = DateUtils.getTimeOfEpochDay(System.currentTimeMillis())
        // Say the alarm value is 420. A current value of 415 gives false. At 430 on a weekday
        // listed in wakeupAlarmWeek it gives true, unless monitoring started today at a value
        // above 420, such as 600; that case keeps it false until a later day.
        if (curMinutes < AppSettings.wakeupAlarm
            || AppSettings.wakeupAlarmWeek.indexOf(dayOfWeek) == -1
            //目标早于创建记录时间
            || (DateUtils.isToday(AppSettings.sleepMonitorStartTime)
                    && DateUtils.getTimeOfEpochDay(AppSettings.sleepMonitorStartTime) > AppSettings.wakeupAlarm)
        ) {
            return false
        }
        return true
    }

    /**
     * True only while monitoring runs and the wake-up alarm has not yet been reached.
     */
    fun shouldRecordSleep(): Boolean {
        if (!AppSettings.sleepMonitorRunning) {
            return false
        }
        return !isInSleepWindow()
    }

    /** The tip under the timer: the day count since install, as the alarm and remind screens show it. */
    fun getSleepTip(): CharSequence {
        // Adding 1 makes the install day count as day 1. The inner string fills the outer one, and
        // the result is parsed as HTML.
        val days = DateUtils.getDaysBetween(TimeUtils.currentTimeMillis(), CustomApp.getFirstInstallTime()) + 1
        return Html.fromHtml(appContext.getString(R.string.App_Sleep_Tip_Day, appContext.getString(R.string.App_Sleep_Tip_Day1, days.toString())))
    }

    /**
     * Fire-and-forget: the new entity starts with endTime 0 and is marked empty. Its id is saved
     * as the current record and passed to sound recording, and then the widgets refresh.
     */
    fun recordStart() {
        (ApplicationScope.launch {
            SQLDatabase.getInstance().sleepDao
                .insetSleepEntityWithLimit(arrayOf(
                    SleepEntity(
                        startTime = System.currentTimeMillis(),
                        endTime = 0L,
                        isEmptyEvent = true
                    )
            )).let { ids ->
                //last entity id of current
                val newId = (ids.firstOrNull() ?: -1L)
                // If the insert returns no id, -1 is stored, and recordSleepClassifyEvent will
                // then skip saving events.
                AppSettings.sleepCurEntityId = newId
                SQLDatabase.getInstance().sleepDao.setUnDetectStartEvent()
                newId
            }.also { newId ->
                SoundRecordManager.startRecord(newId)
            }
            AppWidgetHelper.updateAllWidgets()
        })
    }

    fun recordEnd(forceStop: Boolean) {
        val curTime = System.currentTimeMillis()
        AppSettings.sleepMonitorEndTime = curTime
        // Cleared synchronously, before the coroutine runs, so the next timer tick or
        // startMonitorIfPermitted already sees monitoring as stopped and cannot call recordEnd
        // twice; the monitor page may then close, and the next one starts a new record.
        AppSettings.sleepMonitorRunning = false
        isMonitoring = false
        ApplicationScope.launch {
            // The record counts as valid only if more than 1,800,000 ms (30 minutes) separate now
            // and the start, in either direction. For example, 20 minutes gives false and 45
            // minutes gives true.
            val validity =
                (System.currentTimeMillis() - AppSettings.sleepMonitorStartTime).absoluteValue > 30 * 60 * 1000
            // The last see-mobile span runs from lastDetectTime to now and is written before the
            // sleep entity is updated.
            SQLDatabase.getInstance().sleepSeeMobileDao.apply {
                insetEntity(
                    //先插入seemoile
                    sleepId = AppSettings.sleepCurEntityId,
                    startTime = lastDetectTime,
                    endTime = TimeUtils.currentTimeMillis(),
                    delShort = true
                )
            }
            lastDetectTime = 0L
            SQLDatabase.getInstance().sleepDao.deleteOrUpdateSleepEntity(
                AppSettings.sleepCurEntityId,
                System.currentTimeMillis(),
                validity,
                forceStop
            )
            SoundRecordManager.stopRecord()
            // Reset only after every use of the id above, so nothing earlier in this coroutine
            // reads -1.
            AppSettings.sleepCurEntityId = -1
            AppWidgetHelper.updateAllWidgets()
        }
        //取消记录时间
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(SleepRecordEndEvent(), SleepRecordEndEvent::class.java.name)
    }

    fun startMonitorTimer() {
        // Cancelling first keeps a single timer ticking when this is called again. It also stops
        // the old timer when monitoring is off.
        monitorTimer?.cancel()
        if (!AppSettings.sleepMonitorRunning) {
            return
        }
        // Non-daemon timer whose first run is immediate, then once every 60,000 ms.
        Timer(false).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    //监控时钟每分钟触发一次.
                    Log.d("SleepMonitorController", "monitor_timer: ${isInSleepWindow()}")
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(timeRefreshEvent, TimeRefreshEvent::class.java.name)
                    //超过睡眠窗口取消定时
                    if (AppSettings.sleepMonitorRunning && isInSleepWindow()) {
                        // recordEnd clears sleepMonitorRunning synchronously, so a later tick does
                        // not end the record a second time.
                        monitorTimer?.cancel()
                        //取消注册监听睡眠分段
                        unsubscribeToSleepSegmentUpdates()
                        //超过睡眠窗口停止记录
                        recordEnd(false)
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(SleepMonitorStopEvent(), SleepMonitorStopEvent::class.java.name)
                    }
                }
            }, 0, 60 * 1000)
            monitorTimer = this
        }

    }


    fun recordSleepClassifyEvent(sleepList: List<SleepClassifyEvent>) {
        ApplicationScope.launch {
            // A negative id means no record is open, so the events are dropped and no saved event
            // is posted.
            AppSettings.sleepCurEntityId.takeIf { it >= 0 }?.let { sleepId ->
                SQLDatabase.getInstance().sleepDao.insertOrUpdateSleepClassifyEvent(
                    sleepList.map { SleepClassifyEventEntity.from(sleepId, it) }.toTypedArray()
                )
                SQLDatabase.getInstance().sleepDao.setUnDetectStartEvent()
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(SleepClassifySavedEvent(), SleepClassifySavedEvent::class.java.name)
            }
        }
    }


    /**
     * 监听
     */
    fun startMonitorIfPermitted() {
        if (!AppSettings.sleepMonitorRunning) {
            return
        }

        // Checked before the permission, so an overdue record is closed even when
        // ACTIVITY_RECOGNITION is not granted.
        if (isInSleepWindow()) {
            recordEnd(forceStop = false)
            return
        }

        // Without the permission it returns quietly, leaving the running flag set with no
        // subscription and no timer.
        if (!XXPermissions.isGranted(appContext, Manifest.permission.ACTIVITY_RECOGNITION)) {
            return
        }

        subscribeToSleepSegmentUpdates()
        startMonitorTimer()

    }

    /**
     * The ACTIVITY_RECOGNITION check for this call is made in startMonitorIfPermitted.
     */
    @SuppressLint("MissingPermission")
    fun subscribeToSleepSegmentUpdates() {
        Log.d("SleepMonitorController", "requestSleepSegmentUpdates()")
        //做一个setOnSuccessListener或setOnFailureListener是个好主意
        // to handle any errors it may generate.
        ActivityRecognition.getClient(appContext)
            .requestSleepSegmentUpdates(
                sleepSegmentIntent,
                SleepSegmentRequest.getDefaultSleepSegmentRequest()
            )
            .addOnSuccessListener {
                Log.d("SleepMonitorController", "Successfully subscribed to sleep data.")
            }
            .addOnFailureListener { e -> Log.d("SleepMonitorController", "Exception:${e}") }
    }

    fun unsubscribeToSleepSegmentUpdates() {
        Log.d("SleepMonitorController", "unsubscribeToSleepSegmentUpdates()")
        // Uses the same sleepSegmentIntent as the subscription. The result is only logged, so
        // callers are not told about a failed removal.
        ActivityRecognition.getClient(appContext)
            .removeSleepSegmentUpdates(sleepSegmentIntent)
            .addOnSuccessListener {
                Log.d("SleepMonitorController", "Successfully unsubscribed to sleep data.")
            }
            .addOnFailureListener {
                Log.d("SleepMonitorController", "Exception:$it")
            }

    }
}
