/*
 * Decides whether a meditation push should be sent and, when it should, posts it and later routes
 * the tap. shouldPush runs the base checks, then the language and reminder gates, then picks one
 * meditation from the guide and sleep lists, preferring ones not yet played and then ones not yet
 * shown. It records the pick in MeditationRepository.showedList and loads its cover. On the main
 * thread it then builds the notification in one of two ways, depending on the enabled flag.
 * onIntentReceived reads back the id stored under "key_push_content" and opens either that
 * meditation's details or the aids screen.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import app.adconfig.RemoteConfigHelper
import app.alarm.AlarmStateHelper
import android.content.Intent
import android.os.Bundle
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.CustomApp
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.health.luna.utils.LogUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.MeditationNotification

class MeditationImpl : BaseImpl() {
    /**
     * Any failed gate returns false before anything is posted; true is returned only after a
     * notification has been built and handed off.
     */
    override suspend fun shouldPush(source: PushSource, extraValue: Long, ploy: PloyEntity): Boolean {
        if (!super.shouldPush(source, extraValue, ploy)) return false
        if (!RemoteConfigHelper.isMeditationLanguage()) {
            LogUtil.debugWithTag(
                "该语言不支持 ${PushType.Meditation.name}",
                "FloNotifyPush"
            )
            return false
        }
        if (!ReminderRepository.isNotificationEnabled() || !ReminderRepository.isRemindOn(ReminderRepository.RemindType.meditation)) return false
        // Candidates are guide meditations followed by sleep meditations, so the order of this
        // list decides which one is picked first.
        val allMeditation = ArrayList<MeditationEntity>()
        allMeditation.addAll(MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION))
        allMeditation.addAll(MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.SLEEP_MEDITATION))
        // Prefer meditations not yet played, then those not yet shown
        var unPlayList = allMeditation.filter {
            !MeditationRepository.playedList.contains(it.id.toString())
        }
        // If every meditation has been played, all of them become candidates again, so selection
        // still goes ahead.
        if (unPlayList.isEmpty()) {
            unPlayList = allMeditation
        }
        var unShowedList = unPlayList.filter {
            !MeditationRepository.showedList.contains(it.id.toString())
        }
        // Once every candidate has been shown, the shown history is cleared and a new round starts
        // over the full list. For example, with three meditations all shown, the history empties
        // and the first guide entry is picked again.
        if (unShowedList.isEmpty()) {
            MeditationRepository.showedList = arrayListOf()
            unShowedList = allMeditation
        }
        // This list is empty only when both repository lists are empty.
        if (unShowedList.isNotEmpty()) {
            val entity = unShowedList[0]
            val showedId = entity.id.toString()
            // The list is copied, extended and assigned back so the repository setter receives the
            // new list, and an id already present is not added twice.
            val showedList = ArrayList(MeditationRepository.showedList)
            if (showedList.indexOf(showedId) == -1) {
                showedList.add(showedId)
            }
            MeditationRepository.showedList = showedList
            try {
                // Glide's submit().get() blocks until the 500×500 bitmap is ready, so this must
                // run off the main thread. Any failure is swallowed, so coverBmp keeps its
                // previous value and the push still goes out.
                entity.coverBmp = Glide.with(CustomApp.instance)
                    .asBitmap()
                    .load(ConfigRepository.withBaseUrl(entity.iconUrl))
                    .submit(500, 500)
                    .get()
                    .let {
                        WeakReference(it)
                    }
            } catch (e: Exception) {
            }
            // Notification building and posting run on the main dispatcher. The cover was loaded
            // before this switch.
            withContext(Dispatchers.Main) {
                if (enabled) {
                    val bundle = Bundle().apply {
                        // The id is stored as a string, and onIntentReceived parses it back with
                        // toInt.
                        putString("key_push_content", entity.id.toString())
                    }
                    val builder = NotificationHelper.BtnAction(
                        CustomApp.instance.getString(R.string.App_Action),
                        null
                    )
                    val notificationData = NotificationHelper.NotificationData(
                        CustomApp.instance.getString(R.string.App_Test7),
                        entity.name,
                        entity.introduction,
                        builder,
                        icon = R.drawable.push_icon_meditation,
                        cover = entity.coverBmp?.get(),
                    )
                    val notification = NotificationHelper.buildNotification(
                        CustomApp.instance,
                        PushType.Meditation,
                        notificationData,
                        bundle,
                        channelId = buildNotifyTag(ploy),
                    )
                    NotificationHelper.postNotificationWithDefaults(
                        CustomApp.instance,
                        PushType.Meditation,
                        notification
                    )
                    AlarmStateHelper.checkIsNull(this@MeditationImpl, ploy.id)
                } else {
                    // When the flag is off, MeditationNotification builds the notification from
                    // the entity and sendNotification posts it with the ploy.
                    val notificationData = MeditationNotification(CustomApp.instance, entity)
                    val notification = notificationData.buildNotification(
                        PushType.Meditation,
                        true,
                        buildNotifyTag(ploy, false, true),
                        ploy,
                    )
                    sendNotification(notification, ploy, null)
                }
            }
            return true
        } else {
            return false
        }
    }

    override fun onIntentReceived(intent: Intent) {
        // The extra is expected to hold the numeric id set in shouldPush. A missing or non-numeric
        // value throws inside the block.
        val pushContent = intent.getStringExtra("key_push_content")
        ActivityStackManager.getCurrentActivity()?.also {
            val contentId = pushContent!!.toInt()
            // Guide meditations are searched first, then sleep meditations.
            val content = MeditationRepository.getAllGuide().find { it.id == contentId }
                ?: MeditationRepository.getAllSleep().find { it.id == contentId }
            // The details screen opens only for a found item whose lock is SKIP; in every other
            // case the aids screen opens with OpenFrom.Meditation.
            if (content != null && content.lock() == LockType.SKIP) {
                // The category is matched by type and may be null if none matches; it is passed to
                // the starter as it is.
                val category = MeditationRepository.MeditationCategory.values().find {
                    it.type == content.type
                }
                MeditationDetailsActivity.Starter.start(it, category, content.id, false)
            } else {
                AidsActivity.AidsLauncher.start(it, OpenFrom.Meditation)
            }
        }
    }

    override val pushType: PushType
        get() = PushType.Meditation

}
