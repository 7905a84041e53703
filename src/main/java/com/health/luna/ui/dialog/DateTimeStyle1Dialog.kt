/*
 * A bottom sheet date picker with an optional title and a close icon. initViews fills the picker
 * from the constructor values and posts the range step, so it runs after the picker has been laid
 * out.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.dispatch.UiEventRunnable
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogDateTimeStyle1Binding
import com.health.luna.ui.base.BaseBottomDialogFragment

/**
 * Titled date picker sheet with a close icon; the range is applied by UiEventRunnable once the
 * picker is laid out (minMillis -1: from today, maxMillis -1: open).
 */
class DateTimeStyle1Dialog(
    private val selectDate: Long,
    private val type: Type = Type.Date,
    val minMillis: Long = -1L,
    val maxMillis: Long = -1L,
    private val callBack: (Long) -> Unit,
    private val onCancel: (() -> Unit)? = null,
    private val title: String? = null
) : BaseBottomDialogFragment() {

    /** displayType: the picker columns shown (0 year, 1 month, 2 day, 3 hour, 4 minute). */
    enum class Type(val layoutId: Int, val displayType: IntArray) {
        /**
         * This is the only constant, so type is always Date.
         */
        Date(R.layout.layout_picker_date, intArrayOf(0, 1, 2))
    }

    /**
     * Assigned in createContentView, which must run before initViews reads it.
     */
    lateinit var binding: DialogDateTimeStyle1Binding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDateTimeStyle1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A null title hides the title view; setting its text to null just leaves it blank.
        binding.titleText.isVisible = title != null
        binding.titleText.text = title
        binding.pickTime.setLayout(type.layoutId)
        binding.pickTime.setDisplayType(type.displayType)
        binding.pickTime.setDefaultMillisecond(selectDate)
        // This class never reads minMillis or maxMillis itself; the posted runnable receives the
        // dialog itself.
        binding.pickTime.post(UiEventRunnable(this, UiEventRunnable.DIALOG_DATE_TIME_STYLE1_RANGE))
        binding.closeIcon.setOnClickListener {
            // Only the close icon calls onCancel; OK calls callBack instead, and neither path
            // calls both.
            onCancel?.invoke()
            dismiss()
        }
        binding.okText.setOnClickListener {
            callBack(binding.pickTime.millisecond)
            dismiss()
        }
    }
}
