/*
 * Deletes one water record at a fixed adapter position when invoked as a () -> Unit. On the
 * activity's lifecycleScope with the IO dispatcher, it reads the item, deletes its entity by id
 * and date through WaterRepository, and sets activity.dataChanged. It then switches to Main,
 * removes the row, and switches the activity to its empty state once no record rows remain.
 */
package com.health.luna.business.water.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.water.WaterRepository
import com.health.luna.business.water.viewmodel.WaterModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

internal class WaterHistoryDeleteAction(
    private val activity: WaterHistoryActivity,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val waterAdapter: WaterHistoryActivity.WaterHistoryAdapter,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The position is fixed when the action is constructed, and the cast throws if that
            // item is not a WaterHistoryData.
            val item = adapter.getItem(position) as WaterModel.WaterHistoryData
            item.entity?.let { entity ->
                WaterRepository.delWaterById(entity.id, entity.date)
            }
            activity.dataChanged = true
            withContext(Dispatchers.Main) {
                adapter.removeAt(position)
                // 如果删除后 adapter 已无业务项，更新空状态
                val currentSize = waterAdapter.getItemCount() -
                    (if (waterAdapter.hasHeaderLayout()) 1 else 0) -
                    (if (waterAdapter.hasFooterLayout()) 1 else 0)
                // The item count includes the header and footer. With both present, a count of 3
                // leaves 1 record, while a count of 2 leaves 0 and shows the empty view.
                if (currentSize <= 0) {
                    WaterHistoryActivity.updateEmptyState(activity)
                }
            }
        }
    }
}
