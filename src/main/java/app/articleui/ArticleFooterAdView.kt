package app.articleui

import android.graphics.Rect
import android.view.View
import com.health.luna.databinding.LayoutArticleDetailFooterBinding
import ads.NoOpAdCallback
import poly.ad.model.Platform

/**
 * Ad callback for the article footer ad placeholder.
 * Reports whether the ad slot is visible and hides the placeholder in [onAdClicked].
 */
class ArticleFooterAdView(
    val binding: LayoutArticleDetailFooterBinding,
    val visibleRect: Rect
) : NoOpAdCallback() {
    /**
     * Returns false and tags the placeholder root false when none of it is on screen. A visible
     * slot returns true without resetting the tag.
     */
    override fun isEnabled(): Boolean {
        if (!binding.adPlaceholder.root.getLocalVisibleRect(visibleRect)) {
            binding.adPlaceholder.root.tag = false
            return false
        }
        return true
    }

    /**
     * After the base handling, the placeholder is hidden.
     */
    override fun onAdClicked(platform: Platform, adId: String, number: Double) {
        super.onAdClicked(platform, adId, number)
        binding.adPlaceholder.placeholderAd.visibility = View.GONE
    }
}
