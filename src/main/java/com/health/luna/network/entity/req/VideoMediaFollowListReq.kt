/*
 * Immutable request with a single nullable token field, tagged with JsonFieldName.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoMediaFollowListReq(
    @JsonFieldName("token")
    val token: String?,
)
