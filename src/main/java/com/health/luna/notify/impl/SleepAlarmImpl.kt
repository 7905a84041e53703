/*
 * Decides whether the sleep alarm should fire and, when it does, starts the alarm sound, a wake
 * lock and optional vibration. It then either posts a notification, when the app is in the
 * background or on the splash screen, or opens the full-screen alarm activity directly. shouldPush
 * is the main path: it adds to the base class check a once-per-day rule keyed on today's alarm
 * time, a 30-minute window after that time, the on switch and the chosen weekdays. supplementTime,
 * loaded from MMKV at construction, marks when a delayed retry was armed through setWaitPushTime.
 * A due retry skips the once-per-day and window checks, and isTooFrequent blocks pushes until the
 * wait has passed; onPrepare and every successful push clear both supplementTime and the base wait
 * time.
 */
package com.health.luna.notify.impl

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import app.settings2.AppSettings
import app.notify.AlarmClockNotification
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.sleep.alarm.AlarmRepository
import com.health.luna.business.sleep.alarm.AlarmSoundPlay
import com.health.luna.business.sleep.alarm.FullClockAlarmNoNewsActivity
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity
import com.health.luna.business.sleep.report.RemindSleepActivity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.NotifyService
import com.health.luna.notify.PushControl
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DateUtils
import util.MmkvStore
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 睡觉----闹钟
 */
class SleepAlarmImpl : BaseImpl() {

    /**
     * Timestamp when a delayed retry was armed, or 0 when none is pending; saveSupplementTime
     * mirrors it to MMKV so it survives a process restart.
     */
    private var supplementTime: Long

    init {
        val lockTimeKey = "GoingToBedImpl_Lock_Time"
        MmkvStore.getLong(lockTimeKey, true)
        val waitSupplementTimeKey = SleepAlarmImpl::class.java.simpleName + "_wait_supplement"
        // Restores the pending retry stamp under the same key that saveSupplementTime writes, so a
        // retry armed before the process died is still honoured.
        supplementTime = MmkvStore.getLong(waitSupplementTimeKey, true)
    }

    override fun onPrepare() {
        // Clears the pending retry. super.setWaitPushTime is called on purpose, because the
        // override below would stamp supplementTime with the current time again.
        saveSupplementTime(0L)
        super.setWaitPushTime(0L)
    }

    override fun onIntentReceived(intent: Intent) {
        // Replaces any open RemindSleepActivity with a fresh one launched from the top activity;
        // when no activity is current, the intent is ignored.
        ActivityStackManager.currentActivity?.let { activity ->
            ActivityStackManager.finishActivity(RemindSleepActivity::class.java)
            activity.startActivity(
                Intent(
                    activity,
                    RemindSleepActivity::class.java
                )
            )
        }
    }

    override suspend fun shouldPush(
        pushSource: PushSource,
        pushTime: Long,
        config: PloyEntity
    ): Boolean {
        val canPush = super.shouldPush(pushSource, pushTime, config)
        // Snooze length in ms from the minute and second parts of sleepDelayTime; for example, 5
        // min and 30 s give 300000 + 30000 = 330000.
        val timeDelay = TimeUnit.MINUTES.toMillis(
            DateUtils.getMinuteOfMillis(
                AppSettings.sleepDelayTime
            ).toLong()
        ) + TimeUnit.SECONDS.toMillis(
            DateUtils.getSecond(
                AppSettings.sleepDelayTime
            ).toLong()
        )
        // 补推等待时间已过，跳过下面的当日推送限制
        val isSupplementDue = supplementTime != 0L && (TimeUtils.currentTimeMillis() - supplementTime >= timeDelay) && canPush

        // isSupplementDue already requires canPush, so any false from the base check ends here,
        // whether or not a retry is due.
        if ((!isSupplementDue)) {
            if (!canPush) {
                return false
            }
        }

        // 一天只通知一次,并要是开启的状态
        val todayTime = TimeUtils.currentTimeMillis()
        val effectWindow =
            TimeUnit.MINUTES.toMillis(30L) // 30分钟之内，如果超过了，当天不再推送
        // Compared below against todaySetTime, which is the value recordPush stores, so equality
        // means today's alarm already went out.
        val lastPushDate = getLastPushTime(config.id)

        val alarmTimeInMinutes = AppSettings.sleepAlarm
        val minutes = DateUtils.getMinuteOfMillis(alarmTimeInMinutes)
        val hour = DateUtils.getHourOfDate(Date(alarmTimeInMinutes))
        // Today's timestamp at the alarm's hour and minute; every later time check measures from
        // it.
        val todaySetTime = DateUtils.getTimeOfDay(todayTime, hour, minutes)
        if (lastPushDate == todaySetTime && !isSupplementDue) {
            LogUtil.debugWithTag(
                "${PushType.SleepAlarmClock.name} 今日推送过",
                "FloNotifyPush"
            )
            return false
        }

        // Example: with the alarm at 23:00 and the time now 23:31, 31 min > 30, so there is no
        // push today unless a retry is due.
        if (TimeUtils.currentTimeMillis() - todaySetTime > effectWindow && !isSupplementDue) {
            LogUtil.debugWithTag(
                "${PushType.SleepAlarmClock.name} 超过30分钟了，不在推送",
                "FloNotifyPush"
            )
            return false
        }
        val betweenTime = TimeUtils.currentTimeMillis() - todaySetTime
        // Runs even for a due retry, so nothing fires before today's alarm time.
        if (betweenTime < 0) {
            LogUtil.debugWithTag(
                "${PushType.SleepAlarmClock.name} 还未到睡觉时间",
                "FloNotifyPush"
            )
            return false
        }
        if (!AppSettings.sleepAlarmOn) {
            return false
        }
        // Index 7 is Calendar.DAY_OF_WEEK, where Sunday is 1. An empty sleepAlarmWeek allows every
        // day.
        val week = Calendar.getInstance()[7]
        if (AppSettings.sleepAlarmWeek.isNotEmpty() && !AppSettings.sleepAlarmWeek.contains(week)) {
            LogUtil.debugWithTag("${PushType.SleepAlarmClock.name} 没开启今天", "FloNotifyPush")
            return false
        }
        // Stops any sound still playing before starting the chosen alarm sound; a missing sound or
        // url passes null to play.
        AlarmSoundPlay.stopPlayback()
        val alarmSound = AlarmRepository.findSound(AppSettings.sleepAlarmSound)
        val soundName = alarmSound?.url?.let { ConfigRepository.withBaseUrl(it) }
        AlarmSoundPlay.play(CustomApp.instance, soundName, true, null)
        AlarmSoundPlay.acquireWakeLock()
        // Vibration, the notification and the activity launch run on the main thread, and
        // recordPush runs inside this block too.
        withContext(Dispatchers.Main) {
            if (AppSettings.sleepVibrateOn) {
                AlarmSoundPlay.startVibrate()
            }
            LogUtil.debugWithTag(
                "${PushType.SleepAlarmClock.name} push",
                "FloNotifyPush"
            )
            // A notification is used when the app is in the background or still on the splash
            // screen; otherwise the alarm screen is opened in place.
            if (!ActivityStackManager.isForeground(true) || ActivityStackManager.currentActivity is SplashActivity) {

                if (!enabled) {
                    // When enabled is false, a single notification from AlarmClockNotification is
                    // sent, with noticeClear set to true.
                    val notificationData = AlarmClockNotification(CustomApp.instance).buildNotification(
                        pushType = PushType.SleepAlarmClock,
                        noticeClear = true,
                        channelId = buildNotifyTag(config, false, true),
                        ployEntity = config
                    )
                    sendNotification(notificationData, config, null)
                } else {
                    // The first button's label shows the snooze length: with seconds (Desc) when
                    // the second part is above 0, otherwise in minutes only (Desc2).
                    val delayTime = AppSettings.sleepDelayTime
                    val timeDelaySecond = DateUtils.getSecond(delayTime)
                    val tips: String //提示文案
                    if (timeDelaySecond > 0) {
                        tips = String.format(
                            CustomApp.instance.getString(R.string.App_FullClock_DelayTime_Desc),
                            DateUtils.getMinuteOfMillis(delayTime).toString(),
                            timeDelaySecond.toString()
                        )
                    } else {
                        tips = String.format(
                            CustomApp.instance.getString(R.string.App_FullClock_DelayTime_Desc2),
                            DateUtils.getMinuteOfMillis(delayTime).toString()
                        )
                    }

                    // Seconds since the epoch serve as the request code, so alarms fired in
                    // different seconds get distinct PendingIntents.
                    val requestCodeOff = (System.currentTimeMillis() / 1000).toInt()
                    val intentOff = Intent(
                        CustomApp.instance,
                        NotifyService::class.java
                    )
                    // NotifyService 的 CANCEL_RATE 动作
                    intentOff.putExtra("key_action", NotifyService.Companion.Action.CANCEL_RATE.ordinal)
                    // From Android 12 (S) a mutability flag is required, so FLAG_IMMUTABLE is used
                    // there; older versions use FLAG_UPDATE_CURRENT.
                    val pendingIntentOff = PendingIntent.getService(
                        CustomApp.instance,
                        requestCodeOff,
                        intentOff,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val btnOne = NotificationHelper.BtnAction(
                        btn = tips,
                        pendingIntent = pendingIntentOff
                    )
                    // The second button carries no PendingIntent.
                    val btnTow = NotificationHelper.BtnAction(
                        btn = CustomApp.instance.getString(R.string.App_Sleep_Content76),
                        pendingIntent = null
                    )

                    val data = NotificationHelper.NotificationData(
                        title = CustomApp.instance.getString(R.string.App_Sleep_Content76),
                        content = CustomApp.instance.getString(R.string.App_Alarm_Clock1),// 闹钟
                        btnAction1 = btnOne,
                        btnAction2 = btnTow,
                        icon = R.drawable.push_icon_home_night,
                        fullScreenActivity = FullClockAlarmNoNewsActivity::class.java
                    )

                    // Two notifications are built from the same data. builderAfter uses the
                    // default channel tag, and builderBefore uses the tag built with both flags
                    // true after createSilentNotification; notifyWithDefaults receives both.
                    val builderAfter = NotificationHelper.buildNotification(
                        application = CustomApp.instance,
                        type = PushType.SleepAlarmClock,
                        notificationData = data,
                        channelId = buildNotifyTag(config)
                    )

                    createSilentNotification(config)
                    val builderBefore = NotificationHelper.buildNotification(
                        application = CustomApp.instance,
                        type = PushType.SleepAlarmClock,
                        notificationData = data,
                        channelId = buildNotifyTag(config, true, true)
                    )
                    NotificationHelper.notifyWithDefaults(
                        application = CustomApp.instance,
                        type = PushType.SleepAlarmClock,
                        notification = builderAfter,
                        notification2 = builderBefore,
                        clazzSplashFullActivity = FullClockAlarmNoNewsActivity::class.java
                    )
                    AlarmStateHelper.checkIsNull(
                        this@SleepAlarmImpl,
                        config.id
                    )
                }
            } else {
                LogUtil.debugWithTag(
                    "${PushType.SleepAlarmClock.name} 应用在前台，直接弹ACT",
                    "FloNotifyPush"
                )
                // With no current activity nothing is shown on this path, though recordPush below
                // still runs.
                ActivityStackManager.currentActivity?.let {
                    // 直接打开全屏闹钟界面
                    FullClockAlarmNoNewsActivity.start(
                        context = it,
                        clockType = SleepClockSettingActivity.ClockType.Sleep
                    )
                }
            }
            // Stores todaySetTime rather than the current time, so the equality check above blocks
            // a second push for the same alarm today.
            recordPush(config.id, todaySetTime)
        }
        // Clears the retry through super so the override does not re-arm it with a fresh stamp.
        saveSupplementTime(0L)
        super.setWaitPushTime(0L)
        return true
    }

    override val pushType: PushType
        get() = PushType.SleepAlarmClock

    override suspend fun isAvailable(): Boolean {
        return true
    }

    override fun isHeartRate(): Boolean {
        return true
    }

    /**
     * Arming a wait also stamps supplementTime with the current time; shouldPush and isTooFrequent
     * measure the elapsed wait from this stamp.
     */
    override fun setWaitPushTime(waitPushTime: Long) {
        super.setWaitPushTime(waitPushTime)
        saveSupplementTime(TimeUtils.currentTimeMillis())
    }

    override fun isTooFrequent(
        pushSource: PushSource,
        config: PloyEntity,
        pushTime: Long
    ): Boolean {
        // The wait length comes from getWaitPushTime, not from sleepDelayTime as in shouldPush;
        // its minutes and seconds are summed into ms.
        val timeDelay = TimeUnit.MINUTES.toMillis(
            DateUtils.getMinuteOfMillis(
                getWaitPushTime()
            ).toLong()
        ) + TimeUnit.SECONDS.toMillis(
            DateUtils.getSecond(
                getWaitPushTime()
            ).toLong()
        )
        // True while a retry is armed and its wait has not passed. Example: stamp 10:00:00, wait
        // 330000 ms and now 10:04:00 give 240000 < 330000, so the result is true.
        val isWaitTooSmall = supplementTime != 0L && (TimeUtils.currentTimeMillis() - supplementTime < timeDelay)
        // 解锁1分钟内不推送
        val actionUnlock =
            pushSource == PushSource.ActionUnlock && TimeUtils.currentTimeMillis() - pushTime <= TimeUnit.MINUTES.toMillis(
                1
            )
        // 返回 true 表示允许推送
        return !actionUnlock && !isWaitTooSmall
    }

    /**
     * Updates the field first, so a failed MMKV write is printed and swallowed while the in-memory
     * value still changes.
     */
    private fun saveSupplementTime(supplementTime: Long) {
        this.supplementTime = supplementTime
        val key = SleepAlarmImpl::class.java.simpleName + "_wait_supplement"
        try {
            MMKV.defaultMMKV().encode(key, this.supplementTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
