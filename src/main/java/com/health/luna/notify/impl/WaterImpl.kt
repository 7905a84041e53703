/*
 * Decides whether a water-drinking reminder is due and posts it. shouldPush runs its gates in
 * order: the base-class check, the reminder switch, the install-day rule, then a search for an
 * open clock that is due. If one is found, it rotates a tip text, records the clock's key and
 * posts the notification. The state it keeps in MMKV/MmkvStore is a supplement timestamp, the list
 * of keys already pushed and the last tip with its date. setWaitPushTime arms a supplement push,
 * while onPrepare and each successful push clear it.
 */
package com.health.luna.notify.impl

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import app.activity.ActivityStackManager

import app.alarm.AlarmStateHelper

import app.notify.WaterNotification

import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.business.water.WaterRemindRepository
import com.health.luna.business.water.ui.WaterReportActivity
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ReminderRepository
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import util.DateUtils
import util.MmkvStore

import app.time.TimeUtils

import java.util.concurrent.TimeUnit

class WaterImpl : BaseImpl() {
    /**
     * Persisted timestamp of when a supplement push was armed, where 0 means none is pending. A
     * read failure falls back to 0, and the setter writes every change back under the same key.
     */
    private var lastSupplementTime: Long = try {
        MMKV.defaultMMKV().decodeLong(WaterImpl::class.java.simpleName + "_wait_supplement")
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
        private set(value) {
            field = value
            try {
                MMKV.defaultMMKV().encode(WaterImpl::class.java.simpleName + "_wait_supplement", field)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Order matters: tip rotation indexes this list by the same position as the entry-name list
     * built from it.
     */
    private val tipResIds = arrayListOf(
        R.string.App_Push_Water1,
        R.string.App_Push_Water2,
        R.string.App_Push_Water3,
        R.string.App_Push_Water4,
        R.string.App_Push_Water5,
        R.string.App_Push_Water6,
        R.string.App_Push_Water7,
        R.string.App_Push_Water8,
    )

    override val pushType: PushType
        get() = PushType.Water

    override fun isHeartRate(): Boolean = true

    /**
     * Calls super.setWaitPushTime so the override below doesn't stamp lastSupplementTime again
     * after it is cleared.
     */
    override fun onPrepare() {
        lastSupplementTime = 0
        super.setWaitPushTime(0)
    }

    override suspend fun shouldPush(
        pushSource: PushSource,
        time: Long,
        ploy: PloyEntity
    ): Boolean {
        // 检查基类限制
        if (!super.shouldPush(pushSource, time, ploy)) return false
        // 等待补推且已到补推时间时强制推送
        val hasPassIntervalTime = super.shouldPush(pushSource, time, ploy)
        var forcePush = false
        // Converts the minute and second parts of the wait time, as DateUtils reports them, into
        // milliseconds. For example, 5 minutes and 30 seconds gives 330000 ms.
        val intervalCheckWaitTime = TimeUnit.MINUTES.toMillis(DateUtils.getMinuteOfMillis(getWaitPushTime()).toLong()) +
                TimeUnit.SECONDS.toMillis(DateUtils.getSecond(getWaitPushTime()).toLong())
        // A supplement is forced only when one is pending and that interval has passed since
        // setWaitPushTime armed it.
        if (lastSupplementTime != 0L && TimeUtils.currentTimeMillis() - lastSupplementTime >= intervalCheckWaitTime && hasPassIntervalTime) {
            forcePush = true
        }
        if (!hasPassIntervalTime && !forcePush) return false
        // 提醒是否开启
        if (!ReminderRepository.isWaterRemindOn()) return false
        // 用户未确认时，安装当天不推送
        if (!MmkvStore.getBoolean("KEY_WATER_USER_CONFIRM", false) && DateUtils.isSameDay(
                CustomApp.getFirstInstallTime(),
                TimeUtils.currentTimeMillis()
            )
        ) {
            return false
        }
        // Keys carry today's date, so clocks pushed on earlier days no longer match and become
        // eligible again.
        val pushedIdList = getPushIdList()
        // 全天开启的点且没有推送过 或者 即使被推送过但是待补推且补推时间到了
        val candidateClocks = WaterRemindRepository.loadRemindClocks()
            .filter { it.isOpen }
            .filter { !pushedIdList.contains(buildPushKey(it.uniqueKey, it.time)) || forcePush }
        // Both the current time and each clock time pass through getTimeOfEpochDay, so they
        // compare on the same scale.
        val now = DateUtils.getTimeOfEpochDay(System.currentTimeMillis())
        var remindTime = 0L
        // Picks the first candidate that is due. For a clock at 08:00: at 07:50 it is skipped, at
        // 08:20 it is taken, and at 08:40 it is taken only if forcePush is set. remindTime keeps
        // the value from the last clock checked, which is the chosen one when a match exists.
        val nextRemindClock = candidateClocks
            .firstOrNull {
                remindTime = DateUtils.getTimeOfEpochDay(it.time)
                if (now < remindTime) {
                    // 未到提醒时间
                    false
                } else if (now - remindTime >= TimeUnit.MINUTES.toMillis(30)) {
                    // 超30分钟未发送，只在有补发的情况下继续发送
                    forcePush
                } else {
                    true
                }
            }
        if (nextRemindClock == null) return false

        // 喝水文案
        val tips = ArrayList<String>()
        tipResIds.forEach {
            tips.add(CustomApp.instance.resources.getResourceEntryName(it))
        }
        // Rotation: a stored name that isn't found gives index -1, which becomes 0. From the last
        // index (7 of 8), (7+2)%8 gives 1. Otherwise the index moves to the next tip. A new day
        // restarts at 0.
        val lastTipDate = MmkvStore.getLong("waterTipContent_date", false)
        var lastTipIndex = tips.indexOf(MmkvStore.getString("waterTipContent", "", false))
        lastTipIndex = if (lastTipIndex == tips.size - 1) {
            maxOf(lastTipIndex + 2, 0) % tips.size
        } else {
            maxOf(lastTipIndex + 1, 0) % tips.size
        }
        if (!DateUtils.isSameDay(lastTipDate, TimeUtils.currentTimeMillis())) lastTipIndex = 0
        if (lastTipIndex >= tips.size) lastTipIndex = 0
        val tipContent = if (tips.isNotEmpty()) {
            tips[lastTipIndex]
        } else ""
        // Saves the chosen tip name and the current time so the next push continues the rotation.
        MmkvStore.putString("waterTipContent", tipContent, false)
        MmkvStore.putLong(TimeUtils.currentTimeMillis(), "waterTipContent_date", false)

        // 今日喝水量
        val today = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        // Counts today's water records plus one, and this number is filled into the tip string.
        val waterValue = SQLDatabase.getInstance().waterDao
            .querySomeDay(today).size + 1

        // 提示内容
        val pushText = if (tipResIds.isNotEmpty()) {
            CustomApp.getContextWrapper().getString(tipResIds[lastTipIndex], waterValue.toString())
        } else ""

        // 记录推送的key
        val pushKey = buildPushKey(nextRemindClock.uniqueKey, nextRemindClock.time)
        // The list is read again and written back with the new key before posting, so this clock
        // is skipped on later checks today.
        val pushIdList = getPushIdList()
        pushIdList.add(pushKey)
        MmkvStore.putObject(
            pushIdList, WaterImpl::class.java.simpleName + "_PushIdList",
            false
        )
        // 推送
        if (enabled) {
            val btnAction = NotificationHelper.BtnAction(
                CustomApp.getContextWrapper().getString(R.string.App_TakeWater),
                null
            )
            val data = NotificationHelper.NotificationData(
                title = CustomApp.getContextWrapper().getString(
                    R.string.App_Push_Text10,
                    DateUtils.formatMillis(remindTime, "HH:mm")
                ),
                content = pushText,
                btnAction1 = btnAction,
                icon = R.drawable.push_icon_water
            )
            // The channel id comes from buildNotifyTag for this ploy, and the title shows the
            // clock's HH:mm.
            val noti = NotificationHelper
                .buildNotification(CustomApp.instance, PushType.Water, data, channelId = buildNotifyTag(ploy, false, true))
            NotificationHelper.postNotificationWithDefaults(CustomApp.instance, PushType.Water, noti)
            AlarmStateHelper.checkIsNull(this, ploy.id)
        } else {
            // 推送
            sendNotification(
                WaterNotification(CustomApp.instance, pushText).buildNotification(
                    PushType.Water,
                    noticeClear = true,
                    channelId = buildNotifyTag(ploy, false, true),
                    ployEntity = ploy
                ), ploy, null
            )
        }
        // 重置待补充推送属性
        AlarmStateHelper.checkIsNull(this, ploy.id)
        // Calls super.setWaitPushTime again, because the override would set lastSupplementTime to
        // now and re-arm a supplement.
        lastSupplementTime = 0
        super.setWaitPushTime(0)
        return true
    }

    /**
     * Arms a supplement: the wait time is stored and the countdown in shouldPush starts from now.
     */
    override fun setWaitPushTime(waitTime: Long) {
        super.setWaitPushTime(waitTime)
        lastSupplementTime = TimeUtils.currentTimeMillis()
    }

    /**
     * Builds a key from today's ISO date, the clock's uniqueKey and its time, so keys are unique
     * per clock per day.
     */
    fun buildPushKey(uniqueKey: Long, time: Long): String {
        val yyyyMMdd = DateUtils.formatIsoDate(TimeUtils.currentTimeMillis())
        return "${yyyyMMdd}_${uniqueKey}_$time"
    }

    /**
     * Returns the stored list, or a new empty list when nothing is stored.
     */
    fun getPushIdList(): ArrayList<String> {
        return MmkvStore.getObject(
            WaterImpl::class.java.simpleName + "_PushIdList",
            object : TypeToken<ArrayList<String>>() {},
            false
        ) { arrayListOf() }
    }

    /**
     * Opens the water report from the current activity. Nothing happens if there is none, and the
     * cast needs an AppCompatActivity.
     */
    override fun onIntentReceived(intent: Intent) {
        // 启动喝水报告
        val activity = ActivityStackManager.getCurrentActivity() ?: return
        WaterReportActivity.Launcher.start(activity as AppCompatActivity, WaterReportActivity.Source.PUSH)
    }
}
