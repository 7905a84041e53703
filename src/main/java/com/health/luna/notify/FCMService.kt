/*
 * Handles incoming Firebase Cloud Messaging messages and token refreshes. For a data message whose
 * function_module is COMMUNITY_MESSAGE and whose receiver matches the signed-in user, it builds a
 * UGCMessageData, posts a UGCMessageEvent on the application-scope event bus and hands the data to
 * the UGCMessageImpl found for the mapped PushType. Every received message, with or without data,
 * then triggers PushControl.sendPushes with the FCM source, followed by an asynchronous analytics
 * event and a server receipt report. New tokens are passed to AppsFlyer for uninstall tracking.
 */
package com.health.luna.notify

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.health.luna.CustomApp
import com.health.luna.business.posts.model.UGCMessageData
import com.health.luna.network.UserControl
import com.health.luna.notify.impl.UGCMessageImpl
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.utils.LogUtil
import event.UGCMessageEvent
import api.LunaApiClient
import scope.ApplicationScope
import kotlinx.coroutines.launch

class FCMService : FirebaseMessagingService() {
    /**
     * Keys read from the message data map; they must match the payload field names the server
     * sends.
     */
    private val functionModuleKey = "function_module"
    private val eventTypeKey = "event_type"
    private val userNameKey = "user_name"
    private val userIdKey = "user_id"
    private val userTypeKey = "user_type"
    private val userAvatarKey = "user_avatar"
    private val receiverUserIdKey = "receiver_user_id"
    private val postImageKey = "post_image"
    private val commentContentKey = "comment_content"

    /**
     * Values of function_module that select a handling branch; any other value skips parsing.
     */
    private val awakenPushValue = "AWAKEN_PUSH"
    private val communityMessageValue = "COMMUNITY_MESSAGE"

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        LogUtil.debugWithTag("From: ${message.from}", TAG)

        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {
            LogUtil.debugWithTag("Message data payload: " + message.data, TAG)

            // 用于对 FCM 消息进行解析
            when (message.data[functionModuleKey]) {
                // Awaken pushes need no parsing here; they still reach the common sendPushes call
                // below.
                awakenPushValue -> {
                }

                communityMessageValue -> {
                    try {
                        // toInt and toLong throw NumberFormatException on non-numeric text, which
                        // the catch below swallows, so one malformed number drops the whole
                        // community message; a missing key falls back to 0.
                        val eventType = message.data[eventTypeKey]?.toInt() ?: 0

                        val userId = message.data[userIdKey]?.toLong() ?: 0L

                        val userType = message.data[userTypeKey]?.toInt() ?: 0

                        val userName = message.data[userNameKey] ?: ""

                        val userAvatar = message.data[userAvatarKey]

                        val postImage = message.data[postImageKey]

                        val commentContent = message.data[commentContentKey]

                        // A missing receiver id becomes 0, which then matches only if
                        // UserControl.getUserId also returns 0.
                        val receiverUserId = message.data[receiverUserIdKey]?.toLong() ?: 0L

                        // 仅处理发给当前用户的消息
                        if (receiverUserId == UserControl.getUserId()) {
                            val ugcMessageData = UGCMessageData(
                                eventType,
                                userName,
                                userId,
                                userType,
                                userAvatar,
                                postImage,
                                commentContent,
                            )

                            //打个发送事件
                            val ugcMessageEvent = UGCMessageEvent()
                            // The event is posted before the notification is shown and is keyed by
                            // the event class name, so subscribers registered under that name
                            // receive it.
                            val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            eventBusCore.postEvent(ugcMessageEvent, UGCMessageEvent::class.java.name)

                            // Unknown event types, including the default 0, fall back to
                            // PostComment; for example "4" maps to CommentLike.
                            val pushType = when (eventType) {
                                1 -> PushType.PostComment
                                2 -> PushType.ReplyComment
                                3 -> PushType.PostLike
                                4 -> PushType.CommentLike
                                5 -> PushType.PostFlowers
                                else -> PushType.PostComment
                            }
                            // Only a UGCMessageImpl can take UGC data; any other implementation
                            // found for this type is skipped without notice.
                            val notifyImpl = PushControl.findImplByType(pushType)
                            if (notifyImpl is UGCMessageImpl) {
                                notifyImpl.notifyMessage(ugcMessageData)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Runs for every message, outside the data checks and the catch, so a parse failure still
        // leads to sending pushes.
        PushControl.sendPushes(PushSource.ActionFCM)

        // Reporting runs on the application scope so it is not tied to this callback and does not
        // hold up message handling.
        ApplicationScope.launch {
            // 用户行为上报
            val bundle = Bundle()
            FirebaseAnalytics.getInstance(CustomApp.getContextWrapper())
                .a(bundle, "FCM_Receive")
            LogUtil.errorWithTag("event FCM_Receive", "EventReport")
            // 上报收到 FCM 消息
            val receivePush =
                LunaApiClient.safeApiCall { receive() }
            // Either an error or a null body counts as a failed report; the outcome is only logged
            // and not retried.
            if (receivePush.error != null || receivePush.data == null) {
                LogUtil.debugWithTag("FCM report Fail", TAG)
            } else {
                LogUtil.debugWithTag("FCM report Success", TAG)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The refreshed token goes to AppsFlyer for uninstall tracking; no other registration of
        // the token happens here.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    companion object {
        private const val TAG = "FCMService"
    }
}
