/*
 * Saves a treatment to the database, then, on the main thread, posts a TreatmentsUpdatedEvent. It
 * then asks the ad controller for an interstitial. Either ad callback shows a toast, closes this
 * screen and opens the treatment list.
 */
package com.health.luna.business.medicine

import android.util.Log
import ads.NoOpAdCallback
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TreatmentsWithAll
import app.event.TreatmentsUpdatedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateTreatmentActivity.saveTreatment(treatment: TreatmentsWithAll,activity: CreateTreatmentActivity) {

    Log.d("CreateTreatmentActivity", "TreatmentsWithAll save: $treatment")
    // Runs on the caller's dispatcher; only the steps after it are switched to Main.
    SQLDatabase.getInstance().getTreatmentsDao().insertOrUpdate(arrayOf(treatment))
    withContext(Dispatchers.Main) {
        val event = TreatmentsUpdatedEvent()
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // The event's class name is the key it is posted under.
        core.postEvent(event, TreatmentsUpdatedEvent::class.java.name)

        AdControl.showInterIfAllowed(
            activity = activity,
            placeId = "MR_Edit_Save",
            onDirectShow = object : NoOpAdCallback() {
                // Both callbacks run the same three steps, so either one leaves the editor and
                // opens the list.
                override fun onStart() {
                    ToastUtils.showShort(R.string.App_Toast2)
                    activity.finish()
                    TreatmentListActivity.start(activity, TreatmentListActivity.Companion.Source.Create)
                }

                override fun setMuted(mute: Boolean) {
                    ToastUtils.showShort(R.string.App_Toast2)
                    activity.finish()
                    TreatmentListActivity.start(activity, TreatmentListActivity.Companion.Source.Create)
                }

            }
        )
    }

}
