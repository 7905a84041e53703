package com.health.luna.network.entity.req

/**
 * Request body with advertising_id, appsflyer_id and firebase_id strings, each defaulting to an
 * empty string.
 */
data class UpdateAfInfoReq(
    val advertising_id: String = "",
    val appsflyer_id: String = "",
    val firebase_id: String = ""
)
