/*
 * Decides whether to push a sleep-time news notification, and handles the tap on it. shouldPush
 * runs the base checks, then goes on only while the keyguard is locked and remote config allows
 * news. It requests a news list, picks one entry at random and keeps it in the news field. It then
 * posts that entry on the main thread, with a cached cover bitmap or one loaded through Glide.
 * onIntentReceived later opens the weather page or the news details, and falls back to the kept
 * entry when the intent carries no id.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import android.content.Context
import android.content.Intent
import android.app.KeyguardManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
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
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.ui.news.NewsDetailsActivity
import com.health.luna.ui.news.NewsRepository
import app.adconfig.RemoteConfigHelper
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notify.SleepNewsNotification
import scope.ApplicationScope

class SleepNewsImpl : BaseImpl() {

    /**
     * Written by shouldPush and read by onIntentReceived, so a tap with no id opens whatever entry
     * the latest shouldPush call picked.
     */
    private var news: NewsEntity? = null

    override val pushType: PushType
        get() = PushType.SleepNews

    override fun onIntentReceived(intent: Intent) {
        // Nothing opens without a current activity, and that activity is cast to AppCompatActivity
        // before news details are launched.
        val activity = ActivityStackManager.getCurrentActivity() ?: return
        val page = intent.getStringExtra("goPage")
        if (page == "weather") {
            WeatherParticularsActivity.Launcher.start(activity, "Push")
            return
        }
        val newsId = intent.getStringExtra("newsId")
        if (!newsId.isNullOrEmpty()) {
            // The lookup runs on ApplicationScope, and the screen is launched on Main. A null
            // lookup result opens nothing.
            ApplicationScope.launch {
                val newsEntity = NewsRepository.getNewsById(NewsShowSource.PushSleep, newsId.toLong())
                withContext(Dispatchers.Main) {
                    newsEntity?.run {
                        NewsDetailsActivity.NewsDetailsLauncher.launch(activity as AppCompatActivity, newsEntity, NewsShowSource.PushSleep)
                    }
                }
            }
        } else {
            // Used only when the intent has no newsId. A null field means the tap opens nothing.
            news?.run {
                NewsDetailsActivity.NewsDetailsLauncher.launch(activity as AppCompatActivity, this, NewsShowSource.PushSleep)
            }
        }
    }

    override suspend fun shouldPush(
        pushSource: PushSource,
        alarmHour: Long,
        ploy: PloyEntity
    ): Boolean {
        val canPush = super.shouldPush(pushSource, alarmHour, ploy)
        if (!canPush) {
            return false
        }
        // Cleared before the checks, so a failed attempt leaves no earlier pick for
        // onIntentReceived.
        news = null
        // News are only pushed while the screen is locked
        val context = CustomApp.instance
        // Any exception while reading the keyguard state counts as unlocked, which blocks the
        // push.
        val isKeyguardLocked = try {
            (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
        } catch (e: Exception) {
            false
        }
        // The repository is not queried at all when the screen is unlocked or news is turned off
        // in remote config.
        val newsList = if (!isKeyguardLocked || !RemoteConfigHelper.isNewsAvailable) {
            null
        } else {
            NewsRepository.getNewsList(NewsShowSource.PushSleep, 3, false)
        }
        if (newsList.isNullOrEmpty()) {
            return false
        }
        // The upper bound is exclusive, so a list of 3 gives index 0, 1 or 2.
        val picked = newsList[Random.nextInt(0, newsList.size)]
        news = picked
        // Glide's into call is made on the main thread. A cached bitmap is used if imageBmp yields
        // one, and Glide loads the cover only otherwise.
        withContext(Dispatchers.Main) {
            picked.imageBmp?.get()?.let {
                notify(picked, it, ploy)
            } ?: run {
                Glide.with(CustomApp.instance)
                    .asBitmap()
                    .load(picked.getListPreImage())
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            notify(picked, resource, ploy)
                        }

                        // A failed load still posts the notification, just without a cover.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            notify(picked, ploy = ploy)
                        }
                    })
            }

        }

        // Returns true once an entry is picked, even when the Glide load and the posting happen
        // later.
        return true
    }

    private fun notify(
        news: NewsEntity?,
        bitmap: Bitmap? = null,
        ploy: PloyEntity
    ) {
        // The enabled flag chooses the route: true builds through NotificationHelper, false builds
        // through SleepNewsNotification.
        if (enabled) {
            val extraData = Bundle().apply {
                // The id is stored as a string under the same "newsId" key that onIntentReceived
                // reads.
                putString("newsId", news?.newsId.toString())
            }
            NotificationHelper.NotificationData(
                name = CustomApp.instance.getString(R.string.App_Alarm_Push_Sleep),
                title = news?.title ?: "",
                content = news?.content?.let {
                    // Long content is cut to 80 characters plus "...", so 100 characters become
                    // 83.
                    if (it.length > 80) {
                        it.take(80) + "..."
                    } else
                        it
                } ?: "",
                btnAction1 = NotificationHelper.BtnAction(
                    CustomApp.instance.getString(R.string.App_View_Now),
                ),
                icon = R.drawable.push_icon_news,
                cover = bitmap
            ).run {
                CustomApp.instance.let { context ->
                    NotificationHelper.buildNotification(
                        context,
                        PushType.SleepNews,
                        this,
                        extraData,
                        channelId = buildNotifyTag(ploy)
                    )
                }.run {
                    NotificationHelper.postNotificationWithDefaults(
                        CustomApp.instance,
                        PushType.SleepNews,
                        this
                    )
                }
            }
            AlarmStateHelper.checkIsNull(this, ploy.id)
        } else {
            // news!! holds here because every call in this class passes the non-null picked entry.
            sendNotification(
                SleepNewsNotification(
                    CustomApp.instance,
                    news!!,
                    bitmap
                ).buildNotification(
                    PushType.SleepNews,
                    true,
                    buildNotifyTag(ploy, false, true),
                    ploy
                ),
                ploy,
                null
            )
        }
    }
}
