/*
 * Immutable request holding only a token, which may be null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoLikeListReq(
    @JsonFieldName("token")
    val token: String?,
)
