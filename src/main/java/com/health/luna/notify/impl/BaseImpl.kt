/*
 * Base class for push notification types: it decides whether a push may go out, sets up its
 * notification channel, posts it and keeps per-type counters in MMKV. shouldPush runs a fixed
 * chain of checks: permission, language, install day, screen state, time window, weekday, expiry
 * since the last push, spacing since the pending time, and the daily count. It ends by calling
 * createNotification. Every MMKV key contains pushType.name, and most also contain the ploy id, so
 * each subclass gets its own records. createNotification must run before sendNotification, because
 * sendNotification posts through notificationManager and does nothing while it is null.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator

import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.track.EventReport
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import notify.NotificationSettingsHelper
import app.time.TimeUtils
import util.DateUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

open class BaseImpl {

    /**
     * Set only by createNotification. sendNotification uses safe calls on it, so while it is null
     * no notification is posted.
     */
    var notificationManager: NotificationManager? = null

    open fun onPrepare() {
    }

    open fun onIntentReceived(intent: Intent) {

    }

    /**
     * The ploy argument is not read; the tag depends only on pushType and the two flags. With
     * notifyId 3, both flags true gives "<name>_id_3_Mute_Vibration", and the defaults give
     * "<name>_id_3". When needMute is false, needVibration makes no difference to the tag.
     */
    fun buildNotifyTag(ploy: PloyEntity, needMute: Boolean = false, needVibration: Boolean = true): String {
        return if(needMute && ! needVibration){
            "${pushType.name}_id_${pushType.notifyId}_Mute"
        } else if (needVibration && needMute) {
            // 静音 + 振动
            "${pushType.name}_id_${pushType.notifyId}_Mute_Vibration"
        } else {
            "${pushType.name}_id_${pushType.notifyId}"
        }
    }

    open suspend fun shouldPush(
        pushSource: PushSource,
        waitPushTime: Long,
        ploy: PloyEntity
    ): Boolean {
        //系统时间
        val now = TimeUtils.currentTimeMillis()
        //是否有权限
        if (!isAvailable()) {
            // Reached only when isAvailable is false. Being in the foreground then blocks the
            // push, and otherwise the system notification settings must be usable.
            if (ActivityStackManager.isForeground(false)) {
                return false
            }
            val allHas = NotificationSettingsHelper.hasUsableNotifications(CustomApp.getContextWrapper())
            if (!allHas) {
                return false
            }
        }

        //是否支持其语言
        ploy.supportLangs?.let {
            //是否支持该语言
            if (!it.contains(app.tint.LocaleUtils.getLocale().language)) return false
        }

        //是否安装当天隐藏推送
        if (ploy.firstDayEffect == 0 && DateUtils.isSameDay(
                now,
                CustomApp.getFirstInstallTime()
            )
        ) {
            // A firstDayEffect of 0 hides this ploy on the day of install. Any other value lets it
            // through.
            return false
        }

        //是否屏幕状态支持
        if (!PushControl.canPushWithScreenStatus(
                ploy.screenStatus, pushSource
            )
        ) {
            return false
        }
        // Special ploys skip the time window, weekday, expiry, frequency and count checks.
        if (ploy.isSpecial) {
            createNotification(ploy)
            return true
        }

        //是否在可推送的时间段内
        if (!isHeartRate() && ploy.startTime != 0L) {
            // startTime and endTime are seconds from the start of today, and the bounds are
            // inclusive. For example, 28800 to 79200 allows 08:00 to 22:00. The window is skipped
            // when startTime is 0 and for heart-rate types.
            val sta = DateUtils.getStartOfDay(now) + ploy.startTime * 1000
            val end = DateUtils.getStartOfDay(now) + ploy.endTime * 1000
            if (now < sta || now > end) {
                return false
            }
        }
        //是否在指定推送日当天
        if (!ploy.weekDays.isNullOrEmpty()) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = TimeUtils.currentTimeMillis()
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Wednesday (4) becomes 3.
            // weekDays must hold that shifted value.
            val currentDay = calendar.get(Calendar.DAY_OF_WEEK) - 1// 0-6
            if (ploy.weekDays?.indexOf(currentDay) == -1) {
                return false
            }
        }
        //该次如果要推送，距上次推送是否已经超过了过期时间
        val lastPush = getLastPushTime(ploy.id)
        // getLastPushTime returns 0 when there was no push today, so lastMs equals now and the
        // first push of the day passes the expiry check.
        val lastMs = now - lastPush
        val showExpire = ploy.showExpire
        // With showExpire 30 the window is 1,800,000 ms. If the last push was 10 minutes ago, it
        // falls inside the window, and a true result from isShowExpired rejects the push.
        if (!isHeartRate() && lastMs < TimeUnit.MINUTES.toMillis(showExpire.toLong())) {
            //过期间隔时间内 是否继续推送
            if (isShowExpired(pushSource, ploy, waitPushTime)) {
                if (now + TimeUnit.MINUTES.toMillis(showExpire.toLong()) > 0) {//在这一时间段过后
                    return false
                } else {
                    return false
                }
            }
        }
        //这期间是否推送太过于频繁
        val lastPush2 = now - waitPushTime
        // A nonzero getMinInterval overrides otherShowExpire, which is given in minutes. With
        // otherShowExpire 60 and waitPushTime 20 minutes ago, 20 < 60, so isTooFrequent decides. A
        // waitPushTime of 0 makes lastPush2 equal now, so the check passes.
        val minInterval = getMinInterval()
        val setInterval =
            if (minInterval == 0L) TimeUnit.MINUTES.toMillis(ploy.otherShowExpire.toLong()) else minInterval
        if (!isHeartRate() && lastPush2 < setInterval) {
            //是否频率过高
            if (isTooFrequent(pushSource, ploy, waitPushTime)) {
                return false
            }
        }
        //这期间推送次数是否达到了上限
        if (ploy.showTimes != 0 && getPushCount(ploy.id) >= ploy.showTimes) {
            // A showTimes of 0 means no daily cap. getPushCount resets the count when the last
            // push was not today.
            return false
        }
        // shouldPush only prepares the channel. It neither posts nor records the push.
        createNotification(ploy)
        return true
    }

    fun createNotification(config: PloyEntity) {
        // Uses the plain tag, with sound turned off when needSound is 0. The returned manager is
        // what sendNotification posts through.
        notificationManager = NotificationSettingsHelper.createDefaultChannel(
            CustomApp.instance,
            channelId = buildNotifyTag(config),
            channelName = pushType.name,
            importance = NotificationManager.IMPORTANCE_HIGH,
            noSound = config.needSound == 0
        )
    }


    /**
     * Its channel ID carries the _Mute_Vibration suffix, so it is a different channel from the one
     * createNotification makes. It does not set notificationManager.
     */
    fun createSilentNotification(config: PloyEntity) {
        NotificationSettingsHelper.createNotificationChannel(
            CustomApp.getContextWrapper(),
            channelId = buildNotifyTag(config, needMute = true, needVibration = true),
            channelName = pushType.name,
            importance = NotificationManager.IMPORTANCE_HIGH,
            noSound = true,
            needVibration = true,
            needLight = true,
            canShowAppBadge = true,
        )
    }

    /**
     * Every MMKV key and the notification id come from this, so overriding it changes where a
     * subclass's counters are stored.
     */
    open val pushType: PushType
        get() = PushType.None

    /**
     * Returns 0 when the stored time is from another day or decoding throws. Callers therefore
     * read 0 as "not pushed today".
     */
    fun getLastPushTime(ploy: Int): Long {
        val lastTime = try {
            MMKV.defaultMMKV().decodeLong(
                "Push_last_push_time_${pushType.name}_$ploy"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        return if (DateUtils.isSameDay(
                lastTime, TimeUtils.currentTimeMillis()
            )
        ) lastTime
        else 0L
    }

    fun getLastPushTitle(ploy: Int): String {
        return try {
            MMKV.defaultMMKV().decodeString(
                "Push_last_push_title_${pushType.name}_$ploy"
            ) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A value of 0 makes shouldPush use otherShowExpire as the minimum spacing.
     */
    open fun getMinInterval(): Long {
        return 0L
    }

    /**
     * Reading has a side effect: when the last push time is not today, the stored count is
     * overwritten with 0 (and logged) before it is read.
     */
    fun getPushCount(ploy: Int): Int {
        val lastDate = getLastPushTime(ploy)
        val isSame = DateUtils.isSameDay(TimeUtils.currentTimeMillis(), lastDate)
        if (!isSame) {
            setPushCount(ploy, 0)
        }
        return try {
            MMKV.defaultMMKV().decodeInt("Push_Count_${pushType.name}_$ploy", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * The default true rejects every push that falls inside the showExpire window, unless a
     * subclass overrides it.
     */
    open fun isShowExpired(pushSource: PushSource, config: PloyEntity, waitPushTime: Long): Boolean {
        //add your rules
        return true
    }

    /**
     * The default true rejects every push that falls inside the minimum interval, unless a
     * subclass overrides it.
     */
    open fun isTooFrequent(pushSource: PushSource, config: PloyEntity, waitPushTime: Long): Boolean {
        //add your rules
        return true
    }

    /**
     * Heart-rate types skip the time window, expiry and interval checks, but still face the
     * weekday and count checks.
     */
    open fun isHeartRate() = this is HeartRateImpl

    /**
     * The default false sends shouldPush to its foreground and notification-settings fallback.
     */
    open suspend fun isAvailable(): Boolean {
        //add your rules
        return false
    }

    val enabled = true

    /**
     * The key has no ploy id, so one pending time is shared by all ploys of this push type.
     */
    fun getWaitPushTime(): Long {
        //pending task push time latest
        return try {
            MMKV.defaultMMKV()
                .decodeLong("Push_wait_push_time_${pushType.name}")
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    open fun setWaitPushTime(pushTime: Long) {
        //update pending push time
        try {
            MMKV.defaultMMKV()
                .encode("Push_wait_push_time_${pushType.name}", pushTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The time is stored first, and the count is then raised by one from what getPushCount
     * returns.
     */
    fun recordPush(ploy: Int, pushTime: Long) {
        try {
            MMKV.defaultMMKV().encode(
                "Push_last_push_time_${pushType.name}_$ploy", pushTime
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setPushCount(ploy, getPushCount(ploy) + 1)
    }

    fun setPushCount(ploy: Int, count: Int) {
        try {
            MMKV.defaultMMKV().encode(
                "Push_Count_${pushType.name}_$ploy", count
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtil.debugWithTag("${pushType.name} 当前推了 ${count}", "FloNotifyPush")
    }

    fun setLastPushTitle(ploy: Int, title: String) {
        try {
            MMKV.defaultMMKV().encode(
                "Push_last_push_title_${pushType.name}_$ploy", title
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendNotification(
        notification: Notification, config: PloyEntity, information: Map<String, String>?
    ) {
        // Both calls use id notifyId * 100; for example, notifyId 5 gives 500. Any earlier
        // notification of this type is removed before the new one is posted.
        notificationManager?.cancel(pushType.notifyId * 100)
        notificationManager?.notify(pushType.notifyId * 100, notification)
        LogUtil.debugWithTag("推送了->${pushType.name}", "FloNotifyPush")
        EventReport.reportPushShow(pushType.name, information)
        if (config.preLoadAd == 1) {
            AdControl.preload(true)
        }
        AlarmStateHelper.checkIsNull(this, config.id)
        if (config.lightScreen == 1) {
            //屏幕亮屏等逻辑
            val powerManager =
                CustomApp.instance.getSystemService(Context.POWER_SERVICE) as PowerManager
            // The bright wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on. acquire(3000L)
            // releases it on its own after 3 seconds.
            val wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        or PowerManager.ACQUIRE_CAUSES_WAKEUP, "flo:notificationWakeLock"
            )
            wakeLock.acquire(3000L)
        }
        if (config.needVibrate == 1) {
            LogUtil.debugWithTag("baseVibrator", "FloLog")
            val vibratorService = CustomApp.getContextWrapper().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // The timings are 0 ms off, 3000 ms on and 500 ms off. An amplitude of -1 is the
            // default strength, and a repeat index of -1 plays the pattern once.
            val pattern = longArrayOf(0, 3000, 500)
            val amplitudes = intArrayOf(0, -1, 0)
            vibratorService.let { vibrator ->
                if (vibrator.hasVibrator()) {
                    val vibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, -1)
                    vibrator.vibrate(vibrationEffect)
                }
            }
        }
    }
}
