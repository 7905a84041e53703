/*
 * Shows the full-screen sleep or wake-up alarm, either as a real alarm or as a preview started
 * from SleepClockSettingActivity. The mode and clock type arrive as intent extras written by the
 * companion start helpers. initView decides the clock type and exits early for real alarms that
 * are off or not due today. It then fills in the greeting or tip text, clock format, background,
 * sound and snooze button. The preview OK and snooze taps go through checkAlarmPermission, which
 * chains the notification step, FullscreenPermissionCheck and finally ClosePreviewAction, while
 * onResume, onStop and onDestroy drive the shared AlarmSoundPlay player and vibration.
 */
package com.health.luna.business.sleep.alarm

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.CustomApp
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity.ClockType
import com.health.luna.business.sleep.dialog.STNoticeGuideDialog
import com.health.luna.databinding.ActivityFullClockAlarmNonewsBinding
import com.health.luna.notify.act.BasePushLockActivity
import com.health.luna.notify.model.PushType
import com.health.luna.player.PlayerManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.utils.LogUtil
import com.hjq.permissions.XXPermissions
import click.bindClick
import json.GsonProvider
import util.WindowUtils
import daytime.DayPeriod
import notify.NotificationSettingsHelper
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils
import java.io.File
import java.util.Calendar

class FullClockAlarmNoNewsActivity : BasePushLockActivity(){
    /**
     * Assigned in getBinding. initView, loadBackground and PlayVideoAction all read it, so none of
     * them may run before getBinding.
     */
    lateinit var binding: ActivityFullClockAlarmNonewsBinding
    /**
     * Set in initView from the key_type extra and read later by onResume and PlayVideoAction. The
     * exhaustive when in onResume shows that only Sleep and WakeUp exist.
     */
    var clockType = ClockType.Sleep

    /**
     * Snooze length in milliseconds. -1 means no snooze, and initView then hides tvDelayTimeOk.
     */
    var delayTime = -1L

    override fun getBinding(): ViewBinding {
        binding = ActivityFullClockAlarmNonewsBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {

        // Both start helpers overwrite the int ordinal under key_type with a JSON string.
        // Intent.getIntExtra returns the -1 default for a non-int value, so those launches take
        // the JSON branch.
        var typeStr = intent.getIntExtra("key_type", -1)
        clockType = if (typeStr == -1) {
            try {
                val stringExtra = intent.getStringExtra("key_type")
                val notifyType =
                    GsonProvider.getGson().fromJson<PushType>(stringExtra, PushType::class.java)
                if (notifyType.notifyId == PushType.WakeupAlarmClock.notifyId)
                    ClockType.WakeUp
                else
                    ClockType.Sleep
            } catch (e: Exception) {
                ClockType.Sleep
            }
        } else {
            // An int extra is taken as a ClockType ordinal, so it must be a valid index into
            // values().
            ClockType.values()[typeStr]
        }

        // Previews skip the day and on/off checks and the push-time bookkeeping. They take sound,
        // vibration and snooze from extras instead of AppSettings.
        val isPreview: Boolean = intent.getBooleanExtra("key_preview", false)

        val isSleep: Boolean = (clockType == ClockType.Sleep)


        if (!isPreview) {
            val alarmWeek =
                if (isSleep) AppSettings.sleepAlarmWeek else AppSettings.wakeupAlarmWeek
            // 获取今天是星期几（注意：1代表星期天，2代表星期一，以此类推）
            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

            // Example: on a Monday today is 2, so a real alarm whose day list lacks 2 closes at
            // once.
            if (alarmWeek.indexOf(today) == -1) {
                // 不在设置的日期点内，退出提醒
                finish()
                return
            }

            // Even on a due day, a switched-off alarm of this type closes the screen before
            // anything is shown or reported.
            if (isSleep) {
                if (!AppSettings.sleepAlarmOn) {
                    finish()
                    return
                }
            } else if (!AppSettings.wakeAlarmOn) {
                finish()
                return
            }
        }

        // Reached only by previews and by real alarms that passed the checks above, so each screen
        // that opens reports once with its clock type name.
        EventReport.reportEventPairs(
            "Sleep_Alarm_Full_Show",
            "ClockType" to clockType.name
        )

        // 隐藏导航栏，全屏模式
        val decorView: View = getWindow().getDecorView()
        var uiOptions = decorView.getSystemUiVisibility()

        // The flags are OR-ed onto the current visibility so other bits stay set. onResume applies
        // the same flags again.
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.setSystemUiVisibility(uiOptions)

        window.navigationBarColor = Color.TRANSPARENT
        actionBar?.hide()
        WindowUtils.setupWindow(window)
        WindowUtils.setupWindow(window)

        val goodMorning: TextView = binding.tvGoodMorning
        val nightTips: TextView = binding.tvNightTips
        // The greeting checks run in this order, and the first matching period wins. The last
        // string is used when none of the three match.
        if (clockType == ClockType.WakeUp) {
            if (DayPeriod.isEvening(TimeUtils.currentTimeMillis())) {
                goodMorning.text = resources.getString(R.string.App_Sleep_evening_hello)
            } else if (DayPeriod.isMorning(TimeUtils.currentTimeMillis())) {
                goodMorning.text = resources.getString(R.string.App_Sleep_morning_hello)
            } else if (DayPeriod.isPm(TimeUtils.currentTimeMillis())) {
                goodMorning.text = resources.getString(R.string.App_Sleep_pm_hello)
            } else {
                goodMorning.text = resources.getString(R.string.App_Sleep_afternoon_hello)
            }

            goodMorning.setVisibility(View.VISIBLE)
            nightTips.setVisibility(View.GONE)
        } else {
            val nowMillis = TimeUtils.currentTimeMillis()
            // One is added to the day difference from first install, so a difference of 0 shows as
            // day 1 and 6 shows as day 7.
            var dayLong = DateUtils.getDaysBetween(
                nowMillis,
                CustomApp.getFirstInstallTime()
            ) + 1

            // The day text is wrapped in a font tag with the sleep_c5 color and placed into
            // App_Sleep_Tip_Day. Html.fromHtml then turns the markup into styled text.
            val content: String = getString(
                R.string.App_Sleep_Tip_Day,
                ("<font color='" + getColor(R.color.sleep_c5) + "'>" + getString(
                    R.string.App_Sleep_Tip_Day1,
                    dayLong.toString()
                ) + "</font>")
            )

            nightTips.text = Html.fromHtml(content)

            goodMorning.setVisibility(View.GONE)
            nightTips.setVisibility(View.VISIBLE)
        }

        binding.ivToolbarBack.bindClick {
            finish()
        }

        binding.ivToolbarSet.bindClick {
            returnToSplash()
        }

        val toolBarSet = binding.ivToolbarSet
        if (isPreview) {
            val text: CharSequence = getText(R.string.App_ps_preview)
            binding.tvToolbarTitle.text = text
        }

        val ok = binding.tvOk

        if (isPreview) {
            toolBarSet.visibility = View.GONE
            // The preview closes only once the permission chain reaches ClosePreviewAction. Any
            // step that ends without a grant leaves the screen open.
            ok.bindClick { view ->
                checkAlarmPermission(ClosePreviewAction(this@FullClockAlarmNoNewsActivity))
            }
        } else {
            // A real alarm stores the time it was shown, per clock type, before the user acts on
            // it.
            if (isSleep) {
                AppSettings.lastSleepPushTime = (TimeUtils.currentTimeMillis())
            } else {
                AppSettings.lastWakePushTime = (TimeUtils.currentTimeMillis())
            }

            ok.bindClick { view ->
                returnToSplash()
            }
        }

        val clock24: View = binding.textClock24
        val clock12: View = binding.textClock12
        val timeUnit = AppSettings.getTimeUnit()
        // A time unit of 0 shows the 12-hour clock; any other value shows the 24-hour clock.
        if (timeUnit == 0) {
            clock12.setVisibility(View.VISIBLE)
            clock24.setVisibility(View.GONE)
        } else {
            clock12.setVisibility(View.GONE)
            clock24.setVisibility(View.VISIBLE)
        }

        // Any exception from background or sound setup is caught and ignored, so the snooze setup
        // below still runs.
        try {
            loadBackground(clockType, PlayVideoAction(this@FullClockAlarmNoNewsActivity))

            var soundPath = intent.getStringExtra("key_sound")
            // Preview supplies its sound in key_sound; real alarms resolve it from settings. Both
            // urls go through ConfigRepository.toAbsoluteUrl.
            if (TextUtils.isEmpty(soundPath)) {
                if (clockType == ClockType.WakeUp) {
                    soundPath = AlarmRepository.findSound(AppSettings.wakeupAlarmSound)
                        ?.url?.let { ConfigRepository.toAbsoluteUrl(it) }
                } else {
                    soundPath = AlarmRepository.findSound(AppSettings.sleepAlarmSound)
                        ?.url?.let { ConfigRepository.toAbsoluteUrl(it) }
                }
            }

            // Nothing plays when neither the extra nor the settings lookup yields a url, for
            // example when findSound returns null or the sound has no url.
            if (!TextUtils.isEmpty(soundPath)) {
                AlarmSoundPlay.play(
                    this@FullClockAlarmNoNewsActivity,
                    soundPath!!,
                    true,
                    null,
                )
            }
        } catch (e: Exception) {

        }

        // The extra matters only for previews. A real alarm replaces it below with the per-type
        // AppSettings value.
        delayTime = intent.getLongExtra("key_delay_time", -1)

        if (!isPreview) {
            delayTime = if (isSleep) {
                AppSettings.sleepDelayTime
            } else {
                AppSettings.wakeupDelayTime
            }
        }


        val delayTimeOK = binding.tvDelayTimeOk
        if (delayTime == -1L) {
            delayTimeOK.visibility = View.GONE
        } else {
            // The minutes and seconds come from DateUtils. A seconds value above 0 selects the
            // two-argument text. If getSecond returns 0, only the minute value fills
            // App_FullClock_DelayTime_Desc2.
            val minuteOfMillis = DateUtils.getMinuteOfMillis(delayTime)
            val second = DateUtils.getSecond(delayTime)
            delayTimeOK.visibility = View.VISIBLE
            if (second > 0) {
                val formatString = getString(R.string.App_FullClock_DelayTime_Desc)
                delayTimeOK.text = String.format(
                    formatString,
                    minuteOfMillis.toString(),
                    second.toString()
                )
            } else {
                val formatString = getString(R.string.App_FullClock_DelayTime_Desc2)
                delayTimeOK.text = String.format(formatString, minuteOfMillis.toString())
            }
            // DelayTimeClickAction replays the OK click in preview, or snoozes and finishes a real
            // alarm.
            delayTimeOK.bindClick(
                DelayTimeClickAction(
                    isPreview,
                    binding,
                    isSleep,
                    this@FullClockAlarmNoNewsActivity
                )
            )

        }
    }

    // Asks for the notification permission, then checks the full-screen intent permission before running the callback
    private fun checkAlarmPermission(callback: () -> Unit) {
        // The full-screen check is built first and handed to all three branches below, so every
        // notification path ends in that check before the callback runs.
        val fullscreen = FullscreenPermissionCheck(this, callback)
        if (!NotificationSettingsHelper.hasUsableNotifications(this)) {
            // The runtime request is tried only on Android 13 or later, and only while
            // never-ask-again is not set. Otherwise the guide dialog is shown instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationSettingsHelper.neverAskAgain) {
                XXPermissions.with(this).permission("android.permission.POST_NOTIFICATIONS")
                    .request(AlarmPermissionCallback(this, fullscreen))
            } else {
                STNoticeGuideDialog(NoticeGuideResult(fullscreen))
                    .showSafely(supportFragmentManager)
            }
        } else {
            fullscreen()
        }
    }

    /**
     * WakeUp maps to typeValue 1 and Sleep to 2, which filters the cached image list by typeParam.
     * A daily-rotated url is then turned into a local file path, and the fallback action runs when
     * that file is missing.
     */
    fun loadBackground(type: ClockType, function: () -> Unit) {
        var typeValue: Int = if (type == ClockType.WakeUp) {
            1
        } else {
            2
        }


        // checkLoadResource runs before cachedResp is read. A null response or no matching images
        // leaves imgPath empty.
        AlarmRepository.checkLoadResource()
        val cachedRes = AlarmRepository.cachedResp
        val resList = cachedRes?.imgList?.filter {
            it.typeParam == typeValue
        }

        var imgPath = ""
        if (!resList.isNullOrEmpty()) {
            val urlValue =
                if (typeValue == 1) {
                    // The stored url is kept for the rest of the day. It is replaced only when it
                    // is empty or was last chosen on another day, so the background rotates once a
                    // day.
                    if (TextUtils.isEmpty(AppSettings.morningBgUrl) || !DateUtils.isSameDay(
                            TimeUtils.currentTimeMillis(),
                            AppSettings.morningBgShowTime
                        )
                    ) {
                        AppSettings.morningBgUrl =
                            resList!!.map {
                                it.imgUrl?.let { url -> ConfigRepository.toAbsoluteUrl(url) } ?: ""
                            }.let {
                                val selected = it.indexOf(AppSettings.morningBgUrl)
                                // Example: with 3 urls and the stored one at index 2, (2+1)%3
                                // picks index 0. A stored url that is not in the list gives
                                // indexOf -1, which also picks index 0. The list is non-empty
                                // here, so the modulo never divides by zero.
                                it[(selected + 1) % it.size]
                            }

                        // Recording the pick time keeps the same url until the day changes.
                        AppSettings.morningBgShowTime = (TimeUtils.currentTimeMillis())
                    }
                    AppSettings.morningBgUrl
                } else {
                    if (TextUtils.isEmpty(AppSettings.nightBgUrl) || !DateUtils.isSameDay(
                            TimeUtils.currentTimeMillis(),
                            AppSettings.nightBgShowTime
                        )
                    ) {
                        // Night backgrounds rotate the same way, using their own url and time
                        // settings.
                        AppSettings.nightBgUrl =
                            resList!!.map { it.imgUrl?.let { url -> ConfigRepository.toAbsoluteUrl(url) } ?: "" }.let {
                                val selected = it.indexOf(AppSettings.nightBgUrl)
                                it[(selected + 1) % it.size]
                            }

                        AppSettings.nightBgShowTime = (TimeUtils.currentTimeMillis())
                    }
                    AppSettings.nightBgUrl
                }

            // If the chosen image has no url, the rotation stores an empty string and no path is
            // built.
            if (!TextUtils.isEmpty(urlValue)) {
                val imgName = AlarmRepository.getImageFileName(typeValue, urlValue)
                val dir = AlarmRepository.getDirPath("ImgAlarm")
                imgPath = "${dir}${File.separator}${imgName}"
            }
        }

        var file = File(imgPath)
        // An empty path, or a file not yet on disk, falls back to the bundled drawable. Otherwise
        // Glide loads the local file into ivBg.
        if (imgPath.isEmpty() || !file.exists()) {
            function.invoke()
        } else {
            Glide.with(baseContext).load(file)
                .into(binding.ivBg)
        }
    }


    override fun onResume() {
        super.onResume()
        val decorView: View = getWindow().getDecorView()
        var uiOptions = decorView.getSystemUiVisibility()

        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.setSystemUiVisibility(uiOptions)

        window.navigationBarColor = Color.TRANSPARENT
        actionBar?.hide()

        // In preview, resuming restarts the alarm sound if it is not playing. It first records
        // whether the music player was active and pauses it, and onStop reads that flag.
        if (intent.getBooleanExtra("key_preview", false)) {
            if (AlarmSoundPlay.mediaPlayer == null || !AlarmSoundPlay.mediaPlayer!!.isPlaying) {
                AlarmSoundPlay.musicWasPlaying = PlayerManager.isPlayerActive()
                if (AlarmSoundPlay.musicWasPlaying) {
                    PlayerManager.pausePlayback()
                }
                LogUtil.debugWithTag("AlarmSoundPlay resume", "FloLog")
                val player = AlarmSoundPlay.mediaPlayer
                if (player != null && !player.isPlaying) {
                    AlarmSoundPlay.mediaPlayer?.start()
                }
            }
        }


        // Real alarms vibrate according to the per-type setting. Previews vibrate only if the
        // key_vibrator extra is true.
        var isVibrator: Boolean = when (clockType) {
            ClockType.Sleep -> {
                AppSettings.sleepVibrateOn
            }
            ClockType.WakeUp -> {
                AppSettings.wakeVibrateOn
            }
        }

        val isPreview = intent.getBooleanExtra("key_preview", false)
        if (!isPreview && isVibrator) {
            AlarmSoundPlay.startVibrate()
        } else if (intent.getBooleanExtra("key_vibrator", false) && isPreview) {
            AlarmSoundPlay.startVibrate()
        }

    }

    override fun onStop() {
        super.onStop()
        // Only previews pause sound and vibration when the screen is hidden. A real alarm's sound
        // is left to onDestroy.
        if (intent.getBooleanExtra("key_preview", false)) {
            LogUtil.debugWithTag("AlarmSoundPlay pause", "FloLog")
            if (AlarmSoundPlay.musicWasPlaying) {
                PlayerManager.stopPlayback()
                AlarmSoundPlay.musicWasPlaying = false
            }
            AlarmSoundPlay.mediaPlayer?.pause()
            AlarmSoundPlay.cancelVibrate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debugWithTag("onDestroy==", "FloLog")
        // Stops the shared player on every exit, whether preview or real.
        AlarmSoundPlay.stopPlayback()
    }

    companion object {
        /**
         * Starts a real alarm. The JSON PushType written second replaces the ordinal under the
         * same key_type key, which is the form initView reads.
         */
        fun start(
            context: Activity,
            clockType: ClockType
        ) {
            context.startActivity(
                Intent(
                    context, FullClockAlarmNoNewsActivity::class.java
                ).apply {
                    putExtra("key_type", clockType.ordinal)
                    putExtra("key_preview", false)
                    if (clockType == ClockType.Sleep) {
                        putExtra(
                            "key_type", GsonProvider.getGson().toJson(
                                PushType.SleepAlarmClock
                            )
                        )
                    } else {
                        putExtra(
                            "key_type", GsonProvider.getGson().toJson(
                                PushType.WakeupAlarmClock
                            )
                        )
                    }
                }
            )
        }

        /**
         * Starts a preview and passes the sound url, vibration flag and snooze length that
         * initView and onResume read in place of AppSettings.
         */
        fun startPreview(
            context: SleepClockSettingActivity,
            clockType: ClockType,
            sound: String,
            isVibrator: Boolean,
            delayTime: Long
        ) {
            context.startActivity(
                Intent(context, FullClockAlarmNoNewsActivity::class.java).apply {
                    putExtra("key_type", clockType.ordinal)
                    if (clockType == ClockType.Sleep) {
                        putExtra(
                            "key_type", GsonProvider.getGson().toJson(
                                PushType.SleepAlarmClock
                            )
                        )
                    } else {
                        putExtra(
                            "key_type", GsonProvider.getGson().toJson(
                                PushType.WakeupAlarmClock
                            )
                        )
                    }
                    putExtra("key_preview", true)
                    putExtra("key_vibrator", isVibrator)
                    putExtra("key_sound", sound)
                    putExtra("key_delay_time", delayTime)
                }
            )
        }
    }
}
