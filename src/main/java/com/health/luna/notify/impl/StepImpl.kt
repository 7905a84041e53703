/*
 * Decides whether a step reminder notification should be posted now and, if so, builds and sends
 * it. The class plugs into the BaseImpl push pipeline: shouldPush first defers to the base checks,
 * then matches the user's step reminder clocks against the current time, reads today's step count
 * from the database and writes a message. Progress is kept in MMKV (the last pushed count and the
 * date of the last nonzero push), so each later push that day can report only the steps added
 * since the one before.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.model.RemindClockItem
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.ui.step.StepActivity
import com.health.luna.ui.step.StepPreferences
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.ui.widget.UnitConverter
import app.notify.StepNotification
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import java.util.Date
import java.util.concurrent.TimeUnit

class StepImpl : BaseImpl() {

    override val pushType: PushType
        get() = PushType.Step

    override fun isHeartRate(): Boolean = true

    /**
     * One minute in milliseconds, returned as this push type's minimum interval.
     */
    override fun getMinInterval(): Long = TimeUnit.MINUTES.toMillis(1)

    override fun onPrepare() {

    }

    /**
     * Returns true only when a notification was sent on this call. It returns false when the base
     * checks fail, on the install day before the user has confirmed, or when no open clock matches
     * the current time.
     */
    override suspend fun shouldPush(
        source: PushSource,
        now: Long,
        ploy: PloyEntity
    ): Boolean {
        if (!super.shouldPush(source, now, ploy)) {
            return false
        }
        if (ploy == null) return true

        // 用户未确认时，新安装后第一天不进行步数推送
        if (MmkvStore.getBoolean(
                "KEY_STEP_USER_CONFIRM",
                false
            ) || !DateUtils.isSameDay(CustomApp.getFirstInstallTime(), TimeUtils.currentTimeMillis())
        ) {
            // A clock only fires during the 30 minutes after its time, and only when its time is
            // later than this ploy's last push. For example, a 09:00 clock fires at 09:20 if the
            // last push was at 08:00, but not at 09:31, and not again after a 09:05 push.
            val currentTime = TimeUtils.currentTimeMillis()
            val minInterval = TimeUnit.MINUTES.toMillis(30)
            val lastPush = getLastPushTime(ploy.id)
            val remindInfoList = mutableListOf<RemindClockItem>()
            // If several clocks match, this keeps the time of the last one in load order, and that
            // time goes in the title.
            val remindTime = Ref.LongRef()
            StepPreferences.loadRemindClocks().forEach { clock ->
                // 判断是否是开启的闹钟
                if (clock.isOpen) {
                    // 将闹钟转为当天的日期
                    val clockTime = DateUtils.setTimeOfDay(
                        currentTime,
                        DateUtils.getHourOfDate(Date(clock.time)),
                        DateUtils.getMinuteOfMillis(clock.time),
                        0,
                        0
                    )
                    // 当到达闹钟设置的时间
                    // 在规定时间范围内推送
                    // 推送时间超过上次推送的时间
                    if (currentTime >= clockTime && currentTime <= clockTime + minInterval && clockTime > lastPush) {
                        remindTime.element = clockTime
                        remindInfoList.add(clock)
                    }
                }
            }
            if (remindInfoList.isNotEmpty()) {
                // 今日0点加上策略的开始时间
                val startTime =
                    DateUtils.getStartOfDay(TimeUtils.currentTimeMillis()) + ploy.startTime * 1000
                val db = SQLDatabase.getInstance()
                val date = DateUtils.formatDateWithPattern(
                    millis = System.currentTimeMillis(),
                    pattern = "yyyy-MM-dd"
                )
                // Today's row is looked up by its "yyyy-MM-dd" key. A missing row counts as zero
                // steps.
                val stepEntity = db.getStepDao().query(date)

                val stepCount = stepEntity?.step ?: 0
                // Gives the percentage of the daily target, rounded to two decimals and capped at
                // 100. For example, 4500 steps toward a target of 6000 gives 75.0, and 7000 steps
                // gives 100.
                var needYu = stepCount.toFloat()/AppSettings.stepTarget.toFloat()*100f
                needYu = UnitConverter.roundTo(needYu, 2)
                needYu = if(needYu > 100f){
                    100f
                } else needYu

                // There are three texts: one for zero steps, one for the first nonzero push of the
                // day, and one that reports the increase since the last push.
                val pushContent: String = if (stepCount == 0) {
                    StepPreferences.saveLastPushCount(stepCount)
                    CustomApp.getContextWrapper().getString(R.string.App_Push_Text2)
                } else {
                    val todayString =
                        DateUtils.formatDateWithPattern(
                            millis = TimeUtils.currentTimeMillis(),
                            pattern = "yyyy-MM-dd"
                        )
                    val lastDateString = MmkvStore.getString("KEY_LAST_HAS_STEP_PUSH_DATE", "", false)
                    // This is the first nonzero push today. Storing today's date sends later
                    // pushes today to the increment branch. A failed write is only printed, so the
                    // next push would treat itself as the first one again.
                    if (lastDateString != todayString){
                        StepPreferences.saveLastPushCount(stepCount)
                        try {
                            val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                            mmkv.encode("KEY_LAST_HAS_STEP_PUSH_DATE", todayString)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        CustomApp.getContextWrapper().getString(
                            R.string.App_Push_Text3,
                            stepCount.toString(),
                            needYu.toString()
                        )
                    }
                    else{
                        // A failed read falls back to 0, which makes the increase equal the full
                        // count.
                        val lastCount = try {
                            val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                            mmkv.decodeInt("KEY_LAST_STEP_PUSH_COUNT", 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                        // The increase is clamped at zero in case the stored count is larger than
                        // today's count. For example, 5200 now minus 4500 stored gives 700, while
                        // 4000 now minus 4500 stored gives 0.
                        var addStepCount = stepCount - lastCount
                        if (addStepCount < 0){
                            addStepCount = 0
                        }
                        StepPreferences.saveLastPushCount(stepCount)
                        CustomApp.getContextWrapper().getString(
                            R.string.App_Push_Text4,
                            addStepCount.toString(),
                            needYu.toString()
                        )
                    }
                }
                // Posting the notification is switched to the main dispatcher. The content was
                // already computed on the caller's context.
                withContext(Dispatchers.Main) {
                    // 开启时直接发送系统通知，否则通过步数通知展示
                    if (enabled) {
                        val btnAction1 = NotificationHelper.BtnAction(
                            CustomApp.getContextWrapper().getString(R.string.App_View_Steps),
                            null
                        )

                        // The title carries the matched clock time formatted as HH:mm.
                        val title = CustomApp.getContextWrapper().getString(
                            R.string.App_Push_Text1,
                            DateUtils.formatDateWithPattern(
                                millis = remindTime.element,
                                pattern = "HH:mm"
                            )
                        )

                        val data = NotificationHelper.NotificationData(
                            name = title,
                            content = pushContent,
                            btnAction1 = btnAction1,
                            icon = R.drawable.push_icon_walk
                        )

                        val notification = NotificationHelper.buildNotification(
                            CustomApp.instance,
                            PushType.Step,
                            data
                        )
                        NotificationHelper.postNotification(CustomApp.instance, PushType.Step, notification)

                        // Runs after posting, with this instance and the ploy id.
                        AlarmStateHelper.checkIsNull(this@StepImpl, ploy.id)
                    } else {
                        // When not enabled, the message goes through StepNotification built from
                        // the raw step count, and the pushContent text computed above is not used.
                        val stepNotification = StepNotification(CustomApp.instance, stepCount)
                        sendNotification(
                            stepNotification.buildNotification(
                                PushType.Step,
                                true,
                                buildNotifyTag(ploy, false, true),
                                ploy
                            ),
                            ploy,
                            null
                        )
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Opens the step screen from whichever activity is on top. Nothing happens when there is no
     * current activity. The cast requires that activity to be an AppCompatActivity.
     */
    override fun onIntentReceived(intent: Intent) {
        ActivityStackManager.getCurrentActivity()?.let {
            StepActivity.start(it as AppCompatActivity, StepActivity.Companion.Source.Push)
        }
    }
}
