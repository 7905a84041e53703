/*
 * Decides whether, when and through which unit each kind of ad is loaded and shown, and records
 * the result in shared in-memory state. Loading starts in preload, loadAd or loadAdDefault, and
 * each one starts the ad SDK through initAds the first time it is needed. Interstitials go through
 * showInterIfAllowed for per-place frequency limits, then showInter for block rules and cooldowns,
 * and each show updates showCounts, shownPlaceIds and lastShowTimeMap. Banners can switch to a
 * native unit when config allows it and the native eCPM is higher. resetState clears the counters
 * and cooldown stamps.
 */
package com.health.luna.ad

import app.activity.ActivityStackManager
import app.adconfig.AdRevenueTracker
import app.adconfig.RemoteConfigHelper
import app.adconfig.StringArrayTypeToken
import ads.AdBridge
import ads.AdCallback
import ads.NoOpAdCallback
import app.ads2.AdConfig
import app.ads2.BannerParams
import app.ads2.NativeParams
import app.ads.AdUtils
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ad.callback.ForwardingAdListener
import app.ad.callback.NativeAdShowListener
import com.appsky.calendar.periodtracker.R
import com.google.gson.reflect.TypeToken

import com.health.luna.CustomApp
import com.health.luna.ad.act.NativeIntersActivity
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.AdResultCallback
import com.health.luna.utils.LogUtil
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import com.jalvator.ads.optAdApi.OptAdSdk
import com.jalvator.ads.optAdApi.helper.OptLoaderHelper
import com.poly.control.Polymerization
import com.tencent.mmkv.MMKV
import device.DeviceIds
import app.ids.AdIdListener
import app.ids.DeviceIdsCallback
import json.GsonProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notify.RetentionControl
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import java.util.concurrent.TimeUnit

object AdControl {
    /**
     * Entries are only removed here, when an interstitial or reward show for that place is
     * reported, and resetState clears the list.
     */
    val pendingPlaceIds = ArrayList<String>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds a per-place count, kept in memory only, that rises on each reported interstitial or
     * reward show and on each frequency skip in showInterIfAllowed. showInterIfAllowed reads it to
     * apply its skip rules.
     */
    val showCounts: HashMap<String, Int> = HashMap()
    /**
     * Read only by the new-user-guide check in showNativeInternal, where any value above zero
     * stops the native ad, and cleared by resetState.
     */
    val nativeShowCounts: HashMap<String, Int> = HashMap()
    /**
     * Gets one entry appended for every reported show, so a place can appear more than once.
     */
    val shownPlaceIds = ArrayList<String>()
    /**
     * Epoch millis of the last splash show, used by the splash cooldown in showInter. At 0, the
     * elapsed time equals the current time, so the cooldown never blocks.
     */
    var lastSplashShowTime: Long = 0L
    /**
     * Set when the interstitial listener's setMuted finishes, and reset to 0 by resetState. It is
     * compared against inters_cd_duration.
     */
    var lastInterShowTime: Long = 0L
    /**
     * When this equals NATIVE, showInter uses splash_native_inters_cd_duration instead of
     * splash_inters_cd_duration.
     */
    var lastInterType: ADType? = null
    /**
     * Loaded lazily from MMKV key preLoad_last_time on the first preload call while still 0, then
     * rewritten after each preload run.
     */
    var lastPreloadTime: Long = 0L

    /**
     * Three per-type block lists that canShowAd, showInter, showNativeInternal and showBanner
     * check by exact placeId match.
     */
    val INTER_BLOCK_LIST = arrayListOf("")
    val BANNER_BLOCK_LIST = arrayListOf("")
    val nativeBlockList = arrayListOf("")

    /**
     * For these places, showInterIfAllowed skips every second request, using the linked-group
     * total when the place belongs to a group.
     */
    val BACK_PLACE_IDS = arrayListOf(
        "Post_Back", "Post_Recommend_Open", "Topic_Back", "Topic_Alias_Back", "Topic_List_Open",
        "Step_Back", "News_Back", "Weather_NewsBack", "StoryDetails_Back", "PlayBarClose_Music",
        "PlayBarClose_Music_Meditation", "PlayBarClose_Music_Story", "PlayBarClose_Music_Noise",
        "MeditationDetails_Back", "FreeMusicBack", "MediationShow_Back", "StoryShow_Back"
    )

    /**
     * Places in one group share a combined count. If a place were listed in several groups,
     * firstOrNull would use only the first group that contains it.
     */
    val LINKED_PLACE_GROUPS = arrayListOf(
        arrayListOf(
            "Post_Back", "Post_Recommend_Open", "Topic_Back", "Topic_Alias_Back", "Topic_List_Open",
            "News_Back", "Weather_NewsBack"
        )
    )

    /**
     * These places show an interstitial at most once, until showCounts is cleared.
     */
    val onceInterPlaceIds = arrayListOf("Calendar_NoToday_Close")

    /**
     * Places limited to one interstitial per calendar day, tracked through lastShowTimeMap.
     */
    val dailyPlaceIds = arrayListOf("")

    /**
     * Native places that showNativeInternal refuses once nativeShowCounts has a value above zero
     * for them.
     */
    val newUserGuidePlaceIds = arrayListOf("NewUserGuide")

    /**
     * Nothing in this object adds entries; resetState only clears them.
     */
    val loadingPlaceIds = ArrayList<String>()

    /**
     * Persisted map of keys built from the ad type and placeId, such as INTER_<placeId>, to the
     * last show time. It starts empty when nothing is stored and is written back right after each
     * interstitial show.
     */
    var lastShowTimeMap: HashMap<String, Long> = MmkvStore.getObject(
        "ad_last_show_time_map",
        object : TypeToken<HashMap<String, Long>>() {},
        false
    ) { HashMap() }

    /** Loads the default units of type (every type by default), with auto-reload. */
    fun loadAdDefault(type: ADType = ADType.All) {
        loadAd(type, null)
    }

    /**
     * Builds the SDK config and a bridge, then hands both to Polymerization.init. Device IDs,
     * event logging and the init-finished signal all go through the bridge.
     */
    fun initAds(application: Application, bridge: AdBridge?) {
        val appName = application.getString(com.tradplus.ads.core.R.string.app_name)
        val adConfig = AdConfig(appName)
        adConfig.setDebug(false)
        adConfig.setLocalConfig("ad_config")
        adConfig.setEnable(false)
        RemoteConfigHelper.getIntConfig("ad_no_use_topon")
        val adBridge = object : AdBridge {

            // With no caller bridge, a cached advertising ID is used right away together with the
            // device ID. An empty cache falls back to an asynchronous fetch that invokes call
            // later.
            override fun requestDeviceIds(call: (Pair<String, String>) -> Unit) {
                if (bridge == null) {
                    val adIdCallback = object : AdIdListener {
                        override fun onIdsReceived(advertisingId: String, deviceId: String) {
                            call.invoke(Pair(advertisingId, deviceId))
                        }
                    }
                    // try cached
                    val adId = DeviceIds.getAdvertisingId(application)
                    if (!adId.isNullOrEmpty()) {
                        val deviceId = DeviceIds.getDUID_MaybeNullFirst(application)
                        adIdCallback.onIdsReceived(adId, deviceId)
                    } else {
                        DeviceIds.fetchAdvertisingId(application, DeviceIdsCallback(adIdCallback))
                    }
                } else {
                    // A caller-supplied bridge fully replaces the built-in ID lookup.
                    bridge.requestDeviceIds(call)
                }
            }

            override fun logEvent(eventId: String, vararg pairs: Pair<String, String>) {
                EventReport.reportEventPairs(eventId, *pairs)
            }

            // With a null bridge nothing reacts to initialization, so loadAd, which passes null,
            // does not wait for init to finish.
            override fun onInitialized() {
                bridge?.onInitialized()
            }
        }
        // Must run before any Polymerization.preload or showAd call.
        Polymerization.init(application, adConfig, adBridge)
    }

    /**
     * Runs a background preload for at most the four types INTER, NATIVE, OPEN and BANNER, each
     * with its own fixed unit ID. VIP users, an app that is in the foreground, and a last open
     * more than three days ago always stop it. The install-day and 7–22 hour checks are skipped
     * when force is true.
     */
    fun preload(force: Boolean) {
        if (UserControl.isVip()) return
        // The stored value is read only once per process, and a failed read leaves it at 0.
        if (lastPreloadTime == 0L) {
            lastPreloadTime = try {
                MMKV.defaultMMKV().decodeLong("preLoad_last_time")
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }
        val now = TimeUtils.currentTimeMillis()
        // The +1 makes the install day count as day 1. For example, installed yesterday gives 1 +
        // 1 = 2, so a non-forced call returns.
        val firstInstallDay = DateUtils.getDaysBetween(
            CustomApp.getFirstInstallTime(),
            now
        ) + 1
        if (firstInstallDay > 1 && !force) return

        // The > 0 check means a user with no recorded open time is never stopped by this rule.
        if (DateUtils.getDaysBetween(AppSettings.getOpenAppTime(), now) > 3 && AppSettings.getOpenAppTime() > 0) return
        // This check also applies when force is true.
        if (ActivityStackManager.isForeground(false)) return

        // 仅在 7 点到 22 点之间预加载
        val todayTime = DateUtils.getStartOfDay(now)
        // The window runs from 07:00 to 22:00 inclusive. For example, 06:59 or 22:01 returns
        // unless forced.
        val afterTime = now >= todayTime + TimeUnit.HOURS.toMillis(7L) &&
                now <= DateUtils.getStartOfDay(now) + TimeUnit.HOURS.toMillis(22L)
        if (!afterTime && !force) return

        // Each type reads the preload config again and needs both its flag and an install day of
        // at least fromDay. Because explicit IDs are passed to loadAd, these loads do not
        // auto-reload.
        val run = {
            val preloadConfig = RemoteConfigHelper.getAdPreloadConfig()
            val day = DateUtils.getDaysBetween(
                CustomApp.getFirstInstallTime(),
                TimeUtils.currentTimeMillis()
            ) + 1
            if (preloadConfig.inters && day >= preloadConfig.fromDay) {
                if (RemoteConfigHelper.canShowAd(ADType.INTER, "")) {
                    loadAd(
                        ADType.INTER,
                        arrayOf("IAD_PUB_1003942")
                    )
                }
            }
            val nativePreloadConfig = RemoteConfigHelper.getAdPreloadConfig()
            if (nativePreloadConfig.native && day >= nativePreloadConfig.fromDay) {
                if (RemoteConfigHelper.canShowAd(ADType.NATIVE, "")) {
                    loadAd(
                        ADType.NATIVE,
                        arrayOf("IAD_PUB_1003945")
                    )
                }
            }
            val openPreloadConfig = RemoteConfigHelper.getAdPreloadConfig()
            if (openPreloadConfig.open && day >= openPreloadConfig.fromDay) {
                if (RemoteConfigHelper.canShowAd(ADType.OPEN, "")) {
                    loadAd(
                        ADType.OPEN,
                        arrayOf("IAD_PUB_1003940")
                    )
                }
            }
            val bannerPreloadConfig = RemoteConfigHelper.getAdPreloadConfig()
            if (bannerPreloadConfig.banner && day >= bannerPreloadConfig.fromDay) {
                if (RemoteConfigHelper.canShowAd(ADType.BANNER, "")) {
                    loadAd(
                        ADType.BANNER,
                        arrayOf("IAD_PUB_1003947")
                    )
                }
            }
            lastPreloadTime = System.currentTimeMillis()
            try {
                // The timestamp is saved after the loads are requested, whether or not any type
                // qualified.
                MMKV.defaultMMKV().encode("preLoad_last_time", lastPreloadTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // If the SDK is not up yet, run is deferred to the bridge's onInitialized so the loads
        // start only after init. Otherwise it runs at once.
        if (!OptAdSdk.isInitialize()) {
            initAds(CustomApp.instance, object : AdBridge {
                override fun requestDeviceIds(callback: (Pair<String, String>) -> Unit) {
                    val application = CustomApp.getContextWrapper()
                    val adIdCallback = object : AdIdListener {
                        override fun onIdsReceived(advertisingId: String, deviceId: String) {
                            callback.invoke(Pair(advertisingId, deviceId))
                        }
                    }
                    // Mirrors the null-bridge lookup in initAds: the cached advertising ID is used
                    // if present, otherwise it is fetched.
                    val adId = DeviceIds.getAdvertisingId(application)
                    if (!adId.isNullOrEmpty()) {
                        val deviceId = DeviceIds.getDUID_MaybeNullFirst(application)
                        adIdCallback.onIdsReceived(adId, deviceId)
                    } else {
                        DeviceIds.fetchAdvertisingId(application, DeviceIdsCallback(adIdCallback))
                    }
                }

                override fun logEvent(eventId: String, vararg pairs: Pair<String, String>) {
                    EventReport.reportEventPairs(eventId, *pairs)
                }

                override fun onInitialized() {
                    run()
                }
            })
        } else {
            run()
        }
    }

    fun onForeground() {
        AdRefresh.onForeground()
    }

    /**
     * Returns false when Polymerization has no adapter registered for the type.
     */
    fun isAdReady(adType: ADType): Boolean {
        return Polymerization.adapters[adType]?.isReady() ?: false
    }

    /**
     * Requests a load for one type, or for INTER, NATIVE and BANNER when type is All. The
     * remote-config gate is checked separately for each type. OPEN and REWARD are loaded only when
     * asked for directly, and any other type does nothing.
     */
    fun loadAd(type: ADType, ids: Array<String>?) {
        if (UserControl.isVip()) return
        // Initializes with a null bridge, preferring the current activity's application and
        // falling back to CustomApp.instance.
        if (!OptAdSdk.isInitialize()) {
            val application = ActivityStackManager.getCurrentActivity()?.application
                ?: CustomApp.instance
            initAds(application, null)
        }
        if (type == ADType.All) {
            if (RemoteConfigHelper.canShowAd(ADType.INTER, "")) {
                // Auto-reload is on only for the default unit. For example, loadAd(INTER, null)
                // loads the default ID with reload on, while preload passing its own ID gets
                // reload off.
                val autoReload = ids == null
                Polymerization.preload(
                    CustomApp.instance,
                    autoReload,
                    ids ?: arrayOf("IAD_PUB_1003944"),
                    ADType.INTER
                )
            }
            if (RemoteConfigHelper.canShowAd(ADType.NATIVE, "")) {
                val autoReload = ids == null
                Polymerization.preload(
                    CustomApp.instance,
                    autoReload,
                    ids ?: arrayOf("IAD_PUB_1003946"),
                    ADType.NATIVE
                )
                // This second native unit always auto-reloads, whatever ids was passed. Its eCPM
                // is what showBanner compares when it considers a native fallback.
                Polymerization.preload(
                    CustomApp.instance,
                    true,
                    arrayOf("IAD_PUB_10003151"),
                    ADType.NATIVE
                )
            }
            if (RemoteConfigHelper.canShowAd(ADType.BANNER, "")) {
                val autoReload = ids == null
                Polymerization.preload(
                    CustomApp.instance,
                    autoReload,
                    ids ?: arrayOf("IAD_PUB_1003947"),
                    ADType.BANNER
                )
            }
        } else if (type == ADType.INTER) {
            if (RemoteConfigHelper.canShowAd(type, "")) {
                val autoReload = ids == null
                Polymerization.preload(
                    CustomApp.instance,
                    autoReload,
                    ids ?: arrayOf("IAD_PUB_1003944"),
                    type
                )
            }
        } else if (type == ADType.NATIVE) {
            if (RemoteConfigHelper.canShowAd(type, "")) {
                val autoReload = ids == null
                Polymerization.preload(
                    CustomApp.instance,
                    autoReload,
                    ids ?: arrayOf("IAD_PUB_1003946"),
                    type
                )
            }
        } else if (type == ADType.BANNER) {
            if (RemoteConfigHelper.canShowAd(type, "")) {
                val autoReload = ids == null
                Polymerization.preload(
                    CustomApp.instance, autoReload,
                    ids ?: arrayOf("IAD_PUB_1003947"), type
                )
            }
        } else if (type == ADType.OPEN) {
            // OPEN and REWARD are always requested without auto-reload, even when ids is null.
            if (RemoteConfigHelper.canShowAd(type, "")) {
                Polymerization.preload(
                    CustomApp.instance,
                    false,
                    ids ?: arrayOf("IAD_PUB_1003941"),
                    type
                )
            }
        } else if (type == ADType.REWARD) {
            if (RemoteConfigHelper.canShowAd(type, "")) {
                Polymerization.preload(
                    CustomApp.instance,
                    false,
                    ids ?: arrayOf("IAD_PUB_1003948"),
                    type
                )
            }
        }
    }

    /**
     * Frequency gate in front of showInter. A skipped place still gets its own count incremented
     * and setMuted(false), so the caller continues as if the ad had closed.
     */
    fun showInterIfAllowed(
        activity: AppCompatActivity, placeId: String, onDirectShow: NoOpAdCallback
    ) {
        // 计算本 placeId 的联合展示次数：若属于联动分组，统计组内所有成员的累计次数
        var count = showCounts[placeId] ?: 0
        // 查找是否属于联动分组
        val linkedGroup = LINKED_PLACE_GROUPS.firstOrNull { it.indexOf(placeId) != -1 }
        // Example: with Post_Back at 1 and News_Back at 0, a request for Topic_Back sees a total
        // of 1, so (1 + 1) % 2 == 0 and the request is skipped.
        if (linkedGroup != null) {
            count = linkedGroup.sumOf { placeIdInGroup -> showCounts[placeIdInGroup] ?: 0 }
        }

        // 返回类广告位每 2 次跳过一次；单次广告位展示过后不再展示
        val isBackPlace = BACK_PLACE_IDS.indexOf(placeId) != -1
        // && binds tighter than ||, so this reads as (back place and even next count) or (once
        // place already counted). A skip raises only this place's own count, so the group total
        // becomes even and the next request shows.
        if (isBackPlace && (count + 1) % 2 == 0 || onceInterPlaceIds.indexOf(placeId) != -1 && count > 0) {
            showCounts[placeId] = (showCounts[placeId] ?: 0) + 1
            onDirectShow.setMuted(false)
            return
        }
        // The daily check runs after the frequency checks and does not touch showCounts.
        if (dailyPlaceIds.contains(placeId)) {
            val key = "${ADType.INTER}_$placeId"
            val lastShowTime = lastShowTimeMap[key]
            // The timestamp comes from the showInter listener, which writes it to the same
            // INTER_<placeId> key.
            if (lastShowTime != null) {
                if (DateUtils.isSameDay(TimeUtils.currentTimeMillis(), lastShowTime)) {
                    onDirectShow.setMuted(false)
                    return
                }
            }
        }
        // showCounts for a shown place rises only later, when the ad reports through onAdClicked.
        showInter(activity, placeId, ForwardingAdListener(onDirectShow))
        return
    }

    /** The same gate for callers that pass only what runs next; it runs as [AdResultCallback] runs it. */
    fun showInterIfAllowed(activity: AppCompatActivity, placeId: String, onResult: () -> Unit) =
        showInterIfAllowed(activity, placeId, AdResultCallback(onResult))

    /**
     * Returns the place's own count, without any linked-group total.
     */
    fun getShowCount(placeId: String): Int {
        return showCounts[placeId] ?: 0
    }

    /**
     * Checks run in this order: block and config rules, cooldown after splash, then cooldown after
     * the last interstitial. Cooldown rejections call setMuted(true) and rule rejections call
     * setMuted(false).
     */
    fun showInter(
        activity: AppCompatActivity,
        placeId: String,
        callback: NoOpAdCallback
    ) {
        val adType = ADType.INTER
        // canShowAd already checks the remote config and the INTER block list for a non-empty
        // placeId, so the next two checks repeat it for this type.
        if (!canShowAd(adType, placeId)) {
            callback.setMuted(false)
            return
        }
        if (INTER_BLOCK_LIST.indexOf(placeId) != -1) {
            callback.setMuted(false)
            return
        }
        if (!RemoteConfigHelper.canShowAd(adType, placeId)) {
            callback.setMuted(false)
            return
        }
        // 开屏后的插屏冷却时间，上次为原生时使用单独的配置
        val pastTime = TimeUtils.currentTimeMillis() - lastSplashShowTime
        // Config values are in seconds. For example, 30 becomes 30000 ms, so a splash shown 10 s
        // ago blocks the interstitial with setMuted(true).
        val cdTimeSp = RemoteConfigHelper.getIntConfig("splash_inters_cd_duration")
        val cdTime = cdTimeSp * 1000L
        val nativeCdTimeSp =
            RemoteConfigHelper.getIntConfig("splash_native_inters_cd_duration")
        val nativeCdTime = nativeCdTimeSp * 1000L
        if (pastTime < if (lastInterType == ADType.NATIVE) nativeCdTime else cdTime) {
            callback.setMuted(true)
            return
        }

        // For example, inters_cd_duration 60 with the last interstitial 45 s ago gives 45000 <
        // 60000, which rejects the show.
        val interCdTimeSp = RemoteConfigHelper.getIntConfig("inters_cd_duration")
        val interCdTime = interCdTimeSp * 1000L
        if (TimeUtils.currentTimeMillis() - lastInterShowTime < interCdTime) {
            callback.setMuted(true)
            return
        }

        // Reported only after all gates pass, so rejected requests are not counted as should-show.
        EventReport.reportAdShouldShow(adType, placeId, false)

        // The map has one entry, so first.key is always INTER here, and the native branch below is
        // reached only if that map gains a NATIVE entry.
        val revenues = mapOf(
            adType to Polymerization.getEcpm(adType, null),
        )
        if (revenues.size > 1) {
            LogUtil.debugWithTag("Inter Revenue:$revenues", "AdControl")
        }

        // 收益为 -1 时只加载该广告位，否则展示
        val first = revenues.entries.maxByOrNull { it.value } ?: throw NoSuchElementException()
        // With an eCPM of -1, only a load is requested. The caller gets onStart but no setMuted
        // from this path.
        if (first.value == -1.0) {
            Polymerization.loadScene(ADType.INTER, placeId)
            callback.onStart()
            return
        }
        // A spinner is shown for a fixed second before the ad appears, and the coroutine below
        // dismisses it.
        val popupInfo = PopupInfo()
        val popupStyle = LoadingPopupView.Style.Spinner
        val popup = LoadingPopupView(activity, R.layout.layout_loading)
        popup.setTitle("")
        popup.setStyle(popupStyle)
        popup.popupInfo = popupInfo
        popup.show()
        LogUtil.debugWithTag(
            "Inter show:${first.key.name}", "AdControl"
        )
        // The coroutine is bound to the activity's lifecycle, so if the activity is destroyed
        // during the delay, the popup dismissal and the show do not happen.
        activity.lifecycleScope.launch {
            delay(1000)
            popup.dismiss()
            // Wraps the caller's callback so that every show updates this object's counters and
            // reporting.
            val listener = object : NoOpAdCallback() {
                override fun onStart() {
                    callback.onStart()
                }

                override fun setMuted(mute: Boolean) {
                    // The cooldown stamp is written only if the caller's setMuted returns normally.
                    // RetentionControl.reset runs either way.
                    try {
                        // Always passes false to the caller, whatever mute value the ad reports.
                        callback.setMuted(false)
                        lastInterShowTime = TimeUtils.currentTimeMillis()
                    } catch (_: Exception) {

                    }
                    RetentionControl.reset()
                }

                // The click event is reported from onPlatformReady, tagged with the chosen type.
                override fun onPlatformReady(platform: Platform) {
                    callback.onPlatformReady(platform)
                    EventReport.reportAdClick(ADType.INTER,
                        placeId,
                        platform.name,
                        first.key)
                }

                // This callback is where the impression is reported, revenue is logged, and
                // showCounts, shownPlaceIds, pendingPlaceIds and lastShowTimeMap are updated.
                override fun onAdClicked(platform: Platform, id: String, cpmPrice: Double) {
                    super.onAdClicked(platform, id, cpmPrice)
                    callback.onAdClicked(platform, id, cpmPrice)
                    if (first.key != ADType.NATIVE) {
                        EventReport.reportAdShow(ADType.INTER, placeId, platform.name, cpmPrice, first.key)
                    }
                    AdRevenueTracker.reportRevenue(cpmPrice)
                    AdRevenueTracker.logAdImpression(platform, first.key, id, cpmPrice)
                    shownPlaceIds.add(placeId)
                    // 更新展示计数
                    showCounts[placeId] = (showCounts[placeId] ?: 0) + 1
                    // 从待处理的广告位中移除
                    pendingPlaceIds.remove(placeId)
                    // Writing this immediately makes the daily limit in showInterIfAllowed survive
                    // a restart.
                    lastShowTimeMap["${ADType.INTER}_$placeId"] = TimeUtils.currentTimeMillis()
                    MmkvStore.putObjectNow(lastShowTimeMap, "ad_last_show_time_map", true)
                }
            }
            if (first.key == ADType.NATIVE) {
                // Re-checked after the one-second delay, because the activity may have started
                // finishing in the meantime.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    NativeIntersActivity.currentAd = listener
                    // Finishes any running instance before starting a new one, which reads placeId
                    // from key_data. The listener is handed over through the static currentAd.
                    ActivityStackManager.finishActivity(NativeIntersActivity::class.java)
                    activity.startActivity(
                        Intent(activity, NativeIntersActivity::class.java).apply {
                            putExtra("key_data", placeId)
                        }
                    )
                }
            } else {
                // Shows the chosen type with INTER as the origin type, and the wrapping listener
                // receives all callbacks.
                AdUtils.showAd(
                    activity, first.key, placeId, ADType.INTER, null, listener,
                )
            }
        }
    }

    /**
     * Entry point for a native ad placed directly, with NATIVE as its own origin type.
     */
    fun showNative(
        view: ViewGroup, nativeType: NativeType, placeId: String, onNotShow: () -> Unit, callback: NoOpAdCallback?
    ) {
        showNativeInternal(view, nativeType, placeId, ADType.NATIVE, onNotShow, callback)
    }

    /**
     * Shared by showNative and by showBanner's native fallback, where fromType tells them apart.
     * Any rejection calls onNotShow and returns before showAd.
     */
    fun showNativeInternal(
        view: ViewGroup,
        nativeType: NativeType,
        placeId: String,
        fromType: ADType,
        onNotShow: () -> Unit,
        callback: AdCallback?
    ) {

        val activity = ActivityStackManager.getCurrentActivity()
        if (nativeBlockList.indexOf(placeId) != -1) {
            onNotShow.invoke()
            return
        }
        val type = ADType.NATIVE
        if (!canShowAd(type, placeId)) {
            onNotShow.invoke()
            return
        }
        // The activity is read before the block check but tested only here, so a null activity is
        // reported through onNotShow like the other rejections.
        if (activity == null) {
            onNotShow.invoke()
            return
        }
        if (!RemoteConfigHelper.canShowAd(type, placeId)) {
            onNotShow.invoke()
            return
        }

        // 新手引导页原生广告位：只展示一次
        if (newUserGuidePlaceIds.indexOf(placeId) != -1) {
            val isFirstShow = nativeShowCounts[placeId] ?: 0
            if (isFirstShow > 0) {
                onNotShow.invoke()
                return
            }
        }
        // An ad that is not ready only triggers callback.onResume, and showAd is still called
        // afterward.
        if (!isAdReady(type)) {
            callback?.onResume()
        }

        if (fromType == type) {//由其他类型转来的原生广告不上报应展示
            EventReport.reportAdShouldShow(type, placeId, false)
        }
        // NativeAdShowListener receives the origin type, place, callback and target view, and
        // NativeParams tells showAd where and in which layout to render.
        AdUtils.showAd(activity, type, placeId, fromType, null, NativeAdShowListener(fromType, placeId, callback, nativeType, view, activity), NativeParams(view, nativeType))
    }

    /**
     * 展示激励视频广告
     */
    fun showReward(activity: AppCompatActivity, placeId: String, callback: AdCallback?) {
        val type = ADType.REWARD
        // An empty placeId skips the block-list checks in canShowAd. On rejection the caller gets
        // onAdClicked with zero price, then setMuted(true).
        if (!canShowAd(type, "")) {
            callback?.onAdClicked(Platform.UnName, "", 0.0)
            callback?.setMuted(true)
            return
        }

        EventReport.reportAdShouldShow(type, placeId, false)
        // Compares the revenue of REWARD and INTER. maxByOrNull keeps the first of equal values,
        // so a tie goes to REWARD. For example, REWARD 0.5 and INTER 1.2 shows the INTER unit with
        // REWARD as its origin.
        val revenues = mapOf(
            type to AdUtils.getAdRevenue(type),
            ADType.INTER to AdUtils.getAdRevenue(ADType.INTER),
        )
        if (revenues.size > 1) {
            LogUtil.debugWithTag("Inter Revenue:$revenues", "AdControl")
        }

        // 收益为 -1 时只加载该广告位，否则展示
        val first = revenues.entries.maxByOrNull { it.value } ?: throw NoSuchElementException()
        // The load-only path is taken only when the highest of the two values is -1.
        if (first.value == -1.0) {
            Polymerization.loadScene(ADType.REWARD, placeId)
            callback?.onStart()
            return
        }
        // The same one-second spinner as showInter, created before the type check below.
        val popupInfo = PopupInfo()
        val popupStyle = LoadingPopupView.Style.Spinner
        val popup = LoadingPopupView(activity, R.layout.layout_loading)
        popup.setTitle("")
        popup.setStyle(popupStyle)
        popup.popupInfo = popupInfo
        popup.show()
        LogUtil.debugWithTag(
            "Inter show:${first.key.name}", "AdControl"
        )
        // The map holds only REWARD and INTER, so this early return is reached only if a NATIVE
        // entry is added.
        if (first.key == ADType.NATIVE) {
            return
        }
        activity.lifecycleScope.launch {
            delay(1000)
            popup.dismiss()
            AdUtils.showAd(
                activity, first.key, placeId,
                ADType.REWARD,
                null,
                object : NoOpAdCallback() {
                    override fun onStart() {
                        callback?.onStart()
                    }

                    // The reward is granted from onAdValue, not from onAdClicked or setMuted.
                    override fun onAdValue(platform: Platform, id: String, cpmPrice: Double) {
                        super.onAdValue(platform, id, cpmPrice)
                        callback?.onReward()
                    }

                    override fun setMuted(mute: Boolean) {
                        // setMuted is forwarded 300 ms later inside the activity scope, so it is
                        // dropped if the activity is destroyed first.
                        activity.lifecycleScope.launch {
                            delay(300)
                            callback?.setMuted(mute)
                            RetentionControl.reset()
                        }
                    }

                    override fun onPlatformReady(platform: Platform) {
                        callback?.onPlatformReady(platform)
                        EventReport.reportAdClick(
                            ADType.REWARD,
                            placeId,
                            platform.name,
                            first.key
                        )
                    }

                    // Records the show the same way the interstitial path does, but does not write
                    // lastShowTimeMap.
                    override fun onAdClicked(platform: Platform, id: String, cpmPrice: Double) {
                        super.onAdClicked(platform, id, cpmPrice)
                        callback?.onAdClicked(platform, id, cpmPrice)
                        EventReport.reportAdShow(ADType.REWARD, placeId, platform.name, cpmPrice, first.key)
                        AdRevenueTracker.reportRevenue(cpmPrice)
                        AdRevenueTracker.logAdImpression(platform, first.key, id, cpmPrice)
                        shownPlaceIds.add(placeId)
                        // 更新展示计数
                        showCounts[placeId] = (showCounts[placeId] ?: 0) + 1
                        // 从待处理的广告位中移除
                        pendingPlaceIds.remove(placeId)
                    }
                },
                null
            )
        }
    }

    /**
     * 显示 Banner 广告到 view 中
     */
    fun showBanner(view: ViewGroup, placeId: String, callback: AdCallback?) {
        val activity = ActivityStackManager.getCurrentActivity()
        // Every rejection before showAd returns silently, so callback hears nothing about a banner
        // that was not shown.
        if (BANNER_BLOCK_LIST.indexOf(placeId) != -1) {
            return
        }
        val type = ADType.BANNER
        if (!canShowAd(type, placeId)) {
            return
        }
        if (activity == null) return
        if (!RemoteConfigHelper.canShowAd(type, placeId)) {
            return
        }
        EventReport.reportAdShouldShow(type, placeId, false)

        // 检查是否使用原生广告展示
        val configValue =
            RemoteConfigHelper.getStringConfig("banner_place_binding")
        LogUtil.debugWithTag("key_banner_place_binding $configValue", "FirebaseHelper")
        // banner_place_binding is a JSON string array. An entry of all, or one matching placeId,
        // enables the native fallback, and unparsable JSON acts as an empty array.
        val useNativeForBanner = if (!TextUtils.isEmpty(configValue)) {
            val bannerPlaceBindings = try {
                GsonProvider.getGson().fromJson<Array<String>>(
                    configValue,
                    StringArrayTypeToken().type
                )
            } catch (e: Exception) {
                emptyArray<String>()
            }
            (bannerPlaceBindings.indexOf("all") != -1) ||
                    (bannerPlaceBindings.indexOf(placeId) != -1)
        } else false

        // Registers this view with AdRefresh, using the banner's platform or the platform of the
        // native unit shown in loadAd, and a fixed default when there is none.
        fun refresh(adType: ADType) {
            val platform = if (adType == ADType.BANNER) Polymerization.getPlatform(
                adType, null
            ) else Polymerization.getPlatform(adType, "IAD_PUB_10003151")
            AdRefresh.addEntry(
                placeId,
                platform ?: Platform.Admob,
                adType,
                AdShowTask(view, placeId, callback)
            )
        }
        // Refresh task stored by onAdClicked. It re-enters showBanner when a banner is ready or
        // the native unit's eCPM is at least 0, and it reports false on failure so AdRefresh can
        // tell.
        var canRefreshShow: () -> Boolean = {
            try {
                if (isAdReady(type) || Polymerization.getEcpm(ADType.NATIVE, "IAD_PUB_10003151") >= 0.0) {
                    showBanner(view, placeId, callback)
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
        }
        if (useNativeForBanner) {
            // The fallback requires native eCPM strictly above banner eCPM. For example, 0.8
            // against 0.8 keeps the banner.
            if (Polymerization.getEcpm(ADType.NATIVE, "IAD_PUB_10003151") > Polymerization.getEcpm(ADType.BANNER, null)) {
                refresh(ADType.NATIVE)
                view.setPadding(0, 0, 0, 0)
                view.removeAllViewsInLayout()
                val nativeType: NativeType
                // These five places get the dark native-banner layout, and every other place gets
                // the default layout.
                if (placeId == "remind" || placeId == "Faq_Detail" || placeId == "Sleep" || placeId == "SleepStory" || placeId == "SleepArticles_Detail") {
                    nativeType = NativeType.NativeBanner_Dark
                } else {
                    nativeType = NativeType.NativeBanner
                }
                showNativeInternal(view, nativeType, placeId, ADType.BANNER, {}, callback)
                return  // 使用原生广告展示，直接返回
            }
        } else {
            // In the banner path, a refresh entry is registered up front only when a banner is
            // ready. Otherwise it is added later by onAdClicked.
            if (isAdReady(type)) {
                refresh(ADType.BANNER)
            }
        }

        // 使用 AdUtils.showAd 展示 Banner 广告
        AdUtils.showAd(activity, type, placeId, ADType.BANNER, null, object : NoOpAdCallback() {
            // Revenue is logged on load as well as again in onAdClicked.
            override fun onAdLoaded(platform: Platform, id: String, revenue: Double) {
                super.onAdLoaded(platform, id, revenue)
                AdRevenueTracker.reportRevenue(revenue)
                AdRevenueTracker.logAdImpression(platform, type, id, revenue)
            }

            // Ignores the mute value and does not notify callback, and only resets
            // RetentionControl.
            override fun setMuted(mute: Boolean) {
                RetentionControl.reset()
            }

            override fun onPlatformReady(platform: Platform) {
                EventReport.reportAdClick(type, placeId, platform.name, type)
                callback?.onPlatformReady(platform)
            }

            override fun onAdClicked(platform: Platform, id: String, cpmPrice: Double) {
                super.onAdClicked(platform, id, cpmPrice)
                // 上报广告展示
                EventReport.reportAdShow(type, placeId, platform.name, cpmPrice, type)
                callback?.onAdClicked(platform, id, cpmPrice)
                AdRevenueTracker.reportRevenue(cpmPrice)
                AdRevenueTracker.logAdImpression(platform, type, id, cpmPrice)
                // Adds a refresh entry only if none exists for this place, so repeated shows do
                // not stack entries.
                if (AdRefresh.refreshEntries.none { it.placeId == placeId }) {
                    AdRefresh.addEntry(placeId, platform, type, canRefreshShow)
                }
            }
        }, BannerParams(view))
    }

    /**
     * Checks in order: the remote-config gate, then VIP, then an empty-placeId shortcut, then the
     * block list for the type. NATIVE, INTER and BANNER pass unless listed.
     */
    fun canShowAd(type: ADType, placeId: String): Boolean {
        val canShow = RemoteConfigHelper.canShowAd(type, placeId)
        if (!canShow) {
            return false
        }
        if (UserControl.isVip()) {
            return false
        } else {
            if (TextUtils.isEmpty(placeId)) {
                return true
            }
            if (type == ADType.NATIVE) {
                return nativeBlockList.indexOf(placeId) == -1
            } else if (type == ADType.INTER) {
                return INTER_BLOCK_LIST.indexOf(placeId) == -1
            } else if (type == ADType.BANNER) {
                return BANNER_BLOCK_LIST.indexOf(placeId) == -1
            }
            // Any other type with a non-empty placeId is refused. For example, canShowAd(OPEN,
            // "x") returns false.
            return false
        }
    }

    /**
     * Clears in-memory counters, lists and cooldown stamps, stops the refresh timer and every
     * auto-loader. shownPlaceIds, lastShowTimeMap, lastInterType and lastPreloadTime are left as
     * they are.
     */
    fun resetState() {
        AdRefresh.refreshTimer?.cancel()
        AdRefresh.refreshTimer = null
        // Zeroing both stamps removes the splash and interstitial cooldowns for the next
        // showInter.
        lastInterShowTime = 0
        lastSplashShowTime = 0
        pendingPlaceIds.clear()
        showCounts.clear()
        nativeShowCounts.clear()
        OptLoaderHelper.stopAllAutoLoader()
        loadingPlaceIds.clear()
    }
}
