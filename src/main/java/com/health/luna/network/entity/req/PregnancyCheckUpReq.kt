/*
 * Check-up request; begin, end and country are all optional and default to null.
 */
package com.health.luna.network.entity.req

data class PregnancyCheckUpReq (
    val begin: Int? = null,
    val end: Int? = null,
    val country: String? = null
)
