/*
 * Decides whether to post a heart-rate measurement reminder, and posts it. shouldPush first asks
 * the base class. If that refuses, it can still allow one follow-up "supplement" push after a
 * regular push recorded in waitSupplementTime. A regular push needs an open reminder clock slot
 * that matches the current time. A supplement instead reuses the slot around the stored time.
 * After posting, waitSupplementTime is set to now after a regular push and cleared after a
 * supplement, so each regular push is followed by at most one supplement. onPrepare clears the
 * stored time.
 */
package com.health.luna.notify.impl

import app.alarm.AlarmStateHelper
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.business.measure.heartrate.RateRemindStore
import com.health.luna.model.RemindClockItem
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.NotifyService
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.HeartRateNotification
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import java.util.Date
import java.util.concurrent.TimeUnit

class HeartRateImpl : BaseImpl() {

    // Persisted in MMKV so the value survives process restarts
    var waitSupplementTime: Long = try {
        // The key is built from the class's simple name. If the read fails, the value falls back
        // to 0, which the code treats as no supplement pending.
        MMKV.defaultMMKV().decodeLong("${HeartRateImpl::class.java.simpleName}_wait_supplement")
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
        set(value) {
            // Each assignment is written straight through to MMKV, including 0, so a cleared state
            // also survives restarts.
            field = value
            try {
                MMKV.defaultMMKV().encode(
                    "${HeartRateImpl::class.java.simpleName}_wait_supplement",
                    waitSupplementTime
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    override fun onPrepare() {
        waitSupplementTime = 0
    }

    override val pushType: PushType
        get() = PushType.HeartRate

    override fun getMinInterval(): Long {
        return TimeUnit.MINUTES.toMillis(1)
    }


    override suspend fun shouldPush(
        pushSource: PushSource,
        currentTime: Long,
        entity: PloyEntity
    ): Boolean {
        // The base-class result decides between a regular push and a supplement; the supplement
        // path is only possible when this is false.
        val canPush = super.shouldPush(pushSource, currentTime, entity)
        // Push again once at least 10 minutes have passed since the last regular push
        val canShow30MinuteEarly =
            waitSupplementTime != 0L && TimeUtils.currentTimeMillis() - waitSupplementTime >= TimeUnit.MINUTES.toMillis(
                10
            ) && !canPush
        // Example: a regular push at 08:00 stores 08:00. At 08:12 the base check refuses, and 12
        // minutes is at least 10, so a supplement goes ahead.
        if (!(canPush || canShow30MinuteEarly)) {
            return false
        }
        // On the day of first install, every push is blocked until the confirm flag has been set
        // to true. From the next calendar day on, this check no longer applies.
        if (!MmkvStore.getBoolean(
                "KEY_RATE_USER_CONFIRM",
                false
            ) && DateUtils.isSameDay(
                CustomApp.getFirstInstallTime(),
                TimeUtils.currentTimeMillis()
            )
        ) {
            return false
        }
        val nowTime = TimeUtils.currentTimeMillis()
        val supplementTime = TimeUnit.MINUTES.toMillis(30)
        val key = entity.id
        // The last push time is looked up by the entity id and is used below so that a slot
        // already served is not pushed again.
        val lastPushTime = getLastPushTime(key)
        // Holds the matched reminder time, which is shown as HH:mm in the notification text. In
        // the supplement branch it stays 0 if no open clock's window contains the stored time.
        var checkRemindId = 0L
        // Supplement pushes skip the reminder-slot check and reuse the slot of the regular push
        // they follow.
        if (!canShow30MinuteEarly) {
            fun checkTime(): Boolean {
                /*
                    检测是否是提醒时间点
                    1.超过补充时间之外-不提醒
                    2.时间点已超过上次推送时间
                 */
                val times = arrayListOf<RemindClockItem>()
                val remindItemList = RateRemindStore.loadRemindClockList()
                remindItemList.forEach {
                    if (!it.isOpen) return@forEach
                    // Projects the clock's hour and minute onto the current day.
                    val remindTime = DateUtils.setTimeOfDay(
                        nowTime,
                        DateUtils.getHourOfDate(Date(it.time)),
                        DateUtils.getMinuteOfMillis(it.time),
                        0,
                        0
                    )
                    // Example: a clock at 08:00 with now at 08:20 falls inside 08:00 to 08:30. If
                    // the last push was at 08:05, 08:00 is not later than it, so the slot is
                    // skipped. When several clocks match, the last one in list order sets
                    // checkRemindId.
                    if (nowTime in remindTime..remindTime + supplementTime && remindTime > lastPushTime) {
                        checkRemindId = remindTime
                        times.add(it)
                    }
                }
                if (times.isNotEmpty()) return true
                return false
            }
            if (!checkTime()) {
                return false
            }
        } else {
            RateRemindStore.loadRemindClockList().forEach {
                if (!it.isOpen) return@forEach
                // Here the clock is anchored on the day of the stored regular-push time, not on
                // now, so the supplement names the same slot as the push it follows.
                val remindTime = DateUtils.setTimeOfDay(
                    waitSupplementTime,
                    DateUtils.getHourOfDate(Date(it.time)),
                    DateUtils.getMinuteOfMillis(it.time),
                    0,
                    0
                )
                if (waitSupplementTime in remindTime..remindTime + supplementTime) {
                    checkRemindId = remindTime
                }
            }
        }

        val todayStart = DateUtils.getStartOfDay(
            TimeUtils.currentTimeMillis()
        )
        // entity.startTime is treated as seconds after the start of today. For example, 32400
        // gives 09:00 today; the result is passed to HeartRateNotification.
        val noMeasureTime = todayStart + entity.startTime * 1000

        // Both notification paths are built and posted on the main thread.
        withContext(Dispatchers.Main) {
            if (enabled) {
                val notifyData = NotificationHelper.NotificationData(
                    title = CustomApp.instance.getString(R.string.App_HeartMeasure),
                    content = CustomApp.instance.getString(
                        R.string.App_Push_Text5,
                        DateUtils.formatDateWithPattern(checkRemindId, "HH:mm")
                    ),
                    btnAction1 = NotificationHelper.BtnAction(
                        btn = CustomApp.instance.getString(R.string.App_Later),
                        pendingIntent = PendingIntent.getService(
                            CustomApp.instance,
                            (System.currentTimeMillis() / 1000).toInt(),
                            Intent(CustomApp.instance, NotifyService::class.java).apply {
                                // NotifyService reads this action ordinal to handle the Later
                                // button. The request code is the current time in seconds.
                                putExtra(
                                    "key_action",
                                    NotifyService.Companion.Action.CANCEL_RATE.ordinal
                                )
                            },
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    ),
                    btnAction2 = NotificationHelper.BtnAction(
                        btn = CustomApp.instance.getString(R.string.App_Measurement),
                        pendingIntent = null
                    ),
                    icon = R.drawable.push_icon_heart_rate,
                )
                val notify = NotificationHelper.buildNotification(
                    CustomApp.instance,
                    pushType,
                    notifyData,
                    channelId = buildNotifyTag(entity)
                )
                NotificationHelper.postNotificationWithDefaults(CustomApp.instance, pushType, notify)
                AlarmStateHelper.checkIsNull(this@HeartRateImpl, entity.id)
            } else {
                sendNotification(
                    HeartRateNotification(
                        CustomApp.instance, noMeasureTime,
                        canShow30MinuteEarly
                    )
                        .buildNotification(pushType, true, buildNotifyTag(entity, false, true), entity),
                    entity,
                    null
                )
            }
        }
        // This update runs only after a notification path has been taken. It is what limits
        // supplements to one per regular push.
        if (canShow30MinuteEarly) {
            waitSupplementTime = 0
        } else {
            waitSupplementTime = TimeUtils.currentTimeMillis()
        }
        return true
    }
}
