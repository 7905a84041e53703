/*
 * Single entry point over OptAdSdk that routes each ad type to one manager object. init must run
 * first: it stores the config and callback, builds the SDK configuration, and initializes the SDK
 * only if it is not already initialized. After that, preload, show, getEcpm and getPlatform look
 * up the manager for the requested ADType and delegate to it. A type with no manager is silently
 * ignored or answered with a fallback value. Logging stays silent until init has stored a config
 * with enabled set.
 */
package com.poly.control

import android.app.Activity
import android.app.Application
import android.util.Log
import com.jalvator.ads.adapter.admob.AdMobAdPlatform
import com.jalvator.ads.adapter.facebook.FaceBookAdPlatform
import com.jalvator.ads.optAdApi.OptAdSdk
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig
import com.jalvator.ads.optAdApi.helper.OnIdGotCallback
import ad.appopen.BannerAdManager
import ad.appopen.InterstitialManager
import ad.appopen.NativeAdManager
import ad.appopen.OpenAdManager
import ad.appopen.RewardAdManager
import app.ads2.AdConfig
import app.ads2.AdContainer
import app.dispatch.MultiCallback
import app.dispatch2.ForwardingCallback
import ads.AdBridge
import ads.NoOpAdCallback
import adapter.AdAdapter
import poly.ad.core.ADType
import poly.ad.model.Platform
import kotlin.NotImplementedError

object Polymerization {

    /**
     * Null until init runs, which keeps logMessage silent before then.
     */
    var params: AdConfig? = null
    var callback: AdBridge? = null

    /**
     * Holds one manager per concrete type and has no entry for ADType.All. mapOf keeps insertion
     * order, so an All preload visits OPEN, INTER, NATIVE, BANNER, then REWARD.
     */
    val adapters: Map<ADType, AdAdapter> = mapOf(
        ADType.OPEN to OpenAdManager(),
        ADType.INTER to InterstitialManager(),
        ADType.NATIVE to NativeAdManager(),
        ADType.BANNER to BannerAdManager(),
        ADType.REWARD to RewardAdManager(),
    )

    /**获取自聚合设备id*/
    fun initIdCallback(adCallback: AdBridge, idCallback: OnIdGotCallback?) {
        adCallback.requestDeviceIds {
            // This is an unchecked cast, so a value that is not a Pair fails here. The first
            // element is logged as gaid and the second as duid, then both are forwarded if
            // idCallback is non-null.
            val pair = it as Pair<String, String>
            logMessage("自聚合->gaid:${pair.first} duid:${pair.second}")
            idCallback?.onIdGot(pair.first, pair.second)
        }
    }

    /**将广告类型转换为自聚合的广告类型*/
    fun toSceneType(type: ADType) = when (type) {
        // The mapping is one-to-one for the five concrete types; any other type, such as
        // ADType.All, throws NotImplementedError.
        ADType.OPEN -> OptAdSceneType.OPEN
        ADType.INTER -> OptAdSceneType.INTER
        ADType.NATIVE -> OptAdSceneType.NATIVE
        ADType.BANNER -> OptAdSceneType.BANNER
        ADType.REWARD -> OptAdSceneType.REWARD
        else -> throw NotImplementedError()
    }

    fun loadScene(adType: ADType, sceneId: String) {
        // An unmapped type does nothing.
        adapters[adType]?.preShow(sceneId)
    }

    /**映射自聚合广告平台*/
    fun platformOf(platformId: Int) = when (platformId) {
        // For example, 11 maps to Platform.Facebook, and an unlisted id such as 5 maps to
        // Platform.UnName; the result is never null.
        4 -> Platform.Admob
        6 -> Platform.Pangle
        9 -> Platform.Applovin
        11 -> Platform.Facebook
        13 -> Platform.Inmobi
        14 -> Platform.Mintegral
        19 -> Platform.Bigo
        26 -> Platform.TopOn
        28 -> Platform.A4G
        else -> Platform.UnName
    }

    fun init(
        context: Application,
        params: AdConfig,
        callback: AdBridge,
    ) {
        // Stored before anything else so logMessage works during the rest of init.
        this.params = params
        this.callback = callback

        context.getSharedPreferences("biliparser", 0)

        // Built on every call; only the not-yet-initialized branch passes it to
        // OptAdSdk.initialize.
        val config = OptAdSdkConfig.Builder()
            .setAppId(params.appId)
            .setAppKey(params.appKey)
            .setAppName(params.appName)
            .setAppIconId(params.iconResId)
            .setAdUrl(params.url)
            //上传广告事件数据的url
            .setAdEventUrl(params.reportUrl)
            .setChannel("")
            .setDebug(params.debug)
            .setEnableLog(params.enabled)
            .setMute(true)
            .setLocalConfig(params.extraInfo)
            .setTradplusLocalStrategyDir("tradplus")
            .setToponLocalStrategyDir("localStrategy")
            .setDisableAutoLoadInBackground(true)
            .setMediaSource("")
            .setCampaign("")
            .setTags(setOf(null))
            .setAssistCallback(ForwardingCallback(context, params, 11, callback))
            .setIdCallback(MultiCallback(callback, 12))//设备id
            .build()

        // Repeated init calls skip reinitializing the SDK, but onInitialized still fires once per
        // call in both branches.
        if (!OptAdSdk.isInitialize()) {
            logMessage("初始化自聚合")
            //平台的相关配置
            val platforms = OptAdPlatformConfig.Builder()
                //Admob广告平台
                .addAdPlatform(AdMobAdPlatform())
                //FaceBook广告平台
                .addAdPlatform(FaceBookAdPlatform())
                .build()
            //对广告sdk进行初始化
            OptAdSdk.initialize(context, config, platforms)
            // Called as soon as initialize returns.
            callback.onInitialized()
        } else {
            logMessage("自聚合已初始化过")
            callback.onInitialized()
        }
    }

    fun preload(context: Application, activity: Boolean, ids: Array<String>, adType: ADType) {
        // An empty id array returns before any manager is touched.
        if (ids.isEmpty()) return

        if (adType == ADType.All) {
            adapters.values.forEach {
                it.loadAd(context, ids, activity)
            }
        } else {
            // A type with no manager is skipped without error.
            adapters[adType]?.loadAd(context, ids, activity)
        }
    }

    fun logMessage(message: String) {
        // Logs only when params is set and its enabled flag is true; the same flag is passed to
        // setEnableLog.
        params?.run {
            if (enabled)
                Log.d("Polymerization", message)
        }
    }

    fun getEcpm(adType: ADType, sceneId: String?): Double {
        // -1.0 means no manager exists for this type; otherwise the manager's value is returned.
        return adapters[adType]?.getMaxEcpm(sceneId) ?: -1.0
    }

    fun getPlatform(adType: ADType, sceneId: String?): Platform? {
        return adapters[adType]?.getPlatform(sceneId)
    }

    fun show(
        context: Activity,
        adType: ADType,
        sceneId: String,
        sceneType: ADType,
        scene: String?,
        callBack: NoOpAdCallback,
        container: AdContainer?,
    ) {
        val adapter = adapters[adType]
        // Without a manager, the callback is never invoked. The last argument is always false from
        // here.
        if (adapter != null) {
            adapter.showAd(context, sceneId, sceneType, scene, callBack, container, false)
        }
    }

}
