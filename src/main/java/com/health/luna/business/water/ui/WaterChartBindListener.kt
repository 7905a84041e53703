/*
 * Fills the report's total and target text from one day's WaterData, each formatted with
 * WaterRepository's unit formatting.
 */
package com.health.luna.business.water.ui

import app.time.TimeUtils
import com.health.luna.business.water.WaterRepository
import com.health.luna.business.water.viewmodel.WaterReportModel
import util.DateUtils

class WaterChartBindListener(val activity: WaterReportActivity) : WaterReportActivity.WaterChartAdapter.OnChartBarClickListener {
    override fun bindData(waterData: WaterReportModel.WaterData) {
        val binding = activity.binding
        val cupText = WaterRepository.formatWithUnit(waterData.total)
        binding.tvCupCapacity.text = cupText

        // For today the current target is shown instead of the recorded one
        val today = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        // This is a plain string comparison with today formatted as yyyy-MM-dd, so waterData.date
        // must use that exact pattern to match; every other day shows its stored target.
        if (waterData.date == today) {
            val targetText = WaterRepository.formatWithUnit(WaterRepository.targetCapacity)
            binding.tvTargetCapacity.text = targetText
        } else {
            val targetText = WaterRepository.formatWithUnit(waterData.target)
            binding.tvTargetCapacity.text = targetText
        }
    }
}
