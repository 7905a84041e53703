/*
 * Response wrapping a nullable list of pregnancy week description table entities.
 */
package com.health.luna.network.entity.resp

import com.health.luna.db.table.PregnancyWeekDescEntity

data class PregnancyWeekDescRespEntity(
    val contents: List<PregnancyWeekDescEntity>?
)
