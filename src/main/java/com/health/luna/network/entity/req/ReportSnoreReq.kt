/*
 * Wraps a list of ReportSnoreInfo entries so they travel as one report request.
 */
package com.health.luna.network.entity.req

data class ReportSnoreReq(
    val list: List<ReportSnoreInfo>
)
