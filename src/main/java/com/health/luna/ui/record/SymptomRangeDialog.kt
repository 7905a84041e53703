/*
 * Bottom dialog for choosing the symptom history range: one, three or six months, or all. Each
 * option writes its range to DayRecordRepository and refreshes the check icons from the
 * repository. If the stored range differs from the one captured when the dialog opened, it calls
 * onRangeSelected, then dismisses. Every dismiss also runs onDismissListener.
 */
package com.health.luna.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogSymptomRangeBinding
import com.health.luna.repository.DayRecordRepository
import com.health.luna.repository.DayRecordRepository.SymptomsRange
import com.health.luna.ui.base.BaseBottomDialogFragment

import click.bindClick as click
class SymptomRangeDialog(
    val onDismissListener:(() -> Unit)? = null,
    val onRangeSelected: ((SymptomsRange) -> Unit)? = null
) : BaseBottomDialogFragment() {

    /**
     * Holds the range captured in initViews and is used as the baseline when deciding whether
     * onRangeSelected should fire.
     */
    var selectedRange: SymptomsRange? = null

    /**
     * Holds the binding only from createContentView until onDestroy; afterwards it is null, so the
     * b?.run blocks do nothing.
     */
    var b: DialogSymptomRangeBinding? = null

    override fun dismiss() {
        super.dismiss()
        // The listener runs after super.dismiss, whether the dialog was closed by Cancel or by an
        // option.
        onDismissListener?.invoke()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        b = DialogSymptomRangeBinding.inflate(inflater)
        // The dialog cannot be cancelled with back or an outside tap; only Cancel or an option
        // closes it through dismiss.
        this.isCancelable = false
        return this.b!!.root
    }

    /**
     * Reads the range from the repository rather than from the clicked row, so the icons show what
     * was actually stored.
     */
    fun updateRangeSelection() {
        val currentRange = DayRecordRepository.symptomsRange
        // Any other range leaves the current selection as it is
        if (currentRange != SymptomsRange.ONE_MONTH && currentRange != SymptomsRange.THREE_MONTH &&
            currentRange != SymptomsRange.SIX_MONTH && currentRange != SymptomsRange.ALL
        ) {
            return
        }
        b?.run {
            // Exactly one of the four icons ends up selected for any of the four known ranges.
            ivOne.isSelected = currentRange == SymptomsRange.ONE_MONTH
            ivThree.isSelected = currentRange == SymptomsRange.THREE_MONTH
            ivSix.isSelected = currentRange == SymptomsRange.SIX_MONTH
            ivAll.isSelected =
                currentRange == SymptomsRange.ALL
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        b = null
    }

    override fun initViews(savedInstanceState: Bundle?) {
        selectedRange = DayRecordRepository.symptomsRange
        b?.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvAllDesc.text = getString(R.string.App_All)
            // The same format string is filled with 1, 3 and 6 to label the month options.
            tvOneDesc.text = getString(R.string.App_Record53, 1)
            tvTwoDesc.text = getString(R.string.App_Record53, 3)
            tvSixDesc.text = getString(R.string.App_Record53, 6)

            llOne.click {
                DayRecordRepository.updateSymptomsRange(SymptomsRange.ONE_MONTH)
                updateRangeSelection()
                val selected = DayRecordRepository.symptomsRange
                // For example, if the dialog opened on THREE_MONTH, tapping the three-month row
                // stores the same value and gives no callback; tapping the one-month row stores
                // ONE_MONTH, which differs, so the callback receives ONE_MONTH.
                if (selectedRange != selected) {
                    onRangeSelected?.invoke(selected)
                }
                dismiss()
            }
            llThree.click {
                DayRecordRepository.updateSymptomsRange(SymptomsRange.THREE_MONTH)
                updateRangeSelection()
                val selected = DayRecordRepository.symptomsRange
                if (selectedRange != selected) {
                    onRangeSelected?.invoke(selected)
                }
                dismiss()
            }
            llSix.click {
                DayRecordRepository.updateSymptomsRange(SymptomsRange.SIX_MONTH)
                updateRangeSelection()
                val selected = DayRecordRepository.symptomsRange
                if (selectedRange != selected) {
                    onRangeSelected?.invoke(selected)
                }
                dismiss()
            }
            llAll.click {
                DayRecordRepository.updateSymptomsRange(SymptomsRange.ALL)
                updateRangeSelection()
                val selected = DayRecordRepository.symptomsRange
                if (selectedRange != selected) {
                    onRangeSelected?.invoke(selected)
                }
                dismiss()
            }
        }
        // Marks the range stored when the dialog opens, before the user taps anything.
        updateRangeSelection()
    }


}
