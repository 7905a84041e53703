/*
 * Ad callback that shows or hides native ad views in the step screen binding. onPause shows the
 * native ad container and onResume hides it. A click runs the base handler first, then hides the
 * placeholder.
 */
package app.step

import android.view.View
import com.health.luna.databinding.ActivityStepBinding
import poly.ad.model.Platform
import ads.NoOpAdCallback

class StepAdListener(val binding: ActivityStepBinding) : NoOpAdCallback() {
    override fun onStart() {
    }

    override fun onPause() {
        binding.nativeAdBinding.root.visibility = View.VISIBLE
    }

    override fun onResume() {
        binding.nativeAdBinding.root.visibility = View.GONE
    }

    override fun onAdClicked(platform: Platform, adId: String, ecpm: Double) {
        super.onAdClicked(platform, adId, ecpm)
        binding.nativeAdBinding.placeholderAd.visibility = View.GONE
    }

}
