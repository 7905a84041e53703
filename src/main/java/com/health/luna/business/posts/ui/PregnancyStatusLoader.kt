/*
 * Fills the pregnancy row of the UGC user screen from the repository progress, and hides the row
 * when there is none.
 */
package com.health.luna.business.posts.ui

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.pregnancy.PregnancyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UgcUserActivity.loadPregnancyStatus() {
    val triple = PregnancyRepository.getPregnancyProgress()
    // Views are changed only on the main thread, whichever dispatcher calls this.
    withContext(Dispatchers.Main) {
        with(binding) {
            if (triple != null) {
                llPregnancy.visibility = View.VISIBLE
                val (weekNum, dayNum) = triple
                // Day 0 shows the week alone: (12, 0) uses the week string, while (12, 3) uses the
                // week-and-day string.
                if (dayNum == 0) {
                    val text = resources.getString(R.string.App_Pregnancy_Week, weekNum.toString())
                    tvPregnancy.text = text
                } else {
                    val text = resources.getString(R.string.App_ugc_text5, weekNum.toString(), dayNum.toString())
                    tvPregnancy.text = text
                }
            } else {
                llPregnancy.visibility = View.GONE
            }
        }
    }
}
