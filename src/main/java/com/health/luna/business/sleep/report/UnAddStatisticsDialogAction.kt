/*
 * Marks the fragment's current sleep record as added to statistics and then announces it: on the
 * IO dispatcher within the fragment's lifecycleScope, it sets addStatistics to 1, saves the entity
 * through sleepDao, and posts a ShowAlreadyAddDialogEvent keyed by its class name.
 */
package com.health.luna.business.sleep.report

import androidx.lifecycle.lifecycleScope
import app.event.ShowAlreadyAddDialogEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnAddStatisticsDialogAction(private val fragment: ReportDayPartFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // No sleep record means no update and no event.
            val sleepEntity = fragment.getSleepEntity() ?: return@launch
            sleepEntity.addStatistics = 1
            val sleepDao = SQLDatabase.getInstance().sleepDao
            sleepDao.update(sleepEntity)
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                ShowAlreadyAddDialogEvent(),
                ShowAlreadyAddDialogEvent::class.java.name
            )

        }
    }
}
