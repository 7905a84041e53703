/*
 * Retry action for the dream detail screen: it reloads the detail for the activity's dreamId into
 * tvContent.
 */
package com.health.luna.business.sleep.aids

internal class DreamDetailEmptyViewAction(val activity: DreamDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dreamModel.loadDreamDetail(
            activity.dreamId,
            activity.binding.tvContent
        )
    }
}
