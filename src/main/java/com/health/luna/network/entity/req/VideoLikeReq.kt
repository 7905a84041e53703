/*
 * Immutable request pairing a non-null videoId with an integer cancel value.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoLikeReq(
    @JsonFieldName("video_id")
    val videoId: String,
    @JsonFieldName("cancel")
    val cancel: Int,
)
