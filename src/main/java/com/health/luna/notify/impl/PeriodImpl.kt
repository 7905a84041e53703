/*
 * Chooses and posts the period-tracking notification from the user's current cycle stage.
 * shouldPush first defers to the base-class check, then asks the database whether cycle data
 * exists and asks SysarioRepository for the stage and a day count. It picks an icon and message
 * from that stage and the ReminderRepository switches, logs the choice, and sends the notification
 * on the main dispatcher when a message was chosen. The icon, message and title live in instance
 * fields shared across calls. The two allow helpers apply the same one-minute gate to
 * unlock-triggered pushes.
 */
package com.health.luna.notify.impl

import android.text.TextUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.SysarioRepository
import com.health.luna.repository.ReminderRepository
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.CommonNotification2
import app.time.TimeUtils
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class PeriodImpl : BaseImpl() {

    /**
     * These fields outlive one execute call; a stage that no branch below handles leaves the
     * message empty.
     */
    private var iconRes = 0
    private var content = ""
    /**
     * Only ever assigned the value it starts with, so every notification built here uses this
     * title.
     */
    private var titleRes = R.string.App_Push_6

    /**
     * Returns true only when a message was chosen and handed to sendNotification.
     */
    override suspend fun shouldPush(
        pushSource: PushSource,
        pushTs: Long,
        config: PloyEntity
    ): Boolean {
        // When the base check fails, the fields keep whatever the previous call left in them.
        if (!super.shouldPush(pushSource, pushTs, config)) {
            return false
        }

        // Comparing with true treats a null answer as no data.
        val hasData = SQLDatabase.getInstance().sysarioDao.hasData() == true
        // These defaults reach only the log line when there is no cycle data.
        var resCode: SysarioRepository.SysarioStage = SysarioRepository.SysarioStage.NONE
        var dayNum = 0

        if (!hasData) {
            iconRes = R.drawable.svg_push_period_2
            content = CustomApp.instance.getString(R.string.App_Push_5)
            titleRes = R.string.App_Push_6
        } else {
            // Clears the previous call's text, so a stage that matches no branch below ends with
            // an empty message.
            content = ""
            val item = SysarioRepository.getSysarioStage()
            // The day count may come back negative, and the messages use its magnitude, e.g. -3
            // becomes 3.
            dayNum = item.second.absoluteValue
            resCode = item.first
            if (resCode == SysarioRepository.SysarioStage.NONE) {
                iconRes = R.drawable.svg_push_period_2
                content = CustomApp.instance.getString(R.string.App_Push_5)
                titleRes = R.string.App_Push_6
            } else if (resCode == SysarioRepository.SysarioStage.SYSARIO) {
                // The period-end message needs the day to be the last of the period length and both
                // reminder checks to pass; otherwise the plain day count is shown.
                content = if (SysarioRepository.sysarioDays == dayNum
                    && ReminderRepository.isNotificationEnabled()
                    && ReminderRepository.sysarioEndEnabled
                ) {
                    iconRes = R.drawable.svg_push_period_3
                    CustomApp.instance.getString(R.string.App_Push_32)
                } else {
                    iconRes = R.drawable.svg_push_period_1
                    CustomApp.instance.getString(R.string.App_Push_11, dayNum.toString())
                }
            } else if (resCode == SysarioRepository.SysarioStage.DELAY) {
                // A one-day delay with the start reminder on gets its own message; otherwise the
                // count is shown, e.g. dayNum 4 fills App_Push_9 with "4".
                content = if (dayNum == 1 && ReminderRepository.isSysarioStartOn()) {
                    iconRes = R.drawable.svg_push_period_4
                    CustomApp.instance.getString(R.string.App_Push_30)
                } else {
                    iconRes = R.drawable.svg_push_period_11
                    CustomApp.instance.getString(R.string.App_Push_9, dayNum.toString())
                }
            } else if (resCode == SysarioRepository.SysarioStage.OVULATION
                && ReminderRepository.isOvulationEnable
            ) {
                iconRes = R.drawable.svg_push_period_5
                content = CustomApp.instance.getString(R.string.App_Push_7)
            } else if (resCode == SysarioRepository.SysarioStage.BE_EASY
                && ReminderRepository.isOvulationEnable
            ) {
                iconRes = R.drawable.svg_push_period_6
                content = CustomApp.instance.getString(R.string.App_Push_8, dayNum.toString())
            } else if (resCode == SysarioRepository.SysarioStage.AF_EASY
                && ReminderRepository.isOvulationEnable
            ) {
                iconRes = R.drawable.svg_push_period_6
                content = CustomApp.instance.getString(R.string.App_Push_8, dayNum.toString())
            } else if (resCode == SysarioRepository.SysarioStage.FOLLICULAR) {
                iconRes = R.drawable.svg_push_period_10
                content = CustomApp.instance.getString(R.string.App_Push_12, dayNum.toString())
            } else if (resCode == SysarioRepository.SysarioStage.LUTE) {
                // With the period-coming switch on, counts 3, 2 and 1 each get their own string.
                // Any other count, or the switch off, falls to App_Push_13, e.g. dayNum 5 shows
                // "5".
                content = if (dayNum == 3 && ReminderRepository.isPeriodComingEnable()) {
                    iconRes = R.drawable.svg_push_period_4
                    CustomApp.instance.getString(R.string.App_Push_10, 3.toString())
                } else if (dayNum == 2 && ReminderRepository.isPeriodComingEnable()) {
                    iconRes = R.drawable.svg_push_period_4
                    CustomApp.instance.getString(R.string.App_Push_28, 2.toString())
                } else if (dayNum == 1 && ReminderRepository.isPeriodComingEnable()) {
                    iconRes = R.drawable.svg_push_period_4
                    CustomApp.instance.getString(R.string.App_Push_29, 1.toString())
                } else {
                    iconRes = R.drawable.svg_push_period_8
                    CustomApp.instance.getString(R.string.App_Push_13, dayNum.toString())
                }
            }
        }

        LogUtil.debugWithTag(
            "${pushType.name} -> code $resCode,content:$content,dayNum:$dayNum",
            "FloNotifyPush"
        )

        // An empty message skips the notification, and execute returns false.
        if (!TextUtils.isEmpty(content)) {
            // Building and sending run on the main dispatcher, and shouldPush suspends until they
            // finish before returning.
            withContext(Dispatchers.Main) {
                sendNotification(
                    CommonNotification2(
                        CustomApp.instance,
                        iconRes,
                        content,
                        titleRes
                    ).buildNotification(pushType, true, buildNotifyTag(config, false, true), config),
                    config, null
                )
            }
        }

        // content is not changed after the check above, so this matches whether a notification was
        // sent.
        return !TextUtils.isEmpty(content)
    }

    /**
     * Used in the log line and passed to buildNotification.
     */
    override val pushType: PushType
        get() = PushType.Period

    // On unlock, only push once more than a minute has passed since the last push
    fun allowsPush(pushSource: PushSource, config: PloyEntity, pushTs: Long): Boolean {
        // Any other source passes without reading the clock. For ActionUnlock, a push 30 s ago
        // gives 30000 > 60000, which is false; a push 90 s ago gives true.
        return pushSource != PushSource.ActionUnlock
                || (TimeUtils.currentTimeMillis() - pushTs) > TimeUnit.MINUTES.toMillis(1)
    }

    /**
     * Applies the same rule as allowsPush.
     */
    fun allowsPushOnResume(
        pushSource: PushSource,
        config: PloyEntity,
        pushTs: Long
    ): Boolean {
        // The comparison is strict, so exactly 60000 ms since pushTs still refuses an unlock push.
        return pushSource != PushSource.ActionUnlock
                || (TimeUtils.currentTimeMillis() - pushTs) > TimeUnit.MINUTES.toMillis(1)
    }
}
