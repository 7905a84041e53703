/*
 * Immutable request carrying two non-null strings, videoId and content, each tagged with
 * JsonFieldName.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoFeedbackReq(
    @JsonFieldName("video_id")
    val videoId: String,
    @JsonFieldName("content")
    val content: String,
)
