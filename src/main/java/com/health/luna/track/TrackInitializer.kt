/*
 * Reacts to the notifier's result: on success it reports registration to OptAdSdk. On failure it
 * enables automatic event logging, loads remote config defaults, starts a config fetch and arms a
 * timeout. RemoteConfigHelper.remoteConfig is set first, and each later config step reads it and
 * skips its work when it is null. The fetch chain and the delayed fetchAndActivate3 call share one
 * isTimeout object.
 */
package com.health.luna.track

import app.adconfig.FetchCompleteListener
import app.adconfig.RemoteConfigHelper
import android.app.Application
import android.util.Log
import scope.ApplicationScope
import callback.EventNotifier
import com.appsky.calendar.periodtracker.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.b_2
import com.health.luna.CustomApp
import com.health.luna.utils.LogUtil
import com.jalvator.ads.optAdApi.OptAdSdk
import configstore.ConfigSnapshot
import app.fensatix.FensaTix
import app.analytics.EventTracker
import fbsdk.FacebookSdkSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import provider.ProviderFactory
import remoteconfig.ConfigProvider
import remoteconfig.ConfigSettings
import remoteconfig.FetchSuccessContinuation
import tasks.ConfigFetchCallable

class TrackInitializer(
    private val application: Application
) : EventNotifier.EventCallback {

    override fun onSuccess() {
        OptAdSdk.reportRegister(application)
    }

    override fun onFailure() {
        LogUtil.debugWithTag("=onAutoReport=", "FloLog")
        FacebookSdkSettings.clientToken = CustomApp.instance.getString(R.string.fb_client_token)
        // This step is skipped once FensaTix has marked EventTracker, and any throw here marks
        // it.
        if (!FensaTix.isCrashing(EventTracker::class.java)) {
            try {
                val setting = EventTracker.autoLogSetting
                setting.value = true
                setting.lastTimestamp = System.currentTimeMillis()
                // If the tracker is already initialized, the changed setting is stored now;
                // otherwise initialize is called and storeSetting is skipped.
                if (EventTracker.isInitialized.get()) {
                    EventTracker.storeSetting(setting)
                } else {
                    EventTracker.initialize()
                }
            } catch (e: Throwable) {
                FensaTix.handle(EventTracker::class.java, e)
            }
        }
        // Set outside the guarded block, so auto logging is turned on even when EventTracker was
        // skipped or threw.
        FacebookSdkSettings.autoLogEnabled = true

        // 初始化远程配置
        ProviderFactory.initialize(application)
        val builder = ConfigSettings.Builder()
        builder.minimumFetchIntervalSeconds = 3600L
        val settings = ConfigSettings(builder)
        val remoteConfig = ProviderFactory.getInstance().get(ConfigProvider::class.java).getDefault()
        // Stored even when null; every later config step reads it back and does nothing in that
        // case.
        RemoteConfigHelper.remoteConfig = remoteConfig
        if (remoteConfig != null) {
            // 设置默认值
            val defaults = HashMap<String, String>()
            // Every default becomes a string: byte arrays are decoded with the platform default
            // charset, and other values use toString, so 3600L becomes "3600".
            for ((key, value) in RemoteConfigHelper.defaults) {
                if (value is ByteArray) {
                    defaults[key] = String(value)
                    continue
                }
                defaults[key] = value.toString()
            }
            // A JSONException here is logged and leaves snapshot null, so no defaults are written.
            val snapshot = try {
                ConfigSnapshot(
                    JSONObject(defaults as Map<*, *>),
                    ConfigSnapshot.defaultFetchTime,
                    JSONArray(),
                    JSONObject(),
                    0L,
                    JSONArray()
                )
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void>(null)
                null
            }
            if (snapshot != null) {
                remoteConfig.defaultsCache.d(snapshot)
                    .onSuccessTask(FirebaseExecutors.a(), com.google.android.exoplayer2.text.a_2(5))
            }
        }

        RemoteConfigHelper.remoteConfig?.let {
            // Runs ConfigFetchCallable on the config's executor with the one-hour minimum interval
            // set above; the returned task is not kept.
            Tasks.call(it.executor, ConfigFetchCallable(1, it, settings))
        }

        // 拉取并激活配置
        val isTimeout = Ref.BooleanRef()
        val config = RemoteConfigHelper.remoteConfig
        if (config != null) {
            val fetchHandler = config.fetchHandler
            val metadata = fetchHandler.h
            val interval = metadata.a.getLong("minimum_fetch_interval_in_seconds", b_2.j)
            val headers = HashMap(fetchHandler.i)
            // The headers are a copy made by the HashMap constructor, so adding the fetch-type
            // header leaves fetchHandler's own map unchanged.
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            fetchHandler.f.b()
                .continueWithTask(
                    fetchHandler.c,
                    com.google.android.exoplayer2.analytics.c_2(fetchHandler, interval, headers)
                )
                .onSuccessTask(FirebaseExecutors.a(), com.google.android.exoplayer2.text.a_2(6))
                .onSuccessTask(config.executor, FetchSuccessContinuation(config))
                ?.addOnCompleteListener(FetchCompleteListener(isTimeout))
                ?.addOnFailureListener(androidx.camera.camera2.interop.f(22, isTimeout, null))
        }
        // Launched whether or not remoteConfig exists; after two seconds it posts FetchTimeoutTask
        // on the main handler.
        ApplicationScope.scope.launch {
            fetchAndActivate3(isTimeout)
        }
    }
}
