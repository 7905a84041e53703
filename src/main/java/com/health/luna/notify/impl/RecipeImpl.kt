/*
 * Handles the recipe push type, both the tap that opens a recipe and the decision to post one.
 * onIntentReceived reads a recipe id from the intent, looks it up in RecipeRepository.recipeList
 * in an ApplicationScope coroutine, and then opens RecipeDetailActivity from the current activity
 * on the main thread. shouldPush first runs the BaseImpl checks, then the remote-config country
 * gate, the notification switches and a recipe lookup. Only when all of these pass does it build
 * and post a notification, through one of two builders chosen by enabled.
 */
package com.health.luna.notify.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStackManager
import app.notify.RecipeNotification
import app.alarm.AlarmStateHelper
import app.adconfig.RemoteConfigHelper
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.business.recipe.RecipeRepository
import com.health.luna.business.recipe.ui.RecipeDetailActivity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ReminderRepository
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.ApplicationScope

class RecipeImpl : BaseImpl() {
    override val pushType: PushType
        get() = PushType.Recipe

    override fun onIntentReceived(intent: Intent) {
        // An empty value counts as absent. Together with the clearing on the next line, this means
        // one intent can start the lookup at most once.
        val c = intent.getStringExtra("key_push_content")?.takeIf { it.isNotEmpty() } ?: return
        intent.putExtra("key_push_content", "") //消耗掉这个参数
        ApplicationScope.scope.launch {
            val id = c.toLong()
            // Only recipes already in recipeList can match, so an id that is not cached ends
            // without any navigation.
            val recipe = RecipeRepository.recipeList.find { it.id == id }
            withContext(Dispatchers.Main) {
                if (recipe == null) {
                    return@withContext
                }
                val currentActivity = ActivityStackManager.getCurrentActivity()
                // Navigation needs an AppCompatActivity host. If the top activity is missing or of
                // another type, the tap is dropped without a message.
                if (currentActivity is AppCompatActivity) {
                    RecipeDetailActivity.RecipeNavigator.start(currentActivity, recipe)
                }
            }
        }
    }

    /**
     * Returns true only after a notification has been built and handed off. Every false return
     * posts nothing.
     */
    override suspend fun shouldPush(from: PushSource, now: Long, ploy: PloyEntity): Boolean {
        if (!super.shouldPush(from, now, ploy)) {
            return false
        }
        // The country check uses the string from the "recipe_show" remote config key.
        if (!RemoteConfigHelper.isCountryListed(RemoteConfigHelper.getStringConfig("recipe_show"))) return false
        // Both the global notification switch and the healthyDiet reminder must be on.
        if (!ReminderRepository.isNotificationEnabled() || !ReminderRepository.isRemindOn(ReminderRepository.RemindType.healthyDiet)) return false
        val recipe = RecipeRepository.getPushRecipe()
        if (recipe == null) {
            LogUtil.debugWithTag("Recipe null", "FloNotifyPush")
            return false
        }
        // Both builders run on the main dispatcher. shouldPush suspends until this block ends, so
        // true comes back after the post.
        withContext(Dispatchers.Main) {
            if (enabled) {
                // If imageBmp is null, the cover is null too.
                val data = NotificationHelper.NotificationData(
                    name = CustomApp.instance.getString(R.string.App_Push_15),
                    title = recipe.name,
                    content = recipe.description,
                    btnAction1 = NotificationHelper.BtnAction(
                        CustomApp.instance.getString(R.string.App_View_Now),
                        null
                    ),
                    cover = recipe.imageBmp?.get(),
                    icon = R.drawable.push_icon_recipe
                )
                val notification = NotificationHelper.buildNotification(
                    CustomApp.getContextWrapper(),
                    pushType,
                    data,
                    channelId = buildNotifyTag(ploy)
                )
                NotificationHelper.postNotificationWithDefaults(
                    CustomApp.getContextWrapper(),
                    pushType,
                    notification
                )
                AlarmStateHelper.checkIsNull(this@RecipeImpl, ploy.id)
            } else {
                // The fallback path uses RecipeNotification with the three-argument tag variant
                // and sends it through BaseImpl's sendNotification, not
                // postNotificationWithDefaults.
                val notification =
                    RecipeNotification(CustomApp.getContextWrapper(), recipe).buildNotification(
                        pushType,
                        true,
                        buildNotifyTag(ploy, false, true),
                        ploy
                    )
                sendNotification(notification, ploy, null)
            }
        }
        return true
    }
}
