/*
 * Handles taps on the check list by opening a date picker for the tapped row's prenatal check
 * date. The picker is bounded by the current pregnancy's start and due times, and the chosen date
 * goes to a DateSelectCallback tied to the activity and the tapped item.
 */
package com.health.luna.business.pregnancy.check

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckViewModel
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class PregnancyDateListener (private val activity: PregnancyCheckListActivity) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item must be a CheckListItem, or this cast throws.
        val entity = adapter.data[position] as PregnancyCheckViewModel.CheckListItem
        // A row with no entity or no prenatal time opens the picker at 0L.
        var content = entity.entity?.prenatalTime ?: 0L
        // Both bounds come from the activity's view model cast to PregnancyCheckViewModel. With no
        // pregnancy loaded, both bounds are 0L.
        DateTimeStyle1Dialog(
            content,
            DateTimeStyle1Dialog.Type.Date,
            (activity.viewModel as PregnancyCheckViewModel).pregnancy?.startTime ?: 0L,
            (activity.viewModel as PregnancyCheckViewModel).pregnancy?.dueTime ?: 0L,
            DateSelectCallback(activity,entity),
            null,
            activity.getString(R.string.App_Pregnancy_Check_Date)).show(activity.supportFragmentManager,"")
    }
}
