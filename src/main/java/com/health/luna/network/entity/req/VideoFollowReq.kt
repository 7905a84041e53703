/*
 * Immutable request holding one non-null mediaId, tagged with JsonFieldName media_id.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoFollowReq(
    @JsonFieldName("media_id")
    val mediaId: String,
)
