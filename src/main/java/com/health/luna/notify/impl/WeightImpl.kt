/*
 * Decides whether to send the weight-logging reminder and sends it. It keeps two pieces of state
 * in MMKV: a wait-supplement start time and a list of keys for reminders already pushed.
 * shouldPush runs the base checks, the reminder switch and the install-day rule, then picks the
 * first open clock that is due. It records that clock's key before posting on the main thread,
 * then clears both wait values. setWaitPushTime starts a wait that later lets due clocks be pushed
 * again and past the 30-minute window.
 */
package com.health.luna.notify.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import app.notify.WeightNotification
import app.time.TimeUtils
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
import com.health.luna.ui.weight.WeightRemindHelper
import com.health.luna.ui.weight.WeightReportActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DateUtils
import util.MmkvStore
import java.util.concurrent.TimeUnit

/**
 * 体重记录提醒推送
 */
class WeightImpl : BaseImpl() {
    private var waitSupplement: Long

    /**
     * Loads the saved wait start; 0, also used when reading fails, means no wait is pending.
     */
    init {
        val key = WeightImpl::class.java.simpleName + "_wait_supplement"
        waitSupplement = try {
            MMKV.defaultMMKV().decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Keys look like "<today's ISO date>_<uniqueKey>_<time>", so a clock counts as pushed only for
     * the current day and is eligible again the next day.
     */
    fun buildKey(uniqueKey: Long, time: Long): String {
        return DateUtils.formatIsoDate(TimeUtils.currentTimeMillis()) + "_" + uniqueKey + "_" + time
    }

    fun setWaitSupplement(value: Long) {
        waitSupplement = value
        val key = WeightImpl::class.java.simpleName + "_wait_supplement"
        try {
            MMKV.defaultMMKV().encode(key, waitSupplement)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears both wait markers so a new cycle starts with no supplement period.
     */
    override fun onPrepare() {
        setWaitSupplement(0)
        super.setWaitPushTime(0)
    }

    override fun onIntentReceived(intent: Intent) {
        // With no activity on the stack the tap is ignored.
        val activity = ActivityStackManager.getCurrentActivity() ?: return
        WeightReportActivity.start(activity as AppCompatActivity, "Push")
    }

    override val pushType: PushType
        get() = PushType.Weight

    override fun isHeartRate(): Boolean {
        return true
    }

    override suspend fun shouldPush(source: PushSource, now: Long, ploy: PloyEntity): Boolean {
        if (!super.shouldPush(source, now, ploy)) return false
        val pushAllowed = super.shouldPush(source, now, ploy)
        // The wait is the minutes plus seconds of the waiting push time; for example, 5 min 30 s
        // gives 330000 ms.
        val waitTime = TimeUnit.MINUTES.toMillis(DateUtils.getMinuteOfMillis(getWaitPushTime()).toLong()) +
                TimeUnit.SECONDS.toMillis(DateUtils.getSecond(getWaitPushTime()).toLong())
        // 是否在等待补录期
        val waitSupplement = this.waitSupplement != 0L &&
                TimeUtils.currentTimeMillis() - this.waitSupplement >= waitTime && pushAllowed
        if (!pushAllowed && !waitSupplement) return false

        // A reminder switch that is off always suppresses the push.
        if (!ReminderRepository.isWeightRemindOn()) return false

        // On the day the app was installed, nothing is sent unless the KEY_WEIGHT_CONFIRM flag has
        // been set.
        if (!MmkvStore.getBoolean("KEY_WEIGHT_CONFIRM", false) && DateUtils.isSameDay(CustomApp.getFirstInstallTime(), TimeUtils.currentTimeMillis())) {
            return false
        }
        val list = getPushIdList()
        val weightTimes = WeightRemindHelper.loadRemindClocks()
        var selectedItem: RemindClockItem? = null
        val currentTimeOfDay = DateUtils.getTimeOfEpochDay(System.currentTimeMillis())
        var remindClockTimeOfDay = 0L
        loop@ for (clock in weightTimes.filter { it.isOpen }
            .filter {
                // During a supplement wait, clocks already pushed today are considered again.
                !list.contains(buildKey(it.uniqueKey, it.time)) || waitSupplement
            }) {
            // Values are milliseconds since midnight. For a clock at 08:00 and a current time of
            // 08:20, the gap is 1200000 ms, which is under 1800000, so the clock is selected. At
            // 08:40 the gap is 2400000 ms, so it is skipped unless a supplement wait is active.
            remindClockTimeOfDay = DateUtils.getTimeOfEpochDay(clock.time)
            // 提醒时间已到且未超过 30 分钟，补录期内不限时长
            if (currentTimeOfDay >= remindClockTimeOfDay && (currentTimeOfDay - remindClockTimeOfDay < 1800000L || waitSupplement)
            ) {
                selectedItem = clock
                break@loop
            }
        }
        // No due clock means no push, and the wait state is left as it is.
        val item = selectedItem ?: return false

        withContext(Dispatchers.Main) {
            val key = buildKey(item.uniqueKey, item.time)
            val pushIdList = this@WeightImpl.getPushIdList()
            // The key is stored before the notification is posted, so later checks today skip this
            // clock.
            pushIdList.add(key)
            MmkvStore.putObjectNow(pushIdList, WeightImpl::class.java.simpleName + "_PushIdList", false)

            // When enabled, the notification is built here with the selected clock's time.
            // Otherwise WeightNotification builds it and it goes out through sendNotification.
            if (this@WeightImpl.enabled) {
                // PUSH
                val btnAction = NotificationHelper.BtnAction(
                    CustomApp.getContextWrapper().getString(R.string.App_Push_6),
                    null
                )
                val data = NotificationHelper.NotificationData(
                    name = CustomApp.getContextWrapper().getString(R.string.App_Push_Text8),
                    content = CustomApp.getContextWrapper().getString(R.string.App_Push_Text9, DateUtils.formatDateWithPattern(
                        remindClockTimeOfDay, "HH:mm")),
                    icon = R.drawable.push_icon_weight,
                    btnAction1 = btnAction
                )
                val notification = NotificationHelper.buildNotification(
                    application = CustomApp.instance,
                    type = pushType,
                    notificationData = data,
                    channelId = buildNotifyTag(ploy)
                )
                NotificationHelper.postNotificationWithDefaults(CustomApp.instance, pushType, notification)
                AlarmStateHelper.checkIsNull(this@WeightImpl, ploy.id)

            } else {
                val weightKt = WeightNotification(CustomApp.instance)
                // 发通知
                sendNotification(
                    weightKt.buildNotification(
                        pushType,
                        true,
                        buildNotifyTag(ploy, false, true),
                        ploy
                    ),
                    ploy,
                    null
                )
            }

            // Resetting both wait values here means the next supplement needs a fresh
            // setWaitPushTime call.
            AlarmStateHelper.checkIsNull(this@WeightImpl, ploy.id)
            // 释放等待对象
            this@WeightImpl.setWaitSupplement(0)
            super@WeightImpl.setWaitPushTime(0)
        }
        return true
    }

    override fun setWaitPushTime(waitPushTime: Long) {
        super.setWaitPushTime(waitPushTime)
        // Records now as the wait start; shouldPush measures elapsed time from this value.
        this.setWaitSupplement(TimeUtils.currentTimeMillis())
    }

    /**
     * Keeps the generic element type so the stored JSON reads back as ArrayList<String>.
     */
    class PushIdListToken : TypeToken<ArrayList<String>>()

    fun getPushIdList(): ArrayList<String> {
        /**
         * Falls back to a new empty list when nothing is stored; callers change it and save it
         * again.
         */
        return MmkvStore.getObject(WeightImpl::class.java.simpleName + "_PushIdList", PushIdListToken(), false) {
            arrayListOf()
        }
    }
}
