/*
 * Moves the adapter's single selection to this item and rebinds only the old and new rows.
 */
package com.health.luna.business.water.ui

import android.view.View

class WaterChartSelectListener(
    private val adapter: WaterReportActivity.WaterChartAdapter,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val currentSelected = adapter.selectedPosition
        // Tapping the selected item does nothing; moving from 2 to 5 rebinds row 2 as unselected
        // and row 5 as selected.
        if (currentSelected != position) {
            adapter.notifyItemChanged(currentSelected)
            adapter.selectedPosition = position
            adapter.notifyItemChanged(position)
        }
    }

}
