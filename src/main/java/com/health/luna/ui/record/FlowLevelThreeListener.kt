/*
 * Handles a tap on flow level 3. It reports a click event, selects level 3, then calls
 * updateSysarioStatus(1) if no level was selected before, else checkCurrentBtnStatus.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport

class FlowLevelThreeListener(private val activity: RecordHomeActivity): (View)->Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Record_Flow_Click")
        // Must be read before setFlowLevelSelection.
        val oldSelected = activity.noFlowLevelSelected()
        activity.setFlowLevelSelection(3, true)
        if(oldSelected){
            activity.viewModel.updateSysarioStatus(1)
        }else{
            activity.viewModel.checkCurrentBtnStatus()
        }
    }
}
