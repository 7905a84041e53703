/*
 * Shows the record list in the assembly view, or falls back to the empty state while allEmpty is
 * false and there are no records or no audio permission. For source 0, a list longer than three
 * gets a RECORD_BOTTOM row added, after either all records or only the first three, depending on
 * expend. Other sources leave the list alone and only refresh play state at position.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.model.DataType
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.callback3.SleepRecordData

internal fun SleepRecordAssemblyView.setRecordPlayUI(
    list: List<SleepRecordData>?,
    expend: Boolean,
    position: Int,
) {
    // When allEmpty is already true, this check is skipped, so a null or empty list still reaches
    // the adapter.
    if (!allEmpty){
        if (list.isNullOrEmpty() || !XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            showAllEmpty()
            return
        }
    }
    binding.rvRecord.visibility = View.VISIBLE
    if (source == 0) {
        binding.clEmpty.visibility = View.GONE
    } else {
        binding.emptyView.visibility = View.GONE
    }
    if (source == 0) {
        // Example: with five records, collapsed shows records 0 to 2 plus a bottom row, and
        // expanded shows all five plus a bottom row with isExpand true.
        if ((list?.size ?: 0) > 3) {
            if (expend) {
                val arrayList = list?.let { ArrayList(it) }
                val snoreRecordEntity = SleepRecordData(DataType.RECORD_BOTTOM, isExpand = expend)
                arrayList?.add(snoreRecordEntity)
                rvAdatper.setList(arrayList)
            } else {
                val arrayList =
                    list?.filterIndexed { index, snoreRecordEntity -> index < 3 }
                        ?.let { ArrayList(it) }
                val snoreRecordEntity = SleepRecordData(DataType.RECORD_BOTTOM, isExpand = false)
                arrayList?.add(snoreRecordEntity)
                rvAdatper.setList(arrayList)
            }
        } else {
            rvAdatper.setList(list)
        }
    } else {
        // The adapter's list is not replaced here; only updatePlayState(position) runs.
        updatePlayState(position)
    }
}
