/*
 * Reply for one media's page: mediaId and the followed Int are non-null, while its MediaInfo, the
 * VideoInfo page and the token may all be null.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.video.model.MediaInfo
import com.health.luna.business.video.model.VideoInfo
import json.JsonFieldName

data class VideoMediaHomeResp(
    @field:JsonFieldName("media_id") val mediaId: String,
    @field:JsonFieldName("followed") val followed: Int,
    @field:JsonFieldName("media_info") val mediaInfo: MediaInfo?,
    @field:JsonFieldName("list") val list: List<VideoInfo>?,
    @field:JsonFieldName("token") val token: String?
)
