package com.health.luna.network.entity.req

/**
 * Wraps one integer type, which defaults to 0 when not passed.
 */
data class StoryListReq(val type: Int = 0)
