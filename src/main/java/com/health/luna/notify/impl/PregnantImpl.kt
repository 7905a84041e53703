/*
 * Builds and posts one pregnancy-related reminder notification per PushType, and handles taps on
 * it. shouldPush first runs the base check, then picks the icon, text, title and button values for
 * the type before posting on the main thread. It posts through NotificationHelper or
 * CommonNotification2, depending on the inherited enabled flag. PregnantPush7 is handed entirely
 * to NoiseImpl, both for posting and for tap handling. onIntentReceived either opens a screen or
 * posts an app-wide event after a delay, depending on the type.
 */
package com.health.luna.notify.impl

import android.content.Intent
import android.text.TextUtils
import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import app.event.PregnancyEvent
import app.event.ScrollBreatheEvent
import app.notify.CommonNotification2
import scope.ApplicationScope
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.notify.model.PushType.*
import com.health.luna.ui.record.RecordHomeActivity
import com.health.luna.ui.weight.WeightReportActivity
import com.health.luna.utils.LogUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each instance serves a single push type. The mutable fields below carry the chosen content from
 * the when block to the posting step, so a reused instance keeps earlier values for any field its
 * branch does not overwrite.
 */
class PregnantImpl(private val type: PushType) : BaseImpl() {

    //Push Icon
    private var iconRes = 0
    /**
     * Stays empty for types that fall into the else branch, which makes shouldPush report success
     * without posting anything.
     */
    private var text: String = ""
    private var titleRes = R.string.App_Push_6
    /**
     * Only PregnantPush4 and PregnantPush8 change this, and it is read only by the
     * CommonNotification2 path.
     */
    private var buttonRes: Int = R.drawable.b1_normal_radius30

    /**
     * Returns false only when the base check fails. Otherwise it returns true, even when nothing
     * is posted, except for PregnantPush7, which returns NoiseImpl's result.
     */
    override suspend fun shouldPush(pushSource: PushSource, lastPushTime: Long, config: PloyEntity): Boolean {
        if (!super.shouldPush(pushSource, lastPushTime, config)) return false
        when (type) {
            PregnantPush1 -> {
                // description of the current pregnancy week, week 1 if unknown
                val pair = PregnancyRepository.getPregnancyProgress()
                // The first element of the progress triple is converted with toInt(). A null
                // progress or a null first element falls back to week 1, and a missing description
                // row puts an empty string into the template.
                val description =
                    SQLDatabase.getInstance().getPregnancyWeekDescDao().queryPregnancyWeekDescEntity(pair?.first?.toInt() ?: 1)
                iconRes = R.drawable.svg_push_baby
                text = CustomApp.instance.getString(R.string.App_Push_33, description?.convHeightValue() ?: "")
                titleRes = R.string.App_Push_41
            }
            PregnantPush2 -> {
                iconRes = R.drawable.svg_push_mom
                text = CustomApp.instance.getString(R.string.App_Push_34)
                titleRes = R.string.App_Push_41
            }
            PregnantPush3 -> {
                val weightDao = SQLDatabase.getInstance().getWeightDao()
                val weights = weightDao.queryWeightASC()
                iconRes = R.drawable.push_icon_weight
                // counts the distinct days with a weight record
                text = if (weights?.isEmpty() == true) {
                    CustomApp.instance.getString(R.string.App_Push_35)
                } else {
                    // Several records can share one validDate, so entries on dates A, A, B, C, C
                    // give the count "3".
                    CustomApp.instance.getString(R.string.App_Push_36, weights?.distinctBy { it.validDate }?.size.toString())
                }
                titleRes = R.string.App_Push_6
            }
            PregnantPush4 -> {
                iconRes = R.drawable.svg_push_mom
                text = CustomApp.instance.getString(
                    R.string.App_Push_37,
                    PregnancyRepository.getPregnancyProgress()?.third.toString()
                )
                titleRes = R.string.App_Push_41
                buttonRes = R.drawable.btn_0ead9a_radius30
            }
            PregnantPush6 -> {
                iconRes = R.drawable.svg_push_record
                text = CustomApp.instance.getString(R.string.App_Push_38)
                titleRes = R.string.App_Push_6
            }
            PregnantPush7 -> {
                // Returns at once, so none of the shared posting code below runs for this type.
                return NoiseImpl().pushNoise(config, CustomApp.instance.getString(R.string.App_Push_39), type)
            }
            PregnantPush8 -> {
                iconRes = R.drawable.push_icon_home_night
                text = CustomApp.instance.getString(R.string.App_Push_40)
                titleRes = R.string.App_Action
                buttonRes = R.drawable.btn_3379e0_radius30
            }

            else -> {}
        }
        if (TextUtils.isEmpty(text)) {
            return true
        }
        // The notification is built and posted on the main dispatcher, while the database reads
        // above run on whatever context called shouldPush.
        withContext(Dispatchers.Main) {
            if (enabled) {
                // The title resource becomes the label of the single button action.
                val btnAction = NotificationHelper.BtnAction(CustomApp.instance.getString(titleRes), null)
                val notificationData = NotificationHelper.NotificationData(
                    CustomApp.instance.getString(R.string.App_Push_Pregnant),
                    content = text,
                    btnAction1 = btnAction,
                    icon = iconRes
                )
                val notification = NotificationHelper.buildNotification(
                    CustomApp.instance,
                    type,
                    notificationData,
                    channelId = buildNotifyTag(config, false, true)
                )
                NotificationHelper.postNotificationWithDefaults(CustomApp.instance, type, notification)
                AlarmStateHelper.checkIsNull(this@PregnantImpl, config.id)
            } else {
                // This path takes resource IDs rather than resolved strings, and it is the only
                // place buttonRes is used.
                val builder = CommonNotification2(CustomApp.instance, text, iconRes, titleRes, buttonRes)
                val notification = builder.buildNotification(type, true, buildNotifyTag(config, false, true), config)
                sendNotification(notification, config, null)
            }
        }
        return true
    }

    override val pushType: PushType
        get() = type

    /**
     * Returns false only for an ActionUnlock push within one minute of lastPushTime. For example,
     * an unlock 40 s after the last push gives false, while 90 s gives true. Every other source
     * always gives true.
     */
    override fun isTooFrequent(pushSource: PushSource, config: PloyEntity, lastPushTime: Long): Boolean {
        if (pushSource == PushSource.ActionUnlock) {
            if (TimeUtils.currentTimeMillis() - lastPushTime <= TimeUnit.MINUTES.toMillis(1))
                return false
        }
        return true
    }

    /**
     * Uses the same rule as isTooFrequent, applied to lastTime: false only for ActionUnlock within
     * one minute.
     */
    override fun isShowExpired(pushSource: PushSource, config: PloyEntity, lastTime: Long): Boolean {
        if (pushSource == PushSource.ActionUnlock) {
            if (TimeUtils.currentTimeMillis() - lastTime <= TimeUnit.MINUTES.toMillis(1))
                return false
        }
        return true
    }

    /**
     * PregnantPush3 and PregnantPush6 open a screen on the current activity and do nothing if
     * there is none. PregnantPush4 and PregnantPush8 post an event. PregnantPush7 delegates to
     * NoiseImpl, and other types are ignored.
     */
    override fun onIntentReceived(intent: Intent) {
        when (type){
            PregnantPush3 ->{
                ActivityStackManager.getCurrentActivity()?.let {
                    WeightReportActivity.start(it, "Push")
                }
            }
            PregnantPush4 ->{
                ApplicationScope.launch {
                    // Runs in ApplicationScope, so the event is posted 1.5 s after the tap, keyed
                    // by the event class's full name for subscribers registered under that key.
                    delay(1500)
                    val event = PregnancyEvent()
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        .postEvent(event, PregnancyEvent::class.java.name)
                }
            }
            PregnantPush6 ->{
                ActivityStackManager.getCurrentActivity()?.let {
                    RecordHomeActivity.Launcher.start(it)
                }
            }
            PregnantPush7 ->{
                NoiseImpl().onIntentReceived(intent)
            }
            PregnantPush8 ->{
                // Follows the same delayed pattern as PregnantPush4 but posts ScrollBreatheEvent,
                // logging a debug line first.
                ApplicationScope.launch {
                    delay(1500)
                    LogUtil.debugWithTag("=ScrollBreathe=1", "FloLog")
                    val event = ScrollBreatheEvent()
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        .postEvent(event, ScrollBreatheEvent::class.java.name)
                }
            }
            else -> {}
        }

    }
}
