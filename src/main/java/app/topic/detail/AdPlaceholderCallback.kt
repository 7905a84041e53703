/*
 * Keeps the base ad callback behavior and, when an ad is clicked, hides the placeholderAd view in
 * the bound list row; other ad events use the inherited handling.
 */
package app.topic.detail

import android.view.View
import ads.NoOpAdCallback
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import poly.ad.model.Platform

class AdPlaceholderCallback(val holder: BaseViewHolder) : NoOpAdCallback() {
    override fun onAdClicked(platform: Platform, adId: String, adPrice: Double) {
        super.onAdClicked(platform, adId, adPrice)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
