/*
 * Shows the detail screen for one reminder, picked by an enum ordinal in the launching intent, and
 * wires an on/off switch, a title, a time picker and a text field for it. The switch is bound
 * through ReminderSwitchDelegate. Turning it off asks for confirmation, and cancelling writes the
 * reminder back to on in ReminderRepository and refreshes the delegate. The switch state right
 * after binding is remembered. Leaving by system back or by the back arrow runs one callback that
 * sets RESULT_OK if the state changed, writes the final state to ReminderRepository and finishes.
 * Analytics events are sent when the screen opens and when the switch changes, through
 * reportSwitchEvent.
 */
package com.health.luna.business.reminder.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.view.isVisible
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.reminder.delegate.ReminderSwitchDelegate
import com.health.luna.databinding.ActivityReminderDetailBinding
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.CommonTipsDialog
import reminder.ReminderChangeListener
import util.WindowUtils
import util.DateUtils
import util.WindowInsetsHelper

/**
 * getLayoutView assigns binding and initData reads it, so the base class must call getLayoutView
 * first for this screen to work.
 */
class ReminderDetailActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityReminderDetailBinding
    /**
     * Assigned at the start of initData from the intent. It is lateinit, so reading it before that
     * throws.
     */
    lateinit var remindType: ReminderRepository.RemindType
    /**
     * Picker time in epoch milliseconds. It starts at 0, which is also the picker's default, and
     * only the picker listener changes it.
     */
    private var selectedMillis: Long = 0
    /**
     * Switch state captured once after the delegate binds. The back callback compares the final
     * switch state against it to decide whether to report RESULT_OK.
     */
    private var initialChecked: Boolean = false
    /**
     * Links switchView to the stored reminder state. onDestroy clears its references.
     */
    val switchHelper = ReminderSwitchDelegate()


    override fun isAnswerPage() = true

    override fun onViewReady() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        // The extra is a RemindType ordinal. When it is absent, index 1 is used, so a launcher
        // must pass the ordinal of the reminder it wants.
        remindType = ReminderRepository.RemindType.values()[intent.getIntExtra(
            "remind_type",
            1
        )]

        // Only water, weight and temperature send a show event; every other type sends nothing
        // here.
        if (remindType == ReminderRepository.RemindType.water) {
            EventReport.reportEventSimple("Water_Reminder_Show")
        } else if (remindType == ReminderRepository.RemindType.weight) {
            EventReport.reportEventSimple("Weight_Reminder_Show")
        } else if (remindType == ReminderRepository.RemindType.temperature) {
            EventReport.reportEventSimple("Temperature_Reminder_Show")
        }
        // One callback serves both system back and the back arrow. For example, if the screen
        // opens with the switch on and is left with it off, true differs from false and RESULT_OK
        // is set. The repository write uses the switch's final state whether or not it changed. A
        // type with no branch in this chain is only finished.
        val callback = onBackPressedDispatcher.addCallback {
            if (initialChecked != binding.switchView.isChecked) {
                // The empty Intent carries no value, so the caller only learns that the switch
                // differs from its starting state.
                setResult(RESULT_OK, Intent())
            }
            if (remindType == ReminderRepository.RemindType.sysarioStart) {
                ReminderRepository.setSysarioStart(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.sysarioEnd) {
                ReminderRepository.setSysarioEnd(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.sysarioBeComing) {
                ReminderRepository.setSysarioBeComing(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.ovulate) {
                ReminderRepository.setOvulate(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.pregnancy) {
                ReminderRepository.setPregnancy(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.weight) {
                ReminderRepository.setWeightRemindOn(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.water) {
                ReminderRepository.setWaterRemindOn(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.temperature) {
                ReminderRepository.setTemperatureRemindOn(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.train) {
                ReminderRepository.setTrainReminder(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.healthyDiet) {
                ReminderRepository.setHealthyDietReminder(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.meditation) {
                ReminderRepository.setMeditationReminder(binding.switchView.isChecked)
            } else if (remindType == ReminderRepository.RemindType.pregnancy_check) {
                ReminderRepository.setPregnancyCheckReminder(binding.switchView.isChecked)
            }else if (remindType == ReminderRepository.RemindType.step) {
                ReminderRepository.setStepReminder(binding.switchView.isChecked)
            }else if (remindType == ReminderRepository.RemindType.heart_rate) {
                ReminderRepository.setHeartRateReminder(binding.switchView.isChecked)
            }
            // finish comes after the write, so the chosen state is stored before the screen
            // closes.
            finish()
        }

        binding.run {
            // The listener passed here handles user toggles: it confirms before turning off and
            // reports events.
            switchHelper.bind(
                this@ReminderDetailActivity,
                remindType,
                switchView,
                null,
                object : ReminderChangeListener {
                    override fun onSwitchChanged(isChecked: Boolean) {
                        // Turning off goes through a confirmation dialog. Turning on is reported
                        // at once.
                        if (!isChecked) {
                            val dialog = CommonTipsDialog(
                                title = getString(R.string.App_close_confirm),
                                content = getString(R.string.App_close_confirm_hint),
                            )
                            // Cancel undoes the off. The current type's repository value is set
                            // back to true, then the delegate refreshes. Any type not named in
                            // this when falls to else and is not restored.
                            dialog.setCancel(getString(R.string.App_Cancel)) {
                                when (remindType) {
                                    ReminderRepository.RemindType.sysarioBeComing -> ReminderRepository.setSysarioBeComing(
                                        true
                                    )

                                    ReminderRepository.RemindType.sysarioStart -> ReminderRepository.setSysarioStart(
                                        true
                                    )

                                    ReminderRepository.RemindType.sysarioEnd -> ReminderRepository.setSysarioEnd(
                                        true
                                    )

                                    ReminderRepository.RemindType.ovulate -> ReminderRepository.setOvulate(
                                        true
                                    )

                                    ReminderRepository.RemindType.pregnancy -> ReminderRepository.setPregnancy(
                                        true
                                    )

                                    ReminderRepository.RemindType.weight -> ReminderRepository.setWeightRemindOn(
                                        true
                                    )

                                    ReminderRepository.RemindType.water -> ReminderRepository.setWaterRemindOn(
                                        true
                                    )

                                    ReminderRepository.RemindType.temperature -> ReminderRepository.setTemperatureRemindOn(
                                        true
                                    )

                                    ReminderRepository.RemindType.train -> ReminderRepository.setTrainReminder(
                                        true
                                    )

                                    ReminderRepository.RemindType.healthyDiet -> ReminderRepository.setHealthyDietReminder(
                                        true
                                    )

                                    ReminderRepository.RemindType.meditation -> ReminderRepository.setMeditationReminder(
                                        true
                                    )

                                    ReminderRepository.RemindType.pregnancy_check -> ReminderRepository.setPregnancyCheckReminder(
                                        true
                                    )
                                    ReminderRepository.RemindType.step -> ReminderRepository.setStepReminder(
                                        true
                                    )
                                    ReminderRepository.RemindType.heart_rate -> ReminderRepository.setHeartRateReminder(true)

                                    else -> {}
                                }
                                // Runs after the repository write, so the delegate refreshes with
                                // the restored value already stored.
                                switchHelper.refreshState()
                            }
                            dialog.setConfirm(getString(R.string.App_Comfirm)) {
                                // The off event is sent only on confirm. Cancel sends no event.
                                reportSwitchEvent(isChecked)
                            }
                            dialog.showIfNotAdded(supportFragmentManager)
                        } else {
                            reportSwitchEvent(isChecked)
                        }
                    }

                    override fun onOpenReminder() {

                    }

                }
            )

            // Read after bind, so it holds the state bind left on the switch rather than the
            // layout default.
            initialChecked = binding.switchView.isChecked
            // Each time the screen opens, it sends the on or off event that matches the current
            // state for this type.
            reportSwitchEvent(initialChecked)

            ivBack.bindClick {
                // Calls the back callback directly, so the arrow stores the state and finishes
                // exactly like system back.
                callback.handleOnBackPressed()
            }

            // step and heart_rate have no branch here, so tvName keeps whatever text the layout
            // gives it.
            when (remindType) {
                ReminderRepository.RemindType.sysarioStart -> {
                    tvName.text = getString(R.string.App_sysario_start)
                }

                ReminderRepository.RemindType.sysarioEnd -> {
                    tvName.text = getString(R.string.App_sysario_end)
                }

                ReminderRepository.RemindType.sysarioBeComing -> {
                    tvName.text =
                        getString(R.string.App_sysario_be_come)
                }

                ReminderRepository.RemindType.ovulate -> {
                    tvName.text =
                        getString(R.string.App_Ovulation)
                }

                ReminderRepository.RemindType.pregnancy -> {
                    tvName.text = getString(R.string.App_pregnancy_text2)
                }

                ReminderRepository.RemindType.weight -> {
                    tvName.text =
                        getString(R.string.App_Step18)
                }

                ReminderRepository.RemindType.water -> {
                    tvName.text =
                        getString(R.string.App_TakeWater)
                }

                ReminderRepository.RemindType.temperature -> {
                    tvName.text =
                        getString(R.string.App_Temperature)
                }
                ReminderRepository.RemindType.train -> {
                    tvName.text =
                        getString(R.string.App_train_text31)
                }

                ReminderRepository.RemindType.healthyDiet -> {
                    tvName.text =
                        getString(R.string.App_healthy_text1)
                }

                ReminderRepository.RemindType.meditation -> {
                    tvName.text =
                        getString(R.string.App_voice_text1)
                }

                ReminderRepository.RemindType.pregnancy_check -> {
                    tvName.text =
                        getString(R.string.App_Reminder2)
                }

                else -> {}
            }

            remindTimePart.bindClick {
                // Toggles the picker and turns the arrow. For example, if the picker is hidden,
                // isShow is false, so the picker becomes visible and the rotation is 270. Closing
                // it sets the rotation back to 90.
                val isShow = pickTime.isVisible
                pickTime.isVisible = !isShow
                ivRemindTime.rotation = if (isShow) 90f else 270f
            }
            // selectedMillis is still 0 at this point, so the picker starts at millisecond 0.
            pickTime.setDefaultMillisecond(selectedMillis)
            pickTime.setOnDateTimeChangedListener {
                selectedMillis = it
                // tvTime shows only hours and minutes from the pattern, while the full millisecond
                // value stays in selectedMillis.
                tvTime.text = DateUtils.formatDateWithPattern(it, "HH:mm")
            }

            textPart.bindClick {
                etEdit.requestFocus()
                // Show the soft keyboard only once the window is attached
                val decorView = window.peekDecorView()
                // Without a window token the keyboard calls are skipped, but focus and cursor
                // placement still happen.
                if (decorView != null && decorView.windowToken != null) {
                    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                    manager.showSoftInput(decorView, InputMethodManager.SHOW_FORCED)
                }
                // Puts the cursor at the end of the existing text. Null text gives position 0.
                etEdit.setSelection(etEdit.text?.length ?: 0)
            }
        }
    }

    /**
     * Only the sysario, ovulation, water, weight and temperature types emit an on/off event.
     * pregnancy, train, healthyDiet, meditation, pregnancy_check, step and heart_rate emit
     * nothing.
     */
    fun reportSwitchEvent(isChecked: Boolean) {
        // sysarioBeComing maps to the plain Period event names, and sysarioStart and sysarioEnd
        // map to PeriodStart and PeriodEnd.
        if (remindType == ReminderRepository.RemindType.sysarioBeComing) {
            if (isChecked) {
                EventReport.reportEventSimple("Me_Reminder_Period_On")
            } else {
                EventReport.reportEventSimple("Me_Reminder_Period_Off")
            }
        } else if (remindType == ReminderRepository.RemindType.sysarioStart) {
            if (isChecked) {
                EventReport.reportEventSimple("Me_Reminder_PeriodStart_On")
            } else {
                EventReport.reportEventSimple("Me_Reminder_PeriodStart_Off")
            }
        } else if (remindType == ReminderRepository.RemindType.sysarioEnd) {
            if (isChecked) {
                EventReport.reportEventSimple("Me_Reminder_PeriodEnd_On")
            } else {
                EventReport.reportEventSimple("Me_Reminder_PeriodEnd_Off")
            }
        } else if (remindType == ReminderRepository.RemindType.ovulate) {
            if (isChecked) {
                EventReport.reportEventSimple("Me_Reminder_Ovulation_On")
            } else {
                EventReport.reportEventSimple("Me_Reminder_Ovulation_Off")
            }
        } else if (remindType == ReminderRepository.RemindType.pregnancy) {
            // Pregnancy reminder - no specific event
        } else if (remindType == ReminderRepository.RemindType.water) {
            if (isChecked) {
                EventReport.reportEventSimple("Water_Reminder_On")
            } else {
                EventReport.reportEventSimple("Water_Reminder_Off")
            }
        } else if (remindType == ReminderRepository.RemindType.weight) {
            if (isChecked) {
                EventReport.reportEventSimple("Weight_Reminder_On")
            } else {
                EventReport.reportEventSimple("Weight_Reminder_Off")
            }
        } else if (remindType == ReminderRepository.RemindType.temperature) {
            if (isChecked) {
                EventReport.reportEventSimple("Temperature_Reminder_On")
            } else {
                EventReport.reportEventSimple("Temperature_Reminder_Off")
            }
        } else if (remindType == ReminderRepository.RemindType.train
            || remindType == ReminderRepository.RemindType.healthyDiet
            || remindType == ReminderRepository.RemindType.meditation) {
            // These reminders don't have specific events
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the delegate's links to this activity, its switch view and the anonymous
        // listener, so the delegate no longer refers to the destroyed screen.
        switchHelper.activity = null
        switchHelper.switchView = null
        switchHelper.listener = null
    }

    override fun observeNetworkState() {
    }

    /**
     * binding is first assigned here, and initData dereferences it, so this must run before
     * initData.
     */
    override fun getLayoutView(): View {
        binding = ActivityReminderDetailBinding.inflate(layoutInflater)
        return binding.root
    }
}
