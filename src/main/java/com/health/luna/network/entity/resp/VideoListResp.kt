/*
 * Pairs a nullable token with a nullable list of VideoInfo entries.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.video.model.VideoInfo
import json.JsonFieldName

data class VideoListResp(
    @JsonFieldName("token")
    val token: String?,
    @JsonFieldName("list")
    var list: List<VideoInfo>?
)
