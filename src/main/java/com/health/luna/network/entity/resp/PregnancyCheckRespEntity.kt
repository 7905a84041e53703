/*
 * Response wrapping a nullable list of prenatal check table entities.
 */
package com.health.luna.network.entity.resp

import com.health.luna.db.table.PrenatalCheckEntity

data class PregnancyCheckRespEntity(
    val contents: List<PrenatalCheckEntity>?
)
