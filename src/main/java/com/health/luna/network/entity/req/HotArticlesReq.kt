package com.health.luna.network.entity.req

import u5.b_2

/**
 * Both fields default to null, so HotArticlesReq() with no arguments is valid.
 */
data class HotArticlesReq(
    @b_2("goal")
    val goal: Int? = null,
    @b_2("period")
    val period: Int? = null
)
