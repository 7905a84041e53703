/*
 * Ad callback for the mode select screen that shows the placeholder container on pause and hides
 * the inner placeholder on an ad click.
 */
package app.splash

import android.view.View
import com.health.luna.databinding.ActivityModeSelectBinding
import com.health.luna.ui.splash.ModeSelectActivity
import ads.NoOpAdCallback
import poly.ad.model.Platform

class ModeSelectAdListener(
    val binding: ActivityModeSelectBinding,
    val activity: ModeSelectActivity,
) : NoOpAdCallback() {

    /**
     * Returns false once the activity is finishing or destroyed.
     */
    override fun isEnabled(): Boolean = !activity.isFinishing && !activity.isDestroyed

    override fun onPause() {
        binding.adPlaceholder.root.visibility = View.VISIBLE
    }

    override fun onAdClicked(source: Platform, unitId: String, price: Double) {
        super.onAdClicked(source, unitId, price)
        binding.adPlaceholder.placeholderAd.visibility = View.GONE
    }
}
