package com.health.luna.network.entity.req

import u5.b_2

/**
 * type is required; no default is given.
 */
data class MeditationReq(
    @b_2("type")
    val type: Int
)
