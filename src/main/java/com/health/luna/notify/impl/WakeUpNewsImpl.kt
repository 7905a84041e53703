/*
 * Sends a wake-up news notification while the screen is locked, and opens the matching page when
 * that notification is tapped. shouldPush first runs the base checks, picks one random article and
 * stores it in the news field, then posts either a NotificationHelper notification or a
 * NewsNotification, with a cover bitmap if one can be had. onIntentReceived later reads the intent
 * extras and falls back to the stored news field when no id is present, so it relies on shouldPush
 * having set that field earlier.
 */
package com.health.luna.notify.impl

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import app.adconfig.RemoteConfigHelper
import scope.ApplicationScope
import app.notify.NewsNotification
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.luna.CustomApp
import com.health.luna.business.weather.WeatherParticularsActivity
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.NewsShowSource
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.ui.news.NewsDetailsActivity
import com.health.luna.ui.news.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class WakeUpNewsImpl : BaseImpl() {

    /**
     * Article chosen by the latest shouldPush run, or null if that run found nothing;
     * onIntentReceived reads it when the intent has no newsId.
     */
    var news: NewsEntity? = null

    override suspend fun shouldPush(
        source: PushSource,
        timestamp: Long,
        ployEntity: PloyEntity
    ): Boolean {
        if (!super.shouldPush(source, timestamp, ployEntity)) return false
        // Cleared before any new check, so a failed run does not leave an older article in place
        // for a later tap.
        news = null
        
        val ctx = CustomApp.getContextWrapper()
        // If the keyguard lookup throws, the screen counts as unlocked, so no news is loaded and
        // no push is sent.
        val isKeyguardLocked = try {
            val km = ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            km.isKeyguardLocked
        } catch (e: Exception) {
            false
        }

        // News is only loaded while the screen is locked
        val newsList = if (isKeyguardLocked && RemoteConfigHelper.isNewsAvailable) {
            NewsRepository.getNewsList(NewsShowSource.PushWakeUp, 3, false)
        } else null
        
        // A null list (unlocked screen or news switched off) and an empty list both end the push
        // here.
        if (newsList.isNullOrEmpty()) return false
        // The upper bound is exclusive, so a list of 3 gives an index from 0 to 2.
        val news = newsList[Random.nextInt(0, newsList.size)]
        this.news = news
        // Notifications and the Glide request are started on the main thread. shouldPush returns
        // true right after this block, which can be before the Glide callback has posted anything.
        withContext(Dispatchers.Main) {
            fun notify(img: Bitmap?) {
                if (enabled) {
                    val bundle = Bundle().apply {
                        // The id goes into the notification extras so onIntentReceived can reload
                        // the same article.
                        putString("newsId", "${news?.newsId}")
                    }
                    // Long text is cut for the notification body: 100 characters become the first
                    // 80 plus "...", 83 characters in all.
                    val content = news?.content.orEmpty()
                    val notificationData = NotificationHelper.NotificationData(
                        CustomApp.instance.getString(R.string.App_Alarm_Push_Wakeup),
                        news?.title.orEmpty(),
                        if (content.length > 80) "${content.take(80)}..." else content,
                        btnAction1 = NotificationHelper.BtnAction(CustomApp.instance.getString(R.string.App_View_Now), null),
                        icon = R.drawable.push_icon_news, cover = img
                    )
                    val notification = NotificationHelper.buildNotification(
                        CustomApp.getContextWrapper(),
                        PushType.WakeUpNews, notificationData,
                        bundle,
                        channelId = buildNotifyTag(ployEntity)
                    )
                    NotificationHelper.postNotificationWithDefaults(CustomApp.getContextWrapper(), PushType.WakeUpNews, notification)
                    AlarmStateHelper.checkIsNull(this@WakeUpNewsImpl, ployEntity.id)
                } else {
                    val newsNoti = NewsNotification(CustomApp.getContextWrapper(), news!!, img)
                    val notification = newsNoti.buildNotification(
                        PushType.WakeUpNews,
                        noticeClear = true,
                        buildNotifyTag(ployEntity, false, true),
                        ployEntity
                    )
                    sendNotification(notification, ployEntity, null)
                }
            }

            // imageBmp is read through get(), so a cached bitmap may be missing; in that case the
            // cover is fetched by Glide.
            val imageBmp = news!!.imageBmp?.get()
            if (imageBmp != null) {
                notify(imageBmp)
            } else {
                Glide.with(CustomApp.getContextWrapper())
                    .asBitmap()
                    .load(news!!.getListPreImage())
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            notify(resource)
                        }

                        // A failed image load still posts the notification, just without a cover.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            notify(null)
                        }
                    })
            }
        }
        return true
    }

    override fun onIntentReceived(intent: Intent) {
        // With no current activity there is nothing to launch from, so the tap is ignored.
        val activity = ActivityStackManager.getCurrentActivity()
        if (activity != null) {
            val goPage = intent.getStringExtra("goPage")
            if (goPage == "weather") {
                WeatherParticularsActivity.Launcher.start(activity, "Push")
                return
            }
            val newsId = intent.getStringExtra("newsId")
            // With no id, the article held in the news field is opened; if that field is null,
            // nothing opens.
            if (newsId.isNullOrEmpty()) {
                news?.apply {
                    NewsDetailsActivity.NewsDetailsLauncher.launch(
                        activity as AppCompatActivity,
                        this,
                        NewsShowSource.PushWakeUp
                    )
                }
                return
            }
            // The article is looked up by id off the main thread, and the details page is then
            // opened on the main thread; if no article is found, nothing opens.
            ApplicationScope.launch {
                val news = NewsRepository.getNewsById(NewsShowSource.PushWakeUp, newsId.toLong())
                withContext(Dispatchers.Main) {
                    news?.apply {
                        NewsDetailsActivity.NewsDetailsLauncher.launch(
                            activity as AppCompatActivity,
                            this,
                            NewsShowSource.PushWakeUp
                        )
                    }
                }
            }
        }
    }

    override val pushType: PushType
        get() = PushType.WakeUpNews
}
