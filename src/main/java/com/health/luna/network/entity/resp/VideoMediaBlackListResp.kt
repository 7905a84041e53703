package com.health.luna.network.entity.resp

import json.JsonFieldName

data class VideoMediaBlackListResp(
    @field:JsonFieldName("list") val list: List<String>?,
    @field:JsonFieldName("token") val token: String?
)
