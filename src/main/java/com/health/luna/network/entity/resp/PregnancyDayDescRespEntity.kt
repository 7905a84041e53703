/*
 * Response with a total count and a nullable list of day descriptions.
 */
package com.health.luna.network.entity.resp

import com.health.luna.db.table.PregnancyDayDescEntity

data class PregnancyDayDescRespEntity(
    val total: Int,
    val contents: List<PregnancyDayDescEntity>?
)
