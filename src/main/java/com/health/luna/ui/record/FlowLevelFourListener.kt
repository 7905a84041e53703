/*
 * Handles a tap on flow level 4 by selecting that level, then calls updateSysarioStatus(1) or, if
 * a level was already selected, checkCurrentBtnStatus.
 */
package com.health.luna.ui.record

import android.view.View

class FlowLevelFourListener(private val activity: RecordHomeActivity): (View)->Unit {
    override fun invoke(view: View) {

        // Read before the selection changes, so it reflects the state before this tap.
        val oldSelected = activity.noFlowLevelSelected()
        activity.setFlowLevelSelection(4, true)
        if(oldSelected){
            activity.viewModel.updateSysarioStatus(1)
        }else{
            activity.viewModel.checkCurrentBtnStatus()
        }
    }
}
