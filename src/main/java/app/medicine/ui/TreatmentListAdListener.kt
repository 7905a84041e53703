/*
 * Ad callback for the treatment list's empty-state view that overrides only two of
 * NoOpAdCallback's events.
 */
package app.medicine.ui

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.medicine.TreatmentListActivity
import ads.NoOpAdCallback
import poly.ad.model.Platform

class TreatmentListAdListener(private val activity: TreatmentListActivity) : NoOpAdCallback() {
    override fun onPause() {
        activity.emptyBinding.viewAd.root.visibility = View.VISIBLE
    }
    override fun onAdClicked(platform: Platform, adId: String, rate: Double) {
        super.onAdClicked(platform, adId, rate)
        // The base handling runs first, then only the cl_ad child is hidden while the ad root
        // stays as it is.
        activity.emptyBinding.viewAd.root.findViewById<View>(R.id.cl_ad).visibility = View.GONE
    }
}
