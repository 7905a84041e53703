/*
 * Ad callback for the book history screen: when an ad is clicked, it runs the base click handling
 * first and then hides the ad placeholder view held in the binding.
 */
package app.book.listener

import android.view.View
import ads.NoOpAdCallback
import com.health.luna.databinding.FragmentBookHistoryBinding
import poly.ad.model.Platform

class BookHistoryAdHolder(
    private val binding: FragmentBookHistoryBinding
) : NoOpAdCallback() {
    override fun onAdClicked(
        platform: Platform,
        adId: String,
        ecpmPrice: Double
    ) {
        super.onAdClicked(platform, adId, ecpmPrice)
        binding.adPlaceholder.placeholderAd.visibility = View.GONE
    }
}
