/*
 * Shows a bottom dialog for quitting a short sleep record and hands the user's choice (continue,
 * give up, save or close) to the matching constructor callback. Showing it logs an analytics
 * event. The actionTaken flag links the buttons to onDismiss, so a button press is not followed by
 * an extra onClose.
 */
package com.health.luna.business.sleep.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.health.luna.databinding.DialogQuitSleepRecordTipsBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment

import click.bindClick
class SleepMonitorShortQuitDialog(

    private val onContinue: () -> Unit,

    private val onQuit: () -> Unit,

    private val onSave: () -> Unit,

    private val onClose: () -> Unit
) : BaseBottomDialogFragment() {

    private lateinit var viewBinding: DialogQuitSleepRecordTipsBinding

    // Set once a button handled the dismissal, so onClose is not fired again
    private var actionTaken = false

    /**
     * Calls onClose only for dismissals that no button handled.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!actionTaken) {
            onClose()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        viewBinding = DialogQuitSleepRecordTipsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("RecordeSleep_SaveShortSleep_Show")

        // Close calls onClose itself before dismissing; the flag stops onDismiss from calling it a
        // second time.
        viewBinding.closeButton.bindClick {
            actionTaken = true
            onClose()
            dismiss()
        }
        viewBinding.continueLayout.bindClick {
            // The flag is set before dismiss(), so onDismiss already sees it when the dismissal
            // reaches it.
            actionTaken = true
            dismiss()
            onContinue()
        }

        viewBinding.giveUpButton.bindClick {
            actionTaken = true
            dismiss()
            onQuit()
        }

        viewBinding.saveLayout.bindClick {
            actionTaken = true
            dismiss()
            onSave()
        }
    }
}
