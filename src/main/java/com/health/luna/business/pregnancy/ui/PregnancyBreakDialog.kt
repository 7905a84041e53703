/*
 * Bottom dialog where the user picks one of three end-of-pregnancy reasons by tapping an icon,
 * then confirms. selectedReason holds the chosen index, and each tap sets it and calls
 * updateSelection to mark only the matching icon. OK passes the index to onConfirm and then
 * dismisses.
 */
package com.health.luna.business.pregnancy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogPregnancyBreakBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick
class PregnancyBreakDialog(val onConfirm: ((Int) -> Unit)? = null) : BaseBottomDialogFragment() {
    /**
     * Defaults to the first option, so pressing OK without a tap reports 0.
     */
    var selectedReason = 0 // 0=流产, 1=异常, 2=未知
    var binding: DialogPregnancyBreakBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogPregnancyBreakBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("SelectEndPregnancyReason_Show")
        binding?.apply {
            ivAbortion.bindClick {
                selectedReason = 0
                updateSelection()
            }

            ivError.bindClick {
                selectedReason = 1
                updateSelection()
            }

            ivUnknown.bindClick {
                selectedReason = 2
                updateSelection()
            }

            tvOk.bindClick {
                onConfirm?.invoke(selectedReason)
                dismiss()
            }

            ivClose.bindClick {
                dismiss()
            }
        }

        // Runs once after binding so the default choice shows as selected when the dialog opens.
        updateSelection()
    }

    fun updateSelection() {
        // Any value other than 0 or 1 falls into the else branch and selects the third icon.
        when (selectedReason) {
            0 -> {
                binding?.ivAbortion?.isSelected = true
                binding?.ivError?.isSelected = false
                binding?.ivUnknown?.isSelected = false
            }
            1 -> {
                binding?.ivAbortion?.isSelected = false
                binding?.ivError?.isSelected = true
                binding?.ivUnknown?.isSelected = false
            }
            else -> {
                binding?.ivAbortion?.isSelected = false
                binding?.ivError?.isSelected = false
                binding?.ivUnknown?.isSelected = true
            }
        }
    }

    /**
     * Because updateSelection uses safe calls, it does nothing once the binding is cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
