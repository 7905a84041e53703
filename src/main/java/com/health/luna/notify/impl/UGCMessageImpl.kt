/*
 * Turns a user-content event (UGCMessageData) into a notification, and reopens the message screen
 * when that notification's intent comes back. notifyMessage builds a fixed PloyEntity for this
 * push type and loads the sender avatar and post image through Glide in ApplicationScope. It then
 * builds the notification on the main thread: through NotificationHelper when enabled is true, or
 * through UgcMessageNotification and sendNotification when it is false. In the enabled branch the
 * message is serialized into the "key_push_content" extra, which onIntentReceived parses back to
 * choose a tab.
 */
package com.health.luna.notify.impl

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import app.notify.UgcMessageNotification
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.health.luna.CustomApp
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.UGCMessageData
import com.health.luna.business.posts.model.UGCMessageType
import com.health.luna.business.posts.ui.comment.MessageActivity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.ApplicationScope
import json.GsonProvider

/**
 * type is supplied by the caller and returned unchanged as pushType, so one class serves whichever
 * PushType it is built with.
 */
class UGCMessageImpl(private val type: PushType) : BaseImpl() {

    override fun onIntentReceived(intent: Intent) {
        // Reads the JSON that notifyMessage stores in the extras; a missing extra makes the method
        // do nothing.
        val json = intent.getStringExtra("key_push_content")
        if (json != null) {
            val data = GsonProvider.getGson().fromJson(json, UGCMessageData::class.java)
            val activity = ActivityStackManager.getCurrentActivity()
            // With no current activity there is nothing to launch from, so the tap opens no
            // screen.
            if (activity != null) {
                // eventType 1 and 2 open the comment tab; every other value, including 3 to 5 and
                // unknown ones, opens the like tab.
                val clickTab: UGCMessageType = if (data.eventType == 1 || data.eventType == 2) {
                    //回复
                    UGCMessageType.COMMENT
                } else {
                    //点赞
                    UGCMessageType.LIKE
                }
                MessageActivity.Launcher.start(activity,clickTab)
            }
        }
    }

    /**
     * Every source and config is accepted; unlike WaitPregnantSysarioDelayImpl, no
     * super.shouldPush check is made.
     */
    override suspend fun shouldPush(pushSource: PushSource, sourceId: Long, config: PloyEntity): Boolean {
        return true
    }

    override val pushType: PushType
        get() = type

    fun notifyMessage(message: UGCMessageData){
        // The config is built here rather than received; only pushType.serverType varies, and the
        // same object feeds buildNotifyTag, AlarmStateHelper and sendNotification.
        val config = PloyEntity(30000, 0, 0, pushType.serverType, 0L, 0L, 0, 1, 0, 0, 0, null, 0, null, 0, null, 1)
        createNotification(config)
        ApplicationScope.scope.launch {
            var userAvatar: Bitmap? = null
            var postImage: Bitmap? = null
            try {
                val avatarUrl = message.userAvatar
                if (avatarUrl != null) {
                    // submit().get() waits for the decoded, circle-cropped bitmap, so this
                    // coroutine is held until Glide finishes or throws.
                    userAvatar = Glide.with(CustomApp.instance)
                        .asBitmap()
                        .load(avatarUrl)
                        .apply(RequestOptions().transform(CircleCrop()))
                        .submit()
                        .get()
                }
                val postImageUrl = message.postImage
                if (postImageUrl != null) {
                    // Corners are rounded with a radius of 4 pixels; a null URL leaves postImage
                    // null, so no cover is set.
                    postImage = Glide.with(CustomApp.instance)
                        .asBitmap()
                        .load(postImageUrl)
                        .apply(RequestOptions().transform(RoundedCorners(4)))
                        .submit()
                        .get()
                }
            } catch (e: Exception) {
                // A failed image load leaves the remaining bitmaps empty
            }
            withContext(Dispatchers.Main) {
                val isEnabled = enabled
                if (isEnabled) {
                    val name = UGCUserRepository.getDisplayName(
                        message.userId,
                        message.userName,
                        message.userType,
                        false
                    )
                    var title = ""
                    var content = ""
                    // For eventType 1 and 2 the comment fills the format string, with a null
                    // comment passed as an empty string; 3 and 4 share one fixed string; any value
                    // outside 1 to 5 leaves title and content empty.
                    if (message.eventType == 1) {
                        title = name
                        content = CustomApp.instance.resources.getString(com.appsky.calendar.periodtracker.R.string.App_ugc_text69, message.commentContent?:"")
                    } else if (message.eventType == 2) {
                        title = name
                        content = CustomApp.instance.resources.getString(com.appsky.calendar.periodtracker.R.string.App_ugc_text68, message.commentContent?:"")
                    } else if (message.eventType == 3) {
                        title = name
                        content = CustomApp.instance.resources.getString(com.appsky.calendar.periodtracker.R.string.App_ugc_text66)
                    } else if (message.eventType == 4) {
                        title = name
                        content = CustomApp.instance.resources.getString(com.appsky.calendar.periodtracker.R.string.App_ugc_text66)
                    } else if (message.eventType == 5) {
                        title = name
                        content = CustomApp.instance.resources.getString(com.appsky.calendar.periodtracker.R.string.App_ugc_text67)
                    }
                    val builder = NotificationHelper.NotificationData(
                        CustomApp.instance.getString(com.appsky.calendar.periodtracker.R.string.App_ugc_text21),
                        title,
                        content,
                        NotificationHelper.BtnAction(
                            CustomApp.instance.getString(com.appsky.calendar.periodtracker.R.string.App_View_Now),
                            null
                        ),
                        cover = postImage,
                        iconBmp = userAvatar
                    )
                    val context = CustomApp.instance
                    // Carries the whole message so onIntentReceived can read eventType back when
                    // the notification is tapped.
                    val extras = Bundle().apply {
                        putString("key_push_content", GsonProvider.toJson(message))
                    }
                    val tag = buildNotifyTag(config)
                    val systemNotification = NotificationHelper.buildNotification(context,pushType,builder,extras,channelId = tag)
                    NotificationHelper.postNotificationWithDefaults(CustomApp.instance,pushType,systemNotification)
                    AlarmStateHelper.checkIsNull(this@UGCMessageImpl,config.id)
                } else {
                    // This path receives only the avatar; the post image loaded above is not
                    // passed on.
                    val ugcNotification = UgcMessageNotification(
                        CustomApp.instance,
                        message,
                        userAvatar
                    )
                    sendNotification(
                        ugcNotification.buildNotification(
                            pushType,
                            true,
                            buildNotifyTag(config, false, true),
                            config
                        ),
                        config,
                        null
                    )
                }
                // (a "push shown" flag was set on AdControl here; nothing in the tree reads it)
            }
        }
    }
}
