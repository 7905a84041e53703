/*
 * Edits one alarm, bedtime or wake-up, chosen by the key_type ordinal in the intent. initData
 * loads the stored values from AppSettings into the wheels, the week grid, the switches and the
 * sound and snooze rows. It also wires each row to a dialog or handler that works on this
 * activity's fields. Save first passes the notification permission check, then the full-screen
 * intent check on API 34 and later, and only then runs SaveAndFinishAction. If the full-screen
 * permission is missing, fullscreenPending is set and onResume continues the save on return.
 * saveSettings writes the values for the chosen type and then calls updateAlarm.
 */
package com.health.luna.business.sleep.alarm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.SleepAlarms
import com.health.luna.business.sleep.dialog.MinuteSelectDialog
import com.health.luna.business.sleep.dialog.PermissionFullscreenDialog
import com.health.luna.business.sleep.dialog.STNoticeGuideDialog
import com.health.luna.databinding.ActivitySleepClockSettingBinding
import com.health.luna.databinding.ItemClockWeekBinding
import com.health.luna.network.entity.resp.SoundEntity
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ui.basers.dialog.LoadingDialog
import app.settings2.AppSettings
import kotlinx.coroutines.launch
import notify.NotificationSettingsHelper
import util.DateUtils
import util.MmkvStore
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Settings of the bedtime (Sleep) or wake-up (WakeUp) alarm: time, week days, on/off, sound,
 * vibration, snooze and, for wake-up, the smart alarm range. Save stores them and reschedules.
 */
class SleepClockSettingActivity : BaseActivity<BaseViewModel>() {

    /**
     * The ordinal travels in the key_type extra, so reordering these constants changes which alarm
     * a launch opens.
     */
    enum class ClockType { Sleep, WakeUp }

    /** One week day of the alarm (Calendar.SUNDAY..SATURDAY) and whether the alarm rings on it. */
    class DayToggleState(val day: Int, var selected: Boolean)

    object ClockLauncher {
        fun start(context: Context, type: ClockType) {
            context.startActivity(
                Intent(context, SleepClockSettingActivity::class.java).putExtra("key_type", type.ordinal)
            )
        }
    }

    companion object {
        /**
         * This delegates to SleepAlarms.rescheduleAlarms. saveSettings calls it after writing the
         * values.
         */
        fun updateAlarm() {
            SleepAlarms.rescheduleAlarms()
        }
    }

    private lateinit var binding: ActivitySleepClockSettingBinding
    private var clockType = ClockType.Sleep
    /**
     * Holds seven entries in display order, starting at the locale's first week day, filled once
     * in initData. WeekAdapter shows them and saveSettings reads the selected ones.
     */
    private val days = ArrayList<DayToggleState>()
    private var loadingDialog: LoadingDialog? = null

    var selectedSound: SoundEntity? = null
    /**
     * Snooze length in milliseconds, starting at -1. saveSettings stores whatever it holds, and
     * the minute dialog opens at its value.
     */
    var delayMillis = -1L
    /**
     * Smart alarm range in minutes, read once from AppSettings. The range row shows it and
     * saveSettings stores it for wake-up.
     */
    var smartRangeMinutes = AppSettings.getSmartAlarmOpenRange()
    /**
     * Set when the save is waiting on the full-screen intent setting. onResume reads it and clears
     * it.
     */
    var fullscreenPending = false
    var selectedValue = ""

    fun getClockType() = clockType

    override fun getLayoutView(): View {
        binding = ActivitySleepClockSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or unknown ordinal falls back to Sleep through getOrElse; for example, 5 gives
        // Sleep.
        clockType = ClockType.values().getOrElse(intent.getIntExtra("key_type", 0)) { ClockType.Sleep }
        val isWakeUp = clockType == ClockType.WakeUp
        applyStatusBarPadding(binding.rlHeader, false)
        binding.tvTitle.setText(if (isWakeUp) R.string.App_Alarm_Push_Wakeup else R.string.App_Alarm_Push_Sleep)
        binding.ivBack.setOnClickListener { finish() }

        val alarm = if (isWakeUp) AppSettings.wakeupAlarm else AppSettings.sleepAlarm
        // If the stored alarm cannot be split into hour and minute, wake-up defaults to 08:30 and
        // bedtime to 22:00.
        val (hour, minute) = DateUtils.getHourMinute(alarm) ?: (if (isWakeUp) 8 to 30 else 22 to 0)
        // The hour wheel runs 0 to 23 and the minute wheel 0 to 59. Both show two digits, so 7
        // appears as 07; the third wheel is hidden.
        binding.npFirst.apply { minValue = 0; maxValue = 23; value = hour; setFormatter { "%02d".format(it) } }
        binding.npSecond.apply { minValue = 0; maxValue = 59; value = minute; setFormatter { "%02d".format(it) } }
        binding.npThird.visibility = View.GONE

        val week = if (isWakeUp) AppSettings.wakeupAlarmWeek else AppSettings.sleepAlarmWeek
        val firstDay = Calendar.getInstance().firstDayOfWeek
        for (i in 0 until 7) {
            // Rotates Calendar's day values (SUNDAY=1 to SATURDAY=7) so the grid starts at the
            // locale's first day. With firstDay 2 (Monday), i=0 gives 2, i=5 gives 7, and i=6
            // gives (1+6)%7+1=1, so Sunday comes last.
            val day = (firstDay - 1 + i) % 7 + 1
            // A day starts selected when the stored week list contains its Calendar value.
            days.add(DayToggleState(day, week.contains(day)))
        }
        // Seven columns, so the week fits in one row.
        binding.viewWeek.layoutManager = GridLayoutManager(this, 7)
        binding.viewWeek.adapter = WeekAdapter()

        binding.switchClose.isChecked = if (isWakeUp) AppSettings.wakeAlarmOn else AppSettings.sleepAlarmOn
        binding.switchClose.setOnClickListener(SwitchClickListener(binding, this, isWakeUp))
        binding.switchVibrate.isChecked = if (isWakeUp) AppSettings.wakeVibrateOn else AppSettings.sleepVibrateOn

        // findSound turns the stored sound key for this type into an entity, and its name fills
        // the row. If selectedSound is null, the row gets null text.
        selectedSound = AlarmRepository.findSound(if (isWakeUp) AppSettings.wakeupAlarmSound else AppSettings.sleepAlarmSound)
        binding.tvSoundName.text = selectedSound?.name
        binding.llSound.setOnClickListener {
            // The dialog opens at the current choice, or at whatever findSound returns for an
            // empty key when there is none.
            AlarmSoundSelectDialog(selectedSound ?: AlarmRepository.findSound(""), SoundSelectedHandler(this, binding))
                .show(supportFragmentManager, "AlarmSoundSelectDialog")
        }

        val delayHandler = DelayPickerHandler(this, binding)
        // The handler is called once with the stored snooze time before any edit.
        delayHandler(if (isWakeUp) AppSettings.wakeupDelayTime else AppSettings.sleepDelayTime)
        binding.llDelayTime.setOnClickListener {
            // The dialog works in minutes: delayMillis is converted to minutes to open it, and a
            // pick of n comes back as n * 60,000 ms, so 5 gives 300,000.
            MinuteSelectDialog(DateUtils.getMinuteOfMillis(delayMillis)) { delayHandler(it * 60_000L) }
                .show(supportFragmentManager, "MinuteSelectDialog")
        }

        // The smart alarm rows are shown only for wake-up, and the divider copies the row's
        // visibility.
        binding.llSmartAlarm.visibility = if (isWakeUp) View.VISIBLE else View.GONE
        binding.ivSmartAlarmLine.visibility = binding.llSmartAlarm.visibility
        // The smart switch is read from AppSettings for both types, although its row is hidden for
        // bedtime.
        binding.switchSmartAlarm.isChecked = AppSettings.isSmartAlarmOpen()
        // Toggling only refreshes the range row; nothing is stored until save.
        binding.switchSmartAlarm.setOnCheckedChangeListener { _, _ -> refreshSmartRange() }
        binding.ivSmartAlarmTips.setOnClickListener(TipsClickHandler(binding))
        binding.tvSmartAlarmTips.setOnClickListener {
            binding.tvSmartAlarmRangeDesc.visibility =
                if (binding.tvSmartAlarmRangeDesc.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.llSmartAlarmRange.setOnClickListener {
            MinuteSelectDialog(smartRangeMinutes, SmartRangeChangedHandler(this))
                .show(supportFragmentManager, "MinuteSelectDialog")
        }
        // Called once here so the range row starts in the correct state.
        refreshSmartRange()

        binding.tvPreview.setOnClickListener {
            // Shows the loading dialog before the preview routine starts; the next toggleLoading
            // call dismisses it.
            toggleLoading()
            lifecycleScope.launch { SoundWaitRoutine(this@SleepClockSettingActivity, kotlin.jvm.internal.Ref.IntRef(), binding).run(this) }
        }
        // The save action runs only at the end of the permission chain in checkAlarmPermission.
        binding.tvSave.setOnClickListener { checkAlarmPermission(SaveAndFinishAction(this, binding)) }
        // Sets the enabled state and the dimming from the stored on/off value.
        onSwitchChanged()
    }

    override fun onResume() {
        super.onResume()
        // Back from the full-screen intent setting: the save that waited on it goes on if it was granted.
        if (fullscreenPending) {
            fullscreenPending = false
            // Below API 34 the save always continues. From API 34 it continues only if
            // canUseFullScreenIntent is now true; otherwise nothing is saved.
            if (Build.VERSION.SDK_INT < 34 || NotificationManagerCompat.from(CustomApp.instance).canUseFullScreenIntent()) {
                SaveAndFinishAction(this, binding)()
            }
        }
    }

    /** Everything below the on/off switch works only while the alarm is on. */
    fun onSwitchChanged() {
        val on = binding.switchClose.isChecked
        // Rows below the switch are dimmed to 40% opacity while the alarm is off.
        binding.clView.alpha = if (on) 1f else 0.4f
        // The on/off switch is not in this list, so it stays usable while the rest is disabled.
        for (view in listOf(binding.viewWeek, binding.llSound, binding.llDelayTime, binding.llSmartAlarm, binding.llSmartAlarmRange, binding.switchVibrate, binding.switchSmartAlarm, binding.tvPreview)) {
            view.isEnabled = on
        }
    }

    fun onSwitchChecked() {
        onSwitchChanged()
    }

    fun refreshSmartRange() {
        binding.llSmartAlarmRange.visibility =
            if (clockType == ClockType.WakeUp && binding.switchSmartAlarm.isChecked) View.VISIBLE else View.GONE
        // The range text is refreshed even while its row is hidden.
        binding.tvSmartAlarmRange.text = getString(R.string.App_Sleep_Content58, smartRangeMinutes.toString())
    }

    /**
     * Re-applies the switch state, the range row and the week grid from the current fields.
     */
    fun refreshViews() {
        onSwitchChanged()
        refreshSmartRange()
        binding.viewWeek.adapter?.notifyDataSetChanged()
    }

    /**
     * Works as a toggle: one call shows the loading dialog, and the next dismisses it and clears
     * the field, so calls must come in pairs.
     */
    fun toggleLoading() {
        val dialog = loadingDialog
        if (dialog == null) {
            loadingDialog = LoadingDialog("").also { it.show(supportFragmentManager, "LoadingDialog") }
        } else {
            dialog.dismissSafely()
            loadingDialog = null
        }
    }

    fun saveSettings(binding: ActivitySleepClockSettingBinding) {
        // The time comes from the two wheels. The week list keeps the display order of the
        // selected days.
        val time = DateUtils.getTimeFromHourMinute(binding.npFirst.value, binding.npSecond.value)
        val week = days.filter { it.selected }.map { it.day }
        // With no sound selected, an empty string is stored.
        val sound = selectedSound?.url.orEmpty()
        if (clockType == ClockType.WakeUp) {
            AppSettings.wakeupAlarm = time
            AppSettings.wakeAlarmOn = binding.switchClose.isChecked
            AppSettings.wakeVibrateOn = binding.switchVibrate.isChecked
            AppSettings.wakeupAlarmSound = sound
            AppSettings.wakeupDelayTime = delayMillis
            // The in-memory week list is refilled in place, and the same list is also written to
            // MMKV under its own key.
            AppSettings.wakeupAlarmWeek.apply { clear(); addAll(week) }
            MmkvStore.putList("sleep_wakeup_alarm_week", week, true)
            // The smart alarm on/off state and range are stored only for wake-up.
            MmkvStore.putBoolean("key_smart_alarm_open", binding.switchSmartAlarm.isChecked, false)
            MmkvStore.putInt(smartRangeMinutes, "key_smart_alarm_open_range", false)
        } else {
            AppSettings.sleepAlarm = time
            AppSettings.sleepAlarmOn = binding.switchClose.isChecked
            AppSettings.sleepVibrateOn = binding.switchVibrate.isChecked
            AppSettings.sleepAlarmSound = sound
            AppSettings.sleepDelayTime = delayMillis
            AppSettings.sleepAlarmWeek.apply { clear(); addAll(week) }
            MmkvStore.putList("sleep_sleep_alarm_week", week, true)
        }
        // Rescheduling runs after every value above is written, so it sees the new settings.
        updateAlarm()
    }

    // Asks for the notification permission, then checks the full-screen intent permission before running the callback
    private fun checkAlarmPermission(callback: () -> Unit) {
        // Built first because it is the next step on every path: directly, after the grant, or
        // from the guide dialogs.
        val fullscreen = FullscreenPermissionCheck(this, callback)
        // Without usable notifications, API 33 and later request the system permission unless
        // never-ask-again is recorded. Otherwise the guide dialog is shown and its result goes to
        // NoticeGuideResult.
        if (!NotificationSettingsHelper.hasUsableNotifications(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationSettingsHelper.neverAskAgain) {
                XXPermissions.with(this).permission("android.permission.POST_NOTIFICATIONS")
                    .request(AlarmPermissionCallback(fullscreen, this))
            } else {
                STNoticeGuideDialog(NoticeGuideResult(fullscreen)).showSafely(supportFragmentManager)
            }
        } else {
            // Notifications are already usable, so the code goes straight to the full-screen
            // check.
            fullscreen()
        }
    }

    private inner class WeekAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * shortWeekdays is indexed by Calendar day value, so names[state.day] expects a day from 1
         * to 7.
         */
        private val names = DateFormatSymbols.getInstance().shortWeekdays

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemClockWeekBinding.inflate(layoutInflater, parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun getItemCount() = days.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dayView = holder.itemView.findViewById<TextView>(R.id.tv_week)
            val state = days[position]
            dayView.text = names[state.day]
            dayView.isSelected = state.selected
            // Each bind sets a new click handler for this view and its state.
            dayView.setOnClickListener(WeekDayClickHandler(dayView, state))
        }
    }

    private class AlarmPermissionCallback(
        private val onGrantedAction: () -> Unit,
        private val activity: SleepClockSettingActivity,
    ) : OnPermissionCallback {
        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            super.onDenied(permissions, never)
            // Stores the never-ask-again flag from this denial.
            NotificationSettingsHelper.setNeverAskAgain(never)
            // A denial can still reach onGrantedAction if the user opens the setting from this guide
            // dialog.
            STNoticeGuideDialog { isOpen ->
                if (isOpen) onGrantedAction()
            }.showSafely(activity.supportFragmentManager)
        }

        /**
         * Runs even when only some permissions were granted, because the all flag is ignored.
         */
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            // The notification-open event is reported before the next step runs.
            EventReport.reportNotifyOpen()
            onGrantedAction()
        }
    }

    private class FullscreenPermissionCheck(
        private val activity: SleepClockSettingActivity,
        private val onComplete: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            // The full-screen intent permission is checked only from API 34; older versions go
            // straight on.
            if (android.os.Build.VERSION.SDK_INT >= 34) {
                if (NotificationManagerCompat.from(CustomApp.instance).canUseFullScreenIntent()) {
                    // The granted permission is reported before onComplete runs.
                    PermissionReportHelper.uploadPermission(activity, true)
                    onComplete()
                } else {
                    // Without the permission, onComplete is not run here; the pending flag is set
                    // before the dialog is shown.
                    activity.fullscreenPending = true
                    PermissionFullscreenDialog().showSafely(activity.supportFragmentManager)
                }
            } else {
                onComplete()
            }
        }
    }
}
