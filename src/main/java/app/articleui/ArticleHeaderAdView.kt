/*
 * Ad callback for the article header slot: the ad counts as enabled only while its placeholder
 * shows on screen, and a click hides the placeholder ad.
 */
package app.articleui

import android.graphics.Rect
import android.view.View
import com.health.luna.databinding.LayoutArticleDetailHeaderBinding
import ads.NoOpAdCallback
import poly.ad.model.Platform

class ArticleHeaderAdView(
    val binding: LayoutArticleDetailHeaderBinding,
    val visibleRect: Rect
) : NoOpAdCallback() {
    override fun isEnabled(): Boolean {
        // getLocalVisibleRect fills the reused visibleRect and returns false once the placeholder
        // is fully off screen; the root's tag then records false.
        if (!binding.adPlaceholder.root.getLocalVisibleRect(visibleRect)) {
            binding.adPlaceholder.root.tag = false
            return false
        }
        return true
    }

    override fun onAdClicked(platform: Platform, adId: String, number: Double) {
        super.onAdClicked(platform, adId, number)
        binding.adPlaceholder.placeholderAd.visibility = View.GONE
    }
}
