/*
 * Ad callback for a list row that hides the row's placeholderAd view after a click and otherwise
 * keeps NoOpAdCallback's behavior.
 */
package app.ui.handlers

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import poly.ad.model.Platform
import ads.NoOpAdCallback

class PlaceholderAdListener(private val holder: BaseViewHolder) : NoOpAdCallback() {

    override fun onAdClicked(platform: Platform, adId: String, impressionRevenue: Double) {
        super.onAdClicked(platform, adId, impressionRevenue)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
