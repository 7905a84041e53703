package com.health.luna.business.pregnancy.check

import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckViewModel

/** Moves the check-up of a list row to the date picked for it. */
class DateSelectCallback(
    private val activity: PregnancyCheckListActivity,
    private val item: PregnancyCheckViewModel.CheckListItem
) : (Long) -> Unit {
    override fun invoke(time: Long) {
        (activity.viewModel as PregnancyCheckViewModel).modifyPregnancyCheck(item.entity, time)
    }
}
