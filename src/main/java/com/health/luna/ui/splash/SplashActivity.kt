/*
 * Runs the launch screen and decides where the user goes next. onCreate records first-boot state.
 * initData resolves the advertising ID and starts the ad SDK with a DeviceIdProvider, whose
 * onInitialized calls launchApp. launchApp reports the launch source and refreshes the user
 * session, then passes through requestPostNotify (the notification-permission gate). From there it
 * either calls startMain at once or starts a SplashAdChecker and a progress animator that wait for
 * an open-screen ad. onStop, onResume and onNewIntent share pendingStop, adShown, adStartTime and
 * the animators to abandon a wait and run launchApp again. startMain routes to onboarding,
 * article, offline or main screens and finishes the splash.
 */
package com.health.luna.ui.splash

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.ump.ConsentRequestParameters
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.ad.act.NativeOpenActivity
import com.health.luna.business.BusinessRepository
import com.health.luna.business.appwidget.AppWidgetHelper
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.pay.PayUtil
import com.health.luna.business.pregnancy.ui.CustomDueDateActivity
import com.health.luna.business.sleep.alarm.AlarmSoundPlay
import com.health.luna.databinding.ActivitySplashBinding
import com.health.luna.model.MyGoal
import com.health.luna.network.UserControl
import com.health.luna.notify.model.PushType
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.repository.syncRecords
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainAction
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.NotNetActivity
import com.health.luna.utils.LogUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.poly.control.Polymerization
import com.tencent.mmkv.MMKV
import app.activity.ActivityStackManager
import app.time.AgentCore
import app.time.TimeUtils
import agentstore.AgentStore
import consent.ConsentManager
import consent.ConsentState
import consentresult.ConsentResultCallback
import device.DeviceIds
import event.NetWorkChange
import app.pay.types.MainHandlerHolder
import app.ids.AdIdListener
import app.ids.DeviceIdsCallback
import json.GsonProvider
import notify.NotificationSettingsHelper
import notify.RetentionControl
import app.ads.AdUtils
import ads.AdBridge
import app.adconfig.RemoteConfigHelper
import scope.ApplicationScope
import sdk.SdkCore
import session.SessionInfo
import app.settings2.AppSettings
import app.ad.callback.OpenScreenAdListener
import app.splash.SplashAdShowListener
import app.splash.SplashAdChecker
import app.splash.SplashProgressListener
import app.splash.SplashProgressRunnable
import util.DateUtils
import util.MmkvStore
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType

/**
 * The BaseActivity hooks getLayoutView, initData, onViewReady and observeNetworkState are filled
 * in here. binding is assigned in getLayoutView, and updateProgress and onStop read it, so it must
 * be inflated before either runs.
 */
class SplashActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivitySplashBinding

    companion object {
        /**
         * Set true in onCreate and false in onDestroy, so other code can ask whether a splash
         * instance is alive.
         */
        var running: Boolean = false
        /**
         * Shared exit point of the splash. It marks the deeplink as handled and resets retention
         * state. If MainActivity already exists and the launch is not from a notice (or isNewUser
         * is set), it hands the intent to that instance and finishes at once. Otherwise it starts
         * the destination, bumps the stored launch count, stops the animators and finishes 100 ms
         * later.
         */
        fun startMain(activity: SplashActivity, isNewUser: Boolean, articleId: Long?) {
            val clsName = SplashActivity::class.java.name
            val classNameList = clsName.split(".")
            LogUtil.debugWithTag("class name:$classNameList", "SplashAd")
            var isBelowMainActivity = false
            // The prefix needs at least two name segments. With fewer, isBelowMainActivity stays
            // false.
            if (classNameList.size > 1) {
                // 判断 splashActivity ,MainActivity 关系
                val activityList = LinkedList(ActivityStackManager.resumedActivities)
                // The resumed list is copied before reversing, so the stack manager's own list is
                // left untouched.
                Collections.reverse(activityList) // 反转
                val mainActivityInstances = ArrayList<Any>()
                for (activity in activityList) {
                    val className = activity.componentName.className
                    if (className.contains("MainActivity")) {
                        mainActivityInstances.add(activity)
                    }
                }

                // The index is the number of MainActivity entries minus one. For example, one
                // MainActivity entry picks index 0 of the reversed list, and no entries gives
                // null, which turns into an empty class name.
                val nextActivityInstance = if (mainActivityInstances.isNotEmpty() && mainActivityInstances.size - 1 != -1) {
                    activityList[mainActivityInstances.size - 1]
                } else {
                    null
                }
                val nextClassName = nextActivityInstance?.componentName?.className ?: ""
                val firstInstallClassName = classNameList[0] + "." + classNameList[1]
                isBelowMainActivity = nextClassName.contains(firstInstallClassName)
            }

            try {
                val mmkv = MMKV.defaultMMKV()
                // Only a failure of MMKV itself is caught here. It is printed, and routing goes on
                // regardless.
                mmkv.encode("key_deeplink_complete", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            RetentionControl.reset()
            // A launch counts as from a notice when the "key_type" extra exists. This is the same
            // extra launchApp parses as a PushType, so this flag is wider than launchApp's own
            // isFromNotice, which is true only for retention pushes.
            val isFromNotice = activity.intent.getStringExtra("key_type") != null
            if (!isFromNotice || isNewUser) {
                // Reusing a running MainActivity skips all routing below. The count is bumped and
                // the splash finishes immediately, without the delayed finish.
                val mainRunning = ActivityStackManager.hasActivityNamed(MainActivity::class.java.name)
                if (mainRunning) {
                    MainActivity.handleIntent(activity.intent)
                    val startCount = AppSettings.launchAppCount + 1
                    try {
                        val mmkv = MMKV.defaultMMKV()
                        mmkv.encode("key_launcher_app_count3", startCount)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.finish()
                    return
                }
            }
            val mainIntent = Intent()
            if (AppSettings.isNewUserGuide) {
                // The calls shown in this class pass null, so the goal-based onboarding below is
                // what they reach. A non-null articleId opens the article instead.
                if (articleId == null) {
                    val defaultGoal = BusinessRepository.savedGoal
                    if (defaultGoal == null) {
                        // With no saved goal the user first picks a mode.
                        mainIntent.setClass(activity, ModeSelectActivity::class.java)
                        activity.startActivity(mainIntent)
                    } else {
                        // Each handled goal is made the current goal before its setup screen
                        // opens. A goal outside these three starts nothing, yet the splash still
                        // finishes below.
                        when (defaultGoal) {
                            MyGoal.PREGNANCY -> {
                                BusinessRepository.switchGoal(MyGoal.PREGNANCY)
                                mainIntent.setClass(activity, CustomDueDateActivity::class.java)
                                mainIntent.putExtra("keySource", 0)
                                mainIntent.putExtra("keyPregnancyEntity", GsonProvider.toJson(null))
                                activity.startActivity(mainIntent)
                            }

                            MyGoal.TRACKING_PERIOD -> {
                                BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
                                mainIntent.setClass(activity, DPSysarioActivity::class.java)
                                mainIntent.putExtra("key_source", 0)
                                activity.startActivity(mainIntent)
                            }

                            MyGoal.PREPARE_PREGNANCY -> {
                                BusinessRepository.switchGoal(MyGoal.PREPARE_PREGNANCY)
                                mainIntent.setClass(activity, DPSysarioActivity::class.java)
                                mainIntent.putExtra("key_source", 0)
                                activity.startActivity(mainIntent)
                            }

                            else -> {
                            }
                        }
                    }
                } else {
                    ArticleDetailActivity.start(activity, articleId)
                }
            } else if (!NetworkUtils.isConnected()) {
                mainIntent.setClass(activity, NotNetActivity::class.java)
                activity.startActivity(mainIntent)
            } else {
                mainIntent.setClass(activity, MainActivity::class.java)
                // A notice launch clears the whole task; any other launch uses CLEAR_TOP. Both
                // branches of isBelowMainActivity give the same flag.
                mainIntent.flags =
                    if (isBelowMainActivity) {
                        if (isFromNotice) Intent.FLAG_ACTIVITY_CLEAR_TASK else Intent.FLAG_ACTIVITY_CLEAR_TOP
                    } else {
                        if (isFromNotice) Intent.FLAG_ACTIVITY_CLEAR_TASK else Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                // All splash extras, including the push type and sub-params, are forwarded so
                // MainActivity can act on the notification.
                mainIntent.putExtras(activity.intent)
                activity.startActivity(mainIntent)
            }
            val startCount = AppSettings.launchAppCount + 1
            try {
                val mmkv = MMKV.defaultMMKV()
                mmkv.encode("key_launcher_app_count3", startCount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Animators are cancelled first so their listeners cannot drive progress or trigger
            // another exit while the new screen starts.
            activity.cancelAnimators()
            // The delayed finish runs in ApplicationScope on the main thread, so it does not
            // depend on this activity's lifecycleScope.
            ApplicationScope.launch(Dispatchers.Main) {
                delay(100)
                activity.finish()
            }
        }
    }

    val splashDelayMs = 3000

    val normalTimeoutMs = 6000
    /**
     * Both wait limits are 12000 ms. launchApp raises the limit to 14000 ms for users who began
     * more than three days ago.
     */
    val adTimeoutMs = 12000

    val newUserAdTimeoutMs = 12000

    // ====== 状态管理 ======
    var adShown: Boolean? = null
    /**
     * Kept as a field so the checker built for the current wait is held by the activity.
     */
    var adLoader: SplashAdChecker? = null

    // ====== 动画 ======
    var progressAnimator: ValueAnimator? = null

    var fallbackAnimator: ValueAnimator? = null

    // ====== 标志位 ======
    var adStartTime: Long = 0L
    /**
     * Set when the splash stops before progress reaches 100, or when the app is in the background
     * at show time. onResume consumes it and restarts launchApp.
     */
    var pendingStop: Boolean = false

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // 取消之前所有状态，重新开始
        cancelAnimators()
        launchApp()
    }

    /**
     * First-boot bookkeeping runs before super.onCreate. Trace for a fresh install: the flag reads
     * false, so isFirstBoot is set true and onFirstBoot fires. The re-read is still false, so
     * isBooted becomes true, the flag is persisted, isFirstBoot goes back to false and
     * onFirstInteract runs. On later launches the stored true skips all of this. A read failure
     * counts as not booted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        var booted = false
        try {
            booted = AgentStore.mmkv().decodeBool("first_interact_booted", false)
        } catch (e: Throwable) {
        }
        AgentCore.isBooted = booted
        if (!booted) {
            AgentCore.isFirstBoot = true
        }
        if (!booted) {
            SdkCore.config?.callback?.onFirstBoot()
        }
        if (!AgentCore.isBooted) {
            var bootedNow = false
            try {
                bootedNow = AgentStore.mmkv().decodeBool("first_interact_booted", false)
            } catch (e: Throwable) {
            }
            if (!bootedNow) {
                AgentCore.isBooted = true
                if (!TextUtils.isEmpty("first_interact_booted")) {
                    try {
                        AgentStore.mmkv().encode("first_interact_booted", true)
                    } catch (e: Throwable) {
                    }
                }
                AgentCore.isFirstBoot = false
                AgentCore.onFirstInteract(this)
            }
        }
        // The session is attached and running is set before the base class creates the screen.
        AgentCore.attachSession(SessionInfo.current())
        running = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
    }

    override fun onResume() {
        super.onResume()

        val decorView = window.decorView
        // Immersive sticky mode hides the navigation bar and makes it transparent. It is reapplied
        // on every resume, as initData does once at creation.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.navigationBarColor = 0x00000000
        actionBar?.hide()

        // Progress is reset to 0 first. After 400 ms, a wait abandoned by onStop or by
        // backgrounding is cancelled and started over.
        lifecycleScope.launch {
            updateProgress(0)
            delay(400)
            if (pendingStop) {
                pendingStop = false
                cancelAnimators()
                launchApp()
            }
        }
    }

    /** 上报启动来源，再决定等待开屏广告还是直接进入主页 */
    fun launchApp() {
        // 停止闹钟
        if (intent.getStringExtra("key_type") != null) {
            // A notification launch may come from an alarm, so playback is stopped before anything
            // else.
            AlarmSoundPlay.stopPlayback()
        }

        // A user with no personalized use time yet is treated as new. The same test picks
        // "NewUser" or "Normal" in each OpenScreen_Show report.
        val isNewUser = AppSettings.personalizedUseTime == 0L
        // Without a token the user is synced. With one, a full timestamp sync runs only when the
        // last init was more than 86,400,000 ms (24 h) ago; otherwise the session is just
        // refreshed. All of this runs without blocking the splash.
        if (UserControl.getToken().isNullOrEmpty()) {
            ApplicationScope.scope.launch { UserControl.syncUser(null) }
        } else {
            if ((System.currentTimeMillis() - AppSettings.getLastInitTime()) > 24 * 60 * 60 * 1000) {
                ApplicationScope.scope.launch {
                    val userId = UserControl.getUserId()
                    UserControl.syncTimestamp(userId)
                }
            } else {
                UserControl.refreshSession()
            }
        }

        val notifyType = intent.getStringExtra("key_type")
        var isFromNotice = false
        // Each launch starts from a fresh copy of the default actions, so actions queued by an
        // earlier launch do not carry over.
        MainAction.actionQueue = LinkedBlockingDeque(MainAction.defaultActions)
        if (notifyType != null) {
            // The "key_type" extra holds a JSON PushType. "key_sub_params" is an optional JSON
            // string map, forwarded with push-click reports.
            val revivalType = GsonProvider.getGson()
                .fromJson<PushType>(notifyType, object : TypeToken<PushType>() {}.type)
            val subParams = intent.getStringExtra("key_sub_params")
            val params = if (subParams != null) {
                GsonProvider.getGson().fromJson<HashMap<String, String>>(
                    subParams,
                    object : TypeToken<HashMap<String, String>>() {}.type
                )
            } else {
                null
            }
            val retentionType = intent.getStringExtra("key_retention_type")
            // 通知栏
            if (revivalType.notifyId == PushType.Resident.notifyId) {
                EventReport.reportEventPairs(
                    "OpenScreen_Show",
                    Pair("From", "NotificationBar"),
                    Pair("User", if (AppSettings.personalizedUseTime != 0L) "Normal" else "NewUser")
                )
            }
            //召回
            else if (retentionType != null || revivalType.notifyId == PushType.RetainAD.notifyId || revivalType.notifyId == PushType.RetainSplash.notifyId) {
                EventReport.reportEventPairs(
                    "OpenScreen_Show",
                    Pair("From", "Retention"),
                    Pair("User", if (AppSettings.personalizedUseTime != 0L) "Normal" else "NewUser")
                )
                EventReport.reportPushClick(revivalType.name, params)
                isFromNotice = true
            } else {
                EventReport.reportEventPairs(
                    "OpenScreen_Show",
                    Pair("From", "Push"),
                    Pair("User", if (AppSettings.personalizedUseTime != 0L) "Normal" else "NewUser")
                )
                EventReport.reportPushClick(revivalType.name, params)
            }

        } else {
            EventReport.reportEventPairs(
                "OpenScreen_Show",
                Pair("From", "ICON"),
                Pair("User", if (AppSettings.personalizedUseTime != 0L) "Normal" else "NewUser")
            )
        }
        if (isNewUser) {
            // New users get a RetainSplash retention record on every splash until their
            // personalized use time is set.
            RetentionControl.recordRetention(RetentionControl.Data(PushType.RetainSplash))
            EventReport.reportEventSimple("NewUserGuide_OpenScreen_Show")
        }
        val nowTime = TimeUtils.currentTimeMillis()
        // If the stored time cannot be read it becomes 0, so the 60-second test below fails and
        // the normal ad path runs.
        val newSettingTime = try {
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.decodeLong("key_last_go_to_notice_set")
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }

        // Returning from notification settings within 60,000 ms skips the ad wait, as does a
        // retention launch. For example, a return 20 s ago gives 20,000 < 60,000.
        if (nowTime - newSettingTime < 60 * 1000 || isFromNotice) {
            // 刚从通知设置页返回或来自召回：不等广告，直接进入
            requestPostNotify {
                // Ads are still initialized so later screens have loads in progress, even though
                // this launch shows none.
                initAdsAndConfig()
                startMain(this, isFromNotice, null)
            }
            return
        }

        // The ad path defines what happens once loading ends (onAdLoaded), then starts the checker
        // and the progress animation that bound the wait.
        requestPostNotify {
            // This callback reaches SplashAdChecker through onLoadedRef. Its Boolean argument is
            // ignored; the consent and remote-config checks below decide instead.
            val onAdLoaded: (Boolean) -> Unit = { _ ->
                val showAd: () -> Unit = {
                    if (RemoteConfigHelper.canShowAd(ADType.OPEN, "")) {
                        // RetentionLaunchTask gets the retention flag in a mutable box. The same
                        // runnable is posted as a 3 s timer and handed to the show listener.
                        val timeoutRunnable = RetentionLaunchTask(this, Ref.BooleanRef().also { it.element = isFromNotice })
                        // When the app is in the background, nothing is shown. pendingStop and
                        // zero progress let onResume start the wait over.
                        if (!ActivityStackManager.isForeground(true)) {
                            LogUtil.debugWithTag("\u95ea\u5c4f:\u9000\u5230\u540e\u53f0\u4e86", "SplashAd")
                            pendingStop = true
                            updateProgress(0)
                        } else if (adShown != true) {
                            AdControl.loadAdDefault()
                            adShown = true
                            val waitTime = System.currentTimeMillis() - adStartTime
                            LogUtil.debugWithTag(
                                "\u663e\u793a\u5f00\u5c4f\u63d2\u9875\u5e7f\u544a time:$waitTime",
                                "SplashAd"
                            )
                            EventReport.reportEventPairs(
                                "Splash_WaitTime",
                                Pair("Times", waitTime.toString()),
                                Pair("From", if (isNewUser) "NewUser" else "Normal")
                            )
                            binding.root.postDelayed(timeoutRunnable, 3000L)
                            RetentionControl.reset()
                            val showListener = SplashAdShowListener(this, timeoutRunnable)
                            // When the local or the remote check forbids the OpenScreen ad, the
                            // listener is only called with setMuted(false) and no ad is shown.
                            if (!AdControl.canShowAd(ADType.OPEN, "")) {
                                showListener.setMuted(false)
                            } else if (!RemoteConfigHelper.canShowAd(ADType.OPEN, "OpenScreen")) {
                                showListener.setMuted(false)
                            } else {
                                EventReport.reportAdShouldShow(ADType.OPEN, "OpenScreen", isNewUser)
                                // 取收益最高的广告类型展示
                                val revenues = mutableMapOf(
                                    Pair(ADType.OPEN, AdUtils.getAdRevenue(ADType.OPEN)),
                                    Pair(ADType.INTER, AdUtils.getAdRevenue(ADType.INTER)),
                                    Pair(ADType.NATIVE, AdUtils.getAdRevenue(ADType.NATIVE))
                                )
                                LogUtil.debugWithTag("SplashAd Revenue:$revenues", "AdControl")
                                val best = revenues.entries.maxBy { it.value }
                                // A maximum of -1.0 means no format scored above -1.0. A scene
                                // load is then started for later, and this launch shows nothing.
                                if (best.value == -1.0) {
                                    Polymerization.loadScene(ADType.OPEN, "OpenScreen")
                                    showListener.setMuted(false)
                                } else {
                                    LogUtil.debugWithTag("SplashAd show:" + best.key.name, "AdControl")
                                    val adCallback = OpenScreenAdListener(best, showListener)
                                    // A native ad runs in its own activity and receives its
                                    // callback through the static currentAd. An existing instance
                                    // is finished first so only one is open. Nothing starts if the
                                    // splash is already going away.
                                    if (best.key == ADType.NATIVE) {
                                        if (!isFinishing && !isDestroyed) {
                                            NativeOpenActivity.currentAd = adCallback
                                            ActivityStackManager.finishActivity(NativeOpenActivity::class.java)
                                            val nativeIntent = Intent(this, NativeOpenActivity::class.java)
                                            nativeIntent.putExtra("key_data", "OpenScreen")
                                            startActivity(nativeIntent)
                                        }
                                    } else {
                                        AdUtils.showAd(
                                            this,
                                            best.key,
                                            "OpenScreen",
                                            ADType.OPEN,
                                            callback = adCallback
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // With OPEN ads disabled by remote config, the app enters directly once
                        // loading ends.
                        startMain(this, isFromNotice, null)
                    }
                }
                LogUtil.debugWithTag(
                    "\u52a0\u8f7d\u7ed3\u675f\uff0c\u7528\u65f6\uff1a" + (System.currentTimeMillis() - adStartTime),
                    "SplashAd"
                )
                val countries = RemoteConfigHelper.getStringConfig("news_sustain_country_new")
                var inConsentCountry: Boolean
                if (countries.isNullOrEmpty()) {
                    inConsentCountry = false
                } else {
                    LogUtil.debug("country:" + countries)
                    val country = Locale.getDefault().country
                    inConsentCountry = false
                    for (code in countries.split(",")) {
                        if (code == country) {
                            inConsentCountry = true
                        }
                    }
                }
                LogUtil.debugWithTag(
                    "\u5e7f\u544a\u52a0\u8f7d\u7ed3\u675f\uff0c\u89e6\u53d1\u6b27\u76df\u5f39\u7a97\u903b\u8f91 " + inConsentCountry,
                    "SplashAd"
                )
                if (isNewUser && inConsentCountry) {
                    EventReport.monitorConsentString(this)
                    val consentTimeout = Runnable { showAd() }
                    binding.root.postDelayed(consentTimeout, 5000L)
                    val onConsentResult: (Boolean) -> Unit = { canRequest ->
                        binding.root.removeCallbacks(consentTimeout)
                        if (canRequest && !isDestroyed && !isFinishing) {
                            showAd()
                        }
                    }
                    val consentCallback = ConsentResultCallback(onConsentResult)
                    // isRequesting is cleared here only in the canRequestAds branch below.
                    ConsentState.isRequesting = true
                    val consentManager = ConsentManager(this)
                    val requestParameters = ConsentRequestParameters.Builder().build()
                    val consentInformation = consentManager.consentInformation
                    // Updated or not, the wait ends with the consent state as it stands.
                    consentInformation.requestConsentInfoUpdate(this, requestParameters,
                        { consentCallback.onComplete() }, { consentCallback.onComplete() })
                    // Consent already given lets the wait end at once. onComplete can then also be
                    // reached a second time from the update callbacks above.
                    if (consentInformation.canRequestAds()) {
                        ConsentState.isRequesting = false
                        consentCallback.onComplete()
                    }
                } else {
                    showAd()
                }
            }

            // Refs are boxed so SplashAdChecker, SplashProgressRunnable and the progress listener
            // share one mutable value.
            val onLoadedRef = Ref.ObjectRef<(Boolean) -> Unit>()
            onLoadedRef.element = onAdLoaded
            // The remote permission is read once here, when the wait begins, and passed to the
            // checker.
            val canShowAd = RemoteConfigHelper.canShowAd(ADType.OPEN, "")
            val maxWait = Ref.IntRef()
            maxWait.element = if (isNewUser) newUserAdTimeoutMs else adTimeoutMs
            // The day difference uses 86,400,000 ms units. A user who began 5 days ago (more than
            // 3) gets a 14000 ms limit. A user with a zero time is excluded by the second test and
            // keeps 12000 ms.
            if (DateUtils.diffByUnit(AppSettings.personalizedUseTime, TimeUtils.currentTimeMillis(), 86400000) > 3L &&
                AppSettings.personalizedUseTime > 0L
            ) {
                maxWait.element = 14000
            }
            // The animator duration is fixed from the limit now, while maxWait stays a shared box
            // the checker can still read.
            val totalWaitMs = maxWait.element
            initAdsAndConfig()

            val loadStartTime = System.currentTimeMillis()
            // Wait state is reset before the new checker starts, so a pendingStop or adShown left
            // from an earlier attempt cannot leak in.
            pendingStop = false
            adShown = false
            adStartTime = System.currentTimeMillis()
            val progressRef = Ref.IntRef()
            cancelAnimators()

            // SplashProgressRunnable and SplashAdChecker share progressRef and loadStartTime, so
            // both see the progress the listener writes.
            val finishAction = SplashProgressRunnable(this, progressRef, loadStartTime)
            adLoader = SplashAdChecker(
                onLoadedRef,
                loadStartTime,
                canShowAd,
                progressRef,
                maxWait,
                this,
                finishAction
            )

            progressAnimator?.cancel()
            // Progress goes 0 to 100 linearly over the wait limit. For example, 12000 ms gives
            // about one step per 120 ms. Each step goes to SplashProgressListener with
            // progressRef.
            progressAnimator =
                ValueAnimator.ofInt(0, 100).apply {
                    duration = totalWaitMs.toLong()
                    interpolator = LinearInterpolator()
                    addUpdateListener(SplashProgressListener(this@SplashActivity, progressRef))
                }
            progressAnimator?.start()
        }
    }

    /**
     * Starts the ad SDK with no bridge and staggers loads: OPEN at once, INTER after 1 s, NATIVE
     * and BANNER after 3 s in total. The loads run in lifecycleScope, so destroying the splash
     * cancels pending ones. Each call starts a new staggered sequence, and one launch can call
     * this more than once.
     */
    fun initAdsAndConfig() {
        AdControl.initAds(application, null)

        lifecycleScope.launch {
            AdControl.loadAd(ADType.OPEN, arrayOf("YOUR_OPEN_AD_UNIT_ID"))
            delay(1000)
            AdControl.loadAd(ADType.INTER, arrayOf("YOUR_INTER_AD_UNIT_ID"))
            delay(2000)
            AdControl.loadAdDefault(ADType.NATIVE)
            AdControl.loadAdDefault(ADType.BANNER)
        }

        // With MainActivity already running, a default load is started as well.
        if (ActivityStackManager.hasActivityNamed(MainActivity::class.java.name)) {
            AdControl.loadAdDefault()
        }
    }

    /**
     * Gate that runs next only when notification setup is done or may be skipped. A "From_Notice"
     * launch passes straight through. Otherwise ads are initialized, and the gate either
     * continues, asks for POST_NOTIFICATIONS, or opens a guide screen that finishes the splash
     * without calling next.
     */
    fun requestPostNotify(next: () -> Unit) {

        if (intent.getBooleanExtra("From_Notice", false)) {
            next()
            return
        }
        initAdsAndConfig()
        val goGuide: () -> Unit = {
            AdControl.loadAdDefault()
            showNotifyGuide(this)
        }

        var neverPermission = false
        // neverPermission is true when today is neither the install day nor the day of
        // personalizedUseTime.
        if (!DateUtils.isSameDay(TimeUtils.currentTimeMillis(), CustomApp.getFirstInstallTime())) {
            if (!DateUtils.isSameDay(TimeUtils.currentTimeMillis(), AppSettings.personalizedUseTime)) {
                neverPermission = true
            }
        }
        EventReport.reportNotifyOpen()
        val hasNotice = NotificationSettingsHelper.hasUsableNotifications(this)
        // This passes when notifications are usable, or when today is not the install day but is
        // the personalized-use day. Example: installed and set up on Monday, reopened Wednesday
        // without notifications: neverPermission is true, so the permission path runs. A Monday
        // launch also runs it.
        if (hasNotice || (!neverPermission && !DateUtils.isSameDay(
                TimeUtils.currentTimeMillis(),
                CustomApp.getFirstInstallTime()
            ))
        ) {
            next()
            return
        }
        // The runtime permission exists only from Android 13. If the user chose not to be asked
        // again, or on older versions, the guide is shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationSettingsHelper.neverAskAgain
        ) {
            XXPermissions.with(this)
                .permission("android.permission.POST_NOTIFICATIONS")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        EventReport.reportNotifyOpen()
                        PermissionReportHelper.uploadPermission(this@SplashActivity, true)
                        next()
                    }

                    // A denial stores whether the system will ask again, then shows the guide.
                    // next is not called, so this launch's ad wait never starts.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        NotificationSettingsHelper.setNeverAskAgain(never)
                        goGuide()
                    }
                })
            return
        }
        goGuide()
    }

    private fun showNotifyGuide(activity: SplashActivity) {
        // The guide chosen depends on whether notifications are usable at this moment. The splash
        // extras are forwarded so the guide can continue the same launch, and the splash finishes.
        val intent = if (!NotificationSettingsHelper.hasUsableNotifications(activity)) {
            Intent(activity, NoticeSetGuideActivity::class.java)
        } else {
            Intent(activity, NoticeFullSetGuideActivity::class.java)
        }
        intent.putExtras(activity.getIntent())
        activity.startActivity(intent)
        activity.finish()
    }


    // ====== UI 操作 ======
    fun updateProgress(progress: Int) {
        // The bar becomes visible on the first positive value and is never hidden here. A value of
        // 0 only resets it.
        if (binding.loadingProgress.visibility != View.VISIBLE && progress > 0) {
            binding.loadingProgress.visibility = View.VISIBLE
        }
        binding.loadingProgress.progress = progress
    }

    override fun getLayoutView(): View {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs one-time and recurring setup and starts ad initialization, whose completion drives
     * launchApp. The first start time is written only when none is stored (value ≤ 0).
     */
    override fun initData(savedInstanceState: Bundle?) {
        //进入闪屏页记一下启动时间
        val key_first_start_app_time = MmkvStore.getLong(0L, "key_first_start_app_time", false)
        if (key_first_start_app_time <= 0) {
            val nowTime = TimeUtils.currentTimeMillis()
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("key_first_start_app_time", nowTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (SysarioRepository.isNeedAutoCreate) {
            SysarioRepository.isNeedAutoCreate = false
            CalendarRepository.refresh()
        }
        if (AppSettings.forceRefreshSnoreLabel) {
            AppWidgetHelper.updateAllWidgets()
        }
        // If the picture selector is on top, the splash finishes at once and skips ad setup.
        if (ActivityStackManager.getCurrentActivity()?.javaClass == PictureSelectorSupporterActivity::class.java) {
            finish()
            return
        }

        // 隐藏导航栏，透明导航栏
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.navigationBarColor = 0x00000000
        actionBar?.hide()
        // The empty callback consumes back presses, so back does nothing on the splash.
        onBackPressedDispatcher.addCallback {
        }
        LogUtil.debugWithTag("initView == ", "SplashAd")
        val idListener = object : AdIdListener {
            override fun onIdsReceived(advertisingId: String, deviceId: String) {
                EventReport.reportNotifyOpen()
                AdControl.initAds(application, DeviceIdProvider(this@SplashActivity))
            }
        }
        // A cached advertising ID initializes ads immediately; otherwise it is fetched and the
        // listener runs when it arrives. Either way, ads are initialized with a DeviceIdProvider.
        val advertisingId = DeviceIds.getAdvertisingId(application)
        if (!TextUtils.isEmpty(advertisingId)) {
            idListener.onIdsReceived(advertisingId!!, DeviceIds.getDUID_MaybeNullFirst(application))
        } else {
            DeviceIds.fetchAdvertisingId(application, DeviceIdsCallback(idListener))
        }
    }

    /**
     * Bridge handed to the ad SDK. It supplies the advertising ID and device ID as a pair using
     * the same cached-or-fetch rule as initData, forwards SDK events to EventReport, and starts
     * launchApp when initialization completes.
     */
    class DeviceIdProvider(val activity: SplashActivity) : AdBridge {
        override fun requestDeviceIds(callback: (Pair<String, String>) -> Unit) {
            val listener = AdvertisingIdListener(callback)
            val advertisingId = DeviceIds.getAdvertisingId(activity)
            if (!TextUtils.isEmpty(advertisingId)) {
                listener.onIdsReceived(advertisingId!!, DeviceIds.getDUID_MaybeNullFirst(activity))
            } else {
                DeviceIds.fetchAdvertisingId(activity, DeviceIdsCallback(listener))
            }
        }

        override fun logEvent(eventId: String, vararg params: Pair<String, String>) {
            EventReport.reportEventPairs(eventId, *params)
        }

        /**
         * Initialization can finish after the user has left. The finishing and destroyed check
         * keeps launchApp from running on a dead activity.
         */
        override fun onInitialized() {
            // 初始化结果回调
            LogUtil.debugWithTag("onInitResult == 1", "SplashAd")
            if (activity.isFinishing || activity.isDestroyed) return
            LogUtil.debugWithTag("onInitResult == 2", "SplashAd")
            activity.launchApp()
        }
    }

    /**
     * Adapts the two-argument ID callback into the Pair form requestDeviceIds promises.
     */
    class AdvertisingIdListener(val callback: (Pair<String, String>) -> Unit) :
        AdIdListener {
        override fun onIdsReceived(advertisingId: String, deviceId: String) {
            callback(advertisingId to deviceId)
        }
    }

    /**
     * Listeners are removed before cancel so the cancel and end callbacks do not reach them. Only
     * progressAnimator is cleared to null; fallbackAnimator keeps its reference.
     */
    fun cancelAnimators() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        fallbackAnimator?.removeAllListeners()
        fallbackAnimator?.cancel()
    }

    override fun isMainPage(): Boolean {
        return true
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun isScreenShotEnabled(): Boolean {
        return false
    }

    /**
     * Leaving before progress hits 100 marks the wait as abandoned, and onResume restarts it after
     * 400 ms. The animators stop in every case, so no progress is made in the background.
     */
    override fun onStop() {
        super.onStop()
        if (binding.loadingProgress.progress < 100) {
            pendingStop = true
        }
        cancelAnimators()
    }

    override fun onViewReady() {
        // Config, record sync and calendar refresh run in order in one application-scope
        // coroutine, so they continue after the splash finishes.
        ApplicationScope.scope.launch {
            ConfigRepository.requestConfig()
            SysarioRepository.syncRecords()
            CalendarRepository.refresh()
        }
        LogUtil.debugWithTag("PayUtil=================checkRestore", "FloLog")
        PayUtil.doRepairTask(null, false)
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Each network change seen while the activity is at least CREATED reruns initData. That
        // repeats first-start bookkeeping and ad initialization with a new DeviceIdProvider.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            NetWorkChange::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: NetWorkChange ->
            initData(null)
        }
    }
}
