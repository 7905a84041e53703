/*
 * Immutable request pairing a required mediaId with a token that may be null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoMediaHomeReq(
    @JsonFieldName("media_id")
    val mediaId: String,
    @JsonFieldName("token")
    val token: String?,
)
