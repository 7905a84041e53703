/*
 * Carries a required, non-null list of Long post ids, serialized under block_post_ids.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class PostRecommendReq(
    @JsonFieldName("block_post_ids")
    val blockPostIds: List<Long>,
)
