/*
 * Request carrying only optional begin and end values, each defaulting to null.
 */
package com.health.luna.network.entity.req

data class PregnancyReq (
    val begin: Int? = null,
    val end: Int? = null
)
