/*
 * Bottom sheet for editing the reminder of a prenatal check entity read from the arguments. A
 * number picker picks a labeled reminder type, hiding the hour-minute picker for type 0, and time
 * picks change only the time of day in remindTime. On confirm, an enabled reminder first asks
 * DatePregnancyCheckRemindChooseDialog for a choice, while a disabled one reports choice 0 at
 * once; onTimeSetListener then gets remindTime, remindSwitch and the choice.
 */
package com.health.luna.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogPregnancyCheckReminderTimeBinding
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick
import java.util.Calendar

class DatePregnancyCheckRemindTimeDialog : BaseBottomDialogFragment() {

    companion object {

        const val defaultType = 0
    }

    /**
     * Read when the dialog is constructed, so CustomApp.instance must already exist; picker values
     * index straight into this array.
     */
    val pregnancyCheckTypes: Array<String> =
        CustomApp.instance.resources.getStringArray(R.array.App_Pregnancy_Check_Types)

    private lateinit var binding: DialogPregnancyCheckReminderTimeBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogPregnancyCheckReminderTimeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Gets remindTime, remindSwitch and the choice; if null the result is dropped.
     */
    var onTimeSetListener: ((Long, Boolean, Int) -> Unit)? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // The typed getParcelable overload exists only from API 33; older versions use the untyped
        // call.
        val entity =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable<PrenatalCheckEntity>("key_pregnancy_check_entity")
            } else {
                arguments?.getParcelable(
                    "key_pregnancy_check_entity",
                    PrenatalCheckEntity::class.java
                )
            }
        // Without an entity nothing is bound, and onTimeSetListener is never called.
        if (entity == null) {
            dismiss()
            return
        }
        binding.let {

            it.npPregnancyCheckDay.setFormatter {
                // Throws if the picker's range exceeds the array's size.
                pregnancyCheckTypes[it]
            }
            //设置默认时间
            if (entity.remindTime == 0L) {
                // Falls back to 0 when prenatalTime is null.
                entity.remindTime = entity.prenatalTime ?: 0L
            }

            val checkTimeType = entity.getPregnancyReminderTimeType()
            updatePickTimeVisibility(checkTimeType)
            //调整 选择器位置
            it.npPregnancyCheckDay.post {
                // Posted so the value applies after the picker is laid out.
                binding.npPregnancyCheckDay.value = checkTimeType
            }

            it.npPregnancyCheckDay.wrapSelectorWheel = false

            // The entity recomputes remindTime for the new type, and type 0 hides the time picker.
            it.npPregnancyCheckDay.setOnValueChangedListener { _, _, newVal ->
                entity.convDay2RemindTime(newVal)
                updatePickTimeVisibility(
                    newVal
                )
            }

            it.pickTime.setLayout(R.layout.layout_picker_hhmm2)

            it.pickTime.setDisplayType(intArrayOf(3, 4))
            it.pickTime.setWrapSelectorWheel(
                arrayListOf(
                    3,
                    4
                ), false
            )
            it.pickTime.setDefaultMillisecond(entity.remindTime)

            // Keeps the date of the current remindTime and takes hour, minute, second and
            // millisecond from the pick, in the default time zone: a remindTime at 08:00 on some
            // day and a pick of 14:30 give 14:30 on that same day.
            it.pickTime.setOnDateTimeChangedListener { time ->
                val checkReminder = entity
                val targetTime = checkReminder.remindTime
                val alarmTime = targetTime

                val newCalendar = Calendar.getInstance()
                newCalendar.timeInMillis = time

                val hour = newCalendar.get(Calendar.HOUR_OF_DAY)
                val minute = newCalendar.get(Calendar.MINUTE)
                val second = newCalendar.get(Calendar.SECOND)
                val millisecond = newCalendar.get(Calendar.MILLISECOND)

                newCalendar.timeInMillis = alarmTime

                newCalendar.set(Calendar.HOUR_OF_DAY, hour)
                newCalendar.set(Calendar.MINUTE, minute)
                newCalendar.set(Calendar.SECOND, second)
                newCalendar.set(Calendar.MILLISECOND, millisecond)

                checkReminder.remindTime = newCalendar.timeInMillis
            }
            it.tvOk.bindClick {
                val entity = entity

                // Type 1 reports the two-days-before event, 2 the one-day-before event, anything
                // else the today event.
                if (entity.remindSwitch) {
                    when (entity.getPregnancyReminderTimeType()) {
                        1 -> {
                            EventReport.reportEventSimple("CheckSchedule_AddPage_Before2day_Click")
                        }

                        2 -> {
                            EventReport.reportEventSimple("CheckSchedule_AddPage_Before1day_Click")
                        }

                        else -> {
                            EventReport.reportEventSimple("CheckSchedule_AddPage_Today_Click")
                        }
                    }
                    // Its listener reports back and then closes this dialog too; closing it by its
                    // own icon leaves this dialog open with the edits kept.
                    DatePregnancyCheckRemindChooseDialog().apply {
                        onChooseListener = {
                            onTimeSetListener?.invoke(
                                entity.remindTime,
                                entity.remindSwitch,
                                it
                            )
                            this@DatePregnancyCheckRemindTimeDialog.dismiss()
                        }
                    }.show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
                } else {
                    EventReport.reportEventSimple("CheckSchedule_AddPage_NotRemind_Click")
                    // No choice is asked when the reminder is off, so 0 is passed, like the
                    // only-this option.
                    onTimeSetListener?.invoke(
                        entity.remindTime,
                        entity.remindSwitch,
                        0
                    )
                    dismiss()
                }
            }
            it.closeButton.bindClick {
                dismiss()
            }

        }
    }

    private fun updatePickTimeVisibility(which: Int) {
        // Invisible, not gone, so the picker's space stays reserved.
        binding.pickTime.isInvisible = which == 0
    }
}
