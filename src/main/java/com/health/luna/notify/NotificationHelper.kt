/*
 * Builds the app's push notifications and posts them, and keeps track of the last one it posted so
 * that an older notification can be folded into a group. On Q and later, buildNotification first
 * registers a dynamic shortcut. It then builds either a MessagingStyle conversation or a plain or
 * big-picture notification, with click, delete, full-screen and button intents, and stores its
 * builder in latestBuilder. postNotification posts under notifyId * 1000. If another tracked
 * notification is still showing, it first re-posts that one into a shared group on channel
 * "100011" and adds a summary with id 0. checkReset undoes this tracking, and notify repeats
 * postNotification once a second.
 */
package com.health.luna.notify

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.LocusIdCompat
import androidx.core.graphics.drawable.IconCompat
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.notify.model.PushType
import com.health.luna.track.EventReport
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.utils.LogUtil
import app.activity.ActivityStackManager
import kotlinx.coroutines.delay
import notify.NotificationSettingsHelper
import notify.NotificationReceiver
import json.GsonProvider
import java.io.File
import java.io.FileOutputStream

/**
 * A singleton, so currentBuilder, latestBuilder, currentNotifyId and pendingNotifyIds are shared
 * by every caller in the process and persist between calls.
 */
object NotificationHelper {
    // 当前页面通知的构造者
    private var currentBuilder: NotificationCompat.Builder? = null
    /**
     * Holds the builder from the most recent buildNotification call. postNotification copies it
     * into currentBuilder, so buildNotification has to run just before postNotification for the
     * stored builder to match the posted notification.
     */
    private var latestBuilder: NotificationCompat.Builder? = null

    // 当前页面通知的通知id
    private var currentNotifyId = -1
    /**
     * Ids of earlier notifications that postNotification moved into "group_notifications". While
     * this list is non-empty, the summary with id 0 stays posted.
     */
    private val pendingNotifyIds = mutableListOf<Int>()
    /**
     * Returns a built Notification but does not post it. Its only side effects are the dynamic
     * shortcut, the cached cover image file and latestBuilder. channelId defaults to "10000", and
     * the conversation layout is used by default only on Q and later.
     */
    fun buildNotification(
        application: Context,
        type: PushType,
        notificationData: NotificationData,
        bundle: Bundle? = null,
        isAutoCancel: Boolean = true,
        channelId: String = "10000",
        useMessagingStyle: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    ): Notification {
        // Shadows the parameter. When the caller passes a Bundle, that same object receives the
        // "key_type" entry put in below.
        val bundle = bundle ?: Bundle()
        val typeName = type.name
        // The id becomes the Person key, the LocusId and the cover file name, and falls back to
        // "group" when the type name is empty.
        val id = if (typeName.isNullOrEmpty()) "group" else typeName
        // The same shortcut id is passed to setShortcutId below, which ties the conversation
        // notification to this shortcut. Building again for the same type reuses the id, so the
        // shortcut is updated instead of added a second time.
        val shortcutId = "shortcut_${type.name}"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val iconBmp = notificationData.iconBmp
                val iconRes = notificationData.icon
                val name = notificationData.name
                val title = notificationData.title
                // 1) Person：用于快捷方式
                val person = Person.Builder().apply {
                    // An empty name falls back to the title. The same rule picks the shortcut
                    // label and the plain-style title.
                    setName(if (TextUtils.isEmpty(name)) title else name)
                    // Icon precedence is bitmap first, then a positive resource id, then the app
                    // logo. The icon default of -1 therefore always falls through to the logo.
                    when {
                        iconBmp != null -> setIcon(IconCompat.createWithBitmap(iconBmp))
                        iconRes > 0 -> setIcon(IconCompat.createWithResource(application, iconRes))
                        else -> setIcon(IconCompat.createWithResource(application, R.drawable.logo_icon))
                    }
                    setKey(id)
                    setImportant(true)
                }.build()

                // 2) ShortcutInfo：用于 setShortcutId / 动作直达
                val scInfo = ShortcutInfo.Builder(application, shortcutId).apply {
                    // Matches builder.setLocusId(LocusIdCompat(id)) below, so the shortcut and the
                    // notification share one locus.
                    setLocusId(LocusIdCompat(id).toLocusId())   // 聊天标识
                    // toPlatform returns null below Q, but this block already runs only on Q and
                    // later, so the person is always set here.
                    person.toPlatform()?.let { setPerson(it) }
                    setLongLived(true)
                    when {
                        iconBmp != null -> setIcon(Icon.createWithBitmap(iconBmp))
                        iconRes > 0 -> setIcon(Icon.createWithResource(application, iconRes))
                        else -> setIcon(Icon.createWithResource(application, R.drawable.logo_icon))
                    }
                    setShortLabel(if (TextUtils.isEmpty(name)) title else name)
                    // The category string is passed as written. It only labels the shortcut and
                    // does not affect the notification built below.
                    setCategories(setOf("com.flo.category.TEXT_SHARE_TARGET"))

                    // 3) 快捷方式 Intent：打开应用主页并携带推送类型
                    val launch = Intent(application, SplashActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        // The type is serialized with Gson under "key_type", the same key the
                        // content intent carries, so both launch paths hand SplashActivity the
                        // type in one format.
                        val typeJson = GsonProvider.getGson().toJson(type)
                        putExtra("key_type", typeJson)
                    }

                    setIntent(launch)
                }.build()

                // 4) 推送到系统 ShortcutManager（也可 setDynamicShortcuts 覆盖）
                (application.getSystemService(ShortcutManager::class.java))?.addDynamicShortcuts(listOf(scInfo))

            } catch (e: Exception) {
                // 容错：ShortcutManager 不可用/推送失败时不影响通知显示
                e.printStackTrace()
            }
        }

        val builder = NotificationCompat.Builder(application, channelId)
            .setPriority(5) // 最高优先级，保证更容易获得浮窗
        builder.setColorized(true)
        builder.setSmallIcon(R.drawable.stat_sys_warning)

        val iconBmp = notificationData.iconBmp
        val icon = notificationData.icon
        val title = notificationData.title
        val content = notificationData.content
        val name = notificationData.name
        val cover = notificationData.cover
        // There are two layouts. The conversation branch puts the text into MessagingStyle
        // messages, while the plain branch uses the content title and text.
        if (useMessagingStyle) {
            // 新样式：使用 MessagingStyle
            val person = Person.Builder()
                .apply {
                    setName(if (TextUtils.isEmpty(name)) title else name)
                    when {
                        iconBmp != null -> setIcon(IconCompat.createWithBitmap(iconBmp))
                        icon > 0 -> setIcon(IconCompat.createWithResource(application, icon))
                        else -> setIcon(IconCompat.createWithResource(application, R.drawable.logo_icon))
                    }
                    val pushName = type.name
                    val name = if (TextUtils.isEmpty(pushName)) {
                        "group"
                    } else {
                        pushName
                    }

                    // The key here is type.name itself, without the "group" fallback used for the
                    // shortcut Person.
                    setKey(type.name)
                    setImportant(true)
                }.build()

            val messagingStyle = NotificationCompat.MessagingStyle(person)
                .setConversationTitle(CustomApp.instance.getString(R.string.App_Push_For_You))
                .setGroupConversation(false)

            // The title becomes its own message only when it adds something. For example, with
            // name "Luna" and title "Reminder" both lines show, but with no name the title already
            // serves as the sender name and is skipped.
            if (!title.isNullOrEmpty() && !name.isNullOrEmpty() && title != name) {
                messagingStyle.addMessage(
                    NotificationCompat.MessagingStyle.Message(
                        title,
                        System.currentTimeMillis(),
                        person
                    )
                )
            }

            // Timestamps +0, +1 and +2 keep the order title, cover image, content, because
            // messages with equal times could otherwise be shown in any order.
            if (cover != null) {
                val message =
                    NotificationCompat.MessagingStyle.Message(
                        "",
                        System.currentTimeMillis() + 1,
                        person
                    )
                // The cover is written to cache/images/<id>_image.jpg, and each type overwrites
                // its own file. It is shared through the packageName + ".fileprovider" authority.
                // On any failure uri is null and the message is still added, with empty text and
                // no image.
                val uri = try {
                    val context = CustomApp.getContextWrapper()
                    val imagesDir = File(context.cacheDir, "images")
                    imagesDir.mkdirs()
                    val file = File(imagesDir, "${id}_image.jpg")
                    FileOutputStream(file).use { out ->
                        cover.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    }
                    val authority = CustomApp.getContextWrapper().packageName + ".fileprovider"
                    FileProvider.getUriForFile(
                        CustomApp.getContextWrapper(),
                        authority,
                        file
                    )
                } catch (e: Exception) {
                    null
                }
                if (uri != null) {
                    message.setData("image/jpeg", uri)
                }
                messagingStyle.addMessage(message)
            }

            // The content is always added last, even when it is empty.
            messagingStyle.addMessage(
                NotificationCompat.MessagingStyle.Message(
                    content,
                    System.currentTimeMillis() + 2,
                    person
                )
            )

            builder.setStyle(messagingStyle)
            builder.setShortcutId(shortcutId)
            builder.addPerson(person)
            builder.setLocusId(LocusIdCompat(id))
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE) // 更具“对话”语义
            // 每条通知使用独立的分组
            builder.setGroup("group_${System.currentTimeMillis()}")
        } else {
            builder.setSmallIcon(R.drawable.stat_sys_warning)
            builder.setContentText(content)

            builder.setContentTitle(if (TextUtils.isEmpty(name)) title else name)

            // 普通样式
            if (icon > 0) {
                builder.setLargeIcon(
                    Icon.createWithResource(
                        application,
                        icon
                    )
                )
            }
            // The cover becomes both the big picture and the large icon, replacing any resource
            // icon set just above. bigLargeIcon(null) hides the large icon while the notification
            // is expanded.
            if (cover != null) {
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(cover)
                        .bigLargeIcon(null as Bitmap?)
                )
                builder.setLargeIcon(Icon.createWithBitmap(cover))
            }
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE) // 更具“对话”语义
            builder.setGroup("group_${System.currentTimeMillis()}")
        }

// 3. 点击跳转
        val notificationId = type.notifyId
        val intent = Intent(application, SplashActivity::class.java)
        bundle.putString("key_type", GsonProvider.getGson().toJson(type))
        LogUtil.debugWithTag("getContentIntent $bundle", "FloNotifyPush")
        intent.putExtras(bundle)
        // The request code is seconds since the epoch plus notifyId, so each build gets its own
        // PendingIntent with its own extras. For example, at second 1000 with notifyId 3 the code
        // is 1003.
        val now = (System.currentTimeMillis() / 1000).toInt()
        val pendingIntent = PendingIntent.getActivity(
            application,
            now + notificationId,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        builder.setContentIntent(pendingIntent)

        // This value is replaced by setAutoCancel(isAutoCancel) below. That later call decides the
        // final behaviour.
        builder.setAutoCancel(true) // 点击后自动取消

        // 设置 DeleteIntent，监听通知消除
        val deleteIntent = Intent(application, NotificationReceiver::class.java).apply {
            action = "${application.packageName}.NOTIFICATION_DISMISSED" // 自定义 Action
            putExtra("${application.packageName}.notificationId", type.notifyId) // 关联 ID
        }
        val deletePendingIntent = PendingIntent.getBroadcast(
            application,
            type.notifyId,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setDeleteIntent(deletePendingIntent)
        // 1. 设置 FullScreenIntent（可选，锁屏时跳转页面）
        notificationData.fullScreenActivity?.let { clazzSplashFullActivity ->
            var isLocked = false
            try {
                val keyguardManager =
                    application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // 检查屏幕是否锁定（锁屏或熄屏）
                isLocked = keyguardManager.isKeyguardLocked
            } catch (e: Exception) {
            }
            // The full-screen intent is attached only if the keyguard is locked at build time. If
            // the KeyguardManager lookup fails, isLocked stays false and the intent is not set.
            if (isLocked) {
                val fullScreenIntent = (Intent(application, clazzSplashFullActivity)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtras(bundle)
                }
                // 7. 创建 PendingIntent
                val fullScreenPendingIntent = PendingIntent.getActivity(
                    application,
                    notificationId * 100, // 使用唯一请求码
                    fullScreenIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                builder.setFullScreenIntent(fullScreenPendingIntent, true)
            }
        }

        // 3. 添加按钮
        notificationData.btnAction1?.let {
            // Each button falls back to the content intent when it has no PendingIntent of its
            // own, so tapping it opens SplashActivity with the same extras.
            val actionIntent = it.pendingIntent ?: pendingIntent
            val action = NotificationCompat.Action.Builder(
                /* icon = */ null,
                /* title = */ it.btn,
                /* intent = */ actionIntent
            ).build()
            builder.addAction(action)
        }
        notificationData.btnAction2?.let {
            val actionIntent = it.pendingIntent ?: pendingIntent
            val action2 = NotificationCompat.Action.Builder(
                /* icon = */ null,
                /* title = */ it.btn,
                /* intent = */ actionIntent
            ).build()
            builder.addAction(action2)
        }

        // 4. 配置通用属性
        builder.setAutoCancel(isAutoCancel) // 点击后是否自动取消
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // 锁屏可见性
        builder.setColor(ContextCompat.getColor(application, R.color.c5))
        builder.setOngoing(!isAutoCancel) // 是否常驻（不可手动删除）

        // Only the builder is kept. postNotification re-builds it later on another channel and in
        // another group.
        latestBuilder = builder
        // 5. 构建通知
        return builder.build()
    }

    // 将 androidx Person 转为系统 Person（仅 Android Q 及以上）
    private fun Person.toPlatform(): android.app.Person? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null
        }
        return android.app.Person.Builder()
            .setName(name)
            .setKey(key)
            .setIcon(icon?.toIcon())
            .setImportant(isImportant)
            .build()
    }

    // 处理通知消除逻辑
    fun checkReset(type: Int) {
        // 若当前通知是当前页面的通知，清除构造者和记录
        if (type == currentNotifyId) {
            // This first stage clears tracking only when the given id is the one currently
            // tracked.
            LogUtil.debugWithTag("checkReset ===", "FloLog")
            currentBuilder = null
            latestBuilder = null
            currentNotifyId = -1
        }
        // 移除待处理列表中的 ID
        pendingNotifyIds.removeIf { it == type }
        // Once no grouped ids remain, tracking is cleared whether or not the id matched, and the
        // summary with id 0 is cancelled. For example, with current 3000 and pending [2000],
        // checkReset(2000) empties the list, clears current and removes the summary.
        if (pendingNotifyIds.isEmpty()) {
            // 取消摘要通知
            currentBuilder = null
            latestBuilder = null
            currentNotifyId = -1
            val notificationManager = NotificationManagerCompat.from(CustomApp.getContextWrapper())
            notificationManager.cancel(0)
            pendingNotifyIds.clear()
        }
    }

    /**
     * 发布通知：检查通知权限；若已有其他通知在展示，先将其归入分组并发布摘要通知，再展示新通知。
     */
    fun postNotification(
        context: Context,
        pushType: PushType,
        notification: Notification,
        clazzSplashFullActivity: Class<out Activity>? = null,
        map: Map<String, String>? = null,
        showPush: Boolean = false,
        currentIsSelf: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    ) {
        // When the permission is missing, the method returns before any reporting, ad preload or
        // tracking change.
        val checkSelfPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            return
        }

        clazzSplashFullActivity?.let {
            // If a full-screen activity class is given, ActivityStackManager is asked to finish
            // that activity before posting.
            ActivityStackManager.finishActivity(it)
        }
        val name = pushType.name
        if (showPush) {
            EventReport.reportPushShow(name, map)
        }
        val withContext = NotificationManagerCompat.from(context)
        val pushEntity = PushControl.getPloyEntity(null, pushType)
        // Preloading the ad depends only on the entity that PushControl.getPloyEntity returns for
        // this type having preLoadAd equal to 1.
        if (pushEntity != null && pushEntity.preLoadAd == 1) {
            AdControl.preload(true)
        }
        // 已有其他通知在展示时，先将其归入分组并发布摘要
        if (currentNotifyId != -1 && currentNotifyId != (pushType.notifyId * 1000) && currentBuilder != null) {
            // 放入待处理列表（稍后通过摘要/清理处理）
            pendingNotifyIds.add(currentNotifyId)
            NotificationSettingsHelper.neverAskAgain
            // Creates channel "100011" (silent, vibrating, with badge) before the old notification
            // and the summary are posted on it.
            NotificationSettingsHelper.createNotificationChannel(
                context = context,
                channelId = "100011",
                channelName = "History Remind",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                noSound = true,
                needVibration = true,
                needLight = false,
                canShowAppBadge = true,
            )
            LogUtil.debugWithTag("notify 3", "NotificationHelper")
            val b = currentBuilder
            if (b != null) {
                b.setChannelId("100011")   // 重要：渠道升级对已发出的通知无效，必须重新 notify
                b.setGroup("group_notifications")
                b.setGroupSummary(false)
                b.setAutoCancel(true)
                b.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN) // 仅这条再提醒一次
                b.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Re-posting under the same id replaces the visible notification with the grouped
                // version on the new channel.
                withContext.notify(currentNotifyId, b.build()) // 同一个 ID 覆盖并重新拉起
            }
            LogUtil.debugWithTag("notify 4", "NotificationHelper")
            // 再发布摘要作为对外的组代表
            val summaryName =
                CustomApp.instance.getString(R.string.App_Push_For_You)
            val summaryPerson = Person.Builder()
                .setName(if (TextUtils.isEmpty(summaryName)) "" else summaryName)
                .setImportant(true)
                .build()

            // The summary has no content intent and uses id 0, the id that checkReset cancels.
            var group = NotificationCompat.Builder(context, "100011")
                .setSmallIcon(R.drawable.stat_sys_warning)
                .setColor(ContextCompat.getColor(context, R.color.c5))
                .setGroup("group_notifications")
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY) // 由摘要负责提醒
                .setStyle(
                    NotificationCompat.MessagingStyle(summaryPerson)
                        .setConversationTitle(CustomApp.instance.getString(R.string.App_Push_For_You))
                )
                .build()
            LogUtil.debugWithTag("notify 5", "NotificationHelper")
            withContext.notify(0, group)
            LogUtil.debugWithTag("notify 6", "NotificationHelper")
        }
        // Multiplying by 1000 keeps the posted id apart from the raw notifyId used as a request
        // code. The same type replaces its previous notification.
        val nowNotifyId = pushType.notifyId * 1000
        withContext.notify(nowNotifyId, notification)
        // Tracking is updated only when currentIsSelf is true, so later posts can regroup this
        // one. Otherwise the earlier tracking stays as it was.
        if (currentIsSelf) {
            currentBuilder = latestBuilder
            currentNotifyId = nowNotifyId
        }
        LogUtil.debugWithTag("触发推送了->${pushType.name}", "FloNotifyPush")
    }

    // 辅助函数：仅显示通知
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    fun postNotificationWithDefaults(
        application: Context,
        type: PushType,
        notification: Notification,
        clazzSplashFullActivity: Class<out Activity>? = null,
        map: HashMap<String, String>? = null,
        showPush: Boolean = true,
        currentIsSelf: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    ) {
        // Differs from postNotification only in defaulting showPush to true.
        postNotification(
            application,
            type,
            notification,
            clazzSplashFullActivity,
            map,
            showPush,
            currentIsSelf
        )
    }

    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    suspend fun notifyWithDefaults(
        application: Context,
        type: PushType,
        notification: Notification,
        notification2: Notification,
        clazzSplashFullActivity: Class<out Activity>? = null,
        showPush: Boolean = false,
        times: Int = 1
    ) {
        // Passes null for bundle and map, so the report carries no extra parameters.
        this@NotificationHelper.notify(
            application,
            type,
            notification,
            notification2,
            clazzSplashFullActivity,
            null,
            null,
            showPush,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
            times
        )
    }

    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    suspend fun notify(
        application: Context,
        type: PushType,
        notification: Notification,
        notification2: Notification,
        clazzSplashFullActivity: Class<out Activity>? = null,
        bundle: Bundle? = null,
        map: Map<String, String>? = null,
        showPush: Boolean = false,
        currentIsSelf: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
        times: Int = 1
    ) {
        // The first and last posts use notification and the ones in between use notification2. For
        // example, times = 3 gives notification, notification2, notification, times = 1 posts
        // notification once, and times of 0 or less posts nothing.
        repeat(times) { index ->
            val currentNotification = when (index) {
                0 -> notification // 第一次用第一个通知
                times - 1 -> notification // 最后一次也用第一个通知
                else -> notification2 // 中间的使用第二个通知
            }
            // Every repeat posts under the same id. After the first post, currentNotifyId already
            // equals that id, so the repeats replace the notification instead of triggering
            // regrouping.
            postNotification(
                context = application,
                pushType = type,
                notification = currentNotification,
                clazzSplashFullActivity = clazzSplashFullActivity,
                map = if (index == 0 && showPush) map else null, // 只在第一次展示推送
                showPush = showPush && index == 0,
                currentIsSelf = currentIsSelf
            )
            // The delay also follows the last post, so the call returns about `times` seconds
            // later. Cancelling the coroutine stops the remaining posts.
            delay(1000) // 每次通知后间隔1秒
        }
    }

    /**
     * 通知按钮及其点击行为
     */
    data class BtnAction(
        val btn: String,
        val pendingIntent: PendingIntent? = null
    )

    /**
     * The fields are read only by buildNotification. An empty name falls back to title, an icon of
     * 0 or less means no resource icon, iconBmp outranks icon, cover supplies the image in either
     * layout, and fullScreenActivity is used only while the device is locked.
     */
    data class NotificationData(
        val name: String = "",
        val title: String = "",
        val content: String = "",
        val btnAction1: BtnAction? = null,
        val btnAction2: BtnAction? = null,
        val icon: Int = -1,
        val cover: Bitmap? = null,
        val fullScreenActivity: Class<out Activity>? = null,
        val iconBmp: Bitmap? = null
    )
}
