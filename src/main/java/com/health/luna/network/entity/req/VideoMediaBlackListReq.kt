/*
 * Immutable request holding only a nullable token, tagged with JsonFieldName token.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoMediaBlackListReq(
    @JsonFieldName("token")
    val token: String?,
)
