/*
 * Bundles chart points with max, min and average values kept as display strings.
 */
package com.health.luna.business.sleep.report.chart.model

data class ReportUiInfo(
    val points : List<ReportCharPoint>,
    val max : String,
    val min : String,
    val averge : String,
)
