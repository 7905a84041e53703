/*
 * Ad callback for the book shelf screen: when an ad is clicked, it runs the base click handling
 * first and then hides the placeholder view inside the binding's ad view.
 */
package app.book.listener

import android.view.View
import ads.NoOpAdCallback
import com.health.luna.databinding.FragmentBookShelfBinding
import poly.ad.model.Platform

class BookShelfAdHolder(
    private val binding: FragmentBookShelfBinding
) : NoOpAdCallback() {
    override fun onAdClicked(
        platform: Platform,
        adId: String,
        ecpmPrice: Double
    ) {
        super.onAdClicked(platform, adId, ecpmPrice)
        binding.viewAd.placeholderAd.visibility = View.GONE
    }
}
