/*
 * Hides the placeholderAd view in the bound list item when an ad is clicked, after the base
 * callback has run. Other callbacks are inherited unchanged.
 */
package app.ad.placeholder

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ads.NoOpAdCallback
import poly.ad.model.Platform

class HidePlaceholderViewListener(
    val holder: BaseViewHolder,
) : NoOpAdCallback() {
    override fun onAdClicked(platform: Platform, adId: String, value: Double) {
        super.onAdClicked(platform, adId, value)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
