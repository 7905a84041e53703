/*
 * Inflates a row layout with a top line, a start label and an end value label, and fills them once
 * from XML attributes when the view is built. The binding is public so callers can reach the child
 * views directly, and setEndValue replaces only the end text afterwards.
 */
package com.health.luna.ui.history.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutSysarioCycleDataAssembleBinding

@SuppressLint("CustomViewStyleable")
class SysarioCycleDataAssembleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: LayoutSysarioCycleDataAssembleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_sysario_cycle_data_assemble, this)
        // bind(this) finds the child views that inflate just attached to this FrameLayout, so it
        // has to come after the inflate call.
        binding = LayoutSysarioCycleDataAssembleBinding.bind(this)
        val typedArray = context.obtainStyledAttributes(attrs, com.appsky.calendar.periodtracker.R.styleable.CycleDataAssembleView)
        // attribute indices: 0 = end value, 1 = start date, 2 = show top line
        val startDate = typedArray.getString(1)
        val endValue = typedArray.getString(0)
        // The top line stays visible unless the attribute is explicitly set to false.
        val isShowUpLine = typedArray.getBoolean(2, true)
        typedArray.recycle()
        binding.topLine.visibility = if (isShowUpLine) View.VISIBLE else View.GONE
        binding.tvStart.text = startDate
        binding.tvEndValues.text = endValue
    }

    fun setEndValue(endValue: String) {
        binding.tvEndValues.text = endValue
    }
}
