/*
 * Opens the treatment list screen from the record screen, passing Source.Record as the launch
 * source.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.business.medicine.TreatmentListActivity

internal class TreatmentClickHandler(private val activity: RecordHomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        TreatmentListActivity.start(activity, TreatmentListActivity.Companion.Source.Record)
    }
}
