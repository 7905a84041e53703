/*
 * A frame view that inflates the label layout into itself and fills its flow with three fixed
 * labels, each taking its text and color from resources. The binding is set in its field
 * initializer before init runs, because init passes this view to LabelFlowAdapter, which reads
 * binding.labelFlow as the parent for inflating.
 */
package com.health.luna.ui.temperature.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutHomeSysarioLabelBinding

class TemperatureLabelFlowView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr, 0) {
    /**
     * type numbers the labels 0 to 2 in the order they are added, and neither this view nor
     * LabelFlowAdapter reads it.
     */
    data class SysarioLabelBean(val type: Int, val value: String, val color: Int)

    val binding: LayoutHomeSysarioLabelBinding =
        LayoutHomeSysarioLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val bindList = ArrayList<SysarioLabelBean>()
        /**
         * Text comes from the current activity when there is one and otherwise from the app's
         * context wrapper, so it is read through that context's resources; colors always come from
         * the application context.
         */
        bindList.add(
            SysarioLabelBean(
                0, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_sysario), ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    R.color.color_temperature_chart_sysario
                )
            )
        )
        bindList.add(
            SysarioLabelBean(
                1, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(
                    R.string.App_easy_pregnancy
                ), ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    R.color.color_temperature_chart_easy_pregnancy
                )
            )
        )
        bindList.add(
            SysarioLabelBean(
                2, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(
                    R.string.App_Ovulation
                ), ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    R.color.color_temperature_chart_ovulate
                )
            )
        )
        /**
         * Labels are built once, at construction, and shown in list order: sysario, easy pregnancy,
         * ovulation.
         */
        binding.labelFlow.setAdapter(LabelFlowAdapter(bindList, context, this))
    }
}
