/*
 * Saves a new water entry, then shows the non-cancelable drinking dialog on the main thread; only
 * when that dialog closes does it show an ad and reload the report.
 */
package com.health.luna.business.water.ui

import com.health.luna.business.water.WaterRepository
import com.health.luna.business.water.dialog.WaterDrinkingDialog
import com.health.luna.db.table.WaterEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.ApplicationScope

class AddEntityListener(private val activity: WaterReportActivity) : (WaterEntity) -> Unit {

    override fun invoke(addEntity: WaterEntity) {
        ApplicationScope.launch {
            WaterRepository.saveWater(addEntity)
            // Switching here after saveWater returns means the later reload sees the new entry.
            withContext(Dispatchers.Main) {
                val dialog = WaterDrinkingDialog {
                    activity.showAd("Add_Water") {
                        activity.viewModel.loadReport(true)
                    }
                }
                // Back and outside taps cannot close it, so the animation end is what dismisses
                // it.
                dialog.isCancelable = false
                dialog.showIfNotAdded(activity.supportFragmentManager)
            }
        }
    }

}
