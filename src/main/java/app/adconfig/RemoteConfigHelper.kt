/*
 * Reads app configuration values and derives feature and ad decisions from them. While
 * configInstance is null, the typed getters answer from the defaults map. Once a client is set,
 * they check its activated cache, then its defaults cache, and finally fall back to 0 or an empty
 * string. The ad-show check, the preload config and the language and country checks all rest on
 * getStringConfig and getIntConfig. mainHandler lets FetchCompleteListener record a finished fetch
 * on the main thread, and refreshPushToken hands a fresh messaging token to AppsFlyer.
 */
package app.adconfig

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.locale.LocaleUtils
import app.settings2.AppSettings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.health.luna.model.AdPreloadConfig
import com.health.luna.model.AdShowSwitch
import com.health.luna.utils.LogUtil
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.OnCompleteListener
import com.health.luna.CustomApp
import configapi.ConfigClient
import json.GsonProvider
import org.json.JSONException
import poly.ad.core.ADType
import java.util.Locale

object RemoteConfigHelper {
    /**
     * Until this holds a client, every lookup reads the defaults map and never the client caches.
     */
    var configInstance: ConfigClient? = null

    /**
     * Bound to the main Looper, so posted work runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * These values are consulted only while configInstance is null. Int entries serve getIntConfig
     * and String entries serve getStringConfig, so a key read with the other getter gives 0 or "".
     * banner_place_binding is stored as the JSON text ["all"].
     */
    val defaults = mapOf(
        "recipe_show" to "en",
        "news_sustain_country_new" to "AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IE,IT,LV,LT,LU,MT,NL,PL,PT,RO,SK,SI,ES,SE,GB",
        "meditation_language" to "en,de,jp,pt_br,pt,ko,kr,fr,it,id,th,ru,vi,vn,tl,fil,es_la,es",
        "constellation_language" to "en,jp",
        "book_language" to "en",
        "ad_no_use_topon" to 0,
        "push_continuous_from_day" to 1,
        "sleep_story_switch" to 1,
        "banner_refresh_duration" to 15,
        "banner_meta_refresh_duration" to 30,
        "banner_other_refresh_duration" to 5,
        "inters_cd_duration" to 50,
        "splash_inters_cd_duration" to 50,
        "splash_native_inters_cd_duration" to 30,
        "show_story_language" to "en,kr,jp,pt_br,es_la,es,fil,tl,vi,de,fr,it,id,th,ru,vn,arb,ar,tr,ms,ar,arb",
        "banner_place_binding" to GsonProvider.getGson().toJson(arrayOf("all"))
    )

    // Reads the activated value first, then the in-app default value.
    fun getIntConfig(key: String): Int {
        if (configInstance == null) {
            return defaults[key] as? Int ?: 0
        }
        // Copied into a local because a mutable property cannot be smart-cast; if it became null
        // meanwhile, 0 is returned.
        val config = configInstance ?: return 0
        val reader = config.parameterReader
        val activatedCache = reader.activatedCache
        // getLong throws JSONException when the key is absent or not numeric, and that case
        // becomes null so the defaults cache is tried next.
        val activatedValue: Long? = activatedCache.load()?.let {
            try {
                it.json.getLong(key)
            } catch (e: JSONException) {
                null
            }
        }
        val longValue: Long
        if (activatedValue != null) {
            // Listeners are notified only on an activated hit, never for a default or the
            // fallback.
            reader.notifyListeners(activatedCache.load(), key)
            longValue = activatedValue
        } else {
            val defaultValue: Long? = reader.defaultsCache.load()?.let {
                try {
                    it.json.getLong(key)
                } catch (e: JSONException) {
                    null
                }
            }
            if (defaultValue != null) {
                longValue = defaultValue
            } else {
                Log.w(
                    "FirebaseRemoteConfig",
                    String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key)
                )
                longValue = 0L
            }
        }
        // toInt keeps the low 32 bits, so a Long outside the Int range wraps.
        return longValue.toInt()
    }

    fun getAdPreloadConfig(): AdPreloadConfig {
        val jsonString = getStringConfig("ad_pre_load_json")
        var adPreloadConfig = AdPreloadConfig()
        // A missing or empty string yields a default AdPreloadConfig. A Gson parse failure is not
        // caught here and reaches the caller.
        if (TextUtils.isEmpty(jsonString)) {
            return adPreloadConfig
        }
        adPreloadConfig = GsonProvider.getGson().fromJson(
            jsonString, AdPreloadConfig::class.java
        )
        return adPreloadConfig
    }

    // Reads the activated value first, then the in-app default value.
    fun getStringConfig(key: String): String {
        if (configInstance == null) {
            // A key missing from defaults, or holding a non-String default such as an Int, reads
            // as "".
            return defaults[key] as? String ?: ""
        }
        val config = configInstance ?: return ""
        val reader = config.parameterReader
        val activatedCache = reader.activatedCache
        val activatedValue: String? = activatedCache.load()?.let {
            try {
                it.json.getString(key)
            } catch (e: JSONException) {
                null
            }
        }
        if (activatedValue != null) {
            reader.notifyListeners(activatedCache.load(), key)
            return activatedValue
        }
        var value: String? = reader.defaultsCache.load()?.let {
            try {
                it.json.getString(key)
            } catch (e: JSONException) {
                null
            }
        }
        if (value == null) {
            Log.w(
                "FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", "String", key)
            )
            // An absent key resolves to "" instead of null, so callers can use TextUtils.isEmpty
            // as the only emptiness check.
            value = ""
        }
        return value
    }

    fun canShowAd(adType: ADType, placeId: String): Boolean {
        val adsShowConfig = getStringConfig("opt_ads_show_config")
        LogUtil.debugWithTag("ad show config:$adsShowConfig", "FirebaseHelper")
        var adShowSwitch = AdShowSwitch()
        if (!TextUtils.isEmpty(adsShowConfig)) {
            // Malformed JSON falls back to a default AdShowSwitch, just as an empty string does.
            adShowSwitch = try {
                GsonProvider.getGson().fromJson(adsShowConfig, AdShowSwitch::class.java)
            } catch (e: Exception) {
                AdShowSwitch()
            }
        }
        // A type shows only when its switch is on and placeId is not in
        // that type's place list. Types not handled here always show.
        return if (adType === ADType.INTER) {
            adShowSwitch.inter && adShowSwitch.interPlace.indexOf(placeId).toInt() == -1
        } else if (adType === ADType.OPEN) {
            // Because && binds tighter than ||, an openNewUser switch with a nonzero open-app time
            // allows the ad even when placeId is in openPlace or open is off.
            if (adShowSwitch.open && adShowSwitch.openPlace.indexOf(placeId).toInt() == -1 || adShowSwitch.openNewUser && AppSettings.getOpenAppTime() != 0L
            ) {
                true
            } else {
                false
            }
        } else if (adType === ADType.BANNER) {
            adShowSwitch.banner && adShowSwitch.bannerPlace.indexOf(placeId).toInt() == -1
        } else if (adType === ADType.NATIVE) {
            if (adShowSwitch.native && adShowSwitch.nativePlace.indexOf(placeId).toInt() == -1) {
                val need = adShowSwitch.nativePlace
                // A placeId that passed the first check is tried again with its trailing numeric
                // suffix cut to "_". Example: "home_native_3_7" and "home_native_3" both become
                // "home_native_", so a listed "home_native_" blocks every numbered variant.
                val pattern = Regex("_\\d+_\\d+$")
                val pattern1 = Regex("_\\d+$")
                val placeId1 = pattern1.replace(pattern.replace(placeId, "_"), "_")
                need.indexOf(placeId1).toInt() == -1
            } else {
                false
            }
        } else if (adType === ADType.REWARD) {
            adShowSwitch.reward && adShowSwitch.rewardPlace.indexOf(placeId).toInt() == -1
        } else {
            true
        }
    }

    fun isBookLanguage(): Boolean {
        // Lists use entries such as "en,jp"; with a service language of "jp" this returns true.
        return isCountryListed(getStringConfig("book_language"))
    }

    fun isMeditationLanguage(): Boolean {
        return isCountryListed(getStringConfig("meditation_language"))
    }

    val isStoryLanguageEnabled: Boolean
        get() {
            // Both conditions must hold: the language is in the list and sleep_story_switch equals
            // 1, which is its default value.
            return isCountryListed(getStringConfig("show_story_language")) && getIntConfig("sleep_story_switch") == 1
        }

    /**
     * This check works the other way round: a country found in the list hides news, and an empty
     * list shows news everywhere. With the default list, a device country of "DE" returns false.
     */
    val isNewsAvailable: Boolean
        get() {
            val countryList = getStringConfig("news_sustain_country_new")
            if (TextUtils.isEmpty(countryList)) {
                return true
            }
            LogUtil.debug("country:$countryList")
            val country = Locale.getDefault().country
            var isShowNews = true
            for (s in countryList.split(",".toRegex()).toTypedArray()) {
                if (s == country) {
                    isShowNews = false
                }
            }
            LogUtil.debug("isShowNews $isShowNews")
            return isShowNews
        }

    /**
     * Entries are compared exactly after splitting on commas, with no trimming or case folding, so
     * "en, jp" does not match "jp". A null or empty list returns false.
     */
    fun isCountryListed(countryList: String?): Boolean {
        if (TextUtils.isEmpty(countryList)) {
            return false
        }
        LogUtil.debug("country:$countryList")
        val country = LocaleUtils.getServiceLanguage()
        var isListed = false
        for (s in countryList!!.split(",".toRegex()).toTypedArray()) {
            if (s == country) {
                isListed = true
            }
        }
        return isListed
    }

    fun refreshPushToken() {
        // The instance is fetched while holding the FirebaseMessaging class lock.
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(CustomApp.instance)
        }
        val instanceId = messaging.b
        // Either branch produces a Task<String>: messaging.b provides the token task when it is
        // set, and otherwise a TaskCompletionSource is handed to work run through messaging.h.
        val task: Task<String> = if (instanceId != null) {
            instanceId.getTokenTask()
        } else {
            val source = TaskCompletionSource<String>()
            messaging.h.execute(androidx.camera.core.impl.f(25, messaging, source))
            source.task
        }
        // A new token goes to uninstall tracking, as FCMService.onNewToken does.
        task.addOnCompleteListener(OnCompleteListener { result ->
            if (result.isSuccessful) AppsFlyerLib.getInstance().updateServerUninstallToken(CustomApp.instance, result.result)
        })
    }

}
