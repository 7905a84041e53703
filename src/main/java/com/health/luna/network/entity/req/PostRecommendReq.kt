package com.health.luna.network.entity.req

import u5.b_2

/**
 * blockPostIds cannot be null; pass an empty list when nothing is blocked.
 */
data class PostRecommendReq(
    @b_2("block_post_ids")
    val blockPostIds: List<Long>,
)
