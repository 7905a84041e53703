/*
 * Handles taps in the treatment list in one of two modes, fixed when the listener is built. Mode 0
 * deletes the selected treatments. Any other mode opens treatment creation.
 */
package com.health.luna.business.medicine

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.health.luna.track.EventReport

class TreatmentListClickListener(val activity: TreatmentListActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // delete
                EventReport.reportEventSimple("Medicine_List_Delete_Click")
                // Removal is a suspend call, so it runs in the activity's lifecycle scope and is
                // cancelled if the activity is destroyed.
                activity.lifecycleScope.launch {
                    // Only rows flagged isSel are passed on. If nothing is selected, an empty list
                    // is sent.
                    activity.viewModel.removeAllSel(activity.adapter.data.filter {
                        it.isSel
                    }.map {
                        it.treatment
                    })
                }
            }

            else -> {
                // Passes null as the third argument and tags the source as List.
                CreateTreatmentActivity.launch(
                    activity,
                    CreateTreatmentActivity.Companion.Source.List,
                    null
                )
            }
        }

    }
}
