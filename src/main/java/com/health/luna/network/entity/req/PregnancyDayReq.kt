/*
 * Request with optional begin and end values plus an optional list of day numbers.
 */
package com.health.luna.network.entity.req

data class PregnancyDayReq (
    val begin: Int? = null,
    val end: Int? = null,
    val days: List<Int>? = null
)
