/*
 * Ad callback bound to one list row. After the base click handling runs, it hides that row's
 * placeholderAd view, so the placeholder disappears once its ad is clicked.
 */
package app.search.ui

import android.view.View
import ads.NoOpAdCallback
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import poly.ad.model.Platform

class PlaceholderAdListener(
    private val holder: BaseViewHolder
) : NoOpAdCallback() {

    override fun onAdClicked(platform: Platform, adId: String, timeMs: Double) {
        super.onAdClicked(platform, adId, timeMs)
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
    }
}
