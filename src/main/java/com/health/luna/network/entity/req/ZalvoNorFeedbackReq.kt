/*
 * Request body with required content text, and a type that defaults to 1 when omitted.
 */
package com.health.luna.network.entity.req

data class ZalvoNorFeedbackReq(
    val content: String,
    val type: Int = 1,
)
