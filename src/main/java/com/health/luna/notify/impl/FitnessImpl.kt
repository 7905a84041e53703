/*
 * Posts the workout reminder with text chosen by time of day, and opens the training screen when
 * it is tapped. shouldPush continues only if the base check, the global notification switch and
 * the train reminder switch all allow it. It then picks an icon and content for the current hour
 * and sends a CommonNotification2 on the main thread.
 */
package com.health.luna.notify.impl

import android.content.Intent
import app.activity.ActivityStackManager
import app.notify.CommonNotification2
import app.time.TimeUtils

import com.health.luna.CustomApp
import com.health.luna.business.train.ui.TrainActivity
import com.health.luna.network.UserControl
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ReminderRepository
import com.appsky.calendar.periodtracker.R
import util.DateUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FitnessImpl : BaseImpl() {
    /**
     * Keys are Calendar DAY_OF_WEEK constants, and all seven days are present, so the morning
     * lookup below always finds a string.
     */
    private val dayTitles = mapOf(
        Calendar.SUNDAY to R.string.App_Push_Fitness_7,
        Calendar.MONDAY to R.string.App_Push_Fitness_1,
        Calendar.TUESDAY to R.string.App_Push_Fitness_2,
        Calendar.WEDNESDAY to R.string.App_Push_Fitness_3,
        Calendar.THURSDAY to R.string.App_Push_Fitness_4,
        Calendar.FRIDAY to R.string.App_Push_Fitness_5,
        Calendar.SATURDAY to R.string.App_Push_Fitness_6
    )

    override suspend fun shouldPush(type: PushSource, time: Long, item: PloyEntity): Boolean {

        if (!super.shouldPush(type, time, item)) return false

        // Both switches must be on; if either is off, false is returned without building anything.
        if (!(ReminderRepository.isNotificationEnabled() && ReminderRepository.isRemindOn(ReminderRepository.RemindType.train))) return false

        val currentTime = TimeUtils.currentTimeMillis()
        val hour = DateUtils.getHourOfDate(Date(currentTime))
        val icon: Int
        val content: String
        val btnTextRes: Int

        // 上午按星期几选文案，下午和晚上带昵称
        when {
            // Hours split into before noon (0 to 11), afternoon (12 to 17) and evening (18 to 23);
            // at 14:30 the hour is 14, so the afternoon text with the nickname is used.
            hour < 12 -> {
                icon = R.drawable.svg_sunny
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTime
                // For example, a Thursday morning looks up Calendar.THURSDAY and gets
                // App_Push_Fitness_4.
                content = CustomApp.getContextWrapper().getString(
                    dayTitles[calendar.get(Calendar.DAY_OF_WEEK)]!!
                )
                btnTextRes = R.string.App_Record2
            }

            hour < 18 -> {
                icon = R.drawable.svg_partly
                content = CustomApp.getContextWrapper().getString(
                    R.string.App_Push_Fitness_Afternoon,
                    UserControl.getNickname()
                )
                btnTextRes = R.string.App_Record2
            }

            else -> {
                icon = R.drawable.svg_group
                content = CustomApp.getContextWrapper().getString(
                    R.string.App_Push_Fitness_Night,
                    UserControl.getNickname()
                )
                // All three branches use the same button text; only the icon and content differ.
                btnTextRes = R.string.App_Record2
            }
        }

        withContext(Dispatchers.Main) {
            val data = CommonNotification2(
                CustomApp.instance,
                icon,
                content,
                btnTextRes,
            )

            sendNotification(
                data.buildNotification(
                    pushType,
                    true,
                    buildNotifyTag(item, false, true),
                    item
                ),
                item,
                null
            )

        }

        // True is returned once the notification has been handed to sendNotification.
        return true
    }

    override val pushType: PushType
        get() = PushType.Train

    override fun onIntentReceived(intent: Intent) {
        val primary = ActivityStackManager.getCurrentActivity() ?: return
        // Nothing opens if no activity is on the stack; otherwise the training screen starts with
        // the push source.
        TrainActivity.TrainLauncher.launch(primary, source = TrainActivity.Source.PUSH)
    }
}
