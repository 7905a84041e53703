/*
 * Builds a custom-layout, maximum-priority notification whose tap opens SplashActivity, while
 * subclasses supply the RemoteViews and the extras. buildNotification first detects the device ROM
 * and caches it in RomUtils.romInfo. It then uses that ROM name and the SDK level to choose which
 * subclass layouts become the collapsed, expanded and heads-up views, and packs the push type and
 * optional sub-params into the intent extras. A full-screen intent is added when ployEntity has
 * isHang == 1 or a subclass names a full-screen activity. createContentView and createExtras run
 * on every build; the other layout hooks are only requested on the API levels that use them.
 */
package com.health.luna.notify.item

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.model.PushType
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.utils.LogUtil
import java.util.ArrayList
import java.util.Locale
import json.GsonProvider
import util.RomUtils

abstract class BaseNotification(protected val context: Context) {
    private val hangMap by lazy {
        ArrayList<AppCompatActivity>()
    }

    fun buildNotification(
        pushType: PushType, noticeClear: Boolean,
        channelId: String = "10000",
        ployEntity: PloyEntity? = null,
        subParams: Map<String, String>? = null
    ): Notification {
        val contentView = createContentView()
        // Compared below with the cached ROM name; a Xiaomi match forces the collapsed layout
        // whatever the SDK level.
        val xiaomiName = RomUtils.ROM_XIAOMI[0]
        var romInfo = RomUtils.romInfo
        if (romInfo == null) {
            // 首次调用时识别设备 ROM 并缓存
            RomUtils.romInfo = RomUtils.RomInfo()
            // Brand and manufacturer are lowercased with the default locale. Each falls back to
            // "unknown" when empty or when reading Build throws.
            val brand = try {
                val buildBrand = Build.BRAND
                if (!TextUtils.isEmpty(buildBrand)) buildBrand.lowercase(Locale.getDefault()) else "unknown"
            } catch (e: Throwable) {
                "unknown"
            }
            val manufacturer = try {
                val buildManufacturer = Build.MANUFACTURER
                if (!TextUtils.isEmpty(buildManufacturer)) buildManufacturer.lowercase(Locale.getDefault()) else "unknown"
            } catch (e: Throwable) {
                "unknown"
            }
            when {
                // Lists are tested in the order written and the first match wins. The stored name
                // is always element 0 of the matched list, and each ROM reads its version from its
                // own system property.
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_HUAWEI) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_HUAWEI[0]
                    val version = RomUtils.getRomVersion("ro.build.version.emui")
                    // Keeps the piece between the first and second underscore: "X_9.1" gives
                    // "9.1". With no underscore the whole string is kept. With only a trailing one
                    // such as "X_", dropLastWhile removes the empty last piece, leaving one part,
                    // so "X_" is kept as is.
                    val versionParts = version.split("_").dropLastWhile { it.isEmpty() }
                    if (versionParts.size > 1) {
                        RomUtils.romInfo.version = versionParts[1]
                    } else {
                        RomUtils.romInfo.version = version
                    }
                }
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_VIVO) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_VIVO[0]
                    RomUtils.romInfo.version = RomUtils.getRomVersion("ro.vivo.os.build.display.id")
                }
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_XIAOMI) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_XIAOMI[0]
                    RomUtils.romInfo.version = RomUtils.getRomVersion("ro.build.version.incremental")
                }
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_OPPO) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_OPPO[0]
                    RomUtils.romInfo.version = RomUtils.getRomVersion("ro.build.version.opporom")
                }
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_LEECO) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_LEECO[0]
                    RomUtils.romInfo.version = RomUtils.getRomVersion("ro.letv.release.version")
                }
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_360) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_360[0]
                    RomUtils.romInfo.version = RomUtils.getRomVersion("ro.build.uiversion")
                }
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_ZTE) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_ZTE[0]
                    RomUtils.romInfo.version = RomUtils.getRomVersion("ro.build.MiFavor_version")
                }
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_ONEPLUS) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_ONEPLUS[0]
                    RomUtils.romInfo.version = RomUtils.getRomVersion("ro.rom.version")
                }
                RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_NUBIA) -> {
                    RomUtils.romInfo.name = RomUtils.ROM_NUBIA[0]
                    RomUtils.romInfo.version = RomUtils.getRomVersion("ro.build.rom.id")
                }
                else -> {
                    // The remaining brands only get a name, falling back to the lowercased
                    // manufacturer string itself. Their version is read with an empty property
                    // key.
                    RomUtils.romInfo.name = when {
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_COOLPAD) -> RomUtils.ROM_COOLPAD[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_LG) -> RomUtils.ROM_LG[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_GOOGLE) -> RomUtils.ROM_GOOGLE[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_SAMSUNG) -> RomUtils.ROM_SAMSUNG[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_MEIZU) -> RomUtils.ROM_MEIZU[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_LENOVO) -> RomUtils.ROM_LENOVO[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_SMARTISAN) -> RomUtils.ROM_SMARTISAN[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_HTC) -> RomUtils.ROM_HTC[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_SONY) -> RomUtils.ROM_SONY[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_GIONEE) -> RomUtils.ROM_GIONEE[0]
                        RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_MOTOROLA) -> RomUtils.ROM_MOTOROLA[0]
                        else -> manufacturer
                    }
                    RomUtils.romInfo.version = RomUtils.getRomVersion("")
                }
            }
            romInfo = RomUtils.romInfo
        }
        // Xiaomi ROMs and anything below Android 10 (Q) use createCollapsedView, Android 12 (S)
        // and up use createLargeContentView, and Android 10–11 reuse contentView. On a non-Xiaomi
        // Android 11 device, contentView therefore fills both the collapsed and the expanded slot
        // below.
        val primaryView = if (xiaomiName == romInfo.name || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            createCollapsedView()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            createLargeContentView()
        } else {
            contentView
        }
        // createHeadsUpView returns a non-null RemoteViews, so on S and up the heads-up branch
        // below is always taken.
        val headsUpView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            createHeadsUpView()
        } else {
            null
        }
        val bundle = createExtras()
        if (subParams != null) {
            // Serialized to JSON in the same bundle that later goes into both the tap intent and
            // the full-screen intent.
            bundle.putString("key_sub_params", GsonProvider.getGson().toJson(subParams))
        }

        val builder =
            NotificationCompat.Builder(context, channelId).setPriority(NotificationCompat.PRIORITY_MAX)
        // 小图标
        builder.setSmallIcon(2131231781)
        builder.setColor(ContextCompat.getColor(context, R.color.c5))
        builder.setAutoCancel(noticeClear) // 滑动清除
        builder.setDefaults(NotificationCompat.DEFAULT_ALL) // 默认振动|闪灯|声音
        builder.setContentText(CustomApp.instance.getString(com.tradplus.ads.core.R.string.app_name))
        builder.setOngoing(!noticeClear) // !noticeClear 取消时不可滑动
        // 自带的压缩
        builder.setGroup("item_${System.currentTimeMillis()}")
        // On S and up the heads-up layout doubles as the collapsed content and primaryView becomes
        // the expanded one. Below S, primaryView is collapsed and contentView is expanded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && headsUpView != null) {
            builder.setCustomHeadsUpContentView(headsUpView)
            builder.setCustomContentView(headsUpView)
            builder.setCustomBigContentView(primaryView)
        } else {
            builder.setCustomContentView(primaryView)
            builder.setCustomBigContentView(contentView)
        }

        // notifyId is added to the current epoch second, so repeated builds for one push type get
        // different request codes and do not replace each other's PendingIntent. For example,
        // notifyId 3 at second 1000 gives 1003, and one second later 1004.
        val requestCode: Int = pushType.notifyId
        val intent = Intent(context, SplashActivity::class.java)
        (bundle ?: Bundle()).apply {
            // key_type holds the PushType as JSON. Because it is written into the shared bundle,
            // it also reaches the full-screen intent.
            this.putString("key_type", GsonProvider.getGson().toJson(pushType))
            LogUtil.debugWithTag("getContentIntent $this", "FloNotifyPush")
            intent.putExtras(this)
        }

        // From S on, a mutability flag is mandatory, so FLAG_IMMUTABLE is passed there. Earlier
        // versions use FLAG_UPDATE_CURRENT instead.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                requestCode + (System.currentTimeMillis() / 1000).toInt(),
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // True only when ployEntity is non-null and its isHang equals 1; a null entity counts as
        // false.
        val isHard = ployEntity?.takeIf { it.isHang == 1 } != null
        val fullScreenClass = getFullScreenActivity()
        if (isHard || fullScreenClass != null) {
            // A named full-screen activity is started in a new task with the same extras as the
            // tap intent. With isHard and no such activity, an Intent with no target is wrapped
            // instead.
            val fullIntent = if (fullScreenClass != null) {
                Intent(context, fullScreenClass).apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    bundle?.let {
                        putExtras(it)
                    }
                }
            } else {
                Intent()
            }
            LogUtil.debugWithTag("setFullScreenIntent $fullScreenClass", "FloNotifyPush")

            // The request code is fixed per push type (notifyId 3 gives 300), so
            // FLAG_UPDATE_CURRENT refreshes that type's earlier full-screen PendingIntent rather
            // than adding another. The true argument marks it high priority.
            builder.setFullScreenIntent(
                PendingIntent.getActivity(
                    context,
                    pushType.notifyId * 100, fullIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ), true
            )
        }

        return builder.build()
    }

    /**
     * Returning null here means only ployEntity with isHang == 1 adds a full-screen intent.
     */
    open fun getFullScreenActivity(): Class<out Activity>? {
        return null
    }

    /**
     * Used as the collapsed layout on Xiaomi or below Q, while contentView fills the expanded
     * slot.
     */
    abstract fun createCollapsedView(): RemoteViews

    /**
     * Only requested on S and up, where it becomes the expanded layout.
     */
    abstract fun createLargeContentView(): RemoteViews

    /**
     * Requested on every build; it is the expanded layout below S and also the collapsed one on
     * Android 10–11 outside Xiaomi.
     */
    abstract fun createContentView(): RemoteViews

    /**
     * Only requested on S and up, where it serves as both the heads-up and the collapsed layout.
     */
    abstract fun createHeadsUpView(): RemoteViews

    /**
     * Called once per build. The returned bundle is modified in place with key_type and possibly
     * key_sub_params, so a shared instance would carry them into later builds.
     */
    abstract fun createExtras(): Bundle
}
