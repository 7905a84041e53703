/*
 * Ad callback that keeps its base behaviour for every event and, on a click, also hides the
 * placeholderAd view in the row holder it was built with.
 */
package com.health.luna.business.search.ui

import ads.NoOpAdCallback
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import poly.ad.model.Platform

class PlaceholderAdListener(private val holder: BaseViewHolder) : NoOpAdCallback() {
    override fun onAdClicked(platform: Platform, adId: String, profit: Double) {
        super.onAdClicked(platform, adId, profit)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
