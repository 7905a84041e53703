/*
 * Handles feedback text from the rating dialog by submitting it in the host's lifecycle scope and
 * showing a toast.
 */
package com.health.luna.ui.main.home.delegate

import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

internal class ScoreGuideRatingCallback(
    private val business: ScrollBusiness
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // The submit runs asynchronously, so the toast appears without waiting for the network
        // call.
        business.host().lifecycleScope.launch {
            submitFeedback(p1)
        }
        val context = business.host().context
        ToastUtils.showShort(context?.getString(R.string.App_Rating_Toast))
    }
}
