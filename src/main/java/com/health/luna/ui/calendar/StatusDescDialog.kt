/*
 * Bottom sheet that titles itself after one CalendarStatus and closes from either of two buttons.
 * createContentView stores the binding that initViews reads, and onDestroy clears it. initViews
 * returns early when the binding is null, so no view is touched after destroy.
 */
package com.health.luna.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogStatusDescBinding
import com.health.luna.repository.CalendarRepository
import com.health.luna.ui.base.BaseBottomDialogFragment

/**
 * The fragment manager recreates dialogs through the no-arg constructor. calendarStatus is kept
 * only in a field, so a recreated dialog shows SYSARIO.
 */
class StatusDescDialog() : BaseBottomDialogFragment() {
    /**
     * Nullable so that onDestroy can drop the view hierarchy while the fragment object itself may
     * still live on.
     */
    private var binding: DialogStatusDescBinding? = null
    private var calendarStatus: CalendarRepository.CalendarStatus = CalendarRepository.CalendarStatus.SYSARIO

    constructor(calendarStatus: CalendarRepository.CalendarStatus) : this() {
        this.calendarStatus = calendarStatus
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogStatusDescBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    /**
     * The status picks the title. SAFE is the only status that also replaces contentText. Any
     * status that is not matched, for example EASY_PREGNANCY or SELECT_DAY, falls through to the
     * easy-pregnancy title.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val titleText = binding.titleText
        if (calendarStatus == CalendarRepository.CalendarStatus.SYSARIO) {
            titleText.text = getString(R.string.App_sysario)
        } else if (calendarStatus ==
            CalendarRepository.CalendarStatus.FORECAST_SYSARIO
        ) {
            titleText.text = getString(R.string.App_Forecast_Menstruation)
        } else if (calendarStatus ==
            CalendarRepository.CalendarStatus.OVULATE
        ) {
            titleText.text = getString(R.string.App_Ovulation)
        } else if (calendarStatus ==
            CalendarRepository.CalendarStatus.SAFE
        ) {
            titleText.text = getString(R.string.App_SafePeriod)
            val desc = getString(R.string.App_SafePeriod_desc)
            binding.contentText.text = desc
        } else {
            titleText.text = getString(R.string.App_easy_pregnancy)
        }
        // Both buttons only dismiss the dialog. No result is passed back to the activity.
        binding.knowText.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
