/*
 * Reacts to ad callbacks for a day report part by hiding ad views, leaving all other callbacks to
 * NoOpAdCallback.
 */
package app.observer

import android.view.View
import com.health.luna.databinding.FragmentReportDayPartBinding
import poly.ad.model.Platform
import ads.NoOpAdCallback

class ReportDayAdListener(
    private val binding: FragmentReportDayPartBinding
) : NoOpAdCallback() {

    override fun onStart() {
        // The whole ad container is hidden as soon as onStart fires.
        binding.adBinding.root.visibility = View.GONE
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun onAdClicked(platform: Platform, adId: String, impressionRevenue: Double) {
        super.onAdClicked(platform, adId, impressionRevenue)
        // After a click only the placeholder is hidden.
        binding.adBinding.placeholderAd.visibility = View.GONE
    }
}
