/*
 * Lets the user edit three cycle settings kept in SysarioRepository: cycle length, menstrual
 * duration and luteal length. Each setting is copied into an activity field when the activity is
 * constructed and shown as text with a day suffix. Each is edited through a number picker inside a
 * collapsible group, and the group's header toggles visibility and rotates an arrow icon. The
 * picker listeners and scroll tasks receive the binding and this activity. Changed fields are
 * written back only when back is pressed, by the system or by the back icon. A calendar refresh
 * follows if anything changed, and then the activity finishes.
 */
package com.health.luna.ui.sysario

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.databinding.ActivitySysarioSettingBinding
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.calendar.CalendarEditActivity
import click.bindClick as click
import sysario.ui.CycleLengthPickerListener
import sysario.ui.CycleLengthScrollTask
import sysario.ui.PeriodDurationPickerListener
import sysario.ui.PeriodDurationScrollTask
import sysario.ui.PeriodLengthPickerListener
import sysario.ui.PeriodLengthScrollTask
import util.WindowUtils
import util.WindowInsetsHelper

class SysarioSettingActivity: BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivitySysarioSettingBinding
    override fun isAnswerPage(): Boolean {
        return true
    }

    /**
     * Working copies are read from the repository when the activity is constructed. They are
     * written back only in the back callback below.
     */
    var cycleLength = SysarioRepository.cycleDays
    var menstrualDuration = SysarioRepository.sysarioDays
    var lutealLength = SysarioRepository.lutealLength

    override fun getLayoutView(): View {
        binding = ActivitySysarioSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewReady() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        EventReport.reportEventSimple("MenstrualData_Show")

        // Saves only the values that changed and refreshes the calendar if any did
        val backCallBack = onBackPressedDispatcher.addCallback {
            var dataChanged = false
            if (cycleLength != SysarioRepository.cycleDays) {
                SysarioRepository.cycleDays = cycleLength
                dataChanged = true
            }
            if (menstrualDuration != SysarioRepository.sysarioDays) {
                SysarioRepository.sysarioDays = menstrualDuration
                dataChanged = true
            }
            if (lutealLength != SysarioRepository.lutealLength) {
                SysarioRepository.lutealLength = lutealLength
                dataChanged = true
            }

            // The refresh runs at most once, even when all three values changed.
            if (dataChanged) {
                CalendarRepository.refresh()
            }

            // finish runs after saving, even when nothing changed. Because this callback is
            // enabled, the dispatcher's default back behaviour does not run, so finishing here is
            // what closes the activity.
            finish()
        }

        // The back icon calls the same callback directly, so it saves exactly as a system back
        // press does.
        binding.ivBack.click {
            backCallBack.handleOnBackPressed()
        }

        binding.cycleLengthPicker.apply {
            // The picker only offers values from 21 to 100 days.
            minValue = 21
            maxValue = 100
            setOnValueChangedListener(PeriodLengthPickerListener(binding, this@SysarioSettingActivity))
        }

        // The text is built from the field as read at construction, for example 28 followed by the
        // App_Day string.
        binding.cycleInfoText.text = cycleLength.toString() + getString(R.string.App_Day)

        binding.llCycle.click {
            // The header click toggles the group: collapsed leaves the arrow at 90 degrees,
            // expanded turns it to 270 degrees.
            if (binding.groupCycle.isVisible) {
                binding.groupCycle.isVisible = false
                binding.cycleIcon.rotation = 90f
            } else {
                binding.groupCycle.isVisible = true
                binding.cycleIcon.rotation = 270f


                // Posting defers the scroll task to the picker's message queue, so it runs later
                // on the UI thread rather than inside this click handler.
                val scrollTask = PeriodLengthScrollTask(binding, this@SysarioSettingActivity)
                binding.cycleLengthPicker.apply {
                    post(scrollTask)
                }

            }
        }


        binding.textHintCycle.text = getString(R.string.App_sysario_set_hint, getString(R.string.app_name))

        binding.menstrualDurationPicker.apply {
            // The picker only offers values from 1 to 12 days.
            minValue = 1
            maxValue = 12
            setOnValueChangedListener(CycleLengthPickerListener(binding, this@SysarioSettingActivity))
        }

        binding.menstrualDurationInfoText.text = menstrualDuration.toString() + getString(R.string.App_Day)

        // This uses the same toggle pattern as the cycle section, with its own group, icon and
        // posted scroll task.
        binding.llSysario.click {
            if (binding.groupSysario.isVisible) {
                binding.groupSysario.isVisible = false
                binding.menstrualDurationIcon.rotation = 90f
            } else {
                binding.groupSysario.isVisible = true
                binding.menstrualDurationIcon.rotation = 270f

                val scrollTask = CycleLengthScrollTask(binding, this@SysarioSettingActivity)
                binding.menstrualDurationPicker.apply {
                    post(scrollTask)
                }
            }
        }

        binding.textHintDuration.text = getString(R.string.App_lute_set_hint, getString(R.string.app_name))

        binding.lutealLengthPicker.apply {
            // The picker only offers values from 8 to 17 days.
            minValue = 8
            maxValue = 17
            setOnValueChangedListener(PeriodDurationPickerListener(binding, this@SysarioSettingActivity))
        }

        binding.lutealLengthInfoText.text = lutealLength.toString() + getString(R.string.App_Day)

        binding.llLute.click {
            if (binding.groupLute.isVisible) {
                binding.groupLute.isVisible = false
                binding.lutealLengthIcon.rotation = 90f
            } else {
                binding.groupLute.isVisible = true
                binding.lutealLengthIcon.rotation = 270f

                val scrollTask = PeriodDurationScrollTask(binding, this@SysarioSettingActivity)
                binding.lutealLengthPicker.apply {
                    post(scrollTask)
                }
            }
        }

        // When the goal is PREGNANCY, the log-period entry is hidden. Otherwise it is shown, and a
        // click reports an event and then opens CalendarEditActivity with false.
        if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
            binding.tvEdit.isGone = true
        } else {
            binding.tvEdit.apply {
                isVisible = true
                click {
                    EventReport.reportEventSimple("MenstrualData_LogPeriod_Click")
                    CalendarEditActivity.Launcher.start(this@SysarioSettingActivity, false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun observeNetworkState() {

    }

    companion object {

        const val INITIAL_STATE = 0

    }
}
