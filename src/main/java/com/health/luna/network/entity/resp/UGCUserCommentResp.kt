package com.health.luna.network.entity.resp

import json.JsonFieldName

// 用户评论呢列表
data class UGCUserCommentResp(
    @JsonFieldName("list") val userCommentList: List<UGCUserComment>,
    val token: String?
)
