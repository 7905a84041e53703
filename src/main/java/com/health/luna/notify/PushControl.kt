/*
 * Decides whether a notification goes out when a trigger arrives, and which one. Cached server
 * rules ("ploy" entries) are matched per push type against the current screen and lock state and
 * the time of day. Each matching rule is offered to the handlers in allImpls in list order until
 * one posts. Pregnancy-check handlers get rules built locally instead of from the server, a day
 * with no push yet falls back to an article push, and if nothing posts a version-update notice is
 * tried. lastPushTime, the rule list and its fetch time are shared across calls and persisted in
 * MMKV so they survive restarts.
 */
package com.health.luna.notify

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.view.Surface
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.business.update.VersionManager
import com.health.luna.network.entity.req.PushConfigReq
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.network.entity.resp.PushPloyResp
import com.health.luna.network.entity.resp.VersionResp
import com.health.luna.notify.impl.AnswerImpl
import com.health.luna.notify.impl.ArticleImpl
import com.health.luna.notify.impl.BaseImpl
import com.health.luna.notify.impl.BreatheImpl
import com.health.luna.notify.impl.FitnessImpl
import com.health.luna.notify.impl.HeartRateImpl
import com.health.luna.notify.impl.LockArticleImpl
import com.health.luna.notify.impl.LockPeriodImpl
import com.health.luna.notify.impl.MedicationReminderImpl
import com.health.luna.notify.impl.MeditationImpl
import com.health.luna.notify.impl.NoiseImpl
import com.health.luna.notify.impl.PeriodImpl
import com.health.luna.notify.impl.PregnancyCheckCompleteImpl
import com.health.luna.notify.impl.PregnancyCheckImpl
import com.health.luna.notify.impl.PregnantImpl
import com.health.luna.notify.impl.RecipeImpl
import com.health.luna.notify.impl.RecordImpl
import com.health.luna.notify.impl.SleepAlarmImpl
import com.health.luna.notify.impl.SleepNewsImpl
import com.health.luna.notify.impl.SleepReportImpl
import com.health.luna.notify.impl.StepImpl
import com.health.luna.notify.impl.TemperatureImpl
import com.health.luna.notify.impl.UGCMessageImpl
import com.health.luna.notify.impl.WaitPregnantSysarioDelayImpl
import com.health.luna.notify.impl.WaitPregnantSysarioNormalImpl
import com.health.luna.notify.impl.WaitPregnantPeriodChangeImpl
import com.health.luna.notify.impl.WakeUpAlarmImpl
import com.health.luna.notify.impl.WakeUpNewsImpl
import com.health.luna.notify.impl.WaterImpl
import com.health.luna.notify.impl.WeightImpl
import com.health.luna.notify.impl.YoutubeImpl
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.SysarioRepository
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notify.NotificationSettingsHelper
import scope.ApplicationScope
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import java.util.Calendar
import java.util.concurrent.TimeUnit

object PushControl {

    /**
     * Guards sendPushes against overlapping runs. It is set before the coroutine starts and
     * cleared in its finally block, so a trigger arriving meanwhile is dropped rather than queued.
     */
    var isNotifying = false
    /**
     * Order is priority: sendPushes walks this list front to back and stops offering rules once a
     * handler reports a push, and both lookup helpers return the first match. Several entries
     * share a handler class but differ by PushType.
     */
    private val allImpls = arrayListOf(
        PregnancyCheckImpl(),
        PeriodImpl(),
        WaitPregnantPeriodChangeImpl(),
        WaitPregnantSysarioNormalImpl(),
        WaitPregnantSysarioDelayImpl(),
        ArticleImpl(PushType.WaitPregnantArticle),
        YoutubeImpl(),
        FitnessImpl(),
        RecipeImpl(),
        MeditationImpl(),
        AnswerImpl(),
        WaterImpl(),
        TemperatureImpl(),
        BreatheImpl(),
        NoiseImpl(),
        RecordImpl(),
        PregnantImpl(PushType.PregnantPush1),
        PregnantImpl(PushType.PregnantPush2),
        PregnantImpl(PushType.PregnantPush3),
        PregnantImpl(PushType.PregnantPush4),
        ArticleImpl(PushType.PregnantPush5),
        PregnantImpl(PushType.PregnantPush6),
        PregnantImpl(PushType.PregnantPush7),
        PregnantImpl(PushType.PregnantPush8),
        ArticleImpl(),
        LockPeriodImpl(),
        LockArticleImpl(),
        PregnancyCheckCompleteImpl(),
        HeartRateImpl(),
        StepImpl(),
        SleepNewsImpl(),
        WakeUpNewsImpl(),
        UGCMessageImpl(PushType.PostComment),
        UGCMessageImpl(PushType.ReplyComment),
        UGCMessageImpl(PushType.PostLike),
        UGCMessageImpl(PushType.CommentLike),
        UGCMessageImpl(PushType.PostFlowers),
        SleepAlarmImpl(),
        WakeUpAlarmImpl(),
        SleepReportImpl(),
        MedicationReminderImpl(),
        WeightImpl(),
    )

    /**
     * Time of the last posted push today, or 0 once the day has rolled over. sendPushes treats 0
     * as "nothing sent today", and handlers receive this value when deciding whether to push.
     */
    var lastPushTime = MmkvStore.getLong(this::class.java.simpleName + "_last_push_time", true)

    /**
     * When ployConfig was last fetched; checkPloyConfig uses it for its six-hour reuse window.
     */
    private var ployConfigUpdateTime =
        MmkvStore.getLong(this::class.java.simpleName + "_ploy_config_update_time", true)
    /**
     * Server rules for all push types, restored from storage on first access. An absent entry
     * yields an empty list, which makes sendPushes fetch before doing anything else.
     */
    private var ployConfig = MmkvStore.getObject(
        this::class.java.simpleName + "_ploy_config",
        object : TypeToken<ArrayList<PloyEntity>>() {},
        true
    ) {
        arrayListOf<PloyEntity>()
    }


    /**
     * Maps a rule's screenStatus code to a yes or no for the present device state. Codes 0 to 2
     * read the live screen and keyguard, codes 3 and 4 depend only on which event triggered the
     * check, and any other code rejects the rule.
     */
    fun canPushWithScreenStatus(screenStatus: Int, source: PushSource): Boolean {
        return when (screenStatus) {
            0 -> {
                true
            }

            1 -> {//锁屏才推送
                // If the keyguard state cannot be read, the device is taken as unlocked, so this
                // code then blocks the push.
                try {
                    (CustomApp.instance.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                } catch (e: Exception) {
                    false
                }
            }

            2 -> {//亮屏且未锁屏才推送
                // A dark screen rejects the push before the keyguard is queried at all.
                val screenOn =
                    (CustomApp.instance.getSystemService(Context.POWER_SERVICE) as PowerManager).isScreenOn
                if (!screenOn) {
                    false
                } else {
                    // Here a read failure counts as unlocked, which lets the push through, the
                    // opposite outcome from code 1.
                    val isLocked = try {
                        (CustomApp.instance.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                    } catch (e: Exception) {
                        false
                    }
                    !isLocked
                }
            }

            3 -> {//仅亮屏推送
                source == PushSource.ActionScreenOn
            }

            4 -> {//仅解锁推送
                source == PushSource.ActionUnlock
            }

            else -> {
                false
            }
        }
    }

    /** 可使用全屏通知且已锁屏时返回1，否则返回7 */
    fun getNotifyScreenStatus(): Int {
        // Without full-screen intent permission the keyguard is never consulted and 7 is returned.
        val canFullScreen = NotificationManagerCompat.from(CustomApp.instance)
            .canUseFullScreenIntent()
        if (canFullScreen) {
            val isLocked = try {
                (CustomApp.instance.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
            } catch (e: Exception) {
                false
            }
            if (isLocked) return 1
        }
        return 7
    }

    /**
     * Matches on notifyId rather than on the type itself, so types sharing an id resolve to
     * whichever comes first in allImpls.
     */
    fun findImplByNotifyId(type: PushType) =
        allImpls.firstOrNull { it.pushType.notifyId == type.notifyId }

    /**
     * Requires exact PushType equality; the first entry in list order wins.
     */
    fun findImplByType(pushType: PushType) =
        allImpls.firstOrNull { it.pushType == pushType }

    /** 通知开关已关闭，且渠道为指定渠道或为空时返回true */
    fun isPushEnabled(): Boolean {
        // A missing key or a failed read counts as true, so the method then returns false whatever
        // the media source is.
        val canPush = try {
            MMKV.defaultMMKV().decodeBool("key_notice_can_push", true)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
        // Media sources are matched by substring, so any source containing one of these markers
        // qualifies, and an empty source does too.
        return !canPush && (AppSettings.getMediaSource().contains("onedigitalturbine_int")
                || AppSettings.getMediaSource().contains("aura_int")
                || AppSettings.getMediaSource().contains("Organic")
                || TextUtils.isEmpty(AppSettings.getMediaSource()))
    }

    /* --------------------- send push start ------------------------------- */

    fun sendPushes(source: PushSource) {
        // On a first-ever run (no init time and no launch count), nothing is pushed until a splash
        // ad time has been recorded.
        if (AppSettings.getLastInitTime() == 0L && AppSettings.launchAppCount == 0L) {
            val lastAdTime = try {
                MMKV.defaultMMKV().decodeLong("key_last_show_splash_ad_time")
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            if (lastAdTime == 0L) {
                return
            }
        }
        if (isNotifying) return
        // Landscape orientation, meaning a rotation of 90 or 270 degrees, suppresses all pushes. A
        // failed display read is treated as portrait.
        val isForbiddenScreenDirection = try {
            val wm = CustomApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val degree = wm.defaultDisplay.rotation
            degree == Surface.ROTATION_90 || degree == Surface.ROTATION_270
        } catch (e: Exception) {
            false
        }
        if (isForbiddenScreenDirection) return
        if (!NotificationSettingsHelper.hasUsableNotifications(CustomApp.instance))
            return
        // Set before launch rather than inside the coroutine, so a second call made before the
        // coroutine is scheduled already sees it.
        isNotifying = true
        ApplicationScope.launch {
            try {
                // Refreshes rules only when the cache is empty or older than six hours. An empty
                // list after that ends the run with no push, not even the update notice.
                checkPloyConfig(false)
                if (ployConfig.isEmpty()) {
                    return@launch
                }
                // The first run after midnight zeroes lastPushTime. A push at 23:50 yesterday
                // therefore no longer counts against a trigger at 00:10, and the fallback below
                // becomes eligible.
                if (!DateUtils.isSameDay(lastPushTime, TimeUtils.currentTimeMillis())) {
                    saveLastPushTime(0)
                }
                var isPush = false
                // The labelled run lets the two pregnancy-check helpers end the whole scan at
                // once. They post and save lastPushTime themselves while isPush stays false. The
                // saved non-zero time then keeps the fallback from running, and it stops the
                // update notice through its ten-minute gap.
                run loop@{
                    allImpls.forEach { impl ->
                        if (!isPush) {
                            if (checkPregnancyCheckPush(
                                    source,
                                    impl
                                ) || checkPregnancyCheckCompletePush(source, impl)
                            ) {
                                return@loop
                            } else {
                                // Handlers without a matching rule for this trigger are skipped.
                                // Once one returns true, every later handler is passed over.
                                val ploy = getPloyEntity(source, impl.pushType)
                                if (ploy != null) {
                                    isPush = impl.shouldPush(source, lastPushTime, ploy)

                                }
                            }

                        }
                    }
                }
                // Fallback for a day with no push yet. The first Article or PregnantPush5 handler
                // that has a rule of its own is run with the Article rule.
                if (!isPush && lastPushTime == 0L) {
                    val certImpl = allImpls.firstOrNull {
                        (it.pushType.notifyId == PushType.Article.notifyId || it.pushType.notifyId == PushType.PregnantPush5.notifyId) &&
                                (getPloyEntity(source, it.pushType) != null)
                    }
                    val certPloyEntity = getPloyEntity(source, PushType.Article)
                    if (certImpl != null && certPloyEntity != null) {
                        // Copying keeps isSpecial off the entry held in ployConfig, which later
                        // lookups return.
                        val copyCertPloyEntity = certPloyEntity.copy()
                        copyCertPloyEntity.isSpecial = true
                        isPush = certImpl.shouldPush(source, lastPushTime, copyCertPloyEntity)

                    }
                }
                if (isPush) {
                    saveLastPushTime(TimeUtils.currentTimeMillis())
                } else {
                    // The update notice gets a chance only when nothing posted, and dealVerUpdate
                    // applies its own spacing and daily limit.
                    dealVerUpdate(PushType.Update, false, false)
                }
            } finally {
                isNotifying = false
            }
        }
    }

    /** 怀孕检测提醒推送 */
    private suspend fun checkPregnancyCheckPush(source: PushSource, impl: BaseImpl): Boolean {
        // Only the PregnantCheckPush handler is handled here. Each reminder time becomes a one-off
        // rule whose window runs from that time to that time plus 1800. The first one the handler
        // accepts is posted, recorded in lastPushTime and removed from the list so it is not sent
        // again.
        if (impl.pushType != PushType.PregnantCheckPush) {
            return false
        }
        // The list is loaded lazily. Once every reminder has been removed, it is rebuilt from
        // getAllPregnancyCheckRemindTime on the next call.
        if (PregnancyCheckImpl.remindTimes.isNullOrEmpty()) {
            PregnancyCheckImpl.remindTimes = PregnancyCheckImpl.getAllPregnancyCheckRemindTime()
        }
        val remindTimes = PregnancyCheckImpl.remindTimes
        if (remindTimes.isNullOrEmpty()) {
            return false
        }
        remindTimes.forEach {
            val ployEntity = PloyEntity(
                300,
                0,
                0,
                PushType.PregnantCheckPush.serverType,
                it,
                it + 1800,
                0, 1,
                1, 1,
                1, null,
                0, null,
                0, null,
                1
            )
            if (impl.shouldPush(source, lastPushTime, ployEntity)) {
                saveLastPushTime(TimeUtils.currentTimeMillis())
                // Returning straight after the removal means the forEach never advances over the
                // modified list.
                remindTimes.remove(it)
                return true
            }
        }
        return false
    }


    /** 怀孕检测完成推送 */
    private suspend fun checkPregnancyCheckCompletePush(source: PushSource, impl: BaseImpl): Boolean {
        // Only the PregnantCheckCompletePush handler is handled here; every other handler falls
        // through to the regular rule lookup in sendPushes.
        if (impl.pushType != PushType.PregnantCheckCompletePush) {
            return false
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = TimeUtils.currentTimeMillis()
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        // The hour comes from the device calendar. A trigger at 21:40 in pregnancy mode qualifies,
        // one at 22:05 does not.
        if (!BusinessRepository.isPregnancy() || hourOfDay != 21) {//仅在21点发送
            return false
        }
        // The rule window is built from the current time rather than from a server rule.
        val time = TimeUtils.currentTimeMillis()
        val ployEntity = PloyEntity(
            300,
            0,
            0,
            PushType.PregnantCheckCompletePush.serverType,
            time,
            time + 1800,
            0, 1,
            1, 1,
            1, null,
            0, null,
            0, null,
            1
        )
        if (impl.shouldPush(source, lastPushTime, ployEntity)) {
            saveLastPushTime(TimeUtils.currentTimeMillis())
            return true
        }
        return false
    }


    /**
     * Keeps the in-memory value and the stored copy under the same key that lastPushTime is
     * initialised from. A failed write only loses persistence, not the in-memory value.
     */
    private fun saveLastPushTime(time: Long) {
        lastPushTime = time
        try {
            MMKV.defaultMMKV().encode(this::class.java.simpleName + "_last_push_time", lastPushTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun checkPloyConfig(force: Boolean) {
        // Example: a config fetched at 08:00 is reused by a non-forced call at 13:59 but refetched
        // at 14:01. An empty list always triggers a fetch.
        if (!force && ployConfig.isNotEmpty() && TimeUtils.currentTimeMillis() - ployConfigUpdateTime < TimeUnit.HOURS.toMillis(
                6
            )
        ) {
            return
        }
        // On success a null list becomes empty, and both the list and the fetch time are
        // persisted. A failed request leaves the old rules and timestamp in place, so the next
        // call retries.
        val result: (PushPloyResp) -> Unit = {
            ployConfig = it.list ?: arrayListOf()
            MmkvStore.putObjectNow(
                ployConfig,
                this::class.java.simpleName + "_ploy_config",
                true
            )
            ployConfigUpdateTime = TimeUtils.currentTimeMillis()
            try {
                MMKV.defaultMMKV()
                    .encode(this::class.java.simpleName + "_ploy_config_update_time", ployConfigUpdateTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var calStage = BusinessRepository.calTodayStage()
        //特殊处理：阶段为5且经期延迟1天时，按阶段1请求
        if (calStage == 5) {
            // A delay of plus or minus one day in the DELAY state is the only case remapped. A
            // second value of -1 qualifies, -2 does not.
            val delay = SysarioRepository.getSysarioStage()
            if (kotlin.math.abs(delay.second) == 1 && delay.first == SysarioRepository.SysarioStage.DELAY) {
                calStage = 1
            }
        }
        // The stage sent along with the user's goal determines which rules the server returns.
        val response = LunaApiClient.safeApiCall {
            it.getAccountInfoPloy(
                PushConfigReq(
                    BusinessRepository.getGoal().goal,
                    calStage
                )
            )
        }
        // Only an error-free response with non-null inner data replaces the cache.
        if (response.error == null) {
            response.data?.data?.let { result(it) }
        }
    }


    /** 版本更新 */
    private suspend fun dealVerUpdate(type: PushType, isDebug: Boolean, isTest: Boolean): Boolean {
        // Compares by name, so only PushType.Update gets past this check.
        if (type.name != PushType.Update.name) return false
        // A lastPushTime of 0, meaning no push today, always clears this ten-minute gap.
        if (!isTest && TimeUtils.currentTimeMillis() - lastPushTime < (10 * 60 * 1000L)/*10min*/) {
            return false
        }
        // lastPushShowVerTime limits the update notice to one per calendar day.
        if (DateUtils.isSameDay(AppSettings.lastPushShowVerTime, TimeUtils.currentTimeMillis())) {
            return false
        }
        // The network is asked at most once per calendar day, and never in debug. Otherwise the
        // cached VersionResp JSON is parsed. Any read or parse failure yields null, and nothing is
        // posted.
        val versionCheck = kotlin.run {
            val lastGetVerTime = try {
                MMKV.defaultMMKV().decodeLong("key_last_push_check_ver_time")
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            if (!DateUtils.isSameDay(System.currentTimeMillis(), lastGetVerTime) && !isDebug) {
                try {
                    MMKV.defaultMMKV().encode("key_last_push_check_ver_time", System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                VersionManager.getNewVersion("Push")
            } else {
                try {
                    val cache = try {
                        (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeString("check_chche") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    GsonProvider.getGson().fromJson(
                        cache,
                        VersionResp::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        if (versionCheck?.hasNewVersion() == true) {
            // Forced updates always post. Optional ones post only when the user has not ignored
            // that versionCode and this is not a test run.
            if (!versionCheck.isNotForce() || (
                        !VersionManager.isIgnoredVersion(
                            versionCheck.versionCode.toString()
                        ) && !isTest
                        )
            ) {
                // Building and posting run on the main thread. The shown time is saved right after
                // posting, so a second call the same day stops at the daily check above.
                withContext(Dispatchers.Main) {
                    val extras = Bundle().apply {
                        // The full VersionResp travels in the extras as JSON under
                        // key_push_content.
                        putString("key_push_content", GsonProvider.getGson().toJson(versionCheck))
                    }
                    val data = NotificationHelper.NotificationData(
                        title = CustomApp.instance.getString(R.string.App_AppVersion_NewVersion),
                        content = CustomApp.instance.getString(R.string.App_Push_Update),
                        btnAction1 = NotificationHelper.BtnAction(
                            CustomApp.instance.getString(R.string.App_AppVersion_UpdateNow),
                            null
                        ),
                        icon = R.drawable.logo_icon
                    )
                    // A run that is not a test and has not shown the notice today uses channel
                    // 10000; otherwise channel 10002 is used.
                    val channelID = if (!isTest && !DateUtils.isSameDay(
                            AppSettings.lastPushShowVerTime,
                            TimeUtils.currentTimeMillis()
                        )
                    ) "10000" else "10002"
                    val notification = NotificationHelper.buildNotification(
                        CustomApp.instance, PushType.Update, data, extras, channelId = channelID
                    )
                    NotificationHelper.postNotificationWithDefaults(
                        CustomApp.instance, PushType.Update, notification,
                        null, null
                    )
                    AppSettings.lastPushShowVerTime = TimeUtils.currentTimeMillis()
                    try {
                        MMKV.defaultMMKV().encode(
                            "key_last_push_show_ver_time",
                            AppSettings.lastPushShowVerTime
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            } else {
                // An ignored optional update is only logged and reported as no push.
                LogUtil.debugWithTag("new version ignore: ${versionCheck.versionCode}", "FloNotifyPush")
                return false
            }
        }
        withContext(Dispatchers.Main) {
        }
        return false
    }

    /** 获取安排 */
    @Synchronized
    fun getPloyEntity(
        source: PushSource?,
        pushType: PushType
    ): PloyEntity? {
        // Synchronized, and it works on a copy of ployConfig, so a reassignment by checkPloyConfig
        // does not disturb the scan. Any exception gives null, which callers treat as no rule.
        return try {
            val ployList = ArrayList(ployConfig)
            val filterList = ArrayList<PloyEntity>()
            ployList.forEach {
                var isFilter = it.pushType == pushType.serverType
                if (isFilter)
                    // With a null source the screenStatus filter is skipped, and only the type has
                    // to match.
                    source?.run {
                        isFilter =
                            canPushWithScreenStatus(it.screenStatus, this)
                    }
                if (isFilter)
                    filterList.add(it)
            }
            filterList.find {
                // Start and end are second offsets from DateUtils.getStartOfDay. For example,
                // 32400 and 36000 give a window from nine to ten hours after it, inclusive at both
                // ends. Rules with both values zero match at any time. If none fits, the first
                // type match is returned anyway, so a type that has any rule always gets one.
                val startTime = it.startTime * 1000 + DateUtils.getStartOfDay(TimeUtils.currentTimeMillis())
                val endTime = it.endTime * 1000 + DateUtils.getStartOfDay(TimeUtils.currentTimeMillis())
                val now = TimeUtils.currentTimeMillis()
                (now in startTime..endTime) || (it.startTime == 0L && it.endTime == 0L)
            } ?: filterList.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    /* --------------------- send push end ------------------------------- */

    val alarmIntent: PendingIntent = let {
        // Built once, when PushControl is first accessed. With request code 0 and
        // FLAG_UPDATE_CURRENT, broadcasts to AlarmReceiver made through this field all share one
        // PendingIntent. FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions
        // demand.
        val alarmIntent = Intent(
            CustomApp.instance, AlarmReceiver::class.java
        )
        PendingIntent.getBroadcast(
            CustomApp.instance,
            0,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

}
