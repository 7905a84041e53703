/*
 * Bottom sheet offering an all option and an only-this option for a prenatal check reminder. Each
 * option reports its own analytics event, passes 1 or 0 to onChooseListener and closes; the close
 * icon dismisses without calling the listener.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogPregnancyCheckReminderChooseBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick
class DatePregnancyCheckRemindChooseDialog : BaseBottomDialogFragment() {

    companion object {

        /**
         * Same value the only-this option passes.
         */
        const val defaultChoice = 0
    }

    /**
     * Set by the opener before show; when null the choice is dropped, but the dialog still closes.
     */
    var onChooseListener: ((choice: Int) -> Unit)? = null

    private lateinit var binding: DialogPregnancyCheckReminderChooseBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogPregnancyCheckReminderChooseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvAll.bindClick {
            EventReport.reportEventSimple("CheckSchedule_AddPage_All_Click")
            onChooseListener?.invoke(1)
            dismiss()
        }
        binding.tvSingle.bindClick {
            EventReport.reportEventSimple("CheckSchedule_AddPage_OnlyThis_Click")
            onChooseListener?.invoke(0)
            dismiss()
        }
        binding.ivClose.bindClick {
            dismiss()
        }
    }
}
