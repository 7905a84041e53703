/*
 * Bottom dialog that lets the user pick a last-period start date and a cycle length, and
 * recomputes a date from them through PregnancyRepository.calculatePreDate after every change.
 * startDate, cycleLength and preDate are the shared state: each picker callback updates them, and
 * the confirm button reads them. initViews must run before any click, because it fills the
 * lateinit dates. On confirm, the callback gets the start date, the computed date and whether the
 * cycle length differs from its value when the dialog was built.
 */
package com.health.luna.business.pregnancy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.DialogDueDateSettingBinding
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.health.luna.ui.dialog.NumSelectDialog
import com.health.luna.utils.LogUtil
import util.DateUtils
import click.bindClick
class DueDateSettingDialog(
    val defaultSelectDate: String,
    val pregnancyFirstDateLimit: Pair<String, String>,
    val source: CustomDueDateActivity.Source,
    val onResult: ((Triple<String, String, Boolean>) -> Unit)?,
) :
    BaseBottomDialogFragment() {
    /**
     * Starts from the stored cycle length. The cycle picker writes each new value back to
     * SysarioRepository.cycleDays at once, so a change stays stored even if the dialog is then
     * closed with the close button instead of OK.
     */
    var cycleLength = SysarioRepository.cycleDays
    lateinit var startDate: String
    lateinit var preDate: String
    var binding: DialogDueDateSettingBinding? = null
    /**
     * Captured at construction from cycleLength, which is declared above and so is already set.
     * Example: stored 28 and the user picks 30, so the flag is true; if the user picks 30 and then
     * 28 again, the flag is false.
     */
    val initialCycleLength = cycleLength

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogDueDateSettingBinding.inflate(inflater)


        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // If the view was not inflated, nothing is filled or bound.
        val binding = binding ?: return
        EventReport.reportEventPairs(
            "CustomizeDueDate_CalculatorPopup_Show",
            Pair("From", source.value)
        )
        // The dialog always opens on defaultSelectDate, not on a date picked in an earlier
        // showing.
        startDate = defaultSelectDate
        binding.menstrualStartDateText.text = startDate
        binding.cycleDaysText.text = cycleLength.toString()
        preDate = PregnancyRepository.calculatePreDate(cycleLength, startDate)
        binding.preDateText.text = preDate

        binding.menstrualStartLayout.bindClick {
            EventReport.reportEventPairs(
                "CustomizeDueDate_CalculatorPopup_LastPeriod_Click",
                Pair("From", source.value)
            )
            // The picker gets the current start date and the two bounds of
            // pregnancyFirstDateLimit, all parsed as yyyy-MM-dd. The chosen millis are formatted
            // back to that pattern, so later parsing and calculatePreDate see the same format.
            DateTimeStyle1Dialog(
                DateUtils.parseTimeMillis(startDate, "yyyy-MM-dd"),
                DateTimeStyle1Dialog.Type.Date,
                DateUtils.parseTimeMillis(
                    pregnancyFirstDateLimit.first,
                    "yyyy-MM-dd"
                ),
                DateUtils.parseTimeMillis(
                    pregnancyFirstDateLimit.second,
                    "yyyy-MM-dd"
                ),
                callBack = {
                    startDate = DateUtils.formatDateWithPattern(it, "yyyy-MM-dd")
                    binding.menstrualStartDateText.text = startDate
                    preDate = PregnancyRepository.calculatePreDate(cycleLength, startDate)
                    binding.preDateText.text = preDate
                },
                title = getString(R.string.App_pregnancy_text51)
            ).show(parentFragmentManager, "")
        }
        binding.cycleLayout.bindClick {
            EventReport.reportEventPairs(
                "CustomizeDueDate_CalculatorPopup_Cycle_Click",
                Pair("From", source.value)
            )
            NumSelectDialog(21, 100, cycleLength, {
                LogUtil.debug("onSelect===========================" + it)
                cycleLength = it
                SysarioRepository.cycleDays = cycleLength
                binding.cycleDaysText.text = cycleLength.toString()
                preDate = PregnancyRepository.calculatePreDate(cycleLength, startDate)
                binding.preDateText.text = preDate
            }).show(parentFragmentManager, "")
        }
        binding.okText.bindClick {
            EventReport.reportEventPairs(
                "CustomizeDueDate_CalculatorPopup_Confirm_Click",
                Pair("From", source.value)
            )
            // The flag tells whether the cycle length was changed in this dialog
            onResult?.invoke(Triple(startDate, preDate, initialCycleLength != cycleLength))
            dismiss()
        }
        binding.closeButton.bindClick {
            dismiss()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

}
