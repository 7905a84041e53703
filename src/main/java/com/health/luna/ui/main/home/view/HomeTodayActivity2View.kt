/*
 * Custom frame layout that inflates a panel of four tappable rows (step, water, weight,
 * temperature) and opens the matching report screen on tap, tagging each launch as coming from
 * home. The binding is inflated in a property initializer, which runs before the constructor body,
 * so the click handlers can rely on it. Handlers are only attached when the hosting context is an
 * AppCompatActivity; in any other context, such as some preview hosts, the rows stay inert.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.health.luna.databinding.LayoutHomeToday2ActivityBinding
import com.health.luna.ui.step.StepActivity
import com.health.luna.business.water.ui.WaterReportActivity
import com.health.luna.ui.weight.WeightReportActivity
import com.health.luna.ui.temperature.TemperatureReportActivity

import ge.setClickAction

class HomeTodayActivity2View : FrameLayout {

    val binding = LayoutHomeToday2ActivityBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        if (context is AppCompatActivity) {
            binding.llyStep.setClickAction {
                StepActivity.start(context, StepActivity.Companion.Source.Home)
            }
            binding.llyWater.setClickAction {
                WaterReportActivity.start(context, WaterReportActivity.Source.HOME)
            }
            binding.llyWeight.setClickAction {
                WeightReportActivity.start(context, "Home")
            }
            binding.llyTemperature.setClickAction {
                TemperatureReportActivity.start(context, "Home")
            }
        }
    }


}
