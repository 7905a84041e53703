/*
 * Deletes a history entry when a child view in its row is clicked. It removes the matching record
 * from the activity's list for the current adapter type, removes the row from the adapter and sets
 * the activity's dataChanged flag. If no data rows remain, it hides the list and shows an empty
 * view whose button runs the activity's back callback.
 */
package com.health.luna.ui.record

import android.view.View

import androidx.core.view.isVisible

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemClickListener

class RecordHistoryItemClickListener(
    val historyAdapter: RecordHistoryActivity.HistoryAdapter,
    val activity: RecordHistoryActivity,
) :
    ItemClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = historyAdapter.data
        // If the adapter data is null, the null result cannot be cast to the non-null HistoryItem
        // type, so this line throws.
        val item = data?.get(position) as RecordHistoryActivity.HistoryItem
        // Type 0 searches sexual records, 4 pregnancy tests and 5 ovulation tests; any other type
        // skips this step, but the row below is still removed.
        when (activity.adapterType) {
            0 -> {
                activity.sexualList?.let {
                    // find returns only the first record with the same time and type, so one click
                    // removes at most one of several identical records.
                    it.find { sexualItem ->
                        sexualItem.time == item.time && sexualItem.sexualBehavior == item.type
                    }?.let { find ->
                        it.remove(find)
                    }
                }
            }

            4 -> {
                activity.pregnancyTestList?.let {
                    it.find { pregnancyItem ->
                        pregnancyItem.time == item.time && pregnancyItem.pregnancyTest == item.type
                    }?.let { find ->
                        it.remove(find)
                    }
                }
            }

            5 -> {
                activity.ovulationTestList?.let {
                    it.find { ovulationItem ->
                        ovulationItem.time == item.time && ovulationItem.ovulationTestPaper == item.type
                    }?.let { find ->
                        it.remove(find)
                    }
                }
            }
        }
        adapter.removeAt(position)
        activity.dataChanged = true

        // Header and footer rows are not data rows; for example, itemCount 2 with both a header
        // and a footer gives 2 - 1 - 1 = 0, which shows the empty view.
        if (historyAdapter.itemCount - (if (historyAdapter.hasHeaderLayout()) 1 else 0) - (if (historyAdapter.hasFooterLayout()) 1 else 0) <= 0) {
            activity.binding.apply {
                rvData.isVisible = false
                viewEmpty.isVisible = true
                viewEmpty.setRefreshText(buildString {
                    append("+ ")
                    append(activity.getString(R.string.App_PrenatalCheck_text7))
                })
                viewEmpty.setOnRefreshListener {
                    activity.backCallback?.handleOnBackPressed()
                }
            }
        }
    }
}
