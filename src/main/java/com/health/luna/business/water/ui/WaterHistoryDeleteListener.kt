/*
 * Handles a click on a history row's delete view: it logs an event, then opens a dialog whose
 * cancel runs WaterHistoryCancelAction and whose delete runs WaterHistoryDeleteAction for that
 * row.
 */
package com.health.luna.business.water.ui

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.CommonTipsDialog
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class WaterHistoryDeleteListener(
    val activity: WaterHistoryActivity,
    val adapter: WaterHistoryActivity.WaterHistoryAdapter
) : OnItemChildClickListener {
    /**
     * Two adapters are involved: adapter1 comes from the click callback, adapter from the
     * constructor; both go to the delete action along with the clicked position.
     */
    override fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventReport.reportEventSimple("Water_History_Delete_Click")
        val title = activity.getString(R.string.App_Ai25)
        val message = activity.getString(R.string.App_Ai26)
        val dialog = CommonTipsDialog(title, message)
        val cancelText = activity.getString(R.string.App_Cancel)
        dialog.setCancel(cancelText, WaterHistoryCancelAction)
        val confirmText = activity.getString(R.string.App_Delete)
        dialog.setConfirm(
            confirmText,
            WaterHistoryDeleteAction(
                activity,
                adapter1,
                position,
                adapter
            )
        )
        // Nothing is removed here; deletion waits for the user to confirm.
        dialog.showIfNotAdded(activity.supportFragmentManager)
    }
}
