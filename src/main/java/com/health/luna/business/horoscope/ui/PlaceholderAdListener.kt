/*
 * An ad callback that hides the holder's placeholderAd view once the ad is clicked. It keeps the
 * base NoOpAdCallback handling for that event and for every other event.
 */
package com.health.luna.business.horoscope.ui

import android.view.View
import ads.NoOpAdCallback
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import poly.ad.model.Platform

/**
 * 占位广告监听器
 */
class PlaceholderAdListener(val holder: BaseViewHolder) : NoOpAdCallback() {
    override fun onAdClicked(platform: Platform, adId: String, adValue: Double) {
        super.onAdClicked(platform, adId, adValue)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
