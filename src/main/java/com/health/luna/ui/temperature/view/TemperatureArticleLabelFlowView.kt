/*
 * A FrameLayout that builds three legend entries for the article temperature chart and hands them
 * to ArticleLabelAdapter on labelFlow. Label text comes from the current activity, or from
 * CustomApp's context wrapper when there is none. Colors are resolved with the application
 * context.
 */
package com.health.luna.ui.temperature.view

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

class TemperatureArticleLabelFlowView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding = LayoutHomeSysarioLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The first two entries carry a resolved color int with useDotDrawable false. The third
        // carries a drawable resource id with useDotDrawable true.
        val data = mutableListOf<SysarioLabelBean>()
        data.add(SysarioLabelBean(0, "${(ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_BodyHeat13)}", ContextCompat.getColor(
            Utils.getApp().applicationContext,
            R.color.color_temperature_chart_sysario
        ), false))
        data.add(SysarioLabelBean(1, "${(ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Ovulation)}", ContextCompat.getColor(
            Utils.getApp().applicationContext,
            R.color.color_temperature_chart_ovulate
        ), false))
        data.add(SysarioLabelBean(2, "${(ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_BodyHeat14)}", R.drawable.shape_bg_oval_c5_stroke1, true))
        // Passes a fresh ArrayList copy of the entries, along with this view, to the adapter.
        binding.labelFlow.setAdapter(ArticleLabelAdapter(ArrayList(data), context, this))
    }

    /**
     * colorOrRes holds either a color or a drawable resource id, and useDotDrawable tells the
     * adapter which one it is.
     */
    data class SysarioLabelBean(
        val type: Int,
        val value: String,
        val colorOrRes: Int,
        val useDotDrawable: Boolean,
    )
}
