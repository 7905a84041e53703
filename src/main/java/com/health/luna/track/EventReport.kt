/*
 * Gathers the app's analytics reporting helpers in one singleton object. Ad show, click and
 * should-show calls map an ADType to an event name and send it through EventTracker with placement
 * parameters, while the push helpers add the goal's report name as Mode. Generic events pass
 * through buildParams, which prepends a Function pair, and then reportEventParams, which sends one
 * event to both AgentCore and Firebase. Once-only reports keep a flag or a timestamp in MMKV, and
 * monitorConsentString keeps Firebase consent in step with the stored TCF string while a
 * SplashActivity is alive.
 */
package com.health.luna.track

import app.time.AgentCore
import app.time.TimeUtils
import app.analytics.ClientBehaviorEvent
import app.analytics.CoreBehaviorEvent
import app.analytics.EventTracker
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.business.sleep.alarm.FullClockAlarmNoNewsActivity
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SysarioDao
import com.health.luna.model.goalReportName
import com.health.luna.notify.act.SleepRecordPushActivity
import com.health.luna.notify.act.SleepReportPushActivity
import com.health.luna.notify.item.ArticleLockPushActivity
import com.health.luna.notify.item.PeriodSysarioLockPushActivity
import com.health.luna.notify.item.PregnancyLockPushActivity
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.news.LockNewsActivity
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import flags.BitSetFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notify.NotificationSettingsHelper
import poly.ad.core.ADType
import scope.ApplicationScope
import settings.AgentSettings
import stats.BehaviorReportTask
import stats.EventReporter
import tcf.TcfDecoder
import util.MmkvStore
import java.util.Calendar
import java.util.TimeZone

object EventReport {
    /**
     * Tracks one impression under an event name picked by adType, while showType goes into the
     * Style parameter, so the two may differ. Revenue is only logged and is not sent with the
     * event.
     */
    fun reportAdShow(adType: ADType, sceneId: String, platform: String, revenue: Double, showType: ADType) {
        LogUtil.errorWithTag("ad show type:${adType.name} platform:$platform sceneId:$sceneId revenue:$revenue", TAG)
        // One array of three pairs is built up front and spread into whichever branch matches, so
        // every ad kind gets the same Location, Platform and Style keys.
        val params = arrayListOf(
            "Location" to sceneId,
            "Platform" to platform,
            "Style" to showType.name
        ).toTypedArray()
        when(adType){
            ADType.BANNER -> {
                EventTracker.track("Sum_BannerAd_Show_YksxM",
                    *params)
            }
            ADType.REWARD -> {
                EventTracker.track("Sum_RewardedAd_Show_YksxM",
                    *params)
            }
            ADType.OPEN -> {
                EventTracker.track("Sum_OpenAd_Show_YksxM",
                    *params)
            }
            ADType.INTER -> {
                EventTracker.track("Sum_InterstitialAd_Show_YksxM",
                    *params)
            }
            ADType.NATIVE -> {
                EventTracker.track("Sum_NativeAd_Show_YksxM",
                    *params)
            }
            // All is an aggregate value, not a real ad kind, so nothing is tracked for it.
            ADType.All -> {}
        }
    }

    /**
     * Mirrors reportAdShow with the click event names and no revenue.
     */
    fun reportAdClick(adType: ADType, sceneId: String, platform: String, showType: ADType) {
        LogUtil.errorWithTag("ad click type:${adType.name} platform:$platform sceneId:$sceneId", TAG)
        val params = arrayListOf(
            "Location" to sceneId,
            "Platform" to platform,
            "Style" to showType.name
        ).toTypedArray()
        when(adType){
            ADType.BANNER -> {
                EventTracker.track("Sum_BannerAd_Click_CoDea",
                    *params)
            }
            ADType.REWARD -> {
                EventTracker.track("Sum_RewardedAd_Click_CoDea",
                    *params)
            }
            ADType.OPEN -> {
                EventTracker.track("Sum_OpenAd_Click_CoDea",
                    *params)
            }
            ADType.INTER -> {
                EventTracker.track("Sum_InterstitialAd_Click_CoDea",
                    *params)
            }
            ADType.NATIVE -> {
                EventTracker.track("Sum_NativeAd_Click_CoDea",
                    *params)
            }
            ADType.All -> {}
        }
    }

    /**
     * Records a chance to show an ad, with the placement as its only parameter; isFirst appears
     * only in the log line.
     */
    fun reportAdShouldShow(adType: ADType, sceneId: String, isFirst: Boolean) {
        LogUtil.errorWithTag("ad shouldShow type:${adType.name} isFirst:$isFirst sceneId:$sceneId", TAG)
        val param = "Location" to sceneId
        when(adType){
            ADType.BANNER -> {
                EventTracker.track("Sum_BannerAd_ShouldShow_CXYTw",
                    param)
            }
            ADType.REWARD -> {
                EventTracker.track("Sum_RewardedAd_ShouldShow_CXYTw",
                    param)
            }
            ADType.OPEN -> {
                EventTracker.track("Sum_OpenAd_ShouldShow_CXYTw",
                    param)
            }
            ADType.INTER -> {
                EventTracker.track("Sum_InterstitialAd_ShouldShow_CXYTw",
                    param)
            }
            ADType.NATIVE -> {
                EventTracker.track("Sum_NativeAd_ShouldShow_CXYTw",
                    param)
            }
            ADType.All -> {}
        }
    }

    /**
     * Sends a core behavior event whose sub_behavior_id is the function id as given, with no
     * Function or Mode pair added.
     */
    fun reportFunctionUse(funId: String) {
        val events = JsonObject()
        events.addProperty("sub_behavior_id", funId)
        AgentCore.instance.postEvent(CoreBehaviorEvent("Core_Function_Use_SuxD", events))
    }

    /**
     * Returns a new mutable list of seven activity class names on each call, so callers may change
     * it without touching later results.
     */
    fun getReportActivityNames(): ArrayList<String>{
        val a = arrayOf(
            ArticleLockPushActivity::class.java.name,
            PeriodSysarioLockPushActivity::class.java.name,
            PregnancyLockPushActivity::class.java.name,
            LockNewsActivity::class.java.name,
            SleepRecordPushActivity::class.java.name,
            SleepReportPushActivity::class.java.name,
            FullClockAlarmNoNewsActivity::class.java.name
        )
        return arrayListOf(*a)
    }

    /**
     * Log tag used by every LogUtil call in this object.
     */
    private val TAG = "EventReport"

    /**
     * Reads the TCF string now and again on every change to the default shared preferences,
     * pushing the derived consent into Firebase each time. The change listener stays registered
     * until the activity's lifecycle reaches onDestroy.
     */
    fun monitorConsentString(context: SplashActivity) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Each call starts a new coroutine in the activity's lifecycleScope, so a burst of
        // preference changes can run several reads at once.
        val readTcString = {
            context.lifecycleScope.launchWhenCreated {
                try {
                    // The preferences read runs on the IO dispatcher so the launching coroutine
                    // does not do disk work itself.
                    val tcString = withContext(Dispatchers.IO){
                        prefs.getString("IABTCF_TCString", "")
                    }
                    Log.d("UMP-Report","TCF String: $tcString")
                    // An empty or missing string means no consent has been stored yet, so Firebase
                    // consent is left as it is.
                    if (tcString == "") return@launchWhenCreated

                    // purpose 1 and vendor 755 decide the consent status
                    val storage = when (val authorized = TcfDecoder.decode(tcString).getPurposesConsent()) {
                        is BitSetFlags -> authorized.bits.get(1)
                        else -> null
                    }
                    // Each lookup decodes the string again; a result that is not a BitSetFlags
                    // becomes null.
                    val adPersonalization = when (val authorized = TcfDecoder.decode(tcString).getVendorConsent()) {
                        is BitSetFlags -> authorized.bits.get(755)
                        else -> null
                    }
                    val measurement = when (val authorized = TcfDecoder.decode(tcString).getVendorLegitimateInterest()) {
                        is BitSetFlags -> authorized.bits.get(755)
                        else -> null
                    }

                    // Null counts as not granted, so consent is GRANTED only when both the purpose
                    // bit and the vendor consent bit are set. The legitimate-interest result does
                    // not affect the flag.
                    val consentFlag = if (storage == true && adPersonalization == true) {
                        FirebaseAnalytics.ConsentStatus.GRANTED
                    } else {
                        FirebaseAnalytics.ConsentStatus.DENIED
                    }
                    // One flag is applied to all four consent types, so they are always granted or
                    // denied together.
                    FirebaseAnalytics.getInstance(context).setConsent(mapOf(
                        FirebaseAnalytics.ConsentType.AD_STORAGE to consentFlag,
                        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentFlag,
                        FirebaseAnalytics.ConsentType.AD_USER_DATA to consentFlag,
                        FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentFlag,
                    ))
                } catch (e: Exception) {
                }
            }
        }

        readTcString.invoke()
        // Any key change triggers a reread, not only the TCF key, because the listener ignores
        // both of its arguments.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> readTcString() }
        prefs.registerOnSharedPreferenceChangeListener(listener)

        // The observer is tied to the activity lifecycle so the listener above can be removed when
        // the activity is destroyed.
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private val key = "IABTCF_TCString"

            override fun onCreate(owner: LifecycleOwner) {
                // the reader block is only built here, never started
                val tcStringReader = suspend {
                    val tcString = withContext(Dispatchers.IO) {
                        prefs.getString(key, "")
                    }
                    Log.d("UMP-Report", "TCF String: $tcString")
                }
                super.onCreate(owner)
            }
            override fun onDestroy(owner: LifecycleOwner) {
                // Unregisters the same listener instance created above, which is why it is kept in
                // a local value.
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        })
    }


    /**
     * Builds Function and Mode first and then appends the caller's entries in map order. A caller
     * key named Function or Mode is added as a second pair rather than replacing the first.
     */
    fun reportPushShow(subID: String, params: Map<String, String>? = null) {
        val mode = BusinessRepository.getGoal().goalReportName()
        val paramPairs = mutableListOf<Pair<String, String>>()
        paramPairs.add("Function" to subID)
        paramPairs.add("Mode" to mode)
        if (!params.isNullOrEmpty()) {
            params.entries.forEach {
                paramPairs.add(it.key to it.value)
            }
        }
        LogUtil.errorWithTag("pushShow params:$paramPairs", TAG)
        EventTracker.track("Sum_Push_Show_PNNkY", *paramPairs.toTypedArray())
    }

    /**
     * Reports that notifications are enabled at most once per calendar day, with days counted in
     * GMT-5. Nothing is sent if notifications are not usable.
     */
    fun reportNotifyOpen() {
        if (!NotificationSettingsHelper.hasUsableNotifications(CustomApp.instance)) {
            return
        }

        var currentMillis: Long = 0
        try {
            // A missing key decodes to 0, whose day key is long past, so the first call on a
            // device always reports.
            currentMillis = MMKV.defaultMMKV().decodeLong(REPORT_NOTIFY_ENABLE_KEY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val currentStamp = TimeUtils.currentTimeMillis()
        val cal = Calendar.getInstance()
        var timeZone: TimeZone? = null
        if (!TextUtils.isEmpty("GMT-5")) {
            try {
                timeZone = TimeZone.getTimeZone("GMT-5")
            } catch (e: Throwable) {
            }
        }
        cal.setTimeZone(timeZone)
        cal.setTimeInMillis(currentMillis)
        // The day key is year times 10000 plus month times 100 plus day, so month 3, day 7 ends in
        // 0307. Keys for different days never collide.
        val currentDay = (cal.get(Calendar.YEAR) * 10000) + (cal.get(Calendar.MONTH) + 1) * 100 + (cal.get(Calendar.DAY_OF_MONTH))
        cal.setTimeInMillis(currentStamp)
        val nowDay = (cal.get(Calendar.YEAR) * 10000) + (cal.get(Calendar.MONTH) + 1) * 100 + (cal.get(Calendar.DAY_OF_MONTH))
        LogUtil.debugWithTag("nowDay = $currentDay, recordDay = $nowDay", TAG)
        // The stored stamp falls on today's key, so today has already been reported.
        if (nowDay == currentDay) {
            return
        }

        // 日志上传
        val core = AgentCore.instance
        core.postEvent(CoreBehaviorEvent("Notify_Enabled", null))
        // Queues an upload of the posted event through EventReporter right away instead of waiting
        // for a later batch.
        EventReporter.instance.scheduleReport(core.context, 0, -1)

        // The stamp is saved only after posting, so a failed read or write above leads to another
        // report on a later call.
        val recordStamp = TimeUtils.currentTimeMillis()
        try {
            MMKV.defaultMMKV().encode(REPORT_NOTIFY_ENABLE_KEY, recordStamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtil.debugWithTag("=reportNotifyOpen=", TAG)
    }

    /**
     * MMKV key holding the millisecond time of the last notify-enabled report.
     */
    private const val REPORT_NOTIFY_ENABLE_KEY = "reportNotifyOpen_time"

    /**
     * Reports the user's cycle state once per install, in the background on ApplicationScope. The
     * MMKV flag is checked before the database work and again just before sending.
     */
    fun reportNewUserSysario() {
        ApplicationScope.launch {
            if (MmkvStore.getBoolean("Event_NewUser_UserState")) return@launch
            val ovulationDao: SysarioDao = SQLDatabase.getInstance().getSysarioDao()
            // Comparing with true treats a null result from hasData as having no data.
            val isMenstruation = ovulationDao.hasData() == true
            val sysarioInfo = SysarioRepository.getSysarioStage()
            val stage = sysarioInfo.first
            // With no records the state is NoData whatever the stage is. The two easy stages share
            // the Ovulation label, and any stage not named here falls through to Luteal.
            val userState = if(!isMenstruation) {
                "NoData"
            } else if (stage == SysarioRepository.SysarioStage.SYSARIO ) {
                "Menstruation" // 经期
            } else if (stage == SysarioRepository.SysarioStage.OVULATION) {
                "OvulationDay" //排卵日
            } else if (stage == SysarioRepository.SysarioStage.FOLLICULAR) {
                "Follicular" //卵泡期
            } else if (stage == SysarioRepository.SysarioStage.BE_EASY || stage == SysarioRepository.SysarioStage.AF_EASY) {
                "Ovulation" //排卵期
            } else {
                "Luteal" //黄体期
            }

            if (!MmkvStore.getBoolean("Event_NewUser_UserState")) {
                reportEventParams(buildParams(arrayOf("UserState" to userState)), "NewUser_UserState")
                // The flag is written after the event is posted, so a crash in between would allow
                // the report to be sent again.
                MmkvStore.putBoolean("Event_NewUser_UserState", true, false)
            }
        }

    }

    /**
     * Same pairing rules as reportPushShow, sent under the push click event.
     */
    fun reportPushClick(subID: String, params: HashMap<String, String>? = null) {
        val mode = BusinessRepository.getGoal().goalReportName()
        val paramPairs = mutableListOf<Pair<String, String>>()
        paramPairs.add("Function" to subID)
        paramPairs.add("Mode" to mode)
        if (!params.isNullOrEmpty()) {
            params.entries.forEach {
                paramPairs.add(it.key to it.value)
            }
        }
        LogUtil.errorWithTag("pushClick params:$paramPairs", TAG)
        EventTracker.track("Sum_Push_Click_PNNkY", *paramPairs.toTypedArray())
    }

    /**
     * Sends one event to AgentCore, as a core or client event chosen by isCore, and passes the
     * same pairs to Firebase in a Bundle. An empty event id sends nothing. Null pairs are skipped,
     * and a null or empty array yields an empty JSON object and an empty Bundle.
     */
    fun reportEventParams(params: Array<out Pair<String, String>?>?, eventId: String, isCore: Boolean = false) {
        if (TextUtils.isEmpty(eventId)) return

        val events = JsonObject()
        var subBehavior = ""
        val bundle = Bundle()
        if (params != null && params.isNotEmpty()) {
            params.forEach {
                if (it != null) {
                    val key = it.first
                    val value = it.second
                    // Pairs are joined as key=value with commas, so Function to X and UserState to
                    // NoData become Function=X,UserState=NoData. A repeated key stays twice in
                    // this string, while the Bundle keeps only the last value.
                    subBehavior += "$key=$value,"
                    bundle.putString(key, value)
                }
            }
            // Removes the trailing comma that the loop leaves after the last pair.
            if (subBehavior.endsWith(",")) {
                subBehavior = subBehavior.substring(0, subBehavior.length - 1)
            }
            events.addProperty("sub_behavior_id", subBehavior)
        }
        LogUtil.errorWithTag("event[$eventId] isCore:$isCore--- $events", TAG)
            if (isCore) {
                AgentCore.instance.postEvent(CoreBehaviorEvent(eventId, events))
            } else {
                AgentCore.instance.postEvent(
                    ClientBehaviorEvent(
                        eventId,
                        events
                    )
                )
            }
            val firebaseAnalytics = FirebaseAnalytics.getInstance(CustomApp.instance)
            firebaseAnalytics.a(bundle, eventId)
    }

    /**
     * Always puts Function set to the goal's report name first, then appends the non-null caller
     * pairs in order, so the result is never empty.
     */
    fun buildParams(params: Array<out Pair<String, String>?>?): Array<Pair<String, String>> {
        val prefix = BusinessRepository.getGoal().goalReportName()
        val headers = arrayOf("Function" to prefix)
        val list = arrayListOf(*headers)
        if (params != null && params.isNotEmpty()) {
            params.forEach {
                if (it != null) {
                    list.add(it)
                }
            }
        }
        return list.toTypedArray()
    }

    /**
     * Sends a valued event once per event id for the life of the install, guarded by an MMKV flag
     * named from the id.
     */
    fun reportValueEvent(eventId: String, value: Double) {
        if (MmkvStore.getBoolean("Event_${eventId}")) return
        val agentCore = AgentCore.instance
        if (AgentSettings.debugLog) Log.d("IGGAgent", "event_id = $eventId  : null")
        val reporter = EventReporter.instance
        // Hands the behavior report to the reporter's executor, so the call returns without
        // waiting for it.
        reporter.executor.submit(BehaviorReportTask(reporter, eventId, agentCore.context))
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD"); // 货币名称
        // The Double is narrowed to Float for the Bundle, so very precise values lose digits.
        bundle.putFloat(FirebaseAnalytics.Param.VALUE, value.toFloat()); // 收益金额
        val firebaseAnalytics = FirebaseAnalytics.getInstance(CustomApp.instance)
        firebaseAnalytics.a(bundle, eventId)

        val application: Application = CustomApp.instance
        AppsFlyerLib.getInstance().logEvent(application, eventId, null);
        LogUtil.errorWithTag("event $eventId", TAG)
        // The flag is set last, so each send step above has been started before the event is
        // marked done.
        MmkvStore.putBoolean("Event_${eventId}", true, false)
    }


    /**
     * Convenience wrapper that adds the Function pair and sends a client event.
     */
    fun reportEventPairs(eventId: String, vararg pairs: Pair<String, String>) {
        reportEventParams(eventId = eventId, params = EventReport.buildParams(pairs))
    }

    /**
     * Sends a client event whose only parameter is the Function pair from buildParams.
     */
    fun reportEventSimple(eventId: String) {
        reportEventParams(buildParams(arrayOf()), eventId)
        LogUtil.errorWithTag("event $eventId", TAG)
    }

    /**
     * Sends to AppsFlyer only, with no Function pair added. Null pairs are dropped, and a repeated
     * key keeps its last value because the pairs go into a HashMap.
     */
    fun reportAppsFlyerEvent(eventId: String, vararg pairs: Pair<String, Any>?) {
        if (TextUtils.isEmpty(eventId)) return

        val events = HashMap<String, Any>()
        if (pairs.isNotEmpty()) {
            pairs.forEach {
                if (it != null) {
                    events[it.first] = it.second
                }
            }
        }
        LogUtil.errorWithTag("event[$eventId] --- $events", TAG)
        if (!"aab".contains("In")) {
            AppsFlyerLib.getInstance().logEvent(CustomApp.instance, eventId, events)
        }
    }

}
