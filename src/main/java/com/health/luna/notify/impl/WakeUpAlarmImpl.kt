/*
 * Decides whether the wake-up alarm push should fire and, when it does, sounds the alarm and shows
 * either a full-screen alarm screen or a notification. shouldPush first asks the base class, then
 * checks today's alarm time against the last recorded push, a 30-minute lateness cap, and either
 * the plain alarm time or a smart-alarm window backed by sleep events, then the alarm switch and
 * weekday. A snooze is tracked through supplementTime, persisted in MMKV: setWaitPushTime stamps
 * it with the current time, and once the wait length from getWaitPushTime has passed, shouldPush
 * may repeat an alarm already recorded or more than 30 minutes late. A successful push, and
 * onPrepare, reset both the snooze stamp and the wait time to zero.
 */
package com.health.luna.notify.impl

import android.app.PendingIntent
import android.content.Intent
import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import app.notify.WakeUpNotification
import app.settings2.AppSettings
import app.time.TimeUtils
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SleepMonitorController
import com.health.luna.business.sleep.alarm.AlarmRepository
import com.health.luna.business.sleep.alarm.AlarmSoundPlay
import com.health.luna.business.sleep.alarm.FullClockAlarmNoNewsActivity
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity
import com.health.luna.business.sleep.report.RemindWakeUpActivity
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.NotifyService
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import util.DateUtils
import util.MmkvStore
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WakeUpAlarmImpl : BaseImpl() {

    init {
        MmkvStore.getLong("WakeUpImpl_Lock_Time", true)
    }

    override suspend fun isAvailable(): Boolean {
        return true
    }

    override val pushType: PushType
        get() = PushType.WakeupAlarmClock

    /**
     * Returns false for an ActionUnlock source within one minute of time; otherwise returns true
     * unless a snooze stamped in supplementTime is still inside its wait window. The minute and
     * second parts that DateUtils reads from getWaitPushTime() are summed into milliseconds, e.g.
     * 5 and 30 give 300000 + 30000 = 330000 ms.
     */
    override fun isTooFrequent(tag: PushSource, config: PloyEntity, time: Long): Boolean {
        val waitSupplementLockTime = TimeUnit.MINUTES.toMillis(
            DateUtils.getMinuteOfMillis(getWaitPushTime()).toLong()
        ) + TimeUnit.SECONDS.toMillis(DateUtils.getSecond(getWaitPushTime()).toLong())

        // A supplementTime of 0 means no snooze is pending, so the window never counts as active.
        val tooFrequent = supplementTime != 0L && TimeUtils.currentTimeMillis() - supplementTime < waitSupplementLockTime
        if(tag == PushSource.ActionUnlock && TimeUtils.currentTimeMillis()-time<=TimeUnit.MINUTES.toMillis(1)){
            return false
        }
        return !tooFrequent
    }

    override fun isHeartRate(): Boolean {
        return true
    }

    override suspend fun shouldPush(
        tag: PushSource,
        time: Long,
        config: PloyEntity
    ): Boolean {
        val canPush = super.shouldPush(tag, time, config)
        val waitSupplementLockTime = TimeUnit.MINUTES.toMillis(
            DateUtils.getMinuteOfMillis(getWaitPushTime()).toLong()
        ) + TimeUnit.SECONDS.toMillis(DateUtils.getSecond(getWaitPushTime()).toLong())
        // supplement is true only when a snooze stamp exists, its wait has fully elapsed and the
        // base check passed; it lets the snooze bypass the duplicate and lateness checks below.
        val supplement = supplementTime != 0L && TimeUtils.currentTimeMillis() - supplementTime >= waitSupplementLockTime && canPush
        // Because supplement already requires canPush, this returns false whenever the base check
        // fails.
        if (!canPush && !supplement) {
            return false
        }
        val currentTime =TimeUtils.currentTimeMillis()
        val ignoreDuraction = TimeUnit.MINUTES.toMillis(30)
        val lastDate = getLastPushTime(config.id)
        //闹铃当前时间
        val wakeupAlarm = AppSettings.wakeupAlarm
        val alarmMinute = DateUtils.getMinuteOfMillis(wakeupAlarm)
        val alarmHour = DateUtils.getHourOfDate(Date(wakeupAlarm))
        // Today's date at the alarm's hour and minute; both the foreground and notification paths
        // record this value, not the actual push time.
        val alarmDate = DateUtils.getTimeOfDay(currentTime, alarmHour, alarmMinute)
        // A push already recorded for today's alarm time blocks a second one unless it is a due
        // snooze.
        if (alarmDate == lastDate && !supplement) {
            return false
        }
        // 最大忽略时间
        val maxIgnoreDuraction = TimeUtils.currentTimeMillis()-alarmDate
        // Example: alarm at 7:00 and now 7:31 gives 31 minutes, over the 30-minute cap, so the
        // alarm is skipped unless it is a snooze.
        if (maxIgnoreDuraction>ignoreDuraction&&!supplement){
            return false
        }
        // 闹铃时间未到
        if (!AppSettings.isSmartAlarmOpen()||!AppSettings.sleepMonitorRunning) {
            // 闹铃未开启
            val le = TimeUtils.currentTimeMillis() - alarmDate
            // Without smart alarm or a running sleep monitor, the alarm fires only once the
            // current time has reached alarmDate.
            if (le < 0) {
                return false
            }
        } else {
            val clock = alarmDate

            // Start of the smart-alarm window: with a range of 30 minutes and an alarm at 7:00 it
            // opens at 6:30.
            val leftSecond = clock - TimeUnit.MINUTES.toMillis(
                AppSettings.getSmartAlarmOpenRange().toLong()
            )

            // Nothing fires before the window opens.
            if ((leftSecond-TimeUtils.currentTimeMillis())>0){
                return false
            }

            val daolagId = SQLDatabase.getInstance().sleepDao
                .querySleepClassifyEvent(AppSettings.sleepCurEntityId)

            // At least 3 sleep events of the current session, stamped inside the window and with
            // confidence below 60, are needed to fire early; a null query result counts as 0, so
            // the smart path then returns false even for a due snooze.
            val validDate = (daolagId?.filter { it.timestamp >= leftSecond && it.confidence < 60 }?.size
                ?: 0) >= 3
            //does  current log Frame satish alarm conditions
            if (!validDate) {
                return false
            }
        }

        // Runs before the alarm switch and weekday checks, so it is reached even when those later
        // return false.
        SleepMonitorController.startMonitorIfPermitted()

        val isWakeAlarmOn = AppSettings.wakeAlarmOn
        if (!isWakeAlarmOn) {
            return false
        }

        val days = AppSettings.wakeupAlarmWeek
        val calendar = Calendar.getInstance()
        val today = calendar[Calendar.DAY_OF_WEEK]
        // days holds Calendar.DAY_OF_WEEK values; an empty list means the alarm applies on every
        // day.
        if (days.isNotEmpty() && days.indexOf(today) == -1) {
            return false
        }

        // 播放本地铃声
        AlarmSoundPlay.stopPlayback()
        val soundEntity = AlarmRepository.findSound(AppSettings.wakeupAlarmSound)

        // Relative sound URLs are joined with the base URL; a missing sound entry or URL passes a
        // null path to play.
        val filePath = if (soundEntity?.url != null) ConfigRepository.withBaseUrl(soundEntity.url!!) else null
        AlarmSoundPlay.play(CustomApp.instance, filePath, true, null)

        // Built here but run on the main thread below, since it may start an activity and post
        // notifications.
        val action: suspend (Boolean) -> Unit = { requestBoot ->
            //判断是否开启了震动，开启震动，播放震动
            if (AppSettings.wakeVibrateOn) {
                AlarmSoundPlay.startVibrate()
            }
            LogUtil.debugWithTag("${pushType.name} push","FloNotifyPush")
            /**
             * 前台状态
             */
            if (ActivityStackManager.isForeground(true)&&ActivityStackManager.getCurrentActivity()!is SplashActivity) {
                //不用客制化全屏闹铃样式
                ActivityStackManager.getCurrentActivity()?.let { FullClockAlarmNoNewsActivity.start(it, SleepClockSettingActivity.ClockType.WakeUp) }
                // Foreground shows the full-screen alarm directly, except while the splash screen
                // is on top.
                recordPush(config.id,alarmDate)
            } else {
                /**
                 * 在通知开关关掉的时候，做一次设备提示音的震动
                 */

                if (!enabled){
                    // When enabled is false, one wake-up notification is sent through
                    // sendNotification instead of the snooze-button notification below.
                    sendNotification(
                        WakeUpNotification(CustomApp.instance).buildNotification(
                            pushType,
                            noticeClear = true,
                            channelId = buildNotifyTag(config,false, true),
                            ployEntity = config
                        ),config,null
                    )


                }else{
                    val waitString = AppSettings.wakeupDelayTime
                    val secondFloor =  DateUtils.getSecond(waitString)
                    // The snooze label shows seconds only when the delay has a non-zero second
                    // part; otherwise it uses the minutes-only string.
                    val  delayString = if(secondFloor>0){
                        String.format(
                            CustomApp.instance.getString(com.appsky.calendar.periodtracker.R.string.App_FullClock_DelayTime_Desc),
                            DateUtils.getMinuteOfMillis(waitString).toString(),
                            secondFloor.toString()
                        ) //"稍后在 %@ 分 %@ 秒后提醒我"
                    }else{
                        String.format(
                            CustomApp.instance.getString(com.appsky.calendar.periodtracker.R.string.App_FullClock_DelayTime_Desc2),
                            DateUtils.getMinuteOfMillis(waitString).toString()
                        ) //"稍后在 %@ 分钟后提醒我"
                    }
                    // The first button sends the CANCEL_RATE action ordinal to NotifyService; its
                    // request code is the current time in seconds. The second button has no
                    // intent.
                    val builder = NotificationHelper.NotificationData(
                        name = CustomApp.instance.getString(com.appsky.calendar.periodtracker.R.string.App_GetUp_Now), //起床了
                        content = CustomApp.instance.getString(com.appsky.calendar.periodtracker.R.string.App_GetUp), //"准备迎接日出？"，
                        btnAction1 = NotificationHelper.BtnAction(
                            btn = delayString,//"稍后在 %@ 分钟后提醒我"
                            pendingIntent = PendingIntent.getService(CustomApp.instance,(System.currentTimeMillis()/1000).toInt(),
                                Intent(CustomApp.instance,NotifyService::class.java)
                                    .apply {
                                        // NotifyService 的 CANCEL_RATE 动作
                                        putExtra("key_action", NotifyService.Companion.Action.CANCEL_RATE.ordinal)
                                    },
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
                        ),
                        btnAction2 = NotificationHelper.BtnAction(
                            btn = CustomApp.instance.getString(com.appsky.calendar.periodtracker.R.string.App_GetUp_Now),
                            pendingIntent = null
                        ),
                        icon = com.appsky.calendar.periodtracker.R.drawable.push_icon_home_sun,
                        fullScreenActivity = FullClockAlarmNoNewsActivity::class.java
                    )
                    // Two variants share the same content and differ only in the channel tag from
                    // buildNotifyTag; createSilentNotification runs between building them.
                    val notification = NotificationHelper.buildNotification(
                        CustomApp.instance,
                        pushType,
                        builder,
                        null,
                        channelId = buildNotifyTag(config)
                    )

                    createSilentNotification(config)
                    val notificationWithSound = NotificationHelper.buildNotification(
                        CustomApp.instance,
                        pushType,
                        builder,
                        null,
                        channelId = buildNotifyTag(config,true, true)
                    )
                    // Both variants and the full-screen activity class are handed over together,
                    // and notifyWithDefaults picks how they are shown.
                    NotificationHelper.notifyWithDefaults(
                        application = CustomApp.instance,
                        type = pushType,
                        notification = notification,
                        notification2 = notificationWithSound,
                        clazzSplashFullActivity = FullClockAlarmNoNewsActivity::class.java
                    )

                    /**
                     * delayed alermClockState 为null ->开启
                     */
                    AlarmStateHelper.checkIsNull(this@WakeUpAlarmImpl,config.id)


                }
                // Stores alarmDate, the same value that the check above compares with
                // getLastPushTime(config.id), so today's alarm is not pushed again.
                recordPush(config.id, pushTime = alarmDate)
            }
        }
        // Taken before the switch to the main thread, while the sound is already playing.
        AlarmSoundPlay.acquireWakeLock()

        withContext(Dispatchers.Main){
            action(true)
        }
        // Clearing the stamp and wait time after a push means a later call needs a new
        // setWaitPushTime before it can count as a snooze again.
        saveSupplementTime(0L)
        super.setWaitPushTime(0L)
        return true
    }

    override fun onPrepare() {
        // Resets any pending snooze so earlier state cannot trigger a supplement push.
        saveSupplementTime(0L)
        super.setWaitPushTime(0L)
    }

    /**
     * Replaces any open RemindWakeUpActivity with a fresh one; does nothing when no activity is
     * current.
     */
    override fun onIntentReceived(intent: Intent) {
        val activity = ActivityStackManager.getCurrentActivity()
        if (activity != null) {
            ActivityStackManager.finishActivity(RemindWakeUpActivity::class.java)
            activity.startActivity(Intent(activity, RemindWakeUpActivity::class.java))
        }
    }

    /**
     * Time a snooze was requested, in milliseconds, or 0 for none; loaded from storage under the
     * same key that saveSupplementTime writes.
     */
    var supplementTime = MmkvStore.getLong(WakeUpAlarmImpl::class.java.simpleName + "_wait_supplement", true)
    override fun setWaitPushTime(time: Long) {
        super.setWaitPushTime(time)
        // Stamping the current time starts the snooze clock that isTooFrequent and shouldPush
        // measure against the wait length.
        saveSupplementTime(TimeUtils.currentTimeMillis())

    }

    /**
     * 保存补充提醒的时间
     * @param time
     */
    fun saveSupplementTime(time: Long) {
        // The in-memory value is updated first, so it holds even when the MMKV write fails.
        supplementTime = time
        val key = WakeUpAlarmImpl::class.java.simpleName + "_wait_supplement"
        // Storage errors are printed and swallowed, leaving the persisted value unchanged.
        try {
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode(key, supplementTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
