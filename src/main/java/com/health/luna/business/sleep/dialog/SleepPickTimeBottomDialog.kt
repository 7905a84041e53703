/*
 * Shows a bottom sheet with an hour-minute picker whose layout follows the app's time unit
 * setting. The continue button and the switch row are hidden, and the close icon dismisses the
 * sheet. On dismissal the picker's millisecond value is passed to DateUtils.getTimeOfEpochDay.
 */
package com.health.luna.business.sleep.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogSleepPickTimeBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import util.DateUtils

class SleepPickTimeBottomDialog : BaseBottomDialogFragment() {
    private lateinit var binding: DialogSleepPickTimeBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Relies on the lateinit binding having been set by createContentView. When the picker
        // yields null, 0L is passed instead.
        DateUtils.getTimeOfEpochDay(binding.pickTime?.getMillisecond() ?: 0L)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepPickTimeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initViews(rootView: Bundle?) {
        with(binding) {
            // Time unit 0 uses the AM/PM picker layout
            val isAmPm = AppSettings.getTimeUnit() == 0
            if (isAmPm) {
                pickTime.setLayout(R.layout.layout_picker_hhmm_ampm)
            } else {
                // Any time unit other than 0 gets the plain hhmm layout.
                pickTime.setLayout(R.layout.layout_picker_hhmm)
            }
            pickTime.setThemeColor(ContextCompat.getColor(requireContext(), R.color.t1))
            pickTime.setDividerColor(ContextCompat.getColor(requireContext(), R.color.i1_4))

            pickTime.setTextSize(24, 28)

            // This listener is registered before the button is hidden below, so it only matters if
            // the button is made visible again.
            btnContinue.setOnClickListener {

                dismiss()
            }

            btnContinue.visibility = View.GONE

            llSwitch.visibility = View.GONE
            // The switch is reset to unchecked even though its row is hidden.
            switchView.isChecked = false

            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

}
