/*
 * Handles article pushes, of the Article type unless another type is supplied. A tap switches the
 * main screen to the info tab through an application-scoped event bus and, when the intent carries
 * an article id, opens that article's detail page. A push needs the base checks to pass and the
 * repository to return an article for the ploy's topics. The article is then prefetched and posted
 * on the main thread, either directly or through ArticleNotification. The id that shouldPush
 * stores under "key_push_content" is the value onIntentReceived reads back.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ArticleRepository
import com.health.luna.ui.main.MainActivity
import com.health.luna.utils.LogUtil
import app.event.MainTabLocation
import app.alarm.AlarmStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.ArticleNotification

/**
 * The constructor type lets this class serve other push types; it sets pushType and is the type
 * passed to both notification builders.
 */
internal class ArticleImpl(private val type: PushType = PushType.Article) : BaseImpl() {

    override fun onIntentReceived(intent: Intent) {
        // The tab switch runs even when the extra is missing or empty; only opening the article
        // depends on it.
        intent.getStringExtra("key_push_content").let {
            // Switch the main screen to the info tab
            val tabEvent = MainTabLocation(MainActivity.MainTab.INFO)
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // The event is keyed by the MainTabLocation class name, so a listener must use that
            // same key to receive it.
            eventBus.postEvent(tabEvent, MainTabLocation::class.java.name)
            // isEmpty is true for both null and "", so the later non-null assertion only runs on a
            // present string, expected to be the numeric id written in shouldPush.
            if (!TextUtils.isEmpty(it)) {
                //open article
                (ActivityStackManager.getCurrentActivity() as? AppCompatActivity)?.let { activity ->
                    ArticleDetailActivity.start(
                        activity,
                        it!!.toLong()
                    )
                }
            }
        }
    }

    override val pushType: PushType
        get() = type

    override suspend fun shouldPush(
        push: PushSource,
        currentTime: Long,
        ployEntity: PloyEntity
    ): Boolean {
        if (!super.shouldPush(push, currentTime, ployEntity)) {
            return false
        }
        val topics = ployEntity.articleTopics
        // When no article matches the topics, the push stops with false and a debug log under the
        // FloNotifyPush tag.
        val article = ArticleRepository.getPushArticle(topics) ?: run {
            LogUtil.debugWithTag("article null", "FloNotifyPush")
            return false
        }
        // The article is prefetched by id before either notification path runs.
        ArticleRepository.prefetchArticle(article.id)
        // Either post the system notification directly or hand it to a notification item
        withContext(Dispatchers.Main) {
            if (enabled) {
                // The content is capped: a 100-character description becomes its first 80
                // characters plus "...", 83 in all, while one of 80 characters or fewer is used
                // unchanged.
                NotificationHelper.NotificationData(
                    name = CustomApp.instance.getString(R.string.App_Push_Tips),
                    title = article.title,
                    content =
                    if (article.description.length > 80)
                        "${article.description.take(80)}..."
                    else
                        article.description,
                    btnAction1 = NotificationHelper.BtnAction(
                        CustomApp.instance.getString(R.string.App_Sleep_Content36),
                        null
                    ),
                    icon = R.drawable.push_icon_science,
                    cover = article.imageBmp?.get()
                ).let {
                    // The id is stored as a string under the key that onIntentReceived reads,
                    // linking the posted notification to the later tap.
                    val extInfo = Bundle().apply {
                        putString("key_push_content", article.id.toString())
                    }
                    val notification = NotificationHelper.buildNotification(
                        application = CustomApp.instance,
                        type = type,
                        notificationData = it,
                        bundle = extInfo,
                        channelId = buildNotifyTag(ployEntity, false, true),
                    )
                    NotificationHelper.postNotificationWithDefaults(
                        CustomApp.instance,
                        type,
                        notification
                    )
                }
                // As with the answer push, AlarmStateHelper receives this handler and the ploy id
                // only after a direct post.
                AlarmStateHelper.checkIsNull(this@ArticleImpl, ployEntity.id)
            } else {
                sendNotification(
                    ArticleNotification(CustomApp.instance, article).let {
                        it.buildNotification(type, true, buildNotifyTag(ployEntity, false, true), ployEntity)
                    },
                    ployEntity,
                    null
                )
            }
        }

        // Reaching this line means an article was found and a notification was handed off, so true
        // is returned.
        return true
    }
}
