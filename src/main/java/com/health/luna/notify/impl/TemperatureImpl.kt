/*
 * Decides whether to post a daily temperature-reminder notification, and posts it, on top of the
 * push rules in BaseImpl. shouldPush defers to the base check first. It then requires the
 * temperature reminder switch and skips the first-install day until the user confirms. It picks
 * the first open reminder clock whose time has been reached within the last 30 minutes. A wait
 * stamp saved in MMKV by setWaitPushTime lets a missed clock fire later as a supplement, and
 * pushed clocks are kept in a per-day ID list so each fires once a day unless supplementing.
 */
package com.health.luna.notify.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStackManager
import app.notify.TemperatureNotification
import com.appsky.calendar.periodtracker.R
import com.google.gson.reflect.TypeToken

import com.health.luna.CustomApp
import com.health.luna.model.RemindClockItem
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.temperature.TemperatureRemindPrefs
import com.health.luna.ui.temperature.TemperatureReportActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import java.util.concurrent.TimeUnit

class TemperatureImpl : BaseImpl() {

    // Time from which a missed reminder may still be pushed as a supplement; 0 means none pending
    var waitSupplementTime: Long = try {
        val mmkv: MMKV = MMKV.defaultMMKV()
        // Uses the same key that saveWaitSupplementTime writes, so a pending supplement outlives
        // the instance; any MMKV failure leaves it at 0.
        mmkv.decodeLong(TemperatureImpl::class.java.simpleName + "_wait_supplement")
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }

    fun saveWaitSupplementTime(time: Long) {
        // Set before the write so the field is current even if MMKV throws.
        waitSupplementTime = time
        try {
            val mmkv: MMKV = MMKV.defaultMMKV()
            mmkv.encode(TemperatureImpl::class.java.simpleName + "_wait_supplement", waitSupplementTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reset() {
        saveWaitSupplementTime(0L)
        // Calls super directly so the override below does not stamp a new supplement time.
        super.setWaitPushTime(0L)
    }

    override fun onIntentReceived(intent: Intent) {
        // With no current activity the tap is ignored; otherwise the report screen opens tagged as
        // "Push".
        val activity = ActivityStackManager.getCurrentActivity()
        if (activity != null) {
            TemperatureReportActivity.start(activity as AppCompatActivity, "Push")
        }
    }

    override suspend fun shouldPush(source: PushSource, time: Long, ploy: PloyEntity): Boolean {
        if (!super.shouldPush(source, time, ploy)) {
            return false
        }
        val canPush = super.shouldPush(source, time, ploy)
        // Built from the seconds and minutes parts of getWaitPushTime(); 2 minutes and 30 seconds
        // give 120000 + 30000 = 150000 ms.
        val interval = TimeUnit.SECONDS.toMillis(DateUtils.getSecond(getWaitPushTime()).toLong()) +
                TimeUnit.MINUTES.toMillis(DateUtils.getMinuteOfMillis(getWaitPushTime()).toLong())
        // For example, a stamp at 10:00 with a 150000 ms interval qualifies from 10:02:30 onward.
        val isSupplement = waitSupplementTime != 0L &&
                TimeUtils.currentTimeMillis() - waitSupplementTime >= interval && canPush
        if (!canPush && !isSupplement) {
            return false
        }
        if (!ReminderRepository.isTemperatureRemindOn()) {
            return false
        }
        // Until the user confirms, no temperature push on the day the app was first opened
        if (!MmkvStore.getBoolean("KEY_TEMPERATURE_USER_CONFIRM", false)) {
            if (DateUtils.isSameDay(CustomApp.getFirstInstallTime(), TimeUtils.currentTimeMillis())) {
                return false
            }
        }
        // IDs carry today's date, so the filter drops only clocks already pushed today, and in
        // supplement mode even those stay eligible.
        val pushIdList = getPushIdList()
        val clocks = TemperatureRemindPrefs.getRemindClockList()
            .filter { it.isOpen }
            .filter { !(pushIdList.contains(buildPushId(it.uniqueKey, it.time)) && !isSupplement) }

        var remindItem: RemindClockItem? = null
        val now = DateUtils.getTimeOfEpochDay(System.currentTimeMillis())
        var remindTime = 0L
        // A clock at 08:00 with now at 08:20 gives 1200000 ms, under 1800000, so it fires; at
        // 08:40, 2400000 ms fires only as a supplement. The break keeps remindTime at the chosen
        // clock for the notification text.
        for (clock in clocks) {
            remindTime = DateUtils.getTimeOfEpochDay(clock.time)
            // Push within 30 minutes after the reminder time, or any time later as a supplement
            if (now >= remindTime && (now - remindTime < 1800000L || isSupplement)) {
                remindItem = clock
                break
            }
        }
        if (remindItem == null) {
            return false
        }
        // The ID is stored before posting, so the clock counts as done today whichever branch
        // sends it.
        withContext(Dispatchers.Main) {
            val pushId = buildPushId(remindItem!!.uniqueKey, remindItem!!.time)
            val list = getPushIdList()
            list.add(pushId)
            MmkvStore.putObject(list, TemperatureImpl::class.java.simpleName + "_PushIdList", false)
            // The NotificationHelper branch records the push against the ploy id itself, while the
            // other branch goes through sendNotification.
            if (enabled) {
                val button = NotificationHelper.BtnAction(
                    CustomApp.instance.getString(R.string.App_Push_6), null
                )
                val content = NotificationHelper.NotificationData(
                    title = CustomApp.instance.getString(R.string.App_Push_Text7),
                    content = CustomApp.instance
                        .getString(R.string.App_Push_Text5, DateUtils.formatMillis(remindTime, "HH:mm")),
                    btnAction1 = button,
                    icon = R.drawable.push_icon_temperature
                )
                val notification = NotificationHelper.buildNotification(
                    application = CustomApp.instance,
                    type = PushType.Temperature,
                    notificationData = content
                )
                NotificationHelper.postNotificationWithDefaults(CustomApp.instance, PushType.Temperature, notification)
                recordPush(ploy.id, TimeUtils.currentTimeMillis())
            } else {
                sendNotification(
                    TemperatureNotification(CustomApp.instance).buildNotification(
                        PushType.Temperature, true,
                        buildNotifyTag(ploy, false, true), ploy
                    ),
                    ploy, null
                )
            }
            // Clearing both stamps ends any pending supplement until setWaitPushTime runs again.
            saveWaitSupplementTime(0L)
            super.setWaitPushTime(0L)
        }
        return true
    }

    override val pushType: PushType
        get() = PushType.Temperature

    fun supportSupplement(): Boolean {
        return true
    }

    override fun setWaitPushTime(pushTime: Long) {
        // Each new base wait time also restarts the supplement stamp that shouldPush measures the
        // interval from.
        super.setWaitPushTime(pushTime)
        saveWaitSupplementTime(TimeUtils.currentTimeMillis())
    }

    fun buildPushId(uniqueKey: Long, time: Long): String {
        // The date prefix gives the same clock a new ID each day, shaped as day_uniqueKey_time.
        return DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd") + "_" + uniqueKey + "_" + time
    }

    fun getPushIdList(): ArrayList<String> {
        // The trailing lambda supplies an empty list as the fallback.
        return MmkvStore.getObject(
            TemperatureImpl::class.java.simpleName + "_PushIdList",
            object : TypeToken<ArrayList<String>>() {},
            false
        ) { ArrayList<String>() }
    }
}
