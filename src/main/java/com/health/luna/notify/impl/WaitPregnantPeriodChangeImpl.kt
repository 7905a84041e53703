/*
 * Builds and posts a notification in the wait-pregnant mode that matches today's stage of the
 * cycle. shouldPush runs the base checks first. It then reads the stage and a day number from
 * SysarioRepository, or uses NONE when there are no records. A branch for each stage fills the
 * four mutable fields, and it can veto the push by returning false. The fields are then read, on
 * the main thread, to post the notification through NotificationHelper when enabled is set, or as
 * a custom-layout CommonTitleNotification when it is not.
 */
package com.health.luna.notify.impl

import app.alarm.AlarmStateHelper
import android.text.TextUtils
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.SysarioRepository
import com.health.luna.repository.SysarioRepository.SysarioStage
import com.health.luna.repository.ReminderRepository
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.CommonTitleNotification
import app.time.TimeUtils
import util.DateUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class WaitPregnantPeriodChangeImpl : BaseImpl() {

    /**
     * Each branch of shouldPush that does not veto sets all four of these fields, and the posting
     * step later in the same call reads them. titleId starts at App_Push_6 until the first call
     * overwrites it.
     */
    var iconResId: Int = 0
    var content: String = ""
    var title: String = ""
    var titleId: Int = R.string.App_Push_6

    /**
     * This type is passed to both notification builders and to the posting call, so it ties this
     * push to its own type.
     */
    override val pushType: PushType get() = PushType.WaitPregnantPeriodChange

    override suspend fun shouldPush(pushSource: PushSource, time: Long, config: PloyEntity): Boolean {
        // If the base check rejects the push, it returns before any database or repository query
        // is made.
        if (!super.shouldPush(pushSource, time, config)) return false

        // With no period records, the stage is NONE and both numbers are 0, so
        // SysarioRepository.getStageInfo is never called.
        val todayInfo: Triple<SysarioStage, Int, Int> = if (SQLDatabase.getInstance().sysarioDao.hasData() == true) {
            SysarioRepository.getStageInfo()
        } else {
            Triple(SysarioStage.NONE, 0, 0)
        }

        // abs makes a negative day count positive, so a second value of -3 gives 3. The value is
        // an Int despite its name, and the DELAY, FOLLICULAR and LUTE texts use it.
        val dayNumStr = abs(todayInfo.second)
        val code: SysarioStage = todayInfo.first
        // Only the follicular-phase pushes remember their title
        var noSameDay = false

        // This branch prompts the user to record data. It uses fixed texts and never vetoes.
        if (code == SysarioStage.NONE) {
            //没有经期数据的时候
            iconResId = R.drawable.svg_push_record
            title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push1)
            content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push2)
            titleId = R.string.App_Push_6
        } else if (code == SysarioStage.SYSARIO) {
            //月经期
            val lastPush = getLastPushTime(config.id)
            // 距上次推送太近则不推送
            val hours = DateUtils.getDaysBetween(lastPush, TimeUtils.currentTimeMillis())
            // In the period stage, it skips when DateUtils.getDaysBetween, from the last push of
            // this config to now, returns 1 or less.
            if (hours <= 1) return false

            val stageText = SysarioRepository.getStageText()
            iconResId = R.drawable.svg_push_period_5
            title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push11, stageText)
            content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push9)
            titleId = R.string.App_Push_41
        } else if (code == SysarioStage.DELAY) {
            //延期第一天
            if (dayNumStr == 1 && ReminderRepository.isSysarioStartOn()) {
                iconResId = R.drawable.svg_push_period_1
                title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push22)
                content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push23)
                titleId = R.string.App_Push_6
            } else {
                return false
            }
        } else if (code == SysarioStage.OVULATION) {
            //排卵日
            if (ReminderRepository.isOvulationEnable) {
                // The ovulation-day push needs isOvulationEnable. Otherwise the push is vetoed.
                title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push18)
                iconResId = R.drawable.svg_push_period_5
                content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push17)
                titleId = R.string.App_Push_41
            } else {
                return false
            }
        } else if (code == SysarioStage.BE_EASY) {
            //易受孕日
            if (ReminderRepository.isOvulationEnable) {
                //易受孕期
                val stageText = SysarioRepository.getStageText()
                // On day 1 of the fertile window, the content includes the stage text. On later
                // days, the text depends on how many days countDays reports.
                if (dayNumStr == 1) {
                    title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push14)
                    iconResId = R.drawable.svg_push_period_6
                    content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push11, stageText)
                    titleId = R.string.App_Push_41
                } else {

                    val s = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")

                    // countDays gets today's date as a yyyy-MM-dd string plus the stage text, with
                    // false as its third argument.
                    val diffDay: Long = SysarioRepository.countDays(
                        s,
                        stageText,
                        false,
                    )
                    // At 2 days or fewer, a fixed near-ovulation title is used. At 5, for example,
                    // the title is App_Ovulation_push10 filled with "5".
                    if (diffDay <= 2) {
                        iconResId = R.drawable.svg_push_period_6
                        title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push16)
                        content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push17)
                        titleId = R.string.App_Push_6
                    } else {
                        iconResId = R.drawable.svg_push_period_6
                        title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push10, "$diffDay")
                        content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push15)
                        titleId = R.string.App_Push_6
                    }
                }
            } else {
                return false
            }
        } else if (code == SysarioStage.AF_EASY) {
            //排卵后易受孕期
            if (ReminderRepository.isOvulationEnable) {
                val stageText = SysarioRepository.getStageText()
                val simpleDateFormat = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                // countDays is called the same way as in the BE_EASY branch. Its result only
                // selects push19 when it equals 1 and push20 otherwise, and the content is push17
                // either way.
                val count: Long = SysarioRepository.countDays(
                    simpleDateFormat,
                    stageText,
                    false,
                )
                if (count == 1L) {
                    title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push19)
                    iconResId = R.drawable.svg_push_period_6
                    content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push17)
                    titleId = R.string.App_Push_6
                } else {
                    title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push20)
                    iconResId = R.drawable.svg_push_period_6
                    content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push17)
                    titleId = R.string.App_Push_6
                }
            } else {
                return false
            }
        } else if (code == SysarioStage.FOLLICULAR) {
            //正常的卵泡期
            val lastPushTitle = getLastPushTitle(config.id)
            // The last stored title makes the follicular push alternate. Call 1 stores the push12
            // text. Call 2 sees that text, so it uses the day-number title and stores it. Call 3
            // sees a different title and goes back to push12.
            if (lastPushTitle != CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push12)) {
                title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push12)
                iconResId = R.drawable.svg_push_period_10
                content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push13)
                titleId = R.string.App_Push_6
            } else {
                val stageText = SysarioRepository.getStageText()
                title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push10, "$dayNumStr")
                iconResId = R.drawable.svg_push_period_10
                content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push11, stageText)
                titleId = R.string.App_Push_41
            }
            // Only this branch sets the flag, so only follicular titles are saved for the check
            // above.
            noSameDay = true
        } else if (code == SysarioStage.LUTE) {
            //正常的黄体期
            title = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push21, "$dayNumStr")
            // The luteal branch never vetoes. A day number of 4, for example, fills
            // App_Ovulation_push21 with "4".
            iconResId = R.drawable.svg_push_period_8
            content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push13)
            titleId = R.string.App_Push_6
        } else {
            // Any stage not handled above vetoes the push.
            return false
        }

        if (noSameDay) {
            // The title is stored before posting, so the next follicular call sees it even when
            // content is empty and nothing is shown.
            setLastPushTitle(config.id, title)
        }

        LogUtil.debugWithTag("${PushType.WaitPregnantPeriodChange.name} -> code $code,title:$title,content:$content,dayNum:$dayNumStr", tag = "FloNotifyPush")
        // When content is empty nothing is posted, yet the method still returns true below.
        if (!TextUtils.isEmpty(content)) {
            // Building and posting the notification happen on Dispatchers.Main.
            withContext(Dispatchers.Main) {
                if (enabled) {
                    // The single action button is labelled with the string that titleId chose.
                    val button = NotificationHelper.BtnAction(CustomApp.getContextWrapper().getString(titleId), null)
                    val notificationData = NotificationHelper.NotificationData(
                        CustomApp.getContextWrapper().getString(R.string.App_Push_Wait_Pregnant_sysario_Change),
                        title,
                        content,
                        button,
                        icon = iconResId,
                    )
                    // The channel comes from buildNotifyTag(config) with its default arguments.
                    // The custom path below passes false and true instead.
                    val notification = NotificationHelper.buildNotification(CustomApp.instance, PushType.WaitPregnantPeriodChange, notificationData, channelId = buildNotifyTag(config))
                    NotificationHelper.postNotificationWithDefaults(CustomApp.instance, PushType.WaitPregnantPeriodChange, notification)
                    AlarmStateHelper.checkIsNull(this@WaitPregnantPeriodChangeImpl, config.id)
                } else {
                    // Custom-layout notification
                    val notification = CommonTitleNotification(CustomApp.instance, iconResId, title, content, titleId)
                    // On the custom-layout path, posting goes through the inherited
                    // sendNotification with config and a null third argument.
                    sendNotification(
                        notification.buildNotification(PushType.WaitPregnantPeriodChange, true, buildNotifyTag(config, false, true), config),
                        config,
                        null,
                    )
                }
            }
        }
        // The result is true whenever no branch vetoed, whether or not a notification was posted.
        return true
    }

    /**
     * For ActionUnlock, the result is whether more than one minute has passed since time. For
     * every other source, it returns true. The inner return exits the method directly from the
     * if-expression.
     */
    override fun isTooFrequent(pushSource: PushSource, config: PloyEntity, time: Long): Boolean {
        return if (pushSource == PushSource.ActionUnlock) {
            return TimeUtils.currentTimeMillis() - time > TimeUnit.MINUTES.toMillis(1)
        } else {
            true
        }
    }

    /**
     * It uses the same rule as isTooFrequent: a one-minute threshold for ActionUnlock, and true
     * for every other source.
     */
    override fun isShowExpired(pushSource: PushSource, config: PloyEntity, time: Long): Boolean {
        return if (pushSource == PushSource.ActionUnlock) {
            return TimeUtils.currentTimeMillis() - time > TimeUnit.MINUTES.toMillis(1)
        } else {
            true
        }
    }
}
