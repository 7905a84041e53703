package com.health.luna.network.entity.req

/**
 * Type defaults to 1, so ZalvoNorFaqReq() alone is a complete request.
 */
data class ZalvoNorFaqReq(
    val type: Int = 1,
)
