package com.health.luna.network.entity.req

/**
 * story_id defaults to 0 and has no JsonFieldName tag, so the class can be built without arguments.
 */
data class ChapterListReq(
    val story_id: Int = 0
)
