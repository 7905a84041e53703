/*
 * Wraps one required Long id, with no default and no validation.
 */
package com.health.luna.network.entity.req

data class TrainDetailReq(
    val id: Long,
)
