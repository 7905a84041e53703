/*
 * Carries a nullable token and a nullable list of VideoInfo items from the server.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.video.model.VideoInfo
import json.JsonFieldName

data class VideoLikeListResp(
    @JsonFieldName("token")
    val token: String?,
    @JsonFieldName("list")
    var list: List<VideoInfo>?
)
