/*
 * Checks, creates and requests notification access for the app. Channels are created only when no
 * channel with that id exists yet, and createDefaultChannel fixes vibration, lights and badge to
 * on. requestNotificationPermission asks for POST_NOTIFICATIONS through XXPermissions on Android
 * 13 and above until a denial sets the never-ask flag. After that, and on older versions, it opens
 * the system notification settings. The flag is persisted in MMKV under
 * "notificationSetting_never" and read back when the object is first used.
 */
package notify

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.health.luna.track.EventReport
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import util.MmkvStore

object NotificationSettingsHelper {
    //是否永不再询问
    var neverAskAgain = MmkvStore.getBoolean("notificationSetting_never", false)
        /**
         * Outside code can only change it through setNeverAskAgain, which also persists it.
         */
        private set

    /**
     * 全屏广播Settings
     */
    fun fullScreenIntentSettingsIntent(context: Context): Intent {
        return Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
            .setData(
                Uri.fromParts(
                    "package",
                    context.packageName,
                    null
                )
            ).addFlags(FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * 检测通知是否可用,:
     * 以下两种情况，通知不可用
     * 1）需要在设置界面将通知关闭
     * 2）已有的通知渠道全部被关闭
     */
    fun hasUsableNotifications(context: Context): Boolean {
        // The app-wide switch is checked first, so per-channel state only matters when it is on.
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val isBan = notificationManagerCompat.areNotificationsEnabled()
        if (!isBan) return false
        var list: List<NotificationChannel>
        // With no channels, the filter runs on an empty list and the result is true. Otherwise one
        // channel above IMPORTANCE_NONE is enough: three channels all NONE give false, and one
        // NONE plus one DEFAULT gives true.
        return if (notificationManagerCompat.notificationChannels.also {
                list = it
            }.isEmpty()) {
            list.filterIndexed { _, notificationChannel -> notificationChannel.importance == NotificationManager.IMPORTANCE_NONE }
                .isEmpty()
        }
        else list.filterIndexed { _, notificationChannel -> notificationChannel.importance != NotificationManager.IMPORTANCE_NONE}
            .isNotEmpty()
    }

    /**
     * Returns the system NotificationManager after making sure the channel exists, so callers can
     * post at once. An existing channel is left as it is, and the arguments are not reapplied to
     * it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int,
        noSound: Boolean,
        needVibration: Boolean,
        needLight: Boolean,
        canShowAppBadge: Boolean
    ): NotificationManager {
        val notificationManager: NotificationManager =
            context.getSystemService(Application.NOTIFICATION_SERVICE) as NotificationManager

        // A lookup that throws is treated the same as a missing channel, so creation is attempted.
        val notificationChannel = try {
            notificationManager.getNotificationChannel(channelId)
        } catch (e: Exception) {
            null
        }

        if (notificationChannel == null) {
            val newChannel = NotificationChannel(channelId, channelName, importance)
            // Null sound and attributes make the channel silent; otherwise the system default
            // sound stays.
            if (noSound) newChannel.setSound(null, null)
            newChannel.enableVibration(needVibration)
            newChannel.enableLights(needLight)
            newChannel.setShowBadge(canShowAppBadge)
            notificationManager.createNotificationChannel(newChannel)
        }

        return notificationManager
    }

    /**
     * Calls createNotificationChannel with vibration, lights and badge all enabled.
     */
    fun createDefaultChannel(
        application: Application,
        channelId: String,
        channelName: String,
        importance: Int,
        noSound: Boolean
    ): NotificationManager {
        return createNotificationChannel(
            application,
            channelId,
            channelName,
            importance,
            noSound,
            needVibration = true,
            needLight = true,
            canShowAppBadge = true
        )
    }

    /**
     * 弹出系统授权Dialog或者跳转系统设置界面
     * @param onGranted 授权成功后的回调
     */
    fun requestNotificationPermission(context: Activity, onGranted: (() -> Unit)?) {
        // On Android 13 and above the runtime dialog is used until the flag is set; older versions
        // always go to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !neverAskAgain) {
            XXPermissions.with(context)
                .permission(Permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback {

                    // The caller's callback runs before the open event is reported. It is only
                    // reached on this branch, never from the settings path.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        onGranted?.invoke()
                        EventReport.reportNotifyOpen()
                    }

                    // Any denial, not only a permanent one, sets the flag, so every later call
                    // opens settings instead.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        setNeverAskAgain(true)
                    }
                })
        } else {
            // Opens the app's notification settings page; the new-task flag allows starting from
            // any context.
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Memory is updated before the write, so the flag holds for this process even if persisting
     * throws.
     */
    fun setNeverAskAgain(openNotificationNeverAskAgain: Boolean) {
        neverAskAgain = openNotificationNeverAskAgain
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV())
                .encode("notificationSetting_never", openNotificationNeverAskAgain)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
