/*
 * Callable that hides the ad view inside the activity's empty-state layout by setting it to GONE.
 */
package com.health.luna.business.medicine

import android.view.View

internal class ShowNativeHideAction(private val activity: TreatmentListActivity) : () -> Unit {
    override fun invoke() {
        activity.emptyBinding.viewAd.root.visibility = View.GONE
    }
}
