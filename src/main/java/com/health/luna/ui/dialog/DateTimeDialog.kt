/*
 * A bottom sheet that wraps a picker view. initViews sets the picker's layout, columns, optional
 * range and start time from the constructor values, and each button ends by dismissing the sheet.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogDateTimeBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

/**
 * Bottom sheet with a date or hour:minute picker; OK hands the picked millis to callback, Cancel runs
 * onDismiss. minDate/maxDate of -1 leave that end open.
 */
class DateTimeDialog(
    private val timestamp: Long,
    private val type: Type,
    private val minDate: Long = -1L,
    private val maxDate: Long = -1L,
    private val onDismiss: (() -> Unit)? = null,
    private val callback: (Long) -> Unit
) : BaseBottomDialogFragment() {

    /** displayType: the picker columns shown (0 year, 1 month, 2 day, 3 hour, 4 minute). */
    enum class Type(val layoutId: Int, val displayType: IntArray) {
        /**
         * Date shows year, month and day; TimeHM shows hour and minute.
         */
        Date(R.layout.layout_picker_date, intArrayOf(0, 1, 2)),
        TimeHM(R.layout.layout_picker_hhmm, intArrayOf(3, 4))
    }

    /**
     * Assigned in createContentView, which must run before initViews reads it.
     */
    lateinit var binding: DialogDateTimeBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDateTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.pickTime.setLayout(type.layoutId)
        binding.pickTime.setDisplayType(type.displayType)
        if (minDate != -1L) binding.pickTime.setMinMillisecond(minDate)
        if (maxDate != -1L) binding.pickTime.setMaxMillisecond(maxDate)
        binding.pickTime.setDefaultMillisecond(timestamp)
        // Cancel never calls callback, and onDismiss may be null.
        binding.cancelText.setOnClickListener {
            onDismiss?.invoke()
            dismiss()
        }
        binding.okText.setOnClickListener {
            // callback runs before dismiss and gets the time the picker shows at the click; this
            // path does not call onDismiss.
            callback(binding.pickTime.millisecond)
            dismiss()
        }
    }
}
