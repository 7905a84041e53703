/*
 * Handles the lock-screen article push and taps on it. shouldPush requires the base check to pass,
 * then fetches articles for the entity's topics with a count argument of 3. It caches them in
 * ArticleListNotification.cachedArticles, marks each one through addArticleRed, and posts the list
 * notification on the main thread. onIntentReceived acts only when the child id extra equals the
 * Article push type's id. It then switches the main screen to the info tab and, if an article id
 * is present, opens that article's detail screen.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ArticleRepository
import com.health.luna.ui.main.MainActivity
import com.health.luna.utils.LogUtil
import app.event.MainTabLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.ArticleListNotification

class LockArticleImpl : BaseImpl() {
    override val pushType: PushType
        get() = PushType.LockArticleNotification

    override fun onIntentReceived(intent: Intent) {
        val childId = intent.getStringExtra("key_child_push_content")
        // The numeric notifyId is compared as a string, because the extra is read as a String.
        if (childId == PushType.Article.notifyId.toString()) {
            val id = intent.getStringExtra("key_push_content")
            // Switch the main screen to the info tab
            val event = MainTabLocation(MainActivity.MainTab.INFO)
            // The tab switch is posted even when no article id is present.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                event,
                MainTabLocation::class.java.name
            )
            if (!TextUtils.isEmpty(id)) {
                // If the top activity is missing or is not an AppCompatActivity, the method
                // returns without opening the article; the tab event has already been posted.
                val activity = ActivityStackManager.getCurrentActivity() as? AppCompatActivity ?: return
                ArticleDetailActivity.start(activity, id!!.toLong())
            }
        }
    }

    override suspend fun shouldPush(
        pushSource: PushSource,
        currentTime: Long,
        entity: PloyEntity
    ): Boolean {
        val canPush = super.shouldPush(pushSource, currentTime, entity)
        if (!canPush) return false
        val type = entity.articleTopics
        val data = ArticleRepository.fetchArticles(3, type)
        // Only a null result stops the push. It logs a warning and returns false with no
        // notification, whereas an empty list still continues.
        if (data == null) {
            LogUtil.log(LogUtil.LEVEL.W, "FloNotifyPush", "article null")
            return false
        } else {
            // The cache and the per-article marks are set before the notification is built, so
            // they are already updated if posting fails afterwards.
            ArticleListNotification.cachedArticles = data
            data.forEach {
                ArticleRepository.addArticleRed(it.id)
            }
        }
        withContext(Dispatchers.Main) {
            ArticleListNotification(CustomApp.instance, data)
                .buildNotification(
                    pushType,
                    true,
                    buildNotifyTag(entity, false, true),
                    entity
                ).also {
                    // Posting reuses the base class's sendNotification with the same entity, and
                    // no third argument is passed.
                    sendNotification(it, entity, null)
                }
        }

        return true
    }
}
