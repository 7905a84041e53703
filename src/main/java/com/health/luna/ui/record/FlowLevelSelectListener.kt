/*
 * Handles a tap on the flow-level selector. It counts the selected level views, passes -1 or 0 to
 * setFlowLevelSelection, and picks one of three view-model updates.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport

class FlowLevelSelectListener(private val activity: RecordHomeActivity): (View)->Unit {
    override fun invoke(v: View) {
        EventReport.reportEventSimple("Record_Flow_Click")
        val oldSelected = activity.noFlowLevelSelected()
        // The count is taken before the selection changes; for example, two selected views give 2.
        var type = activity.flowLevelViews.filter { it.isSelected }.size
        // -1 when exactly one level is selected, else 0
        type = if (type==1) -1 else 0
        activity.setFlowLevelSelection(type,true)
        // The -1 case is tested first, so status 2 wins even if oldSelected is true.
        if(type==-1){
            activity.viewModel.updateSysarioStatus(2)
        }else if(oldSelected){
            activity.viewModel.updateSysarioStatus(1)
        }else{
            activity.viewModel.checkCurrentBtnStatus()
        }
    }
}
