/*
 * Ad callback for the book history screen that keeps the base click handling, then hides the ad
 * placeholder view once the ad is clicked.
 */
package app.book.ui

import android.view.View
import com.health.luna.databinding.ActivityBookHistoryBinding
import ads.NoOpAdCallback
import poly.ad.model.Platform

class BookHistoryAdListener(val binding: ActivityBookHistoryBinding) : NoOpAdCallback() {
    override fun onAdClicked(platform: Platform, adId: String, cpm: Double) {
        super.onAdClicked(platform, adId, cpm)
        binding.adBinding.placeholderAd.visibility = View.GONE
    }
}
