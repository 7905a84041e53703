/*
 * Decides whether to post the daily breathing reminder, posts it, and routes a tap on it into the
 * breathing screens. shouldPush picks one BreatherType from the day of the month and loads its
 * background as a cover bitmap. On the main thread it posts either a rich notification whose
 * extras carry the type's ordinal, or a plain CommonNotification2 when enabled is false.
 * onIntentReceived reads that ordinal back from key_push_content to choose the screen that opens
 * after the introduction list.
 */
package com.health.luna.notify.impl

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import app.notify.CommonNotification2
import app.time.TimeUtils
import com.bumptech.glide.Glide

import com.health.luna.CustomApp
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.ui.BreatheIntroductionActivity
import com.health.luna.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.luna.business.breath.ui.BreatheReadyActivity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.appsky.calendar.periodtracker.R
import util.DateUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BreatheImpl : BaseImpl() {
    override suspend fun shouldPush(type: PushSource, time: Long, item: PloyEntity): Boolean {

        // Any rejection from the base check stops here, before any image load or notification
        // work.
        if (!super.shouldPush(type, time, item)) return false

        // 生成当日专属 Meditation
        val breaths = BreathRepository.BreatherType.values()
        val calendar = Calendar.getInstance()
        calendar.time = Date(TimeUtils.currentTimeMillis())
        // Day of month runs 1 to 31, so the index moves through the types day by day and stays
        // fixed for the whole day; with five types, day 12 gives index 2 and day 31 gives index 1.
        val seed = calendar.get(Calendar.DAY_OF_MONTH)
        val breath = breaths[seed % breaths.size]

        // submit().get() blocks until the decode finishes, which is why it runs before the switch
        // to the main thread; any load failure leaves the cover null and the notification is still
        // posted without it.
        val pushIcon: Bitmap? = try {
            Glide.with(CustomApp.instance)
                .asBitmap()
                .override(500, 500)
                .load(breath.bgResId)
                .submit()
                .get()
        } catch (_: Exception) { null }

        withContext(Dispatchers.Main) {
            if (enabled) {
                val bundle = Bundle()
                // The ordinal is stored as text so onIntentReceived can compare it with each
                // type's ordinal string.
                bundle.putString("key_push_content", breath.ordinal.toString())
                val notification = NotificationHelper.buildNotification(
                    application = CustomApp.instance,
                    type = pushType,
                    notificationData = NotificationHelper.NotificationData(
                        name = CustomApp.getContextWrapper().getString(R.string.App_Meditation_2),
                        title = CustomApp.getContextWrapper().getString(breath.nameResId),
                        content = CustomApp.getContextWrapper().getString(R.string.App_Push_24),
                        btnAction1 = NotificationHelper.BtnAction(
                            btn = CustomApp.getContextWrapper().getString(R.string.App_Action),
                            pendingIntent = null
                        ),
                        icon = R.drawable.push_icon_breathe,
                        cover = pushIcon,
                    ),
                    bundle = bundle,
                    channelId = buildNotifyTag(item)
                )
                NotificationHelper.postNotificationWithDefaults(CustomApp.instance, pushType, notification)
                AlarmStateHelper.checkIsNull(this@BreatheImpl, item.id)
            } else {
                // When enabled is false, a generic notification built from fixed resources is sent
                // instead, without the day's type or the bundle extra.
                val data = CommonNotification2(
                    CustomApp.instance,
                    CustomApp.getContextWrapper().getString(R.string.App_Push_24),
                    R.drawable.home_breathe,
                    R.string.App_Action,
                    R.drawable.b1_breathe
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
        }
        // True is returned whichever branch posted.
        return true
    }

    override val pushType: PushType
        get() = PushType.Breathe

    override fun onIntentReceived(intent: Intent) {
        val content = intent.getStringExtra("key_push_content")
        val currentActivity = ActivityStackManager.getCurrentActivity() ?: return
        // The introduction list opens on every tap that finds a current activity, even when no
        // type resolves, so a detail or ready screen started below sits on top of it.
        currentActivity.startActivity(Intent(currentActivity, BreatheIntroductionActivity::class.java))
        // A missing, empty or -1 extra ends handling after the list screen.
        if (content.isNullOrEmpty() || content.toInt() == -1) return
        // An ordinal that matches no current type also stops handling here.
        val breathType = BreathRepository.BreatherType.values()
            .find { content == it.ordinal.toString() }
            ?: return

        // The first pick of a type opens its introduction detail (marked as shown). Otherwise the
        // user goes to the ready screen.
        if (BreathRepository.shouldShowIntroduction(breathType)) {
            BreathRepository.markIntroductionShown(breathType)
            BreatheIntroductionDetailActivity.Starter.start(currentActivity, breathType, true)
        } else {
            BreatheReadyActivity.Launcher.start(currentActivity)
        }
    }
}
