/*
 * Same shape as the block list reply: a nullable MediaInfo page and a nullable token.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.video.model.MediaInfo
import json.JsonFieldName

data class VideoMediaFollowListResp(
    @field:JsonFieldName("list") val list: List<MediaInfo>?,
    @field:JsonFieldName("token") val token: String?
)
