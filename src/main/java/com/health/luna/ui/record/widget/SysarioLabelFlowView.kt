/*
 * Displays a fixed legend of three labeled color swatches inside a flow layout. The init block
 * builds three SysarioLabelBean entries with types 0, 1 and 2 and hands them to a
 * SysarioLabelAdapter, which renders each one. The adapter reads this view's binding to inflate
 * items against the flow layout. The binding field is declared above the init block, so it is
 * already set when the adapter is created.
 */
package com.health.luna.ui.record.widget

import app.activity.ActivityStackManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutHomeSysarioLabelBinding

class SysarioLabelFlowView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding = LayoutHomeSysarioLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val list = ArrayList<SysarioLabelBean>()
        // Strings are resolved through the current activity when there is one, falling back to
        // CustomApp's context wrapper. Colors always come from the application context.
        list.add(
            SysarioLabelBean(
                0,
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_sysario),
                ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_record_chart_sysario)
            )
        )
        list.add(
            SysarioLabelBean(
                1,
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record64),
                ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_record_chart_safe)
            )
        )
        list.add(
            SysarioLabelBean(
                2,
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_easy_pregnancy),
                ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_record_chart_easy)
            )
        )
        binding.labelFlow.setAdapter(SysarioLabelAdapter(list, context, this))
    }

    /**
     * value is the displayed text and color is a resolved color int, not a resource id.
     */
    data class SysarioLabelBean(val type: Int, val value: String, val color: Int)
}
