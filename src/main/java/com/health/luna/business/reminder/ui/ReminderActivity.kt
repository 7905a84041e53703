/*
 * Drives the reminder settings screen, where five per-type switches and one master switch are kept
 * in step with ReminderRepository. Each per-type switch is handed to its own
 * ReminderSwitchDelegate, and its listener re-syncs the screen through checkStatus. checkStatus
 * rereads the repository, sets every switch, and turns the master switch on when any of the five
 * is on. A master switch click goes through applyReminders, which writes one value to all ten
 * repository settings. onResume reports permission changes, shows the exact-alarm prompt, and
 * finishes a master switch change that was left pending while notifications were unavailable.
 */
package com.health.luna.business.reminder.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.business.reminder.delegate.ReminderSwitchDelegate
import com.health.luna.databinding.ActivityReminderBinding
import com.health.luna.model.MyGoal
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.CommonTipsDialog
import com.hjq.permissions.XXPermissions
import reminder.ReminderChangeListener
import notify.NotificationSettingsHelper
import util.WindowUtils
import util.WindowInsetsHelper

class ReminderActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityReminderBinding
    /**
     * Set on every master switch click and cleared only after applyReminders writes the
     * repository, so it stays true when that call returned early to ask for notification
     * permission, and onResume then applies the change again.
     */
    var hasPendingChange: Boolean = false

    /**
     * Last seen exact-alarm grant state, compared in onResume to detect a change made outside the
     * app; on devices below Android S it is always true.
     */
    private var permissionGranted = false
    /**
     * Holds the last result of hasUsableNotifications, compared in onResume in the same way as
     * permissionGranted.
     */
    private var canExactAlarm = false
    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun onViewReady() {
    }

    /**
     * Reads binding throughout, so getLayoutView must already have assigned the lateinit field;
     * otherwise the first access throws.
     */
    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        // The back icon calls this same callback, so the system back gesture and the icon both
        // simply finish the activity.
        val backCallback = onBackPressedDispatcher.addCallback {
            finish()
        }
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        binding.ivBack.bindClick {
            backCallback.handleOnBackPressed()
        }
        EventReport.reportEventSimple("Me_Reminder_Show")
        // Each delegate gets the activity, its reminder type, its switch, a null fourth argument
        // and a listener; the five blocks below differ only in type, switch, event name and the
        // repository setter used to undo.
        val beSysario = ReminderSwitchDelegate()
        beSysario.bind(
            this,
            ReminderRepository.RemindType.sysarioBeComing,
            binding.switchBeSysario,
            null,
            object : ReminderChangeListener {
                override fun onOpenReminder() {
                    EventReport.reportEventSimple("Me_Reminder_Period_Click")
                }

                override fun onSwitchChanged(checked: Boolean) {
                    checkStatus()
                    // Turning one switch off while another reminder is still on asks for
                    // confirmation; for example, switching off period-coming while ovulation is on
                    // shows the dialog, and Cancel calls setSysarioBeComing(true) and re-syncs so
                    // the switch shows as on again.
                    if (!checked && ReminderRepository.hasAnyReminderOn()) {
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_close_confirm),
                            getString(R.string.App_close_confirm_hint),
                        )
                        dialog.setCancel(getString(R.string.App_Cancel)) {
                            ReminderRepository.setSysarioBeComing(true)
                            checkStatus()
                        }
                        // Confirm does nothing here, because the repository already holds the off
                        // state from the switch change.
                        dialog.setConfirm(getString(R.string.App_Comfirm)) {}
                        dialog.showIfNotAdded(supportFragmentManager)

                    }
                }
            }
        )
        val sysarioStart = ReminderSwitchDelegate()
        sysarioStart.bind(
            this,
            ReminderRepository.RemindType.sysarioStart,
            binding.switchSysarioStart,
            null,
            object : ReminderChangeListener {
                override fun onOpenReminder() {
                    EventReport.reportEventSimple("Me_Reminder_PeriodStart_Click")
                }

                override fun onSwitchChanged(checked: Boolean) {
                    checkStatus()
                    if (!checked && ReminderRepository.hasAnyReminderOn()) {
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_close_confirm),
                            getString(R.string.App_close_confirm_hint),
                        )
                        dialog.setCancel(getString(R.string.App_Cancel)) {
                            ReminderRepository.setSysarioStart(true)
                            checkStatus()
                        }
                        dialog.setConfirm(getString(R.string.App_Comfirm)) {}
                        dialog.showIfNotAdded(supportFragmentManager)

                    }
                }
            }
        )
        val sysarioEnd = ReminderSwitchDelegate()
        sysarioEnd.bind(
            this,
            ReminderRepository.RemindType.sysarioEnd,
            binding.switchSysarioEnd,
            null,
            object : ReminderChangeListener {
                override fun onOpenReminder() {
                    EventReport.reportEventSimple("Me_Reminder_PeriodEnd_Click")
                }

                override fun onSwitchChanged(checked: Boolean) {
                    checkStatus()
                    if (!checked && ReminderRepository.hasAnyReminderOn()) {
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_close_confirm),
                            getString(R.string.App_close_confirm_hint),
                        )
                        dialog.setCancel(getString(R.string.App_Cancel)) {
                            ReminderRepository.setSysarioEnd(true)
                            checkStatus()
                        }
                        dialog.setConfirm(getString(R.string.App_Comfirm)) {}
                        dialog.showIfNotAdded(supportFragmentManager)

                    }
                }
            }
        )
        val ovulate = ReminderSwitchDelegate()
        ovulate.bind(
            this,
            ReminderRepository.RemindType.ovulate,
            binding.switchOvulate,
            null,
            object : ReminderChangeListener {
                override fun onOpenReminder() {
                    EventReport.reportEventSimple("Me_Reminder_Ovulation_Click")
                }

                override fun onSwitchChanged(checked: Boolean) {
                    checkStatus()
                    if (!checked && ReminderRepository.hasAnyReminderOn()) {
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_close_confirm),
                            getString(R.string.App_close_confirm_hint),
                        )
                        dialog.setCancel(getString(R.string.App_Cancel)) {
                            ReminderRepository.setOvulate(true)
                            checkStatus()
                        }
                        dialog.setConfirm(getString(R.string.App_Comfirm)) {}
                        dialog.showIfNotAdded(supportFragmentManager)
                    }
                }
            }
        )
        // The pregnancy switch gets a delegate only when the goal is PREGNANCY; otherwise its
        // section is hidden, although checkStatus still sets its checked state.
        if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
            binding.pregnancyPart.visibility = View.VISIBLE
            val pregnancy = ReminderSwitchDelegate()
            pregnancy.bind(
                this,
                ReminderRepository.RemindType.pregnancy,
                binding.switchPregnancy,
                null,
                object : ReminderChangeListener {
                    override fun onOpenReminder() {
                    }

                    override fun onSwitchChanged(checked: Boolean) {
                        checkStatus()
                        if (!checked && ReminderRepository.hasAnyReminderOn()) {
                            val dialog = CommonTipsDialog(
                                getString(R.string.App_close_confirm),
                                getString(R.string.App_close_confirm_hint),
                            )
                            // Same undo as the other types, but through setPregnancy; this
                            // listener sends no event when the reminder is opened.
                            dialog.setCancel(getString(R.string.App_Cancel)) {
                                ReminderRepository.setPregnancy(true)
                                checkStatus()
                            }
                            dialog.setConfirm(getString(R.string.App_Comfirm)) {}
                            dialog.showIfNotAdded(supportFragmentManager)

                        }
                    }
                }
            )
        } else {
            binding.pregnancyPart.visibility = View.GONE
       }
        // From Android S on, exact alarms need this runtime permission; older versions count as
        // granted. These two values are the baseline onResume compares against.
        permissionGranted = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            XXPermissions.isGranted(this, "android.permission.SCHEDULE_EXACT_ALARM")
        } else {
            true
        }
        canExactAlarm = NotificationSettingsHelper.hasUsableNotifications(this)

    }

    /**
     * Works out the master state as an OR of the five per-type states; for example, with only
     * ovulation on, switchOvulate is checked, the other four are unchecked, and the master switch
     * is checked.
     */
    fun checkStatus() {
        var enabled = false
        if (ReminderRepository.isPeriodComingEnable()) {
            enabled = true
            binding.switchBeSysario.isChecked = true
        } else {
            binding.switchBeSysario.isChecked = false
        }
        if (ReminderRepository.isOvulationEnable) {
            enabled = true
            binding.switchOvulate.isChecked = true
        } else {
            binding.switchOvulate.isChecked = false
        }
        // Pregnancy and sysario-end read their enabled flag and also require some reminder to be
        // on, unlike the other three, which use their own isXOn check.
        if (ReminderRepository.pregnancyEnabled && ReminderRepository.hasAnyReminderOn()) {
            enabled = true
            binding.switchPregnancy.isChecked = true
        } else {
            binding.switchPregnancy.isChecked = false
        }
        if (ReminderRepository.sysarioEndEnabled && ReminderRepository.hasAnyReminderOn()) {
            enabled = true
            binding.switchSysarioEnd.isChecked = true
        } else {
            binding.switchSysarioEnd.isChecked = false
        }
        // Ticks the period-start switch from its own isSysarioStartOn check, and this result also
        // feeds the master state.
        if (ReminderRepository.isSysarioStartOn()) {
            enabled = true
            binding.switchSysarioStart.isChecked = true
        } else {
            binding.switchSysarioStart.isChecked = false
        }
        // Sets the master state before its click handler is bound again; that binding happens on
        // every call, including the ones made from listeners and onResume.
        binding.switchView.isChecked = enabled
        binding.switchView.bindClick {
            // By the time this handler runs the switch has already toggled, so isChecked is the
            // new state the user chose.
            if (binding.switchView.isChecked) {
                EventReport.reportEventSimple("Me_Reminder_On")
            } else {
                EventReport.reportEventSimple("Me_Reminder_Off")
            }
            hasPendingChange = true
            applyReminders(binding.switchView.isChecked)
        }
    }

    /**
     * When checked is true and notifications are not usable, it only requests permission and
     * returns, writing nothing and leaving hasPendingChange true; passing false skips this check.
     */
    fun applyReminders(checked: Boolean) {
        // Turning reminders on needs usable notifications first
        if (checked) {
            if (!NotificationSettingsHelper.hasUsableNotifications(this)) {
                NotificationSettingsHelper.requestNotificationPermission(this, null)
                return
            }
        }

        // Every setting receives the master switch's current checked state, not the checked
        // argument.
        ReminderRepository.setSysarioBeComing(binding.switchView.isChecked)
        ReminderRepository.setOvulate(binding.switchView.isChecked)
        ReminderRepository.setPregnancy(binding.switchView.isChecked)
        ReminderRepository.setSysarioEnd(binding.switchView.isChecked)
        ReminderRepository.setSysarioStart(binding.switchView.isChecked)
        // These last five settings have no switch on this screen, yet the master switch turns them
        // on or off too.
        ReminderRepository.setPregnancyCheckReminder(binding.switchView.isChecked)
        ReminderRepository.setMedicineRemind(binding.switchView.isChecked)
        ReminderRepository.setSymptomPush(binding.switchView.isChecked)
        ReminderRepository.setMilestonesRemind(binding.switchView.isChecked)
        ReminderRepository.setForecastPush(binding.switchView.isChecked)
        // Cleared only after all writes, then checkStatus redraws the five switches and the master
        // switch from what the repository now reports.
        hasPendingChange = false
        checkStatus()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every return to the screen, including coming back from the system permission or
     * notification settings pages.
     */
    override fun onResume() {
        super.onResume()
        val bool = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            XXPermissions.isGranted(this, "android.permission.SCHEDULE_EXACT_ALARM")
        } else {
            true
        }
        val notification = NotificationSettingsHelper.hasUsableNotifications(this)
        // For example, granting exact alarms in system settings turns bool true while
        // permissionGranted is still false, so one upload is sent and the baseline updated;
        // nothing is reported when neither value changed.
        if (permissionGranted != bool || canExactAlarm != notification) {
            PermissionReportHelper.uploadPermission(this, true)
            permissionGranted = bool
          canExactAlarm = notification
        }
        // The exact-alarm prompt appears only on Android S and later while that permission is
        // missing; its button opens the system page for granting it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !XXPermissions.isGranted(this, "android.permission.SCHEDULE_EXACT_ALARM")) {
            binding.clockPart.visibility = View.VISIBLE
            binding.goClock.bindClick {
                XXPermissions.startPermissionActivity(this, "android.permission.SCHEDULE_EXACT_ALARM")
            }
        } else {
            binding.clockPart.visibility = View.GONE
        }
        // A pending master change is applied with false, which skips the notification check and
        // writes the switch's current state; otherwise the switches are just re-synced with the
        // repository.
        if (hasPendingChange) {
            applyReminders(false)

        } else {
            checkStatus()
        }
    }

    override fun observeNetworkState() {
    }

    override fun getLayoutView(): View {
        // Assigns the lateinit binding that every other method reads, and returns its root as the
        // activity's content view.
        binding = ActivityReminderBinding.inflate(layoutInflater)
        return binding.root
    }

}
