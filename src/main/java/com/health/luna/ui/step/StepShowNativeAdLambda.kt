/*
 * When invoked, sets the native ad container to GONE, removing it from the layout.
 */
package com.health.luna.ui.step

import android.view.View
import com.health.luna.databinding.ActivityStepBinding

class StepShowNativeAdLambda(private val binding: ActivityStepBinding) : () -> Unit {
    override fun invoke() {
        binding.nativeAdBinding.root.visibility = View.GONE
    }
}
