/*
 * Builds and posts a period-day notification for users trying to conceive, once the base push
 * checks pass and period records exist. shouldPush reads the current stage from SysarioRepository
 * and fills the mutable title, content, iconRes and titleRes fields only for the SYSARIO stage. It
 * then posts on the main dispatcher, either through NotificationHelper with an alarm check or
 * through CommonTitleNotification and sendNotification, depending on the inherited enabled flag.
 * isShowExpired and isTooFrequent apply one identical rule based on whether the source is an
 * unlock action.
 */
package com.health.luna.notify.impl

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import app.alarm.AlarmStateHelper
import app.notify.CommonTitleNotification
import app.time.TimeUtils

import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.SysarioRepository
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 备孕经期推送
 */
class WaitPregnantSysarioNormalImpl: BaseImpl() {

    /**
     * Button label in the NotificationHelper path and the title resource in the
     * CommonTitleNotification path; its default matches the value the SYSARIO branch assigns.
     */
    @StringRes
    var titleRes: Int = R.string.App_Push_6
    /**
     * Mutable state that each SYSARIO call overwrites before posting, so a value from an earlier
     * call is never posted by a later one.
     */
    var title: String = ""
    var content: String = ""
    @DrawableRes
    var iconRes: Int = 0

    override val pushType: PushType
        get() = PushType.WaitPregnantSysarioNormal


    /**
     * Returns true only for the SYSARIO stage, after overwriting title, content, iconRes and
     * titleRes. NONE and every other stage return false.
     */
    override suspend fun shouldPush(pushSource: PushSource, lastPushTime: Long, config: PloyEntity): Boolean {
        // The base check runs first, so a rejected push returns before any database or repository
        // access.
        if (!super.shouldPush(pushSource, lastPushTime, config)) {
            return false
        }
        // layer.还没有经期记录时，不推送
        val hasData: Boolean = SQLDatabase.getInstance().getSysarioDao().hasData() == true
        // hasData() is compared with == true, so a null result counts as no records.
        if (!hasData) {
            return false
        }

        val dayInfo = SysarioRepository.getSysarioStage()

        // The stage selects the branch; curDay supplies the day number shown in the title.
        val (cycleType, curDay) = dayInfo

        // The sign of curDay is dropped, so a day of -3 is shown as 3.
        val absCurDay = abs(curDay)

        when (cycleType) {
            // 经期正常
            SysarioRepository.SysarioStage.SYSARIO -> {
                // dayNum is just absCurDay; the title receiver is not read.
                val dayNum = title.let {
                    absCurDay
                }

                title = CustomApp.getContextWrapper().getString(
                    R.string.App_Ovulation_push6, dayNum.toString()
                )
                iconRes = R.drawable.svg_push_period_1
                content = CustomApp.getContextWrapper().getString(R.string.App_Ovulation_push7)
                titleRes = R.string.App_Push_6
                LogUtil.debugWithTag("${PushType.WaitPregnantSysarioNormal.name} -> code $cycleType,title:$title,content:$content,dayNum:$dayNum", "FloNotifyPush")
            }

            SysarioRepository.SysarioStage.NONE -> {
                return false
            }

            else -> {
                return false
            }
        }

        // Even when content is empty, the method still returns true below without posting
        // anything.
        if (!TextUtils.isEmpty(content)) {
            // Building and posting run on the main dispatcher, and shouldPush suspends until that
            // block finishes.
            withContext(Dispatchers.Main) {
                // With enabled set, the notification goes through NotificationHelper and the alarm
                // check. Otherwise it goes through CommonTitleNotification and sendNotification.
                if (enabled) {
                    val buttonAction = NotificationHelper.BtnAction(
                        CustomApp.getContextWrapper().getString(titleRes),
                        null
                    )
                    val data = NotificationHelper.NotificationData(
                        name = CustomApp.getContextWrapper().getString(R.string.App_Push_Wait_Pregnant_sysario_Day),
                        title = title,
                        content = content,
                        btnAction1 = buttonAction,
                        icon = iconRes
                    )
                    val notification = NotificationHelper
                        .buildNotification(
                            CustomApp.instance,
                            type = PushType.WaitPregnantSysarioNormal,
                            notificationData = data,
                            channelId = buildNotifyTag(config),
                        )

                    NotificationHelper.postNotificationWithDefaults(
                        application = CustomApp.instance,
                        type = PushType.WaitPregnantSysarioNormal,
                        notification = notification,
                    )
                    // layer.设置闹钟
                    AlarmStateHelper.checkIsNull(this@WaitPregnantSysarioNormalImpl, config.id)
                } else {
                    val commonTitleNotification = CommonTitleNotification(
                        CustomApp.instance,
                        iconRes,
                        title,
                        content,
                        titleRes
                    )
                    sendNotification(
                        commonTitleNotification.buildNotification(
                            PushType.WaitPregnantSysarioNormal,
                            true,
                            buildNotifyTag(config, false, true),
                            config
                        ),
                        config,
                        null
                    )
                }
            }
        }

        return true
    }


    override fun isShowExpired(pushSource: PushSource, config: PloyEntity, lastPushTime: Long): Boolean {
        // Any source other than ActionUnlock gives true. For an unlock, a last push 90 seconds ago
        // gives true and one 30 seconds ago gives false, since the limit is one minute.
        return if (pushSource != PushSource.ActionUnlock) true else {
            TimeUtils.currentTimeMillis() - lastPushTime > TimeUnit.MINUTES.toMillis(1)
        }
    }

    override fun isTooFrequent(pushSource: PushSource, config: PloyEntity, lastPushTime: Long): Boolean {
        // This uses the same rule as isShowExpired: true for a non-unlock source, and for an
        // unlock only when more than one minute has passed since lastPushTime.
        return if (pushSource != PushSource.ActionUnlock) true else {
            TimeUtils.currentTimeMillis() - lastPushTime > TimeUnit.MINUTES.toMillis(1)
        }
    }
}
