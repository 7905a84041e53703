/*
 * An ad callback that reports itself always enabled. Once an ad is clicked, it gives the container
 * the supplied drawable as its background and hides the placeholder layout.
 */
package com.health.luna.business.medicine

import android.graphics.drawable.GradientDrawable
import android.view.View
import ads.NoOpAdCallback
import com.health.luna.databinding.LayoutNative1NoBgPlaceholderBinding
import poly.ad.model.Platform

class NativeAdPlaceholder(
    val binding: LayoutNative1NoBgPlaceholderBinding,
    val drawable: GradientDrawable,
) :
    NoOpAdCallback() {
    override fun isEnabled(): Boolean {
        return true
    }

    override fun onAdClicked(
        platform: Platform,
        adId: String,
        revenue: Double
    ) {
        // The base callback runs first; the view changes follow.
        super.onAdClicked(platform, adId, revenue)
        binding.container.background = drawable
        binding.placeholder.root.visibility = View.GONE
    }
}
