package com.health.luna.network.entity.req

import u5.b_2

/**
 * meditationId is required and has no default value.
 */
data class MeditationBarReq(
    @b_2("meditation_id")
    val meditationId: Int
)
