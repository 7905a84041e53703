/*
 * Click handler that shows or hides the reminder time wheel and turns the arrow icon to match.
 */
package com.health.luna.business.water.ui

import android.view.View
import com.health.luna.databinding.ActivityWaterSettingBinding

// Shows or hides the wheel view and rotates the arrow accordingly
internal class ToggleWheelClickListener(private val binding: ActivityWaterSettingBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        val clWheelView = binding.wheelLayout
        val isShowing = clWheelView.visibility == View.VISIBLE
        val ivRemindTime = binding.ivRemindTime
        // Only VISIBLE counts as showing, so an INVISIBLE wheel is made visible with the arrow at
        // 270°.
        if (isShowing) {
            clWheelView.visibility = View.GONE
            ivRemindTime.rotation = 90f
        } else {
            clWheelView.visibility = View.VISIBLE
            ivRemindTime.rotation = 270f
        }
    }
}
