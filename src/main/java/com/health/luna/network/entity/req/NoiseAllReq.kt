package com.health.luna.network.entity.req

/**
 * The property is named category_id as written, with no JsonFieldName key.
 */
data class NoiseAllReq(
    val category_id: Int
)
