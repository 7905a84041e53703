/*
 * Wraps the report binding as a no-argument function that hides the ad block when it is invoked.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.databinding.FragmentReportDayPartBinding

class HideNativeAd(
    private val binding: FragmentReportDayPartBinding
) : () -> Unit {
    override fun invoke() {
        // GONE also removes the space the ad block took in the layout.
        binding.viewAd.rlAd.visibility = View.GONE
    }
}
